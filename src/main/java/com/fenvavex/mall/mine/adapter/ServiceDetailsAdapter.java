/*
 * Renders an order's detail screen as a RecyclerView whose rows come from a list of
 * ViewHolderModel items, each tagged with one of four item-type strings. setmDataList supplies
 * both that list and the ServiceDetailsModel response. The top row reads order and address fields
 * from the response, while title, bottom and log rows read their text from their own
 * ViewHolderModel. Creation and binding both dispatch on the row's item type, so that tag decides
 * the holder class and the casts used in onBindViewHolder.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ServiceDetailsModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.ServiceDetailsBotViewHolder;
import com.fenvavex.mall.mine.viewholder.ServiceDetailsTOPViewHolder;
import com.fenvavex.mall.mine.viewholder.ServiceDetailsTitleViewHolder;
import com.fenvavex.mall.mine.viewholder.ServiceOrderServiceLogViewHolder;
import com.fenvavex.mall.utils.model.ViewHolderModel;

import java.util.List;

public class ServiceDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Item-type tags compared against ViewHolderModel.getItemType(); each selects the layout and
     * holder class for a row.
     */
    public static final String TYPE_TOP = "0";
    public static final String TYPE_TITLE = "1";
    public static final String TYPE_BOT = "2";
    public static final String TYPE_LOG = "3";

    /**
     * Reassigned by onCreateViewHolder and returned from it, so it holds the most recently created
     * holder.
     */
    public RecyclerView.ViewHolder recyViewHolder;
    private Context mContext;

    /**
     * Null until setmDataList is called; getItemCount then reports zero, so no row is created or
     * bound.
     */
    private List<ViewHolderModel> mDataList;
    /**
     * Read only when binding a row tagged TYPE_TOP, which needs it and its order and address parts
     * to be non-null.
     */
    private ServiceDetailsModel respones;
    private ServiceDetailsClick serviceDetailsClick;

    public interface ServiceDetailsClick {
    }

    public ServiceDetailsAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Returning the position makes each row its own view type. This lets onCreateViewHolder treat
     * viewType as an index into mDataList to find that row's item type. A holder is therefore only
     * reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mDataList.get(viewType).getItemType()) {
            case TYPE_TOP:
                recyViewHolder = new ServiceDetailsTOPViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_service_details_top,parent,false));
                break;
            case TYPE_TITLE:
                recyViewHolder = new ServiceDetailsTitleViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_service_details_title,parent,false));
                break;
            case TYPE_BOT:
                recyViewHolder = new ServiceDetailsBotViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_service_details_bot,parent,false));
                break;
            case TYPE_LOG :
                recyViewHolder = new ServiceOrderServiceLogViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_service_order_service_log,parent,false));
                break;
        }
        return recyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each case casts to the holder class that onCreateViewHolder built for the same item
        // type, so a row's tag must not change between creation and binding.
        switch (mDataList.get(position).getItemType()) {
            case TYPE_TOP:
                ((ServiceDetailsTOPViewHolder)holder).getR1TextView().setText(respones.getOrderMain().getOrderId());
                ((ServiceDetailsTOPViewHolder)holder).getR2tTextView().setText(respones.getOrderMain().getOrderTime());
                ((ServiceDetailsTOPViewHolder)holder).getR3TextView().setText(respones.getOrderAddress().getName());
                ((ServiceDetailsTOPViewHolder)holder).getR4tTextView().setText(respones.getOrderAddress().getAddressState());
                ((ServiceDetailsTOPViewHolder)holder).getR5TextView().setText(respones.getOrderMain().getOrderTypeName());

                // Maps the order state code to a status label. Codes are compared as exact
                // strings, so "1" and "01" differ, and an unmatched code leaves the text
                // unchanged.
                if ("1".equals(respones.getOrderMain().getOrderState())){
                    ((ServiceDetailsTOPViewHolder)holder).getR6tTextView().setText("等待买家付款");
                }else if ("02".equals(respones.getOrderMain().getOrderState())){
                    ((ServiceDetailsTOPViewHolder)holder).getR6tTextView().setText("派单中");
                }else if ("03".equals(respones.getOrderMain().getOrderState())){
                    ((ServiceDetailsTOPViewHolder)holder).getR6tTextView().setText("服务中");
                }else if ("5".equals(respones.getOrderMain().getOrderState())){
                    ((ServiceDetailsTOPViewHolder)holder).getR6tTextView().setText("交易成功");
                }else if ("6".equals(respones.getOrderMain().getOrderState())){
                    ((ServiceDetailsTOPViewHolder)holder).getR6tTextView().setText("交易关闭");
                }
                ((ServiceDetailsTOPViewHolder)holder).getR7TextView().setText(respones.getOrderAddress().getMobile());
                ((ServiceDetailsTOPViewHolder)holder).getR8tTextView().setText(respones.getOrderMain().getOrderId());
                ((ServiceDetailsTOPViewHolder)holder).getR9TextView().setText(respones.getOrderAddress().getAddress());
                break;
            // Title, bottom and log rows take their text from the ViewHolderModel at this position
            // rather than from the response.
            case TYPE_TITLE:
                ((ServiceDetailsTitleViewHolder)holder).getTitle().setText(mDataList.get(position).getTitle());
                break;
            case TYPE_BOT:
                ((ServiceDetailsBotViewHolder)holder).getBot_r1().setText(mDataList.get(position).getTitle());
                ((ServiceDetailsBotViewHolder)holder).getBot_r2().setText(mDataList.get(position).getSubTitle());
                ((ServiceDetailsBotViewHolder)holder).getBot_r3().setText(mDataList.get(position).getBadgeValue());
                break;
            case TYPE_LOG :
                ((ServiceOrderServiceLogViewHolder)holder).getService_log_r1().setText(mDataList.get(position).getTitle());
                ((ServiceOrderServiceLogViewHolder)holder).getService_log_r2().setText(mDataList.get(position).getSubTitle());
                ((ServiceOrderServiceLogViewHolder)holder).getService_log_r3().setText(mDataList.get(position).getBadgeValue());
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null?0:mDataList.size();
    }

    /**
     * Stores both references without notifying the adapter, so rows already on screen are not
     * refreshed by this call alone.
     */
    public void setmDataList(List<ViewHolderModel> mDataList, ServiceDetailsModel respones) {
        this.mDataList = mDataList;
        this.respones = respones;
    }

    public void setServiceDetailsClick(ServiceDetailsClick serviceDetailsClick) {
        this.serviceDetailsClick = serviceDetailsClick;
    }

}
