/*
 * Fills a grid of category cells, each showing an icon and a name taken from one
 * HomeDataNewProductModel. The owner passes the list through setNavigations, which redraws every
 * cell. A tap on a cell sends the tapped view and its model to the registered
 * OnCateItemClickListener, if any.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.HomeDataNewProductModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.CateGridItemViewHolder;

import java.util.List;

public class InstallationGridAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Null until setNavigations is called. The item count is zero until then, so onBindViewHolder
     * never reads it while null.
     */
    public List<HomeDataNewProductModel> mHomeDataNewProductModels;
    public OnCateItemClickListener onCateItemClickListener;

    public void setNavigations(List<HomeDataNewProductModel> mHomeDataNewProductModels) {
        this.mHomeDataNewProductModels = mHomeDataNewProductModels;
        notifyDataSetChanged();
    }

    public InstallationGridAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses the same layout, so viewType is ignored.
        return new CateGridItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_grid_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CateGridItemViewHolder cateGridItemViewHolder = (CateGridItemViewHolder) holder;
        HomeDataNewProductModel navigation = mHomeDataNewProductModels.get(position);
        // The listener is replaced on each bind and captures this position's model, so a recycled
        // cell reports the entry it now shows. That model may be null.
        cateGridItemViewHolder.getRelative_cate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCateItemClickListener != null) {
                    onCateItemClickListener.onCateItemClickListener(v, navigation);
                }
            }
        });

        // Icon and title are filled only for a non-null entry. The click listener above is
        // attached either way.
        if (navigation != null) {
            String imageUrl = navigation.getImageUrl();
            QWImageLoader.getInstance().displayImageFrasco(imageUrl, cateGridItemViewHolder.getIcon());
            cateGridItemViewHolder.getTitle().setText(navigation.getNavName());
        }
    }

    @Override
    public int getItemCount() {
        return mHomeDataNewProductModels != null ? mHomeDataNewProductModels.size() : 0;
    }

    public void setOnCateItemClickListener(OnCateItemClickListener onCateItemClickListener) {
        this.onCateItemClickListener = onCateItemClickListener;
    }

    public interface OnCateItemClickListener {
        void onCateItemClickListener(View view, HomeDataNewProductModel mHomeDataNewProductModels);
    }
}
