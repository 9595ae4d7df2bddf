/*
 * Shows a list of company news entries, each with an image, a title, a creation time and, in one
 * mode, a note. Entries arrive either through the three-argument constructor or through setInfos,
 * which also redraws. The company string is set only by that constructor and decides whether the
 * note is filled. A tap on a row passes its view and entry to the
 * OnItemCompanyNewStoreClickListener, if one has been set.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.CompanyNewModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.CompanyNewItemViewHolder;

import java.util.List;

public class ItemCompanyNewAdapter extends RecyclerView.Adapter {
    public Context context;
    private List<CompanyNewModel> infos;
    private OnItemCompanyNewStoreClickListener onAppliancesItemStoreClickListener;
    /**
     * Stays null with the one-argument constructor, so the note branch in onBindViewHolder never
     * runs for such an adapter.
     */
    private String company;
    public void setInfos(List<CompanyNewModel> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    public ItemCompanyNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * No notifyDataSetChanged is needed here, because a constructor runs before the adapter can be
     * attached to a list.
     */
    public ItemCompanyNewAdapter(Context context, List<CompanyNewModel> infos,String company) {
        this.context = context;
        this.infos=infos;
        this.company=company;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompanyNewItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_companynew, parent, false));
    }

    public CompanyNewModel getItem(int positon) {
        // Null only when no list has been set. An out-of-range position still throws.
        return infos == null ? null : infos.get(positon);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyNewItemViewHolder companyNewItemViewHolder = (CompanyNewItemViewHolder) holder;
        final CompanyNewModel item = getItem(position);
        if (item != null) {
            // A file name starting with http: is loaded as it stands. A null file name skips both
            // branches, so no image call is made for that row.
            if (item.getFileName() != null && item.getFileName().startsWith("http:")){
                QWImageLoader.getInstance().displayPlaceImage(item.getFileName(), R.mipmap.def_palceholder, companyNewItemViewHolder.getIv_companynew_icn());
            }else if (item.getFileName() != null){
                // relative file names are served from the image file server
                QWImageLoader.getInstance().displayPlaceImage("https://shop.example/app/fileserver/image/" + item.getFileName(), R.mipmap.def_palceholder, companyNewItemViewHolder.getIv_companynew_icn());
            }
            companyNewItemViewHolder.getTv_companynew_title().setText(item.getContentTitle());
            companyNewItemViewHolder.getTv_companynew_time().setText(item.getCreateTime());
            // The note is written only when company equals "3". Putting the constant first means a
            // null company compares false instead of throwing.
            if ("3".equals(company)){
                companyNewItemViewHolder.getTv_companynew_content().setText(item.getNote());
            }
        }
        // The listener captures this bind's item, so a tap on a recycled row reports the entry it
        // now shows.
        companyNewItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAppliancesItemStoreClickListener != null) {
                    onAppliancesItemStoreClickListener.onItemCompanyNewStoreClickListener(v, item);
                }
            }

        });
    }

    public void setItemCompanyNewStoreClickListener(OnItemCompanyNewStoreClickListener onAppliancesItemStoreClickListener) {
        this.onAppliancesItemStoreClickListener = onAppliancesItemStoreClickListener;
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    public interface OnItemCompanyNewStoreClickListener {
        void onItemCompanyNewStoreClickListener(View view, CompanyNewModel item);
    }
}
