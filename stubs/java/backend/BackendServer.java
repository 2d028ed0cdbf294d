/*
 * Stand-in for the app's REST backend (the API host behind the app's endpoint setting, the status
 * host and the signed-upload object store), which cannot be had here. A small HTTP server on a free
 * loopback port doing the real work on in-memory state: accounts and tokens, catalog, enrolments,
 * completions, favourites, measurements, profile, community content, notifications, sync records,
 * subscriptions and uploaded files. The catalog and default content are read from
 * stubs/data/catalog.json. Paths, methods and JSON shapes follow the app's Retrofit interfaces
 * (life/ongo/android/app/services/retrofit) and the request/response models' JSON adapters.
 *
 * Start: new BackendServer().start() (tests), or `main` (prints the base URL and keeps serving).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    /** Requests that carry no token: the app marks them "No-Authentication". */
    private static final List<String> OPEN = Arrays.asList("/auth/local/login", "/api/users/signup",
            "/auth/email/req", "/auth/email/login", "/auth/email/signup", "/api/users/resetPassword",
            "/api/users/check-email", "/upload", "/files/", "/system");

    public final Store store;
    private final List<Area> areas;
    private HttpServer server;

    public BackendServer() {
        this(defaultData());
    }

    public BackendServer(Path catalogFile) {
        store = new Store(catalogFile);
        areas = Arrays.asList(new AuthArea(store), new CatalogArea(store), new SessionArea(store),
                new HomeArea(store), new CommunityArea(store), new SyncArea(store),
                new SubscriptionArea(store), new FileArea(store));
    }

    /** Finds stubs/data/catalog.json from the working directory or the system property backend.data. */
    static Path defaultData() {
        String given = System.getProperty("backend.data");
        return given != null ? Paths.get(given) : Paths.get("stubs", "data", "catalog.json");
    }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        store.baseUrl = url();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to store as the app's endpoint setting, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last e-mail PIN code sent to this address (what the user would read in the e-mail). */
    public String emailCode(String email) {
        return store.emailCodes.get(email.toLowerCase());
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json";
        try (InputStream in = exchange.getRequestBody()) {
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI(),
                    exchange.getRequestHeaders(), in.readAllBytes());
            store.requests.add(call);
            if (OPEN.stream().noneMatch(call.path::startsWith)) {
                call.user = store.userForToken(call.bearer());
                if (call.user == null) throw new Http(401, "Unauthorized");
            }
            Object result = null;
            boolean handled = false;
            for (Area area : areas) {
                result = area.route(call);
                if (call.matched) {
                    handled = true;
                    break;
                }
            }
            if (!handled) throw new Http(404, "No route for " + call.method + " " + call.path);
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "application/octet-stream";
            } else if (result == null) {
                status = 204;
                out = null;
            } else {
                out = Json.write(result).getBytes("UTF-8");
            }
        } catch (Http e) {
            status = e.status;
            out = Json.write(Map.of("error", e.status, "message", e.getMessage())).getBytes("UTF-8");
        } catch (RuntimeException e) {
            status = 400;
            out = Json.write(Map.of("error", 400, "message", String.valueOf(e))).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(args.length > 0 ? Paths.get(args[0]) : defaultData()).start();
        System.out.println("backend replacement at " + backend.url());
        Thread.currentThread().join();
    }

    /** One resource area: answers the calls it knows (setting call.matched) and leaves the rest. */
    interface Area {
        Object route(Call call);
    }

    /** An HTTP error answer. */
    static final class Http extends RuntimeException {
        final int status;

        Http(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
