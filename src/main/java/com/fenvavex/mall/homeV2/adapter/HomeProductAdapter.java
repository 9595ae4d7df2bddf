/*
 * Binds StoreProductModel_v2 items into item_rv_product rows through BaseQuickAdapter, which calls
 * convert once for each row it binds. Each bind fills in the title, sales, store name, lowest
 * price and rounded image, toggles the activity hint and the plus-price block, and wires a row
 * click. That click forwards the item and its current position to the listener registered with
 * setOnProductClickListener.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

import java.util.List;

public class HomeProductAdapter extends BaseQuickAdapter<StoreProductModel_v2, BaseViewHolder> {
    /**
     * Stays null until setOnProductClickListener runs, and the null check in the row handler drops
     * clicks made before then.
     */
    private OnProductClickListener mListener;

    public HomeProductAdapter(@Nullable List<StoreProductModel_v2> data) {
        super(R.layout.item_rv_product, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final StoreProductModel_v2 item) {
        TextView TV_product_activity_hint = helper.getView(R.id.tv_product_activity_hint);
        // Visibility is set on both outcomes because rows are recycled, so a hint shown for an
        // earlier item would otherwise stay visible.
        TV_product_activity_hint.setVisibility(item.isActivityType() ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_product_title, item.getProductName())
                .setText(R.id.tv_product_buy_count, "销量:" + BigDecimalUtils.getSalesNum(item.getSales()))
                .setText(R.id.tv_product_storename, item.getStoreName())
                .setText(R.id.tv_product_price, BigDecimalUtils.getPrice(item.getLowestPrice()));

        QWImageLoader.getInstance().displayRoundedPlaceImage(item.getImageUrl(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.img_product_icon), 30);

        helper.getView(R.id.linlay_product_item).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    // getAdapterPosition is read at click time, not at bind time, so it reflects
                    // later inserts or removals; it can be RecyclerView.NO_POSITION while the row
                    // is detached or an update is pending.
                    mListener.onClick(item, helper.getAdapterPosition());
                }
            }
        });

        // The block is shown only when getIsPlus is exactly "1"; any other value, null included,
        // hides it.
        helper.getView(R.id.rel_product_plus).setVisibility("1".equals(item.getIsPlus()) ? View.VISIBLE : View.GONE);
        if ("1".equals(item.getIsPlus())) {
            // Only plus items get their price written; other rows hide the block, so any old text
            // in it is never seen.
            helper.setText(R.id.tv_product_plus_price, BigDecimalUtils.getPrice(item.getPlusPrice()));
        }
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.mListener = listener;
    }

    public interface OnProductClickListener {
        void onClick(StoreProductModel_v2 item, int position);
    }
}
