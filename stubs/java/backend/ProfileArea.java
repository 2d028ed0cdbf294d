package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Profiles: ProfileApi. A member's profile is their account with the changes their devices synced
 * to it, their community membership and counts of what they did; their timeline lists what they
 * completed, ran and posted, newest first, without what they deleted since.
 */
final class ProfileArea implements BackendServer.Area {
    /** Sync types that show on the timeline, and the timeline's name for each. */
    private static final String[][] TIMELINE = {{"track-session-complete", "TrackSessionComplete"},
            {"track-complete", "TrackComplete"}, {"data-workout-run", "DataWorkoutRun"}};

    private final Store store;

    ProfileArea(Store store) {
        this.store = store;
    }

    @Override
    public Object route(Call c) {
        if (c.is("GET", "/api/mobile/profile/*")) {
            String id = c.arg(0);
            Map<String, Object> account = store.users.get(id);
            if (account == null) throw new BackendServer.Http(404, "No member " + id);
            Map<String, Object> member = store.member(id);
            int sessions = 0, tracks = 0;
            double distance = 0, recentDistance = 0, recentDuration = 0;
            for (Map<String, Object> item : synced(id)) {
                String type = (String) item.get("_sync_type");
                if ("track-session-complete".equals(type)) sessions++;
                if ("track-complete".equals(type)) tracks++;
                if ("data-workout-run".equals(type)) {
                    recentDistance = number(item.get("runDistance"));
                    recentDuration = number(item.get("runDuration"));
                    distance += recentDistance;
                }
            }
            return Json.of("user", user(id), "community", store.community, "communityRole", member.get("role"),
                    "goal", member.get("goal"), "memberSinceDate", account.get("createdAt"), "sessionCount", sessions,
                    "trackCount", tracks, "postCount", store.where("post", "owner", id).size(),
                    "questionCount", store.where("question", "owner", id).size(), "totalRunDistance", distance,
                    "recentRunDistance", recentDistance, "recentRunDuration", recentDuration);
        }
        if (c.is("POST", "/api/profile-timeline/feed/*")) {
            String id = c.arg(0);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> object : synced(id)) {
                for (String[] kind : TIMELINE) {
                    if (!kind[0].equals(object.get("_sync_type"))) continue;
                    Map<String, Object> shown = Json.copy(object);
                    shown.remove("_owner");
                    shown.remove("_syncToken");
                    shown.remove("_sync_type");
                    Object date = object.get("createdAt") != null ? object.get("createdAt") : object.get("syncTime");
                    items.add(Json.of("_id", "timeline-" + object.get("_id"), "objType", kind[1], "objRef", object.get("_id"),
                            "user", id, "community", store.community.get("_id"), "date", date, "createdAt", date, "object", shown));
                }
            }
            items.sort((a, b) -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("date"))));
            return Json.paged(items, c.intParam("page", 1), c.intParam("n", 25));
        }
        if (c.is("POST", "/api/users/report/*")) {
            if (!store.users.containsKey(c.arg(0))) throw new BackendServer.Http(404, "No member " + c.arg(0));
            store.put("report", Json.doc("reporter", c.userId(), "objType", "user", "objRef", c.arg(0),
                    "reason", c.json().get("reason")));
            return null;
        }
        return null;
    }

    /** The member as others see them: the account with the fields their last synced record changed. */
    private Map<String, Object> user(String id) {
        Map<String, Object> user = Store.publicUser(store.users.get(id));
        for (Map<String, Object> record : synced(id)) {
            if (!"user".equals(record.get("_sync_type"))) continue;
            for (Map.Entry<String, Object> field : record.entrySet()) {
                if (!field.getKey().startsWith("_") && field.getValue() != null && !"password".equals(field.getKey())) {
                    user.put(field.getKey(), field.getValue());
                }
            }
        }
        user.put("_id", id);
        return user;
    }

    /** The objects the member's devices synced and did not delete since, oldest change first. */
    private List<Map<String, Object>> synced(String owner) {
        List<Map<String, Object>> found = store.where("sync", "_owner", owner);
        found.sort((a, b) -> Long.compare(((Number) a.get("_syncToken")).longValue(), ((Number) b.get("_syncToken")).longValue()));
        return found;
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
