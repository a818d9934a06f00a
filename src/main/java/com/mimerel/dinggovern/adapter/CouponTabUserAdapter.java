/*
 * Builds one CouponTransFragment page per tab entry and passes it only that entry's status. Page
 * count and titles come from the same list, and POSITION_NONE makes the pager treat every page as
 * changed on notifyDataSetChanged.
 */
package com.mimerel.dinggovern.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mimerel.dinggovern.response.TabsEntity;
import com.mimerel.dinggovern.ui.coupon.CouponTransFragment;

import java.util.ArrayList;

public class CouponTabUserAdapter extends FragmentPagerAdapter {
    /**
     * Empty by default, so the one-argument constructor yields no pages. The other constructor
     * stores the caller's list itself, so later changes to that list show up after
     * notifyDataSetChanged.
     */
    private ArrayList<TabsEntity> mDataResources = new ArrayList<>();
    private Activity activity;
    private Context context;
    FragmentManager fManager;

    public CouponTabUserAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public CouponTabUserAdapter(@NonNull FragmentManager fm, Activity activity, Context context, ArrayList<TabsEntity> mDataResources) {
        super(fm);

        this.fManager = fm;
        this.activity = activity;
        this.context = context;
        this.mDataResources = mDataResources;

    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1, since the pager asks only for pages that exist.
        return CouponTransFragment.newInstance(mDataResources.get(position).getStatus());
    }

    @Override
    public int getCount() {
        return mDataResources.size();
    }

    //重写此方法，返回相应的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataResources.get(position).getText();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
