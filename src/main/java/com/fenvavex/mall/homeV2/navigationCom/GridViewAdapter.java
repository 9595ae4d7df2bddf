/*
 * Supplies one page of a paged navigation grid from the whole list of navigation models and a
 * zero-based page index, exposing up to ten items that start at index times page size. Each cell
 * inflates item_home_grid_cate once and keeps its icon, title and container views in a ViewHolder
 * stored as the view's tag. It then fills them from the model at the global position. A click on
 * the container reports that global position and the full list to the OnNavClickListener, so the
 * receiver indexes the whole list, not the page.
 */
package com.fenvavex.mall.homeV2.navigationCom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 九宫格导航适配器
 *
 */
public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<HomeDataNavigationModel> mDatas;
    private int mIndex;//当前第几页数据
    private int mPageSize;//每页显示多少个导航

    public GridViewAdapter(Context context, List<HomeDataNavigationModel> data, int index) {
        this.mDatas = data;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mIndex = index;
        // Fixed at 10, so page 0 covers list positions 0 to 9, page 1 covers 10 to 19, and so on;
        // getItem, getItemId and getView all add the same offset.
        mPageSize = 10;
    }

    /**
     * Example with 23 items: page 0 returns 10 because 23 exceeds 10, and page 2 returns 23 - 20 =
     * 3 because 23 fits within 30.
     */
    @Override
    public int getCount() {
        /*
         * 这里由于引入了第几页，故只显示当前页的数据，其他页面读取该页对应的数据
         * 1、当前页的数目达到最大导航个数
         * 2、当前页的数目没有达到最大导航个数
         * 该种情况只发生在最后一页
         */
        return (mDatas.size()) <= (mIndex + 1) * mPageSize ? (mDatas.size() - mIndex * mPageSize) : mPageSize;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position + mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_home_grid_cate,
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (SimpleDraweeView) convertView.findViewById(R.id.img_cate_icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_cate_title);
            viewHolder.relative_cate = (LinearLayout) convertView.findViewById(R.id.relative_cate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /*
         * 获取导航对应的数据
         */
        final int pos = position + mIndex * mPageSize;

        // pos is the global index and the click listener captures it, so the listener is set again
        // on every bind to keep a recycled cell from reporting an earlier item.
        viewHolder.title.setText(mDatas.get(pos).getNavName());
        QWImageLoader.getInstance().displayImageFrasco(mDatas.get(pos).getImgUrl(), viewHolder.icon);

        viewHolder.relative_cate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checked at click time, because setOnNavClickListener may be called after the
                // cells are bound.
                if (onNavClickListener != null) {
                    onNavClickListener.OnNavItemClick(pos, mDatas);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        public SimpleDraweeView icon;
        public TextView title;
        public LinearLayout relative_cate;
    }

    /**
     * 导航整体点击事件接口
     */
    public interface OnNavClickListener {
        void OnNavItemClick(int pos, List<HomeDataNavigationModel> date);
    }

    private OnNavClickListener onNavClickListener;

    public void setOnNavClickListener(OnNavClickListener onNavClickListener) {
        this.onNavClickListener = onNavClickListener;
    }
}
