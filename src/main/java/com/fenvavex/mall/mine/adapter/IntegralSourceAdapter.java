/*
 * Shows IntegralSourceModel entries as selectable chips: a selected entry gets white text on a
 * filled basic-colour background, and the others get dark grey text on a light grey one. A tap
 * hands the position and the whole list to the OnClickListener. The adapter never changes isSelect
 * itself, so the listener must update the models and call setSourceModelList, or notify, for the
 * colours to change.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.IntegralSourceModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.IntegralSourceViewHolder;

import java.util.List;

public class IntegralSourceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setSourceModelList is called, so the constructor alone gives zero rows.
     */
    private List<IntegralSourceModel> sourceModelList;

    public List<IntegralSourceModel> getSourceModelList() {
        return sourceModelList;
    }

    public void setSourceModelList(List<IntegralSourceModel> sourceModelList) {
        this.sourceModelList = sourceModelList;
        notifyDataSetChanged();
    }

    public IntegralSourceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralSourceViewHolder(LayoutInflater.from(context).inflate(R.layout.viewhodler_integral_source, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        IntegralSourceViewHolder integralSourceViewHolder = (IntegralSourceViewHolder) viewHolder;
        integralSourceViewHolder.getTvTitle().setText(sourceModelList.get(position).getIntegralSourceName());
        // Both branches set the text colour and the background, so a recycled chip never keeps the
        // previous entry's look.
        if (sourceModelList.get(position).isSelect()) {
            integralSourceViewHolder.getTvTitle().setTextColor(Color.parseColor("#ffffff"));
            integralSourceViewHolder.getTvTitle().setBackgroundResource(R.drawable.shape_rect_basic_color_solid_20);
        } else {
            integralSourceViewHolder.getTvTitle().setTextColor(Color.parseColor("#4D4D4D"));
            integralSourceViewHolder.getTvTitle().setBackgroundResource(R.drawable.shape_rect_f5f5f5_solid_20);
        }

        // position is fixed at bind time; setSourceModelList redraws all chips, which refreshes
        // it.
        integralSourceViewHolder.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onItemViewClick(position, sourceModelList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sourceModelList == null ? 0 : sourceModelList.size();
    }


    /**
     * Optional; taps are ignored while it is null.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemViewClick(int position, List<IntegralSourceModel> sourceModelList);
    }
}
