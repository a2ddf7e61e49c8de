package backend;

/** The backend stand-in's live paths. */
final class LivePaths {
    private LivePaths() {
    }

    static void register(BackendServer server) {
    }
}
