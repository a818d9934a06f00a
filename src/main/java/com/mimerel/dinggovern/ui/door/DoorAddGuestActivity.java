/*
 * Builds a visitor-invitation screen: the user picks an expiry day, the code posts it to the
 * server, and on success it shows a QR image and switches the screen into share mode. The expiry
 * is chosen as today, tomorrow or the day after, and each choice ends at 23:59:59. onCreate runs
 * initViews, which posts a default selection of today and wires the three date buttons and the
 * generate button. The generate button runs gainDatas, then getServerDatas, whose reply goes
 * through httpListener and apiRequestSubListener. On success, a Glide load fills the QR image and
 * methodHandlerImageData swaps the UI to the cancel and WeChat-forward buttons. Forwarding runs
 * shareUrlLink, whose Umeng callbacks drive shareListenerInterface. Shared state is deadTimeUpload
 * (written by date selection, read by the request) and the three dialog fields, which onDestroy
 * closes.
 */
package com.mimerel.dinggovern.ui.door;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestSubListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.listener.ShareListenerInterface;
import com.mimerel.dinggovern.response.ShareBean;
import com.mimerel.dinggovern.response.ShareQrInfoBean;
import com.mimerel.dinggovern.response.ShareQrInfoTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.usercenter.MyCustomShareListener;
import com.mimerel.dinggovern.utils.BitmapUtil;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.DateUtilFir;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * mActivityInstance, _sessionErrorActivity, startRequest, netWorkError and the initToolBar,
 * getContentViewId, initViews and gainDatas hooks all come from the ErrorActivity base rather than
 * this class.
 */
public class DoorAddGuestActivity extends ErrorActivity implements ErrorParentSingleListener {
    /**
     * Appended to the date string that DateUtilFir returns, so the deadline is the last second of
     * the chosen day; for a date string D, deadTimeUpload becomes "D 23:59:59".
     */
    private String time_suffix = " 23:59:59";
    /**
     * Empty until a date-selection Runnable in methodHandlerTimeAndButton runs; getServerDatas
     * sends whatever this holds at the moment the request is built.
     */
    private String deadTimeUpload = "";
    /**
     * Written only by the Glide callback in shareUrlLink, which can run after that method has
     * already read the field; while it is null, the share thumbnail falls back to the icon URL.
     */
    private Bitmap bitmapShareTemp;
    @BindView(R.id.linearlayouttwobuttonforshare)
    LinearLayout linearLayoutTwobuttonforshare;
    @BindView(R.id.textviewvisitingcommunity)
    TextView textViewVisitingCommunity;
    @BindView(R.id.button_nowadays)
    RoundTextView button_nowadays;
    @BindView(R.id.button_tomorrow)
    RoundTextView button_tomorrow;
    @BindView(R.id.button_the_day_after_tomorrow)
    RoundTextView button_the_day_after_tomorrow;
    @BindView(R.id.linearlayoutaboveimageqrcode)
    LinearLayout linearLayoutAboveImageQrcode;
    @BindView(R.id.button_generate_qrcode)
    RoundTextView button_generate_qrcode;
    @BindView(R.id.imageviewqrcodeinfo)
    ImageView imageViewQrCodeInfo;
    @BindView(R.id.linearlayouttwotext)
    LinearLayout linearLayoutTwoText;
    @BindView(R.id.textviewenddate)
    TextView textViewEndDate;
    @BindView(R.id.button_cancel_the_invitation)
    RoundTextView button_cancel_the_invitation;
    @BindView(R.id.button_wechat_forwarding)
    RoundTextView button_wechat_forwarding;
    /**
     * 应用内的Dialog
     */
    private MaterialDialog shareDialogInside;
    /**
     * 微信IWXAPI
     */
    private IWXAPI mWinXinApi;

    /**
     * One slot is reused for both the cancel-invitation confirmation and the "WeChat not
     * installed" alert; each new alert first passes the old one to CommUtils.checkDialog, and
     * onDestroy does the same.
     */
    private AlertView mAlertView;

    /**
     * Progress dialog ("提交中") for the share-info request; it is closed on the success path, on
     * non-200 status, on failure, before each new request and in onDestroy.
     */
    private MaterialDialog materialDialog;

    /**
     * Moves the screen from date selection to result mode once the server has returned share data.
     * It greys out and disables all three date buttons so the deadline shown no longer changes,
     * hides the generate button and the area above the image, and shows the QR image, the end-date
     * text and the share buttons. It also wires the cancel and forward clicks to the returned
     * bean, and it is posted through Delivery because it is called from the network callback.
     */
    private void methodHandlerImageData(final ShareQrInfoBean _shareQrInfoBean) {
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {

                button_nowadays.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.gray14));
                button_nowadays.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.gray01));
                button_nowadays.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.gray01));
                button_nowadays.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.gray01));
                button_nowadays.setTextColor(ColorUtils.getColor(R.color.white));
                // initViews made these buttons clickable and gave them listeners; setting
                // clickable to false keeps their listeners from running after a QR has been
                // generated.
                button_nowadays.setClickable(false);

                button_tomorrow.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.gray14));
                button_tomorrow.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.gray01));
                button_tomorrow.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.gray01));
                button_tomorrow.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.gray01));
                button_tomorrow.setTextColor(ColorUtils.getColor(R.color.white));
                button_tomorrow.setClickable(false);

                button_the_day_after_tomorrow.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.gray14));
                button_the_day_after_tomorrow.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.gray01));
                button_the_day_after_tomorrow.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.gray01));
                button_the_day_after_tomorrow.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.gray01));
                button_the_day_after_tomorrow.setTextColor(ColorUtils.getColor(R.color.white));
                button_the_day_after_tomorrow.setClickable(false);

                if(linearLayoutAboveImageQrcode!=null){
                    linearLayoutAboveImageQrcode.setVisibility(View.GONE);
                }

                if(imageViewQrCodeInfo!=null){
                    imageViewQrCodeInfo.setVisibility(View.VISIBLE);
                }

                if(linearLayoutTwoText!=null){
                    linearLayoutTwoText.setVisibility(View.VISIBLE);
                }

                if(button_generate_qrcode!=null){
                    button_generate_qrcode.setVisibility(View.GONE);
                }

                if(linearLayoutTwobuttonforshare!=null){
                    linearLayoutTwobuttonforshare.setVisibility(View.VISIBLE);

                    if(button_cancel_the_invitation!=null){
                        // Asks for confirmation in an AlertView; position -1 only closes the alert
                        // and clears the field, while any other position (the single "确定" item)
                        // finishes the screen through methodBack.
                        button_cancel_the_invitation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = new AlertView("提示", "您确定取消邀约吗？", "不取消", new String[]{"确定"}, null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
                                            case -1:
                                                CommUtils.checkDialog(mAlertView);
                                                if (mAlertView != null) {
                                                    mAlertView = null;
                                                }
                                                break;
                                            default:
                                                methodBack();
                                                break;
                                        }
                                    }
                                });
                                mAlertView.setCancelable(true).show();
                            }
                        });
                    }

                    if(button_wechat_forwarding!=null){
                        button_wechat_forwarding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shareTitle = _shareQrInfoBean.getShareTitle();
                                String shareIcon =  _shareQrInfoBean.getShareIcon();
                                String shareContent =  _shareQrInfoBean.getShareContent();
                                String shareLink =  _shareQrInfoBean.getShareLink();
                                List<ShareBean> shareBeanList=new ArrayList<>();
                                ShareBean shareBean=new ShareBean();
                                shareBean.setShowWord("微信");
                                shareBean.setIcon(R.drawable.umeng_socialize_wechat);
                                shareBean.setIndex(0);
                                shareBean.setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform());
                                shareBeanList.add(shareBean);
                                // The link is shared only when the WeChat app reports as
                                // installed; otherwise an alert says WeChat is missing or too old,
                                // and nothing is shared.
                                if(mWinXinApi.isWXAppInstalled()){
                                    shareUrlLink(SHARE_MEDIA.WEIXIN,_shareQrInfoBean);
                                }else{
                                    CommUtils.checkDialog(mAlertView);
                                    mAlertView=CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,"提示","您还未安装微信或微信版本过低~",true);
                                    mAlertView.show();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 分享link url
     *
     * @param share_media
     */
    private void shareUrlLink(SHARE_MEDIA share_media, ShareQrInfoBean _shareQrInfoBean) {
        // Starts an asynchronous Glide load of the share icon, then immediately builds the share
        // payload without waiting for it. The thumbnail uses bitmapShareTemp (passed through
        // BitmapUtil.changeColor) when an earlier load has already filled it; otherwise it uses
        // the icon URL. So a first tap may take the URL branch, while a later tap can reuse the
        // bitmap from the previous load.
        GlideApp.with(mActivityInstance)
                .asDrawable()
                .load(_shareQrInfoBean.getShareIcon())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource != null) {
                            bitmapShareTemp = BitmapUtil.drawableToBitamp(resource);
                        }
                    }
                });
        UMImage image;
        if (bitmapShareTemp != null) {
            image = new UMImage(mActivityInstance, BitmapUtil.changeColor(bitmapShareTemp));
        } else {
            image = new UMImage(mActivityInstance, _shareQrInfoBean.getShareIcon());
        }
        // The thumbnail is scaled rather than quality-reduced and encoded as PNG before Umeng
        // hands it to the target app.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        // The web card carries the share link as its target, with the returned title, thumbnail
        // and description.
        UMWeb web = new UMWeb(_shareQrInfoBean.getShareLink());
        web.setTitle(_shareQrInfoBean.getShareTitle());//标题
        web.setThumb(image);  //缩略图
        if (!TextUtils.isEmpty(_shareQrInfoBean.getShareContent())) {
            web.setDescription(_shareQrInfoBean.getShareContent());//描述
        } else {
            web.setDescription(_shareQrInfoBean.getShareContent());//描述
        }
        // MyCustomShareListener wraps shareListenerInterface, which shows a wait dialog when
        // sharing starts and closes it on result, error or cancel.
        new ShareAction(mActivityInstance)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(new MyCustomShareListener(shareListenerInterface)).share();
    }

    /**
     * Every callback closes the current wait dialog first, so at most one stays open. onStart
     * creates a new one only while the activity is still alive, which avoids showing a dialog on a
     * finishing activity.
     */
    private ShareListenerInterface shareListenerInterface = new ShareListenerInterface() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            closeShareDialogInSide();
            if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                shareDialogInside = new MaterialDialog.Builder(mActivityInstance)
                        .content("请稍等~")
                        .progress(true, 0)
                        .show();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            closeShareDialogInSide();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            closeShareDialogInSide();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            closeShareDialogInSide();
        }
    };

    /**
     * 关闭
     */
    private void closeShareDialogInSide() {
        // Closes the dialog through SocializeUtils, then also dismisses and cancels it directly
        // and clears the field. Clearing makes repeated calls no-ops and lets the next onStart
        // create a fresh dialog.
        SocializeUtils.safeCloseDialog(shareDialogInside);
        if (shareDialogInside != null) {
            if (shareDialogInside.isShowing()) {
                shareDialogInside.dismiss();
            }
            if (!shareDialogInside.isCancelled()) {
                shareDialogInside.cancel();
            }
            shareDialogInside = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivityInstance must be set before initViews, because the listeners, dialogs and Glide
        // calls wired there all use it.
        mActivityInstance = this;
        processExtraData();
        initViews();
        // The WeChat API is created after initViews; it is first read only inside the forward
        // button's click handler, which can exist only after a successful reply.
        mWinXinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        if (mWinXinApi != null) {
            mWinXinApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void initToolBar(ToolbarHelper _helper) {
        // Sets the "新增访客" title; the left icon leaves through methodBack, and the close and right
        // toolbar areas are turned off.
        _helper.setTitle("新增访客");
        _helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        _helper.setLayoutClose(false, "", null);
        _helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void processExtraData() {
        Bundle bundle = getIntent().getExtras();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dooraddguestactivity;
    }

    /**
     * Retrying from the no-data view sends the request again through gainDatas, with the same
     * network check.
     */
    @Override
    protected void onClickNodata(View v) {
        gainDatas();
    }

    /**
     * Takes one of the three date-button ids; any other id matches no case and changes nothing.
     * The chosen button turns blue with white text and the other two turn white with graycontent
     * borders and text. deadTimeUpload becomes the matching date plus time_suffix and is shown in
     * textViewEndDate. Each branch is posted through Delivery, so the field changes when that
     * Runnable runs, not when this method returns.
     */
    private void methodHandlerTimeAndButton(int _buttonKey) {
        switch (_buttonKey) {
            case R.id.button_nowadays:
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Only this branch null-checks a button; the tomorrow and day-after
                        // branches touch all three buttons directly.
                        if (button_nowadays != null) {
                            button_nowadays.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.blue));
                            button_nowadays.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.blue2));
                            button_nowadays.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.blue));
                            button_nowadays.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.blue2));
                            button_nowadays.setTextColor(ColorUtils.getColor(R.color.white));

                            button_tomorrow.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.white));
                            button_tomorrow.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.white));
                            button_tomorrow.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.graycontent));
                            button_tomorrow.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.graycontent));
                            button_tomorrow.setTextColor(ColorUtils.getColor(R.color.graycontent));

                            button_the_day_after_tomorrow.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.white));
                            button_the_day_after_tomorrow.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.white));
                            button_the_day_after_tomorrow.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.graycontent));
                            button_the_day_after_tomorrow.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.graycontent));
                            button_the_day_after_tomorrow.setTextColor(ColorUtils.getColor(R.color.graycontent));
                        }

                        // With DateUtilFir returning today as D, deadTimeUpload is "D 23:59:59",
                        // and that exact string is sent as deadTime.
                        deadTimeUpload = DateUtilFir.getNowStringDate() + time_suffix;
                        if (textViewEndDate != null) {
                            textViewEndDate.setText(deadTimeUpload);
                        }

                    }
                });
                break;
            case R.id.button_tomorrow:
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        button_tomorrow.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.blue));
                        button_tomorrow.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.blue2));
                        button_tomorrow.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.blue));
                        button_tomorrow.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.blue2));
                        button_tomorrow.setTextColor(ColorUtils.getColor(R.color.white));

                        button_nowadays.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.white));
                        button_nowadays.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.white));
                        button_nowadays.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.graycontent));
                        button_nowadays.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.graycontent));
                        button_nowadays.setTextColor(ColorUtils.getColor(R.color.graycontent));

                        button_the_day_after_tomorrow.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.white));
                        button_the_day_after_tomorrow.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.white));
                        button_the_day_after_tomorrow.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.graycontent));
                        button_the_day_after_tomorrow.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.graycontent));
                        button_the_day_after_tomorrow.setTextColor(ColorUtils.getColor(R.color.graycontent));

                        // Same pattern for tomorrow: tomorrow's date string from DateUtilFir
                        // followed by " 23:59:59".
                        deadTimeUpload = DateUtilFir.getTomorrowStringDate() + time_suffix;
                        if (textViewEndDate != null) {
                            textViewEndDate.setText(deadTimeUpload);
                        }
                    }
                });
                break;
            case R.id.button_the_day_after_tomorrow:
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        button_the_day_after_tomorrow.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.blue));
                        button_the_day_after_tomorrow.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.blue2));
                        button_the_day_after_tomorrow.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.blue));
                        button_the_day_after_tomorrow.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.blue2));
                        button_the_day_after_tomorrow.setTextColor(ColorUtils.getColor(R.color.white));

                        button_nowadays.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.white));
                        button_nowadays.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.white));
                        button_nowadays.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.graycontent));
                        button_nowadays.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.graycontent));
                        button_nowadays.setTextColor(ColorUtils.getColor(R.color.graycontent));

                        button_tomorrow.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.white));
                        button_tomorrow.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.white));
                        button_tomorrow.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.graycontent));
                        button_tomorrow.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.graycontent));
                        button_tomorrow.setTextColor(ColorUtils.getColor(R.color.graycontent));

                        // Same pattern for two days ahead: the day-after-tomorrow date string
                        // followed by " 23:59:59".
                        deadTimeUpload = DateUtilFir.get_the_day_after_tomorrowStringDate() + time_suffix;
                        if (textViewEndDate != null) {
                            textViewEndDate.setText(deadTimeUpload);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void initViews() {
        // Posting fills in the community name from the session and selects today by default, so a
        // fresh screen already has a deadline before the user taps anything.
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (textViewVisitingCommunity != null) {
                    textViewVisitingCommunity.setText(_sessionErrorActivity.getShopInfoOrCommunityName());
                }
                methodHandlerTimeAndButton(R.id.button_nowadays);
            }
        });


        // Each date button is made clickable again here and routes its tap to
        // methodHandlerTimeAndButton with its own id.
        if (button_nowadays != null) {
            button_nowadays.setClickable(true);
            button_nowadays.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    methodHandlerTimeAndButton(R.id.button_nowadays);
                }
            });
        }

        if (button_tomorrow != null) {
            button_tomorrow.setClickable(true);
            button_tomorrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    methodHandlerTimeAndButton(R.id.button_tomorrow);
                }
            });
        }


        if (button_the_day_after_tomorrow != null) {
            button_the_day_after_tomorrow.setClickable(true);
            button_the_day_after_tomorrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    methodHandlerTimeAndButton(R.id.button_the_day_after_tomorrow);
                }
            });
        }

        if (button_generate_qrcode != null) {
            button_generate_qrcode.setClickable(true);
            // The debouncing listener ignores rapid repeat taps, so a double tap does not send two
            // share-info requests.
            button_generate_qrcode.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {


                @Override
                public void onDebouncingClick(View view) {
                    gainDatas();
                }
            });
        }
    }

    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            CommUtils.displayToastShortCenter("网络连接失败，请稍后重试");
        }
    }

    /**
     * Closes any previous progress dialog, opens a new one, and POSTs a JSON body holding only
     * deadTime, such as {"deadTime":"D 23:59:59"}. The request id 793 is what both listeners
     * switch on to route the reply, and the same map is passed along with the request for later
     * logging.
     */
    private void getServerDatas() {
        CommUtils.checkMaterialDialog(materialDialog);
        materialDialog = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
        Request<JSONObject> getShareQrInfo = NoHttp.createJsonObjectRequest(Constants.getInstance().getShareQrInfo(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("deadTime", deadTimeUpload);
        getShareQrInfo.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(793, getShareQrInfo, map, httpListener, true, true);
    }

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int i, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Only HTTP 200 is passed on for parsing. Every other status closes the progress
            // dialog and goes to netWorkError.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestSubListener.onSuccess(i, response, request, map);
            } else {
                CommUtils.checkMaterialDialog(materialDialog);
                netWorkError();
            }
        }

        @Override
        public void onFailed(int i, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // A transport failure closes the progress dialog and hands the response to
            // CommUtils.onFailed for error handling.
            CommUtils.checkMaterialDialog(materialDialog);
            CommUtils.onFailed((ErrorActivity) mActivityInstance, 201, response);
        }
    };

    /**
     * Second stage of reply handling: httpListener calls onSuccess only for HTTP 200, and
     * onSuccess calls onError itself when the body's own code is not 20000.
     */
    private ApiRequestSubListener apiRequestSubListener = new ApiRequestSubListener() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onError(int what, int code, String message) {
            String errorTips = message;
            switch (what) {
                case 793:
                    // The error code and message go to CommTools.errorTokenOrEqument along with a
                    // callback that shows the server message in a single-button alert.
                    CommTools.errorTokenOrEqument(mActivityInstance, code, errorTips, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.method_showAlertViewSingle(mActivityInstance, "提示", errorTips, true);
                        }
                    });
                    break;
            }
        }


        // For request 793: closes the progress dialog, then parses the body into ShareQrInfoTools.
        // If the code is 20000 and data is present, it loads the QR image and switches to result
        // mode. Any other code is sent to onError and logged with the code and message. If the
        // parse result or the data is null, nothing more happens and the screen stays in date
        // selection with the dialog closed.
        @Override
        public void onSuccess(int what, Response response, Request request, Map _map) {
            switch (what) {
                case 793:
                    CommUtils.checkMaterialDialog(materialDialog);
                    ShareQrInfoTools shareQrInfoTools = ShareQrInfoTools.getShareQrInfoTools(response.get().toString());
                    if (shareQrInfoTools != null) {
                        if (shareQrInfoTools.getCode() == 20000) {
                            ShareQrInfoBean shareQrInfoBean = shareQrInfoTools.getData();
                            if (shareQrInfoBean != null) {
                                String shareLink = shareQrInfoBean.getShareLink();

                                // The QR image is fetched from the returned share link itself;
                                // iconerrorone is shown while loading, on error and when the link
                                // is null.
                                GlideApp.with(mActivityInstance).load(shareLink)
                                        .placeholder(R.drawable.iconerrorone)
                                        .error(R.drawable.iconerrorone)
                                        .fallback(R.drawable.iconerrorone)
                                        .into(imageViewQrCodeInfo);
                                // The UI switch runs after the image load is started, not after it
                                // finishes, so the image view may still show the placeholder when
                                // it first becomes visible.
                                methodHandlerImageData(shareQrInfoBean);
                            }
                        } else {
                            String errorMessage = shareQrInfoTools.getMessage();
                            if (apiRequestSubListener != null) {
                                apiRequestSubListener.onError(what, shareQrInfoTools.getCode(), errorMessage);
                            }
                            if (apiRequestSubListener != null) {
                                // The log entry combines the server code and message through
                                // CommUtils.addLogFormatCodeMessage, together with the original
                                // request and its map.
                                apiRequestSubListener.addLog(what, request, _map, CommUtils.addLogFormatCodeMessage(shareQrInfoTools.getCode(), errorMessage));
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every dialog this screen can open is closed here, so none outlives the activity.
        CommUtils.checkMaterialDialog(materialDialog);
        CommUtils.checkMaterialDialog(shareDialogInside);
        CommUtils.checkDialog(mAlertView);
    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is alive; both the toolbar back icon and the confirmed
        // cancel-invitation path end here.
        if (ActivityUtils.isActivityAlive(mActivityInstance)) {
            ActivityUtils.finishActivity(mActivityInstance);
        }
    }
}
