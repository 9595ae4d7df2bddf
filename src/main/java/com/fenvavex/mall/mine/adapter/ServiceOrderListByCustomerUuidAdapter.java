/*
 * Binds a customer's list of orders in one of two modes chosen by setIsServiceWork. Work-order
 * mode shows the work order number, a mapped state and service type, and a collapsible nested
 * progress log. Service-order mode shows the order id, an order state that also toggles the action
 * buttons, and an optional original order id. After the mode-specific fields, every row sets up
 * the r0 rating button and wires four buttons to the registered ServiceOrderListClick with the row
 * position. The work-order state helper writes the shared isServiceWorkFinish flag that the rating
 * logic then reads, so within a bind it runs first.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.OrderServiceLogListBean;
import com.fenvavex.dev_business.model.mine.ServiceOrderListByCustomerUuidModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.ServiceOrderListByCustomerUuidHolder;

import java.util.List;

public class ServiceOrderListByCustomerUuidAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ServiceOrderListByCustomerUuidModel.OrderListBean> dataList;
    private ServiceOrderListClick serviceOrderListClick;
    /**
     * Holds the holder currently being bound. onBindViewHolder sets it first, and the rest of that
     * bind works through it.
     */
    private ServiceOrderListByCustomerUuidHolder mHolder;
    /**
     * Per-bind flag. setServiceWorkState resets it and sets it true only for state "4";
     * onBindViewHolder reads it right afterwards to decide whether the rating button is active.
     */
    private boolean isServiceWorkFinish = false;
    /**
     * Selects the binding mode. Set by setIsServiceWork and read on every bind; that setter does
     * not notify, so a change only affects rows bound afterwards.
     */
    private boolean mIsServiceWork;

    /**
     * Button callbacks; p is the adapter position captured when the row was bound. R0 fires only
     * when the rating button is active.
     */
    public interface ServiceOrderListClick {
        //评价
        void onTvItemServiceOrderR0Click(View view, int p);
        void onTvItemServiceOrderR1Click(View view, int p);
        void onTvItemServiceOrderR2Click(View view, int p);
        void onTvItemServiceOrderR4Click(View view, int p);

    }

    public ServiceOrderListByCustomerUuidAdapter(Context mContext, List<ServiceOrderListByCustomerUuidModel.OrderListBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceOrderListByCustomerUuidHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_service_order_list_by_customer_uuid,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mholder, final int position) {
        ServiceOrderListByCustomerUuidHolder holder = ((ServiceOrderListByCustomerUuidHolder) mholder);

        mHolder = holder;

        //工单列表
        if (mIsServiceWork){
            mHolder.getTv_item_service_order_title().setText("工单号:"+dataList.get(position).getOrderNo());
            //工单状态0受理1派工2预约3登门4完单5关闭6完单审核
            setServiceWorkState(mHolder,dataList.get(position).getState());

            // Codes other than the three mapped in getServiceType give an empty label.
            String serviceType = dataList.get(position).getServiceType();
            mHolder.getTv_item_service_order_c1().setText(getServiceType(serviceType));
            mHolder.getTv_item_service_order_c2().setText(dataList.get(position).getUserName());
            mHolder.getTv_item_service_order_c3().setText(dataList.get(position).getUserMobile());
            mHolder.getTv_item_service_order_c4().setText(dataList.get(position).getCreateTime());

            // r1 is hidden in this mode; only setOrderState in the other mode shows it.
            mHolder.getTv_item_service_order_r1().setVisibility(View.GONE);

            // Shadows the field for the rest of this branch, so the field is reached through
            // this.dataList here.
            final List<OrderServiceLogListBean> dataList = this.dataList.get(position).getOrderServiceLogList();

            // A null or empty log hides the whole progress section, and no nested adapter is
            // built.
            if (dataList != null && dataList.size() > 0){

                mHolder.getLlWorkOrderProgress().setVisibility(View.VISIBLE);

                RecyclerView mRecyclerView = mHolder.getRvWorkOrderProgress();

                // A new nested adapter and layout manager are created on every bind of this row,
                // replacing any left on the recycled holder.
                ServiceWorkOrderProgressAdapter adapter = new ServiceWorkOrderProgressAdapter(dataList);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(adapter);

                // Tapping the progress header toggles the nested list between visible and gone.
                mHolder.getLlWorkOrderProgress().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (mRecyclerView.getVisibility() == View.GONE){
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }else {
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }else {
                mHolder.getLlWorkOrderProgress().setVisibility(View.GONE);
            }

        }else {//服务订单列表
            mHolder.getTv_item_service_order_title().setText("服务单号:"+dataList.get(position).getOrderId());
            setOrderState(mHolder,dataList.get(position).getOrderState());

            mHolder.getTv_item_service_order_c1().setText(dataList.get(position).getOrderTypeName());
            mHolder.getTv_item_service_order_c2().setText(dataList.get(position).getCustomerName());
            mHolder.getTv_item_service_order_c3().setText(dataList.get(position).getMobile());
            mHolder.getTv_item_service_order_c4().setText(dataList.get(position).getCreateOpeTime());

            //显示OrderIdOrg
            String orderIdOrg = dataList.get(position).getOrderIdOrg();
            // Shown only when the original order id is non-empty. Otherwise it is hidden, so a
            // recycled holder does not keep an older value.
            if (!TextUtils.isEmpty(orderIdOrg)){
                mHolder.getLlOrderIdOrg().setVisibility(View.VISIBLE);
                mHolder.getTvOrderIdOrg().setText(orderIdOrg);
            }else {
                mHolder.getLlOrderIdOrg().setVisibility(View.GONE);
            }

            // The progress section belongs to work-order mode only.
            mHolder.getLlWorkOrderProgress().setVisibility(View.GONE);
        }

        // The rating button is visible only in work-order mode.
        mHolder.getTv_item_service_order_r0().setVisibility(mIsServiceWork ? View.VISIBLE : View.GONE);
        // Active only for a finished work order (state "4") whose comment flag is exactly "0". For
        // example, state "4" with isComment "1" gives the greyed already-rated style. This line
        // uses the field list, because the shadowing local ended with its branch.
        boolean isClick = isServiceWorkFinish && "0".equals(dataList.get(position).getIsComment());

        if (isClick){
            mHolder.getTv_item_service_order_r0().setBackgroundResource(R.drawable.shape_rect_f06018_hollow_5);
            mHolder.getTv_item_service_order_r0().setTextColor(mContext.getResources().getColor(R.color.color_basic));
            mHolder.getTv_item_service_order_r0().setText("评价");
        }else {
            mHolder.getTv_item_service_order_r0().setBackgroundResource(R.drawable.shape_rect_c2c2c2_hollow_5);
            mHolder.getTv_item_service_order_r0().setTextColor(mContext.getResources().getColor(R.color.color_c2c2c2));
            mHolder.getTv_item_service_order_r0().setText("已评价");
        }

        //服务评价
        mHolder.getTv_item_service_order_r0().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClick is captured per row, so a tap on an inactive rating button is ignored
                // even when a listener is set.
                if (isClick &&serviceOrderListClick != null){
                    serviceOrderListClick.onTvItemServiceOrderR0Click(v,position);
                }
            }
        });
        mHolder.getTv_item_service_order_r1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceOrderListClick != null){
                    serviceOrderListClick.onTvItemServiceOrderR1Click(v,position);
                }
            }
        });
        mHolder.getTv_item_service_order_r2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceOrderListClick != null){
                    serviceOrderListClick.onTvItemServiceOrderR2Click(v,position);
                }
            }
        });
        mHolder.getTv_item_service_order_r4().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceOrderListClick != null){
                    serviceOrderListClick.onTvItemServiceOrderR4Click(v,position);
                }
            }
        });

    }

    //显示工单状态
    private void setServiceWorkState(ServiceOrderListByCustomerUuidHolder holder, String state) {

        TextView tv_item_service_order_state = holder.getTv_item_service_order_state();

        // Reset first so a value left by the previously bound row cannot carry over.
        isServiceWorkFinish = false;

        // Exact string codes. Any other value leaves the state text as it was on the recycled
        // holder.
        if ("0".equals(state)){
            tv_item_service_order_state.setText("受理");
        }else if ("1".equals(state)){
            tv_item_service_order_state.setText("派工");
        }else if ("2".equals(state)){
            tv_item_service_order_state.setText("预约");
        }else if ("3".equals(state)){
            tv_item_service_order_state.setText("登门");
        }else if ("4".equals(state)){
            tv_item_service_order_state.setText("完单");
            isServiceWorkFinish = true;
        }else if ("5".equals(state)){
            tv_item_service_order_state.setText("关闭");
        }else if ("6".equals(state)){
            tv_item_service_order_state.setText("完单审核");
        }

    }

    //是否为工单列表
    public void setIsServiceWork(boolean isServiceWork) {
        this.mIsServiceWork = isServiceWork;
    }

    /**
     * Maps "1", "2" and "9" to labels; anything else, null included, yields an empty string.
     */
    private String getServiceType(String serviceType) {
        String str = "";
        if ("1".equals(serviceType)){
            str = "安装";
        }else if ("2".equals(serviceType)){
            str = "维修";
        }else if ("9".equals(serviceType)){
            str = "清洗";
        }
        return str;
    }

    //显示订单状态
    private void setOrderState(ServiceOrderListByCustomerUuidHolder holder, String orderState) {

        // A switch on a null String throws NullPointerException. Each matched case sets the label
        // and the r1, r2 and r4 visibility. An unmatched code leaves all four as they were on the
        // recycled holder.
        switch (orderState){
            case "1":

                holder.getTv_item_service_order_state().setText("等待买家付款");

                // Only state "1" shows r4. In every matched state, r1 is shown and r2 is hidden.
                holder.getTv_item_service_order_r1().setVisibility(View.VISIBLE);
                holder.getTv_item_service_order_r2().setVisibility(View.GONE);
                holder.getTv_item_service_order_r4().setVisibility(View.VISIBLE);
                break;
            case "02":
                holder.getTv_item_service_order_state().setText("派单中");
                holder.getTv_item_service_order_r1().setVisibility(View.VISIBLE);
                holder.getTv_item_service_order_r2().setVisibility(View.GONE);
                holder.getTv_item_service_order_r4().setVisibility(View.GONE);
                break;
            case "03":
                holder.getTv_item_service_order_state().setText("服务中");
                holder.getTv_item_service_order_r1().setVisibility(View.VISIBLE);
                holder.getTv_item_service_order_r2().setVisibility(View.GONE);
                holder.getTv_item_service_order_r4().setVisibility(View.GONE);
                break;

            case "5":
                holder.getTv_item_service_order_state().setText("交易成功");
                holder.getTv_item_service_order_r1().setVisibility(View.VISIBLE);
                holder.getTv_item_service_order_r2().setVisibility(View.GONE);
                holder.getTv_item_service_order_r4().setVisibility(View.GONE);
                break;
            case "6":
                holder.getTv_item_service_order_state().setText("交易关闭");
                holder.getTv_item_service_order_r1().setVisibility(View.VISIBLE);
                holder.getTv_item_service_order_r2().setVisibility(View.GONE);
                holder.getTv_item_service_order_r4().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null?0:dataList.size();
    }

    /**
     * Replaces the list reference and redraws all rows. A null list shows no rows, through
     * getItemCount.
     */
    public void setDataList(List<ServiceOrderListByCustomerUuidModel.OrderListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setServiceOrderListClick(ServiceOrderListClick serviceOrderListClick) {
        this.serviceOrderListClick = serviceOrderListClick;
    }
}
