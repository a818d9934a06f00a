// Stand-in for the Umeng share SDK (com.umeng.socialize, not served):
// dialog helper.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {

    /**
     * Dismisses the dialog if it is showing; a dialog whose window is already gone is left alone.
     */
    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window was already detached.
            }
        }
    }
}
