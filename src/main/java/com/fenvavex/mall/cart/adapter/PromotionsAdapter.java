/*
 * Lists a store's promotions, one row each, with type tags followed by the promotion name. mLength
 * picks the mode: -1 shows every promotion with the full layout, and any other value caps the rows
 * at mLength and uses the compact layout. In the capped mode, the first row shows a "more" image
 * when promotions are hidden, and tapping it passes the full array to the registered listener so a
 * dialog of all promotions can be opened.
 */
package com.fenvavex.mall.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.PromotionsModel;
import com.fenvavex.dev_common.utils.ChuxiaoTypeUtil;
import com.fenvavex.mall.R;

public class PromotionsAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private PromotionsModel[] mPromotionsModels;

    /**
     * -1 means no cap; any other value is the most rows shown.
     */
    private int mLength;

    public PromotionsAdapter(Context context, PromotionsModel[] promotionsModels,int length) {
        mContext = context;
        mPromotionsModels = promotionsModels;
        mLength = length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends on the mode, not on viewType, so every row of one adapter uses the
        // same layout.
        if (mLength == -1) {
            return new PromotionsAdapter.PromotionsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_promotions_all, parent, false));
        }
        return new PromotionsAdapter.PromotionsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_promotions, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PromotionsViewHolder viewHolder = (PromotionsViewHolder) holder;

        //设置活动标签
        String[] promotionTypes = mPromotionsModels[position].getPromotionTypes();
        // The name is appended after the tag call, so it follows whatever text the tags left in
        // the view; the tag call has to run first.
        ChuxiaoTypeUtil.setChuxiaoTypeTag(mContext, promotionTypes, viewHolder.getStore_prom_item_textview());


        viewHolder.getStore_prom_item_textview().append(mPromotionsModels[position].getPromotionName());
        // Example: with mLength 2 and five promotions, rows 0 and 1 show and only row 0 gets the
        // image; with two promotions it stays hidden. Both branches set visibility because holders
        // are recycled.
        if (mLength != -1 && position == 0 && mPromotionsModels.length > mLength) {
            viewHolder.getStore_prom_more_img().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getStore_prom_more_img().setVisibility(View.GONE);
        }
        // The listener is read when the click happens, so it can be registered after binding; with
        // none set, the tap does nothing. The whole array is passed, not just the rows shown.
        viewHolder.getStore_prom_more_img().setOnClickListener(v -> {
            //点击更多活动弹窗
            if (onPromotionsAdapterClickListener != null) {
                onPromotionsAdapterClickListener.OnDiscountsDialogClickListener(mPromotionsModels);
            }

        });

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null array gives 0 rows. Otherwise the count is min(length, mLength) when capped; for
        // example, five promotions with mLength 3 give 3 rows.
        if (mLength == -1) {
            count = mPromotionsModels == null ? 0 : mPromotionsModels.length;
        } else {
            count = (mPromotionsModels == null ? 0 : (mPromotionsModels.length <= mLength ? mPromotionsModels.length : mLength));
        }
        return count;
    }


    /**
     * Optional; if it stays null, taps on the "more" image are ignored.
     */
    private OnPromotionsAdapterClickListener onPromotionsAdapterClickListener;

    public void setOnPromotionsAdapterClickListener(OnPromotionsAdapterClickListener onPromotionsAdapterClickListener) {
        this.onPromotionsAdapterClickListener = onPromotionsAdapterClickListener;
    }

    public interface OnPromotionsAdapterClickListener {
        void OnDiscountsDialogClickListener(PromotionsModel[] promotions);
    }

    /**
     * Looks up the text and image views once per holder so binds don't search the view tree again.
     */
    class PromotionsViewHolder extends RecyclerView.ViewHolder {
        private TextView store_prom_item_textview;
        private ImageView store_prom_more_img;

        public TextView getStore_prom_item_textview() {
            return store_prom_item_textview;
        }

        public ImageView getStore_prom_more_img() {
            return store_prom_more_img;
        }

        public PromotionsViewHolder(View itemView) {
            super(itemView);
            store_prom_item_textview = (TextView) itemView.findViewById(R.id.store_prom_item_textview);
            store_prom_more_img = (ImageView) itemView.findViewById(R.id.store_prom_more_img);
        }
    }

}
