/*
 * Grid of home navigation entries, each showing a name and an image loaded through Fresco. Taps on
 * an entry's ll_navigation container are reported to the OnNavClickListener, if one has been set.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeNavigationAdapter extends BaseQuickAdapter<HomeDataNavigationModel, BaseViewHolder> {
    /**
     * Stays null until setOnNavClickListener is called, and taps are ignored until then.
     */
    private OnNavClickListener mListener;

    public HomeNavigationAdapter(List<HomeDataNavigationModel> datas) {
        super(R.layout.layout_item_home_navigation_child, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeDataNavigationModel item) {
        helper.setText(R.id.tv_navigation, item.getNavName());
        // displayImageFrasco takes a SimpleDraweeView, so img_navigation in the item layout must
        // be that view type or this cast fails.
        QWImageLoader.getInstance().displayImageFrasco(item.getImgUrl(), (SimpleDraweeView) helper.getView(R.id.img_navigation));
        LinearLayout ll_navigation = helper.getView(R.id.ll_navigation);
        // Only the ll_navigation container is clickable, not the whole item view.
        ll_navigation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    // The position is read at click time, so it reflects any moves since binding.
                    // It is RecyclerView.NO_POSITION (-1) if the item is no longer in the adapter.
                    mListener.onNavItemClick(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnNavClickListener(OnNavClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnNavClickListener {
        void onNavItemClick(HomeDataNavigationModel item, int position);
    }
}
