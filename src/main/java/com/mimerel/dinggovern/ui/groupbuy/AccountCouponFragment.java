/*
 * Shows a list of coupons handed in through the fragment arguments and lets the user select at
 * most one of them. newInstance packs a mode flag and the coupon list into a Bundle, and onCreate
 * unpacks them. gainDatas copies the list into the adapter's backing list, but only once the view
 * is inflated and the fragment is visible. It is called from both setUserVisibleHint and
 * onCreateView, so either may run first. Item taps change the checked flags on the shared beans.
 * In the available mode, a confirm button posts the current choice, or a cleared choice, on the
 * default EventBus.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.CouponAccountAdapter;
import com.mimerel.dinggovern.constant.ConstantApi;
import com.mimerel.dinggovern.event.EventCouponMessage;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AccountCouponFragment extends FragmentClamour {
    /**
     * Built once in initViews over mDataResources; it is refreshed after every selection change
     * and after each reload in gainDatas.
     */
    private CouponAccountAdapter couponAccountAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView recyclerViewAccountCoupon;
    private String messageNull = "您暂无可以使用的优惠券";
    private int mParamState;//用来判断页面的标记位，是用于可以使用的优惠卷进入还是不可以使用的优惠卷进入
    private ArrayList<CouponBean> mParamList;//用来传递优惠卷数据的
    /**
     * Rows shown by the adapter. It is cleared and refilled in place, never reassigned, because
     * the adapter was built over this exact instance.
     */
    private ArrayList<CouponBean> mDataResources = new ArrayList<>();
    private String curPayCouponCustomerId = "";//当前界面选中的优惠卷标识
    private CouponBean curPayCouponBean = null;//当前界面选中的优惠卷数据模型
    /**
     * This flag and isVisible together gate gainDatas, so data loads only when a view exists to
     * show it and the page is on screen.
     */
    private boolean isViewPrepared;
    protected boolean isVisible;
    /**
     * Cached root view. onCreateView inflates it only on the first call, so initViews and its
     * listeners are set up once per fragment instance.
     */
    private View view_couponfragment;
    public AccountCouponFragment() {
    }

    /**
     * @param param1 式为普适用券还是，不是普适用
     * @param param2 参数时，代表传递过来的数据
     * @return A new instance of fragment AccountCouponFragment.
     */
    public static AccountCouponFragment newInstance(int param1, ArrayList<CouponBean> param2) {
        // param1 is later matched against ConstantApi.COUPON_AVAILABLE or COUPON_UNAVAILABLE in
        // initViews; any other value gets neither footer handling.
        AccountCouponFragment fragment = new AccountCouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putParcelableArrayList(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamState = getArguments().getInt(ARG_PARAM1);
            mParamList = getArguments().getParcelableArrayList(ARG_PARAM2);
            //首先判断一下是否有优惠卷选中，有的话，把对应的id值给赋值上
            if(mParamList!=null && !mParamList.isEmpty()){
                // If several beans arrive checked, the last one in list order wins the id. Only
                // the id is recorded here; curPayCouponBean stays null until an item is tapped.
                for (CouponBean iteratorBean : mParamList) {
                    if(iteratorBean.isChecked()){
                        curPayCouponCustomerId = iteratorBean.getCouponCustomerId();
                    }
                }
            }
            if(mDataResources!=null && !mDataResources.isEmpty()){
                mDataResources.clear();
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hosts that page fragments may call this before onCreateView. In that case gainDatas
        // returns early because isViewPrepared is still false, and onCreateView's own call does
        // the loading.
        if (getUserVisibleHint()) {
            isVisible = true;
            gainDatas();
        } else {
            isVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(view_couponfragment==null) {
            view_couponfragment = inflater.inflate(R.layout.fragment_account_coupon, container, false);
            initLoading(view_couponfragment);
            initViews(view_couponfragment);
            isViewPrepared = true;
            // Covers the case where the page was already visible before its view existed.
            gainDatas();
        }
        Session.handlerFragment(view_couponfragment);
        return view_couponfragment;
    }

    private void initViews(View view) {
        recyclerViewAccountCoupon = view.findViewById(R.id.recyclerviewaccountcoupon);
        LinearLayout layoutButtonCouponBott = view.findViewById(R.id.layoutbuttoncouponbott);
        recyclerViewAccountCoupon.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        couponAccountAdapter = new CouponAccountAdapter(R.layout.couponaccountadapter,mDataResources);
        recyclerViewAccountCoupon.setAdapter(couponAccountAdapter);
        couponAccountAdapter.notifyDataSetChanged();
        //添加监听器
        couponAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection. Example: rows A, B, C with B checked. Tapping B
                // unchecks every bean and clears both the id and the bean. Tapping C checks C only
                // and stores C as the current choice. The tapped row's CheckBox is written on
                // every pass, so the beans' flags and the adapter refresh below decide what is
                // finally drawn.
                CouponBean checkedBean = (CouponBean)adapter.getItem(position);
                CheckBox checkBox = view.findViewById(R.id.imagecouponselect);
                CommUtils.setButtonDrawable(checkBox);
                //判断checkBox原来状态，进行相关设置
                if(checkedBean!=null){
                    if(checkedBean.isChecked()){
                        for(int iterator = 0;iterator<mDataResources.size();iterator++){
                            if(iterator==position){
                                mDataResources.get(iterator).setChecked(false);
                                checkBox.setChecked(false);
                                curPayCouponBean = null;
                                curPayCouponCustomerId = "";
                            }else{
                                mDataResources.get(iterator).setChecked(false);
                                checkBox.setChecked(false);
                            }
                        }
                    }else{
                        for(int iterator = 0;iterator<mDataResources.size();iterator++){
                            if(iterator==position){
                                mDataResources.get(iterator).setChecked(true);
                                checkBox.setChecked(true);
                                curPayCouponBean = checkedBean;
                                curPayCouponCustomerId = checkedBean.getCouponCustomerId();
                            }else{
                                mDataResources.get(iterator).setChecked(false);
                                checkBox.setChecked(false);
                            }
                        }
                    }
                    //重新刷新适配器
                    if(couponAccountAdapter!=null){
                        couponAccountAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Available mode: attach the footer, show the bottom bar and wire the confirm button.
        // removeAllFooterView first keeps a repeated call from stacking footers.
        if(mParamState==ConstantApi.COUPON_AVAILABLE){
            //添加底部视图
            couponAccountAdapter.removeAllFooterView();
            couponAccountAdapter.addFooterView(getFooterView(recyclerViewAccountCoupon));
            couponAccountAdapter.notifyDataSetChanged();
            if(layoutButtonCouponBott!=null){
                layoutButtonCouponBott.setVisibility(View.VISIBLE);
            }
            //添加监听器
            RoundTextView buttonTextInFooter = view.findViewById(R.id.buttontcouponfooterin);
            buttonTextInFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty id means nothing is selected, so UNCHECK is posted to let the
                    // receiver clear any earlier choice.
                    if(!TextUtils.isEmpty(curPayCouponCustomerId)){
                        EventBus.getDefault().post(new EventCouponMessage(ConstantApi.EVENTBUS_COUPON_USABLE_MESSAGE_CHECKED,curPayCouponBean));
                    }else{
                        //清空选中
                        EventBus.getDefault().post(new EventCouponMessage(ConstantApi.EVENTBUS_COUPON_USABLE_MESSAGE_UNCHECK,curPayCouponBean));
                    }
                }
            });
        }else if(mParamState==ConstantApi.COUPON_UNAVAILABLE){
            //进入此页面，说明是不可以使用的优惠卷
            couponAccountAdapter.removeAllFooterView();
            couponAccountAdapter.notifyDataSetChanged();
            if(layoutButtonCouponBott!=null){
                layoutButtonCouponBott.setVisibility(View.GONE);
            }
        }

    }
    private View getFooterView(RecyclerView recyclerviewInAccountCart) {
        // When the RecyclerView is present, inflating against its parent lets the footer's layout
        // params resolve without attaching it. Otherwise it is inflated with no parent.
        View footerView = null;
        if(!ObjectUtils.isEmpty(recyclerviewInAccountCart)){
            footerView = getLayoutInflater().inflate(R.layout.accountcouponfooter, (ViewGroup) recyclerviewInAccountCart.getParent(), false);
        }else{
            footerView = getLayoutInflater().inflate(R.layout.accountcouponfooter, null);
        }
        return footerView;
    }

    @Override
    public void onClickNodata(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the rows and the selection so that no state outlives the fragment.
        if(mDataResources!=null && !mDataResources.isEmpty()){
            mDataResources.clear();
        }
        if(!TextUtils.isEmpty(curPayCouponCustomerId)){
            curPayCouponCustomerId="";
        }
        if(curPayCouponBean!=null){
            curPayCouponBean = null;
        }
    }

    @Override
    protected void gainDatas() {
        // Rebuilds the rows from mParamList on every visible refresh. The beans are the same
        // objects, so checked flags set by taps survive the reload. An empty result shows the
        // placeholder image and message instead of refreshing the list.
        if(isViewPrepared && isVisible){
            //数据刷新
            if(mDataResources!=null && !mDataResources.isEmpty()){
                mDataResources.clear();
            }
            if(mParamList!=null){
                //说明有数值传递过来,把数值赋值上
                mDataResources.addAll(mParamList);
            }
            if(mDataResources==null || mDataResources.isEmpty()){
                //空的集合
                CommUtils.checkCurrently(this,R.drawable.errorcoup,messageNull,"目前暂无数据");
            }else{
                if(couponAccountAdapter!=null){
                    couponAccountAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
