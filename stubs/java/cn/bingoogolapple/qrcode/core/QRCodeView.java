package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for BGAQRCode's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView). This stand-in
 * drives no camera, so no code is ever scanned: startCamera tells the delegate that the camera
 * could not be opened (onScanQRCodeOpenCameraError), and onScanQRCodeSuccess is never called. The
 * view shows a dark preview area with the scan frame ({@link ScanBoxView}).
 */
public abstract class QRCodeView extends FrameLayout {

    /** What the scanner tells its host. */
    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** No camera can be opened through this stand-in; the delegate is told so. */
    public void startCamera() {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    /** Shows the scan frame; with no camera there are no frames to spot a code in. */
    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the scan frame; BGAQRCode also stops the camera preview and releases the camera
     * here.
     */
    public void stopCamera() {
        mScanBoxView.setVisibility(View.GONE);
    }

    /** There is no camera, so there is no torch to switch. */
    public void openFlashlight() {
    }

    /**
     * Does nothing in this stub, while BGAQRCode switches the camera's torch off here.
     */
    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
