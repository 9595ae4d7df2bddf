/*
 * Shows a list of option strings, one per row, in a popup. When colour marking is switched on, the
 * row at the chosen index gets a tinted background, the basic text colour and a visible check
 * icon, while every other row gets a white background, grey text and a hidden icon.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.mall.R;

import java.util.List;

public class ScreeningPopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isChangeColor;
    private int curIndex;

    public ScreeningPopupAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the values and does not refresh the list, so the caller must notify the adapter
     * before the rows change. For example, passing (true, 2) marks the third row after the next
     * refresh.
     */
    public void setCurSelectType(boolean isChangeColor, int curIndex) {
        this.isChangeColor = isChangeColor;
        this.curIndex = curIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView textView = holder.getView(R.id.tv_popup_screening);
        textView.setText(s);
        // With marking switched off, no background, text colour or icon is set, so rows keep the
        // layout's defaults or whatever an earlier bind left on them.
        if (isChangeColor) {
            ImageView imageView = holder.getView(R.id.iv_type_select);
            // Compares the holder's adapter position with the stored index, so an index outside
            // the list simply marks no row.
            if (holder.getAdapterPosition() == curIndex) {
                textView.setBackground(mContext.getResources().getDrawable(R.color.c_fde1e1));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_basic));
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setBackground(mContext.getResources().getDrawable(R.color.white));
                textView.setTextColor(mContext.getResources().getColor(R.color.grey_color1));
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
