/*
 * Shows a history screen of four fixed tabs, each backed by a page from EnforceTabAdapter, with a
 * MagicIndicator title strip kept in step with the ViewPager. onCreate fills the shared tab list
 * first, then reads intent extras, sets up the loading dialog and calls initViews, which hands
 * that same list to both the page adapter and the title navigator. Titles and swipes drive each
 * other: a title tap sets the pager item, and ViewPagerHelper feeds pager scrolling back to the
 * indicator. onDestroy empties the list and releases the pager's views.
 */
package com.mimerel.dinggovern.ui.enforce;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.EnforceTabAdapter;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.response.TabsEntity;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentEvent;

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

public class EnforceHistoryTabActivity extends ErrorActivity implements FragmentEvent.OnEventListener, ErrorParentSingleListener {
    /**
     * The same list object is used by EnforceTabAdapter and the navigator adapter below. A tab's
     * position in this list is its page index, so the order of the adds in onCreate is the order
     * of the tabs.
     */
    private ArrayList<TabsEntity> _dataResources = new ArrayList<TabsEntity>();

    /**
     * Package-private so EnforceHistoryTabActivity_ViewBinding can assign it. initViews uses both
     * bound views without a null check on the indicator, so binding has to happen before initViews
     * runs.
     */
    @BindView(R.id.magicindicatortabenforce)
    MagicIndicator magicIndicatorTabEnforce;
    @BindView(R.id.idviewpagertabenforce)
    ViewPager viewpagerTabEnforce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;

        // 清除数据
        if (_dataResources != null && !_dataResources.isEmpty())
            _dataResources.clear();

        // 数据源
        _dataResources.add(new TabsEntity(768, "全部"));
        _dataResources.add(new TabsEntity(769, "待审核"));
        _dataResources.add(new TabsEntity(770, "进行中"));
        _dataResources.add(new TabsEntity(771, "已完成"));

        // 调用
        processExtraData(); // 处理一些extra数据
        initloading();  // 初始化dialog
        // This must come after the adds above, because both adapters read the list's size and
        // titles from it.
        initViews();    // 注解等等一些特殊组件使用
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent, which processExtraData reads, returns its
        // extras and not those of the intent that first created the activity.
        setIntent(intent);
        processExtraData();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void initToolBar(ToolbarHelper mToolbarHelper) {
        // 设定文字或字符串
        mToolbarHelper.setLayoutSao(false, null);
        mToolbarHelper.setTitle("历史记录");
        mToolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        mToolbarHelper.setLayoutClose(false, "", null);
        mToolbarHelper.setLayoutClose(false, "", null);
        mToolbarHelper.setLayoutRight(false, 0, "", null);
    }

    /**
     * 初始化标签页和指示器
     */
    @Override
    protected void initViews() {
        // Both of this activity's listener roles are passed in, and the list is passed as the same
        // object, so later changes to _dataResources affect what this adapter sees.
        EnforceTabAdapter mEnforceTabAdapter = new EnforceTabAdapter(getSupportFragmentManager(), this, this, _dataResources);
        if (viewpagerTabEnforce != null) {
            viewpagerTabEnforce.setAdapter(mEnforceTabAdapter);
        }

        // viewpage的切换
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 标题平分宽度
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 for a null list, and also after onDestroy has cleared it.
                return _dataResources == null ? 0 : _dataResources.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls, instead of switching at once.
                SimplePagerTitleView mSimplePagerTitleView = new ColorTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(_dataResources.get(index).getText());
                mSimplePagerTitleView.setTextSize(15);
                mSimplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                mSimplePagerTitleView.setSelectedColor(Color.parseColor("#D7010E"));
                // index is final, so each listener keeps its own tab. Tapping the title at index 2
                // selects page 2.
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewpagerTabEnforce != null)
                            viewpagerTabEnforce.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator mLinePagerIndicator = new LinePagerIndicator(context);
                mLinePagerIndicator.setColors(Color.parseColor("#D7010E"));
                return mLinePagerIndicator;
            }
        });
        magicIndicatorTabEnforce.setNavigator(commonNavigator);
        LinearLayout mLinearLayout = commonNavigator.getTitleContainer();
        mLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards page scroll and selection events from the pager to the indicator. Without it,
        // the indicator would not follow swipes.
        ViewPagerHelper.bind(magicIndicatorTabEnforce, viewpagerTabEnforce);
        viewpagerTabEnforce.setCurrentItem(0);
    }

    /**
     * 点击左上角返回
     */
    @Override
    protected void methodBack() {
        // Finishes only when ActivityUtils reports the activity alive, so a back tap while it is
        // already finishing does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * 清理数据和页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (_dataResources != null && !_dataResources.isEmpty())
            _dataResources.clear();

        if (viewpagerTabEnforce != null) {
            // The removal is posted rather than done inline, so it runs from the pager's queue
            // after onDestroy returns. The runnable also nulls the field, so later null checks
            // skip the pager.
            viewpagerTabEnforce.post(new Runnable() {
                @Override
                public void run() {
                    viewpagerTabEnforce.removeAllViews();
                    viewpagerTabEnforce = null;
                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enforce_history_tab;
    }

    @Override
    protected void gainDatas() {


    }

    @Override
    protected void onClickNodata(View mView) {

    }

    @Override
    public void onEvent(int eventFlag, Bundle mbBundle, Object serializableData) {

    }

    @Override
    public void processExtraData() {
        getIntent().getExtras();
    }
}
