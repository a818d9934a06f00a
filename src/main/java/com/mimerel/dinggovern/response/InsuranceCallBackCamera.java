/*
 * Maps a JSON object with base64Datas and filePath keys onto two string fields through plain
 * getters and setters; the sample shows an empty base64Datas beside a filled filePath.
 */
package com.mimerel.dinggovern.response;

public class InsuranceCallBackCamera {
    //{"base64Datas":"","filePath":"C:\\microservice\\DGH5\\photo\\79197b6295ed2e4798d3f826a76f28ad.jpeg"}
    private String base64Datas;
    private String filePath;

    public String getBase64Datas() {
        return base64Datas;
    }

    public void setBase64Datas(String base64Datas) {
        this.base64Datas = base64Datas;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
