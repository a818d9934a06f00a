// Backend stand-in for the app's server (not available): an error answer, sent as {code, message}.
package dinggovern.server;

/**
 * Thrown by a route to answer with an error code (20001-29999 are shown to the user; 20401 logs
 * the user out).
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
