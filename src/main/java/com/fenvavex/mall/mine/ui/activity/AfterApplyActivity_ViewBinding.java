/*
 * Looks up the activity's toolbar, status layout, list and apply button in a view tree, stores
 * them into the activity's fields, and routes button clicks to its OnClick method. The button view
 * is also kept here, so unbind can remove its click listener. A binding can be unbound only once,
 * because a second call throws IllegalStateException.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class AfterApplyActivity_ViewBinding implements Unbinder {
    private AfterApplyActivity target;

    private View btnAfterApplyView;

    public AfterApplyActivity_ViewBinding(AfterApplyActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AfterApplyActivity_ViewBinding(final AfterApplyActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", TitleBar.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.start_layout_after_apply, "field 'mStatusLayout'", StatusLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_after_apply, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_after_apply, "field 'mBtnAfterApply' and method 'OnClick'");
        target.mBtnAfterApply = Utils.castView(view, R.id.btn_after_apply, "field 'mBtnAfterApply'", Button.class);
        btnAfterApplyView = view;
        // ButterKnife's DebouncingOnClickListener debounces repeated clicks before they reach
        // OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AfterApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above instead of
        // clearing the fields twice.
        this.target = null;

        target.mToolBar = null;
        target.mStatusLayout = null;
        target.mRecyclerView = null;
        target.mBtnAfterApply = null;

        btnAfterApplyView.setOnClickListener(null);
        btnAfterApplyView = null;
    }
}
