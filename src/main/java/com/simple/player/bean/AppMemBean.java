/*
 * Fields are public and set directly; isPurchase() returns the raw int, not a boolean.
 */
package com.simple.player.bean;

import androidx.annotation.Keep;

/**
 * The member page's settings: status 1 shows it, isPurchase 1 offers the VIP recharge tab.
 */
@Keep
public class AppMemBean {
    public int status;
    public int isPurchase;

    public int isPurchase() {
        return isPurchase;
    }
}
