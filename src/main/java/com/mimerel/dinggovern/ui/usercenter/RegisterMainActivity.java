/*
 * Hosts the registration screen, where two form fragments share one container and the last area
 * picked in a bottom-sheet region selector decides which one is shown. A fragment posts
 * EventToRegisterParent to open the selector. The selector's DataProvider asks for the next level
 * of areas, getDatas fetches that level over HTTP, and results travel through mHandler back to the
 * receiver saved from the latest request. When the selection ends, mHandler switches fragments by
 * the chosen area's community flag and posts EventToRegisterSon, with the area id and the joined
 * names, to whichever fragment is then current. onDestroy clears the shared selection state,
 * queued messages and subscriptions, and unregisters from EventBus.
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventToRegisterParent;
import com.mimerel.dinggovern.event.EventToRegisterSon;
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

public class RegisterMainActivity extends ErrorActivity implements FragmentEvent.OnEventListener {
    private RegisterDingFragment registerDingFragment;
    private RegisterPropertyFragment registerPropertyFragment;
    /**
     * Placeholder until initViews assigns the ding fragment; showFragment hides whatever this
     * holds before it shows the next fragment.
     */
    private Fragment mCurrFragment = new Fragment();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AlertView mAlertView;
    private BottomDialogAddress dialogAddress;
    /**
     * Replaced on every provideData call, so each fetched list is delivered to the receiver of the
     * most recent request only.
     */
    private DataProvider.DataReceiver receiverOut;//上一次请求的回调
    /**
     * Set on every provideData call and again for each item of the final selection, so after
     * onAddressSelected it holds the last chosen area, whose community flag picks the form.
     */
    private ISelectAble iSelectAbleLastOne;//上一次选择的地址信息
    /**
     * Message codes for mHandler: the first carries a List<ISelectAble> for the selector, the
     * second carries the selected text for the fragments.
     */
    private final int HANDLER_RECEIVEDATAS_REGISTER = 0xD4;
    private final int HANDLER_RECEIVEDATAS_TEXT_REGISTER = 0xD5;
    /**
     * Taken from the launching intent's extras; stays 0 when there are no extras or the key is
     * missing.
     */
    private int jumpFromFlag;

    /**
     * If the target was never added, it is added to R.id.ll_containerhome; otherwise it is only
     * shown. Either way the previous fragment is hidden first, and passing the current fragment
     * changes nothing.
     */
    private void showFragment(Fragment fragment) {
        if (mCurrFragment != fragment) {
            if (!fragment.isAdded()) {
                FragmentUtils.hide(mCurrFragment);
                FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.ll_containerhome);
            } else {
                FragmentUtils.hide(mCurrFragment);
                //显示
                FragmentUtils.show(fragment);
            }
        }
        mCurrFragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These inherited fields are set first because mHandler and the request helpers use them
        // later.
        mActivityInstance = this;
        _sessionErrorActivity = Session.get(this);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        processExtraData();
        // Both fragments must exist before initViews, which adds them to the container.
        registerDingFragment = RegisterDingFragment.newInstance("", "");
        registerPropertyFragment = RegisterPropertyFragment.newInstance("", "");
        initViews();
        // Guarded because EventBus throws when a subscriber that is already registered is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jumpFromFlag = bundle.getInt("extra_jumpfrom_where");
        }
    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.registermain;
    }

    @Override
    protected void onClickNodata(View view) {

    }


    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("注册");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void initViews() {
        // Both fragments are added up front, so later calls to showFragment take the show/hide
        // branch. The ding fragment is added last and is the one shown first; the property form
        // is added hidden.
        FragmentUtils.add(getSupportFragmentManager(), registerPropertyFragment, R.id.ll_containerregister, true);
        FragmentUtils.add(getSupportFragmentManager(), registerDingFragment, R.id.ll_containerregister);
        mCurrFragment = registerDingFragment;
        FragmentUtils.show(mCurrFragment);
    }


    @Override
    protected void methodBack() {
        // The keyboard is hidden first so it does not stay on screen; finishing is skipped when
        // the activity is already finishing or destroyed.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }


    /**
     * 选择省市区
     */
    private void showSeletctDialog() {
        // A new dialog and selector are built on every call, replacing the earlier dialogAddress
        // reference.
        dialogAddress = new BottomDialogAddress(this);
        Selector selector = new Selector(this, 5);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, final ISelectAble iSelectAble, final DataReceiver receiver) {
                // Emitting 0 and then 1 splits each provideData call into two ordered steps on the
                // main thread: step 0 saves the area and receiver, step 1 asks for data. The chain
                // is disposed when the activity is destroyed.
                Observable<Integer> observable = Observable.just(0, 1).compose(bindUntilEvent(ActivityEvent.DESTROY));
                mCompositeDisposable.add(observable.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer number) throws Exception {
                                switch (number) {
                                    case 0:
                                        // Stored in fields because mHandler, not this callback,
                                        // later hands the results to the receiver.
                                        iSelectAbleLastOne = iSelectAble;
                                        receiverOut = receiver;
                                        // When the passed area's id is "0", mHandler is asked
                                        // right away to switch fragments and notify them with
                                        // empty text.
                                        if (TextUtils.equals(iSelectAbleLastOne.getAreaId(), "0")) {
                                            sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT_REGISTER, "");
                                        }
                                        break;
                                    case 1:
                                        // getArg returns the area's leaf flag (see getDatas), so 0
                                        // fetches the next level; otherwise an empty list tells
                                        // the selector nothing lies deeper.
                                        if (iSelectAble.getArg() == 0) {//未结束
                                            getDatas(currentDeep, iSelectAble.getAreaId());
                                        } else {//结束了
                                            sendMsg(mHandler, HANDLER_RECEIVEDATAS_REGISTER, new ArrayList<>());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }));
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> result) {
                // Joins the names with a trailing space each: areas A, B, C give "A B C ", and
                // iSelectAbleLastOne ends on C.
                if (result != null && !result.isEmpty()) {
                    String text = "";
                    for (ISelectAble iSelectAble : result) {//已经是全选完毕了
                        iSelectAbleLastOne = iSelectAble;
                        text += iSelectAble.getName() + " ";
                    }
                    sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT_REGISTER, text);
                }
            }
        });
        selector.setBottomDialogCloseListener(new BottomDialogCloseListener() {
            @Override
            public void bottomDialogCloseListener() {
                // Null check covers a close request arriving after onDestroy has cleared the
                // dialog.
                if (dialogAddress != null) {
                    dialogAddress.dismiss();
                }
            }
        });
        // init must run before show so the dialog contains the selector's view.
        dialogAddress.init(this, selector);
        dialogAddress.show();

    }


    /**
     * Builds a JSON body holding a single parentId entry and posts it to the next-area endpoint.
     * The list returned here is the same instance the success callback fills, and the callback
     * also sends it to the selector through mHandler.
     */
    private ArrayList<ISelectAble> getDatas(final int currentDeep, String id) {
        final ArrayList<ISelectAble> dataResult = new ArrayList<>();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getNextArea(), RequestMethod.POST);
        final Map<String, Object> map = new HashMap<>();
        // Depth 0, the top level, always queries parentId 1; deeper levels use the id of the area
        // picked one level up.
        if (currentDeep == 0) {
            map.put("parentId", 1);
        } else {
            map.put("parentId", id);
        }
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        // 697 is the request tag; onSucceed acts only on responses carrying that same tag.
        startRequest(697, request, map, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int i, Response<JSONObject> response, Request<JSONObject> request, final Map<String, Object> parmars) {
                if (i == 697) {
                    int statusCode = response.getHeaders().getResponseCode();// 响应码
                    if (statusCode == 200) {
                        // If parsing yields an empty result, only a toast is shown and no list is
                        // sent to the selector.
                        final NextAreaBeanTools nextAreaBeanTools = NextAreaBeanTools.getNextAreaBeanTools(response.get().toString());
                        if (!ObjectUtils.isEmpty(nextAreaBeanTools)) {
                            // Code 20000 takes the path that fills the list; any other code shows
                            // the server message, sends an empty list and logs the code and
                            // message.
                            if (nextAreaBeanTools.getCode() == 20000) {
                                if (nextAreaBeanTools.getData() != null && !nextAreaBeanTools.getData().isEmpty()) {
                                    for (int index = 0; index < nextAreaBeanTools.getData().size(); index++) {
                                        final int finalIndex = index;
                                        // Each item reads the parsed response by index when asked,
                                        // so these wrappers keep nextAreaBeanTools alive; getArg
                                        // maps to the area's leaf flag.
                                        dataResult.add(new ISelectAble() {
                                            @Override
                                            public String getName() {
                                                return nextAreaBeanTools.getData().get(finalIndex).getAreaName();
                                            }

                                            @Override
                                            public String getAreaId() {
                                                return nextAreaBeanTools.getData().get(finalIndex).getAreaId();
                                            }

                                            @Override
                                            public int getIsIncludeCommunity() {
                                                return nextAreaBeanTools.getData().get(finalIndex).getIsIncludeCommunity();
                                            }

                                            @Override
                                            public int getArg() {
                                                return nextAreaBeanTools.getData().get(finalIndex).getIsLeaf();
                                            }

                                            @Override
                                            public String getParentId() {
                                                return nextAreaBeanTools.getData().get(finalIndex).getParentId();
                                            }
                                        });
                                    }
                                } else {
                                    // An empty data list shows the server message, and the empty
                                    // list is still sent to the selector below.
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                    ToastUtils.showShort(nextAreaBeanTools.getMessage());
                                }
                                sendMsg(mHandler, HANDLER_RECEIVEDATAS_REGISTER, dataResult);
                            } else {
                                ToastUtils.showShort(nextAreaBeanTools.getMessage());
                                dataResult.clear();
                                sendMsg(mHandler, HANDLER_RECEIVEDATAS_REGISTER, dataResult);
                                CommUtils.addLog(i, request, parmars, CommUtils.addLogFormatCodeMessage(nextAreaBeanTools.getCode(), nextAreaBeanTools.getMessage()));
                            }
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showShort("暂无数据~");
                        }
                    } else {
                        // A non-200 HTTP status only shows a toast; nothing reaches the selector.
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showShort("网络连接失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onFailed(int i, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                CommUtils.onFailed(RegisterMainActivity.this, 0xCA, response);
            }
        }, true, false);
        return dataResult;
    }


    /**
     * Created while the activity is constructed, so it handles messages on the main looper; both
     * the selector steps and getDatas report through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_RECEIVEDATAS_REGISTER:
                    // Dropped if no provideData call has stored a receiver yet.
                    if (!ObjectUtils.isEmpty(receiverOut)) {
                        receiverOut.send((List<ISelectAble>) msg.obj);
                    }
                    break;
                case HANDLER_RECEIVEDATAS_TEXT_REGISTER:
                    if (iSelectAbleLastOne != null) {
                        // A nonzero community flag selects the property form and zero selects the
                        // ding form; showFragment updates mCurrFragment, so the event code below
                        // follows that switch.
                        if (iSelectAbleLastOne.getIsIncludeCommunity() != 0) {
                            if (registerPropertyFragment != null) {
                                showFragment(registerPropertyFragment);
                            }
                        } else if (iSelectAbleLastOne.getIsIncludeCommunity() == 0) {
                            if (registerDingFragment != null) {
                                showFragment(registerDingFragment);
                            }
                        }
                        // The event goes to the fragment that is now current: 3037 for the ding
                        // form, 3038 for the property form, each with the area id and the
                        // selection text.
                        if (mCurrFragment instanceof RegisterDingFragment) {
                            //发送数据，关联上次选择的地址信息
                            EventBus.getDefault().post(new EventToRegisterSon(3037, iSelectAbleLastOne.getAreaId(), (String) msg.obj));
                        } else if (mCurrFragment instanceof RegisterPropertyFragment) {
                            EventBus.getDefault().post(new EventToRegisterSon(3038, iSelectAbleLastOne.getAreaId(), (String) msg.obj));
                        }
                    } else {
                        // Reached when text arrives before any area has been provided or chosen.
                        CommUtils.displayToastShort(mActivityInstance, "请点击选择区域信息~");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Closes the dialog, disposes subscriptions so pending selector steps stop, and removes
        // queued messages so none reach a receiver or fragment after destruction.
        super.onDestroy();
        if (!ObjectUtils.isEmpty(registerDingFragment)) {
            registerDingFragment = null;
        }
        if (!ObjectUtils.isEmpty(registerPropertyFragment)) {
            registerPropertyFragment = null;
        }
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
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
            // clear disposes the current subscriptions but leaves the container usable.
            mCompositeDisposable.clear();
        }
        //回收mhandler信息
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Both 3037 and 3038 open the same region selector, and only while a network connection
     * exists; which form is shown afterward depends on the picked area's community flag, not on
     * the code that arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadRegisterMain(EventToRegisterParent eventToRegisterParent) {
        if (!ObjectUtils.isEmpty(eventToRegisterParent)) {
            switch (eventToRegisterParent.getMessage()) {
                case 3037:
                    if (NetworkUtils.isConnected()) {
                        showSeletctDialog();
                    } else {
                        CommUtils.displayToastShort(this, "网络连接失败，请稍后重试");
                    }
                    break;
                case 3038:
                    if (NetworkUtils.isConnected()) {
                        showSeletctDialog();
                    } else {
                        CommUtils.displayToastShort(this, "网络连接失败，请稍后重试");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left empty, so fragment events of this interface have no effect here.
     */
    @Override
    public void onEvent(int whichFragemnt, Bundle bundle, Object object) {

    }
}
