/*
 * Binds SpecialTicketOrderActivity's status layout, refresh layout, list and title bar to views
 * looked up by id, either in the activity's decor view or in a given root, and nulls them on
 * unbind. Each lookup is required and checked against the expected class, so it fails with the
 * field name when the id is absent or the type differs.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialTicketOrderActivity_ViewBinding implements Unbinder {
    private SpecialTicketOrderActivity target;

    @UiThread
    public SpecialTicketOrderActivity_ViewBinding(SpecialTicketOrderActivity target) {
        // With only an activity given, its window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialTicketOrderActivity_ViewBinding(SpecialTicketOrderActivity target, View source) {
        this.target = target;

        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout_special_ticket, "field 'mStatusLayout'", StatusLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_special_ticket, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_special_ticket, "field 'mRecyclerView'", RecyclerView.class);
          target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);

    }

    @Override
    public void unbind() {
        SpecialTicketOrderActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusLayout = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.titleBar = null;
    }
}
