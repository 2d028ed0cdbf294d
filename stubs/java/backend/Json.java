package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Shared JSON helpers: documents are plain maps and lists. */
final class Json {
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private Json() {
    }

    static String write(Object value) {
        return GSON.toJson(value);
    }

    static Map<String, Object> object(String text) {
        Map<String, Object> map = GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

    static List<Object> list(String text) {
        List<Object> list = GSON.fromJson(text, new TypeToken<ArrayList<Object>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** A deep copy, so stored documents never change through an answer. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        return (T) GSON.fromJson(GSON.toJson(value), value instanceof List ? ArrayList.class : LinkedHashMap.class);
    }

    /** A map from alternating keys and values. */
    static Map<String, Object> of(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    static String now() {
        return Instant.now().toString();
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /** A new stored document: the fields given plus _id, createdAt and updatedAt. */
    static Map<String, Object> doc(Object... pairs) {
        String now = now();
        Map<String, Object> map = of("_id", newId(), "createdAt", now, "updatedAt", now);
        map.putAll(of(pairs));
        return map;
    }

    /** One page (1-based) of a list, and the pagination object the app reads beside it. */
    static List<Object> page(List<?> all, int page, int n) {
        int from = Math.max(0, (page - 1) * n);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + n, all.size())));
    }

    static Map<String, Object> paged(List<?> all, int page, int n) {
        return of("results", page(all, page, n),
                "pagination", of("totalItems", all.size(), "totalPages", (all.size() + n - 1) / Math.max(n, 1)));
    }
}
