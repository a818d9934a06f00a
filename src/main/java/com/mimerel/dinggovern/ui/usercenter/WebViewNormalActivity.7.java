package com.mimerel.dinggovern.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.ShareViewAdapter;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.downLoad.Download;
import com.mimerel.dinggovern.downLoad.DownloadCallback;
import com.mimerel.dinggovern.event.EventBusAddressKill;
import com.mimerel.dinggovern.event.EventBusAddressNotice;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.ShareListenerInterface;
import com.mimerel.dinggovern.response.ShareBean;
import com.mimerel.dinggovern.response.ShareInfoBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.utils.BitmapUtil;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.X5WebView;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Web page host that also saves web images to the camera album (Contract.DownloadPresenter) and
 * runs the share panel. Its back handling depends on webViewFlagBack, webViewFlagBackAccount and
 * jumpFromFlag.
 */
public class WebViewNormalActivity extends ErrorActivity implements Contract.DownloadPresenter, View.OnTouchListener {

    private X5WebView mWebView;
    private Handler handlerNomal;
    private BaseBottomDialog shareDialogBottomOutside;
    private ShareListenerInterface shareListenerInterface;

    private IWXAPI mWinXinApi;
    private AlertView mAlertView;
    private Bitmap bitmapShareTemp;

    @BindView(R.id.layoutprogressbarnomal)
    MaterialProgressBar materialProgressBar;
    private String webViewFlagBack;
    private String webViewFlagBackAccount;
    private int jumpFromFlag;

    private DownloadRequest mRequest;
    private ImageSaveToPhoneAlbumSub imageSaveToPhoneAlbumSub;

    /**
     * 普通样式
     * @param outsideDialog
     * @param _shareInfoBean
     * @param _flagForwhichObject
     */
    private void initShareViewForRentAndSellPanel(View outsideDialog, ShareInfoBean _shareInfoBean, int _flagForwhichObject){
        // All four values are captured once when the panel is built. Later clicks share these, not
        // values read again from _shareInfoBean.
        String shareTitleH5 = _shareInfoBean.getShareTitle();
        String shareImgUrlH5 = _shareInfoBean.getShareImg();
        String shareContentH5 = _shareInfoBean.getShareContent();
        String shareUrlH5 = _shareInfoBean.getShareLink();

        RoundTextView textView = outsideDialog.findViewById(R.id.textviewcancelshareinrentorsell);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogBottomOutside != null) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }
        });
        // Each item's index, not its list position, selects the action in the click switch below.
        // The copy-link item uses 5, so indexes 3 and 4 are unused.
        List<ShareBean> _shareBeanData = new ArrayList<>();
        ShareBean j00 = new ShareBean();
        j00.setShowWord("微信");
        j00.setIcon(R.drawable.umeng_socialize_wechat);
        j00.setIndex(0);
        SHARE_MEDIA _share_media_j00 = SHARE_MEDIA.WEIXIN;
        j00.setPlatform(_share_media_j00.toSnsPlatform());
        _shareBeanData.add(j00);

        ShareBean j01 = new ShareBean();
        j01.setShowWord("微信朋友圈");
        j01.setIcon(R.drawable.umeng_socialize_wxcircle);
        j01.setIndex(1);
        SHARE_MEDIA _share_media_j01 = SHARE_MEDIA.WEIXIN_CIRCLE;
        j01.setPlatform(_share_media_j01.toSnsPlatform());
        _shareBeanData.add(j01);

        ShareBean j000 = new ShareBean();
        j000.setShowWord("微信收藏");
        j000.setIcon(R.drawable.umeng_socialize_fav);
        j000.setIndex(2);
        SHARE_MEDIA _share_media_j000 = SHARE_MEDIA.WEIXIN_FAVORITE;
        j000.setPlatform(_share_media_j000.toSnsPlatform());
        _shareBeanData.add(j000);

        ShareBean j0001 = new ShareBean();
        j0001.setShowWord("复制链接");
        j0001.setIcon(R.drawable.umeng_socialize_copyurl);
        j0001.setIndex(5);
        j0001.setPlatform(SHARE_MEDIA.createSnsPlatform("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl", 0));
        _shareBeanData.add(j0001);

        RecyclerView mRecyclerView = outsideDialog.findViewById(R.id.recyclerviewshareinrentorsell);
        // Four columns hold all four share items on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(WebViewNormalActivity.this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        ShareViewAdapter mShareViewAdapter = new ShareViewAdapter(R.layout.shareinside, _shareBeanData);
        mShareViewAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mShareViewAdapter);

        mShareViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareBean _shareBean = (ShareBean) adapter.getItem(position);
                if(_shareBean != null) {
                    int flagGo = _shareBean.getIndex();
                    switch (flagGo) {
                        case 0:
                            // Each WeChat target checks for the app first and shows an alert
                            // instead of sharing when it is missing.
                            if(mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(_share_media_j00);
                            }else{
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 1:
                            if(mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(_share_media_j01);
                            }else{
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 2:
                            if(mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(_share_media_j000);
                            }else{
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 5:
                            // An empty share link falls back to a fixed portal URL, so the
                            // clipboard always gets a link.
                            if(!TextUtils.isEmpty(shareUrlH5)){
                                CommUtils.methodCopyClip(shareUrlH5, true);
                            }else {
                                CommUtils.methodCopyClip("http://app.shareportal.example/", true);
                            }
                            break;
                    }
                }
                // The panel closes after any item click, including when the missing-WeChat alert
                // was shown.
                if(!ObjectUtils.isEmpty(shareDialogBottomOutside)) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }

            private void shareUrlLink(SHARE_MEDIA _share_media){
                // Glide delivers the drawable later, so this load only fills bitmapShareTemp for a
                // following share. The check below sees whatever an earlier call left: on the
                // first share it is null and the thumbnail falls back to the image URL.
                Glide.with((Activity) WebViewNormalActivity.this.mActivityInstance).asDrawable().load(shareImgUrlH5).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if(resource != null){
                            //拿到Drawable对象后转成Bitmap
                            bitmapShareTemp = BitmapUtil.drawableToBitamp(resource);
                        }
                    }
                });
                UMImage _image;
                // A non-null bitmap may come from the image of an earlier share, since
                // bitmapShareTemp is never cleared here.
                if(bitmapShareTemp != null) {
                    Bitmap _temp = BitmapUtil.changeColor(bitmapShareTemp);
                    _image = new UMImage(WebViewNormalActivity.this.mActivityInstance, _temp);
                }else{
                    _image = new UMImage(WebViewNormalActivity.this.mActivityInstance, shareImgUrlH5);//网络图片
                }
                // The thumbnail is scaled and encoded as PNG whether it comes from the bitmap or
                // the URL.
                _image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                _image.compressFormat = Bitmap.CompressFormat.PNG;
                //链接分享
                UMWeb _web = new UMWeb(shareUrlH5);
                _web.setTitle(shareTitleH5);//标题
                _web.setThumb(_image);  //缩略图
                _web.setDescription(shareContentH5);//描述
                new ShareAction(WebViewNormalActivity.this.mActivityInstance).withMedia(_web)//媒体内容
                        .setPlatform(_share_media)//平台
                        .setCallback(new MyCustomShareListener(shareListenerInterface))//回调监听器
                        .share();
            }
        });
    }




    private void method_loadUrl(String _url){
        // The URL is not loaded here; it is passed to handlerNomal as message 202.
        sendMsg(handlerNomal, 202, _url);
    }


    private void checkWebBack() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // webViewFlagBack is checked before webViewFlagBackAccount, so a wallet flag decides the
        // route even when an account flag is also set.
        if (TextUtils.equals(webViewFlagBack, "wallet") || TextUtils.equals(webViewFlagBack, "wallet_password") || TextUtils.equals(webViewFlagBack, "wallet_recharge")) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // Wallet pages with no web history left go to HomeMainActivity with loginkey 409
                // instead of the previous screen.
                methodToMine();
            }
        }else if(TextUtils.equals(webViewFlagBackAccount, "hasaddress")){
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                methodBack();
            }
        }else if(TextUtils.equals(webViewFlagBackAccount, "noaddress")){
            EventBus.getDefault().post(new EventBusAddressKill(3040));
            KeyboardUtils.hideSoftInput(this);
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        }else {
            methodBack();
        }
    }

    private void methodToMine() {
        Bundle _bundle = new Bundle();
        _bundle.putInt("loginkey", 409);
        ActivityUtils.startActivity(_bundle, HomeMainActivity.class);
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommUtils.checkDialog(mAlertView);
            // Web history is used up first and consumes the key. Only when none is left does the
            // flag-based route in checkWebBack run.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();//返回上个页面
                return true;
            }else{
                checkWebBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     */
    @Override
    public void methodBack() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if(mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上个页面
            } else {
                // The 3041 notice is posted only when leaving the last web page, not on each step
                // back through history.
                if (TextUtils.equals(webViewFlagBackAccount, "hasaddress")) {
                    EventBus.getDefault().post(new EventBusAddressNotice(3041));
                }
                // checkFinish may open HomeMainActivity with loginkey 410, and checkJumpFromWhere
                // may open it again with 6791. Both run before the finish below.
                checkFinish();
                checkJumpFromWhere();
                // Guarded because checkJumpFromWhere may already have finished this activity.
                if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                    ActivityUtils.finishActivity(WebViewNormalActivity.this);
                }
            }
        }else{
            // With no web view, the push and advertisement return check is skipped.
            checkFinish();
            if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                ActivityUtils.finishActivity(WebViewNormalActivity.this);
            }
        }
    }

    /**
     * Both session flags are reset together so that only the first exit after a push or
     * advertisement jump goes back to HomeMainActivity.
     */
    private void checkJumpFromWhere(){
        if(_sessionErrorActivity.isPushToBulletinWebviewProce() || _sessionErrorActivity.isClickToAdvertiseMentWebviewProce()){
            _sessionErrorActivity.setPushToBulletinWebviewProce(false);
            _sessionErrorActivity.setClickToAdvertiseMentWebviewProce(false);
            Bundle _bundle = new Bundle();
            _bundle.putInt("loginkey", 6791);
            ActivityUtils.startActivity(_bundle, HomeMainActivity.class);
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        }
    }

    public void checkFinish(){
        // Only jumpFromFlag 304 opens HomeMainActivity (loginkey 410); this method never finishes
        // the activity itself.
        if(jumpFromFlag == 304) {
            Bundle _bundle = new Bundle();
            _bundle.putInt("loginkey", 410);
            ActivityUtils.startActivity(_bundle, HomeMainActivity.class);
        }
    }

    /**
     * Every terminal callback (finish, exception, cancel) sets mRequest back to null, so a
     * non-null value means a save is still running. Calling again at that point cancels it instead
     * of starting a second download.
     */
    @Override
    public void tryDownload(String _netImagePath) {
        if (mRequest != null) {
            mRequest.cancel();
            return;
        }

        // Images go to DCIM/Camera so they show in the phone album. Names carry the current
        // millis, so repeated saves do not share a file.
        final String fileFolder = PathUtils.getExternalDcimPath() + File.separator + "Camera" + File.separator;
        final String fileName;
        // ".png" anywhere in the URL, query string included, picks the png extension; everything
        // else is saved as jpg. For example, "a.png?x=1" gives "webnomal" + current millis +
        // ".png".
        if(_netImagePath.contains(".png")){
            fileName = "webnomal" + System.currentTimeMillis()+".png";
        }else{
            fileName = "webnomal" + System.currentTimeMillis()+".jpg";
        }

        mRequest = new DownloadRequest(_netImagePath.trim().toString(), RequestMethod.GET, fileFolder, fileName, false, true);
        mRequest.setCancelSign(this);
        Download.getInstance().download(0, mRequest, new DownloadCallback(this) {
            /**
             * 开始下载了。
             *
             * @param what           标志。
             * @param isResume       是否是断点续传。
             * @param rangeSize      开始下载时的位置，断点续传时大于0。
             * @param responseHeaders    响应头。
             * @param allCount       总大小。
             */
            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                if(materialProgressBar != null){
                    //开始 显示
                    materialProgressBar.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 下载进度通知。
             *
             * @param what     标志。
             * @param progress 进度[0-100]。
             * @param fileCount 已下载的总大小。
             * @param speed    每秒速度。
             */
            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {

            }

            /**
             * 下载完成。
             *
             * @param what     标志。
             * @param filePath 文件保存的完整路径。
             */
            @Override
            public void onFinish(int what, String filePath) {
                if(materialProgressBar != null){
                    materialProgressBar.setVisibility(View.GONE);
                }
                CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册："  + filePath);

                if(imageSaveToPhoneAlbumSub != null){
                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaSuccessed(filePath);
                }

                //通知媒体库扫描新图片，使其出现在相册里
                Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));

                mRequest = null;
            }

            /**
             * 下载错误，改用Glide下载后复制到相册目录。
             *
             * @param exception 异常。
             */
            @Override
            public void onException(String exception) {
                if(materialProgressBar != null){
                    materialProgressBar.setVisibility(View.GONE);
                }
                // The listener is told of the download failure first. If the Glide copy below
                // works, it later also gets a success with the same path.
                if(imageSaveToPhoneAlbumSub != null){
                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumDownLoadFailured("");
                }
                // Cleared before the fallback starts, so a new tryDownload during the Glide copy
                // starts a fresh request instead of cancelling.
                mRequest = null;
                // Runs on a single background thread because future.get() blocks until Glide has
                // the file. Results reach the listener through Delivery.
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                    @Nullable
                    @Override
                    public String doInBackground() throws Throwable {
                        FutureTarget<File> future = Glide.with((Activity) WebViewNormalActivity.this.mActivityInstance)
                                .asFile()
                                .load(_netImagePath.trim().toString())
                                .submit();

                        if (future != null) {
                            // Same folder and name as the failed download, so both paths end in
                            // the same album file.
                            final File fileResult = new File(fileFolder, fileName);
                            try {
                                final File _tempFile = future.get();
                                if (_tempFile != null) {
                                    boolean resultCopy = FileUtils.copy(_tempFile, fileResult);
                                    if (resultCopy) {
                                        Delivery.getInstance().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(imageSaveToPhoneAlbumSub != null && fileResult != null){
                                                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaSuccessed(fileResult.getAbsolutePath());
                                                }
                                            }
                                        });
                                    } else {
                                        Delivery.getInstance().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(imageSaveToPhoneAlbumSub != null){
                                                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSaveToFolderFailured(fileResult.getAbsolutePath());
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    Delivery.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(imageSaveToPhoneAlbumSub != null){
                                                imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaFailured(fileResult.getAbsolutePath());
                                            }
                                        }
                                    });
                                }
                                // Only a null future returns null, and that is the only case where
                                // onSuccess skips the toast and the media-scan broadcast.
                                return fileResult.getAbsolutePath();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return fileResult.getAbsolutePath();
                        }else{
                            Delivery.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imageSaveToPhoneAlbumSub != null){
                                        imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumDownLoadFailured("");
                                    }
                                }
                            });
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if(!TextUtils.isEmpty(result)){
                            CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册："  + result);

                            //通知媒体库扫描新图片，使其出现在相册里
                            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + result)));
                        }
                    }
                });
            }

            /**
             * 取消下载。
             *
             * @param what 标志。
             */
            @Override
            public void onCancel(int what) {
                // A cancel is reported through the save-to-folder failure callback with an empty
                // path.
                if(materialProgressBar != null){
                    materialProgressBar.setVisibility(View.GONE);
                }
                CommUtils.displayToastLong(Utils.getApp(), "保存图片取消~");
                if(imageSaveToPhoneAlbumSub != null){
                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSaveToFolderFailured("");
                }
                mRequest = null;
            }
        });
    }

    @Override
    public void bye() {
        // Guarded so that a call after the activity is already finishing does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
}
