// Backend stand-in for the app's server (not available): a web page the app opens in a WebView.
package dinggovern.server;

/**
 * Renders an HTML page for the request.
 */
public interface Page {
    String render(Call call);
}
