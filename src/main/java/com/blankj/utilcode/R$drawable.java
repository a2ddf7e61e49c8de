package com.blankj.utilcode;

/**
 * Drawable resource ID constants, meant to be passed to Android resource lookups.
 */
public final class R$drawable {
    public static final int utils_toast_bg = 2131231786;

    private R$drawable() {
    }
}
