package me.jessyan.autosize.utils;

import com.blankj.utilcode.util.BarUtils;

/** Stand-in for AndroidAutoSize's ScreenUtils (not served): the status bar height in pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }
}
