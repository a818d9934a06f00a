package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.response.InSureIntentBrowserPhotoAlbumBean;
import com.mimerel.dinggovern.response.InSureIntentStartCameraBean;
import com.mimerel.dinggovern.response.InsuranceCallBackAlbum;
import com.mimerel.dinggovern.response.InsuranceCallBackCamera;
import com.mimerel.dinggovern.response.InsuranceCallBackFather;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.DomeImage;
import com.mimerel.dinggovern.views.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.socialize.utils.SocializeUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class WebViewNormalActivity extends ErrorActivity implements View.OnTouchListener, Contract.DownloadPresenter {


    private X5WebView mWebView;
    private MaterialDialog shareDialogInside;
    private Tiny.FileCompressOptions compressOptions;

    private void fillImagesLogic_clickAlbum(String _imagePath, InSureIntentBrowserPhotoAlbumBean inSureIntentBrowserPhotoAlbumBean) {
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                //fall back to the original file if compression failed
                if (!isSuccess) {
                    outfile = _imagePath;
                }
                String base64Datas = DomeImage.imageToBase64(outfile);
                InsuranceCallBackAlbum insuranceCallBackAlbum = new InsuranceCallBackAlbum();
                insuranceCallBackAlbum.setFilePath(outfile);
                insuranceCallBackAlbum.setBase64Datas(base64Datas);
                InsuranceCallBackFather insuranceCallBackFather = new InsuranceCallBackFather();
                insuranceCallBackFather.setCode(0);
                insuranceCallBackFather.setMsg("success");

                insuranceCallBackForAlum(inSureIntentBrowserPhotoAlbumBean, insuranceCallBackFather, insuranceCallBackAlbum);
            }
        });
    }

    private void fillImagesLogic_clickCamera(String _imagePath, InSureIntentStartCameraBean inSureIntentStartCameraBean) {
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                //fall back to the original file if compression failed
                if (!isSuccess) {
                    outfile = _imagePath;
                }
                String base64Datas = DomeImage.imageToBase64(outfile);
                InsuranceCallBackCamera insuranceCallBackCamera = new InsuranceCallBackCamera();
                insuranceCallBackCamera.setFilePath(outfile);
                insuranceCallBackCamera.setBase64Datas(base64Datas);
                InsuranceCallBackFather insuranceCallBackFather = new InsuranceCallBackFather();
                insuranceCallBackFather.setCode(0);
                insuranceCallBackFather.setMsg("success");
                insuranceCallBackForCamera(inSureIntentStartCameraBean, insuranceCallBackFather, insuranceCallBackCamera);
            }
        });

    }

    /**
     * 关闭分享的弹窗
     */
    private void closeShareDialgBottom(BaseBottomDialog bottomDialog) {
        if (bottomDialog != null && bottomDialog.getDialog() != null && bottomDialog.getDialog().isShowing()) {
            bottomDialog.dismissBottomDialog();
        }
    }


    private void closeShareDialogInSide() {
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

    /**
     * 相册的选择的
     */
    private void insuranceCallBackForAlum(InSureIntentBrowserPhotoAlbumBean bean, InsuranceCallBackFather insuranceCallBackFather, InsuranceCallBackAlbum insuranceCallBackAlbum) {

        String javascriptDataCallBack = bean.getCallbackMethod();

        if (insuranceCallBackAlbum != null) {
            insuranceCallBackFather.setObject(insuranceCallBackAlbum);
        } else {
            insuranceCallBackFather.setObject(null);
        }


        String javascriptData = JSON.toJSONString(insuranceCallBackFather);

        try {

            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:" + javascriptDataCallBack + "(" + javascriptData + ")", (ValueCallback<String>) value -> {
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 相机拍照选择的
     */
    private void insuranceCallBackForCamera(InSureIntentStartCameraBean bean, InsuranceCallBackFather insuranceCallBackFather, InsuranceCallBackCamera insuranceCallBackCamera) {


        if (insuranceCallBackCamera != null) {
            insuranceCallBackFather.setObject(insuranceCallBackCamera);
        } else {
            insuranceCallBackFather.setObject(null);
        }
        String javascriptDataCallBack = bean.getCallbackMethod();

        String javascriptData = JSON.toJSONString(insuranceCallBackFather);
        try {

            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:" + javascriptDataCallBack + "(" + javascriptData + ")", (ValueCallback<String>) value -> {
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
