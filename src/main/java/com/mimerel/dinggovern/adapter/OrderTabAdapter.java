/*
 * Feeds a ViewPager with one OrderFragment per TabsEntity. Each tab's status builds its fragment,
 * and its text becomes the page title. Page count and titles come straight from the list given to
 * the four-argument constructor.
 */
package com.mimerel.dinggovern.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mimerel.dinggovern.response.TabsEntity;
import com.mimerel.dinggovern.ui.groupbuy.OrderFragment;

import java.util.ArrayList;

public class OrderTabAdapter extends FragmentPagerAdapter {
    /**
     * The one-argument constructor keeps this empty list, so the pager then has no pages.
     */
    private ArrayList<TabsEntity> mDataResources = new ArrayList<>();

    private Context context;
    private Activity activity;
    FragmentManager fManager;

    public OrderTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public OrderTabAdapter(FragmentManager fm, Activity activity, Context context, ArrayList<TabsEntity> tabsEntities) {
        super(fm);
        this.fManager = fm;
        this.activity = activity;
        this.context = context;
        this.mDataResources = tabsEntities;

    }

    @Override
    public Fragment getItem(int position) {
        TabsEntity tabsEntity = mDataResources.get(position);
        tabsEntity.getText();
        int orderstatus = tabsEntity.getStatus();
        // A new fragment is built from the tab's status each time the pager asks for this
        // position.
        OrderFragment orderFragment = OrderFragment.newInstance(orderstatus);

        return orderFragment;
    }

    @Override
    public int getCount() {
        return mDataResources.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataResources.get(position).getText();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so notifyDataSetChanged makes the pager rebuild
        // all of its pages.
        return POSITION_NONE;
    }
}
