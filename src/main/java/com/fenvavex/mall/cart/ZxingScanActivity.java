/*
 * Full-screen QR scanner that returns the first decoded text to the caller under the extra "code"
 * with RESULT_OK, then closes. The ZXingView is wired to this activity as its delegate in
 * initListener, which is how scan results, brightness changes and camera errors arrive. The camera
 * starts in onStart, stops in onStop and the view is destroyed in onDestroy, so scanning runs only
 * while the screen is visible. isLight tracks the flashlight so one button can toggle it.
 */
package com.fenvavex.mall.cart;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.gyf.immersionbar.ImmersionBar;

public class ZxingScanActivity extends BaseMvpActivity implements QRCodeView.Delegate  {
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.iv_flash_light)
    ImageView btnFlashLight;
    @BindView(R.id.capture_titleBar)
    TitleBar capture_titleBar;
    /**
     * Each click flips this flag, and the icon then shows the opposite action: the "open" drawable
     * while the light is off, the "close" drawable while it is on.
     */
    private boolean isLight = false; // 是否已打开手电筒

    @Override
    public int getLayoutResID() {
        return R.layout.activity_zxing_scan;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mZXingView.setDelegate(this);

        // 开关闪光灯
        btnFlashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLight) {
                    isLight = false;
                    btnFlashLight.setBackgroundResource(R.drawable.icon_flash_light_open);
                    mZXingView.closeFlashlight();
                } else {
                    isLight = true;
                    btnFlashLight.setBackgroundResource(R.drawable.icon_flash_light_close);
                    mZXingView.openFlashlight();
                }
            }
        });

        capture_titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting here, paired with stopCamera in onStop, reopens the camera and scan box every
        // time the activity returns to the foreground.
        mZXingView.startCamera(); //打开摄像头，扫描二维码
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); //关闭摄像头，停止识别
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the scanner view before the activity's own teardown.
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The caller receives the decoded text as the "code" extra, and finishing right away means
        // only one result is ever delivered.
        Intent data = new Intent();
        data.putExtra("code",result);
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When it is dark the hint is appended to the existing tip once, since the contains check
        // stops repeats across callbacks. When it is bright again the hint and anything after it
        // are cut off, e.g. "Scan" becomes "Scan" + hint and then "Scan" again.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged, so the screen stays open with no preview.
        Log.e("zzz", "打开相机出错");
    }

    private void vibrate() {
        // Vibrates for 200 ms through the system vibrator service.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
