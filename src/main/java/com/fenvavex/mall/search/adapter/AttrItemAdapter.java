/*
 * Renders one attribute's values as selectable chips. A chip is highlighted (white text, selected
 * background) when its string appears in mSelectAttrValue and is grey otherwise. The two setters
 * swap in a new selection list and refresh either every chip or a single position.
 */
package com.fenvavex.mall.search.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.mall.R;

import java.util.List;

public class AttrItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null means no chip is highlighted. Matching uses List.contains, so values are compared with
     * String.equals.
     */
    private List<String> mSelectAttrValue;

    public AttrItemAdapter (List<String> data) {
        super(R.layout.item_choose_category, data);
    }

    public void setSelectAttrValue(List<String> selectAttrValue) {
        mSelectAttrValue = selectAttrValue;
        notifyDataSetChanged();
    }
    /**
     * Redraws only the chip at position. Other chips keep their old highlight until rebound, so
     * use this only when that one chip's state changed.
     */
    public void setSelectAttrValue(List<String> selectAttrValue,int position) {
        mSelectAttrValue = selectAttrValue;
        notifyItemChanged(position);
    }
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvChooseCategory = holder.getView(R.id.tv_choose_category);
        tvChooseCategory.setText(item);
        // For example, with selection ["Red"], the chip "Red" gets the selected style and "Blue"
        // the grey one.
        if (mSelectAttrValue != null && mSelectAttrValue.contains(item)) {
            tvChooseCategory.setTextColor(mContext.getResources().getColor(R.color.white));
            tvChooseCategory.setBackgroundResource(R.drawable.shape_choose_item_selected);
        } else {
            tvChooseCategory.setTextColor(mContext.getResources().getColor(R.color.grey_color2));
            tvChooseCategory.setBackgroundResource(R.drawable.shape_attr_list_item);
        }
    }
}
