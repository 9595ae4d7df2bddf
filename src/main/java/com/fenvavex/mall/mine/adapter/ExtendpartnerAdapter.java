/*
 * Lists customers, each row showing an avatar loaded with a placeholder and a display name that
 * UserDataCenter.getName picks from nickname, customer name and mobile. A tap on a row passes the
 * row's view and position to the registered OnExtendpartnerAdapterListener. The list comes from
 * the constructor or setmDataList and may be null, which shows no rows.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.CustomerModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.ExtendPartnerItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExtendpartnerAdapter extends RecyclerView.Adapter {


    /**
     * The empty list is replaced by the constructor's argument, so this field can still end up
     * null.
     */
    private List<CustomerModel> mDataList = new ArrayList<>();
    private Context mContext;

    public OnExtendpartnerAdapterListener onExtendpartnerAdapterListener;

    public ExtendpartnerAdapter(Context context, List<CustomerModel> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExtendPartnerItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_item_extend_partner, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ExtendPartnerItemViewHolder holder = (ExtendPartnerItemViewHolder) viewHolder;

        QWImageLoader.getInstance().displayPlaceImage(mDataList.get(position).getImagePath(), R.mipmap.def_palceholder, holder.getIcon());
        holder.getName().setText(UserDataCenter.getName(mDataList.get(position).getNickName(), mDataList.get(position).getCustomerName(), mDataList.get(position).getMobile()));
        // The position captured here is the one from this bind; setmDataList rebinds every row
        // through notifyDataSetChanged, which keeps it current.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps made before a listener is set are ignored.
                if (null != onExtendpartnerAdapterListener) {
                    onExtendpartnerAdapterListener.onItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Stores the given list reference rather than copying it, and redraws all rows.
     */
    public void setmDataList(List<CustomerModel> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }


    public void setOnExtendpartnerAdapterListener(OnExtendpartnerAdapterListener onExtendpartnerAdapterListener) {
        this.onExtendpartnerAdapterListener = onExtendpartnerAdapterListener;
    }


    public interface OnExtendpartnerAdapterListener {

        void onItemClickListener(View view, int position);

    }
}
