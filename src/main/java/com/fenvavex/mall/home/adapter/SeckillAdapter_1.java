/*
 * Binds ProductListModel items into item_seckill_groupon_1 rows showing an image, the name, a
 * description, the activity price and a struck-through base price. The image is the activity
 * image, falling back to the product image when that is empty. The commit button is shown only
 * while mStateType is "0". Its taps go through BaseQuickAdapter's child-click mechanism,
 * registered by addOnClickListener, so the host handles them with the adapter's item child click
 * listener.
 */
package com.fenvavex.mall.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

public class SeckillAdapter_1 extends BaseQuickAdapter<ProductListModel, BaseViewHolder> {

    /**
     * Starts as "0", so the commit button shows until setStateType changes it.
     */
    private String mStateType = "0";

    public SeckillAdapter_1() {
        // No list is passed at construction, so rows appear only once data is supplied to the
        // adapter.
        super(R.layout.item_seckill_groupon_1);
    }

    public void setStateType(String stateType) {
        // Does not refresh, so the new value applies only to rows bound afterwards.
        this.mStateType = stateType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListModel item) {
        setProductImg((ImageView) helper.getView(R.id.image_iv), item);
        helper
                .setText(R.id.title_tv, item.getProductName())
                .setText(R.id.desc_tv, item.getProductDesc())

                .setText(R.id.now_price_tv, "¥" + BigDecimalUtils.getMoneyValue(item.getActivityPrice(), 2))
                .setText(R.id.market_price_tv, "¥" + BigDecimalUtils.getMoneyValue(item.getBasePrice(), 2))
                .setVisible(R.id.commit_tv, "0".equals(mStateType))
                .addOnClickListener(R.id.commit_tv);

        TextView mTextView = helper.getView(R.id.market_price_tv);
        // setFlags replaces the paint's existing flags with strike-through only.
        mTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中间横线
    }

    private void setProductImg(ImageView ivProductInfo, ProductListModel productListModel) {
        QWImageLoader.getInstance().displayPlaceImage(TextUtils.isEmpty(productListModel.getActivityImg()) ? productListModel.getProductImg() : productListModel.getActivityImg(), R.mipmap.def_palceholder, ivProductInfo);
    }

}
