// Backend stand-in for the app's server (not available): one area's routes.
package dinggovern.server;

/**
 * One file of routes per area of the app (start/account, home, user center, shop, property,
 * community). Implementations need a public no-argument constructor and are listed in
 * RouteTable.AREAS.
 */
public interface Area {
    void register(RouteTable table);
}
