/*
 * Banner adapter that shows one HandpickHotModel per page. Each page inflates item_banner_product,
 * and onBindView fills in the product name, title, price without a symbol, and image. Clicks on a
 * page go to the listener stored through setOnBannerListener.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.store.HandpickHotModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class CustomHandpickHotViewAdapter extends BannerAdapter<HandpickHotModel, CustomHandpickHotViewAdapter.BannerViewHolder> {
    private Context context;

    public CustomHandpickHotViewAdapter(List<HandpickHotModel> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root discards the XML root's layout params. The MATCH_PARENT
        // params set next make each page fill the banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_product, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    /**
     * Stays null until setOnBannerListener is called, and clicks are ignored until then.
     */
    public OnBannerListener mOnBannerListener;

    @Override
    public void onBindView(BannerViewHolder holder, HandpickHotModel hotModel, final int position, int size) {
        holder.mTvTitle.setText(hotModel.getProductName());
        holder.mTvDesc.setText(hotModel.getTitle());
        holder.mTvPrice.setText(BigDecimalUtils.getNoSymbolPrice(hotModel.getLowestPrice()));
        QWImageLoader.getInstance().displayPlaceImage(hotModel.getImageUrl(), R.mipmap.def_palceholder, holder.iv);
        // A new click listener replaces the old one on every bind, capturing this page's model and
        // the position the banner passed in.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mOnBannerListener != null) {
                    mOnBannerListener.OnBannerClick(hotModel, position);
                }
            }
        });
    }

    /**
     * Keeps the listener in this adapter's own field, which the click handler reads only when a
     * click happens. Setting it before or after pages are bound therefore both work.
     */
    @Override
    public void setOnBannerListener(OnBannerListener onBannerListener) {
        this.mOnBannerListener = onBannerListener;
    }

    /**
     * Looks up the four child views once per inflated page, so rebinding does not repeat
     * findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvDesc;
        TextView mTvPrice;
        ImageView iv;

        public BannerViewHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.hot_title_tv);
            mTvDesc = (TextView) view.findViewById(R.id.hot_desc_tv);
            mTvPrice = (TextView) view.findViewById(R.id.hot_price_tv);
            iv = (ImageView) view.findViewById(R.id.hot_img);
        }
    }
}
