package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's player callback (not served; a renderer): told of the player's
 * steps, with the url and the title and player view as objects.
 */
public interface VideoAllCallBack {
    /**
     * GSYVideoPlayer's interface declares many more steps than these six.
     */
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
