/*
 * Caches the views of one record row in a RecyclerView list: three text views for the step, its
 * note and its time, plus a container and three image slots for proof pictures. The constructor
 * looks them all up once from the inflated row, and binding code then reads them through the
 * getters. The container and the images have getters only, while the three text views also have
 * setters.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

/**
 * 用于展示我的-售后服务-服务详情-处理记录
 */
public class AfterDetailViewHolder extends RecyclerView.ViewHolder {

    private TextView item_records_operType;//处理步骤
    private TextView item_records_description;//处理说明
    private TextView item_records_dealTime;//执行时间
    private LinearLayout item_ll_ecidence;//是否有举证
    private ImageView item_iv_evidence1;//显示举证图片
    private ImageView item_iv_evidence2;//显示举证图片
    private ImageView item_iv_evidence3;//显示举证图片

    /**
     * All seven lookups run against the row view given here, so the row layout must contain each
     * id or the matching field stays null.
     */
    public AfterDetailViewHolder(View view) {
        super(view);
        item_records_operType = view.findViewById(R.id.item_records_operType);
        item_records_description = view.findViewById(R.id.item_records_description);
        item_records_dealTime = view.findViewById(R.id.item_records_dealTime);
        item_ll_ecidence = view.findViewById(R.id.item_ll_ecidence);
        item_iv_evidence1 = view.findViewById(R.id.item_iv_evidence1);
        item_iv_evidence2 = view.findViewById(R.id.item_iv_evidence2);
        item_iv_evidence3 = view.findViewById(R.id.item_iv_evidence3);
    }

    public TextView getItem_records_operType() {
        return item_records_operType;
    }

    /**
     * Replaces only the reference this holder keeps, as the other two setters do. The view already
     * inside itemView is neither changed nor removed, so later getter calls return the new object
     * while the screen still shows the old one.
     */
    public void setItem_records_operType(TextView item_records_operType) {
        this.item_records_operType = item_records_operType;
    }

    public TextView getItem_records_description() {
        return item_records_description;
    }

    public void setItem_records_description(TextView item_records_description) {
        this.item_records_description = item_records_description;
    }

    public TextView getItem_records_dealTime() {
        return item_records_dealTime;
    }

    public void setItem_records_dealTime(TextView item_records_dealTime) {
        this.item_records_dealTime = item_records_dealTime;
    }

    public LinearLayout getItem_ll_ecidence() {
        return item_ll_ecidence;
    }

    public ImageView getItem_iv_evidence1() {
        return item_iv_evidence1;
    }

    public ImageView getItem_iv_evidence2() {
        return item_iv_evidence2;
    }

    public ImageView getItem_iv_evidence3() {
        return item_iv_evidence3;
    }
}
