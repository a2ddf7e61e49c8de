/*
 * An IllegalStateException that carries the timeline, window index and millisecond position given
 * to its constructor, so a handler can read them back.
 */
package app.player.glue;

public final class SeekStateException extends IllegalStateException {
    public final int windowIndex;
    public final long positionMs;
    public final com.google.android.exoplayer2.Timeline timeline;

    public SeekStateException(com.google.android.exoplayer2.Timeline timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
