// Backend stand-in for the app's server (not available): one interface of the app's API.
package dinggovern.server;

/**
 * Computes the data part of a {code, message, data} reply from the request and the store.
 */
public interface Api {
    Object handle(Call call) throws ApiException;
}
