package com.mimerel.dinggovern.listener;

public interface FillDataChangeAfterModityListener {
    /**
     * Receives three ids as strings; the interface does not say whether they may be null or empty.
     */
    void changeEditTextModity(String houseId, String ownerId, String livId);
}
