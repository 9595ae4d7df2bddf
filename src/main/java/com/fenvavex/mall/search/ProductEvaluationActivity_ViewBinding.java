/*
 * Binds the review screen's views into ProductEvaluationActivity's package-visible fields,
 * ButterKnife style, and clears them again on unbind. The one-argument constructor searches from
 * the window's decor view. The two-argument one looks up each id under source and assigns the cast
 * view; every lookup is required, so a missing or wrongly typed view fails at bind time with the
 * field name in the message. unbind nulls the activity reference first and then every bound field,
 * so a second call throws IllegalStateException.
 */
package com.fenvavex.mall.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private ProductEvaluationActivity target;

  public ProductEvaluationActivity_ViewBinding(ProductEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductEvaluationActivity_ViewBinding(ProductEvaluationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEvaluationAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_all, "field 'tvEvaluationAll'", TextView.class);
    target.tvEvaluationGoodPraise = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_good_praise, "field 'tvEvaluationGoodPraise'", TextView.class);
    target.tvEvaluationMiddlePraise = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_middle_praise, "field 'tvEvaluationMiddlePraise'", TextView.class);
    target.tvEvaluationPoorPraise = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_poor_praise, "field 'tvEvaluationPoorPraise'", TextView.class);
    target.tvEvaluationHasPic = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_has_pic, "field 'tvEvaluationHasPic'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mStatusLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvEvaluationAll = null;
    target.tvEvaluationGoodPraise = null;
    target.tvEvaluationMiddlePraise = null;
    target.tvEvaluationPoorPraise = null;
    target.tvEvaluationHasPic = null;
  }
}
