/*
 * Caches the views of one service order row, so an adapter can fill them on each bind without
 * fresh lookups. Besides the text views, it keeps two LinearLayout references and a nested
 * RecyclerView. A caller can change the visibility of a whole layout group as well as write to
 * single text views. A RecyclerView shows no items until it has both a layout manager and an
 * adapter, and this holder sets neither. The code binding this row has to supply them for the
 * nested list.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ServiceOrderListByCustomerUuidHolder extends RecyclerView.ViewHolder {
    private TextView tv_item_service_order_state;
    private TextView tv_item_service_order_title;
    private TextView tv_item_service_order_c1;
    private TextView tv_item_service_order_c2;
    private TextView tv_item_service_order_c3;
    private TextView tv_item_service_order_c4;
    /**
     * The r-numbered views run r0, r1, r2 and r4. There is no r3 field, getter or lookup here, so
     * any view with that id is not reachable through this holder.
     */
    private TextView tv_item_service_order_r0;
    private TextView tv_item_service_order_r1;
    private TextView tv_item_service_order_r2;
    private TextView tv_item_service_order_r4;
    private LinearLayout llOrderIdOrg;
    private TextView tvOrderIdOrg;
    private LinearLayout llWorkOrderProgress;
    /**
     * The holder is reused across rows, so whatever adapter or data was last given to this nested
     * list stays on it until the next bind replaces it.
     */
    private RecyclerView rvWorkOrderProgress;

    /**
     * Lookups run once per holder instance. A missing id gives null in its field. A widget of
     * another type under an id throws ClassCastException, for example if rv_work_order_progress is
     * not a RecyclerView.
     */
    public ServiceOrderListByCustomerUuidHolder(View itemView) {
        super(itemView);
        tv_item_service_order_state =(TextView)itemView.findViewById(R.id.tv_item_service_order_state);
        tv_item_service_order_title =(TextView)itemView.findViewById(R.id.tv_item_service_order_title);
        tv_item_service_order_c1 =(TextView)itemView.findViewById(R.id.tv_item_service_order_c1);
        tv_item_service_order_c2 =(TextView)itemView.findViewById(R.id.tv_item_service_order_c2);
        tv_item_service_order_c3 =(TextView)itemView.findViewById(R.id.tv_item_service_order_c3);
        tv_item_service_order_c4 =(TextView)itemView.findViewById(R.id.tv_item_service_order_c4);
        tv_item_service_order_r0 =(TextView)itemView.findViewById(R.id.tv_item_service_order_r0);
        tv_item_service_order_r1 =(TextView)itemView.findViewById(R.id.tv_item_service_order_r1);
        tv_item_service_order_r2 =(TextView)itemView.findViewById(R.id.tv_item_service_order_r2);
        tv_item_service_order_r4 =(TextView)itemView.findViewById(R.id.tv_item_service_order_r4);
        llOrderIdOrg = (LinearLayout) itemView.findViewById(R.id.ll_order_id_org);
        tvOrderIdOrg = (TextView) itemView.findViewById(R.id.tv_order_id_org);
        llWorkOrderProgress = (LinearLayout) itemView.findViewById(R.id.ll_work_order_progress);
        rvWorkOrderProgress = (RecyclerView) itemView.findViewById(R.id.rv_work_order_progress);


    }

    public TextView getTv_item_service_order_state() {
        return tv_item_service_order_state;
    }

    public TextView getTv_item_service_order_title() {
        return tv_item_service_order_title;
    }

    public TextView getTv_item_service_order_c1() {
        return tv_item_service_order_c1;
    }

    public TextView getTv_item_service_order_c2() {
        return tv_item_service_order_c2;
    }

    public TextView getTv_item_service_order_c3() {
        return tv_item_service_order_c3;
    }

    public TextView getTv_item_service_order_c4() {
        return tv_item_service_order_c4;
    }

    public TextView getTv_item_service_order_r0() {
        return tv_item_service_order_r0;
    }

    public TextView getTv_item_service_order_r1() {
        return tv_item_service_order_r1;
    }

    public TextView getTv_item_service_order_r2() {
        return tv_item_service_order_r2;
    }

    public TextView getTv_item_service_order_r4() {
        return tv_item_service_order_r4;
    }

    public LinearLayout getLlOrderIdOrg() {
        return llOrderIdOrg;
    }

    public TextView getTvOrderIdOrg() {
        return tvOrderIdOrg;
    }

    public LinearLayout getLlWorkOrderProgress() {
        return llWorkOrderProgress;
    }

    /**
     * Returns the same nested RecyclerView instance on every bind of this holder. Setup done on it
     * through this getter carries over to whatever row the holder shows next.
     */
    public RecyclerView getRvWorkOrderProgress() {
        return rvWorkOrderProgress;
    }
}
