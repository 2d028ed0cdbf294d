package backend;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Home cards, notifications and the macro calculator link: HomeApi. */
final class HomeArea implements BackendServer.Area {
    private final Store store;

    HomeArea(Store store) {
        this.store = store;
    }

    @Override
    public Object route(Call c) {
        if (c.is("GET", "/api/mobile/home-v2/cards")) {
            return store.list("homeCards");
        }
        if (c.is("POST", "/api/mobile/home/cards")) {
            // The legacy program carousel: the caller's enrolled programs with their sessions and the
            // caller's current run through each (programIteration, whose completions mark the
            // sessions done), the current session the first not completed in that run.
            List<Object> cards = new ArrayList<>();
            CatalogArea catalog = new CatalogArea(store);
            for (Map<String, Object> enrollment : store.where("enrollment", "user", c.userId())) {
                Map<String, Object> track = catalog.track((String) enrollment.get("track"));
                Map<String, Object> iteration = iteration(c, catalog, track.get("_id"));
                List<Object> sessions = new ArrayList<>();
                Object current = null;
                for (Object pack : (List<?>) track.get("packs")) {
                    for (Object value : (List<?>) Store.map(pack).get("sessions")) {
                        Map<String, Object> session = Store.map(value);
                        boolean done = ((List<?>) iteration.get("sessionsCompleted")).stream()
                                .anyMatch(s -> session.get("_id").equals(Store.map(s).get("trackSession")));
                        sessions.add(Json.of("_id", session.get("_id"), "title", session.get("title"),
                                "durationMins", session.get("estimatedTime"), "isPremium", session.get("isPremium")));
                        if (current == null && !done) current = session.get("_id");
                    }
                }
                cards.add(Json.of("_id", track.get("_id"), "title", track.get("title"), "items", sessions,
                        "itemCount", sessions.size(), "currentItem", current, "isWelcomeTrack", false,
                        "programIteration", iteration));
            }
            return Json.paged(cards, c.intParam("page", 1), c.intParam("n", 10));
        }
        if (c.is("GET", "/api/mobile/macro-calc/url")) {
            // The calculator opens on the caller's own profile.
            return Json.of("url", store.data.get("macroCalculatorUrl") + "?member=" + c.userId());
        }
        if (c.is("POST", "/api/mobile/notification/recent")) {
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> notice : notices(c)) {
                Map<String, Object> out = Json.copy(notice);
                out.put("unread", !read(notice).contains(c.userId()));
                out.remove("readBy");
                mine.add(out);
            }
            return Json.paged(mine, c.intParam("page", 1), c.intParam("n", 20));
        }
        if (c.is("GET", "/api/mobile/notification/unread-count")) {
            return Json.of("unreadCount", notices(c).stream().filter(n -> !read(n).contains(c.userId())).count());
        }
        if (c.is("POST", "/api/mobile/notification/mark-all")) {
            for (Map<String, Object> notice : notices(c)) read(notice).add(c.userId());
            return null;
        }
        if (c.is("POST", "/api/mobile/notification/mark/*")) {
            read(store.get("notification", c.arg(0))).add(c.userId());
            return null;
        }
        return null;
    }

    /** The caller's current run through a program, as CatalogArea answers GET /api/mobile/program-iteration/{id}. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> iteration(Call c, CatalogArea catalog, Object trackId) {
        Call ask = new Call("GET", URI.create("/api/mobile/program-iteration/" + trackId), c.headers, new byte[0]);
        ask.user = c.user;
        return (Map<String, Object>) catalog.route(ask);
    }

    /** Notifications for everyone (no owner) and for the caller, newest first. */
    private List<Map<String, Object>> notices(Call c) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> notice : store.where("notification", null, null)) {
            Object owner = notice.get("owner");
            if (owner == null || owner.equals(c.userId())) found.add(0, notice);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> read(Map<String, Object> notice) {
        return (List<Object>) notice.computeIfAbsent("readBy", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }
}
