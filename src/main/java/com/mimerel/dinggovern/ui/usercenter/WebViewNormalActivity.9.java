package com.mimerel.dinggovern.ui.usercenter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.event.EventBusPickUpAddress;
import com.mimerel.dinggovern.event.EventFromNoticeDetail;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.AccountPaySubmitBean;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.InsuranceShareToThridPlatfromBean;
import com.mimerel.dinggovern.response.WebViewJsonObject;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayTransActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderDetailActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderTransActivity;
import com.mimerel.dinggovern.ui.person.OrderHistoryActivity;
import com.mimerel.dinggovern.ui.person.PersonDetailFeeActivity;
import com.mimerel.dinggovern.ui.suggestion.SuggestionsListActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Activity that hosts a web page and exposes the native actions listed in getHtmlObject to the
 * page's script.
 */
public class WebViewNormalActivity extends ErrorActivity
        implements
        Contract.DownloadPresenter,
        View.OnTouchListener {

    /**
     * Receives share data parsed in methodSharePage. When null, sharing shows an error toast.
     */
    private InsuranceCallBackSub insuranceCallBackSub;

    /**
     * Read by buttonBuyNow to choose the jump-from value passed to checkout.
     */
    private int jumpFromFlag;

    /**
     * Read by sendMessageForRedDot; only 2622 adds the toolbar entry.
     */
    private int webViewFlag;

    /**商品编码**/
    private int productIdPass;

    /**商品的数量**/
    private int productCountPass;

    /**对外提供的支付的交易流水号**/
    private String payToken_upLoad;


    /**
     * 显示dialog
     */
    private MaterialDialog materialDialogSubmit;
    /**
     * Holds the current stock alert and is replaced on each out-of-stock tap.
     */
    private AlertView mAlertView;

    /**
     * Used only when a payment permission has been permanently denied.
     */
    private PermissionSetting mSetting;

    /**
     * Receives the camera or album choice from the image picker. When null, the choice is dropped.
     */
    private PicInComplaintChooseCallback picInComplaintChooseCallback;

    private HttpListener<JSONObject> httpListener;

    /**
     * Loading dialog for the share lookup, replaced on every request.
     */
    private MaterialDialog materialDialogGainBusinessId;

    private ErrorActivity.ToolbarHelper toolbarHandler;


    public Object getHtmlObject() {
        return new Object() {

            /**
             * Html哪里需要加入这个注解，要放到注入对象的内部
             */
            @JavascriptInterface
            public void methodCallPhone(final String phoneNumber) {
                // JavascriptInterface methods are called on a WebView background thread, not the
                // main thread, so each bridge method moves its work onto the UI thread before
                // touching views, dialogs or activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or null number shows a toast instead of the dialer prompt.
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            showAlertViewPhoneNumber(phoneNumber);
                        } else {
                            CommUtils.displayToastShort(WebViewNormalActivity.this, "\u7535\u8bdd\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                        }
                    }
                });
            }

            /**
             * 点击html商品text中的加入购物车按钮
             *
             * @param productId
             * @param productCount
             */
            @JavascriptInterface
            public void buttonAddToShopCart(final int productId, final int productCount, final int _productStore) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The id and count are saved to fields before method_updateWebView runs,
                        // so later steps can read the last product added. With stock of zero or
                        // less, nothing is saved.
                        if (_productStore > 0) {
                            productIdPass = productId;
                            productCountPass = productCount;

                            method_updateWebView(productId, productCount);

                        } else {
                            // checkClose runs before mAlertView is replaced by the new alert.
                            checkClose();
                            mAlertView = new AlertView("", "\u5e93\u5b58\u4e0d\u8db3", null, new String[]{"\u5173    \u95ed"}, null, WebViewNormalActivity.this, AlertView.Style.Alert, null);

                            mAlertView.setCancelable(true).show();
                        }
                    }
                });
            }


            /**
             * 点击html商品text中的立即购买按钮
             *
             * @param productId
             * @param productCount
             */
            @JavascriptInterface
            public void buttonBuyNow(final int productId, final int productCount, final int productStore) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a stock count above zero opens checkout. Zero or a negative count
                        // shows the stock alert instead. Unlike add-to-cart, this path does not
                        // store the id and count in the fields.
                        if (productStore > 0) {
                            Bundle _bundle = new Bundle();
                            _bundle.putInt("extra_productid", productId);
                            _bundle.putInt("extra_productcount", productCount);

                            // 2630 is passed through unchanged; every other jumpFromFlag value is
                            // sent as 275.
                            if (jumpFromFlag == 2630) {
                                _bundle.putInt("extra_jumpfrom_where", 2630);
                            } else {
                                _bundle.putInt("extra_jumpfrom_where", 275);
                            }


                            ActivityUtils.startActivity(_bundle, AccountPayTransActivity.class);
                        }
                     else {
                        checkClose();
                        mAlertView = new AlertView("", "\u5e93\u5b58\u4e0d\u8db3", null, new String[]{"\u5173    \u95ed"}, null, WebViewNormalActivity.this, AlertView.Style.Alert, null);

                        mAlertView.setCancelable(true).show();

                    }

                    }
                });
            }

            /**
             * 登录过期
             */
            @JavascriptInterface
            public void methodLoginOut(final int errorCode, final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only error code 20401 is handled; any other code is ignored. An empty
                        // message is replaced by a fixed fallback text.
                        if (errorCode == 20401) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                CommUtils.onError(true, WebViewNormalActivity.this, errorCode, errorMsg);
                            } else {
                                CommUtils.onError(true, WebViewNormalActivity.this, errorCode, "\u60a8\u7684\u8d26\u53f7\u5df2\u5728\u5176\u5b83\u8bbe\u5907\u767b\u5f55");
                            }
                        }
                    }
                });
            }


            /**
             * 提交订单
             */
            @JavascriptInterface
            public void methodSubmitOleOrder() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle _bundle = new Bundle();
                        _bundle.putInt("extra_order_state", 219);
                        _bundle.putInt("extra_jumpfrom_where", 404);

                        ActivityUtils.startActivity(_bundle, OrderTransActivity.class);
                    }
                });
            }

            /**
             * 会员登录
             */
            @JavascriptInterface
            public void methodOpenMember() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Bundle _bundle = new Bundle();
                        _bundle.putInt("extra_jumpfrom_where", 286);
                        CommUtils.methodToPersonMain(_bundle, WebViewNormalActivity.this);
                    }
                });
            }

            /**
             * 查看短信内卡详情
             */
            @JavascriptInterface
            public void cardDetailClick(final String vipCardId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The card id is forwarded as given, with no empty check.
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_vipcardid", vipCardId);
                        bundle.putBoolean("extra_showorhide_buyornot", true);

                        ActivityUtils.startActivity(bundle, PersonDetailFeeActivity.class);
                    }
                });
            }

            /**
             * 查看物流详情
             */
            @JavascriptInterface
            public void orderDetailClick(final String orderNo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or null order number is ignored without any message.
                        if (!TextUtils.isEmpty(orderNo)) {
                            Bundle _bundle = new Bundle();
                            _bundle.putString("extra_order_number", orderNo);

                            ActivityUtils.startActivity(_bundle, OrderDetailActivity.class);
                        }
                    }
                });
            }

            /**
             * 查看订单历史
             */
            @JavascriptInterface
            public void orderHistoryClick() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Repeated fast taps are ignored so the history page is not opened twice.
                        if (!DoubleClickListener.isFastDoubleClick()) { // 防止用户点很快

                            ActivityUtils.startActivity(OrderHistoryActivity.class);
                        }
                    }
                });
            }

            /**
             * 懂健康会员页购买
             */
            @JavascriptInterface
            public void methodBuyCard() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        methodToPersonMallActivity();
                    }
                });
            }

            /**
             * 返回首页
             */
            @JavascriptInterface
            public void methodToHome() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Finishing is skipped when the activity is no longer alive.
                        if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                            ActivityUtils.finishActivity(WebViewNormalActivity.this);
                        }
                    }
                });
            }

            /**
             * 从购物车页面进行结算
             *
             * @param productListJson
             */
            @JavascriptInterface
            public void methodSettleAccounts(final String productListJson) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Repeated fast taps are dropped. Both an empty string and JSON that
                        // yields an empty list, for example "[]", end in the same error toast.
                        if (!DoubleClickListener.isFastDoubleClick()) { // 防止用户点很快
                            if (!TextUtils.isEmpty(productListJson)) {
                                ArrayList<GoodsBean> _allDataList = JSON.parseObject(productListJson, new TypeReference<ArrayList<GoodsBean>>() {
                                });
                                if (!_allDataList.isEmpty()) {
                                    Bundle _bundle = new Bundle();
                                    _bundle.putParcelableArrayList("extra_productlist", _allDataList);
                                    _bundle.putInt("extra_jumpfrom_where", 305);

                                    ActivityUtils.startActivity(_bundle, AccountPayTransActivity.class);

                                } else {
                                    CommUtils.displayToastShort(WebViewNormalActivity.this, "\u7ed3\u7b97\u6570\u636e\u51fa\u9519~");
                                }
                            } else {
                                CommUtils.displayToastShort(WebViewNormalActivity.this, "\u7ed3\u7b97\u6570\u636e\u51fa\u9519~");
                            }
                        }
                    }
                });
            }

            /**
             * 点击懂健康二维码或者数字编号进行分享
             *
             * @param jsonObject
             */
            @JavascriptInterface
            public void methodSharePage(final String jsonObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!TextUtils.isEmpty(jsonObject)) {
                            // The page may send the literal text "undefined". It is treated like
                            // empty input instead of being parsed as JSON.
                            if (TextUtils.equals(jsonObject, "undefined")) {
                                CommUtils.displayToastShortCenter("\u5206\u4eab\u5185\u5bb9\u662f\u7a7a\u503c~");
                                return;
                            }
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(jsonObject);
                            InsuranceShareToThridPlatfromBean bean = JSON.toJavaObject(object, InsuranceShareToThridPlatfromBean.class);

                            // A missing callback is checked before the bean, so a page with no
                            // share handler gets its own message asking the user to close the page
                            // and retry.
                            if (insuranceCallBackSub != null)                                                                {
                                if (bean != null) {
                                    insuranceCallBackSub.shareToThridPlatfromForOurCallBack(bean);
                                } else {
                                    // 分享内容出错
                                    CommUtils.displayToastShortCenter("\u5206\u4eab\u5185\u5bb9\u662f\u7a7a\u503c~");
                                }
                            } else {
                                // 保险的回调接口中没有实现方法
                                CommUtils.displayToastShortCenter("\u5206\u4eab\u5185\u5bb9\u662f\u7a7a\u503c\uff0c\u5173\u95ed\u9875\u9762\u91cd\u8bd5~");
                            }

                        } else {
                            // 1）数据为空
                            CommUtils.displayToastShortCenter("\u5206\u4eab\u5185\u5bb9\u662f\u7a7a\u503c~");
                        }


                    }
                });
            }

            /**
             * 地址管理和购物车中点击刚填写或者选择好的地址后出发的事件：目标传回到订单提交页面
             */
            @JavascriptInterface
            public void methodDeliveryAddress(final String jsonAddress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle _transBundle = new Bundle();
                        _transBundle.putString("consigneeAddressId", jsonAddress);


                        // The address event is posted before this page finishes, so a subscriber
                        // receives the data while this activity is still alive. Receivers tell it
                        // apart by action flag 3039.
                        EventBusPickUpAddress _addressEventBus = new EventBusPickUpAddress();
                        _addressEventBus.setActionFlag(3039);
                        _addressEventBus.setBundle(_transBundle);
                        EventBus.getDefault().post(_addressEventBus);


                        // The keyboard is hidden before finishing so it does not stay open over
                        // the previous screen.
                        if (KeyboardUtils.isSoftInputVisible(WebViewNormalActivity.this)) {
                            KeyboardUtils.hideSoftInput(WebViewNormalActivity.this);
                        }

                        // Checks that the activity is still alive so a page that calls back twice
                        // does not finish an activity that is already finishing.
                        if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                            ActivityUtils.finishActivity(WebViewNormalActivity.this);
                        }
                    }
                });
            }

            /**
             * 从点赞详情页赞一下图标
             */
            @JavascriptInterface
            public void methodLikeSuccess(final int isLikeSuccess) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle _bundle = WebViewNormalActivity.this.getIntent().getExtras();
                        // Only 1 and 0 post an event, with 318 and 317 respectively. Any other
                        // value, or an intent with no extras, posts nothing. The notice id may be
                        // null if the extra is absent.
                        if (isLikeSuccess == 1) {
                            if (_bundle != null) {
                                EventBus.getDefault().post(new EventFromNoticeDetail(316, _bundle.getString("extra_webview_noticeid"), 318));

                            }
                        } else if (isLikeSuccess == 0) {
                            if (_bundle != null) {
                                EventBus.getDefault().post(new EventFromNoticeDetail(316, _bundle.getString("extra_webview_noticeid"), 317));

                            }
                        }
                    }
                });
            }

            /**
             * 点击购物车按钮
             */
            @JavascriptInterface
            public void methodJumpToShopCart() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            /**
             * 当我的提交页面有跟新的时候，发错消息告知红点提示
             */
            @JavascriptInterface
            public void sendMessageForRedDot() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toolbar entry is added only when the page was opened with flag 2622.
                        // It is handed to Delivery instead of running inline, and is skipped if
                        // toolbarHandler is null.
                        if (webViewFlag == 2622) {
                            Delivery.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (toolbarHandler != null) {
                                        toolbarHandler.setLayoutRight(true, 5, "\u6211\u7684\u63d0\u4ea4", new ClickUtils.OnDebouncingClickListener() {
                                            @Override
                                            public void onDebouncingClick(View v) {
                                                ActivityUtils.startActivity( SuggestionsListActivity.class);

                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
            }


            /**
             * 录入款项页面上传附件页面之后，可以上传附件的页面
             */
            @JavascriptInterface
            public void chooseImage() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        methodAddComplaintFeedBackImage();
                    }
                });
            }


            /**
             * 获取分享消息名片的内容
             *
             * @param jsonPackageForBusinessId
             */
            @JavascriptInterface
            public void methodShareRentAndSell(final String jsonPackageForBusinessId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(jsonPackageForBusinessId)) {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(jsonPackageForBusinessId);
                            // A string that parses to null shows nothing. Only the business id
                            // from the parsed object is used.
                            if (obj != null) {
                                WebViewJsonObject webViewJsonObject = JSON.toJavaObject(obj, WebViewJsonObject.class);

                                if (webViewJsonObject != null) {
                                    methodShareRentAndSellByBusinessId(webViewJsonObject.getBusinessId());
                                } else {
                                    // 传入过来的数据是空
                                    CommUtils.displayToastShort(mActivityInstance, "methodShareRentAndSell\u65b9\u6cd5\u4f20\u503c\uff1a" + jsonPackageForBusinessId);

                                }
                            }
                        } else {
                            // 传入过来的数据是空
                            CommUtils.displayToastShort(mActivityInstance, "methodShareRentAndSell\u65b9\u6cd5\u4f20\u503c\u662f\u7a7a~");
                        }
                    }
                });
            }

            /**
             * 获取h5那边传过来的数据，并且调用支付宝或者微信支付的方法
             */
            @JavascriptInterface
            public void methodWechatOrAliPay(final String jsonPackageForPay) {
                // This log line runs on the bridge thread, before the switch to the UI thread.
                LogUtils.d("appdev---\u89e6\u53d1 \u5171\u4eab\u53a8\u623f\u7684\u5fae\u4fe1\u6216\u8005\u652f\u4ed8\u5b9d\u652f\u4ed8\u903b\u8f91---methodShareRentAndSell-->" + jsonPackageForPay);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(jsonPackageForPay)) {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(jsonPackageForPay);
                            // If the string parses to null, nothing is shown to the user.
                            if (obj != null) {
                                final AccountPaySubmitBean accountPaySubmitBean = JSON.toJavaObject(obj, AccountPaySubmitBean.class);

                                LogUtils.json("appdev---\u89e3\u6790\u652f\u4ed8\u7684--accountPaySubmitBean--->", accountPaySubmitBean);

                                if (accountPaySubmitBean != null) {

                                    final String payTypeCode = accountPaySubmitBean.getPayTypeCode(); // 支付宝的判断：ALIPAY_APP，微信的判断：WECHAT_APP
                                    // The pay token is stored before the pay type is checked, so
                                    // it is kept even when the type is neither ALIPAY_APP nor
                                    // WECHAT_APP or the payment data is missing.
                                    payToken_upLoad = accountPaySubmitBean.getPayToken();// 对外提供的支付的交易流水号
                                    if (TextUtils.equals(payTypeCode, "ALIPAY_APP")) {
                                        // 支付宝支付
                                        if (accountPaySubmitBean.getAlipayPay() != null) {

                                            // Alipay runs only when both permissions are already
                                            // held. Otherwise the user first sees an explanation,
                                            // then a runtime request. On grant the same bean is
                                            // paid; on denial nothing happens unless a permission
                                            // is permanently denied, in which case the settings
                                            // prompt opens with 681.
                                            if (AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_PHONE_STATE") &&
                                                    AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                // 有权限
                                                method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());
                                            } else {
                                                CommUtils.authorityRequest(mActivityInstance, "\u9700\u8981\u6253\u5f00\u60a8\u7684\u8bfb\u53d6\u624b\u673a\u72b6\u6001\u7684\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u5b8c\u6210\u652f\u4ed8SDK\u8bfb\u53d6\u8bbe\u5907\u652f\u4ed8\u4fe1\u606f\u7684\u529f\u80fd", new AuthorityCallbackListener() {
                                                    @Override
                                                    public void doSomeThing() {
                                                        AndPermission.with(WebViewNormalActivity.this).runtime().permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE").rationale(new RuntimeRationale())
                                                                .onGranted(new Action<List<String>>() {
                                                                    @Override
                                                                    public void onAction(List<String> permissions) {
                                                                        // 同意权限
                                                                        method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());
                                                                    }
                                                                }).onDenied(new Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                // 拒绝权限
                                                                if (AndPermission.hasAlwaysDeniedPermission(WebViewNormalActivity.this, permissions)) {
                                                                    mSetting.showSetting(681, WebViewNormalActivity.this, permissions);
                                                                }
                                                            }
                                                        }).start();
                                                    }
                                                });
                                            }


                                        } else {
                                            // 支付错误
                                            CommUtils.displayToastShort(WebViewNormalActivity.this, "\u652f\u4ed8\u9519\u8bef");
                                        }

                                    } else if (TextUtils.equals(payTypeCode, "WECHAT_APP")) {
                                        // 微信支付
                                        if (accountPaySubmitBean.getWechatPay() != null) {
                                            method_paymentWeChatSDK(accountPaySubmitBean.getWechatPay());
                                        } else {
                                            // 支付错误
                                            CommUtils.displayToastShort(WebViewNormalActivity.this, "\u652f\u4ed8\u9519\u8bef");
                                        }

                                    }
                                } else {
                                    // 传入过来的数据是空
                                    CommUtils.displayToastShort(mActivityInstance, "methodWechatOrAliPay \u65b9\u6cd5\u4f20\u503c\uff1a" + jsonPackageForPay);

                                }
                            }
                        } else {
                            // 传入过来的数据是空
                            CommUtils.displayToastShort(mActivityInstance, "methodWechatOrAliPay \u65b9\u6cd5\u4f20\u503c\u662f\u7a7a~");
                        }
                    }
                });
            }


        };
    }

    /**
     * Sends the business id as a JSON body, for example businessId "B1" becomes
     * {"businessId":"B1"}, under request id 804. Results go to httpListener.
     */
    private void methodShareRentAndSellByBusinessId(String businessId) {
        // 显示加载dialod
        CommUtils.checkMaterialDialog(materialDialogGainBusinessId);
        materialDialogGainBusinessId = CommUtils.createMaterialDialog(mActivityInstance, "\u52a0\u8f7d\u4e2d");


        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getShareInfoforRentAndSell(), RequestMethod.POST);
        Map<String, Object> getWXUnionIdMap = new HashMap<>();
        getWXUnionIdMap.put("businessId", businessId);
        jsonObjectRequest.setDefineRequestBodyForJson(JSON.toJSONString(getWXUnionIdMap));
        startRequest(804, jsonObjectRequest, getWXUnionIdMap, httpListener, true, true);

    }


    /**
     * 集合点击评论中的图片的选择
     */
    private void methodAddComplaintFeedBackImage() {
        // The previous picker dialog is passed to checkMaterialDialog before a new one is built,
        // so repeated chooseImage calls do not stack dialogs.
        CommUtils.checkMaterialDialog(materialDialogSubmit);
        materialDialogSubmit = new MaterialDialog.Builder(mActivityInstance)
                .title("\u8bf7\u9009\u62e9\u56fe\u7247")
                .items("\u76f8\u673a\u62cd\u7167", "\u76f8\u518c\u9009\u62e9")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {
                            if (picInComplaintChooseCallback != null) {
                                picInComplaintChooseCallback.clickCamera(which);
                            }
                        } else if (which == 1) {
                            if (picInComplaintChooseCallback != null) {
                                picInComplaintChooseCallback.clickAlbum(which, 2);
                            }
                        }
                        // Returning true accepts the chosen item.
                        return true;
                    }
                })
                .canceledOnTouchOutside(true).show();
    }


}
