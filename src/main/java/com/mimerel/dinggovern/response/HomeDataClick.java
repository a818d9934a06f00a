/*
 * Holds one clickable entry of the home page: a numeric code, a display name, an icon address and
 * the target page. Each field is read and written through a plain getter and setter with no
 * checks.
 */
package com.mimerel.dinggovern.response;

public class HomeDataClick {
    /**
     * An int, so it reads 0 until a value is set; a caller cannot tell an unset code from a code
     * of 0.
     */
    private int purviewCode;
    private String purviewName;
    /**
     * The icon URL.
     */
    private String purviewUrl;
    /**
     * The page the entry opens.
     */
    private String url;

    public int getPurviewCode() {
        return purviewCode;
    }

    public void setPurviewCode(int purviewCode) {
        this.purviewCode = purviewCode;
    }

    public String getPurviewName() {
        return purviewName;
    }

    public void setPurviewName(String purviewName) {
        this.purviewName = purviewName;
    }

    public String getPurviewUrl() {
        return purviewUrl;
    }

    public void setPurviewUrl(String purviewUrl) {
        this.purviewUrl = purviewUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
