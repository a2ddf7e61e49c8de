package backend;

/** The backend stand-in's video paths. */
final class VideoPaths {
    private VideoPaths() {
    }

    static void register(BackendServer server) {
    }
}
