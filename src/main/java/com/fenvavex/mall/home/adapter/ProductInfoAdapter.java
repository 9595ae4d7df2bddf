/*
 * Renders DynamicListBean items into layout_product_info rows showing the name, a formatted price,
 * a 销量 sales count and an image. Tapping a row opens ProductDetailsActivity for that item, and
 * OnNoDoubleClickListener debounces repeated taps.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.model.DynamicListBean;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;

import java.util.List;

public class ProductInfoAdapter extends BaseQuickAdapter<DynamicListBean, BaseViewHolder> {

    public ProductInfoAdapter(List<DynamicListBean> dynamicListBean) {
        super(R.layout.layout_product_info, dynamicListBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean item) {
        // The price is turned into a string by concatenation before BigDecimalUtils.getPrice
        // formats it.
        helper.setText(R.id.tv_product_title, item.getName())
                .setText(R.id.tv_product_price, BigDecimalUtils.getPrice(item.getPrice() + ""))
        .setText(R.id.tv_pay_person_count, "销量:" + item.getSaleCount());
        QWImageLoader.getInstance().displayPlaceImage(item.getImageUrl(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.iv_product_icon));
        // The handler is rebuilt on every bind, so it always refers to the item just bound to this
        // row.
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                // Passes the item's uuid under the extra key item_uid.
                intent.putExtra("item_uid", item.getUuid());
                mContext.startActivity(intent);
            }
        });
    }
}
