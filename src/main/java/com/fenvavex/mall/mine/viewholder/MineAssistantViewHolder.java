/*
 * Holds four RelativeLayout containers of one panel. Each is found once by id and exposed through
 * a getter, so callers can reach each container.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class MineAssistantViewHolder extends RecyclerView.ViewHolder {
    /**
     * The field names do not match their ids; for example, complain is read from mine_txgl_rel.
     * When changing the layout, match fields by the id used in the constructor.
     */
    private RelativeLayout popularize_order, popularize_query, popularize_apply, complain;

    public MineAssistantViewHolder(View view) {
        super(view);
        popularize_order = (RelativeLayout) view.findViewById(R.id.mine_tg_rel);
        popularize_query = (RelativeLayout) view.findViewById(R.id.mine_tgsqcx_rel);
        popularize_apply = (RelativeLayout) view.findViewById(R.id.mine_tgsq_rel);
        complain = (RelativeLayout) view.findViewById(R.id.mine_txgl_rel);
    }

    public RelativeLayout getPopularize_order() {
        return popularize_order;
    }

    public RelativeLayout getPopularize_query() {
        return popularize_query;
    }

    public RelativeLayout getPopularize_apply() {
        return popularize_apply;
    }

    public RelativeLayout getComplain() {
        return complain;
    }
}
