/*
 * Lists maintenance plan orders, one row per MaintenancePlanModel, showing order id, product name,
 * time, a state label and a repair action area whose visibility follows the bxState field. The
 * whole list is replaced through setPlanModelList, which rebinds every row. Taps on the action
 * text pass through OnNoDoubleClickListener and reach the single registered OnRepairsClickListener
 * with the row's uuid and position.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.MaintenancePlanModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.MaintenancePlanViewHolder;

import java.util.List;

/**
 * <pre>
 *     desc   : 服务套餐订单相关adapter
 *     @see {@link MaintenancePlanViewHolder}
 * </pre>
 */

public class MaintenancePlanAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list reference, and the getter returns that same reference; only
     * setPlanModelList notifies the view, so outside edits to the list appear only after a notify
     * call.
     */
    public List<MaintenancePlanModel> planModelList;

    public List<MaintenancePlanModel> getPlanModelList() {
        return planModelList;
    }

    public void setPlanModelList(List<MaintenancePlanModel> planModelList) {
        this.planModelList = planModelList;
        notifyDataSetChanged();
    }

    public Context context;

    public MaintenancePlanAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaintenancePlanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mantenance_plan,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MaintenancePlanViewHolder maintenancePlanViewHolder = (MaintenancePlanViewHolder) holder;
        maintenancePlanViewHolder.getTvOrderId().setText("订单号:" + planModelList.get(position).getOrderId());
        maintenancePlanViewHolder.getTvProductName().setText(planModelList.get(position).getWxProductName());
        maintenancePlanViewHolder.getTvTime().setText(planModelList.get(position).getWxTime());
        // bxState "0" shows the action area; any other value, null included, hides it, and both
        // branches set visibility so a recycled holder never keeps the old state.
        if("0".equals(planModelList.get(position).getBxState())){
            maintenancePlanViewHolder.getItem_plan_linear().setVisibility(View.VISIBLE);
        }else {
            maintenancePlanViewHolder.getItem_plan_linear().setVisibility(View.GONE);
        }
        // State "2" reads as finished early, "1" as finished, and anything else, null included, as
        // unfinished.
        if("2".equals(planModelList.get(position).getState())){
            maintenancePlanViewHolder.getTvState().setText("状态:提前完成");
        }else if("1".equals(planModelList.get(position).getState())){
            maintenancePlanViewHolder.getTvState().setText("状态:已完成");
        }else {
            maintenancePlanViewHolder.getTvState().setText("状态:未完成");
        }
        // A fresh listener is attached on each bind, replacing the one left by the holder's
        // previous row.
        maintenancePlanViewHolder.getItem_plan_tv().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checked at tap time, so a listener registered after binding still receives
                // clicks, and with none set the tap is ignored.
                if(onRepairsClickListener != null){
                    onRepairsClickListener.onRepairsClickListener(planModelList.get(position).getUuid(),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before the setter is called, counts as zero rows.
        return planModelList == null ? 0 : planModelList.size();
    }

    public OnRepairsClickListener onRepairsClickListener;
    public void setOnRepairsClickListener(OnRepairsClickListener onRepairsClickListener){
        this.onRepairsClickListener = onRepairsClickListener;
    }
    public interface OnRepairsClickListener{
        void onRepairsClickListener(String uuid,int position);
    }
}
