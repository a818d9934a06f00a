/*
 * Feeds a ViewPager with one FarmPulishFragment page per TabsEntity. Each entity's status is used
 * to build its page, and its text becomes the tab title. The page count and titles come straight
 * from the list given to the four-argument constructor. The one-argument constructor leaves that
 * list empty, which gives zero pages.
 */
package com.mimerel.dinggovern.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mimerel.dinggovern.response.TabsEntity;
import com.mimerel.dinggovern.ui.farmproduce.FarmPulishFragment;

import java.util.ArrayList;

public class FarmPulishTabAdapter extends FragmentPagerAdapter {
    private FragmentManager fManager;
    private Context context;
    private Activity activity;
    private ArrayList<TabsEntity> mDataResources = new ArrayList<>();

    public FarmPulishTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public FarmPulishTabAdapter(FragmentManager fm, Activity paramActivity, Context context, ArrayList<TabsEntity> resources) {
        super(fm);
        this.fManager = fm;
        this.activity = paramActivity;
        this.context = context;
        this.mDataResources=resources;
    }

    @NonNull
    @Override
    public Fragment getItem(int param) {
        // FragmentPagerAdapter calls getItem only when it has no fragment yet for that position;
        // the status of the matching tab is passed into the new fragment.
        return FarmPulishFragment.newInstance(mDataResources.get(param).getStatus());

    }

    @Override
    public int getCount() {
        return mDataResources.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int param) {
        return mDataResources.get(param).getText();
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged treat every current page as removed, so the pager
     * sets its pages up again from the current list.
     */
    public int getItemPosition(Object paramObject) {
        return POSITION_NONE;
    }

}
