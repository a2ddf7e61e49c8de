package com.shuyu.gsyvideoplayer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Stand-in for GSYVideoPlayer's manager (not served; a renderer): knows the player in full screen and the players started. */
public final class GSYVideoManager {
    private static GSYBaseVideoPlayer fullscreen;
    private static final Set<GSYBaseVideoPlayer> started = Collections.newSetFromMap(new WeakHashMap<>());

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

    /** Called by a player that starts playing. */
    public static void onStarted(GSYBaseVideoPlayer player) {
        started.add(player);
    }

    /** Stops and resets every player started. */
    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(started)) player.release();
        started.clear();
    }
}
