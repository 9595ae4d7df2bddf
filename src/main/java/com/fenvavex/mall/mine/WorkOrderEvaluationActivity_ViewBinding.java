/*
 * Connects the views of WorkOrderEvaluationActivity to its annotated fields and clears them again,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches from the
 * activity window's decor view. The two-argument constructor looks up each field's view by ID
 * below source and assigns it. unbind drops the link to the activity and sets every bound field to
 * null, so the views must not be used after it runs.
 */
package com.fenvavex.mall.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class WorkOrderEvaluationActivity_ViewBinding implements Unbinder {
    private WorkOrderEvaluationActivity target;

    @UiThread
    public WorkOrderEvaluationActivity_ViewBinding(WorkOrderEvaluationActivity target) {
        // The decor view is the root of the whole window, so every ID in the activity's content
        // lies below it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkOrderEvaluationActivity_ViewBinding(WorkOrderEvaluationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing under source or
        // the view is not of the given class, so the layout must contain all thirteen views.
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        target.mEtGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.et_goods_evaluate, "field 'mEtGoodsEvaluate'", EditText.class);
        target.rsv_item_publish_comment_0 = Utils.findRequiredViewAsType(source, R.id.rsv_item_publish_comment_0, "field 'rsv_item_publish_comment_0'", RatingStarView.class);
        target.rsv_item_publish_comment_1 = Utils.findRequiredViewAsType(source, R.id.rsv_item_publish_comment_1, "field 'rsv_item_publish_comment_1'", RatingStarView.class);
        target.rsv_item_publish_comment_2 = Utils.findRequiredViewAsType(source, R.id.rsv_item_publish_comment_2, "field 'rsv_item_publish_comment_2'", RatingStarView.class);
        target.rsv_item_publish_comment_3 = Utils.findRequiredViewAsType(source, R.id.rsv_item_publish_comment_3, "field 'rsv_item_publish_comment_3'", RatingStarView.class);
        target.rsv_item_publish_comment_4 = Utils.findRequiredViewAsType(source, R.id.rsv_item_publish_comment_4, "field 'rsv_item_publish_comment_4'", RatingStarView.class);
        target.tv_goods_grade_score = Utils.findRequiredViewAsType(source, R.id.tv_goods_grade_score, "field 'tv_goods_grade_score'", TextView.class);
        target.tv_describe_grade_score = Utils.findRequiredViewAsType(source, R.id.tv_describe_grade_score, "field 'tv_describe_grade_score'", TextView.class);
        target.tv_shipments_grade_score = Utils.findRequiredViewAsType(source, R.id.tv_shipments_grade_score, "field 'tv_shipments_grade_score'", TextView.class);
        target.tv_serve_grade_score = Utils.findRequiredViewAsType(source, R.id.tv_serve_grade_score, "field 'tv_serve_grade_score'", TextView.class);
        target.tv_merchant_grade_score = Utils.findRequiredViewAsType(source, R.id.tv_merchant_grade_score, "field 'tv_merchant_grade_score'", TextView.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderEvaluationActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call before the fields are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a new bound field needs a
        // line in both places.
        target.mBtnCommit = null;
        target.mEtGoodsEvaluate = null;
        target.rsv_item_publish_comment_0 = null;
        target.rsv_item_publish_comment_1 = null;
        target.rsv_item_publish_comment_2 = null;
        target.rsv_item_publish_comment_3 = null;
        target.rsv_item_publish_comment_4 = null;
        target.tv_goods_grade_score = null;
        target.tv_describe_grade_score = null;
        target.tv_shipments_grade_score = null;
        target.tv_serve_grade_score = null;
        target.tv_merchant_grade_score = null;
        target.title_bar = null;
    }
}
