/*
 * Runs a search screen that keeps a keyword-history list and a results list in one container and
 * switches between them. On creation it builds both fragments, adds them hidden, focuses the
 * search box and, when a network connection exists, POSTs for the keyword history. A successful
 * reply with a non-empty list is posted over EventBus, and the history fragment is shown. A search
 * can start from the keyboard search key, the search button or a tapped history entry; it hides
 * history, shows results and posts the keyword to the results fragment over EventBus. Emptying the
 * box after the first text event posts a reset to the results fragment and switches back to
 * history.
 */
package com.mimerel.dinggovern.comdynamic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventKeyWords;
import com.mimerel.dinggovern.event.EventSearchResult;
import com.mimerel.dinggovern.event.EventTiggerSearch;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.ComKeyWordHistoryTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentEvent;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 搜索页面
 */
public class ComSearchActivity extends ErrorActivity implements FragmentEvent.OnEventListener {

    /**
     * Assigned by ComSearchActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.et_searchdynamicinsear)
    ClearEditText
    etSearchDynamicInSear;

    /**
     * Both fragments share the container R.id.ll_containersearch; every switch below hides one of
     * them as it shows the other.
     */
    private SearchHistoryFragment searchHistoryFragment;
    private SearchResultFragment searchResultFragment;

    /**
     * Counts text-change callbacks so the first one is skipped. It is -1 before onCreate, 0 after
     * it, and 1 once RxTextView emits its initial event at subscription. Only from then on does an
     * empty box switch back to history.
     */
    private int isFirstEntry = -1;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white));
        BarUtils.addMarginTopEqualStatusBarHeight((LinearLayout) findViewById(R.id.layoutsearallcon));
        BarUtils.setStatusBarLightMode(this, true);//黑色字体
        isFirstEntry = 0;
        // Created with an empty list and empty strings; the keyword list reaches the history
        // fragment later through the EventKeyWords post in onSuccess.
        searchHistoryFragment = SearchHistoryFragment.newInstance(new ArrayList<>());
        searchResultFragment = SearchResultFragment.newInstance("", "");
        // initViews must run after both fragments exist, because it adds them to the container;
        // gainDatas then starts the history request.
        initViews();//初始化view
        gainDatas();//获取数据
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventInSerActivity(EventTiggerSearch eventTiggerSearch) {
        // Any other EventTiggerSearch, or one with a different msg, is ignored.
        if (eventTiggerSearch != null && eventTiggerSearch.getMsg() == 313) {//搜索历史的点击触发此监听
            if (!TextUtils.isEmpty(eventTiggerSearch.getKeyWordHistoryBean().getSearchContent())) {//判断关键字是否为空，为空就提示，不为空就搜索
                // setText fires the text-change callback, but the new text is non-empty, so that
                // callback does not switch back to history.
                etSearchDynamicInSear.setText(eventTiggerSearch.getKeyWordHistoryBean().getSearchContent());
                etSearchDynamicInSear.setSelectAllOnFocus(true);
                // Selecting everything lets the next keystroke replace the keyword instead of
                // appending to it.
                etSearchDynamicInSear.selectAll();
                getSearchResult(eventTiggerSearch.getKeyWordHistoryBean().getSearchContent());
            } else {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false)
                        .show("请输入要搜索的关键字");
            }
        }
    }

    /**
     * Both bound views share this handler, and the clicked view's id chooses between going back
     * and searching.
     */
    @OnClick({R.id.toolbar_layoutsearchdynamic, R.id.textviewsearchindynamic})
    public void ClickInSearch(View view) {
        switch (view.getId()) {
            case R.id.toolbar_layoutsearchdynamic:
                methodBack();
                break;
            case R.id.textviewsearchindynamic:
                KeyboardUtils.hideSoftInput(this);
                if (!TextUtils.isEmpty(etSearchDynamicInSear.getText().toString().trim())) {//判断输入框中是否有文字，没有就提示，有就跳转
                    // Only this button path is guarded against quick repeat taps; the keyboard and
                    // history-entry paths search every time.
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        getSearchResult(etSearchDynamicInSear.getText().toString().trim());
                    }
                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false)
                            .show("请输入要搜索的关键字");
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_com_search;
    }

    @Override
    protected void onClickNodata(View view) {
        gainDatas();
    }

    @Override
    protected void initToolBar(ToolbarHelper viewById) {
    }

    @Override
    protected void initViews() {
        // Both fragments are hidden right after being added, so the container stays empty until
        // the history request returns data or a search runs.
        FragmentUtils.add(getSupportFragmentManager(), searchResultFragment, R.id.ll_containersearch);
        FragmentUtils.add(getSupportFragmentManager(), searchHistoryFragment, R.id.ll_containersearch);
        FragmentUtils.hide(searchResultFragment);
        FragmentUtils.hide(searchHistoryFragment);
        etSearchDynamicInSear.setFocusable(true);
        etSearchDynamicInSear.setFocusableInTouchMode(true);
        etSearchDynamicInSear.requestFocus();
        // Asks for the soft keyboard to be shown with the window, so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etSearchDynamicInSear.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key event; any other
                // action falls through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // 先隐藏键盘
                    ((InputMethodManager) ComSearchActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(ComSearchActivity.this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The KeyboardUtils hide runs only if the keyboard is still visible after the
                    // InputMethodManager call.
                    if (KeyboardUtils.isSoftInputVisible(ComSearchActivity.this)) {
                        KeyboardUtils.hideSoftInput(ComSearchActivity.this);
                    }
                    if (!TextUtils.isEmpty(etSearchDynamicInSear.getText().toString().trim())) {//判断输入框中是否有文字，没有就提示，有就跳转
                        getSearchResult(etSearchDynamicInSear.getText().toString().trim());
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false)
                                .show("请输入要搜索的关键字");
                    }
                    // Returning true consumes the action so the editor does no further handling;
                    // returning false below keeps the default behaviour.
                    return true;
                }
                return false;
            }
        });
        // RxTextView emits once with the current text at subscription, and isFirstEntry absorbs
        // that event. Example: typing "ab" and then deleting both letters gives "a", "ab", "a" and
        // "" events; only the final empty one resets the results and shows history.
        RxTextView.afterTextChangeEvents(etSearchDynamicInSear)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent editViewTextChangeEvent) throws Exception {
                        if (isFirstEntry > 0) {//首次回调之后，搜索框内容为空时，切换到历史搜索页面
                            if (TextUtils.isEmpty(editViewTextChangeEvent.getView().getText().toString())) {
                                if (searchResultFragment != null) {
                                    // The reset code 315 is posted before the results fragment is
                                    // hidden.
                                    EventBus.getDefault().post(new EventSearchResult(315));//通知搜索结果fragment
                                    FragmentUtils.hide(searchResultFragment);
                                }
                                if (searchHistoryFragment != null)
                                    FragmentUtils.show(searchHistoryFragment);
                            }
                        } else {
                            isFirstEntry++;
                        }
                    }
                });
    }

    @Override
    public void onEvent(int i, Bundle bundle, Object o) {
    }

    @Override
    protected void gainDatas() {
        // Without a connection the history request is skipped and netWorkError takes over;
        // onClickNodata calls back here to retry.
        if (NetworkUtils.isConnected()) {
            getSearchHistory();
        } else {
            netWorkError();
        }
    }

    //公告关键词搜索历史
    private void getSearchHistory(){

        // The request carries no parameters; the tag 711 passed to startRequest is what both
        // listeners below check to recognise this reply.
        Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getNoticeSearchLogForApp(),
                RequestMethod.POST);

        startRequest(711,
                request, null,
                httpListener,
                true, true);
    }

    //执行到搜索结果的跳转
    private void getSearchResult(String content) {
        // History is hidden before results are shown, and only then is the keyword posted with
        // code 314 for the results fragment.
        KeyboardUtils.hideSoftInput(this);
        FragmentUtils.hide(searchHistoryFragment);
        FragmentUtils.show(searchResultFragment);
        EventBus.getDefault().post(new EventSearchResult(314, content));//发送关键字给搜索结果fragment
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchHistoryFragment != null) {
            searchHistoryFragment = null;
        }
        if (searchHistoryFragment != null) {
            searchHistoryFragment = null;
        }
        // Pairs with the registration in onCreate, so EventBus no longer delivers events to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void methodBack() {
        // The alive check skips finishing an activity that is already finishing or destroyed.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }


    /**
     * Receives replies only after httpListener has seen an HTTP 200, and then checks the code
     * inside the JSON body.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request,
                              Map<String, Object> params) {
            if (what == 711) {
                // Parses the body's JSON text; when the parser returns null, nothing else happens.
                ComKeyWordHistoryTools comKeyWordHistoryTools =
                        ComKeyWordHistoryTools.getComKeyWordHistoryTools(response.get().toString());
                if (comKeyWordHistoryTools != null) {
                    if (comKeyWordHistoryTools.getCode() == 20000) {//获取数据成功
                        this.onStart(what);
                        // Missing or empty data leaves both fragments as they were, so the
                        // container can stay empty.
                        if (comKeyWordHistoryTools.getData() != null && !comKeyWordHistoryTools.getData().isEmpty()) {
                            // searchHistoryFragment is set in onCreate, so this branch runs only
                            // if the field has been cleared, as onDestroy does. Both branches post
                            // the same list under code 312.
                            if (searchHistoryFragment == null) {
                                searchHistoryFragment = SearchHistoryFragment.newInstance((ArrayList) comKeyWordHistoryTools.getData());
                                EventBus.getDefault().post(new EventKeyWords(312, (ArrayList) comKeyWordHistoryTools.getData()));
                            } else {
                                EventBus.getDefault().post(new EventKeyWords(312, (ArrayList) comKeyWordHistoryTools.getData()));
                            }
                            FragmentUtils.hide(searchResultFragment);//隐藏搜索结果的fragment
                            FragmentUtils.show(searchHistoryFragment);//显示搜索历史的fragment
                        }
                    } else {
                        // apiRequestListener is this same object, so a non-success body code goes
                        // to onError below and then to addLog with a line built from the code and
                        // message.
                        if (apiRequestListener != null) {
                            apiRequestListener.onError(what, comKeyWordHistoryTools.getCode(),
                                    comKeyWordHistoryTools.getMessage());
                            apiRequestListener.addLog(what, request, params,
                                    CommUtils.addLogFormatCodeMessage(comKeyWordHistoryTools.getCode(),
                                            comKeyWordHistoryTools.getMessage()));
                        }
                    }
                }
            }
        }

        @Override
        public void onError(int what, int statusCode, String message) {
            if (what == 711){
                // A status equal to 20002 produces no message; any other status goes to
                // CommTools.errorTokenOrEqument along with a callback that reports it through
                // CommUtils.onError.
                if (statusCode != 20002){
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message,
                            _sessionErrorActivity, new SequenceListener() {
                                @Override
                                public void doSomeThing() {
                                    CommUtils.onError(true, ComSearchActivity.this, statusCode, message);
                                }
                            });
                }
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String log) {
            CommUtils.addLog(what, request, params, log);
        }
    };

    /**
     * Entry point for replies from startRequest: an HTTP 200 goes on to apiRequestListener, while
     * any other status on a delivered response goes to netWorkError.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request,
                              Map<String, Object> params) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request,
                             Map<String, Object> params) {
            if (what == 711){
                // Unless the response code equals 20002, the failure is passed to
                // CommUtils.onFailed with the value 201; failures for other request tags are
                // ignored.
                if (response.getHeaders().getResponseCode() != 20002){
                    CommUtils.onFailed(ComSearchActivity.this, 201, response);
                }
            }
        }
    };

}
