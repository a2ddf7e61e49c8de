package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's player factory (not served): remembers which player manager the
 * app chose.
 */
public final class PlayerFactory {
    private static Class<?> playManager;

    private PlayerFactory() {
    }

    /**
     * GSYVideoPlayer plays through this manager; this stub only stores it.
     */
    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
