/*
 * A list adapter for attribute filters. Each row shows an attribute name above a three-column grid
 * of its values, which an AttrItemAdapter renders, plus an arrow that expands or collapses the
 * grid. Every AttrItemAdapter created is kept in a list so callers can later push selection state
 * into the grids. Taps on a value are forwarded through OnAttrItemAdapterListener together with
 * the row's AttrValueModel.
 */
package com.fenvavex.mall.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.search.AttrValueModel;
import com.fenvavex.mall.R;

import java.util.ArrayList;
import java.util.List;

public class AttrBoxAdapter extends BaseQuickAdapter<AttrValueModel, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Gains one entry per convert call and is never cleared here, so its size counts binds rather
     * than rows.
     */
    private List<AttrItemAdapter> mAttrItemAdapterList;

    public AttrBoxAdapter() {
        super(R.layout.viewhodler_attr);
    }

    /**
     * Creates the list lazily on first access, so it is never null for callers.
     */
    public List<AttrItemAdapter> getAttrItemAdapterList() {
        if (mAttrItemAdapterList == null) {
            mAttrItemAdapterList = new ArrayList<>();
        }
        return mAttrItemAdapterList;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttrValueModel item) {
        holder.setText(R.id.viewhodler_attr_title, item.getAttributeName());
        RecyclerView recyclerView = holder.getView(R.id.viewhodler_attr_rv);
        // A fresh inner adapter is built on every bind, using the attribute's getSelectValue()
        // list as its grid data.
        AttrItemAdapter attrItemAdapter = new AttrItemAdapter(item.getSelectValue());
        getAttrItemAdapterList().add(attrItemAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(attrItemAdapter);
        // Forwards the inner adapter, the tapped view, the owning attribute and the position
        // within that attribute's grid.
        attrItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnAttrItemAdapterListener != null) {
                mOnAttrItemAdapterListener.onItemChildClick(attrItemAdapter, view, item, position);
            }
        });
        // The arrow toggles the grid: when hidden, it is shown and the arrow points up; otherwise
        // it is hidden and the arrow points down.
        holder.setOnClickListener(R.id.viewhodler_attr_iv, v -> {
            if (recyclerView.getVisibility() == View.GONE) {
                holder.setImageResource(R.id.viewhodler_attr_iv, R.mipmap.arrow_up_s_1);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                holder.setImageResource(R.id.viewhodler_attr_iv, R.mipmap.arrow_down_s);
                recyclerView.setVisibility(View.GONE);
            }

        });
    }

    private OnAttrItemAdapterListener  mOnAttrItemAdapterListener;

    public void setOnAttrItemAdapterListener(OnAttrItemAdapterListener onAttrItemAdapterListener) {
        mOnAttrItemAdapterListener = onAttrItemAdapterListener;
    }

    public interface OnAttrItemAdapterListener {
        void onItemChildClick(AttrItemAdapter adapter, View view, AttrValueModel attrValueModel, int position);
    }
}
