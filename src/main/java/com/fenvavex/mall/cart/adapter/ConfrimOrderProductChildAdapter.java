/*
 * Binds one cart line to a row of the order-confirmation list, filling in the image, name,
 * quantity, a price or a fixed label, a spec summary, a promotion line with gift chips, and a
 * nested list of bundled products. The caller sets productType and work2Flag through setters, and
 * every bind reads them, so they should be set before rows bind (or rows rebound after changing
 * them). Rows are recycled, so convert sets the visibility of every optional section on each call
 * rather than only showing it.
 */
package com.fenvavex.mall.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.cart.CartManagerDetailModel;
import com.fenvavex.dev_business.model.cart.SpecJsonModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.FlowLayout;
import com.fenvavex.mall.R;

import java.util.List;

public class ConfrimOrderProductChildAdapter extends BaseQuickAdapter<CartManagerDetailModel, BaseViewHolder> {
    /**
     * Passed to UserDataCenter.isShowPriceLayout on every bind; null until setProductType is
     * called.
     */
    private String productType;
    /**
     * Only the exact string "1" forces the price to show; null or any other value leaves the
     * decision to productType.
     */
    private String work2Flag;

    public ConfrimOrderProductChildAdapter(List<CartManagerDetailModel> data) {
        super(R.layout.item_confrim_order_product_child, data);
    }

    public void setProductType(String type){
        productType = type;
    }

    public void setWork2Flag(String work2Flag){
        this.work2Flag = work2Flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartManagerDetailModel item) {
        QWImageLoader.getInstance().displayPlaceImage(item.getProductImg(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.iv_product_icon));
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_product_buy_count, "x"+item.getBuyNum());

        TextView tvProductPrice = helper.getView(R.id.tv_product_price);
        // The fixed label appears only when both checks fail. For example, a price check that
        // returns false with work2Flag "0" shows the label, while work2Flag "1" shows "¥" followed
        // by the base price from getMoneyValue with scale argument 2.
        if(!UserDataCenter.isShowPriceLayout(productType) && !("1".equals(work2Flag))){
            tvProductPrice.setText("免费预约");
        }else{
            tvProductPrice.setText("¥" + BigDecimalUtils.getMoneyValue(item.getBasePrice(), 2));
        }


        // Calling equals on the literal tolerates a null isPlus, which hides the badge like any
        // value other than "1".
        if ("1".equals(item.getIsPlus())){
            helper.getView(R.id.tv_product_plus).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_product_plus).setVisibility(View.GONE);
        }

        //规格的拼接
        StringBuffer sb = new StringBuffer();
        // Each spec adds "name:value " or, when the name is empty, just "value ". For example,
        // specs {color, red} and {"", L} give "color:red L ", with the trailing space kept.
        for (int i=0; i<item.getAttrValues().length; i++){
            SpecJsonModel json = item.getAttrValues()[i];
            if(!StringUtils.isEmpty(json.getName())){
                sb.append(json.getName()+":");
            }else{
                sb.append("");
            }
            sb.append(json.getValue());
            sb.append(" ");
        }

        TextView tvProductSize = helper.getView(R.id.tv_product_size);
        // An empty attribute array leaves the buffer empty, so the spec line is hidden.
        if(sb.toString() != null && sb.toString().length() >0){
            tvProductSize.setVisibility(View.VISIBLE);
            tvProductSize.setText(sb.toString());
        }else{
            tvProductSize.setVisibility(View.GONE);
        }

        //促销活动及赠品
        RelativeLayout mRlCoupon = helper.getView(R.id.rl_product_item_coupon);
        FlowLayout mFlowCoupon = helper.getView(R.id.flow_layout_coupon_content);
        // Without a best promotion that has a non-empty name, the whole block is hidden, gift
        // chips included, even if gift lists exist.
        if(item.getBestProductPromotion() != null && !StringUtils.isEmpty(item.getBestProductPromotion().getPromotionName())){
            mRlCoupon.setVisibility(View.VISIBLE);
            StringBuffer sbAct = new StringBuffer();
            sbAct.append(item.getBestProductPromotion().getPromotionName());
            // The offer amount is added only when it is non-empty and its text is neither "0.0"
            // nor "0"; other spellings of zero, such as "0.00", still append "(优惠:¥…)".
            if(!StringUtils.isEmpty(item.getPromotionOfferMoney()) && !("0.0".equals(item.getPromotionOfferMoney()) || ("0".equals(item.getPromotionOfferMoney())))){
                sbAct.append("(优惠:");
                sbAct.append("¥"+ BigDecimalUtils.getMoneyValue(item.getPromotionOfferMoney(), 2));
                sbAct.append(")");
            }

            helper.setText(R.id.tv_product_act, sbAct.toString());

            // A recycled row may still hold chips from another item, so they are cleared before
            // any are added.
            mFlowCoupon.removeAllViews();
            // Gift products take priority over gift coupons: coupons show only when there are no
            // gift products, so the two lists never appear together.
            if(item.getGiftProductModelList() != null && item.getGiftProductModelList().size() > 0){
                mFlowCoupon.setVisibility(View.VISIBLE);
                for (int i=0; i<item.getGiftProductModelList().size(); i++){
                    // The chip is inflated without a parent, so addView supplies layout params
                    // explicitly, at full width with weight 1.
                    TextView mTvContent = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_giveaway_order, null);
                    mTvContent.setText(item.getGiftProductModelList().get(i).getProductName());
                    mFlowCoupon.addView(mTvContent, i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    mTvContent.setOnClickListener(v -> {
                    });
                }
            }else if(item.getGiftCouponModelList() != null && item.getGiftCouponModelList().size() > 0){
                mFlowCoupon.setVisibility(View.VISIBLE);
                for (int i=0; i<item.getGiftCouponModelList().size(); i++){
                    TextView mTvContent = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_giveaway_order, null);
                    mTvContent.setText(item.getGiftCouponModelList().get(i).getCouponTypeName());
                    mFlowCoupon.addView(mTvContent, i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
            }else{
                mFlowCoupon.setVisibility(View.GONE);
            }

        }else{
            mRlCoupon.setVisibility(View.GONE);
        }

        //组合商品
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_suitlist);
        // A new nested adapter and layout manager are created on every bind, so the suit list
        // always reflects the current item.
        if(StringUtils.isNotEmptyArray(item.getSuitList())){
            recyclerView.setVisibility(View.VISIBLE);
            SuitListProductAdapter suitListProductAdapter = new SuitListProductAdapter(mContext, item.getSuitList());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(suitListProductAdapter);
        }else{
            recyclerView.setVisibility(View.GONE);
        }
    }
}
