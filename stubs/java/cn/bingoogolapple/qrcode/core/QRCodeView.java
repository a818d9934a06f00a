// Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView (BGAQRCode, not served): a device stand-in
// without a camera. It shows an empty frame; a picture handed to decodeQRCode is decoded with
// QRCodeDecoder and the text goes to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Decodes the picture; the delegate hears the text, or null when there is no code in it.
     */
    public void decodeQRCode(Bitmap bitmap) {
        String result = QRCodeDecoder.syncDecodeQRCode(bitmap);
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }
}
