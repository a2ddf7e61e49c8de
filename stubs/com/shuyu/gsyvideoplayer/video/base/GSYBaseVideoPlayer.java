package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Stand-in for GSYVideoPlayer's base player view (not served; a renderer): keeps the playback
 * state of one url (normal, preparing, playing, paused, error), the position (from the clock while
 * playing) and full screen, and calls the callback and the progress listener as they change. It
 * decodes and draws nothing, so the duration stays unknown (0) and playback never completes.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;
    protected Context mContext;
    protected boolean mNeedLockFull;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    protected boolean mIfCurrentIsFullscreen;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoAllCallBack callBack;
    private GSYVideoProgressListener progressListener;
    private long seekOnStart;
    private long position;
    private long playingSince;
    private String overrideExtension;
    private boolean showFullAnimation;
    private boolean needShowWifiTip = true;
    private boolean touchWidget = true;
    private boolean touchWidgetFull = true;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long current = getCurrentPositionWhenPlaying();
            setProgressAndTime(current, 0);
            // Progress, buffered progress and duration are always sent as 0 in this stub, while
            // the library's listener gets real values from its media player.
            if (progressListener != null) progressListener.onProgress(0, 0, current, 0);
            handler.postDelayed(this, 1000);
        }
    };

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /** Takes the url to play (cacheWithPlay: cache while playing) and the title; stops what played. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        handler.removeCallbacksAndMessages(null);
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        position = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Prepares the url (onStartPrepared), then plays it (onPrepared) from the seek-on-start position. */
    public void startPlayLogic() {
        handler.removeCallbacksAndMessages(null);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.onStarted(this);
        if (callBack != null) callBack.onStartPrepared(mUrl, mTitle, this);
        handler.post(this::onPrepared);
    }

    /** The url is ready: playing starts. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        position = seekOnStart;
        seekOnStart = 0;
        play();
        if (callBack != null) callBack.onPrepared(mUrl, mTitle, this);
    }

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        setStateAndUi(CURRENT_STATE_PLAYING);
        handler.removeCallbacks(tick);
        tick.run();
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        position = getCurrentPositionWhenPlaying();
        handler.removeCallbacks(tick);
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) play();
    }

    /** Back to the state before playing (position 0). */
    public void onVideoReset() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        onVideoReset();
    }

    /** Playing failed (what, extra as the media player reports them): stops, onPlayError. */
    public void onError(int what, int extra) {
        handler.removeCallbacksAndMessages(null);
        setStateAndUi(CURRENT_STATE_ERROR);
        if (callBack != null) callBack.onPlayError(mUrl, mTitle, this);
    }

    /** Position in ms. */
    public long getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING ? position + SystemClock.uptimeMillis() - playingSince : position;
    }

    /** The player that plays now: this one (also in full screen). */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Goes full screen (onEnterFullscreen); GSYVideoManager.backFromWindowFull brings it back. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a second player in a full-screen window and returns that one; in this
        // stub only a flag and the manager's record change, this same view is returned and its
        // size on screen stays as it was.
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.setFullscreenPlayer(this);
        if (callBack != null) callBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    /** Leaves full screen (onQuitFullscreen). */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) return;
        mIfCurrentIsFullscreen = false;
        GSYVideoManager.setFullscreenPlayer(null);
        if (callBack != null) callBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    /** Follows a rotation of activity: landscape goes full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            onBackFullscreen();
        }
    }

    public boolean isAutoFullWithSize() {
        // Always false in this stub, where the library returns the value its setAutoFullWithSize
        // stored.
        return false;
    }

    /** Plays from position ms when prepared. */
    public void setSeekOnStart(long position) {
        seekOnStart = position;
    }

    /** Treats the url as this container format (e.g. "flv") whatever its extension. */
    public void setOverrideExtension(String extension) {
        // In this stub the extension is only stored and never read, so it changes nothing, while
        // the library hands it on to the player that opens the url.
        overrideExtension = extension;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        // This and the other display and gesture switches below are only stored in this stub; no
        // animation, Wi-Fi tip or touch handling reads them, as they do in the library.
        this.showFullAnimation = showFullAnimation;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    /** Whether sliding on the video seeks or sets volume and brightness (not in full screen). */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setIsTouchWigetFull(boolean touchWidgetFull) {
        this.touchWidgetFull = touchWidgetFull;
    }

    /** Enters a state and shows it in the controls. */
    protected void setStateAndUi(int state) {
        // In this stub only the state is recorded, while the library also switches its control
        // widgets to match the state.
        mCurrentState = state;
    }

    /** Shows the position and duration (ms) in the controls. */
    protected void setProgressAndTime(long currentTime, long totalTime) {
    }
}
