// Stand-in for the Umeng push SDK 6.x (served one is native and lacks setNotificationOnForeground):
// the result of PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
