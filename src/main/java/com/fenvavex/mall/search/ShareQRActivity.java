/*
 * Shows a share card for the ShareDataModel passed as the "shareData" serializable extra: a
 * product image, title, description, price line and a QR code that encodes the share URL. onCreate
 * binds the views before reading the intent, because getIntentData writes into them. The title
 * bar's left button closes the screen.
 */
package com.fenvavex.mall.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvavex.dev_business.model.search.ShareDataModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;

public class ShareQRActivity extends BaseActivity {

    private TitleBar titleBar;
    private ImageView bigImageView;
    private TextView titleTv;
    private TextView adTv;
    private TextView priceTv;
    private ImageView qrImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qr);
        initView();
        getIntentData();
    }

    @Override
    protected void initImmersionBar() {
        // Sets a white status bar with dark icons, with content laid out to fit the system
        // windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private void getIntentData() {
        // With no intent, the card keeps whatever its layout shows.
        if (getIntent() == null) {
            return;
        }
        ShareDataModel shareData = (ShareDataModel) getIntent().getSerializableExtra("shareData");

        // The image is loaded only for a non-empty URL, with the placeholder shown while it loads.
        if (!TextUtils.isEmpty(shareData.getImageUrl())) {
            QWImageLoader.getInstance().displayPlaceImage(shareData.getImageUrl(), R.mipmap.def_palceholder, bigImageView);
        }
        // Each empty text field is hidden so the card shrinks around the rest.
        if (TextUtils.isEmpty(shareData.getTitle())) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(shareData.getTitle());
        }
        if (TextUtils.isEmpty(shareData.getDesc())) {
            adTv.setVisibility(View.GONE);
        } else {
            adTv.setVisibility(View.VISIBLE);
            adTv.setText(shareData.getDesc());
        }
        if (TextUtils.isEmpty(shareData.getPrice())) {
            priceTv.setVisibility(View.GONE);
        } else {
            priceTv.setVisibility(View.VISIBLE);
            // A price of "12.50" displays as "¥12.50 扫码购买".
            priceTv.setText("¥" + shareData.getPrice() + " 扫码购买");
        }
        // The QR bitmap is 120dp square, converted to pixels for this screen's density.
        qrImageView.setImageBitmap(CodeUtils.createQRCode(shareData.getUrl(), AppUtils.dpToPx(120, this)));
    }

    private void initView() {
        bigImageView = findViewById(R.id.share_big_imageview);
        titleTv = findViewById(R.id.product_title);
        adTv = findViewById(R.id.desc);
        priceTv = findViewById(R.id.product_price);
        qrImageView = findViewById(R.id.product_qr);

        titleBar = findViewById(R.id.titleBar);
        // The title bar's default left button closes the screen.
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
