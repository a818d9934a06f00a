/*
 * Lets the user pick one room from a list loaded from the server and sends the choice back to the
 * calling screen over RxBus. The caller's jump-from code in the intent decides three things: which
 * extra carries a house id to preselect, which endpoint is queried, and which tag the posted
 * RxFamilyMember carries. After each load the activity posts an RxRightButton event to its own
 * subscriber, which shows or hides the toolbar's confirm button. Confirming finds the checked room
 * in mDataResources, posts it and closes. The list view, the adapter and the network callbacks all
 * share mDataResources, whose checked flags hold the selection.
 */
package com.mimerel.dinggovern.ui.property;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.SelecetRoomAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.event.RxFamilyMember;
import com.mimerel.dinggovern.event.RxRightButton;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.HouseAuthBean;
import com.mimerel.dinggovern.response.SelectRoomTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds on ErrorActivity, which supplies the toolbar helper, the loading and empty-state
 * handling, startRequest and the session field used for request parameters.
 */
public class SelectRoomActivity extends ErrorActivity {

    /**
     * Caller's code from the extra_jumpfrom_where extra, or 0 when absent. Codes 268 to 271 and
     * 744 change which extra is read, which endpoint is used and which tag is posted. Any other
     * value uses the getVillageCustomerHouse endpoint, and confirming then only closes the screen.
     */
    private int flag_jumpFrom = 0;
    //房屋id入参，用于预先选中对应房间
    private String houseIdPass = "";

    /**
     * Backing list handed to the adapter as is. Each item's checked flag is 1 for the selected
     * room and 0 otherwise, and confirming takes the first item whose flag is 1.
     */
    private ArrayList<HouseAuthBean> mDataResources = new ArrayList<>();
    /**
     * Created in initViews over mDataResources, so it must be notified after every change to that
     * list.
     */
    private SelecetRoomAdapter selecetRoomAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any request, because getServerDatas reads communityId and shopInfoId from
        // this session.
        this._sessionErrorActivity = Session.get(this);
        mCompositeDisposable.add(RxBus.getInstance()
                .toObserverable(RxRightButton.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxRightButton>() {
                    @Override
                    public void accept(RxRightButton rxRightButton) throws Exception {
                        // Only events tagged with RXBUS_RIGHTBUTTON are handled, and only after
                        // initToolBar has stored the helper. A show event puts a confirm button on
                        // the right that runs methodPost.
                        if (rxRightButton != null && rxRightButton.getMessage() == RXBUS_RIGHTBUTTON && toolbarHandler != null) {
                            if (rxRightButton.isShowRightButton()) {
                                toolbarHandler.setLayoutRight(true, 1, "确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        methodPost();
                                    }
                                });
                            } else {
                                // A hide event empties the right slot and attaches a listener that
                                // does nothing.
                                toolbarHandler.setLayoutRight(false, 1, "", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            }
                        }
                    }
                })
        );
        // processExtraData must run before gainDatas, because getServerDatas and the preselection
        // in onSuccess both branch on flag_jumpFrom and houseIdPass.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    /**
     * Keeps text at the default size whatever the system font scale is. When fontScale is not 1,
     * the Resources object is updated with a freshly defaulted Configuration before being
     * returned, so text drawn here does not follow the user's font setting.
     */
    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//重置
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Drops the passed id, the jump code, any open alert and the room list. Clearing the
     * CompositeDisposable ends the RxRightButton subscription made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(houseIdPass)) {
            houseIdPass = "";
        }
        flag_jumpFrom = 0;
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        if (!mDataResources.isEmpty()) {
            mDataResources.clear();
            mDataResources = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * setIntent makes getIntent return the new intent, so processExtraData reads the new extras.
     * Rooms are preselected from houseIdPass only when the next successful load runs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Code 270 reads the house id from extra_propertypaymenthouseidpass, 271 from
     * extra_houseidpass, 268 from extra_familymemberaddhouseidpass and 269 from
     * extra_familytenantaddhouseidpass. Code 744 and other codes leave houseIdPass unchanged. A
     * missing key yields null, which the later TextUtils.isEmpty checks treat like an empty id.
     */
    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            /*跳转入參*/
            flag_jumpFrom = bundle.getInt("extra_jumpfrom_where", 0);
            if (flag_jumpFrom == 270) {
                houseIdPass = bundle.getString("extra_propertypaymenthouseidpass");
            } else if (flag_jumpFrom == 271) {
                houseIdPass = bundle.getString("extra_houseidpass");
            } else if (flag_jumpFrom == 268) {
                houseIdPass = bundle.getString("extra_familymemberaddhouseidpass");
            } else if (flag_jumpFrom == 269) {
                houseIdPass = bundle.getString("extra_familytenantaddhouseidpass");
            }
        }
    }

    /**
     * Stored by initToolBar so the RxRightButton subscriber can swap the right-hand button later.
     * It stays null until then, and the subscriber skips events while it is null.
     */
    private ToolbarHelper toolbarHandler;

    /**
     * Starts with only a title and a back button. The confirm button appears only after a load
     * posts a show event.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHandler) {
        this.toolbarHandler = toolbarHandler;

        toolbarHandler.setLayoutSao(false, null);
        toolbarHandler.setTitle("选择房间");
        toolbarHandler.setLayoutLeft(true, R.drawable.backicon, v -> methodBack());
        toolbarHandler.setLayoutClose(false, "", null);
        toolbarHandler.setLayoutRight(false, 0, "", null);
    }

    /**
     * For codes 268 to 271, the first checked room is posted in an RxFamilyMember tagged with that
     * same code, and the screen closes. If nothing is checked, an alert asks for a room and the
     * screen stays open. Code 744 hands off to methodRxBusMessage with tag 749, which closes on
     * its own, hence the early return. Any other code closes without posting.
     */
    private void methodPost() {
        if (flag_jumpFrom == 268) {
            RxFamilyMember rxFamilyMember = new RxFamilyMember();
            for (HouseAuthBean roomBean : mDataResources) {
                if (roomBean.getChecked() == 1) {
                    rxFamilyMember.setMessage(268);
                    rxFamilyMember.setRoomBean(roomBean);
                    break;
                }
            }
            // The message is set only inside the loop, when a checked room is found, so -1 here is
            // read as no selection.
            if (rxFamilyMember.getMessage() == -1) {
                method_alertView("请选择房间");
                return;
            }
            RxBus.getInstance().post(rxFamilyMember);
        } else if (flag_jumpFrom == 269) {
            RxFamilyMember rxFamilyMember = new RxFamilyMember();
            for (HouseAuthBean roomBean : mDataResources) {
                if (roomBean.getChecked() == 1) {
                    rxFamilyMember.setMessage(269);
                    rxFamilyMember.setRoomBean(roomBean);
                    break;
                }
            }
            if (rxFamilyMember.getMessage() == -1) {
                method_alertView("请选择房间");
                return;
            }
            RxBus.getInstance().post(rxFamilyMember);
        } else if (flag_jumpFrom == 270) {
            RxFamilyMember rxFamilyMember = new RxFamilyMember();
            for (HouseAuthBean roomBean : mDataResources) {
                if (roomBean.getChecked() == 1) {
                    rxFamilyMember.setMessage(270);
                    rxFamilyMember.setRoomBean(roomBean);
                    break;
                }
            }
            if (rxFamilyMember.getMessage() == -1) {
                method_alertView("请选择房间");
                return;
            }
            RxBus.getInstance().post(rxFamilyMember);
        } else if (flag_jumpFrom == 271) {
            RxFamilyMember rxFamilyMember = new RxFamilyMember();
            for (HouseAuthBean roomBean : mDataResources) {
                if (roomBean.getChecked() == 1) {
                    rxFamilyMember.setMessage(271);
                    rxFamilyMember.setRoomBean(roomBean);
                    break;
                }
            }
            if (rxFamilyMember.getMessage() == -1) {
                method_alertView("请选择房间");
                return;
            }
            RxBus.getInstance().post(rxFamilyMember);
        } else if (flag_jumpFrom == 744) {
            methodRxBusMessage(749);
            return;
        }
        methodBack();
    }

    /**
     * Same find-and-post step as methodPost, but with the tag as a parameter. Called with 749, it
     * posts the first checked room tagged 749 and closes; with no room checked it shows the alert
     * and stays open.
     */
    private void methodRxBusMessage(int message) {
        RxFamilyMember rxFamilyMember = new RxFamilyMember();
        for (HouseAuthBean roomBean : mDataResources) {
            if (roomBean.getChecked() == 1) {
                rxFamilyMember.setMessage(message);
                rxFamilyMember.setRoomBean(roomBean);
                break;
            }
        }
        if (rxFamilyMember.getMessage() == -1) {
            method_alertView("请选择房间");
            return;
        }
        RxBus.getInstance().post(rxFamilyMember);
        methodBack();
    }

    private AlertView mAlertView;

    /**
     * Shows a one-button alert with the given message. The previous alert is handed to
     * CommUtils.checkDialog before the field is overwritten, and the close button dismisses
     * whichever alert the field holds when it is tapped.
     */
    private void method_alertView(String message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", message, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (mAlertView != null && mAlertView.isShowing()) {
                        mAlertView.dismiss();
                    }
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * Tapping the no-data view retries the load with the same jump code.
     */
    @Override
    protected void onClickNodata(View v) {
        gainDatas();
    }

    private SmartRefreshLayout refreshLayoutinselect;

    /**
     * Wires up single-choice selection and pull-to-refresh. Because the adapter holds
     * mDataResources itself, later edits to that list appear after a notify.
     */
    @Override
    protected void initViews() {

        refreshLayoutinselect = findViewById(R.id.refreshLayoutinselect);


        RecyclerView recyclerViewinselecroom = findViewById(R.id.recyclerViewinselecroom);
        recyclerViewinselecroom.addItemDecoration(new DividerItemDecorationInSelect(this));
        recyclerViewinselecroom.setLayoutManager(new LinearLayoutManager(this));
        selecetRoomAdapter = new SelecetRoomAdapter(R.layout.selecetroomadapter, mDataResources);
        recyclerViewinselecroom.setAdapter(selecetRoomAdapter);
        // Single choice on the data: tapping an unchecked room sets its flag to 1 and every other
        // flag to 0, while tapping the checked room clears them all. Example with three rooms:
        // tapping position 1 gives flags 0,1,0, and tapping it again gives 0,0,0. The final
        // notifyDataSetChanged redraws every row from these flags.
        selecetRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HouseAuthBean roomBean = (HouseAuthBean) adapter.getItem(position);
                // Taps with no item, or on a row without the checkbox view, change nothing.
                if (roomBean == null) {
                    return;
                }
                CheckBox roomCheckBox = view.findViewById(R.id.imagepaymentselectinroom);
                if (roomCheckBox == null) {
                    return;
                }
                CommUtils.setButtonDrawable(roomCheckBox);
                int checked = roomBean.getChecked();
                if (checked == 0) {
                    for (int i = 0; i < mDataResources.size(); i++) {
                        if (i == position) {
                            mDataResources.get(i).setChecked(1);
                            roomCheckBox.setChecked(true);
                        } else {
                            mDataResources.get(i).setChecked(0);
                            roomCheckBox.setChecked(false);
                        }
                    }
                } else if (checked == 1) {
                    for (int i = 0; i < mDataResources.size(); i++) {
                        mDataResources.get(i).setChecked(0);
                        roomCheckBox.setChecked(false);
                    }
                }

                // The redraw is what shows the selection change in the other rows, since the loop
                // above only touches the tapped row's checkbox.
                if (selecetRoomAdapter != null) {
                    selecetRoomAdapter.notifyDataSetChanged();
                }
            }
        });
        // A refresh empties the list and redraws before reloading, so stale rooms and their
        // selection disappear.
        refreshLayoutinselect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posting to the layout's view runs this block on the main thread, where the
                // adapter may be notified.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDataResources.isEmpty()) {
                            mDataResources.clear();
                            selecetRoomAdapter.notifyDataSetChanged();
                        }
                        gainDatas();
                        // Called as soon as gainDatas returns, not from the response callbacks.
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * Tag that marks the RxRightButton events meant for this screen's subscriber.
     */
    private final int RXBUS_RIGHTBUTTON = 14;

    /**
     * Without a connection nothing is requested and netWorkError runs instead. Every request kind
     * uses request id 624.
     */
    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            netWorkError();
        }
    }

    /**
     * Hides the confirm button through the bus, then passes the notice and a fixed no-data text to
     * CommUtils.checkCurrently.
     */
    private void errorReplace(String notice) {
        RxRightButton rxRightButton = new RxRightButton();
        rxRightButton.setMessage(RXBUS_RIGHTBUTTON);
        rxRightButton.setShowRightButton(false);
        RxBus.getInstance().post(rxRightButton);

        CommUtils.checkCurrently(SelectRoomActivity.this, R.drawable.errorjiaofei, notice, "目前暂无数据");
    }

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Picks the endpoint from the jump code. Codes 268 and 269 send a bodiless GET to the
     * getOwnerCustomerHouse URL. Code 744 POSTs the session communityId as JSON to the
     * getCommunityIdAuditHouse URL. Any other code POSTs communityId and shopInfoId to the
     * getVillageCustomerHouse URL.
     */
    private void getServerDatas() {
        if (flag_jumpFrom == 268 || flag_jumpFrom == 269) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getOwnerCustomerHouse(), RequestMethod.GET);
            startRequest(624, request, null, this.httpListener, true, true);
        } else if (flag_jumpFrom == 744) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getCommunityIdAuditHouse(), RequestMethod.POST);
            Map<String, Object> map = new HashMap<>();
            map.put("communityId", _sessionErrorActivity.getCommunityId());
            request.setDefineRequestBodyForJson(JSON.toJSONString(map));
            startRequest(624, request, null, this.httpListener, true, true);
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageCustomerHouse(), RequestMethod.POST);
            Map<String, Object> param = new HashMap<>();
            param.put("communityId", _sessionErrorActivity.getCommunityId());
            param.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
            request.setDefineRequestBodyForJson(JSON.toJSONString(param));
            // Only this branch passes its parameter map to startRequest; the other two pass null.
            startRequest(624, request, param, this.httpListener, true, true);
        }
    }

    /**
     * Handles parsed results for request 624. httpListener forwards here only after an HTTP 200.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> requestMap, String errorMessage) {
            CommUtils.addLog(what, request, requestMap, errorMessage);
        }

        // Hides the loading view. onSuccess also calls this directly once the body reports code
        // 20000.
        @Override
        public void onStart(int what) {
            if (what == 624) {
                loadingGone();
            }
        }

        // Parses the body into SelectRoomTools, and a null result returns without touching any
        // view. Code 20000 replaces mDataResources with the returned rooms and preselects for
        // codes 268 to 271. A non-empty result posts a show event for the confirm button; a null
        // or empty room list leaves the list empty and goes through errorReplace. Any other code
        // goes to onError and is logged with its code and message.
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request,
                              Map<String, Object> requestMap) {
            if (what == 624) {
                SelectRoomTools selectRoomTools = SelectRoomTools.getSelectRoomTools(response.get().toString());
                if (selectRoomTools == null) {
                    return;
                }
                if (selectRoomTools.getCode() == 20000) {
                    onStart(what);
                    if (!mDataResources.isEmpty()) {
                        mDataResources.clear();
                    }
                    ArrayList<HouseAuthBean> success = (ArrayList<HouseAuthBean>) selectRoomTools.getData();
                    if (success != null && !success.isEmpty()) {
                        mDataResources.addAll(success);

                        //预先选中传入的房屋
                        if (flag_jumpFrom == 271) {
                            // Sets checked to 1 only on the first room whose houseId equals
                            // houseIdPass, and leaves the other flags as received. An empty or
                            // null id skips the search.
                            if (!TextUtils.isEmpty(houseIdPass)) {
                                for (HouseAuthBean houseDetail : mDataResources) {
                                    if (TextUtils.equals(houseIdPass, houseDetail.getHouseId())) {
                                        houseDetail.setChecked(1);
                                        break;
                                    }
                                }
                            }
                        } else if (flag_jumpFrom == 270) {
                            if (!TextUtils.isEmpty(houseIdPass)) {
                                for (HouseAuthBean houseDetail : mDataResources) {
                                    if (TextUtils.equals(houseIdPass, houseDetail.getHouseId())) {
                                        houseDetail.setChecked(1);
                                        break;
                                    }
                                }
                            }
                        } else if (flag_jumpFrom == 268) {
                            if (!TextUtils.isEmpty(houseIdPass)) {
                                for (HouseAuthBean houseDetail : mDataResources) {
                                    if (TextUtils.equals(houseIdPass, houseDetail.getHouseId())) {
                                        houseDetail.setChecked(1);
                                        break;
                                    }
                                }
                            }
                        } else if (flag_jumpFrom == 269) {
                            if (!TextUtils.isEmpty(houseIdPass)) {
                                for (HouseAuthBean houseDetail : mDataResources) {
                                    if (TextUtils.equals(houseIdPass, houseDetail.getHouseId())) {
                                        houseDetail.setChecked(1);
                                        break;
                                    }
                                }
                            }
                        }

                        // Reached only when at least one room came back, so the confirm button is
                        // never shown over an empty list.
                        RxRightButton rxRightButton = new RxRightButton();
                        rxRightButton.setMessage(RXBUS_RIGHTBUTTON);
                        rxRightButton.setShowRightButton(true);
                        RxBus.getInstance().post(rxRightButton);
                    } else {
                        errorReplace("");
                    }
                    if (selecetRoomAdapter != null) {
                        selecetRoomAdapter.notifyDataSetChanged();
                    }
                } else {
                    apiRequestListener.onError(what, selectRoomTools.getCode(), selectRoomTools.getMessage());
                    apiRequestListener.addLog(what, request, requestMap, CommUtils.addLogFormatCodeMessage(selectRoomTools.getCode(), selectRoomTools.getMessage()));
                }
            }
        }

        // With no rooms on screen, shows the empty-state view with the message, hides the confirm
        // button, and passes false to CommUtils.onError. When rooms from an earlier load remain,
        // they stay visible and true is passed. In both cases that call is made from the
        // SequenceListener handed to CommTools.errorTokenOrEqument along with the code and
        // message.
        @Override
        public void onError(int what, int code, String message) {
            if (mDataResources.isEmpty()) {
                CommUtils.checkCurrently(SelectRoomActivity.this, R.drawable.errorjiaofei, message, "目前暂无数据");
                errorReplace(message);

                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, SelectRoomActivity.this, code, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, SelectRoomActivity.this, code, message);
                    }
                });
            }
        }
    };

    /**
     * An HTTP status other than 200 is handled as a network error and never reaches
     * apiRequestListener, even when a body arrived.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, requestMap);
            } else {
                netWorkError();
            }
        }

        // A failed request hides the confirm button and shows the empty-state view with an empty
        // notice, even if rooms from an earlier load are still listed. It then hands the response
        // to CommUtils.onFailed with code 201.
        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {
            errorReplace("");
            CommUtils.onFailed(SelectRoomActivity.this, 201, response);
        }
    };

    /**
     * Closes through ActivityUtils.finishActivity by class, instead of calling finish on this
     * instance.
     */
    @Override
    protected void methodBack() {
        ActivityUtils.finishActivity(SelectRoomActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.selectroomactivity;
    }


    /**
     * Draws the same top side line, in opaque light grey 0xfff5f5f5, above every row.
     */
    class DividerItemDecorationInSelect extends Y_DividerItemDecoration {

        public DividerItemDecorationInSelect(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            // Builds a new Y_Divider on each call without reading itemPosition, so the first row
            // gets a top line too.
            return new Y_DividerBuilder()
                    .setTopSideLine(true, 0xfff5f5f5, 8f, 0f, 0f)//顶部边线
                    .create();
        }
    }
}
