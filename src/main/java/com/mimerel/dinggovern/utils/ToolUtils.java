/*
 * Static helpers for the home and splash screens. Each helper sends a NoHttp request through
 * CallServer and reports the result by posting EventBus events, storing data in Session, or
 * writing to an ApiRequestListener log. The "Slowly" variants wait on an Rx timer held in the
 * caller's CompositeDisposable before starting a check. The privacy flow runs in this order:
 * method_HandlerPrivacyAgreementDialogShowOrHide applies a once-per-day gate kept in MMKV,
 * getNewPrivacyAgreement posts the sign state as event 893 or posts 896, and the dialog's agree
 * button calls gainDatasUploadSetSignState. The userToken and deviceCode headers, and the uid,
 * come from the MMKV keys p_token and p_uuid.
 */
package com.mimerel.dinggovern.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventNumber;
import com.mimerel.dinggovern.event.SingleHomeAdAction;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.MianTaskManager;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.HomeAdBean;
import com.mimerel.dinggovern.response.HomeAdTools;
import com.mimerel.dinggovern.response.MessageNumberTools;
import com.mimerel.dinggovern.response.PrivacyAgreementBeanTools;
import com.mimerel.dinggovern.response.PrivacyAgreementSetAgreeTools;
import com.mimerel.dinggovern.response.SingleHomeNewPrivacyAgreement;
import com.mimerel.dinggovern.ui.splash.SplashActivity;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * ClassName: ToolUtils
 * Description:工具类
 */
public class ToolUtils {
    /**
     * 延迟1.5秒后进行隐私政策弹窗的检测逻辑
     *
     * @param _context                 页面的上下文
     * @param _activity                页面的上下文
     * @param _session
     * @param disposable
     * @param _apiRequestSubListener   接口日志回调
     * @param _monitor_API_SPECIFICITY 监听的api的特异性标志
     */
    public static void getNewPrivacyAgreementSlowly(final Context _context, final Activity _activity, final Session _session, CompositeDisposable disposable, final ApiRequestListener _apiRequestSubListener, final int _monitor_API_SPECIFICITY) {
        // The timer subscription goes into the caller's CompositeDisposable, so clearing that
        // container within 1.5 s cancels the check before it runs.
        disposable.add(
                Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                                       // Runs once on the main thread after the delay. The Long is
                                       // the timer's single tick and is ignored. The same
                                       // disposable is passed on, although the handler does not
                                       // use it.
                                       @Override
                                       public void accept(Long aLong) throws Exception {
                                           //获取是否弹出隐私政策的Dialog
                                           method_HandlerPrivacyAgreementDialogShowOrHide(_context, _activity, _session, disposable, _apiRequestSubListener, _monitor_API_SPECIFICITY);
                                       }
                                   }
                        ));
    }

    /**
     * 延迟2秒后检测首页是否有广告显示
     */
    public static void getAppAdDialogSlowly(final Context _context, final Activity _activity, final Session _session, CompositeDisposable disposable, final ApiRequestListener _apiRequestSubListener, final int _monitor_API_SPECIFICITY) {
        // Same pattern as the privacy check, with a 2 s delay. Disposing the caller's container
        // before then means the ad request is never sent.
        disposable.add(
                Observable.timer(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                                       // The disposable is not forwarded, because getAdDialogDatas
                                       // starts its request without an Rx step of its own.
                                       @Override
                                       public void accept(Long aLong) throws Exception {
                                           //获取首页的广告弹窗
                                           getAdDialogDatas(_context, _activity, _session, _apiRequestSubListener, _monitor_API_SPECIFICITY);
                                       }
                                   }
                        ));
    }

    /**
     * 延迟0.5秒后获取app的消息通知总数量
     *
     * @param _context                 上下文
     * @param _activity
     * @param _session
     * @param disposable
     * @param _apiRequestSubListener   接口日志回调
     */
    public static void getAppNotificationCountSlowly(final Context _context, final Activity _activity, final Session _session, CompositeDisposable disposable, final ApiRequestListener _apiRequestSubListener) {
        // A 500 ms delay before the unread-count request. Like the other delayed calls, it is
        // cancelled if the caller's disposable is cleared first.
        disposable.add(
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                                       // The count ends up in Session (see
                                       // getAppNotificationCount), so the badge still has to be
                                       // refreshed with methodHandlerMessageTextViewNumber.
                                       @Override
                                       public void accept(Long aLong) throws Exception {
                                           //获取消息通知总数量
                                           getAppNotificationCount(_context, _activity, _session, _apiRequestSubListener);
                                       }
                                   }
                        ));
    }

    /**
     * 获取隐私政策的签署状态
     *
     * @param _activity                活动上下文 真实的Activity
     * @param _session
     * @param _apiRequestSubListener   接口日志回调
     * @param _monitor_API_SPECIFICITY 监听的api的特异性标志
     */
    public static void getNewPrivacyAgreement(Context context, final Activity _activity, final Session _session, final ApiRequestListener _apiRequestSubListener, final int _monitor_API_SPECIFICITY) {
        /*------------------------POST--------------------------------*/
        final Request<JSONObject> requestConfig = NoHttp.createJsonObjectRequest(Constants.getInstance().getSignState(), RequestMethod.POST);
        //设置编码
        requestConfig.setParamsEncoding("utf-8");
        // A header is added only when the request doesn't already carry it. When no token is
        // stored, the value falls back to an empty string rather than null.
        if (!requestConfig.getHeaders().containsKey("userToken")) {
            requestConfig.addHeader("userToken", MMKV.defaultMMKV().decodeString("p_token", ""));
        }
        // deviceCode uses the stored p_uuid, or an empty string when none is stored. It does not
        // take the device id that may be used as uid below.
        if (!requestConfig.getHeaders().containsKey("deviceCode")) {
            requestConfig.addHeader("deviceCode", MMKV.defaultMMKV().decodeString("p_uuid", ""));
        }
        // The map is serialized into the JSON body and is also handed to CallServer and addLog, so
        // logs show exactly what was sent.
        final HashMap<String, Object> hashMapParameter = new HashMap<>();
        //检测存储的uuid是否为空，为空则用系统类获取的唯一编码
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_uuid"))) {
            //设置参数
            hashMapParameter.put("uid", MMKV.defaultMMKV().decodeString("p_uuid"));
        } else {
            // When p_uuid is empty, the device id from DeviceUtils is sent but not saved. In that
            // case uid is filled while the deviceCode header is empty.
            // gainDatasUploadSetSignState, by contrast, saves the value.
            hashMapParameter.put("uid", DeviceUtils.getUniqueDeviceId());
        }

        // The fixed type "houseKeeper" is sent by both sign-state calls, so the get and set
        // requests refer to the same agreement type.
        hashMapParameter.put("type", "houseKeeper");
        // The body is a JSON string made from the map at this moment. Changing the map afterwards
        // would not change what is sent.
        requestConfig.setDefineRequestBodyForJson(JSON.toJSONString(hashMapParameter));
        // 894 is this request's what value and is reused as the log tag. The listener runs the
        // result handling below.
        CallServer.getInstance().add(_activity, 894, requestConfig, hashMapParameter, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _mapHttpHeader) {
                // Only HTTP 200 is handled. Any other status ends with no event and no log, so
                // listeners waiting for 893 or 896 receive nothing.
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {
                    // If the body can't be parsed into PrivacyAgreementBeanTools, the null result
                    // is dropped silently, just like a non-200 status.
                    PrivacyAgreementBeanTools privacyAgreementBeanTools = PrivacyAgreementBeanTools.getPrivacyAgreementBeanTools(response.get().toString());
                    if (privacyAgreementBeanTools != null) {
                        // 20000 is the server's success code. Every other code is logged with
                        // CommUtils.addLogFormatCodeMessage and turned into event 896.
                        if (privacyAgreementBeanTools.getCode() == 20000) {//执行成功~
                            Integer bool_PrivacyAgreement = privacyAgreementBeanTools.getData();
                            if (bool_PrivacyAgreement != null) {
                                //把签署状态值带给接收方处理
                                SingleHomeNewPrivacyAgreement singleHomeNewPrivacyAgreement = new SingleHomeNewPrivacyAgreement(893);
                                // The raw Integer state is attached to event 893 without being
                                // interpreted. The subscriber decides what each state value means.
                                singleHomeNewPrivacyAgreement.setCurrentStateValue(bool_PrivacyAgreement);
                                EventBus.getDefault().post(singleHomeNewPrivacyAgreement);
                            } else {
                                // A success response with no data is logged and then posted as
                                // 896, the same outcome as a server error.
                                if (_apiRequestSubListener != null) {
                                    _apiRequestSubListener.addLog(894, requestConfig, hashMapParameter, "获取隐私政策的签署状态接口调用失败~privacyAgreementBeanTools.getData()是空值");
                                }
                                EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
                            }
                        } else {
                            // Logs the server code and message together. The listener is optional,
                            // so a null listener just skips logging.
                            if (_apiRequestSubListener != null) {
                                _apiRequestSubListener.addLog(894, requestConfig, hashMapParameter, "获取隐私政策的签署状态接口调用失败~执行到非20000" + CommUtils.addLogFormatCodeMessage(privacyAgreementBeanTools.getCode(), privacyAgreementBeanTools.getMessage()));
                            }
                            EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
                        }
                    }
                }
            }

            // A transport failure is logged under tag 894 and still ends with event 896, so
            // subscribers are not left waiting.
            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _mapHttpHeader) {
                if (_apiRequestSubListener != null) {
                    _apiRequestSubListener.addLog(894, requestConfig, hashMapParameter, "隐私政策的签署状态执行到onFailed~发生请求未成功的报错。");
                }
                EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
            }
        }, false, false);
    }

    /**
     * 获取广告的图片
     *
     * @param _activity                活动上下文 真实的Activity
     * @param _session
     * @param _apiRequestSubListener   接口日志回调
     * @param _monitor_API_SPECIFICITY 广告事件的标志
     */
    public static void getAdDialogDatas(final Context context, final Activity _activity, final Session _session, final ApiRequestListener _apiRequestSubListener, final int _monitor_API_SPECIFICITY) {
        /*------------------------GET--------------------------------*/
        final Request<JSONObject> requestConfig = NoHttp.createJsonObjectRequest(Constants.getInstance().getPopupPic() + File.separator + _session.getCommunityId(), RequestMethod.GET);
        //设置编码
        requestConfig.setParamsEncoding("utf-8");
        // Same header rule as the sign-state request: existing headers are kept, and missing
        // stored values become empty strings.
        if (!requestConfig.getHeaders().containsKey("userToken")) {
            requestConfig.addHeader("userToken", MMKV.defaultMMKV().decodeString("p_token", ""));
        }
        if (!requestConfig.getHeaders().containsKey("deviceCode")) {
            requestConfig.addHeader("deviceCode", MMKV.defaultMMKV().decodeString("p_uuid", ""));
        }
        // communityId already forms the last path segment of the URL, joined with File.separator.
        // For this GET the map serves only as the parameter record passed to CallServer and the
        // log. No body is built from it.
        final HashMap<String, Object> hashMapParameter = new HashMap<>();
        // _session is used without a null check, both here and in the URL above, so callers must
        // pass a session.
        hashMapParameter.put("communityId", _session.getCommunityId());
        // 886 tags this request and its log lines. The second and third false flags are passed
        // unchanged to CallServer.
        CallServer.getInstance().add(_activity, 886, requestConfig, hashMapParameter, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _mapHttpHeader) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                // Only HTTP 200 with parseable content is handled. Other statuses, and parse
                // results that are null, produce neither an event nor a log.
                if (responseCode == 200) {
                    HomeAdTools homeAdTools = HomeAdTools.getHomeAdTools(response.get().toString());
                    if (homeAdTools != null) {
                        if (homeAdTools.getCode() == 20000) {//执行成功~
                            HomeAdBean homeAdBeanController = homeAdTools.getData();
                            if (homeAdBeanController != null) {
                                //接受到数据就进行广告的显示
                                SingleHomeAdAction singleHomeAdAction = new SingleHomeAdAction(_monitor_API_SPECIFICITY);
                                // The event carries the caller's _monitor_API_SPECIFICITY instead
                                // of a fixed number, so one subscriber can filter ad events by the
                                // value it passed in.
                                singleHomeAdAction.setHomeAdBeanController(homeAdBeanController);
                                EventBus.getDefault().post(singleHomeAdAction);
                            } else {
                                // Unlike the privacy check, missing ad data is only logged and no
                                // event is posted. The log text names messageNumberTools, but it
                                // refers to this ad call.
                                if (_apiRequestSubListener != null) {
                                    _apiRequestSubListener.addLog(886, requestConfig, hashMapParameter, "获取首页活动广告图接口调用失败~messageNumberTools.getData()是空值");
                                }
                            }
                        } else {
                            // A non-20000 code is logged only. No ad event is sent, so the screen
                            // simply shows nothing.
                            if (_apiRequestSubListener != null) {
                                _apiRequestSubListener.addLog(886, requestConfig, hashMapParameter, "获取首页活动广告图接口调用失败~执行到非20000" + CommUtils.addLogFormatCodeMessage(homeAdTools.getCode(), homeAdTools.getMessage()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _mapHttpHeader) {
                // A failure is logged only. No event follows, so the home screen gets no ad signal
                // at all.
                if (_apiRequestSubListener != null) {
                    _apiRequestSubListener.addLog(886, requestConfig, hashMapParameter, "执行到onFailed~发生请求未成功的报错。");
                }
            }
        }, false, false);
    }

    /**
     * 获取app的消息通知总数量~更新消息数字角标
     *
     * @param context                  上下文
     * @param _activity                页面的上下文
     * @param _session
     * @param _apiRequestSubListener   接口日志回调
     */
    public static void getAppNotificationCount(Context context, final Activity _activity, final Session _session, final ApiRequestListener _apiRequestSubListener) {
        /*------------------------GET--------------------------------*/
        /**创建请求*/
        final Request<JSONObject> requestConfig = NoHttp.createJsonObjectRequest(Constants.getInstance().getAppNotificationCount(), RequestMethod.GET);
        //设置编码
        requestConfig.setParamsEncoding("utf-8");
        // The fallback _session.getToken() is evaluated before decodeString runs, even when
        // p_token is stored, so _session must be non-null here.
        if (!requestConfig.getHeaders().containsKey("userToken")) {
            requestConfig.addHeader("userToken", MMKV.defaultMMKV().decodeString("p_token", _session.getToken()));
        }
        if (!requestConfig.getHeaders().containsKey("deviceCode")) {
            // The fallback getUniqueDeviceId() is likewise computed on every call, even when
            // p_uuid exists and the fallback is not used.
            requestConfig.addHeader("deviceCode", MMKV.defaultMMKV().decodeString("p_uuid", DeviceUtils.getUniqueDeviceId()));
        }
        final HashMap<String, Object> hashMapParameter = new HashMap<>();
        // The GET takes no parameters. This entry exists only so the log map is not empty.
        hashMapParameter.put("key", "空参数~是get接口");
        // 781 tags this request and its log lines.
        CallServer.getInstance().add(_activity, 781, requestConfig, hashMapParameter, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _mapHttpHeader) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {
                    MessageNumberTools messageNumberTools = MessageNumberTools.getMessageNumberTools(response.get().toString());
                    if (messageNumberTools != null) {
                        if (messageNumberTools.getCode() == 20000) {//执行成功~
                            Integer messageNumber = messageNumberTools.getData();
                            if (messageNumber != null) {
                                if (_session != null) {
                                    // The count is stored in Session rather than shown.
                                    // methodHandlerMessageTextViewNumber later reads it back to
                                    // draw the badge.
                                    _session.setMessageNumber(messageNumber);
                                } else {
                                    EventBus.getDefault().post(new EventNumber(215, messageNumber));
                                }
                            } else {
                                if (_apiRequestSubListener != null) {
                                    _apiRequestSubListener.addLog(781, requestConfig, hashMapParameter, "数字角标的接口调用失败~messageNumberTools.getData()是空值");
                                }
                            }
                        } else if (messageNumberTools.getCode() != 20000) {
                            // Non-success codes go to CommTools.errorTokenOrEqument together with
                            // the session. The log line is written only if that helper calls
                            // doSomeThing.
                            CommTools.errorTokenOrEqument(_activity, messageNumberTools.getCode(), messageNumberTools.getMessage(), _session, new SequenceListener() {
                                @Override
                                public void doSomeThing() {
                                    if (_apiRequestSubListener != null) {
                                        _apiRequestSubListener.addLog(781, requestConfig, hashMapParameter, "数字角标的接口调用失败~执行到非20000" + CommUtils.addLogFormatCodeMessage(messageNumberTools.getCode(), messageNumberTools.getMessage()));
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _mapHttpHeader) {
                // A transport failure is logged only. The stored message count keeps its previous
                // value.
                if (_apiRequestSubListener != null) {
                    _apiRequestSubListener.addLog(781, requestConfig, hashMapParameter, "执行到onFailed~发生请求未成功的报错。");
                }
            }
        }, false, false);
    }

    /**
     * 根据session中的消息条数刷新角标
     *
     * @param session
     * @param _badgeViewMine
     */
    public static void methodHandlerMessageTextViewNumber(final Session session, final QBadgeView _badgeViewMine) {
        // A null session makes the call do nothing, and so does a null badge view.
        if (session != null) {
            final int counter = session.getMessageNumber();
            // Zero passes, so a cleared count resets the badge to 0. A negative count is skipped
            // and leaves the badge as it was.
            if (counter >= 0) {
                //获取总数量进行角标的个数值刷新
                if (_badgeViewMine != null) {
                    // counter is captured as final for the Runnable. The badge is updated through
                    // Delivery.post rather than directly on the calling thread.
                    Delivery.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            _badgeViewMine.setBadgeNumber(counter);
                        }
                    });
                }
            }
        }
    }

    /**
     * 跳转应用市场的详情页
     *
     * @param context
     * @param packageName
     */
    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When no app handles market URIs, the exception is only printed. The user sees
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * 构建隐私协议弹窗的自定义视图，协议名称可点击
     *
     * @return
     */
    public static View getViewCustomForPrivacyAgreement(final Context mContext) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent. The dialog attaches this view later through customView.
        View layout = inflater.inflate(R.layout.layouttextsecrecyturl, null);
        // This TextView receives the whole span text, both clickable titles followed by the notice
        // text.
        TextView textViewOneTop = layout.findViewById(R.id.textviewonetopsecrecy);
        // Three notice sentences are joined, with the testtabhuh string resource inserted after
        // the first and after the second.
        String answer = "您点击【同意】,即表示您已阅读并同意以上条款。请您充分了解在使用本软件过程中我们可能收集、使用您的个人信息情形，希望您着重关注：";
        answer += StringUtils.getString(R.string.testtabhuh);
        answer += "1：为了消息推送，我们采用友盟SDK，可能采集您的设备（IMEI/MAC/Android ID/IDFA/OAID/OpenUDID/GUID/SIM卡IMSI/ICCID 信息等。";
        answer += StringUtils.getString(R.string.testtabhuh);
        answer += "APP内【设置-关于我们】有【隐私政策】的常驻入口，我们将全力保障您的合法权益与信息安全,并将持续为您提供更优质的服务。";
        // In SpanUtils, setClickSpan styles only the piece appended just before it, so only the
        // two bracketed titles are clickable and blue. create() writes the result into
        // textViewOneTop.
        SpanUtils.with(textViewOneTop)
                .append("请您在使用产品前仔细阅读")
                .append("《隐私政策》")
                .setClickSpan(ColorUtils.getColor(R.color.blue), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        // secrecyturl_agree decides between the online page and the bundled copy.
                        // decodeBool defaults to false, so until the flag is stored the local copy
                        // is opened.
                        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                            //进入到隐私政策加载网页
                            CommUtils.methodSecrecytUrl(mContext, "隐私政策");
                        } else {
                            //加载本地的隐私政策
                            CommUtils.methodSecrecytUrl_loadLocal(mContext, "隐私政策");
                        }
                    }
                })
                .append("及")
                .append("《服务协议》")
                .setClickSpan(ColorUtils.getColor(R.color.blue), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        // Same switch for the service agreement: the online page when
                        // secrecyturl_agree is true, otherwise the local copy.
                        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                            //进入到用户协议加载网页
                            CommUtils.methodAgreementUrl(mContext, "用户协议");
                        } else {
                            //加载本地的用户协议
                            CommUtils.methodAgreementUrl_loadLocal(mContext, "用户协议");
                        }
                    }
                })
                .append(answer)
                .create();
        // Returns the inflated root, meant to be passed as the layout argument of
        // methodShowAgreementDialog.
        return layout;
    }

    /**
     * 隐私协议的弹窗
     */
    public static void methodShowAgreementDialog(final Context mContext, final Activity mActivity, View layout, final Session _sessionErrorActivity, final CompositeDisposable mCompositeDisposable, final ApiRequestListener apiRequestListener) {
        // cancelable(false) blocks back-press and outside-touch dismissal, so the user has to
        // choose one of the three buttons. customView with true wraps the layout in a scroll view.
        new MaterialDialog.Builder(mContext)
                .title("用户协议和隐私政策")
                .customView(layout, true)
                .positiveText("同意")
                .positiveColor(ColorUtils.getColor(R.color.red_pressed))
                .negativeText("查看隐私政策")
                .neutralText("不同意")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // Agreeing only uploads the sign state. This dialog writes nothing locally.
                    // Follow-up events come from gainDatasUploadSetSignState.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //上传接口信息给后台
                        gainDatasUploadSetSignState(mContext, mActivity, _sessionErrorActivity, mCompositeDisposable, apiRequestListener);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // This button always opens the online policy, whatever the secrecyturl_agree
                    // flag is, unlike the link inside the view.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        CommUtils.methodSecrecytUrl(mContext, "隐私政策");
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    // Declining shows a toast, then tears the app down in this order: activities
                    // in the task manager, all activities known to ActivityUtils, the given
                    // activity, and finally exitApp.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //Toast提示用户必须同意协议方可使用APP
                        ToastUtils.showLong("您需要同意隐私协议方可使用本应用~");
                        //点了不同意结束应用程序
                        if (MianTaskManager.getInstance(mActivity) != null) {
                            // getInstance is called twice, once for the check and again for the
                            // call. mActivity must be non-null, because it is also dereferenced
                            // below.
                            MianTaskManager.getInstance(mActivity).finishAllActivity();
                        }
                        ActivityUtils.finishAllActivities();
                        // Finishes mActivity only if the earlier sweeps have not already started
                        // finishing it.
                        if (!mActivity.isFinishing()) {
                            ActivityUtils.finishActivity(mActivity);
                        }
                        // Exits last, after every activity has been asked to finish.
                        AppUtils.exitApp();
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * 设置同意最终隐私协议的签署~
     *
     * @param context
     * @param _activity
     * @param _session
     * @param _apiRequestSubListener 接口日志回调
     */
    public static void gainDatasUploadSetSignState(Context context, Activity _activity, final Session _session, final CompositeDisposable disposable, final ApiRequestListener _apiRequestSubListener) {
        /*------------------------POST--------------------------------*/
        final Request<JSONObject> requestConfig = NoHttp.createJsonObjectRequest(Constants.getInstance().setSignState(), RequestMethod.POST);
        //设置编码
        requestConfig.setParamsEncoding("utf-8");
        // Same header rule as the other requests. The header reads p_uuid before the block below
        // may save a new value, so on a first run this request's deviceCode header is empty.
        if (!requestConfig.getHeaders().containsKey("userToken")) {
            requestConfig.addHeader("userToken", MMKV.defaultMMKV().decodeString("p_token", ""));
        }
        if (!requestConfig.getHeaders().containsKey("deviceCode")) {
            requestConfig.addHeader("deviceCode", MMKV.defaultMMKV().decodeString("p_uuid", ""));
        }
        // The map becomes the JSON body and is also the log payload for tag 895.
        final HashMap<String, Object> hashMapParameter = new HashMap<>();
        //检测存储的uuid是否为空，为空则用系统类获取的唯一编码并存储
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_uuid"))) {
            //设置参数
            hashMapParameter.put("uid", MMKV.defaultMMKV().decodeString("p_uuid"));
        } else {
            // When the stored uuid is missing, the device id is generated and saved, so later
            // requests send it both as the deviceCode header and as uid.
            String p_uuid = DeviceUtils.getUniqueDeviceId();
            if (!TextUtils.isEmpty(p_uuid)) {
                //存储起来
                MMKV.defaultMMKV().encode("p_uuid", p_uuid);
            } else {
                // If the unique device id is empty, the Android ID is used and saved instead, even
                // when it is empty as well.
                p_uuid = DeviceUtils.getAndroidID();
                //存储起来
                MMKV.defaultMMKV().encode("p_uuid", p_uuid);
            }
            // uid is the value just saved, so the sign-state get and set requests agree from now
            // on.
            hashMapParameter.put("uid", p_uuid);//系统类的调用获取uuid
        }
        // The same type as in getNewPrivacyAgreement, so the server updates the agreement that was
        // checked.
        hashMapParameter.put("type", "houseKeeper");
        requestConfig.setDefineRequestBodyForJson(JSON.toJSONString(hashMapParameter));
        // 895 tags this request and its logs. _activity decides below whether any event is posted.
        CallServer.getInstance().add(_activity, 895, requestConfig, hashMapParameter, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _mapHttpHeader) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                // Only HTTP 200 with parseable content is handled. Other statuses and null parse
                // results end silently, with no log and no event.
                if (responseCode == 200) {
                    PrivacyAgreementSetAgreeTools privacyAgreementSetAgreeTools = PrivacyAgreementSetAgreeTools.getPrivacyAgreementSetAgreeTools(response.get().toString());
                    if (privacyAgreementSetAgreeTools != null) {
                        if (privacyAgreementSetAgreeTools.getCode() == 20000) {//执行成功~
                            Boolean bool_PrivacyAgreement = privacyAgreementSetAgreeTools.getData();
                            // True, false and null data all lead to the same outcome: return for
                            // SplashActivity, otherwise post 896. The returned boolean therefore
                            // does not change what callers receive.
                            if (bool_PrivacyAgreement != null) {
                                if (bool_PrivacyAgreement) {
                                    // Callers on SplashActivity never receive an event from this
                                    // request, whatever the result.
                                    if (_activity instanceof SplashActivity) {
                                        return;
                                    }
                                    EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
                                } else {
                                    if (_activity instanceof SplashActivity) {
                                        return;
                                    }
                                    EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
                                }
                            } else {
                                if (_activity instanceof SplashActivity) {
                                    return;
                                }
                                EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
                            }
                        } else {
                            // A server error is logged first and then follows the same
                            // SplashActivity rule before posting 896.
                            if (_apiRequestSubListener != null) {
                                _apiRequestSubListener.addLog(895, requestConfig, hashMapParameter, "设置用户已同意签署新的隐私政策~执行到非20000" + CommUtils.addLogFormatCodeMessage(privacyAgreementSetAgreeTools.getCode(), privacyAgreementSetAgreeTools.getMessage()));
                            }
                            if (_activity instanceof SplashActivity) {
                                return;
                            }
                            EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _mapHttpHeader) {
                // A transport failure is logged, and then the same SplashActivity check decides
                // whether 896 is posted.
                if (_apiRequestSubListener != null) {
                    _apiRequestSubListener.addLog(895, requestConfig, hashMapParameter, "设置用户已同意签署新的隐私政策-执行到onFailed~发生请求未成功的报错。");
                }
                if (_activity instanceof SplashActivity) {
                    return;
                }
                EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
            }
        }, false, false);
    }

    /*--------------------------隐私政策的弹窗的调用方法***************************************************************************************************************************************************************/

    /**
     * 方法处理隐私自动弹窗的展示与否
     *
     * @param _context
     * @param _activity                真实的Activity
     * @param _session
     * @param disposable
     * @param _apiRequestSubListener   接口日志回调
     * @param _monitor_API_SPECIFICITY 监听的api的特异性标志
     */
    public static void method_HandlerPrivacyAgreementDialogShowOrHide(final Context _context, final Activity _activity, final Session _session, CompositeDisposable disposable, final ApiRequestListener _apiRequestSubListener, final int _monitor_API_SPECIFICITY) {
        // On the first run the key is unset, which falls to the else branch. That branch stores
        // "show" and posts 896 without any request, so a network check can only happen on a later
        // call.
        if (TextUtils.equals(MMKV.defaultMMKV().decodeString("p_privacyagreement_dialog_show_or_hide"), "show")) {
            //按日期判断是否检测，每天1次
            int presentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            //上次弹窗的日
            int lastDay = MMKV.defaultMMKV().decodeInt("p_privacyagreement_dialog_lastday");
            //当天已检测的次数
            int frequency = MMKV.defaultMMKV().decodeInt("p_privacyagreement_dialog_frequency");
            // Only the day of year is compared, not the year. A check on day 45 last year matches
            // day 45 this year and counts as the same day.
            if (presentDayOfYear == lastDay) {
                // This branch bumps the counter and rewrites the same lastDay. It neither sends a
                // request nor posts an event.
                if (frequency < 1) {
                    MMKV.defaultMMKV().encode("p_privacyagreement_dialog_lastday", lastDay);
                    MMKV.defaultMMKV().encode("p_privacyagreement_dialog_frequency", frequency + 1);
                } else {
                    // Once today's check has been counted (frequency at least 1), later calls post
                    // 896 without contacting the server.
                    EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
                }
            } else {
                //记录频次进行检测
                MMKV.defaultMMKV().encode("p_privacyagreement_dialog_lastday", presentDayOfYear);
                // Example: lastDay 120 and today 121 stores 121 with frequency 1 and fetches the
                // state. A second call on day 121 then reaches the 896 branch.
                MMKV.defaultMMKV().encode("p_privacyagreement_dialog_frequency", 1);
                //获取签署状态
                getNewPrivacyAgreement(_context, _activity, _session, _apiRequestSubListener, _monitor_API_SPECIFICITY);
            }
        } else {
            //设置显示
            MMKV.defaultMMKV().encode("p_privacyagreement_dialog_show_or_hide", "show");
            // Sets "show" for the following calls and answers this call with 896 right away.
            EventBus.getDefault().post(new SingleHomeNewPrivacyAgreement(896));
        }
    }
}
