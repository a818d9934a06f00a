package com.mimerel.dinggovern.ui.usercenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.ShareViewAdapter;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ShareListenerInterface;
import com.mimerel.dinggovern.response.InsuranceShareToThridPlatfromBean;
import com.mimerel.dinggovern.response.ShareBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.BitmapUtil;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.util.ArrayList;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Web page screen that can open a bottom share sheet for the page's share data and reloads its
 * data only when the network is connected.
 */
public class WebViewNormalActivity extends ErrorActivity implements Contract.DownloadPresenter, View.OnTouchListener {

    private AlertView mAlertView;
    private BaseBottomDialog shareDialogBottomOutside;
    private IWXAPI mWinXinApi;
    private ShareListenerInterface shareListenerInterface;
    private Bitmap bitmapShareTemp;

    /**
     * Fills the bottom share sheet from the H5 share data. The title, image, text, content and URL
     * are read once here and captured by the click handlers.
     */
    private void initShareView(final View view, final InsuranceShareToThridPlatfromBean insuranceShareToThridPlatfromBean, int style) {
        final String shareTitleH5 = insuranceShareToThridPlatfromBean.getShareTitle();
        final String shareImgUrlH5 = insuranceShareToThridPlatfromBean.getShareImgUrl();
        final String shareTextH5 = insuranceShareToThridPlatfromBean.getShareText();
        final String shareContentH5 = insuranceShareToThridPlatfromBean.getShareContent();
        final String shareUrlH5 = insuranceShareToThridPlatfromBean.getShareUrl();
        RoundTextView textViewcancelShareinsurance = view.findViewById(R.id.textviewcancelshareinsurance);
        textViewcancelShareinsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet when one was created, and a tap before that does
                // nothing.
                if (shareDialogBottomOutside != null) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }
        });
        ArrayList<ShareBean> datasAll = new ArrayList<>();
        ShareBean shareBean1 = new ShareBean();
        shareBean1.setShowWord("微信");
        shareBean1.setIcon(R.drawable.umeng_socialize_wechat);
        shareBean1.setIndex(0);
        shareBean1.setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        datasAll.add(shareBean1);
        ShareBean shareBean2 = new ShareBean();
        shareBean2.setShowWord("微信朋友圈");
        shareBean2.setIcon(R.drawable.umeng_socialize_wxcircle);
        shareBean2.setIndex(1);
        shareBean2.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
        datasAll.add(shareBean2);
        ShareBean shareBean3 = new ShareBean();
        shareBean3.setShowWord("微信收藏");
        shareBean3.setIcon(R.drawable.umeng_socialize_fav);
        shareBean3.setIndex(2);
        shareBean3.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE.toSnsPlatform());
        datasAll.add(shareBean3);
        ShareBean shareBean4 = new ShareBean();
        shareBean4.setShowWord("QQ");
        shareBean4.setIcon(R.drawable.umeng_socialize_qq);
        shareBean4.setIndex(3);
        shareBean4.setPlatform(SHARE_MEDIA.QQ.toSnsPlatform());
        ShareBean shareBean5 = new ShareBean();
        shareBean5.setShowWord("QQ空间");
        shareBean5.setIcon(R.drawable.umeng_socialize_qzone);
        shareBean5.setIndex(4);
        shareBean5.setPlatform(SHARE_MEDIA.QZONE.toSnsPlatform());
        ShareBean shareBean6 = new ShareBean();
        shareBean6.setShowWord("复制链接");
        shareBean6.setIcon(R.drawable.umeng_socialize_copyurl);
        shareBean6.setIndex(5);
        // Copy link is a custom platform. It is only used for its label and icon, because case 5
        // copies to the clipboard instead of calling ShareAction.
        shareBean6.setPlatform(SHARE_MEDIA.createSnsPlatform("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl", 0));
        datasAll.add(shareBean6);
        RecyclerView recyclerViewShareinsurance = view.findViewById(R.id.recyclerviewshareinsurance);
        // Four cells per row, so the entries added below fill the first row left to right in index
        // order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(WebViewNormalActivity.this, 4);
        recyclerViewShareinsurance.setLayoutManager(gridLayoutManager);
        ShareViewAdapter shareViewAdapter = new ShareViewAdapter(R.layout.shareinside, datasAll);
        recyclerViewShareinsurance.setAdapter(shareViewAdapter);
        shareViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                ShareBean shareBean7 = (ShareBean) baseQuickAdapter.getItem(position);
                if (shareBean7 != null) {
                    int index = shareBean7.getIndex();
                    // Dispatch is on the bean's own index rather than the adapter position, so
                    // each case stays bound to its platform whichever entries the list actually
                    // holds.
                    switch (index) {
                        case 0:
                            //微信好友
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN);
                            } else {
                                // The previous alert is handed to checkDialog before the field is
                                // overwritten with the new one.
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 1:
                            //微信朋友圈
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN_CIRCLE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 2:
                            //微信收藏
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN_FAVORITE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 3:
                            //QQ好友
                            if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                                shareUrlLink(SHARE_MEDIA.QQ);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装QQ或QQ版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 4:
                            //QQ空间
                            if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                                shareUrlLink(SHARE_MEDIA.QZONE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装QQ或QQ版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 5:
                            //复制链接
                            if (!TextUtils.isEmpty(shareUrlH5)) {
                                CommUtils.methodCopyClip(shareUrlH5, true);
                            } else {
                                CommUtils.methodCopyClip("http://app.shareapp.example/", true);
                            }
                            break;
                    }
                }
                // The sheet closes after every item tap, including when an "not installed" alert
                // was just shown, so the alert is left on its own.
                if (!ObjectUtils.isEmpty(shareDialogBottomOutside)) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }

            private void shareUrlLink(SHARE_MEDIA shareBoard) {
                // Glide delivers the drawable later on the main thread, so the null check below
                // cannot see this load's result. It uses the bitmap kept from an earlier share, or
                // the image URL on the first share.
                Glide.with((Activity) mActivityInstance).asDrawable().load(shareImgUrlH5).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (null != resource) {
                            bitmapShareTemp = BitmapUtil.drawableToBitamp(resource);
                        }
                    }
                });
                UMImage thumb;
                // A converted bitmap from an earlier load takes precedence over the URL and is
                // passed through changeColor first.
                if (null != bitmapShareTemp) {
                    thumb = new UMImage(mActivityInstance, BitmapUtil.changeColor(bitmapShareTemp));
                } else {
                    thumb = new UMImage(mActivityInstance, shareImgUrlH5);
                }
                //压缩
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                // PNG keeps the thumbnail lossless, and SCALE shrinks its dimensions to fit the
                // platform's thumbnail limits.
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                UMWeb web = new UMWeb(shareUrlH5);
                web.setTitle(shareTitleH5);//标题
                web.setThumb(thumb);  //缩略图
                // The share text is preferred as the card description, and the content is used
                // only when the text is null or empty.
                if (!TextUtils.isEmpty(shareTextH5)) {
                    web.setDescription(shareTextH5);//描述
                } else {
                    web.setDescription(shareContentH5);//描述
                }
                new ShareAction(mActivityInstance)
                        .withMedia(web)
                        .setPlatform(shareBoard)
                        .setCallback(new MyCustomShareListener(shareListenerInterface))
                        .share();
            }
        });
    }

    /**
     * Requests server data only when a connection exists. Otherwise it goes straight to the
     * network error state without trying.
     */
    @Override
    public void gainDatas() {
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            netWorkError();
        }
    }
}
