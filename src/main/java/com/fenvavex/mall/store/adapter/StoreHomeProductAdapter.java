/*
 * Feeds a ListView-style widget with up to 40 StoreProductModel entries, reusing inflated
 * item_store_product rows through a holder stored in each row's tag. getView fills in the image,
 * the promotion-tagged name, the price and the sales count, and hides the store-name row on every
 * row. Data comes from setProductModels and is read directly by index, so callers swap the array
 * and notify the adapter themselves.
 */
package com.fenvavex.mall.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.store.StoreProductModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ChuxiaoTypeUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;

public class StoreHomeProductAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private StoreProductModel[] productModels;

    public StoreHomeProductAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public StoreProductModel[] getProductModels() {
        return productModels;
    }

    public void setProductModels(StoreProductModel[] productModels) {
        this.productModels = productModels;
    }

    /**
     * Caps the row count at 40. An array of 55 products shows 40 rows, an array of 12 shows all
     * 12, and a null or empty array shows none.
     */
    @Override
    public int getCount() {
        if (productModels != null && productModels.length > 0) {
            if(productModels.length < 40){
                return productModels.length;
            }else{
                return 40;
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the product. Callers that need the model must
        // index getProductModels() with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //判断是否有缓存，没有创建自己的ViewHolder
        MyViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // child views are looked up once and cached in the tag. Reused rows skip the findViewById
        // calls.
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_store_product, parent, false);
            viewHolder.lyProductItem = convertView.findViewById(R.id.linlay_product_item);
            viewHolder.imgProductIcon = convertView.findViewById(R.id.img_product_icon);
            viewHolder.tvProductTitle = convertView.findViewById(R.id.tv_product_title);
            viewHolder.tvProductPrice = convertView.findViewById(R.id.tv_product_price);
            viewHolder.tvBuyCount = convertView.findViewById(R.id.tv_product_buy_count);
            viewHolder.rl_product_storename = convertView.findViewById(R.id.rl_product_storename);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        //取相对应的数据
        StoreProductModel itemData = productModels[position];

        QWImageLoader.getInstance().displayPlaceImage(itemData.getImageUrl(),
                R.mipmap.def_palceholder, viewHolder.imgProductIcon);

        // The name is appended after the tag written here, as plain text without HTML parsing.
        ChuxiaoTypeUtil.setChuxiaoTypeTag(context, itemData.getPrivilegeTypes(), viewHolder.tvProductTitle);
        viewHolder.tvProductTitle.append(itemData.getName());

        viewHolder.tvProductPrice.setText("¥" + BigDecimalUtils.getMoneyValue(itemData.getPrice(), 2));


        viewHolder.tvBuyCount.setText("销量:" + StringUtils.formatBigNum(itemData.getSaleCount()));

        // Hidden on every row, whatever the row showed when it was last used.
        viewHolder.rl_product_storename.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Caches a row's child views so a recycled row can be rebound without searching its layout
     * again.
     */
    class MyViewHolder {
        private LinearLayout lyProductItem;
        private ImageView imgProductIcon;
        private TextView tvProductTitle;
        private TextView tvProductPrice;
        private TextView tvBuyCount;
        private RelativeLayout rl_product_storename;
    }
}
