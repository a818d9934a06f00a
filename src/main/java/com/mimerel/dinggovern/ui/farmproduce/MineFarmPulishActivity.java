/*
 * Shows the user's published farm products in four tabs: all, under review, approved and rejected.
 * Each tab is a page of a ViewPager, with a MagicIndicator title strip above it. onCreate rebuilds
 * the tab list, reads the intent extras and then builds the views. The requested review state is
 * matched against each tab's status to choose the starting page, and the first page is used when
 * nothing matches. onNewIntent repeats only the extras and selection steps on the views that
 * already exist. The toolbar back icon and the hardware back key both go through methodBack.
 */
package com.mimerel.dinggovern.ui.farmproduce;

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
import com.mimerel.dinggovern.adapter.FarmPulishTabAdapter;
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

/**
 * Passes itself as the FragmentEvent listener to the tab adapter, but onEvent does nothing with
 * the events it receives.
 */
public class MineFarmPulishActivity extends ErrorActivity implements FragmentEvent.OnEventListener {

    /**
     * One list is shared by the pager adapter and the title navigator, so a tab's position in it
     * is both its page index and its title index.
     */
    private ArrayList<TabsEntity> _dataResources = new ArrayList<>();
    /**
     * Matched against TabsEntity.getStatus to choose which tab opens. It keeps its last value when
     * a new intent carries no extras.
     */
    private int farmStateFromSystemConfig = 0;//产品审核状态
    private int flag_jumpfrom_where = 0;//表示来自哪里 404 表示登录失败返回首页标志
    private ViewPager mViewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_farm_pulish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first makes sure the list holds exactly these four tabs before any adapter
        // reads it.
        if (!_dataResources.isEmpty()) {
            _dataResources.clear();
        }
        // Each status equals its index here, so a matched status and the page it selects are the
        // same number; for example, state 2 opens page 2.
        _dataResources.add(new TabsEntity(0, "全部"));
        _dataResources.add(new TabsEntity(1, "审核中"));
        _dataResources.add(new TabsEntity(2, "审核通过"));
        _dataResources.add(new TabsEntity(3, "审核拒绝"));
        // Must run before initViews so the first tab selection already sees the requested state.
        processExtraData();
        initloading();
        initViews();
    }

    /**
     * Reuses the existing views. setIntent is needed because processExtraData reads getIntent();
     * without it the old extras would be read again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();//解析传值
        int size = _dataResources.size();
        int selectFarmState = -1;
        // Linear search for the tab whose status equals the requested state. A state of 3 stops at
        // i = 3. A state such as 7 matches nothing, so when i reaches size - 1 the first page is
        // chosen.
        for (int i = 0; i < size; i++) {
            selectFarmState = _dataResources.get(i).getStatus();
            if (farmStateFromSystemConfig == selectFarmState) {
                mViewPager.setCurrentItem(i);
                break;
            } else {
                if (i == size - 1) {
                    mViewPager.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public Resources getResources() {//还原字体
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Fields change only when extras exist, and a missing key reads as 0, which selects the "all"
     * tab and the normal back behaviour.
     */
    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            farmStateFromSystemConfig = bundle.getInt("farm_review_state", 0);//默认0是全部 1审核中 2审核通过 3审核拒绝
            flag_jumpfrom_where = bundle.getInt("extra_jumpfrom_where", 0);//默认0,404表示登录失败返回首页
        }
    }

    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper helper) {
        helper.setLayoutSao(false, null);
        helper.setTitle("我发布的");
        // The back icon shares methodBack with the hardware back key, so the 404 home redirect
        // applies to both.
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回事件
                methodBack();
            }
        });
        helper.setLayoutClose(false, "", null);
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.id_viewpagerinfarm);
        // The adapter receives the same list that the navigator counts, which keeps the pages and
        // the titles aligned.
        FarmPulishTabAdapter mFarmPulishTabAdapter = new FarmPulishTabAdapter(getSupportFragmentManager(), this, this, _dataResources);
        //初始化ViewPager
        mViewPager.setAdapter(mFarmPulishTabAdapter);
        //初始化MagicIndicator
        MagicIndicator magicIndicatorInFarm = (MagicIndicator) findViewById(R.id.magic_indicatorinfarm);
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);//平分屏幕
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return _dataResources == null ? 0 : _dataResources.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between its normal black and its selected orange colour
                // as the pager scrolls, rather than switching at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(_dataResources.get(index).getText());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#F5A623"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mViewPager != null) {
                            // index is captured when the title is built. Tapping a title moves the
                            // pager, and the binding below then moves the indicator to match.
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

        //设置间隔线
        magicIndicatorInFarm.setNavigator(mCommonNavigator);
        // The title container is read only after setNavigator has attached the navigator to the
        // indicator.
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the indicator, so swiping and
        // tapping stay in step.
        ViewPagerHelper.bind(magicIndicatorInFarm, mViewPager);
        int size = _dataResources.size();
        int selectFarmState = -1;
        // The same selection search as onNewIntent, run once the pager and the indicator are
        // bound.
        for (int i = 0; i < size; i++) {
            selectFarmState = _dataResources.get(i).getStatus();
            if (farmStateFromSystemConfig == selectFarmState) {
                mViewPager.setCurrentItem(i);
                break;
            } else {
                if (i == size - 1) {
                    mViewPager.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    protected void gainDatas() {


    }

    @Override
    protected void methodBack() {//回退 404表示登录失败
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
        // Only the first down event of a held key is handled. Returning true consumes it, so the
        // default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            methodBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onClickNodata(View v) {

    }

    @Override
    public void onEvent(int event, Bundle bundle, Object obj) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flag_jumpfrom_where = 0;
        farmStateFromSystemConfig = 0;
        if (!_dataResources.isEmpty()) {
            _dataResources.clear();
        }
        if (mViewPager != null) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.removeAllViews();
                    mViewPager = null;
                }
            });

        }
    }

}
