/*
 * Renders each invoice-attached order as a card with store name, order id, audit status, order
 * status, contract-signing controls and a nested list of its products built with
 * SpecialTicketChildAdapter. The contract button's caption and the download-contract button's
 * visibility both come from the audit's sign state. Clicks go out through the OnClickListener set
 * by the host. Each item's OrderMain is read without a null check, so it must be present; the
 * audit object may be null and is then treated like an unsigned order.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.InvoiceAttachModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

import java.util.List;

public class SpecialTicketOrderAdapter extends BaseQuickAdapter<InvoiceAttachModel.OrderList, BaseViewHolder> {

    /**
     * Read when a tap arrives rather than at bind time, so a listener set after rows are shown
     * still receives events; null turns every click into a no-op.
     */
    private OnClickListener mListener;

    public interface OnClickListener{
        void download(String url);
        void contractSigning(String orderId);
        void contractDownload(String orderId);
    }


    public SpecialTicketOrderAdapter(List<InvoiceAttachModel.OrderList> data) {
        super(R.layout.item_special_ticket_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           final InvoiceAttachModel.OrderList item) {

        final InvoiceAttachModel.OrderMain orderMain = item.getOrderMain();
        helper.setText(R.id.tv_store_name, orderMain.getStoreName())
                .setText(R.id.tv_order_no, orderMain.getOrderId());

        TextView btnDownload = helper.getView(R.id.btn_download);
        TextView tvInvoiceStatus = helper.getView(R.id.tv_store_status);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);

        TextView tvDurationCurrent = helper.getView(R.id.btn_download_contract);
        TextView tvDuration = helper.getView(R.id.btn_contract);
        tvDuration.setVisibility(View.VISIBLE);

        // Sign state "1", a null audit or any unknown value shows the start-signing caption with
        // the download button hidden; "2" shows signing in progress, still hidden; only "3" shows
        // signing succeeded and reveals the download-contract button.
        if (item.getInvoiceAudit() != null && "1".equals(item.getInvoiceAudit().getSignState())){
            tvDurationCurrent.setVisibility(View.GONE);
            tvDuration.setText("发起合同签署");
        }else if (item.getInvoiceAudit() != null && "2".equals(item.getInvoiceAudit().getSignState())){
            tvDurationCurrent.setVisibility(View.GONE);
            tvDuration.setText("合同签署中");
        }else if (item.getInvoiceAudit() != null && "3".equals(item.getInvoiceAudit().getSignState())){
            tvDuration.setText("合同签署成功");
            tvDurationCurrent.setVisibility(View.VISIBLE);
        }else{
            tvDurationCurrent.setVisibility(View.GONE);
            tvDuration.setText("发起合同签署");
        }

        tvDuration.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Signing is requested only when no audit exists or the state is neither "2" nor
                // "3", so a tap while signing is in progress or done does nothing even though the
                // button stays visible.
                if (mListener != null && (item.getInvoiceAudit() == null || (!"2".equals(item.getInvoiceAudit().getSignState()) && !"3".equals(item.getInvoiceAudit().getSignState())))){
                    mListener.contractSigning(orderMain.getOrderId());
                }
            }
        });

        tvDurationCurrent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null){
                    mListener.contractDownload(orderMain.getOrderId());
                }
            }
        });

        if (!TextUtils.isEmpty(item.getInvoiceAttachUrl())){
            btnDownload.setVisibility(View.GONE);
        }else{
            btnDownload.setVisibility(View.GONE);
        }

        if (item.getInvoiceAudit() != null){
            // Audit states 0, 1 and 2 get the status prefix; any other value maps to an empty
            // string, which clears the text instead of leaving a bare prefix.
            String auditString = getInvoiceState(item.getInvoiceAudit().getAuditState());
            tvInvoiceStatus.setText(!TextUtils.isEmpty(auditString) ? "审核状态：" + auditString : "");
        }else{
            tvInvoiceStatus.setText("");
        }
        tvOrderStatus.setText(orderMain.getOrderStatusName());

        btnDownload.setOnClickListener(v -> {
            if (mListener != null){
                mListener.download(item.getInvoiceAttachUrl());
            }
        });
        // A new child adapter and LinearLayoutManager are made on every bind, so a recycled card
        // never shows another order's products; the image prefix is passed to the child right
        // after it is attached.
        RecyclerView recyclerViewInvoice = helper.getView(R.id.recycler_view_invoice);
        SpecialTicketChildAdapter childAdapter = new SpecialTicketChildAdapter(orderMain.getOrderDetailList());
        recyclerViewInvoice.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewInvoice.setAdapter(childAdapter);
        childAdapter.setImagePrefix(item.getImagePrefix());
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    private String getInvoiceState(int state) {
        switch (state){
            case 0:
                return "已提交待审核";
            case 1:
                return "审核通过";
            case 2:
                return "审核驳回";
            default:
                return "";
        }
    }
}
