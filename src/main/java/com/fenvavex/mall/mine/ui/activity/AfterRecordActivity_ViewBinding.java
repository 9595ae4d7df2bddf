/*
 * Finds the record list and title bar in a view tree and stores them into AfterRecordActivity's
 * fields, and unbind clears both fields and drops the target.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class AfterRecordActivity_ViewBinding implements Unbinder {
    private AfterRecordActivity target;


    public AfterRecordActivity_ViewBinding(AfterRecordActivity target) {
        // Uses the window's decor view as the root to search, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AfterRecordActivity_ViewBinding(AfterRecordActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_after_record, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        AfterRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws IllegalStateException instead of
        // repeating the clears.
        this.target = null;

        target.mRecyclerView = null;
        target.toolbar = null;
    }
}
