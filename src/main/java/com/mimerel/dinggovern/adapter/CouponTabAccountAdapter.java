/*
 * Builds the pages of a tabbed view pager from a list of tab entries, with one
 * AccountCouponFragment per entry. The tab count and titles come straight from that list. Each
 * tab's status code picks which coupon list its page receives. getItemPosition returns
 * POSITION_NONE, so on notifyDataSetChanged the pager treats every page as changed instead of
 * keeping its old position.
 */
package com.mimerel.dinggovern.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.response.TabsEntity;
import com.mimerel.dinggovern.ui.groupbuy.AccountCouponFragment;

import java.util.ArrayList;

public class CouponTabAccountAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so an adapter built with the one-argument constructor reports zero pages; the
     * full constructor replaces it with the caller's list.
     */
    private ArrayList<TabsEntity> tabsResources = new ArrayList<>();
    private Activity activity;
    private Context context;
    FragmentManager fManager;
    private ArrayList<CouponBean> couponUsableList;//可用的列表
    private ArrayList<CouponBean> couponDisableList;//不可用的列表


    public CouponTabAccountAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public CouponTabAccountAdapter(@NonNull FragmentManager fm, Activity activity, Context context, ArrayList<TabsEntity> mDataResources
            , ArrayList<CouponBean> couponUsableList, ArrayList<CouponBean> couponDisableList) {
        super(fm);
        this.activity = activity;
        this.context = context;
        this.tabsResources = mDataResources;
        this.couponUsableList = couponUsableList;
        this.couponDisableList = couponDisableList;

    }


    @NonNull
    @Override
    public Fragment getItem(int position) {

        TabsEntity tabsEntity = tabsResources.get(position);
        // Status 225 gets the usable list and 216 the unusable list. Any other status gets a new
        // empty list, so an unknown tab still shows a page.
        if (tabsEntity.getStatus() == 225) {//可用
            return AccountCouponFragment.newInstance(tabsEntity.getStatus(), couponUsableList);
        } else if (tabsEntity.getStatus() == 216) {//不可用
            return AccountCouponFragment.newInstance(tabsEntity.getStatus(), couponDisableList);
        }

        return AccountCouponFragment.newInstance(tabsEntity.getStatus(), new ArrayList<>());
    }

    //计算有多少个页面
    @Override
    public int getCount() {
        return tabsResources.size();
    }

    //重写此方法，返回相应的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return tabsResources.get(position).getText();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }


}
