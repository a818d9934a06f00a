// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): the default User-Agent of requests.
package com.yanzhenjie.nohttp;

import android.os.Build;

import java.util.Locale;

public class UserAgent {

    private static String sUserAgent;

    private UserAgent() {
    }

    /**
     * An agent naming the Android release, the locale and the device model.
     */
    public static synchronized String instance() {
        if (sUserAgent == null) {
            Locale locale = Locale.getDefault();
            sUserAgent = "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                    + locale.getLanguage() + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH) + "; "
                    + Build.MODEL + " Build/" + Build.ID + ") NoHttp";
        }
        return sUserAgent;
    }
}
