/*
 * Drives the screen for adding a new delivery address or editing an existing one: a name, a mobile
 * number, an area picked level by level in a bottom-sheet selector, a free-text detail line and a
 * default-address switch. The intent extras are read before the views are wired; in edit mode they
 * trigger a fetch of the stored address (request 707), which sorts its area chain, preloads one
 * sibling list per level and fills the form. The area selector pulls child areas on demand
 * (request 697), and those lists travel through mHandler to the selector's receiver. Save, update
 * and delete go through httpListener and apiRequestListener, and a success posts EventBusReceipt
 * 2791 and closes the screen. Back presses and the toolbar back icon both pass through checkEdit,
 * which asks for confirmation when the form differs from what was loaded.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusReceipt;
import com.mimerel.dinggovern.event.EventBusReceiptSelector;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.NextAreaBean;
import com.mimerel.dinggovern.response.NextAreaBeanTools;
import com.mimerel.dinggovern.response.ReceiptAddressBean;
import com.mimerel.dinggovern.response.ReceiptAddressBeanTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.jdselect.BottomDialogAddressReceipt;
import com.mimerel.dinggovern.ui.jdselect.BottomDialogCloseListener;
import com.mimerel.dinggovern.ui.jdselect.DataProvider;
import com.mimerel.dinggovern.ui.jdselect.ISelectAble;
import com.mimerel.dinggovern.ui.jdselect.SelectedListener;
import com.mimerel.dinggovern.ui.jdselect.SelectorReceipt;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.MaxLengthWatcher;
import com.mimerel.dinggovern.views.ClearEditTextReceipt;
import com.flyco.roundview.RoundTextView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.kyleduo.switchbutton.SwitchButton;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 收货地址的添加与编辑页面
 */
public class ReceiptAddrAddActivity extends ErrorActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_receipt_addr_add;
    }

    /**
     * Left empty, so tapping the base class's no-data view does nothing on this screen.
     */
    @Override
    protected void onClickNodata(View view) {
    }

    @BindView(R.id.textviewreceivertop)
    ClearEditTextReceipt textViewReceiverNameTop;

    @BindView(R.id.textviewrecephone)
    ClearEditTextReceipt textViewRecePhone;

    @BindView(R.id.textviewarea)
    TextView textviewArea;

    @BindView(R.id.textviewareadetailmore)
    ClearEditTextReceipt textViewAreaDetailMore;

    @BindView(R.id.switchbuttonreceipt)
    SwitchButton switchButtonReceipt;

    @BindView(R.id.layoutchoosearea)
    RelativeLayout layoutChooseArea;

    @BindView(R.id.buttontreceiptbottomsave)
    RoundTextView buttontReceiptBottomSave;

    /**
     * Current area choice whose id is sent as areaId on save. It is set by step 3 of the 707 load
     * (the leaf of the stored chain), by provideData (the parent being expanded) and by
     * onAddressSelected (the last item picked), and the last of these to run wins.
     */
    private ISelectAble iSelectAbleLastOne;

    /**
     * Receiver handed over by the selector in provideData; mHandler delivers each fetched child
     * list to it, so it always points at the most recently requested level.
     */
    private DataProvider.DataReceiver receiverOut;

    /*
    * 是否编辑
    * */
    private boolean flag_isEdit = false;

    /*
    * 构造方式重大标记位,用来区分编辑时是自己传递，还是服务器重新构造传递【因为当编辑进入成功后，当前Activity只创建了一次，当用户从二级页面返回时需要保存二级页面的数据】
    * 如果保存了就采用编辑时传递那个对象最为基准，如果没有就采用服务器构造出来的对象
    * */
    private boolean flagUseConstructorMore = false;

    /**
     * processExtraData must run before initViews, because methodRxEditTextViewListener receives
     * flag_isEdit and the edit-mode load starts from processExtraData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        processExtraData();

        initViews();

        // Checked first because EventBus rejects registering the same subscriber twice; the
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 修改完成后选中信息变更时，更新选中选项
     *
     * @param eventBusReceipt 变更的数据（拷贝到副本中） event.getMessage() == 2793 发过来的数据；
     *                        event.getMessage() == 2792 二级页面返回的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadReceIpt(EventBusReceiptSelector eventBusReceipt) {
        // Message 2792 only clears flagUseConstructorMore in edit mode, so later opens of the area
        // chooser build a fresh selector instead of one preloaded from server data. Message 2793
        // writes the chosen id and name into the last entry of the address's area list.
        if (eventBusReceipt != null) {
            if (eventBusReceipt.getMessage() == 2792) {//二级页面点击返回按钮/编辑页面点击返回按钮
                if (flag_isEdit) {//如果是编辑页面，表示已经不是服务器构造出来的，做拷贝处理
                    flagUseConstructorMore = false;
                }
            } else if (eventBusReceipt.getMessage() == 2793) {
                //如果有数据，更新
                if (eventBusReceipt.getiSelectAble() != null) {
                    // Works only when the address and a non-empty area list exist. The last entry
                    // is the one replaced: with three entries, index 2 gets the new id and name
                    // and indices 0 and 1 stay as they were.
                    if (receiptAddressBean != null && receiptAddressBean.getAreas() != null && !receiptAddressBean.getAreas().isEmpty()) {
                        // The entry is changed in place and then set back at the same index, so
                        // the list size and order never change here.
                        NextAreaBean oldBean = receiptAddressBean.getAreas().get(receiptAddressBean.getAreas().size() - 1);
                        oldBean.setAreaId(eventBusReceipt.getiSelectAble().getAreaId());
                        oldBean.setAreaName(eventBusReceipt.getiSelectAble().getName());
                        receiptAddressBean.getAreas().set(receiptAddressBean.getAreas().size() - 1, oldBean);
                    }
                }
            }
        }
    }


    /**
     * 处理传入数据
     */
    private void processExtraData() {
        // With no extras the screen stays in add mode with both flags false, and the toolbar keeps
        // the hidden right button that initToolBar configured.
        Bundle bunlde = getIntent().getExtras();
        if (bunlde != null) {
            // A missing key reads as false, which means add mode; the parcelable may also be
            // absent, and gainDatas then sends no request.
            flag_isEdit = bunlde.getBoolean("extra_receipt_edit");
            receiptAddressBean = bunlde.getParcelable("extra_receipt_item");
            // Edit mode starts with flagUseConstructorMore true, so the first open of the area
            // chooser reuses the chain and sibling lists loaded by request 707.
            if (flag_isEdit) {
                flagUseConstructorMore = true;//启动时服务器重新构造的对象，这个标记位为真
                gainDatas();
            } else {
                flagUseConstructorMore = false;
            }
            /*初始化删除按钮的显示与隐藏*/
            if (!flag_isEdit) {
                // toolbarHandler is assigned in initToolBar; if it is still null here, no
                // right-side button is set up at all.
                if (toolbarHandler != null) {
                    toolbarHandler.setLayoutRight(false, 0, "", null);
                }
            } else {
                //修改状态下，标题栏显示”删除“按钮
                if (toolbarHandler != null) {
                    // In edit mode the right button opens a confirmation dialog, and confirming
                    // sends delete request 704 for the loaded address id.
                    toolbarHandler.setLayoutRight(true, 1, "删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ignores a second tap that arrives too quickly, so only one dialog or
                            // request is started.
                            if (DoubleClickListener.isFastDoubleClick()) return;
                            if (NetworkUtils.isConnected()) {
                                method_closekeyboard();
                                if (receiptAddressBean != null) {
                                    // The shared mAlertView is handed to CommUtils.checkDialog
                                    // before a new dialog replaces it, the same pattern
                                    // method_showAlert uses.
                                    CommUtils.checkDialog(mAlertView);
                                    mAlertView = new AlertView(null, "是否删除该地址", "取消",
                                            new String[]{"删除地址"}, null, ReceiptAddrAddActivity.this, AlertView.Style.Alert,
                                            new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object object, int position) {
                                                    if (mAlertView != null && mAlertView.isShowing()) {
                                                        mAlertView.dismiss();
                                                    }

                                                    // Position -1 is the cancel button and does nothing
                                                    // more than the dismiss above; any other position is
                                                    // the single "删除地址" entry and starts the delete.
                                                    switch (position) {
                                                        case -1:
                                                            break;
                                                        default:
                                                            //删除地址条目
                                                            method_delete(receiptAddressBean.getConsigneeAddressId());
                                                            break;
                                                    }
                                                }
                                            });

                                    if (mAlertView != null) {
                                        mAlertView.setCancelable(true);
                                        mAlertView.show();
                                    }
                                }
                            } else {
                                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("网络连接失败，请稍后重试");
                            }
                        }
                    });
                }
            }
        }

        // The field already has an initializer, so this only recreates the container when it has
        // been set to null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * Bold is turned on only when the field holds text; it is never turned off here, so a field
     * stays bold after it has been cleared.
     */
    private void method_bold(ClearEditTextReceipt editText) {
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.getPaint().setFakeBoldText(true);//粗体
        }
    }

    /**
     * Copies a loaded address into the form. It is a no-op for null, and the area text is set only
     * when the area list is non-empty.
     */
    private void method_fill(ReceiptAddressBean incomeDatas) {
        if (incomeDatas != null) {
            textViewReceiverNameTop.setText(incomeDatas.getConsigneeName());
            method_bold(textViewReceiverNameTop);

            String consigneeMobile = incomeDatas.getConsigneeMobile();
            CommUtils.setText(textViewRecePhone, consigneeMobile);
            method_bold(textViewRecePhone);

            // Area names are joined with a space after each one, so names A, B, C give "A B C "
            // and then "A B C" once trimmed.
            if (incomeDatas.getAreas() != null && !incomeDatas.getAreas().isEmpty()) {
                //拼接各级地址名称，拼接结果为空时使用末级地址的全称
                StringBuffer stringBuffer = new StringBuffer();
                for (NextAreaBean nextAreaBean : incomeDatas.getAreas()) {
                    stringBuffer.append(nextAreaBean.getAreaName());
                    stringBuffer.append(" ");
                }
                // When every name is empty the trimmed join is empty, and the screen falls back to
                // the full name of the first entry whose isLeaf is 1. If no entry is a leaf, the
                // area text keeps its previous value.
                if (TextUtils.isEmpty(stringBuffer.toString().trim())) {
                    for (NextAreaBean nextAreaBean : incomeDatas.getAreas()) {
                        if (nextAreaBean.getIsLeaf() == 1) {
                            //末级地址
                            CommUtils.setText(textviewArea, nextAreaBean.getAreaFullName());
                            break;
                        }
                    }
                } else {
                    CommUtils.setText(textviewArea, stringBuffer.toString().trim());
                }
            }
            textViewAreaDetailMore.setText(incomeDatas.getConsigneeAddress());
            method_bold(textViewAreaDetailMore);

            // Both branches enable the switch; only the checked state follows isDefault, where 1
            // means checked and any other value means unchecked.
            if (incomeDatas.getIsDefault() == 1) {
                switchButtonReceipt.setEnabled(true);
                switchButtonReceipt.setChecked(true);
            } else {
                switchButtonReceipt.setEnabled(true);
                switchButtonReceipt.setChecked(false);
            }
        }
    }

    /*-------------------------------------状态适配-----------------------------------------------*/
    @Override
    public Resources getResources() {
        // Runs on every resource lookup by this activity, so the font-scale reset below is
        // reapplied each time.
        Resources resources = super.getResources();
        // Any system font scale other than 1 (for example 1.15) is replaced with a default
        // configuration, so text on this screen ignores the user's font-size setting.
        if (resources.getConfiguration().fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Stores the helper for processExtraData, which swaps in the delete button later; the right
     * button starts hidden so add mode shows no delete action.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHandler) {
        this.toolbarHandler = toolbarHandler;
        this.toolbarHandler.setLayoutSao(false, null);
        this.toolbarHandler.setTitle("管理收货地址");
        // The back icon goes through checkEdit, the same as the hardware back key, so unsaved
        // edits are caught either way.
        this.toolbarHandler.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEdit();
            }
        });
        this.toolbarHandler.setLayoutClose(false, "", null);
        this.toolbarHandler.setLayoutRight(false, 0, "", null);
    }

    /**
     * 属性
     */
    private ReceiptAddressBean receiptAddressBean;


    private ToolbarHelper toolbarHandler;
    /**
     * Message code for a fetched child-area list bound for receiverOut.
     */
    private final static int HANDLER_RECEIVEDATAS_REGISTER = 214;
    /**
     * Message code for new area display text (215) bound for textviewArea.
     */
    private final static int HANDLER_RECEIVEDATAS_TEXT_REGISTER = HANDLER_RECEIVEDATAS_REGISTER + 1;

    private String fullNameLastOne;
    private String fullNameHasChange;//当前选中列表记录的路径

    /*备份数据请求回来保存在这里*/
    private ArrayList<ArrayList<ISelectAble>> allDatasList = new ArrayList<>();

    /**
     * Kept in a field so the selector's close listener and onDestroy can dismiss the same sheet
     * that showSeletctDialogNew opened.
     */
    private BottomDialogAddressReceipt dialogAddress;

    /**
     * Both cases are applied on the thread that owns this handler. The first passes a List to the
     * selector receiver if one is set; the second writes a String into the area field if it is
     * still bound. Each cast assumes sendMsg was given the matching type.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Used by getDatas after a child fetch and by provideData with an empty list when
                // a leaf is expanded; with no receiver stored, the message is dropped.
                case HANDLER_RECEIVEDATAS_REGISTER:
                    //响应请求到的数据
                    if (!ObjectUtils.isEmpty(receiverOut)) {
                        receiverOut.send((List) msg.obj);
                    }
                    break;
                // Posted from onAddressSelected with the space-joined names of the chosen chain.
                case HANDLER_RECEIVEDATAS_TEXT_REGISTER:
                    if (textviewArea != null) {
                        textviewArea.setText((String) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * Holds the 707 load pipeline subscription so onDestroy can clear it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 删除收货地址
     *
     * @param addressId
     */
    private void method_delete(String addressId) {
        // The address id is appended as a path segment of a GET request; the response comes back
        // as what 704 through httpListener.
        startRequest(704, NoHttp.createJsonObjectRequest(Constants.getInstance().deleteByIdAddress() + "/" + addressId, RequestMethod.GET), null, httpListener, true, true);
    }

    private void method_closekeyboard() {
        KeyboardUtils.hideSoftInput(ReceiptAddrAddActivity.this);
    }

    /**
     * Shared callback for requests 704, 706, 707 and 708. Only an HTTP 200 reaches
     * apiRequestListener, which then checks the body's own code.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Any other HTTP status shows only a toast; no business code is checked and the screen
            // stays open.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                // 请求服务器错误
                CommUtils.displayToastShort(ReceiptAddrAddActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // The fixed value 202 is passed to CommUtils.onFailed no matter which request failed.
            CommUtils.onFailed(ReceiptAddrAddActivity.this, 202, response);
        }
    };

    //统一Http回调接口
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Dispatches on the request code given to startRequest: 704 delete, 706 add, 708
            // update, 707 load. Body code 20000 marks success; other codes go to onError and are
            // logged.
            switch (what) {
                case 704:
                    //删除公共地址对象
                    SingleObjectTools singleObjectToolsDelete = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectToolsDelete != null) {
                        // A successful delete, add (706) or update (708) all go through
                        // methodNoticeReceiptAddress, which shows the toast, notifies listeners
                        // with 2791 and closes the screen.
                        if (singleObjectToolsDelete.getCode() == 20000) {
                            //请求成功后，通知列表
                            methodNoticeReceiptAddress("删除成功");
                        } else {
                            //其他信息形式
                            this.onError(what, singleObjectToolsDelete.getCode(), singleObjectToolsDelete.getMessage());
                            this.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObjectToolsDelete.getCode(), singleObjectToolsDelete.getMessage()));
                        }
                    }
                    break;
                case 706:
                    //添加公共地址对象
                    SingleObjectTools singleObjectToolsAdd = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectToolsAdd != null) {
                        if (singleObjectToolsAdd.getCode() == 20000) {
                            //请求成功后，通知列表
                            methodNoticeReceiptAddress("保存成功");
                        } else {
                            //其他信息形式
                            this.onError(what, singleObjectToolsAdd.getCode(), singleObjectToolsAdd.getMessage());
                            this.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObjectToolsAdd.getCode(), singleObjectToolsAdd.getMessage()));
                        }
                    }
                    break;
                case 708:
                    //修改公共地址对象
                    SingleObjectTools singleObjectToolsUpdate = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectToolsUpdate != null) {
                        if (singleObjectToolsUpdate.getCode() == 20000) {
                            //请求成功后，通知列表
                            methodNoticeReceiptAddress("保存成功");
                        } else {
                            //其他信息形式
                            this.onError(what, singleObjectToolsUpdate.getCode(), singleObjectToolsUpdate.getMessage());
                            this.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObjectToolsUpdate.getCode(), singleObjectToolsUpdate.getMessage()));
                        }
                    }
                    break;
                case 707:
                    //查询唯一公共地址对象
                    ReceiptAddressBeanTools receiptAddressBeanTools = ReceiptAddressBeanTools.getReceiptAddressBeanTools(response.get().toString());
                    if (receiptAddressBeanTools != null) {
                        if (receiptAddressBeanTools.getCode() == 20000) {
                            final ReceiptAddressBean receiptAddressBeanFromServer = receiptAddressBeanTools.getData();
                            if (receiptAddressBeanFromServer != null) {
                                // Observable.just emits 0, 1, 2, 3 in order, one after another, on
                                // the subscribing thread, so the four steps run in sequence:
                                // replace the address, sort areas and preload sibling lists, fill
                                // the form, then pick the leaf. Each step depends on the ones
                                // before it.
                                mCompositeDisposable.add(Observable.just(0, 1, 2, 3).subscribe(
                                        new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer index) throws Exception {
                                                // Step 0 replaces the bean that came from the intent
                                                // with the server copy; later steps and later saves
                                                // read this copy.
                                                if (index == 0) {
                                                    receiptAddressBean = receiptAddressBeanFromServer;
                                                } else if (index == 1) {
                                                    // Clears the earlier preloaded lists so a repeated
                                                    // load does not append to stale levels.
                                                    if (allDatasList != null && !allDatasList.isEmpty()) {
                                                        allDatasList.clear();
                                                    }
                                                    /*备份一份数据,可以在二级界面返回时使用*/
                                                    if (receiptAddressBeanFromServer.getAreas() != null && !receiptAddressBeanFromServer.getAreas().isEmpty()) {
                                                        ArrayList<NextAreaBean> dele = receiptAddressBeanFromServer.getAreas();
                                                        if (dele != null && !dele.isEmpty()) {
                                                            // Sorts areas ascending by rank, so ranks 3, 1, 2
                                                            // become 1, 2, 3 and the form and selector see the
                                                            // chain from top to bottom. The sorted list is
                                                            // stored back on the bean.
                                                            Collections.sort(dele, new Comparator<NextAreaBean>() {
                                                                @Override
                                                                public int compare(NextAreaBean nextAreaBean1, NextAreaBean nextAreaBean2) {
                                                                    return nextAreaBean1.getRank() - nextAreaBean2.getRank();
                                                                }
                                                            });
                                                            receiptAddressBean.setAreas(dele);
                                                        }
                                                        // Each area adds one list of its siblings, fetched
                                                        // by its parentId, into allDatasList. Rank r goes to
                                                        // index r − 1, so ranks 1, 2, 3 fill indexes 0, 1, 2
                                                        // in order because the list was sorted just above.
                                                        if (dele != null && !dele.isEmpty()) {
                                                            for (NextAreaBean nextAreaBean : dele) {
                                                                //根据level的大小，区分插入到合适的位置
                                                                if (nextAreaBean.getRank() > 1) {
                                                                    // getAreasMultiple uses the rank as its request code
                                                                    // and fills the returned list in its success
                                                                    // callback.
                                                                    allDatasList.add(nextAreaBean.getRank() - 1, getAreasMultiple(nextAreaBean.getRank(), nextAreaBean.getParentId()));
                                                                } else {
                                                                    allDatasList.add(0, getAreasMultiple(nextAreaBean.getRank(), nextAreaBean.getParentId()));
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (index == 2) {
                                                    // Step 2 runs after the areas are sorted, so the
                                                    // displayed area text follows rank order.
                                                    method_fill(receiptAddressBean);
                                                } else if (index == 3) {
                                                    //初始时，找到需要的Bean,准备交给第二页面
                                                    if (receiptAddressBean != null && receiptAddressBean.getAreas() != null && !receiptAddressBean.getAreas().isEmpty()) {
                                                        for (final NextAreaBean nextAreaBean : receiptAddressBean.getAreas()) {
                                                            // Step 3 uses the first entry with isLeaf 1. Its
                                                            // trimmed full name becomes fullNameLastOne, which
                                                            // checkEdit compares with later picks, and it is
                                                            // wrapped as iSelectAbleLastOne so saving without
                                                            // reopening the chooser still sends its id. getArg
                                                            // exposes isLeaf.
                                                            if (nextAreaBean.getIsLeaf() == 1) {
                                                                //分离出一个备份
                                                                fullNameLastOne = nextAreaBean.getAreaFullName().trim();

                                                                //链接ISelectAble
                                                                iSelectAbleLastOne = new ISelectAble() {
                                                                    @Override
                                                                    public String getName() {
                                                                        return nextAreaBean.getAreaName();
                                                                    }

                                                                    @Override
                                                                    public String getAreaId() {
                                                                        return nextAreaBean.getAreaId();
                                                                    }

                                                                    @Override
                                                                    public int getIsIncludeCommunity() {
                                                                        return nextAreaBean.getIsIncludeCommunity();
                                                                    }

                                                                    @Override
                                                                    public int getArg() {
                                                                        return nextAreaBean.getIsLeaf();
                                                                    }

                                                                    @Override
                                                                    public String getParentId() {
                                                                        return nextAreaBean.getParentId();
                                                                    }
                                                                };
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }));
                            }
                        } else {
                            //其他信息形式
                            this.onError(what, receiptAddressBeanTools.getCode(), receiptAddressBeanTools.getMessage());
                            this.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(receiptAddressBeanTools.getCode(), receiptAddressBeanTools.getMessage()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(final int what, final int code, final String message) {
            // The error goes to CommTools.errorTokenOrEqument with the session, and
            // CommUtils.onError is run as its follow-up action.
            CommTools.errorTokenOrEqument(ReceiptAddrAddActivity.this.mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, ReceiptAddrAddActivity.this, code, message);
                }
            });
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String logMsg) {
            CommUtils.addLog(what, request, params, logMsg);
        }


    };

    /**
     * Shared success path for add, update and delete, so each of them ends by closing this screen.
     */
    private void methodNoticeReceiptAddress(String message) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(message);
        // Code 2791 is posted for subscribers such as the address list to refresh; it is posted
        // before methodBack finishes the activity.
        EventBus.getDefault().post(new EventBusReceipt(2791));
        methodBack();
    }

    @OnClick({R.id.layoutchoosearea, R.id.buttontreceiptbottomsave})
    public void OnclickInReceiptAddress(View view) {
        // Both buttons ignore fast double taps and need a network connection. The keyboard is
        // hidden before any dialog or request.
        switch (view.getId()) {
            case R.id.layoutchoosearea:
                if (DoubleClickListener.isFastDoubleClick()) return;
                if (NetworkUtils.isConnected()) {
                    method_closekeyboard();
                    // The preloaded server chain is used only in edit mode while
                    // flagUseConstructorMore is still true; otherwise the chooser starts from the
                    // top level.
                    if (flag_isEdit && flagUseConstructorMore) {
                        showSeletctDialogNew(true);
                    } else {
                        showSeletctDialogNew(false);
                    }

                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("网络连接失败，请稍后重试");
                }
                break;
            case R.id.buttontreceiptbottomsave:
                if (DoubleClickListener.isFastDoubleClick()) return;
                if (NetworkUtils.isConnected()) {
                    method_closekeyboard();
                    // Add mode needs an area picked in the chooser. Edit mode can also use the
                    // leaf taken from the loaded address, and it needs the loaded bean for its
                    // address id.
                    if (!flag_isEdit) {
                        if (!ObjectUtils.isEmpty(iSelectAbleLastOne)) {
                            method_uploadAddReceiptAddress(iSelectAbleLastOne.getAreaId());
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("保存数据异常~");
                        }
                    } else {
                        // Missing selection and missing bean use different toasts: the first is
                        // centered and the second is the plain short toast.
                        if (!ObjectUtils.isEmpty(iSelectAbleLastOne)) {
                            if (receiptAddressBean != null) {
                                method_uploadUpdateReceiptAddress(iSelectAbleLastOne.getAreaId(), receiptAddressBean.getConsigneeAddressId());
                            } else {
                                ToastUtils.showShort("编辑数据异常~");
                            }
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("编辑数据异常~");
                        }
                    }
                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("网络连接失败，请稍后重试");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 传递——选中列表
     */
    private void showSeletctDialogNew(boolean flagletusegreetdata) {
        // A new sheet and selector are built on every open, so no selection state survives between
        // opens apart from what these fields hold.
        dialogAddress = new BottomDialogAddressReceipt(this);
        SelectorReceipt selector = null;
        // Add mode, or edit mode after flagUseConstructorMore was cleared, gets an empty selector
        // with 5 levels.
        if (!flagletusegreetdata) {
            selector = new SelectorReceipt(this, 5);//默认5级列表
        } else {
            // The preloaded path passes the chain length, allDatasList and the loaded bean, so
            // receiptAddressBean and its area list must be non-null here.
            selector = new SelectorReceipt(this, true, receiptAddressBean.getAreas().size(), allDatasList, receiptAddressBean);//传递对象不能有空
        }
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectedItem) {
                //列表选中变换后的地址列表
                String fullNameChangeTemp = "";
                // fullNameHasChange is rebuilt on every selection change. It is the names joined
                // without spaces, while the display text uses a space after each name: picks A, B,
                // C give "ABC" and "A B C ".
                fullNameHasChange = "";
                if (selectedItem != null && !selectedItem.isEmpty()) {
                    // After the loop iSelectAbleLastOne is the last item picked, and its id is
                    // what Save sends as areaId.
                    for (ISelectAble iSelectAble : selectedItem) {
                        iSelectAbleLastOne = iSelectAble;
                        fullNameChangeTemp = fullNameChangeTemp + iSelectAble.getName() + " ";
                        fullNameHasChange = fullNameHasChange + iSelectAble.getName().trim();
                    }

                    // Only a non-empty selection updates the area field; an empty or null one
                    // leaves the text and the last choice as they were.
                    sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT_REGISTER, fullNameChangeTemp);
                }
            }
        });

        // The preloaded flag and the current choice are passed in so the selector can start from
        // them.
        selector.setDataProvider(flagletusegreetdata, iSelectAbleLastOne, new DataProvider() {
            @Override
            public void provideData(int level, ISelectAble parenIsSelectAble, DataProvider.DataReceiver dataReceiver) {
                //地址列表-数据构造
                iSelectAbleLastOne = parenIsSelectAble;
                // Each level request overwrites the receiver and the current choice with the
                // parent being expanded.
                receiverOut = dataReceiver;

                // getArg returns isLeaf, so 0 means a non-leaf and its children are fetched
                // through getDatas. A leaf answers at once with an empty list through the handler,
                // which ends the drill-down.
                if (parenIsSelectAble.getArg() == 0) {
                    //非叶子节点
                    getDatas(level, parenIsSelectAble.getAreaId());
                } else {
                    //叶子节点
                    sendMsg(mHandler, HANDLER_RECEIVEDATAS_REGISTER, new ArrayList<>());
                }
            }
        });

        // The selector's close action dismisses the sheet held in dialogAddress.
        selector.setBottomDialogCloseListener(new BottomDialogCloseListener() {
            @Override
            public void bottomDialogCloseListener() {
                if (dialogAddress != null) {
                    dialogAddress.dismiss();
                }
            }
        });

        // init must receive the selector after all its listeners and its provider are set.
        dialogAddress.init(ReceiptAddrAddActivity.this, selector);
        dialogAddress.show();
    }

    /**
     * 树节点多数据
     * 查询Returns areas by parent area id--所有节点信息一下构造——差异在于区域的等级 *
     *
     * @param level
     * @param id
     */
    private ArrayList<ISelectAble> getAreasMultiple(int level, String id) {
        // Builds one sibling list for the 707 preload. Entries are added inside the success
        // callback, so the returned list holds them only after that callback has run. The level
        // doubles as the request code.
        ArrayList<ISelectAble> dataResultSingle = new ArrayList<>();

        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getNextArea(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("parentId", id);

        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));

        // The last two arguments are false, unlike the true values used for user-started requests.
        startRequest(level, mRequest, params, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
                NextAreaBeanTools nextAreaBeanTools = NextAreaBeanTools.getNextAreaBeanTools(response.get().toString());
                if (nextAreaBeanTools != null) {
                    if (nextAreaBeanTools.getCode() == 20000) {
                        if (nextAreaBeanTools.getData() != null && !nextAreaBeanTools.getData().isEmpty()) {
                            // Each entry wraps a fixed NextAreaBean, so its getters keep returning
                            // that bean's values. An empty data set shows the server message as a
                            // toast, and a non-20000 code is only logged.
                            for (final NextAreaBean nextAreaBean : nextAreaBeanTools.getData()) {
                                dataResultSingle.add(new ISelectAble() {
                                    @Override
                                    public String getName() {
                                        return nextAreaBean.getAreaName();
                                    }

                                    @Override
                                    public String getAreaId() {
                                        return nextAreaBean.getAreaId();
                                    }

                                    @Override
                                    public int getIsIncludeCommunity() {
                                        return nextAreaBean.getIsIncludeCommunity();
                                    }

                                    @Override
                                    public int getArg() {
                                        return nextAreaBean.getIsLeaf();
                                    }

                                    @Override
                                    public String getParentId() {
                                        return nextAreaBean.getParentId();
                                    }
                                });
                            }
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(nextAreaBeanTools.getMessage());
                        }
                    } else {
                        //其他信息形式
                        CommUtils.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(nextAreaBeanTools.getCode(), nextAreaBeanTools.getMessage()));
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
                CommUtils.onFailed(ReceiptAddrAddActivity.this, 202, response);
            }
        }, false, false);

        // The same list object that callbacks append to is returned, and it is stored directly
        // into allDatasList.
        return dataResultSingle;
    }

    /**
     * 查询Returns areas by parent area id *
     *
     * @param level
     * @param id
     */
    private ArrayList<ISelectAble> getDatas(int level, String id) {
        // Fetches the children of one area for the selector. Results reach the selector only
        // through the HANDLER_RECEIVEDATAS_REGISTER message, not through the return value.
        ArrayList<ISelectAble> dataResult = new ArrayList<>();

        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getNextArea(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        // Level 0 always asks for parentId 1, a number, whatever id is given; deeper levels send
        // the parent's id string.
        if (level == 0) {
            params.put("parentId", 1);
        } else {
            params.put("parentId", id);
        }

        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));

        // Request code 697 is checked again in onSucceed so responses with other codes are
        // ignored.
        startRequest(697, mRequest, params, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
                if (what == 697) {
                    if (response.getHeaders().getResponseCode() == 200) {
                        NextAreaBeanTools nextAreaBeanTools = NextAreaBeanTools.getNextAreaBeanTools(response.get().toString());
                        if (!ObjectUtils.isEmpty(nextAreaBeanTools)) {
                            if (nextAreaBeanTools.getCode() == 20000) {
                                if (!ObjectUtils.isEmpty(nextAreaBeanTools.getData()) && !nextAreaBeanTools.getData().isEmpty()) {
                                    // Each wrapper keeps an index into the response data and reads
                                    // the bean at call time, so it relies on that list staying
                                    // unchanged.
                                    for (int i = 0; i < nextAreaBeanTools.getData().size(); i++) {
                                        final int finalIndex = i;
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
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(nextAreaBeanTools.getMessage());
                                }
                                // Sent even when the list is empty, which lets the selector finish
                                // the level; the toast above carries the server message.
                                sendMsg(mHandler, HANDLER_RECEIVEDATAS_REGISTER, dataResult);
                            } else {
                                ToastUtils.showShort(nextAreaBeanTools.getMessage());
                                // On a non-20000 code the selector still gets an empty list. A
                                // missing parse result or a non-200 status only shows a toast and
                                // sends nothing.
                                if (dataResult != null && !dataResult.isEmpty()) {
                                    dataResult.clear();
                                }
                                sendMsg(mHandler, HANDLER_RECEIVEDATAS_REGISTER, dataResult);
                                //其他信息形式
                                apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(nextAreaBeanTools.getCode(), nextAreaBeanTools.getMessage()));
                            }
                        } else {
                            // The HTTP status is checked here too, although httpListener is not
                            // used for this request.
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("暂无数据~");
                        }
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("网络连接失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
                CommUtils.onFailed(ReceiptAddrAddActivity.this, 202, response);
            }
        }, true, false);

        return dataResult;
    }


    /**
     * 修改收货地址--服务器端上传
     *
     * @param communityId:
     */
    private void method_uploadUpdateReceiptAddress(String communityId, String consigneeAddressId) {
        // The area text is only checked for being non-empty; the id actually sent is the
        // communityId argument taken from the current choice.
        String name = textViewReceiverNameTop.getText().toString().trim();
        String phone = textViewRecePhone.getText().toString().trim();
        String area = textviewArea.getText().toString().trim();
        String areaDetailMore = textViewAreaDetailMore.getText().toString().trim();

        // The switch maps to 1 when checked and 0 when not, matching the isDefault convention in
        // method_fill.
        int isDefault = 0;
        if (switchButtonReceipt.isChecked()) {
            isDefault = 1;
        } else {
            isDefault = 0;
        }

        // Checks run in a fixed order and stop at the first failure, each with its own alert:
        // name, phone present, phone format, exact phone, area, detail.
        if (TextUtils.isEmpty(name)) {
            method_showAlert("请填写收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            method_showAlert("请填写收货人手机号码");
            return;
        }
        // isMobileSimple is a looser pattern than isMobileExact; a number can pass it and still be
        // rejected by the next check with a different message.
        if (!RegexUtils.isMobileSimple(phone)) {
            method_showAlert("手机号格式不对");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            method_showAlert("请输入有效手机号");
            return;
        }

        if (TextUtils.isEmpty(area)) {
            method_showAlert("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(areaDetailMore)) {
            method_showAlert("请填写详细地址");
            return;
        }

        // The body is the params map written as JSON; it has the same fields as the add request
        // plus the address id.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().updateAddress(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("addressCommunityId", "");//楼栋或者其他按照字符串处理
        params.put("consigneeName", name);//收货人
        params.put("consigneeMobile", phone);//手机
        params.put("areaId", communityId);//最后一级
        params.put("consigneeAddress", areaDetailMore);//详细地址
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("isDefault", isDefault);//是否为默认地址:1默认 0不默认


        // This key is the only field the add request does not send.
        params.put("consigneeAddressId", consigneeAddressId);//某主键

        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));

        // Request code 708 routes the response to the update branch of apiRequestListener.
        startRequest(708, mRequest, params, httpListener, true, true);
    }


    /**
     * 收货地址添加保存---服务器端上传
     *
     * @param communityId:
     */
    private void method_uploadAddReceiptAddress(String communityId) {
        // Same reading, mapping and validation order as the update method.
        String name = textViewReceiverNameTop.getText().toString().trim();
        String phone = textViewRecePhone.getText().toString().trim();
        String area = textviewArea.getText().toString().trim();
        String areaDetailMore = textViewAreaDetailMore.getText().toString().trim();

        int isDefault = 0;
        if (switchButtonReceipt.isChecked()) {
            isDefault = 1;
        } else {
            isDefault = 0;
        }

        if (TextUtils.isEmpty(name)) {
            method_showAlert("请填写收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            method_showAlert("请填写收货人手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            method_showAlert("手机号格式不对");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            method_showAlert("请输入有效手机号");
            return;
        }

        if (TextUtils.isEmpty(area)) {
            method_showAlert("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(areaDetailMore)) {
            method_showAlert("请填写详细地址");
            return;
        }

        // No address id is sent, so the server stores a new address from these fields.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().addAddress(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("addressCommunityId", "");//楼栋或者其他按照字符串处理
        params.put("consigneeName", name);//收货人
        params.put("consigneeMobile", phone);//手机
        params.put("areaId", communityId);//最后一级
        params.put("consigneeAddress", areaDetailMore);//详细地址
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("isDefault", isDefault);//是否为默认地址:1默认 0不默认

        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));

        // Request code 706 routes the response to the add branch of apiRequestListener.
        startRequest(706, mRequest, params, httpListener, true, true);
    }

    /**
     * ---operation
     */

    private AlertView mAlertView;

    /**
     * Validation alert with a single close button at position 0. It replaces whatever dialog
     * mAlertView held, including the delete or unsaved-changes dialog.
     */
    private void method_showAlert(String message) {
        //添加收货地址信息
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", message, null, new String[]{"关    闭"}, null, ReceiptAddrAddActivity.this, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
                        //0:关闭
                        if (position == 0) {
                            if (mAlertView != null && mAlertView.isShowing()) {
                                mAlertView.dismiss();
                            }
                        }
                    }
                });
        // Cancelable, so the alert can also be dismissed without pressing close.
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    @Override
    protected void initViews() {
        // Receives the flag already set by processExtraData, which is why onCreate calls
        // processExtraData first.
        methodRxEditTextViewListener(flag_isEdit);

        /*长度限制*/
        textViewAreaDetailMore.addTextChangedListener(new MaxLengthWatcher(50, textViewAreaDetailMore, "详细地址最多50个字"));

        /*设置开关按钮滑动变化事件*/
        switchButtonReceipt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Both branches only hide the keyboard; the checked state is read when the user saves.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    method_closekeyboard();
                } else {
                    method_closekeyboard();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void methodRxEditTextViewListener(boolean flag_isEdit) {
        // Bolds the area field once its text has content other than spaces. The else branch
        // handles only a null event, so clearing the text does not bring back the normal style.
        RxTextView.textChangeEvents(textviewArea).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        // Whitespace-only text such as "  " counts as empty and does not switch
                        // the field to bold.
                        if (textViewTextChangeEvent != null) {
                            //过滤输入前后空格～
                            if (!TextUtils.isEmpty(textViewTextChangeEvent.getText().toString().trim())) {
                                textviewArea.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                        } else {
                            textviewArea.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                });
    }

    /**
     * 根据地址id获取地址对象
     */
    @Override
    protected void gainDatas() {
        // Edit mode's only load; without a network or an address from the extras the form stays
        // empty and request 707 is not sent.
        if (NetworkUtils.isConnected()) {
            if (receiptAddressBean != null) {
                getServerData(receiptAddressBean.getConsigneeAddressId());
            }
        } else {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("网络连接失败，请稍后重试");
        }
    }

    /**
     * 网络获取
     *
     * @param consigneeAddressId
     */
    private void getServerData(String consigneeAddressId) {
        // The id is appended to the path of a GET request; the response is handled as what 707.
        startRequest(707, NoHttp.createJsonObjectRequest(Constants.getInstance().getAddressById() + "/" + consigneeAddressId, RequestMethod.GET), null, httpListener, true, true);
    }


    /**
     * 判断是否编辑，提示保存
     */
    private void checkEdit() {
        // Decides how back behaves. A completely empty form leaves at once; in add mode any
        // non-empty field asks for confirmation.
        method_closekeyboard();
        String name = textViewReceiverNameTop.getText().toString().trim();
        String phone = textViewRecePhone.getText().toString().trim();
        String area = textviewArea.getText().toString().trim();
        String areaDetailMore = textViewAreaDetailMore.getText().toString().trim();

        //如果是添加不是修改，那么就不用考虑太多
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(area) && TextUtils.isEmpty(areaDetailMore)) {
            methodBack();
        } else {
            // In edit mode the form is compared with the loaded bean in order name, phone, area,
            // detail, and the first difference asks for confirmation.
            if (!flag_isEdit) {
                alertHandler();
            } else {
                // The area counts as changed only after a selection has built fullNameHasChange
                // and it differs from the loaded leaf's full name. This relies on the spaceless
                // join matching that full name; a chain whose full name is "ABC" and whose picks
                // are A, B, C counts as unchanged.
                if (receiptAddressBean != null) {
                    //编辑界面左上角取消
                    if (!TextUtils.equals(receiptAddressBean.getConsigneeName(), name)) {
                        alertHandler();
                    } else if (!TextUtils.equals(receiptAddressBean.getConsigneeMobile(), phone)) {
                        alertHandler();
                    } else if (!TextUtils.isEmpty(fullNameHasChange) && !TextUtils.equals(fullNameLastOne, fullNameHasChange)) {
                        alertHandler();
                    } else if (!TextUtils.equals(receiptAddressBean.getConsigneeAddress(), areaDetailMore)) {
                        alertHandler();
                    } else {
                        methodBack();
                    }
                } else {
                    methodBack();
                }
            }
        }
    }

    /**
     * mAlertView is shared with the delete dialog and the validation alerts. While that dialog is
     * showing, this call only dismisses it and clears the field instead of showing the
     * unsaved-changes prompt.
     */
    private void alertHandler() {
        // Cancel (-1) dismisses the dialog and clears the field so the next back press builds a
        // new prompt; any other position leaves the screen.
        if (mAlertView == null || !mAlertView.isShowing()) {
            mAlertView = new AlertView("", "修改的信息未保存，确认返回吗？", "取消",
                    new String[]{"确定"}, null, ReceiptAddrAddActivity.this, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            switch (position) {
                                case -1:
                                    //dialog弹出框点击取消时处理事件
                                    CommUtils.checkDialog(mAlertView);
                                    if (mAlertView != null) {
                                        mAlertView = null;
                                    }
                                    break;
                                default:
                                    //dialog弹出框点击确定时处理事件
                                    methodBack();
                                    break;
                            }
                        }
                    });
            // setCancelable returns the dialog itself, which allows show to be chained on it.
            mAlertView.setCancelable(true).show();
        } else {
            // The field is cleared so the next call builds the prompt.
            CommUtils.checkDialog(mAlertView);
            mAlertView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled, so holding back does not repeat the
        // prompt. Returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            checkEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void methodBack() {
        method_closekeyboard();
        // Finishes only while the activity is still alive, so a call after finishing does nothing
        // more.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        KeyboardUtils.hideSoftInput(this);

        // Resets state and drops references to the bean, selector receiver, choice and sheet after
        // the base class has torn down.
        flag_isEdit = false;
        flagUseConstructorMore = false;
        if (receiptAddressBean != null) {
            receiptAddressBean = null;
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


        // The list is set to null only when it had entries; an empty list is kept.
        if (allDatasList != null && !allDatasList.isEmpty()) {
            allDatasList.clear();
            allDatasList = null;
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }

        // Called without an isRegistered check, relying on the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
