/*
 * Holds the played video's fields as public, mutable Java fields; the strings default to empty and
 * the numbers to 0.
 */
package com.simple.player.bean;

import androidx.annotation.Keep;

/**
 * The video being played. vType 1 is VIP-free, 2 bought with diamonds (price); isBuy is 1 once
 * bought.
 */
@Keep
public class VideoInfo {
    public String vid = "";
    public String title = "";
    public String cover = "";
    public String vUrl = "";
    public int vType;
    public int price;
    public int isBuy;
    public int watchCnt;
    public long duration;

    /**
     * Returns the int flag, not a Boolean, so callers test it against 1.
     */
    public int isBuy() {
        return isBuy;
    }
}
