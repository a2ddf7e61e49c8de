package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Stand-in for GSYVideoPlayer's manager (not served; a renderer): knows the player in full screen. */
public final class GSYVideoManager {
    private static GSYBaseVideoPlayer fullscreen;

    private GSYVideoManager() {
    }

    /** Called by a player entering (player) or leaving (null) full screen. */
    public static void setFullscreenPlayer(GSYBaseVideoPlayer player) {
        fullscreen = player;
    }

    /** Brings the player of context's screen out of full screen; false if none was in it. */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreen == null || fullscreen.getContext() != context) return false;
        fullscreen.onBackFullscreen();
        return true;
    }
}
