/*
 * Runs the enterprise sign-up form. The user asks for an SMS code, picks a registered address and
 * a bank-branch city, searches branches by typing into the branch-name field, and uploads a
 * licence image. Each choice is stored in a field that the submit handler checks in a fixed order
 * before sending everything in one registration call. The branch search goes through a popup list
 * whose selection writes the name and code back into the form. The image upload runs on a worker
 * thread and reports back through a Handler, which updates the image view and closes the loading
 * dialog.
 */
package com.fenvavex.mall.login.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.GetBankListModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.login.RegisterActivity1;
import com.fenvavex.mall.login.adpater.BankAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpFragment;
import com.fenvavex.mall.utils.CountTimerUtils;
import com.fenvavex.mall.utils.PermissionsUtils;
import com.fenvavex.mall.utils.picker.city.CityPickerNew_2208UI;
import com.hjq.permissions.Permission;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */
public class RegEnterpriseFragment extends BaseMvpFragment {

    public static final String TAG = "RegEnterpriseFragment";

    @BindView(R.id.tv_mobile_time_reg_enterprise)
    TextView tvMobileTime;

    @BindView(R.id.et_auth_code_reg_enterprise)
    EditText etAuthCode;
    @BindView(R.id.et_tax_code_reg_enterprise)
    EditText etTaxCode;
    @BindView(R.id.tv_reg_address_reg_enterprise)
    TextView tvRegAddress;
    @BindView(R.id.et_company_name_reg_enterprise)
    EditText etCompanyName;
    @BindView(R.id.et_bank_name_reg_enterprise)
    EditText etBankName;
    @BindView(R.id.et_inter_bank_card_no_reg_enterprise)
    EditText etInterBankCardNo;
    @BindView(R.id.et_account_name_reg_enterprise)
    EditText etAccountName;
    @BindView(R.id.et_bank_no_reg_enterprise)
    EditText etBankNo;
    @BindView(R.id.et_password_reg_enterprise)
    EditText etPassword;
    @BindView(R.id.et_repet_password_reg_enterprise)
    EditText etRepetPassword;
    @BindView(R.id.iv_business_license_reg_enterprise)
    ImageView ivBusinessLicense;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.et_mobile_reg_enterprise)
    EditText etMobile;
    @BindView(R.id.nsv_reg_enterprise)
    NestedScrollView nsvRoot;
    @BindView(R.id.tv_bank_address_reg_enterprise)
    TextView tvBankAddress;

    /**
     * City code from the bank-address picker; until it is set, the branch-name field refuses input
     * and no branch search can be scoped to a city.
     */
    private String bankAddressCityCode;
    /**
     * Null when the no-argument constructor was used; the two agreement links then do nothing.
     */
    private RegisterActivity1.AgreementCallBack mAgreementCallBack;

    public RegEnterpriseFragment(RegisterActivity1.AgreementCallBack agreementCallBack) {
        mAgreementCallBack = agreementCallBack;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must exist
     * even though it leaves the agreement callback unset.
     */
    public RegEnterpriseFragment() {
    }

    private CountTimerUtils countTimer;
    /**
     * Captured only when an SMS code is requested, so submission sends the number the code went
     * to, not whatever the field holds at submit time.
     */
    private String mobile;//手机号
    private String authCode;
    private String taxCode;
    private String companyName;
    /**
     * Filled only by picking a row from the branch popup, never by reading etBankName, so typed
     * text that was not picked leaves it empty and blocks submission.
     */
    private String bankName;
    private String accountName;
    private String bankNo;
    private String password;//密码
    private String repetPassword;//重复输入密码
    /**
     * Server-side image path returned by the upload, not the local file path; submission requires
     * it to be non-empty.
     */
    private String businessLicense;
    private String serviceType = "1";
    private BankAdapter mBankAdapter;
    private String registerProvince;
    private String registerCity;
    private String registerRegion;
    private BasePopupView mBasePopupView;
    private String interBankCardNo;//银行行号
    /**
     * Cleared by closePop just before it calls setText on etBankName, so that programmatic change
     * does not start another branch search; the watcher sets it back to true on that one event.
     */
    private Boolean mEtListen = true;

    private CircleLoadingDialog mCircleLoadingDialog;
    private String localPath;
    /**
     * Set only after the SMS request succeeds and reset on failure; submission is refused until a
     * code has been sent.
     */
    private boolean isSendSms = false;

    @OnClick({R.id.iv_business_license_reg_enterprise, R.id.tv_commit_reg_enterprise, R.id.tv_mobile_time_reg_enterprise, R.id.tv_agreement1, R.id.tv_agreement2, R.id.tv_reg_address_reg_enterprise, R.id.tv_bank_address_reg_enterprise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement1:
                //注册协议
                if (mAgreementCallBack != null) {
                    mAgreementCallBack.showCustomerReg();
                }
                break;
            case R.id.tv_agreement2:
                if (mAgreementCallBack != null) {
                    mAgreementCallBack.showCustomerPrivacy();
                }
                break;
            case R.id.tv_mobile_time_reg_enterprise:
                sendMsg();
                break;
            case R.id.tv_reg_address_reg_enterprise:
                // The picker callback's second to fourth arguments are stored as province, city
                // and region; only province is checked at submit time.
                CityPickerNew_2208UI.showPickerView(mActivity, 3, (s, province, city, region, s1, s2, s3) -> {
                    tvRegAddress.setText(s);
                    registerProvince = province;
                    registerCity = city;
                    registerRegion = region;
                });
                break;
            case R.id.tv_bank_address_reg_enterprise:
                // Only the display text and the third callback argument are kept; that value
                // scopes later branch searches.
                CityPickerNew_2208UI.showPickerView(mActivity, 3, (addressString, province, cityId, city, regionId, name, id) -> {
                    tvBankAddress.setText(addressString);
                    bankAddressCityCode = cityId;
                });
                break;
            case R.id.iv_business_license_reg_enterprise:
                //选择营业执照图片
                PermissionsUtils.with(mActivity, () -> {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    //授权
                    photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(photoPickerIntent, REQUEST_CODE_SELECT);
                }, Permission.Group.STORAGE);
                break;
            case R.id.tv_commit_reg_enterprise:

                // Checks run in order and stop at the first failure with a toast, so the user
                // fixes one field at a time; for example, an unsent SMS code is reported before an
                // empty tax code.
                if (!isSendSms) {
                    ToastUtil.showShort(mActivity, R.string.toast_update_yzm_str);
                    return;
                }

                authCode = etAuthCode.getText().toString().trim();
                if (StringUtils.isEmpty(authCode)) {
                    ToastUtil.showShort(mActivity, R.string.toast_yzm_str);
                    return;
                }

                taxCode = etTaxCode.getText().toString().trim();
                if (StringUtils.isEmpty(taxCode)) {
                    ToastUtil.showShort(mActivity, "请输入增值税登记号");
                    return;
                }

                if (!VerifyUtils.isLettersAndDigits(taxCode)) {
                    ToastUtil.showShort(mActivity, "增值税登记号应为大小写字母加数字");
                    return;
                }

                companyName = etCompanyName.getText().toString().trim();
                if (StringUtils.isEmpty(companyName)) {
                    ToastUtil.showShort(mActivity, "请输入企业名称");
                    return;
                }

                if (StringUtils.isEmpty(registerProvince)) {
                    ToastUtil.showShort(mActivity, "请选择注册所在地");
                    return;
                }

                // bankName and interBankCardNo come from the branch popup selection, not from the
                // text fields, so both stay empty until a list row has been tapped.
                if (StringUtils.isEmpty(bankName)) {
                    ToastUtil.showShort(mActivity, "请输入支行名称");
                    return;
                }

                if (StringUtils.isEmpty(interBankCardNo)) {
                    ToastUtil.showShort(mActivity, "请选择支行");
                    return;
                }

                accountName = etAccountName.getText().toString().trim();
                if (StringUtils.isEmpty(accountName)) {
                    ToastUtil.showShort(mActivity, "请输入开户名称");
                    return;
                }

                bankNo = etBankNo.getText().toString().trim();
                if (StringUtils.isEmpty(bankNo)) {
                    ToastUtil.showShort(mActivity, "请输入银行卡号");
                    return;
                }

                password = etPassword.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    ToastUtil.showShort(mActivity, "请设置密码");
                    return;
                }

                if (!VerifyUtils.isPassword(password)) {
                    ToastUtil.showShort(mActivity, R.string.toast_pwd);
                    return;
                }

                repetPassword = etRepetPassword.getText().toString().trim();
                if (StringUtils.isEmpty(repetPassword)) {
                    ToastUtil.showShort(mActivity, "请确认密码");
                    return;
                }

                if (!password.equals(repetPassword)) {
                    ToastUtil.showShort(mActivity, "密码与确认密码不一致");
                    return;
                }

                if (StringUtils.isEmpty(businessLicense)) {
                    ToastUtil.showShort(mActivity, "请上传营业执照");
                    return;
                }

                if (!cbAgreement.isChecked()) {
                    ToastUtil.showShort(mActivity, "请勾选同意《注册协议》和《隐私政策》");
                    return;
                }

                // mobile here is the value saved by sendMsg. On success the hosting activity is
                // finished; on failure the server message is shown with its code in brackets.
                API.externalServiceRegister(serviceType, mobile, authCode, registerProvince, registerCity, registerRegion, password, repetPassword, bankName, accountName, businessLicense, taxCode, companyName, bankNo, interBankCardNo, new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        ToastUtil.showShort(mActivity, "申请提交成功");
                        mActivity.finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ToastUtil.showShort(mActivity, errorMessage + "(" + errorCode + ")");
                    }
                });

                break;
        }
    }

    @Override
    public void initListener() {
        // Without a bank city, the field is made non-editable and focus is pushed to the
        // branch-code field, so the user cannot type a search; with a city, the form scrolls to
        // 280 dp so the popup anchored below the field has room, and text input is restored.
        etBankName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (StringUtils.isEmpty(bankAddressCityCode)) {
                    etBankName.setInputType(InputType.TYPE_NULL);
                    ToastUtil.showShort(mActivity, "请先选择当前开户行所在地");
                    etInterBankCardNo.requestFocus();
                    etInterBankCardNo.requestFocusFromTouch();
                } else {
                    nsvRoot.smoothScrollTo(0, AppUtils.dpToPx(280, mActivity));
                    etBankName.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text emptied by the user hides the list, and any other edit searches again. The
                // dismiss call relies on initData having already built mBasePopupView.
                if (mEtListen) {
                    if (StringUtils.isEmpty(editable.toString().trim())) {
                        mBasePopupView.dismiss();
                    } else {
                        getBankList(editable.toString().trim());
                    }
                } else {
                    // This branch absorbs the single change made by closePop and re-arms the
                    // watcher for the next user edit.
                    mEtListen = true;
                }
            }
        });
    }

    @Override
    public void initData() {
        mCircleLoadingDialog = new CircleLoadingDialog(mActivity);
        mBankAdapter = new BankAdapter(null);
        // Tapping a row hides the popup, stores that branch's name and code, and copies them into
        // the visible fields through closePop.
        mBankAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBasePopupView.dismiss();
            List<GetBankListModel.BankDto> dataList = mBankAdapter.getData();
            GetBankListModel.BankDto bankDto = dataList.get(position);
            bankName = bankDto.getBankBranchName();
            interBankCardNo = bankDto.getCode();
            closePop();
        });
        // The popup is anchored to the branch-name field, opens below it and shows the list held
        // by mBankAdapter, whose data getBankList replaces.
        mBasePopupView = new XPopup.Builder(mActivity)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Leaving the popup with back or an outside tap restores the fields to the
                        // last picked branch, throwing away text that was typed but not picked.
                        closePop();
                        return false;
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {
                        closePop();
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }
                })
                .atView(etBankName)
                .asCustom(new CustomBankPopup(mActivity, mBankAdapter));
    }

    /**
     * Puts the stored selection back into both fields, using an empty string when nothing was
     * picked. mEtListen is cleared first because setText on etBankName fires its watcher;
     * etInterBankCardNo has no watcher.
     */
    private void closePop() {
        mEtListen = false;
        etBankName.setText(bankName == null ? "" : bankName);
        etInterBankCardNo.setText(interBankCardNo == null ? "" : interBankCardNo);
    }

    /**
     * 发送短信
     */
    public void sendMsg() {
        // An invalid number shows a toast and sends no request, so isSendSms and the timer stay as
        // they were.
        mobile = etMobile.getText().toString().trim();
        if (!VerifyUtils.isMobile(mobile)) {
            ToastUtil.showShort(mActivity, getResources().getString(R.string.toast_tel));
        } else {
            getMobileCode();
        }
    }

    /**
     * 获取验证码
     */
    private void getMobileCode() {
        // The success callback both unlocks submission and starts the countdown on the code
        // button.
        API.getMobileCode(mobile, "6", new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                isSendSms = true;
                startCountTimer();
                ToastUtil.showShort(mActivity, R.string.toast_send_yzm);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                isSendSms = false;
                ToastUtil.showShort(mActivity, errorMessage + "(" + errorCode + ")");
            }
        });
    }

    private void startCountTimer() {
        // 60000 ms total at a 1000 ms step gives 60 one-second ticks shown on tvMobileTime with
        // the "%sS" format; each new request makes a new timer object.
        countTimer = new CountTimerUtils(60000, 1000, tvMobileTime, "%sS");
        countTimer.start();
    }

    private void getBankList(String bankName) {
        // The search is scoped to the bank-address city code. A failure is ignored, leaving the
        // previous list in place.
        API.getBankList(bankAddressCityCode, bankName, new CommonCallback<GetBankListModel>() {
            @Override
            public void onSuccess(GetBankListModel response) {
                mBankAdapter.setNewData(response.getData());
                // The popup is shown only if hidden, so each keystroke refreshes the list without
                // reopening it.
                if (mBasePopupView != null && !mBasePopupView.isShow()) {
                    mBasePopupView.show();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    //选择图片请求码
    public static final int REQUEST_CODE_SELECT = 110;

    /**
     * 上传营业执照
     */
    private void uploadFile() {
        // Runs on the worker thread started by onActivityResult and sends exactly one Handler
        // message on every path, so the loading dialog shown before the thread started is always
        // dismissed.
        List<File> fileList = new ArrayList<>();
        File file = new File(localPath);
        fileList.add(file);
        API.upload(fileList, new FileResponseResult() {

            @Override
            public void onSuccess(String response) {
                UploadImageResponse imageResponse = JSONUtil.parse(response, UploadImageResponse.class);
                if (imageResponse != null && !StringUtils.isEmpty(imageResponse.getPics())) {
                    //上传成功
                    KLog.i("uploadFile======>", imageResponse.toString());
                    // Only the first returned picture is used; its path becomes businessLicense
                    // right away, before the Handler has shown the image.
                    businessLicense = imageResponse.getPics()[0].getImgPath();
                    // The bundle carries error "0" plus the image name and path; handleMessage
                    // reads only the error flag and the path.
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("imgName", imageResponse.getPics()[0].getImgName());
                    bundle.putString("imgPath", businessLicense);
                    bundle.putString("error", "0");
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    //上传失败
                    onErrUpload();
                }
            }

            @Override
            public void onFailure(String errorStatus) {
                onErrUpload();
            }
        });
    }

    private void onErrUpload() {
        // An error value of "1" sends handleMessage to its failure branch, which shows a toast and
        // closes the dialog.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("error", "1");
        message.setData(bundle);
        handler.sendMessage(message);
    }

    private Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            //子线程上传图片
            uploadFile();
        }
    };

    /**
     * Built in a field initialiser with no Looper argument, so it binds to the looper of the
     * thread that constructs the fragment, and the upload results are handled there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Bundle bundle = message.getData();
            // Any bundle whose error flag is not exactly "0", including a missing flag, is treated
            // as a failure.
            if (bundle != null && "0".equals(bundle.getString("error"))) {//上传成功
                QWImageLoader.getInstance().displayImage(bundle.getString("imgPath"), ivBusinessLicense);
                mCircleLoadingDialog.dismiss();
            } else {
                ToastUtil.showShort(mActivity, "图片上传失败");
                mCircleLoadingDialog.dismiss();
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is closed without a choice, is ignored and nothing is
        // uploaded.
        if (data == null) {
            return;
        }
        // 处理返回的data,获取选择的图片
        if (requestCode == REQUEST_CODE_SELECT) {
            Uri uri = data.getData();
            if (null != uri) {
                //Android中每一个图片对应着一个URI
                String[] proj = {MediaStore.Images.Media.DATA};
                //游标对象内容仅为图片路径列的内容
                Cursor cursor = mActivity.managedQuery(uri, proj, null, null, null);
                // The query asks only for the DATA column, so the local path is read from the
                // first row. An empty cursor or a null path stops here with a failure toast before
                // any upload starts.
                if (cursor == null || !cursor.moveToFirst()) {
                    ToastUtil.showShort(mActivity, "图片上传失败");
                    return;
                }

                //根据指定列的索引 获取该索引标识的列的内容
                localPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (localPath == null) {
                    ToastUtil.showShort(mActivity, "图片上传失败");
                    return;
                }
                // The dialog is shown before the thread starts; the Handler closes it on both
                // success and failure.
                mCircleLoadingDialog.show();
                new Thread(networkTask).start();
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_reg_enterprise;
    }
}
