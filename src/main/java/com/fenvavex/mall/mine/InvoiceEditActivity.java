/*
 * An Android screen for entering or editing a company's invoice qualification: company and
 * taxpayer details, bank data, a ticket receiver with contact and address, a region, and two
 * certificate images. A caller starts it through startActionActivit; onCreate binds the views, and
 * initData reads the extras to pick add mode (opeType "1") or edit mode ("2", form prefilled).
 * Pressing save checks the fields in a fixed order and copies them into respones.getInvoice(). If
 * no new image was picked, the form is sent through changeInvoice; otherwise networkTask uploads
 * the picked files on a worker thread, writes the returned image names back by slot, and then
 * calls changeInvoice. Upload failures reach the UI-thread handler, which closes the loading
 * dialog; a successful submit posts an EventBus event and closes the screen.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceBean;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.picker.city.CityPickerNew;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开具增票资质
 */

public class InvoiceEditActivity extends BaseActivity {
    /**
     * Intent extra keys. startActionActivit writes them and initData reads them, so both sides
     * must use these same constants.
     */
    public static final String CUSTOMER_ADD_INVOICE_MODEL = "CustomerAddInvoiceBean";
    public static final String CUSTOMER_ADD_INVOICE_TYPE = "type";
    public static final String CUSTOMER_ADD_INVOICE_ISEDIT = "isEdit";
    private CircleLoadingDialog circleLoadingDialog;
    private Activity mActivity;

    /**
     * Bound in initView, filled by setDataView in edit mode, and read and trimmed by the save
     * branch of the click listener.
     */
    private EditText company_ed, identification_ed, register_address_ed, register_phone_ed,
            bank_ed, bankaccount_ed, linker_ed, linkerphone_ed, mail_ed, detailaddress_ed;
    private TextView endaddress_tv;
    private Button save_btn;
    private ImageView businessLicense_iv, taxRegistrationCertificate_iv, taxPaymentCertificate_iv, paymentOrder_iv;

    /**
     * Request codes passed to the image picker. onActivityResult handles only
     * REQUEST_CODE_SELECT1, which goes into selImageList slot 0, and REQUEST_CODE_SELECT4, which
     * goes into slot 1.
     */
    public static final int REQUEST_CODE_SELECT1 = 101;// 营业执照
    public static final int REQUEST_CODE_SELECT2 = 102;
    public static final int REQUEST_CODE_SELECT3 = 103;
    public static final int REQUEST_CODE_SELECT4 = 104;//纳税人资格证

    /**
     * Starts at "1" and is set to "2" in initData when the intent carried a response model. It is
     * sent unchanged as the first argument of API.changeInvoice.
     */
    private String opeType = "1";
    /**
     * Taken from the intent. "1" replaces the title; the value is also passed to API.changeInvoice
     * and posted in the EventBean on success.
     */
    private String type;
    private boolean isEdit;
    /**
     * The model the form edits. After initData runs with an intent, its invoice is never null, so
     * the save handler and the upload callback can call getInvoice() setters without checks.
     */
    private CustomerAddInvoiceResponse respones;
    /**
     * Four empty ImageItems whose path starts unset. Slot 0 holds a newly picked business licence
     * and slot 1 a newly picked payment order; an empty path means nothing new was picked for that
     * slot.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    /**
     * The response is only read back when isEdit is true, so a response passed with isEdit false
     * still opens the screen in add mode.
     */
    public static void startActionActivit(Context mContext, CustomerAddInvoiceResponse respones, String type, boolean isEdit) {
        Intent intent = new Intent(mContext, InvoiceEditActivity.class);
        intent.putExtra(CUSTOMER_ADD_INVOICE_MODEL, respones);
        intent.putExtra(CUSTOMER_ADD_INVOICE_TYPE, type);
        intent.putExtra(CUSTOMER_ADD_INVOICE_ISEDIT, isEdit);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_invoice_edit);
        initEventBus(this);
        mActivity = this;
        circleLoadingDialog = new CircleLoadingDialog(this);
        // initView must run before initData, because initData uses mTitleBar and setDataView
        // writes into the bound views.
        initView();
        initData();
    }

    private void initData() {
        // The four slots are created up front so that get(0) and get(1) in the save check and in
        // onActivityResult never go out of range.
        selImageList = new ArrayList<ImageItem>(); //当前选择的所有图片
        selImageList.add(new ImageItem());
        selImageList.add(new ImageItem());
        selImageList.add(new ImageItem());
        selImageList.add(new ImageItem());
        if (getIntent() != null) {
            type = getIntent().getStringExtra(CUSTOMER_ADD_INVOICE_TYPE);
            if ("1".equals(type)) {
                mTitleBar.setTitle("代客增票资质编辑");
            }
            // When isEdit is false, respones stays null here and the add branch below builds a
            // fresh model.
            isEdit = getIntent().getBooleanExtra(CUSTOMER_ADD_INVOICE_ISEDIT, false);
            if (isEdit) {
                respones = (CustomerAddInvoiceResponse) getIntent().getSerializableExtra(CUSTOMER_ADD_INVOICE_MODEL);
            }
            // setDataView runs before the null-invoice fallback; it checks getInvoice() itself and
            // skips the field filling when it is null.
            if (respones != null) {//为编辑
                opeType = "2";
                setDataView();
                // A null invoice is replaced with an empty bean so that saving can still fill it
                // in.
                if (respones.getInvoice() == null) {
                    respones.setInvoice(new CustomerAddInvoiceBean());
                }
            } else {//为新增
                respones = new CustomerAddInvoiceResponse();
                respones.setInvoice(new CustomerAddInvoiceBean());
            }
        }
    }

    /**
     * 设置view
     */
    private void setDataView() {
        //省市区地区
        endaddress_tv.setText(StringUtils.stringIsNullto(respones.getProv()) + StringUtils.stringIsNullto(respones.getCit()) + StringUtils.stringIsNullto(respones.getReg()));
        // Missing strings go through StringUtils.stringIsNullto before reaching the views.
        if(respones.getInvoice() != null) {
            company_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getCompanyName()));
            identification_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getTaxpayerIdCode()));
            register_address_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getRegisterAddress()));
            register_phone_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getRegisterMobile()));
            bank_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getBank()));
            bankaccount_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getBankAccount()));
            linker_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getReciveman()));
            linkerphone_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getRecivemanmobile()));
            mail_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getMail()));
            detailaddress_ed.setText(StringUtils.stringIsNullto(respones.getInvoice().getAddress()));

            // Each stored image name is shown, with the add-picture icon as placeholder, so an
            // empty slot looks like a button to add an image.
            QWImageLoader.getInstance().displayPlaceImage(respones.getInvoice().getBusinessLicense(), R.mipmap.icon_add_pic, businessLicense_iv);
            QWImageLoader.getInstance().displayPlaceImage(respones.getInvoice().getTaxRegistrationCertificate(), R.mipmap.icon_add_pic, taxRegistrationCertificate_iv);
            QWImageLoader.getInstance().displayPlaceImage(respones.getInvoice().getTaxPaymentCertificate(), R.mipmap.icon_add_pic, taxPaymentCertificate_iv);
            QWImageLoader.getInstance().displayPlaceImage(respones.getInvoice().getPaymentOrder(), R.mipmap.icon_add_pic, paymentOrder_iv);


        }
        // In edit mode the taxpayer id field cannot take focus from touch, so the loaded id is
        // kept unless other code changes it.
        if(isEdit){
            identification_ed.setFocusableInTouchMode(false);
        }
    }

    private TitleBar mTitleBar;  //顶部导航栏

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        // Back closes the screen without saving; nothing typed is kept.
        mTitleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        company_ed = (EditText) findViewById(R.id.invoice_edit_company_ed);
        identification_ed = (EditText) findViewById(R.id.invoice_edit_identification_ed);
        register_address_ed = (EditText) findViewById(R.id.invoice_edit_register_address_ed);
        register_phone_ed = (EditText) findViewById(R.id.invoice_edit_register_phone_ed);
        bank_ed = (EditText) findViewById(R.id.invoice_edit_bank_ed);
        bankaccount_ed = (EditText) findViewById(R.id.invoice_edit_bankaccount_ed);
        linker_ed = (EditText) findViewById(R.id.invoice_edit_linker_ed);
        linkerphone_ed = (EditText) findViewById(R.id.invoice_edit_linkerphone_ed);
        mail_ed = (EditText) findViewById(R.id.invoice_edit_mail_ed);
        detailaddress_ed = (EditText) findViewById(R.id.invoice_edit_detailaddress_ed);

        endaddress_tv = (TextView) findViewById(R.id.invoice_edit_endaddress_tv);
        save_btn = (Button) findViewById(R.id.invoice_edit_save_btn);

        businessLicense_iv = (ImageView) findViewById(R.id.invoice_edit_businessLicense_iv);
        taxRegistrationCertificate_iv = (ImageView) findViewById(R.id.invoice_edit_taxRegistrationCertificate_iv);
        taxPaymentCertificate_iv = (ImageView) findViewById(R.id.invoice_edit_taxPaymentCertificate_iv);
        paymentOrder_iv = (ImageView) findViewById(R.id.invoice_edit_paymentOrder_iv);

        // All six clickable views share one listener, which dispatches on the view id.
        endaddress_tv.setOnClickListener(onNoDoubleClickListener);
        save_btn.setOnClickListener(onNoDoubleClickListener);
        businessLicense_iv.setOnClickListener(onNoDoubleClickListener);
        taxRegistrationCertificate_iv.setOnClickListener(onNoDoubleClickListener);
        taxPaymentCertificate_iv.setOnClickListener(onNoDoubleClickListener);
        paymentOrder_iv.setOnClickListener(onNoDoubleClickListener);

    }

    /**
     * Limits the picker to one image, so onActivityResult only reads the first returned item. The
     * request code tells which slot the result belongs to.
     */
    private void choosePicture(int requestcode) {
        ImagePicker.getInstance().setSelectLimit(1);
        startActivityForResult(new Intent(this, ImageGridActivity.class), requestcode);
    }

    private OnNoDoubleClickListener onNoDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.invoice_edit_endaddress_tv://选择地区
                    // The callback stores the returned ids in the invoice and joins the three
                    // names into endaddress_tv. The save check only tests that this text is
                    // non-empty.
                    CityPickerNew.showPickerView(mActivity, 3, new CityPickerNew.OnCityPickerListener() {
                        @Override
                        public void onSuccess(String proviceId, String cityId, String districtId, String streetId, String proviceName, String cityName, String districtName) {
                            respones.getInvoice().setProvince(cityId);
                            respones.getInvoice().setCity(districtId);
                            respones.getInvoice().setRegion(streetId);

                            endaddress_tv.setText(StringUtils.stringIsNullto(proviceName) + StringUtils.stringIsNullto(cityName) + StringUtils.stringIsNullto(districtName));
                        }
                    });
                    break;
                // Checks run in the order below; the first failure shows a toast and returns, so
                // nothing is copied into the model and no request is sent.
                case R.id.invoice_edit_save_btn:
                    String company = company_ed.getText().toString().trim();
                    String identification = identification_ed.getText().toString().trim();
                    String address = register_address_ed.getText().toString().trim();
                    String phone = register_phone_ed.getText().toString().trim();
                    String bank = bank_ed.getText().toString().trim();
                    String bankaccount = bankaccount_ed.getText().toString().trim();
                    String linker = linker_ed.getText().toString().trim();
                    String linkerphone = linkerphone_ed.getText().toString().trim();
                    String mail = mail_ed.getText().toString().trim();
                    String detailaddress = detailaddress_ed.getText().toString().trim();
                    // This text comes either from the loaded province, city and region or from the
                    // last picker result.
                    String endaddress = endaddress_tv.getText().toString().trim();
                    if (TextUtils.isEmpty(company)) {
                        ToastUtil.showShort(mActivity, "请输入公司名称");
                        return;
                    }
                    // The text was already trimmed, so this check rejects company names that
                    // contain whitespace between characters.
                    if (VerifyUtils.containSpace(company)) {
                        ToastUtil.showShort(mActivity, "公司名称不允许有空格");
                        return;
                    }

                    if (TextUtils.isEmpty(identification)){
                        ToastUtil.showShort(mActivity, "请输入纳税人识别号");
                        return;
                    }

                    if (VerifyUtils.containSpace(identification)) {
                        ToastUtil.showShort(mActivity, "纳税人识别号不允许有空格");
                        return;
                    }

                    if (TextUtils.isEmpty(address)) {
                        ToastUtil.showShort(mActivity, "请输入注册地址");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShort(mActivity, "请输入注册电话");
                        return;
                    }
                    if (TextUtils.isEmpty(bank)) {
                        ToastUtil.showShort(mActivity, "请输入开户银行");
                        return;
                    }
                    if (TextUtils.isEmpty(bankaccount)) {
                        ToastUtil.showShort(mActivity, "请输入银行账号");
                        return;
                    }
                    if (TextUtils.isEmpty(linker)) {
                        ToastUtil.showShort(mActivity, "请输入收票人");
                        return;
                    }
                    if (TextUtils.isEmpty(linkerphone)) {
                        ToastUtil.showShort(mActivity, "请输入收票人手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(mail)) {
                        ToastUtil.showShort(mActivity, "请输入收票人邮箱");
                        return;
                    }
                    if (TextUtils.isEmpty(detailaddress)) {
                        ToastUtil.showShort(mActivity, "请输入详细地址");
                        return;
                    }
                    if (TextUtils.isEmpty(endaddress)) {
                        ToastUtil.showShort(mActivity, "请选择地区");
                        return;
                    }

                    // An image requirement is met either by a name already stored on the invoice
                    // (edit mode) or by a newly picked local path in the matching slot.
                    if (TextUtils.isEmpty(respones.getInvoice().getBusinessLicense()) && TextUtils.isEmpty(selImageList.get(0).path)) {
                        ToastUtil.showShort(mActivity, "请选择营业执照");
                        return;
                    }
                    if (TextUtils.isEmpty(respones.getInvoice().getPaymentOrder()) && TextUtils.isEmpty(selImageList.get(1).path)) {
                        ToastUtil.showShort(mActivity, "请选择纳税人资格证");
                        return;
                    }

                    // Form values are written into the model only after every check has passed.
                    respones.getInvoice().setCompanyName(company);
                    respones.getInvoice().setTaxpayerIdCode(identification);
                    respones.getInvoice().setRegisterAddress(address);
                    respones.getInvoice().setRegisterMobile(phone);
                    respones.getInvoice().setBank(bank);
                    respones.getInvoice().setBankAccount(bankaccount);
                    respones.getInvoice().setReciveman(linker);
                    respones.getInvoice().setRecivemanmobile(linkerphone);
                    respones.getInvoice().setMail(mail);
                    respones.getInvoice().setAddress(detailaddress);
                    // The dialog closes when the submit fails, when the handler gets an upload
                    // error, or when the screen finishes after success.
                    circleLoadingDialog.show();
                    // 没有新选图片时直接提交，否则先上传图片
                    if (TextUtils.isEmpty(selImageList.get(0).path)
                            && TextUtils.isEmpty(selImageList.get(1).path)) {
                        changeInvoice();
                    } else {
                        // The upload runs on a new plain thread; its result comes back through
                        // uploadFile's callback and the handler.
                        new Thread(networkTask).start();
                    }
                    break;
                case R.id.invoice_edit_businessLicense_iv://营业执照
                    choosePicture(REQUEST_CODE_SELECT1);
                    break;
                case R.id.invoice_edit_paymentOrder_iv://纳税人资格证
                    choosePicture(REQUEST_CODE_SELECT4);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 在子线程中上传所选图片
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                // files and selInteger are built in the same order, so entry i of the upload
                // response belongs to slot selInteger.get(i). For example, if only slot 1 was
                // picked, selInteger is [1], files holds one file, and pics[0] becomes the payment
                // order.
                List<File> files = new ArrayList<>();    //上传图片时需要创建一个list保存
                selInteger = new ArrayList<>();
                for (int i = 0; i < selImageList.size(); i++) {
                    //判断图片是否为新选择
                    if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                        selInteger.add(i);
                        files.add(new File(selImageList.get(i).path));
                    }
                }
                //调用上传图片的方法
                uploadFile(files);
            } catch (Exception e) {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("error", "1");
                msg.setData(data);
                handler.sendMessage(msg);
                e.printStackTrace();
            }
        }
    };

    /**
     * Slot indexes of the files in the current upload. networkTask rebuilds it before each upload,
     * and uploadFile's success callback reads it.
     */
    List<Integer> selInteger;

    /**
     * Created when the activity is created, so it runs on that thread's looper and can change
     * views. Any message whose "error" is not "0" counts as a failure; the code shown only sends
     * "1".
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();
            //根据bundle拿掉传过来的参数，判断上传是否成功
            if (data == null || !"0".equals(data.getString("error"))) {
                ToastUtil.showShort(mActivity, "上传图片失败");
                // Re-enables the save button, closes the dialog, and leaves the form filled so the
                // user can try again.
                save_btn.setClickable(true);
                circleLoadingDialog.dismiss();
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the picker sends back no data Intent, so the slots keep their earlier
        // paths.
        if (data == null) {
            return;
        }
        // Results with any other result code are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//返回多选图片
            ArrayList<ImageItem> newImages;
            switch (requestCode) {
                case REQUEST_CODE_SELECT1:
                    newImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (StringUtils.isNotEmptyCollection(newImages)) {
                        // Overwrites the slot with the first picked path and shows it at once, so
                        // a later pick for the same slot replaces the earlier one.
                        selImageList.get(0).path = newImages.get(0).path;
                        QWImageLoader.getInstance().displayPlaceImage(selImageList.get(0).path,R.mipmap.def_palceholder,businessLicense_iv);
                    }
                    break;
                case REQUEST_CODE_SELECT4:
                    newImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (StringUtils.isNotEmptyCollection(newImages)) {
                        selImageList.get(1).path = newImages.get(0).path;
                        QWImageLoader.getInstance().displayPlaceImage(selImageList.get(1).path,R.mipmap.def_palceholder,paymentOrder_iv);
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片的方法
     */
    private void uploadFile(final List<File> files) throws Exception {
        //调用接口，上传图片
        API.upload(files, new FileResponseResult() {
            @Override
            public void onSuccess(String s) {

                UploadImageResponse response = JSONUtil.parse(s, UploadImageResponse.class);
                // The response counts as valid only if it returns exactly one name per uploaded
                // file; otherwise the index mapping through selInteger would not line up, so it is
                // treated as a failure.
                if (response != null && response.getPics() != null && response.getPics().length == files.size()) {
                    KLog.i("uploadFile======>", response.toString());
                    for (int i = 0; i < response.getPics().length; i++) {
                        // Turns the response index back into the form slot: 0 sets the business
                        // licence name and 1 sets the payment order name.
                        int num = selInteger.get(i);
                        switch (num) {
                            case 0:
                                respones.getInvoice().setBusinessLicense(response.getPics()[i].getImgName());
                                break;
                            case 1:
                                respones.getInvoice().setPaymentOrder(response.getPics()[i].getImgName());
                                break;
                        }
                    }
                    // The invoice is submitted only after the new image names are stored on it, so
                    // the request carries the uploaded images.
                    changeInvoice();
                } else {
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putString("error", "1");
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.showShort(mActivity, s);
                KLog.i("publish response failed =", "失败");
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("error", "1");
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 客户发起（新增/编辑）增票信息
     */
    private void changeInvoice() {
        // The customer type stored in UserDataCenter is sent with the operation type, the model
        // and the screen type.
        String type1 = UserDataCenter.getCustomerType(mActivity);
        API.changeInvoice(opeType, respones,type1,type, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                // Posts an EventBean keyed "my_type" that carries this screen's type to EventBus
                // subscribers, then closes the screen.
                ToastUtil.showShort(mActivity, "上传成功！");
                EventBus.getDefault().post(new EventBean<>("my_type", type));
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Closes the dialog and shows the message with the code in brackets; for example,
                // message "failed" with code "E1" shows "failed(E1)". The form stays on screen so
                // it can be sent again.
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }


}
