/*
 * Invoice entry screen with plain and special invoice tabs, each backed by a fragment in the
 * container R.id.fl. onCreate reads the intent extras, builds the views, then requests the
 * customer's VAT invoice qualification. The callback may prefill an InvoiceModel and then calls
 * setTopTab, which uses the cart's allowed invoice types and the server's answer to decide which
 * tabs are visible and which fragment is shown first. Fragments are created on first selection and
 * afterwards only hidden and shown, so each receives whatever invoiceModel holds when it is
 * created.
 */
package com.fenvavex.mall.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvavex.dev_business.model.cart.CartManagerModel;
import com.fenvavex.dev_business.model.cart.InvoiceModel;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceBean;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceResponse;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

// 购物车发票信息-tab
public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the CartManagerModel. setTopTab reads its invoice types, so every
     * launch is expected to supply it.
     */
    public static final String INTENT_KEY = "invoice_key";
    public static final String INTENT_KEY_MODEL = "invoice";
    public static final String INTENT_KEY_DK_TYPE = "dktype";
    public static final String INTENT_KEY_IS_ENTER_SPECIAL_TICKET = "special_ticket";
    public static final String INTENT_KEY_IS_SET_DEFAULT_PLAIN_INVOICE = "isSetDefaultPlainInvoice";
    public static final String INTENT_KEY_IS_CHANGE_INVPICE_TYPE = "isChangeInvpiceType";
    public static final String INTENT_KEY_SECTION = "section";

    private FragmentManager fm;
    private View myinvoice_line;
    private RelativeLayout myinvoice_plain_rel;
    private RelativeLayout myinvoice_special_rel;
    private TextView myinvoice_plain_tv;
    private TextView myinvoice_special_tv;

    private PlainInvoiceFragment plainInvoiceFragment;
    private SpecialInvoiceFragment specialInvoiceFragment;

    private CartManagerModel cartManagerModel;
    private InvoiceModel invoiceModel;
    private TitleBar titleBar;
    private CircleLoadingDialog circleLoadingDialog;
    /**
     * Gates clicks on the special tab in onClick, and defaults to true when the extra is absent.
     */
    private boolean isSpecialTicket;// 增值税专用发票
    private String dkType;
    private boolean isSetDefaultPlainInvoice;
    private boolean isChangeInvpiceType;
    private int section = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info);
        // Extras are read before the request starts, because the request uses dkType and its
        // callback uses isSetDefaultPlainInvoice and cartManagerModel.
        getIntentData();
        circleLoadingDialog = new CircleLoadingDialog(this);
        // Views and the FragmentManager must exist before getCustomerAddInvoice, whose callbacks
        // change tab visibility and add fragments.
        initView();
        getCustomerAddInvoice();
    }

    private void getIntentData(){
        // Without an intent every field keeps its Java default. For example, isSpecialTicket stays
        // false instead of taking the true default used below.
        if (getIntent() == null) {
            return;
        }
        this.invoiceModel = (InvoiceModel)getIntent().getSerializableExtra(INTENT_KEY_MODEL);
        this.cartManagerModel = (CartManagerModel) getIntent().getSerializableExtra(INTENT_KEY);
        dkType = getIntent().getStringExtra(INTENT_KEY_DK_TYPE);
        isSpecialTicket = getIntent().getBooleanExtra(INTENT_KEY_IS_ENTER_SPECIAL_TICKET, true);
        isSetDefaultPlainInvoice = getIntent().getBooleanExtra(INTENT_KEY_IS_SET_DEFAULT_PLAIN_INVOICE, false);
        isChangeInvpiceType = getIntent().getBooleanExtra(INTENT_KEY_IS_CHANGE_INVPICE_TYPE, true);
        section = getIntent().getIntExtra(INTENT_KEY_SECTION, 0);
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        myinvoice_line = findViewById(R.id.myinvoice_line);
        myinvoice_special_tv = (TextView) findViewById(R.id.myinvoice_special_tv);
        myinvoice_plain_tv = (TextView) findViewById(R.id.myinvoice_plain_tv);
        myinvoice_plain_rel = (RelativeLayout) findViewById(R.id.myinvoice_plain_rel);
        myinvoice_special_rel = (RelativeLayout) findViewById(R.id.myinvoice_special_rel);
        myinvoice_plain_rel.setOnClickListener(this);
        myinvoice_special_rel.setOnClickListener(this);
        fm = getSupportFragmentManager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.myinvoice_plain_rel:
                selectInvoiceType(0);
                break;
            case R.id.myinvoice_special_rel:
                if (isSpecialTicket) {
                    selectInvoiceType(1);
                }
                break;
        }
    }

    /**
     * Position 0 gives the plain label the basic colour and greys the special label, and 1 does
     * the reverse. It then switches the fragment.
     */
    private void selectInvoiceType(int position) {
        if (0 == position){
            myinvoice_plain_tv.setTextColor(getResources().getColor(R.color.color_basic));
            myinvoice_special_tv.setTextColor(getResources().getColor(R.color.grey_color1));
            setTabSelection(0);
        }else {
            myinvoice_plain_tv.setTextColor(getResources().getColor(R.color.grey_color1));
            myinvoice_special_tv.setTextColor(getResources().getColor(R.color.color_basic));
            setTabSelection(1);
        }
    }

    private void setTabSelection(int position){
        // Each transaction first hides both existing fragments, so only the selected one stays
        // visible. commitAllowingStateLoss lets the switch go through even after the activity
        // state has been saved, for example when the network callback arrives late.
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (plainInvoiceFragment == null) {
                    // Built only on first selection, so it receives the model that
                    // setInvoiceResponse prepared before setTopTab ran.
                    plainInvoiceFragment = new PlainInvoiceFragment(invoiceModel, cartManagerModel, section, isSetDefaultPlainInvoice, isChangeInvpiceType);
                    transaction.add(R.id.fl, plainInvoiceFragment);
                } else {
                    transaction.show(plainInvoiceFragment);
                }
                break;
            case 1:
                if (specialInvoiceFragment == null) {
                    specialInvoiceFragment = new SpecialInvoiceFragment(invoiceModel, cartManagerModel, section, dkType);
                    transaction.add(R.id.fl, specialInvoiceFragment);
                }
                // Shown both right after being added and on later selections. A newly added
                // fragment was not hidden beforehand, so the extra show changes nothing.
                transaction.show(specialInvoiceFragment);
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (plainInvoiceFragment != null){
            transaction.hide(plainInvoiceFragment);
        }
        if (specialInvoiceFragment != null){
            transaction.hide(specialInvoiceFragment);
        }
    }

    /**
     * 获取增值税发票资质信息
     */
    private void getCustomerAddInvoice() {
        // The loading dialog is dismissed in both callbacks before the tabs are set up.
        circleLoadingDialog.show();
        API.getCustomerAddInvoice(dkType, new CommonCallback<CustomerAddInvoiceResponse>() {
            @Override
            public void onSuccess(CustomerAddInvoiceResponse customerAddInvoiceResponse) {
                circleLoadingDialog.dismiss();
                // Any response that carries invoice data counts as support for special invoices
                // ("1"). An empty response or a failure falls back to "0", which only affects the
                // single-special-type branch of setTopTab.
                if (customerAddInvoiceResponse != null && customerAddInvoiceResponse.getInvoice() != null) {
                    setInvoiceResponse(customerAddInvoiceResponse.getInvoice(), isSetDefaultPlainInvoice);
                    setTopTab("1");
                } else {
                    setTopTab("0");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                setTopTab("0");
            }
        });
    }

    private void setInvoiceResponse(CustomerAddInvoiceBean invoiceResponse, boolean isSetDefaultPlainInvoice) {
        // Prefill happens only when no InvoiceModel came in the intent, so a model passed by the
        // caller is never overwritten. The category becomes "公司" when isSetDefaultPlainInvoice is
        // true and "个人" otherwise. The company name, tax id, address, phone, bank and account are
        // copied from the qualification.
        if (this.invoiceModel == null){
            this.invoiceModel = new InvoiceModel();
            if (isSetDefaultPlainInvoice) {
                invoiceModel.setInvoiceCate("公司");
            } else {
                invoiceModel.setInvoiceCate("个人");
            }
            invoiceModel.setInvoiceTitle(invoiceResponse.getCompanyName());
            invoiceModel.setInvoiceIdentification(invoiceResponse.getTaxpayerIdCode());
            invoiceModel.setInvoiceRegisterAddress(invoiceResponse.getRegisterAddress());
            invoiceModel.setInvoiceRegisterPhone(invoiceResponse.getRegisterMobile());
            invoiceModel.setInvoiceRegisterBank(invoiceResponse.getBank());
            invoiceModel.setInvoiceBankAccount(invoiceResponse.getBankAccount());
        }
    }

    /**
     * 设置TopTab内容
     * @param isSupportSpecialInvoice 0-只支持普通发票 ； 1- 都支持
     */
    private void setTopTab(String isSupportSpecialInvoice){
        // Branches are checked in order. Two allowed types show both tabs and select plain. One
        // type containing "普" shows only plain. One type equal to "增值税专票" shows only special, and
        // only when the server answer was "1". Anything else, such as a single special type with
        // answer "0", hides both tabs and adds no fragment.
        if (cartManagerModel.getInvoiceType().length == 2) {
            myinvoice_plain_rel.setVisibility(View.VISIBLE);
            myinvoice_special_rel.setVisibility(View.VISIBLE);
            myinvoice_line.setVisibility(View.VISIBLE);
            // Goes through selectInvoiceType so the label colours are set as well, while the
            // single-tab branches call setTabSelection directly and leave the colours unchanged.
            selectInvoiceType(0);
        } else if (cartManagerModel.getInvoiceType().length == 1 &&
                cartManagerModel.getInvoiceType()[0].contains("普")) {
            myinvoice_plain_rel.setVisibility(View.VISIBLE);
            myinvoice_special_rel.setVisibility(View.GONE);
            myinvoice_line.setVisibility(View.GONE);
            setTabSelection(0);
        } else if (cartManagerModel.getInvoiceType().length == 1
                && "增值税专票".equals(cartManagerModel.getInvoiceType()[0]) && "1".equals(isSupportSpecialInvoice)) {
            myinvoice_plain_rel.setVisibility(View.GONE);
            myinvoice_special_rel.setVisibility(View.VISIBLE);
            myinvoice_line.setVisibility(View.GONE);
            setTabSelection(1);
        }else {
            myinvoice_plain_rel.setVisibility(View.GONE);
            myinvoice_special_rel.setVisibility(View.GONE);
            myinvoice_line.setVisibility(View.GONE);
        }
    }

}
