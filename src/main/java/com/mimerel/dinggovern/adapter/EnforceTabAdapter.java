/*
 * Supplies the enforcement history tabs to a ViewPager. Each TabsEntity in the list becomes one
 * page, whose fragment is built from the entity's status and whose title is the entity's text, so
 * the page count equals the list size.
 */
package com.mimerel.dinggovern.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.mimerel.dinggovern.response.TabsEntity;
import com.mimerel.dinggovern.ui.enforce.EnforceHistoryFragment;

import java.util.ArrayList;

public class EnforceTabAdapter extends FragmentPagerAdapter {

    FragmentManager fManager;
    private Activity activity;
    private Context context;
    private ArrayList<TabsEntity> mDataResources = new ArrayList<TabsEntity>();

    /**
     * This constructor keeps the empty default list, so the pager shows no pages.
     */
    public EnforceTabAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public EnforceTabAdapter(FragmentManager fm, Activity activity, Context context, ArrayList<TabsEntity> data) {
        super(fm);
        this.fManager = fm;
        this.activity = activity;
        this.context = context;
        this.mDataResources = data;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // 根据position（位置）确定返回的fragment。
        return EnforceHistoryFragment.newInstance(mDataResources.get(position).getStatus());
    }

    @Override
    public int getCount() {
        return mDataResources.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // 页面标题
        return mDataResources.get(position).getText();
    }

    /**
     * POSITION_NONE makes the ViewPager treat every page as removed on notifyDataSetChanged and
     * instantiate them again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
