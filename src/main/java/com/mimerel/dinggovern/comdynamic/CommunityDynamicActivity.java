/*
 * Shows the community feed screen as a row of label tabs above a pager. onCreate sets up the views
 * and calls gainDatas, which posts the label request with request code 709. httpListener passes
 * HTTP 200 replies to apiRequestListener, which parses them with LableBeanTools. A non-empty label
 * list goes to mComHandler, which builds the pager adapter and the tab navigator on the main
 * thread. EventPublishButton events received through EventBus store the current label id and show
 * or hide the publish button; onActionButtonClick passes that id to ComPublishActivity.
 */
package com.mimerel.dinggovern.comdynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventPublishButton;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.LableBean;
import com.mimerel.dinggovern.response.LableBeanTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentEvent;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyTransitionPagerTitleView;
import com.flyco.roundview.RoundLinearLayout;
import com.scalified.fab.ActionButton;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 社区动态
 * 初始化多个TAB子界面
 */
public class CommunityDynamicActivity extends ErrorActivity implements FragmentEvent.OnEventListener {

    @BindView(R.id.toolbar_layoutbackdynamic)
    RelativeLayout toolbarLayoutBackDynamic;
    @BindView(R.id.layoutsearchdynamic)
    RoundLinearLayout layoutSearchDynamic;
    @BindView(R.id.et_searchdynamic)
    TextView etSearchDynamic;
    @BindView(R.id.viewpagerdynamic)
    ViewPager viewpagerDynamic;
    @BindView(R.id.magicindicatordynamic)
    MagicIndicator magicIndicatorDynamic;
    @BindView(R.id.fab_activity_action_button)
    ActionButton fabActivityActionButton;

    /**
     * Message codes handled by mComHandler: 201 builds the tabs from a label list, and 202 and 203
     * show or hide the publish button.
     */
    private static final int FLAG_FILLADAPTER_LABLE = 201;
    private static final int FLAG_FABBUTTON_SHOW = 202;
    private static final int FLAG_FABBUTTON_HIDE = 203;

    /**
     * Text for the no-data view, used when the label list is empty and when request 709 fails.
     */
    private String messageNull = "还未发布动态~";
    /**
     * Label id sent to the publish screen. It is set by each EventPublishButton event and stays
     * empty until the first one arrives.
     */
    private String noticeLabelIdPass = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_dynamic;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {

    }

    @OnClick({R.id.toolbar_layoutbackdynamic})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_layoutbackdynamic) {
            methodBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any request starts, because the error callbacks pass mActivityInstance to
        // CommTools.errorTokenOrEqument.
        mActivityInstance = this;
        initloading();
        // Views are configured before gainDatas, because a fast reply can reach mComHandler, which
        // uses the pager and indicator.
        initViews();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.bgdynamic));
        BarUtils.addMarginTopEqualStatusBarHeight((LinearLayout) findViewById(R.id.layoutcomallcon));
        BarUtils.setStatusBarLightMode(this, true);
        gainDatas();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // If the system font scale is not 1, the configuration is reset to defaults (font scale
        // 1), so text sizes on this screen ignore the user's font-size setting.
        if (configuration.fontScale != 1) {
            //非默认值
            configuration = new Configuration();
            configuration.setToDefaults();//设置默认值
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventFromTitle(EventPublishButton eventPublishButton) {
        if (eventPublishButton == null)
            return;
        // The label id is stored before the message code is checked, so it is updated even when
        // the code is neither 321 nor 322.
        noticeLabelIdPass = eventPublishButton.getLableBean().getNoticeLabelId();
        // Code 321 shows the publish button, 322 hides it, and any other code leaves the button as
        // it is. The change goes through mComHandler like the other UI updates.
        if (eventPublishButton.getMessage() == 321) {
            sendMsg(mComHandler, FLAG_FABBUTTON_SHOW, null);
        } else if (eventPublishButton.getMessage() == 322) {
            sendMsg(mComHandler, FLAG_FABBUTTON_HIDE, null);
        }
    }

    @Override
    protected void onClickNodata(View view) {
        // Retry from the no-data view repeats the same connectivity check and label request as
        // onCreate.
        gainDatas();
    }

    @Override
    protected void initViews() {
        magicIndicatorDynamic.setBackgroundColor(Color.parseColor("#FF9036"));
        // Every touch is consumed by returning true, so the text view never takes focus or input.
        // Only ACTION_DOWN opens ComSearchActivity, so one tap starts it once.
        etSearchDynamic.setOnTouchListener((view, motionEvent) -> {
            // 当手指不放时,触发此事件
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                ActivityUtils.startActivity(new Bundle(), ComSearchActivity.class);
            return true;
        });
        // The publish button gets a fixed shadow offset, 85% opacity, and no ripple or shadow
        // effect on touch.
        fabActivityActionButton.setShadowResponsiveEffectEnabled(false);
        fabActivityActionButton.setShadowYOffset(2.2f);
        fabActivityActionButton.setAlpha(0.85f);
        fabActivityActionButton.setRippleEffectEnabled(false);
    }

    @Override
    protected void gainDatas() {
        //发送网络请求获取分类标签数据（后台发布的分类）
        if (NetworkUtils.isConnected())
            getServerTitleDatas();
        else
            netWorkError();
    }

    @Override
    public void onEvent(int i, Bundle bundle, Object o) {

    }

    //获取分类标签数据
    private void getServerTitleDatas() {
        // The body is a JSON object with communityId and shopInfoId from the session. Code 709
        // tags the request so the listeners can tell its replies apart. The reply comes back
        // through httpListener.
        Request<JSONObject> request = NoHttp
                .createJsonObjectRequest(Constants.getInstance().getAllLabelForApp(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(709, request, params, httpListener, true, true);
    }

    /**
     * Handles parsed replies and errors. Only onSuccess is reached directly from httpListener, and
     * the other methods are called from onSuccess.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMap) {
            String result;
            // A result of null from LableBeanTools, or any code other than 709, leaves the screen
            // unchanged.
            if (what == 709) {
                result = response.get().toString();
                LableBeanTools lableBeanTools = LableBeanTools.getLableBeanTools(result);
                if (lableBeanTools != null) {
                    // Code 20000 means success. A non-empty list is passed to mComHandler, while a
                    // null or empty list shows the no-data view instead of an empty tab row.
                    if (lableBeanTools.getCode() == 20000) {
                        onStart(what);
                        if (lableBeanTools.getData() != null && !lableBeanTools.getData().isEmpty())
                            sendMsg(mComHandler, FLAG_FILLADAPTER_LABLE, lableBeanTools.getData());
                        else
                            CommUtils.checkCurrently(CommunityDynamicActivity.this,
                                    R.drawable.errornoticne,messageNull,"目前暂无数据");
                    } else {
                        // Any other business code is treated as an error: onError handles it and
                        // addLog records the code and message against the request and its
                        // parameters.
                        if (apiRequestListener != null) {
                            apiRequestListener.onError(what,lableBeanTools.getCode(),lableBeanTools.getMessage());
                            apiRequestListener.addLog(what, request, paramsMap,
                                    CommUtils.addLogFormatCodeMessage(lableBeanTools.getCode(),lableBeanTools.getMessage()));
                        }
                    }
                }
            }
        }

        @Override
        public void onError(int what, int responseCode, String message) {
            // Both branches let CommTools.errorTokenOrEqument check the code first, with a
            // fallback. For 709 the fallback shows the no-data view; otherwise it shows the
            // general error handling.
            if (what != 709) {
                //错误校验并进行相关处理
                CommTools.errorTokenOrEqument(mActivityInstance, responseCode, message,
                        _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(true, CommunityDynamicActivity.this, responseCode, message);
                            }
                        });
            }else{
                CommTools.errorTokenOrEqument(mActivityInstance, responseCode, message,
                        _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.checkCurrently(CommunityDynamicActivity.this,
                                        R.drawable.errornoticne,messageNull,"目前暂无数据");
                            }
                        });

            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> paramsMap, String logInfo) {
            CommUtils.addLog(what, request, paramsMap, logInfo);
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMap) {
            // Any HTTP status other than 200 goes to netWorkError without parsing the body.
            if (response.getHeaders().getResponseCode() == 200)
                apiRequestListener.onSuccess(what, response, request, paramsMap);
            else
                netWorkError();
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMap) {
            // Only request code 709 is acted on here; other failures are ignored.
            if (what == 709)
                CommUtils.onFailed(CommunityDynamicActivity.this, 201, response);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mComHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLAG_FABBUTTON_SHOW:
                    // The null checks protect against messages handled after onDestroy or unbind
                    // has cleared the view fields.
                    if (fabActivityActionButton != null)
                        fabActivityActionButton.setVisibility(View.VISIBLE);
                    break;
                case FLAG_FABBUTTON_HIDE:
                    if (fabActivityActionButton != null)
                        fabActivityActionButton.setVisibility(View.GONE);
                    break;

                case FLAG_FILLADAPTER_LABLE: {
                    // msg.obj is the list sent by apiRequestListener.onSuccess, which is always
                    // non-empty when this code is used.
                    final ArrayList<LableBean> tempList = (ArrayList<LableBean>) msg.obj;
                    final ComDynamicTabAdapter dynamicTabAdapter =
                            new ComDynamicTabAdapter(getSupportFragmentManager(), CommunityDynamicActivity.this, CommunityDynamicActivity.this, tempList);
                    if (viewpagerDynamic != null)
                        viewpagerDynamic.setAdapter(dynamicTabAdapter);
                    CommonNavigator commonNavigator = new CommonNavigator(CommunityDynamicActivity.this);
                    commonNavigator.setSkimOver(true);
                    // One title per label, in list order. For example, three labels give getCount
                    // 3 and titles at indexes 0 to 2, and tapping title 2 moves the pager to page
                    // 2.
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return tempList == null ? 0 : tempList.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            SimplePagerTitleView simplePagerTitleView = new MyTransitionPagerTitleView(context, tempList.get(index));
                            simplePagerTitleView.setText(tempList.get(index).getLabelName());
                            simplePagerTitleView.setNormalColor(Color.parseColor("#f8f8f8"));
                            simplePagerTitleView.setSelectedColor(Color.WHITE);
                            simplePagerTitleView.setTextSize(16);
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (viewpagerDynamic != null)
                                        viewpagerDynamic.setCurrentItem(index);
                                }
                            });
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                            linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                            linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                            // MODE_WRAP_CONTENT makes the white underline as wide as the title
                            // text. It is offset by 6dp vertically and 8dp horizontally, with 3dp
                            // rounded corners.
                            linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                            linePagerIndicator.setYOffset(UIUtil.dip2px(context, 6));
                            linePagerIndicator.setXOffset(UIUtil.dip2px(context, 8));
                            linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                            linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                            return linePagerIndicator;
                        }
                    });
                    if (magicIndicatorDynamic != null) {
                        // bind keeps the indicator and the pager in sync in both directions,
                        // scrolling and selecting together.
                        magicIndicatorDynamic.setNavigator(commonNavigator);
                        //绑定 VIEW PAGER
                        if (viewpagerDynamic != null)
                            ViewPagerHelper.bind(magicIndicatorDynamic, viewpagerDynamic);
                    }
                }
                break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void methodBack() {
        // Finishing happens only when the activity is still alive, so a repeated back tap does
        // nothing.
        if (ActivityUtils.isActivityAlive(this))
            ActivityUtils.finishActivity(this);
    }

    public void onActionButtonClick(View v) {
        // Fast repeated taps are ignored, so a double tap opens the publish screen only once. Code
        // 2625 marks the source of the request, and the label id may be empty if no event has
        // arrived yet.
        if (!DoubleClickListener.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_jumpfrom_where", 2625);
            bundle.putString("extra_publish_noticelabelid", noticeLabelIdPass);
            ActivityUtils.startActivity(bundle, ComPublishActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(noticeLabelIdPass))
            noticeLabelIdPass = "";
        if (viewpagerDynamic != null)
            viewpagerDynamic = null;
        if (magicIndicatorDynamic != null)
            magicIndicatorDynamic = null;
        // Removing all pending messages stops queued tab or button updates from running after the
        // activity is destroyed.
        if (mComHandler != null)
            mComHandler.removeCallbacksAndMessages(null);
        // Unregistering here matches the register call in onCreate, so this destroyed instance no
        // longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
