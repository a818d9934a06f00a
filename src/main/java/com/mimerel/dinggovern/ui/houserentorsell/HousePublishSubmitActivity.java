/*
 * Builds and submits a house rental listing: the user types text fields, picks a community,
 * layout, orientation and payment method through a separate screen and dialogs, toggles amenity
 * tags, attaches photos, and sends it all as one multipart POST. On creation it fetches the
 * amenity tags (request 802) and the payment modes (request 803) into mDatasBottom and
 * mDatasPayType; httpListener forwards HTTP 200 replies to apiRequestSubListener, which parses
 * them by request id. Photos from the camera or album pass through Tiny compression in
 * fillImagesLogic and are added to uploadImageListPass and the picker view in step. Submitting
 * validates fields in a fixed order, asks for confirmation, gathers checked tag ids, uploads, and
 * on a 20000 reply shows success and closes the screen after one second.
 */
package com.mimerel.dinggovern.ui.houserentorsell;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.HouseConfigAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventCommunity;
import com.mimerel.dinggovern.imagespick.ImageBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerListener;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.imagespick.Loader;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.ApiRequestSubListener;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.HouseConfigBottomBean;
import com.mimerel.dinggovern.response.HouseConfigBottomBeanListTools;
import com.mimerel.dinggovern.response.HousePayTypeBean;
import com.mimerel.dinggovern.response.HousePayTypeBeanListTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.ui.pickers.HouseFaceDialogFragment;
import com.mimerel.dinggovern.ui.pickers.HousePayTypeDialogFragment;
import com.mimerel.dinggovern.ui.pickers.RoomHallToiletDialogFragment;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCountPublish;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description:发布租售页面
 */
public class HousePublishSubmitActivity extends ErrorActivity implements ErrorParentSingleListener {
    /**
     * Listing title input; submit requires its trimmed text to be non-empty, and it is sent as the
     * title field.
     */
    @BindView(R.id.editviewtitle)
    ClearEditText editViewTitle;

    /**
     * Set only from the EventBus community event handled below, never typed here; submit requires
     * it to be non-empty.
     */
    @BindView(R.id.textvieweditviewcommunityname)
    TextView textViewEditViewCommunityName;
    /**
     * Read at submit time, required non-empty, and sent as contactName; nothing in this class
     * writes to it.
     */
    @BindView(R.id.editviewcontactperson)
    TextView textViewEditViewContactPerson;
    /**
     * Read at submit time, required non-empty, and sent as contactPhone; nothing in this class
     * writes to it.
     */
    @BindView(R.id.editviewcontactphone)
    TextView textViewEditViewContactPhone;

    /**
     * Area input, required on submit and sent as acreage exactly as typed after trimming.
     */
    @BindView(R.id.editviewhousearea)
    ClearEditText editViewHouseArea;
    /**
     * Shows the room/hall/toilet label from the dialog; on submit its text replaces houseType_pass
     * before validation.
     */
    @BindView(R.id.textviewhousetype)
    TextView textViewHouseType;
    /**
     * Shows the chosen orientation; on submit its text replaces houseFace_pass before validation.
     */
    @BindView(R.id.textviewhouseface)
    TextView textViewHouseFace;
    /**
     * Floor input, required on submit and sent as floor.
     */
    @BindView(R.id.editviewhousefloor)
    ClearEditText editViewHouseFloor;
    /**
     * Monthly rent input, required on submit and sent as rent.
     */
    @BindView(R.id.editviewhousemonthlyrent)
    ClearEditText editViewHouseMonthlyRent;
    /**
     * Shows the chosen payment name; submit validates this text, while the request carries the
     * code held in housePayType_currentSelected_code_pass.
     */
    @BindView(R.id.textviewhousepaytype)
    TextView textViewHousePayType;

    /**
     * Free description; it is not validated, so an empty description is sent as an empty string.
     */
    @BindView(R.id.editviewcontentpulishinrentandsell)
    FJEditTextCountPublish editViewContentPulishInRentAndSell;


    /**
     * Placeholder shown while no photo is attached; tapping it opens the camera/album sheet with a
     * remaining count of 8, and method_CheckHouseImages hides it once a photo exists.
     */
    @BindView(R.id.laycontentaddhouseimages)
    RelativeLayout layContentAddHouseImages;


    /**
     * Grid of attached photos, visible only while uploadImageListPass is non-empty; its add, view
     * and delete taps go to imageShowPickerListener.
     */
    @BindView(R.id.it_picker_view_rentandsell)
    ImageShowPickerView it_picker_view_rentandsell;
    /**
     * One slot shared by every alert on this screen: validation prompts, the submit confirmation,
     * the photo source sheet, the exit prompt and the success notice. Callers pass the old one to
     * CommUtils.checkDialog before assigning a new one, so only the latest alert is tracked.
     */
    private AlertView mAlertView;
    @BindView(R.id.layoutrentandsellcommunityname)
    LinearLayout layoutRentAndSellCommunityName;
    @BindView(R.id.layoutrentandsellhousetype)
    LinearLayout layoutRentAndSellHouseType;
    @BindView(R.id.layoutrentandsellhousepaytype)
    LinearLayout layoutRentAndSellHousePayType;
    @BindView(R.id.layoutrentandsellhouseface)
    LinearLayout layoutRentAndSellHouseFace;

    @BindView(R.id.button_to_add_publish_houserent)
    RoundTextView button_to_add_publish_houserent;
    /**
     * Progress dialog created when the upload starts; it is passed to
     * CommUtils.checkMaterialDialog on upload success, in methodBack and in onDestroy.
     */
    private MaterialDialog materialDialogUploadInfo;

    /**
     * Splits the camera and album actions out of the permission flow, so methodShowSelectDialog
     * can call them only once the needed permissions are held; here camera calls pass 0 and album
     * calls pass 1 as the source.
     */
    interface PicChooseCallbackInRentAndSell {
        /**
         * 相机
         *
         * @param source
         */
        void clickCamera(int source);

        /**
         * 相册
         *
         * @param source
         * @param remainNum
         */
        void clickAlbum(int source, int remainNum);
    }


    /**
     * Three-column grid of amenity tags backed by mDatasBottom through houseConfigAdapter.
     */
    @BindView(R.id.recyclerviewcategorybottominhousepublish)
    RecyclerView recyclerViewCategoryBottomInHousePublish;
    /**
     * Its height is set to half the app screen height in initViews.
     */
    @BindView(R.id.textviewhelpbottominrentandsell)
    TextView textViewHelpBottomInRentAndSell;

    /**
     * Holds the submit-confirmation and upload-success chains so they belong to this screen's
     * subscriptions.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Adapter over the same mDatasBottom list object, so refilling that list and notifying the
     * adapter redraws the grid without a new adapter.
     */
    private HouseConfigAdapter houseConfigAdapter;
    /**
     * Set from the community event (msg 892) and sent as communityId; it keeps whatever the last
     * event carried, which may be null before any event.
     */
    private String house_communityId_upload;
    /**
     * Layout label such as the concatenation of the dialog strings; only the logging map sends it
     * (as unitMode), while the request carries the three counts below.
     */
    private String houseType_pass;
    /**
     * 室
     */
    private String houseType_roomInteger = "0";
    /**
     * 厅
     */
    private String houseType_hallInteger = "0";
    /**
     * 厕
     */
    private String houseType_toiletInteger = "0";
    /**
     * Orientation text sent as orientation; refreshed from the dialog and again from
     * textViewHouseFace on submit.
     */
    private String houseFace_pass;
    /**
     * Opens the permission settings screen when a permission has been denied permanently.
     */
    private PermissionSetting mSetting;
    /**
     * Compression options shared by every image passed to fillImagesLogic; built in onCreate
     * before any image can be chosen.
     */
    private Tiny.FileCompressOptions compressOptions;

    /**
     * Images to upload, kept in the same order as the entries added to it_picker_view_rentandsell,
     * because the delete callback removes by the picker's position. Each entry holds either the
     * compressed file path or, when compression fails, the original path.
     */
    private ArrayList<ImageBean> uploadImageListPass = new ArrayList<>();
    /**
     * 上传的标签
     */
    private ArrayList<String> house_config_tagIds_pass = new ArrayList<>();
    /**
     * Filled from the launching intent extras in processExtraData.
     */
    private int flag_jumpFrom_where;

    /**
     * 房屋配套
     */
    private ArrayList<HouseConfigBottomBean> mDatasBottom = new ArrayList<>();
    /**
     * 支付方式
     */
    private ArrayList<HousePayTypeBean> mDatasPayType = new ArrayList<>();
    /**
     * Payment mode code found by matching the chosen name against mDatasPayType; stays null until
     * a name with a matching bean is chosen, and is sent as payModeCode.
     */
    private String housePayType_currentSelected_code_pass;
    /**
     * Refreshed from textViewHousePayType on each submit and used only for the required-field
     * check.
     */
    private String housePayType_currentSelected_name;


    /**
     * Order matters: initViews builds the adapter and listeners before gainDatas starts the two
     * list requests whose replies notify that adapter, and compressOptions exists before any image
     * can reach fillImagesLogic.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before processExtraData and initViews, since the listeners and helpers below all
        // use mActivityInstance as their context.
        mActivityInstance = HousePublishSubmitActivity.this;
        processExtraData();
        initViews();
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        mSetting = new PermissionSetting(mActivityInstance);
        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
        gainDatas();

        //EventBus注册
        if (!EventBus.getDefault().isRegistered(HousePublishSubmitActivity.this)) {
            EventBus.getDefault().register(HousePublishSubmitActivity.this);
        }
    }

    /**
     * Re-syncs the placeholder and the photo grid with uploadImageListPass each time the screen
     * comes back, for example after returning from the camera or album.
     */
    @Override
    protected void onResume() {
        super.onResume();
        method_CheckHouseImages();
    }

    /**
     * The toolbar back icon goes through checkEdit, the same path as the hardware back key, so a
     * filled form asks before closing.
     */
    @Override
    protected void initToolBar(@NonNull final ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("发布房源");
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
    protected void onClickNodata(View view) {

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_publish_submit;
    }

    /**
     * Wires every control on the form: the help text height, the amenity tag grid, the photo
     * picker, the community, layout, orientation and payment pickers, and the submit button with
     * its validation chain.
     */
    @Override
    protected void initViews() {
        // Posted through Delivery so the layout params are changed after the current work; the
        // cast assumes the help text sits in a LinearLayout. For an app screen height of 2000 px
        // the height becomes 1000 px.
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (textViewHelpBottomInRentAndSell != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textViewHelpBottomInRentAndSell.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ScreenUtils.getAppScreenHeight() / 2;
                    textViewHelpBottomInRentAndSell.setLayoutParams(layoutParams);
                }
            }
        });


        // The adapter is created over the empty mDatasBottom list; the 802 reply fills that same
        // list later.
        houseConfigAdapter = new HouseConfigAdapter(R.layout.houseconfigadapter, mDatasBottom);
        houseConfigAdapter.closeLoadAnimation();
        //给RecyclerView添加Adapter
        houseConfigAdapter.setHasStableIds(true);
        GridLayoutManager gridLayoutManagerbottom = new GridLayoutManager(HousePublishSubmitActivity.this, 3);
        recyclerViewCategoryBottomInHousePublish.setLayoutManager(gridLayoutManagerbottom);
        recyclerViewCategoryBottomInHousePublish.clearAnimation();
        recyclerViewCategoryBottomInHousePublish.setAdapter(houseConfigAdapter);
        houseConfigAdapter.notifyDataSetChanged();
        // Child clicks on a tag toggle its checked flag on the bean itself;
        // method_uploadHouseRentAndSellInfo later reads these flags to build the accessories list.
        houseConfigAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(mActivityInstance);
                HouseConfigBottomBean bean = (HouseConfigBottomBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.roundTextViewhouseconfigbottom://标签点击
                        // Flips the checked flag; tapping the same tag twice returns it to its
                        // earlier state.
                        if (bean.isChecked()) {
                            bean.setChecked(false);
                        } else {
                            bean.setChecked(true);
                        }
                        if (houseConfigAdapter != null) {
                            // Redraws the whole grid so the tapped tag shows its new state.
                            houseConfigAdapter.notifyDataSetChanged();
                        }


                        break;
                    default:
                        break;
                }

            }
        });

        // Sets up the photo picker after the adapter, using the imageShowPickerListener field,
        // which is already assigned because field initializers run at construction, before
        // onCreate.
        methodRxImagePickerViewListener();

        if (layoutRentAndSellCommunityName != null) {
            // Debounced clicks ignore rapid repeat taps. The picker screen receives the session's
            // community name and 890 as its origin flag; the chosen community comes back as an
            // EventCommunity with msg 892, handled in onEventMainThreadCommunityClickInCity.
            layoutRentAndSellCommunityName.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    KeyboardUtils.hideSoftInput(mActivityInstance);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_jumpfrom_communityname", _sessionErrorActivity.getShopInfoOrCommunityName());
                    bundle.putInt("extra_jumpfrom_where", 890);
                    ActivityUtils.startActivity(bundle, CityPickerActivity.class);
                }
            });
        }

        if (layoutRentAndSellHouseType != null) {
            layoutRentAndSellHouseType.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    KeyboardUtils.hideSoftInput(mActivityInstance);

                    RoomHallToiletDialogFragment roomHallToiletDialogFragment = RoomHallToiletDialogFragment.newInstance();
                    if (roomHallToiletDialogFragment != null) {
                        // The three counts are stored as strings before the label is checked, so
                        // they change even when the combined label is empty. For counts 2, 1 and 1
                        // the fields become "2", "1" and "1", and the label is roomString +
                        // hallString + toiletString.
                        roomHallToiletDialogFragment.setOnYearMonthDayChooseListener(new RoomHallToiletDialogFragment.OnRoomHallToiletChooseListener() {
                            @Override
                            public void OnRoomHallToiletChoose(int roomInteger, String roomString, int hallInteger, String hallString, int toiletInteger, String toiletString) {
                                houseType_roomInteger = String.valueOf(roomInteger);
                                houseType_hallInteger = String.valueOf(hallInteger);
                                houseType_toiletInteger = String.valueOf(toiletInteger);
                                String houseType = roomString + hallString + toiletString;
                                // An empty label leaves houseType_pass and the shown text
                                // unchanged and shows a toast instead.
                                if (!TextUtils.isEmpty(houseType)) {
                                    houseType_pass = houseType;
                                    if (textViewHouseType != null) {
                                        textViewHouseType.setText(houseType.toString().trim());
                                    }
                                } else {
                                    CommUtils.displayToastShort(mActivityInstance, "房屋户型为空~");
                                }
                            }
                        });
                        roomHallToiletDialogFragment.show(getSupportFragmentManager(), "roomHallToiletDialogFragment");
                    }
                }
            });
        }


        if (layoutRentAndSellHouseFace != null) {
            layoutRentAndSellHouseFace.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    KeyboardUtils.hideSoftInput(mActivityInstance);

                    HouseFaceDialogFragment houseFaceDialogFragment = HouseFaceDialogFragment.newInstance();
                    if (houseFaceDialogFragment != null) {
                        // Only a non-empty orientation is stored, trimmed, in houseFace_pass and
                        // shown; an empty one gives a toast.
                        houseFaceDialogFragment.setOnHoseFaceChooseListener(new HouseFaceDialogFragment.OnHouseFaceChooseListener() {
                            @Override
                            public void onHouseFaceChoose(int houseFaceInteger, String houseFaceString) {
                                if (!TextUtils.isEmpty(houseFaceString)) {
                                    houseFace_pass = houseFaceString.toString().trim();
                                    if (textViewHouseFace != null) {
                                        textViewHouseFace.setText(houseFaceString.toString().trim());
                                    }
                                } else {
                                    CommUtils.displayToastShort(mActivityInstance, "房屋朝向信息是空~");
                                }
                            }
                        });
                        houseFaceDialogFragment.show(getSupportFragmentManager(), "houseFaceDialogFragment");
                    }
                }
            });
        }

        if (layoutRentAndSellHousePayType != null) {
            layoutRentAndSellHousePayType.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    KeyboardUtils.hideSoftInput(mActivityInstance);

                    //dialogfragment弹出支付方式选择
                    HousePayTypeDialogFragment housePayTypeDialogFragment = HousePayTypeDialogFragment.newInstance(mDatasPayType);
                    if (housePayTypeDialogFragment != null) {
                        housePayTypeDialogFragment.setOnHosePayTypeChooseListener(new HousePayTypeDialogFragment.OnHousePayTypeChooseListener() {
                            @Override
                            public void onHousePayTypeChoose(int housePayTypeInteger, String housePayTypeString) {
                                // An empty name shows a toast and keeps the previous code and
                                // text.
                                if (!TextUtils.isEmpty(housePayTypeString)) {
                                    if (textViewHousePayType != null) {
                                        textViewHousePayType.setText(housePayTypeString.toString().trim());
                                    }
                                    if (mDatasPayType != null && !mDatasPayType.isEmpty()) {
                                        // The code is found by comparing each bean's trimmed name
                                        // to the chosen string, taking the first match. If a bean
                                        // named the chosen string has code 3, the code field
                                        // becomes "3"; if no bean matches, the previous code
                                        // stays.
                                        for (HousePayTypeBean housePayTypeBean : mDatasPayType) {
                                            if (TextUtils.equals(housePayTypeBean.getName().trim(), housePayTypeString)) {
                                                housePayType_currentSelected_code_pass = String.valueOf(housePayTypeBean.getCode());
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    CommUtils.displayToastShort(mActivityInstance, "支付方式是空值~");
                                }
                            }
                        });
                        housePayTypeDialogFragment.show(getSupportFragmentManager(), "housePayTypeDialogFragment");
                    }
                }
            });
        }


        if (button_to_add_publish_houserent != null) {
            //发布租售房源
            button_to_add_publish_houserent.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    KeyboardUtils.hideSoftInput(mActivityInstance);
                    String edit_title_pass = editViewTitle.getText().toString().trim();
                    String edit_communityname_pass = textViewEditViewCommunityName.getText().toString().trim();
                    String edit_contactperson_pass = textViewEditViewContactPerson.getText().toString().trim();
                    String edit_contactphone_pass = textViewEditViewContactPhone.getText().toString().trim();

                    String edit_housearea_pass = editViewHouseArea.getText().toString().trim();
                    // The layout and orientation are re-read from their labels so the check and
                    // the upload use what the screen shows.
                    houseType_pass = textViewHouseType.getText().toString().trim();
                    houseFace_pass = textViewHouseFace.getText().toString().trim();
                    String edit_housefloor_pass = editViewHouseFloor.getText().toString().trim();

                    String edit_housemonthlyrent_pass = editViewHouseMonthlyRent.getText().toString().trim();
                    housePayType_currentSelected_name = textViewHousePayType.getText().toString().trim();


                    // The previous alert is handed to CommUtils.checkDialog before any validation
                    // prompt replaces it in mAlertView.
                    CommUtils.checkDialog(mAlertView);
                    // Checks run in this order and the first empty field stops the submit with one
                    // prompt: title, community, contact, phone, area, layout, orientation, floor,
                    // rent, payment method, then photos. With only the area empty, the area prompt
                    // appears and nothing later is checked.
                    if (TextUtils.isEmpty(edit_title_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请填写标题~", true);
                        mAlertView.show();
                        return;
                    }
                    if (TextUtils.isEmpty(edit_communityname_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请填写小区名称~", true);
                        mAlertView.show();
                        return;
                    }
                    if (TextUtils.isEmpty(edit_contactperson_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请填写联系人~", true);
                        mAlertView.show();
                        return;
                    }
                    if (TextUtils.isEmpty(edit_contactphone_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请填写电话~", true);
                        mAlertView.show();
                        return;
                    }
                    if (TextUtils.isEmpty(edit_housearea_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请填写房屋面积~", true);
                        mAlertView.show();
                        return;
                    }
                    if (TextUtils.isEmpty(houseType_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请选择户型~", true);
                        mAlertView.show();
                        return;
                    }
                    if (TextUtils.isEmpty(houseFace_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请选择朝向~", true);
                        mAlertView.show();
                        return;
                    }
                    if (TextUtils.isEmpty(edit_housefloor_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请填写楼层~", true);
                        mAlertView.show();
                        return;
                    }

                    if (TextUtils.isEmpty(edit_housemonthlyrent_pass)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请填写月租金~", true);
                        mAlertView.show();
                        return;
                    }
                    if (TextUtils.isEmpty(housePayType_currentSelected_name)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请选择支付方式~", true);
                        mAlertView.show();
                        return;
                    }


                    // At least one photo is required; uploadImageListPass is assigned at
                    // construction, so the null branch is not taken.
                    if (uploadImageListPass != null) {
                        if (uploadImageListPass.isEmpty()) {
                            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请添加房源图片~", true);
                            mAlertView.show();
                            return;
                        }
                    }


                    // Confirmation alert with a cancel button and one submit button; the handler
                    // treats position -1 as cancel and any other position as submit.
                    mAlertView = new AlertView("", "确定发布吗？", "取消", new String[]{"提交"}, null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position != -1) {
                                // The upload is scheduled on the main thread as a one-item stream
                                // kept in mCompositeDisposable; an error thrown from the upload
                                // reaches the empty error consumer and shows nothing.
                                mCompositeDisposable.add(Observable.just(0)
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(@NonNull Integer integer) throws Exception {
                                                        method_uploadHouseRentAndSellInfo();
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                    }
                                                }));
                            }
                        }
                    });
                    mAlertView.setCancelable(true);
                    mAlertView.show();
                }
            });
        }


    }

    /**
     * Connects both photo entry points: the placeholder tap asks imageShowPickerListener to add
     * with 8 remaining, and the picker view gets the image loader, animation, add icon and the
     * same listener before show.
     */
    private void methodRxImagePickerViewListener() {
        if (layContentAddHouseImages != null) {
            layContentAddHouseImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageShowPickerListener != null) {
                        // Passes 8 as the remaining count because no photo exists yet while the
                        // placeholder is visible.
                        imageShowPickerListener.addOnClickListener(8);
                    }
                }
            });
        }
        if (it_picker_view_rentandsell != null) {
            //加载框架
            it_picker_view_rentandsell.setImageLoaderInterface(new Loader());
            //是否显示动画
            it_picker_view_rentandsell.setShowAnim(true);
            //.png格式的图标
            it_picker_view_rentandsell.setmAddLabel(R.drawable.addpublish);
            //监听事件
            it_picker_view_rentandsell.setPickerListener(imageShowPickerListener);
            it_picker_view_rentandsell.show();
        }
    }

    /**
     * Bridges the picker view to the rest of the screen: add opens the source sheet, a photo tap
     * opens a read-only viewer, and delete removes the matching upload entry.
     */
    private ImageShowPickerListener imageShowPickerListener = new ImageShowPickerListener() {
        @Override
        public void addOnClickListener(int remainNum) {
            // The remaining count comes from the picker view and is carried through
            // methodShowSelectDialog to the album selection limit.
            methodShowSelectDialog(remainNum);
        }

        @Override
        public void picOnClickListener(List<ImageShowPickerBean> list, int position, int urlpos) {
            KeyboardUtils.hideSoftInput(mActivityInstance);
            // 浏览点击监听事件
            ArrayList<String> paths = new ArrayList<>();
            for (ImageShowPickerBean im : list) {
                paths.add(im.getImageShowPickerUrl());
            }
            Album.gallery(mActivityInstance)
                    .checkedList(paths)
                    .checkable(false)
                    .currentPosition(position)
                    .widget(
                            Widget.newDarkBuilder(mActivityInstance)
                                    .title("图片查看")
                                    .build()
                    )
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(ArrayList<String> result) {
                        }
                    })
                    .start();
        }

        // Removes from uploadImageListPass at the picker's position, which only matches the right
        // file because both lists gain entries together in fillImagesLogic. Deleting the second of
        // three photos removes index 1; then visibility is re-synced so the placeholder returns
        // when the last photo goes.
        @Override
        public void delOnClickListener(int position, int urlpos) {
            // 删除图片监听事件
            if (uploadImageListPass != null) {
                if (!uploadImageListPass.isEmpty()) {
                    uploadImageListPass.remove(position);
                }
            }
            method_CheckHouseImages();
        }

        @Override
        public void longClickListener(List<ImageShowPickerBean> list, int position, int urlpos) {
        }
    };

    /**
     * Shows exactly one of the placeholder and the photo grid: the grid when uploadImageListPass
     * has entries, the placeholder otherwise. The work is posted through Delivery, so it can be
     * called from any of the callbacks that change the list.
     */
    private void method_CheckHouseImages() {
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
                    //不为空
                    if (layContentAddHouseImages != null) {
                        layContentAddHouseImages.setVisibility(View.GONE);
                    }
                    if (it_picker_view_rentandsell != null) {
                        it_picker_view_rentandsell.setVisibility(View.VISIBLE);
                    }
                } else {
                    //为空
                    if (layContentAddHouseImages != null) {
                        layContentAddHouseImages.setVisibility(View.VISIBLE);
                    }
                    if (it_picker_view_rentandsell != null) {
                        it_picker_view_rentandsell.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Starts the two list requests used by the form, tagged 802 and 803 so apiRequestSubListener
     * can tell them apart; both go through httpListener.
     */
    @Override
    protected void gainDatas() {
        // Amenity tag list, sent as a POST whose JSON body is the map serialized by fastjson; the
        // map also travels with the request to the callbacks.
        Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getRentingAccessoryList(), RequestMethod.POST);
        HashMap<String, Object> map = new HashMap<>();
        map.put("", "");
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(802, request, map, httpListener, true, true);


        // Payment mode list as a GET; map1 is only passed along to startRequest, it is not added
        // to the request itself.
        Request request1 = NoHttp.createJsonObjectRequest(Constants.getInstance().getPayModeList(), RequestMethod.GET);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("key", "空参数的get~");
        startRequest(803, request1, map1, httpListener, true, true);

    }

    /**
     * Parses the two list replies by request id. For 802, a body code of 20000 replaces
     * mDatasBottom and redraws the grid, which drops any tags already checked; any other code goes
     * to onError and addLog. For 803 there is no code check: the list is cleared, and non-empty
     * data is copied into mDatasPayType and stored on the session.
     */
    private ApiRequestSubListener apiRequestSubListener = new ApiRequestSubListener() {
        @Override
        public void onSuccess(int what, Response response, Request request, Map map) {
            switch (what) {
                case 802:
                    HouseConfigBottomBeanListTools houseConfigBottomBeanListTools = HouseConfigBottomBeanListTools.getHouseConfigBottomBeanListTools(response.get().toString());
                    if (houseConfigBottomBeanListTools != null) {
                        if (houseConfigBottomBeanListTools.getCode() == 20000) {
                            this.onStart(what);
                            if (mDatasBottom != null) {
                                // Cleared before refilling so a repeated reply does not duplicate
                                // tags.
                                mDatasBottom.clear();
                            }

                            // The cast assumes the parser returns an ArrayList; empty or null data
                            // leaves the grid empty.
                            ArrayList<HouseConfigBottomBean> data = (ArrayList<HouseConfigBottomBean>) houseConfigBottomBeanListTools.getData();
                            if (data != null && !data.isEmpty()) {
                                mDatasBottom.addAll(data);
                            }

                            if (houseConfigAdapter != null) {
                                houseConfigAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (HousePublishSubmitActivity.this.apiRequestSubListener != null) {
                                HousePublishSubmitActivity.this.apiRequestSubListener.onError(what, houseConfigBottomBeanListTools.getCode(),
                                        houseConfigBottomBeanListTools.getMessage());

                                HousePublishSubmitActivity.this.apiRequestSubListener.addLog(what, request, map,
                                        CommUtils.addLogFormatCodeMessage(houseConfigBottomBeanListTools.getCode(), houseConfigBottomBeanListTools.getMessage()));
                            }
                        }
                    }
                    break;

                case 803:
                    HousePayTypeBeanListTools housePayTypeBeanListTools = HousePayTypeBeanListTools.getHousePayTypeBeanListTools(response.get().toString());
                    if (housePayTypeBeanListTools != null) {
                        // The payment list is cleared whenever a reply parses, so a reply with no
                        // data empties it.
                        if (mDatasPayType != null) {
                            mDatasPayType.clear();
                        }

                        if (housePayTypeBeanListTools.getData() != null && !housePayTypeBeanListTools.getData().isEmpty()) {
                            _sessionErrorActivity.setHousePayTypeBeans((ArrayList<HousePayTypeBean>) housePayTypeBeanListTools.getData());
                            mDatasPayType.addAll(housePayTypeBeanListTools.getData());
                        }
                    }
                    break;

                default:
                    break;
            }

        }

        // Both branches do the same: the error goes to CommTools.errorTokenOrEqument, which is
        // given a fallback that calls CommUtils.onError with the same code and message.
        @Override
        public void onError(int what, int code, String message) {
            switch (what) {
                case 802:
                    CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, mActivityInstance, code, message);
                        }
                    });
                    break;

                default:
                    CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, mActivityInstance, code, message);
                        }
                    });
                    break;
            }
        }

        @Override
        public void onStart(int what) {
        }
    };


    /**
     * Only an HTTP status of 200 is forwarded to apiRequestSubListener; any other status in a
     * succeeded response is dropped here without a message.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // 请求成功的回调
            int ResponseCode_httpcode = response.getHeaders().getResponseCode();
            if (ResponseCode_httpcode == 200) {
                apiRequestSubListener.onSuccess(what, response, request, map);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // 请求失败的回调
            CommUtils.onFailed((ErrorActivity) mActivityInstance, 201, response);
        }
    };

    /**
     * Opens multi-select album picking in three columns with an in-grid camera, allowing remainNum
     * + 1 choices; with remainNum 8 up to 9 images can be chosen. Each chosen path goes to
     * fillImagesLogic one by one, so every image is compressed and added on its own.
     */
    public void clickAlum(int remainNum) {
        Album.image(mActivityInstance) // Image selection.
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(remainNum + 1)
                .widget(
                        Widget.newLightBuilder(mActivityInstance)
                                .title("选择图库")
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .mediaItemCheckSelector(Color.BLUE, Color.RED)
                                .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                                .buttonStyle(                       // Used to configure the style of button when the image/video is not found.
                                        Widget.ButtonStyle.newLightBuilder(mActivityInstance)
                                                .setButtonSelector(Color.BLUE, Color.WHITE)
                                                .build()
                                )
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // A null or empty result adds nothing.
                        if (result != null) {
                            if (!result.isEmpty()) {
                                for (int i = 0; i < result.size(); i++) {
                                    AlbumFile albumFile = result.get(i);
                                    String path = albumFile.getPath();
                                    fillImagesLogic(path);
                                }
                            }
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        CommUtils.displayToastShort(mActivityInstance, "取消了");
                    }
                })
                .start();


    }

    /**
     * 处理压缩和加入容器逻辑
     *
     * @param defaultgainMultiplePhotosInAlbum111Path
     */
    private void fillImagesLogic(final String defaultgainMultiplePhotosInAlbum111Path) {
        if (!TextUtils.isEmpty(defaultgainMultiplePhotosInAlbum111Path)) {
            Tiny.getInstance().source(defaultgainMultiplePhotosInAlbum111Path).asFile().withOptions(compressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (!isSuccess) {
                        ImageBean imageStatus = new ImageBean(defaultgainMultiplePhotosInAlbum111Path);

                        if (uploadImageListPass != null) {
                            uploadImageListPass.add(imageStatus);
                        }
                        // Visibility is re-synced before the picker gets the new item, so the grid
                        // is made visible as its first photo arrives.
                        method_CheckHouseImages();
                        if (it_picker_view_rentandsell != null) {
                            it_picker_view_rentandsell.addData(imageStatus);
                        }
                    } else {
                        ImageBean imageStatus = new ImageBean(outfile);
                        if (uploadImageListPass != null) {
                            uploadImageListPass.add(imageStatus);
                        }
                        method_CheckHouseImages();
                        if (it_picker_view_rentandsell != null) {
                            it_picker_view_rentandsell.addData(imageStatus);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the source sheet: index 0 takes a photo, index 1 picks from the album. The camera
     * needs only the CAMERA permission; the album path needs CAMERA, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE together. When a permission is missing, CommUtils.authorityRequest
     * shows an explanation first, and only its callback starts the runtime request.
     */
    private void methodShowSelectDialog(final int remainNum) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", null, "取消", null, new String[]{"拍照", "相册选择"}, mActivityInstance, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {//拍照

                    if (!AndPermission.hasPermissions(mActivityInstance, "android.permission.CAMERA")) {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(mActivityInstance).runtime().permission("android.permission.CAMERA")
                                        .rationale(new RuntimeRationale()).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        if (picChooseCallback != null) {
                                            picChooseCallback.clickCamera(0);
                                        }
                                    }
                                }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(mActivityInstance, "获取权限失败");
                                        //如果用户拒绝提示后，下次就不会再提示了，我们应该建议用户手动打开权限。
                                        if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                                            mSetting.showSetting(681, mActivityInstance, permissions);
                                        }
                                    }
                                }).start();
                            }
                        });
                    } else {
                        if (picChooseCallback != null) {
                            picChooseCallback.clickCamera(0);
                        }
                    }

                } else if (position == 1) {

                    // All three permissions must already be held to skip the request; missing any
                    // one of them asks for all three.
                    if (AndPermission.hasPermissions(mActivityInstance, "android.permission.CAMERA") && AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE") && AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_EXTERNAL_STORAGE")) {
                        if (picChooseCallback != null) {
                            picChooseCallback.clickAlbum(1, remainNum);
                        }
                    } else {

                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {

                                AndPermission.with(mActivityInstance)
                                        .runtime()
                                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                if (picChooseCallback != null) {
                                                    picChooseCallback.clickAlbum(1, remainNum);
                                                }
                                            }
                                        })
                                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                CommUtils.displayToastShort(mActivityInstance, "获取权限失败");
                                                //如果用户拒绝提示后，下次就不会再提示了，我们应该建议用户手动打开权限。
                                                if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                                                    mSetting.showSetting(681, mActivityInstance, permissions);
                                                }
                                            }
                                        })
                                        .start();


                            }
                        });

                    }
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();

    }


    /**
     * Carries out the chosen source once permissions are held: the camera writes to the app's
     * external files directory under a name made of the current time in milliseconds plus .jpg,
     * and the album path forwards remainNum to clickAlum.
     */
    private PicChooseCallbackInRentAndSell picChooseCallback = new PicChooseCallbackInRentAndSell() {
        @Override
        public void clickCamera(int source) {
            Album.camera(mActivityInstance)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            // The captured file goes through the same compression and add path as
                            // album images.
                            fillImagesLogic(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            CommUtils.displayToastShort(mActivityInstance, getResources().getString(R.string.camera_cancel));
                        }
                    })
                    .start();
        }

        @Override
        public void clickAlbum(int source, int remainNum) {
            clickAlum(remainNum);
        }
    };


    /**
     * 事件  主线程
     *
     * @param eventCommunity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadCommunityClickInCity(final EventCommunity eventCommunity) {
        // Only msg 892 is handled. The community id is stored even when the name is empty, while
        // the name is shown only when non-empty, posted through Delivery.
        if (eventCommunity != null) {
            switch (eventCommunity.getMsg()) {
                case 892:
                    house_communityId_upload = eventCommunity.getCommunityId();
                    if (!TextUtils.isEmpty(eventCommunity.getCommunityName())) {
                        Delivery.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (textViewEditViewCommunityName != null) {
                                    textViewEditViewCommunityName.setText(eventCommunity.getCommunityName());
                                }
                            }
                        });

                    }
                    break;

                default:
                    break;
            }
        }

    }


    /**
     * Clears the upload fields on this instance, hides the keyboard, dismisses the alert and
     * progress dialog, and unregisters from EventBus, matching the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(house_communityId_upload)) {
            house_communityId_upload = "";
        }

        houseType_pass = "";
        houseType_roomInteger = "0";
        houseType_hallInteger = "0";
        houseType_toiletInteger = "0";

        KeyboardUtils.hideSoftInput(mActivityInstance);
        //销毁对话框
        CommUtils.checkDialog(mAlertView);
        CommUtils.checkMaterialDialog(materialDialogUploadInfo);

        //解除EventBus注册
        EventBus.getDefault().unregister(HousePublishSubmitActivity.this);


    }


    /**
     * Decides what back does. If the title, community, area, layout, orientation, floor, rent and
     * payment method are all empty and no photo is attached, the screen closes at once. Contact
     * fields, tags and description are not part of this check. Otherwise an exit prompt appears;
     * with only one photo attached, for example, the prompt still shows.
     */
    private void checkEdit() {
        KeyboardUtils.hideSoftInput(mActivityInstance);

        if (TextUtils.isEmpty(editViewTitle.getText().toString().trim())
                && TextUtils.isEmpty(textViewEditViewCommunityName.getText().toString().trim())
                && TextUtils.isEmpty(editViewHouseArea.getText().toString().trim())
                && TextUtils.isEmpty(houseType_pass)
                && TextUtils.isEmpty(houseFace_pass)
                && TextUtils.isEmpty(editViewHouseFloor.getText().toString().trim())
                && TextUtils.isEmpty(editViewHouseMonthlyRent.getText().toString().trim())
                && TextUtils.isEmpty(textViewHousePayType.getText().toString().trim())
                ) {
            if (uploadImageListPass != null) {
                if (uploadImageListPass.isEmpty()) {
                    this.methodBack();
                    return;
                }
            } else {
                this.methodBack();
                return;
            }
        }

        // Pressing back while an alert is showing dismisses that alert and clears the slot instead
        // of opening another prompt.
        if (mAlertView == null || !mAlertView.isShowing()) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = new AlertView("提示", "退出此次编辑?", "取消", new String[]{"退出"}, null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Any position other than -1 is the exit button and closes the screen.
                    if (position != -1) {
                        HousePublishSubmitActivity.this.methodBack();//返回上一个页面
                    }
                }
            });
            mAlertView.setCancelable(true);
            mAlertView.show();

        } else {
            CommUtils.checkDialog(mAlertView);
            mAlertView = null;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // The first back press (repeat count 0) goes to checkEdit and is consumed; held-down
        // repeats and other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            checkEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Dismisses the alert and progress dialog before finishing, and finishes only while the
     * activity is still alive, so a second call after closing does nothing.
     */
    @Override
    protected void methodBack() {
        KeyboardUtils.hideSoftInput(mActivityInstance);
        CommUtils.checkDialog(mAlertView);
        CommUtils.checkMaterialDialog(materialDialogUploadInfo);
        if (ActivityUtils.isActivityAlive(HousePublishSubmitActivity.this)) {
            ActivityUtils.finishActivity(HousePublishSubmitActivity.this);
        }
    }


    /**
     * 数据
     */
    @Override
    public void processExtraData() {
        // With no extras the field keeps its default of 0; a missing key also reads as 0 through
        // getInt.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            flag_jumpFrom_where = extras.getInt("extra_jumpfrom_where");

        }

    }


    /**
     * 上传
     */
    private void method_uploadHouseRentAndSellInfo() {

        // Collects the ids of the checked tags. doOnSubscribe clears the list first, so a repeated
        // submit does not keep old ids; the stream has no scheduler and finishes synchronously, so
        // the list is complete before the request below is built.
        if (mDatasBottom != null && !mDatasBottom.isEmpty()) {
            Observable.fromIterable(mDatasBottom)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            if (house_config_tagIds_pass != null) {
                                house_config_tagIds_pass.clear();
                            }
                        }
                    })
                    .filter(new Predicate<HouseConfigBottomBean>() {//过滤选中的
                        @Override
                        public boolean test(@NonNull HouseConfigBottomBean houseConfigBottomBean) throws Exception {
                            return houseConfigBottomBean.isChecked();
                        }
                    })
                    .subscribe(new Consumer<HouseConfigBottomBean>() {
                        @Override
                        public void accept(@NonNull HouseConfigBottomBean houseConfigBottomBean) throws Exception {
                            if (house_config_tagIds_pass != null) {
                                house_config_tagIds_pass.add(houseConfigBottomBean.getId());
                            }
                        }
                    });
        }

        // Builds a multipart POST with every form field and one file part per attached image. The
        // accessories value is the id list's toString with the brackets removed: ids "3" and "7"
        // give "[3, 7]" and then "3, 7", including the space after the comma; no checked tags give
        // an empty string.
        String url = Constants.getInstance().publishRentingHouse();
        Request request = new StringRequest(url, RequestMethod.POST);
        // Any earlier progress dialog is passed to CommUtils.checkMaterialDialog before the new
        // submitting dialog is created.
        CommUtils.checkMaterialDialog(materialDialogUploadInfo);
        materialDialogUploadInfo = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
        // fileList holds the binaries for the request, and hoseImagePath holds the same paths as
        // strings for the map, in uploadImageListPass order.
        List<Binary> fileList = new ArrayList<>();
        ArrayList<String> hoseImagePath = new ArrayList<>();
        if (uploadImageListPass != null) {
            if (!uploadImageListPass.isEmpty()) {
                for (ImageBean im : uploadImageListPass) {
                    String imageShowPickerUrl = im.getImageShowPickerUrl();
                    fileList.add(new FileBinary(new File(imageShowPickerUrl)));
                    hoseImagePath.add(imageShowPickerUrl);
                }
            }
        }
        request.add("title", editViewTitle.getText().toString().trim());
        request.add("communityId", house_communityId_upload);
        request.add("contactName", textViewEditViewContactPerson.getText().toString().trim());
        request.add("contactPhone", textViewEditViewContactPhone.getText().toString().trim());
        request.add("acreage", editViewHouseArea.getText().toString().trim());
        request.add("roomNum", houseType_roomInteger);
        request.add("hallNum", houseType_hallInteger);
        request.add("toiletNum", houseType_toiletInteger);

        request.add("orientation", houseFace_pass);
        request.add("floor", editViewHouseFloor.getText().toString().trim());
        request.add("rent", editViewHouseMonthlyRent.getText().toString().trim());
        request.add("payModeCode", housePayType_currentSelected_code_pass);
        request.add("description", editViewContentPulishInRentAndSell.getText().toString().trim());
        request.add("accessories", house_config_tagIds_pass.toString().replace("[", "").replace("]", ""));
        request.add("fileList", fileList);
        // Multipart is needed because the body mixes text fields and file parts.
        request.setMultipartFormEnable(true);// 使用multipart表单上传。

        // Mirrors the request fields for the callbacks and logging, adding unitMode and using
        // image paths in place of file binaries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", editViewTitle.getText().toString().trim());
        map.put("communityId", house_communityId_upload);
        map.put("contactName", textViewEditViewContactPerson.getText().toString().trim());
        map.put("contactPhone", textViewEditViewContactPhone.getText().toString().trim());
        map.put("unitMode", houseType_pass);
        map.put("roomNum", houseType_roomInteger);
        map.put("hallNum", houseType_hallInteger);
        map.put("toiletNum", houseType_toiletInteger);
        map.put("acreage", editViewHouseArea.getText().toString().trim());
        map.put("orientation", houseFace_pass);
        map.put("floor", editViewHouseFloor.getText().toString().trim());
        map.put("rent", editViewHouseMonthlyRent.getText().toString().trim());
        map.put("payModeCode", housePayType_currentSelected_code_pass);
        map.put("description", editViewContentPulishInRentAndSell.getText().toString().trim());
        map.put("accessories", house_config_tagIds_pass.toString().replace("[", "").replace("]", ""));
        map.put("fileList", hoseImagePath);

        // Tagged 652. An HTTP 200 goes to apiRequestListenerUpload, any other status shows a
        // connection toast, and a failed request goes to CommUtils.onFailedUpload.
        startRequest(652, request, map, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
                // 请求成功的回调
                int ResponseCode_httpcode = response.getHeaders().getResponseCode();
                if (ResponseCode_httpcode == 200) {
                    if (apiRequestListenerUpload != null) {
                        apiRequestListenerUpload.onSuccess(what, response, request, map);
                    }
                } else {
                    CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
                // 请求失败的回调
                CommUtils.onFailedUpload((ErrorActivity) mActivityInstance, response);
            }
        }, true, true);
    }

    /**
     * Handles an HTTP 200 upload reply. The progress dialog is handed to
     * CommUtils.checkMaterialDialog first, then the body is parsed. A code of 20000 emits 0 and
     * then 1, both bound to the activity's destroy event: 0 shows the success alert and starts a
     * 1000 ms timer that dismisses it and closes the screen, and 1 calls the image cleanup method.
     * Any other code goes to apiRequestSubListener's onError and addLog.
     */
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
        @Override
        public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            CommUtils.checkMaterialDialog(materialDialogUploadInfo);
            SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
            if (singleObjectTools != null) {
                if (singleObjectTools.getCode() == 20000) {
                    mCompositeDisposable.add(Observable.just(0, 1)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(HousePublishSubmitActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(
                                    new Consumer<Integer>() {
                                        @Override
                                        public void accept(@NonNull Integer integer) throws Exception {
                                            if (integer == 0) {
                                                CommUtils.checkDialog(mAlertView);
                                                mAlertView = new AlertView("", "提交成功", null, null, null, mActivityInstance, AlertView.Style.Alert, null);
                                                mAlertView.setCancelable(true).show();

                                                mCompositeDisposable.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                                                        .subscribeOn(AndroidSchedulers.mainThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(HousePublishSubmitActivity.this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                                                        .subscribe(
                                                                new Consumer<Long>() {
                                                                    @Override
                                                                    public void accept(@NonNull Long num) throws Exception {
                                                                        // The alert is dismissed only if it is still
                                                                        // showing; methodBack then runs either way, so the
                                                                        // screen closes even if the user dismissed the
                                                                        // notice early.
                                                                        if (mAlertView != null) {
                                                                            if (mAlertView.isShowing()) {
                                                                                mAlertView.dismiss();
                                                                                mAlertView = null;
                                                                            }
                                                                        }
                                                                        HousePublishSubmitActivity.this.methodBack();
                                                                    }
                                                                }));
                                            } else if (integer == 1) {
                                                methodDeleteImageFileInImagesCameraGeneratedOrTinySet();
                                            }

                                        }
                                    }));

                } else {
                    if (HousePublishSubmitActivity.this.apiRequestSubListener != null) {
                        HousePublishSubmitActivity.this.apiRequestSubListener.onError(what, singleObjectTools.getCode(),
                                singleObjectTools.getMessage());

                        HousePublishSubmitActivity.this.apiRequestSubListener.addLog(what, request, map,
                                CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onError(int what, int code, String message) {

        }

        @Override
        public void addLog(int what, Request<String> request, Map<String, Object> map, String message) {

        }
    };

    /**
     * 删除图片的缓冲空间
     */
    private void methodDeleteImageFileInImagesCameraGeneratedOrTinySet() {

    }

}
