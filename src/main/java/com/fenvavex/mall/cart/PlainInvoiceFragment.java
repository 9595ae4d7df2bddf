/*
 * Drives a form for an electronic ordinary invoice: the user picks a category (company "公司" or
 * personal "个人") and a content line from lists supplied by the cart model, fills in title, tax
 * number, email and optional bank registration fields, then saves. initView binds the views,
 * installs the picker and save listeners, then seeds invoiceModel_loca from the passed model or a
 * fresh one, preselects content, prefills fields and shows the company or personal layout. On
 * save, isGoSave validates the visible fields and copies them into invoiceModel_loca, and
 * checkInvoice asks the server to accept category and title. If the server accepts, the model is
 * posted on EventBus with the section and the activity finishes. isCompany and invoiceModel_loca
 * are state shared by the pickers, validation and layout switching.
 */
package com.fenvavex.mall.cart;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.CartManagerModel;
import com.fenvavex.dev_business.model.cart.InvoiceModel;
import com.fenvavex.dev_business.model.cart.InvoiceTitleModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlainInvoiceFragment extends BaseFragment {

    /**个人相关*/
    private RelativeLayout plain_username_rel;//个人
    private EditText plain_username_ed;//个人姓名
    /**公司相关*/
    private RelativeLayout plain_company_rel;
    /**
     * Company title input; setInvoiceInfo fills it from the same invoice title as the personal
     * name field, so one stored title serves both layouts.
     */
    private EditText plain_company_ed;
    private RelativeLayout plain_identification_rel;
    private EditText plain_identification_ed;
    /**
     * Email is read and validated in both the company and personal branches of isGoSave.
     */
    private EditText plain_email_ed;//邮箱。 公用
    private Button plain_save_btn;
    private TextView plain_type_tv, plain_content_tv;
    private RelativeLayout plain_content_rel, plain_type_rel;

    /**银行注册基本信息*/
    private EditText et_company_address;//注册地址
    private EditText et_company_phone;//注册电话
    private EditText et_company_bank;//银行
    private EditText et_company_bank_account;//银行账户

    /**
     * Both pickers are rebuilt on every tap of their row, so these fields only hold the most
     * recently shown picker.
     */
    private OptionsPickerView optionsPickerView_type;
    private OptionsPickerView optionsPickerView_content;

    /**
     * One entry per content option, built in initView in the same order as the cart model's
     * content array, with the saved or default option marked selected.
     */
    public List<InvoiceTitleModel> titleModels = new ArrayList<>();

    /**
     * Model supplied by the caller; null means no earlier invoice settings exist.
     */
    private InvoiceModel invoiceModel;//页面传过来的数据
    /**
     * Model that the form edits and posts back. When a model was passed in, this is the same
     * reference, so every setter call here also changes the caller's object.
     */
    public InvoiceModel invoiceModel_loca;//重新组装的数据
    /**
     * Chooses which fields isGoSave checks and which rows are visible; set from the incoming
     * category in initView and then by showOtherLayout.
     */
    public boolean isCompany = false;
    public CartManagerModel cartManagerModel;
    /**
     * Not used here except to be echoed back unchanged in the "plain_save" event.
     */
    private int section;
    private LinearLayout mLlBankInfo;

    /**
     * Built with Arrays.asList over the cart model's arrays, so a picker's index op1 maps straight
     * to an array entry.
     */
    private List<String> invoiceCateList;//发票类型（公司，个人）
    private List<String> invoiceContentList;//发票内容（商品明细等）

    /**监听：补齐银行信息*/
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The hints follow the all-or-none rule in isGoSave. While all four bank fields are
            // empty they read as optional. Once any one has text, each field shows its required
            // prompt, because saving will then demand all four. For example, typing only a bank
            // name switches all four hints.
            if (!(TextUtils.isEmpty(et_company_address.getText().toString()) &&
                    TextUtils.isEmpty(et_company_phone.getText().toString()) &&
                    TextUtils.isEmpty(et_company_bank.getText().toString()) &&
                    TextUtils.isEmpty(et_company_bank_account.getText().toString()))) {

                et_company_address.setHint("请输入公司注册地址");
                et_company_phone.setHint("请输入公司注册电话");
                et_company_bank.setHint("请输入开户银行");
                et_company_bank_account.setHint("请输入银行账号");
            } else {
                et_company_address.setHint("选填");
                et_company_phone.setHint("选填");
                et_company_bank.setHint("选填");
                et_company_bank_account.setHint("选填");
            }
        }
    };

    /**
     * Both option lists are taken from cartManagerModel here, so it and its two arrays must be
     * non-null before the fragment is created. isChangeInvpiceType only has an effect when
     * isSetDefaultPlainInvoice is true.
     */
    public PlainInvoiceFragment(InvoiceModel invoiceModel, CartManagerModel cartManagerModel,int section, boolean isSetDefaultPlainInvoice, boolean isChangeInvpiceType) {
        this.invoiceModel = invoiceModel;
        this.cartManagerModel = cartManagerModel;
        this.section = section;
        this.isSetDefaultPlainInvoice = isSetDefaultPlainInvoice;
        this.isChangeInvpiceType = isChangeInvpiceType;
        invoiceCateList = Arrays.asList(cartManagerModel.getInvoiceCate());
        invoiceContentList = Arrays.asList(cartManagerModel.getInvoiceContent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_invoice_plain, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        plain_email_ed = (EditText) view.findViewById(R.id.plain_email_ed);
        plain_company_ed = (EditText) view.findViewById(R.id.plain_company_ed);
        plain_username_ed = (EditText) view.findViewById(R.id.plain_username_ed);
        plain_save_btn = (Button) view.findViewById(R.id.plain_save_btn);
        plain_identification_ed = (EditText) view.findViewById(R.id.plain_identification_ed);
        plain_identification_rel = (RelativeLayout) view.findViewById(R.id.plain_identification_rel);
        plain_company_rel = (RelativeLayout) view.findViewById(R.id.plain_company_rel);

        plain_content_tv = (TextView) view.findViewById(R.id.plain_content_tv);
        plain_type_tv = (TextView) view.findViewById(R.id.plain_type_tv);
        plain_content_rel = (RelativeLayout) view.findViewById(R.id.plain_content_rel);
        plain_type_rel = (RelativeLayout) view.findViewById(R.id.plain_type_rel);
        plain_username_rel = (RelativeLayout) view.findViewById(R.id.plain_username_rel);

        mLlBankInfo = view.findViewById(R.id.ll_bank_info);

        et_company_address = (EditText) view.findViewById(R.id.et_company_address);
        et_company_phone = (EditText) view.findViewById(R.id.et_company_phone);
        et_company_bank = (EditText) view.findViewById(R.id.et_company_bank);
        et_company_bank_account = (EditText) view.findViewById(R.id.et_company_bank_account);


        // The content loop below replaces this default with the first option, the saved content, or an empty label.
        plain_content_tv.setText("商品明细");//默认

        // The watcher is attached before setInvoiceInfo prefills the bank fields, so restored bank
        // data switches the hints at once through afterTextChanged.
        et_company_address.addTextChangedListener(mTextWatcher);
        et_company_phone.addTextChangedListener(mTextWatcher);
        et_company_bank.addTextChangedListener(mTextWatcher);
        et_company_bank_account.addTextChangedListener(mTextWatcher);


        // Runs before invoiceModel_loca is assigned; it only reads the two constructor flags and
        // touches views.
        isClickable();

        //选择发票类型
        plain_type_rel.setOnClickListener(view1 -> {
            // An empty category list gives a toast and no picker.
            if (StringUtils.isEmpty(invoiceCateList)) {
                ToastUtil.showShort(getContext(), "没有可选择的类别");
                return;
            }
            optionsPickerView_type = ReasonPicker.getInstance().showReasonPicker(getContext(), "选择发票类型", new ReasonPicker.OnReasonPickerListener() {
                @Override
                public void onSuccess(int op1, int op2, int op3, View v) {
                    plain_type_tv.setText(invoiceCateList.get(op1));
                    //获取值，判断显示公司或个人界面
                    showOtherLayout(plain_type_tv.getText().toString().trim());
                }
            });
            optionsPickerView_type.setPicker(invoiceCateList);
            optionsPickerView_type.show();
        });

        //选择发票内容，商品明细,食品明细等
        plain_content_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(invoiceContentList)) {
                    ToastUtil.showShort(getContext(), "没有可选择的内容");
                    return;
                }
                optionsPickerView_content = ReasonPicker.getInstance().showReasonPicker(getContext(), "选择发票内容", new ReasonPicker.OnReasonPickerListener() {
                    @Override
                    public void onSuccess(int op1, int op2, int op3, View v) {
                        plain_content_tv.setText(invoiceContentList.get(op1));
                        // The model is updated at once, but isGoSave checks the text view, not the
                        // model, when it decides whether content was chosen.
                        invoiceModel_loca.setInvoiceContent(plain_content_tv.getText().toString().trim());
                    }
                });
                optionsPickerView_content.setPicker(invoiceContentList);
                optionsPickerView_content.show();
            }
        });

        //保存当前设置
        plain_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isGoSave writes the validated fields into invoiceModel_loca first, so the
                // category and title sent for checking reflect the current form.
                if (isGoSave()) {
                    checkInvoice(invoiceModel_loca.getInvoiceCate(), invoiceModel_loca.getInvoiceTitle());
                }
            }
        });

        if (invoiceModel != null) {
            //根据历史设置 判断 当前类型
            if ("公司".equals(invoiceModel.getInvoiceCate())) {
                isCompany = true;
            } else {
                isCompany = false;
            }
            invoiceModel_loca = invoiceModel;
        } else {
            invoiceModel_loca = new InvoiceModel();
        }

        //初始化 发票内容 相关的值
        for (int i = 0; i < cartManagerModel.getInvoiceContent().length; i++) {
            InvoiceTitleModel model = new InvoiceTitleModel();
            model.setTitle(cartManagerModel.getInvoiceContent()[i]);
            if (invoiceModel_loca != null && invoiceModel_loca.getInvoiceContent() != null && invoiceModel_loca.getInvoiceContent().length() > 0 && model.getTitle().equals(invoiceModel_loca.getInvoiceContent())) {
                //如果之前设置过发票内容
                model.setIsSelected(true);
                plain_content_tv.setText(invoiceModel_loca.getInvoiceContent());
            } else if (i == 0 && TextUtils.isEmpty(invoiceModel_loca.getInvoiceContent())) {
                //没有 默认值
                model.setIsSelected(true);
                invoiceModel_loca.setInvoiceContent(model.getTitle());
                plain_content_tv.setText(model.getTitle());
            } else {
                //其他
                model.setIsSelected(false);
                plain_content_tv.setHint("请选择");
                if (!TextUtils.equals(plain_content_tv.getText().toString(), invoiceModel_loca.getInvoiceContent())) {
                    plain_content_tv.setText("");
                }
            }
            titleModels.add(i, model);
        }

        //初始化 发票相关内容
        setInvoiceInfo();

        //设置当前界面
        if (isCompany) {
            //如果默认 (公司)
            if (invoiceModel_loca != null) {
                plain_type_tv.setText(invoiceModel_loca.getInvoiceCate());
            }
            // The model's category is set to "公司" explicitly in this branch, as the personal
            // branch does with "个人".
            invoiceModel_loca.setInvoiceCate("公司");
            //显示银行公司地址
            mLlBankInfo.setVisibility(View.VISIBLE);
            plain_company_rel.setVisibility(View.VISIBLE);
            plain_identification_rel.setVisibility(View.VISIBLE);
            plain_username_rel.setVisibility(View.GONE);
        } else {
            //如果默认 (个人)
            mLlBankInfo.setVisibility(View.GONE);
            plain_company_rel.setVisibility(View.GONE);
            plain_identification_rel.setVisibility(View.GONE);
            plain_username_rel.setVisibility(View.VISIBLE);

            // Personal is the fallback for a null incoming model or any category other than "公司",
            // and the model's category is overwritten to match.
            plain_type_tv.setText("个人");
            invoiceModel_loca.setInvoiceCate("个人");
            //邮箱
            plain_email_ed.setText(invoiceModel_loca.getInvoiceEmail());
        }
    }

    /**
     * 检验发票信息是否输入正确
     */
    private void checkInvoice(String invoiceCate, String invoiceTitle) {
        // If the check succeeds, the edited model is broadcast with the tag "plain_save" and the
        // original section, and the hosting activity closes. If it fails, the server message is
        // shown and the screen stays open; the model keeps the values isGoSave already wrote.
        API.checkInvoice(invoiceCate, invoiceTitle, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                EventBus.getDefault().post(new PublicEvent("plain_save", section, invoiceModel_loca));
                mActivity.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(mActivity, msg);
            }
        });
    }


    /**获取并设置发票参数*/
    private void setInvoiceInfo() {
        if (invoiceModel_loca != null) {
            // The personal name field is only filled when a title exists, but the company field
            // always receives the title.
            if (!TextUtils.isEmpty(invoiceModel_loca.getInvoiceTitle())) {
                plain_username_ed.setText(invoiceModel_loca.getInvoiceTitle());
            }
            plain_company_ed.setText(invoiceModel_loca.getInvoiceTitle());
            plain_identification_ed.setText(invoiceModel_loca.getInvoiceIdentification());
            plain_email_ed.setText(invoiceModel_loca.getInvoiceEmail());
            et_company_address.setText(invoiceModel_loca.getInvoiceRegisterAddress());
            et_company_phone.setText(invoiceModel_loca.getInvoiceRegisterPhone());
            et_company_bank.setText(invoiceModel_loca.getInvoiceRegisterBank());
            et_company_bank_account.setText(invoiceModel_loca.getInvoiceBankAccount());
        }
    }


    /**
     * Clears the company-only fields so a personal invoice is saved without tax number or bank
     * data; the title, email and content are kept.
     */
    private void setNull() {
        invoiceModel_loca.setInvoiceIdentification(null);
        invoiceModel_loca.setInvoiceRegisterAddress(null);
        invoiceModel_loca.setInvoiceRegisterPhone(null);
        invoiceModel_loca.setInvoiceRegisterBank(null);
        invoiceModel_loca.setInvoiceBankAccount(null);
    }

    /**
     * 保存之前 判断 相关信息是否填写
     */
    private boolean isGoSave() {
        // Checks run top to bottom, and the first failure shows a toast and returns false. Fields
        // that passed earlier checks have already been copied into the model, so a failed save can
        // leave a partly updated model.
        if (StringUtils.isEmpty(plain_type_tv.getText().toString().trim())) {
            ToastUtil.showShort(getContext(), "请选择发票类型");
            return false;
        } else {
            // Every invoice saved from this form gets the same fixed invoice type.
            invoiceModel_loca.setInvoiceType("电子普通发票");
        }
        if (isCompany) {
            //公司
            if (StringUtils.isEmpty(plain_content_tv.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请选择发票内容");
                return false;
            }
            if (StringUtils.isEmpty(plain_company_ed.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请输入公司信息");
                return false;
            } else {
                invoiceModel_loca.setInvoiceTitle(plain_company_ed.getText().toString().trim());
            }
            if (StringUtils.isEmpty(plain_identification_ed.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请输入纳税人识别号");
                return false;
            } else {
                invoiceModel_loca.setInvoiceIdentification(plain_identification_ed.getText().toString().trim());
            }
            if (StringUtils.isEmpty(plain_email_ed.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请输入收票邮箱");
                return false;
            } else if (!VerifyUtils.isEmail(plain_email_ed.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请确认你的收票邮箱是否正确");
                return false;
            } else {
                invoiceModel_loca.setInvoiceEmail(plain_email_ed.getText().toString().trim());
            }
            // Bank data is all-or-none. Four empty fields are stored as empty strings, while the
            // personal branch stores null for the same fields through setNull. Any filled field
            // makes all four required, checked in the order address, phone, bank, account.
            if (StringUtils.isEmpty(et_company_address.getText().toString().trim()) &&
                    StringUtils.isEmpty(et_company_phone.getText().toString().trim()) &&
                    StringUtils.isEmpty(et_company_bank.getText().toString().trim()) &&
                    StringUtils.isEmpty(et_company_bank_account.getText().toString().trim())) {
                //全部不填是允许的
                invoiceModel_loca.setInvoiceRegisterAddress("");
                invoiceModel_loca.setInvoiceRegisterPhone("");
                invoiceModel_loca.setInvoiceRegisterBank("");
                invoiceModel_loca.setInvoiceBankAccount("");
            } else {
                //部分填写是不允许的
                if (StringUtils.isEmpty(et_company_address.getText().toString().trim())) {
                    ToastUtil.showShort(getContext(), "请输入公司注册地址");
                    return false;
                }
                if (StringUtils.isEmpty(et_company_phone.getText().toString().trim())) {
                    ToastUtil.showShort(getContext(), "请输入公司注册电话");
                    return false;
                }
                if (StringUtils.isEmpty(et_company_bank.getText().toString().trim())) {
                    ToastUtil.showShort(getContext(), "请输入开户银行");
                    return false;
                }
                if (StringUtils.isEmpty(et_company_bank_account.getText().toString().trim())) {
                    ToastUtil.showShort(getContext(), "请输入银行账号");
                    return false;
                }
                invoiceModel_loca.setInvoiceRegisterAddress(et_company_address.getText().toString().trim());
                invoiceModel_loca.setInvoiceRegisterPhone(et_company_phone.getText().toString().trim());
                invoiceModel_loca.setInvoiceRegisterBank(et_company_bank.getText().toString().trim());
                invoiceModel_loca.setInvoiceBankAccount(et_company_bank_account.getText().toString().trim());
            }
        } else {
            //个人的相关信息
            if (StringUtils.isEmpty(plain_username_ed.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请输入个人姓名");
                return false;
            } else {
                invoiceModel_loca.setInvoiceTitle(plain_username_ed.getText().toString().trim());
            }
            if (StringUtils.isEmpty(plain_content_tv.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请选择发票内容");
                return false;
            }
            if (StringUtils.isEmpty(plain_email_ed.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请输入收票邮箱");
                return false;
            } else if (!VerifyUtils.isEmail(plain_email_ed.getText().toString().trim())) {
                ToastUtil.showShort(getContext(), "请确认你的收票邮箱是否正确");
                return false;
            } else {
                invoiceModel_loca.setInvoiceEmail(plain_email_ed.getText().toString().trim());
            }
            // Runs only after every personal check passes, so a failed personal save never clears
            // company data.
            setNull();
        }
        return true;
    }

    /**
     * 根据选择发票类型，获取公司或个人相关界面
     *
     * @param type 发票类型
     */
    private void showOtherLayout(String type) {
        // Only visibility, the model's category and isCompany change; text already typed in hidden
        // fields is kept and comes back when the user switches layouts again.
        if ("公司".equals(type)) {
            //显示公司相关界面
            mLlBankInfo.setVisibility(View.VISIBLE);
            plain_company_rel.setVisibility(View.VISIBLE);
            plain_identification_rel.setVisibility(View.VISIBLE);
            plain_username_rel.setVisibility(View.GONE);
            invoiceModel_loca.setInvoiceCate("公司");
            isCompany = true;
        } else {
            mLlBankInfo.setVisibility(View.GONE);
            plain_company_rel.setVisibility(View.GONE);
            plain_identification_rel.setVisibility(View.GONE);
            plain_username_rel.setVisibility(View.VISIBLE);
            invoiceModel_loca.setInvoiceCate("个人");
            isCompany = false;
        }
    }

    /**
     * Both are set only by the constructor and read only by isClickable.
     */
    private boolean isSetDefaultPlainInvoice, isChangeInvpiceType;

    /**
     * 如果选中默认发票(true)，
     * 公司及银行相关信息不可编辑；
     * 不允许更换发票类型时(false)，发票类型也不可选择
     */
    private void isClickable() {
        // A default invoice locks the company title, tax number and all four bank fields. The type
        // row stays selectable only when changing the type is allowed. The email and personal name
        // fields stay editable.
        if (isSetDefaultPlainInvoice) {
            if (!isChangeInvpiceType)
                plain_type_rel.setEnabled(false);
            setNoClick(plain_company_ed);
            setNoClick(plain_identification_ed);
            setNoClick(et_company_address);
            setNoClick(et_company_phone);
            setNoClick(et_company_bank);
            setNoClick(et_company_bank_account);
            setNoClick(plain_identification_ed);
        }
    }


    /**
     * Needs an attached activity for the color lookup; here it is only called during onCreateView.
     */
    public void setNoClick(EditText editText) {
        editText.setTextColor(getActivity().getResources().getColor(R.color.grey_color3));
        editText.setEnabled(false);
    }
}
