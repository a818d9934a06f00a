// Backend stand-in for the app's server (not available): a small HTTP server on this machine that
// serves the paths the app's Constants names and computes every answer from its in-memory data.
package dinggovern.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replies are JSON {code, message, data}: 20000 for success, 20001-29999 with a message for
 * errors. Pages are HTML. Start it with {@link #start(int)} (tests, in-process) or {@link #main}.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 19181;
    public static final int SUCCESS = 20000;

    private static HttpServer server;
    private static Store store;
    private static RouteTable table;
    private static String baseUrl;

    /**
     * Starts on 127.0.0.1:port with fresh data from the data file. A running server is stopped
     * first.
     */
    public static synchronized void start(int port) throws IOException {
        stop();
        store = Store.load();
        table = RouteTable.build();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", StandInServer::serve);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The server's own address, ending in "/" (getSystemConfig hands it out as public_url_prefix
     * without that "/").
     */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /**
     * The last SMS code issued for the phone (login or sign-in), or null. For tests.
     */
    public static synchronized String lastSmsCode(String phone) {
        return store == null ? null : store.lastCode(phone);
    }

    public static synchronized Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stand-in server at " + baseUrl());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            RouteTable.Match match = table.find(path);
            if (match == null) {
                reply(exchange, 404, envelope(20404, "没有这个接口: " + path, null));
                return;
            }
            if (!match.route.method.equals(exchange.getRequestMethod())) {
                reply(exchange, 405, envelope(20405, "请求方式应为 " + match.route.method, null));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            Call call = new Call(exchange.getRequestMethod(), RouteTable.normalize(path), match.params,
                    exchange.getRequestURI().getRawQuery(), headers,
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()),
                    store, baseUrl);
            if (match.route.page != null) {
                byte[] html = match.route.page.render(call).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, html.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(html);
                }
                return;
            }
            String body;
            try {
                Object data = match.route.api.handle(call);
                // screens show an empty list's message as its text
                boolean none = data instanceof java.util.Collection && ((java.util.Collection<?>) data).isEmpty();
                body = envelope(SUCCESS, none ? "暂无数据" : "操作成功", data);
            } catch (ApiException e) {
                body = envelope(e.getCode(), e.getMessage(), null);
            }
            reply(exchange, 200, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, envelope(29999, "服务器错误: " + e, null));
        } finally {
            exchange.close();
        }
    }

    /**
     * An uploaded or shipped file (pictures the data names, downloads), with a type from its name.
     */
    private static void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = store.file(name);
        if (bytes == null) {
            reply(exchange, 404, envelope(20404, "没有这个文件: " + name, null));
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(int code, String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
