/*
 * Shows one image full screen from the IMG_URL extra and lets the user save it to the external
 * DCIM Camera folder. onCreate starts a spinning loading icon, then Glide loads the bitmap into a
 * zoomable PhotoView, and its listener either hides the icon or switches it to an error icon.
 * Tapping the photo closes the screen. The save button checks storage permissions, asks for them
 * when needed, then calls tryDownload, whose callbacks drive the same icon and clear mRequest when
 * a download ends. onDestroy also uses mRequest, cancelling any download still running.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.downLoad.Download;
import com.mimerel.dinggovern.downLoad.DownloadCallback;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.utils.CommUtils;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

public class PhotoBrowserActivity extends AppCompatActivity implements View.OnClickListener, Contract.DownloadPresenter {
    private PhotoView photoviewChrisbanes;
    private TextView saveTv;
    /**
     * Empty by default, but getStringExtra can set it to null when extras exist without IMG_URL;
     * the TextUtils.isEmpty checks treat null the same as empty.
     */
    private String imageUrl = "";
    private ImageView centerIv;
    /**
     * Created on the first showLoadingAnimation call and reused afterwards, so showing the spinner
     * again restarts the same animator.
     */
    private ObjectAnimator objectAnimator;
    private PermissionSetting mSetting;
    /**
     * Non-null only while a download is running: tryDownload uses it to choose between starting
     * and cancelling, and onException, onFinish and onCancel reset it to null.
     */
    private DownloadRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo_browser);

        mSetting = new PermissionSetting(this);
        if (getIntent().getExtras() != null) {
            imageUrl = getIntent().getStringExtra("IMG_URL");
        }
        saveTv = findViewById(R.id.saveTv);
        saveTv.setOnClickListener(this);
        centerIv = findViewById(R.id.centerIv);
        // The spinner starts before the image request, so it is visible while Glide fetches the
        // bitmap.
        showLoadingAnimation();
        photoviewChrisbanes = findViewById(R.id.chrisbanesphotoview);
        photoviewChrisbanes.setEnabled(true);
        photoviewChrisbanes.setScaleType(ImageView.ScaleType.FIT_CENTER);
        //点击关闭界面
        photoviewChrisbanes.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (ActivityUtils.isActivityAlive(PhotoBrowserActivity.this)) {
                    ActivityUtils.finishActivity(PhotoBrowserActivity.this);
                }
            }
        });
        GlideApp
                .with(this)
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        hideLoadingAnimation();
                        showErrorLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        hideLoadingAnimation();
                        return false;
                    }
                })
                .into(photoviewChrisbanes);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.saveTv) {
            // Taps that isFastDoubleClick flags are dropped, so a quick double press cannot start
            // a download and then cancel it at once through tryDownload.
            if (DoubleClickListener.isFastDoubleClick()) {
                return;
            }
            // Both storage permissions must be held. If either is missing, the user first sees an
            // explanation dialog, and only its doSomeThing callback makes the runtime request for
            // both.
            if (!AndPermission.hasPermissions(PhotoBrowserActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    || !AndPermission.hasPermissions(PhotoBrowserActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                CommUtils.authorityRequest(PhotoBrowserActivity.this, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(PhotoBrowserActivity.this)
                                .runtime()
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .rationale(new RuntimeRationale())
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            tryDownload(imageUrl);
                                        } else {
                                            CommUtils.displayToastShort(PhotoBrowserActivity.this, "图片地址解析错误，无法保存~");
                                        }
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(PhotoBrowserActivity.this, "获取权限失败");
                                        // Permissions the user has refused permanently cannot be
                                        // requested again from the app, so the PermissionSetting
                                        // dialog is shown instead.
                                        if (AndPermission.hasAlwaysDeniedPermission(PhotoBrowserActivity.this, permissions)) {
                                            mSetting.showSetting(681, PhotoBrowserActivity.this, permissions);
                                        }
                                    }
                                })
                                .start();
                    }
                });
            } else {
                // Permissions are already held, so the image is saved directly, with the same
                // empty-URL guard as the granted path.
                if (!TextUtils.isEmpty(imageUrl)) {
                    tryDownload(imageUrl);
                } else {
                    CommUtils.displayToastShort(PhotoBrowserActivity.this, "图片地址解析错误，无法保存~");
                }
            }
        }

    }

    private void showLoadingAnimation() {
        if (centerIv != null) {
            centerIv.setVisibility(View.VISIBLE);
            centerIv.setImageResource(R.drawable.loading);
            if (objectAnimator == null) {
                // One full turn every 2000 ms, repeated until cancelled; setAutoCancel makes a
                // restart cancel any running animator on the same view and property.
                objectAnimator = ObjectAnimator.ofFloat(centerIv, "rotation", 0f, 360f);
                objectAnimator.setDuration(2000);
                objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator.setAutoCancel(true);
            }
            objectAnimator.start();
        }
    }

    private void hideLoadingAnimation() {
        // Rotation stops at once, but the icon is hidden by a runnable posted through Delivery, so
        // the hide happens later.
        releaseResource();
        if (centerIv != null) {
            Delivery.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    centerIv.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showErrorLoading() {
        if (centerIv != null) {
            centerIv.setVisibility(View.VISIBLE);
            // Reached from Glide's failure path right after hideLoadingAnimation; here the icon is
            // made visible again and switched to the error image.
            releaseResource();
            centerIv.setImageResource(R.drawable.load_error);
        }
    }

    /**
     * Stops both the ObjectAnimator and any view Animation on the icon. Cancelling something that
     * is not running has no effect, so callers invoke this freely.
     */
    private void releaseResource() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (centerIv != null && centerIv.getAnimation() != null) {
            centerIv.getAnimation().cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops an unfinished download when the screen closes.
        if (mRequest != null) {
            mRequest.cancel();
        }
        releaseResource();
        super.onDestroy();
    }

    @Override
    public void tryDownload(String downloadUrl) {
        // A tap while a download is running only cancels it; onCancel then clears mRequest, so the
        // next tap starts a new download.
        if (mRequest != null) {
            mRequest.cancel();
        } else {
            // The target folder is Camera under the external DCIM path, so saved images land
            // beside camera photos.
            String downPath = PathUtils.getExternalDcimPath() + File.separator + "Camera" + File.separator;
            String resultName;
            // The extension comes from a substring test anywhere in the URL: a URL ending in
            // photo.png?w=100 still gets .png, while photo.webp gets .jpg. The name also carries
            // the current time in milliseconds.
            if (downloadUrl.contains(".png")) {
                resultName = "webnomal" + System.currentTimeMillis() + ".png";
            } else {
                resultName = "webnomal" + System.currentTimeMillis() + ".jpg";
            }
            mRequest = new DownloadRequest(downloadUrl.trim(), RequestMethod.GET, downPath, resultName, false, true);
            // Tags the request with this activity as its cancel sign.
            mRequest.setCancelSign(this);
            // The what value 0 passed here is the one echoed back to onStart, onFinish and
            // onCancel.
            Download.getInstance().download(0, mRequest, new DownloadCallback(this) {
                @Override
                public void onException(String exception) {
                    // An error ends the download the same way a cancel does: the spinner stops,
                    // mRequest is cleared, and the message is shown only if it is non-empty.
                    hideLoadingAnimation();
                    releaseResource();
                    mRequest = null;
                    if (!TextUtils.isEmpty(exception)) {
                        CommUtils.displayToastShort(PhotoBrowserActivity.this, exception);
                    }
                }

                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                    // The spinner shown while the image loads is reused as the download indicator.
                    showLoadingAnimation();
                }

                @Override
                public void onFinish(int what, String filePath) {
                    hideLoadingAnimation();
                    // The toast and the broadcast use the application context instead of the
                    // activity.
                    CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册：" + filePath);
                    Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                    mRequest = null;
                }

                @Override
                public void onCancel(int what) {
                    hideLoadingAnimation();
                    releaseResource();
                    mRequest = null;
                }

                @Override
                public void onProgress(int what, int progress, long fileCount, long speed) {
                    //下载进度暂时不管
                }
            });
        }


    }

    /**
     * Required by Contract.DownloadPresenter; it does nothing here.
     */
    @Override
    public void bye() {

    }
}
