package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/** The backend replacement's in-memory state, seeded from the catalog data file. */
public final class Store {
    final Map<String, Object> data;
    final Map<String, Object> community;
    final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> emailCodes = new ConcurrentHashMap<>();
    /** Named collections of stored documents by _id: "enrollment", "post", "measurement" ... */
    private final Map<String, Map<String, Map<String, Object>>> collections = new ConcurrentHashMap<>();
    /** Every request served, newest last. */
    public final List<Call> requests = new CopyOnWriteArrayList<>();
    final AtomicLong syncClock = new AtomicLong(1);
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    String baseUrl = "/";
    /** The system status the status host reports (SystemApi.systemStatus): maintenance now, or an alert of one to come. */
    public volatile boolean underMaintenance;
    public volatile String maintenanceAlert;
    /** The page of a sync pass (GET /api/sync) that is refused with 503 while set, as by an overloaded server; 0: none. */
    public volatile int refusedSyncPage;
    /** A session's completion (POST /api/track-sessions/{id}/complete) is refused with 503 while set. */
    public volatile boolean refusingCompletions;

    Store(Path catalogFile) {
        try {
            data = Json.object(new String(Files.readAllBytes(catalogFile), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        community = map(data.get("community"));
        for (Object notice : list("notifications")) put("notification", Json.copy(map(notice)));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String key) {
        Object value = data.get(key);
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    Map<String, Map<String, Object>> all(String name) {
        return collections.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** A collection's documents by id, for tests to read what the app stored. */
    public Map<String, Map<String, Object>> collection(String name) {
        return all(name);
    }

    Map<String, Object> get(String name, String id) {
        Map<String, Object> found = all(name).get(id);
        if (found == null) throw new BackendServer.Http(404, name + " " + id + " not found");
        return found;
    }

    /** Stores a document; one that replaces a stored one (an edit) is updated now. */
    Map<String, Object> put(String name, Map<String, Object> doc) {
        if (all(name).containsKey(doc.get("_id")) || !doc.containsKey("updatedAt")) doc.put("updatedAt", Json.now());
        all(name).put((String) doc.get("_id"), doc);
        return doc;
    }

    /** Stored documents of a collection whose field equals value, oldest first. */
    List<Map<String, Object>> where(String name, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> doc : all(name).values()) {
            if (value == null || value.equals(doc.get(field))) found.add(doc);
        }
        found.sort((a, b) -> String.valueOf(a.get("createdAt")).compareTo(String.valueOf(b.get("createdAt"))));
        return found;
    }

    /** The community every member belongs to, for the tests to arrange (whether it takes payments). */
    public Map<String, Object> community() {
        return community;
    }

    // Accounts and tokens //////////////////////////////////////////////////////////////////////

    public Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> user : users.values()) {
            if (email != null && email.equalsIgnoreCase((String) user.get("email"))) return user;
        }
        return null;
    }

    Map<String, Object> userForToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) user.get("_id"));
        return token;
    }

    /** The user as the app reads it (OGUser): never the password. */
    static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> out = Json.copy(user);
        out.remove("password");
        out.remove("needsFacebookMigration");
        return out;
    }

    /** The community membership of a user (OGCommunityMember), made on first use. */
    public Map<String, Object> member(String userId) {
        return all("member").computeIfAbsent(userId, id -> Json.doc("_id", "member-" + id, "user", id,
                "community", community.get("_id"), "role", "user", "goal", null, "exp", null,
                "membershipExpires", null));
    }

    /**
     * The login answer (AuthLoginResponse) with a fresh token, in the community the request names
     * (its Ongo-Community-Identifier) when the member belongs to it (every member belongs to the
     * default community and the others listed), else the default one.
     */
    Map<String, Object> login(Map<String, Object> user, Call c) {
        Map<String, Object> named = community;
        for (Object other : list("communities")) {
            if (map(other).get("identifier").equals(c.header("Ongo-Community-Identifier"))) named = map(other);
        }
        Map<String, Object> member = Json.copy(member((String) user.get("_id")));
        member.put("community", named.get("_id"));
        member.put("serverTime", Json.now());
        return Json.of("error", 0, "token", issueToken(user), "serverTime", Json.now(),
                "community", named, "communityMember", member, "user", publicUser(user));
    }

    // Home /////////////////////////////////////////////////////////////////////////////////////

    /**
     * Sends one member an in-app notification (OGUserNotification), as the backend's own events (a
     * reply, a like, a new program) do; it is unread until the member marks it read.
     */
    public Map<String, Object> notifyMember(String userId, String text, String deepLink) {
        return put("notification", Json.doc("type", "og.notification.text", "owner", userId, "text", text,
                "deepLink", deepLink, "community", community.get("_id")));
    }

    /** Whether a member has read a notification (HomeApi's marks). */
    public boolean hasRead(String userId, String notificationId) {
        Object readBy = get("notification", notificationId).get("readBy");
        return readBy instanceof List && ((List<?>) readBy).contains(userId);
    }

    // Sync /////////////////////////////////////////////////////////////////////////////////////

    /** Records an object as changed for the sync feed of its owner, under its sync type. */
    Map<String, Object> synced(String owner, String syncType, Map<String, Object> object) {
        object.put("_sync_type", syncType);
        object.put("syncTime", Json.now());
        object.put("_owner", owner);
        object.put("_syncToken", syncClock.incrementAndGet());
        return put("sync", object);
    }
}
