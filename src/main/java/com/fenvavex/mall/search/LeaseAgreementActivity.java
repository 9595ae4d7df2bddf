/*
 * Shows an agreement as HTML text passed in through the launching Intent, and can also replace the
 * toolbar title. onCreate sets the layout, and initView looks up the views, makes the back button
 * finish the screen, then calls setVal once. The status layout's retry action calls setVal again,
 * which rereads the same Intent extras each time.
 */
package com.fenvavex.mall.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.HTMLView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;

/**
 * 租赁协议
 */
public class LeaseAgreementActivity extends BaseActivity {

    private StatusLayout statusLayout;
    private TitleBar mToolBar;
    private HTMLView agreement_html_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_agreement);
        initView();
    }

    private void initView() {
        statusLayout = findViewById(R.id.agreement_statuslayout);
        mToolBar = findViewById(R.id.toolbar);
        mToolBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        agreement_html_tv = findViewById(R.id.agreement_tv);
        setVal();
        statusLayout.setRetryListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                setVal();
            }
        });
    }

    private void setVal() {
        String zlAgreement_html = getIntent().getStringExtra("zlAgreement");
        String title_agreement = getIntent().getStringExtra("titleAgreement");
        // A missing or empty title extra leaves the title that the layout already set.
        if (!TextUtils.isEmpty(title_agreement)) {
            mToolBar.setTitle(title_agreement);
        }

        // Loading is shown only briefly, because nothing is fetched: the state switches straight
        // to empty or content depending on whether the HTML extra has text.
        statusLayout.showLoading();
        if (StringUtils.isEmpty(zlAgreement_html)) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
            agreement_html_tv.setText(zlAgreement_html);
        }



    }


}
