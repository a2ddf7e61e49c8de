package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's rotation helper (not served): turns the activity to landscape or
 * back to portrait on request, and, while enabled and not paused, as the device turns.
 * getIsLand(): 0 portrait, 1 landscape.
 */
public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private int isLand;
    private boolean paused;

    /**
     * The player is ignored here; GSYVideoPlayer's helper keeps it to update the player's
     * full-screen state.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (paused || degrees == ORIENTATION_UNKNOWN) return;
                // Both sides turn to plain landscape; GSYVideoPlayer's helper uses reverse
                // landscape for one side.
                if (isLand == 0 && (degrees > 60 && degrees < 120 || degrees > 240 && degrees < 300)) turn(1);
                else if (isLand == 1 && (degrees < 30 || degrees > 330)) turn(0);
            }
        };
    }

    private void turn(int land) {
        isLand = land;
        activity.setRequestedOrientation(land == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        if (enable) listener.enable();
        else listener.disable();
    }

    public void setIsPause(boolean isPause) {
        paused = isPause;
    }

    public int getIsLand() {
        return isLand;
    }

    /** Turns to landscape, or back to portrait if in landscape. */
    public void resolveByClick() {
        turn(isLand == 1 ? 0 : 1);
    }

    /** Back to portrait if in landscape; returns how long (ms) to wait for the turn (0 if none). */
    public int backToProtVideo() {
        if (isLand == 0) return 0;
        turn(0);
        return 500;
    }

    public void releaseListener() {
        listener.disable();
    }
}
