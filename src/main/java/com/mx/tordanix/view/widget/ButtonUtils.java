/*
 * Debounces clicks across the app.
 */
package com.mx.tordanix.view.widget;

/**
 * 防重复点击：距上次点击不足间隔时返回 true
 */
public class ButtonUtils {
    private static final int DEFAULT_INTERVAL = 1000;
    /**
     * Shared static state, so taps on different buttons count against each other; it starts at 0,
     * so the first call is never fast.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(int interval) {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < interval;
        lastClickTime = time;
        return fast;
    }
}
