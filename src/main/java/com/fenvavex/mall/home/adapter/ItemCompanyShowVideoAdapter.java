/*
 * Shows a list of video rows that all carry the same fixed thumbnail, title and date from the
 * class constants, whatever entries are set. setInfos changes only how many rows appear, and three
 * rows are shown while no list is set. Tapping a row opens the fixed video full screen through
 * JzvdStd, but only after a listener has been registered. The listener only acts as that switch;
 * its own method is not called from this class.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.fenvavex.dev_business.model.home.CompanyNewModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.CompanyShowVideoViewholder;

import java.util.List;

public class ItemCompanyShowVideoAdapter extends RecyclerView.Adapter {
    /**
     * Thumbnail loaded into the icon of every row.
     */
    public static final String imageUrl = "http://p.qpic.cn/videoyun/0/2449_43b6f696980311e59ed467f22794e792_1/640";
    public static final String date = "9102-10-10";
    public static final String title = "这是标题";
    /**
     * The one video opened full screen from any row, with the title constant passed along with it.
     */
    public static final String videoUrl = "http://video.example/demo/sample.mp4";
    public Context context;
    /**
     * Only the size of this list is used. Binding never reads its entries.
     */
    private List<CompanyNewModel> infos;
    private OnItemCompanyShowVideoStoreClickListener onAppliancesItemStoreClickListener;

    public void setInfos(List<CompanyNewModel> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    public ItemCompanyShowVideoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompanyShowVideoViewholder(LayoutInflater.from(context).inflate(R.layout.item_company_show_video, parent, false));
    }

    public CompanyNewModel getItem(int positon) {
        return infos == null ? null : infos.get(positon);
    }

    @Override
    public int getItemCount() {
        // While no list is set, three rows are shown, so the fixed content appears before any data
        // arrives.
        return infos != null ? infos.size() : 3;
    }

    // every item shows the same placeholder video
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyShowVideoViewholder companyShowVideoViewholder = (CompanyShowVideoViewholder) holder;
        // Binding ignores both position and entries, so every row looks the same.
        QWImageLoader.getInstance().displayPlaceImage(imageUrl, R.mipmap.def_palceholder, companyShowVideoViewholder.getIcon());
        companyShowVideoViewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video opens only when a listener is set, and the listener's interface method
                // receives nothing from this tap.
                if (onAppliancesItemStoreClickListener != null) {
                    JzvdStd.startFullscreen(context, JzvdStd.class, videoUrl, title);
                }
            }

        });
        companyShowVideoViewholder.getTitle().setText(title);
        companyShowVideoViewholder.getDate().setText(date);
    }

    public void setItemCompanyShowVideoStoreClickListener(OnItemCompanyShowVideoStoreClickListener onAppliancesItemStoreClickListener) {
        this.onAppliancesItemStoreClickListener = onAppliancesItemStoreClickListener;
    }

    public interface OnItemCompanyShowVideoStoreClickListener {
        void onItemCompanyShowVideoStoreClickListener(View view, CompanyNewModel item);
    }
}
