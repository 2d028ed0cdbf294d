package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Catalog, programs, enrolment, completions, favourites and share links: TrackApi and FavoritesApi. */
final class CatalogArea implements BackendServer.Area {
    private final Store store;

    CatalogArea(Store store) {
        this.store = store;
        // The session media of the data file, served from the file store.
        Object media = store.data.get("media");
        if (media != null) {
            for (Map.Entry<String, Object> file : Store.map(media).entrySet()) {
                store.files.put(file.getKey(), java.util.Base64.getDecoder().decode((String) file.getValue()));
            }
        }
    }

    /** The data file names its media by their place in the file store; the app gets whole addresses. */
    @SuppressWarnings("unchecked")
    private Object withFileUrls(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) entry.setValue(withFileUrls(entry.getValue()));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(this::withFileUrls);
        } else if (value instanceof String && ((String) value).startsWith("files/")) {
            return store.baseUrl + value;
        }
        return value;
    }

    @Override
    public Object route(Call c) {
        if (c.is("GET", "/api/catalog/*/all")) {
            // The featured collections (type collection, their tracks as catalog items), then the whole catalog.
            List<Object> catalog = items(null, List.of(), null, null, null);
            List<Object> all = new ArrayList<>();
            for (Object value : store.list("collections")) {
                Map<String, Object> collection = Json.copy(Store.map(value));
                List<Object> members = new ArrayList<>();
                for (Object item : catalog) {
                    if (((List<?>) collection.get("items")).contains(Store.map(item).get("_id"))) members.add(item);
                }
                collection.put("items", members);
                collection.put("type", "collection");
                all.add(collection);
            }
            all.addAll(catalog);
            return Json.page(all, c.intParam("page", 1), c.intParam("n", 5));
        }
        if (c.is("GET", "/api/catalog/*/search")) {
            String min = c.param("min_duration");
            String max = c.param("max_duration");
            return Json.paged(items(c.param("q"), c.params("tags[]"), c.param("type"),
                    min == null ? null : Integer.valueOf(min), max == null ? null : Integer.valueOf(max)),
                    c.intParam("page", 1), c.intParam("n", 5));
        }
        if (c.is("GET", "/api/mobile/tags/list/*") || c.is("GET", "/api/catalog/*/tags")) {
            return store.list("tags");
        }
        if (c.is("GET", "/api/tracks/page")) {
            List<Object> experts = new ArrayList<>();
            for (Object item : items(c.param("q"), List.of(), null, null, null)) {
                Map<String, Object> expert = Store.map(item);
                expert.put("sessionCount", expert.remove("itemCount"));
                // Typed as tracks are (OGExpertItem: og.program or og.go-session).
                expert.put("type", track((String) expert.get("_id")).get("type"));
                experts.add(expert);
            }
            return Json.of("tracks", Json.page(experts, c.intParam("page", 1), c.intParam("n", 25)),
                    "totalLength", experts.size());
        }
        if (c.is("GET", "/api/packs/*")) {
            for (Object track : store.list("tracks")) {
                for (Object pack : packs(Store.map(track))) {
                    if (c.arg(0).equals(Store.map(pack).get("_id"))) return pack;
                }
            }
            throw new BackendServer.Http(404, "No pack " + c.arg(0));
        }
        if (c.is("GET", "/api/tracks/peek/*")) {
            return withTagObjects(withEnrolment(track(c.arg(0)), c.userId()));
        }
        if (c.is("GET", "/api/tracks/download/*")) {
            return withEnrolment(track(c.arg(0)), c.userId());
        }
        if (c.is("GET", "/api/tracks/download-by-session/*")) {
            return withEnrolment(trackOfSession(c.arg(0)), c.userId());
        }
        if (c.is("GET", "/api/tracks/preview/*")) {
            Map<String, Object> track = withTagObjects(withEnrolment(track(c.arg(0)), c.userId()));
            return Json.of("result", track, "contentPreview", track);
        }
        if (c.is("GET", "/api/track-sessions/download/*")) {
            return session(c.arg(0));
        }
        if (c.is("GET", "/api/tracks/completions/*")) {
            return Json.paged(mine("trackComplete", c, c.arg(0)), 1, 100);
        }
        if (c.is("POST", "/api/tracks/*/complete")) {
            Map<String, Object> track = track(c.arg(0));
            Map<String, Object> complete = Json.doc("user", c.userId(), "community", store.community.get("_id"),
                    "track", track.get("_id"), "trackTitle", track.get("title"), "category", track.get("category"),
                    "iteration", iteration(c, (String) track.get("_id"), false).get("_id"));
            store.put("trackComplete", complete);
            store.synced(c.userId(), "track-complete", Json.copy(complete));
            return complete;
        }
        if (c.is("GET", "/api/track-enrollment/*")) {
            List<Map<String, Object>> found = mine("enrollment", c, c.arg(0));
            if (found.isEmpty()) throw new BackendServer.Http(404, "Not enrolled");
            return found.get(0);
        }
        if (c.is("POST", "/api/track-enrollment/enroll/*")) {
            List<Map<String, Object>> found = mine("enrollment", c, track(c.arg(0)).get("_id"));
            if (!found.isEmpty()) return found.get(0);
            Map<String, Object> enrollment = Json.doc("user", c.userId(), "track", c.arg(0));
            store.put("enrollment", enrollment);
            store.synced(c.userId(), "track-enrollment", Json.copy(enrollment));
            return enrollment;
        }
        if (c.is("POST", "/api/track-enrollment/disenroll/*")) {
            for (Map<String, Object> enrollment : mine("enrollment", c, c.arg(0))) {
                store.all("enrollment").remove(enrollment.get("_id"));
                store.synced(c.userId(), "delete", Json.of("_id", enrollment.get("_id"), "objType", "track-enrollment",
                        "objRef", enrollment.get("_id")));
            }
            return null;
        }
        if (c.is("GET", "/api/mobile/program-iteration/*")) {
            return iteration(c, c.arg(0), false);
        }
        if (c.is("POST", "/api/mobile/program-iteration/*")) {
            iteration(c, c.arg(0), true);
            return null;
        }
        if (c.is("GET", "/api/mobile/share/track/*")) {
            return Json.of("url", store.baseUrl + "share/track/" + c.arg(0));
        }
        // Favourites
        if (c.is("GET", "/api/mobile/favorite/list")) {
            return Json.paged(store.where("favorite", "user", c.userId()), 1, 1000);
        }
        if (c.is("GET", "/api/mobile/favorite/track/*") || c.is("GET", "/api/mobile/favorite/session/*")) {
            return store.get("favorite", c.userId() + ":" + c.arg(0));
        }
        if (c.is("PUT", "/api/mobile/favorite/track/*")) {
            return favorite(c, "program", track(c.arg(0)), null);
        }
        if (c.is("PUT", "/api/mobile/favorite/session/*")) {
            return favorite(c, "session", trackOfSession(c.arg(0)), session(c.arg(0)));
        }
        if (c.is("DELETE", "/api/mobile/favorite/track/*") || c.is("DELETE", "/api/mobile/favorite/session/*")) {
            store.all("favorite").remove(c.userId() + ":" + c.arg(0));
            return null;
        }
        return null;
    }

    /** Catalog items (OGCatalogItem) of the tracks that pass the filters, in catalog order. */
    private List<Object> items(String query, List<String> tags, String type, Integer min, Integer max) {
        List<Object> items = new ArrayList<>();
        for (Object value : store.list("tracks")) {
            Map<String, Object> track = Store.map(value);
            String itemType = "og.go-session".equals(track.get("type")) ? "single" : "program";
            int minutes = ((Number) track.get("durationMinutes")).intValue();
            if (query != null && !query.isEmpty()
                    && !((String) track.get("title")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) continue;
            if (!tags.isEmpty() && tags.stream().noneMatch(((List<?>) track.get("tags"))::contains)) continue;
            // The app filters by the track types (og.program, og.go-session).
            if (type != null && !type.isEmpty() && !type.equals(track.get("type"))) continue;
            if ((min != null && minutes < min) || (max != null && minutes > max)) continue;
            List<Object> tagObjects = new ArrayList<>();
            for (Object tag : store.list("tags")) {
                if (((List<?>) track.get("tags")).contains(Store.map(tag).get("_id"))) tagObjects.add(tag);
            }
            items.add(Json.of("_id", track.get("_id"), "type", itemType, "title", track.get("title"),
                    "durationMinutes", minutes, "itemCount", sessions(track).size(), "isPremium", track.get("isPremium"),
                    "tags", tagObjects));
        }
        return Json.copy(items);
    }

    Map<String, Object> track(String id) {
        for (Object track : store.list("tracks")) {
            if (id.equals(Store.map(track).get("_id"))) return Store.map(withFileUrls(Json.copy(Store.map(track))));
        }
        throw new BackendServer.Http(404, "No track " + id);
    }

    private static List<Object> packs(Map<String, Object> track) {
        @SuppressWarnings("unchecked") List<Object> packs = (List<Object>) track.get("packs");
        return packs;
    }

    private static List<Map<String, Object>> sessions(Map<String, Object> track) {
        List<Map<String, Object>> sessions = new ArrayList<>();
        for (Object pack : packs(track)) {
            for (Object session : (List<?>) Store.map(pack).get("sessions")) sessions.add(Store.map(session));
        }
        return sessions;
    }

    Map<String, Object> trackOfSession(String sessionId) {
        for (Object track : store.list("tracks")) {
            for (Map<String, Object> session : sessions(Store.map(track))) {
                if (sessionId.equals(session.get("_id"))) return Store.map(withFileUrls(Json.copy(Store.map(track))));
            }
        }
        throw new BackendServer.Http(404, "No session " + sessionId);
    }

    Map<String, Object> session(String id) {
        for (Map<String, Object> session : sessions(trackOfSession(id))) {
            if (id.equals(session.get("_id"))) return session;
        }
        throw new BackendServer.Http(404, "No session " + id);
    }

    private Map<String, Object> withEnrolment(Map<String, Object> track, String userId) {
        List<Map<String, Object>> enrolled = store.where("enrollment", "track", track.get("_id"));
        track.put("enrollCount", enrolled.size());
        track.put("enrolled", enrolled.stream().anyMatch(e -> userId.equals(e.get("user"))));
        return track;
    }

    /** A program track (OGProgramTrack) names its tags as tag objects, where a downloaded track has their ids. */
    private Map<String, Object> withTagObjects(Map<String, Object> track) {
        List<Object> tagObjects = new ArrayList<>();
        for (Object tag : store.list("tags")) {
            if (((List<?>) track.get("tags")).contains(Store.map(tag).get("_id"))) tagObjects.add(tag);
        }
        track.put("tags", Json.copy(tagObjects));
        return track;
    }

    /** The caller's documents in a collection for one track. */
    private List<Map<String, Object>> mine(String name, Call c, Object trackId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> doc : store.where(name, "user", c.userId())) {
            if (trackId.equals(doc.get("track"))) found.add(doc);
        }
        return found;
    }

    /** The caller's current run through a program (OGEnrichedProgramIteration); restart starts a new one. */
    private Map<String, Object> iteration(Call c, String trackId, boolean restart) {
        track(trackId);
        List<Map<String, Object>> found = mine("iteration", c, trackId);
        Map<String, Object> iteration = found.isEmpty() || restart ? null : found.get(found.size() - 1);
        if (iteration == null) {
            // A first run starts at enrolment; a restart starts now.
            List<Map<String, Object>> enrolled = mine("enrollment", c, trackId);
            Object started = restart || enrolled.isEmpty() ? Json.now() : enrolled.get(0).get("createdAt");
            iteration = store.put("iteration", Json.doc("community", store.community.get("_id"), "user", c.userId(),
                    "track", trackId, "startedAt", started));
        }
        List<Object> done = new ArrayList<>();
        String last = null;
        for (Map<String, Object> complete : mine("sessionComplete", c, trackId)) {
            if (String.valueOf(complete.get("createdAt")).compareTo((String) iteration.get("startedAt")) < 0) continue;
            done.add(Json.of("_id", complete.get("_id"), "trackSession", complete.get("trackSession"),
                    "createdAt", complete.get("createdAt")));
            last = (String) complete.get("trackSession");
        }
        Map<String, Object> out = Json.copy(iteration);
        out.put("sessionsCompleted", done);
        out.put("lastCompletedSession", last);
        return out;
    }

    private Map<String, Object> favorite(Call c, String type, Map<String, Object> track, Map<String, Object> session) {
        Map<String, Object> content = session != null ? session : track;
        Map<String, Object> favorite = Json.doc("_id", c.userId() + ":" + content.get("_id"), "user", c.userId(),
                "community", store.community.get("_id"), "type", type,
                "subtype", "og.go-session".equals(track.get("type")) ? "single" : "program",
                "contentId", content.get("_id"), "track", track.get("_id"),
                "session", session == null ? null : session.get("_id"), "trackTitle", track.get("title"),
                "title", content.get("title"), "isPremium", content.get("isPremium"),
                "sessionCount", sessions(track).size(), "durationMinutes", track.get("durationMinutes"),
                "tags", withTagObjects(track).get("tags"));
        return store.put("favorite", favorite);
    }
}
