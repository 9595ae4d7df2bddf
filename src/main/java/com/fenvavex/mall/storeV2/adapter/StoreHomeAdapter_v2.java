/*
 * Builds a store home page as a RecyclerView whose rows come from a list of ComponentsModel, each
 * naming its kind through componentsNo and carrying a StoreDataConfigModel as its data.
 * getItemViewType returns the row position itself, so onCreateViewHolder gets a position as its
 * viewType and looks up that component to choose a holder: a banner carousel, a section title, or
 * a nested product list. onBindViewHolder then fills the holder from the same entry, turning
 * generic lists into typed models through a JSON round trip. Taps lead to action handling or a
 * product detail screen. setModelList replaces the data and refreshes all rows.
 */
package com.fenvavex.mall.storeV2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.store.BannerModel;
import com.fenvavex.dev_business.model.store.HotzoneModel;
import com.fenvavex.dev_business.model.store.StoreDataConfigModel;
import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.home.viewholder.BannerViewHolder;
import com.fenvavex.mall.home.viewholder.PublicTitleViewHolder;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.storeV2.viewholder.HotNewProductViewHolder;
import com.fenvavex.mall.storeV2.viewholder.ProductWindonViewHolder;
import com.fenvavex.mall.utils.ActionClickUtil;
import com.fenvavex.mall.utils.ViewHotZoneClickUtils;
import com.fenvavex.mall.utils.model.ComponentsModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class StoreHomeAdapter_v2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * Indexed directly by row position in both create and bind; a null list yields zero rows.
     */
    private List<ComponentsModel> modelList;
    /**
     * Overwritten by every onCreateViewHolder call just before it is returned.
     */
    private RecyclerView.ViewHolder recyViewHolder;

    public StoreHomeAdapter_v2(Activity context) {
        this.context = context;
    }

    public void setModelList(List<ComponentsModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // This works only because getItemViewType returns the position: the int argument is a row
        // index, so modelList.get picks this row's component. Since each row has its own view
        // type, a holder built for one row is never rebound to another. A null componentsNo throws
        // NullPointerException at the string switch.
        String componentsNo = modelList.get(position).getComponentsNo();
        switch (componentsNo) {
            case "banner":
                recyViewHolder = new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_home_banner, viewGroup, false));
                break;
            case "floorTitle":
                recyViewHolder = new PublicTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_pub_title, viewGroup, false));
                break;
            case "floorAd":
                // Ad floors reuse the banner holder and layout; onBindViewHolder later sizes the
                // two differently.
                recyViewHolder = new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_home_banner, viewGroup, false));
                break;
            case "hotNewProduct":
                recyViewHolder = new HotNewProductViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_hot_new_product, viewGroup, false), context);
                break;
            case "productWindow":
                recyViewHolder = new ProductWindonViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_product_window, viewGroup, false), context);
                break;
            default:
                // Unknown component kinds get an empty View so the position still has a holder;
                // binding leaves it untouched because the bind switch has no matching case.
                recyViewHolder = new RecyclerView.ViewHolder(new View(context)) {
                };
                break;
        }
        return recyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast runs before the switch, so every component, unknown kinds included, must carry
        // a StoreDataConfigModel or binding throws ClassCastException.
        StoreDataConfigModel storeDataConfigModel = (StoreDataConfigModel) modelList.get(i).getComponentsObj();
        String componentsNo = modelList.get(i).getComponentsNo();
        switch (componentsNo) {
//                商城轮播图
            case "banner":
            case "floorAd":
                BannerViewHolder holder1 = (BannerViewHolder) holder;
                // getList is serialized to JSON and parsed back as BannerModel, turning the
                // loosely typed list into typed items.
                List<BannerModel> bannerModel = JSONUtil.parseListModel(JSONUtil.objectToJson(storeDataConfigModel.getList()), BannerModel.class);
                // Height follows the config name, not componentsNo: a floorAd entry whose
                // configname is "banner" still gets 230, and a banner entry with any other name
                // gets 130.
                if ("banner".equals(storeDataConfigModel.getConfigname())) {
                    holder1.setBannerViewHeight(context, 230);
                } else {
                    holder1.setBannerViewHeight(context, 130);
                }
                holder1.getBanner().setAdapter(new BannerImageAdapter<BannerModel>(bannerModel) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        int radius = AppUtils.dpToPx(5.0, context);
                        QWImageLoader.getInstance().displayRoundedPlaceImage(data.getImgUrl(), R.mipmap.def_palceholder, holder.imageView, radius);
                    }
                }).setIndicator(new CircleIndicator(context));
                // Pages loop every 5000 ms; start() runs only after the adapter, click listener
                // and data are all set.
                holder1.getBanner().isAutoLoop(true);
                holder1.getBanner().setLoopTime(5000);
                holder1.getBanner().setIndicatorGravity(1);
                holder1.getBanner().setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int pos) {
                        // Without hotzones, a page fires an action only when its BannerModel has a
                        // non-empty actionType. With hotzones, the tapped page index picks the
                        // hotzone entry instead, so the hotzone list must be at least as long as
                        // the banner list.
                        if (storeDataConfigModel.getHotzone() == null) {
                            // 走普通点击事件
                            if (bannerModel.get(pos) != null && !StringUtils.isEmpty(bannerModel.get(pos).getActionType())) {
                                ActionClickUtil.onClickActionTyleComp(context, bannerModel.get(pos).getActionType(), "店铺banner");
                            }
                        } else {
                            // 走Hotzone点击事件
                            ActionClickUtil.onClickActionTyleComp(context, storeDataConfigModel.getHotzone().get(pos).getActionType(), "店铺banner");
                        }
                    }
                });
                holder1.getBanner().setDatas(bannerModel);
                holder1.getBanner().start();
                break;
            case "floorTitle":
                PublicTitleViewHolder holder2 = (PublicTitleViewHolder) holder;
                // Strips the shared title layout down to the left arrow image and the config
                // title, and passes false to isSetDefBgColor.
                holder2.getBottom_line().setVisibility(View.GONE);
                holder2.getPublic_img().setVisibility(View.GONE);
                holder2.getPublic_line().setVisibility(View.GONE);
                holder2.getRight_tv().setVisibility(View.GONE);
                holder2.getLeft_img().setVisibility(View.VISIBLE);
                holder2.getLeft_tv().setText(storeDataConfigModel.getTitle());
                holder2.getLeft_img().setImageResource(R.mipmap.icon_title_arrow);
                holder2.isSetDefBgColor(false);
                break;
            case "hotNewProduct":
                HotNewProductViewHolder holder3 = (HotNewProductViewHolder) holder;
                // Same JSON round trip as the banners, here into StoreProductModel_v2; the nested
                // holder gets a newly parsed list on every bind.
                holder3.setProductModel(JSONUtil.parseListModel(JSONUtil.objectToJson(storeDataConfigModel.getList()), StoreProductModel_v2.class));
                holder3.setOnHotPorductItemClickListener(new HotNewProductViewHolder.OnHotPorductItemClickListener() {
                    @Override
                    public void onProductItemClickListener(List<StoreProductModel_v2> productModels, int pos) {
                        // Opens ProductDetailsActivity for the tapped product with its SKU number
                        // under "item_uid"; the productWindow branch does the same.
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        intent.putExtra("item_uid", productModels.get(pos).getSkuNo());
                        context.startActivity(intent);
                    }
                });
                break;
            case "productWindow":
                ProductWindonViewHolder holder4 = (ProductWindonViewHolder) holder;
                holder4.setProductModel(JSONUtil.parseListModel(JSONUtil.objectToJson(storeDataConfigModel.getList()), StoreProductModel_v2.class));
                holder4.setOnPorductItemClickListener(new ProductWindonViewHolder.OnPorductItemClickListener() {
                    @Override
                    public void onProductItemClickListener(List<StoreProductModel_v2> productModels, int pos) {
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        intent.putExtra("item_uid", productModels.get(pos).getSkuNo());
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Making each row its own view type is what lets onCreateViewHolder read the component for
        // that row.
        return position;
    }

    // 设置Viewhotzone
    public void setViewHotZone(Context context, View view, final List<HotzoneModel> hotzones) {
        // Taps on a hotzone with an empty link are ignored; any other tap opens WebViewActivity
        // with the fixed title "详情" and that link.
        ViewHotZoneClickUtils.setHotZoneData(context, view, hotzones, new ViewHotZoneClickUtils.OnHotZoneCallBack() {
            @Override
            public void onHotZoneClick(int position, List<HotzoneModel> dataList) {
                if (StringUtils.isEmpty(dataList.get(position).getLink())) {
                    return;
                }
                WebViewActivity.startActionActivit(context, "详情", dataList.get(position).getLink(), 1, false);
            }
        });
    }
}
