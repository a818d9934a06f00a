/*
 * Actions a web page can ask the app to perform, each receiving the page's raw string payload.
 * JsBridgeListener dispatches calls to this interface.
 */
package com.mimerel.dinggovern.listener;

public interface JsBridgeInterface {
    //将图片保存到手机相册
    void imgSaveToPhoneAlbum(String data);
    //js调起相机接口
    void intentStartCamera(String data);
    //js调起浏览相册接口
    void intentBrowserPhotoAlbum(String data);
    //js分享到第三方平台
    void shareToThridPlatfrom(String data);
}
