package me.jessyan.autosize.utils;

import android.content.res.Resources;

/** Stand-in for AndroidAutoSize's screen helper (not served): the status bar's height. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** In px, from the system's status_bar_height (0 if it has none). */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
