/*
 * Shows the villages of one town in a list and reports the village the user taps. newInstance
 * stores the town id and a source code in the arguments, and onCreate reads them back. The first
 * onCreateView inflates and caches the view, then calls gainDatas, which sends a GET request when
 * the network is up. A 200 response goes through httpListener to apiRequestListener, which fills
 * mDataRresources, the list the adapter draws from. A tap on a row posts an EventSelectArea on the
 * default EventBus, with code 261 or 6901 chosen by the source code.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventSelectArea;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.VillageBean;
import com.mimerel.dinggovern.response.VillageBeanTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TimeInfoFragment extends FragmentClamour {

    View viewTimeInfoFragment;
    private String messageNull = "目前暂无数据~";
    private static final String TOWNSIDRECEIVE = "townsidreceive";
    private String townsIdReceive = "";
    private int value_jumpfrom_where;   //261 时发送 261 事件，否则发送 6901 事件

    //整体数据
    private ArrayList<VillageBean> mDataRresources = new ArrayList<>();

    private RecyclerView recyclerViewRight;
    private TimeInfoAdapter timeInfoAdapter;



    /**
     *
     * @param townsId   传递的townid
     * @param jumpfromwhere    跳转来源
     * @return
     */
    public static TimeInfoFragment newInstance(String townsId, int jumpfromwhere){
        // The argument keys written here must match the ones onCreate reads; the source key is
        // repeated as a literal in both places.
        TimeInfoFragment timeInfoFragment = new TimeInfoFragment();
        Bundle args = new Bundle();
        args.putString(TOWNSIDRECEIVE,townsId);
        args.putInt("extra_jumpfrom_where",jumpfromwhere);
        timeInfoFragment.setArguments(args);
        return timeInfoFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, townsIdReceive stays "" and the source code stays 0, so taps post the
        // 6901 event.
        if (getArguments() != null) {
            townsIdReceive = getArguments().getString(TOWNSIDRECEIVE);
            value_jumpfrom_where = getArguments().getInt("extra_jumpfrom_where");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field, so a later onCreateView reuses it without
        // inflating again or sending a new request.
        if (viewTimeInfoFragment == null) {
            viewTimeInfoFragment = inflater.inflate(R.layout.fragment_time_info, container, false);
            initLoading(viewTimeInfoFragment);
            initView(viewTimeInfoFragment);

            //根据 townid 获取数据
            gainDatas();
        }

        Session.handlerFragment(viewTimeInfoFragment);
        return viewTimeInfoFragment;
    }


    //初始化视图
    private void initView(View view) {
        recyclerViewRight = view.findViewById(R.id.recyclerviewright);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeInfoAdapter = new TimeInfoAdapter(R.layout.selectimeinfoadapter, mDataRresources);
        recyclerViewRight.setAdapter(timeInfoAdapter);


        timeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's VillageBean goes with the event, so the receiver gets the
                // whole record rather than just a position.
                VillageBean villageBean= (VillageBean) adapter.getItem(position);
                if (value_jumpfrom_where == 261){

                    EventBus.getDefault().post(
                            new EventSelectArea(
                                    261,
                                    villageBean
                            ));
                }else {
                    EventBus.getDefault().post(
                            new EventSelectArea(
                                    6901,
                                    villageBean
                            ));

                }


            }
        });

    }


    @Override
    public void onClickNodata(View view) {
        // Called from the no-data view, so a retry goes through the same network check and request
        // as the first load.
        gainDatas();
    }


    @Override
    protected void gainDatas() {
        // When the network is down no request is sent, and the error view is shown.
        if (NetworkUtils.isConnected()){
            getServerDatas(townsIdReceive);
        }else {
            netWorkError();
        }
    }



    private void getServerDatas(String townId) {

        // The URL is the area-ids base plus "/" and the town id, so for town id "12" it ends in
        // "/12".
        Request<JSONObject> requestData = NoHttp.createJsonObjectRequest(
                Constants.getInstance().getAreaIds()+"/"+townId, RequestMethod.GET);

        // The request code 736 must match the case in apiRequestListener.onSuccess, or the
        // response is ignored.
        startRequest(736, requestData, null, httpListener, true, true);
    }



    /**
     * 回调监听
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String,Object> tag) {
            // Only HTTP 200 is handed on for parsing; any other status shows the network error
            // view without reading the body.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request,tag);
            } else {
                // 其它网络错误
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request,Map<String,Object> tag) {

        }
    };



    /**
     * 请求开始各种回调 / 主要是错误信息
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> tag, String message) {
            CommUtils.addLog(what, request, tag, message);
        }

        @Override
        public void onStart(int what) {
            // This hides the loading view, and it is called only when the body has code 20000.
            loadingGone();  //隐藏加载视图
        }


        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> tag) {
            switch (what) {
                case 736:
                    //1. 列表信息  VillageBeanTools
                    String JsonVillageData = response.get().toString();
                    final VillageBeanTools villageBeanTools = VillageBeanTools.getVillageBeanTools(JsonVillageData);
                    if (villageBeanTools != null) {
                        int code =  villageBeanTools.getCode();
                        // 20000 is the success code; any other code goes to onError and is logged.
                        if (code == 20000) {
                            onStart(what);
                            // The old rows are cleared and the adapter notified before new rows
                            // are added, so a reload never shows stale rows mixed with new ones.
                            if (!mDataRresources.isEmpty()) {
                                mDataRresources.clear();
                                if (timeInfoAdapter != null) {
                                    timeInfoAdapter.notifyDataSetChanged();
                                }
                            }
                            ArrayList<VillageBean> villages = (ArrayList<VillageBean>) villageBeanTools.getData();
                            // An empty or null village list shows the empty page with the server's
                            // message instead of an empty list.
                            if (villages != null && !villages.isEmpty()) {
                                mDataRresources.addAll(villages);
                                if (timeInfoAdapter != null) {
                                    timeInfoAdapter.notifyDataSetChanged();
                                }
                            } else {
                                CommUtils.checkCurrently(TimeInfoFragment.this, R.drawable.errororder, villageBeanTools.getMessage(), "目前暂无数据");
                            }
                        } else {
                            apiRequestListener.onError(what, villageBeanTools.getCode(), villageBeanTools.getMessage());
                            apiRequestListener.addLog(what, request, tag, CommUtils.addLogFormatCodeMessage(code, villageBeanTools.getMessage()));
                        }
                    } else {
                        // The body could not be parsed into VillageBeanTools, so the default
                        // no-data message is shown.
                        CommUtils.checkCurrently(TimeInfoFragment.this, R.drawable.errororder, messageNull, "目前暂无数据");
                    }
                    break;
            }
        }


        @Override
        public void onError(int what, final int errorCode, final String message) {
            // With nothing on screen the empty page is shown, and the error handler is passed
            // false; when rows are already shown they stay, and it is passed true.
            if (mDataRresources.isEmpty()) {   //无数据时显示空页面
                CommUtils.checkCurrently(TimeInfoFragment.this, R.drawable.errororder, message, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, errorCode, message,_sessionErrorActivity,new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, TimeInfoFragment.this.getActivity(), errorCode, message);
                    }
                });
            } else {   //已有数据时提示错误信息
                CommTools.errorTokenOrEqument(mActivityInstance, errorCode, message,_sessionErrorActivity,new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, TimeInfoFragment.this.getActivity(), errorCode, message);
                    }
                });
            }
        }
    };





    /**
     * Binds each VillageBean to one row showing only its area name.
     */
    private class TimeInfoAdapter extends BaseQuickAdapter<VillageBean,BaseViewHolder>{

        public TimeInfoAdapter(int layoutResId, List<VillageBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VillageBean item) {
            if (item != null){
                // A null or empty area name is written as "", so a reused row never keeps a name
                // from an earlier item.
                helper.setText(R.id.textviewvillagename,TextUtils.isEmpty(item.getAreaName())?"":item.getAreaName());
            }
        }
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the source code, town id and rows, so nothing from this instance carries over.
        value_jumpfrom_where = 0;

        if (!TextUtils.isEmpty(townsIdReceive)){
            townsIdReceive = "";
        }
        if (!mDataRresources.isEmpty()){
            mDataRresources.clear();
        }

    }
}
