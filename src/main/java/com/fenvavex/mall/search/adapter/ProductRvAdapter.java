/*
 * Binds a list of product models into a RecyclerView of product cards, each inflated from one item
 * layout and wrapped in ProductRvViewHolder. The caller supplies the list through
 * setProductsModelList and a mode value through setClickMyStore; neither setter notifies the
 * RecyclerView, so the caller must refresh it after changing them. For each bound row,
 * onBindViewHolder picks which rebate, sales and price fields are visible from that mode and the
 * model's flags. It also wires a row click that hands the model and its position to the registered
 * OnProductItemClickListener.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ChuxiaoTypeUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.ProductRvViewHolder;
import com.fenvavex.mall.utils.DrawableUtil;

import java.util.List;

public class ProductRvAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ProductsModel> productsModelList;

    /**
     * Passed to UserDataCenter.isMyStoreClick on every bind; the result is the same for all rows
     * and decides between the rebate fields and the sales count.
     */
    private String clickMyStore;

    /**
     * Only stores the value; rows already on screen keep their old layout until they are rebound.
     */
    public void setClickMyStore(String clickMyStore) {
        this.clickMyStore = clickMyStore;
    }

    public ProductRvAdapter(Context context) {
        this.mContext = context;
    }

    public List<ProductsModel> getProductsModelList() {
        return productsModelList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear only after the
     * caller notifies the adapter.
     */
    public void setProductsModelList(List<ProductsModel> productsModelList) {
        this.productsModelList = productsModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductRvViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductRvViewHolder productRvViewHolder = (ProductRvViewHolder) holder;
        final ProductsModel productsModel = productsModelList.get(position);
        // Visibility is set in both branches because holders are recycled, and a row bound in one
        // mode would otherwise keep the other mode's layout.
        boolean isMyStoreClick = UserDataCenter.isMyStoreClick(clickMyStore);
        if (isMyStoreClick) {
            productRvViewHolder.getTvSecRate().setVisibility(View.VISIBLE);
            productRvViewHolder.getTvSecRateMoney().setVisibility(View.VISIBLE);
            productRvViewHolder.getTvBuyCount().setVisibility(View.GONE);
            productRvViewHolder.getRlStorename().setVisibility(View.GONE);
        } else {
            productRvViewHolder.getTvSecRate().setVisibility(View.GONE);
            productRvViewHolder.getTvSecRateMoney().setVisibility(View.GONE);
            productRvViewHolder.getTvBuyCount().setVisibility(View.VISIBLE);
        }
        // A two-decimal price appears when the product type allows a price layout or the work2
        // flag is "1"; otherwise the card shows the free-booking label instead of a price.
        if (UserDataCenter.isShowPriceLayout(productsModel.getProductType()) || "1".equals(productsModel.getWork2Flag())) {
            productRvViewHolder.getTvProductPrice().setText("¥" + BigDecimalUtils.getMoneyValue(productsModel.getPrice(),2));
        } else {
            productRvViewHolder.getTvProductPrice().setText("免费预约");
        }

        productRvViewHolder.getTvStoreName().setText(productsModel.getStoreName());
        // These texts are filled on every row, though they are visible only in the my-store mode.
        productRvViewHolder.getTvSecRate().setText("返豆比例:" + BigDecimalUtils.getMoneyValue(productsModel.getSecRate(), 2) + "%");
        productRvViewHolder.getTvSecRateMoney().setText("预计收益:¥" + BigDecimalUtils.getMoneyValue(productsModel.getSecRateMoney(), 2));
        QWImageLoader.getInstance().displayPlaceImage(productsModel.getPic(), R.mipmap.def_palceholder, productRvViewHolder.getImgProductIcon());
        // The product name is appended rather than set, so it follows whatever setChuxiaoTypeTag
        // has put into the title view.
        ChuxiaoTypeUtil.setChuxiaoTypeTag(mContext, productsModel.getPromotionTypes(), productRvViewHolder.getTvProductTitle());
        // 店铺类型为"3"时在标题前加图标
        productRvViewHolder.getTvProductTitle().append(Html.fromHtml(("3".equals(productsModel.getStoreType()) ? "<img src='2131231228'/>" : "") + " " + productsModel.getName(), DrawableUtil.getImageGetterInstance(mContext), null));

        productRvViewHolder.getTvBuyCount().setText("销量:" + StringUtils.formatBigNum(productsModel.getOrderSkuPayTotalNum()));
        // The listener captures this bind's model and position, and each bind replaces it. The
        // listener field is read at click time, so one registered after binding is still used.
        productRvViewHolder.getLyProductItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProductItemClickListener != null) {
                    onProductItemClickListener.onProductItemClickListener(productsModel, position);
                }
            }
        });

        // 自营标签显示/隐藏
        if ("1".equals(productsModel.getSelfSupportFlag())) {
            productRvViewHolder.getTvProductTitleType().setVisibility(View.VISIBLE);
        } else if ("-1".equals(productsModel.getSelfSupportFlag())) {
            productRvViewHolder.getTvProductTitleType().setVisibility(View.GONE);
        } else {
            productRvViewHolder.getTvProductTitleType().setVisibility(View.GONE);
        }

        //PLUS 价格
        productRvViewHolder.getRelProductPlus().setVisibility("1".equals(productsModel.getIsPlus()) ? View.VISIBLE : View.GONE);
        // The plus price text is written only when isPlus is "1"; in every other case its block
        // was hidden on the line above.
        if ("1".equals(productsModel.getIsPlus())) {
            productRvViewHolder.getTvProductPlusPrice().setText(BigDecimalUtils.getPrice(productsModel.getPlusPrice()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return productsModelList != null ? productsModelList.size() : 0;
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnProductItemClickListener onProductItemClickListener;

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        this.onProductItemClickListener = onProductItemClickListener;
    }

    public interface OnProductItemClickListener {
        void onProductItemClickListener(ProductsModel productsModel, int position);
    }
}
