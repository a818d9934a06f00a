// Backend stand-in for the app's server (not available): the one table of routes.
package dinggovern.server;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every route the stand-in serves. Routes are named by the app's Constants getter, and the path is
 * read from that getter, so the server serves exactly the paths the app calls. Each area adds its
 * routes from its own file, listed in {@link #AREAS}; an area whose class is not written yet is
 * skipped.
 */
public class RouteTable {

    /**
     * The area files, one per part of the app.
     */
    static final List<String> AREAS = Arrays.asList(
            "dinggovern.server.routes.StartAccountRoutes",
            "dinggovern.server.routes.HomeRoutes",
            "dinggovern.server.routes.UserCenterRoutes",
            "dinggovern.server.routes.WebPageRoutes",
            "dinggovern.server.routes.ShopRoutes",
            "dinggovern.server.routes.PropertyRoutes",
            "dinggovern.server.routes.CommunityRoutes");

    private static final String CONSTANTS_CLASS = "com.mimerel.dinggovern.constant.Constants";

    /**
     * One served path.
     */
    public static class Route {
        final String method;
        final String path;
        final Api api;
        final Page page;

        Route(String method, String path, Api api, Page page) {
            this.method = method;
            this.path = path;
            this.api = api;
            this.page = page;
        }
    }

    /**
     * A route found for a request, with the path segments after the route's path.
     */
    public static class Match {
        final Route route;
        final List<String> params;

        Match(Route route, List<String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();

    static RouteTable build() {
        RouteTable table = new RouteTable();
        for (String name : AREAS) {
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Area) c.getDeclaredConstructor().newInstance()).register(table);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load area " + name, e);
            }
        }
        return table;
    }

    /**
     * POST with a JSON (or multipart) body, at the path of the Constants getter of that name.
     */
    public void post(String getter, Api api) {
        add(new Route("POST", pathOf(getter), api, null));
    }

    /**
     * GET at the path of the Constants getter; segments after it ("/" + id) become the params.
     */
    public void get(String getter, Api api) {
        add(new Route("GET", pathOf(getter), api, null));
    }

    /**
     * An HTML page at the path of the Constants getter.
     */
    public void page(String getter, Page page) {
        add(new Route("GET", pathOf(getter), null, page));
    }

    /**
     * A route at a path that no Constants getter names (e.g. the token path, or a page whose URL
     * a route hands out). The path starts with "/".
     */
    public void raw(String method, String path, Api api) {
        add(new Route(method, normalize(path), api, null));
    }

    public void rawPage(String path, Page page) {
        add(new Route("GET", normalize(path), null, page));
    }

    private void add(Route route) {
        if (routes.containsKey(route.path)) {
            throw new IllegalStateException("route registered twice: " + route.path);
        }
        routes.put(route.path, route);
    }

    /**
     * The route whose path is the request path, or else the longest one the request path
     * continues with "/" + params.
     */
    Match find(String requestPath) {
        String path = normalize(requestPath);
        Route exact = routes.get(path);
        if (exact != null) {
            return new Match(exact, Collections.<String>emptyList());
        }
        Route best = null;
        for (Route route : routes.values()) {
            if (path.startsWith(route.path + "/") && (best == null || route.path.length() > best.path.length())) {
                best = route;
            }
        }
        if (best == null) {
            return null;
        }
        List<String> params = new ArrayList<>();
        for (String segment : path.substring(best.path.length() + 1).split("/")) {
            params.add(Call.decode(segment));
        }
        return new Match(best, params);
    }

    /**
     * The path part of what the app's Constants getter returns.
     */
    public static String pathOf(String getter) {
        String url;
        try {
            Class<?> c = Class.forName(CONSTANTS_CLASS);
            Object constants = c.getMethod("getInstance").invoke(null);
            Method m = c.getMethod(getter);
            url = (String) m.invoke(constants);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no URL getter Constants." + getter + "()", e);
        }
        int scheme = url.indexOf("://");
        if (scheme >= 0) {
            int slash = url.indexOf('/', scheme + 3);
            url = slash >= 0 ? url.substring(slash) : "/";
        }
        return normalize(url);
    }

    /**
     * Leading "/", no doubled or trailing "/" (the app joins a prefix ending in "/" with paths
     * that start with one).
     */
    static String normalize(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
