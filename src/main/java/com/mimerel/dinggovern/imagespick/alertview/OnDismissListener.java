/*
 * Single-method callback that hands an untyped object to onDismiss.
 */
package com.mimerel.dinggovern.imagespick.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
