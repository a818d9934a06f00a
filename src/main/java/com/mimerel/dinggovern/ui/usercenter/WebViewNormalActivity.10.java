package com.mimerel.dinggovern.ui.usercenter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.AlipayPayBean;
import com.mimerel.dinggovern.response.ImgSaveToPhoneAlbumBean;
import com.mimerel.dinggovern.response.InSureIntentBrowserPhotoAlbumBean;
import com.mimerel.dinggovern.response.InSureIntentStartCameraBean;
import com.mimerel.dinggovern.response.InsuranceCallBackFather;
import com.mimerel.dinggovern.response.InsuranceShareToThridPlatfromBean;
import com.mimerel.dinggovern.response.WechatPayBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.X5WebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.socialize.UMShareListener;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class WebViewNormalActivity extends ErrorActivity implements Contract.DownloadPresenter, View.OnTouchListener {
    private X5WebView mWebView;

    private IWXAPI mWinXinApi;
    private ImageSaveToPhoneAlbumSub imageSaveToPhoneAlbumSub;
    private PermissionSetting mSetting;
    private WebWatcherReceiver mWebWatcherReceiver;
    private UMShareListener umShareListener;
    private BaseBottomDialog shareDialogBottomOutside;

    private HttpListener<String> httpListenerUpload;
    private Handler mHandler;
    private Tiny.FileCompressOptions compressOptions;

    private void fillImagesLogic(int pathSize, final String _imagePathOriginal) {
        Tiny.getInstance().source(_imagePathOriginal).asFile().withOptions(compressOptions)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        String _imagePath;
                        if (!isSuccess) {
                            _imagePath = _imagePathOriginal;
                            methodUploadComplaintFeedBackImages(_imagePath);
                        } else {
                            _imagePath = outfile;
                            methodUploadComplaintFeedBackImages(_imagePath);
                        }

                    }
                });
    }


    private void methodUploadComplaintFeedBackImages(String _imagePath) {
        if (!TextUtils.isEmpty(_imagePath)) {
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(_imagePath));

            Request<String> mRequest = new StringRequest(Constants.getInstance().uploadImg(), RequestMethod.POST);
            mRequest.add("imageFileList", new FileBinary(new File(_imagePath)));
            mRequest.setMultipartFormEnable(true);
            HashMap<String, Object> imagePathMap = new HashMap<>();
            imagePathMap.put("key", JSON.toJSONString(_imagePath));
            startRequest(604, mRequest, imagePathMap, httpListenerUpload, true, true);

        }
    }

    public void clickAlum(int count) {
        Album.image(mActivityInstance)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(count + 1)
                .widget(Widget.newLightBuilder(mActivityInstance)
                        .title("选择图库")
                        .statusBarColor(Color.WHITE)
                        .toolBarColor(Color.WHITE)
                        .mediaItemCheckSelector(Color.BLUE, Color.RED)
                        .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                        .buttonStyle(
                                Widget.ButtonStyle.newLightBuilder(mActivityInstance)
                                        .setButtonSelector(Color.BLUE, Color.WHITE)
                                        .build()
                        )
                        .build()
                )
                .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {

                        if (result.size() > 0 && result.size() <= 3) {
                            for (int k = 0; k < result.size(); k++) {
                                fillImagesLogic(1, result.get(k).getPath());
                            }
                        } else {
                            ArrayList<AlbumFile> result_ = new ArrayList<>();
                            for (int k = 0; k < 3; k++) {
                                result_.add(result.get(k));
                            }

                            for (int k = 0; k < result_.size(); k++) {
                                fillImagesLogic(1, result.get(k).getPath());
                            }
                        }

                    }

                })
                .onCancel(new com.yanzhenjie.album.Action<String>() {
                    @Override
                    public void onAction(String result) {
                        CommUtils.displayToastShort(mActivityInstance, "取消了");
                    }
                })
                .start();
    }


    /**
     * 调起支付宝SDK支付操作
     */
    private void method_paymentAlipaySDK(final AlipayPayBean _alipayPayBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewNormalActivity.this);
                Map<String, String> result = alipay.payV2(_alipayPayBean.getPayInfo(), true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        registerReceiver();
    }

    private void registerReceiver() {
        mWebWatcherReceiver = new WebWatcherReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mWebWatcherReceiver, intentFilter);

    }

    /**
     * 微信支付SDK支付操作
     *
     * @param _payWeChat
     */
    private void method_paymentWeChatSDK(WechatPayBean _payWeChat) {
        try {
            PayReq req = new PayReq();
            req.appId = _payWeChat.getAppid();
            req.partnerId = _payWeChat.getPartnerid();
            req.prepayId = _payWeChat.getPrepayid();
            req.nonceStr = _payWeChat.getNoncestr();
            req.timeStamp = _payWeChat.getTimestamp();
            req.packageValue = _payWeChat.getPkg();
            req.sign = _payWeChat.getSign();
            if (mWinXinApi != null) {
                mWinXinApi.sendReq(req);
            }
            registerReceiver();

        } catch (Exception e) {
            CommUtils.displayToastShort(this, "微信支付异常");
        }
    }


    interface PicInComplaintChooseCallback {
        void clickAlbum(int position, int count);

        void clickCamera(int position);
    }


    private class WebWatcherReceiver extends BroadcastReceiver {

        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";


        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (TextUtils.equals(SYSTEM_DIALOG_REASON_HOME_KEY, reason)) {
                    if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                        ActivityUtils.finishActivity(WebViewNormalActivity.this);
                    }
                }

            }
        }


    }


    interface ImageSaveToPhoneAlbumListener {
        /**
         * 保存成功
         *
         * @param msg
         */


        void imageSaveToPhoneAlbumSavaSuccessed(String msg);

        /**
         * 保存失败
         *
         * @param msg
         */
        void imageSaveToPhoneAlbumSavaFailured(String msg);

        /**
         * 下载失败
         *
         * @param msg
         */
        void imageSaveToPhoneAlbumDownLoadFailured(String msg);


        /***
         * 保存到目录失败
         * @param msg
         */
        void imageSaveToPhoneAlbumSaveToFolderFailured(String msg);

    }


    interface InsuranceCallBackInWebView {
        /**
         * @param _intentCode             意图标识码，用以区别是来至哪个方法的回调
         * @param inSureIntentStartCameraBean
         */
        void intentStartCameraCallBack(final int _intentCode, InSureIntentStartCameraBean inSureIntentStartCameraBean);


        /**
         * @param _intentCode                    意图标识码，用以区别是来至哪个方法的回调
         * @param inSureIntentBrowserPhotoAlbumBean
         */
        void intentBrowserPhotoAlbumCallBack(final int _intentCode, InSureIntentBrowserPhotoAlbumBean inSureIntentBrowserPhotoAlbumBean);


        /**
         * @param _imagePath                imagePath()
         * @param imgSaveToPhoneAlbumBean
         */
        void imageSaveToPhoneAlbumCallBack(final String _imagePath, ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean);


        void shareToThridPlatfromCallBack(InsuranceShareToThridPlatfromBean mInsureShareToThridBean);

        void shareToThridPlatfromForOurCallBack(InsuranceShareToThridPlatfromBean mInsureShareToThridBean);

    }

    private final class ImageSaveToPhoneAlbumSub implements ImageSaveToPhoneAlbumListener {

        private ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean;

        public ImageSaveToPhoneAlbumSub(ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean) {
            this.imgSaveToPhoneAlbumBean = imgSaveToPhoneAlbumBean;
        }

        @Override
        public void imageSaveToPhoneAlbumSavaSuccessed(String msg) {
            if (this.imgSaveToPhoneAlbumBean != null) {
                String _callbackMethod = this.imgSaveToPhoneAlbumBean.getCallbackMethod();

                InsuranceCallBackFather mInsuranceBeanCallBack = null;
                mInsuranceBeanCallBack = new InsuranceCallBackFather();
                mInsuranceBeanCallBack.setCode(0);
                mInsuranceBeanCallBack.setMsg("success");
                mInsuranceBeanCallBack.setObject(null);
                String _param = JSON.toJSONString(mInsuranceBeanCallBack);


                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + _callbackMethod + "(" + _param + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }

        @Override
        public void imageSaveToPhoneAlbumSavaFailured(String msg) {
            if (this.imgSaveToPhoneAlbumBean != null) {
                String _callbackMethod = this.imgSaveToPhoneAlbumBean.getCallbackMethod();

                InsuranceCallBackFather mInsuranceBeanCallBack = null;
                mInsuranceBeanCallBack = new InsuranceCallBackFather();
                mInsuranceBeanCallBack.setCode(401);
                mInsuranceBeanCallBack.setMsg("failure");
                mInsuranceBeanCallBack.setObject(null);

                String _param = JSON.toJSONString(mInsuranceBeanCallBack);

                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + _callbackMethod + "(" + _param + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        @Override
        public void imageSaveToPhoneAlbumDownLoadFailured(String msg) {
            if (this.imgSaveToPhoneAlbumBean != null) {
                String _callbackMethod = this.imgSaveToPhoneAlbumBean.getCallbackMethod();
                InsuranceCallBackFather mInsuranceBeanCallBack = null;
                mInsuranceBeanCallBack = new InsuranceCallBackFather();
                mInsuranceBeanCallBack.setCode(402);
                mInsuranceBeanCallBack.setMsg("failure");
                mInsuranceBeanCallBack.setObject(null);

                String _param = JSON.toJSONString(mInsuranceBeanCallBack);
                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + _callbackMethod + "(" + _param + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }

        @Override
        public void imageSaveToPhoneAlbumSaveToFolderFailured(String msg) {
            if (this.imgSaveToPhoneAlbumBean != null) {
                String _callbackMethod = this.imgSaveToPhoneAlbumBean.getCallbackMethod();
                InsuranceCallBackFather mInsuranceBeanCallBack = null;
                mInsuranceBeanCallBack = new InsuranceCallBackFather();
                mInsuranceBeanCallBack.setCode(403);
                mInsuranceBeanCallBack.setMsg("failure");
                mInsuranceBeanCallBack.setObject(null);

                String _param = JSON.toJSONString(mInsuranceBeanCallBack);
                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + _callbackMethod + "(" + _param + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }
    }

    private final class InsuranceCallBackSub implements InsuranceCallBackInWebView {
        @Override
        public void intentStartCameraCallBack(final int _intentCode, InSureIntentStartCameraBean inSureIntentStartCameraBean) {
            Album.camera(mActivityInstance)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + "insurance" + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new com.yanzhenjie.album.Action<String>() {
                        @Override
                        public void onAction(String result) {
                            fillImagesLogic_clickCamera(result, inSureIntentStartCameraBean);

                        }
                    }).onCancel(new com.yanzhenjie.album.Action<String>() {
                @Override
                public void onAction(String result) {
                    CommUtils.displayToastShort(mActivityInstance, "拍照取消了");
                    InsuranceCallBackFather mInsuranceBean = null;
                    mInsuranceBean = new InsuranceCallBackFather();
                    mInsuranceBean.setCode(401);
                    mInsuranceBean.setMsg("failure");

                    insuranceCallBackForCamera(inSureIntentStartCameraBean, mInsuranceBean, null);

                }
            }).start();
        }

        @Override
        public void intentBrowserPhotoAlbumCallBack(final int _intentCode, InSureIntentBrowserPhotoAlbumBean inSureIntentBrowserPhotoAlbumBean) {
            Album.image(mActivityInstance)
                    .singleChoice()
                    .camera(true)
                    .columnCount(3)
                    .widget(Widget.newLightBuilder(mActivityInstance)
                            .title("选择图库")
                            .statusBarColor(Color.BLACK)
                            .toolBarColor(Color.WHITE)
                            .mediaItemCheckSelector(Color.WHITE, Color.BLUE)
                            .bucketItemCheckSelector(Color.WHITE, Color.BLUE)
                            .buttonStyle(Widget.ButtonStyle.newLightBuilder(mActivityInstance)
                                    .setButtonSelector(Color.BLUE, Color.WHITE).build()).build())
                    .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(ArrayList<AlbumFile> result) {

                            if (result != null && (!result.isEmpty())) {
                                fillImagesLogic_clickAlbum(result.get(0).getPath(), inSureIntentBrowserPhotoAlbumBean);
                            }

                        }
                    })
                    .onCancel(new com.yanzhenjie.album.Action<String>() {
                        @Override
                        public void onAction(String result) {
                            CommUtils.displayToastShort(mActivityInstance, "选择相册取消了");
                            InsuranceCallBackFather mInsuranceBean = null;
                            mInsuranceBean = new InsuranceCallBackFather();
                            mInsuranceBean.setCode(401);
                            mInsuranceBean.setMsg("failure");
                            insuranceCallBackForAlum(inSureIntentBrowserPhotoAlbumBean, mInsuranceBean, null);

                        }
                    }).start();
        }

        @Override
        public void imageSaveToPhoneAlbumCallBack(final String _imagePath, ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean) {
            imageSaveToPhoneAlbumSub = new ImageSaveToPhoneAlbumSub(imgSaveToPhoneAlbumBean);
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                tryDownload(_imagePath);
            } else {
                CommUtils.authorityRequest(mActivityInstance, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(mActivityInstance)
                                .runtime()
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .rationale(new RuntimeRationale())
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        tryDownload(_imagePath);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(mActivityInstance, "获取权限失败");
                                        if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                                            mSetting.showSetting(681, mActivityInstance, permissions);
                                        }
                                    }
                                })
                                .start();

                    }
                });


            }


        }

        @Override
        public void shareToThridPlatfromCallBack(final InsuranceShareToThridPlatfromBean insuranceShareToThridPlatfromBean) {
            closeShareDialgBottom(shareDialogBottomOutside);
            String _shareTitle = insuranceShareToThridPlatfromBean.getShareTitle();
            if (TextUtils.isEmpty(_shareTitle) || TextUtils.equals(_shareTitle, "null")) {
                CommUtils.methodShare(mActivityInstance, insuranceShareToThridPlatfromBean.getShareImgUrl().trim().toString(), umShareListener);
            } else {
                shareDialogBottomOutside = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {

                            @Override
                            public void bindView(View v) {
                                String _shareTitle = insuranceShareToThridPlatfromBean.getShareTitle();

                                if (TextUtils.isEmpty(_shareTitle)) {
                                    CommUtils.methodShare(mActivityInstance, insuranceShareToThridPlatfromBean.getShareImgUrl(), umShareListener);
                                } else {
                                    initShareView(v, insuranceShareToThridPlatfromBean, 792);

                                }


                            }
                        })
                        .setLayoutRes(R.layout.paydialogshareinsurance)
                        .setDimAmount(0.5f)
                        .setCancelOutside(true)
                        .setTag("sharedialogshare")
                        .show();
            }
        }

        @Override
        public void shareToThridPlatfromForOurCallBack(final InsuranceShareToThridPlatfromBean mInsureShareToThridBean) {
            closeShareDialgBottom(shareDialogBottomOutside);
            shareDialogBottomOutside = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            initShareView(v, mInsureShareToThridBean, 791);

                        }
                    })
                    .setLayoutRes(R.layout.paydialogshareinsurance)
                    .setDimAmount(0.5f)
                    .setCancelOutside(true)
                    .setTag("sharedialogshare")
                    .show();

        }
    }


}
