/*
 * Shows and edits the signed-in user's profile (avatar, nickname, real name, gender,
 * constellation, marital status, job and hobby), reading every value from _sessionErrorActivity
 * when the screen opens. Free-text rows open MyInfoModifyActivity with a numeric
 * "extra_jumpfrom_where" and the current text. New text comes back through RxBus EventInfo
 * messages, which are handled in onCreate. Gender, constellation and marital status are picked
 * from EditListDialog lists and sent as a POST under request code 606; the fields flag_acion and
 * nameIdFinal record which choice was sent, so the success handler can update the session and the
 * label. The avatar goes from camera or album to a Durban square crop, back through
 * onActivityResult with code 300, then to a multipart upload with code 604. After that the
 * returned URL is saved and loaded with Glide, and temporary "avatar" files are deleted in the
 * background.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventInfo;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.OnDialogCancelClickListener;
import com.mimerel.dinggovern.listener.OnDialogItemClickListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.AvatarTools;
import com.mimerel.dinggovern.response.InfoModifyTools;
import com.mimerel.dinggovern.response.OperationBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.EditListDialog;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyInfoActivity extends ErrorActivity {

    /**
     * Views bound by ButterKnife. The avatar row is routed through ClickEventInMyInfo and the
     * other rows through ClickinMyinfo; each TextView shows one profile value.
     */
    @BindView(R.id.imageviewheadinfo)
    CircleImageView imageviewheadinfo;
    @BindView(R.id.layoutsetnick)
    RelativeLayout layoutsetnick;
    @BindView(R.id.layouttouxianginfo)
    RelativeLayout layouttouxianginfo;
    @BindView(R.id.textviewnickname)
    TextView textviewnickname;
    @BindView(R.id.layoutsetgender)
    RelativeLayout layoutsetgender;
    @BindView(R.id.layoutsetjob)
    RelativeLayout layoutsetjob;
    @BindView(R.id.layoutsetxingzuo)
    RelativeLayout layoutsetxingzuo;
    @BindView(R.id.layoutsetemotion)
    RelativeLayout layoutsetemotion;
    @BindView(R.id.layoutsethobby)
    RelativeLayout layoutsethobby;
    @BindView(R.id.textviewnickgender)
    TextView textviewnickgender;
    @BindView(R.id.textviewjob)
    TextView textviewjob;
    @BindView(R.id.textviewconstion)
    TextView textviewconstion;
    @BindView(R.id.textviewemotion)
    TextView textviewemotion;
    @BindView(R.id.textviewhobby)
    TextView textviewhobby;
    @BindView(R.id.textviewinfotruename)
    TextView textviewInfoTrueName;

    /**
     * Option lists for the three single-choice dialogs, filled in onCreate. Each OperationBean
     * pairs the numeric nameId sent to the server with the label shown. method_sex,
     * method_constellation and method_maritalStatus look up labels in these lists by nameId.
     */
    final ArrayList<OperationBean> mDatasGender = new ArrayList<>();
    final ArrayList<OperationBean> mDatasXingzuo = new ArrayList<>();
    final ArrayList<OperationBean> mDatasEmotion = new ArrayList<>();

    /**
     * The avatar action sheet currently shown. It is kept so a second tap can dismiss the old
     * sheet before a new one is built.
     */
    private AlertView mAlertView;

    /**
     * Path of the cropped image from Durban. It is stored in onActivityResult and deleted by
     * methodDeleteImageFile. It stays empty until a crop succeeds, and the delete step skips it
     * while empty.
     */
    private String imagePathCompressed = "";

    /**
     * Which field the pending 606 request changes: 1 is gender, 2 is constellation, 3 is marital
     * status, and 0 means no choice yet. It and nameIdFinal are read in
     * apiRequestListener.onSuccess rather than taken from the response, so they describe the most
     * recent choice sent.
     */
    private int flag_acion = 0;
    /**
     * The nameId of the most recent choice. It is written to the session and used to refresh the
     * label once the server answers with code 20000.
     */
    private int nameIdFinal = 0;

    /**
     * Holds the RxBus subscription made in onCreate. It is cleared in onDestroy so events stop
     * reaching this activity's views.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Starts the camera or the album picker once permissions are settled. Both paths hand the
     * chosen file path to takePicture for cropping; neither method reads the type argument.
     */
    private PicCallBack picCallBackListener = new PicCallBack() {
        @Override
        public void clickCamera(int type) {
            // The capture file is named "avatar", then the current milliseconds, then ".jpg", e.g.
            // "avatar123456.jpg". The unary plus before the millis leaves the number unchanged, so
            // this is plain concatenation. Because the file sits in getExternalAppFilesPath with
            // the "avatar" prefix, methodDeleteImageFile's filter removes it later.
            Album.camera(MyInfoActivity.this)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + "avatar" + + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            // The raw capture path goes straight to cropping; nothing is uploaded
                            // until Durban returns.
                            takePicture(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            // Cancelling the camera only shows a toast; no crop or upload starts.
                            CommUtils.displayToastShort(MyInfoActivity.this,"取消了");
                        }
                    })
                    .start();
        }

        @Override
        public void clickAlbum(int type) {
            // A single-choice album with three columns and its own camera entry. Because the
            // picker is single-choice, only the first element of its result is read.
            Album.image(MyInfoActivity.this)
                    .singleChoice()
                    .camera(true)
                    .columnCount(3)
                    .widget(
                            Widget.newLightBuilder(MyInfoActivity.this)
                                    .title("选择图库")  // Custom define the title of an Activity page.
                                    .statusBarColor(Color.BLACK)  // Custom define status bar color of album Activity.
                                    .toolBarColor(Color.WHITE)  // Custom define Toolbar color of album Activity.
                                    .mediaItemCheckSelector(Color.WHITE, Color.BLUE)  // // Custom define media selector, at the top right of the picture.
                                    .bucketItemCheckSelector(Color.WHITE, Color.BLUE)  // // Custom selector for the directory selection box in a folder.
                                    .buttonStyle(
                                            Widget.ButtonStyle.newLightBuilder(MyInfoActivity.this)  // With Widget default style, follow Toolbar color.
                                                    .setButtonSelector(Color.BLUE, Color.WHITE)
                                                    .build())
                                    .build())
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            // result.get(0) needs the picker to report at least one file when it
                            // calls onResult.
                            takePicture(result.get(0).getPath());
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            // Cancelling the album, like cancelling the camera, ends the flow with
                            // a toast only.
                            CommUtils.displayToastShort(MyInfoActivity.this,"取消了");
                        }
                    }).start();
        }
    };

    /**
     * Routes taps on the profile rows. Text rows open MyInfoModifyActivity with
     * "extra_jumpfrom_where" set to 0 for nickname, 1 for job, 2 for hobby and 3 for real name.
     * These opens are guarded by DoubleClickListener so a quick second tap does not start the
     * editor twice. Choice rows open an EditListDialog built from the matching option list.
     */
    @OnClick({R.id.layoutsetnick, R.id.layoutsetgender, R.id.layoutsetjob, R.id.layoutsetxingzuo, R.id.layoutsetemotion, R.id.layoutsethobby, R.id.layoutinfotruename})
    public void ClickinMyinfo(View view) {
        switch (view.getId()) {
            case R.id.layoutsetnick:
                if(!DoubleClickListener.isFastDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_jumpfrom_where", 0);
                    // The editor receives the row's current text, trimmed, so it starts from the
                    // value the user sees.
                    bundle.putString("extra_jumpfrom_content", textviewnickname.getText().toString().trim());
                    ActivityUtils.startActivity(bundle,MyInfoModifyActivity.class);
                }

                break;
            case R.id.layoutinfotruename:
                if(!DoubleClickListener.isFastDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_jumpfrom_where", 3);
                    bundle.putString("extra_jumpfrom_content", textviewInfoTrueName.getText().toString().trim());
                    ActivityUtils.startActivity(bundle,MyInfoModifyActivity.class);
                }

                break;

            case R.id.layoutsetgender:
                //单选
                final EditListDialog editListDialog = EditListDialog.newInstance("选择性别",mDatasGender);
                editListDialog.setonCancelListener(new OnDialogCancelClickListener() {
                    @Override
                    public void onCancelClick(int position) {
                        if(editListDialog!=null){
                            editListDialog.dismissAllowingStateLoss();
                        }
                    }
                });
                editListDialog.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(OperationBean entity) {
                        if(NetworkUtils.isConnected()){
                            if(editListDialog!=null){
                                editListDialog.dismissAllowingStateLoss();
                            }
                            // flag_acion is set before the request so the success handler knows
                            // which field to update. For example, picking "女" sets flag 1 and
                            // nameIdFinal 2, and a 20000 reply then shows "女" through method_sex.
                            MyInfoActivity.this.flag_acion = 1;
                            nameIdFinal = entity.getNameId();
                            method_updateCustomerInfo(entity.getNameId(),flag_acion);
                        }else{
                            CommUtils.displayToastShort(MyInfoActivity.this,"网络连接失败，请稍后重试");
                        }
                    }
                });
                editListDialog.setCancelable(false);
                editListDialog.show(getSupportFragmentManager(), "layoutsetgender");
                break;
            case R.id.layoutsetjob:
                if(!DoubleClickListener.isFastDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_jumpfrom_where", 1);
                    bundle.putString("extra_jumpfrom_content", textviewjob.getText().toString().trim());
                    ActivityUtils.startActivity(bundle,MyInfoModifyActivity.class);
                }

                break;
            case R.id.layoutsetxingzuo:
                // Same flow as gender, with flag 2; for example, choosing "天蝎座" sends
                // constellation 8.
                final EditListDialog editListDialogXingzuo = EditListDialog.newInstance("选择星座",mDatasXingzuo);
                editListDialogXingzuo.setonCancelListener(new OnDialogCancelClickListener() {
                    @Override
                    public void onCancelClick(int position) {
                        if(editListDialogXingzuo!=null){
                            editListDialogXingzuo.dismissAllowingStateLoss();
                        }
                    }
                });
                editListDialogXingzuo.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(OperationBean entity) {
                        if(NetworkUtils.isConnected()){
                            if(editListDialogXingzuo!=null){
                                editListDialogXingzuo.dismissAllowingStateLoss();
                            }
                            MyInfoActivity.this.flag_acion = 2;
                            nameIdFinal = entity.getNameId();
                            method_updateCustomerInfo(entity.getNameId(),flag_acion);
                        }else{
                            CommUtils.displayToastShort(MyInfoActivity.this,"网络连接失败，请稍后重试");
                        }
                    }
                });
                editListDialogXingzuo.setCancelable(false);
                editListDialogXingzuo.show(getSupportFragmentManager(), "layoutsetxingzuo");
                break;
            case R.id.layoutsetemotion:
                // Same flow, with flag 3 and the "maritalStatus" key; for example, choosing "已婚"
                // sends 3.
                final EditListDialog editListDialogEmotion = EditListDialog.newInstance("选择情感状况",mDatasEmotion);
                editListDialogEmotion.setonCancelListener(new OnDialogCancelClickListener() {
                    @Override
                    public void onCancelClick(int position) {
                        if(editListDialogEmotion!=null){
                            editListDialogEmotion.dismissAllowingStateLoss();
                        }
                    }
                });
                editListDialogEmotion.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(OperationBean entity) {
                        if(NetworkUtils.isConnected()){
                            if(editListDialogEmotion!=null){
                                editListDialogEmotion.dismissAllowingStateLoss();
                            }
                            MyInfoActivity.this.flag_acion = 3;
                            nameIdFinal = entity.getNameId();
                            method_updateCustomerInfo(entity.getNameId(),flag_acion);
                        }else{
                            CommUtils.displayToastShort(MyInfoActivity.this,"网络连接失败，请稍后重试");
                        }
                    }
                });
                editListDialogEmotion.setCancelable(false);
                editListDialogEmotion.show(getSupportFragmentManager(), "layoutsetemotion");
                break;
            case R.id.layoutsethobby:
                if(!DoubleClickListener.isFastDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_jumpfrom_where", 2);
                    bundle.putString("extra_jumpfrom_content", textviewhobby.getText().toString().trim());
                    ActivityUtils.startActivity(bundle,MyInfoModifyActivity.class);
                }

                break;
        }
    }

    /**
     * Opens a two-item action sheet for the avatar: position 0 takes a photo and position 1 picks
     * from the album. Each path first checks runtime permissions. If any are missing,
     * CommUtils.authorityRequest receives the explanation text, and its callback runs the
     * AndPermission request; only a grant reaches picCallBackListener.
     */
    @OnClick({R.id.layouttouxianginfo})
    public void ClickEventInMyInfo(View v){
        if (v.getId() == R.id.layouttouxianginfo) {
            // Dismissing and dropping a sheet that is already visible keeps two sheets from
            // stacking when the row is tapped again.
            if (mAlertView != null && mAlertView.isShowing()) {
                mAlertView.dismiss();
                mAlertView = null;
            }
            mAlertView = new AlertView.Builder()
                    .setContext(this)
                    .setStyle(AlertView.Style.ActionSheet)
                    .setTitle("请上传头像")
                    .setMessage(null)
                    .setCancelText("取消")
                    .setOthers(new String[]{"拍照", "相册选择"})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                //拍照
                                if (!AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.CAMERA})) {
                                    // The camera path checks and requests CAMERA only.
                                    CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                                        @Override
                                        public void doSomeThing() {
                                            AndPermission.with(MyInfoActivity.this).runtime()
                                                    .permission(Manifest.permission.CAMERA)
                                                    .rationale(new RuntimeRationale())
                                                    .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                        @Override
                                                        public void onAction(List<String> permissions) {
                                                            if (picCallBackListener != null) {
                                                                //   "拍照";
                                                                picCallBackListener.clickCamera(0);
                                                            }
                                                        }
                                                    })
                                                    .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                        @Override
                                                        public void onAction(@NonNull List<String> permissions) {
                                                            // On denial a toast shows. If a permission is marked
                                                            // as always denied, mSetting opens the settings
                                                            // prompt with code 681, so mSetting must already
                                                            // exist; onCreate creates it.
                                                            CommUtils.displayToastShort(MyInfoActivity.this, "获取权限失败");
                                                            // Check the permissions that are always denied.
                                                            if (AndPermission.hasAlwaysDeniedPermission(MyInfoActivity.this, permissions)) {
                                                                // Pass in a request code.
                                                                mSetting.showSetting(681, MyInfoActivity.this, permissions);
                                                            }
                                                        }
                                                    })
                                                    .start();
                                        }
                                    });
                                } else {
                                    // When the permission is already held, the camera opens at
                                    // once without the explanation step.
                                    if (picCallBackListener != null) {
                                        //   "拍照";
                                        picCallBackListener.clickCamera(0);
                                    }
                                }
                            } else if (position == 1) {
                                //相册选择
                                if (!AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.CAMERA})
                                        || !AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                        || !AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                    // The album path checks CAMERA as well as read and write
                                    // storage, matching the camera entry the album picker enables.
                                    // If any one of the three is missing, all three are requested
                                    // together.
                                    CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                                        @Override
                                        public void doSomeThing() {
                                            AndPermission.with(MyInfoActivity.this).runtime()
                                                    .permission(Manifest.permission.CAMERA,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .rationale(new RuntimeRationale())
                                                    .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                        @Override
                                                        public void onAction(List<String> permissions) {
                                                            if (picCallBackListener != null) {
                                                                //  "相册选择";
                                                                picCallBackListener.clickAlbum(1);
                                                            }
                                                        }
                                                    })
                                                    .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                        @Override
                                                        public void onAction(@NonNull List<String> permissions) {
                                                            CommUtils.displayToastShort(MyInfoActivity.this, "获取权限失败");
                                                            // Check the permissions that are always denied.
                                                            if (AndPermission.hasAlwaysDeniedPermission(MyInfoActivity.this, permissions)) {
                                                                // Pass in a request code.
                                                                mSetting.showSetting(681, MyInfoActivity.this, permissions);
                                                            }
                                                        }
                                                    })
                                                    .start();
                                        }
                                    });
                                } else {
                                    // When all three permissions are held, the album opens
                                    // directly.
                                    if (picCallBackListener != null) {
                                        //  "相册选择";
                                        picCallBackListener.clickAlbum(1);
                                    }
                                }
                            }
                        }
                    })
                    .build();
            mAlertView.setCancelable(false);
            mAlertView.show();
        }
    }

    /**
     * 更新个人信息
     * @param nameId
     * @param flag_acion
     */
    private void method_updateCustomerInfo(int nameId ,int flag_acion){
        // Builds a JSON POST body with customerId plus one field chosen by the flag_acion
        // parameter: 1 sends "sex", 2 sends "constellation" and 3 sends "maritalStatus". Any other
        // value sends customerId alone. For example, (5, 2) sends constellation 5, which is "狮子座".
        // The parameter shadows the field of the same name; callers pass the field, so the two
        // agree.
        Request<JSONObject> mCouponsRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().updateCustomerInfo(), RequestMethod.POST);
        Map<String ,Object> map = new HashMap<>();
        map.put("customerId", _sessionErrorActivity.getCustomerId());
        if(flag_acion ==1){
            //性别
            map.put("sex",nameId);
        }else if(flag_acion ==2){
            //星座
            map.put("constellation",nameId);
        }else if(flag_acion ==3){
            //婚姻状况
            map.put("maritalStatus",nameId);
        }

        // Request code 606 is what apiRequestListener.onSuccess checks to recognise this reply,
        // and httpListener receives the transport result.
        mCouponsRequest.setDefineRequestBodyForJson(JSON.toJSONString(map));
        //606 更新用户信息
        startRequest(606, mCouponsRequest, map, httpListener, true, true);
    }


    /**
     * Created in onCreate and used by both permission-denied handlers to open the settings prompt.
     */
    private PermissionSetting mSetting;

    /**
     * Opens Durban to crop the picked image to a square of at most 500 by 500 pixels, written to
     * the app's external files directory. The cropped path returns in onActivityResult under
     * request code 300.
     */
    private void takePicture(String imagepath) {
        Durban.with(this)
                .title("裁剪图库")
                // Statusbar color
                .statusBarColor(ContextCompat.getColor(Utils.getApp(), R.color.black))
                // Image input.
                .inputImagePaths(imagepath)
                // Image output directory.
                .outputDirectory(PathUtils.getExternalAppFilesPath())
                // Set the width and height that need to be compressed.
                .maxWidthHeight(500, 500)
                // The proportional value of the crop frame, WidthRatio: HeightRatio.
                .aspectRatio(1, 1)
                // Image conversion format: JPEG.
                .compressFormat(0)
                // When converting to JPEG, compress the quality factor.
                .compressQuality(90)
                // Gesture: rotate and scale.
                .gesture(3)
                // Toolbar color
                .toolBarColor(ContextCompat.getColor(Utils.getApp(), R.color.gray13))
                // Navigation bar color
                .navigationBarColor(ContextCompat.getColor(Utils.getApp(), R.color.black))
                // Cropping parameters.
                .controller(Controller.newBuilder()
                        .enable(false)  // Whether the palette button is displayed.
                        .rotation(true)  // Whether to display rotation 指示板
                        .rotationTitle(true) // Whether or not the bottom rotation title is displayed on the rotation dial
                        .scale(true)  // Whether the x and y scales are displayed.
                        .scaleTitle(true)
                        .build())
                // Request code, echoed in onActivityResult.
                .requestCode(300)
                .start();
    }

    /**
     * Only RESULT_OK with request code 300 does anything: the first cropped path is kept in
     * imagePathCompressed for later deletion and then uploaded. An empty result shows "无图片信息"
     * instead. Cancellations and other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 300) {
                    // Durban.parseResult(data) will cut the image path
                    if (!Durban.parseResult(data).isEmpty()) {
                        // parseResult is called again for each use; the saved path and the
                        // uploaded path are the same first element.
                        imagePathCompressed=Durban.parseResult(data).get(0);
                        method_uploadNoHttp(Durban.parseResult(data).get(0));
                    }else{
                        CommUtils.displayToastShort(this,"无图片信息");
                    }
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    /**
     * 使用NoHttp上传头像
     * @param imgpath
     */
    private void method_uploadNoHttp(String imgpath){
        // Sends a multipart POST carrying customerId and the file under "imageFile". The map
        // mirrors these parameters but holds the path string instead of the file, and goes to
        // startRequest with code 604 and httpListenerUpload.
        String url = Constants.getInstance().uploadPhotoUrl();
        final Request<String> stringRequest = new StringRequest(url, RequestMethod.POST);
        FileBinary fileBinary = new FileBinary(new File(imgpath));
        stringRequest.add("customerId",_sessionErrorActivity.getCustomerId());
        stringRequest.add("imageFile", fileBinary);

        stringRequest.setMultipartFormEnable(true);
        Map<String ,Object> map = new HashMap<>();
        map.put("customerId",_sessionErrorActivity.getCustomerId());
        map.put("imageFile",imgpath);
        //604上传头像
        startRequest(604, stringRequest, map, httpListenerUpload, true, true);
    }


    /**
     * Replaces the picker callback used by the avatar sheet; initViews passes in the current
     * listener.
     */
    private void setPicCallBackListener(PicCallBack picCallBackListener) {
        this.picCallBackListener = picCallBackListener;
    }

    /**
     * Callback for the two avatar sources. The sheet calls clickCamera with 0 and clickAlbum with
     * 1.
     */
    interface PicCallBack {
        void clickCamera(int type);

        void clickAlbum(int type);
    }

    /**
     * Handles parsed JSON replies to the profile-field update and acts only on code 606. Inside,
     * 20000 counts as success; any other server code goes to onError and is logged. A null parse
     * result is dropped without a message.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> param, String log) {
            CommUtils.addLog(what, request, param, log);
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            if (what == 606) {
                //606 更新用户信息
                InfoModifyTools infoModifyTools = InfoModifyTools.getInfoModify(response.get().toString());
                if (infoModifyTools != null) {
                    int successCode = infoModifyTools.getCode();
                    // On 20000 the session value is updated first, then the label is redrawn from
                    // the option list. Only a gender change is also posted on RxBus, with flag 281
                    // and the nameId as text, e.g. "2".
                    if (successCode == 20000) {
                        //判断是 修改那一项操作
                        if(flag_acion == 1){
                            //修改性别
                            _sessionErrorActivity.setSex(nameIdFinal);
                            method_sex(nameIdFinal);
                            RxBus.getInstance().post(new EventInfo(281,String.valueOf(nameIdFinal)));
                        }else if(flag_acion == 2){
                            //修改星座
                            _sessionErrorActivity.setConstellation(nameIdFinal);
                            method_constellation(nameIdFinal);
                        }else if(flag_acion == 3){
                            //修改情感
                            _sessionErrorActivity.setMaritalStatus(nameIdFinal);
                            method_maritalStatus(nameIdFinal);
                        }
                    } else {
                        // onError and addLog here are this listener's own methods, so the server
                        // code and message reach both the error display and the log.
                        onError(what, infoModifyTools.getCode(), infoModifyTools.getMessage());
                        addLog(what, request, param, CommUtils.addLogFormatCodeMessage(infoModifyTools.getCode(), infoModifyTools.getMessage()));
                    }
                }
            }
        }

        // Passes the code to CommTools.errorTokenOrEqument together with a callback that shows the
        // error through CommUtils.onError; when that callback runs is decided there.
        @Override
        public void onError(int what, final int code, final String errorText) {
            CommTools.errorTokenOrEqument(mActivityInstance, code, errorText, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, MyInfoActivity.this, code, errorText);
                }
            });
        }
    };

    /**
     * Handles the avatar upload reply for code 604. On 20000 with data, the returned URL goes into
     * the session and is loaded into the header image; without data a toast shows. Temporary files
     * are removed after any 20000 reply. Other codes go to onError and are then logged.
     */
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void addLog(int what, Request<String> request, Map<String, Object> param, String log) {
            CommUtils.addLog(what, request, param, log);
        }

        @Override
        public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> param) {
            if (what == 604) {
                //604 上传头像
                AvatarTools mAvatarTools = AvatarTools.getAvatar(response.get().toString());
                if (mAvatarTools != null) {
                    int successCode = mAvatarTools.getCode();
                    if (successCode == 20000) {
                        AvatarTools.AvatarBean mAvatarBean = mAvatarTools.getData();
                        if(mAvatarBean!=null){
                            String avatr = mAvatarBean.getUrl();
                            // The URL is saved to the session before it is displayed; initViews
                            // reads the same session value.
                            _sessionErrorActivity.setPhotoUrl(avatr);
                            method_touxiang(avatr);
                        }else{
                            CommUtils.displayToastShort(MyInfoActivity.this,"连接失败，请稍后重试");
                        }

                        methodDeleteImageFile();
                    } else {
                        // This onError ignores the code and text and shows a generic toast; the
                        // addLog call after it still records them.
                        apiRequestListenerUpload.onError(what, mAvatarTools.getCode(), mAvatarTools.getMessage());
                        apiRequestListenerUpload.addLog(what, request, param, CommUtils.addLogFormatCodeMessage(mAvatarTools.getCode(), mAvatarTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(int what, final int code, final String errorText) {
            CommUtils.displayToastShort(MyInfoActivity.this,"连接失败，请稍后重试");
        }
    };


    /**
     * Transport-level listener for the upload. An HTTP 200 passes the response to
     * apiRequestListenerUpload, any other status shows a connection toast, and failures go to
     * CommUtils.onFailedUpload.
     */
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String ,Object> param) {
            if (response.getHeaders().getResponseCode() == 200) {
                if (response != null) {
                    apiRequestListenerUpload.onSuccess(what, response, request, param);
                }
            } else {
                CommUtils.displayToastShort(MyInfoActivity.this,"连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String ,Object> param) {
            CommUtils.onFailedUpload(MyInfoActivity.this,response);
        }
    };

    /**
     * The same gate for the JSON update request: HTTP 200 replies go to apiRequestListener, and
     * failures go to CommUtils.onFailed with 202.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            if (response.getHeaders().getResponseCode() == 200) {
                if (response != null) {
                    apiRequestListener.onSuccess(what, response, request, param);
                }
            } else {
                CommUtils.displayToastShort(MyInfoActivity.this,"连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            CommUtils.onFailed(MyInfoActivity.this,202,response);
        }
    };

    //固定字体缩放比例，不随系统字体大小变化
    @Override
    public Resources getResources() {
        // If the system font scale is not 1.0, the resources are updated with a fresh default
        // Configuration before they are returned, so a scale of 1.3 becomes 1.0. The new
        // Configuration is built from defaults rather than copied from the current one with only
        // fontScale changed.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Layout resource handed to the base class for this screen.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void gainDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. mSetting is created here, before any permission callback can
        // need it.
        super.onCreate(savedInstanceState);
        mSetting = new PermissionSetting(this);

        // The option lists are filled before initViews because method_sex and the other label
        // lookups search them. If they were filled later, the saved gender, constellation and
        // marital status would show no label.
        mDatasGender.add(new OperationBean(1,"男"));
        mDatasGender.add(new OperationBean(2,"女"));
        mDatasGender.add(new OperationBean(3,"保密"));

        mDatasXingzuo.add(new OperationBean(1,"白羊座"));
        mDatasXingzuo.add(new OperationBean(2,"金牛座"));
        mDatasXingzuo.add(new OperationBean(3,"双子座"));
        mDatasXingzuo.add(new OperationBean(4,"巨蟹座"));
        mDatasXingzuo.add(new OperationBean(5,"狮子座"));
        mDatasXingzuo.add(new OperationBean(6,"处女座"));
        mDatasXingzuo.add(new OperationBean(7,"天秤座"));
        mDatasXingzuo.add(new OperationBean(8,"天蝎座"));
        mDatasXingzuo.add(new OperationBean(9,"射手座"));
        mDatasXingzuo.add(new OperationBean(10,"摩羯座"));
        mDatasXingzuo.add(new OperationBean(11,"水瓶座"));
        mDatasXingzuo.add(new OperationBean(12,"双鱼座"));

        mDatasEmotion.add(new OperationBean(1,"单身"));
        mDatasEmotion.add(new OperationBean(2,"恋爱中"));
        mDatasEmotion.add(new OperationBean(3,"已婚"));
        mDatasEmotion.add(new OperationBean(4,"保密"));

        initViews();

        if(mCompositeDisposable==null){
            mCompositeDisposable = new CompositeDisposable();
        }

        // Listens for EventInfo messages on the main thread and updates the matching text row: 285
        // for nickname, 1 for job, 2 for hobby and 3 for real name. Any other flag is ignored
        // here, including the 281 this screen posts.
        mCompositeDisposable.add(RxBus.getInstance()
                .toObserverable(EventInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventInfo>() {
                    @Override
                    public void accept(EventInfo eventInfo) throws Exception {
                        int flag = eventInfo.getActionFlag();
                        String msg = eventInfo.getMsg();
                        if(flag == 285){
                            //修改昵称
                            CommUtils.setText(textviewnickname,msg);
                        }else if(flag == 1){
                            CommUtils.setText(textviewjob,msg);
                        }else if(flag == 2){
                            CommUtils.setText(textviewhobby,msg);
                        }else if(flag == 3){
                            CommUtils.setText(textviewInfoTrueName,msg);
                        }
                    }
                }));


    }

    /**
     * Finds the first gender option whose nameId equals ct and shows its label. If none matches,
     * e.g. 0 or 4, the text is left unchanged.
     */
    private void method_sex(int ct){
        for (int i = 0; i < mDatasGender.size(); i++) {
            OperationBean item= mDatasGender.get(i);
            if(ct == item.getNameId()){
                CommUtils.setText(textviewnickgender,item.getName());
                break;
            }
        }
    }

    /**
     * Same lookup in the constellation list; for example, 10 shows "摩羯座".
     */
    private void method_constellation(int ct){
        for (int i = 0; i < mDatasXingzuo.size(); i++) {
            OperationBean item= mDatasXingzuo.get(i);
            if(ct == item.getNameId()){
                CommUtils.setText(textviewconstion,item.getName());
                break;
            }
        }
    }

    /**
     * Same lookup in the marital-status list; for example, 1 shows "单身".
     */
    private void method_maritalStatus(int ct){
        for (int i = 0; i < mDatasEmotion.size(); i++) {
            OperationBean item= mDatasEmotion.get(i);
            if(ct == item.getNameId()){
                CommUtils.setText(textviewemotion,item.getName());
                break;
            }
        }
    }

    /**
     * Loads the trimmed avatar URL into the round header view; an empty or null URL loads the
     * default drawable instead. Both branches skip Glide's memory and disk caches, so each load
     * comes from the source rather than a cached copy. The SimpleTarget sets the drawable directly
     * on the view.
     */
    private void method_touxiang(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            GlideApp.with(this)
                    .load(avatar.trim())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.defaulttoub)
                    .error(R.drawable.defaulttoub)
                    .fallback(R.drawable.defaulttoub)
                    .centerCrop()
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageviewheadinfo.setImageDrawable(resource);
                        }
                    });
        } else {
            GlideApp.with(this)
                    .load(R.drawable.defaulttoub)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.defaulttoub)
                    .error(R.drawable.defaulttoub)
                    .fallback(R.drawable.defaulttoub)
                    .centerCrop()
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageviewheadinfo.setImageDrawable(resource);
                        }
                    });
        }

    }


    /**
     * The toolbar shows only the title and a back icon that calls methodBack; the scan, close and
     * right slots are turned off.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("我的资料");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    /**
     * Fills every row from the saved session values. Gender, constellation and marital status are
     * stored as nameIds and turned into labels through the option lists.
     */
    @Override
    public void initViews() {
        method_touxiang(_sessionErrorActivity.getPhotoUrl());
        CommUtils.setText(textviewnickname, _sessionErrorActivity.getNiceName());
        CommUtils.setText(textviewInfoTrueName,_sessionErrorActivity.getTrueName());
        method_sex(_sessionErrorActivity.getSex());
        CommUtils.setText(textviewjob,_sessionErrorActivity.getOccupation());
        method_constellation(_sessionErrorActivity.getConstellation());
        method_maritalStatus(_sessionErrorActivity.getMaritalStatus());
        CommUtils.setText(textviewhobby,_sessionErrorActivity.getHobby());
        setPicCallBackListener(picCallBackListener);
    }

    @Override
    public void onClickNodata(View view) {

    }

    /**
     * Clears the RxBus subscription and, on a background thread, removes leftover avatar files,
     * including those from a capture or crop abandoned before upload.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        methodDeleteImageFile();
    }

    /**
     * Runs on a single background thread. It first deletes the cropped image by its stored path,
     * then deletes every file in the app's external files directory whose name starts with
     * "avatar", such as the captures named in clickCamera.
     */
    private void methodDeleteImageFile(){
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                if (!TextUtils.isEmpty(imagePathCompressed)) {
                    FileUtils.delete(imagePathCompressed);
                }
                //删除所有头像命令开头的文件
                FileUtils.deleteFilesInDirWithFilter(PathUtils.getExternalAppFilesPath(), new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        // Only regular files match; directories whose names start with "avatar"
                        // are kept.
                        return pathname.isFile() && pathname.getName().startsWith("avatar");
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
     * Hides the soft keyboard if it is showing, then finishes the activity only while it is still
     * alive, so a repeated back tap does not finish it twice.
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
}
