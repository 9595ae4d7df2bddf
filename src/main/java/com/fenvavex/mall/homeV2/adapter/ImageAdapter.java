/*
 * Shows LiveModel images in a RecyclerView through BaseQuickAdapter: each bind loads the item's
 * image URL into image_vh with a placeholder and makes the whole row clickable. Clicks go to the
 * OnClickListener registered through setOnClickListener, along with the model and the holder's
 * layout position.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.store.LiveModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<LiveModel, BaseViewHolder> {

    /**
     * Stays null until setOnClickListener is called, so clicks made before that are ignored.
     */
    private OnClickListener mListener;

    public ImageAdapter(@Nullable List<LiveModel> data) {
        super(R.layout.viewholder_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveModel item) {

        QWImageLoader.getInstance().displayPlaceImage(item.getImgUrl(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.image_vh));
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    // getLayoutPosition gives the position as last laid out, which can differ from
                    // the adapter position while data changes are still pending.
                    mListener.onItemClick(item, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mListener = clickListener;
    }

    public interface OnClickListener {
        void onItemClick(LiveModel model, int position);
    }
}
