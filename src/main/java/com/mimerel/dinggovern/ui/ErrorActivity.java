/*
 * An abstract base activity that gives every subclass the same window setup, toolbar wiring,
 * request headers, request cancellation and a loading/error overlay. onCreate requests a window
 * with no title and inflates the layout from getContentViewId. It then binds ButterKnife,
 * registers the activity with Session and, when the layout has a toolbar, passes a ToolbarHelper
 * to initToolBar. startRequest fills the userToken and deviceCode headers from MMKV, SPUtils or
 * the Session, and tags each request with one per-activity sign so onDestroy can cancel them all.
 * initloading must run before loadingGone, netWorkError or fillNullDataView, because it resolves
 * the overlay's sub-views; until then they stay null and those methods skip them.
 */
package com.mimerel.dinggovern.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.ViewUitls;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;
import com.yanzhenjie.nohttp.rest.Request;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * activity的基类,基于rxlifecycle,nohttp
 */
public abstract class ErrorActivity extends RxAppCompatActivity {
    /**
     * 基本的要抽象出来方法，申请网络权限等等
     */
    protected abstract void gainDatas();


    /**
     * 在initViews（）这个方法里面初始化View
     */
    protected abstract void initViews();

    /**
     * 这里使用的是TextView和ImageVeiw这种的
     *
     * @param view
     */
    protected void ClickeOnEvent(View view) {
    }


    /**
     * 设置toolbar的方法公共
     */
    protected abstract void initToolBar(ToolbarHelper toolbarHelper);


    /**
     * 这里要重写onbackpross监听
     */
    protected abstract void methodBack();


    /**
     * 这里是抽象了公共的点击事件，loading（）这个没有网络的时候
     *
     * @param v
     */
    protected abstract void onClickNodata(View v);

    /**
     * 这个得到view对应的layout
     *
     * @return
     */
    protected abstract int getContentViewId();

    /**
     * Session for this activity, read in onCreate and read again in onResume; startRequest picks
     * its token and device-id branch on whether this is null.
     */
    protected Session _sessionErrorActivity;
    /**
     * Set to this when the object is built and set again in onCreate; protected so subclasses and
     * inner classes can use it as a Context.
     */
    protected Activity mActivityInstance= this;

    /**
     * 正在加载的frameLayout
     */
    protected FrameLayout loading = null;
    /**
     * Children of the loading overlay, resolved only in initloading; every method that toggles
     * them checks for null first, so calling those methods before initloading is harmless for
     * these fields.
     */
    private RelativeLayout layoutNoData,layoutNullData;
    private ImageView imageViewErrorNull;
    private TextView textViewErrorNull;
    /**
     * Protected so subclasses can change the text of the no-network view after initloading has
     * found it.
     */
    protected TextView no_data_one;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature has to run before any content is set, so it comes before super.onCreate
        // and setContentView; calling it later throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        // The subclass supplies the layout resource; it must be a valid layout id, or
        // setContentView fails.
        int id = getContentViewId();
        setContentView(id);
        // Binding has to follow setContentView, because ButterKnife looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        //将activity加入Session管理
        Session.pushOneActivity(this);
        // Fetched after pushOneActivity so that this activity is already registered when the
        // Session is looked up.
        _sessionErrorActivity = Session.get(this);
        //toolbar设置
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_dinggovern);
        // Layouts without toolbar_dinggovern skip all toolbar setup, and initToolBar is then never
        // called for that activity.
        if (toolbar != null) {
            // The title is cleared and the built-in title display is turned off below, because
            // titles go into the custom toolbar_titleinhome view through ToolbarHelper.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                //设置不显示Toolbar自带的标题，因为我们用的不是这个默认的
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            // A new helper is created on each onCreate and bound to this toolbar, so subclasses
            // should keep it only for the life of this activity instance.
            ToolbarHelper toolbarHelper = new ToolbarHelper(toolbar, this);
            initToolBar(toolbarHelper);
        }
        //监听推送是否需要统计，同意了隐私政策以后直接启动友盟
        boolean secrecyturlagree = MMKV.defaultMMKV().decodeBool("secrecyturl_agree");
        // The push agent starts only when the stored secrecyturl_agree flag is true; when it is
        // false, nothing push-related runs here.
        if (secrecyturlagree){
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();
        }

    }

    /**
     * Whenever the system font scale is not 1.0, a fresh Configuration reset with setToDefaults
     * replaces it and is pushed into the Resources. For example, a scale of 1.3 becomes 1.0 and
     * text keeps its designed size. setToDefaults resets every field of the new configuration, not
     * only fontScale. The check runs on every call but only does work when the scale differs.
     */
    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale!=1.0f){
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Empty hook that subclasses may override; the base class does nothing with the request code
     * or parameters.
     */
    protected void handlerDialogAuthority(int requestCode, ArrayMap<String, Object> paramList) {
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void handlerLocationAuthority() {
    }

    /**
     * 这里是活动的基本管理
     */
    public void initloading() {
        // Looks up the shared overlay by id; if the layout lacks loadingfragmentall, loading stays
        // null and the overlay sub-views are never resolved.
        loading = (FrameLayout) findViewById(R.id.loadingfragmentall);
        if (loading != null) {
            // Connectivity is checked only once, here. When offline, taps on the overlay go to
            // NodataClicker. When online, an empty listener still makes the overlay clickable, so
            // it swallows touches instead of passing them to the views beneath it.
            if (!NetworkUtils.isConnected()) {
                loading.setFocusable(false);
                loading.setPressed(false);
                loading.setOnClickListener(new NodataClicker());
            } else {
                loading.setFocusable(false);
                loading.setPressed(false);
                loading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            // ViewUitls pulls the no-network and empty-data sub-views out of the overlay; later
            // toggles rely on these fields.
            layoutNoData = ViewUitls.getLayoutNoData(loading);
            no_data_one = ViewUitls.getNo_data_one(loading);
            layoutNullData = ViewUitls.getLayoutNullData(loading);
            imageViewErrorNull = ViewUitls.getImageViewErrorNull(loading);
            textViewErrorNull = ViewUitls.getTextViewErrorNull(loading);
            // The overlay starts hidden; netWorkError or fillNullDataView show it later.
            if (loading.getVisibility() == View.VISIBLE) {
                loading.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 点击事件实现的方式
     */
    public final class ClickEventOutActivity implements View.OnClickListener {
        /**
         * Subclasses attach instances of this class to clickable views. Clicks that
         * DoubleClickListener reports as too fast are dropped; the rest reach ClickeOnEvent.
         */
        @Override
        public void onClick(View v) {
            if (!DoubleClickListener.isFastDoubleClick()) {
                ClickeOnEvent(v);
            }
        }
    }

    /**
     * Tap handler for the overlay. When the device is offline it shows a dialog offering to open
     * wireless settings; when online it hands the click to the subclass's onClickNodata, for
     * example to reload.
     */
    public class NodataClicker implements View.OnClickListener {
        /**
         * Holds this listener's last dialog so checkDialog can handle it before a new one replaces
         * it; each NodataClicker instance keeps its own.
         */
        private AlertView alertViewNet;

        @Override
        public void onClick(final View v) {
            if (!DoubleClickListener.isFastDoubleClick()) {
                // Connectivity is checked again at tap time, so a network that came back after
                // initloading leads to onClickNodata, not the dialog.
                if (!NetworkUtils.isConnected()) {
                    CommUtils.checkDialog(alertViewNet);
                    alertViewNet = new AlertView(null, "网络未连接，是否打开设置？", "取消", new String[]{"打开"}, null, ErrorActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position -1 does nothing. Any other position, which here can only be
                            // the single "打开" item, opens the system wireless settings.
                            switch (position) {
                                case -1:
                                    break;
                                default:
                                    NetworkUtils.openWirelessSettings();
                                    break;
                            }
                        }
                    });
                    // The dialog can be dismissed by cancelling, which gives no callback action
                    // beyond the -1 case above.
                    alertViewNet.setCancelable(true).show();
                } else {
                    onClickNodata(v);

                }
            }
        }
    }

    /**
     * 将activity与广播绑定到封装的类中
     *
     * @param what     区分是哪个handler
     * @param request  请求
     * @param map      post的参数和其它
     * @param listener 监听
     */
    public <T> void startRequest(int what, Request<T> request, Map<String, Object> map,
                                 HttpListener<T> listener,
                                 boolean canCancel, boolean showDia) {
        // Token order: MMKV p_token first, then SPUtils sp_token, then, only when a Session
        // exists, Session.getToken(); the first non-empty value wins.
        String token;
        // The stored device id is read first; the branches below decide whether to keep it or
        // generate and save a new one.
        String uuid = MMKV.defaultMMKV().decodeString("p_uuid");
        if (_sessionErrorActivity != null) {
            token = MMKV.defaultMMKV().decodeString("p_token");
            if (TextUtils.isEmpty(token)) {
                token = SPUtils.getInstance().getString("sp_token");
                if (TextUtils.isEmpty(token)) {
                    token = _sessionErrorActivity.getToken();
                }
            }
            // With a Session, a new device id is generated only when both the stored p_uuid and
            // the Session's uuid are empty. getUniqueDeviceId is tried first, getAndroidID is the
            // fallback, and the result is saved as p_uuid.
            if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(_sessionErrorActivity.getUuid())) {
                uuid = DeviceUtils.getUniqueDeviceId();
                if (!TextUtils.isEmpty(uuid)) {
                    MMKV.defaultMMKV().encode("p_uuid", uuid);
                } else {
                    uuid = DeviceUtils.getAndroidID();
                    MMKV.defaultMMKV().encode("p_uuid", uuid);
                }
            }
        } else {
            // Without a Session, the token comes only from MMKV or SPUtils.
            token = MMKV.defaultMMKV().decodeString("p_token");
            if (TextUtils.isEmpty(token)) {
                token = SPUtils.getInstance().getString("sp_token");
            }
            // Without a Session, the device id is always regenerated and saved, so any stored
            // p_uuid is overwritten.
            uuid = DeviceUtils.getUniqueDeviceId();
            if (!TextUtils.isEmpty(uuid)) {
                MMKV.defaultMMKV().encode("p_uuid", uuid);
            } else {
                uuid = DeviceUtils.getAndroidID();
                MMKV.defaultMMKV().encode("p_uuid", uuid);
            }
        }
        //添加几个头信息
        if (request.getHeaders() != null) {
            // Headers are added only when the caller has not set them, so values set per request
            // take precedence over these defaults.
            if (!request.getHeaders().containsKey("userToken")) {
                request.addHeader("userToken", token);
            }
            if (!request.getHeaders().containsKey("deviceCode")) {
                request.addHeader("deviceCode", uuid);
            }
            // Scans the header names for the exact key "Usertoken". If it has no values, or its
            // first value is empty, userToken is reset from MMKV p_token. No other header name is
            // inspected.
            Set<String> keySets = request.getHeaders().keySet();
            if (keySets != null) {
                Iterator<String> iterator = keySets.iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (!TextUtils.isEmpty(next)) {
                            if (TextUtils.equals(next, "Usertoken")) {
                                List<String> value = request.getHeaders().getValues(next);
                                if (value != null && !value.isEmpty()) {
                                    String value1 = value.get(0);
                                    if (TextUtils.isEmpty(value1)) {
                                        request.setHeader("userToken", MMKV.defaultMMKV().decodeString("p_token"));
                                    }
                                } else {
                                    request.setHeader("userToken", MMKV.defaultMMKV().decodeString("p_token"));
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         *一个必须的标识
         */
        request.setCancelSign(object);
        // Every request from this activity carries the same object as its cancel sign, so
        // onDestroy can cancel them all with one call; CallServer receives the activity, the what
        // code and the dialog flags.
        CallServer.getInstance().add(this, what, request, map, listener, canCancel, showDia);


    }

    /**
     * The cancel sign; there is one per activity instance, shared by all of its requests.
     */
    private Object object = new Object();


    /**
     * Pending requests tagged with this activity's sign are cancelled before the activity is torn
     * down, so their listeners are not called against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        //同时取消所有队列
        CallServer.getInstance().cancelBySign(object);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Session is read again on each resume, so startRequest uses the current one after the
        // user comes back to this screen.
        _sessionErrorActivity = Session.get(this);

    }

    /**
     * 这里是封装的hanlderd，更加方便
     *
     * @param handler
     * @param what
     * @param obj
     */
    public void sendMsg(Handler handler, int what, Object obj) {
        // obtainMessage takes a pooled Message with what already set; obj is set before sending.
        // The handler must be non-null.
        Message message = handler.obtainMessage(what);
        message.obj = obj;
        handler.sendMessage(message);


    }


    /**
     * 加载的加载完成或者失联
     */
    public void loadingGone() {
        // Hides the overlay through ViewUitls, then hides whichever of the two sub-layouts is
        // showing. This is the state used once loading has succeeded.
        ViewUitls.LoadingGone(loading);
        if (layoutNoData != null && layoutNoData.getVisibility() == View.VISIBLE) {
            layoutNoData.setVisibility(View.GONE);
        }
        if (layoutNullData != null && layoutNullData.getVisibility() == View.VISIBLE) {
            layoutNullData.setVisibility(View.GONE);
        }
    }

    /**
     * 加载当前完成失败
     */
    public void netWorkError() {
       // Shows the overlay in its no-network state: the no-network layout is made visible and the
       // empty-data layout is hidden. Any exception thrown while changing views is printed and
       // swallowed.
       try {
           if (loading != null) {
               ViewUitls.LoadingVisible(loading);
               if (layoutNoData != null && layoutNoData.getVisibility() == View.GONE) {
                   layoutNoData.setVisibility(View.VISIBLE);
               }
               if (layoutNullData != null && layoutNullData.getVisibility() == View.VISIBLE) {
                   layoutNullData.setVisibility(View.GONE);
               }

           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }


    /**
     * Overload for the RefreshLayout interface; a null layout is ignored.
     */
    public void finishRefresh(RefreshLayout mainRefresh) {
        if (mainRefresh != null) {
            mainRefresh.finishRefresh();
        }
    }

    /**
     * Overload for the concrete SmartRefreshLayout; a null layout is ignored.
     */
    public void finishRefresh(SmartRefreshLayout mainRefresh) {
        if (mainRefresh != null) {
            mainRefresh.finishRefresh();
        }
    }

    /**
     * Turns load-more on or off for the given layout; a null layout is ignored.
     */
    public void setEnableLoadmore(SmartRefreshLayout mainRefresh, boolean enable) {

        if (mainRefresh != null) {
            mainRefresh.setEnableLoadMore(enable);
        }

    }

    /**
     * Starts a refresh on the given layout; a null layout is ignored.
     */
    public void autoRefresh(RefreshLayout mainRefresh) {
        if (mainRefresh != null) {
            mainRefresh.autoRefresh();
        }
    }

    /**
     * 填充不同种类Fragment的nodata的exceptionView主要添加地址更新
     *
     * @param msg
     * @param id
     */
    public void fillNullDataView(String msg, int id) {
        // Shows the overlay in its empty-data state: the no-network layout is hidden, the
        // empty-data layout is shown, and its text and image are filled. The drawable is loaded
        // through the application context, and id must be a valid drawable resource.
        if (loading != null) {
            ViewUitls.LoadingVisible(loading);
            if (layoutNoData != null && layoutNoData.getVisibility() == View.VISIBLE) {
                layoutNoData.setVisibility(View.GONE);
            }
            if (layoutNullData != null && layoutNullData.getVisibility() == View.GONE) {
                layoutNullData.setVisibility(View.VISIBLE);
            }
            if (textViewErrorNull != null) {
                textViewErrorNull.setText(msg);
            }
            if (imageViewErrorNull != null) {
                imageViewErrorNull.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), id));
            }

        }
    }



    /**
     * Wraps the custom toolbar. Each setter looks its views up again by id inside the toolbar, so
     * it works for any layout that includes these ids. Most setters silently skip views that are
     * missing.
     */
    public final class ToolbarHelper {
        private ErrorActivity activity;
        private Toolbar toolbar;

        public ToolbarHelper(Toolbar toolbar, ErrorActivity activity) {
            this.toolbar = toolbar;
            this.activity = activity;
        }

        public Toolbar getToolbar() {
            return toolbar;
        }

        /**
         * On screens wider than 1080 px the title is set to 17 sp. The returned view can be null
         * if the toolbar has no toolbar_titleinhome. When there is no toolbar, a new TextView
         * attached to no layout is returned, so the caller still gets a view.
         */
        public TextView getTitleTextView() {
            if (toolbar != null) {
                int screenWidth = ScreenUtils.getScreenWidth();
                if (screenWidth > 1080) {
                    TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_titleinhome);
                    if (toolbarTitle != null) {
                        toolbarTitle.setTextSize(17);
                    }
                }
                return (TextView) toolbar.findViewById(R.id.toolbar_titleinhome);
            }
            return new TextView(activity);
        }

        /**
         * Sets the title text only when the title view exists, applying the same 17 sp size on
         * screens wider than 1080 px.
         */
        public void setTitle(String title) {
            if (toolbar != null) {
                TextView barText = (TextView) toolbar.findViewById(R.id.toolbar_titleinhome);
                if (barText != null) {
                    int screenWidth = ScreenUtils.getScreenWidth();
                    if (screenWidth > 1080) {
                        ((TextView) toolbar.findViewById(R.id.toolbar_titleinhome)).setTextSize(17);
                    }
                    ((TextView) toolbar.findViewById(R.id.toolbar_titleinhome)).setText(title);

                }
            }


        }

        /**
         * Both branches post their change to the view's message queue, so the right-hand text
         * changes on a later pass of the UI thread, not immediately.
         */
        public void setTextViewRight(boolean visable, String bagcentn) {
            if (visable) {
                //显示这个给他bagcentn内容
                if (toolbar != null) {
                    TextView textview_right = (TextView) toolbar.findViewById(R.id.top_arrow_rightinhome);
                    if (textview_right != null) {
                        textview_right.post(new Runnable() {
                            @Override
                            public void run() {
                                ((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome)).setVisibility(View.VISIBLE);
                                ((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome)).setText(bagcentn);
                            }
                        });


                    }
                }

            } else {
                if (toolbar != null) {
                    ((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome)).post(new Runnable() {
                        @Override
                        public void run() {
                            ((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome)).setVisibility(View.GONE);
                        }
                    });

                }
            }
        }


        /**
         * When visible, the phone area is shown, its icon background and click listener are set,
         * and the right-hand text view is hidden so the two never overlap. When not visible, only
         * the phone area is hidden.
         */
        public void setTelephoneRight(boolean visibel, int drawble, View.OnClickListener onClickListener) {
            if (visibel) {
                if (toolbar != null) {
                    FrameLayout toolbarFrame = (FrameLayout) toolbar.findViewById(R.id.layoutweiminphone);
                    if (toolbarFrame != null) {
                        ((FrameLayout) toolbar.findViewById(R.id.layoutweiminphone)).setVisibility(View.VISIBLE);
                        ((ImageView) toolbar.findViewById(R.id.imageviewinphone)).setBackground(ContextCompat.getDrawable(ErrorActivity.this, drawble));
                        ((FrameLayout) toolbar.findViewById(R.id.layoutweiminphone)).setOnClickListener(onClickListener);


                    }
                    ((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome)).setVisibility(View.GONE);
                }

            } else {
                FrameLayout toolbarFrame = (FrameLayout) toolbar.findViewById(R.id.layoutweiminphone);
                if (toolbarFrame != null) {
                    ((FrameLayout) toolbar.findViewById(R.id.layoutweiminphone)).setVisibility(View.GONE);
                }
            }

        }

        /**
         * Shows or hides the back area. The icon is always replaced when shown, but the click
         * listener is replaced only when non-null, so passing null keeps the listener already set.
         */
        public void setLayoutLeft(boolean isLeft, int drawbaleid, View.OnClickListener onClickListener) {
            if (toolbar != null) {
                RelativeLayout relativeLayout = (RelativeLayout) toolbar.findViewById(R.id.toolbar_layoutbackinhome);
                if (relativeLayout != null) {
                    if (isLeft) {
                        CommUtils.setViewVisible((RelativeLayout) toolbar.findViewById(R.id.toolbar_layoutbackinhome));
                        ImageView imageView = (ImageView) toolbar.findViewById(R.id.top_arrow_back);
                        if (imageView != null) {
                            imageView.setImageResource(drawbaleid);
                        }
                        if (onClickListener != null) {
                            ((RelativeLayout) toolbar.findViewById(R.id.toolbar_layoutbackinhome)).setOnClickListener(onClickListener);
                        }
                    } else {
                        CommUtils.setViewGone((RelativeLayout) toolbar.findViewById(R.id.toolbar_layoutbackinhome));
                    }
                }
            }
        }

        /**
         * 设置关闭点击
         *
         * @param leftClose
         * @param textViewLeftClose
         * @param onClickListener
         */
        public void setLayoutClose(boolean leftClose, String textViewLeftClose, View.OnClickListener onClickListener) {
            if (toolbar != null) {
                TextView textView = (TextView) toolbar.findViewById(R.id.texttopclose);
                if (textView != null) {
                    if (leftClose) {
                        CommUtils.setViewVisible((TextView) toolbar.findViewById(R.id.texttopclose));
                        ((TextView) toolbar.findViewById(R.id.texttopclose)).setText(textViewLeftClose);
                        ((TextView) toolbar.findViewById(R.id.texttopclose)).setOnClickListener(onClickListener);
                    } else {
                        CommUtils.setViewGone((TextView) toolbar.findViewById(R.id.texttopclose));
                    }
                }
            }
        }

        /**
         * 是否显示扫码
         *
         * @param isSao
         * @param onClickListener
         */
        public void setLayoutSao(boolean isSao, View.OnClickListener onClickListener) {
            if (toolbar != null) {
                RelativeLayout layoutSao = (RelativeLayout) toolbar.findViewById(R.id.layoutimagesao);
                if (layoutSao != null) {
                    if (isSao) {
                        CommUtils.setViewVisible((RelativeLayout) toolbar.findViewById(R.id.layoutimagesao));
                        ((RelativeLayout) toolbar.findViewById(R.id.layoutimagesao)).setOnClickListener(onClickListener);
                    } else {
                        CommUtils.setViewGone((RelativeLayout) toolbar.findViewById(R.id.layoutimagesao));
                    }
                }
            }
        }

        /**
         * Does nothing when isRight is false. Otherwise it hides the phone area first, then
         * chooses the right-hand widget by flag: 1 is plain text, 2 is round text, 3 is plain text
         * in buttonnomcolor, and 4 or 5 is the message notice. Any other flag only hides the phone
         * area.
         */
        public void setLayoutRight(boolean isRight, int flag, String msg, View.OnClickListener onClickListener) {
            //将电话号码的设置为不显示
            if (toolbar != null && isRight) {
                FrameLayout layoutWeimin = (FrameLayout) toolbar.findViewById(R.id.layoutweiminphone);
                if (layoutWeimin != null) {
                    ((FrameLayout) toolbar.findViewById(R.id.layoutweiminphone)).setVisibility(View.GONE);
                }

            }
            if (toolbar != null && isRight) {
                // Flags 1 and 3 reuse the same text view and only set its text color differently.
                // Flag 1 does not reset a color that an earlier flag 3 call applied.
                if (flag == 1) {
                    //普通的文字
                    TextView textViewTop = (TextView) toolbar.findViewById(R.id.top_arrow_rightinhome);
                    if (textViewTop != null) {
                        CommUtils.setViewVisible((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome));
                        ((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome)).setText(msg);
                        if (onClickListener != null) {
                            (((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome))).setOnClickListener(onClickListener);
                        }
                    }
                } else if (flag == 2) {
                    //圆形
                    RoundTextView layoutRound = (RoundTextView) toolbar.findViewById(R.id.top_arrow_rightround);
                    if (layoutRound != null) {
                        // The plain text view is hidden before the round one is shown, so only one
                        // right-hand label is visible.
                        CommUtils.setViewGone((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome));
                        CommUtils.setViewVisible((RoundTextView) toolbar.findViewById(R.id.top_arrow_rightround));
                        ((RoundTextView) toolbar.findViewById(R.id.top_arrow_rightround)).setText(msg);
                        if (onClickListener != null) {
                            ((RoundTextView) toolbar.findViewById(R.id.top_arrow_rightround)).setOnClickListener(onClickListener);
                        }
                    }

                } else if (flag == 3) {
                    TextView textViewTop = (TextView) toolbar.findViewById(R.id.top_arrow_rightinhome);
                    if (textViewTop != null) {
                        CommUtils.setViewVisible((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome));
                        ((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome)).setText(msg);
                        ((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome)).setTextColor(ColorUtils.getColor(R.color.buttonnomcolor));
                        if (onClickListener != null) {
                            (((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome))).setOnClickListener(onClickListener);
                        }
                    }
                } else if (flag == 4 || flag == 5) {
                    //消息提示
                    CommUtils.setViewGone((TextView) toolbar.findViewById(R.id.top_arrow_rightinhome));
                    CommUtils.setViewGone((RoundTextView) toolbar.findViewById(R.id.top_arrow_rightround));
                    FrameLayout frameLayout = (FrameLayout) toolbar.findViewById(R.id.layoutcontentmessagenotice);
                    TextView textView = (TextView) toolbar.findViewById(R.id.textviewmessagenoticemiddle);
                    ImageView imageView = (ImageView) toolbar.findViewById(R.id.imageviewmessagenotice);
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                        if (textView != null) {
                            textView.setText(msg);
                        }
                        // Flag 4 shows the notice text without its image, and flag 5 shows the
                        // image too. For example, flag 5 with msg "3" shows the image with "3"
                        // beside it.
                        if (flag == 4) {
                            if (imageView != null) {
                                imageView.setVisibility(View.GONE);
                            }
                        } else if (flag == 5 && imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        // The listener is set on the whole notice frame, not on its text, so a tap
                        // anywhere in the frame triggers it.
                        if (onClickListener != null) {
                            frameLayout.setOnClickListener(onClickListener);
                        }

                    }


                }


            }


        }


    }


}
