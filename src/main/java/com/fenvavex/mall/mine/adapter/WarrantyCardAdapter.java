/*
 * Binds warranty-card rows for clicks only: no fields are filled in, and a tap on the whole row
 * passes its WarrantyCardRespone to the listener registered with setOnWarrantyClickListener.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.model.WarrantyCardRespone;

import java.util.List;

public class WarrantyCardAdapter extends BaseQuickAdapter<WarrantyCardRespone, BaseViewHolder> {


    private OnWarrantyClickListener mListener;

    public interface OnWarrantyClickListener{
        void onClick(WarrantyCardRespone item);
    }

    public WarrantyCardAdapter(List<WarrantyCardRespone> data) {
        super(R.layout.item_warranty_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarrantyCardRespone item) {
        // The listener field is checked when the tap arrives, so registering it after binding
        // still works, and while it is null taps are ignored.
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mListener != null){
                    mListener.onClick(item);
                }
            }
        });
    }

    public void setOnWarrantyClickListener(OnWarrantyClickListener listener) {
        mListener = listener;
    }
}
