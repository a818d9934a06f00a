/*
 * Hosts a three-tab coupon screen: a ViewPager whose pages come from CouponTabUserAdapter, and a
 * MagicIndicator tab strip built by a CommonNavigator. Both are driven by the same _dataResources
 * list of tab entries. onCreate fills that list before initViews, because both the pager adapter
 * and the navigator adapter read it. The activity registers on EventBus. When an EventCouponCount
 * with flag 399 arrives, it rewrites the first tab's title with the new count and rebuilds the
 * navigator so the strip shows it. getResources pins the font scale to the default, so the
 * screen's text ignores the system font size.
 */
package com.mimerel.dinggovern.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.CouponTabUserAdapter;
import com.mimerel.dinggovern.event.EventCouponCount;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponTransActivity extends ErrorActivity implements FragmentEvent.OnEventListener {
    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;
    /**
     * Tab entries in display order. Index 0 is the unused-coupons tab, whose title embeds
     * couponDataCount, and the count handler replaces that slot by position.
     */
    private ArrayList<TabsEntity> _dataResources = new ArrayList<>();
    private CommonNavigator commonNavigator;
    //订单状态
    private int orderStateFromSystemConfig = 0;
    //是否从哪个界面中跳转而来
    private int flag_jumpfrom_where = 0;
    /**
     * Last count shown in the first tab title. It starts at 0, so the first title reads 未使用(0)
     * until an event brings a count.
     */
    private int couponDataCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the list before adding, so the three tabs below are its only entries.
        if (_dataResources != null && !_dataResources.isEmpty())
            _dataResources.clear();

        //添加数据项
        _dataResources.add(new TabsEntity(217, "未使用" + "(" + couponDataCount + ")"));
        _dataResources.add(new TabsEntity(218, "使用记录"));
        _dataResources.add(new TabsEntity(220, "已过期"));
        // Extras are read before the views are built, and initViews reads _dataResources, so the
        // three add calls must stay above it.
        processExtraData();
        initloading();
        initViews();
        // The isRegistered check guards against registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadCounts(EventCouponCount what) {
        // Only non-null events carrying flag 399 are handled; all others are ignored.
        if (what != null && what.getActionFlag() == 399) {
            //数量未变化则不刷新
            if (TextUtils.equals(what.getMessage(), String.valueOf(couponDataCount)))
                return;
            // The message must be a decimal integer string because it is parsed here. Example:
            // with couponDataCount 0 and message "5", the equality check fails, so the count
            // becomes 5 and tab 0 becomes 未使用(5). A later "5" returns early without a rebuild.
            couponDataCount = Integer.parseInt(what.getMessage());
            if (_dataResources != null && !_dataResources.isEmpty()) {
                _dataResources.set(0, new TabsEntity(217, "未使用" + "(" + what.getMessage() + ")"));
            }
            //重新设置适配器提示未使用的优惠券数量
            if (commonNavigator != null) {
                // A new adapter is installed so the navigator recreates every title view from the
                // updated list. Its body matches the one in initViews, so any change to tab
                // styling or click handling has to be made in both places.
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return _dataResources == null ? 0 : _dataResources.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                        simplePagerTitleView.setText(_dataResources.get(index).getText());
                        simplePagerTitleView.setTextSize(15f);
                        simplePagerTitleView.setNormalColor(Color.parseColor("#787878"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mViewPager != null)
                                    mViewPager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setMode(1);
                        linePagerIndicator.setColors(Color.parseColor("#D7010E"));
                        return linePagerIndicator;
                    }
                });
                commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                // Setting the navigator again re-attaches the rebuilt strip to the indicator.
                if (magicIndicator != null)
                    magicIndicator.setNavigator(commonNavigator);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent and processExtraData
        // would reread the old extras.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        // Absent keys fall back to 0, and a missing bundle leaves the previous values untouched.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderStateFromSystemConfig = bundle.getInt("extra_order_state", 0);
            flag_jumpfrom_where = bundle.getInt("extra_jumpfrom_where", 0);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Any non-default font scale, such as 1.3, is replaced by a default configuration whose
        // font scale is 1.0, so text sizes stay fixed. At exactly 1.0 the resources are returned
        // unchanged.
        if (config.fontScale != 1.0f) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("我的优惠券");
        // The back icon finishes the activity through methodBack.
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.idviewpagertabcoupon);
        // The pager adapter gets the same _dataResources list the tab strip reads, so pages and
        // titles line up by index.
        CouponTabUserAdapter pagerAdapter = new CouponTabUserAdapter(this.getSupportFragmentManager(), this, this, _dataResources);
        mViewPager.setAdapter(pagerAdapter);

        magicIndicator = (MagicIndicator) findViewById(R.id.magicindicatortabcoupon);

        commonNavigator = new CommonNavigator(this);
        //标签平分宽度
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return _dataResources == null ? 0 : _dataResources.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(_dataResources.get(index).getText());
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#787878"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewPager != null)
                            mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(Color.parseColor("#D7010E"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Links pager scrolling to the indicator so swiping moves the tab highlight; title taps
        // work the other way through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        if (mViewPager != null)
            mViewPager.setCurrentItem(0);
    }

    @Override
    public void onEvent(int eventFlag, Bundle args, Object obj) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus no longer holds this activity or delivers
        // count events to it after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onClickNodata(View v) {

    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive, so a back tap during teardown does
        // nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void gainDatas() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon_trans;
    }
}
