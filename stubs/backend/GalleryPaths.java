package backend;

/** The backend stand-in's gallery paths. */
final class GalleryPaths {
    private GalleryPaths() {
    }

    static void register(BackendServer server) {
    }
}
