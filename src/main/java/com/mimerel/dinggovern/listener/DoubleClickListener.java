/*
 * Static click throttle whose last-click time is shared by every caller in the process, so a fast
 * tap on one control also blocks the others.
 */
package com.mimerel.dinggovern.listener;

public class DoubleClickListener {
    /**
     * 上次点击时间
     */
    private static long lastClickTime;

    /**
     * 双击时间
     */
    private static final long DOUBLE_TIME = 800;

    /**
     * 防快速点击
     *
     * @return true:是快速多次点击
     */
    public static boolean isFastDoubleClick() {
        final long nowTime = System.currentTimeMillis();
        final long time = nowTime - lastClickTime;
        // Only an accepted click updates lastClickTime. For clicks at t, t+500 and t+900 ms, t is
        // accepted, t+500 is rejected, and t+900 is accepted because it is 900 ms after t.
        if (0 < time && time < DOUBLE_TIME) {
            return true;
        } else {
            lastClickTime = nowTime;
            return false;
        }
    }
}
