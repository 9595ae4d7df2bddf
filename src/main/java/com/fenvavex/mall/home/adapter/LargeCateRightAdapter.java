/*
 * Binds a list of MoveLargeModel items into rows inflated from viewholder_large_right. Each row
 * shows the item's name, count, unit and price, with the price prefixed by ¥ and formatted to two
 * decimals. The list arrives through setMoveLargeModelList, which redraws every row. Tapping a
 * row's count text passes the row position, together with the same list instance the adapter
 * holds, to an optional OnNumClickListener.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.MoveLargeModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.LargeCateRightViewHolder;

import java.util.List;

/**
 * 大件商品adapter
 */
public class LargeCateRightAdapter extends RecyclerView.Adapter {

    private OnNumClickListener onNumClickListener;
    private List<MoveLargeModel> moveLargeModelList;
    private Context context;

    public List<MoveLargeModel> getMoveLargeModelList() {
        return moveLargeModelList;
    }

    public void setMoveLargeModelList(List<MoveLargeModel> moveLargeModelList) {
        // Only the caller's reference is kept, so later changes the caller makes to that list show
        // up after the next refresh.
        this.moveLargeModelList = moveLargeModelList;
        // Redraws every row, because the new list may differ in both size and content.
        notifyDataSetChanged();
    }


    public LargeCateRightAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the parent supplies layout params but the
        // RecyclerView attaches the view itself.
        return new LargeCateRightViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_large_right, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LargeCateRightViewHolder.
        LargeCateRightViewHolder viewHolder = (LargeCateRightViewHolder) holder;
        viewHolder.getRight_name_tv().setText(moveLargeModelList.get(position).getLargeAttrName());
        viewHolder.getRight_num_tv().setText(moveLargeModelList.get(position).getNum());
        viewHolder.getRight_attr_tv().setText(moveLargeModelList.get(position).getLargeAttrUnit());
        viewHolder.getRight_price_tv().setText("¥" + BigDecimalUtils.getMoneyValue(moveLargeModelList.get(position).getLargeAttrMoney(), 2));
        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to, not an earlier one.
        viewHolder.getRight_num_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnNumClickListener has supplied a listener.
                if (onNumClickListener != null)
                    onNumClickListener.onNumClickListener(position, moveLargeModelList);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The StringUtils.isEmpty check means size() is called only when the list is not flagged
        // as empty.
        return StringUtils.isEmpty(moveLargeModelList) ? 0 : moveLargeModelList.size();
    }

    public interface OnNumClickListener {
        void onNumClickListener(int position, List<MoveLargeModel> moveLargeModelList);
    }

    public void setOnNumClickListener(OnNumClickListener onNumClickListener) {
        this.onNumClickListener = onNumClickListener;
    }

}
