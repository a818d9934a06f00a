/*
 * Static face-recognition settings: a license ID and asset license file name, a group ID, and an
 * API key and secret key pair.
 */
package com.mimerel.dinggovern;

class ConfigFace {

    // 授权申请id, 先在百度云人脸识别控制台 https://console.bce.baidu.com/ai/ 开通授权服务, 然后在自定义license管理中配置相应的授权id, 在此处填写.
    public static String licenseID = "YOUR_LICENSE_ID";
    //asset文件夹下的授权文件名，需要和控制台上传的文件名一致.
    public static String licenseFileName = "idl-license.face-android";

    public static String groupID = "dgjcommunitysteward";

    public static String apiKey = "替换为你的apiKey(ak)";

    public static String secretKey = "替换为你的secretKey(sk)";
}
