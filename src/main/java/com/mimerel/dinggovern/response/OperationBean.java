package com.mimerel.dinggovern.response;

/**
 * One choice of a list dialog: an id and the label shown.
 */
public class OperationBean {
    private int nameId;
    private String name;

    public OperationBean() {
    }

    public OperationBean(int nameId, String name) {
        this.nameId = nameId;
        this.name = name;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
