/*
 * Lists invoice profiles, each with an audit-state label, company and bank details, and edit and
 * delete buttons. convert maps the audit state to a label and a pass flag, reads the customer
 * type, decides whether the buttons show, and wires both buttons to check. check applies the
 * permission rules before calling the listener's onEditor or onDelete. setType decides whether
 * profiles that passed audit can still be changed.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceBean;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

import java.util.List;

public class MyInvoiceAdapter extends BaseQuickAdapter<CustomerAddInvoiceBean, BaseViewHolder> {

    /**
     * Overwritten on every convert and shared by all rows, so convert copies it into itemPass
     * before building the listeners.
     */
    private boolean isPass = false;
    private String mType = "0";//为"1"时审核通过后仍可编辑、删除

    public MyInvoiceAdapter(List<CustomerAddInvoiceBean> list) {
        super(R.layout.item_my_invoice, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerAddInvoiceBean item) {

        String invoiceState = item.getAuditState();
        String sateS = "";
        // State "1" or "3" counts as passed and "2" as rejected; any other value, including null,
        // shows as pending.
        if ("1".equals(invoiceState) || "3".equals(invoiceState)) {
            isPass = true;
            sateS = "审核通过";
        } else if ("2".equals(invoiceState)) {
            isPass = false;
            sateS = "审核不通过";
        } else {
            isPass = false;
            sateS = "待审核";
        }
        // The click handlers run later, after other rows may have rebound and changed isPass; this
        // final copy keeps the value for this row.
        final boolean itemPass = isPass;
        final String customerType = UserDataCenter.getCustomerType(mContext);

        helper.setText(R.id.tv_invoice_state, sateS)
                .setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_taxpayer_code, item.getTaxpayerIdCode())
                .setText(R.id.tv_register_address, item.getRegisterAddress())
                .setText(R.id.tv_register_phone, item.getRegisterMobile())
                .setText(R.id.tv_bank, item.getBank())
                .setText(R.id.tv_bank_account, item.getBankAccount())
                ;

        LinearLayout btn_ll = helper.getView(R.id.btn_ll);
        helper.getView(R.id.tv_btn_edit).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                check(true, item, customerType, itemPass);
            }
        });

        helper.getView(R.id.tv_btn_del).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                check(false, item, customerType, itemPass);
            }
        });

        // For customer type "3", the buttons are hidden when dkType is "0" and shown otherwise.
        // Every branch sets visibility, so recycled rows never keep a stale state.
        if ("3".equals(customerType)) {
            if ("0".equals(item.getDkType())) {
                btn_ll.setVisibility(View.GONE);//隐藏编辑和删除按钮
            } else {
                btn_ll.setVisibility(View.VISIBLE);
            }
        } else {//正常显示修改编辑按钮。
            btn_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing happens without a listener. For customer type "3" with state "2", pass is false and
     * the action proceeds. With state "1" it proceeds only when mType is "1"; otherwise a toast
     * such as "审核通过状态禁止编辑" is shown. Other customer types always proceed.
     */
    private void check(boolean isEdit, CustomerAddInvoiceBean bean, String customerType, boolean pass) {
        if (mListener != null) {
            if ("3".equals(customerType)) {
                if (!pass) {//审核未通过，直接进入
                    enterListener(isEdit, bean);
                } else {
                    if ("1".equals(mType)) {
                        enterListener(isEdit, bean);
                    } else {
                        ToastUtil.showShort(mContext, "审核通过状态禁止" + (isEdit ? "编辑" : "删除"));
                    }
                }
            } else {
                enterListener(isEdit, bean);
            }
        }
    }

    /**
     * Relies on check having confirmed that mListener is non-null.
     */
    private void enterListener(boolean isEdit, CustomerAddInvoiceBean bean) {
        if (isEdit) {
            mListener.onEditor(bean);
        } else {
            mListener.onDelete(bean);
        }
    }

    public OnInvoiceAdapterListener mListener;

    //添加子item监听
    public void setOnInvoiceAdapterListener(OnInvoiceAdapterListener listener) {
        this.mListener = listener;
    }

    //监听点击事件
    public interface OnInvoiceAdapterListener {
        void onEditor(CustomerAddInvoiceBean bean);

        void onDelete(CustomerAddInvoiceBean bean);
    }

    /**
     * Only "1" lets profiles that passed audit be edited or deleted; any other value blocks it for
     * customer type "3".
     */
    public void setType(String type) {
        this.mType = type;
    }
}
