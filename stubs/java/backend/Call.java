package backend;

import com.sun.net.httpserver.Headers;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the backend replacement: method, path, query, headers, body and the caller. */
public final class Call {
    public final String method;
    public final String path;
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    public final Headers headers;
    public final byte[] body;
    /** The signed-in user's record, or null on the open paths. */
    Map<String, Object> user;
    boolean matched;
    private final List<String> args = new ArrayList<>();

    Call(String method, URI uri, Headers headers, byte[] body) {
        this.method = method;
        this.path = uri.getRawPath();
        this.headers = headers;
        this.body = body;
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** True (and remembered) when this is method on pattern; each * in pattern is one path segment, read with arg(). */
    boolean is(String method, String pattern) {
        if (matched || !this.method.equals(method)) return false;
        String[] want = pattern.split("/");
        String[] have = path.split("/");
        if (want.length != have.length) return false;
        List<String> found = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) found.add(decode(have[i]));
            else if (!want[i].equals(have[i])) return false;
        }
        args.clear();
        args.addAll(found);
        matched = true;
        return true;
    }

    String arg(int index) {
        return args.get(index);
    }

    String param(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> params(String name) {
        return query.getOrDefault(name, List.of());
    }

    int intParam(String name, int fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    String bearer() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    Map<String, Object> json() {
        return Json.object(new String(body, StandardCharsets.UTF_8));
    }

    List<Object> jsonList() {
        return Json.list(new String(body, StandardCharsets.UTF_8));
    }

    String userId() {
        return (String) user.get("_id");
    }
}
