package app.player.glue;

/**
 * Buffering policy queried by the player: whether to keep loading and when playback may start.
 */
public interface LoadControl {
    w6.b_2 getAllocator();

    long b();

    void onPrepared();

    void h();

    void d();

    void onTracksSelected(com.google.android.exoplayer2.f0_2[] renderers, a6.i0_2 trackGroups, com.google.android.exoplayer2.trackselection.c_2[] trackSelections);

    boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed);

    boolean a();

    boolean shouldStartPlayback(long playbackPositionUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs);
}
