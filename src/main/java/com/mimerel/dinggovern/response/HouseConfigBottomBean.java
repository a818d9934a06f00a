package com.mimerel.dinggovern.response;

/**
 * One accessory a rented house can list.
 */
public class HouseConfigBottomBean {
    private String id;
    private String name;
    /**
     * Selection state of the list only; the server does not send it.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
