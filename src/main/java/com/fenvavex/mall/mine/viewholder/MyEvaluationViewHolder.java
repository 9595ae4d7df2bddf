/*
 * Caches the views of one row: a product image, four text views, a RatingStarView, a MyGridView
 * and a LinearLayout. The constructor finds each one by id once, and its getter returns it
 * unchanged. There are no setters, so the references stay exactly as the constructor found them.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.MyGridView;
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.mall.R;

public class MyEvaluationViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_commodity;//图片
    private TextView commodity_describe;//描述
    /**
     * Typed RatingStarView despite the tv_ prefix, so callers must treat it as a rating view, not
     * a TextView.
     */
    private RatingStarView tv_grade;//星级评分
    private TextView tv_comment;//评价内容
    private TextView tv_comment_date;//评价时间
    private TextView tv_sku;//颜色尺码
    /**
     * The grid and jump_ll are found last in the constructor, in the opposite order to their
     * declarations, which has no effect since the lookups are independent.
     */
    private MyGridView pic_gridview;
    private LinearLayout  jump_ll;

    /**
     * Each assignment casts the found view to the field's type, so a layout using a different
     * widget class at one of these ids throws ClassCastException here, while a missing id just
     * leaves that field null.
     */
    public MyEvaluationViewHolder(View itemView) {
        super(itemView);
        iv_commodity = itemView.findViewById(R.id.iv_commodity);//图片
        // The field commodity_describe reads the id tv_iv_commodity_describe, not one matching its
        // name.
        commodity_describe = itemView.findViewById(R.id.tv_iv_commodity_describe);//描述
        tv_grade = itemView.findViewById(R.id.tv_grade);//星级评分
        tv_comment = itemView.findViewById(R.id.tv_comment);//评价内容
        tv_comment_date = itemView.findViewById(R.id.tv_comment_date);//评价时间
        tv_sku = itemView.findViewById(R.id.tv_sku);//颜色尺码
        jump_ll=itemView.findViewById(R.id.jump_ll);
        pic_gridview =itemView.findViewById(R.id.pic_gridview);
    }

    public LinearLayout getJump_ll() {
        return jump_ll;
    }

    public ImageView getIv_commodity() {
        return iv_commodity;
    }

    public TextView getCommodity_describe() {
        return commodity_describe;
    }

    public RatingStarView getTv_grade() {
        return tv_grade;
    }

    public TextView getTv_comment() {
        return tv_comment;
    }

    public TextView getTv_comment_date() {
        return tv_comment_date;
    }

    public TextView getTv_sku() {
        return tv_sku;
    }



    public MyGridView getPic_gridview() {
        return pic_gridview;
    }
}
