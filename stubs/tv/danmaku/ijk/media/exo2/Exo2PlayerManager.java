package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's ExoPlayer manager (not served; a renderer): chosen at start. */
public class Exo2PlayerManager {
}
