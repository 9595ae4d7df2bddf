package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Stand-in for BGAQRCode's ZXing scanner (cn.bingoogolapple.qrcode.zxing.ZXingView): the
 * QRCodeView that layouts declare; see QRCodeView for what it does without a camera.
 */
public class ZXingView extends QRCodeView {

    /**
     * Decodes nothing here, unlike BGAQRCode's ZXing decoder.
     */
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
