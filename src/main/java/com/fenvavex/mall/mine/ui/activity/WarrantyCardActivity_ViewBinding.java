/*
 * Attaches WarrantyCardActivity's four view fields to the views with matching ids, then clears
 * them again in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root it is given. Utils.findRequiredViewAsType fails when an id is
 * missing or its view has the wrong type.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarrantyCardActivity_ViewBinding implements Unbinder {
    private WarrantyCardActivity target;

    public WarrantyCardActivity_ViewBinding(WarrantyCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarrantyCardActivity_ViewBinding(WarrantyCardActivity target, View source) {
        this.target = target;

        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        WarrantyCardActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusLayout = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.toolbar = null;
    }
}
