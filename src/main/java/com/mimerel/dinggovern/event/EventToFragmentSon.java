/*
 * Carries an int code and two Strings, areaIdLastOne and addressNameFull, all set by the
 * constructor.
 */
package com.mimerel.dinggovern.event;

public class EventToFragmentSon {
    private int message;
    private String areaIdLastOne;
    private String addressNameFull;

    /**
     * Both String parameters share a type, so passing the id and the full name in swapped order
     * still compiles.
     */
    public EventToFragmentSon(int message, String areaIdLastOne, String addressNameFull) {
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

    @Override
    public String toString() {
        // For message 1, areaIdLastOne "12" and addressNameFull "X" this returns
        // EventToFragmentSon{message=1, areaIdLastOne='12', addressNameFull='X'}; a null String
        // prints as 'null'.
        return "EventToFragmentSon{" +
                "message=" + message +
                ", areaIdLastOne='" + areaIdLastOne + '\'' +
                ", addressNameFull='" + addressNameFull + '\'' +
                '}';
    }
}
