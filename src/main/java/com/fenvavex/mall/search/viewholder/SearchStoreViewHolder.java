/*
 * Finds the container, picture, name and two count text views of one store result row by id when
 * the holder is created. It returns them through getters without setting any content or listener.
 * Field names repeat the layout id spellings, such as iv_dianput_picture.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class SearchStoreViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout linlayout_store_result;
    private ImageView iv_dianput_picture;
    private TextView tv_dianpu_name;
    private TextView tv_collect_count;
    private TextView tv_sales_count;

    public SearchStoreViewHolder(View itemView) {
        super(itemView);
        // The casts fix each view's expected type; a layout that places another type under one of
        // these ids makes construction throw ClassCastException.
        linlayout_store_result = (LinearLayout) itemView.findViewById(R.id.linlayout_store_result);
        iv_dianput_picture=(ImageView) itemView.findViewById(R.id.iv_dianput_picture);
        tv_dianpu_name=(TextView) itemView.findViewById(R.id.tv_dianpu_name);
        tv_collect_count=(TextView) itemView.findViewById(R.id.tv_collect_count);
        tv_sales_count=(TextView) itemView.findViewById(R.id.tv_sales_count);
    }

    public LinearLayout getLinlayout_store_result() {
        return linlayout_store_result;
    }

    public ImageView getIv_dianput_picture() {
        return iv_dianput_picture;
    }

    public TextView getTv_dianpu_name() {
        return tv_dianpu_name;
    }

    public TextView getTv_collect_count() {
        return tv_collect_count;
    }

    public TextView getTv_sales_count() {
        return tv_sales_count;
    }
}
