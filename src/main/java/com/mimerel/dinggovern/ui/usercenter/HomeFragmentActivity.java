/*
 * Hosts two fragments in one container and runs an area picker whose final choice decides which
 * fragment is shown and what it is told. A child fragment posts tag 3035 or 3036 on EventBus,
 * which opens a bottom dialog. The dialog's Selector asks a DataProvider for each level, and the
 * provider stores that level's receiver and fetches child areas over HTTP. Results come back
 * through mHandler on the main thread, either as a list for the stored receiver or as the joined
 * names of the picked areas. The toolbar button later sends the last picked area id to whichever
 * fragment is current.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventToFragmentParent;
import com.mimerel.dinggovern.event.EventToFragmentSon;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.NextAreaBeanTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentEvent;
import com.mimerel.dinggovern.ui.jdselect.BottomDialogAddress;
import com.mimerel.dinggovern.ui.jdselect.BottomDialogCloseListener;
import com.mimerel.dinggovern.ui.jdselect.DataProvider;
import com.mimerel.dinggovern.ui.jdselect.ISelectAble;
import com.mimerel.dinggovern.ui.jdselect.SelectedListener;
import com.mimerel.dinggovern.ui.jdselect.Selector;
import com.mimerel.dinggovern.utils.CommUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * mActivityInstance, bindUntilEvent, startRequest and sendMsg are inherited. onCreate must build
 * both fragments before any event reaches the handler, because showFragment switches between them.
 */
public class HomeFragmentActivity extends ErrorActivity implements FragmentEvent.OnEventListener {

    private int jumpFromFlag;
    private DingFragment dingFragment;
    private PropertyFragment propertyFragment;
    /**
     * Starts as a bare placeholder, so instanceof checks on it are false and never throw until
     * initViews makes dingFragment current.
     */
    private Fragment mCurrFragment = new Fragment();
    /**
     * Kept so method_showAlert can hand the previous alert to CommUtils.checkDialog before the
     * field is overwritten.
     */
    private AlertView mAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the dialog, the selector and the handler's toasts all use it as their
        // context.
        mActivityInstance = this;

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Reads the extras before the fragments are built. With no extras, jumpFromFlag keeps its
        // default of 0.
        processExtraData();
        dingFragment = DingFragment.newInstance(724, "");
        propertyFragment = PropertyFragment.newInstance(724, "");
        initViews();

        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void processExtraData() {
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent.
            jumpFromFlag = extras.getInt("extra_jumpfrom_where");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setLayoutSao(false, null);
        mToolbarHelper.setTitle("添加房产");
        mToolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        mToolbarHelper.setLayoutClose(false, "", null);
        // Forwards the last picked area id to the visible fragment, with tag 3033 for DingFragment
        // and 3034 for PropertyFragment. With no selection yet it shows an alert instead. If
        // mCurrFragment is neither type, nothing happens.
        mToolbarHelper.setLayoutRight(true, 1, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrFragment instanceof DingFragment) {
                    if (!ObjectUtils.isEmpty(iSelectAbleLastOne)){
                        EventBus.getDefault().post(new EventToFragmentSon(3033, iSelectAbleLastOne.getAreaId(), ""));
                    }else {
                        method_showAlert("请完善您的填写信息~");
                    }
                } else if (mCurrFragment instanceof PropertyFragment) {
                    if (!ObjectUtils.isEmpty(iSelectAbleLastOne)){
                        EventBus.getDefault().post(new EventToFragmentSon(3034, iSelectAbleLastOne.getAreaId(), ""));
                    }else {
                        method_showAlert("请完善您的填写信息~");
                    }
                }
            }
        });
    }

    private void method_showAlert(String content) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", content, null,
                new String[]{"关    闭"}, null,
                this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    @Override
    protected void initViews() {
        // Both fragments are added up front, so later switches in showFragment take the hide/show
        // path. dingFragment is added last and becomes the current one; propertyFragment is added
        // hidden.
        FragmentUtils.add(getSupportFragmentManager(), propertyFragment, R.id.ll_containerhome, true);
        FragmentUtils.add(getSupportFragmentManager(), dingFragment, R.id.ll_containerhome);
        mCurrFragment = dingFragment;
        FragmentUtils.show(mCurrFragment);
    }

    /**
     * Hides the current fragment, then adds topFragment into the container if it is not yet added,
     * or shows it if it is. Passing the current fragment changes nothing. mCurrFragment is updated
     * in every case, and the Done button and the handler read it to choose the event tag.
     */
    private void showFragment(Fragment topFragment) {
        if (mCurrFragment != topFragment) {
            if (!topFragment.isAdded()) {
                FragmentUtils.hide(mCurrFragment);
                FragmentUtils.add(getSupportFragmentManager(), topFragment, R.id.ll_containerhome);
            } else {
                FragmentUtils.hide(mCurrFragment);
                FragmentUtils.show(topFragment);
            }
        }

        mCurrFragment = topFragment;
    }

    @Override
    public void onEvent(int eventTag, Bundle bundle, Object object) {
    }

    @Override
    protected void onDestroy() {
        // Drops references and pending work so that callbacks arriving after destruction find
        // nothing to act on. The dialog is dismissed, Rx subscriptions are cleared, queued handler
        // messages are removed and the EventBus subscription ends.
        super.onDestroy();

        if (!ObjectUtils.isEmpty(dingFragment)) {
            dingFragment = null;
        }

        if (!ObjectUtils.isEmpty(propertyFragment)) {
            propertyFragment = null;
        }

        if (null != mAlertView) {
            mAlertView = null;
        }

        if (!ObjectUtils.isEmpty(receiverOut)) {
            receiverOut = null;
        }

        if (!ObjectUtils.isEmpty(iSelectAbleLastOne)) {
            iSelectAbleLastOne = null;
        }

        if (!ObjectUtils.isEmpty(dialogAddress)) {
            dialogAddress.dismiss();
            dialogAddress = null;
        }

        if (!ObjectUtils.isEmpty(mCompositeDisposable)) {
            mCompositeDisposable.clear();
        }

        if (mHandler != null) {
            // Removing every queued message stops a pending list or text message from reaching
            // receiverOut or showFragment after teardown.
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);
    }

//订阅方法，当接收到事件的时候，会在主线程调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadHomeFragment(EventToFragmentParent messageEvent) {
        // Both tags do the same thing: open the area dialog when the network is up, otherwise show
        // a short toast. Any other tag is ignored.
        if (!ObjectUtils.isEmpty(messageEvent)) {
            switch (messageEvent.getMessage()) {
                case 3035:
                    if (NetworkUtils.isConnected()) {
                        showSeletctDialog();
                    } else {
                        CommUtils.displayToastShort(HomeFragmentActivity.this, "网络连接失败，请稍后重试");
                    }
                    break;
                case 3036:
                    if (NetworkUtils.isConnected()) {
                        showSeletctDialog();
                    } else {
                        CommUtils.displayToastShort(HomeFragmentActivity.this, "网络连接失败，请稍后重试");
                    }
                    break;
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the activity, the main thread. Every picker result passes through it, so receiver and
     * fragment work happens there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Delivers a level's area list to the receiver stored by the latest provideData
                // call. With no receiver stored, the list is dropped.
                case HANDLER_RECEIVEDATAS_HOME:
                    if (!ObjectUtils.isEmpty(receiverOut)) {
                        receiverOut.send((List<ISelectAble>) msg.obj);
                    }
                    break;
                case HANDLER_RECEIVEDATAS_TEXT_HOME:
                    // A non-zero getIsIncludeCommunity selects propertyFragment and zero selects
                    // dingFragment. The switch runs first, so the tag sent next (3035 or 3036)
                    // matches the fragment that is now current. msg.obj is the text built by
                    // onAddressSelected or the text sent from provideData.
                    if (iSelectAbleLastOne != null) {
                        if (iSelectAbleLastOne.getIsIncludeCommunity() != 0) {
                            showFragment(propertyFragment);
                        } else if (iSelectAbleLastOne.getIsIncludeCommunity() == 0) {
                            showFragment(dingFragment);
                        }
                        if (mCurrFragment instanceof DingFragment) {
                            EventBus.getDefault().post(new EventToFragmentSon(3035, iSelectAbleLastOne.getAreaId(), (String) msg.obj));
                        } else if (mCurrFragment instanceof PropertyFragment) {
                            EventBus.getDefault().post(new EventToFragmentSon(3036, iSelectAbleLastOne.getAreaId(), (String) msg.obj));
                        }
                    } else {
                        // Reached when the selection is null, which onAddressSelected produces
                        // when the last list entry is null.
                        CommUtils.displayToastShort(mActivityInstance, "请点击选择区域信息~");
                    }
                    break;
            }
        }
    };

    /**
     * Receiver of the level the Selector asked for most recently. It is overwritten on every
     * provideData call, so a late response goes to whichever level asked last.
     */
    private DataProvider.DataReceiver receiverOut;

    private final int HANDLER_RECEIVEDATAS_HOME = 208;
    private final int HANDLER_RECEIVEDATAS_TEXT_HOME = 209;
    private BottomDialogAddress dialogAddress;
    /**
     * Last area opened or picked, read by the Done button and the handler. Both provideData and
     * onAddressSelected overwrite it.
     */
    private ISelectAble iSelectAbleLastOne;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Builds a new dialog and Selector on every call and replaces dialogAddress. The selector
     * pulls each level from the provider below, reports the whole pick to the selected listener,
     * and closes the dialog through the close listener.
     */
    private void showSeletctDialog() {
        dialogAddress = new BottomDialogAddress(mActivityInstance);
        Selector selector = new Selector(mActivityInstance, 5);

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, ISelectAble _iSelectAble, final DataReceiver _receiver) {
                /*step1:
                 * 省市区一级一级获取的时候，发起请求，成功后通过_receiver.send(data)发送出去
                 * */
                //step1 获取省市级信息
                mCompositeDisposable.add(Observable.just(0, 1).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                switch (integer) {
                                    case 0:
                                        iSelectAbleLastOne = _iSelectAble;
                                        receiverOut = _receiver;
                                        // For an area id of "0", the handler's text branch runs at
                                        // once and switches fragments based on this area.
                                        if (TextUtils.equals(iSelectAbleLastOne.getAreaId(), "0")) {
                                            sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT_HOME, "");
                                        }
                                        break;
                                    case 1:
                                        // getArg carries the isLeaf value set in getDatas. A value
                                        // of 0 fetches children; any other value answers the
                                        // receiver with an empty list instead of fetching.
                                        if (_iSelectAble.getArg() == 0) {
                                            getDatas(currentDeep, _iSelectAble.getAreaId());
                                        } else {
                                            sendMsg(mHandler, HANDLER_RECEIVEDATAS_HOME, new ArrayList<ISelectAble>());
                                        }
                                        break;
                                }
                            }
                        }));
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> arrayList) {
                // Appends each non-null name followed by a space, so [A, B, C] yields "A B C "
                // with a trailing space. iSelectAbleLastOne ends as the last entry even when that
                // entry is null. An empty list leaves it unchanged.
                String textString = "";
                for (ISelectAble mISelectAble : arrayList) {
                    iSelectAbleLastOne = mISelectAble;
                    if (mISelectAble != null) {
                        textString += mISelectAble.getName() + " ";
                    }
                }
                sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT_HOME, textString);
            }
        });

        selector.setBottomDialogCloseListener(new BottomDialogCloseListener() {
            @Override
            public void bottomDialogCloseListener() {
                // Only dismisses. dialogAddress keeps its reference until the next
                // showSeletctDialog call or onDestroy.
                if (dialogAddress != null) {
                    dialogAddress.dismiss();
                }
            }
        });

        dialogAddress.init(HomeFragmentActivity.this, selector);
        dialogAddress.show();
    }

    /**
     * Posts the parent id as a JSON body and, on success, wraps each returned area as an
     * ISelectAble and sends the list to the handler. The list reaches the selector through that
     * message; the returned object is the same list filled in the callback.
     */
    private ArrayList<ISelectAble> getDatas(final int deep, String id) {
        final ArrayList<ISelectAble> dataResult = new ArrayList<>();
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getNextArea(), RequestMethod.POST);
        Map<String, Object> jsonMap = new HashMap<>();

        if (deep == 0) {
            // At depth 0 the parent id is fixed to 1, and the passed id is ignored.
            jsonMap.put("parentId", 1);
        } else {
            jsonMap.put("parentId", id);
        }

        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(jsonMap));
        startRequest(697, mRequest, jsonMap, new HttpListener<JSONObject>() {

            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request,
                                  Map<String, Object> jsonMap) {

                if (what == 697) {
                    final int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                    // Only HTTP 200 is parsed. Other codes toast and send nothing, so the receiver
                    // for that level gets no answer.
                    if (responseCode == 200) {
                        final NextAreaBeanTools nextAreaBeanTools = NextAreaBeanTools.getNextAreaBeanTools(response.get().toString());

                        if (!ObjectUtils.isEmpty(nextAreaBeanTools)) {
                            // On code 20000 the list is sent even when empty, and an empty data
                            // set also toasts the server's message. Any other code sends an empty
                            // list and logs the code and message.
                            if (nextAreaBeanTools.getCode() == 20000) {
                                if (!ObjectUtils.isEmpty(nextAreaBeanTools.getData()) && !nextAreaBeanTools.getData().isEmpty()) {
                                    for (int j = 0; j < nextAreaBeanTools.getData().size(); j++) {
                                        // Each wrapper captures its index and reads the parsed
                                        // bean on every call instead of copying fields. getArg
                                        // exposes getIsLeaf, which provideData tests.
                                        final int finalJ = j;
                                        dataResult.add(new ISelectAble() {
                                            @Override
                                            public String getName() {
                                                return nextAreaBeanTools.getData().get(finalJ).getAreaName();
                                            }

                                            @Override
                                            public String getAreaId() {
                                                return nextAreaBeanTools.getData().get(finalJ).getAreaId();
                                            }

                                            @Override
                                            public int getIsIncludeCommunity() {
                                                return nextAreaBeanTools.getData().get(finalJ).getIsIncludeCommunity();
                                            }

                                            @Override
                                            public int getArg() {
                                                return nextAreaBeanTools.getData().get(finalJ).getIsLeaf();
                                            }

                                            @Override
                                            public String getParentId() {
                                                return nextAreaBeanTools.getData().get(finalJ).getParentId();
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(nextAreaBeanTools.getMessage());
                                }
                                sendMsg(mHandler, HANDLER_RECEIVEDATAS_HOME, dataResult);
                            } else {
                                dataResult.clear();
                                sendMsg(mHandler, HANDLER_RECEIVEDATAS_HOME, dataResult);
                                CommUtils.addLog(what, request, jsonMap, CommUtils.addLogFormatCodeMessage(nextAreaBeanTools.getCode(), nextAreaBeanTools.getMessage()));
                            }
                        } else {
                            // A null parse result toasts and sends no list.
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("暂无数据~");
                        }
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("网络连接失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request,
                                 Map<String, Object> jsonMap) {
                // Failures go to CommUtils.onFailed, and no list is sent to the receiver.
                CommUtils.onFailed(HomeFragmentActivity.this, 202, response);
            }

        }, true, false);

        return dataResult;
    }


    @Override
    protected void onClickNodata(View v) {

    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_fragment;
    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

}
