/*
 * Shows the user's past search keywords as tappable tags and lets the user clear them. The list
 * starts from the fragment arguments and is replaced in place whenever an EventBus event with code
 * 312 arrives. Tapping a tag posts an EventTiggerSearch with code 313 carrying that entry. Tapping
 * the delete area sends a POST with request id 713. When the HTTP status is 200 and the body code
 * is 20000, the handler message 216 clears the same list the adapter reads and hides the header
 * row.
 */
package com.mimerel.dinggovern.comdynamic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventKeyWords;
import com.mimerel.dinggovern.event.EventTiggerSearch;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.ComKeyWordHistoryBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SearchHistoryFragment extends FragmentClamour {

    /**
     * Bundle key that newInstance writes the keyword list under and onCreate reads it back from.
     */
    private static final String ARG_PARAM1 = "keywordlist";
    /**
     * Cached root view: onCreateView inflates only while this is null, so initViews and the
     * adapter setup run once per fragment instance even if the view is requested again.
     */
    private View view_searchhistoryfragment;

    /**
     * Header row that is visible only while the keyword list has entries.
     */
    private RelativeLayout laycontTopAllInsear;

    /**
     * Built over the keywordlist object itself, so the list must be changed in place
     * (clear/addAll) and then notifyDataChanged called; assigning a new list to the field would
     * leave the adapter showing the old one.
     */
    private TagAdapter<ComKeyWordHistoryBean> tagAdapter;
    /**
     * 清空搜索历史后刷新界面
     */
    public static final int HANDLER_LAYOUTSEARCHCONTENT_FLAG = 216;
    /**
     * Starts empty but is replaced in onCreate by the list stored in the arguments.
     */
    private ArrayList<ComKeyWordHistoryBean> keywordlist = new ArrayList<>();

    public SearchHistoryFragment() {
    }

    /**
     * Passing the list through a Bundle lets the framework restore it when it recreates the
     * fragment; putParcelableArrayList requires the beans to be Parcelable.
     */
    public static SearchHistoryFragment newInstance(ArrayList<ComKeyWordHistoryBean> keywordlist) {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, keywordlist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keywordlist = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * onEventMainThreadEventInSearch
     *
     * @param eventKeyWords eventKeyWords参数
     *                      <p>
     *                      312：刷新搜索历史
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventInSearch(EventKeyWords eventKeyWords) {
        // Only message code 312, a refreshed history, is handled; any other code is ignored.
        if (eventKeyWords != null && eventKeyWords.getMsg() == 312) {
            if (keywordlist != null && !keywordlist.isEmpty()) {
                keywordlist.clear();
            }
            // Refills the same list instance the adapter holds, so the tags pick up the new
            // entries after notifyDataChanged.
            keywordlist.addAll(eventKeyWords.getKeywordsList());
            if (keywordlist != null && !keywordlist.isEmpty()) {
                // The views may not exist yet if the event arrives before onCreateView, hence the
                // null checks; initViews then applies the same visibility rule.
                if (laycontTopAllInsear != null) {
                    laycontTopAllInsear.setVisibility(View.VISIBLE);
                }
            } else {
                if (laycontTopAllInsear != null) {
                    laycontTopAllInsear.setVisibility(View.GONE);
                }
            }
            if (tagAdapter != null) {
                tagAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending 216 message so the clear-and-hide step cannot run after the fragment
        // is destroyed.
        if (mSearchHistoryHandler != null) {
            mSearchHistoryHandler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives the message sent after a successful clear; the no-argument Handler uses the Looper
     * of the thread that creates the fragment.
     */
    private Handler mSearchHistoryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Without the header view there is nothing to hide, so the list is left untouched
                // as well.
                case HANDLER_LAYOUTSEARCHCONTENT_FLAG:
                    if (laycontTopAllInsear == null) {
                        break;
                    } else {
                        if (keywordlist != null && !keywordlist.isEmpty()) {
                            keywordlist.clear();
                        }
                        if (tagAdapter != null) {
                            tagAdapter.notifyDataChanged();
                        }
                        // Hiding is posted to the view's queue, so it happens after the adapter
                        // refresh has been requested rather than inside this message.
                        laycontTopAllInsear.post(new Runnable() {
                            @Override
                            public void run() {
                                laycontTopAllInsear.setVisibility(View.GONE);
                            }
                        });
                        break;
                    }
                default:
                    break;
            }
        }
    };

    @Override
    public void onClickNodata(View view) {

    }

    @Override
    protected void gainDatas() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view_searchhistoryfragment == null) {
            // Inflated with the container only for layout parameters; attachToRoot is false
            // because the fragment manager adds the returned view itself.
            view_searchhistoryfragment = inflater.inflate(R.layout.fragment_sear_history, container, false);
            initViews(view_searchhistoryfragment);
        }
        Session.handlerFragment(view_searchhistoryfragment);
        return view_searchhistoryfragment;
    }

    private void initViews(View view) {
        laycontTopAllInsear = view.findViewById(R.id.layconttopallinsear);

        // Same rule as the event handler: header shown only for a non-empty list.
        if (keywordlist != null && !keywordlist.isEmpty()) {
            laycontTopAllInsear.setVisibility(View.VISIBLE);
        } else {
            laycontTopAllInsear.setVisibility(View.GONE);
        }

        RelativeLayout laycontendelete = view.findViewById(R.id.layoutcontentdelete);
        laycontendelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped so a single clear request is sent.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    methodDelete();
                }
            }
        });

        final TagFlowLayout mFlowLayout = view.findViewById(R.id.id_flowlayout);

        mFlowLayout.setAdapter(tagAdapter = new TagAdapter<ComKeyWordHistoryBean>(keywordlist) {
            @Override
            public View getView(FlowLayout parent, int position, ComKeyWordHistoryBean comKeyWordHistoryBean) {
                TextView taginside;
                if (mFlowLayout != null) {
                    // Inflating against the flow layout gives the tag proper layout params without
                    // attaching it; the FlowLayout adds it itself.
                    taginside = (TextView) LayoutInflater.from(Utils.getApp()).inflate(R.layout.taginside,
                            mFlowLayout, false);
                } else {
                    taginside = (TextView) LayoutInflater.from(Utils.getApp()).inflate(R.layout.taginside, null);
                }
                // The tag text is the bean's search content; each list entry becomes one tag at
                // the same position.
                CommUtils.setText(taginside, comKeyWordHistoryBean.getSearchContent());
                return taginside;
            }
        });
        tagAdapter.notifyDataChanged();

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (keywordlist != null && !keywordlist.isEmpty()) {
                        // The position indexes keywordlist directly, which matches because the
                        // adapter renders that same list in order.
                        EventBus.getDefault().post(new EventTiggerSearch(313, keywordlist.get(position)));
                    }
                }
                // Returning true marks the tap as handled, including taps dropped by the
                // double-click guard.
                return true;
            }
        });

    }

    /**
     * 清空搜索历史
     */
    private void methodDelete() {
        // Request id 713 is how the success callback recognizes this clear request; offline, only
        // a toast is shown.
        if (NetworkUtils.isConnected()) {
            startRequest(713, NoHttp.
                    createJsonObjectRequest(Constants.getInstance().clearSearchLog(), RequestMethod.POST),
                    null, httpListener, true, true);
        } else {
            CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
        }
    }

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> requestMap, String msg) {
            CommUtils.addLog(what, request, requestMap, msg);
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {

            // Only the clear request is handled here; other ids are ignored.
            if (what == 713) {
                SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                if (singleObjectTools != null) {
                    // 20000 is the body code treated as success; the empty string sent with the
                    // message is not read by the handler.
                    if (singleObjectTools.getCode() == 20000) {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showShort("删除成功");
                        sendMsg(mSearchHistoryHandler, HANDLER_LAYOUTSEARCHCONTENT_FLAG, "");
                    } else {
                        // Any other body code is reported through onError and also logged together
                        // with the request details.
                        apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                        apiRequestListener.addLog(what, request, requestMap,
                                CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(int what, final int code, final String message) {
            CommUtils.onError(true, getActivity(), code, message);
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {
            // The HTTP status must be 200 before the body is parsed; other statuses only show a
            // toast.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, requestMap);
            } else {
                CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {
            // Transport failures are passed on with the code 201 and the raw response.
            CommUtils.onFailed(SearchHistoryFragment.this, 201, response);
        }
    };
}
