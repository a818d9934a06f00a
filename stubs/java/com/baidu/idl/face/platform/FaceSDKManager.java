// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a device SDK, not served):
// holds the one FaceConfig the capture screens use. The app calls initialize(this,
// Config.licenseID, Config.licenseFileName) and never reads a result; this stand-in checks no
// licence and makes no key.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {

    private static FaceSDKManager sInstance;

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new FaceSDKManager();
        }
        return sInstance;
    }

    /**
     * There is no face engine to load here; the licence id and file name are not read.
     */
    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
