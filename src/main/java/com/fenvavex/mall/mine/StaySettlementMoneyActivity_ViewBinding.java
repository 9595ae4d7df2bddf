/*
 * Assigns StaySettlementMoneyActivity's four view fields from views found by id under a root view;
 * no click handlers are attached. unbind nulls those fields and throws if it is called again.
 */
package com.fenvavex.mall.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StaySettlementMoneyActivity_ViewBinding implements Unbinder {
    private StaySettlementMoneyActivity target;

    public StaySettlementMoneyActivity_ViewBinding(StaySettlementMoneyActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public StaySettlementMoneyActivity_ViewBinding(StaySettlementMoneyActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not the expected type, naming
        // the field in the message.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_order_list_statuslayout, "field 'mStatusLayout'", StatusLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_order_list_ptr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_my_order_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StaySettlementMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.mStatusLayout = null;
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
