/*
 * Lists IntegralModel records. Each row shows the record's type name, its operation time, and its
 * count prefixed by a sign taken from the record's type. Data comes from the constructor or
 * setmDataList, and a null list shows no rows.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.IntegralModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.IntegralViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter {


    private List<IntegralModel> mDataList = new ArrayList<>();
    private Context mContext;

    public IntegralAdapter(Context context, List<IntegralModel> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment_detail, parent, false));
    }


    /**
     * Holds the holder from the latest bind only; each call overwrites it before use.
     */
    private IntegralViewHolder mViewHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        mViewHolder = (IntegralViewHolder) viewHolder;

        mViewHolder.getTv_title().setText(mDataList.get(position).getTypeName());
        mViewHolder.getTv_date().setText(mDataList.get(position).getOpeTime());


        // Type "1" gives +, "2" gives -, and anything else gives =; e.g. type "2" with count 30
        // shows -30.
        String type = "1".equals(mDataList.get(position).getIntergralType()) ? "+" : "2".equals(mDataList.get(position).getIntergralType()) ? "-" : "=";
        mViewHolder.getTv_integral().setText(type + mDataList.get(position).getIntegralCount());
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    public void setmDataList(List<IntegralModel> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    public List<IntegralModel> getmDataList() {
        // A null list yields a new empty list that is not stored, so adding to it does not change
        // the adapter.
        return mDataList == null ? new ArrayList<IntegralModel>() : mDataList;
    }

}
