/*
 * Lists saved delivery addresses with name, phone, the joined area and street address, and a
 * default marker drawn as a left icon with a colour. Each row has four click targets (open, edit,
 * delete, set default), and each reports the bound position to one listener. setConsigneeModelList
 * only swaps the reference and does not notify RecyclerView, so a redraw needs a separate notify
 * call.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.AddressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConsigneeListAdapter extends RecyclerView.Adapter{
    /**
     * Starts as an empty list, so the adapter has zero items before any data is set.
     */
    private  List<ConsigneeModel> consigneeModelList=new ArrayList<ConsigneeModel>();

    public void setConsigneeModelList(List<ConsigneeModel> consigneeModelList) {
        this.consigneeModelList = consigneeModelList;
    }
    public List<ConsigneeModel> getConsigneeModelList() {
        return consigneeModelList;
    }
    private Context context;
    public ConsigneeListAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.viewhodler_consignee,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        AddressViewHolder addressHolder=(AddressViewHolder)holder;
         ConsigneeModel consigneeModel=consigneeModelList.get(position);
        // A null entry is skipped: nothing in the holder is updated, including its click
        // listeners.
        if(consigneeModel==null)
            return;
        addressHolder.nameView.setText(consigneeModel.getConsignee());
        addressHolder.phoneView.setText(consigneeModel.getMobile());
        // Area and street are joined with no separator, and any part that is null or empty is
        // skipped. For example, area "A" and address "B" give "AB", and both missing give an empty
        // line.
        StringBuffer addressSb=new StringBuffer("");
        if (consigneeModel.getArea()!=null&&consigneeModel.getArea().length()>0){
            addressSb.append(consigneeModel.getArea());
        }
        if (consigneeModel.getAddress()!=null&&consigneeModel.getAddress().length()>0){
            addressSb.append(consigneeModel.getAddress());
        }
        addressHolder.addressView.setText(addressSb.toString());
        // Only the exact string "1" marks the default address; any other value draws the
        // unselected icon and grey text.
        if (consigneeModel.getIsDefault().equals("1")){
            Drawable drawable=context.getResources().getDrawable(R.mipmap.selected);
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
            // width and height before it is attached on the left.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            addressHolder.defaultView.setCompoundDrawables(drawable,null,null,null);
            addressHolder.defaultView.setTextColor(context.getResources().getColor(R.color.color_basic));
        }else {
            Drawable drawable2=context.getResources().getDrawable(R.mipmap.unselect);
            drawable2.setBounds(0,0,drawable2.getMinimumWidth(),drawable2.getMinimumHeight());
            addressHolder.defaultView.setCompoundDrawables(drawable2,null,null,null);
            addressHolder.defaultView.setTextColor(context.getResources().getColor(R.color.grey_color1));
        }

        // Each click listener captures this bind's position and reports it together with the
        // clicked view.
        addressHolder.getGoto_detail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener!=null){
                    itemOnClickListener.addressItemOnClickListener(v,position);
                }
            }
        });
        addressHolder.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.addressEditOnClickListener(v,position);
            }
        });
        addressHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.addressDelOnClickListener(v,position);
            }
        });
        addressHolder.getDefaultView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.addressSelectedOnClickListener(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(consigneeModelList)?0:consigneeModelList.size();
    }

    /**
     * Single receiver for all four row actions.
     */
    private AddressItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(AddressItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Each callback gets the clicked view and the row position captured when that row was bound.
     */
    public interface AddressItemOnClickListener{
        void addressItemOnClickListener(View view, int position);
        void addressEditOnClickListener(View view, int position);
        void addressDelOnClickListener(View view, int position);
        void addressSelectedOnClickListener(View view, int position);
    }
}
