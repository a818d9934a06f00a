/*
 * Hosts two tabs, family members and tenants, as fragments in ll_container, switching with hide
 * and show so each fragment stays alive once added. mCurrFragment tracks the visible tab;
 * showFragment uses it to pick what to hide, and the toolbar's right button uses it to open the
 * matching add screen. The methodtitle_ helpers recolour the two tab labels to mark the selected
 * one, and back finishes the activity.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.MianTaskManager;
import com.mimerel.dinggovern.ui.BaseFragmentActivity;
import com.mimerel.dinggovern.ui.FragmentEvent;
import com.flyco.roundview.RoundTextView;

import java.lang.ref.WeakReference;

/**
 * 我的家庭成员主页
 */
public class FamilyMemberActivity extends BaseFragmentActivity implements FragmentEvent.OnEventListener {

    private RoundTextView roundmemberleft, roundtenantright;
    private FamilyMemberFragment familyMemberFragment;
    private FamilyTenantFragment familyTenantFragment;

    //fragment切换
    private Fragment mCurrFragment = new Fragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family_member);

        // New instances are made on every create; the loop below swaps in restored ones, so
        // initViews' isAdded checks see the fragments already in ll_container and no second copy
        // is added after recreation.
        familyMemberFragment = FamilyMemberFragment.newInstance();
        familyTenantFragment = FamilyTenantFragment.newInstance();
        // Fragments restored from saved state are reused instead of the new ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FamilyMemberFragment) {
                familyMemberFragment = (FamilyMemberFragment) fragment;
            } else if (fragment instanceof FamilyTenantFragment) {
                familyTenantFragment = (FamilyTenantFragment) fragment;
            }
        }

        // initToolBar must run before initViews, because initViews calls methodtitle_member, which
        // uses the tab label views found in initToolBar.
        initToolBar();
        initViews();
    }

    /**
     * 初始化头部
     */
    private void initToolBar() {
        //返回键
        RelativeLayout relativeLayoutBack = findViewById(R.id.toolbar_layoutback);
        relativeLayoutBack.setOnClickListener(new ClickEventOutFragmentActivity());

        roundmemberleft = findViewById(R.id.textmemberleft);
        roundtenantright = findViewById(R.id.texttenantright);

        //右侧可增加
        RelativeLayout relativeLayoutRight = findViewById(R.id.toolbar_layoutright);
        relativeLayoutRight.setOnClickListener(new ClickEventOutFragmentActivity());
    }

    /**
     * 初始化页面
     */
    @Override
    public void initViews() {
        //默认进页面展示
        methodtitle_member();
        mCurrFragment = familyMemberFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides a restored tenant tab and shows or adds the member tab, so the screen opens on
        // members even if tenants was visible before recreation.
        if (familyTenantFragment.isAdded()) {
            transaction.hide(familyTenantFragment);
        }
        if (familyMemberFragment.isAdded()) {
            transaction.show(familyMemberFragment);
        } else {
            transaction.add(R.id.ll_container, familyMemberFragment);
        }
        transaction.commit();
    }

    @Override
    public void gainDatas() {
    }

    /**
     * 家庭成员
     */
    public void clickLeft(View view) {
        methodtitle_member();
        //每次标题返回都设置为颜色都初始颜色
        showFragment(familyMemberFragment);
    }

    /**
     * 在租户口
     */
    public void clickRight(View view) {
        methodtitle_tenant();
        showFragment(familyTenantFragment);
    }

    /**
     * The selected tab gets white text on buttonnomcolor and the other tab the inverse;
     * methodtitle_tenant swaps the roles.
     */
    private void methodtitle_member() {
        roundmemberleft.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
        roundmemberleft.getDelegate().setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.buttonnomcolor));
        roundtenantright.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.buttonnomcolor));
        roundtenantright.getDelegate().setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
    }

    private void methodtitle_tenant() {
        roundmemberleft.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.buttonnomcolor));
        roundmemberleft.getDelegate().setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
        roundtenantright.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
        roundtenantright.getDelegate().setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.buttonnomcolor));
    }

    /**
     * 切换fragment
     *
     * @param targetFragment
     */
    private void showFragment(Fragment targetFragment) {
        // Tapping the tab that is already visible only reassigns the same reference. A target that
        // is not yet added is added once, and later switches just show it.
        if (mCurrFragment != targetFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!targetFragment.isAdded()) {
                // 第一次使用`add()`方法 + `hide()`方法
                transaction.hide(mCurrFragment).add(R.id.ll_container, targetFragment).commit();
            } else {
                // 之后使用`show()`方法 + `hide()`方法
                transaction.hide(mCurrFragment).show(targetFragment).commit();
            }
        }
        mCurrFragment = targetFragment;
    }

    /**
     * activity关闭时，清除所引用的对象
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's references; the fragments themselves remain held by the fragment
        // manager.
        if (familyMemberFragment != null) {
            familyMemberFragment = null;
        }
        if (familyTenantFragment != null) {
            familyTenantFragment = null;
        }

        // Passes this activity, wrapped in a new WeakReference, to MianTaskManager.popOneActivity
        // after the base teardown.
        MianTaskManager.getInstance(this).popOneActivity(new WeakReference<>(this));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void ClickeOnEvent(View v) {
        switch (v.getId()) {
            case R.id.toolbar_layoutback:
                methodBack();
                break;
            case R.id.toolbar_layoutright:
                //添加成员 或 租户
                if (mCurrFragment instanceof FamilyMemberFragment) {
                    Bundle bundle_what = new Bundle();
                    bundle_what.putBoolean("extra_member_edit", false);
                    ActivityUtils.startActivity(bundle_what, FamilyMemberAddActivity.class);

                } else if (mCurrFragment instanceof FamilyTenantFragment) {
                    ActivityUtils.startActivity(FamilyTenantAddActivity.class);
                }
                break;
        }
    }

    @Override
    public void methodBack() {
        // 如果当前activity存活，关闭activity
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onClickNodata(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 定义事件回调
     *
     * @param event
     * @param bundle
     * @param object
     */
    @Override
    public void onEvent(int event, Bundle bundle, Object object) {

    }
}
