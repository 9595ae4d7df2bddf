/*
 * Connects four view fields of MsgTemplateActivity to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup requires a view with that id and type, and the quoted field name is
 * used in the message when the lookup fails.
 */
package com.fenvavex.mall.message.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgTemplateActivity_ViewBinding implements Unbinder {
    private MsgTemplateActivity target;

    public MsgTemplateActivity_ViewBinding(MsgTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgTemplateActivity_ViewBinding(MsgTemplateActivity target, View source) {
        this.target = target;

        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout_logistics, "field 'mStatusLayout'", StatusLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_logistics, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_logistics, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        MsgTemplateActivity target = this.target;
        // Unbind may run only once: target is set to null so that a second call throws
        // IllegalStateException, and the fields are cleared so the activity no longer refers to
        // these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusLayout = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.toolbar = null;
    }
}
