package com.mimerel.dinggovern.ui.farmproduce;

import android.Manifest;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.ImageBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerListener;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.imagespick.Loader;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.FarmBean;
import com.mimerel.dinggovern.response.FarmDetailTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.MoneyValueFilter;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCount;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class FarmProduceActivity extends ErrorActivity {

    @BindView(R.id.editviewfarmaddress)
    ClearEditText editViewFarmAddress;
    @BindView(R.id.editviewfarmname)
    ClearEditText editViewFarmName;
    @BindView(R.id.editviewfarmnumber)
    ClearEditText editViewFarmNumber;
    @BindView(R.id.editviewfarmhighestprice)
    ClearEditText editViewFarmHighestPrice;
    @BindView(R.id.editviewfarmlowestprice)
    ClearEditText editViewFarmLowestPrice;
    @BindView(R.id.edittextviewfarminfo)
    FJEditTextCount editTextViewFarmInfo;
    @BindView(R.id.it_picker_view)
    ImageShowPickerView imagePickerView;

    /**
     * Listing that arrives in the intent extras for edit mode; after the detail request succeeds
     * it is replaced by the server's copy, and downloadListener reads its image list to decide
     * when to hide the loading HUD.
     */
    private FarmBean farmBeanFromMinePulish;
    /**
     * Mode switch read from the extras: true means an existing listing is edited and sent to the
     * update endpoint, false means a new listing whose draft is kept in MMKV.
     */
    private boolean isedit_republish;
    private AlertView mAlertView;
    private PermissionSetting mSetting;

    /**
     * Images that will be uploaded, kept in the same order as the picker view's data so that a
     * delete by position in the picker removes the matching entry here.
     */
    private ArrayList<ImageBean> uploadImageListPass = new ArrayList<>();

    //用于判断Loading框的取消请求
    private Object downloadCancelSign = new Object();
    //绑定生命周期的容器
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds the download requests started in method_fillView so that onDestroy can cancel those
     * still running.
     */
    private List<DownloadRequest> mDownloadRequests = new ArrayList<>();
    /**
     * Compression settings for Tiny; they are set at the end of onCreate, and fillImagesLogic only
     * runs later in response to user picks, so they are in place before first use.
     */
    private Tiny.FileCompressOptions compressOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Must run before initViews, because initViews branches on isedit_republish and reads
        // farmBeanFromMinePulish to choose between fetching a listing and restoring a draft.
        processExtraData();
        mSetting = new PermissionSetting(this);
        initloading();
        initViews();

        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
    }

    //字体大小一直以系统默认走，不随系统字体大小而改变
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1 is reset by applying a freshly defaulted Configuration,
        // whose font scale is 1, to these resources; for example, a system font scale of 1.3 falls
        // back to 1.
        if (res.getConfiguration().fontScale != 1) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * With no extras both fields keep their defaults (false and null), so the screen opens in
     * new-listing mode; a missing "republish_isedit" key also reads as false.
     */
    private void processExtraData() {
        Bundle mappingparm2 = getIntent().getExtras();
        if (mappingparm2 != null) {
            isedit_republish = mappingparm2.getBoolean("republish_isedit");
            farmBeanFromMinePulish = mappingparm2.getParcelable("republish_bean");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // The back arrow goes through checkEdit, the same path as the hardware back key in
        // onKeyDown, so both ask before discarding input; the other toolbar slots are turned off.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("农产品发布");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEdit();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    //st 销毁loading框 ed
    private void scheduleDismiss() {
        // Calling this with no HUD, or with one that is already hidden, does nothing, which lets
        // the download callbacks call it several times.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    @OnClick({R.id.buttontopulishfarm})
    public void ClickPublishFarm(View view) {
        switch (view.getId()) {
            case R.id.buttontopulishfarm:
                // Fast repeated taps are dropped so that a double tap cannot send two uploads.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                    // In edit mode a null listing means no upload is started; in new mode the id
                    // is an empty string and method_uploadFarmInfo does not read it on that path.
                    if (isedit_republish) {
                        //编辑重发
                        if (farmBeanFromMinePulish != null) {
                            method_uploadFarmInfo(farmBeanFromMinePulish.getFarmProductId(), uploadImageListPass);
                        }
                    } else {
                        //普通发布
                        method_uploadFarmInfo("", uploadImageListPass);
                    }
                }
                break;
        }
    }

    /**
     * Replaces mAlertView with a cancellable alert that has a single close button; every
     * validation failure in method_uploadFarmInfo reports through here.
     */
    private void method_showAlert(String message){
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", message, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    //发布商品
    private void method_uploadFarmInfo(String farmProductId, ArrayList<ImageBean> list) {

        // Checks run in on-screen order and stop at the first failure, so the user sees one
        // message at a time; all values are trimmed, so input made only of spaces counts as empty.
        String farm_name = editViewFarmName.getText().toString().trim();
        String farm_address = editViewFarmAddress.getText().toString().trim();
        String farm_number = editViewFarmNumber.getText().toString().trim();
        String farm_lowestprice = editViewFarmLowestPrice.getText().toString().trim();
        String farm_highestprice = editViewFarmHighestPrice.getText().toString().trim();
        String farm_info = editTextViewFarmInfo.getText().toString().trim();

        if (TextUtils.isEmpty(farm_name)) {
            method_showAlert("请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(farm_address)) {
            method_showAlert("请输入商品产地");
            return;
        }
        if (TextUtils.isEmpty(farm_number)) {
            method_showAlert("请输入商品数量");
            return;
        }
        if (TextUtils.isEmpty(farm_lowestprice)) {
            method_showAlert("请输入期望最低价");
            return;
        }
        if (TextUtils.isEmpty(farm_highestprice)) {
            method_showAlert("请输入期望最高价");
            return;
        }
        BigDecimal minmum = new BigDecimal(farm_lowestprice);
        BigDecimal most = new BigDecimal(farm_highestprice);
        // BigDecimal.compareTo ignores scale, so a lowest price of "5.00" against a highest price
        // of "5" compares as 0 and is rejected, as is 6 against 5; only a lowest price strictly
        // below the highest, such as 4.5 against 5, passes.
        if (minmum.compareTo(most) != -1) {
            method_showAlert("最低价不能大于等于最高价");
            return;
        }
        if (TextUtils.isEmpty(farm_info)) {
            method_showAlert("请输入商品简介");
            return;
        }

        Request<String> request = null;
        // Zero images and one or two images both end in the same "at least 3 images" alert; for
        // example, two picked photos stop here before any request is built.
        if (!list.isEmpty()) {
            if (list.size() < 3){
                method_showAlert("请上传商品图片，最少3张");
                return;
            }

            // Mirror of the request fields, with file paths in place of file binaries; it is
            // passed along with the request and reaches the listeners' map argument, which feeds
            // addLog.
            HashMap<String, Object> params = new HashMap<>();

            List<String> uploadPicPathList = new ArrayList<>();
            // Edit mode posts to the update endpoint and adds farmProductId to both the request
            // and the mirror map; new mode posts to the add endpoint with no id.
            if (isedit_republish) {//修改发布
                String editurl = Constants.getInstance().updateFarmProduct();
                request = NoHttp.createStringRequest(editurl, RequestMethod.POST);
                request.add("farmProductId", farmProductId);
                params.put("farmProductId", farmProductId);
            } else {//添加发布
                String addurl = Constants.getInstance().addFarmProduct();
                request = NoHttp.createStringRequest(addurl, RequestMethod.POST);
            }
            List<Binary> imgs = new ArrayList<>();
            // Each image path becomes one FileBinary under the single "fileList" key, and the same
            // path goes into the mirror list used for logging.
            for (ImageBean item : list) {
                String picSrc = item.getImageShowPickerUrl();
                imgs.add(new FileBinary(new File(picSrc)));
                uploadPicPathList.add(picSrc);
            }

            request.add("fileList", imgs);
            request.add("farmProductName", farm_name);
            request.add("farmProductOrigin", farm_address);
            request.add("farmProductNum", farm_number);
            request.add("minPrice", farm_lowestprice);
            request.add("maxPrice", farm_highestprice);
            request.add("productIntroduce", farm_info);
            // Multipart form encoding is switched on so the image files and the text fields travel
            // in one request.
            request.setMultipartFormEnable(true);

            params.put("fileList", uploadPicPathList);
            params.put("farmProductName", farm_name);
            params.put("farmProductOrigin", farm_address);
            params.put("farmProductNum", farm_number);
            params.put("minPrice", farm_lowestprice);
            params.put("maxPrice", farm_highestprice);
            params.put("productIntroduce", farm_info);
            // 653 tags this upload; the listener methods below only act when what equals 653.
            startRequest(653, request, params, httpListenerUpload, true, true);
        }else {
            method_showAlert("请上传商品图片，最少3张");
        }
    }

    /**
     * Transport-level handler for the upload: an HTTP 200 hands the body to
     * apiRequestListenerUpload for parsing, any other status code only shows a retry toast, and
     * transport failures go to CommUtils.onFailedUpload.
     */
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListenerUpload.onSuccess(what, response, request, map);
            } else {
                CommUtils.displayToastShort(FarmProduceActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            CommUtils.onFailedUpload(FarmProduceActivity.this, response);
        }
    };

    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
        @Override
        public void addLog(int what, Request<String> request, Map<String, Object> map, String message) {
            CommUtils.addLog(what, request, map, message);
        }

        @Override
        public void onStart(int what) {
            // Hides the loading view for the upload request; onSuccess calls this itself once the
            // server reports code 20000.
            if (what == 653) {
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            if (what == 653) {
                // The body is parsed into SingleObjectTools; if the result is empty nothing
                // further happens, no toast and no log.
                SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get());
                if (!ObjectUtils.isEmpty(singleObjectTools)) {
                    // Code 20000 counts as success; any other code is passed to onError and
                    // written to the log with its code and message.
                    if (singleObjectTools.getCode() == 20000) {
                        onStart(what);
                        // Success also needs a non-empty data field; without it the user sees the
                        // retry toast even though the code was 20000.
                        if (!TextUtils.isEmpty(singleObjectTools.getData())) {
                            //通知发布成功
                            mCompositeDisposable.add(Observable.just(1, 2)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer.intValue() == 1){
                                                // Written before this screen finishes, because
                                                // onDestroy reads this flag to decide whether to
                                                // wipe the draft or save it.
                                                MMKV.defaultMMKV().encode("is_uploadfarm_success",true);

                                                CommUtils.displayToastShort(FarmProduceActivity.this, "发布成功~");
                                                Bundle data = new Bundle();
                                                // Opens the user's listing screen with
                                                // farm_review_state set to 1.
                                                data.putInt("farm_review_state", 1);
                                                ActivityUtils.startActivity(data, MineFarmPulishActivity.class);
                                            }else if (integer.intValue() == 2){
                                                methodBack();
                                            }
                                        }
                                    }));
                        } else {
                            CommUtils.displayToastShort(FarmProduceActivity.this, "连接失败，请稍后重试");
                        }
                    } else {
                        apiRequestListenerUpload.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                        apiRequestListenerUpload.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(int what, int errCode, String errMsg) {
            // Upload errors go straight to CommUtils.onError, unlike apiRequestListener.onError,
            // which goes through CommTools.errorTokenOrEqument first.
            CommUtils.onError(true, FarmProduceActivity.this, errCode, errMsg);
        }
    };

    /**
     * Parses the edit-mode detail response, tagged 698, and on success fills the form from the
     * returned listing.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> map, String message) {
            CommUtils.addLog(what, request, map, message);
        }

        @Override
        public void onStart(int what) {
            if (what == 698) {
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            if (what == 698) {
                // The JSONObject body is turned back into a string and parsed into
                // FarmDetailTools; an empty parse result is ignored without any message.
                FarmDetailTools farmDetailTools = FarmDetailTools.getFarmDetailTools(response.get().toString());
                if (!ObjectUtils.isEmpty(farmDetailTools)) {
                    if (farmDetailTools.getCode() == 20000) {
                        onStart(what);
                        FarmBean data = farmDetailTools.getData();
                        // The server copy replaces the listing from the extras, so
                        // downloadListener.onFinish later counts images against the server's list;
                        // a null data field shows the network error state instead.
                        if (data != null) {
                            farmBeanFromMinePulish = data;
                            method_fillView(farmBeanFromMinePulish);
                        } else {
                            netWorkError();
                        }
                    } else {
                        apiRequestListener.onError(what, farmDetailTools.getCode(), farmDetailTools.getMessage());
                        apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(farmDetailTools.getCode(), farmDetailTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(final int what, final int statusCode, final String message) {
            // The status code and message go to CommTools.errorTokenOrEqument with a callback that
            // shows the error through CommUtils.onError.
            CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, FarmProduceActivity.this, statusCode, message);
                }
            });
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Any status other than 200 shows the network error state without parsing the body.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            }else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Only the detail request, tagged 698, is handled here; failures with any other what
            // value are left without a reaction.
            if (what == 698) {
                CommUtils.onFailed(FarmProduceActivity.this, 201, response);
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_farm_produce;
    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected void initViews() {

        // The same MoneyValueFilter is applied to the quantity and to both price fields.
        editViewFarmNumber.setFilters(new InputFilter[]{new MoneyValueFilter()});
        editViewFarmHighestPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        editViewFarmLowestPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // The watchers are only registered in new-listing mode, so edits to an existing listing
        // are not written to the MMKV draft.
        methodRxEdittextViewListener(isedit_republish);
        methodRxImagePickerViewListener();


        // Edit mode fetches the listing by appending its id to the detail URL, for example id 42
        // gives ".../42"; with a null listing nothing is fetched and the form stays empty.
        if (isedit_republish) {//编辑重发
            if (farmBeanFromMinePulish != null) {
                String objectRootUrl = Constants.getInstance().getFarmProductById();
                objectRootUrl = objectRootUrl + "/" + farmBeanFromMinePulish.getFarmProductId();
                Request<JSONObject> farmDetailRequest = NoHttp.createJsonObjectRequest(objectRootUrl, RequestMethod.GET);
                startRequest(698, farmDetailRequest, null, httpListener, true, true);
            }
        } else {
            // Draft restore for new-listing mode: when the flag reads false, each field is filled
            // from its MMKV key, and a missing or empty value sets the field to an empty string.
            boolean isuploadfarm_success = MMKV.defaultMMKV().decodeBool("is_uploadfarm_success");
            if (!isuploadfarm_success) {
                String farm_name = MMKV.defaultMMKV().decodeString("farm_name");
                if (!TextUtils.isEmpty(farm_name)) {
                    editViewFarmName.setText(farm_name);
                } else {
                    editViewFarmName.setText("");
                }

                String farm_address = MMKV.defaultMMKV().decodeString("farm_address");
                if (!TextUtils.isEmpty(farm_address)) {
                    editViewFarmAddress.setText(farm_address);
                } else {
                    editViewFarmAddress.setText("");
                }

                String farm_number = MMKV.defaultMMKV().decodeString("farm_number");
                if (!TextUtils.isEmpty(farm_number)) {
                    editViewFarmNumber.setText(farm_number);
                } else {
                    editViewFarmNumber.setText("");
                }

                String farm_highestprice = MMKV.defaultMMKV().decodeString("farm_highestprice");
                if (!TextUtils.isEmpty(farm_highestprice)) {
                    editViewFarmHighestPrice.setText(farm_highestprice);
                } else {
                    editViewFarmHighestPrice.setText("");
                }
                String farm_lowestprice = MMKV.defaultMMKV().decodeString("farm_lowestprice");
                if (!TextUtils.isEmpty(farm_lowestprice)) {
                    editViewFarmLowestPrice.setText(farm_lowestprice);
                } else {
                    editViewFarmLowestPrice.setText("");
                }
                String farm_info = MMKV.defaultMMKV().decodeString("farm_info");
                if (!TextUtils.isEmpty(farm_info)) {
                    editTextViewFarmInfo.setText(farm_info);
                } else {
                    editTextViewFarmInfo.setText("");
                }
                // Saved image paths come back from an MMKV string set; paths whose files no longer
                // exist are skipped, and the kept ones are added to both uploadImageListPass and
                // the picker view.
                Set<String> farm_imageselected = MMKV.defaultMMKV().decodeStringSet("farm_imageselected");
                // The list is emptied first so restored images are not added on top of earlier
                // entries.
                if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
                    uploadImageListPass.clear();
                }
                if (farm_imageselected != null && !farm_imageselected.isEmpty()) {
                    for (String item : farm_imageselected) {
                        boolean fileExists = FileUtils.isFileExists(item);
                        if (fileExists){
                            uploadImageListPass.add(new ImageBean(item));
                        }
                    }
                    imagePickerView.addData(uploadImageListPass);
                }
            }
        }
    }

    /**
     * Sets up the picker view: the add tile opens the camera or album sheet, tapping an image
     * opens a read-only gallery, and delete keeps uploadImageListPass in step with the view.
     */
    private void methodRxImagePickerViewListener() {
        imagePickerView.setImageLoaderInterface(new Loader());
        imagePickerView.setShowAnim(true);
        imagePickerView.setmAddLabel(R.drawable.addpublish);
        imagePickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int remainNum) {
                CommUtils.checkDialog(mAlertView);
                mAlertView = new AlertView("选择图片", null, "取消",
                        null, new String[]{"拍照", "从相册中选择"},
                        FarmProduceActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the camera item; it needs only the CAMERA permission, and
                        // if that is missing an explanation dialog is shown before the runtime
                        // request.
                        if (position == 0) {
                            if (!AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.CAMERA})) {
                                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {
                                        AndPermission.with(FarmProduceActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.CAMERA)
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        if (picChooseCallback != null) {
                                                            picChooseCallback.clickCamera(0);
                                                        }
                                                    }
                                                })
                                                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        CommUtils.displayToastShort(FarmProduceActivity.this, "获取权限失败");
                                                        // When the user has chosen not to be asked again,
                                                        // mSetting opens the settings prompt with request
                                                        // code 681; a plain denial only shows the toast.
                                                        if (AndPermission.hasAlwaysDeniedPermission(FarmProduceActivity.this, data)) {
                                                            mSetting.showSetting(681, FarmProduceActivity.this, data);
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
                            // Position 1 is the album item; all three permissions (camera, write
                            // storage and read storage) must already be held to skip the request,
                            // and otherwise all three are asked for together.
                            if (AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.CAMERA})
                                    && AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                    && AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                if (picChooseCallback != null) {
                                    picChooseCallback.clickAlbum(1, remainNum);
                                }
                            } else {
                                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {
                                        AndPermission.with(FarmProduceActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        if (picChooseCallback != null) {
                                                            picChooseCallback.clickAlbum(1, remainNum);
                                                        }
                                                    }
                                                })
                                                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        CommUtils.displayToastShort(FarmProduceActivity.this, "获取权限失败");
                                                        if (AndPermission.hasAlwaysDeniedPermission(FarmProduceActivity.this, data)) {
                                                            mSetting.showSetting(681, FarmProduceActivity.this, data);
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

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> imageDatas, int position, int viewType) {
                // Builds a list of the URLs of every image in the picker so the gallery can page
                // through them starting at the tapped position; the gallery is not checkable and
                // its result is ignored.
                ArrayList<String> picUrlList = new ArrayList<>();
                for (ImageShowPickerBean imageShowPickerBecan : imageDatas) {
                    picUrlList.add(imageShowPickerBecan.getImageShowPickerUrl());
                }

                Album.gallery(FarmProduceActivity.this)
                        .checkedList(picUrlList)
                        .checkable(false)
                        .currentPosition(position)
                        .widget(
                                Widget.newDarkBuilder(FarmProduceActivity.this)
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

            @Override
            public void delOnClickListener(int position, int viewType) {
                // Removes the entry at the same position as in the picker, which only matches the
                // right image while both lists hold the images in the same order.
                if (!uploadImageListPass.isEmpty()) {
                    uploadImageListPass.remove(position);
                }
            }

            @Override
            public void longClickListener(List<ImageShowPickerBean> imageDatas, int position, int viewType) {
            }
        });
        imagePickerView.show();
    }

    /**
     * Draft autosave for new listings: it first resets the success flag to false, then each field
     * writes its trimmed text to its own MMKV key 600 ms after the user stops typing, so a burst
     * of keystrokes causes one write.
     */
    private void methodRxEdittextViewListener(boolean isedit_republish) {
        if (!isedit_republish) {
            MMKV.defaultMMKV().encode("is_uploadfarm_success",false);
            RxTextView.textChangeEvents(editViewFarmName)
                    .debounce(600, TimeUnit.MILLISECONDS)//设置这个方法能起到防抖动的效果
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent event) throws Exception {
                            MMKV.defaultMMKV().encode("farm_name", event.getText().toString().trim());
                        }
                    });

            RxTextView.textChangeEvents(editViewFarmAddress)
                    .debounce(600, TimeUnit.MILLISECONDS)//设置这个方法能起到防抖动的效果
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent event) throws Exception {
                            MMKV.defaultMMKV().encode("farm_address", event.getText().toString().trim());
                        }
                    });

            RxTextView.textChangeEvents(editViewFarmNumber)
                    .debounce(600, TimeUnit.MILLISECONDS)//设置这个方法能起到防抖动的效果
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent event) throws Exception {
                            MMKV.defaultMMKV().encode("farm_number", event.getText().toString().trim());
                        }
                    });

            RxTextView.textChangeEvents(editViewFarmLowestPrice)
                    .debounce(600, TimeUnit.MILLISECONDS)//设置这个方法能起到防抖动的效果
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent event) throws Exception {
                            MMKV.defaultMMKV().encode("farm_lowestprice", event.getText().toString().trim());
                        }
                    });

            RxTextView.textChangeEvents(editViewFarmHighestPrice)
                    .debounce(600, TimeUnit.MILLISECONDS)//设置这个方法能起到防抖动的效果
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent event) throws Exception {
                            MMKV.defaultMMKV().encode("farm_highestprice", event.getText().toString().trim());
                        }
                    });

            // The description view wraps an EditText, so the watcher is attached to that inner
            // EditText rather than to the wrapper.
            RxTextView.textChangeEvents(editTextViewFarmInfo.getEditText())
                    .debounce(600, TimeUnit.MILLISECONDS)//设置这个方法能起到防抖动的效果
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent event) throws Exception {
                            MMKV.defaultMMKV().encode("farm_info", event.getText().toString().trim());
                        }
                    });
        }
    }

    /**
     * Loading HUD shown by method_fillView while the listing's images download; scheduleDismiss
     * hides it from the download callbacks.
     */
    private KProgressHUD mProgressHUD;

    /**
     * Fills the form from a listing and starts downloading its images; each finished download adds
     * its local file to the picker and to uploadImageListPass.
     */
    private void method_fillView(FarmBean farmBean) {
        // Any HUD still showing is hidden before a new one replaces the reference, so an earlier
        // HUD is not left on screen.
        scheduleDismiss();
        mProgressHUD = KProgressHUD.create(FarmProduceActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("数据加载中...")
                .setCancellable(true);
        scheduleDismiss();
        mProgressHUD.show();

        if (mDownloadRequests == null) {
            mDownloadRequests = new ArrayList<>();
        }

        if (!TextUtils.isEmpty(farmBean.getFarmProductName())) {
            editViewFarmName.setText(farmBean.getFarmProductName());
        } else {
            editViewFarmName.setText("");
        }
        if (!TextUtils.isEmpty(farmBean.getFarmProductOrigin())) {
            editViewFarmAddress.setText(farmBean.getFarmProductOrigin());
        } else {
            editViewFarmAddress.setText("");
        }
        if (!TextUtils.isEmpty(farmBean.getFarmProductNum())) {
            editViewFarmNumber.setText(farmBean.getFarmProductNum());
        } else {
            editViewFarmNumber.setText("");
        }
        if (!TextUtils.isEmpty(farmBean.getMinPrice())) {
            editViewFarmLowestPrice.setText(farmBean.getMinPrice());
        } else {
            editViewFarmLowestPrice.setText("");
        }
        if (!TextUtils.isEmpty(farmBean.getMaxPrice())) {
            editViewFarmHighestPrice.setText(farmBean.getMaxPrice());
        } else {
            editViewFarmHighestPrice.setText("");
        }
        if (!TextUtils.isEmpty(farmBean.getProductIntroduce())) {
            editTextViewFarmInfo.setText(farmBean.getProductIntroduce());
        } else {
            editTextViewFarmInfo.setText("");
        }

        // Cleared before the downloads start so that only this listing's images end up in the
        // upload list.
        if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
            uploadImageListPass.clear();
        }
        if (farmBean.getProductImgList() != null && !farmBean.getProductImgList().isEmpty()) {
            for (int i = 0; i < farmBean.getProductImgList().size(); i++) {
                // Each image is saved in the app's external files folder under "idcard" plus the
                // current milliseconds plus the loop index, for example idcard5002.jpg for 500 ms
                // and index 2; the index keeps names apart when two requests start in the same
                // millisecond.
                DownloadRequest downloadRequest = NoHttp.createDownloadRequest(farmBean.getProductImgList().get(i).trim(), RequestMethod.GET, PathUtils.getExternalAppFilesPath(), "idcard" + System.currentTimeMillis() + i + ".jpg", false, true);
                downloadRequest.setCancelSign(downloadCancelSign);
                mDownloadRequests.add(downloadRequest); // 添加到队列。
                // The download's what value is the image index i, which onFinish compares against
                // to decide when to hide the HUD.
                CallServer.getInstance().download(i, mDownloadRequests.get(i), downloadListener); // 使用Call，将在下面结束这个请求。
            }
        }
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadError(int what, Exception exception) {
            scheduleDismiss();
        }

        @Override
        public void onStart(int what, boolean isResume, long byteCount, Headers headers, long allCount) {

        }

        @Override
        public void onProgress(int what, int progress, long byteCount, long speed) {

        }

        @Override
        public void onFinish(int what, String result) {
            // With more than two images the HUD closes when the download with index 2 finishes;
            // for example, with five images it closes when the third one is done, and the others
            // may still arrive after that. With one or two images it closes on the first finish.
            if (farmBeanFromMinePulish != null && farmBeanFromMinePulish.getProductImgList() != null && !farmBeanFromMinePulish.getProductImgList().isEmpty()) {
                if (farmBeanFromMinePulish.getProductImgList().size() > 2) {
                    if (what == 2) {
                        scheduleDismiss();
                    }
                } else {
                    scheduleDismiss();
                }
            }
            // result is the local path of the downloaded file; it is added to the picker and to
            // uploadImageListPass so that re-publishing uploads the local copies.
            final String url = result;// 下载后的文件路径。
            ImageBean imageBean = new ImageBean(url);
            imagePickerView.addData(new ImageBean(url));
            uploadImageListPass.add(imageBean);
        }

        @Override
        public void onCancel(int what) {
            scheduleDismiss();
        }
    };

    /**
     * Lets the action-sheet and permission callbacks start the camera or the album without
     * repeating the permission code; the type argument is not read by the implementation below.
     */
    interface PicChooseCallbackInFarm {
        /**
         * 打开相机
         */
        void clickCamera(int type);

        /**
         * 从相册或相簿选择
         */
        void clickAlbum(int type, int remainNum);
    }

    private PicChooseCallbackInFarm picChooseCallback = new PicChooseCallbackInFarm() {
        @Override
        public void clickCamera(int type) {
            // Each photo is written to the app's external files folder, named by the current
            // milliseconds, before fillImagesLogic compresses it.
            String path = PathUtils.getExternalAppFilesPath() + File.separator + TimeUtils.getNowMills() + ".jpg";
            Album.camera(FarmProduceActivity.this)
                    .image()
                    .filePath(path)
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            fillImagesLogic(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            CommUtils.displayToastShort(FarmProduceActivity.this, getResources().getString(R.string.camera_cancel));
                        }
                    })
                    .start();
        }

        @Override
        public void clickAlbum(int type, int remainNum) {
            // The permission check is repeated here, so clickAlbum can also be reached without the
            // action sheet having checked first.
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.CAMERA})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                clickAlum(remainNum);
            } else {
                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(FarmProduceActivity.this)
                                .runtime()
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .rationale(new RuntimeRationale())
                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        clickAlum(remainNum);
                                    }
                                })
                                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        CommUtils.displayToastShort(FarmProduceActivity.this, "获取权限失败");
                                        if (AndPermission.hasAlwaysDeniedPermission(FarmProduceActivity.this, data)) {
                                            mSetting.showSetting(681, FarmProduceActivity.this, data);
                                        }
                                    }
                                }).start();
                    }
                });
            }
        }
    };

    /**
     * Opens a multi-select album with a camera tile and three columns; the selection limit is
     * remainNum + 1, for example 5 when remainNum is 4. Each picked path goes through
     * fillImagesLogic, and cancelling shows a toast.
     */
    public void clickAlum(int remainNum) {
        Album.image(FarmProduceActivity.this) // Image selection.
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(remainNum + 1)
                .widget(
                        Widget.newLightBuilder(FarmProduceActivity.this)
                                .title("选择图库")
                                .statusBarColor(0xffffffff)
                                .toolBarColor(0xffffffff)
                                .mediaItemCheckSelector(0xff0000ff, 0xffff0000)
                                .bucketItemCheckSelector(0xff0000ff, 0xffffffff)
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(FarmProduceActivity.this)
                                                .setButtonSelector(0xff0000ff, 0xffffffff)
                                                .build()
                                )
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        if (result != null && !result.isEmpty()) {
                            for (int i = 0; i < result.size(); i++) {
                                fillImagesLogic(result.get(i).getPath());
                            }
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        CommUtils.displayToastShort(FarmProduceActivity.this, "取消了");
                    }
                })
                .start();
    }

    /**
     * Compresses the image with compressOptions; on success the compressed output file is used,
     * and on failure the original path is used, so a pick is added in both cases. An empty path is
     * ignored.
     */
    private void fillImagesLogic(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Tiny.getInstance().source(path).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (!isSuccess) {
                    ImageBean imageBean = new ImageBean(path);
                    // The callback can arrive after the views are gone, so the picker is checked
                    // for null, while the upload list is still added to.
                    if (imagePickerView != null) {
                        imagePickerView.addData(imageBean);
                    }
                    uploadImageListPass.add(imageBean);
                } else {
                    ImageBean imageBean = new ImageBean(outfile);
                    if (imagePickerView != null) {
                        imagePickerView.addData(imageBean);
                    }
                    uploadImageListPass.add(imageBean);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Edit mode only resets the success flag, because it never saves a draft.
        if (isedit_republish){
            boolean isuploadfarm_success = MMKV.defaultMMKV().decodeBool("is_uploadfarm_success");
            if (isuploadfarm_success){
                MMKV.defaultMMKV().encode("is_uploadfarm_success", false);
            }
        }else {
            boolean isuploadfarm_success = MMKV.defaultMMKV().decodeBool("is_uploadfarm_success");
            if (isuploadfarm_success){
                // After a successful new upload the fields are emptied and an empty image set is
                // stored, so the next screen does not restore the old draft; the flag is read here
                // before it is reset at the end of this method.
                if (!TextUtils.isEmpty(editViewFarmName.getText().toString().trim())) {
                    editViewFarmName.setText("");
                }
                if (!TextUtils.isEmpty(editViewFarmAddress.getText().toString().trim())) {
                    editViewFarmAddress.setText("");
                }
                if (!TextUtils.isEmpty(editViewFarmNumber.getText().toString().trim())) {
                    editViewFarmNumber.setText("");
                }
                if (!TextUtils.isEmpty(editViewFarmHighestPrice.getText().toString().trim())) {
                    editViewFarmHighestPrice.setText("");
                }
                if (!TextUtils.isEmpty(editViewFarmLowestPrice.getText().toString().trim())) {
                    editViewFarmLowestPrice.setText("");
                }
                if (!TextUtils.isEmpty(editTextViewFarmInfo.getText().trim())) {
                    editTextViewFarmInfo.setText("");
                }
                if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
                    MMKV.defaultMMKV().encode("farm_imageselected", new HashSet<String>());
                    uploadImageListPass.clear();
                }
            }else {
                // Without a successful upload the current image paths are saved for the next
                // visit; because they go into a HashSet, a duplicate path is kept once and the
                // order may change when they are restored.
                if (uploadImageListPass != null) {
                    Set<String> farm_imageselected = new HashSet<>();
                    for (ImageBean item : uploadImageListPass) {
                        farm_imageselected.add(item.getImageShowPickerUrl());
                    }
                    MMKV.defaultMMKV().encode("farm_imageselected", farm_imageselected);
                    uploadImageListPass.clear();
                }
            }
        }

        if (mSetting != null) {
            mSetting = null;
        }

        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        if (isedit_republish) {
            isedit_republish = false;
        }

        if (farmBeanFromMinePulish != null) {
            farmBeanFromMinePulish = null;
        }
        if (downloadCancelSign != null) {
            downloadCancelSign = null;
        }
        //取消队列。
        if (mDownloadRequests != null && !mDownloadRequests.isEmpty()) {
            for (DownloadRequest downloadRequest : mDownloadRequests) {
                downloadRequest.cancel();
            }
            mDownloadRequests = null;
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // The flag is cleared last, after the draft handling above has read it, so the next
        // opening starts with it reset.
        if (MMKV.defaultMMKV().decodeBool("is_uploadfarm_success")){
            MMKV.defaultMMKV().encode("is_uploadfarm_success", false);
        }
    }

    @Override
    protected void methodBack() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // Finishing only happens while the activity is alive, so a call that arrives after it is
        // already finishing, such as the second emission after an upload, does not finish it
        // again.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onClickNodata(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这是捕捉back键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Only the first back-key event goes to checkEdit and is consumed; repeats from a held
            // key go to the superclass.
            checkEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkEdit() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // Fields are checked without trimming, so a field holding only spaces counts as edited and
        // triggers the confirm dialog; with everything empty and no images the screen closes at
        // once.
        if (TextUtils.isEmpty(editViewFarmName.getText().toString())
                && TextUtils.isEmpty(editViewFarmAddress.getText().toString())
                && TextUtils.isEmpty(editViewFarmNumber.getText().toString())
                && TextUtils.isEmpty(editViewFarmHighestPrice.getText().toString())
                && TextUtils.isEmpty(editViewFarmLowestPrice.getText().toString())
                && TextUtils.isEmpty(editTextViewFarmInfo.getText())
                && uploadImageListPass.isEmpty()) {
            methodBack();
        } else {
            CommUtils.checkDialog(mAlertView);
            mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"}, null, FarmProduceActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Any position other than -1 closes the screen; -1 leaves the dialog to close
                    // on its own and keeps the user on the form.
                    if (position != -1) {
                        methodBack();
                    }
                }
            });
            mAlertView.setCancelable(true).show();
        }
    }
}
