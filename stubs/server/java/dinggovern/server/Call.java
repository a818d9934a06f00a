// Backend stand-in for the app's server (not available): one request, as the routes read it.
package dinggovern.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: method, path params (segments after the route's path), query, headers, and the body
 * (JSON object, url-encoded form or multipart form with files).
 */
public class Call {

    /**
     * A file from a multipart upload.
     */
    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final List<String> params;
    public final Map<String, String> query;
    public final JSONObject body;
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    /** Every file of a multipart field, in order (a field may repeat, e.g. fileList). */
    public final Map<String, List<Upload>> fileLists = new HashMap<>();
    public final Store store;
    private final Map<String, String> headers;
    private final String baseUrl;

    Call(String method, String path, List<String> params, String rawQuery, Map<String, String> headers,
         String contentType, byte[] rawBody, Store store, String baseUrl) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = parseForm(rawQuery);
        this.headers = headers;
        this.store = store;
        this.baseUrl = baseUrl;
        String type = contentType == null ? "" : contentType.toLowerCase();
        JSONObject json = null;
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(contentType, rawBody);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseForm(new String(rawBody, StandardCharsets.UTF_8)));
        } else {
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                json = JSON.parseObject(text);
            }
        }
        this.body = json == null ? new JSONObject() : json;
    }

    /**
     * The server's own address, ending in "/".
     */
    public String baseUrl() {
        return baseUrl;
    }

    /**
     * An absolute URL on this server for a path such as "/community/v1/page/x".
     */
    public String url(String path) {
        return baseUrl + RouteTable.normalize(path).substring(1);
    }

    /**
     * Keeps an uploaded file on this server and returns its absolute URL.
     */
    public String save(Upload upload) {
        return url("/files/" + store.saveFile(upload.fileName, upload.bytes));
    }

    /**
     * Every file of a multipart field, in order (a field may repeat); none when it did not come.
     */
    public List<Upload> uploads(String name) {
        return fileLists.getOrDefault(name, java.util.Collections.<Upload>emptyList());
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String token() {
        return header("userToken");
    }

    public String deviceCode() {
        return header("deviceCode");
    }

    /**
     * A field from the JSON body, else the form, else the query; null when absent.
     */
    public String str(String name) {
        if (body.containsKey(name)) {
            Object value = body.get(name);
            return value == null ? null : String.valueOf(value);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        return query.get(name);
    }

    /**
     * A non-empty field, or error 20105 naming what is missing.
     */
    public String require(String name, String label) throws ApiException {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiException(20105, "请填写" + label);
        }
        return value.trim();
    }

    public int integer(String name, int otherwise) throws ApiException {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            return otherwise;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(20105, name + "格式不正确");
        }
    }

    /**
     * The i-th path parameter (the part after the route's path), or error 20105.
     */
    public String param(int i) throws ApiException {
        if (i >= params.size() || params.get(i).isEmpty()) {
            throw new ApiException(20105, "缺少路径参数");
        }
        return params.get(i);
    }

    /**
     * The logged-in user the userToken header belongs to, or 20401 (the app logs out).
     */
    public JSONObject user() throws ApiException {
        JSONObject user = store.userByToken(token());
        if (user == null) {
            throw new ApiException(20401, "登录已失效，请重新登录");
        }
        return user;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(decode(pair), "");
            } else {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private void parseMultipart(String contentType, byte[] raw) {
        int b = contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps every byte to one char, so file bytes survive the split unchanged.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String partHeaders = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(partHeaders, "name");
            if (name == null) {
                continue;
            }
            String fileName = headerValue(partHeaders, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                String type = null;
                for (String line : partHeaders.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                files.put(name, new Upload(new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), type, bytes));
                fileLists.computeIfAbsent(name, k -> new java.util.ArrayList<>()).add(files.get(name));
            } else {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String partHeaders, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(partHeaders);
        return m.find() ? m.group(1) : null;
    }
}
