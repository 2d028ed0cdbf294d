package backend;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Resource files (ResourceFileApi), the signed upload form's target and file downloads (the object
 * store, SystemApi.uploadResourceFile), and the system status (SystemApi.systemStatus).
 */
final class FileArea implements BackendServer.Area {
    private final Store store;

    FileArea(Store store) {
        this.store = store;
    }

    @Override
    public Object route(Call c) {
        if (c.is("GET", "/api/resource-files/photo/signed-url") || c.is("GET", "/api/resource-files/video/signed-url")) {
            String key = "uploads/" + c.userId() + "/" + Json.newId() + "-" + c.param("file_name");
            Map<String, Object> signed = Json.of("AWSAccessKeyId", "replacement", "Content-Type", c.param("file_type"),
                    "Expires", String.valueOf(System.currentTimeMillis() / 1000 + 3600), "key", key,
                    "filename", c.param("file_name"), "policy", "replacement", "signature", "replacement");
            return Json.of("actionUrl", store.baseUrl + "upload", "signedRequest", store.baseUrl + "upload",
                    "signedData", signed, "url", store.baseUrl + "files/" + key);
        }
        if (c.is("POST", "/api/resource-files/*")) {
            Map<String, Object> info = c.json();
            String key = (String) info.get("s3key");
            if (!store.files.containsKey(key)) throw new BackendServer.Http(400, "Nothing uploaded under " + key);
            String url = store.baseUrl + "files/" + key;
            // The app names a file's type as its resource type: og.photo, og.video.
            Map<String, Object> file = Json.doc("owner", c.userId(), "type", "og." + c.arg(0), "name", info.get("name"),
                    "size", info.get("size"), "s3key", key, "url", url, "mobileUrl", url, "thumbnailUrl", url,
                    "downloadUrl", url, "streamUrl", "video".equals(c.arg(0)) ? url : null, "processed", true);
            return store.put("file", file);
        }
        if (c.is("POST", "/upload")) {
            Map<String, byte[]> parts = multipart(c);
            String key = new String(parts.get("key"), StandardCharsets.UTF_8);
            store.files.put(key, parts.get("file"));
            return null;
        }
        if (c.path.startsWith("/files/") && c.is("GET", c.path)) {
            byte[] bytes = store.files.get(c.path.substring("/files/".length()));
            if (bytes == null) throw new BackendServer.Http(404, "No file " + c.path);
            return bytes;
        }
        if (c.is("GET", "/system")) {
            return Json.of("ongoWeb", Json.of("underMaintenance", store.underMaintenance, "alert", store.maintenanceAlert));
        }
        return null;
    }

    /** The parts of a multipart/form-data body by field name; a file part is stored under "file". */
    private static Map<String, byte[]> multipart(Call c) {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new BackendServer.Http(400, "Not a multipart form");
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(mark))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            parts.put(head.contains("filename=") ? "file" : name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
