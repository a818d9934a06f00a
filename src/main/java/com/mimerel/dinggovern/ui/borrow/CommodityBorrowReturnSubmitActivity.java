/*
 * Collects what is needed to return a borrowed item: at least one camera photo, a signature image
 * from a separate signing screen, and optional remarks. It posts them as one multipart request.
 * Photos go from the Album camera through Tiny compression into both the picker view and
 * uploadImageListPass. The signature comes back as an EventBus event, is compressed, and is shown;
 * signatureFile_pass and isLoadQianZiSuccessed record it. Submitting checks both before building
 * the request; a success code posts refresh events, deletes temporary files and finishes on
 * staggered timers, while back navigation and onDestroy read the same fields to decide on a
 * confirm prompt and on cleanup.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.ImageBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerListener;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.imagespick.Loader;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.CommodityBorrowMineBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.FJEditTextCountModity;
import com.mimerel.propertyred.event.EventBusMineModity;
import com.mimerel.propertyred.event.EventBusRefresh;
import com.mimerel.propertyred.event.EventBusSignature;
import com.mimerel.propertyred.event.EventCommodityBorrowList;
import com.flyco.roundview.RoundTextView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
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
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：申请归还（货物借用详细-》确认归还）
 */
public class CommodityBorrowReturnSubmitActivity extends ErrorActivity implements ErrorParentSingleListener {


    /**
     * Shows the picked photos. Its items are added alongside uploadImageListPass in
     * fillImagesLogic, so both hold the same beans in the same order, which delOnClickListener
     * relies on when it removes by position.
     */
    @BindView(R.id.it_picker_viewinmodityreturnedsubmit)ImageShowPickerView it_picker_viewInModityReturnedSubmit;
    @BindView(R.id.buttontoreturnedinmoditydetailsubmit)
    RoundTextView buttonToReturnedInModityDetailSubmit;
    @BindView(R.id.textviewhelpincommodityreturnedsubmit)TextView textViewHelpInCommodityReturnedSubmit;
    @BindView(R.id.linerlayoutsignatureinmodityreturnedsubmit)LinearLayout linerLayoutSignatureInModityReturnedSubmit;
    /**
     * Hidden until fillCoverImageView gets a non-empty path. The Glide load into this view is what
     * sets isLoadQianZiSuccessed, so submission depends on this view actually decoding the
     * signature file.
     */
    @BindView(R.id.imageviewsignaturebiginmodityreturnedsubmit)ImageView imageviewSignatureBigInModityReturnedSubmit;
    @BindView(R.id.relativelayoutsignatureinmodityreturnedsubmit)RelativeLayout relativeLayoutSignatureInModityReturnedSubmit;
    /**
     * Its trimmed text is sent as logMessage and also copied into the log map; empty remarks are
     * allowed and send an empty string.
     */
    @BindView(R.id.editincommodityremarksinreturnedsubmit)FJEditTextCountModity editInCommodityRemarksInReturnedSubmit;
    @BindView(R.id.imageviewinmoditydetailused)ImageView imageViewInModityDetailUsed;
    @BindView(R.id.textviewinmoditydetailused)TextView textViewInModityDetailUsed;
    /**
     * Filled from the intent bean's borrow day inside the runnable posted in initViews, not at
     * bind time.
     */
    @BindView(R.id.textviewinmoditydetailtimelimitused)TextView textViewInmodityDetailTimeLimitUsed;



    /**
     * Serves both the submit button and the signature area. The soft keyboard is hidden first so
     * the confirm dialog or the signature screen is not partly covered by it.
     */
    @OnClick({R.id.buttontoreturnedinmoditydetailsubmit, R.id.relativelayoutsignatureinmodityreturnedsubmit})
    public void ClickInModityBorrowReturn(View view){
        if(KeyboardUtils.isSoftInputVisible(mActivityInstance)){
            KeyboardUtils.hideSoftInput(mActivityInstance);
        }
        switch (view.getId()){
            case R.id.buttontoreturnedinmoditydetailsubmit:
                //提交申请
                if(DoubleClickListener.isFastDoubleClick()){
                    return;
                }

                // Any previous AlertView is dismissed before the field is replaced, so a rapid
                // second tap cannot leave two dialogs stacked with only one still referenced.
                CommUtils.checkDialog(mAlertView);
                (mAlertView = new AlertView("提示", "确定提交吗？", "取消", new String[]{"提交"},
                        null, mActivityInstance, AlertView.Style.Alert,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o,int position) {
                                // -1 is treated as the cancel button; any other position means the
                                // single "提交" button was chosen.
                                if(position != -1) {
                                    // With AndroidSchedulers.mainThread() the emission is queued
                                    // to the main looper rather than run inline, so the upload
                                    // starts after this dialog callback has returned. Adding it to
                                    // mCompositeDisposable lets onDestroy drop it if the activity
                                    // goes away first.
                                    mCompositeDisposable.add(Observable.just(0).subscribeOn(AndroidSchedulers.mainThread()).
                                            observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            // just(0) emits only 0, so this branch runs on every
                                            // confirmed submit; validation of photos and signature
                                            // happens inside the upload method, not here.
                                            if(integer==0){
                                                //走上传流程
                                                methodUploadModityBorrowReturn(uploadImageListPass,signatureFile_pass);
                                            }
                                        }
                                    }));
                                }
                            }
                        })).setCancelable(true);
                mAlertView.show();

                break;
            case R.id.relativelayoutsignatureinmodityreturnedsubmit:
                //跳转至签字区
                methodToSignature();
                break;
        }
    }

    /**
     * Photos to upload, in the order they were added. onDestroy sets it to null only when it was
     * non-empty, so code that runs after destruction must allow for both null and an empty list.
     */
    private ArrayList<ImageBean>uploadImageListPass = new ArrayList<>();
    /**
     * Set true only by Glide's onResourceReady and reset to false by onLoadFailed. A failed reload
     * of a newer signature therefore blocks submission even if an earlier one loaded fine.
     */
    private boolean isLoadQianZiSuccessed = false;
    /**
     * Read from the intent extras in processExtraData. initViews and the upload dereference it
     * without a check, so the caller must always supply this parcelable.
     */
    private CommodityBorrowMineBean extra_commodityBorrowMineBean;




    /**
     * Shared by photo and signature compression; onCreate sets ARGB_8888 before any picker or
     * signature callback can use it.
     */
    private Tiny.FileCompressOptions compressOptions;
    /**
     * Holds the submit, refresh and timer subscriptions; onDestroy clears it, which also cancels
     * any of the delayed 200/400/600 ms steps still pending.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private PermissionSetting mPermissionSetting;
    /**
     * The one AlertView reference reused by the submit confirm, validation alerts and the exit
     * prompt. methodAlertView treats null as "no exit prompt currently showing".
     */
    private AlertView mAlertView;
    /**
     * Progress dialog created at the start of an upload; it is dismissed on a non-success code, on
     * the final success step, and by checkEdit on back.
     */
    private MaterialDialog materialDialog;

    @Override
    protected int getContentViewId(){
        return R.layout.activity_commodity_borrow_return_submit;
    }

    /**
     * processExtraData must run before initViews because initViews posts a runnable that reads the
     * bean. compressOptions is built before any picking can happen. The isRegistered guard keeps
     * EventBus from throwing on a second registration of the same subscriber.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mActivityInstance = this;

        processExtraData();
        mPermissionSetting = new PermissionSetting(CommodityBorrowReturnSubmitActivity.this);
        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
        initViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The toolbar back arrow uses a debounced listener and goes through checkEdit, the same path
     * as the hardware back key, so both get the same unsaved-data prompt.
     */
    @Override
    protected void initToolBar(ToolbarHelper helper) {
        helper.setLayoutSao(false,null);
        helper.setTitle("我的借用");
        helper.setLayoutLeft(true, R.drawable.backicon, new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                checkEdit();
            }
        });
        helper.setLayoutClose(false,"",null);
        helper.setLayoutRight(false,0,"",null);
    }

    /**
     * The help text gets a third of the screen height; for a 1920 px tall screen that is 1920/3 =
     * 640 px.
     */
    @Override
    protected void initViews(){
        ViewGroup.LayoutParams params = textViewHelpInCommodityReturnedSubmit.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight()/3;
        textViewHelpInCommodityReturnedSubmit.setLayoutParams(params);

        GlideApp.with(mActivityInstance).load(R.drawable.iconmousin).fitCenter().into(imageViewInModityDetailUsed);
        // The runnable re-checks the bound view for null before writing the status text, and sets
        // the time limit to the bean's borrow day or to an empty string, so the layout's
        // placeholder text never stays visible.
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if(textViewInModityDetailUsed!=null){
                    textViewInModityDetailUsed.setText("使用中");
                    textViewInModityDetailUsed.setTextColor(ColorUtils.getColor(R.color.borrowstateuseingcolor));
                }
                String timeLimit = extra_commodityBorrowMineBean.getBorrowDay();
                // Null and empty borrow days both fall into the else branch, because
                // TextUtils.isEmpty is true for either.
                if(!TextUtils.isEmpty(timeLimit)){
                    CommUtils.setText(textViewInmodityDetailTimeLimitUsed,timeLimit);
                }else{
                    CommUtils.setText(textViewInmodityDetailTimeLimitUsed,"");
                }
            }
        });






        // The loader, animation, add icon and listener are all set before show(), so the picker is
        // drawn with this configuration from the start.
        it_picker_viewInModityReturnedSubmit.setImageLoaderInterface(new Loader());
        it_picker_viewInModityReturnedSubmit.setShowAnim(true);
        it_picker_viewInModityReturnedSubmit.setmAddLabel(R.drawable.addpublish);
        it_picker_viewInModityReturnedSubmit.setPickerListener(imageShowPickerListener);
        it_picker_viewInModityReturnedSubmit.show();
    }

    /**
     * Nothing is fetched from the network on entry; all displayed borrow data comes from the
     * intent bean.
     */
    @Override
    protected void gainDatas() {

    }



    /**
     * The liveness check avoids finishing an activity that is already finishing or destroyed;
     * several exit paths can reach this.
     */
    @Override
    protected void methodBack() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * The key must match the one the starting screen uses; with no extras at all the bean stays
     * null.
     */
    @Override
    public void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            extra_commodityBorrowMineBean = bundle.getParcelable("extra_commodityborrowminebean");
        }
    }

    @Override
    protected void onClickNodata(View target) {

    }


    //选择图片接口
    interface PicChooseCallbackInModityReturn {
        /**
         * Only the camera source (0) is used; the implementation below takes the same action for
         * any value passed.
         */
        void clickCamera(int howFrom);//howFrom -> 0 Camera
    }

    //拍照部分
    private PicChooseCallbackInModityReturn picChooseCallbackInModityReturn = new PicChooseCallbackInModityReturn() {
        @Override
        public void clickCamera(int type) {
            Action<String> actionCamera = new Action<String>() {
                @Override
                public void onAction(String result) {
                    fillImagesLogic(result);
                }
            };
            Action<String> cancelActionCamera = new Action<String>() {
                @Override
                public void onAction(String result) {
                    CommUtils.displayToastShort(mActivityInstance,getResources().getString(R.string.camera_cancel));
                }
            };
            Album.camera(mActivityInstance)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath()+File.separator+TimeUtils.getNowMills()+".jpg")
                    .onResult(actionCamera)
                    .onCancel(cancelActionCamera)
                    .start();
        }
    };


    //数据填充，压缩图片后再填数据
    private void fillImagesLogic(String _imagePath){

        // Compression is asynchronous, so the photo appears in the picker and the list only when
        // this callback fires. On failure the uncompressed original path is used instead.
        // methodDeleteImageFile deletes only names starting with "tiny", so an original kept this
        // way is not removed by the cleanup.
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (!isSuccess) {
                    //单张
                    ImageBean imageBean = new ImageBean(_imagePath);//压缩失败填充原图
                    // The bound view is checked for null because this callback can fire later than
                    // the tap that started it; the bean is still added to uploadImageListPass
                    // either way.
                    if(it_picker_viewInModityReturnedSubmit!=null){
                        it_picker_viewInModityReturnedSubmit.addData(imageBean);
                    }
                    uploadImageListPass.add(imageBean);
                } else {
                    //单张
                    ImageBean imageBean = new ImageBean(outfile);
                    if(it_picker_viewInModityReturnedSubmit!=null){
                        it_picker_viewInModityReturnedSubmit.addData(imageBean);
                    }
                    uploadImageListPass.add(imageBean);
                }
            }
        });
    }



    //监听
    private ImageShowPickerListener imageShowPickerListener = new ImageShowPickerListener() {
        // If camera and both storage permissions are already held, the camera opens at once.
        // Otherwise an explanation dialog is shown first, then the runtime request runs. A grant
        // opens the camera; a denial shows a toast, and when the denial is permanent the settings
        // screen is opened with request code 681.
        @Override
        public void addOnClickListener(int position) {
            CommUtils.checkDialog(mAlertView);
            boolean boolPermiss = AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"});
            if(!boolPermiss){
                String permissionDesc = "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能";
                CommUtils.authorityRequest(mActivityInstance, permissionDesc, new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(mActivityInstance).runtime().permission("android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                                .rationale(new RuntimeRationale())
                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        //相机
                                        if(picChooseCallbackInModityReturn!=null){
                                            picChooseCallbackInModityReturn.clickCamera(0);
                                        }
                                    }
                                })
                                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(mActivityInstance,"获取权限失败");
                                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                                        if(AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)){
                                            mPermissionSetting.showSetting(681,mActivityInstance,permissions);
                                        }

                                    }
                                })
                                .start();
                    }
                });
            }else{
                //相机
                if(picChooseCallbackInModityReturn!=null){
                    picChooseCallbackInModityReturn.clickCamera(0);
                }
            }
        }

        // Builds the URL list from the picker's whole data list and opens a read-only gallery
        // preview; its result callback does nothing, so nothing changes on return.
        @Override
        public void picOnClickListener(List<ImageShowPickerBean>dataList,int position,int currentItem) {
            ArrayList<String> images = new ArrayList<>();
            for (ImageShowPickerBean imageShowPickerBean : dataList) {
                images.add(imageShowPickerBean.getImageShowPickerUrl());
            }
            Widget widget = Widget.newLightBuilder(mActivityInstance)
            .title("图片查看")
            .toolBarColor(Color.WHITE)
            .statusBarColor(Color.WHITE)
            .build();
            Album.gallery(mActivityInstance)
                    .checkedList(images)
                    .checkable(false)
                    .widget(widget)
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(ArrayList<String> result) {

                        }
                    })
                    .start();
        }

        // Removes the same index from uploadImageListPass as the picker deleted, relying on
        // fillImagesLogic having added to both in step. The emptiness check stops remove() from
        // throwing when the list has nothing in it.
        @Override
        public void delOnClickListener(int position,int currentItem) {
            if(!uploadImageListPass.isEmpty()){
                uploadImageListPass.remove(position);
            }
        }

        // Long presses on a picked photo are deliberately ignored.
        @Override
        public void longClickListener(List<ImageShowPickerBean> dataList, int position, int currentItem) {
        }
    };

    //多图选择部分
    public void clickAlum(int sMax){
        // Light-themed picker style: white bars, blue/red checked states for items, blue/white for
        // folders and buttons.
        Widget widget = Widget.newLightBuilder(mActivityInstance)
                .title("选择图库")
                .statusBarColor(Color.WHITE)
                .toolBarColor(Color.WHITE)
                .mediaItemCheckSelector(Color.BLUE, Color.RED)
                .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                .buttonStyle(Widget.ButtonStyle.newLightBuilder(mActivityInstance)
                        .setButtonSelector(Color.BLUE, Color.WHITE)
                        .build())
                .build();
        // Allows up to sMax+1 selections, for example sMax 2 allows 3. Each selected file is sent
        // separately through fillImagesLogic, so each one is compressed and added on its own
        // callback.
        Album.image(mActivityInstance)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(sMax+1)
                .widget(widget)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        for (int i=0;i<result.size();i++){
                            fillImagesLogic(result.get(i).getPath());
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        CommUtils.displayToastShort(mActivityInstance,"取消了");
                    }
                })
                .start();
    }






    //上传
    private void methodUploadModityBorrowReturn(ArrayList<ImageBean>fileList,String signatureDurl){
        // Validates the field rather than the fileList parameter; at least one photo is required
        // or an alert is shown and nothing is sent.
        if(uploadImageListPass==null||uploadImageListPass.isEmpty()){
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请实物拍照，至少一张~",true);
            mAlertView.show();
            return;
        }
        // Needs both a stored signature path and a successful Glide decode of it; a path whose
        // image failed to load is rejected the same as no signature.
        if(TextUtils.isEmpty(signatureFile_pass)||!isLoadQianZiSuccessed){
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请负责人签字~",true);
            mAlertView.show();
            return;
        }

        // The progress dialog goes up before the request so the user cannot act on the form while
        // it is in flight.
        materialDialog = CommUtils.createMaterialDialog(mActivityInstance,"提交中");
        String borrow_return_submit = Constants.getInstance().returnGoodsApp();
        // Multipart POST: every photo becomes a FileBinary in one "fileList" part, plus the
        // signature file, the borrow id and the trimmed remarks.
        Request<String> bulkRequest = new StringRequest(borrow_return_submit, RequestMethod.POST);
        List<Binary> binaries = new ArrayList<>();
        List<String>filesListNew = new ArrayList<>();
        if(fileList!=null&&!fileList.isEmpty()){
            for (ImageBean imageBean:fileList){
                String url = imageBean.getImageShowPickerUrl();
                FileBinary binary = new FileBinary(new File(url));
                binaries.add(binary);
                filesListNew.add(url);

            }
        }
        // The check above already requires a non-empty signature path, so by this point
        // binarySignature is always created.
        FileBinary binarySignature = null;
        if(!TextUtils.isEmpty(signatureDurl)){
            binarySignature = new FileBinary(new File(signatureDurl));
        }
        bulkRequest.add("goodsBorrowId",extra_commodityBorrowMineBean.getGoodsBorrowId());//物品借用id
        bulkRequest.add("fileList",binaries);
        bulkRequest.add("signatureImage",binarySignature);
        bulkRequest.add("logMessage",editInCommodityRemarksInReturnedSubmit.getText().toString().trim());
        bulkRequest.setMultipartFormEnable(true);

        // Mirrors the request fields with plain paths instead of file binaries; this map travels
        // with the request and reaches addLog for logging.
        Map<String,Object>maps = new HashMap<>();
        maps.put("goodsBorrowId",extra_commodityBorrowMineBean.getGoodsBorrowId());
        maps.put("fileList",filesListNew);
        maps.put("signatureImage",signatureDurl);
        maps.put("logMessage",editInCommodityRemarksInReturnedSubmit.getText().toString().trim());
        // 754 is the request code that onSuccess switches on; the raw HTTP result goes to
        // httpListenerUpload first.
        startRequest(754, bulkRequest,maps,httpListenerUpload, true, true);
    }
    //上传请求监听事件
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
        @Override
        public void addLog(int what,Request<String> request, Map<String,Object>maps, String message) {
            // Logging is delegated with the request, its field map and the message, so a logged
            // failure shows what was sent.
            CommUtils.addLog(what,request,maps,message);
        }

        @Override
        public void onStart(int what) {
        }

        // Business-level handling, reached only after httpListenerUpload saw HTTP 200. Code 20000
        // is treated as success, and the follow-up steps run only when the returned data string is
        // non-empty.
        @Override
        public void onSuccess(int what, Response<String> response,Request<String> request, Map<String,Object>maps) {
            switch (what){
                case 754:
                    //归还申请提交
                    SingleObjectTools singleObjectTools2 = SingleObjectTools.getSingleObject(response.get());
                    if(singleObjectTools2 == null){
                        return;
                    }
                    // Any other code goes to the else branch, which closes the dialog, reports the
                    // error and logs it.
                    if (singleObjectTools2.getCode() == 20000) {
                        final String dataObjectStringVersion = singleObjectTools2.getData();
                        if (!TextUtils.isEmpty(dataObjectStringVersion)) {
                            //发送个申请列表刷新，请求我的借用，请求借用审核列表
                        mCompositeDisposable.add(Observable.just(0,1,2,3,4).subscribeOn(AndroidSchedulers.mainThread()).
                                observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).
                                subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer count) throws Exception {
                                        // Five emissions drive five ordered steps: refresh at once
                                        // (0), timers at 200 ms (1) and 400 ms (2), file deletion
                                        // at once (3), and finishing at 600 ms (4). The activity
                                        // therefore closes after the other events have been
                                        // posted. bindUntilEvent(DESTROY) stops any emissions not
                                        // yet delivered if the activity is destroyed first.
                                        if(count==0){
                                            //申请列表刷新
                                            EventBus.getDefault().post(new EventBusRefresh(755));
                                        }else if(count==1){
                                            //我的借用列表刷新
                                            mCompositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).
                                                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(Long aLong) throws Exception {
                                                    EventBus.getDefault().post(new EventBusMineModity(756));
                                                }
                                            },new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                }
                                            }));
                                        }else if(count==2){
                                            //借用列表刷新
                                            mCompositeDisposable.add(Observable.timer(400, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).
                                                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(Long aLong) throws Exception {
                                                    EventBus.getDefault().post(new EventCommodityBorrowList(740));
                                                }
                                            },new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                }
                                            }));
                                        }else if(count==3){
                                            //照片和签字删除
                                            methodDeleteImageFile();
                                        }else if(count==4){
                                            // Runs last at 600 ms: the progress dialog is
                                            // dismissed first, then the activity is finished only
                                            // if still alive, since the user may already have
                                            // left.
                                            mCompositeDisposable.add(Observable.timer(600, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).
                                                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(Long aLong) throws Exception {
                                                    //关闭对话框并退出
                                                    CommUtils.checkMaterialDialog(materialDialog);
                                                    if(ActivityUtils.isActivityAlive(mActivityInstance)){
                                                        ActivityUtils.finishActivity(mActivityInstance);
                                                    }
                                                }
                                            },new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                }
                                            }));
                                        }
                                    }
                                }));
                        }
                    }else{
                        // Dismiss before reporting, so the error message is not shown behind the
                        // progress dialog.
                        CommUtils.checkMaterialDialog(materialDialog);
                        apiRequestListenerUpload.onError(what, singleObjectTools2.getCode(), singleObjectTools2.getMessage());
                        apiRequestListenerUpload.addLog(what,request,maps,CommUtils.addLogFormatCodeMessage(singleObjectTools2.getCode(), singleObjectTools2.getMessage()));

                    }
                    break;

            }
        }

        @Override
        public void onError(int what, int code, String message) {
            // Every business error for this screen goes to the shared CommUtils.onError handler
            // with the true flag.
            CommUtils.onError(true,mActivityInstance,code,message);
        }
    };

    /**
     * HTTP-level listener: only status 200 goes on to business parsing; any other status shows a
     * generic connection toast, and transport failures go to the shared upload failure handler.
     */
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String,Object>maps) {
            if(response.getHeaders().getResponseCode()==200){
                apiRequestListenerUpload.onSuccess(what, response,request,maps);
            }else{
               CommUtils.displayToastShort(mActivityInstance,"连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String,Object>maps) {
            CommUtils.onFailedUpload((ErrorActivity) mActivityInstance,response);
        }
    };

    //进入签字的section
    private void methodToSignature(){
        // The signature is not returned as an activity result; it arrives later as an
        // EventBusSignature handled by onEventMainThreadEventAddSubmit.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_jumpfrom_where", 757);
        ActivityUtils.startActivity(bundle, CommoditySignatureActivity.class);
    }

    //signature
    private String signatureFile_pass = "";
    /**
     * Uncompressed signature path, kept only so methodDeleteImageFile can delete it when its file
     * name starts with "signature".
     */
    private String signatureFile_original = "";
    /**
     * Only events with action flag 758 and a non-empty message are used. The 746 event this class
     * posts itself in fillCoverImageView therefore comes back here and is ignored, so it cannot
     * start a loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventAddSubmit(EventBusSignature event){
        if(event==null){
            return;
        }
        if(event.getActionFlag()==758){
            //得到结果
            String uriPathPass = event.getMsg();
            if(!TextUtils.isEmpty(uriPathPass)){
                tinyCoverImageView(uriPathPass);
            }
        }
    }
    /**
     * The original path is recorded before compression starts. If compression fails,
     * signatureFile_pass ends up equal to the original, so both cleanup checks then look at the
     * same file.
     */
    private void tinyCoverImageView(String _imagePath){
        signatureFile_original = _imagePath;
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (!isSuccess) {
                    //单张,压缩失败填充原图---并且传原图
                    fillCoverImageView(_imagePath);
                } else {
                    fillCoverImageView(outfile);
                }
            }
        });
    }
    //签名后加载

    private void fillCoverImageView(String signatureFile) {
        // Stored before the emptiness check, so an empty argument also clears the previous
        // signature path, and checkEdit then stops treating a signature as pending.
        this.signatureFile_pass = signatureFile;
        if (!TextUtils.isEmpty(signatureFile)) {
            if(imageviewSignatureBigInModityReturnedSubmit!=null){
                imageviewSignatureBigInModityReturnedSubmit.setVisibility(View.VISIBLE);
                // Tapping the shown signature re-opens the signing screen; its next result
                // replaces the current one through the same event path.
                imageviewSignatureBigInModityReturnedSubmit.setOnClickListener(v -> {
                    KeyboardUtils.hideSoftInput(mActivityInstance);
                    methodToSignature();
                });
                // Reads signatureFile_pass when pressed rather than capturing the argument, so the
                // preview shows the latest signature. Returning true consumes the long press, so
                // the click listener does not also fire.
                imageviewSignatureBigInModityReturnedSubmit.setOnLongClickListener(view -> {
                    if(KeyboardUtils.isSoftInputVisible(mActivityInstance)){
                        KeyboardUtils.hideSoftInput(mActivityInstance);
                    }
                    ArrayList<String> images = new ArrayList<>();
                    images.add(signatureFile_pass);
                    Widget widgetNew = Widget.newDarkBuilder(mActivityInstance)
                            .title("图片查看")
                            .build();
                    Album.gallery(mActivityInstance)
                            .checkedList(images)
                            .checkable(false)
                            .widget(widgetNew)
                            .onResult(new Action<ArrayList<String>>() {
                                @Override
                                public void onAction(ArrayList<String> result) {
                                }
                            })
                            .start();
                    return true;
                });
                // Glide.with throws for a destroyed activity, so loading stops here. The flag then
                // keeps its earlier value.
                if(!ActivityUtils.isActivityAlive(mActivityInstance)){
                    return;
                }
                // Disk caching is off for this load. The listener only records success or failure;
                // both callbacks return false, so Glide still sets the bitmap into the view or
                // applies its error handling.
                GlideApp.with(mActivityInstance).asBitmap().load(new File(signatureFile_pass)).centerInside().priority(Priority.HIGH).addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        isLoadQianZiSuccessed = false;
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if(resource!=null){
                            isLoadQianZiSuccessed = true;
                        }
                        return false;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageviewSignatureBigInModityReturnedSubmit);
                // Posted after the load has started; this activity's own subscriber ignores it
                // because its flag is not 758.
                EventBus.getDefault().post(new EventBusSignature(746,""));
                CommUtils.displayToastShort(mActivityInstance,"签字完成~");
            }else{
                // An empty path hides the large signature image and shows the signature prompt
                // layout again.
                if(imageviewSignatureBigInModityReturnedSubmit!=null){
                    imageviewSignatureBigInModityReturnedSubmit.setVisibility(View.GONE);
                }
                if(linerLayoutSignatureInModityReturnedSubmit!=null){
                    linerLayoutSignatureInModityReturnedSubmit.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event (repeat count 0) goes to checkEdit and is consumed; the
        // repeated events sent while the key is held go to super.
        if(keyCode== KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0) {
            //点击退出
            checkEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出时的检测
    private void checkEdit(){
        // Closes any open dialogs and clears mAlertView so methodAlertView will build a new
        // prompt. It exits directly only when there are no photos and no signature; typed remarks
        // alone do not trigger the prompt.
        CommUtils.checkMaterialDialog(materialDialog);
        CommUtils.checkDialog(mAlertView);
        mAlertView = null;
        KeyboardUtils.hideSoftInput(mActivityInstance);
        if(uploadImageListPass.isEmpty()&&TextUtils.isEmpty(signatureFile_pass)){
            //退出界面
            methodBack();
        }else{
            methodAlertView();
        }
    }
    //点击退出，提示
    private void methodAlertView(){
        // If no prompt is referenced, one is built and shown; if one already is, it is only
        // dismissed and cleared. Confirming finishes at once, without methodBack's liveness check;
        // cancel (-1) dismisses the prompt and drops the reference.
        if(mAlertView==null){
            (mAlertView = new AlertView("提示", "您还未提交，确定退出吗？", "取消", new String[]{"退出"},
                    null, mActivityInstance, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o,int position) {
                            if(position != -1) {
                                ActivityUtils.finishActivity(mActivityInstance);
                            }else{
                                CommUtils.checkDialog(mAlertView);
                                if(mAlertView!=null){
                                    mAlertView = null;
                                }
                            }
                        }
                    })).setCancelable(true).show();
        }else{
            CommUtils.checkDialog(mAlertView);
            mAlertView = null;
        }
    }

    @Override
    protected void onDestroy(){
        // methodDeleteImageFile must stay before the paths and list are reset below, because it
        // reads those fields to take its copies. Clearing mCompositeDisposable cancels pending
        // timers, and unregistering stops further signature events reaching this destroyed
        // instance.
        super.onDestroy();
        methodDeleteImageFile();
        CommUtils.checkDialog(mAlertView);
        mAlertView = null;
        CommUtils.checkMaterialDialog(materialDialog);
        signatureFile_pass = "";
        signatureFile_original = "";
        // The list is nulled only when it was non-empty; an empty list keeps its reference, so
        // later readers must allow for both cases.
        if (uploadImageListPass != null&&!uploadImageListPass.isEmpty()) {
            uploadImageListPass.clear();
            uploadImageListPass = null;
        }
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
        }
        if (compressOptions != null) {
            compressOptions = null;
        }
        if (picChooseCallbackInModityReturn != null) {
            picChooseCallbackInModityReturn = null;
        }
        EventBus.getDefault().unregister(this);
    }

    //delete image section
    private void methodDeleteImageFile(){
        // The task works on copies taken here, so resetting the fields afterwards does not affect it.
        final List<ImageBean> uploadImageListPass = this.uploadImageListPass == null ? null : new ArrayList<>(this.uploadImageListPass);
        // The paths are captured here as they are now; if they are reset later, that does not
        // change which files the background task removes.
        final String signatureFile_original = this.signatureFile_original;
        final String signatureFile_pass = this.signatureFile_pass;
        // Runs on a single-thread executor, so file deletion stays off the main thread. Calls from
        // the submit success path and from onDestroy then run one after the other instead of at
        // the same time.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                //附件
                if(uploadImageListPass!=null&&!uploadImageListPass.isEmpty()){
                    for (ImageBean imageBean:uploadImageListPass){
                        if (!TextUtils.isEmpty(imageBean.getImageShowPickerUrl())) {
                            // The name is the part after the last "/": "/a/b/tiny123.jpg" gives
                            // "tiny123.jpg" and the file is deleted, while "/a/b/IMG_1.jpg" does
                            // not match and the file is kept.
                            String nameTemp = imageBean.getImageShowPickerUrl().substring(imageBean.getImageShowPickerUrl().lastIndexOf("/") + 1);
                            if (!TextUtils.isEmpty(nameTemp) && nameTemp.startsWith("tiny")) {
                                FileUtils.delete(imageBean.getImageShowPickerUrl());
                            }
                        }
                    }
                }
                //签名的
                if(!TextUtils.isEmpty(signatureFile_original)){
                    // Same rule with the "signature" prefix: "/a/signature_9.png" gives
                    // "signature_9.png", so the original signature file is deleted.
                    String nameTemp = signatureFile_original.substring(signatureFile_original.lastIndexOf("/")+1);
                    if (!TextUtils.isEmpty(nameTemp)&&nameTemp.startsWith("signature")){
                        FileUtils.delete(signatureFile_original);
                    }
                }
                if(!TextUtils.isEmpty(signatureFile_pass)){
                    String nameTemp = signatureFile_pass.substring(signatureFile_pass.lastIndexOf("/")+1);
                    // The compressed signature is deleted only under the "tiny" prefix; when
                    // compression failed this path equals the original, so only the check above
                    // can remove it.
                    if (!TextUtils.isEmpty(nameTemp)&&nameTemp.startsWith("tiny")) {
                        FileUtils.delete(signatureFile_pass);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });
    }
}
