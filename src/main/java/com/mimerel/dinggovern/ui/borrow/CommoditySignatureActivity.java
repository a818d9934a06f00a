/*
 * Shows a drawing palette where the user signs, and turns the drawing into a saved image. The
 * confirm button renders the palette to a bitmap and writes it as a JPEG into the app's external
 * files directory. It then asks the media scanner to index the file and posts an EventBus event
 * carrying the file path, with an action flag chosen by the launch extra. The clear button wipes
 * the palette. The activity registers with EventBus in onCreate and unregisters in onDestroy, and
 * it finishes itself when a signature event with flag 746 arrives.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.PaletteView;
import com.mimerel.propertyred.event.EventBusSignature;
import com.flyco.roundview.RoundTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommoditySignatureActivity extends ErrorActivity
        implements ErrorParentSingleListener,PaletteView.Callback {

    @BindView(R.id.paletteinmodityborrow)
    PaletteView paletteInModityBorrow;

    @BindView(R.id.buttonsignaturesure)
    RoundTextView buttonSignatureSure;

    @BindView(R.id.buttonsignatureclear)
    RoundTextView buttonSignatureClear;

    /**
     * Read once from the launch extras in processExtraData and left at 0 when there are none; with
     * 0, confirming still saves the file but posts no event.
     */
    private int extra_jumpfrom_where;

    /**
     * Codes for mHandler messages; only MSG_SAVE_FAILED produces visible feedback, a short toast.
     */
    private static final int MSG_SAVE_SUCCESS = 1;
    private static final int MSG_SAVE_FAILED = 2;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        // Reading the extra here means the confirm listener set up in initViews sees the launch
        // flag on its first click.
        processExtraData();
        initViews();
        // The isRegistered guard keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commodity_signature;
    }
    
    @Override
    protected void initToolBar(ToolbarHelper helper) {
        helper.setLayoutSao(false, null);
        helper.setTitle("用户签字");
        helper.setLayoutLeft(true, R.drawable.backicon, new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                methodBack();
            }
        });
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "",null);
    }
    
    @Override
    protected void onClickNodata(View view) {
    }
    
    @Override
    protected void initViews() {
        buttonSignatureSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quality 100 is the top JPEG quality; a null bitmap from the palette makes
                // saveImage return null, which leads to the failure toast.
                String saveImage = saveImage(paletteInModityBorrow.buildBitmap(), 100);
                if (saveImage != null) {
                    scanFile(mActivityInstance, saveImage);
                    // The launch flag picks the event flag: 744 posts 745 and 757 posts 758; any
                    // other value posts nothing, but the file is still kept and scanned.
                    if(extra_jumpfrom_where==744){
                        EventBus.getDefault().post(new EventBusSignature(745, saveImage));
                    }else if(extra_jumpfrom_where==757){
                        EventBus.getDefault().post(new EventBusSignature(758, saveImage));
                    }
                    mHandler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();
                } else {
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                }
            }
        });
        buttonSignatureClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(paletteInModityBorrow!=null){
                    paletteInModityBorrow.clear();
                }
            }
        });
    }
    
    @Override
    public void processExtraData() {
        // getInt returns 0 when the key is absent, so a launch without this extra behaves like an
        // unknown source.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extra_jumpfrom_where = extras.getInt("extra_jumpfrom_where");
        }
    }
    
    @Override
    protected void gainDatas() {
    }
    
    @Override
    public void onUndoRedoStatusChanged() {
    
    }
    
    @Override
    protected void methodBack() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
    
    /**
     * Delivered on the main thread, so methodBack can finish the activity directly; only flag 746
     * acts, and all other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadInSignature(EventBusSignature eventBusSignature) {
        if (eventBusSignature != null) {
            if (eventBusSignature.getActionFlag() == 746) {
                methodBack();
            }
        }
    }
    
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SAVE_FAILED) {
                CommUtils.displayToastShort(mActivityInstance,"签字失败~");
            }
        }
    };
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops every pending message and callback, so no toast
        // runs against a destroyed activity.
        if(mHandler!=null){
            mHandler.removeMessages(MSG_SAVE_FAILED);
            mHandler.removeMessages(MSG_SAVE_SUCCESS);
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * 发送广播让系统去扫描该文件
     */
    private static void scanFile(Context context, String file) {
        // A file URI in this broadcast makes the system media scanner index the new JPEG.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(file)));
        context.sendBroadcast(scanIntent);
    }
    
    /**
     * 保存图片到Xxx/files/下，返回文件路径，失败返回null
     */
    private static String saveImage(Bitmap bmp, int quality) {
        // A null bitmap returns null before any file is created.
        if (bmp == null) {
            return null;
        }
        FileOutputStream fos = null;
        // 首先保存图片
        File appDir = new File(PathUtils.getExternalAppFilesPath());
        // The name comes from the current millisecond time, e.g. 12345 gives signature12345.jpg;
        // two saves in the same millisecond would share one name.
        String filename = "signature" + TimeUtils.getNowMills() + ".jpg";
        File file = new File(appDir, filename);
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            // The path is returned only after compress and flush finish without an exception; the
            // finally block still closes the stream before returning.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in every case; a failing close is only logged and does not
            // change the result.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or writing the file threw.
        return null;
    }
    
}
