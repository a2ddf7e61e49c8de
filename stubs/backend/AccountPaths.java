package backend;

/** The backend stand-in's account paths. */
final class AccountPaths {
    private AccountPaths() {
    }

    static void register(BackendServer server) {
    }
}
