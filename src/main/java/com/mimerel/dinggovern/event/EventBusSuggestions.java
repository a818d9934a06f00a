/*
 * Event carrying an int message and a suggestion id string, both taken by the constructor and
 * replaceable through setters; the id is stored unchecked, so it may be null or empty.
 */
package com.mimerel.dinggovern.event;

/**
 * Sent when a suggestion was read; suggestionId names it.
 */
public class EventBusSuggestions {
    private int message;
    private String suggestionId;

    public EventBusSuggestions(int message, String suggestionId) {
        this.message = message;
        this.suggestionId = suggestionId;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getSuggestionId() {
        return suggestionId;
    }

    public void setSuggestionId(String suggestionId) {
        this.suggestionId = suggestionId;
    }
}
