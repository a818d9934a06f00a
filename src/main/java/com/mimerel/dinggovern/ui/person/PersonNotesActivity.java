/*
 * Shows the user's purchase records as a paged list that is loaded from the server. The first page
 * is requested with an empty cardOrderId. Each page that returns rows appends them to
 * mDataResources and stores the last row's cardOrderId in cardOrderIdPass, and load-more sends
 * that value to get the next page. A response first goes through httpListener, which checks for
 * HTTP 200, and then through apiRequestListener, which checks for business code 20000 and updates
 * the list, the header and the load-more state. Pull-to-refresh, the empty-state retry and
 * onCreate all call gainDatas, which resets the cursor and the list.
 */
package com.mimerel.dinggovern.ui.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.PersonNotesAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.PersonNotesBean;
import com.mimerel.dinggovern.response.PersonNotesTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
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

import org.json.JSONObject;

/*=============================================================================
 *
 *
 *
 *             Project Name  :  收据列表
 *
 *
 *
 *============================================================================*/
public class PersonNotesActivity extends ErrorActivity {

    /**********************      辅助        **********************/
    //无数据
    private String messageNull = "暂无购买记录";
    /**
     * Paging cursor: an empty string asks for the first page, and after any page with rows it
     * holds that page's last cardOrderId.
     */
    private String cardOrderIdPass = "";
    /**
     * Rows shown by the list; this instance is handed to the adapter at construction, and every
     * change to it is followed by notifyDataSetChanged.
     */
    private ArrayList<PersonNotesBean> mDataResources = new ArrayList<>();

    /**********************      控件        **********************/
    @BindView(R.id.refreshlayoutinnotes)
    SmartRefreshLayout refreshLayoutInNotes;
    @BindView(R.id.recyclerviewinnotes)
    RecyclerView recyclerViewInNotes;
    private PersonNotesAdapter personNotesAdapter;

    /**********************  初始方法 回退等  **********************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets AppCompat load vector drawables from resources, such as the back icon and the error
        // images used on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initloading();
        // initViews must run before gainDatas, because gainDatas may call notifyDataSetChanged on
        // personNotesAdapter, which is created here.
        initViews();
        gainDatas();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_notes;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("购买记录");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        // Hides the toolbar's close button; only the back arrow is shown.
        toolbarHelper.setLayoutClose(false, "", null);
    }

    @Override
    protected void methodBack() {
        ActivityUtils.finishActivity(PersonNotesActivity.class);
    }

    @Override
    protected void onClickNodata(View view) {
        // Retrying from the empty state reloads from the first page, not from the cursor.
        gainDatas();
    }

    @Override
    protected void initViews() {
        personNotesAdapter = new PersonNotesAdapter(R.layout.personnotesadapter, mDataResources);
        // The adapter starts with no header; one is added only after a page arrives with rows.
        personNotesAdapter.removeAllHeaderView();
        recyclerViewInNotes.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInNotes.setAdapter(personNotesAdapter);

        refreshLayoutInNotes.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载更多
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The work is posted to the layout's message queue so that it runs after the
                // current gesture callback has returned.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        /**刷新完成*/
                        setEnableLoadmore(refreshLayoutInNotes, false);
                        getServerDatas(cardOrderIdPass);
                        // The footer is finished as soon as the request is started, so the spinner
                        // stops before the data arrives.
                        refreshlayout.finishLoadMore();
                    }
                });
            }

            //下拉刷新
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        /**刷新完成*/
                        gainDatas();
                        // As with load-more, the refresh header closes right away and the list
                        // fills in when the response arrives.
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * Shows the error image with the given text in place of the list, and stops load-more so the
     * user cannot page from an empty screen.
     */
    private void networkErrorReplace(String errorContent) {
        setEnableLoadmore(refreshLayoutInNotes, false);
        CommUtils.checkCurrently(PersonNotesActivity.this, R.drawable.errorjiaofei, errorContent, "目前暂无数据");
    }

    /**
     * @Description 请求数据
     * @param ： cardOrderId  上一页最后一个元素的cardOrderId
     **/
    private void getServerDatas(String cardOrderId) {
        // POST request whose body is the JSON of mParams, not form fields.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardOrderListWebPage(), RequestMethod.POST);
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("communityId",_sessionErrorActivity.getCommunityId());
        // For example, the first call sends "" here; if that page ends with a row whose
        // cardOrderId is "A9", the next load-more sends "A9".
        mParams.put("cardOrderId",cardOrderId);
        request.setDefineRequestBodyForJson(JSON.toJSONString(mParams));
        // The id 696 is what onSuccess checks for to pick this response.
        startRequest(696, request, mParams,
                httpListener, true, true);
    }

    //顶部
    private View getHearView(RecyclerView rv) {
        View viewInner;
        // When there is a RecyclerView, it is inflated against the RecyclerView's parent so the
        // layout params resolve, without attaching; the adapter adds it as a header.
        if (!ObjectUtils.isEmpty(rv)) {
            viewInner = LayoutInflater.from(this).inflate(R.layout.notesheader, (ViewGroup) (rv.getParent()), false);
        } else {
            viewInner = LayoutInflater.from(this).inflate(R.layout.notesheader, null);
        }
        return viewInner;
    }

    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            // Resetting the cursor makes the next request fetch the first page again.
            cardOrderIdPass = "";
            // The list is emptied before the first page is requested, so new rows are not appended
            // after stale ones. The adapter is told at once.
            if (!mDataResources.isEmpty()) {
                mDataResources.clear();
                personNotesAdapter.notifyDataSetChanged();
            }
            getServerDatas(cardOrderIdPass);
        } else {
            // When offline, no request is made; the screen shows the network error and paging
            // stays off.
            netWorkError();
            setEnableLoadmore(refreshLayoutInNotes, false);
        }
    }

    /**********************        code        **********************/
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String logResult) {
            CommUtils.addLog(what, request, params, logResult);
        }

        @Override
        public void onStart(int what) {
            loadingGone();
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            if (what == 696) {

                // The body is parsed from the JSONObject's string form; a null result falls
                // through to the empty state below.
                PersonNotesTools personNotesTools = PersonNotesTools.getPersonNotesTools(response.get().toString());
                if (!ObjectUtils.isEmpty(personNotesTools)) {
                    // 20000 is the only code treated as success; any other code is passed on to
                    // onError.
                    if (personNotesTools.getCode() == 20000) {
                        // Hides the loading view now that usable data has arrived.
                        onStart(what);
                        ArrayList<PersonNotesBean> personNotesBeanArrayList = (ArrayList) personNotesTools.getData();

                        if (personNotesBeanArrayList != null && !personNotesBeanArrayList.isEmpty()) {
                            mDataResources.addAll(personNotesBeanArrayList);
                            setEnableLoadmore(refreshLayoutInNotes, true);
                            // The cursor always comes from the last row of the whole list, which
                            // is the last row of the page just appended.
                            cardOrderIdPass = mDataResources.get(mDataResources.size() - 1).getCardOrderId();
                        } else if (mDataResources.isEmpty()) {
                            if (!ObjectUtils.isEmpty(personNotesAdapter)) {
                                personNotesAdapter.removeAllHeaderView();
                                personNotesAdapter.notifyDataSetChanged();
                            }
                            networkErrorReplace(messageNull);
                        } else {
                            setEnableLoadmore(refreshLayoutInNotes, false);
                        }

                        //设置数据适配器
                        if (!ObjectUtils.isEmpty(personNotesAdapter)) {
                            // The header is removed and then added again only when rows exist, so
                            // the list never holds more than one header, and it holds none when
                            // empty.
                            personNotesAdapter.removeAllHeaderView();
                            if (!mDataResources.isEmpty())
                                personNotesAdapter.addHeaderView(getHearView(recyclerViewInNotes));
                            personNotesAdapter.notifyDataSetChanged();
                        }

                    } else {
                        apiRequestListener.onError(what, personNotesTools.getCode(), personNotesTools.getMessage());
                        // The log entry records the server's code and message for this failed
                        // call.
                        apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(personNotesTools.getCode(), personNotesTools.getMessage()));
                    }
                } else {
                    // A body that cannot be parsed is shown as "no records" rather than as an
                    // error.
                    networkErrorReplace(messageNull);
                }
            }

        }

        @Override
        public void onError(int what, final int code, final String message) {
            //无数据
            if (mDataResources.isEmpty()) {
                networkErrorReplace(messageNull);
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        //读取无数据
                        CommUtils.onError(false, PersonNotesActivity.this, code, message);
                    }
                });
            } else {
                setEnableLoadmore(refreshLayoutInNotes, true);
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        //读取更多
                        CommUtils.onError(true, PersonNotesActivity.this, code, message);
                    }
                });
            }
        }
    };


    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only status 200 reaches the business-code check; any other status shows the empty
            // state.
            if (response.getHeaders().getResponseCode() == 200)
                apiRequestListener.onSuccess(what, response, request, params);
            else
                networkErrorReplace(messageNull);
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // A failed load-more keeps the rows already shown and reopens paging so that it can be
            // retried.
            if (!mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInNotes, true);
            }
            CommUtils.onFailed(PersonNotesActivity.this, 0x000C9, response);
        }
    };
}
