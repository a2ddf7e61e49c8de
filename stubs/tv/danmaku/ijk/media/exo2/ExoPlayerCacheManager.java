package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's ExoPlayer cache manager (not served): chosen at start. */
public class ExoPlayerCacheManager {
}
