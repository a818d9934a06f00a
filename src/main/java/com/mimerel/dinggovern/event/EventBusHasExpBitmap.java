/*
 * Pairs an int code with a map from String keys to String values, passed in whole at construction.
 */
package com.mimerel.dinggovern.event;

import java.util.HashMap;

public class EventBusHasExpBitmap {
    private int message;
    private HashMap<String, String> base64ImageMap;

    public EventBusHasExpBitmap(int message, HashMap<String, String> base64ImageMap) {
        this.message = message;
        this.base64ImageMap = base64ImageMap;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    /**
     * Returns the stored map object itself, not a copy, so edits made through it change this
     * event's content.
     */
    public HashMap<String, String> getBase64ImageMap() {
        return base64ImageMap;
    }

    public void setBase64ImageMap(HashMap<String, String> base64ImageMap) {
        this.base64ImageMap = base64ImageMap;
    }
}
