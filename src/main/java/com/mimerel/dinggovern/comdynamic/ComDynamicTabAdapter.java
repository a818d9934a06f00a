/*
 * Feeds a view pager with one ComDynamicFragment per label, giving each its label id and name and
 * using the label name as its tab title. getItemPosition always returns POSITION_NONE, so after
 * notifyDataSetChanged the pager treats every page as changed and rebuilds it from the current
 * label list.
 */
package com.mimerel.dinggovern.comdynamic;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mimerel.dinggovern.response.LableBean;

import java.util.ArrayList;

public class ComDynamicTabAdapter extends FragmentPagerAdapter {

	private Context context;
	private Activity activity;
	private ArrayList<LableBean> mDataResources = new ArrayList<>();
	FragmentManager fManager;

	/**
	 * Leaves the list empty, so the pager shows no pages.
	 */
	public ComDynamicTabAdapter(FragmentManager fm) {
		super(fm);
	}

	public ComDynamicTabAdapter(FragmentManager fm, Activity activity, Context context, ArrayList<LableBean> mDataResources) {
		super(fm);
		this.fManager = fm;
		this.activity = activity;
		this.context = context;
		this.mDataResources = mDataResources;
	}

	@Override
	public Fragment getItem(int position) {
		return ComDynamicFragment.newInstance(mDataResources.get(position).getNoticeLabelId(), mDataResources.get(position).getLabelName());
	}

	@Override
	public int getCount() {
		return mDataResources.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mDataResources.get(position).getLabelName();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
