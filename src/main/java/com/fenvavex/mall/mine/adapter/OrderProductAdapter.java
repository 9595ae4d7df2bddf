/*
 * Renders each product line of an order into a list row and decides which after-sales actions that
 * row offers. getView inflates or reuses a row and fills in the name, image, spec text, count and
 * prices. It then shows a gift or bundle sub-list, built from the order's discount entries or from
 * the item's suit models. Last, it passes the row to one of two button routines, chosen by the
 * order title. Order-level data (main model, discount entries, state codes, order type, title and
 * type name) lives in fields set by the constructors and setters and is shared by every row, so
 * the setters must run before the list is drawn. Row taps go to ItemOnClick with the position, and
 * button taps go to OnItemSalesClickListener with an action code.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderMainDiscountModel;
import com.fenvavex.dev_business.model.mine.OrderMainModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

public class OrderProductAdapter extends ArrayAdapter<OrderDetailModel> {

    private Context context;
    /**
     * Same array handed to the superclass; getView reads list[position] directly in several
     * places, so it must stay the array that backs getItem.
     */
    private OrderDetailModel[] list;
    private ItemOnClick itemOnClick;
    /**
     * Order state code switched on by changeAfterSalesButton; it must be non-null whenever the
     * title is not 服务订单, because a switch on a null String throws NullPointerException.
     */
    private String state;
    private boolean isCurrentExpand = false;
    private boolean isAllowExpand = false;
    /**是否隐藏横线*/
    private boolean isHideLine = false;
    /**
     * Read only in state "7" of changeAfterSalesButton: "9" hides the after-sales button and "4"
     * turns it into a refund button.
     */
    private String orderType;
    /**
     * Searched for 清洗 to tell cleaning service orders apart; it must be set before drawing
     * whenever orderTitle is 服务订单, since contains is called on it.
     */
    private String orderTypeName;
    /**
     * Compared with 服务订单 to choose service pricing and changeAfterSalesServiceButton; while it is
     * null, every row takes the normal price path and changeAfterSalesButton.
     */
    private String orderTitle;
    /**
     * Service-order state code switched on by changeAfterSalesServiceButton, with the same
     * non-null rule as state.
     */
    private String state_service;
    private OnItemSalesClickListener onItemSalesClickListener;
    /**
     * Supplies the work2Flag, the engineering-machine flag and isAfterSaleButton(), which states
     * "5", "1" and "7" call without a null check.
     */
    private OrderMainModel orderMainModel;
    /**
     * Order-wide discount entries; the same entries drive the promotion area of every row.
     */
    private OrderMainDiscountModel[] discountModels;

    public OrderProductAdapter(Context context, OrderMainModel orderMainModel, OrderMainDiscountModel[] discountModels, OrderDetailModel[] list, String state, String state_service, String orderType, ItemOnClick itemOnClick) {
        // Passes 0 as the layout resource because getView inflates item_order_product itself.
        super(context, 0, list);
        this.orderMainModel = orderMainModel;
        this.list = list;
        this.itemOnClick = itemOnClick;
        this.context = context;
        this.state = state;
        this.state_service = state_service;
        this.orderType = orderType;
        this.discountModels = discountModels;
    }

    /**
     * Leaves orderMainModel, discountModels, orderType, state_service and itemOnClick null, so row
     * taps do nothing and the engineering tag stays hidden. States "5", "1" and "7" still call
     * orderMainModel.isAfterSaleButton(), so this constructor fits only callers whose state avoids
     * those codes.
     */
    public OrderProductAdapter(Context context, OrderDetailModel[] list, String state) {
        super(context, 0, list);
        this.list = list;
        this.context = context;
        this.state = state;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setAllowExpand(boolean isAllowExpand) {
        this.isAllowExpand = isAllowExpand;
    }

    public boolean isCurrentExpand() {
        return isCurrentExpand;
    }

    public void setCurrentExpand(boolean isCurrentExpand) {
        this.isCurrentExpand = isCurrentExpand;
    }

    public OnItemSalesClickListener getOnItemSalesClickListener() {
        return onItemSalesClickListener;
    }

    /**
     * The button listeners read this field when clicked, not when bound, so it can be set after
     * rows are drawn.
     */
    public void setOnItemSalesClickListener(OnItemSalesClickListener onItemSalesClickListener) {
        this.onItemSalesClickListener = onItemSalesClickListener;
    }

    public void setIsHideLine(boolean isHideLine) {
        this.isHideLine = isHideLine;
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows instead of failing.
        return list != null ? list.length : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderDetailModel product = getItem(position);
        ViewHolder holder;

        // A null convertView means a new row: inflate it and look up its children once. Otherwise
        // the holder cached in the tag is reused, so every branch below must reset any view it may
        // have changed on an earlier item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_order_product, null);
            holder = new ViewHolder();

            convertView.setTag(holder);

            holder.imgView = (ImageView) convertView
                    .findViewById(R.id.product_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.attrView = (TextView) convertView.findViewById(R.id.param);
            holder.numView = (TextView) convertView.findViewById(R.id.num);
            holder.price= (TextView) convertView.findViewById(R.id.price);
            holder.goodsExpand = (RelativeLayout) convertView.findViewById(R.id.rl_goods_expand);
            holder.rl_apply_after_sales = (RelativeLayout) convertView.findViewById(R.id.rl_apply_after_sales);
            holder.apply_after_sales= (TextView) convertView.findViewById(R.id.apply_after_sales);
            holder.originPriceView= (TextView) convertView.findViewById(R.id.origin_price);
            holder.tvEngineeringMachine = (TextView) convertView.findViewById(R.id.engineering_machine_tv);
            holder.productPromotionView = (TextView) convertView.findViewById(R.id.product_promotion_value);
            holder.product_promotion_rv = convertView.findViewById(R.id.product_promotion_rv);
            holder.complain = convertView.findViewById(R.id.complain);
            holder.tvRealPay = convertView.findViewById(R.id.tv_real_pay);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Filling is skipped for a null element, but the click listener and the button routine
        // below still run.
        if(null != product) {
            holder.nameView.setText(product.getProductName());
            // An empty URL leaves the image view untouched; otherwise the loader shows
            // def_palceholder until the image arrives.
            if (!TextUtils.isEmpty(product.getProductMainImageUrl())) {
                QWImageLoader.getInstance().displayPlaceImage(product.getProductMainImageUrl(), R.mipmap.def_palceholder, holder.imgView);
            }
            if(!TextUtils.isEmpty(product.getSpecValue())){
                // Spec parts separated by semicolons are shown space-separated, e.g. "A;B" becomes
                // "A B"; an empty spec clears the text left by a reused row.
                holder.attrView.setText(product.getSpecValue().replace(";"," "));
            } else {
                holder.attrView.setText("");
            }

            //现价为空或者跟原价一样 不展示
            String payMoney = product.getPayMoney();
            // The comparison is between strings, so payMoney "88" against basePrice "100" shows
            // the paid line, and so does "100.00" against "100", because the texts differ.
            if(!TextUtils.isEmpty(payMoney) && !payMoney.equals(product.getBasePrice())){
                holder.tvRealPay.setText("实付：¥"+BigDecimalUtils.getMoneyValue(payMoney,2));
                holder.tvRealPay.setVisibility(View.VISIBLE);
            }else {
                holder.tvRealPay.setVisibility(View.GONE);
            }

            // Renders as "x  " plus the raw count, e.g. "x  3".
            holder.numView.setText("x  " + product.getBuyNum());
            //服务单
            if ("服务订单".equals(orderTitle)) {
                //非清洗服务订单且work2Flag不为1，价格设置为免费预约
                if (!orderTypeName.contains("清洗") && (null != orderMainModel && !"1".equals(orderMainModel.getWork2Flag()))) {
                    // INVISIBLE keeps the struck-price slot's space in the layout, unlike the GONE
                    // used elsewhere in this row.
                    holder.originPriceView.setVisibility(View.INVISIBLE);
                    holder.price.setText("免费预约");
                } else {
                    holder.originPriceView.setVisibility(View.VISIBLE);
                    holder.price.setText("¥" + BigDecimalUtils.getMoneyValue(product.getBasePrice(),2));
                    holder.originPriceView.setText("¥" + BigDecimalUtils.getMoneyValue(product.getMarketPrice(),2));
                    // setPaintFlags replaces the whole flag set, so strike-through becomes the
                    // only paint flag on this view.
                    holder.originPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);        //中划线
                }
            } else {
                // Non-service orders always show the base price with the market price struck
                // through beside it.
                holder.originPriceView.setVisibility(View.VISIBLE);
                holder.price.setText("¥" + BigDecimalUtils.getMoneyValue(product.getBasePrice(),2));
                holder.originPriceView.setText("¥" + BigDecimalUtils.getMoneyValue(product.getMarketPrice(),2));
                holder.originPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);        //中划线
            }

            //是否工程机
            if (orderMainModel != null && orderMainModel.getOrderCustomerInfo() != null && "1".equals(orderMainModel.getOrderCustomerInfo().getEngineeringMachine())) {
                // The engineering tag needs the main model, its customer info and the flag "1"
                // together; any missing link hides it.
                holder.tvEngineeringMachine.setVisibility(View.VISIBLE);
            }else{
                holder.tvEngineeringMachine.setVisibility(View.GONE);
            }
            //促销
            if(discountModels != null && discountModels.length > 0){
                // The discount entries belong to the whole order, so every product row gets the
                // same promotion text and gift list.
                holder.productPromotionView.setVisibility(View.VISIBLE);
                // Every entry is scanned and only type "3" entries change the row; when several
                // match, the last one's description and gift list win. If none match, the text
                // view is shown with whatever text it already held.
                for(int i = 0; i < discountModels.length; i++){
                    if("3".equals(discountModels[i].getOrderFreeType())){
                        holder.productPromotionView.setText(discountModels[i].getDesc());
                        // Gift products take priority over gift coupons; CxGiveAdapter gets "1"
                        // for a product list and "2" for a coupon list.
                        if(discountModels[i].getGiftProductModelList() != null && discountModels[i].getGiftProductModelList().size() > 0){
                            holder.product_promotion_rv.setVisibility(View.VISIBLE);
                            // A new adapter and layout manager are built on every bind, so a
                            // reused row never keeps an earlier item's gift list.
                            CxGiveAdapter cxGiveAdapter = new CxGiveAdapter(context, true, "1",false, discountModels[i].getGiftProductModelList());
                            holder.product_promotion_rv.setLayoutManager(new LinearLayoutManager(context));
                            holder.product_promotion_rv.setAdapter(cxGiveAdapter);
                        }else if(discountModels[i].getGiftCouponModelList() != null && discountModels[i].getGiftCouponModelList().size() > 0){
                            holder.product_promotion_rv.setVisibility(View.VISIBLE);
                            CxGiveAdapter cxGiveAdapter = new CxGiveAdapter(context, true, "2", false,discountModels[i].getGiftCouponModelList());
                            holder.product_promotion_rv.setLayoutManager(new LinearLayoutManager(context));
                            holder.product_promotion_rv.setAdapter(cxGiveAdapter);
                        }else{
                            holder.product_promotion_rv.setVisibility(View.GONE);
                        }
                    }
                }
            }else if(list != null && list.length > 0 && list[position].getSuitModels() != null && list[position].getSuitModels().size() > 0){
                //组合商品
                holder.productPromotionView.setVisibility(View.GONE);
                // Bundle parts are listed with CxGiveAdapter's fourth argument true, unlike the
                // gift lists above. This branch runs only when there are no discount entries, and
                // list[position] is the same element as product.
                if(list[position].getSuitModels().size() > 0){
                    holder.product_promotion_rv.setVisibility(View.VISIBLE);
                    CxGiveAdapter cxGiveAdapter = new CxGiveAdapter(context, true, "1", true,list[position].getSuitModels());
                    holder.product_promotion_rv.setLayoutManager(new LinearLayoutManager(context));
                    holder.product_promotion_rv.setAdapter(cxGiveAdapter);
                }else{
                    holder.product_promotion_rv.setVisibility(View.GONE);
                }
            }
            else{
                // Plain rows hide both the promotion text and the sub-list, which clears any left
                // by a reused row.
                holder.productPromotionView.setVisibility(View.GONE);
                holder.product_promotion_rv.setVisibility(View.GONE);
            }
        }

        // Set on every bind so the captured position matches the row's current item after reuse.
        convertView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(itemOnClick != null){
                    itemOnClick.onClick(position);
                }
            }
        });

        // The same title test as the pricing block picks the button routine, so a service row
        // never goes through the normal state codes.
        if("服务订单".equals(orderTitle)){
            changeAfterSalesServiceButton(product, holder, position);
        }else {
            changeAfterSalesButton(product, holder, position);
        }

        return convertView;
    }

    /**
     * Service states "5", "6", "0", "1" and "03" hide both the after-sales container and the
     * complaint view. For "02", only orders whose type name contains 清洗 may show a refund button,
     * sent with action code 1. Any other code leaves these views as the reused row last had them.
     */
    private void changeAfterSalesServiceButton(OrderDetailModel product, ViewHolder holder, int position) {

        switch (state_service) {
            case "5":
            case "6":
            case "0":
            case "1":
            case "03":
                holder.rl_apply_after_sales.setVisibility(View.GONE);
                holder.complain.setVisibility(View.GONE);
                break;
            case "02":
                if(orderTypeName.contains("清洗")){
                    holder.complain.setVisibility(View.GONE);
                    // The refund shows while BigDecimalUtils.compareTo of bought against returned
                    // yields 1 and the detail state is not "2"; e.g. bought "2" and returned "1"
                    // would show it if that call rates 2 above 1.
                    if (BigDecimalUtils.compareTo(product.getBuyNum(), product.getReturnNum()) == 1 && !"2".equals(product.getDetailState())) {
                        holder.rl_apply_after_sales.setVisibility(View.VISIBLE);
                        holder.apply_after_sales.setVisibility(View.VISIBLE);
                        holder.apply_after_sales.setText("退款");
                        holder.apply_after_sales.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemSalesClickListener != null) {
                                    onItemSalesClickListener.onItemSalesClickListener(v, 1, position, product.getProductUuid());
                                }
                            }
                        });
                    } else {
                        holder.rl_apply_after_sales.setVisibility(View.GONE);
                        holder.apply_after_sales.setVisibility(View.GONE);
                    }
                }else {

                    holder.rl_apply_after_sales.setVisibility(View.GONE);
                    holder.complain.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Sets the after-sales container, the after-sales button and the complaint view from the order
     * state code. Action code 0 means apply for after-sales, 1 refund, and 2 complaint. Every case
     * that touches the complaint view hides it, while its code-2 listener is still attached.
     */
    private void changeAfterSalesButton(OrderDetailModel product, ViewHolder holder, int position) {

        switch (state) {
            case "5":
                holder.rl_apply_after_sales.setVisibility(View.VISIBLE);
                holder.apply_after_sales.setVisibility(View.VISIBLE);
                holder.complain.setVisibility(View.GONE);
                holder.complain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemSalesClickListener != null) {
                            onItemSalesClickListener.onItemSalesClickListener(v, 2, position, product.getProductUuid());
                        }
                    }
                });
                // In state "5" the refund button needs the order-level flag and bought and
                // returned counts that differ as strings: "2" and "2" hide it, "2" and "1" show
                // it.
                if(orderMainModel.isAfterSaleButton()){
                    if(list[position].getBuyNum().equals(list[position].getReturnNum())){
                        holder.apply_after_sales.setVisibility(View.GONE);
                    }else {
                        holder.apply_after_sales.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.apply_after_sales.setVisibility(View.GONE);
                }
                // Text and listener are set even when the button was hidden above, so showing it
                // later needs only a visibility change.
                holder.apply_after_sales.setText("退款");
                holder.apply_after_sales.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemSalesClickListener != null) {
                            onItemSalesClickListener.onItemSalesClickListener(v, 1, position, product.getProductUuid());
                        }
                    }
                });
                break;
            // State "6" keeps the container but hides the button, even though it labels it 申请售后
            // with action code 0.
            case "6":
                holder.rl_apply_after_sales.setVisibility(View.VISIBLE);
                holder.complain.setVisibility(View.GONE);
                holder.complain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemSalesClickListener != null) {
                            onItemSalesClickListener.onItemSalesClickListener(v, 2, position, product.getProductUuid());
                        }
                    }
                });
                holder.apply_after_sales.setVisibility(View.GONE);
                holder.apply_after_sales.setText("申请售后");
                holder.apply_after_sales.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemSalesClickListener != null) {
                            onItemSalesClickListener.onItemSalesClickListener(v, 0, position, product.getProductUuid());
                        }
                    }
                });
                break;
            // Only the container is hidden here; the button and complaint view inside keep their
            // earlier state.
            case "0":
                holder.rl_apply_after_sales.setVisibility(View.GONE);
                break;
            case "1":
                holder.rl_apply_after_sales.setVisibility(View.VISIBLE);
                // State "1" shows 申请售后 (code 0) only when the order-level flag is true; no
                // per-item count check is made.
                if(orderMainModel.isAfterSaleButton()){
                    holder.apply_after_sales.setVisibility(View.VISIBLE);
                    holder.apply_after_sales.setText("申请售后");
                    holder.apply_after_sales.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemSalesClickListener != null) {
                                onItemSalesClickListener.onItemSalesClickListener(v, 0, position, product.getProductUuid());
                            }
                        }
                    });
                }else{
                    holder.apply_after_sales.setVisibility(View.GONE);
                }
                holder.complain.setVisibility(View.GONE);
                holder.complain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemSalesClickListener != null) {
                            onItemSalesClickListener.onItemSalesClickListener(v, 2, position, product.getProductUuid());
                        }
                    }
                });
                break;
            case "7":
                holder.rl_apply_after_sales.setVisibility(View.VISIBLE);
                holder.complain.setVisibility(View.GONE);
                holder.complain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemSalesClickListener != null) {
                            onItemSalesClickListener.onItemSalesClickListener(v, 2, position, product.getProductUuid());
                        }
                    }
                });
                if(orderMainModel.isAfterSaleButton()){
                    // Counts are parsed as floats, so "1.0" and "1" compare equal. For example,
                    // returned "1" and bought "3" passes on to the order-type check, while
                    // returned "3" and bought "3" hides the button.
                    if (Float.parseFloat(list[position].getReturnNum()) >= Float.parseFloat(list[position].getBuyNum())) {
                        holder.apply_after_sales.setVisibility(View.GONE);
                    } else {
                        // orderType "9" hides the button, "4" shows 退款 with code 1, and any other
                        // type shows 申请售后 with code 0.
                        if ("9".equals(orderType)) {
                            holder.apply_after_sales.setVisibility(View.GONE);
                        } else if ("4".equals(orderType)) {
                            holder.apply_after_sales.setVisibility(View.VISIBLE);
                            holder.apply_after_sales.setText("退款");
                            holder.apply_after_sales.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemSalesClickListener != null) {
                                        onItemSalesClickListener.onItemSalesClickListener(v, 1, position, product.getProductUuid());
                                    }
                                }
                            });
                        } else {
                            holder.apply_after_sales.setVisibility(View.VISIBLE);
                            holder.apply_after_sales.setText("申请售后");
                            holder.apply_after_sales.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemSalesClickListener != null) {
                                        onItemSalesClickListener.onItemSalesClickListener(v, 0, position, product.getProductUuid());
                                    }
                                }
                            });
                        }
                    }
                }else{
                    holder.apply_after_sales.setVisibility(View.GONE);
                }
                break;
            // State "4" keeps the container visible with both buttons hidden.
            case "4":
                holder.rl_apply_after_sales.setVisibility(View.VISIBLE);
                holder.complain.setVisibility(View.GONE);
                holder.complain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemSalesClickListener != null) {
                            onItemSalesClickListener.onItemSalesClickListener(v, 2, position, product.getProductUuid());
                        }
                    }
                });
                holder.apply_after_sales.setVisibility(View.GONE);
                break;
            default:
                // Unknown state codes hide the whole after-sales container.
                holder.rl_apply_after_sales.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Holds the child views found once per inflated row and is stored in the row's tag for reuse.
     */
    private class ViewHolder {
        private ImageView imgView;
        private TextView nameView;
        private TextView attrView, price, numView, apply_after_sales, originPriceView, productPromotionView;
        private TextView complain, tvEngineeringMachine,tvRealPay;

        private RelativeLayout goodsExpand, rl_apply_after_sales;
        private RecyclerView product_promotion_rv;
    }

    public interface ItemOnClick {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onClick(int position);
    }

    public interface OnItemSalesClickListener {
        /**
         * whichOne is 0 for apply after-sales, 1 for refund and 2 for complaint; uuid is the
         * product's getProductUuid().
         */
        void onItemSalesClickListener(View view, int whichOne, int position, String uuid);
    }
}
