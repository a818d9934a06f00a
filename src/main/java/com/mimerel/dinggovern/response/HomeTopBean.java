/*
 * Describes one home-screen entry by a sequence number, a display name, an image resource id, a
 * target url and a permission string, with value equality over four of those five fields.
 */
package com.mimerel.dinggovern.response;

import java.util.Objects;

public class HomeTopBean {
    private int serialNumber;//序号
    private String name;
    private int imageViewResourceId;//主页是一个ListView item中的图片
    private String url;//跳转
    private String purviewUrl;//权限ID
    /**
     * The argument order puts purviewUrl before url, the reverse of the field order, so two
     * swapped strings at a call site still compile.
     */
    public  HomeTopBean(int serialNumber,String name,int imageViewResourceId,String purviewUrl,String url){
        this.serialNumber=serialNumber;
        this.name=name;
        this.imageViewResourceId=imageViewResourceId;
        this.purviewUrl=purviewUrl;
        this.url=url;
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

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getImageViewResourceId() {
        return imageViewResourceId;
    }

    public void setImageViewResourceId(int imageViewResourceId) {
        this.imageViewResourceId = imageViewResourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTopBean)) {
            return false;
        }
        HomeTopBean that = (HomeTopBean) o;
        // purviewUrl is left out, so two entries that differ only in permission string compare
        // equal: (1,"A",5,"p1","u") equals (1,"A",5,"p2","u").
        return this.serialNumber == that.serialNumber&&imageViewResourceId==that.imageViewResourceId&&Objects.equals(name, that.name)&&Objects.equals(url,that.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects share a hash;
        // changing any of them through a setter while the object is a hash set member or map key
        // strands it.
        return Objects.hash(serialNumber,imageViewResourceId,name,url);
    }

    @Override
    public String toString() {
        return "HomeTopBean{" +
                "serialNumber=" + serialNumber +
                ", imageViewResourceId=" + imageViewResourceId +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", purviewUrl='" + purviewUrl + '\'' +
                '}';
    }
}
