/*
 * Pairs an int message code with four strings about one person. Only the default constructor
 * exists, so until the setters run, every string getter returns null and getMessage returns 0.
 * Nothing ties the fields together, so a sender may fill some and leave others unset.
 */
package com.mimerel.dinggovern.event;

/**
 * The resident picked in a list, sent back on RxBus; every value is filled through the setters.
 */
public class RxCheckButton {
    /**
     * Stays 0 when setMessage is never called, since nothing else assigns it.
     */
    private int message;
    private String personId;
    private String personName;
    private String personPhone;
    private String personHouseNumber;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public String getPersonHouseNumber() {
        return personHouseNumber;
    }

    public void setPersonHouseNumber(String personHouseNumber) {
        this.personHouseNumber = personHouseNumber;
    }
}
