// Backend stand-in for the app's server (not available): the in-memory data.
package dinggovern.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's records, seeded from stubs/server/data.json (another file through the system
 * property dinggovern.server.data) and changed only in memory. Tables are JSON arrays of objects
 * under the file's top-level keys; tokens and SMS codes live here as well.
 */
public class Store {

    public static final String DATA_PROPERTY = "dinggovern.server.data";

    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    /** device key (the part after getToken/) -> token */
    private final Map<String, String> deviceTokens = new HashMap<>();
    /** token -> customerId */
    private final Map<String, String> tokenUsers = new HashMap<>();
    /** kind + ":" + phone -> code not yet used */
    private final Map<String, String> codes = new HashMap<>();
    /** phone -> last code issued, of any kind */
    private final Map<String, String> lastCodes = new HashMap<>();
    /** file name -> bytes of an uploaded file */
    private final Map<String, byte[]> files = new HashMap<>();

    Store(JSONObject data) {
        this.data = data;
    }

    static Store load() {
        String configured = System.getProperty(DATA_PROPERTY);
        File file = new File(configured != null ? configured : "stubs/server/data.json");
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file.getAbsolutePath(), e);
        }
    }

    /**
     * A table; created empty when the data file has none.
     */
    public synchronized JSONArray table(String name) {
        JSONArray table = data.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            data.put(name, table);
        }
        return table;
    }

    /**
     * A single record that is not a table (e.g. "twinkle").
     */
    public synchronized JSONObject record(String name) {
        return data.getJSONObject(name);
    }

    /**
     * The first row whose key equals value (compared as text), or null.
     */
    public synchronized JSONObject find(String table, String key, Object value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        String wanted = value == null ? null : String.valueOf(value);
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            Object field = row.get(key);
            String text = field == null ? null : String.valueOf(field);
            if (wanted == null ? text == null : wanted.equals(text)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * One more than the largest numeric id in the column.
     */
    public synchronized long nextId(String table, String key) {
        long max = 0;
        for (int i = 0; i < table(table).size(); i++) {
            Long id = table(table).getJSONObject(i).getLong(key);
            if (id != null && id > max) {
                max = id;
            }
        }
        return max + 1;
    }

    public synchronized void insert(String table, JSONObject row) {
        table(table).add(row);
    }

    public synchronized boolean delete(String table, String key, Object value) {
        List<JSONObject> rows = where(table, key, value);
        return table(table).removeAll(rows) && !rows.isEmpty();
    }

    /**
     * The token of a device; the same device always gets the same one.
     */
    public synchronized String tokenFor(String deviceKey) {
        String token = deviceTokens.get(deviceKey);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            deviceTokens.put(deviceKey, token);
        }
        return token;
    }

    public synchronized boolean knowsToken(String token) {
        return token != null && deviceTokens.containsValue(token);
    }

    /**
     * From now on requests with this token act as the user.
     */
    public synchronized void bindUser(String token, String customerId) {
        tokenUsers.put(token, customerId);
    }

    public synchronized void unbind(String token) {
        tokenUsers.remove(token);
    }

    public synchronized JSONObject userByToken(String token) {
        String customerId = token == null ? null : tokenUsers.get(token);
        return customerId == null ? null : find("users", "customerId", customerId);
    }

    /**
     * Issues a new code of the given length for the phone; it replaces any earlier one of the same
     * kind.
     */
    public synchronized String issueCode(String kind, String phone, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(kind + ":" + phone, code.toString());
        lastCodes.put(phone, code.toString());
        return code.toString();
    }

    /**
     * True when the code is the one last issued of that kind; a matching code is used up.
     */
    public synchronized boolean useCode(String kind, String phone, String code) {
        String issued = codes.get(kind + ":" + phone);
        if (issued == null || !issued.equals(code)) {
            return false;
        }
        codes.remove(kind + ":" + phone);
        return true;
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /**
     * Keeps an uploaded file and returns the name it is served under at /files/.
     */
    public synchronized String saveFile(String originalName, byte[] bytes) {
        String name = UUID.randomUUID().toString().replace("-", "");
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0) {
            name += originalName.substring(dot).toLowerCase();
        }
        files.put(name, bytes);
        return name;
    }

    /**
     * An uploaded file, else one shipped in stubs/server/files; null when neither has it.
     */
    public synchronized byte[] file(String name) {
        if (files.containsKey(name)) {
            return files.get(name);
        }
        File shipped = new File("stubs/server/files", name);
        try {
            return shipped.isFile() && !name.contains("..") ? Files.readAllBytes(shipped.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
