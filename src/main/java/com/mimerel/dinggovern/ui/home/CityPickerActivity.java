/*
 * Lets the user pick a community from a server-supplied list, then reports the choice in a way
 * that depends on which screen opened it. onCreate reads the entry code and other extras, builds
 * the views, then gainDatas picks one of four endpoints by that code. httpListener forwards HTTP
 * 200 replies to apiRequestListener, which turns the reply into mAllCities, sorts it by pinyin and
 * rebuilds the main list adapter. Text typed in the search box is debounced and filters mAllCities
 * into mResultCities, shown in a second list. A tap in either list goes to method_item, which
 * stores or posts the selection, sends a save request and closes the screen.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventCommunity;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.pickcity.CityListAdapter;
import com.mimerel.dinggovern.pickcity.ResultListAdapter;
import com.mimerel.dinggovern.response.CommunityBean;
import com.mimerel.dinggovern.response.CommunityListTools;
import com.mimerel.dinggovern.response.FaceCommunityBean;
import com.mimerel.dinggovern.response.FaceCommunityTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.sortlist.CharacterParsert;
import com.mimerel.dinggovern.sortlist.PinyinComparatorHome;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.ToolUtils;
import com.mimerel.dinggovern.views.SideLetterBar;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Builds on members inherited from ErrorActivity: the loading and error views, startRequest,
 * netWorkError, the session object _sessionErrorActivity and mActivityInstance. It fills in that
 * class's hooks: initViews, gainDatas, getContentViewId, onClickNodata and methodBack.
 */
public class CityPickerActivity extends ErrorActivity {

    /**
     * Both are set in onCreate before initViews and gainDatas, because sorting in initData and
     * filtering in filterData use them. characterParser gives the converted form of a name for
     * search matching, and pinyinComparator orders both lists.
     */
    private CharacterParsert characterParser;
    private PinyinComparatorHome pinyinComparator;

    private SideLetterBar mLetterBar;
    private CityListAdapter mCityAdapter;
    private ListView mListView;
    private ResultListAdapter mResultAdapter;
    /**
     * Shown only when a non-empty query matches nothing.
     */
    private ViewGroup emptyView;
    private ListView mResultListView;
    private EditText searchBox;
    private ImageView clearBtn;
    private PermissionSetting mSetting;

    /**
     * Holds the search-box subscription and is also handed to ToolUtils. It is cleared in
     * onDestroy so that debounced text events stop reaching views that are being torn down.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Filled from the launching intent's extras. The area id is appended to the request URL for
     * entry code 261, and the community name is added to the toolbar title.
     */
    private String value_houseAuth_areaId, value_communityName;

    /**
     * Entry code that chooses both the endpoint in getServerDatas and how method_item reports a
     * selection. Bundle.getInt returns 0 when the extra is absent. With 0, no list request is made
     * and a selection only saves and closes.
     */
    private int value_jumpfrom_where;
    private String messageNull = "目前暂无数据";

    /**
     * mAllCities is the full loaded list that initData sorts in place. mResultCities is the
     * filtered subset; it is cleared and refilled as the same object given to mResultAdapter in
     * initViews, and the adapter is then notified.
     */
    private List<CommunityBean> mAllCities = new ArrayList<>();
    private List<CommunityBean> mResultCities = new ArrayList<>();

    /**
     * Handles parsed replies keyed by the request id what, and is shared by httpListener,
     * fillDatas and ToolUtils.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> map, String message) {
            CommUtils.addLog(what, request, map, message);
        }

        // Called from the success paths once a reply carries code 20000.
        @Override
        public void onStart(int what) {
            // 612, 891 and 6121 hide the loading view.
            if (what == 612 || what == 891 || what == 6121) {
                loadingGone();
            }
        }

        // Empties the list first, then shows the error notice. After that it hands the status code
        // to CommTools.errorTokenOrEqument, with a callback that reports through
        // CommUtils.onError.
        @Override
        public void onError(int what, int statusCode, String errorMessage) {
            methodClearData();
            CommUtils.checkCurrently(CityPickerActivity.this, R.drawable.errornotice, errorMessage, "目前暂无数据");
            CommTools.errorTokenOrEqument(mActivityInstance, statusCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, CityPickerActivity.this, statusCode, errorMessage);
                }
            });
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Id 610 is only logged, and only when its code differs from 20000.
            if (what == 610) {
                SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                if (null != singleObjectTools && singleObjectTools.getCode() != 20000) {
                    apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                }
            } else if (what == 612) {
                fillDatas(what, response, request, map);
            } else if (what == 891) {
                fillDatas(what, response, request, map);
            } else if (what == 6121) {
                // 获取统一平台的小区列表
                FaceCommunityTools faceCommunityTools = FaceCommunityTools.getFaceCommunityTools(response.get().toString());
                if (null != faceCommunityTools) {
                    int code = faceCommunityTools.getCode();
                    if (code == 20000) {
                        onStart(what);
                        ArrayList<FaceCommunityBean> faceCommunityBeans = (ArrayList<FaceCommunityBean>) faceCommunityTools.getData();
                        // Emptied before refilling so that a repeated load does not duplicate
                        // entries.
                        if (!mAllCities.isEmpty()) {
                            mAllCities.clear();
                        }
                        if (null == faceCommunityBeans
                                || faceCommunityBeans.isEmpty()) {
                            CommUtils.checkCurrently(CityPickerActivity.this, R.drawable.errornotice, messageNull, "目前暂无数据");
                        } else {
                            // Each item is converted into a CommunityBean. shopInfoOrCommunityName
                            // is set to the community name because search and the selection event
                            // both read that field. No shop info id is copied.
                            for (FaceCommunityBean faceCommunityBean : faceCommunityBeans) {
                                CommunityBean communityBean = new CommunityBean();
                                communityBean.setAreaId(faceCommunityBean.getAreaId());
                                communityBean.setCommunityName(faceCommunityBean.getCommunityName());
                                communityBean.setCommunityId(faceCommunityBean.getCommunityId());
                                communityBean.setShopInfoOrCommunityName(faceCommunityBean.getCommunityName());
                                mAllCities.add(communityBean);
                            }
                            initData(mAllCities);
                            if (null != mCityAdapter) {
                                mCityAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        CommUtils.checkCurrently(CityPickerActivity.this, R.drawable.errornotice, messageNull, "目前暂无数据");
                        apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(faceCommunityTools.getCode(), faceCommunityTools.getMessage()));
                    }
                }
            }
        }
    };

    /**
     * Parses a community list reply. Code 20000 with a non-empty list replaces mAllCities and
     * rebuilds the list, while a null or empty list only shows the no-data notice. Any other code
     * goes to onError, which empties the list, and is then logged. A reply that fails to parse
     * shows a connection-failure toast.
     */
    private void fillDatas(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
        CommunityListTools communityListTools = CommunityListTools.getCommunityListTools(response.get().toString());
        if (null != communityListTools) {
            int code = communityListTools.getCode();
            if (code == 20000) {
                apiRequestListener.onStart(what);
                ArrayList<CommunityBean> result = (ArrayList<CommunityBean>) communityListTools.getData();
                if (null == result) {
                    CommUtils.checkCurrently(CityPickerActivity.this, R.drawable.errornotice, messageNull, "目前暂无数据");
                } else {
                    if (result.isEmpty()) {
                        CommUtils.checkCurrently(CityPickerActivity.this, R.drawable.errornotice, messageNull, "目前暂无数据");
                    } else {
                        if (!mAllCities.isEmpty()) {
                            mAllCities.clear();
                        }
                        // ShopInfoOrCommunityName为空时，用CommunityName赋值给它
                        int jumpFromWhere = value_jumpfrom_where;
                        // The fallback applies only to entry codes 261 and 890, where the name
                        // read later comes from this field. For 260 the server's value is kept.
                        // For example, a bean with an empty shopInfoOrCommunityName and
                        // communityName "A" ends up showing and searching as "A".
                        if (jumpFromWhere == 261
                                || jumpFromWhere == 890) {
                            for (CommunityBean communityBean : result) {
                                if (TextUtils.isEmpty(communityBean.getShopInfoOrCommunityName())) {
                                    if (!TextUtils.isEmpty(communityBean.getCommunityName())) {
                                        communityBean.setShopInfoOrCommunityName(communityBean.getCommunityName());
                                    }
                                }
                            }
                        }
                        mAllCities.addAll(result);
                        initData(mAllCities);
                        if (null != mCityAdapter) {
                            mCityAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                apiRequestListener.onError(what, communityListTools.getCode(), communityListTools.getMessage());
                apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(communityListTools.getCode(), communityListTools.getMessage()));
            }
        } else {
            CommUtils.displayToastShort(CityPickerActivity.this, "连接失败，请稍后重试");
        }
    }

    /**
     * Replaces the stored intent and re-reads the extras, but does not reload the list or retitle
     * the screen. Those keep the earlier values until gainDatas or initViews runs again, for
     * example through the no-data retry.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * With no extras it returns early, leaving the previous values; on first launch these are null
     * and 0.
     */
    private void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (null == extras) {
            return;
        }
        // 小区名称
        value_communityName = extras.getString("extra_jumpfrom_communityname");
        // 上一个页面来源
        value_jumpfrom_where = extras.getInt("extra_jumpfrom_where");
        // 选取房产区域id
        value_houseAuth_areaId = extras.getString("extra_houseauth_areaid");
    }

    /**
     * Only bodies with HTTP status 200 reach apiRequestListener. Any other status shows the
     * network error view, and transport failures go to CommUtils.onFailed with 201.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            CommUtils.onFailed(CityPickerActivity.this,  201, response);
        }
    };

    /**
     * An item matches when its shopInfoOrCommunityName contains the query, or when
     * characterParser.getSelling of that name starts with the query. Both checks are
     * case-sensitive. For example, "ab" matches a name containing "ab" anywhere. An empty query
     * returns an empty list, and the matches come back sorted by pinyinComparator.
     */
    private List<CommunityBean> filterData(String paramString) {
        List<CommunityBean> localArrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(paramString)) {
            localArrayList.clear();
            for (CommunityBean localCityBean : mAllCities) {
                String communityName = localCityBean.getShopInfoOrCommunityName();
                if (communityName.indexOf(paramString.toString()) != -1 || characterParser.getSelling(communityName).startsWith(paramString.toString())) {
                    localArrayList.add(localCityBean);
                }
            }
            Collections.sort(localArrayList, pinyinComparator);
        }
        return localArrayList;
    }

    /**
     * 初始化小区数据
     *
     * @param data 数据
     */
    private void initData(List<CommunityBean> data) {
        // Sorts the caller's list in place, then builds a new adapter on every call. The letter
        // bar reads mCityAdapter at touch time, so it always jumps within the current data.
        Collections.sort(data, pinyinComparator);
        mCityAdapter = new CityListAdapter(this, data);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {

            @Override
            public void onCityClick(CommunityBean bean) {
                method_item(bean);
            }

            @Override
            public void onLocateClick() {
            }
        });
        mListView.setAdapter(mCityAdapter);
    }

    @Override
    protected void onClickNodata(View view) {
        gainDatas();
    }

    /**
     * Relies on processExtraData having run first, because the title reads value_communityName.
     */
    @Override
    protected void initViews() {
        findViewById(R.id.toolbar_layoutback).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        methodBack();
                    }
                });
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        if (!TextUtils.isEmpty(value_communityName)) {
            toolbar_title.setText("选择社区" + "(" + value_communityName + ")");
        } else {
            toolbar_title.setText("选择社区");
        }
        mListView = findViewById(R.id.listview_all_city);
        TextView tvLetter = findViewById(R.id.tv_letter_overlay);
        mLetterBar = findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(tvLetter);
        // Scrolls the main list to the first row of the touched letter, using the current
        // adapter's letter index.
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {
                if (null != mCityAdapter) {
                    int position = mCityAdapter.getLetterPosition(letter);
                    if (null != mListView) {
                        mListView.setSelection(position);
                    }
                }
            }
        });
        searchBox = findViewById(R.id.et_search);
        emptyView = findViewById(R.id.empty_view);
        mResultListView = findViewById(R.id.listview_search_result);
        mResultAdapter = new ResultListAdapter(this, mResultCities);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mResultAdapter) {
                    method_item(mResultAdapter.getItem(position));
                }
            }
        });
        clearBtn = findViewById(R.id.iv_search_clear);
        // Resets the search state by hand: it empties the box, hides the clear button, empty view
        // and result list, and drops the previous matches.
        clearBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                if (null != mResultCities && !mResultCities.isEmpty()) {
                    mResultCities.clear();
                }
            }
        });
        // Search or Enter only hides the keyboard and consumes the event. Filtering is driven by
        // the text stream below, not by this action.
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(CityPickerActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        // Emits the latest text only after typing pauses for 700 ms. debounce delivers on its own
        // scheduler, so observeOn(mainThread) is needed before the views are touched. RxTextView
        // also emits the current text on subscribe, so the initial empty box runs
        // methodHandlerEditext once, which hides the search views.
        mCompositeDisposable.add(RxTextView.textChanges(searchBox).debounce(700, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return String.valueOf(charSequence);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The exact text "1024" does not filter. Instead it vibrates for 2000 ms
                        // and calls ToolUtils.getAppAdDialogSlowly with request id 7393.
                        if (TextUtils.equals(s, "1024")) {
                            VibrateUtils.vibrate(2000);
                            ToolUtils.getAppAdDialogSlowly(mActivityInstance, mActivityInstance, _sessionErrorActivity, mCompositeDisposable, apiRequestListener, 7393);
                        } else {
                            methodHandlerEditext(s);
                        }
                    }
                }));
    }

    /**
     * 执行搜索结果
     *
     * @param editString 编辑内容
     */
    private void methodHandlerEditext(String editString) {
        if (TextUtils.isEmpty(editString)) {
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
        } else {
            clearBtn.setVisibility(View.VISIBLE);
            mResultListView.setVisibility(View.VISIBLE);
            if (!mResultCities.isEmpty()) {
                mResultCities.clear();
            }
            mResultCities.addAll(filterData(editString));
            if (mResultCities.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.VISIBLE);
                mResultAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 处理选择的小区
     *
     * @param communityBean 小区信息
     */
    private void method_item(CommunityBean communityBean) {
        if (value_jumpfrom_where == 260) {
            _sessionErrorActivity.setCommunityId(communityBean.getCommunityId());
            _sessionErrorActivity.setShopInfoId(communityBean.getShopInfoId());
            _sessionErrorActivity.setShopInfoOrCommunityName(communityBean.getShopInfoOrCommunityName());
            _sessionErrorActivity.setCommunityIdAndShopInfoId(communityBean.getCommunityId(), communityBean.getShopInfoId(), communityBean.getShopInfoOrCommunityName());
        } else if (value_jumpfrom_where == 261) {
            // 通知选择社区成功
            EventCommunity eventCommunity = new EventCommunity(259);
            eventCommunity.setCommunityId(communityBean.getCommunityId());
            eventCommunity.setCommunityName(communityBean.getShopInfoOrCommunityName());
            EventBus.getDefault().post(eventCommunity);
        } else if (value_jumpfrom_where == 2628) {
            // 通知选择社区成功
            EventCommunity eventCommunity = new EventCommunity(2591);
            eventCommunity.setCommunityId(communityBean.getCommunityId());
            eventCommunity.setCommunityName(communityBean.getShopInfoOrCommunityName());
            EventBus.getDefault().post(eventCommunity);
        } else if (value_jumpfrom_where == 890) {
            // 通知选择社区成功
            EventCommunity eventCommunity = new EventCommunity(892);
            eventCommunity.setCommunityId(communityBean.getCommunityId());
            eventCommunity.setCommunityName(communityBean.getShopInfoOrCommunityName());
            EventBus.getDefault().post(eventCommunity);
        }
        // Sent as id 898, which has no branch in onSuccess. methodBack runs right after
        // startRequest, so the screen closes without waiting for the reply.
        Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().saveLastLoginShopOrCommunity(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("shopInfoId", communityBean.getShopInfoId());
        params.put("communityId", communityBean.getCommunityId());
        params.put("shopInfoOrCommunityName", communityBean.getShopInfoOrCommunityName());
        request.setDefineRequestBodyForJson(JSON.toJSONString(params, SerializerFeature.PrettyFormat));
        startRequest(898, request, params, httpListener, true, false);
        methodBack();
    }

    /**
     * Checks connectivity before requesting, and shows the network error view instead when
     * offline.
     */
    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            getServerDatas(value_jumpfrom_where);
        } else {
            netWorkError();
        }
    }

    /**
     * 读取网络数据选取小区
     *
     * @param jumpFromWhere 入口
     */
    private void getServerDatas(int jumpFromWhere) {
        Request<JSONObject> request;
        if (jumpFromWhere == 260) {
            request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageCommunityList(), RequestMethod.POST);
            Map<String, Object> param = new HashMap<>();
            param.put("request_param_key", "空参数~");
            startRequest(612, request, param, httpListener, true, true);
        } else if (jumpFromWhere == 261) {
            // 按区域id获取社区
            request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAreaCommunity() + "/" + value_houseAuth_areaId, RequestMethod.GET);
            startRequest(612, request, null, httpListener, true, true);
        } else if (jumpFromWhere == 890) {
            // 获取同公司的社区
            request = NoHttp.createJsonObjectRequest(Constants.getInstance().getSameCompanyCommunities() + File.separator + _sessionErrorActivity.getCommunityId(), RequestMethod.GET);
            startRequest(891, request, null, httpListener, true, true);
        } else if (jumpFromWhere == 2628) {
            // 获取统一平台的社区
            request = NoHttp.createJsonObjectRequest(Constants.getInstance().getCommunityWithUniview(), RequestMethod.GET);
            startRequest(6121, request, null, httpListener, true, true);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.citypickeractivity;
    }

    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper toolBar) {
    }

    /**
     * Empties mAllCities and rebuilds the adapter on the empty list so that no stale rows remain
     * after an error.
     */
    private void methodClearData() {
        if (!mAllCities.isEmpty()) {
            mAllCities.clear();
        }
        initData(mAllCities);
        if (null != mCityAdapter) {
            mCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The order matters here. Extras must be read before initViews builds the title and before
     * gainDatas picks the endpoint. The parser and comparator must exist before any reply is
     * sorted or filtered, and initloading runs before the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        mSetting = new PermissionSetting(this);
        processExtraData();
        characterParser = CharacterParsert.getInstance();
        pinyinComparator = new PinyinComparatorHome();
        initloading();
        initViews();
        gainDatas();
    }

    /**
     * Hides the soft keyboard if it is showing, then finishes through ActivityUtils by class
     * rather than by calling finish().
     */
    @Override
    protected void methodBack() {
        if (KeyboardUtils.isSoftInputVisible(CityPickerActivity.this)) {
            KeyboardUtils.hideSoftInput(CityPickerActivity.this);
        }
        ActivityUtils.finishActivity(CityPickerActivity.class);
    }

    /**
     * 位置权限判断处理
     */
    @Override
    public void handlerLocationAuthority() {
        super.handlerLocationAuthority();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Resets the entry code and name, empties both lists, drops the adapters and clears the
     * subscriptions so that no pending debounced text reaches the destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        value_jumpfrom_where = 0;
        value_communityName = "";
        if (null != searchBox && !TextUtils.isEmpty(searchBox.getText().toString().trim())) {
            searchBox.setText("");
        }
        if (null != mResultCities && !mAllCities.isEmpty()) {
            mAllCities.clear();
        }
        if (null != mResultCities && !mResultCities.isEmpty()) {
            mResultCities.clear();
        }
        if (null != mCityAdapter) {
            mCityAdapter = null;
        }
        if (null != mResultAdapter) {
            mResultAdapter = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
