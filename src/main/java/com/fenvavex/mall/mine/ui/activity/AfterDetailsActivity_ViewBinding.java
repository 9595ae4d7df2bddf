/*
 * Finds the back button, status layout, list and title text view in a view tree and stores them
 * into AfterDetailsActivity's annotated fields, and unbind sets those four fields back to null. No
 * listeners are attached here, because the activity sets its own back click in initListener.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;

public class AfterDetailsActivity_ViewBinding implements Unbinder {
    private AfterDetailsActivity target;

    public AfterDetailsActivity_ViewBinding(AfterDetailsActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public AfterDetailsActivity_ViewBinding(AfterDetailsActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.cl_back, "field 'mBtnBack'", ConstraintLayout.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout_after_details, "field 'mStatusLayout'", StatusLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_after_detail, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'mToolbar'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw at the check above.
        this.target = null;

        target.mBtnBack = null;
        target.mStatusLayout = null;
        target.mRecyclerView = null;
        target.mToolbar = null;
    }
}
