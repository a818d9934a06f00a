/*
 * Maps a JSON object with base64Datas and filePath keys onto two string fields through plain
 * getters and setters; in the sample, base64Datas is empty while filePath holds a path.
 */
package com.mimerel.dinggovern.response;

public class InsuranceCallBackAlbum {
    //{"base64Datas":"","filePath":"C:\\microservice\\DGH5\\photo\\f935b7e4e6f7af1e4ec479f2858a0239.jpg"}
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
