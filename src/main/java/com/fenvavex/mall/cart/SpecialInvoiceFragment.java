/*
 * Displays the customer's saved VAT special invoice record, per the class comment, and turns it
 * into an InvoiceModel that the save button hands back to the caller. onCreateView binds the views
 * and then starts a request for the record for dkType; its callback switches the StatusLayout and,
 * on success, setInvoiceVal fills the read-only fields and invoiceModel_loca. The save button
 * posts a "special_save" PublicEvent carrying section and invoiceModel_loca, then finishes the
 * host activity. Depending on the stored customer type, it does this either at once or after a
 * server check. invoiceModel_loca is filled only by a successful load, so before that it holds its
 * default values.
 */
package com.fenvavex.mall.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.CartManagerModel;
import com.fenvavex.dev_business.model.cart.InvoiceModel;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceResponse;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 增值税专票
 */
public class SpecialInvoiceFragment extends BaseFragment {

    private EditText special_company_ed;
    private EditText special_identification_ed;
    private EditText special_register_address_ed;
    private EditText special_register_phone_ed;
    private EditText special_bank_ed;
    private EditText special_bankaccount_ed;
    private EditText special_linker_ed;
    private EditText special_linkerphone_ed;
    private EditText special_detailaddress_ed;
    private TextView special_content_tv;
    private TextView special_endaddress_tv;
    private Button special_save_btn;
    private StatusLayout special_statuslayout;

    private RelativeLayout special_content_rel;
    private RelativeLayout special_endaddress_rel;

    private OptionsPickerView optionsPickerView_content;

    private InvoiceModel invoiceModel;//接收
    public InvoiceModel invoiceModel_loca = new InvoiceModel();
    private int section;
    private List<String> invoiceContentList;//开票发票内容
    public CartManagerModel cartManagerModel;
    private String dkType;

    /**
     * Stores the values that later drive the fragment: dkType selects which invoice record is
     * requested, and section is echoed back unchanged in the posted event so the receiver can tell
     * which entry it belongs to. The invoice content values are wrapped as a fixed-size list
     * backed by the model's array.
     */
    public SpecialInvoiceFragment(InvoiceModel invoiceModel1, CartManagerModel cartManagerModel, int section,String dkType) {
        invoiceModel = invoiceModel1;
        this.cartManagerModel = cartManagerModel;
        this.section = section;
        this.dkType = dkType;
        invoiceContentList = Arrays.asList(cartManagerModel.getInvoiceContent());
    }

    /**
     * No-argument constructor, needed for framework re-creation of the fragment; in that case
     * every field set by the other constructor stays null or zero.
     */
    public SpecialInvoiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the load starts because the request's callbacks and the loading
        // indicator all touch these fields.
        View view = inflater.inflate(R.layout.fragment_invoice_special, container, false);
        initView(view);
        getCustomerAddInvoice();
        return view;
    }

    //我的发票
    private void getCustomerAddInvoice() {
        // The loading state is shown before the request, and each callback replaces it with the
        // empty, content or error state.
        special_statuslayout.showLoading();
        API.getCustomerAddInvoice(dkType, new CommonCallback<CustomerAddInvoiceResponse>() {
            @Override
            public void onSuccess(CustomerAddInvoiceResponse responseInfo) {
                // A null response or one without an invoice record counts as empty, which also
                // keeps setInvoiceVal from dereferencing a missing invoice.
                if (null == responseInfo || responseInfo.getInvoice() == null) {
                    special_statuslayout.showEmpty();
                } else {
                    special_statuslayout.showContent();
                    setInvoiceVal(responseInfo);
                }
            }

            @Override
            public void onFailure(String retCode, String retMsg) {
                special_statuslayout.showError();
                // Server message and code are combined, e.g. message "busy" with code "500" shows
                // "busy(500)".
                special_statuslayout.setErrorText(retMsg + "(" + retCode + ")");
            }
        });
    }

    /**
     * The button state follows the audit state: "1" and "3" both enable a "确认" button, "2"
     * disables it as rejected, and any other value, null included, disables it as pending review.
     */
    private void setInvoiceVal(CustomerAddInvoiceResponse response) {
        if ("1".equals(response.getInvoice().getAuditState()) || "3".equals(response.getInvoice().getAuditState())) {//1通过
            special_save_btn.setText("确认");
            special_save_btn.setClickable(true);
            special_save_btn.setBackgroundResource(R.drawable.shape_rect_f06018_solid_5);
        } else if ("2".equals(response.getInvoice().getAuditState())) {//2是不通过
            special_save_btn.setText("审核不通过");
            special_save_btn.setClickable(false);
            special_save_btn.setBackgroundResource(R.drawable.shape_rect_c2c2c2_soild_3);
        } else {
            special_save_btn.setText("审核中");
            special_save_btn.setClickable(false);
            special_save_btn.setBackgroundResource(R.drawable.shape_rect_c2c2c2_soild_3);
        }
        // The text fields are filled first because the title, tax ID, address, phone, bank and
        // account are then read back from them trimmed into invoiceModel_loca, while category,
        // content and type are fixed constants. Receiver, phone and detail address come straight
        // from the record. The area string appends city and region only when non-empty, so
        // province "A", city "" and region "C" give "AC".
        special_company_ed.setText(response.getInvoice().getCompanyName());
        special_identification_ed.setText(response.getInvoice().getTaxpayerIdCode());
        special_register_address_ed.setText(response.getInvoice().getRegisterAddress());
        special_register_phone_ed.setText(response.getInvoice().getRegisterMobile());
        special_bank_ed.setText(response.getInvoice().getBank());
        special_bankaccount_ed.setText(response.getInvoice().getBankAccount());

        //公司
        invoiceModel_loca.setInvoiceCate("公司");
        //发票内容
        invoiceModel_loca.setInvoiceContent("商品明细");
        //发票类型
        invoiceModel_loca.setInvoiceType("增值税专票");
        //添加开票ID
        invoiceModel_loca.setCustomerAddInvoiceId(response.getInvoice().getUuid());
        //公司名称
        invoiceModel_loca.setInvoiceTitle(special_company_ed.getText().toString().trim());
        //纳税人识别号
        invoiceModel_loca.setInvoiceIdentification(special_identification_ed.getText().toString().trim());
        //注册地址
        invoiceModel_loca.setInvoiceRegisterAddress(special_register_address_ed.getText().toString().trim());
        //注册电话
        invoiceModel_loca.setInvoiceRegisterPhone(special_register_phone_ed.getText().toString().trim());
        //注册银行
        invoiceModel_loca.setInvoiceRegisterBank(special_bank_ed.getText().toString().trim());
        //注册账号
        invoiceModel_loca.setInvoiceBankAccount(special_bankaccount_ed.getText().toString().trim());
        //联系人
        invoiceModel_loca.setInvoiceLinker(response.getInvoice().getReciveman());
        //省市区
        invoiceModel_loca.setInvoiceLinkerAddress(response.getProv() + (StringUtils.isEmpty(response.getCit()) ? "" : response.getCit()) + (StringUtils.isEmpty(response.getReg()) ? "" : response.getReg()));
        //收票人电话
        invoiceModel_loca.setInvoiceLinkerPhone(response.getInvoice().getRecivemanmobile());
        //详细地址
        invoiceModel_loca.setInvoiceLinkerDetailsAddress(response.getInvoice().getAddress());
    }

    /**
     * Binds every view and makes the form display-only. Retry and save listeners are wired here,
     * so this must run before any load result arrives.
     */
    private void initView(View view) {
        special_statuslayout = (StatusLayout) view.findViewById(R.id.special_statuslayout);
        special_company_ed = (EditText) view.findViewById(R.id.special_company_ed);
        special_identification_ed = (EditText) view.findViewById(R.id.special_identification_ed);
        special_register_address_ed = (EditText) view.findViewById(R.id.special_register_address_ed);
        special_register_phone_ed = (EditText) view.findViewById(R.id.special_register_phone_ed);
        special_bankaccount_ed = (EditText) view.findViewById(R.id.special_bankaccount_ed);
        special_bank_ed = (EditText) view.findViewById(R.id.special_bank_ed);
        special_bankaccount_ed = (EditText) view.findViewById(R.id.special_bankaccount_ed);
        special_linker_ed = (EditText) view.findViewById(R.id.special_linker_ed);
        special_linkerphone_ed = (EditText) view.findViewById(R.id.special_linkerphone_ed);
        special_detailaddress_ed = (EditText) view.findViewById(R.id.special_detailaddress_ed);
        special_content_tv = (TextView) view.findViewById(R.id.special_content_tv);
        special_endaddress_tv = (TextView) view.findViewById(R.id.special_endaddress_tv);
        special_save_btn = (Button) view.findViewById(R.id.special_save_btn);
        special_content_rel = (RelativeLayout) view.findViewById(R.id.special_content_rel);
        special_endaddress_rel = (RelativeLayout) view.findViewById(R.id.special_endaddress_rel);

        // All inputs are disabled because their values only come from the server record, never
        // from user typing.
        special_company_ed.setEnabled(false);
        special_identification_ed.setEnabled(false);
        special_register_address_ed.setEnabled(false);
        special_register_phone_ed.setEnabled(false);
        special_bankaccount_ed.setEnabled(false);
        special_bank_ed.setEnabled(false);
        special_bankaccount_ed.setEnabled(false);
        special_linker_ed.setEnabled(false);
        special_linkerphone_ed.setEnabled(false);
        special_detailaddress_ed.setEnabled(false);


        // The retry text is hidden, yet the retry listener still re-runs the whole load, including
        // the loading state.
        special_statuslayout.isShowRetryText(false);
        special_statuslayout.setRetryListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                getCustomerAddInvoice();
            }
        });

        special_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer type "3" posts the model immediately, while every other type first
                // sends the category and company title through checkInvoice. Both paths post the
                // same event and close the activity.
                if ("3".equals(UserDataCenter.getCustomerType(mActivity))) {
                    EventBus.getDefault().post(new PublicEvent("special_save", section, invoiceModel_loca));
                    mActivity.finish();
                } else {
                    checkInvoice(invoiceModel_loca.getInvoiceCate(), invoiceModel_loca.getInvoiceTitle());
                }

            }
        });
    }

    /**
     * Only the success callback posts the event and finishes, and the response body is not
     * inspected. A failure just shows the server message, leaving the screen open so the user can
     * press save again.
     */
    private void checkInvoice(String invoiceCate, String companyName) {
        API.checkInvoice(invoiceCate, companyName, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse responseInfo) {
                EventBus.getDefault().post(new PublicEvent("special_save", section, invoiceModel_loca));
                mActivity.finish();
            }

            @Override
            public void onFailure(String retCode, String retMsg) {
                ToastUtil.showShort(mActivity, retMsg);
            }
        });
    }

}
