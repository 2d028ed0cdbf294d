package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sessions, measurements and profiles: SessionApi, MeasurementApi, ProfileApi, WorkoutRunApi, and
 * reporting or blocking a user.
 */
final class SessionArea implements BackendServer.Area {
    private final Store store;

    SessionArea(Store store) {
        this.store = store;
    }

    @Override
    public Object route(Call c) {
        if (c.is("POST", "/api/track-sessions/*/complete")) {
            if (store.refusingCompletions) throw new BackendServer.Http(503, "Completion refused");
            Map<String, Object> complete = c.json();
            complete.putIfAbsent("_id", Json.newId());
            complete.put("user", c.userId());
            complete.put("trackSession", c.arg(0));
            complete.putIfAbsent("track", new CatalogArea(store).trackOfSession(c.arg(0)).get("_id"));
            complete.putIfAbsent("createdAt", Json.now());
            store.put("sessionComplete", complete);
            store.synced(c.userId(), "track-session-complete", Json.copy(complete));
            return complete;
        }
        if (c.is("GET", "/api/track-sessions/session-completes/*")) {
            Map<String, Object> complete = Json.copy(store.get("sessionComplete", c.arg(0)));
            if (!"true".equals(c.param("summary"))) complete.remove("trackSessionSummary");
            return complete;
        }
        if (c.is("POST", "/api/track-sessions/feedback/*")) {
            Map<String, Object> feedback = c.json();
            feedback.put("_id", Json.newId());
            feedback.put("trackSession", c.arg(0));
            feedback.put("user", c.userId());
            store.put("feedback", feedback);
            return null;
        }
        if (c.is("GET", "/api/mobile/data/activity-log/*/history")) {
            // The caller's synced activity logs of one activity template, in the groups (sets) the app gave
            // them (a log without one is in none), each dated by its first log.
            Map<Object, List<Map<String, Object>>> byGroup = new LinkedHashMap<>();
            for (Map<String, Object> log : store.where("sync", "_owner", c.userId())) {
                Object template = log.get("activity");
                if (!"activity-log".equals(log.get("_sync_type")) || !c.arg(0).equals(template) || log.get("group") == null) continue;
                byGroup.computeIfAbsent(log.get("group"), k -> new ArrayList<>()).add(log);
            }
            List<Object> groups = new ArrayList<>();
            byGroup.forEach((group, logs) -> groups.add(Json.of("group", group, "date", logs.get(0).get("date"), "activityLogs", logs)));
            return groups;
        }
        // Measurements
        if (c.is("GET", "/api/mobile/data/measurement-type/default/community/*")) {
            return store.list("measurementTypes");
        }
        if (c.is("GET", "/api/mobile/data/measurement-type/search")) {
            String q = c.param("q") == null ? "" : c.param("q").toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Object type : store.list("measurementTypes")) {
                if (String.valueOf(Store.map(type).get("name")).toLowerCase().contains(q)) found.add(type);
            }
            return found;
        }
        if (c.is("GET", "/api/mobile/data/measurement/series")) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> data : store.where("measurement", "user", c.userId())) {
                if (matches(data, c, "type") && matches(data, c, "sessionComplete") && matches(data, c, "sessionElement")
                        && matches(data, c, "trackSession") && matches(data, c, "pack") && matches(data, c, "track")
                        && (c.param("startDate") == null || String.valueOf(data.get("startDate")).compareTo(c.param("startDate")) >= 0)
                        && (c.param("endDate") == null || String.valueOf(data.get("startDate")).compareTo(c.param("endDate")) <= 0)) {
                    found.add(enriched(data, c));
                }
            }
            return Json.paged(found, 1, Math.max(found.size(), 1));
        }
        if (c.is("POST", "/api/mobile/data/measurement")) {
            Map<String, Object> data = c.json();
            data.put("_id", Json.newId());
            data.put("user", c.userId());
            data.putIfAbsent("community", store.community.get("_id"));
            data.putIfAbsent("createdAt", Json.now());
            return enriched(store.put("measurement", data), c);
        }
        if (c.is("GET", "/api/mobile/data/measurement/*")) {
            return own(store.get("measurement", c.arg(0)), c);
        }
        if (c.is("PUT", "/api/mobile/data/measurement/*")) {
            Map<String, Object> data = own(store.get("measurement", c.arg(0)), c);
            data.putAll(c.json());
            data.put("_id", c.arg(0));
            data.put("user", c.userId());
            return store.put("measurement", data);
        }
        if (c.is("DELETE", "/api/mobile/data/measurement/*")) {
            store.all("measurement").remove(own(store.get("measurement", c.arg(0)), c).get("_id"));
            return null;
        }
        // Profiles
        if (c.is("GET", "/api/mobile/profile/*")) {
            Map<String, Object> user = store.users.get(c.arg(0));
            if (user == null) throw new BackendServer.Http(404, "No user " + c.arg(0));
            Map<String, Object> member = store.member(c.arg(0));
            return Json.of("user", Store.publicUser(user), "community", store.community, "communityRole", member.get("role"),
                    "goal", member.get("goal"), "memberSinceDate", member.get("createdAt"),
                    "sessionCount", store.where("sessionComplete", "user", c.arg(0)).size(),
                    "trackCount", store.where("trackComplete", "user", c.arg(0)).size(),
                    "postCount", store.where("post", "owner", c.arg(0)).size(),
                    "questionCount", store.where("question", "owner", c.arg(0)).size(),
                    "totalRunDistance", 0, "recentRunDistance", 0, "recentRunDuration", 0);
        }
        if (c.is("POST", "/api/profile-timeline/feed/*")) {
            List<?> types = (List<?>) c.json().getOrDefault("types", List.of());
            List<Object> items = new ArrayList<>();
            timeline(items, types, "TrackSessionComplete", store.where("sessionComplete", "user", c.arg(0)));
            timeline(items, types, "TrackComplete", store.where("trackComplete", "user", c.arg(0)));
            timeline(items, types, "NewsfeedStory", store.where("post", "owner", c.arg(0)));
            timeline(items, types, "Question", store.where("question", "owner", c.arg(0)));
            List<Map<String, Object>> runs = store.where("sync", "_owner", c.arg(0));
            runs.removeIf(run -> !"data-workout-run".equals(run.get("_sync_type")));
            timeline(items, types, "DataWorkoutRun", runs);
            items.sort((a, b) -> String.valueOf(Store.map(b).get("date")).compareTo(String.valueOf(Store.map(a).get("date"))));
            return Json.paged(items, c.intParam("page", 1), c.intParam("n", 25));
        }
        if (c.is("POST", "/api/users/report/*")) {
            store.put("report", Json.doc("reporter", c.userId(), "objType", "user", "objRef", c.arg(0),
                    "reason", c.json().get("reason")));
            return null;
        }
        if (c.is("GET", "/api/data-workout-run/*")) {
            Map<String, Object> run = store.get("sync", c.arg(0));
            if (!"data-workout-run".equals(run.get("_sync_type"))) throw new BackendServer.Http(404, "No run " + c.arg(0));
            return run;
        }
        return null;
    }

    private static boolean matches(Map<String, Object> data, Call c, String field) {
        String wanted = c.param(field);
        return wanted == null || wanted.equals(data.get(field));
    }

    /** With enrichRef=true, a record that points at an uploaded file carries that file as its refObj. */
    private Map<String, Object> enriched(Map<String, Object> data, Call c) {
        Map<String, Object> file = store.all("file").get(String.valueOf(data.get("refId")));
        if (!"true".equals(c.param("enrichRef")) || !"ongo-web:ResourceFile".equals(data.get("refType")) || file == null) {
            return data;
        }
        Map<String, Object> copy = Json.copy(data);
        copy.put("refObj", file);
        return copy;
    }

    private static Map<String, Object> own(Map<String, Object> doc, Call c) {
        if (!c.userId().equals(doc.get("user"))) throw new BackendServer.Http(404, "Not found");
        return doc;
    }

    private void timeline(List<Object> items, List<?> types, String type, List<Map<String, Object>> objects) {
        if (!types.isEmpty() && !types.contains(type)) return;
        for (Map<String, Object> object : objects) {
            items.add(Json.doc("user", object.getOrDefault("user", object.get("owner")), "community", store.community.get("_id"),
                    "date", object.get("createdAt"), "objType", type, "objRef", object.get("_id"), "object", object));
        }
    }
}
