/*
 * Captures a handwritten signature on a PaletteView, saves it as a JPEG in the app's external
 * files folder and stamps it through TaskPicUtils. After the user confirms, it uploads the file as
 * a multipart POST together with the repair id taken from the launching intent. The confirm button
 * writes the file on the click thread and passes the resulting path to mHandler. handleMessage
 * then shows a confirm dialog whose positive choice calls method_Upload_QianZi. On an HTTP 200
 * reply the activity posts EventRepair(3035) on EventBus and finishes itself.
 */
package com.mimerel.dinggovern.ui.property;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventRepair;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.TaskPicUtils;
import com.mimerel.dinggovern.utils.TimeUtilSer;
import com.mimerel.dinggovern.views.PaletteView;
import com.flyco.roundview.RoundTextView;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机签字Activity
 */
public class WorkQianZiActivity extends ErrorActivity implements ErrorParentSingleListener, PaletteView.Callback, android.os.Handler.Callback {
    @BindView(R.id.palette)
    PaletteView paletteView;
    @BindView(R.id.buttonqianziclear)
    RoundTextView buttonQianZiClear;
    @BindView(R.id.buttonqianzisure)
    RoundTextView buttonQianZiSure;

    /**
     * Message codes sent to mHandler by the confirm button and read in handleMessage; onDestroy
     * removes pending ones of both kinds.
     */
    private static final int MSG_SAVE_SUCCESS = 1;
    private static final int MSG_SAVE_FAILED = 2;
    /**
     * Created in onCreate with this activity as its callback, so every message it receives is
     * dispatched to handleMessage.
     */
    private Handler mHandler;

    /**
     * Filled from the extra "extra_repair_repairid"; stays null when the intent carries no extras,
     * and is blanked in onDestroy.
     */
    private String repairId;
    /**
     * Shared by the upload prompt and method_showAlert; each closes the previous dialog through
     * CommUtils.checkDialog before replacing it.
     */
    private AlertView mAlertView;
    private MaterialDialog materialDialogUpload;


    @Override
    public void onUndoRedoStatusChanged() {

    }

    @Override
    public void processExtraData() {
        Bundle extra = getIntent().getExtras();
        if (null != extra) {
            repairId = extra.getString("extra_repair_repairid");
        }
    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the toasts and dialogs opened later from callbacks have this activity as
        // their context.
        mActivityInstance = this;
        processExtraData();
        // The handler must exist before initViews wires the confirm button, which posts to it.
        mHandler = new Handler(this);
        initViews();
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("业主签字");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_qian_zi;
    }

    @Override
    protected void initViews() {
        buttonQianZiSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveImage returns null if the bitmap is null or writing fails; only a non-null
                // path coming back from the watermark step counts as success.
                Bitmap bitmap = paletteView.buildBitmap();
                String filePath = saveImage(bitmap, 100);
                String imageViewFilePath = TaskPicUtils.methodAddTimestampWatermark("sign", filePath);
                if (null != imageViewFilePath) {
                    // The stamped path travels in message.obj and is cast back to String in
                    // handleMessage.
                    Message message = mHandler.obtainMessage(MSG_SAVE_SUCCESS);
                    message.obj = imageViewFilePath;
                    mHandler.sendMessage(message);
                    // Broadcasts a media scan so the stamped file shows up in gallery apps.
                    scanFile(WorkQianZiActivity.this, imageViewFilePath);
                } else {
                    CommUtils.displayToastLong(mActivityInstance, "签字文件的保存路径为空值~");
                    // The failure path both shows a long toast here and sends MSG_SAVE_FAILED,
                    // which shows a second short toast.
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                }
            }
        });
        buttonQianZiClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paletteView.clear();
            }
        });

    }

    @Override
    protected void onClickNodata(View view) {

    }

    @Override
    protected void methodBack() {
        // Finishing only a live activity lets both the back arrow and the upload success callback
        // call this without acting twice.
        if (ActivityUtils.isActivityAlive(WorkQianZiActivity.this)) {
            ActivityUtils.finishActivity(WorkQianZiActivity.this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SAVE_SUCCESS:
                CommUtils.displayToastShort(this, "签字完成~");
                final String imageViewFilePath = (String) msg.obj;
                CommUtils.checkDialog(mAlertView);
                // The final copy of the path is captured by the dialog listener, so the upload
                // uses the file from this message even if a newer signature is saved later.
                mAlertView = CommUtils.method_showAlertViewTwoButtonWithTitle(mActivityInstance, "取消", "确定", "确定上传签字？", new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // A position of -1 does nothing; any other position checks connectivity
                        // first and only then starts the upload.
                        if (position != -1) {
                            if (NetworkUtils.isConnected()) {
                                method_Upload_QianZi(imageViewFilePath);
                            } else {
                                CommUtils.displayToastShort(mActivityInstance, "网络连接失败，请稍后重试");
                            }
                        }
                    }
                });
                // Not cancelable, so the prompt closes only through one of its two buttons.
                mAlertView.setCancelable(false);
                mAlertView.show();
                break;
            case MSG_SAVE_FAILED:
                CommUtils.displayToastShort(this, "签字失败~");
                break;
            default:
                break;
        }

        // Returning true marks every message as handled, including unknown codes.
        return true;
    }


    //上传签字
    private void method_Upload_QianZi(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            method_showAlert("签字文件路径是空值");
            return;
        }
        // Closes any earlier progress dialog before creating a new one, so repeated uploads do not
        // stack dialogs.
        CommUtils.checkMaterialDialog(materialDialogUpload);
        materialDialogUpload = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
        Request<String> request = new StringRequest(Constants.getInstance().saveMyRepairSign(), RequestMethod.POST);
        FileBinary fileBinary = new FileBinary(new File(imageUrl));
        request.add("repairId", repairId);
        request.add("userSignImg", fileBinary);
        // Multipart encoding is required because userSignImg is a FileBinary rather than a plain
        // string.
        request.setMultipartFormEnable(true);//以multipart表单上传文件
        // Mirrors the request parameters with the file path in place of the file body, for the
        // listener callbacks and logging.
        Map<String, Object> map = new HashMap<>();
        map.put("repairId", repairId);
        map.put("userSignImg", imageUrl);
        startRequest(897, request, map, httpListenerUpload, true, true);
    }


    /**
     * 弹出提示框
     *
     * @param alert 提示内容
     */
    private void method_showAlert(String alert) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("提示", alert, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    /**
     * onSucceed checks only the HTTP status code; on 200 it builds an ApiRequestListenerUpload and
     * calls its onSuccess directly, so the response body is not examined here and that callback's
     * onStart, addLog and onError are not invoked from this code.
     */
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            if (response.getHeaders().getResponseCode() == 200) {
                ApiRequestListenerUpload<String> callback = new ApiRequestListenerUpload<String>() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void addLog(int what, Request<String> request, Map<String, Object> submitCfg, String jsonResult) {
                        CommUtils.addLog(what, request, submitCfg, jsonResult);
                    }

                    @Override
                    public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
                        CommUtils.checkMaterialDialog(materialDialogUpload);
                        // The event is posted before methodBack closes the page, so subscribers
                        // receive it while this activity still exists.
                        EventBus.getDefault().post(new EventRepair(3035));
                        //关闭此页面
                        methodBack();

                    }

                    @Override
                    public void onError(int what, int errorCode, String desc) {
                        CommUtils.checkMaterialDialog(materialDialogUpload);

                    }
                };
                callback.onSuccess(what, response, request, map);

            } else {
                // A non-200 status dismisses the progress dialog and only shows a toast; the
                // activity stays open so the user can retry.
                CommUtils.checkMaterialDialog(materialDialogUpload);
                CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            // Transport-level failures are handed to CommUtils.onFailedUpload, which receives this
            // activity cast to ErrorActivity.
            CommUtils.onFailedUpload((ErrorActivity) mActivityInstance, response);
        }
    };


    /**
     * 发送广播更新相册（Android中每个Media文件夹利用MediaProvider存放多媒体文件）
     *
     * @param context  上下文
     * @param filePath 文件路径
     */
    private static void scanFile(Context context, String filePath) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * 将Bitmap对象存成图片文件
     *
     * @param bitmap  图片
     * @param quality 压缩质量
     * @return 文件的绝对路径，失败时为null
     */
    private static String saveImage(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        // The name is "workpool" plus TimeUtilSer.getNowPic() plus ".jpg", so two saves that get
        // the same timestamp string write to the same file.
        File pictureFolder = new File(PathUtils.getExternalAppFilesPath());
        // 构建文件名
        String fileName = "workpool" + TimeUtilSer.getNowPic() + ".jpg";
        // 构建目标文件对象
        File file = new File(pictureFolder, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The caller passes quality 100, the top of the JPEG scale from 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            // Returning inside try still runs the finally block, so the stream is closed on
            // success too.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;

        } catch (IOException e) {
            // An IOException from flush falls through to the final return null after the stream is
            // closed.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps handleMessage from opening a dialog on a destroyed
        // activity.
        mHandler.removeMessages(MSG_SAVE_FAILED);
        mHandler.removeMessages(MSG_SAVE_SUCCESS);
        repairId = "";
        // Both dialogs are closed here so neither outlives the activity window.
        CommUtils.checkDialog(mAlertView);
        CommUtils.checkMaterialDialog(materialDialogUpload);
    }


}
