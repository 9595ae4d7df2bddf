/*
 * Renders a vertical list of category names, one text row per MoveLargeModel, with at most one
 * highlighted row. selectedItem records the highlighted position, and both setSelectedItem and
 * setMoveLargeModelList redraw every row so highlight and names stay in step. A tap reports the
 * position and the model's large UUID to OnLargeLeftItemClickListener. It does not move the
 * highlight, so the owner calls setSelectedItem for that.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.MoveLargeModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.LargeCateLeftViewHolder;

import java.util.List;

public class LargeCateLeftAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MoveLargeModel> moveLargeModelList;
    private int selectedItem = -1;// -1: nothing selected
    private OnLargeLeftItemClickListener onLargeLeftItemClickListener;

    public LargeCateLeftAdapter(Context context) {
        this.context = context;
    }

    /**
     * Any value is accepted. A value outside 0 to count minus 1 highlights no row, just like -1.
     * Redrawing every row clears the old highlight as it draws the new one.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public List<MoveLargeModel> getMoveLargeModelList() {
        return moveLargeModelList;
    }

    /**
     * The selection survives a list swap, so position selectedItem is highlighted in the new list
     * too.
     */
    public void setMoveLargeModelList(List<MoveLargeModel> moveLargeModelList) {
        this.moveLargeModelList = moveLargeModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LargeCateLeftViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_large_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LargeCateLeftViewHolder means_viewholder = (LargeCateLeftViewHolder) holder;
        means_viewholder.getCate_name_tv().setText(moveLargeModelList.get(position).getLargeName());

        // The selected row gets a white background with color_basic text. Other rows get the light
        // grey #F8F8F8 background with grey_color1 text. Both branches set both colours, so a
        // recycled row never keeps another row's look.
        if (position == selectedItem) {
            means_viewholder.getCate_name_tv().setBackgroundColor(context.getResources().getColor(R.color.white));
            means_viewholder.getCate_name_tv().setTextColor(context.getResources().getColor(R.color.color_basic));
        } else {
            means_viewholder.getCate_name_tv().setBackgroundColor(Color.parseColor("#F8F8F8"));
            means_viewholder.getCate_name_tv().setTextColor(context.getResources().getColor(R.color.grey_color1));
        }

        // position is captured at bind time. Every list change in this class redraws all rows, so
        // the captured value matches the current list when the row is tapped.
        means_viewholder.getCate_name_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLargeLeftItemClickListener != null) {
                    onLargeLeftItemClickListener.onLargeLeftItemClickListener(position, moveLargeModelList.get(position).getLargeUuid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is zero whenever StringUtils.isEmpty reports the list as empty, and otherwise
        // equals the list size.
        return StringUtils.isEmpty(moveLargeModelList) ? 0 : moveLargeModelList.size();
    }

    public void setOnLargeLeftItemClickListener(OnLargeLeftItemClickListener onLargeLeftItemClickListener) {
        this.onLargeLeftItemClickListener = onLargeLeftItemClickListener;
    }

    public interface OnLargeLeftItemClickListener {
        void onLargeLeftItemClickListener(int position, String largeUUID);
    }
}
