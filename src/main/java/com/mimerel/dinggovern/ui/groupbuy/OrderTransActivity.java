/*
 * Shows product orders split into four status tabs that the user can swipe or tap between.
 * onCreate fills the tab list, reads the requested order state and origin flag from the intent
 * extras, and then builds the views. initViews gives the same tab list to both the page adapter
 * and the tab strip, binds the two together, and opens the tab whose status matches the requested
 * state. The toolbar back icon and the hardware back key both go through methodBack. What
 * methodBack does depends on the origin flag read from the extras.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.OrderTabAdapter;
import com.mimerel.dinggovern.response.TabsEntity;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentEvent;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderTransActivity extends ErrorActivity implements FragmentEvent.OnEventListener {

    private ViewPager mViewPager;
    /**
     * Tab definitions shared by OrderTabAdapter and the tab-strip adapter. They must be filled
     * before initViews runs, because both adapters read the list by index.
     */
    ArrayList<TabsEntity> _dataResources = new ArrayList<>();
    // 系统配置的单据的状态
    private int orderStateFromSystemConfig = 0;
    // 从哪个页面跳转过来
    private int flag_jumpfrom_where = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the list first so the four tabs are added exactly once, even if the list already
        // holds items.
        if (!_dataResources.isEmpty()) {
            _dataResources.clear();
        }
        // 219、全部 223、待付款 222、待收货 224、已完成
        _dataResources.add(new TabsEntity(219, "全部"));
        _dataResources.add(new TabsEntity(223, "待付款"));
        _dataResources.add(new TabsEntity(222, "待收货"));
        _dataResources.add(new TabsEntity(224, "已完成"));
        // Extras are read before initViews, because initViews picks the starting tab from
        // orderStateFromSystemConfig.
        processExtraData();
        initloading();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so processExtraData reads the new extras. initViews is not
        // called again here, so the fields change but the tab selected at creation stays.
        setIntent(intent);
        processExtraData();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1 is reset by applying a default Configuration. Every caller
        // of getResources in this activity therefore lays out text at scale 1.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());//恢复默认配置, 忽略系统字体缩放.
        }
        return resources;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the state and origin fields to their defaults as the activity is destroyed.
        flag_jumpfrom_where = 0;
        orderStateFromSystemConfig = 0;
        if (_dataResources != null && !_dataResources.isEmpty()) {
            _dataResources.clear();
        }
        if (mViewPager != null) {
            // The view cleanup is posted to the ViewPager's message queue, so it runs after
            // onDestroy has returned rather than inline.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.removeAllViews();
                    mViewPager = null;
                }
            });
        }
    }

    private void processExtraData() {
        // If there are no extras, both fields keep their current values: 0 on a fresh instance.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderStateFromSystemConfig = bundle.getInt("extra_order_state", 0);
            flag_jumpfrom_where = bundle.getInt("extra_jumpfrom_where", 0);
        }
    }

    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("商品订单");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.orderautoviewtrans;
    }

    @Override
    public void gainDatas() {

    }

    @Override
    public void onClickNodata(View v) {

    }

    @Override
    public void initViews() {
        // The page adapter gets this activity twice, presumably as context and as the
        // FragmentEvent listener, together with the shared tab list.
        mViewPager = (ViewPager) this.findViewById(R.id.id_viewpager);

        OrderTabAdapter mAdapter = new OrderTabAdapter(getSupportFragmentManager(), this, this, _dataResources);
        mViewPager.setAdapter(mAdapter);

        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry in _dataResources, so there are four here.
                return _dataResources == null ? 0 : _dataResources.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Each title's click moves the ViewPager to that index. The null check stops a
                // click from reaching the pager after onDestroy's posted cleanup has run.
                simplePagerTitleView.setText(_dataResources.get(index).getText());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#F5A623"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#F5A623"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Links page swipes to the indicator so the underline and title colours follow the current
        // page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // 判断默认选择哪个标签
        int size = _dataResources.size();
        // Selects the first tab whose status equals the requested state. Example: state 222
        // matches index 2, which is 待收货. State 0 (no extra) matches nothing, so at the last index,
        // i == 3, the pager is set to tab 0.
        for (int i = 0; i < size; i++) {
            int state = _dataResources.get(i).getStatus();
            if (orderStateFromSystemConfig == state) {
                mViewPager.setCurrentItem(i);
                break;
            } else {
                if (i == (size - 1)) {
                    mViewPager.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public void onEvent(int eventType, Bundle bundle, Object object) {

    }

    @Override
    public void methodBack() {
        // When the origin flag is 404, HomeMainActivity is started with loginkey 404 and this
        // activity is not finished here. Any other origin finishes this activity if it is still
        // alive.
        if (flag_jumpfrom_where == 404) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginkey", 404);
            ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        } else {
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed and sent to methodBack. Repeat events from a
        // held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            methodBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
