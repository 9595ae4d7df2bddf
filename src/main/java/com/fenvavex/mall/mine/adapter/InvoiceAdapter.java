/*
 * Shows one invoice record as a single card, or nothing when no record is set: getItemCount is 1
 * for a non-null CustomerAddInvoiceBean and 0 otherwise. The card shows an audit-status label and
 * the company, taxpayer and bank details. Its edit and delete buttons report to
 * OnInvoiceAdapterListener. setmRespones swaps the record and redraws, so setting null removes the
 * card.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceBean;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.InvoiceViewHolder;

public class InvoiceAdapter extends RecyclerView.Adapter {


    /**
     * The single record shown; onBindViewHolder reads it directly, which holds because
     * getItemCount is 0 while it is null.
     */
    private CustomerAddInvoiceBean mCustomerAddInvoiceModel;
    private Context mContext;

    public InvoiceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_item_integral, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        InvoiceViewHolder holder = (InvoiceViewHolder) viewHolder;
        // "1" shows 审核通过 (approved), "2" shows 审核不通过 (rejected), and any other value, null
        // included, shows 待审核 (pending).
        if ("1".equals(mCustomerAddInvoiceModel.getAuditState())) {
            holder.getAuditState().setText("审核通过");
        } else if ("2".equals(mCustomerAddInvoiceModel.getAuditState())) {
            holder.getAuditState().setText("审核不通过");
        } else {
            holder.getAuditState().setText("待审核");
        }
        holder.getCompanyName().setText(mCustomerAddInvoiceModel.getCompanyName());
        holder.getTaxpayerIdCode().setText(mCustomerAddInvoiceModel.getTaxpayerIdCode());
        holder.getRegisterAddress().setText(mCustomerAddInvoiceModel.getRegisterAddress());
        holder.getRegisterMobile().setText(mCustomerAddInvoiceModel.getRegisterMobile());
        holder.getBank().setText(mCustomerAddInvoiceModel.getBank());
        holder.getBankAccount().setText(mCustomerAddInvoiceModel.getBankAccount());

        // Edit reports only the view, while delete also passes the current record, which is read
        // when the button is tapped rather than when the card is bound.
        holder.getEditor().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps are ignored while no listener is set.
                if (null != onInvoiceAdapterListener) {
                    onInvoiceAdapterListener.onEditorClickListener(v);
                }

            }
        });
        holder.getDelete().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != onInvoiceAdapterListener) {
                    onInvoiceAdapterListener.onDeleteClickListener(v, mCustomerAddInvoiceModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCustomerAddInvoiceModel == null ? 0 : 1;
    }


    public void setmRespones(CustomerAddInvoiceBean mCustomerAddInvoiceModel) {
        this.mCustomerAddInvoiceModel = mCustomerAddInvoiceModel;
        notifyDataSetChanged();
    }






    public OnInvoiceAdapterListener onInvoiceAdapterListener;


    public void setOnInvoiceAdapterListener(OnInvoiceAdapterListener onInvoiceAdapterListener) {
        this.onInvoiceAdapterListener = onInvoiceAdapterListener;
    }


    /**
     * Callbacks for the card's two buttons, registered through setOnInvoiceAdapterListener or the
     * public field.
     */
    public interface OnInvoiceAdapterListener {
        void onEditorClickListener(View view);

        void onDeleteClickListener(View view, CustomerAddInvoiceBean respones);
    }
}
