/*
 * Carries an int code and two Strings, areaIdLastOne and addressNameFull, in the same layout as
 * EventToFragmentSon but with no toString override, so it prints in the default Object form.
 */
package com.mimerel.dinggovern.event;

public class EventToRegisterSon {
    private int message;
    private String areaIdLastOne;
    private String addressNameFull;

    /**
     * Both String parameters share one type, so a swapped order still compiles.
     */
    public EventToRegisterSon(int message, String areaIdLastOne, String addressNameFull) {
        this.message = message;
        this.areaIdLastOne = areaIdLastOne;
        this.addressNameFull = addressNameFull;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getAreaIdLastOne() {
        return areaIdLastOne;
    }

    public void setAreaIdLastOne(String areaIdLastOne) {
        this.areaIdLastOne = areaIdLastOne;
    }

    public String getAddressNameFull() {
        return addressNameFull;
    }

    public void setAddressNameFull(String addressNameFull) {
        this.addressNameFull = addressNameFull;
    }
}
