/*
 * Declares the load-control contract: it supplies the buffer allocator and back-buffer length,
 * hears about prepare, stop, release and track selections, and decides whether to keep loading and
 * whether playback may start.
 */
package app.player.glue;

public interface LoadControl {
    com.google.android.exoplayer2.upstream.Allocator getAllocator();

    long getBackBufferDurationUs();

    void onPrepared();

    void onStopped();

    void onReleased();

    void onTracksSelected(com.google.android.exoplayer2.Renderer[] renderers, com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.ExoTrackSelection[] trackSelections);

    boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed);

    boolean retainBackBufferFromKeyframe();

    boolean shouldStartPlayback(long playbackPositionUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs);
}
