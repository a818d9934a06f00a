/*
 * Abstract fragment base that adds the stored login token and device code headers to outgoing
 * requests, gives them a per-fragment cancel sign and passes them to CallServer. It also drives
 * one shared overlay: initLoading finds it in the fragment's view, loadingGone hides it,
 * fillNullDataView shows the empty-data panel and netWorkError shows the no-network panel with a
 * retry clicker. That clicker calls the subclass's onClickNodata once the network is back, or
 * offers the wireless settings otherwise. initLoading must run first, since every overlay method
 * does nothing while loading is null.
 */
package com.mimerel.dinggovern.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.ViewUitls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.nohttp.rest.Request;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * describe Fragment基类处理
 */
public abstract class FragmentClamour extends FragmentEvent implements OnRequestListenFragment {

    /**
     * One object per fragment instance, set on every request this fragment starts so all of them
     * carry the same cancel sign.
     */
    private Object cancelSign = new Object();
    protected Activity mActivityInstance;
    protected FragmentClamour mFragmentInstance;
    protected FrameLayout loading;
    protected Session _sessionErrorActivity ;
    private RelativeLayout layoutNoData ; // 无网络
    protected TextView no_data_one ;// 重新请求文案
    private RelativeLayout layoutNullData ; // 暂无数据相关
    private ImageView imageViewErrorNull ; // 暂无数据图片
    private TextView textViewErrorNull ; // 暂无数据文案

    protected abstract void gainDatas();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mFragmentInstance = this;
        this.mActivityInstance = getActivity();
        _sessionErrorActivity = Session.get(getActivity());
    }

    /**
     * Headers are only touched when the request's header map is non-null; existing "userToken" or
     * "deviceCode" values are kept, and only missing ones are filled from MMKV before the request
     * goes to CallServer with the current activity.
     */
    public <T> void startRequest(int what, Request<T> request, Map<String, Object> params, HttpListener<T> callback,
                                 boolean canCancel, boolean isLoading) {
        // The "" default makes a missing p_token read as empty, so no token header is added for a
        // user without a stored token.
        if(!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_token",""))) {
            if(request.getHeaders() != null) {
                if (!request.getHeaders().containsKey("userToken")) {
                    request.addHeader("userToken", MMKV.defaultMMKV().decodeString("p_token"));
                }
            }
        }
        // TextUtils.isEmpty also treats a null result as empty, so a missing p_uuid is skipped.
        if(!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_uuid"))) {
            if(request.getHeaders() != null) {
                if (!request.getHeaders().containsKey("deviceCode")) {
                    request.addHeader("deviceCode", MMKV.defaultMMKV().decodeString("p_uuid",""));
                }
            }
        }
        if(request.getHeaders() != null) {
            Set<String> keySet = request.getHeaders().keySet();
            if(keySet != null) {
                Iterator<String> iterator = keySet.iterator();
                if(iterator != null) {
                    while (iterator.hasNext()) {
                        String str = iterator.next();
                        if (!TextUtils.isEmpty(str)) {
                            // The match is exact and case-sensitive, so only a key spelled
                            // "Usertoken" is examined here; a key spelled "userToken" is not.
                            if (TextUtils.equals(str, "Usertoken")) {
                                List<String> list = request.getHeaders().getValues(str);
                                if(list != null && !list.isEmpty()) {
                                    // A blank first value, or no values at all, is replaced by the
                                    // stored token; for example a request carrying Usertoken=""
                                    // leaves with userToken set to the p_token value.
                                    if(TextUtils.isEmpty(list.get(0))) {
                                        request.setHeader("userToken", MMKV.defaultMMKV().decodeString("p_token"));
                                    }
                                } else {
                                    request.setHeader("userToken", MMKV.defaultMMKV().decodeString("p_token"));
                                }
                            }

                        }
                    }
                }
            }
        }
        request.setCancelSign(cancelSign);
        // canCancel and isLoading are passed through unchanged; this method does no networking
        // itself.
        CallServer.getInstance().add(getActivity(), what, request, params, callback, canCancel, isLoading);
    }

    /**
     * 初始化通用加载布局
     * @param view
     */
    protected void initLoading(View view){
        // A null view or a layout without loadingfragmentall leaves loading null, which turns
        // every later overlay method into a no-op.
        if(view == null) return;
        loading = view.findViewById(R.id.loadingfragmentall);
        if(loading == null) return;
        // Network state is read here to pick the overlay's initial click behaviour. netWorkError
        // installs the retry listener if connectivity is lost later.
        if (NetworkUtils.isConnected()) {
            loading.setFocusable(false);
            loading.setPressed(false);
            //网络连接
            loading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }});
        } else {
            loading.setFocusable(true);
            loading.setPressed(true);
            loading.setOnClickListener(new NodataClicker());
        }
        // Any of these panels may come back null; loadingGone, fillNullDataView and netWorkError
        // check each before use.
        layoutNoData = ViewUitls.getLayoutNoData(loading);
        no_data_one = ViewUitls.getNo_data_one(loading);
        layoutNullData = ViewUitls.getLayoutNullData(loading);
        imageViewErrorNull = ViewUitls.getImageViewErrorNull(loading);
        textViewErrorNull = ViewUitls.getTextViewErrorNull(loading);
        // The overlay always starts hidden; callers reveal it through fillNullDataView or
        // netWorkError.
        if(loading.getVisibility() == View.VISIBLE) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host listener taken in FragmentEvent.onAttach so the destroyed fragment no
        // longer holds it.
        if (onEventlistener != null) {
            onEventlistener = null;
        }
    }

    /**
     * 重新加载按钮
     */
    public class NodataClicker implements View.OnClickListener {
        /**
         * Holds the last dialog so it can be handed to CommUtils.checkDialog before a new one
         * replaces it on the next offline tap.
         */
        private AlertView alertViewNet ;
        @Override
        public void onClick(View v) {
            // Repeated taps within the double-click window are ignored so a retry is not fired
            // twice.
            if (DoubleClickListener.isFastDoubleClick()) {
                return;
            }
            if (NetworkUtils.isConnected()) {
                onClickNodata(v);
            } else {
                CommUtils.checkDialog(alertViewNet);
                alertViewNet = new AlertView(null, "网络未连接，是否打开设置？", "取消",
                        new String[]{"打开"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            NetworkUtils.openWirelessSettings();
                        }
                    }
                });
                alertViewNet.setCancelable(true).show();
            }
        }
    }

    /**
     * 发送handler信息
     * @param mHandler
     * @param what
     * @param message
     */
    protected void sendMsg(Handler mHandler, int what, Object message){
        // obtainMessage takes a Message from the handler's pool; mHandler must be non-null.
        Message msg = mHandler.obtainMessage(what);
        msg.obj = message;
        mHandler.sendMessage(msg);
    }

   /**
    * Hides the overlay and both panels, so the next fillNullDataView or netWorkError starts from a
    * clean state.
    */
   public void loadingGone(){
        if(loading != null){
            ViewUitls.LoadingGone(loading);
            if(layoutNoData != null && layoutNoData.getVisibility()== View.VISIBLE) layoutNoData.setVisibility(View.GONE); // 无网络
            if(layoutNullData != null && layoutNullData.getVisibility()== View.VISIBLE) layoutNullData.setVisibility(View.GONE); // 暂无数据执行
        }
    }

    /**
     * 填充无数据页面
     */
    public void fillNullDataView(String content,int id){
        // id is a drawable resource id loaded through the application context, so it works even
        // when the fragment has no activity.
        if(loading != null) {
            ViewUitls.LoadingVisible(loading);
            if(layoutNoData != null && layoutNoData.getVisibility()== View.VISIBLE) layoutNoData.setVisibility(View.GONE); // 无网络
            if(layoutNullData != null && layoutNullData.getVisibility()== View.GONE) layoutNullData.setVisibility(View.VISIBLE); // 暂无数据
            if(textViewErrorNull != null) textViewErrorNull.setText(content);
            if(imageViewErrorNull != null) imageViewErrorNull.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),id));
        }
    }

    /**
     * 网络异常
     */
    public void netWorkError(){
        // Returns when the fragment is not attached, so a late network callback cannot touch the
        // views of a removed fragment.
        if(!this.isAdded()) return;
        if(loading != null) {
            ViewUitls.LoadingVisible(loading);
            // Replaces whatever listener initLoading installed, so from now on taps retry or offer
            // settings.
            loading.setOnClickListener(new NodataClicker());
            if(layoutNoData != null && layoutNoData.getVisibility()== View.GONE) layoutNoData.setVisibility(View.VISIBLE); // 无网络布局执行
            if(layoutNullData != null && layoutNullData.getVisibility()== View.VISIBLE) layoutNullData.setVisibility(View.GONE); // 暂无数据
        }
    }

    /**
     * 设置是否支持加载更多
     * @param layout
     * @param flag // 是否支持加载更多
     */
    public void setEnableLoadmore(SmartRefreshLayout layout,boolean flag){
        // A null layout is ignored.
        if(layout != null) layout.setEnableLoadMore(flag);
    }

}
