/*
 * Runs the screen where the user files a repair request. It loads repair types and space tags from
 * the server, lets the user pick a room, confirm contact details, describe the problem, attach
 * compressed photos and optionally choose a service time, then posts everything as one multipart
 * form. Server responses are routed by request code from httpListener to apiRequestListener and
 * fill mDatasTop and mDatasBottom, which back two grid adapters whose checked flags are the
 * selection state. The chosen room arrives as an RxBus RxFamilyMember event that sets houseIdPass
 * and areaIdFromRoom. On submit, the checked flags are folded into tagmaterialIdsPass and
 * tagSpaceIdsPass and the fields are validated. The upload response then goes through
 * httpListenerUpload to apiRequestListenerUpload, which opens the detail screen, deletes temporary
 * images and closes this one.
 */
package com.mimerel.dinggovern.ui.property;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.datepicker.CustomDatePicker;
import com.mimerel.dinggovern.datepicker.DateFormatUtils;
import com.mimerel.dinggovern.event.EventRepair;
import com.mimerel.dinggovern.event.RxFamilyMember;
import com.mimerel.dinggovern.imagespick.ImageBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerListener;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.imagespick.Loader;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.CategoryAddBottomBean;
import com.mimerel.dinggovern.response.CategoryAddTopBean;
import com.mimerel.dinggovern.response.HouseAuthBean;
import com.mimerel.dinggovern.response.PropertyAddSubmitTwoBean;
import com.mimerel.dinggovern.response.PropertyAddSubmitTwolistTools;
import com.mimerel.dinggovern.response.PropertyRepairJudgment;
import com.mimerel.dinggovern.response.PropertyRepairJudgmentTools;
import com.mimerel.dinggovern.response.SelectRoomTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.MaxLengthWatcher;
import com.mimerel.dinggovern.views.FJEditTextCount;
import com.flyco.roundview.RoundTextView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import org.json.JSONObject;

/**
 * Description :添加报修
 */
public class RepairAddSubmitActivity extends ErrorActivity {
    @BindView(R.id.layoutchooseroom)
    RelativeLayout layoutchooseroom;
    /**
     * Shows the chosen room as area name plus house number. Validation and checkEdit both read
     * this text, not houseIdPass, to decide whether a room has been chosen.
     */
    @BindView(R.id.textviewroom)
    TextView textviewroom;
    /**
     * Prefilled from the session in initViews and limited to 12 characters by the MaxLengthWatcher
     * attached there.
     */
    @BindView(R.id.editviewname)
    EditText editviewName;
    /**
     * Despite being a phone field, this is a plain EditText. It is prefilled from the session and,
     * on submit, must be non-empty and pass RegexUtils.isMobileSimple.
     */
    @BindView(R.id.textviewphonenumber)
    EditText editphonenumber;
    @BindView(R.id.edittextviewbaoxiu)
    FJEditTextCount edittextviewbaoxiu;
    @BindView(R.id.buttontoadd)
    RoundTextView buttontoadd;
    /**
     * Displays the picked photos. fillImagesLogic pairs every addData call here with an append to
     * uploadImageListPass, so a picker index also addresses the same image in the upload list.
     */
    @BindView(R.id.it_picker_view)
    ImageShowPickerView it_picker_view;

    /**
     * Progress dialog for the form upload. It is created only after validation passes, and each
     * upload outcome path (non-200 status, onFailed, or apiRequestListenerUpload.onSuccess) passes
     * it to CommUtils.checkMaterialDialog.
     */
    private MaterialDialog materialDialogUpload;
    /**
     * Used only when a permission request comes back as always denied, to open the settings prompt
     * with code 681. onDestroy sets it to null.
     */
    private PermissionSetting mSetting;
    /**
     * Set up once in onCreate with ARGB_8888 and reused for every image that fillImagesLogic
     * compresses.
     */
    private Tiny.FileCompressOptions compressOptions;
    /**
     * Images sent as the form's fileList, in picker order. methodDeleteImageFile also reads this
     * list after a successful submit to find compressed copies to delete.
     */
    private ArrayList<ImageBean> uploadImageListPass = new ArrayList<>();
    /**
     * A single slot shared by every dialog on this screen. Each opener first passes the previous
     * instance to CommUtils.checkDialog and then overwrites the field.
     */
    private AlertView mAlertView;
    /**
     * Empty until the RxBus room event arrives. It is sent as houseId, and it is also handed to
     * the room-selection screen once it is set.
     */
    private String houseIdPass = "";
    /**
     * Set together with houseIdPass from the same room bean and sent as areaId in the upload.
     */
    private String areaIdFromRoom = "";

    /**
     * Four-column grid of repair types. The click listener in initViews keeps exactly one item
     * checked once the user has tapped any item.
     */
    @BindView(R.id.recyclercategorytopintrans)
    RecyclerView recyclerCategoryTopintrans;
    /**
     * Four-column grid of space tags. Each tag toggles independently, so any number can be
     * checked.
     */
    @BindView(R.id.recyclercategorybottomintrans)
    RecyclerView recyclerCategoryBottomintrans;

    private CategoryAddTopAdapter categoryTopAdapter;
    /**
     * The same list instance is passed to categoryTopAdapter. Updates must therefore clear and add
     * in place and then notify the adapter; assigning a new list would leave the grid showing
     * stale data.
     */
    private ArrayList<CategoryAddTopBean> mDatasTop = new ArrayList<>();

    private CategoryAddBottomAdapter categoryBottomAdapter;
    /**
     * Shared by reference with categoryBottomAdapter, under the same in-place update rule as
     * mDatasTop.
     */
    private ArrayList<CategoryAddBottomBean> mDatasBottom = new ArrayList<>();
    /**
     * Read from the launching intent in processExtraData, before gainDatas, because getServerDatas
     * appends it to the repair-type URL as a path segment.
     */
    private String repairtypeID;
    /**
     * Holds the RxBus subscription and the step sequences started from response handlers.
     * onDestroy clears it.
     */
    private CompositeDisposable mCompositeDisposable;

    @BindView(R.id.radiaobuttonyeschooseinrepair)
    RadioButton radiaoButtonYesChooseInRepair;
    @BindView(R.id.radiaobuttonnochooseinrepair)
    RadioButton radiaoButtonNoChooseInRepair;
    /**
     * The No button is checked by default in initViews. Choosing Yes reveals
     * layContentHomeTimeAll, and choosing No hides it.
     */
    @BindView(R.id.radiogrouphometimeinrepair)
    RadioGroup radioGroupHomeTimeInRepair;
    @BindView(R.id.textviewhometimeinfo)
    TextView textViewHomeTimeInfo;
    @BindView(R.id.laycontenthometimeall)
    RelativeLayout layContentHomeTimeAll;
    @BindView(R.id.imagevieweditbutton)
    ImageView imagevieweditbutton;
    /**
     * Empty until a time is picked in initTimerPicker. It is sent as serviceTime exactly as
     * stored, so an unpicked time goes out as an empty string.
     */
    private String serviceTimeUpload = "";

    /**
     * processExtraData runs before gainDatas so that repairtypeID is available for the request
     * URL. initViews runs before gainDatas so the adapters already hold the lists that the
     * responses fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry and pans the window instead of resizing it when the
        // keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mActivityInstance = this;
        processExtraData();
        initloading();
        initViews();
        gainDatas();
        mSetting = new PermissionSetting(this);
        mCompositeDisposable = new CompositeDisposable();

        // Listens for room selections on RxBus for the lifetime of the activity. The subscription
        // sits in mCompositeDisposable, so onDestroy's clear ends it.
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxFamilyMember.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxFamilyMember>() {
                    @Override
                    public void accept(RxFamilyMember rxFamilyMember) throws Exception {
                        // Only message 271 is handled. This is the value this screen posts from
                        // its own room-list response and also passes as extra_jumpfrom_where when
                        // opening room selection.
                        if (rxFamilyMember.getMessage() == 271) {
                            if (textviewroom != null) {
                                // The fields and the text are both set inside one runnable posted
                                // to the view, so houseIdPass, areaIdFromRoom and the shown room
                                // always change together.
                                textviewroom.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        houseIdPass = rxFamilyMember.getRoomBean().getHouseId();
                                        areaIdFromRoom = rxFamilyMember.getRoomBean().getAreaId();

                                        // The text is built as area name, three spaces, house
                                        // number. For example, area "A" and house "101" give "A
                                        // 101". A missing area name gives just the house number,
                                        // and if both are missing the text is empty, which
                                        // validation treats as no room chosen.
                                        StringBuffer stringBuffer = new StringBuffer();
                                        if (!TextUtils.isEmpty(rxFamilyMember.getRoomBean().getAreaName())) {
                                            stringBuffer.append(rxFamilyMember.getRoomBean().getAreaName());
                                            stringBuffer.append("   ");
                                        }
                                        if (!TextUtils.isEmpty(rxFamilyMember.getRoomBean().getHouseNo())) {
                                            stringBuffer.append(rxFamilyMember.getRoomBean().getHouseNo());
                                        }

                                        textviewroom.setText(stringBuffer.toString());
                                    }
                                });
                            }
                        }
                    }
                }));

        // These options apply to every compression in fillImagesLogic; only the bitmap config is
        // changed from the library defaults.
        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;

    }

    /**
     * Whenever the system font scale is anything other than 1, the resources are reset to a
     * default Configuration, whose fontScale is 1. Layouts on this screen therefore always render
     * at the default text size.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        if (res.getConfiguration().fontScale != 1) {
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * If the intent carries no extras, repairtypeID stays null and the URL built in getServerDatas
     * includes it as it is.
     */
    private void processExtraData() {
        Intent intent = this.getIntent();
        Bundle bundle;
        bundle = intent.getExtras();
        if (bundle != null) {
            repairtypeID = bundle.getString("extra_repairtypeid");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repair_submit;
    }

    /**
     * Empties the data lists, drops the adapters and the permission helper, resets the selection
     * strings, dismisses a visible dialog and ends the RxBus and step subscriptions.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDatasTop != null && !mDatasTop.isEmpty()) {
            mDatasTop.clear();
        }

        if (categoryTopAdapter != null) {
            categoryTopAdapter = null;
        }

        if (mDatasBottom != null && !mDatasBottom.isEmpty()) {
            mDatasBottom.clear();
        }

        if (categoryBottomAdapter != null) {
            categoryBottomAdapter = null;
        }

        if (textviewroom != null && !TextUtils.isEmpty(textviewroom.getText().toString().trim())) {
            textviewroom.setText("");
        }

        if (edittextviewbaoxiu != null && !TextUtils.isEmpty(edittextviewbaoxiu.getText().toString().trim())) {
            edittextviewbaoxiu.setText("");
        }

        if (!uploadImageListPass.isEmpty()) {
            uploadImageListPass.clear();
        }

        if (!TextUtils.isEmpty(repairtypeID)) {
            repairtypeID = "";
        }

        if (!TextUtils.isEmpty(houseIdPass)) {
            houseIdPass = "";
        }

        if (!TextUtils.isEmpty(areaIdFromRoom)) {
            areaIdFromRoom = "";
        }

        if (mSetting != null) {
            mSetting = null;
        }

        // The dialog is dismissed and dropped only when it is showing; a hidden instance stays
        // referenced.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }

        // clear disposes every held subscription while leaving the composite usable. Sequences
        // composed with bindUntilEvent(DESTROY) also end through that binding.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * The toolbar back icon routes to checkEdit, so it asks the same exit question as the hardware
     * back key in onKeyDown.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("添加报修");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEdit();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void onClickNodata(View v) {
        loadingGone();
        // Retry builds the adapters and listeners only if onCreate has not already done so, then
        // fetches again.
        if (categoryTopAdapter == null) {
            initViews();
        }
        gainDatas();
    }

    /**
     * Collects the spaceId of every checked space tag into tagSpaceIdsPass. The Observable has no
     * scheduler, so the emitter loop runs synchronously on the calling thread and the list is
     * complete when this method returns, which method_uploadRepairInfo relies on. For example,
     * with tags A (id 3, checked), B (id 5) and C (id 7, checked), the list becomes [3, 7].
     */
    private void methodSpaceTags() {
        Observable.create(new ObservableOnSubscribe<CategoryAddBottomBean>() {
            @Override
            public void subscribe(ObservableEmitter<CategoryAddBottomBean> emitter) throws Exception {
                for (CategoryAddBottomBean p : mDatasBottom) {// 原始数据
                    emitter.onNext(p);
                }
                emitter.onComplete();
            }
        })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Emptying the list at subscription time means a second submit attempt
                        // rebuilds the ids instead of adding them to those from the first attempt.
                        if (!tagSpaceIdsPass.isEmpty()) {
                            tagSpaceIdsPass.clear();
                        }
                    }
                })
                .filter(new Predicate<CategoryAddBottomBean>() {
                    @Override
                    public boolean test(CategoryAddBottomBean categoryAddBottomBean) throws Exception {
                        return categoryAddBottomBean.isChecked();
                    }
                })
                .subscribe(new Consumer<CategoryAddBottomBean>() {
                    @Override
                    public void accept(CategoryAddBottomBean p) throws Exception {

                        tagSpaceIdsPass.add(p.getSpaceId());
                    }
                });
    }

    /**
     * Runs synchronously like methodSpaceTags. tagmaterialIdsPass is first reset to "", and each
     * checked type then overwrites it, so the last checked item wins. The top grid allows only one
     * checked item, and if none is checked the value stays "" and validation stops with an alert.
     */
    private void methodMaterialTags() {


        Observable.create(new ObservableOnSubscribe<CategoryAddTopBean>() {
            @Override
            public void subscribe(ObservableEmitter<CategoryAddTopBean> emitter) throws Exception {
                for (CategoryAddTopBean p : mDatasTop) {// 原始数据
                    emitter.onNext(p);
                }
                emitter.onComplete();
            }
        })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tagmaterialIdsPass = "";
                    }
                })
                .compose(this.<CategoryAddTopBean>bindUntilEvent(ActivityEvent.DESTROY))
                .filter(new Predicate<CategoryAddTopBean>() {
                    @Override
                    public boolean test(CategoryAddTopBean categoryAddTopBean) throws Exception {
                        return categoryAddTopBean.isChecked();
                    }
                })
                .subscribe(new Consumer<CategoryAddTopBean>() {
                    @Override
                    public void accept(CategoryAddTopBean p) throws Exception {

                        tagmaterialIdsPass = p.getRepairTypeId();
                    }
                });

    }

    /**
     * Called from onCreate and again from onClickNodata, but only when categoryTopAdapter is still
     * null. It wires both grids, the contact fields, the photo picker and the service-time radio
     * group.
     */
    @Override
    public void initViews() {

        // Both grids use four columns with their own layout managers; a RecyclerView cannot share
        // a layout manager.
        GridLayoutManager layoutTop = new GridLayoutManager(RepairAddSubmitActivity.this, 4);
        recyclerCategoryTopintrans.setLayoutManager(layoutTop);
        GridLayoutManager layoutBottom = new GridLayoutManager(RepairAddSubmitActivity.this, 4);
        recyclerCategoryBottomintrans.setLayoutManager(layoutBottom);

        categoryTopAdapter = new CategoryAddTopAdapter(R.layout.categorybottomtransadapter, mDatasTop);
        recyclerCategoryTopintrans.setAdapter(categoryTopAdapter);

        // Implements single selection. Example: with item 2 checked and item 1 tapped, the loop
        // finds formerPosition 2, checks item 1 and unchecks all others, then refreshes items 1
        // and 2 only. If nothing was checked, formerPosition stays 0 and item 0 is simply redrawn.
        categoryTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hiding the keyboard first keeps the grid fully visible while the selection
                // changes.
                if (KeyboardUtils.isSoftInputVisible(RepairAddSubmitActivity.this)) {
                    KeyboardUtils.hideSoftInput(RepairAddSubmitActivity.this);
                }
                CategoryAddTopBean entity = (CategoryAddTopBean) adapter.getItem(position);
                // Tapping the already checked item returns early, so once a type is chosen it
                // cannot be cleared, only replaced.
                if (entity.isChecked()) {
                    return;
                }
                int formerPosition = 0;
                //在之前的列表中找到选中的那一项
                for (int i = 0; i < mDatasTop.size(); i++) {
                    if (mDatasTop.get(i).isChecked()) {
                        formerPosition = i;
                    }
                }
                for (int j = 0; j < mDatasTop.size(); j++) {
                    if (j == position) {
                        mDatasTop.get(j).setChecked(true);
                        if (categoryTopAdapter != null) {
                            categoryTopAdapter.notifyItemChanged(position);
                        }
                    } else {
                        mDatasTop.get(j).setChecked(false);
                    }
                }
                if (categoryTopAdapter != null) {
                    categoryTopAdapter.notifyItemChanged(formerPosition);
                }
            }
        });


        // The bottom grid reacts to child clicks rather than item clicks, because its convert
        // method registers textviewtagevabottom for clicks.
        categoryBottomAdapter = new CategoryAddBottomAdapter(R.layout.categorytoptransadapter, mDatasBottom);
        categoryBottomAdapter.setHasStableIds(true);
        recyclerCategoryBottomintrans.setAdapter(categoryBottomAdapter);
        categoryBottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (KeyboardUtils.isSoftInputVisible(RepairAddSubmitActivity.this)) {
                    KeyboardUtils.hideSoftInput(RepairAddSubmitActivity.this);
                }
                CategoryAddBottomBean catebean = (CategoryAddBottomBean) adapter.getItem(position);

                // Only the tag text view is handled. Its checked flag is flipped and the whole
                // grid is redrawn.
                switch (view.getId()) {
                    case R.id.textviewtagevabottom:
                        if (catebean.isChecked()) {
                            catebean.setChecked(false);
                        } else {
                            catebean.setChecked(true);
                        }
                        if (categoryBottomAdapter != null) {
                            categoryBottomAdapter.notifyDataSetChanged();
                        }
                        break;

                }
            }
        });

        // Name and phone are prefilled from the session. Because of this, a non-empty session name
        // already makes checkEdit ask before leaving.
        this.editviewName.setText(_sessionErrorActivity.getTrueName());
        this.editphonenumber.setText(_sessionErrorActivity.getUserPhone());
        editviewName.addTextChangedListener(new MaxLengthWatcher(12, editviewName, "文本不能超出12个字"));

        it_picker_view.setImageLoaderInterface(new Loader());
        it_picker_view.setShowAnim(true);
        it_picker_view.setmAddLabel(R.drawable.addpublish);
        it_picker_view.setPickerListener(new ImageShowPickerListener() {

            // Opens an action sheet with a camera option at position 0 and an album option at
            // position 1. Any other position, such as the cancel button, does nothing. _index from
            // the picker is forwarded to clickAlbum as the selection count base.
            @Override
            public void addOnClickListener(final int _index) {
                CommUtils.checkDialog(mAlertView);

                mAlertView = new AlertView("选择图片", null, "取消", null, new String[]{"拍照", "从相册中选择",},
                        RepairAddSubmitActivity.this, AlertView.Style.ActionSheet, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            // The camera path needs only CAMERA. When it is already granted,
                            // capture starts directly without the explanation dialog.
                            if (AndPermission.hasPermissions(mActivityInstance, Manifest.permission.CAMERA)) {
                                if (picChooseCallback != null) {
                                    picChooseCallback.clickCamera(0);
                                }
                            } else {
                                // CommUtils.authorityRequest shows an explanation first and then
                                // runs doSomeThing, which performs the runtime request. A grant
                                // continues to the same capture call as the already-granted path.
                                CommUtils.authorityRequest(mActivityInstance, "\u9700\u8981\u6253\u5f00\u60a8\u7684\u76f8\u673a\u548c\u76f8\u518c\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u5b8c\u6210\u626b\u7801\u626b\u4e00\u626b\u4ece\u76f8\u518c\u8bfb\u53d6\u4e8c\u7ef4\u7801\u3001\u62cd\u6444\u56fe\u7247\u5b58\u50a8\u5230SD\u5361\u3001\u4ece\u76f8\u518c\u9009\u53d6\u56fe\u7247\u3001\u6216\u8005\u4ece\u76f8\u518c\u9009\u62e9\u4e8c\u7ef4\u7801\u7684\u529f\u80fd", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {
                                        AndPermission.with(RepairAddSubmitActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.CAMERA)
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                    @Override
                                                    public void onAction(@NonNull List<String> permissions) {
                                                        if (picChooseCallback != null) {
                                                            picChooseCallback.clickCamera(0);
                                                        }
                                                    }
                                                })
                                                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                    @Override
                                                    public void onAction(@NonNull List<String> permissions) {
                                                        CommUtils.displayToastShort(RepairAddSubmitActivity.this, "获取权限失败");
                                                        // After a toast, the settings prompt appears only
                                                        // when the permission is permanently denied. A plain
                                                        // denial leaves the user able to try again from the
                                                        // picker.
                                                        if (AndPermission.hasAlwaysDeniedPermission(RepairAddSubmitActivity.this, permissions)) {
                                                            mSetting.showSetting(681, RepairAddSubmitActivity.this, permissions);
                                                        }
                                                    }
                                                }).start();
                                    }
                                });
                            }
                        } else if (position == 1) {
                            // The album path requires camera and both storage permissions
                            // together, matching clickAlum, which enables the album's own camera
                            // entry.
                            if (AndPermission.hasPermissions(mActivityInstance, Manifest.permission.CAMERA) && AndPermission.hasPermissions(mActivityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    && AndPermission.hasPermissions(mActivityInstance, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                if (picChooseCallback != null) {
                                    picChooseCallback.clickAlbum(1, _index);// 相册
                                }
                            } else {
                                CommUtils.authorityRequest(mActivityInstance, "\u9700\u8981\u6253\u5f00\u60a8\u7684\u76f8\u518c\u548c\u8bfb\u53d6\u5b58\u50a8\u7684\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u5b8c\u6210\u4ece\u76f8\u518c\u9009\u62e9\u56fe\u7247\u3001\u6216\u4eceSD\u5361\u9009\u62e9\u76f8\u518c\u7684\u529f\u80fd", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {
                                        AndPermission.with(RepairAddSubmitActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                    @Override
                                                    public void onAction(@NonNull List<String> permissions) {
                                                        if (picChooseCallback != null) {
                                                            picChooseCallback.clickAlbum(1, _index);// 相册
                                                        }
                                                    }
                                                })
                                                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                    @Override
                                                    public void onAction(@NonNull List<String> permissions) {
                                                        CommUtils.displayToastShort(RepairAddSubmitActivity.this, "获取权限失败");
                                                        if (AndPermission.hasAlwaysDeniedPermission(RepairAddSubmitActivity.this, permissions)) {
                                                            mSetting.showSetting(681, RepairAddSubmitActivity.this, permissions);
                                                        }
                                                    }
                                                }).start();
                                    }
                                });
                            }
                        }
                    }
                });
                mAlertView.setCancelable(true)
                        .show();
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> _list, int select, int max) {
                ArrayList<String> imgList = new ArrayList<>();
                String urlPath;
                for (ImageShowPickerBean bean : _list) {
                    urlPath = bean.getImageShowPickerUrl();
                    imgList.add(urlPath);
                }

                Album.gallery(RepairAddSubmitActivity.this)
                        .checkedList(imgList)
                        .checkable(false)
                        .currentPosition(select)
                        .widget(
                                Widget.newLightBuilder(RepairAddSubmitActivity.this)
                                        .title("图片查看")
                                        .toolBarColor(Color.WHITE)
                                        .statusBarColor(Color.WHITE)
                                        .build()
                        )
                        .onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<String> result) {

                            }
                        })
                        .start();
            }

            @Override
            public void delOnClickListener(int position, int max) {
                if (!uploadImageListPass.isEmpty()) {
                    uploadImageListPass.remove(position);
                }
            }

            @Override
            public void longClickListener(List<ImageShowPickerBean> list, int position, int maxNum) {

            }

        });

        it_picker_view.show();
        // Starts in the "no service time" state. The Yes button shows in the dark color and the No
        // button in the highlight color until the group listener changes them.
        if (radiaoButtonYesChooseInRepair != null) {
            radiaoButtonYesChooseInRepair.setChecked(false);
            radiaoButtonYesChooseInRepair.setTextColor(ColorUtils.getColor(R.color.dark));
        }

        if (radiaoButtonNoChooseInRepair != null) {
            radiaoButtonNoChooseInRepair.setChecked(true);
            radiaoButtonNoChooseInRepair.setTextColor(ColorUtils.getColor(R.color.buttonnomcolor));
        }

        // Swaps the highlight color between the two buttons and shows or hides the time row. The
        // work is posted through Delivery rather than done inline in the callback.
        radioGroupHomeTimeInRepair.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiaobuttonnochooseinrepair:
                        Delivery.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (radiaoButtonNoChooseInRepair != null) {
                                    radiaoButtonNoChooseInRepair.setTextColor(ColorUtils.getColor(R.color.buttonnomcolor));
                                }

                                if (radiaoButtonYesChooseInRepair != null) {
                                    radiaoButtonYesChooseInRepair.setTextColor(ColorUtils.getColor(R.color.dark));
                                }
                                CommUtils.setViewGone(layContentHomeTimeAll);
                            }
                        });
                        break;
                    case R.id.radiaobuttonyeschooseinrepair:
                        Delivery.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (radiaoButtonYesChooseInRepair != null) {
                                    radiaoButtonYesChooseInRepair.setTextColor(ColorUtils.getColor(R.color.buttonnomcolor));
                                }

                                if (radiaoButtonNoChooseInRepair != null) {
                                    radiaoButtonNoChooseInRepair.setTextColor(ColorUtils.getColor(R.color.dark));
                                }
                                CommUtils.setViewVisible(layContentHomeTimeAll);
                                if (layContentHomeTimeAll != null) {
                                    // The time row gets its click handler each time Yes is chosen.
                                    // setOnClickListener replaces the previous one, so handlers do
                                    // not stack.
                                    layContentHomeTimeAll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            initTimerPicker();
                                        }
                                    });
                                }
                            }
                        });
                        break;
                }
            }
        });
    }


    /**
     * Creates a new picker on every tap, ranging from the current time to a fixed end, opens it at
     * the current minute and allows cancel, precise time, looping scroll and animation.
     */
    private void initTimerPicker() {
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = "2030-10-17 18:00";

        CustomDatePicker mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(final long timestamp) {
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The upload value gets ":00" appended to the picker's string, while the
                        // label shows the string without it.
                        serviceTimeUpload = DateFormatUtils.long2Str(timestamp, true) + ":00";
                        if (textViewHomeTimeInfo != null) {
                            textViewHomeTimeInfo.setText(DateFormatUtils.long2Str(timestamp, true));
                        }
                    }
                });
            }
        }, beginTime, endTime);

        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);

        // 显示时间选择器
        mTimerPicker.show(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
    }


    /**
     * Separates the action-sheet choice from the capture or pick work. clickCamera takes a source
     * tag and clickAlbum also takes the picker's count argument.
     */
    interface PicChooseCallback {
        void clickCamera(int from);

        void clickAlbum(int from, int num);
    }

    /**
     * Camera captures are saved under the app's external files path and then go through the same
     * compression path as album picks.
     */
    private PicChooseCallback picChooseCallback = new PicChooseCallback() {
        @Override
        public void clickCamera(final int from) {
            // Each capture file name starts with "repair" followed by the current milliseconds.
            // methodDeleteImageFile later removes files in this directory that start with
            // "repair".
            String saveFilePath = PathUtils.getExternalAppFilesPath() + File.separator + "repair" + TimeUtils.getNowMills() + ".jpg";
            Album.camera(RepairAddSubmitActivity.this)
                            .image()
                            .filePath(saveFilePath)
                            .onResult(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                    fillImagesLogic(result);
                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                    // 用户取消拍照了。
                                    CommUtils.displayToastShort(RepairAddSubmitActivity.this, getResources().getString(R.string.camera_cancel));
                                }
                            })
                            .start();
        }

        @Override
        public void clickAlbum(final int from, final int num) {
            clickAlum(num);
        }
    };

    /**
     * Compresses one image with compressOptions. On success the compressed output file is used; on
     * failure the original path is kept, so a picked image is never dropped. Either way, the image
     * is appended to both the picker view and uploadImageListPass.
     */
    private void fillImagesLogic(final String _imagePath) {
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (!isSuccess) {
                    ImageBean imageBean = new ImageBean(_imagePath);
                    if (it_picker_view != null) {
                        it_picker_view.addData(imageBean);
                    }
                    uploadImageListPass.add(imageBean);
                } else {
                    ImageBean newImageBean = new ImageBean(outfile);
                    if (it_picker_view != null) {
                        it_picker_view.addData(newImageBean);
                    }
                    uploadImageListPass.add(newImageBean);
                }
            }
        });
    }

    /**
     * Opens a multi-select album with three columns and an in-album camera. The selection limit is
     * _num + 1; for example, a picker argument of 2 allows up to 3 images in one pick.
     */
    public void clickAlum(final int _num) {
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(_num + 1)
                .widget(
                        Widget.newLightBuilder(this)
                                .title("选择图库")
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .mediaItemCheckSelector(Color.BLUE, Color.RED)
                                .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)  // Button样式。
                                                .setButtonSelector(Color.BLUE, Color.WHITE)
                                                .build()
                                )
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Each picked file is compressed separately, and each finished compression
                        // appends its own entry.
                        for (int i = 0; i < result.size(); i++) {
                            fillImagesLogic(result.get(i).getPath());
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        CommUtils.displayToastShort(RepairAddSubmitActivity.this, "取消了");
                    }
                })
                .start();
    }

    /**
     * When offline, netWorkError is shown and no request is made. Otherwise both lists are emptied
     * before the two requests in getServerDatas go out.
     */
    @Override
    public void gainDatas() {
        if (NetworkUtils.isConnected()) {
            if (mDatasTop != null && !mDatasTop.isEmpty()) {
                mDatasTop.clear();
            }
            if (mDatasBottom != null && !mDatasBottom.isEmpty()) {
                mDatasBottom.clear();
            }
            getServerDatas();
        } else {
            netWorkError();
        }
    }

    /**
     * Sends communityId and shopInfoId as a JSON body. The same map is passed to startRequest as
     * the request parameters. It is requested only from the 6490 handler after a code-20000 type
     * list.
     */
    private void getJudgment() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().nightRepair(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        String str = JSON.toJSONString(map);
        request.setDefineRequestBodyForJson(str);
        startRequest(688, request, map, httpListener, true, true);
    }

    /**
     * Starts two GET requests that share httpListener. The repair-type list (6490) and the
     * customer houses (6240) are told apart by request code in apiRequestListener.onSuccess.
     */
    private void getServerDatas() {
        startRequest(6490, NoHttp.createJsonObjectRequest(Constants.getInstance().getTwoStairRepairType() + "/" + repairtypeID, RequestMethod.GET), null, httpListener, true, true);
        startRequest(6240, NoHttp.createJsonObjectRequest(Constants.getInstance().getCustomerHouse(), RequestMethod.GET), null, httpListener, true, false);
    }

    /**
     * Handles the submit button and the room row, each debounced by DoubleClickListener so a fast
     * second tap is ignored.
     */
    @OnClick({R.id.buttontoadd, R.id.layoutchooseroom})
    public void ClickInAdd(View v) {
        switch (v.getId()) {
            case R.id.buttontoadd:
                if (DoubleClickListener.isFastDoubleClick()) {
                    return;
                }
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                CommUtils.checkDialog(mAlertView);
                // Asks for confirmation before submitting. Any position other than -1 counts as
                // confirmed.
                mAlertView = new AlertView("", "确定提交吗？", "取消", new String[]{"提交"}, null, mActivityInstance, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            // Schedules the upload on the main thread through a one-item
                            // Observable kept in mCompositeDisposable. An exception thrown inside
                            // method_uploadRepairInfo goes to the empty error consumer.
                            mCompositeDisposable.add(Observable.just(0)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer step) throws Exception {
                                            method_uploadRepairInfo(uploadImageListPass);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    }));
                        }
                    }
                }).setCancelable(true);

                mAlertView.show();
                break;
            case R.id.layoutchooseroom:
                if (DoubleClickListener.isFastDoubleClick()) {
                    return;
                }
                // Opens room selection with 271 as extra_jumpfrom_where, and with the current
                // house id only when one has been set.
                Bundle bundle = new Bundle();
                bundle.putInt("extra_jumpfrom_where", 271);
                if (!TextUtils.isEmpty(houseIdPass)) {
                    bundle.putString("extra_houseidpass", houseIdPass);
                }
                ActivityUtils.startActivity(bundle, SelectRoomActivity.class);
                break;
        }
    }

    /**
     * Decides whether leaving needs confirmation. If a room is shown, or the name, the description
     * or any image is present, it asks first. Only when all four are empty does it leave at once.
     */
    private void checkEdit() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if (!TextUtils.isEmpty(textviewroom.getText().toString())) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"}, null, this, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position != -1) {
                        methodBack();
                    }
                }
            }).setCancelable(true);
            mAlertView.show();
        } else {
            if (TextUtils.isEmpty(editviewName.getText().toString())) {
                if (TextUtils.isEmpty(edittextviewbaoxiu.getText().toString())) {
                    if (uploadImageListPass.isEmpty()) {
                        methodBack();
                    } else {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"}, null, this, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != -1) {
                                    methodBack();
                                }
                            }
                        }).setCancelable(true);
                        mAlertView.show();
                    }
                } else {
                    CommUtils.checkDialog(mAlertView);
                    mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"}, null, this, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position != -1) {
                                methodBack();
                            }
                        }
                    }).setCancelable(true);
                    mAlertView.show();
                }
            } else {
                CommUtils.checkDialog(mAlertView);
                mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"}, null, this, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            methodBack();
                        }
                    }
                }).setCancelable(true);
                mAlertView.show();
            }
        }
    }

    /**
     * Hides the keyboard and finishes the activity only if it is still alive, so repeated calls do
     * nothing further.
     */
    @Override
    public void methodBack() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * The first back press (repeat count 0) goes to checkEdit and is consumed. Auto-repeated back
     * events and other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            checkEdit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 回调数据
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        // A 200 status passes the response to apiRequestListener. Any other status shows the
        // network error view instead of parsing the body.
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            Boolean StatusHttp = response.getHeaders().getResponseCode() == 200;
            if (StatusHttp) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {// 网络不好的情况
                netWorkError();
            }
        }

        // Transport failures for both the type list and the house list are handled by
        // CommUtils.onFailed with code 202.
        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            CommUtils.onFailed(RepairAddSubmitActivity.this, 202, response);
        }
    };


    /**
     * 回调数据处理
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int requestCode, Request<JSONObject> request, Map<String, Object> requestMap, String log) {
            CommUtils.addLog(requestCode, request, requestMap, log);
        }

        // Only the type-list code hides the loading view. onSuccess calls this itself after a
        // code-20000 type list, so a failed list leaves loading as CommUtils handles it.
        @Override
        public void onStart(int requestCode) {
            switch (requestCode) {
                case 6490:
                    loadingGone();
                    break;
            }
        }

        // Routes each response by its request code: 6240 for the house list, 6490 for the repair
        // types and spaces, and 688 for the night-repair check. Each branch parses the body and
        // treats code 20000 as success.
        @Override
        public void onSuccess(final int requestCode, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {

            PropertyAddSubmitTwolistTools entity;
            PropertyRepairJudgmentTools judgmentTools;
            PropertyRepairJudgment judgment;
            SelectRoomTools selectRoomTools;
            ArrayList<HouseAuthBean> roomList;
            switch (requestCode) {
                // Any code other than 20000 is only logged; the user sees nothing from this
                // branch.
                case 6240:
                    selectRoomTools = SelectRoomTools.getSelectRoomTools(response.get().toString());
                    if (selectRoomTools != null) {

                        final int codeSelect = selectRoomTools.getCode();
                        if (codeSelect == 20000) {
                            //有房间  进行选择
                            roomList = (ArrayList<HouseAuthBean>) selectRoomTools.getData();
                            if (roomList != null && !roomList.isEmpty()) {
                                final int contentSize = roomList.size();
                                // A room is filled in automatically only when the account has
                                // exactly one. The branch posts the same message-271 event that
                                // the RxBus subscriber in onCreate consumes. With two or more
                                // rooms, the user must open room selection.
                                if (contentSize == 1) {
                                    RxFamilyMember member = new RxFamilyMember();
                                    member.setMessage(271);
                                    member.setRoomBean(roomList.get(0));
                                    RxBus.getInstance().post(member);
                                }
                            }
                        } else {
                            apiRequestListener.addLog(requestCode, request, requestMap, CommUtils.addLogFormatCodeMessage(selectRoomTools.getCode(), selectRoomTools.getMessage()));
                        }
                    }
                    break;
                // On code 20000, the loading view is hidden, the lists are rebuilt through the
                // step sequence below, and getJudgment is then requested even if the data bean is
                // null. Other codes go to onError and are logged.
                case 6490://二级维修列表
                    entity = PropertyAddSubmitTwolistTools.getPropertyAddSubmitTwolistTools(response.get().toString());
                    if (entity != null) {
                        int code = entity.getCode();
                        if (code == 20000) {
                            onStart(requestCode);
                            final PropertyAddSubmitTwoBean bean = entity.getData();
                            if (bean != null) {
                                // Steps 0, 1 and 2 run in order on the main thread. Step 0 empties
                                // both lists before step 1 fills the types and step 2 fills the
                                // spaces, so a repeated response replaces the grids instead of
                                // doubling them.
                                mCompositeDisposable.add(
                                        Observable.just(0, 1, 2)
                                                .subscribeOn(AndroidSchedulers.mainThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .compose(RepairAddSubmitActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer step) throws Exception {
                                                        if (step == 0) {
                                                            if (mDatasTop != null && !mDatasTop.isEmpty()) {
                                                                mDatasTop.clear();
                                                            }
                                                            if (mDatasBottom != null && !mDatasBottom.isEmpty()) {
                                                                mDatasBottom.clear();
                                                            }
                                                        } else if (step == 1) {
                                                            ArrayList<CategoryAddTopBean> categoryTwoLinkList = bean.getRepairTypes();
                                                            if (categoryTwoLinkList != null && !categoryTwoLinkList.isEmpty()) {
                                                                mDatasTop.addAll(categoryTwoLinkList);
                                                            }
                                                            if (categoryTopAdapter != null) {
                                                                categoryTopAdapter.notifyDataSetChanged();
                                                            }
                                                        } else if (step == 2) {
                                                            ArrayList<CategoryAddBottomBean> catebType = bean.getSpaces();
                                                            if (catebType != null && !catebType.isEmpty()) {
                                                                mDatasBottom.addAll(catebType);
                                                            }
                                                            if (categoryBottomAdapter != null) {
                                                                categoryBottomAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    }
                                                })
                                );
                            } else {
                                CommUtils.displayToastShort(RepairAddSubmitActivity.this, "网络连接失败，请稍后重试");
                            }
                            //夜间报修信息
                            getJudgment();

                        } else {
                            apiRequestListener.onError(requestCode, entity.getCode(), entity.getMessage());
                            apiRequestListener.addLog(requestCode, request, requestMap, CommUtils.addLogFormatCodeMessage(entity.getCode(), entity.getMessage()));
                        }
                    }
                    break;
                // Only status 0 shows a prompt. It is a non-cancelable alert with the server's
                // message whose confirm button dials the night telephone number. Any other status
                // shows nothing.
                case 688:
                    judgmentTools = PropertyRepairJudgmentTools.getPropertyRepairJudgmentTools(response.get().toString());
                    if (judgmentTools != null) {
                        final int code = judgmentTools.getCode();
                        final String message = judgmentTools.getMessage();
                        if (code == 20000) {
                            judgment = judgmentTools.getData();
                            final int statusJudgement = judgment.getStatus();
                            final String messaeShow = judgment.getPromptMessage();
                            final String nightTelephone = judgment.getNightTelephone();
                            if (statusJudgement == 0) {//夜间维修不可用
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = new AlertView("提示", messaeShow, "取消"
                                        , new String[]{"复制"}, null, RepairAddSubmitActivity.this, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        // Non-cancel positions dial through the intent from
                                        // CommUtils.callThePhoneNumAction_dial. An empty number
                                        // shows a centered toast instead.
                                        if (position != -1) {
                                            if (!TextUtils.isEmpty(nightTelephone)) {
                                                startActivity(CommUtils.callThePhoneNumAction_dial(nightTelephone));
                                            } else {
                                                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                                ToastUtils.showShort("电话信息获取失败~");
                                            }
                                        }
                                    }
                                });
                                mAlertView.setCancelable(false).show();
                            }
                        } else {
                            apiRequestListener.onError(requestCode, code, message);
                            apiRequestListener.addLog(requestCode, request, requestMap, CommUtils.addLogFormatCodeMessage(judgmentTools.getCode(), judgmentTools.getMessage()));
                        }
                    } else {
                        // Reached when the judgment body cannot be parsed into judgmentTools; a
                        // long toast is shown.
                        CommUtils.displayToastLong(RepairAddSubmitActivity.this, "连接失败，请稍后重试");
                    }
                    break;
            }
        }

        // Passes the status and message to CommTools.errorTokenOrEqument, which runs
        // CommUtils.onError with false through the SequenceListener callback.
        @Override
        public void onError(int requestCode, final int statusCode, final String message) {
            CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(false, RepairAddSubmitActivity.this, statusCode, message);
                }
            });
        }
    };

    /**
     * 上传报修信息
     */
    private void method_uploadRepairInfo(final ArrayList<ImageBean> _listfiles) {

        // The tag fields must be derived from the grids' checked flags before the checks below
        // read them. Both helpers finish synchronously.
        methodMaterialTags();
        methodSpaceTags();

        String tagroom = this.textviewroom.getText().toString().trim();
        String userName = this.editviewName.getText().toString().trim();
        String userphone = this.editphonenumber.getText().toString().trim();
        String userbaoxiucontent = this.edittextviewbaoxiu.getText().toString().trim();

        // The checks run in a fixed order: type, space, room, name, phone present, phone format,
        // description. Only the first failure is shown as an alert, and nothing is sent.
        if (TextUtils.isEmpty(tagmaterialIdsPass)) {
            method_showAlert("请选择维修物品");
            return;
        }

        if (tagSpaceIdsPass.isEmpty()) {
            method_showAlert("请选择物品所属空间");
            return;
        }

        if (TextUtils.isEmpty(tagroom)) {
            method_showAlert("请选择房间号");
            return;
        }

        if (TextUtils.isEmpty(userName)) {
            method_showAlert("请填写姓名");
            return;
        }

        if (TextUtils.isEmpty(userphone)) {
            method_showAlert("请填写手机号");
            return;
        }

        if (!RegexUtils.isMobileSimple(userphone)) {
            method_showAlert("电话格式不对");
            return;
        }

        if (TextUtils.isEmpty(userbaoxiucontent)) {
            method_showAlert("请填写报修内容");
            return;
        }

        // The dialog is created only once every check has passed, so validation failures never
        // leave a progress dialog open.
        materialDialogUpload = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
        String zhuyerequest = Constants.getInstance().addRepair();
        Request<String> zhuyeImgRequest = new StringRequest(zhuyerequest, RequestMethod.POST);
        Binary binary;
        String filePathStr;
        List<Binary> list = new ArrayList<>();
        final List<String> listImage = new ArrayList<>();
        // Every upload image becomes a FileBinary, and its path is recorded in listImage. With no
        // images, fileList is added as an empty list.
        if (_listfiles != null && !_listfiles.isEmpty()) {
            for (ImageBean bean : _listfiles) {
                filePathStr = bean.getImageShowPickerUrl();
                binary = new FileBinary(new File(filePathStr));
                list.add(binary);
                listImage.add(filePathStr);
            }
        }
        zhuyeImgRequest.add("fileList", list);
        zhuyeImgRequest.add("areaId", areaIdFromRoom);
        zhuyeImgRequest.add("userName", userName);
        zhuyeImgRequest.add("userPhone", userphone);
        zhuyeImgRequest.add("content", userbaoxiucontent);
        zhuyeImgRequest.add("houseId", houseIdPass);
        zhuyeImgRequest.add("repairTypeId", tagmaterialIdsPass);
        zhuyeImgRequest.add("serviceTime", serviceTimeUpload);
        // The bracket stripping turns the ArrayList text into a comma list. For example, [3, 7]
        // becomes "3, 7", keeping the space after the comma.
        zhuyeImgRequest.add("spaceIds", tagSpaceIdsPass.toString().replace("[", "").replace("]", ""));
        zhuyeImgRequest.setMultipartFormEnable(true);
        // The map mirrors the form fields, but with file paths in place of binaries. It is what
        // startRequest receives as parameters and what addLog later reports.
        Map<String, Object> map = new HashMap<>();
        map.put("fileList", listImage);
        map.put("areaId", areaIdFromRoom);
        map.put("userName", userName);
        map.put("userPhone", userphone);
        map.put("content", userbaoxiucontent);
        map.put("houseId", houseIdPass);
        map.put("repairTypeId", tagmaterialIdsPass);
        map.put("serviceTime", serviceTimeUpload);
        map.put("spaceIds", tagSpaceIdsPass.toString().replace("[", "").replace("]", ""));
        startRequest(652, zhuyeImgRequest, map, httpListenerUpload, true, true);
    }

    /**
     * Upload responses use their own listener pair so that every outcome path can dismiss
     * materialDialogUpload.
     */
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> params) {
            // For the upload, a non-200 status dismisses the dialog and shows a toast, so the user
            // can submit again.
            Boolean StatusHttp = response.getHeaders().getResponseCode() == 200;
            if (StatusHttp) {
                apiRequestListenerUpload.onSuccess(what, response, request, params);
            } else {// 网络不好的情况
                CommUtils.checkMaterialDialog(materialDialogUpload);
                CommUtils.displayToastShort(RepairAddSubmitActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> params) {
            // A transport failure dismisses the progress dialog before CommUtils.onFailedUpload
            // reports it.
            CommUtils.checkMaterialDialog(materialDialogUpload);
            CommUtils.onFailedUpload(RepairAddSubmitActivity.this, response);
        }
    };


    /**
     * 回调数据处理
     */
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {

        @Override
        public void addLog(int requestCode, Request<String> request, Map<String, Object> requestMap, String log) {
            CommUtils.addLog(requestCode, request, requestMap, log);
        }

        // Only the upload code hides the loading view.
        @Override
        public void onStart(int requestCode) {
            switch (requestCode) {
                case 652:
                    loadingGone();
                    break;
            }
        }

        // The dialog is dismissed before any parsing, so it closes even when the body cannot be
        // parsed.
        @Override
        public void onSuccess(final int requestCode, Response<String> response, Request<String> request, Map<String, Object> requestMap) {
            CommUtils.checkMaterialDialog(materialDialogUpload);
            SingleObjectTools entity;
            switch (requestCode) {
                case 652:
                    entity = SingleObjectTools.getSingleObject(response.get().toString());
                    if (entity != null) {
                        if (entity.getCode() == 20000) {
                            final String repairId = entity.getData();
                            if (!TextUtils.isEmpty(repairId)) {
                                // Success requires code 20000 and a non-empty repair id. An
                                // EventRepair with 303 is posted on EventBus before this screen
                                // moves on; an empty id only shows a toast.
                                EventBus.getDefault().post(new EventRepair(303));
                                // Steps 1, 2 and 3 run in order on the main thread. The detail
                                // screen is started with the new id, temporary images are queued
                                // for deletion on a background thread, and this activity finishes.
                                mCompositeDisposable.add(
                                        Observable.just(1, 2, 3)
                                                .subscribeOn(AndroidSchedulers.mainThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .compose(RepairAddSubmitActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer step) throws Exception {
                                                        if (step == 1) {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("extra_repair_repairid", repairId);
                                                            ActivityUtils.startActivity(bundle, RepairdDetailActivity.class);
                                                        } else if (step == 2) {
                                                            methodDeleteImageFile();
                                                        } else if (step == 3) {
                                                            methodBack();
                                                        }
                                                    }
                                                })
                                );
                            } else {
                                CommUtils.displayToastShort(RepairAddSubmitActivity.this, "连接失败，请稍后重试");
                            }
                        } else {
                            apiRequestListenerUpload.onError(requestCode, entity.getCode(), entity.getMessage());
                            apiRequestListenerUpload.addLog(requestCode, request, requestMap, CommUtils.addLogFormatCodeMessage(entity.getCode(), entity.getMessage()));
                        }
                    }
                    break;
            }
        }

        // Upload errors go straight to CommUtils.onError with true, unlike the type-list listener,
        // which goes through CommTools first.
        @Override
        public void onError(int requestCode, int statusCode, String message) {
            CommUtils.onError(true, RepairAddSubmitActivity.this, statusCode, message);
        }
    };

    /**
     * Draws each repair type with its name and icon. The checked item's icon is in color and
     * unchecked icons are grayscale, which is the only visual mark of the current selection.
     */
    class CategoryAddTopAdapter extends BaseQuickAdapter<CategoryAddTopBean, BaseViewHolder> {

        public CategoryAddTopAdapter(int layoutResId, List<CategoryAddTopBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryAddTopBean item) {
            String name = item.getTypeName();
            String imageUrl = item.getImgUrl();
            helper.setText(R.id.textviewcatetop, TextUtils.isEmpty(name) ? "" : name);
            if (item.isChecked()) {
                // Icons whose URL is empty or ends with a slash get the iconerroryuan placeholder,
                // fallback and error images. A null URL is passed through as null and so shows the
                // fallback image.
                if (TextUtils.isEmpty(imageUrl) || imageUrl.toLowerCase().endsWith("/")) {
                    GlideApp.with(mContext)
                            .load(imageUrl == null ? null : imageUrl.trim())
                            .centerInside()
                            .placeholder(R.drawable.iconerroryuan)//加载中 默认
                            .fallback(R.drawable.iconerroryuan)//url 为空的时候
                            .error(R.drawable.iconerroryuan)//失败 一般为 xxx/ 情况
                            .into((ImageView) helper.getView(R.id.imageviewcatetop));
                } else {
                    GlideApp.with(mContext)
                            .load(imageUrl.trim())
                            .centerInside()
                            .into((ImageView) helper.getView(R.id.imageviewcatetop));
                }
            } else {
                if (TextUtils.isEmpty(imageUrl) || imageUrl.toLowerCase().endsWith("/")) {
                    GlideApp.with(mContext)
                            .load(imageUrl == null ? null : imageUrl.trim())
                            .centerInside()
                            .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation()))
                            .placeholder(R.drawable.iconerroryuan)//加载中 默认
                            .fallback(R.drawable.iconerroryuan)//url 为空的时候
                            .error(R.drawable.iconerroryuan)//失败 一般为 xxx/ 情况
                            .into((ImageView) helper.getView(R.id.imageviewcatetop));
                } else {
                    GlideApp.with(mContext)
                            .load(imageUrl.trim())
                            .centerInside()
                            .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation()))
                            .into((ImageView) helper.getView(R.id.imageviewcatetop));
                }
            }
        }
    }

    /**
     * Draws each space tag as a rounded text button whose text size and colors depend on the
     * screen width and the checked flag.
     */
    class CategoryAddBottomAdapter extends BaseQuickAdapter<CategoryAddBottomBean, BaseViewHolder> {

        public CategoryAddBottomAdapter(int layoutResId, List<CategoryAddBottomBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryAddBottomBean item) {
            String name = item.getSpaceKind();
            helper.setText(R.id.textviewtagevabottom, TextUtils.isEmpty(name) ? "" : name);
            // Registering the tag text view for child clicks is what feeds the toggle listener set
            // up in initViews.
            helper.addOnClickListener(R.id.textviewtagevabottom);
            RoundTextView roundButton = (RoundTextView) helper.getView(R.id.textviewtagevabottom);
            // The text size follows screen width. A width of 720 or less uses 11, 721 to 1080 uses
            // 12, and wider uses 13; for example, a width of 1080 gives 12.
            if (ScreenUtils.getScreenWidth() <= 720) {
                roundButton.setTextSize(11);
            } else if (720 < ScreenUtils.getScreenWidth() && ScreenUtils.getScreenWidth() <= 1080) {
                roundButton.setTextSize(12);
            } else if (ScreenUtils.getScreenWidth() > 1080) {
                roundButton.setTextSize(13);
            }
            // Checked tags get white text on a buttonnomcolor fill. Unchecked tags get dark text
            // on white with a graybian border.
            if (item.isChecked()) {
                roundButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                roundButton.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.buttonnomcolor));
                roundButton.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.buttonnomcolor));
                roundButton.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mContext, R.color.buttonnomcolor));
            } else {
                roundButton.setTextColor(ContextCompat.getColor(mContext, R.color.dark));
                roundButton.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                roundButton.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.graybian));
                roundButton.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mContext, R.color.graybian));
            }
        }
    }

    /**
     * Rebuilt by methodSpaceTags on each submit, and must be non-empty to pass validation.
     */
    private ArrayList<String> tagSpaceIdsPass = new ArrayList<>();
    /**
     * Holds at most one repair type id, rebuilt by methodMaterialTags on each submit. An empty
     * value blocks submission.
     */
    private String tagmaterialIdsPass = "";

    /**
     * Runs on a background single-thread executor after a successful submit. It deletes upload
     * images whose file names start with "tiny" and every file in the app's external files
     * directory whose name starts with "repair", the prefix clickCamera uses for captures.
     */
    private void methodDeleteImageFile() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                String tempStr = "";
                if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
                    for (ImageBean bean : uploadImageListPass) {
                        if (!TextUtils.isEmpty(bean.getImageShowPickerUrl())) {
                            // Takes the file name after the last slash. For example, a path ending
                            // in "/tiny123.jpg" yields "tiny123.jpg", which is deleted. Album
                            // originals with other names are left in place.
                            tempStr = bean.getImageShowPickerUrl().substring(bean.getImageShowPickerUrl().lastIndexOf("/") + 1);
                            if (tempStr.startsWith("tiny")) {
                                FileUtils.delete(bean.getImageShowPickerUrl());
                            }
                        }
                    }
                }
                FileUtils.deleteFilesInDirWithFilter(PathUtils.getExternalAppFilesPath(), new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.isFile() && pathname.getName().startsWith("repair");
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        });
    }

    /**
     * Shows a validation message with a single close button and no listener. The previous dialog
     * goes through CommUtils.checkDialog first, like every other dialog opener.
     */
    private void method_showAlert(String content) {
        CommUtils.checkDialog(mAlertView);

        mAlertView = new AlertView("", content, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true)
                .show();
    }
}
