package com.shuyu.gsyvideoplayer.cache;

/**
 * Stand-in for GSYVideoPlayer's cache factory (not served): remembers which cache manager the
 * app chose.
 */
public final class CacheFactory {
    private static Class<?> cacheManager;

    private CacheFactory() {
    }

    /**
     * GSYVideoPlayer caches through this manager; this stub only stores it.
     */
    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
