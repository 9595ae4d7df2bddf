/*
 * Popup anchored to a view that shows a caller-supplied BankAdapter in a vertical RecyclerView
 * inflated from layout_rv.
 */
package com.fenvavex.mall.login.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.fenvavex.mall.login.adpater.BankAdapter;
import com.lxj.xpopup.core.AttachPopupView;

public class CustomBankPopup extends AttachPopupView {

    private BankAdapter mBankAdapter;

    public CustomBankPopup(Context context, BankAdapter bankAdapter) {
        super(context);
        this.mBankAdapter = bankAdapter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached as given, so updating its data from outside changes what the
        // popup shows.
        rv.setAdapter(mBankAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_rv;
    }
}
