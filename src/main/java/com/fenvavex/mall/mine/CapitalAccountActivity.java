/*
 * Sets the capital account screen's layout and then calls initView, which performs no setup steps.
 */
package com.fenvavex.mall.mine;

import android.os.Bundle;

import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;

/**
 * 资金账户
 */
public class CapitalAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital);

        initView();
    }

    private void initView() {
    }
}
