/*
 * Attaches WithdrawalDetailsActivity's eight view fields to views found by id, then clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the root passed in. Utils.findRequiredViewAsType fails if an id is
 * missing or its view has another type, so the layout must contain every id listed here. unbind
 * works once only.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
    private WithdrawalDetailsActivity target;

    public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target) {
        // Uses the decor view as the search root, so binding needs the activity's content view to
        // be set first.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target, View source) {
        this.target = target;

        // The status layout's id is start_layout_withdrawal_details, not status_layout as in the
        // warranty screen.
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.start_layout_withdrawal_details, "field 'mStatusLayout'", StatusLayout.class);
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_explain_content, "field 'mTvExplain'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_location_content, "field 'mTvLocation'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_create_time_content, "field 'mTvCreateTime'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_order_no_content, "field 'mTvOrderNo'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_money, "field 'mTvMoney'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_withdrawal_detail, "field 'mRecyclerView'", RecyclerView.class);
        // The toolbar id is bound as a TitleBar here, so the layout's view with that id must be a
        // TitleBar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        WithdrawalDetailsActivity target = this.target;
        // A second call to unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusLayout = null;
        target.mTvExplain = null;
        target.mTvLocation = null;
        target.mTvCreateTime = null;
        target.mTvOrderNo = null;
        target.mTvMoney = null;
        target.mRecyclerView = null;
        target.toolbar = null;
    }
}
