package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Communities, the feed, posts, questions, comments, answers, likes, votes, pins and reports: CommunityApi. */
final class CommunityArea implements BackendServer.Area {
    private final Store store;

    CommunityArea(Store store) {
        this.store = store;
    }

    /** Every community call answers with JSON: what it made or changed, else an empty object. */
    @Override
    public Object route(Call c) {
        Object result = answer(c);
        return result == null && c.matched ? Json.of() : result;
    }

    private Object answer(Call c) {
        if (c.is("GET", "/api/community/my")) {
            // Every member belongs to the default community and to the others the data file lists.
            List<Object> mine = new ArrayList<>(List.of(store.community));
            mine.addAll(store.list("communities"));
            return mine;
        }
        if (c.is("POST", "/api/community/account")) {
            Map<String, Object> member = store.member(c.userId());
            Map<String, Object> body = c.json();
            if (body.get("exp") != null) member.put("exp", body.get("exp"));
            if (body.get("goal") != null) member.put("goal", body.get("goal"));
            return member;
        }
        if (c.is("POST", "/api/community-feed/*/latest") || c.is("POST", "/api/community-feed/*/search")) {
            List<?> types = (List<?>) c.json().getOrDefault("types", List.of());
            String q = c.param("q") == null ? "" : c.param("q").toLowerCase();
            List<Object> results = new ArrayList<>();
            for (String[] kind : new String[][] {{"post", "newsfeed-story"}, {"question", "question"}}) {
                for (Map<String, Object> doc : store.where(kind[0], null, null)) {
                    // The types asked for pick the kinds of post; questions are not asked for by type.
                    if (kind[0].equals("post") && !types.isEmpty() && !types.contains(doc.get("type"))) continue;
                    // A member the caller blocked shows them nothing more.
                    if (store.all("block").containsKey(c.userId() + ":" + doc.get("owner"))) continue;
                    String text = (doc.get("text") + " " + doc.get("title") + " " + doc.get("description")).toLowerCase();
                    if (!text.contains(q)) continue;
                    results.add(Json.of("_id", doc.get("_id"), "type", kind[1], "object", view(kind[0], doc, c),
                            "popularity", likers(doc).size()));
                }
            }
            results.sort((a, b) -> String.valueOf(Store.map(Store.map(b).get("object")).get("createdAt"))
                    .compareTo(String.valueOf(Store.map(Store.map(a).get("object")).get("createdAt"))));
            return Json.paged(results, c.intParam("page", 1), c.intParam("n", 10));
        }
        // Posts
        if (c.is("POST", "/api/newsfeed-stories")) {
            return create(c, "post", "text", "type", "mediaWidth", "mediaHeight");
        }
        if (c.is("GET", "/api/newsfeed-stories/*")) return view("post", store.get("post", c.arg(0)), c);
        if (c.is("PUT", "/api/newsfeed-stories/*")) return edit(c, "post");
        if (c.is("DELETE", "/api/newsfeed-stories/*")) return delete(c, "post", c.arg(0));
        if (c.is("POST", "/api/newsfeed-stories/*/like") || c.is("POST", "/api/question/*/upvote")
                || c.is("POST", "/api/comments/*/like") || c.is("POST", "/api/question/answer/*/upvote")) {
            List<Object> likers = likers(store.get(kind(c), c.arg(0)));
            if (!likers.contains(c.userId())) likers.add(c.userId());
            return null;
        }
        if (c.is("POST", "/api/newsfeed-stories/*/unlike") || c.is("POST", "/api/question/*/downvote")
                || c.is("POST", "/api/comments/*/unlike") || c.is("POST", "/api/question/answer/*/downvote")) {
            likers(store.get(kind(c), c.arg(0))).remove(c.userId());
            return null;
        }
        if (c.is("POST", "/api/newsfeed-stories/*/pin") || c.is("POST", "/api/question/*/pin")
                || c.is("POST", "/api/comments/*/pin") || c.is("POST", "/api/question/answer/*/pin")) {
            Map<String, Object> pinned = store.get(kind(c), c.arg(0));
            // The community has one pinned post or question: a new pin replaces the old one.
            if (kind(c).equals("post") || kind(c).equals("question")) {
                for (String name : new String[] {"post", "question"}) {
                    for (Map<String, Object> doc : store.all(name).values()) doc.put("isPinned", false);
                }
            }
            pinned.put("isPinned", true);
            return null;
        }
        if (c.is("POST", "/api/newsfeed-stories/*/unpin") || c.is("POST", "/api/question/*/unpin")
                || c.is("POST", "/api/comments/*/unpin") || c.is("POST", "/api/question/answer/*/unpin")) {
            store.get(kind(c), c.arg(0)).put("isPinned", false);
            return null;
        }
        if (c.is("POST", "/api/newsfeed-stories/*/report") || c.is("POST", "/api/question/*/report")
                || c.is("POST", "/api/newsfeed-stories/comment/*/report") || c.is("POST", "/api/question/answer/*/report")) {
            store.get(kind(c), c.arg(0));
            store.put("report", Json.doc("reporter", c.userId(), "objType", kind(c), "objRef", c.arg(0),
                    "reason", c.json().get("message")));
            return null;
        }
        // Comments
        if (c.is("GET", "/api/newsfeed-stories/*/comments")) {
            return Json.paged(views("comment", store.where("comment", "story", c.arg(0)), c),
                    c.intParam("page", 1), c.intParam("n", 20));
        }
        if (c.is("POST", "/api/newsfeed-stories/*/comment")) {
            store.get("post", c.arg(0));
            Map<String, Object> comment = create(c, "comment", "text", "type");
            comment.put("story", c.arg(0));
            comment.put("community", store.community.get("_id"));
            return null;
        }
        if (c.is("PUT", "/api/comments/*")) return edit(c, "comment");
        if (c.is("DELETE", "/api/newsfeed-stories/*/comment/*")) return delete(c, "comment", c.arg(1));
        // Questions and answers
        if (c.is("POST", "/api/question")) {
            create(c, "question", "title", "description", "mediaWidth", "mediaHeight");
            return null;
        }
        if (c.is("GET", "/api/question/*")) return view("question", store.get("question", c.arg(0)), c);
        if (c.is("PUT", "/api/question/*")) {
            edit(c, "question");
            return view("question", store.get("question", c.arg(0)), c);
        }
        if (c.is("DELETE", "/api/question/*")) return delete(c, "question", c.arg(0));
        if (c.is("GET", "/api/question/*/answer")) {
            return Json.paged(views("answer", store.where("answer", "question", c.arg(0)), c),
                    c.intParam("page", 1), c.intParam("n", 20));
        }
        if (c.is("POST", "/api/question/*/answer")) {
            store.get("question", c.arg(0));
            create(c, "answer", "text").put("question", c.arg(0));
            return null;
        }
        if (c.is("PUT", "/api/question/answer/*")) return edit(c, "answer");
        if (c.is("DELETE", "/api/question/answer/*")) return delete(c, "answer", c.arg(0));
        // Share links and blocking
        if (c.is("GET", "/api/mobile/share/newsfeed-story/*")) {
            store.get("post", c.arg(0));
            return Json.of("url", store.baseUrl + "share/newsfeed-story/" + c.arg(0));
        }
        if (c.is("GET", "/api/mobile/share/question/*")) {
            store.get("question", c.arg(0));
            return Json.of("url", store.baseUrl + "share/question/" + c.arg(0));
        }
        if (c.is("POST", "/api/users/block/*")) {
            store.put("block", Json.doc("_id", c.userId() + ":" + c.arg(0), "user", c.userId(), "blocked", c.arg(0)));
            return null;
        }
        return null;
    }

    /** The collection a like, pin or report path is about. */
    private static String kind(Call c) {
        if (c.path.startsWith("/api/question/answer/")) return "answer";
        if (c.path.startsWith("/api/question/")) return "question";
        if (c.path.startsWith("/api/comments/") || c.path.startsWith("/api/newsfeed-stories/comment/")) return "comment";
        return "post";
    }

    private Map<String, Object> create(Call c, String name, String... fields) {
        Map<String, Object> body = c.json();
        Map<String, Object> doc = Json.doc("owner", c.userId(), "isPinned", false);
        for (String field : fields) if (body.get(field) != null) doc.put(field, body.get(field));
        List<Object> files = new ArrayList<>();
        for (Object id : (List<?>) body.getOrDefault("resourceFiles", List.of())) files.add(store.get("file", (String) id));
        doc.put("resourceFiles", files);
        return store.put(name, doc);
    }

    private Object edit(Call c, String name) {
        Map<String, Object> doc = store.get(name, c.arg(0));
        if (!c.userId().equals(doc.get("owner"))) throw new BackendServer.Http(403, "Not yours");
        Map<String, Object> body = c.json();
        for (String field : new String[] {"text", "title", "description"}) {
            if (body.containsKey(field)) doc.put(field, body.get(field));
        }
        // A question's text is its description.
        if ("question".equals(name) && body.containsKey("text")) doc.put("description", body.get("text"));
        store.put(name, doc);
        return null;
    }

    private Object delete(Call c, String name, String id) {
        Map<String, Object> doc = store.get(name, id);
        if (!c.userId().equals(doc.get("owner"))) throw new BackendServer.Http(403, "Not yours");
        store.all(name).remove(id);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> likers(Map<String, Object> doc) {
        return (List<Object>) doc.computeIfAbsent("likedBy", k -> new CopyOnWriteArrayList<>());
    }

    private List<Object> views(String name, List<Map<String, Object>> docs, Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> doc : docs) out.add(view(name, doc, c));
        return out;
    }

    /** A stored entity as the app reads it: owner as a user, counts and the caller's like or vote. */
    private Map<String, Object> view(String name, Map<String, Object> doc, Call c) {
        Map<String, Object> out = Json.copy(doc);
        List<Object> likers = likers(doc);
        out.remove("likedBy");
        Map<String, Object> owner = store.users.get(doc.get("owner"));
        out.put("owner", owner == null ? null : Store.publicUser(owner));
        switch (name) {
            case "post":
                out.put("community", store.community);
                out.put("liked", likers.contains(c.userId()));
                out.put("likeCount", likers.size());
                List<Map<String, Object>> comments = store.where("comment", "story", doc.get("_id"));
                out.put("commentCount", comments.size());
                out.put("comments", views("comment", comments, c));
                break;
            case "question":
                out.put("community", store.community);
                out.put("upvotedByUser", likers.contains(c.userId()));
                out.put("upvotes", likers.size());
                List<Map<String, Object>> answers = store.where("answer", "question", doc.get("_id"));
                out.put("answerCount", answers.size());
                out.put("hasAcceptedAnswer", false);
                out.put("answers", views("answer", answers, c));
                break;
            case "comment":
                // The comment's own text, likes and id sit in its "comment" object (OGLegacyComment).
                out.put("comment", Json.of("_id", doc.get("_id"), "owner", doc.get("owner"), "type", doc.getOrDefault("type", "og.comment.text"),
                        "text", doc.get("text"), "likeCount", likers.size(), "liked", likers.contains(c.userId()),
                        "createdAt", doc.get("createdAt"), "updatedAt", doc.get("updatedAt")));
                out.put("community", store.community.get("_id"));
                break;
            case "answer":
                out.put("upvotedByUser", likers.contains(c.userId()));
                out.put("upvotes", likers.size());
                out.put("isAcceptedAnswer", false);
                break;
            default:
                break;
        }
        return out;
    }
}
