package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.EnforceBean;
import com.mimerel.dinggovern.response.FarmBean;
import com.mimerel.dinggovern.response.ShareInfoBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import java.util.HashMap;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;
import org.json.JSONObject;

public class WebViewNormalActivity extends ErrorActivity implements Contract.DownloadPresenter , View.OnTouchListener {

    private String decorationHouseprojectid;
    private String decorationOrderId;
    private String decorationOrderNumber;
    private String extra_availableId_flag;
    private String extra_shopstoreid_flag;
    private BaseBottomDialog shareDialogBottomOutside;
    private int webViewFlag;
    private Handler handlerNomal;
    private String requestCurrentLoadPgeUrl;

    /**
     * 高层自定义网络请求处理
     */
    private HttpListener<JSONObject> httpListener;

    private void method_result(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {
        SingleObjectTools tools = SingleObjectTools.getSingleObject(response.get().toString());
        if (null != tools) {
            method_handlerData(what, response, request, requestParams, tools);
        } else {
            netWorkError();
        }
    }

    /**
     * 显示租售分享Panel
     *
     * @param _shareInfoBean
     */
    private void createShareDialogForRentAndSell(final ShareInfoBean _shareInfoBean) {
        closeShareDialgBottom(shareDialogBottomOutside);
        shareDialogBottomOutside = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        initShareViewForRentAndSellPanel(v, _shareInfoBean, 805);
                    }
                })
                .setLayoutRes(R.layout.sharedialogrentorsell)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("sharedialogshareforrentandsell")
                .show();
    }
	
	/**
     * 获取需要跳转的参数
     */
    private void getServerDatas() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (webViewFlag == 1 || webViewFlag == 1) {
                String noticeId = bundle.getString("extra_webview_noticeid");
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getNoticeInfoWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getNoticeInfoWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("noticeId", noticeId);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(608, request, parameter, httpListener, true, false);
            } else if (webViewFlag == 2) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageHelpWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getVillageHelpWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("request_param_key", "空参数~");
                startRequest(628, request, parameter, httpListener, true, false);
            } else if (webViewFlag == 6) {
                //装潢
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProjectDetailWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getProjectDetailWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());

                parameter.put("houseProjectId", decorationHouseprojectid);
                parameter.put("orderNo", decorationOrderNumber);
                parameter.put("hideBar", true);
                parameter.put("decorationOrderId", decorationOrderId);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(678, request, parameter, httpListener, true, false);
            } else if (webViewFlag == 7) {
                //便民服务
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getGovernmentServiceUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getGovernmentServiceUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(697, request, parameter, httpListener, true, true);
            } else if (webViewFlag == 8||webViewFlag == 14) {
                String url = bundle.getString("extra_jumpfrom_extraurl");
                if (!TextUtils.isEmpty(url)) {
                    if (!url.contains("userToken")) {
                        requestCurrentLoadPgeUrl = url + "?userToken=" + _sessionErrorActivity.getToken();
                        method_loadUrl(url + "?userToken=" + _sessionErrorActivity.getToken());
                    } else {
                        requestCurrentLoadPgeUrl = url;
                        method_loadUrl(url);
                    }
                }
            }else if(webViewFlag==9){
                FarmBean farmBean=bundle.getParcelable("republish_bean");
                if(null!=farmBean){
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFarmProductWebPage(), RequestMethod.POST);
                    requestCurrentLoadPgeUrl=Constants.getInstance().getFarmProductWebPage();
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("farmProductId", farmBean.getFarmProductId());
                    request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                    startRequest(628, request, parameter, httpListener, true, false);
                }
            }else if(webViewFlag== 10){
                //美好家园
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getDecorationHomeWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getDecorationHomeWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                parameter.put("showBar", false);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(671, request, parameter, httpListener, true, false);
            }else if(webViewFlag== 11){
                //商家店铺详情页面
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getShopInfoProductWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getShopInfoProductWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                if(TextUtils.isEmpty(this.extra_shopstoreid_flag)){
                    parameter.put("storeId", bundle.getString("extra_shopstoreid_flag"));
                }else {
                    parameter.put("storeId", this.extra_shopstoreid_flag);
                }
                parameter.put("userToken", MMKV.defaultMMKV().decodeString("p_token", ""));
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(699, request, parameter, httpListener, true, false);
            }else if(webViewFlag== 2614){
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageFarmProductWebPage(), RequestMethod.GET);
                requestCurrentLoadPgeUrl = Constants.getInstance().getVillageFarmProductWebPage();
                startRequest(2615, request, null, httpListener, true, false);
            }else if(webViewFlag == 2617){
                //村集市
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPageVillage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getProductWebPageVillage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(6270, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2616){
                //农产品
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAgriculturalProductsWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAgriculturalProductsWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2616, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2618){
                //发布农产品
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAgriculturalProductSaleWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAgriculturalProductSaleWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2618, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2619){
                //代办服务
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCustomerHomeInfoWebPage(), RequestMethod.GET);
                requestCurrentLoadPgeUrl = Constants.getInstance().getShopInfoProductWebPage();
                startRequest(2619, request, null, httpListener, true, false);
            }else if(webViewFlag == 2620){
                //分享代办办服务
                if (TextUtils.isEmpty(this.extra_availableId_flag)) {
                    this.extra_availableId_flag = bundle.getString("extra_vipcustomerid_flag");
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardShareWebPage(), RequestMethod.POST);
                this.requestCurrentLoadPgeUrl = Constants.getInstance().getVipCardShareWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("availableId", this.extra_availableId_flag);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2620, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2621) {
                //派发代办卡服务
                if (TextUtils.isEmpty(this.extra_availableId_flag)) {
                    this.extra_availableId_flag = bundle.getString("extra_vipcustomerid_flag");
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardGiveWebPage(), RequestMethod.POST);
                this.requestCurrentLoadPgeUrl = Constants.getInstance().getVipCardGiveWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("availableId", this.extra_availableId_flag);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2621, request, parameter, httpListener, true, false);
            }else if(webViewFlag== 2622){
                //反馈诉求
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFeedbackListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getFeedbackListUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2622, request, parameter, httpListener, true, true);
            }else if(webViewFlag== 2623){
                //预售
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getPreSaleListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getPreSaleListUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2623, request, parameter, httpListener, true, true);
            }else if(webViewFlag== 2624){
                //村户
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getPropertyListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getPropertyListUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2624, request, parameter, httpListener, true, true);
            }else if(webViewFlag== 12){
                //地址列表
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAddressUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAddressUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("source", "order");
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(12, request, parameter, httpListener, true, true);
            }else if(webViewFlag== 2626){
                //开通物业
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().openPropertyDirect(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().openPropertyDirect();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2626, request, parameter, httpListener, true, true);
            }else if(webViewFlag == 2627){
                //跳转相应的页面URL
                String linkurl = bundle.getString("extra_linkurl");
                if(!TextUtils.isEmpty(linkurl)){
                    if (!linkurl.contains("userToken")) {
                        requestCurrentLoadPgeUrl = linkurl + "?userToken=" + _sessionErrorActivity.getToken();
                        method_loadUrl(linkurl + "?userToken=" + _sessionErrorActivity.getToken());
                    }else{
                        requestCurrentLoadPgeUrl = linkurl;
                        method_loadUrl(linkurl);
                    }
                }else{
                    CommUtils.displayToastShort(mActivityInstance, "url地址为空~");
                }
            }else if(webViewFlag == 13){
                //执法线索
                EnforceBean enforceBean=bundle.getParcelable("extra_enforce_bean");
                if(null!=enforceBean){
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getReportDetailWebPage(), RequestMethod.POST);
                    requestCurrentLoadPgeUrl = Constants.getInstance().getReportDetailWebPage();
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("reportId", enforceBean.getReportId());
                    request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                    startRequest(765, request, parameter, httpListener, true, false);
                }
            }else if(webViewFlag == 774){
                //扫码
                String url=Constants.getInstance().toCouponCode();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                requestCurrentLoadPgeUrl = url;
                Map<String, Object> parameter = new HashMap<>();
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(775, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2630){
                //超值套餐列表
                String url=Constants.getInstance().getComboProductUrl();
                requestCurrentLoadPgeUrl = Constants.getInstance().getComboProductUrl();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(798, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 800){
                //预约列表
                String url=Constants.getInstance().getHousingUrl();
                requestCurrentLoadPgeUrl = Constants.getInstance().getHousingUrl();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(801, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 807){
                //我的收藏列表
                String url=Constants.getInstance().getMyCollectionUrl();
                requestCurrentLoadPgeUrl = Constants.getInstance().getMyCollectionUrl();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(808, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2631){
                //订单列表
                String url=Constants.getInstance().getComboOrderUrl();
                requestCurrentLoadPgeUrl = Constants.getInstance().getComboOrderUrl();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                Map<String, Object> parameter = new HashMap<>();
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(799, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 776){
                String jumpFromUrl=bundle.getString("extra_linkurl");
                if(!TextUtils.isEmpty(jumpFromUrl)){
                    if (!jumpFromUrl.contains("guorenpcic")) {
                        requestCurrentLoadPgeUrl = jumpFromUrl;
                        method_loadUrl(jumpFromUrl);
                    }else{
                        requestCurrentLoadPgeUrl = jumpFromUrl;
                        method_loadUrl(jumpFromUrl);
                    }
                }
            }else if(webViewFlag == 777){
                if(null!=handlerNomal){
                    requestCurrentLoadPgeUrl = "http://debugtbs.qq.com";
                    sendMsg(handlerNomal, 202, "http://debugtbs.qq.com");
                }
            }else if(webViewFlag == 743){
                requestCurrentLoadPgeUrl = Constants.getInstance().secrecytUrl() + "?name=" + AppUtils.getAppName();
                sendMsg(handlerNomal, 2123, Constants.getInstance().secrecytUrl() + "?name=" + AppUtils.getAppName());
            }else if(webViewFlag== 742){
                requestCurrentLoadPgeUrl = Constants.getInstance().agreementPage() + "?name=" + AppUtils.getAppName();
                sendMsg(handlerNomal, 2124, Constants.getInstance().agreementPage() + "?name=" + AppUtils.getAppName());
            }else if(webViewFlag == 889){
                if(null!=handlerNomal){
                    requestCurrentLoadPgeUrl=bundle.getString("extra_jumpfrom_extraurl");
                    sendMsg(handlerNomal, 202, requestCurrentLoadPgeUrl);
                }
            }
        }
    }
}
