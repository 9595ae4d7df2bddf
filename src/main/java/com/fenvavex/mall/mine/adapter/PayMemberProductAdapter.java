/*
 * Shows paid-membership products in a RecyclerView, binding an image, name, plan label and price
 * for each model, and opens the product's detail screen on tap. The whole list is replaced through
 * setModelList, which redraws every row, and getItemCount and onBindViewHolder read that same
 * field.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.PayMemberProductModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.PayMemberProductDetailsActivity;
import com.fenvavex.mall.mine.viewholder.PayMemberProductViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayMemberProductAdapter extends RecyclerView.Adapter {

    private List<PayMemberProductModel> modelList;
    private Context context;

    /**
     * Returns a new empty list when none is set; that list is not stored, so adding to it does not
     * change what the adapter shows.
     */
    public List<PayMemberProductModel> getModelList() {
        if (modelList == null) {
            return new ArrayList<>();
        } else {
            return modelList;
        }
    }

    public void setModelList(List<PayMemberProductModel> list) {
        // Keeps the caller's list object itself rather than a copy, so later changes to it show
        // only after another refresh.
        this.modelList = list;
        notifyDataSetChanged();
    }

    public PayMemberProductAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates against the parent with attach false, leaving the RecyclerView to add the row
        // itself.
        return new PayMemberProductViewHolder(LayoutInflater.from(context).inflate(R.layout.viewhodler_pay_member_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PayMemberProductViewHolder.
        PayMemberProductViewHolder viewHolder = (PayMemberProductViewHolder) holder;
        QWImageLoader.getInstance().displayPlaceImage(modelList.get(position).getImgKey(), R.mipmap.def_palceholder, viewHolder.getIvProduct());
        viewHolder.getTvProductName().setText(modelList.get(position).getProductName());
        String note = "";
        // plusPayType "1" gives 首月0元使用, "3" gives 年卡 and "2" gives 季卡; any other value gives an
        // empty label, which also clears text left by a reused row.
        if ("1".equals(modelList.get(position).getPlusPayType())){
            note = "首月0元使用";
        }else if ("3".equals(modelList.get(position).getPlusPayType())){
            note = "年卡";
        }else if ("2".equals(modelList.get(position).getPlusPayType())){
            note = "季卡";
        }
        viewHolder.getTvProductNote().setText(note);
        viewHolder.getTvProductPrice().setText(BigDecimalUtils.getPrice(modelList.get(position).getSalePrice()));
        // OnNoDoubleClickListener filters repeated taps, and a model without a skuNo opens
        // nothing.
        viewHolder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //详情没有数据 不处理
                if(StringUtils.isEmpty(modelList.get(position).getSkuNo())) {
                    return;
                }
                PayMemberProductDetailsActivity.startActionActivit(context, modelList.get(position).getSkuNo());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return modelList == null ? 0 : modelList.size();
    }

}
