/*
 * Shows a paged, sortable list of community notices that match a search keyword, inside a
 * fragment. Keywords arrive as EventBus search events. Refresh, load-more and the two header tabs
 * (hot and newest) all call getServerDatas with the shared keyword, page and order fields. The
 * JSON POST response goes first to httpListener, which checks the HTTP status, and then to
 * apiRequestListener, which parses the body, appends items to mDataResources and stores the
 * server's next page number. A second event type updates the like and read state of listed items
 * in place, and onDestroy undoes the EventBus registration made in onCreate.
 */
package com.mimerel.dinggovern.comdynamic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventFromNoticeDetail;
import com.mimerel.dinggovern.event.EventSearchResult;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.ComDynamicBean;
import com.mimerel.dinggovern.response.ComDynamicBeanOut;
import com.mimerel.dinggovern.response.ComDynamicBeanTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SearchResultFragment extends FragmentClamour
{

    /**
     * Root view cached on first inflation, so later onCreateView calls return the same view and
     * initViews, with its listeners and adapter, runs only once per fragment instance.
     */
    private View view_searchresultfragment;

    /**
     * Keys under which newInstance stores its two string arguments in the fragment's Bundle.
     */
    private static final String ARG_PARAM1 = "labelid";
    private static final String ARG_PARAM2 = "labelname";

    private SuperTextView superTextViewHotLeft;
    private SuperTextView superTextViewNewRight;

    /**
     * Main text of the empty-state page shown when a search yields nothing or fails with an empty
     * list.
     */
    private String messageNull = "未搜索到您找的内容~";


    private SmartRefreshLayout refreshLayoutInFragment;


    private ComDynamicAdapter comDynamicAdapter;


    /**
     * Current search text, or null until a search event or onClickNodata sets it; it is sent as-is
     * in the "search" field.
     */
    private String keywordsPass;
    /**
     * Page to request next: reset to 1 on a new search, tab switch or refresh, and replaced by the
     * server's next pagination after each successful response.
     */
    private int paginationPass = 1;
    /**
     * Sort order sent as "orderRule": the hot tab sets "1" and the newest tab sets "2".
     */
    private String orderRulePass = "1";

    /**
     * Message codes for mHandler. They choose which header tab is styled as selected (grayshop
     * text with iconshei) and which as unselected (graydynamic text with iconshui).
     */
    private static final int HANDLER_HEADER_RESET = 215;    //首页头部复原提示
    private static final int HANDLER_HOTLEFT_DEFAULT = 216;  //热门默认
    private static final int HANDLER_NEWRIGHT_DEFAULT = 217; //最新默认
    private static final int HANDLER_HOTLEFT_CLICKED = 218;  //热门点击
    private static final int HANDLER_NEWRIGHT_CLICKED = 219;//最新点击


    /**
     * Backing list for ComDynamicAdapter. Pages are appended here and cleared on reset, and each
     * change is followed by notifyDataSetChanged so the RecyclerView matches the list.
     */
    private ArrayList<ComDynamicBean> mDataResources = new ArrayList <>();

    public SearchResultFragment()
    {
        // Required empty public constructor
    }


    /**
     * Builds the fragment with both strings in its arguments Bundle under the "labelid" and
     * "labelname" keys.
     */
    public static SearchResultFragment newInstance(String param1, String param2)
    {
        SearchResultFragment fragment = new SearchResultFragment ();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The isRegistered guard stops a second register call for the same subscriber, which
        // EventBus rejects. onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered (this))
        {
            EventBus.getDefault().register (this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        if (view_searchresultfragment == null)
        {
            view_searchresultfragment = inflater.inflate(R.layout.fragment_search_result, container, false);
            initLoading(view_searchresultfragment);
            initViews(view_searchresultfragment);
        }
        // Called on every onCreateView with the cached view, including calls that reuse it without
        // inflating.
        Session.handlerFragment (view_searchresultfragment);
        return view_searchresultfragment;
    }


    //Handler
    private Handler mHandler = new Handler()
    {
        // Each branch restyles the tabs through view.post, so the change runs on the view's
        // message queue, and skips a tab whose view is still null. HEADER_RESET and
        // HOTLEFT_CLICKED give the same result: hot selected, newest unselected.
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                //首页头部变色提示
                case HANDLER_HEADER_RESET:
                    if (superTextViewHotLeft != null)
                    {
                        superTextViewHotLeft.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                superTextViewHotLeft.setCenterTextColor(ColorUtils.getColor(R.color.grayshop));
                                superTextViewHotLeft.setCenterTvDrawableRight(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.iconshei));
                            }
                        });
                    }

                    if (superTextViewNewRight != null)
                    {
                        superTextViewNewRight.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                superTextViewNewRight.setCenterTextColor(ColorUtils.getColor(R.color.graydynamic));
                                superTextViewNewRight.setCenterTvDrawableRight(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.iconshui));
                            }
                        });
                    }
                    break;

                //热门默认
                case HANDLER_HOTLEFT_DEFAULT:
                    if (superTextViewHotLeft != null)
                    {
                        superTextViewHotLeft.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                superTextViewHotLeft.setCenterTextColor(ColorUtils.getColor(R.color.grayshop));
                                superTextViewHotLeft.setCenterTvDrawableRight(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.iconshei));
                            }
                        });
                    }
                    break;
                //最新默认
                case HANDLER_NEWRIGHT_DEFAULT:
                    if (superTextViewNewRight != null)
                    {
                        superTextViewNewRight.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                superTextViewNewRight.setCenterTextColor(ColorUtils.getColor(R.color.graydynamic));
                                superTextViewNewRight.setCenterTvDrawableRight(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.iconshui));
                            }
                        });
                    }
                    break;

                //热门点击
                case HANDLER_HOTLEFT_CLICKED:
                    if (superTextViewHotLeft != null)
                    {
                        superTextViewHotLeft.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                superTextViewHotLeft.setCenterTextColor(ColorUtils.getColor(R.color.grayshop));
                                superTextViewHotLeft.setCenterTvDrawableRight(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.iconshei));
                            }
                        });
                    }

                    if (superTextViewNewRight != null)
                    {
                        superTextViewNewRight.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                superTextViewNewRight.setCenterTextColor(ColorUtils.getColor(R.color.graydynamic));
                                superTextViewNewRight.setCenterTvDrawableRight(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.iconshui));
                            }
                        });
                    }
                    break;

                //最新点击
                case HANDLER_NEWRIGHT_CLICKED:
                    // The only branch that swaps the styling, making the newest tab selected and
                    // the hot tab unselected.
                    if (superTextViewHotLeft != null)
                    {
                        superTextViewHotLeft.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                superTextViewHotLeft.setCenterTextColor(ColorUtils.getColor(R.color.graydynamic));
                                superTextViewHotLeft.setCenterTvDrawableRight(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.iconshui));
                            }
                        });
                    }

                    if (superTextViewNewRight != null)
                    {
                        superTextViewNewRight.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                superTextViewNewRight.setCenterTextColor(ColorUtils.getColor(R.color.grayshop));
                                superTextViewNewRight.setCenterTvDrawableRight(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.iconshei));
                            }
                        });
                    }
                    break;

                default:
                    break;

            }
        }

    };


    /**
     * Finds the header tabs and applies the reset style. Then it wires both tab clicks, sets up
     * the RecyclerView with ComDynamicAdapter over mDataResources, and installs item-click and
     * refresh/load-more handlers, all of which work on the shared page, order and keyword fields.
     */
    private void initViews(View view)
    {


        superTextViewHotLeft = view.findViewById(R.id.supertextviewhotleft);
        superTextViewNewRight = view.findViewById(R.id.supertextviewnewright);

        //默认设置-头部
        sendMsg(mHandler, HANDLER_HEADER_RESET, null);


        // The hot tab restarts the search at page 1 with order "1". It empties the list and
        // notifies the adapter before fetching, so the new first page is not appended after stale
        // rows.
        superTextViewHotLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                orderRulePass = "1";
                paginationPass = 1;
                sendMsg(mHandler, HANDLER_HOTLEFT_CLICKED, null);
                if (mDataResources != null && !mDataResources.isEmpty())
                {
                    mDataResources.clear();
                }
                if (comDynamicAdapter != null)
                {
                    comDynamicAdapter.notifyDataSetChanged();
                }
                // keywordsPass may still be null here if no search event has arrived; it goes into
                // the request body unchanged.
                getServerDatas(paginationPass, keywordsPass, orderRulePass);

            }
        });

        // Same sequence as the hot tab, but with order "2" and the newest-selected styling.
        superTextViewNewRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                orderRulePass = "2";
                paginationPass = 1;
                sendMsg(mHandler, HANDLER_NEWRIGHT_CLICKED, null);
                if (mDataResources != null && !mDataResources.isEmpty())
                {
                    mDataResources.clear();
                }
                if (comDynamicAdapter != null)
                {
                    comDynamicAdapter.notifyDataSetChanged();
                }
                getServerDatas(paginationPass, keywordsPass, orderRulePass);
            }
        });


        refreshLayoutInFragment = view.findViewById(R.id.refreshLayoutinresult);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerviewinresult);
        recyclerView.clearAnimation();
        // The layout manager is attached only if the host activity is alive; otherwise the
        // RecyclerView is left without one.
        if (ActivityUtils.isActivityAlive(getActivity()))
        {
            recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        }

        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerView);
        comDynamicAdapter = new ComDynamicAdapter(R.layout.comdynamicadapterout, mDataResources);
        recyclerView.setAdapter(comDynamicAdapter);

        comDynamicAdapter.notifyDataSetChanged();


        comDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Ignores taps that DoubleClickListener reports as too quick after the previous
                // one, so one tap cannot open the detail screen twice.
                if (!DoubleClickListener.isFastDoubleClick())
                {
                    //防止双击等频繁点击
                    ComDynamicBean dya = (ComDynamicBean) adapter.getItem(position);
                    if (dya != null)
                    {
                        Bundle bundle = new Bundle();
                        // The item's label name is passed as the category extra; when it is empty,
                        // the fixed text "社区动态" is used instead.
                        if (!TextUtils.isEmpty(dya.getLabelName()))
                        {
                            bundle.putString("extra_category_id", dya.getLabelName());
                        }
                        else
                        {
                            bundle.putString("extra_category_id", "社区动态");
                        }
                        // Opens WebViewNormalActivity with webview flag 1 and the tapped notice's
                        // id, which later detail events use to find this item again.
                        bundle.putInt("extra_webview_flag", 1);
                        bundle.putString("extra_webview_noticeid", dya.getNoticeId());
                        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                    }
                }
            }
        });


        refreshLayoutInFragment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // Requests paginationPass, which after a successful response holds the server's
                // next page. Example: after page 1 returns nextPagination 2, load-more fetches
                // page 2 and appends it.
                refreshLayout.getLayout().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getServerDatas(paginationPass, keywordsPass, orderRulePass);
                        // finishLoadMore is called right after the request is started, so the
                        // footer closes without waiting for either response listener.
                        refreshLayoutInFragment.finishLoadMore();
                    }
                });

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                //刷新
                refreshLayout.getLayout().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A pull-to-refresh empties the list and goes back to page 1 before
                        // fetching.
                        if (mDataResources != null && !mDataResources.isEmpty())
                        {
                            mDataResources.clear();
                        }
                        if (comDynamicAdapter != null)
                        {
                            comDynamicAdapter.notifyDataSetChanged();
                        }
                        paginationPass = 1;

                        // With a keyword, the current tab order is kept. Without one, gainDatas
                        // also resets the order to "1" and the header style.
                        if (!TextUtils.isEmpty(keywordsPass))
                        {
                            getServerDatas(paginationPass, keywordsPass, orderRulePass);
                        }
                        else
                        {
                            gainDatas();
                        }
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });


    }

    /**
     * Restarts the search from page 1 with order "1" and the default header, after emptying the
     * list, but leaves keywordsPass as it is. When offline, it shows the network error state and
     * disables load-more without sending a request.
     */
    @Override
    protected void gainDatas()
    {

        if (NetworkUtils.isConnected())
        {
            paginationPass = 1;
            orderRulePass = "1";
            //默认设置-头部
            sendMsg(mHandler, HANDLER_HEADER_RESET, null);
            if (mDataResources != null && !mDataResources.isEmpty())
            {
                mDataResources.clear();
            }
            if (comDynamicAdapter != null)
            {
                comDynamicAdapter.notifyDataSetChanged();
            }

            getServerDatas(paginationPass, keywordsPass, orderRulePass);
        }
        else
        {
            netWorkError();
            setEnableLoadmore(refreshLayoutInFragment, false);
        }
    }

    /**
     * Called from the empty-state page. It clears the keyword, so the reload that follows requests
     * an empty search at page 1 in hot order. gainDatas sends the header reset again.
     */
    @Override
    public void onClickNodata(View view)
    {
        paginationPass = 1;
        keywordsPass = "";
        orderRulePass = "1";
        //默认设置-头部
        sendMsg(mHandler, HANDLER_HEADER_RESET, "");
        gainDatas();
    }

    //获取数据
    private void getServerDatas(int pagination, String keywords, String orderRule)
    {

        // Sends one page request as a POST whose body is the JSON of the map below. Request code
        // 712 ties the reply to the branches in apiRequestListener, and replies arrive through
        // httpListener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                Constants.getInstance().getAPPNoticeInfoList(),
                RequestMethod.POST);
        Map<String, Object> dataList = new HashMap <>();
        // Community and shop ids come from the session object supplied by FragmentClamour;
        // noticeLabelId is always sent empty, so only the search text filters the results.
        dataList.put("communityId", _sessionErrorActivity.getCommunityId());
        dataList.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        dataList.put("orderRule", orderRule);
        dataList.put("search", keywords);//查询内容
        dataList.put("noticeLabelId", "");
        dataList.put("pagination", pagination);
        //json
        request.setDefineRequestBodyForJson(JSON.toJSONString(dataList));
        startRequest(712, request, dataList, httpListener, true, true);


    }

    /**
     * Handles parsed replies for request code 712. onStart hides the loading view and enables
     * load-more, and onSuccess calls it only after a success code is seen.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener <JSONObject>()
    {

        @Override
        public void addLog(int what, Request <JSONObject> request, Map <String, Object> params, String message)
        {
            CommUtils.addLog(what, request, params, message);
        }

        @Override
        public void onStart(int what)
        {
            if (what == 712)
            {

                loadingGone();
                setEnableLoadmore(refreshLayoutInFragment, true);

            }
        }

        @Override
        public void onSuccess(int what, Response <JSONObject> response, Request <JSONObject> request, Map <String, Object> params)
        {

            if (what == 712)
            {
                // If the body cannot be parsed into ComDynamicBeanTools, nothing else happens for
                // this response.
                ComDynamicBeanTools comDynamicBeanTools = ComDynamicBeanTools.getComDynamicBeanTools(response.get().toString());
                if (comDynamicBeanTools != null)
                {
                    // Code 20000 is the only code treated as success; any other code goes to
                    // onError and is logged with its code and message.
                    if (comDynamicBeanTools.getCode() == 20000)
                    {
                        onStart(what);
                        ComDynamicBeanOut comDynamicBeanOut = comDynamicBeanTools.getData();
                        if (comDynamicBeanOut.getDataList() != null)
                        {
                            // Non-empty pages are appended, so the list grows page by page until
                            // an empty page or a reset.
                            if (!comDynamicBeanOut.getDataList().isEmpty())
                            {
                                //添加数据
                                mDataResources.addAll(comDynamicBeanOut.getDataList());
                                if (comDynamicAdapter != null)
                                {
                                    comDynamicAdapter.notifyDataSetChanged();
                                }

                            }
                            else
                            {
                                // An empty page ends paging: load-more is turned off, and with
                                // nothing listed the empty-state page is shown. A null list field
                                // always shows it.
                                setEnableLoadmore(refreshLayoutInFragment, false);
                                if (mDataResources.isEmpty())
                                {
                                    CommUtils.checkCurrently(SearchResultFragment.this, R.drawable.errorsear, messageNull, "目前暂无数据");
                                }
                                if (comDynamicAdapter != null)
                                {
                                    comDynamicAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        else
                        {
                            setEnableLoadmore(refreshLayoutInFragment, false);
                            CommUtils.checkCurrently(SearchResultFragment.this, R.drawable.errorsear, messageNull, "目前暂无数据");
                            if (comDynamicAdapter != null)
                            {
                                comDynamicAdapter.notifyDataSetChanged();
                            }
                        }
                        // Stored even when the page was empty, so the next load-more request uses
                        // whatever page number the server returned.
                        paginationPass = comDynamicBeanOut.getNextPagination();
                    }
                    else
                    {
                        apiRequestListener.onError(what, comDynamicBeanTools.getCode(), comDynamicBeanTools.getMessage());
                        apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(comDynamicBeanTools.getCode(), comDynamicBeanTools.getMessage()));
                    }
                }

            }
        }

        // Error handling runs through CommTools.errorTokenOrEqument, which gets the session object
        // and a callback. In the callback, an empty list leads to the empty-state page and
        // disabled load-more, while a non-empty list keeps its rows and passes true to
        // CommUtils.onError instead of false.
        @Override
        public void onError(int what, int code, String message)
        {
            CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener()
            {
                @Override
                public void doSomeThing()
                {
                    if (mDataResources.isEmpty())
                    {
                        setEnableLoadmore(refreshLayoutInFragment, false);
                        CommUtils.checkCurrently(SearchResultFragment.this, R.drawable.errorsear, messageNull, "目前暂无数据");
                        CommUtils.onError(false, getActivity(), code, message);
                    }
                    else
                    {
                        CommUtils.onError(true, getActivity(), code, message);
                    }
                }
            });


        }
    };

    /**
     * Transport-level listener. Only HTTP 200 passes to apiRequestListener. Any other status shows
     * the network error state, closes a pending refresh and disables load-more.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener <JSONObject>()
    {
        @Override
        public void onSucceed(int what, Response <JSONObject> response, Request <JSONObject> request, Map <String, Object> params)
        {

            if (response.getHeaders().getResponseCode() == 200)
            {
                apiRequestListener.onSuccess(what, response, request, params);
            }
            else
            {
                netWorkError();
                if (refreshLayoutInFragment != null)
                {
                    refreshLayoutInFragment.finishRefresh();
                }
                setEnableLoadmore(refreshLayoutInFragment, false);

            }
        }

        @Override
        public void onFailed(int what, Response <JSONObject> response, Request <JSONObject> request, Map <String, Object> params)
        {
            // On transport failure, load-more is turned off before the failure is reported through
            // CommUtils.onFailed.
            setEnableLoadmore(refreshLayoutInFragment, false);
            CommUtils.onFailed(SearchResultFragment.this, 201, response);
        }
    };


    /**
     * Applies changes from the notice detail screen to matching rows when the event message is
     * 316. The loop does not stop at the first match, so every listed item with the same notice id
     * is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventInDetail(EventFromNoticeDetail eventFromNoticeDetail)
    {
        if (eventFromNoticeDetail != null)
        {
            if (eventFromNoticeDetail.getMessage() == 316)
            {

                for (ComDynamicBean comDynamicBean :
                        mDataResources)
                {
                    if (TextUtils.equals(comDynamicBean.getNoticeId(), eventFromNoticeDetail.getNoticeId()))
                    {
                        // Value 317 decreases the like count but never below zero (3 becomes 2, 0
                        // stays 0) and clears the liked flag. 318 adds one and sets the flag, and
                        // 319 marks the item as read.
                        if (eventFromNoticeDetail.getValueContent() == 317)
                        {
                            //点赞-1
                            int fav = comDynamicBean.getSpotFabulousTotal();
                            if (fav > 0)
                            {
                                fav--;
                                comDynamicBean.setSpotFabulousTotal(fav);
                            }
                            comDynamicBean.setIsLiked(0);
                            if (comDynamicAdapter != null)
                            {
                                comDynamicAdapter.notifyDataSetChanged();
                            }
                        }
                        else if (eventFromNoticeDetail.getValueContent() == 318)
                        {
                            //点赞+1
                            int fav = comDynamicBean.getSpotFabulousTotal();
                            fav++;
                            comDynamicBean.setSpotFabulousTotal(fav);
                            comDynamicBean.setIsLiked(1);
                            if (comDynamicAdapter != null)
                            {
                                comDynamicAdapter.notifyDataSetChanged();
                            }
                        }
                        else if (eventFromNoticeDetail.getValueContent() == 319)
                        {
                            comDynamicBean.setIsReaded(1);
                            if (comDynamicAdapter != null)
                            {
                                comDynamicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles search events on the main thread; message values other than 314 and 315 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventInSearch(EventSearchResult eventSearchResult)
    {
        if (eventSearchResult != null)
        {
            // Message 314 carries new keywords. gainDatas restarts at page 1 with order "1",
            // resets the header and clears the list.
            if (eventSearchResult.getMsg() == 314)
            {

                keywordsPass = eventSearchResult.getKeyWord();
                gainDatas();

            }
            else if (eventSearchResult.getMsg() == 315)
            {
                // Message 315 clears the keyword, order, page, header and list, but sends no
                // request, so the list stays empty until the next search or refresh.
                keywordsPass = "";
                paginationPass = 1;
                orderRulePass = "1";
                //默认设置-头部
                sendMsg(mHandler, HANDLER_HEADER_RESET, "");
                if (mDataResources != null && !mDataResources.isEmpty())
                {
                    mDataResources.clear();
                }
                if (comDynamicAdapter != null)
                {
                    comDynamicAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removing the handler's queued messages stops pending header restyles from running after
        // destruction. Runnables already posted to the tab views are in the views' queues and are
        // not removed by this call.
        paginationPass = 1;
        if (mHandler != null)
        {
            mHandler.removeCallbacksAndMessages(null);
        }
        // 反注册EventBus
        if (EventBus.getDefault().isRegistered (this))
        {
            EventBus.getDefault().unregister (this);
        }
    }
}
