package com.blankj.utilcode;

/**
 * View IDs for the top, bottom, left and right icon views.
 */
public final class R$id {
    public static final int utvBottomIconView = 2131363190;
    public static final int utvLeftIconView = 2131363191;
    public static final int utvRightIconView = 2131363192;
    public static final int utvTopIconView = 2131363193;

    private R$id() {
    }
}
