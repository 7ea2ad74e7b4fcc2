/*
 * Lazily starts one LocalServer on the first get and points the SDK, log, HTTP base URL and web
 * host properties at it. Code that reads those properties then reaches the local server. base()
 * calls get() first, so either entry starts the server.
 */
package localserver;

import java.io.IOException;

/** The tests' one local server: started once per test sandbox, with every host setting pointed at it. */
public final class TestServer {

    /** The manifest's LR_SMALL_SECRET, shared with the server so that it checks the SDK's signatures. */
    public static final String SECRET = "local-small-secret";

    private static LocalServer server;
    private static String base;

    private TestServer() {
    }

    public static synchronized LocalServer get() {
        if (server == null) {
            try {
                server = new LocalServer(SECRET);
                base = server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The properties are set only after start succeeds, since base is known only then.
            System.setProperty("lr.sdk.host", base);
            System.setProperty("lr.sdk.log.host", base);
            System.setProperty("lib.frame.http.baseUrl", base + "/api-v2");
            System.setProperty("morecandy.web.host", base);
        }
        return server;
    }

    public static synchronized String base() {
        get();
        return base;
    }
}
