/*
 * Builds a company profile page as one RecyclerView of mixed sections. Each section is a
 * ViewHolderModel whose item type string chooses the layout and holder class. getItemViewType
 * returns the position itself, so onCreateViewHolder can find the model by that index and every
 * row gets its own view type, which means a holder is only reused for the same position.
 * onBindViewHolder maps the same strings to numbers and fills the title, news list, video list,
 * contact and map sections; the top, note and bottom rows keep their inflated layout. Taps and map
 * setup go to the CompanyProfileOnItemClickListener, and any exception while binding is caught and
 * ignored.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.fenvavex.dev_business.model.home.CompanyNewModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.CompanyPageHead;
import com.fenvavex.mall.home.viewholder.CompanyProfileBottom;
import com.fenvavex.mall.home.viewholder.ContactUs;
import com.fenvavex.mall.home.viewholder.ItemCompanyNewViewHolder;
import com.fenvavex.mall.home.viewholder.ItemCompanyShowVideoViewHolder;
import com.fenvavex.mall.home.viewholder.MapViewHolder;
import com.fenvavex.mall.home.viewholder.PublicTitleViewHolder;
import com.fenvavex.mall.home.viewholder.TextViewViewHolder;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.utils.model.ViewHolderModel;

import java.util.List;

/**
 * 公司简介
 */
public class CompanyProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by reference in updateData; null means no rows.
     */
    private List<ViewHolderModel> mViewHolderModels;
    /**
     * Scratch slot written by onCreateViewHolder and returned from it. It is public, so the last
     * created holder can be read from outside.
     */
    public RecyclerView.ViewHolder recyViewHolder;
    public Context context;
    /**
     * Must be set before an address row is bound, because that branch calls it without a null
     * check.
     */
    public CompanyProfileOnItemClickListener companyProfileOnItemClickListener;


    /**
     * Stores the caller's list as is, without copying, and redraws every row. Later edits to that
     * list appear on the next bind.
     */
    public void updateData(List<ViewHolderModel> viewHolderModels) {
        this.mViewHolderModels = viewHolderModels;
        notifyDataSetChanged();
    }

    public CompanyProfileAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return mViewHolderModels == null ? 0 : mViewHolderModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Makes each row its own view type; onCreateViewHolder depends on this, e.g. viewType 3
        // reads mViewHolderModels.get(3).
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType 即位置
        String type = mViewHolderModels.get(viewType).getItemType();
        // Each of the eight type strings picks a layout and holder; only the news and video
        // holders also receive the context.
        switch (type) {
            case "title":
                recyViewHolder = new PublicTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_pub_title, parent, false));
                break;
            case "top":
                recyViewHolder = new CompanyPageHead(LayoutInflater.from(context).inflate(R.layout.viewholder_company_page_head, parent, false));
                break;
            case "company_note":
                recyViewHolder = new TextViewViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_textview, parent, false));
                break;
            case "new_list":
                recyViewHolder = new ItemCompanyNewViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_recyclerview, parent, false), context);
                break;
            case "video_list":
                recyViewHolder = new ItemCompanyShowVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_show_video, parent, false), context);
                break;
            case "contact_us":
                recyViewHolder = new ContactUs(LayoutInflater.from(context).inflate(R.layout.viewholder_contact_us, parent, false));
                break;
            case "address":
                recyViewHolder = new MapViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_map_view, parent, false));
                break;
            case "bottom":
                recyViewHolder = new CompanyProfileBottom(LayoutInflater.from(context).inflate(R.layout.viewholder_company_profile_bottom, parent, false));
                break;
        }
        return recyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a failed cast or a missing listener, is caught and
        // dropped, so that row keeps its unbound layout and binding goes on.
        try {
            String itemType = mViewHolderModels.get(position).getItemType();
            // Turns the type string into a number for the second switch. Unlisted strings stay -1,
            // and "top", "company_note" and "bottom" map to 1, 2 and 7, which have no case below,
            // so those rows get no data here.
            int type = -1;
            switch (itemType) {
                case "title":
                    type = 0;
                    break;
                case "top":
                    type = 1;
                    break;
                case "company_note":
                    type = 2;
                    break;
                case "new_list":
                    type = 3;
                    break;
                case "video_list":
                    type = 4;
                    break;
                case "contact_us":
                    type = 5;
                    break;
                case "address":
                    type = 6;
                    break;
                case "bottom":
                    type = 7;
                    break;
            }
            switch (type) {
                case 0:
                    //标题
                    PublicTitleViewHolder publicTitleViewHolder = (PublicTitleViewHolder) holder;
                    // An empty subtitle hides both the right text and the arrow image; otherwise
                    // both are shown with the subtitle as text.
                    publicTitleViewHolder.left_tv.setText(mViewHolderModels.get(position).getTitle());
                    if (TextUtils.isEmpty(mViewHolderModels.get(position).getSubTitle())) {
                        publicTitleViewHolder.public_img.setVisibility(View.GONE);
                        publicTitleViewHolder.right_tv.setVisibility(View.GONE);
                    } else {
                        publicTitleViewHolder.right_tv.setText(mViewHolderModels.get(position).getSubTitle());
                        publicTitleViewHolder.public_img.setVisibility(View.VISIBLE);
                        publicTitleViewHolder.right_tv.setVisibility(View.VISIBLE);
                    }
                    // Sends the model's sub item type as the tag so the listener can tell which
                    // section's title was tapped; the position is captured when the row is bound.
                    publicTitleViewHolder.itemView.setOnClickListener(view -> {
                        if (companyProfileOnItemClickListener != null) {
                            companyProfileOnItemClickListener.onTitleClickListener(view, mViewHolderModels.get(position).getSubItemType());
                        }
                    });
                    break;
                case 3:
                    // 公司动态
                    ItemCompanyNewViewHolder itemCompanyNewViewHolder = (ItemCompanyNewViewHolder) holder;
                    // The model's image name field is passed, cast to a raw List, as this
                    // section's news data. Taps inside the nested list are forwarded with the
                    // tapped CompanyNewModel.
                    itemCompanyNewViewHolder.updateData((List) mViewHolderModels.get(position).getImageName());
                    itemCompanyNewViewHolder.setOnCompanyNewItemStoreClickListener(new ItemCompanyNewViewHolder.OnCompanyNewItemStoreClickListener() {
                        @Override
                        public void onCompanyNewItemStoreClickListener(View view, CompanyNewModel companyNewModel) {
                            if (companyProfileOnItemClickListener != null) {
                                companyProfileOnItemClickListener.onCompanyNewItemStoreClickListener(view, companyNewModel);
                            }
                        }
                    });
                    break;
                case 4:
                    // 品牌实况
                    ItemCompanyShowVideoViewHolder itemCompanyShowVideoViewHolder = (ItemCompanyShowVideoViewHolder) holder;
                    // Same pattern as the news section: the image name field is passed as the
                    // video list, and taps are forwarded with their CompanyNewModel.
                    itemCompanyShowVideoViewHolder.updateData((List) mViewHolderModels.get(position).getImageName());
                    itemCompanyShowVideoViewHolder.setOnCompanyShowVideoItemStoreClickListener(new ItemCompanyShowVideoViewHolder.OnCompanyShowVideoItemStoreClickListener() {
                        @Override
                        public void onCompanyShowVideoItemStoreClickListener(View view, CompanyNewModel companyNewModel) {
                            if (companyProfileOnItemClickListener != null) {
                                companyProfileOnItemClickListener.onCompanyShowVideoItemStoreClickListener(view, companyNewModel);
                            }
                        }
                    });
                    break;
                case 5:
                    // 联系我们
                    ContactUs contactUs = (ContactUs) holder;

                    // Phone and email are fixed strings in the code, not read from the model.
                    contactUs.getTv_consultation_phone().setText(String
                            .format("销售热线: %s", "400-000-0000"));
                    contactUs.getTv_personnel_phone().setText(String
                            .format("公司邮箱: %s", "contact@mall.example"));
                    // Opens the online service page in WebViewActivity, passing the "title" and
                    // "url" extras it reads; it starts from the adapter's context.
                    contactUs.getLl_phone_online_service().setOnClickListener(view -> {
                        // 客服
                        Intent openWeb = new Intent(context,
                                WebViewActivity.class);
                        openWeb.putExtra("title", "在线客服");
                        openWeb.putExtra("url", "https://im.mall.example/APPClient/?channel=1013");
                        context.startActivity(openWeb);
                    });
                    break;
                case 6:
                    //地图
                    MapViewHolder mapViewHolder = (MapViewHolder) holder;
                    // Hands the row's map view to the listener to create and set up the map.
                    companyProfileOnItemClickListener.onCreatMapView(mapViewHolder.getMapView());
                    break;
            }
        } catch (Exception e) {

        }

    }


    public void setCompanyProfileOnItemClickListener(CompanyProfileOnItemClickListener companyProfileOnItemClickListener) {
        this.companyProfileOnItemClickListener = companyProfileOnItemClickListener;
    }

    /**
     * Implemented by the host. It covers taps in the news and video lists, map setup for the
     * address row, and title taps, which carry the row's sub item type as a tag.
     */
    public interface CompanyProfileOnItemClickListener {

        //公司动态
        void onCompanyNewItemStoreClickListener(View view, CompanyNewModel companyNewModel);

        //品牌实况
        void onCompanyShowVideoItemStoreClickListener(View view, CompanyNewModel companyNewModel);

        //创建地图
        void onCreatMapView(MapView mapView);

        //是不是需要跳转全部
        void onTitleClickListener(View view, String tag);
    }


}
