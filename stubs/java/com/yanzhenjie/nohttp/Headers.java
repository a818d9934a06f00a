// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): request or response headers.
// Keys are case-insensitive: each is kept in one spelling, every '-'-separated part capitalised
// and the rest lower case ("userToken" is kept as "Usertoken", "content-type" as "Content-Type").
package com.yanzhenjie.nohttp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Headers {

    private final Map<String, List<String>> mHeaders = new LinkedHashMap<>();
    private int mResponseCode;

    public Headers() {
    }

    /**
     * Response headers as an HttpURLConnection reports them; the status line (null key) is skipped.
     */
    public Headers(int responseCode, Map<String, List<String>> fields) {
        this.mResponseCode = responseCode;
        if (fields != null) {
            for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) continue;
                for (String value : entry.getValue()) {
                    add(entry.getKey(), value);
                }
            }
        }
    }

    public static String formatKey(String key) {
        String[] parts = key.trim().split("-", -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) builder.append('-');
            String part = parts[i];
            if (part.length() > 0) {
                builder.append(part.substring(0, 1).toUpperCase(Locale.ENGLISH));
                builder.append(part.substring(1).toLowerCase(Locale.ENGLISH));
            }
        }
        return builder.toString();
    }

    public synchronized void add(String key, String value) {
        if (key == null) return;
        String formatted = formatKey(key);
        List<String> values = mHeaders.get(formatted);
        if (values == null) {
            values = new ArrayList<>();
            mHeaders.put(formatted, values);
        }
        values.add(value == null ? "" : value);
    }

    public synchronized void set(String key, String value) {
        if (key == null) return;
        List<String> values = new ArrayList<>();
        values.add(value == null ? "" : value);
        mHeaders.put(formatKey(key), values);
    }

    public synchronized void addAll(Headers headers) {
        for (Map.Entry<String, List<String>> entry : headers.entries()) {
            for (String value : entry.getValue()) {
                add(entry.getKey(), value);
            }
        }
    }

    public synchronized List<String> remove(String key) {
        return key == null ? null : mHeaders.remove(formatKey(key));
    }

    public synchronized boolean containsKey(String key) {
        return key != null && mHeaders.containsKey(formatKey(key));
    }

    public synchronized List<String> getValues(String key) {
        return key == null ? null : mHeaders.get(formatKey(key));
    }

    public synchronized String getFirstValue(String key) {
        List<String> values = getValues(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * A copy of the keys, so headers can be changed while going through it.
     */
    public synchronized Set<String> keySet() {
        return new LinkedHashSet<>(mHeaders.keySet());
    }

    public synchronized List<Map.Entry<String, List<String>>> entries() {
        return new ArrayList<>(mHeaders.entrySet());
    }

    /**
     * The HTTP status of the response these headers came with; 0 for request headers or when no
     * response arrived.
     */
    public int getResponseCode() {
        return mResponseCode;
    }

    public long getContentLength() {
        String value = getFirstValue("Content-Length");
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getContentType() {
        return getFirstValue("Content-Type");
    }
}
