package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sync: SyncApi. Every change the caller's objects go through gets the next value of a clock; a sync
 * token is that clock's reading, and a sync pass reads the changes between two tokens.
 */
final class SyncArea implements BackendServer.Area {
    /** The collections that hold a synced type's objects beside the sync feed. */
    private static final Map<String, String> COLLECTIONS = Map.of("track-session-complete", "sessionComplete",
            "track-complete", "trackComplete", "track-enrollment", "enrollment");
    private final Store store;

    SyncArea(Store store) {
        this.store = store;
    }

    @Override
    public Object route(Call c) {
        if (c.is("GET", "/api/sync/token")) {
            return Json.of("token", String.valueOf(store.syncClock.get()));
        }
        if (c.is("GET", "/api/sync/changes")) {
            return ids(changes(c, false));
        }
        if (c.is("GET", "/api/sync/change-count")) {
            // The sync types that changed (the app pulls each of them), and how many changes.
            List<Map<String, Object>> changes = changes(c, null);
            Set<Object> types = new LinkedHashSet<>();
            for (Map<String, Object> change : changes) types.add(change.get("_sync_type"));
            return Json.of("changes", new ArrayList<>(types), "total", changes.size());
        }
        if (c.is("GET", "/api/sync")) {
            if (store.refusedSyncPage == c.intParam("page", 1)) throw new BackendServer.Http(503, "Sync page refused");
            String type = c.param("type") == null ? "object" : c.param("type");
            boolean deletes = "delete".equals(type);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> change : changes(c, deletes)) {
                if (!deletes && !"object".equals(type) && !type.equals(change.get("_sync_type"))) continue;
                Map<String, Object> copy = Json.copy(change);
                copy.remove("_owner");
                copy.remove("_syncToken");
                if (deletes) copy.remove("_sync_type");
                out.add(copy);
            }
            return Json.page(out, c.intParam("page", 1), c.intParam("n", 300));
        }
        if (c.is("POST", "/api/sync/bulk")) {
            List<Object> stored = new ArrayList<>();
            for (Object value : c.jsonList()) {
                Map<String, Object> record = Store.map(value);
                String type = (String) record.get("objType");
                if ("delete".equals(record.get("change"))) {
                    store.all("sync").remove(record.get("objRef"));
                    if (COLLECTIONS.containsKey(type)) store.all(COLLECTIONS.get(type)).remove(record.get("objRef"));
                    store.synced(c.userId(), "delete", Json.of("_id", Json.newId(), "owner", c.userId(),
                            "recordDate", Json.now(), "change", "delete", "objType", type, "objRef", record.get("objRef")));
                    continue;
                }
                Map<String, Object> object = Store.map(record.get("object"));
                if (object == null) throw new BackendServer.Http(400, "Sync record without object");
                object.putIfAbsent("_id", record.get("objRef"));
                if (object.get("createdAt") == null) object.put("createdAt", Json.now());
                if (COLLECTIONS.containsKey(type)) store.put(COLLECTIONS.get(type), Json.copy(object));
                if ("user".equals(type) && c.userId().equals(object.get("_id"))) {
                    // The member's own account takes the fields the app changed (name, settings ...).
                    Map<String, Object> account = Json.copy(object);
                    account.remove("_sync_type");
                    account.remove("syncTime");
                    store.users.get(c.userId()).putAll(account);
                }
                Map<String, Object> saved = Json.copy(store.synced(c.userId(), type, object));
                saved.remove("_owner");
                saved.remove("_syncToken");
                stored.add(saved);
            }
            return stored;
        }
        return null;
    }

    /** The caller's changes after lastToken up to newToken; deletes true, false or null (both). */
    private List<Map<String, Object>> changes(Call c, Boolean deletes) {
        long last = Long.parseLong(c.param("lastToken") == null ? "0" : c.param("lastToken"));
        long next = Long.parseLong(c.param("newToken") == null || "0".equals(c.param("newToken"))
                ? String.valueOf(store.syncClock.get()) : c.param("newToken"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> change : store.where("sync", "_owner", c.userId())) {
            long token = ((Number) change.get("_syncToken")).longValue();
            boolean delete = "delete".equals(change.get("_sync_type"));
            if (token > last && token <= next && (deletes == null || deletes == delete)) found.add(change);
        }
        found.sort((a, b) -> Long.compare(((Number) a.get("_syncToken")).longValue(), ((Number) b.get("_syncToken")).longValue()));
        return found;
    }

    private static List<Object> ids(List<Map<String, Object>> changes) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> change : changes) ids.add(change.get("_id"));
        return ids;
    }
}
