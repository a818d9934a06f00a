/*
 * Runs the "apply for return" screen for one order: it loads the order's line items, lets the user
 * tick items to return, asks for a reason and photos, and posts everything as one multipart
 * request. onCreate reads the order number and a member-order flag from the intent extras, then
 * gainDatas fills mDatasResources, the list the adapter shows and that methodOnItemClick changes
 * in place. Camera and album picks go through permission checks, are compressed in
 * fillImagesLogic, and are added both to the picker view and to uploadImageListPass. Submitting
 * collects the checked detail ids and validates them before request 720 is sent; its reply passes
 * from httpListenerUpload into apiRequestListenerUpload, which opens the detail screen and
 * finishes this one on success.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.ApplyForGoodsAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventApplySubmit;
import com.mimerel.dinggovern.imagespick.ImageBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerListener;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.imagespick.Loader;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.ShopCartApplyforBean;
import com.mimerel.dinggovern.response.ShopCartBeanApplyForList;
import com.mimerel.dinggovern.response.ShopCartDatasApplyListTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.FJEditTextCountApply;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.flyco.roundview.RoundTextView;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 申请退货
 */
public class ApplyForGoodsActivity extends ErrorActivity {
    @BindView(R.id.recyclerviewinapplyfor)
    RecyclerView recyclerviewInApplyFor;
    /**
     * Bottom spacer whose height initViews sets at run time to a third of the screen height.
     */
    @BindView(R.id.textviewbootomapply)
    TextView textviewbootomapply;
    @BindView(R.id.it_picker_viewapply)
    ImageShowPickerView itPickerViewApply;
    @BindView(R.id.textviewtoptips)
    TextView textViewTopTips;
    @BindView(R.id.textviewintroapply)
    FJEditTextCountApply textViewIntroApply;
    @BindView(R.id.buttonapplysumbit)
    RoundTextView buttonApplySumbit;
    /**
     * Created in onCreate with ARGB_8888 and used by fillImagesLogic for every picked or captured
     * image.
     */
    private Tiny.FileCompressOptions compressOptions;
    private ApplyForGoodsAdapter applayForGoodsAdapter;
    /**
     * Kept in step with the picker view: fillImagesLogic appends the same bean to both, and
     * delOnClickListener removes by the picker's index. Submission reads this list to build the
     * file parts.
     */
    private ArrayList<ImageBean> uploadImageListPass = new ArrayList<>();
    /**
     * Progress dialog for submission. It is dismissed on a non-200 HTTP code, on a server error
     * code, on an unparseable reply, or on success.
     */
    private MaterialDialog materialDialogUpload;
    /**
     * Reason dialog. method_dialogReason dismisses the old one before it builds a new one, so only
     * one is showing at a time.
     */
    private MaterialDialog materialDialogReason;
    private String orderNoPass;//订单号
    /**
     * Same list instance the adapter was built with. getServerDatas clears and refills it in
     * place, so notifyDataSetChanged on the existing adapter is enough.
     */
    private ArrayList<ShopCartApplyforBean> mDatasResources=new ArrayList<>();
    /**
     * Read with getInt, so it stays 0 when the extra is absent. When it is 1, every loaded item is
     * flagged as a member item and can only be checked, not toggled.
     */
    private int isVipReceive;//是否为会员商品，如果会员商品，只能整单退货,1是


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: extras are read before gainDatas because the request uses
        // orderNoPass, and initViews creates the adapter that the fetch notifies. mSetting must
        // also exist before any permission denial calls showSetting.
        super.onCreate(savedInstanceState);
        processExtraData();
        initloading();
        initViews();
        mSetting = new PermissionSetting(this);
        gainDatas();
        // Compression options are only used after the user picks an image, so building them after
        // the fetch starts is early enough.
        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
    }

    /**
     * Without extras, orderNoPass stays null and isVipReceive stays 0, so the fetch sends a null
     * order number and member handling stays off.
     */
    private void processExtraData() {
        //获取Intent
        Intent mIntent = getIntent();
        Bundle extras = mIntent.getExtras();
        if (extras != null) {
            orderNoPass = extras.getString("extra_orderno");
            isVipReceive = extras.getInt("extra_order_returnapply_isviporder");
        }
    }


    /**
     * When the system font scale is not 1.0, the resources are updated with a default
     * Configuration, whose fontScale is 1, so text ignores the user's font size setting. Once the
     * scale is 1 the check skips the update.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration configuration = new android.content.res.Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // Only the left back button is enabled. It hides the keyboard and then calls methodBack.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("申请退货");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(ApplyForGoodsActivity.this);
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_for_goods;
    }

    /**
     * Retry hook for the base class's no-data view; it repeats the network-checked fetch.
     */
    @Override
    protected void onClickNodata(View view) {
        gainDatas();
    }

    @Override
    protected void initViews() {
        // The adapter shares mDatasResources, so refilling that list and notifying is how rows
        // change.
        applayForGoodsAdapter = new ApplyForGoodsAdapter(R.layout.applyforgoodsadapter,mDatasResources);
        recyclerviewInApplyFor.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerviewInApplyFor.setAdapter(applayForGoodsAdapter);
        // A tap on a whole row and a tap on its checkbox child both go through methodOnItemClick,
        // so the selection rules live in one place.
        applayForGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                methodOnItemClick(adapter, position);

            }
        });
        applayForGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layoutcontentreasonright:
                        // The fast-double-click guard stops rapid taps from stacking reason
                        // dialogs. The checkbox case below has no such guard.
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            ShopCartApplyforBean bean = (ShopCartApplyforBean) adapter.getItem(position);
                            method_dialogReason(bean.getCancelReason());
                        }
                        break;
                    case R.id.textviewselectiteminapply:
                            methodOnItemClick(adapter, position);
                        break;
                    default:
                        break;
                }
            }
        });


        // The spacer is full width and a third of the screen tall; for example, on a screen 1920
        // px high it is 640 px.
        android.view.ViewGroup.LayoutParams layoutParams = textviewbootomapply.getLayoutParams();
        layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenHeight() / 3;
        textviewbootomapply.setLayoutParams(layoutParams);
        methodRxImagePickerViewListener();
        //提交退货申请
        buttonApplySumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    method_uploadFarmInfo(orderNoPass, uploadImageListPass);
                }
            }
        });
    }

    /**
     * 商品点击事件处理
     * @param adapter
     * @param position
     */
    private void methodOnItemClick(BaseQuickAdapter adapter, int position) {
        ShopCartApplyforBean bean = (ShopCartApplyforBean) adapter.getItem(position);
        /**
         * 如果是会员商品，不能单独退货
         */
        if(bean!=null){
            if(bean.getIsVipOrderReceive()==1){
                bean.setIsCheckedApply(1);
                if(applayForGoodsAdapter!=null){
                    // Only the tapped row is redrawn; the bean was changed in place inside
                    // mDatasResources.
                    applayForGoodsAdapter.notifyItemChanged(position);
                }
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("会员商品，不支持单商品退货~");
            }else {
                if(bean.getIsCancel()==0){
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("不支持退货~");
                }else if(bean.getIsCancel()==1){
                    if(bean.getIsCheckedApply()==0){
                        bean.setIsCheckedApply(1);
                    }else if(bean.getIsCheckedApply()==1){
                        bean.setIsCheckedApply(0);
                    }
                    if(applayForGoodsAdapter!=null){
                        applayForGoodsAdapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * 从图库或者相机中获取的图片结果
     *
     * @param _remainNum
     */
    public void clickAlum(int _remainNum) {
        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(_remainNum + 1)
                .widget(
                        Widget.newLightBuilder(this)
                                .title("选择图库")
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .mediaItemCheckSelector(Color.BLUE, Color.RED)
                                .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)
                                                .setButtonSelector(Color.BLUE, Color.WHITE)
                                                .build())
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // An empty result adds nothing. Otherwise each path is compressed and
                        // added on its own.
                        if (result != null && !result.isEmpty()) {
                            for (int index = 0; index < result.size(); index++) {
                                String imagePath = result.get(index).getPath();
                                fillImagesLogic(imagePath);
                            }
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        CommUtils.displayToastShort(ApplyForGoodsActivity.this, "取消了");
                    }
                })
                .start();
    }


    /**
     * Compresses one image to a file. On failure the original path is kept, so the photo is still
     * attached; on success the compressed output path is used. Both branches add the bean to the
     * picker view and to uploadImageListPass, so the two lists keep the same order. An empty path
     * is ignored.
     */
    private void fillImagesLogic(final String _imagePath){
        if (!TextUtils.isEmpty(_imagePath)) {
            Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (!isSuccess) {
                        ImageBean bean = new ImageBean(_imagePath);
                        if (itPickerViewApply != null) {
                            itPickerViewApply.addData(bean);
                        }
                        uploadImageListPass.add(bean);
                    } else {
                        ImageBean bean = new ImageBean(outfile);
                        if (itPickerViewApply != null) {
                            itPickerViewApply.addData(bean);
                        }
                        uploadImageListPass.add(bean);
                    }
                }
            });
        }
    }



    /**
     * Sets up the photo picker: the image loader, the add icon and the listener are set before
     * show() is called last. The add tile opens the camera/album action sheet, and tapping a photo
     * opens a read-only preview.
     */
    private void methodRxImagePickerViewListener() {
        itPickerViewApply.setImageLoaderInterface(new Loader());
        itPickerViewApply.setShowAnim(true);
        itPickerViewApply.setmAddLabel(R.drawable.addpublish);
        itPickerViewApply.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int _remainImages) {
                // The remaining-slot count from the picker is passed on and becomes the album's
                // selection cap in clickAlum.
                methodShowSelectDialog(_remainImages);
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> list, int index, int _remainImage) {
                KeyboardUtils.hideSoftInput(ApplyForGoodsActivity.this);
                // The preview is built from the picker's own list, starts at the tapped index and
                // cannot be checked, so its result callback does nothing.
                ArrayList<String> imgs = new ArrayList<>();
                for (ImageShowPickerBean bean : list) {
                    imgs.add(bean.getImageShowPickerUrl());
                }
                Album.gallery(ApplyForGoodsActivity.this)
                        .checkedList(imgs)
                        .checkable(false)
                        .currentPosition(index)
                        .widget(
                                Widget.newDarkBuilder(ApplyForGoodsActivity.this)
                                        .title("图片查看")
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
            public void delOnClickListener(int _currentImageIndex, int _remainImage) {
                // Removes by the picker's index, which works only because fillImagesLogic appends
                // to both lists together. The empty check avoids calling remove on an empty list.
                if (!uploadImageListPass.isEmpty()) {
                    uploadImageListPass.remove(_currentImageIndex);
                }
            }

            @Override
            public void longClickListener(List<ImageShowPickerBean> list, int index, int _remainImage) {


            }
        });
        itPickerViewApply.show();
    }




    @Override
    protected void gainDatas() {
        // When offline, no request is made and the base class's netWorkError handles the screen.
        // This method also serves as the retry path.
        if (NetworkUtils.isConnected()) {
            getServerDatas(orderNoPass);
        } else {
            netWorkError();
        }
    }


    /**
     * 选择拍照事件回调接口
     */
    interface  PicChooseCallbackInApply{
        public void clickCamera(int _remainImages);
        public void clickAlbum(int _remainImages,int _remainNum);
    }

    /**
     * clickCamera ignores its argument. It saves each shot in the app's external files directory
     * under the current time in milliseconds, so every capture gets a new file, and the resulting
     * path goes through fillImagesLogic.
     */
    private PicChooseCallbackInApply picChooseCallbackInApply=new PicChooseCallbackInApply() {
        @Override
        public void clickCamera(int _remainImages) {
            Album.camera(ApplyForGoodsActivity.this) // Camera function.
                    .image() // Take a picture.
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            fillImagesLogic(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            CommUtils.displayToastShort(ApplyForGoodsActivity.this, getResources().getString(R.string.camera_cancel));
                        }
                    })
                    .start();
        }

        @Override
        public void clickAlbum(int _remainImages, int _remainNum) {
            if (AndPermission.hasPermissions(mActivityInstance, Manifest.permission.CAMERA) &&
                    AndPermission.hasPermissions(mActivityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    AndPermission.hasPermissions(mActivityInstance, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                clickAlum(_remainNum);
            } else {
                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(ApplyForGoodsActivity.this).
                                runtime().
                                permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA).
                                rationale(new RuntimeRationale()).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                clickAlum(_remainNum);
                            }
                        }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                CommUtils.displayToastShort(ApplyForGoodsActivity.this, "获取权限失败");
                                // When a permission is permanently denied, the system prompt won't
                                // appear again, so mSetting opens the settings route with request
                                // code 681.
                                if (AndPermission.hasAlwaysDeniedPermission(ApplyForGoodsActivity.this, permissions)) {
                                    mSetting.showSetting(681, ApplyForGoodsActivity.this, permissions);
                                }
                            }
                        }).start();
                    }
                });
            }
        }
    };
    /**
     * One alert view is shared by the action sheet and method_showAlert. Each builder passes the
     * previous one to CommUtils.checkDialog before replacing it.
     */
    private AlertView mAlertView;
    private PermissionSetting mSetting;


    /**
     * Action sheet with two choices. Position 0 (camera) needs only CAMERA; position 1 (album)
     * needs CAMERA plus both storage permissions, the same set clickAlbum checks again. Other
     * positions, such as cancel, do nothing.
     */
    private void methodShowSelectDialog(final int _remainImages) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", null, "取消", null, new String[]{
                "拍照",
                "相册选择"},
                ApplyForGoodsActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    //权限
                    if (AndPermission.hasPermissions(mActivityInstance, Manifest.permission.CAMERA)) {
                        if(picChooseCallbackInApply!=null){
                            // The 0 passed here is not read by clickCamera.
                            picChooseCallbackInApply.clickCamera(0);
                        }
                    }else {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(ApplyForGoodsActivity.this).
                                        runtime().
                                        permission(Manifest.permission.CAMERA).
                                        rationale(new RuntimeRationale()).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        if(picChooseCallbackInApply!=null){
                                            picChooseCallbackInApply.clickCamera(0);
                                        }
                                    }
                                }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(ApplyForGoodsActivity.this, "获取权限失败");
                                        if (AndPermission.hasAlwaysDeniedPermission(ApplyForGoodsActivity.this, permissions)) {
                                            mSetting.showSetting(681, ApplyForGoodsActivity.this, permissions);
                                        }
                                    }
                                }).start();
                            }
                        });
                    }
                } else if (position == 1) {
                    if (AndPermission.hasPermissions(mActivityInstance, Manifest.permission.CAMERA) &&
                            AndPermission.hasPermissions(mActivityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            AndPermission.hasPermissions(mActivityInstance, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        if(picChooseCallbackInApply!=null){
                            // The 1 is not read by clickAlbum; _remainImages becomes the album
                            // selection cap.
                            picChooseCallbackInApply.clickAlbum(1,_remainImages);
                        }
                    }else {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(ApplyForGoodsActivity.this).
                                        runtime().
                                        permission(Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE).
                                        rationale(new RuntimeRationale()).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        if(picChooseCallbackInApply!=null){
                                            picChooseCallbackInApply.clickAlbum(1,_remainImages);
                                        }
                                    }
                                }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(ApplyForGoodsActivity.this, "获取权限失败");
                                        if (AndPermission.hasAlwaysDeniedPermission(ApplyForGoodsActivity.this, permissions)) {
                                            mSetting.showSetting(681, ApplyForGoodsActivity.this, permissions);
                                        }
                                    }
                                }).start();
                            }
                        });
                    }
                }
            }
        });
        mAlertView.setCancelable(true).show();
    }

    /**
     * A null or empty tip from the server falls back to a fixed notice saying one return
     * application is allowed per order.
     */
    private void methodHeaderView(String tips) {
        if(!TextUtils.isEmpty(tips)){
            textViewTopTips.setText(tips);
        }else {
            textViewTopTips.setText("一个订单最多只能申请一次退货,如有多件商品需要退货,请一并提交申请。");
        }

    }

    /**
     * Posts a JSON body with the session's community and shop ids and the order number, under
     * request id 721. If parsing gives null, nothing changes. Otherwise the list is cleared and
     * the adapter notified before the code is checked, so a non-success reply leaves an empty list
     * on screen.
     */
    private void getServerDatas(String _orderNo) {
        Request<JSONObject> jsonRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getOrderDetailsByOrderNo(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("orderNo", _orderNo);
        jsonRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(721, jsonRequest, params, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
                ShopCartDatasApplyListTools tools = ShopCartDatasApplyListTools.getShopCartDatasApplyListTools(response.get().toString());
                if (tools != null) {
                    // Clearing in place keeps the adapter pointing at the same list instance.
                    if (mDatasResources != null && !mDatasResources.isEmpty()) {
                        mDatasResources.clear();
                    }

                    if (applayForGoodsAdapter != null) {
                        applayForGoodsAdapter.notifyDataSetChanged();
                    }
                    // 20000 is the code this screen treats as success, for this fetch and for the
                    // submission reply.
                    if (tools.getCode() == 20000) {
                        ShopCartBeanApplyForList bean=tools.getData();
                        // The header is set even when data is null, and then shows the default
                        // notice.
                        methodHeaderView(bean != null ? bean.getApplyInfo() : null);
                        if(bean!=null){
                            mDatasResources.addAll(bean.getOrderDetailList());
                        }
                        // The member flag is applied after loading, which overrides each item's
                        // own value, so in a member order every row can only be checked.
                        if(isVipReceive==1){
                            for(ShopCartApplyforBean bean0:mDatasResources){
                                bean0.setIsVipOrderReceive(1);
                            }
                        }
                        if (applayForGoodsAdapter != null){
                            applayForGoodsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-success code is shown through the same onFailed handler as a
                        // transport failure and is also logged with its code and message.
                        onFailed(what, response, request, params);
                        CommUtils.addLog(what, request, params,  CommUtils.addLogFormatCodeMessage(tools.getCode(), tools.getMessage()));
                    }


                    if (applayForGoodsAdapter != null){
                        applayForGoodsAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
                CommUtils.onFailed(ApplyForGoodsActivity.this, 201, response);
            }
        },true,false);
    }





    /**
     * Dismisses only a dialog that exists and is showing. It serves both the upload and the reason
     * dialogs.
     */
    private void checkUploadDialog(MaterialDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows a centered "return notes" dialog with the item's cancel reason. The window is two
     * thirds of the screen wide, for example 720 px on a 1080 px screen, and the bottom view in
     * the custom layout closes it.
     */
    private void method_dialogReason(String _cancelReason) {
        checkUploadDialog(materialDialogReason);
        materialDialogReason = new MaterialDialog.Builder(this)
                .title("退货说明")
                .titleGravity(GravityEnum.CENTER)
                .customView(R.layout.layoutmaterialdialogreason, true)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
        // show() returns the built dialog, and its custom view holds the reason text and the close
        // control.
        if (materialDialogReason != null) {
            //高度/宽度
            materialDialogReason.getWindow().setLayout(ScreenUtils.getScreenWidth() * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = materialDialogReason.getCustomView();
            if (view != null) {
                TextView  textViewReasonPass=view.findViewById(R.id.textviewreason);
                textViewReasonPass.setText(_cancelReason);
                SuperTextView textViewUnderCheckReason = view.findViewById(R.id.textviewunder);
                textViewUnderCheckReason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        materialDialogReason.dismiss();
                    }
                });
            }
        }
    }



    /**
     * 申请退货提交的时候
     */
    private void method_uploadFarmInfo(String _orderNo,ArrayList<ImageBean> selectImageList) {
        String textViewContent=textViewIntroApply.getText().toString().trim();
        //获取所有的detailIds
        ArrayList<String> detailIds = new ArrayList<>();
        int arrayzise=mDatasResources.size();
        // Selection is read from the beans' isCheckedApply flags, which methodOnItemClick and the
        // member override set.
        for(int index=0;index<arrayzise;index++){
            ShopCartApplyforBean beanPass=mDatasResources.get(index);
            if(beanPass.getIsCheckedApply()==1){
                detailIds.add(beanPass.getDetailId());
            }
        }
        if(detailIds.isEmpty()){
            method_showAlert("请勾选退货商品~");
            return;
        }
        if (TextUtils.isEmpty(textViewContent)) {
            method_showAlert("请填写退货原因~");
            return;
        }

        if (ActivityUtils.isActivityAlive(ApplyForGoodsActivity.this)) {
            materialDialogUpload = new MaterialDialog.Builder(ApplyForGoodsActivity.this)
                    .content("提交中...")
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .show();
        }
        String url = Constants.getInstance().returnProductsByOrder();
        Request<String> jsonRequest = new StringRequest(url, RequestMethod.POST);
        List<Binary> files = new ArrayList<>();
        ArrayList<String> imagePathes = new ArrayList<>();
        for (ImageBean bean : selectImageList) {
            String path = bean.getImageShowPickerUrl();
            Binary binary = new FileBinary(new File(path));
            files.add(binary);
            imagePathes.add(path);
        }
        // 添加参数
        jsonRequest.add("communityId", _sessionErrorActivity.getCommunityId());
        jsonRequest.add("shopInfoId", _sessionErrorActivity.getShopInfoId());
        // The ids are joined by stripping the brackets from ArrayList.toString, which leaves
        // comma-plus-space separators; for example ids 11 and 12 become "11, 12".
        jsonRequest.add("orderDetailIds", detailIds.toString().replace("[","").replace("]",""));
        jsonRequest.add("orderNo", _orderNo);
        jsonRequest.add("returnApplyDesc", textViewContent);
        // With no photos this is an empty list of file parts.
        jsonRequest.add("imgFiles", files);
        // Multipart mode sends the text fields and image files as form parts in one POST.
        jsonRequest.setMultipartFormEnable(true);
        // The params map mirrors the request fields but lists file paths instead of binaries. The
        // same map reaches addLog when the server returns an error code.
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("orderDetailIds", detailIds.toString().replace("[","").replace("]",""));
        params.put("orderNo", _orderNo);
        params.put("returnApplyDesc", textViewContent);
        params.put("imgFiles", imagePathes);
        // Request id 720 is what apiRequestListenerUpload.onSuccess checks before handling the
        // reply.
        startRequest(720, jsonRequest, params, httpListenerUpload, true, true);
    }

    /**
     * Only HTTP 200 is passed on for body parsing. Any other status closes the progress dialog and
     * shows a "connection failed" toast, and transport failures go to CommUtils.onFailedUpload.
     */
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> params) {
            int code = response.getHeaders().getResponseCode();
            if (code == 200) {
                apiRequestListenerUpload.onSuccess(what, response, request,params);
            } else {
                checkUploadDialog(materialDialogUpload);
                CommUtils.displayToastShort(ApplyForGoodsActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> params) {
            CommUtils.onFailedUpload(ApplyForGoodsActivity.this,response);
        }
    };

    /**
     * Handles only request 720. On code 20000 it closes the dialog, shows a success toast, opens
     * ApplyForDetailActivity with the returned data as the return application number, posts an
     * EventApplySubmit and finishes this screen. Other codes go to onError and are logged, and an
     * unparseable body closes the dialog with a failure toast.
     */
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> params) {
            if(what== 720){
                SingleObjectTools bean = SingleObjectTools.getSingleObject(response.get());
                if (bean != null) {
                    if (bean.getCode() == 20000) {
                        checkUploadDialog(materialDialogUpload);
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("提交成功~");
                        //传递申请单号
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_order_returnapplyno",bean.getData());
                        ActivityUtils.startActivity(bundle, ApplyForDetailActivity.class);
                        // Posted before this screen finishes so EventBus subscribers learn of the
                        // submission; the 324 value is passed through unchanged.
                        EventBus.getDefault().post(new EventApplySubmit(324));
                        if (ActivityUtils.isActivityAlive(ApplyForGoodsActivity.this)) {
                            ActivityUtils.finishActivity(ApplyForGoodsActivity.this);
                        }
                    } else {
                        // onError closes the progress dialog before CommUtils.onError shows the
                        // code and message.
                        apiRequestListenerUpload.onError(what, bean.getCode(), bean.getMessage());
                        apiRequestListenerUpload.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(bean.getCode(), bean.getMessage()));
                    }
                } else {
                    checkUploadDialog(materialDialogUpload);
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("提交失败~");
                }
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            checkUploadDialog(materialDialogUpload);
            CommUtils.onError(true, ApplyForGoodsActivity.this, code, message);
        }

        @Override
        public void addLog(int what, Request<String> request, Map<String, Object> params, String content) {
            CommUtils.addLog(what, request, params, content);
        }
    };

    /**
     * Single-button alert used for validation messages. It reuses mAlertView, so any open action
     * sheet is first passed to CommUtils.checkDialog.
     */
    private void method_showAlert(String tips){
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", tips, null, new String[]{
                "关    闭"},
                null, ApplyForGoodsActivity.this,  AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }
    @Override
    protected void methodBack() {
        // The liveness check avoids finishing an activity that is already finishing or destroyed.
        if (ActivityUtils.isActivityAlive(ApplyForGoodsActivity.this)) {
            ActivityUtils.finishActivity(ApplyForGoodsActivity.this);
        }
    }


    @Override
    protected void onDestroy() {
        // Clears the reason field and drops the adapter, compression options and alert references.
        // mDatasResources is cleared and nulled only when it still had items, and the order number
        // and member flag are reset.
        super.onDestroy();
        KeyboardUtils.hideSoftInput(ApplyForGoodsActivity.this);
        if(!TextUtils.isEmpty(textViewIntroApply.getText().toString().trim())){
            textViewIntroApply.setText("");
        }
        if (applayForGoodsAdapter != null) {
            applayForGoodsAdapter = null;
        }
        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
            mDatasResources = null;
        }
        if (compressOptions != null) {
            compressOptions = null;
        }
        if (mAlertView != null) {
            mAlertView = null;
        }
        if(!TextUtils.isEmpty(orderNoPass)){
            orderNoPass="";
        }
        isVipReceive=0;//是否为会员商品，如果会员商品，只能整单退货,1是
    }
}
