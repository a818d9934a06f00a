/*
 * Static helpers shared by the app's screens: toasts and alert dialogs, WebView setup, view
 * visibility, server error codes and network failures, screen navigation, sharing and QR decoding
 * of web images, writing bitmaps to files, and small string and number conversions. The start-up
 * chain runs getSystemConfig, whose systemOnSuccess passes the configured base URL to
 * getTokenInterface; the device id and token are stored and installed as global NoHttp headers.
 * Server result codes follow one scheme: 20000 is success, 10001–19999 go to handlerLog,
 * 20001–29999 are shown or logged, and 20401 clears the login data and opens the re-login dialog.
 * Failures are reported through addLog, which posts device and request details to the log endpoint
 * and ignores its reply. State shared between calls lives in MMKV keys such as p_uuid, p_token and
 * isoperatedoor, in the static toast fields, and in the single re-login AlertView.
 */
package com.mimerel.dinggovern.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.event.SingleShopEvent;
import com.mimerel.dinggovern.event.SingleShopHomeEvent;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.MianTaskManager;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.response.SystemConfigEntity;
import com.mimerel.dinggovern.response.SystemConfigTools;
import com.mimerel.dinggovern.response.TokenTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
import com.mimerel.dinggovern.ui.home.ShopCartTwoFragment;
import com.mimerel.dinggovern.ui.usercenter.LoginActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewAboriginalActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommUtils {

    /**
     * 自身携带Toast
     */
    protected static Toast toast = null; //其实目前闪动的Toast 就是一个Toast对象，只不过不断的去改变他显示的内容而已。
    /**
     * oldMsg holds the text last set on the shared toast, and oneTime and twoTime are the
     * millisecond timestamps that displayToastShort and displayToastLong compare to decide whether
     * an unchanged message is shown again. Both methods use the one static toast. Later calls only
     * change its text, so the toast keeps the duration (LENGTH_SHORT or LENGTH_LONG) of whichever
     * method created it.
     */
    private static String oldMsg;
    private static long oneTime = 0;
    private static long twoTime = 0;

    /**
     * Shows msg on the one reused Toast, which is built from the application context rather than
     * paContext. The first call creates and shows the toast. Later calls either re-show it when
     * msg equals oldMsg and twoTime is later than oneTime, or set the new text and show it. oldMsg
     * is written only in the else branch, so the first message is not recorded and the second call
     * goes through setText even when the text is the same. A null msg on a later call throws
     * inside the try and is printed, not rethrown.
     */
    public static void displayToastShort(Context paContext, String msg) {
        try {
            if (toast == null) {
                toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
                toast.show();
                oneTime = System.currentTimeMillis();
            } else {
                twoTime = System.currentTimeMillis();
                if (msg.equals(oldMsg)) {
                    if (twoTime - oneTime > 0) {
                        toast.show();
                    }
                } else {
                    oldMsg = msg;
                    toast.setText(msg);
                    toast.show();
                }
            }
            // Copies twoTime into oneTime so that the next call measures its gap from this one.
            oneTime = twoTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through ToastUtils instead of the shared toast, so it leaves oldMsg and the timestamps
     * unchanged.
     */
    public static void displayToastShortCenter(String msg_center) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(msg_center);
    }

    /**
     * Long-duration twin of displayToastShort with the same reuse rules. An identical repeat is
     * re-shown only when more than 1 ms has passed since the previous call: calls at 1000 and 1002
     * re-show, calls at 1000 and 1001 do not. Because the toast object is shared, it shows for
     * LENGTH_LONG only if this method created it.
     */
    public static void displayToastLong(Context paContext, String msg) {
        try {
            if (toast == null) {
                toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG);
                toast.show();
                oneTime = System.currentTimeMillis();
            } else {
                twoTime = System.currentTimeMillis();
                if (msg.equals(oldMsg)) {
                    if (twoTime - oneTime > 1) {
                        toast.show();
                    }
                } else {
                    oldMsg = msg;
                    toast.setText(msg);
                    toast.show();
                }
            }
            oneTime = twoTime;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 通用的 “关闭”
     *
     * @param context
     * @param mes
     * @param onItemClickListener
     */
    public static AlertView method_showAlertView(final Context context, String mes, OnItemClickListener onItemClickListener) {
        // Builds a one-button alert whose only button reads close. It is returned without being
        // shown, so the caller must call show(), as methodShare does. onItemClickListener may be
        // null when the button needs no reaction, as methodShare passes it.
        AlertView mAlertView = new AlertView("", mes, null, new String[]{"关    闭"}, null, context, AlertView.Style.Alert, onItemClickListener);
        return mAlertView;

    }

    /**
     * 根据内容的消失隐藏
     *
     * @param context
     * @param title
     * @param mes
     * @param isMessage
     * @return
     */
    public static AlertView method_showAlertViewToast(Context context, String title, String mes, boolean isMessage) {
        // No button texts are passed, so the box goes away only when the caller dismisses it or,
        // when isMessage makes it cancelable, when the user cancels it. It is returned without
        // being shown.
        AlertView alertViewToast = new AlertView(title, mes, null, null, null, context, AlertView.Style.Alert, null).setCancelable(isMessage);
        return alertViewToast;
    }

    /**
     * 通用"取消",显示文字,不关闭页面
     *
     * @param context
     * @param title
     * @param mes
     * @param isMessage
     */
    public static void method_showAlertViewSingle(Context context, String title, String mes, boolean isMessage) {
        // Unlike its siblings, this variant shows the alert itself and returns nothing, so the
        // caller keeps no reference to dismiss it later through checkDialog.
        AlertView mAlertView = new AlertView(title, mes, null, new String[]{"关    闭"}, null, context, AlertView.Style.Alert, null);

        mAlertView.setCancelable(isMessage).show();
    }

    /**
     * 是否需要消失很慢的alertViewToast
     */
    public static AlertView method_showAlertViewSingleSlowly(Context context, String title, String text, boolean isSlowly) {
        // Same one-button close alert as method_showAlertViewSingle, but returned without being
        // shown. isSlowly only controls setCancelable.
        AlertView alertViewToast = new AlertView(title, text, null, new String[]{"关    闭"}, null, context, AlertView.Style.Alert, null).setCancelable(isSlowly);
        return alertViewToast;
    }

    /**
     * 正常的提交内容(其中一个按钮显示不同字体,没有UI的面板)
     *
     * @param context
     * @param bitem0
     * @param mes
     * @param onItemClickListener
     */
    public static AlertView method_showAlertViewTwoButton(Context context, String title, String bitem0, String mes, boolean isShow, OnItemClickListener onItemClickListener) {
        AlertView mAlertView;
        // The caller's title goes in the third constructor position, after the message, while the
        // first position gets null. bitem0 is the single entry of the button array.
        mAlertView = new AlertView(null, mes, title, new String[]{bitem0}, null, context, AlertView.Style.Alert, onItemClickListener);
        return mAlertView;
    }

    /**
     * 正常的提交内容(其中一个按钮显示不同字体,有带UI的面板背景)
     *
     * @param context
     * @param bitem0
     * @param mes
     * @param onItemClickListener
     */
    public static AlertView method_showAlertViewTwoButtonWithTitle(Context context, String title, String bitem0, String mes, OnItemClickListener onItemClickListener) {
        AlertView mAlertView;
        // Same layout as method_showAlertViewTwoButton except that the first position gets the
        // fixed prompt text, so the caller's title again lands in the third position.
        mAlertView = new AlertView("提示", mes, title, new String[]{bitem0}, null, context, AlertView.Style.Alert, onItemClickListener);
        return mAlertView;
    }

    /**
     * 判断Dialog是否为空,是否是展示状态
     * 消失对话框
     *
     * @param dialog
     */
    public static void checkDialog(AlertView dialog) {
        // Dismisses only a dialog that exists and is currently showing, so it can be called on
        // null or already-closed alerts, as loginOutAlertView does before building a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 判断字符串是否"null"或"NULL"
     *
     * @param titleTv
     * @param titleStr
     */
    public static final void setText(TextView titleTv, String titleStr) {
        // Treats null, empty, and the literal strings null and NULL as blank. Other casings such
        // as Null are shown as written. titleTv must not be null.
        if (!TextUtils.isEmpty(titleStr)) {
            if (TextUtils.equals(titleStr, "null") || TextUtils.equals(titleStr, "NULL")) {
                titleTv.setText("");
            } else {
                titleTv.setText(titleStr);
            }
        } else {
            titleTv.setText("");
        }
    }

    /**
     * 自己建的webview
     *
     * @param webView
     */
    public static final void setWebViewNomal(WebView webView, int cacheMode) {
        // Applies one fixed configuration to a platform WebView: JavaScript, file access, DOM
        // storage, database and app cache are enabled, and the cache, database and geolocation
        // storage all point at the internal app cache directory. Zoom is off and mixed content
        // runs in compatibility mode.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setAppCacheEnabled(true);// 是否开启 HTML5 相关本地缓存 api
        webView.getSettings().setDatabaseEnabled(true);// 是否开启数据库存储 API
        webView.getSettings().setDomStorageEnabled(true);// 是否开启本地 DOM 存储 API
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        webView.getSettings().setAppCachePath(PathUtils.getInternalAppCachePath());// 指定 HTML5 缓存资源的缓存路径
        webView.getSettings().setDatabasePath(PathUtils.getInternalAppCachePath());// 指定数据库存储路径
        webView.getSettings().setGeolocationDatabasePath(PathUtils.getInternalAppCachePath());
        webView.getSettings().setBlockNetworkImage(false); // 是否需要对图片进行阻塞, 直到收到网络图片后才会显示, 为了提高页面加载速度, 可以在页面加载完成后在使用 WebSettings. getLoadsImagesAutomatically() 方法
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // cacheMode 0 turns the HTTP cache off and 1 uses LOAD_DEFAULT. Any other value leaves the
        // WebView's current cache mode as it was.
        switch (cacheMode) {
            case 0:
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
                break;
            case 1:
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);  // 根据cache-control决定是否从网络上取数据
                break;
        }
        // Cookie handling uses the X5 cookie classes even for this platform WebView.
        // createInstance sets up the sync manager, and flush writes pending cookies to storage.
        CookieSyncManager.createInstance(Utils.getApp());
        CookieManager.getInstance().flush();
        webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /**
     * x5WebView的
     *
     * @param x5WebView
     */
    public static final void setWebViewX5(com.tencent.smtt.sdk.WebView x5WebView, int cacheMode) {
        // Mirrors setWebViewNomal for the X5 WebView, with one difference: multiple windows are
        // allowed here.
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        x5WebView.getSettings().setSupportZoom(false);
        x5WebView.getSettings().setBuiltInZoomControls(false);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setSupportMultipleWindows(true);
        x5WebView.getSettings().setAppCacheEnabled(true);// 是否开启 HTML5 相关本地缓存 api
        x5WebView.getSettings().setDatabaseEnabled(true);// 是否开启数据库存储 API
        x5WebView.getSettings().setDomStorageEnabled(true);// 是否开启本地 DOM 存储 API
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setGeolocationEnabled(true);
        x5WebView.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        x5WebView.getSettings().setAppCachePath(PathUtils.getInternalAppCachePath());// 指定 HTML5 缓存资源的缓存路径
        x5WebView.getSettings().setDatabasePath(PathUtils.getInternalAppCachePath());// 指定数据库存储路径
        x5WebView.getSettings().setGeolocationDatabasePath(PathUtils.getInternalAppCachePath());
        x5WebView.getSettings().setBlockNetworkImage(false); // 是否需要对图片进行阻塞, 直到收到网络图片后才会显示, 为了提高页面加载速度, 可以在页面加载完成后在使用 WebSettings. getLoadsImagesAutomatically() 方法
        x5WebView.getSettings().setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
        x5WebView.getSettings().setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH);
        // The mixed-content constant is read from the platform WebSettings class and handed to the
        // X5 setting as a plain int.
        x5WebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 兼容模式处理混合内容
        x5WebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Same cacheMode rule as setWebViewNomal: 0 turns the cache off, 1 uses the default, and
        // any other value leaves the mode unchanged.
        switch (cacheMode) {
            case 0:
                x5WebView.getSettings().setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
                break;
            case 1:
                x5WebView.getSettings().setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_DEFAULT);  // 根据cache-control决定是否从网络上取数据
                break;
        }

        CookieSyncManager.createInstance(Utils.getApp());
        CookieManager.getInstance().flush();
        x5WebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /**
     * Parses the legacy string Build.VERSION.SDK instead of reading SDK_INT. If parsing fails the
     * method returns 0, so a caller comparing against an API level treats an unparsable value as
     * older than any release.
     */
    public static final int getPhoneSDKInt() {
        int version = 0;
        try {
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * Does nothing for a null view. Only views that are GONE or INVISIBLE are switched to VISIBLE.
     */
    public static final void setViewVisible(View view) {
        if (view != null) {
            if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only a VISIBLE view is hidden. An INVISIBLE view stays INVISIBLE rather than becoming GONE,
     * so it keeps taking up layout space.
     */
    public static final void setViewGone(View view) {
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only a VISIBLE view changes. A GONE view stays GONE and does not come back as an empty gap.
     */
    public static final void setViewInvisible(View view) {
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns the external storage root when sdCardIsAvailable reports it mounted and writable,
     * otherwise the app's private files directory. Callers must cope with either location.
     */
    public static File getAppRootPath(Context context) {
        File path;
        if (sdCardIsAvailable()) {
            path = Environment.getExternalStorageDirectory();
        } else {
            path = context.getFilesDir();
        }
        return path;
    }

    /**
     * 获取SD卡是否可用的
     *
     * @return true：可用
     */
    public static boolean sdCardIsAvailable() {
        // Both conditions are required: the state must be exactly MEDIA_MOUNTED, so a read-only
        // mount fails here, and the root directory must also be writable.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        File pathFile = Environment.getExternalStorageDirectory();
        return pathFile.canWrite();
    }

    /**
     * 获取系统级别的Service,功能类似于Activity.getSystemService(String name)
     *
     * @param context
     * @return
     */
    public static final LayoutInflater getLayoutInflater(Context context) {
        // Fetched through getSystemService on the given context, so an Activity returns an
        // inflater bound to that activity's theme.
        return (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * 删除中间横线 goodslist//中间的横线
     *
     * @param viewtv
     */
    public static void textViewPain(final TextView viewtv) {
        // setFlags replaces the paint's whole flag set, so any flags other than strike-through and
        // anti-aliasing are cleared. The text is then drawn with a line through it.
        viewtv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * Starts the configuration request at the head of the start-up chain. The POST goes to the
     * system-config URL with request id 601. A 200 response is passed to systemOnSuccess, which
     * can in turn call getTokenInterface; a non-200 reply or a failure goes to addLog instead.
     */
    public static final void getSystemConfig(final Activity _activity, final Session mSession, final int int_request_what) {
        // Skips the request when the activity is missing or finishing, because the activity is
        // handed to CallServer and to the success path.
        if (_activity == null || _activity.isFinishing()) {
            return;
        }

        final Request<JSONObject> requestConfig = NoHttp.createJsonObjectRequest(Constants.getInstance().getSystemConfig(), RequestMethod.POST);
        requestConfig.setHeader("Content-Type", "application/json; charset=utf-8");
        requestConfig.setParamsEncoding("utf-8");
        CallServer.getInstance().add(_activity, 601, requestConfig, null, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {
                // Only HTTP 200 is parsed. Other status codes are logged together with the
                // request.
                if (response.getHeaders().getResponseCode() == 200) {
                    systemOnSuccess(what, _activity, mSession, response.get(), request, requestParams);
                } else {
                    addLog(what, requestConfig, null, "getConfig接口报错http的请求非200~");
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {
                addLog(what, requestConfig, null, "getConfig接口报错执行到onFailed~");
            }
        }, false, false);
    }

    /**
     * Fetches the access token for this device. Before the request it makes sure MMKV key p_uuid
     * holds a device id. An id is taken only when the secrecyturl_agree flag is set, preferring
     * DeviceUtils.getUniqueDeviceId and falling back to the Android ID when that is empty or
     * throws. The token URL ends in communitySteward_ plus p_uuid, and a token received in reply
     * becomes the global userToken header.
     */
    public static final void getTokenInterface(String _BaseUrl, final Activity _activity, final Session _session) {
        if (_activity == null || _activity.isFinishing()) {
            return;
        }
        // The id is generated only once: a non-empty p_uuid skips this whole block. Without the
        // agreement flag no id is created, and the URL below then ends in communitySteward_null.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_uuid"))) {
            try {
                if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                    String mDeviceUUID = DeviceUtils.getUniqueDeviceId();
                    if (!TextUtils.isEmpty(mDeviceUUID)) {
                        // With a Session the id goes through setUuid; without one it is written
                        // directly to the p_uuid key that the URL below reads.
                        if (_session != null) {
                            _session.setUuid(mDeviceUUID);
                        } else {
                            MMKV.defaultMMKV().encode("p_uuid", mDeviceUUID);
                        }
                    } else {
                        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                            if (_session != null) {
                                _session.setUuid(DeviceUtils.getAndroidID());
                            } else {
                                MMKV.defaultMMKV().encode("p_uuid", DeviceUtils.getAndroidID());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception while reading the unique id falls back to the Android ID under the
                // same agreement check, and the failure is logged under request id 896000.
                if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                    if (_session != null) {
                        _session.setUuid(DeviceUtils.getAndroidID());
                    } else {
                        MMKV.defaultMMKV().encode("p_uuid", DeviceUtils.getAndroidID());
                    }
                }
                addLog(896000, null, null, "getTokenInterface在获取uuid走异常" + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        String requestBaseUrl = "";
        // An empty _BaseUrl falls back to the prefix held in Constants. If that is also empty, no
        // request is made and only a log entry is written.
        if (TextUtils.isEmpty(_BaseUrl)) {
            requestBaseUrl = Constants.getInstance().getPublic_url_prefix();
        } else {
            requestBaseUrl = _BaseUrl;
        }
        if (!TextUtils.isEmpty(requestBaseUrl)) {
            final Request requestToken = NoHttp.createJsonObjectRequest(requestBaseUrl + "/pub/v1/token/getToken/communitySteward_" + MMKV.defaultMMKV().decodeString("p_uuid"), RequestMethod.GET);
            Map<String, Object> requestParams = new HashMap<>();
            // The same communitySteward_ key is passed as requestParams, so addLog can record it
            // if the call fails.
            requestParams.put("request_param_key", "communitySteward_" + MMKV.defaultMMKV().decodeString("p_uuid"));
            final String finalRequestBaseUrl = requestBaseUrl;
            CallServer.getInstance().add(_activity, 603, requestToken, requestParams, new HttpListener<JSONObject>() {
                @Override
                public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {

                    // The body is handled only on HTTP 200. Result code 20000 with non-empty data
                    // means a usable token, 10001–19999 go to handlerLog and addLog, 20001–29999
                    // are only logged, and any other code is ignored.
                    if (response.getHeaders().getResponseCode() == 200) {
                        TokenTools mToken = TokenTools.getToken(response.get().toString());
                        if (mToken != null) {
                            if (mToken.getCode() == 20000) {
                                String mtoken = mToken.getData();
                                if (!TextUtils.isEmpty(mtoken)) {
                                    // Storage follows the uuid rule: through the Session when one
                                    // is given, otherwise into MMKV p_token and the SPUtils copy
                                    // sp_token.
                                    if (_session != null) {
                                        _session.setToken(mtoken);
                                    } else {
                                        MMKV.defaultMMKV().encode("p_token", mtoken);
                                        SPUtils.getInstance().put("sp_token", mtoken);
                                    }
                                    // The token becomes a default header in NoHttp's global
                                    // configuration. An existing userToken header is kept unless
                                    // the isoperatedoor flag is set; in that case it is removed
                                    // and re-added so the new token replaces the old one.
                                    if (!NoHttp.getInitializeConfig().getHeaders().containsKey("userToken")) {
                                        NoHttp.getInitializeConfig().getHeaders().add("userToken", mtoken);
                                    } else {
                                        if (MMKV.defaultMMKV().decodeBool("isoperatedoor")) {
                                            NoHttp.getInitializeConfig().getHeaders().remove("userToken");
                                            NoHttp.getInitializeConfig().getHeaders().add("userToken", mtoken);
                                        }
                                    }
                                    // deviceCode is added only when absent and this method does
                                    // not replace it. It takes whatever p_uuid holds at this
                                    // moment.
                                    if (!NoHttp.getInitializeConfig().getHeaders().containsKey("deviceCode")) {
                                        NoHttp.getInitializeConfig().getHeaders().add("deviceCode", MMKV.defaultMMKV().decodeString("p_uuid"));
                                    }
                                }
                            } else if (10001 <= mToken.getCode() && mToken.getCode() <= 19999) {
                                handlerLog(mToken.getCode(), mToken.getMessage());
                                addLog(what, request, requestParams, addLogFormatCodeMessage(mToken.getCode(), mToken.getMessage()));
                            } else if (20001 <= mToken.getCode() && mToken.getCode() <= 29999) {
                                addLog(what, request, requestParams, addLogFormatCodeMessage(mToken.getCode(), mToken.getMessage()));
                            }
                        }
                    } else {
                        addLog(what, request, requestParams, "getToken接口" + finalRequestBaseUrl + "/pub/v1/token/getToken/communitySteward_" + _session.getUuid() + "的响应非200而是" + response.getHeaders().getResponseCode());
                    }
                }

                @Override
                public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {
                    // Transport failures record the exception class and message through
                    // addLogFormatException.
                    addLog(what, request, requestParams, addLogFormatException(response.getException()));
                }

            }, true, false);
        } else {
            addLog(896000, null, null, "requestBaseUrl在getToken接口是空的");
        }
    }

    /**
     * 成功的方法
     */
    private static final void systemOnSuccess(int what, final Activity _activity, final Session _session, JSONObject jsonObject, Request<JSONObject> request, Map<String, Object> requestParams) {

        // A one-element array, so the anonymous Consumer below can overwrite the prefix. It starts
        // as the Constants value and is what getTokenInterface receives.
        final String[] current_public_url_prefix = {Constants.getInstance().getPublic_url_prefix()};
        // The activity check is repeated here because the activity may have finished while the
        // request was in flight. A null or empty JSON body ends processing silently.
        if (_activity == null || _activity.isFinishing()) {
            return;
        }
        if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString())) {
            return;
        }
        // Result code 20000 walks the config list, while 10001–19999 go to handlerLog and addLog.
        SystemConfigTools mSystemConfig = SystemConfigTools.getSystemConfig(jsonObject.toString());
        if (mSystemConfig != null) {
            if (mSystemConfig.getCode() == 20000) {
                final ArrayList<SystemConfigEntity> list = (ArrayList<SystemConfigEntity>) mSystemConfig.getData();
                if (list != null && !list.isEmpty()) {
                    // No scheduler is set, so the list is filtered and consumed synchronously on
                    // the calling thread, in list order. Only four keys pass the filter; null
                    // entries and entries with empty keys are dropped before the consumer sees
                    // them.
                    Observable.fromIterable(list)
                            .filter(new Predicate<SystemConfigEntity>() {
                                @Override
                                public boolean test(SystemConfigEntity systemConfigEntity) throws Exception {
                                    return systemConfigEntity != null && !TextUtils.isEmpty(systemConfigEntity.getKey())
                                            && (TextUtils.equals(systemConfigEntity.getKey(), "public_url_prefix")
                                            || TextUtils.equals(systemConfigEntity.getKey(), "currencySymbol")
                                            || TextUtils.equals(systemConfigEntity.getKey(), "community_apk_download_url")
                                            || TextUtils.equals(systemConfigEntity.getKey(), "broadcastingTime"));
                                }
                            })
                            .subscribe(new Consumer<SystemConfigEntity>() {
                                @Override
                                public void accept(SystemConfigEntity systemConfigEntity) throws Exception {

                                    // For the prefix key, a non-empty value updates both the local
                                    // copy and the Session. An empty value restores the Session
                                    // from public_url_prefix_lasttime, while the local copy keeps
                                    // the Constants value. Either way the token is then requested,
                                    // so a list holding the prefix key twice triggers two token
                                    // requests and a list without it triggers none.
                                    if (TextUtils.equals(systemConfigEntity.getKey(), "public_url_prefix")) {
                                        if (!TextUtils.isEmpty(systemConfigEntity.getValue())) {
                                            current_public_url_prefix[0] = systemConfigEntity.getValue();
                                            _session.setPublic_url_prefix(systemConfigEntity.getValue());
                                        } else {
                                            _session.setPublic_url_prefix(MMKV.defaultMMKV().decodeString("public_url_prefix_lasttime", ""));
                                        }
                                        getTokenInterface(current_public_url_prefix[0], _activity, _session);
                                    } else if (TextUtils.equals(systemConfigEntity.getKey(), "currencySymbol")) {
                                        // currencySymbol is copied even when empty. The download
                                        // URL and broadcastingTime keep their previous Session
                                        // values when the server sends an empty one.
                                        _session.setCurrencySymbol(systemConfigEntity.getValue());
                                    } else if (TextUtils.equals(systemConfigEntity.getKey(), "community_apk_download_url")) {
                                        String mapkUrl = systemConfigEntity.getValue();
                                        if (!TextUtils.isEmpty(mapkUrl)) {
                                            _session.setDownloadurlCurrent(mapkUrl);
                                        }
                                    } else if (TextUtils.equals(systemConfigEntity.getKey(), "broadcastingTime")) {
                                        if (!TextUtils.isEmpty(systemConfigEntity.getValue())) {
                                            _session.setBroadcastingTime(systemConfigEntity.getValue());
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                // An exception thrown in the first Consumer ends the stream and
                                // arrives here, where it is only logged under 896000.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable != null) {
                                        addLog(896000, null, null, "systemOnSuccess的Consumer是" + throwable.getLocalizedMessage());
                                    }
                                }
                            });

                }
            } else if (10001 <= mSystemConfig.getCode() && mSystemConfig.getCode() <= 19999) {
                handlerLog(mSystemConfig.getCode(), mSystemConfig.getMessage());
                addLog(what, request, requestParams, addLogFormatCodeMessage(mSystemConfig.getCode(), mSystemConfig.getMessage()));
            } else if (20001 <= mSystemConfig.getCode() && mSystemConfig.getCode() <= 29999) {
            }
        }
    }

    /**
     * 标题的左右豆腐块
     */
    public static final void titleHandler(String title, TextView textTitle, boolean cantrue) {
        // Pads the title with the kongge0 string resource on both sides before setting it.
        StringBuffer mstr = new StringBuffer();
        mstr.append(Utils.getApp().getResources().getString(R.string.kongge0)).append(title).append(Utils.getApp().getResources().getString(R.string.kongge0));
        if (textTitle != null) {
            textTitle.setText(mstr.toString());
        }
        // setCompoundDrawables draws nothing unless each drawable has bounds, which is why
        // setBounds is called with the minimum sizes. locationicon goes on the left and district
        // on the right. Passing cantrue false removes drawables set by an earlier call.
        if (cantrue) {
            Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.district);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 使用绘制方法设置 Drawable 对象即图片大小
            Drawable drawable2 = Utils.getApp().getResources().getDrawable(R.drawable.locationicon);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            if (textTitle != null) {
                textTitle.setCompoundDrawables(drawable2, null, drawable, null);// 左上右下
            }
        } else {
            if (textTitle != null) {
                textTitle.setCompoundDrawables(null, null, null, null);// 左上右下
            }
        }
    }

    /**
     * 调用系统的拨打电话的Action
     *
     * @param mobile
     * @return
     */
    public static Intent callThePhoneNumAction_dial(String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. filter strips spaces, dashes, brackets and similar marks, so (010) 1234-5678
        // becomes tel:01012345678.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + CommUtils.filter(mobile)));
        return intent;
    }

    /**
     * The session is cleared before the dialog appears, so whichever choice the user makes, exit
     * or re-login, starts from an empty session.
     */
    public static void loginInfoOutLogic(Context context, String mes) {
        //清理数据
        loginOutClearData(Session.get(context));
        //弹出框,退出应用或要求登陆
        loginOutAlertView(context, mes);
    }

    /**
     * Resets the Session's user fields to empty strings, zero or false, empties the whole shopping
     * cart, and blanks the farm_ draft keys and the stored update download URL in MMKV. p_uuid is
     * not touched, so the same device id is reused for the next token request.
     */
    public static void loginOutClearData(Session session) {
        session.setToken("");
        session.setPhotoUrl("");
        session.setNickName("");
        session.setTrueName("");
        session.setOccupation("");
        session.setSex(0);
        session.setConstellation(0);
        session.setMaritalStatus(0);
        session.setHobby("");
        session.setLogin(false);
        session.setHouseOwner(0);
        session.setCityId("");
        session.setCurCity("");
        session.setCustomerId("");

        session.deleteShopCarAll(true);
        session.setShopInfoId("");
        MMKV.defaultMMKV().encode("farm_name", "");
        MMKV.defaultMMKV().encode("farm_address", "");
        MMKV.defaultMMKV().encode("farm_number", "");
        MMKV.defaultMMKV().encode("farm_lowestprice", "");
        MMKV.defaultMMKV().encode("farm_highestprice", "");
        MMKV.defaultMMKV().encode("farm_info", "");
        // farm_imageselected is stored as an empty set, not a string.
        MMKV.defaultMMKV().encode("farm_imageselected", new HashSet<>());
        MMKV.defaultMMKV().encode("is_uploadfarm_success", false);

        // 清空更新apk的下载地址
        MMKV.defaultMMKV().encode("p_app_update_android_download_url", "");

    }

    /**
     * After clearing, a fresh config request runs, and its success path fetches a new token
     * through getTokenInterface. 781 is passed as the request argument.
     */
    public static final void ClearAllOutData(final Session session, Activity mActivity) {
        loginOutClearData(session);
        getSystemConfig(mActivity, session, 781);
    }

    /**
     * Acts only when the isoperatedoor flag is set. The two emitted values fix an order of steps
     * on the main thread: 0 clears the user data and re-requests config and token, then 1 turns
     * the flag off and blanks environment. getTokenInterface reads the flag again when the token
     * arrives, to decide whether to replace the userToken header.
     */
    public static void judgeBackDoor(final Activity _activity, final Session _session) {
        //切换环境的情况
        if (MMKV.defaultMMKV().decodeBool("isoperatedoor")) {
            Observable.just(0, 1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (integer == 0) {
                                ClearAllOutData(_session, _activity);
                            } else if (integer == 1) {
                                MMKV.defaultMMKV().encode("isoperatedoor", false);
                                MMKV.defaultMMKV().encode("environment", "");
                            }
                        }
                    });
        }
    }

    /**
     * Shows the format text when it is non-empty, otherwise viewString, in the fragment's
     * empty-data view. Nothing happens unless the fragment is added, so a late network callback
     * does not touch a detached fragment.
     */
    public static void checkCurrently(FragmentClamour clamour, int ImageRid, String format, String viewString) {
        if (!TextUtils.isEmpty(format)) {
            if (clamour != null && clamour.isAdded()) {
                clamour.fillNullDataView(format, ImageRid);
            }
        } else {
            if (clamour != null && clamour.isAdded()) {
                clamour.fillNullDataView(viewString, ImageRid);
            }
        }
    }

    /**
     * Activity variant of the same choice, guarded only against null.
     */
    public static void checkCurrently(ErrorActivity clamour, int ImageRid, String format, String viewString) {
        if (!TextUtils.isEmpty(format)) {
            if (clamour != null) {
                clamour.fillNullDataView(format, ImageRid);
            }
        } else {
            if (clamour != null) {
                clamour.fillNullDataView(viewString, ImageRid);
            }
        }
    }

    /**
     * Single static holder for the re-login dialog, so a new call can dismiss the previous one
     * first and at most one stays on screen.
     */
    private static AlertView mAlertViewLogin = null;

    /**
     * Cancel finishes the activities tracked by MianTaskManager and ActivityUtils and exits the
     * app. The other button opens LoginActivity with request_20401 in its bundle and closes the
     * dialog. The dialog cannot be cancelled and is shown only while mContext is a live activity,
     * so with an application context it is built but not displayed.
     */
    public static void loginOutAlertView(final Context mContext, String content) {
        checkDialog(mAlertViewLogin);
        mAlertViewLogin = new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.Alert)
                .setTitle("")
                .setMessage(content)
                .setCancelText("退出应用")
                .setDestructive("重新登录")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == AlertView.CANCELPOSITION) {
                            if (MianTaskManager.getInstance(Utils.getApp()) != null) {
                                MianTaskManager.getInstance(Utils.getApp()).finishAllActivity();
                            }
                            ActivityUtils.finishAllActivities();
                            AppUtils.exitApp();
                        } else {
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("request_20401", 20401);
                            ActivityUtils.startActivity(mBundle, LoginActivity.class);
                            checkDialog(mAlertViewLogin);
                        }
                    }
                })
                .setOthers(null)
                .build();
        if (ActivityUtils.isActivityAlive(mContext)) {
            mAlertViewLogin.setCancelable(false).show();
        }

    }

    /**
     * fragment等业务上对错误码处理
     */
    public static void onError(boolean isShowToast, final Activity _activity, int code, String message) {
        // Codes outside 10001–19999 and 20001–29999 are ignored. 20401 clears the login and shows
        // the re-login dialog when the activity is alive. Other 2xxxx codes become a short toast
        // only if isShowToast is true and _activity is the top activity, so an error from a
        // background screen does not pop up over another. Example: code 20500 with isShowToast
        // true on the foreground screen shows message, while code 15000 only reaches handlerLog.
        if (10001 <= code && code <= 19999) {
            handlerLog(code, message);
        } else if (20001 <= code && code <= 29999) {
            if (code == 20401) {
                if (ActivityUtils.isActivityAlive(_activity)) {
                    loginInfoOutLogic(_activity, message);
                }
            } else {
                if (isShowToast && ActivityUtils.isActivityAlive(_activity) && ObjectUtils.equals(_activity, ActivityUtils.getTopActivity())) {
                    ToastUtils.showShort(message);
                }
            }
        }
    }

    /**
     * Differs from onError only for 10001–19999: those codes are also toasted when the activity is
     * alive and on top, whatever isShowToast says.
     */
    public static void onErrorShortToast10001InBetween19999(boolean isShowToast, final Activity _activity, int code, String message) {
        if (10001 <= code && code <= 19999) {
            handlerLog(code, message);
            if (ActivityUtils.isActivityAlive(_activity) && ObjectUtils.equals(_activity, ActivityUtils.getTopActivity())) {
                ToastUtils.showShort(message);
            }
        } else if (20001 <= code && code <= 29999) {
            if (code == 20401) {
                if (ActivityUtils.isActivityAlive(_activity)) {
                    loginInfoOutLogic(_activity, message);
                }
            } else {
                if (isShowToast && ActivityUtils.isActivityAlive(_activity) && ObjectUtils.equals(_activity, ActivityUtils.getTopActivity())) {
                    ToastUtils.showShort(message);
                }
            }
        }
    }

    /**
     * fragment等业务上对错误码处理
     */
    public static void onErrorLongToast(Context context, int code, String message) {
        // There is no liveness or top-activity check here. 20401 runs the logout flow with the
        // given context, and any other code from 20001 to 29999 goes to displayToastLong.
        if (10001 <= code && code <= 19999) {
            handlerLog(code, message);
        } else if (20001 <= code && code <= 29999) {
            if (code == 20401) {
                loginInfoOutLogic(context, message);
            } else {
                displayToastLong(context, message);
            }
        }
    }

    /**
     * 预留的日志等级处理,目前不做任何处理
     */
    public static void handlerLog(int code, String message) {
    }

    /**
     * 上传的接口
     */
    public static void onFailedUpload(ErrorActivity clamour, Response<String> response) {
        // UnKnownHostError and any other exception, including a null one, share the same
        // connection-failed message. The toast goes through the shared toast state of
        // displayToastShort.
        Exception exception = response.getException();
        if (exception instanceof NetworkError) {// 网络不好
            CommUtils.displayToastShort(clamour, "网络不给力，请稍后重试");
        } else if (exception instanceof TimeoutError) {// 请求超时
            CommUtils.displayToastShort(clamour, "请求超时，请稍后重试");
        } else if (exception instanceof UnKnownHostError) {// 不支持或找不到主机
            CommUtils.displayToastShort(clamour, "连接失败，请稍后重试");
        } else {
            CommUtils.displayToastShort(clamour, "连接失败，请稍后重试");
        }
    }

    /**
     * httpFailed的方法,Activity的
     *
     * @param int_request_flag 请求的链接标记
     */
    public static void onFailed(ErrorActivity clamour, int int_request_flag, Response<JSONObject> response) {
        // With flag 201 the failure fills the empty-data view, with 202 it shows only a toast, and
        // any other flag shows nothing. Network and timeout errors use the errorwork image; host
        // and other errors use errorserver. The second text passed to checkCurrently is used only
        // when the first is empty, which these literal strings are not.
        Exception exception = response.getException();

        if (exception instanceof NetworkError) {// 网络不好
            if (int_request_flag == 201) {
                // checkCurrently is wrapped so an exception from filling the activity's view does
                // not escape the HTTP callback.
                try {
                    checkCurrently(clamour, R.drawable.errorwork, "网络不给力，请稍后重试", "网络连接失败，请稍后重试");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (int_request_flag == 202) {
                CommUtils.displayToastShort(clamour, "网络不给力，请稍后重试");
            }
        } else if (exception instanceof TimeoutError) {// 请求超时
            if (int_request_flag == 201) {
                try {
                    checkCurrently(clamour, R.drawable.errorwork, "请求超时，请稍后重试", "网络连接失败，请稍后重试");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (int_request_flag == 202) {
                CommUtils.displayToastShort(clamour, "请求超时，请稍后重试");
            }
        } else if (exception instanceof UnKnownHostError) {// 不支持或找不到主机
            if (int_request_flag == 201) {
                try {
                    checkCurrently(clamour, R.drawable.errorserver, "连接失败，请稍后重试", "网络连接失败，请稍后重试");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (int_request_flag == 202) {
                CommUtils.displayToastShort(clamour, "连接失败，请稍后重试");
            }
        } else {
            if (int_request_flag == 201) {
                try {
                    checkCurrently(clamour, R.drawable.errorserver, "连接失败，请稍后重试", "网络连接失败，请稍后重试");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (int_request_flag == 202) {
                CommUtils.displayToastShort(clamour, "连接失败，请稍后重试");
            }
        }
    }

    /**
     * httpFailed的方法,Fragment的
     *
     * @param int_request_flag 请求的链接标记
     */
    public static void onFailed(FragmentClamour clamour, int int_request_flag, Response<JSONObject> response) {
        // Fragment twin of the activity overload, with the same flag and image rules. Toasts use
        // getActivity, and there is no try/catch; checkCurrently itself skips a fragment that is
        // not added.
        Exception exception = response.getException();
        if (exception instanceof NetworkError) {// 网络不好
            if (int_request_flag == 201) {
                CommUtils.checkCurrently(clamour, R.drawable.errorwork, "网络不给力，请稍后重试", "网络连接失败，请稍后重试");
            } else if (int_request_flag == 202) {
                CommUtils.displayToastShort(clamour.getActivity(), "网络不给力，请稍后重试");
            }
        } else if (exception instanceof TimeoutError) {// 请求超时
            if (int_request_flag == 201) {
                CommUtils.checkCurrently(clamour, R.drawable.errorwork, "请求超时，请稍后重试", "网络连接失败，请稍后重试");
            } else if (int_request_flag == 202) {
                CommUtils.displayToastShort(clamour.getActivity(), "请求超时，请稍后重试");
            }
        } else if (exception instanceof UnKnownHostError) {// 不支持或找不到主机
            if (int_request_flag == 201) {
                CommUtils.checkCurrently(clamour, R.drawable.errorserver, "连接失败，请稍后重试", "网络连接失败，请稍后重试");
            } else if (int_request_flag == 202) {
                CommUtils.displayToastShort(clamour.getActivity(), "连接失败，请稍后重试");
            }
        } else {
            if (int_request_flag == 201) {
                CommUtils.checkCurrently(clamour, R.drawable.errorserver, "连接失败，请稍后重试", "网络连接失败，请稍后重试");
            } else if (int_request_flag == 202) {
                CommUtils.displayToastShort(clamour.getActivity(), "连接失败，请稍后重试");
            }
        }
    }


    /**
     * 对应购物车的delegat的item跳转到详情
     *
     * @param mShopCartBean
     */
    public static void intentToWebDetailGoods(ShopCartBean mShopCartBean) {
        // Copies only productId, productFullName and availableStore from the cart entry into a new
        // GoodsBean. The detail screen receives it as the extra_productbean parcelable, so the
        // other GoodsBean fields stay at their defaults.
        Bundle mBundle = new Bundle();
        GoodsBean mGoodsBean = new GoodsBean();
        mGoodsBean.setProductId(mShopCartBean.getProductId());
        mGoodsBean.setProductFullName(mShopCartBean.getProductFullName());
        mGoodsBean.setAvailableStore(mShopCartBean.getAvailableStore());
        mBundle.putParcelable("extra_productbean", mGoodsBean);
        ActivityUtils.startActivity(mBundle, WebGoodDetaillActivity.class);
    }


    /**
     * comma
     *
     * @param v Double to string
     * @return
     */
    public static BigDecimal valueOf(final double v) {
        // Going through Double.toString keeps the short decimal form: 0.1 becomes exactly 0.1,
        // whereas new BigDecimal(0.1) would hold the full binary expansion
        // 0.1000000000000000055511151231257827...
        return new BigDecimal(Double.toString(v));
    }

    /**
     * 去掉逗号后转为保留两位小数的BigDecimal
     *
     * @param v Object will be format
     * @return BigDecimal
     */
    public static BigDecimal formatComma2BigDecimal(final Object v) {

        // null gives 0.00. Otherwise every comma is removed and the number is cut, not rounded, to
        // two places: 1,234.567 gives 1234.56 and -1.999 gives -1.99, since RoundingMode.DOWN
        // moves toward zero. Text that is still not a number after the commas are removed, such as
        // an empty string, throws NumberFormatException.
        String s = v == null ? null : String.valueOf(v);
        if (s == null) {
            return new BigDecimal("0.00");
        } else {
            s = s.replaceAll(",", "");
            BigDecimal formatStr = new BigDecimal(s);
            return formatStr.setScale(2, RoundingMode.DOWN);
        }
    }


    /**
     * 过滤特殊字符和空白
     *
     * @param o
     * @return
     */
    public static String filter(String o) {
        // The character class matches one character at a time, so matches() is true only when the
        // whole input is a single listed mark or whitespace character, and the result is then
        // empty. Otherwise every such character is removed and the result trimmed, so (010)
        // 1234-5678 becomes 01012345678. Letters and digits survive, and a null input throws from
        // matcher.
        Matcher m = null;
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()\\-+={}':;,\\[\\].<>/?￥%…（）_+|【】‘；：”“’。，、？\\s]");
        m = pattern.matcher(o);


        String withkongge = "";
        if (m.matches()) {
            withkongge = "";
        } else {
            withkongge = m.replaceAll("").trim();
        }
        return withkongge;
    }

    /**
     * 购物车列表数据有改变刷新
     */
    public static void refreshShopcard(FragmentActivity activity) {
        // Posts SingleShopEvent(272) when the activity currently holds a ShopCartTwoFragment,
        // otherwise SingleShopHomeEvent(2721); the EventBus subscribers of each event type decide
        // what reacts. Nothing is posted for a null or dead activity.
        if (activity != null && ActivityUtils.isActivityAlive(activity)) {
            ShopCartTwoFragment fragment = (ShopCartTwoFragment) FragmentUtils.findFragment(activity.getSupportFragmentManager(), ShopCartTwoFragment.class);
            if (fragment != null) {
                EventBus.getDefault().post(new SingleShopEvent(272));
            } else {
                EventBus.getDefault().post(new SingleShopHomeEvent(2721));
            }
        }
    }

    /**
     * Derives a number from the download URL's file name. The part after the last slash loses its
     * first n characters, n being the length of the current app name, and the text before the
     * first dot is parsed. With a 4-character app name, ABCD215.apk yields 215 and ABCD2.12.0.apk
     * yields 2. An empty URL returns 0. A name of another shape throws NumberFormatException or
     * StringIndexOutOfBoundsException, and neither is caught.
     */
    public static int getServiceVersionCode(Session mSession) {
        String apkUrlPath = mSession.getDownloadurlCurrent();
        if (!TextUtils.isEmpty(apkUrlPath)) {
            int index = apkUrlPath.lastIndexOf("/");
            String urlName = apkUrlPath.substring(index + 1);
            //截取字符串后面的  2.12.0.apk
            int strIndex = AppUtils.getAppName().length();
            String versionNameUrl = urlName.substring(strIndex);
            String versionCodeStr = versionNameUrl.split("\\.")[0];
            int versionCode = Integer.parseInt(versionCodeStr);
            return versionCode;
        }
        return 0;
    }

    /***
     * 创建目录
     */
    public static File mkdirExternalCache(String name) {
        // Returns the directory under the external cache dir, whether it already existed or was
        // just created. null means mkdirs failed or an exception occurred, for example when
        // getExternalCacheDir returns null because external storage is unavailable.
        File mkdir = null;
        try {
            mkdir = new File(Utils.getApp().getExternalCacheDir().getAbsolutePath(), name);
            if (!mkdir.exists()) {
                boolean tag = mkdir.mkdirs();
                if (!tag) {
                    mkdir = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mkdir = null;
        }
        return mkdir;
    }

    /**
     * 判断apk文件能否被解析
     *
     * @param context
     * @param archiveFilePath apk文件的path
     * @return 能解析返回true
     */
    public static boolean getUninatllApkInfo(Context context, String archiveFilePath) {
        // Parses the archive without installing it; true means PackageManager could read its
        // package info. Any exception is swallowed and gives false, so a missing or partly
        // downloaded file simply reports false.
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                result = true;

            }
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 判断通知是否开启
     *
     * @param context
     * @return true 打开 false 关闭
     */
    public static boolean isNotificationEnabled(Context context) {

        // Reads the notification app-op through reflection: it looks up AppOpsManager's hidden
        // checkOpNoThrow method and OP_POST_NOTIFICATION constant, then queries them with this
        // app's uid and package. Only MODE_ALLOWED counts as enabled. Any reflection failure ends
        // in false.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);

            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the argument passed to get is ignored; its int value
            // identifies the operation.
            int value = (Integer) opPostNotificationValue.get(Integer.class);

            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 跳转到设置界面
     */
    public static void goToSet() {
        // Opens the system details settings page for this app's package.
        Intent intent = new Intent()
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
        ActivityUtils.startActivity(intent);
    }

    /**
     * 显示博文相册Alubm的图片
     * 调用Album的大图浏览,查看大图
     */
    public static void methodBigImageView(final Activity mActivity, String imageUrl) {
        // Opens Album's gallery with the one image pre-checked and checking disabled, so it works
        // as a viewer. The result callback is empty because nothing gets selected.
        if (mActivity != null && ActivityUtils.isActivityAlive(mActivity)) {
            ArrayList<String> mLists = new ArrayList<>();
            mLists.add(imageUrl);

            Album.gallery(mActivity)
                    .checkedList(mLists)
                    .checkable(false)
                    .widget(
                            Widget.newLightBuilder(mActivity)
                                    .statusBarColor(Color.WHITE)
                                    .title("查看大图")
                                    .build()
                    )
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(ArrayList<String> result) {
                        }
                    })
                    .start();
        }
    }

    /**
     * 显示相册Album的图片
     * 调用Album的大图浏览,查看大图
     */
    public static void methodWebBigImageView(final Context context, final Activity mActivity, com.tencent.smtt.sdk.WebView.HitTestResult mResultImageUrlLoad) {
        // The image address comes from getExtra of the X5 hit-test result. context styles the
        // widget, while mActivity hosts the gallery.
        if (mActivity != null && ActivityUtils.isActivityAlive(mActivity)) {

            ArrayList<String> mLists = new ArrayList<>();
            mLists.add(mResultImageUrlLoad.getExtra());
            Album.gallery(mActivity)
                    .checkedList(mLists)
                    .checkable(false)
                    .widget(
                            Widget.newLightBuilder(context)
                                    .statusBarColor(Color.WHITE)
                                    .title("查看大图")
                                    .build()
                    )
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(ArrayList<String> result) {

                        }
                    })
                    .start();
        }
    }

    /**
     * Opens a share board for the image URL resultImage, listing five platforms plus a custom
     * copy-link button. The board does not share by itself: the click callback starts a separate
     * ShareAction with the image, after checking that the matching app package is installed for
     * the WEIXIN and QQ targets.
     */
    public static void methodShare(Activity mActivity, String resultImage, UMShareListener shareListener) {
        if (mActivity != null && ActivityUtils.isActivityAlive(mActivity)) {
            UMImage umImage = new UMImage(mActivity, resultImage);
            // The shared image is scaled and encoded as PNG, and a second UMImage of the same URL
            // serves as its thumbnail.
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            umImage.compressFormat = Bitmap.CompressFormat.PNG;
            UMImage thumb = new UMImage(mActivity, resultImage);
            umImage.setThumb(thumb);


            ShareAction mShareAction = new ShareAction(mActivity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_FAVORITE)
                    .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                    .setShareboardclickCallback(new ShareBoardlistener() {


                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // The copy-link button is recognised by its display text, so this
                            // literal must stay equal to the label given in addButton above. A
                            // match copies the image URL and shows the copied toast.
                            if (snsPlatform.mShowWord.equals("复制链接")) {
                                methodCopyClip(resultImage, true);
                            } else {
                                if (share_media == SHARE_MEDIA.WEIXIN
                                        || share_media == SHARE_MEDIA.WEIXIN_CIRCLE
                                        || share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                                    // All three WEIXIN targets need the com.tencent.mm package.
                                    // When it is missing, a close-only alert explains the problem
                                    // and nothing is shared.
                                    if (AppUtils.isAppInstalled("com.tencent.mm")) {
                                        new ShareAction(mActivity).withMedia(umImage)
                                                .setPlatform(share_media)
                                                .setCallback(shareListener)
                                                .share();
                                    } else {
                                        AlertView mAlertViewLogin = CommUtils.method_showAlertView(mActivity, "您还未安装微信或微信版本过低~", null);
                                        mAlertViewLogin.show();
                                    }
                                } else if (share_media == SHARE_MEDIA.QQ
                                        || share_media == SHARE_MEDIA.QZONE) {
                                    // QQ and QZONE need the com.tencent.mobileqq package, with the
                                    // same alert when it is missing.
                                    if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                                        new ShareAction(mActivity).withMedia(umImage)
                                                .setPlatform(share_media)
                                                .setCallback(shareListener)
                                                .share();
                                    } else {
                                        AlertView mAlertViewLogin = CommUtils.method_showAlertView(mActivity, "您还未安装QQ或QQ版本过低~", null);
                                        mAlertViewLogin.show();
                                    }
                                } else {
                                    new ShareAction(mActivity).withMedia(umImage)
                                            .setPlatform(share_media)
                                            .setCallback(shareListener)
                                            .share();
                                }
                            }
                        }
                    });
            if (mShareAction != null) {
                // Board styling: white background, no item shapes, no indicator or title, and a
                // cancel button in buttonnomcolor with white text.
                ShareBoardConfig mShareBoardConfig = new ShareBoardConfig();
                mShareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareBoardConfig.setShareboardBackgroundColor(ColorUtils.getColor(R.color.white));
                mShareBoardConfig.setCancelButtonBackground(ColorUtils.getColor(R.color.buttonnomcolor));
                mShareBoardConfig.setCancelButtonTextColor(ColorUtils.getColor(R.color.white));
                mShareBoardConfig.setIndicatorVisibility(false);
                mShareBoardConfig.setTitleVisibility(false);
                mShareAction.open(mShareBoardConfig);
            }
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void methodCopyClip(String clipStr, boolean isShowToast) {
        // Writes clipStr as plain text with a fixed label through the application context,
        // replacing the current clipboard content. The centred confirmation toast is optional.
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mData = ClipData.newPlainText("newPlainTextLabel", clipStr);
        cm.setPrimaryClip(mData);
        if (isShowToast) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort("复制成功~");
        }
    }

    /**
     * 扫一扫二维码
     */
    public static void methodScanQRcode(final ErrorActivity mActivity, final Handler mHandler, final int mHandlerFlag, final String imageUrlLoad) {
        // Works in two stages. First, a fixed pool of two threads has Glide download imageUrlLoad
        // to a file, blocking on target.get, and returns the file path or an empty string when the
        // download fails. Then, on success, an AsyncTask decodes a QR code from that file. A
        // non-empty result goes to mActivity.sendMsg with mHandler and mHandlerFlag; an empty path
        // or an empty decode shows the parse-failed toast.
        if (mActivity != null && ActivityUtils.isActivityAlive(mActivity)) {
            ThreadUtils.executeByFixed(2, new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    String mUrl = "";
                    // The URL is trimmed first, so spaces around a hit-test extra do not break the
                    // load. A null URL throws here on the worker thread.
                    FutureTarget<File> target = Glide.with(mActivity).asFile().load(imageUrlLoad.trim()).submit();
                    if (target != null) {
                        // 取的文件所在的路径地址
                        File result = null;
                        try {
                            // An interruption or download error leaves result null, which becomes
                            // the empty path below.
                            result = target.get();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (result != null) {
                            mUrl = result.getAbsolutePath();
                        }
                        return mUrl;
                    } else {
                        return mUrl;
                    }
                }

                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        new AsyncTask<Void, Void, String>() {

                            @Override
                            protected String doInBackground(Void... params) {
                                // Decoding runs off the main thread because it reads and analyses
                                // the whole image file. result here is the file path from the
                                // first stage.
                                return QRCodeDecoder.syncDecodeQRCode(result);
                            }


                            @Override
                            protected void onPostExecute(String result) {
                                if (!ObjectUtils.isEmpty(result)) {
                                    mActivity.sendMsg(mHandler, mHandlerFlag, result);
                                } else {
                                    // onPostExecute already runs on the main thread, so
                                    // runOnUiThread shows the toast immediately.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                            ToastUtils.showShort("抱歉，解析失败~");
                                        }
                                    });
                                }
                            }

                        }.execute();
                    } else {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils.showShort("抱歉，解析失败~");
                            }
                        });
                    }
                }
            });


        }
    }

    /**
     * EditText获取焦点并显示软键盘
     */
    public static void showKeyboard(EditText editText) {
        // Focusability is forced first because requestFocus fails on a view that is not focusable
        // in touch mode, and showSoftInput only works for the view that holds focus.
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * 强制打开软键盘
     */
    public static void forceOpenSoftKeyboard(Context context) {
        // toggleSoftInput flips the keyboard's current state, so it hides a keyboard that is
        // already open; no view is needed.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 菜单的跳转
     */
    public static void methodToPersonMain(Bundle bl, Activity mActivity) {
        // Writes into the caller's bundle, so any existing values under these three keys are
        // overwritten. Flag 2619 travels under extra_webview_flag.
        bl.putString("extra_category_id", "我的会员");
        bl.putString("hometop_title", "我的会员");
        bl.putInt("extra_webview_flag", 2619);
        ActivityUtils.startActivity(bl, mActivity, WebViewNormalActivity.class);
    }

    /**
     * 切换大图,小图模式的背景
     */
    public static void setButtonDrawable(CompoundButton mAlumblist) {
        if (mAlumblist != null) {
            // A BitmapDrawable over a null bitmap draws nothing, which removes the default
            // check-box or radio graphic while the button stays clickable.
            mAlumblist.setButtonDrawable(new BitmapDrawable((Bitmap) null));
        }
    }

    public static void method_childWeb(String title_category, int webview_fromextracode, String jumpFromExtraUrl, boolean isMoreThanWeb) {
        // Uses the fixed flag 8 and stores the title under both hometop_title and
        // extra_category_id. isMoreThanWeb chooses WebViewNormalActivity over
        // WebViewNotHeaderActivity.
        Bundle bl = new Bundle();
        bl.putInt("extra_webview_flag", 8);
        bl.putInt("extra_jumpfrom_extracode", webview_fromextracode);
        bl.putString("hometop_title", title_category);
        bl.putString("extra_category_id", title_category);
        bl.putString("extra_jumpfrom_extraurl", jumpFromExtraUrl);
        if (isMoreThanWeb) {
            ActivityUtils.startActivity(bl, WebViewNormalActivity.class);
        } else {
            ActivityUtils.startActivity(bl, WebViewNotHeaderActivity.class);
        }
    }

    public static void method_nomalJumpToWeb(String title_category, int jumpFromWhere, int flag, int getJumpToWhere, String jumpFromExtraUrl, boolean isMoreThanWeb) {
        // Like method_childWeb, but the caller chooses the flag and source codes. jumpFromExtraUrl
        // is stored under both extra_jumpfrom_extraurl and extra_linkurl, so either key finds it.
        Bundle bl = new Bundle();
        bl.putInt("extra_jumpfrom_where", jumpFromWhere);
        bl.putInt("extra_webview_flag", flag);
        bl.putInt("extra_jumpfrom_extracode", getJumpToWhere);
        bl.putString("hometop_title", title_category);
        bl.putString("extra_category_id", title_category);
        bl.putString("extra_jumpfrom_extraurl", jumpFromExtraUrl);
        bl.putString("extra_linkurl", jumpFromExtraUrl);
        if (isMoreThanWeb) {
            ActivityUtils.startActivity(bl, WebViewNormalActivity.class);
        } else {
            ActivityUtils.startActivity(bl, WebViewNotHeaderActivity.class);
        }
    }

    /**
     * 蓝牙打印的核心
     */
    public static File getFileBufferTest(Bitmap bitmap, String fileName) {
        // Compresses the bitmap to JPEG at quality 100 in memory, then copies the bytes into a new
        // file in the external app files directory. The name is fileName followed by the current
        // millisecond count and .jpg.
        File file = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        file = new File(PathUtils.getExternalAppFilesPath() + File.separator + fileName + TimeUtils.getNowMills() + ".jpg");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将bitmap放入字节数组流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //将字节数组输入流转化成字节缓冲输入流
        try {
            in = new BufferedInputStream(new ByteArrayInputStream(baos.toByteArray()));
            file.createNewFile();
            out = new BufferedOutputStream(new FileOutputStream(file));
            // With a 1 MiB buffer, most images are copied in one or a few reads. The flush after
            // each write pushes the data through the buffered stream.
            byte[] bbb = new byte[1024 * 1024];

            int i = 0;
            while ((i = in.read(bbb)) != -1) {
                out.write(bbb, 0, i);
                out.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The File is returned even if creating or writing it failed, so callers should check that
        // it exists and is non-empty before using it.
        return file;
    }

    /**
     * 蓝牙打印的核心
     */
    public static File getFileBuffer(Bitmap bitmap, String fileName) {
        // Same steps and file naming as getFileBufferTest.
        File file = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        file = new File(PathUtils.getExternalAppFilesPath() + File.separator + fileName + TimeUtils.getNowMills() + ".jpg");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将bitmap放入字节数组流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //将字节数组输入流转化成字节缓冲输入流
        try {
            in = new BufferedInputStream(new ByteArrayInputStream(baos.toByteArray()));
            file.createNewFile();
            out = new BufferedOutputStream(new FileOutputStream(file));
            byte[] bbb = new byte[1024 * 1024];
            int i = 0;
            while ((i = in.read(bbb)) != -1) {
                out.write(bbb, 0, i);
                out.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    /**
     * 蓝牙打印的核心
     */
    public static File getFile(Bitmap bitmap) {
        // Same JPEG conversion without a name prefix: the file is named only by the current
        // milliseconds. Two calls in the same millisecond target the same path; createNewFile then
        // leaves the existing file, which the stream overwrites.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将bitmap放入字节数组流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        File file = new File(PathUtils.getExternalAppFilesPath() + File.separator + TimeUtils.getNowMills() + ".jpg");
        try {
            file.createNewFile();
            FileOutputStream outStream = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            byte[] bb = new byte[1024 * 1024];
            int len = 0;
            while ((len = is.read(bb)) != -1) {
                outStream.write(bb, 0, len);   //写入文件
                outStream.flush();
            }
            outStream.close();     //记得关闭输出流
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * 封装扫一扫的工具类
     */
    public static void methodZXingQRCodeSuccessed(final Activity _mActivity, final com.tencent.smtt.sdk.WebView.HitTestResult _resultImageUrlLoad, final Handler _handlerNomal, final int handler_qcode_flag, final Contract.DownloadPresenter _downloadPresenter, UMShareListener umShareListener, final PermissionSetting _permissionSetting) {
        // Long-press menu for a web image whose URL comes from the hit-test extra. The switch
        // indices follow the item array order: 0 share, 1 large view, 2 save, 3 scan QR, 4 copy
        // URL, so the items and the cases must be edited together.
        if (ActivityUtils.isActivityAlive(_mActivity)) {
            new MaterialDialog.Builder(_mActivity)
                    .items(new String[]{"发送给朋友", "查看大图", "保存到相册", "扫描二维码", "复制图片地址"})
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            switch (which) {
                                case 0://发送给朋友
                                    methodShare(_mActivity, _resultImageUrlLoad.getExtra(), umShareListener);
                                    break;
                                case 1://查看大图
                                    methodWebBigImageView(_mActivity, _mActivity, _resultImageUrlLoad);
                                    break;
                                case 2://保存到相册
                                    // Saving needs storage permission. When it is missing, an
                                    // explanation alert comes first, and the runtime request for
                                    // write and read permissions starts only after the user taps
                                    // its button.
                                    if (!AndPermission.hasPermissions(_mActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                                            || !AndPermission.hasPermissions(_mActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {

                                        CommUtils.authorityRequest(_mActivity, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                                            @Override
                                            public void doSomeThing() {


                                                AndPermission.with(_mActivity).
                                                        runtime().
                                                        permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                                        .rationale(new RuntimeRationale())
                                                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                _downloadPresenter.tryDownload(_resultImageUrlLoad.getExtra());
                                                            }
                                                        })
                                                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                CommUtils.displayToastShort(_mActivity, "获取权限失败");
                                                                // When the user has chosen not to be asked again,
                                                                // the flow passes to PermissionSetting.showSetting
                                                                // with code 681.
                                                                if (AndPermission.hasAlwaysDeniedPermission(_mActivity, permissions)) {
                                                                    _permissionSetting.showSetting(681, _mActivity, permissions);
                                                                }
                                                            }
                                                        })
                                                        .start();
                                            }
                                        });


                                    } else {
                                        _downloadPresenter.tryDownload(_resultImageUrlLoad.getExtra());
                                    }
                                    break;
                                case 3://扫描二维码

                                    // The cast requires _mActivity to be an ErrorActivity, because
                                    // the decoded result is delivered through its sendMsg; any
                                    // other activity throws ClassCastException here.
                                    CommUtils.methodScanQRcode((ErrorActivity) _mActivity, _handlerNomal, handler_qcode_flag, _resultImageUrlLoad.getExtra());
                                    break;
                                case 4://复制图片链接
                                    CommUtils.methodCopyClip(_resultImageUrlLoad.getExtra(), true);
                                    break;
                            }
                        }
                    }).show();
        }
    }

    /**
     * 封装扫一扫的工具类
     */
    public static void methodZXingQRCodeFailed(final Activity _mActivity, final com.tencent.smtt.sdk.WebView.HitTestResult _resultImageUrlLoad, final Handler handler, final int handlerFlag, final Contract.DownloadPresenter _downloadPresenter, UMShareListener umShareListener, final PermissionSetting _permissionSetting) {
        // Same menu without the scan entry, so the indices shift and 3 is copy URL here. Saving
        // goes ahead directly only when both write and read storage permissions are held.
        if (ActivityUtils.isActivityAlive(_mActivity)) {
            new MaterialDialog.Builder(_mActivity)
                    .items(new String[]{"发送给朋友", "查看大图", "保存到相册", "复制图片地址"})
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            switch (which) {
                                case 0://发送给朋友
                                    methodShare(_mActivity, _resultImageUrlLoad.getExtra(), umShareListener);
                                    break;
                                case 1://查看大图
                                    methodWebBigImageView(_mActivity, _mActivity, _resultImageUrlLoad);
                                    break;
                                case 2://保存到相册
                                    if (AndPermission.hasPermissions(_mActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}) &&
                                            AndPermission.hasPermissions(_mActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                                        _downloadPresenter.tryDownload(_resultImageUrlLoad.getExtra());
                                    } else {

                                        CommUtils.authorityRequest(_mActivity, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                                            @Override
                                            public void doSomeThing() {

                                                AndPermission.with(_mActivity).
                                                        runtime().
                                                        permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                                        .rationale(new RuntimeRationale())
                                                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                _downloadPresenter.tryDownload(_resultImageUrlLoad.getExtra());
                                                            }
                                                        })
                                                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                CommUtils.displayToastShort(_mActivity, "获取权限失败");

                                                                if (AndPermission.hasAlwaysDeniedPermission(_mActivity, permissions)) {
                                                                    _permissionSetting.showSetting(681, _mActivity, permissions);
                                                                }
                                                            }
                                                        })
                                                        .start();
                                            }
                                        });

                                    }
                                    break;
                                case 3://复制图片链接
                                    CommUtils.methodCopyClip(_resultImageUrlLoad.getExtra(), true);
                                    break;
                            }
                        }
                    }).show();
        }
    }

    /**
     * Dismisses without checking whether the dialog is showing; only null is skipped.
     */
    public static void checkMaterialDialog(MaterialDialog materialDialog) {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    /**
     * Builds an indeterminate, cancelable progress dialog and shows it before returning it. An
     * ellipsis is appended to message, so passing Loading displays Loading...; close it with
     * checkMaterialDialog.
     */
    public static MaterialDialog createMaterialDialog(Context context, String message) {
        MaterialDialog progressDialog = new MaterialDialog.Builder(context)
                .content(message + "...")
                .contentColor(ContextCompat.getColor(Utils.getApp(), R.color.graycontent))
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .cancelable(true)
                .show();

        return progressDialog;

    }

    /**
     * 计算1-100之间的随机整数
     */
    public static int MathRandom() {
        // Math.random lies in [0, 1), so the product plus 1 lies in [1, 101) and the cast
        // truncates to 1 through 100. For example, 0.0 gives 1 and 0.999 gives 100.
        int num = (int) (Math.random() * 100.0 + 1.0);
        return num;
    }

    /**
     * 弹出对话框警示
     */
    public static void linkJumpDialog(Context mContext, final Activity mActivity, final String _contentResult) {
        // Warns before leaving the app for _contentResult. The open button builds an ACTION_VIEW
        // intent and shows a browser chooser only if some app can handle it, otherwise a toast.
        // The neutral button copies the link with its toast, and the negative button just
        // dismisses. mContext builds the dialog, while mActivity supplies the package manager and
        // starts the chooser.
        MaterialDialog mmDialog = new MaterialDialog.Builder(mContext)
                .title("安全警告")
                .content("该链接将跳转到外部页面，可能存在风险：" + _contentResult)
                .positiveText("打开链接")
                .negativeText("关闭")
                .neutralText("复制链接")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(_contentResult));
                        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                            mActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                        } else {
                            CommUtils.displayToastShort(mContext, "没有匹配的程序打开该链接");
                        }
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //指定内容
                        methodCopyClip(_contentResult, true);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //关闭对话框
                        dialog.dismiss();
                    }
                })
                .cancelable(true)
                .show();
    }

    /**
     * 获取更新日志
     */
    public static String getUpdateInfo() {
        // Fixed notice text built from the current app name; it is not taken from the server.
        String UpdateInfo = AppUtils.getAppName() + "发布新版本，请下载安装";
        return UpdateInfo;
    }

    /**
     * 添加sdkException上传日志格式化
     */
    public static String addLogFormatException(Exception exception) {
        // Formats as the class name, &localizedMessage= and the message; a NoHttp timeout gives
        // com.yanzhenjie.nohttp.error.TimeoutError&localizedMessage= followed by its message. A
        // null exception gives a fixed marker text.
        if (!ObjectUtils.isEmpty(exception)) {
            return exception.getClass().getName() + "&localizedMessage=" + exception.getLocalizedMessage();
        } else {
            return "exception是null";
        }
    }

    /**
     * 添加csCode&csMsg上传日志格式化
     */
    public static String addLogFormatCodeMessage(int code, String message) {
        // Code 10002 with the message bad gives code=10002&message=bad. A null message appears as
        // the text null.
        return "code=" + code + "&message=" + message;
    }

    /**
     * 暴露复制上传日志
     */
    public static void addLogSimple(String combineContent) {
        // For plain error text without a request: it uses id 9527 and a GET request built from a
        // descriptive string, so addLog records that string as interfaceAddress and GET as the
        // method.
        addLog(9527, NoHttp.createJsonObjectRequest("URL是空的，普通报错日志接收", RequestMethod.GET), null, combineContent);
    }

    /**
     * 添加上传日志
     */
    public static void addLog(int what, Request<?> request, Map<String, Object> map, String errorContent) {
        // Entries whose text contains 20002, 20003 or 20702 anywhere are dropped. The test is a
        // substring match, so it also catches messages that merely contain those digits, and a
        // null errorContent throws here. Nothing is sent while the device is offline.
        if (!errorContent.contains("20002") && !errorContent.contains("20003") && !errorContent.contains("20702")) {
            if (NetworkUtils.isConnected()) {
                Map<String, Object> params = new HashMap<>();
                if (request != null) {
                    params.put("interfaceAddress", request.url());
                    params.put("requestMethod", request.getRequestMethod().toString());
                }
                // Caller parameters are serialised to JSON with fastjson under requestParam;
                // without them a fixed empty-marker text is sent.
                if (map != null) {
                    params.remove("requestParam");
                    params.put("requestParam", JSON.toJSONString(map));
                } else {
                    params.put("requestParam", "空参数~");
                }
                params.put("errorContent", errorContent);
                // Device details are read from MMKV. A missing string key decodes to null and a
                // missing int to 0. phoneVersion joins sdkversionname, #sdkcode#, sdkversioncode,
                // #, width x height, #abis#, abis, #, appversioncode and #v with appversionname.
                params.put("phoneBrand", "Android=" + MMKV.defaultMMKV().decodeString("manufacturer"));
                params.put("phoneModel", MMKV.defaultMMKV().decodeString("model"));
                params.put("phoneVersion", MMKV.defaultMMKV().decodeString("sdkversionname") + "#sdkcode#" +
                        MMKV.defaultMMKV().decodeInt("sdkversioncode") + "#" +
                        MMKV.defaultMMKV().decodeInt("screenwidth") + "x" +
                        MMKV.defaultMMKV().decodeInt("screenheight") +
                        "#abis#" + MMKV.defaultMMKV().decodeString("abis") + "#" +
                        MMKV.defaultMMKV().decodeInt("appversioncode") + "#v" +
                        MMKV.defaultMMKV().decodeString("appversionname"));
                params.put("requestTime", TimeUtilSer.getNow());
                //默认注入的是post json
                Request<JSONObject> request1 = NoHttp.createJsonObjectRequest(Constants.getInstance().addLog(), RequestMethod.POST);
                //加头部
                if (!request1.getHeaders().containsKey("userToken")) {
                    request1.addHeader("userToken", MMKV.defaultMMKV().decodeString("p_token", ""));
                }
                if (!request1.getHeaders().containsKey("deviceCode")) {
                    request1.addHeader("deviceCode", MMKV.defaultMMKV().decodeString("p_uuid", ""));
                }
                request1.setDefineRequestBodyForJson(JSON.toJSONString(params));

                // No activity is attached and both callbacks are empty, so the upload is
                // fire-and-forget, and a failed log post never produces another log entry.
                CallServer.getInstance().add(null, what, request1, params, new HttpListener<JSONObject>() {
                    @Override
                    public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {
                    }

                    @Override
                    public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {
                    }
                }, false, false);
            }
        }
    }


    /**
     * 校验本源码是不是数字
     *
     * @param content
     * @return
     */
    public static boolean isNumeric(String content) {
        // The pattern uses *, so an empty string counts as numeric. 0123 is numeric; 12a, -5 and
        // 1.5 are not. A null input throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(content);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 从本地读用户协议的url
     */
    public static void methodAgreementUrl_loadLocal(Context context, String extra_linkurl) {
        // Each agreement and privacy launcher starts WebViewAboriginalActivity with only
        // extra_jumpfrom_where set: 7421 here, and 742, 7431 and 743 in the next three. No
        // FLAG_ACTIVITY_NEW_TASK is set, so context should be an activity.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_jumpfrom_where", 7421);
        Intent intent = new Intent(context, WebViewAboriginalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 从服务器读用户协议的url
     */
    public static void methodAgreementUrl(Context context, String extra_linkurl) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_jumpfrom_where", 742);
        Intent intent = new Intent(context, WebViewAboriginalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 从本地读秘密的url
     */
    public static void methodSecrecytUrl_loadLocal(Context context, String extra_linkurl) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_jumpfrom_where", 7431);
        Intent intent = new Intent(context, WebViewAboriginalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 从服务器读秘密的url
     */
    public static void methodSecrecytUrl(Context context, String extra_linkurl) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_jumpfrom_where", 743);
        Intent intent = new Intent(context, WebViewAboriginalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 定位的协议
     */
    public static void methodLocationProtocol() {
        // Uses code 782 and starts through ActivityUtils, so no context argument is needed.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_jumpfrom_where", 782);
        ActivityUtils.startActivity(bundle, WebViewAboriginalActivity.class);
    }

    /**
     * methodTimeCutIntoSections
     * 时间条件
     *
     * @return yyyy-MM-dd
     */
    public static String methodTimeCutIntoSections(Date date1) {
        // null gives an empty string. Otherwise the date is formatted as yyyy-MM-dd in the
        // device's default time zone. A new SimpleDateFormat is made on each call, so no instance
        // of that class, which is not thread-safe, is shared between threads.
        String date = "";
        if (!ObjectUtils.isEmpty(date1)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = TimeUtils.date2String(date1, sdf);
        }
        return date;
    }


    //申请权限的弹出窗口
    public static void authorityRequest(Activity mActivity, String authorityContent, final AuthorityCallbackListener authorityCallbackListener) {

        // Explanation alert with a single action button. The callback runs only for a non-cancel
        // position, so dismissing or cancelling the alert skips the permission request.
        new AlertView("开启权限声明", authorityContent, null, new String[]{"设置权限"}, null, mActivity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    if (authorityCallbackListener != null)
                        authorityCallbackListener.doSomeThing();
                }
            }
        }).setCancelable(true).show();
    }


    /**
     * 通过JS取点击坐标处的元素,图片或视频则回调到本地
     */
    public static void clickImageInWebView(float x, float y, com.tencent.smtt.sdk.WebView _nWebView) {
        // Runs a JavaScript snippet in the page that finds the element at (x, y) with
        // document.elementFromPoint. That call expects viewport CSS pixel coordinates, so touch
        // coordinates must be scaled by the page density first. An img whose preview attribute is
        // not no goes to window.imageClick.openImage; an element with a src and the class
        // videoWrap goes to window.videoClick.openVideo. Both objects must be registered as
        // JavaScript interfaces, and when no element is found the script stops without a callback.
        String click_image_url = "javascript:(function(){var  obj=document.elementFromPoint(" + x + "," + y + ");" +
                "if((obj.src!=null&&obj.nodeName.toLowerCase() == 'img')&&(obj.getAttribute('preview') != 'no')){ " +
                "window.imageClick.openImage(obj.src);}" +
                "if(obj.getAttribute('src')&&obj.className == 'videoWrap'){ " +
                "window.videoClick.openVideo(obj.getAttribute('src'));}" +
                "})()";
        if (_nWebView != null) {
            _nWebView.loadUrl(click_image_url);
        }
    }


    public static void clickVideoInWebView(float x, float y, com.tencent.smtt.sdk.WebView _nWebView) {
        // Same probe limited to video elements, passing their src to window.videoClick.openVideo.
        String click_video_url = "javascript:(function(){var  obj=document.elementFromPoint(" + x + "," + y + ");" +
                "if(obj.src!=null&&obj.nodeName.toLowerCase() == 'video'){ " +
                "window.videoClick.openVideo(obj.src);}" +
                "})()";

        if (_nWebView != null) {
            _nWebView.loadUrl(click_video_url);
        }
    }

    /**
     * 全角字符转半角字符
     */
    public static String ToDBC(String input) {
        // Converts full-width forms by fixed Unicode offsets. The ideographic space 12288 becomes
        // the ASCII space 32, and characters 65281 through 65374 move down by 65248 to 33 through
        // 126; full-width A (65313) becomes A (65). Other characters, including CJK text, are left
        // as they are, and a null input throws.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Returns 0 if the package cannot be found. It reads the int versionCode field, which
        // holds only the lower 32 bits of the long version code on newer platforms.
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        int versionCode = 0;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Returns null, not an empty string, when the package lookup fails.
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
