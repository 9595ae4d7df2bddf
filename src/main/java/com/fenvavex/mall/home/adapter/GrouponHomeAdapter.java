/*
 * Binds group-buy items into item_groupon_home cards: the product image, name, a struck-through
 * base price and the group price. Each card also has a button whose text and background depend on
 * whether saleProportion is exactly 100. A button tap passes the item to the GrouponClickListener
 * set through setOnClickItemListener, except on sold-out items, where the tap is dropped.
 */
package com.fenvavex.mall.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.home.GrouponRespone;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

import java.util.List;

/**
 * 精彩拼团
 */
public class GrouponHomeAdapter extends BaseQuickAdapter<GrouponRespone.DataBean, BaseViewHolder> {
    public GrouponHomeAdapter(List<GrouponRespone.DataBean> data) {
        super(R.layout.item_groupon_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GrouponRespone.DataBean item) {
        QWImageLoader.getInstance().displayPlaceImage(item.getProductImage(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.iv_groupon_head));
        // Both prices are shown as raw values through string concatenation, with no currency sign
        // or decimal formatting.
        helper.setText(R.id.iv_groupon_title, item.getProductName())
                .setText(R.id.tv_original_price, "" + item.getBasePrice())
                .setText(R.id.tv_groupon_price, "" + item.getAssemblePrice());

        TextView view = helper.getView(R.id.tv_original_price);
        // setFlags replaces all paint flags with strike-through alone.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        TextView btn_groupon = helper.getView(R.id.tv_btn_groupon);
        // Captured at bind, so the tap handler decides with the same value the button's look was
        // built from.
        final int saleProportion = item.getSaleProportion();
        // Only exactly 100 counts as sold out; any other value, including one above 100, shows the
        // join label and colour.
        if (saleProportion == 100) {
            btn_groupon.setText(mContext.getResources().getString(R.string.sold_out));
            btn_groupon.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_999999_solid_20));
        } else {
            btn_groupon.setText(mContext.getResources().getString(R.string.go_groupon));
            btn_groupon.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_basic_color_solid_20));
        }
        helper.getView(R.id.tv_btn_groupon).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps on a sold-out item end here and never reach the listener.
                if (saleProportion == 100) {
                    return;
                }
                // With no listener set, a tap does nothing.
                if (null != mListener) mListener.onClick(item);
            }
        });
    }

    /**
     * One listener for all cards, replaced by each setOnClickItemListener call.
     */
    public GrouponClickListener mListener;

    public interface GrouponClickListener {
        void onClick(GrouponRespone.DataBean item);
    }

    public void setOnClickItemListener(GrouponClickListener listener) {
        this.mListener = listener;
    }
}
