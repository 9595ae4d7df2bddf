/*
 * Lets a shopper file or edit a refund after-sale request for one order item. getIntentData fills
 * the form from the intent: the quantity limit, the pay amount as the maximum refund, and, when an
 * existing request is passed, its reason, description and uploaded evidence images. On commit the
 * listener validates the form and copies it into saveOrderAfterModel. If no local images are
 * picked, it submits at once. Otherwise networkTask uploads them on a new thread, uploadFile
 * passes the returned image names to handler, and handler runs the same submit. Every path ends by
 * hiding the loading dialog and making the commit button clickable again.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderMainModel;
import com.fenvavex.dev_business.model.mine.SaveOrderAfterModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.fenvavex.mall.utils.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.socks.library.KLog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 申请退款售后
 */
public class RefundMoneyServiceEditActivity extends BaseActivity {
    /**
     * The asrs_ and item_return_ fields are bound once in initView, which onCreate runs before any
     * method that reads them.
     */
    private LinearLayout asrs_back;
    private TextView asrs_commit;
    private TextView item_return_max_num;
    private ImageView item_return_minus;
    private TextView item_return_number;
    private ImageView item_return_plus;
    private TextView asrs_max_money;
    private EditText asrs_et_edit_money;
    private RelativeLayout asrs_rl_reason;
    private TextView asrs_tv_show_reason;
    private ImageView asrs_iv_appearance_packaging_good;
    private ImageView asrs_iv_appearance_packaging_bad;
    private EditText asrs_tv_edit_description;
    /**
     * Holds two kinds of image: names already on the server (getImageCount, getImgNames) and local
     * picks not yet uploaded (getSelImageList); several methods add the two counts together.
     */
    private IncludeAfterChooseView asrs_choose_picture;
    private Activity mActivity;
    /**
     * Fixed choices for the reason picker; getIntentData wraps them in the reasons list, which the
     * picker indexes by the chosen position.
     */
    private String[] string_reasons = {"产品瑕疵", "多买了,错买了", "质量问题", "配送慢", "客服态度不好"};
    private List<String> reasons = new ArrayList<>();
    /**
     * Request body built up across getIntentData, the reason picker, the commit listener and
     * handler; the submit calls send this one shared instance.
     */
    private SaveOrderAfterModel saveOrderAfterModel = new SaveOrderAfterModel();
    private OrderAfterSaleServiceMainModel afterSaleService;
    /**
     * 1 sends an update of an existing request, any other value creates a new one; it is only read
     * from the intent when an existing request is passed, so it stays 0 otherwise.
     */
    private int editMethod = 0;
    private OrderDetailModel orderDetailModel;
    private String isReturnMoney;
    private OrderMainModel orderMainModel;
    private CircleLoadingDialog circleLoadingDialog;

    /**
     * Runs on the thread started by the commit listener, so the file upload starts off the UI
     * thread.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            try {
                // Converts each picked item path into a File; only local picks are uploaded,
                // because names already on the server are merged back later in uploadFile.
                List<File> mFileList = new ArrayList<>();
                ArrayList<ImageItem> images = null;
                images = asrs_choose_picture.getSelImageList();
                for (int i = 0; i < images.size(); i++) {
                    images = asrs_choose_picture.getSelImageList();
                    File file = new File(images.get(i).path);
                    mFileList.add(file);
                }

                // If building the list or starting the upload throws, the catch below ends the
                // loading state so the user can press commit again.
                uploadFile(mFileList);
            } catch (Exception e) {
                hideLoading();
                asrs_commit.setClickable(true);
                e.printStackTrace();
            }
        }
    };
    /**
     * Created without a Looper, so it binds to the looper of the thread that builds the activity;
     * upload results are passed through it so that submission runs on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();
            // Only an "error" value of "0" counts as success; uploadFile's failure path sends "1"
            // and ends up in the else branch with a toast.
            if (data != null && "0".equals(data.getString("error"))) {
                String[] imgNames = data.getStringArray("imgNames");
                int tag = data.getInt("tag");
                // The array replaces the image names in the request; it holds the names already on
                // the server followed by the newly uploaded ones.
                if (imgNames != null && imgNames.length > 0) {
                    saveOrderAfterModel.setImgName(imgNames);
                }
                // tag is the number of uploaded names that were not empty. Submission goes ahead
                // only if it covers every local pick, e.g. 2 picks and tag 2 submits, while tag 1
                // just ends loading.
                if (tag >= asrs_choose_picture.getSelImageList().size()) {
                    if (editMethod == 1) {
                        updateAfterServiceApply(item_return_number.getText().toString().trim());
                    } else {
                        saveOrderAfter(item_return_number.getText().toString().trim());
                    }
                } else {
                    hideLoading();
                    asrs_commit.setClickable(true);
                }
            } else {
                ToastUtil.showShort(mActivity, "上传失败");
                hideLoading();
                asrs_commit.setClickable(true);
            }
            return false;
        }
    });
    /**
     * Callback for creating a new request; updateAfterServiceApply uses its own callback with the
     * same behaviour.
     */
    private CommonCallback<MKBaseResponse> mCommonCallback = new CommonCallback<MKBaseResponse>() {
        @Override
        public void onSuccess(MKBaseResponse response) {
            hideLoading();
            asrs_commit.setClickable(true);
            ToastUtil.showShort(mActivity, "申请成功");
            toActivity();
        }

        @Override
        public void onFailure(String code, String message) {
            hideLoading();
            asrs_commit.setClickable(true);
            // The server message is shown with its code in parentheses after it, and the form
            // stays open for another try.
            ToastUtil.showShort(mActivity, message + "(" + code + ")");
        }
    };
    private String orderTitle;
    private int tabSelect;

    /**
     * Packs every argument into extras under the keys getIntentData reads; the three models go in
     * as extras and are read back with getSerializableExtra.
     */
    public static void startActionActivit(Context context, int editMethod,
            String orderTitle, int tabSelect, OrderMainModel orderMainModel, OrderDetailModel orderModel,
            OrderAfterSaleServiceMainModel orderAfterSaleServiceMainModel, String isReturnmoney) {
        Intent intent = new Intent(context, RefundMoneyServiceEditActivity.class);
        intent.putExtra("edit_method", editMethod);
        intent.putExtra("orderType", orderTitle);
        intent.putExtra("tabSelect", tabSelect);
        intent.putExtra("orderMainModel", orderMainModel);
        intent.putExtra("orderModel", orderModel);
        intent.putExtra("orderAfterSaleServiceMainModel", orderAfterSaleServiceMainModel);
        intent.putExtra("isReturnmoney", isReturnmoney);
        context.startActivity(intent);
    }

    /**
     * The order matters: the views must be bound before getIntentData writes to them and before
     * initListener attaches handlers to them, and the picker is built last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money_service_edit);
        mActivity = this;
        circleLoadingDialog = new CircleLoadingDialog(this);
        initView();
        getIntentData();
        initListener();
        initReasonView();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void getIntentData() {
        // Assigned before the null-intent return, so the reason picker has its choices even
        // without intent data.
        reasons = Arrays.asList(string_reasons);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        isReturnMoney = intent.getStringExtra("isReturnmoney");
        orderTitle = intent.getStringExtra("orderType");
        tabSelect = intent.getIntExtra("tabSelect", 0);
        afterSaleService = (OrderAfterSaleServiceMainModel) intent
                .getSerializableExtra("orderAfterSaleServiceMainModel");
        orderMainModel = (OrderMainModel) intent.getSerializableExtra("orderMainModel");
        orderDetailModel = (OrderDetailModel) intent.getSerializableExtra("orderModel");
        // When isReturnMoney is "1" the quantity buttons are disabled, so the quantity stays at
        // the prefilled value.
        if ("1".equals(isReturnMoney)) {
            item_return_minus.setEnabled(false);
            item_return_plus.setEnabled(false);
        } else {
            item_return_minus.setEnabled(true);
            item_return_plus.setEnabled(true);
        }
        // The maximum quantity is buy count minus returned count, unless the two strings are
        // equal, in which case it is the returned count, e.g. 5 and 2 give 3 while 3 and 3 give 3.
        // The quantity starts at that maximum.
        if (orderDetailModel != null) {
            int num1 = Integer.parseInt(orderDetailModel.getBuyNum());
            int num2 = Integer.parseInt(orderDetailModel.getReturnNum());
            int buyNum = 0;
            if (!orderDetailModel.getBuyNum().equals(orderDetailModel.getReturnNum())) {
                buyNum = num1 - num2;
            } else {
                buyNum = Integer.parseInt(orderDetailModel.getReturnNum());
            }
            item_return_max_num.setText(buyNum + "");
            saveOrderAfterModel.setUuid(orderDetailModel.getUuid());
            saveOrderAfterModel.setDetailUuid(orderDetailModel.getUuid());
            saveOrderAfterModel.setPackageGoodOrNot("1");
            item_return_number.setText(buyNum + "");
        }

        // The maximum refund and the editable amount both start at the order's pay money,
        // formatted by getMoneyValue with 2 as the scale.
        if (orderMainModel != null) {
            saveOrderAfterModel.setCustomerUuid(orderMainModel.getCustomerUuid());
            saveOrderAfterModel.setOrderUuid(orderMainModel.getUuid());
            asrs_max_money.setText(String
                    .valueOf(BigDecimalUtils.getMoneyValue(orderMainModel.getPayMoney(), 2)));
            asrs_et_edit_money.setText(String
                    .valueOf(BigDecimalUtils.getMoneyValue(orderMainModel.getPayMoney(), 2)));
        }

        // From here an existing request overrides the values set above; only the first entry of
        // its detail list is used for quantity, amount and detail id.
        if (afterSaleService == null) {
            return;
        } else {
            editMethod = intent.getIntExtra("edit_method", 0);
            int num1 = Integer.parseInt(afterSaleService.getDetailModelList()[0].getOd().getBuyNum());
            int num2 = Integer.parseInt(afterSaleService.getDetailModelList()[0].getOd().getReturnNum());
            int buyNum = 0;
            if (!afterSaleService.getDetailModelList()[0].getOd().getBuyNum()
                    .equals(afterSaleService.getDetailModelList()[0].getOd().getReturnNum())) {
                buyNum = num1 - num2;
            } else {
                buyNum = Integer.valueOf(afterSaleService.getDetailModelList()[0].getOd().getReturnNum());
            }
            item_return_max_num.setText(buyNum + "");
            item_return_number.setText(buyNum + "");

            String reason = afterSaleService.getReason();
            if (!TextUtils.isEmpty(reason)) {
                asrs_tv_show_reason.setText(reason);
            }
            String description = afterSaleService.getDescription();
            if (!TextUtils.isEmpty(description)) {
                asrs_tv_edit_description.setText(description);
            }
            // 设置金额
            asrs_max_money
                    .setText(String.valueOf(BigDecimalUtils
                            .getMoneyValue(afterSaleService.getDetailModelList()[0].getOd().getPayMoney(), 2)));
            // The request amount is set here as well, but the commit listener overwrites it with
            // whatever is in the amount field.
            saveOrderAfterModel
                    .setMoney(String.valueOf(BigDecimalUtils
                            .getMoneyValue(afterSaleService.getDetailModelList()[0].getOd().getPayMoney(), 2)));
            asrs_et_edit_money.setText(asrs_max_money.getText().toString());

            // Moves the cursor to the end of the prefilled amount.
            asrs_et_edit_money.setSelection((asrs_max_money.getText().toString()).length());
            saveOrderAfterModel.setCustomerUuid(afterSaleService.getCustomerUuid());
            saveOrderAfterModel.setAfterServiceNo(afterSaleService.getAfterServiceNo());
            saveOrderAfterModel.setOrderUuid(afterSaleService.getOrderUuid());
            saveOrderAfterModel.setUuid(afterSaleService.getUuid());
            saveOrderAfterModel.setDetailUuid(afterSaleService.getDetailModelList()[0].getDetailUuid());

            saveOrderAfterModel.setPackageGoodOrNot("1");

            // 设置图片
            if (afterSaleService.getImageCount() != null && afterSaleService.getImageCount().length() > 0) {
                asrs_choose_picture.setImageCount(Integer.parseInt(afterSaleService.getImageCount()));
            }
            if (afterSaleService.getEvidence1Url() != null && afterSaleService.getEvidence1Url().length() > 0) {
                asrs_choose_picture.setImageUrl1(afterSaleService.getEvidence1Url());
                asrs_choose_picture.setImageName1(afterSaleService.getEvidence1());
                if (afterSaleService.getEvidence2Url() != null && afterSaleService.getEvidence2Url().length() > 0) {
                    asrs_choose_picture.setImageUrl2(afterSaleService.getEvidence2Url());
                    asrs_choose_picture.setImageName2(afterSaleService.getEvidence2());
                    if (afterSaleService.getEvidence3Url() != null && afterSaleService.getEvidence3Url().length() > 0) {
                        asrs_choose_picture.setImageUrl3(afterSaleService.getEvidence3Url());
                        asrs_choose_picture.setImageName3(afterSaleService.getEvidence3());
                    }
                }
            }
            // Draws the prefilled server images in the picture view.
            asrs_choose_picture.showPicture();
        }
    }

    private void initView() {
        asrs_back = (LinearLayout) findViewById(R.id.asrs_back);
        asrs_commit = (TextView) findViewById(R.id.asrs_commit);
        item_return_max_num = (TextView) findViewById(R.id.item_return_max_num);
        item_return_minus = (ImageView) findViewById(R.id.item_return_minus);
        item_return_plus = (ImageView) findViewById(R.id.item_return_plus);
        item_return_number = (TextView) findViewById(R.id.item_return_number);
        asrs_max_money = (TextView) findViewById(R.id.asrs_max_money);
        asrs_et_edit_money = (EditText) findViewById(R.id.asrs_et_edit_money);
        asrs_rl_reason = (RelativeLayout) findViewById(R.id.asrs_rl_reason);
        asrs_tv_show_reason = (TextView) findViewById(R.id.asrs_tv_show_reason);
        asrs_iv_appearance_packaging_good = (ImageView) findViewById(R.id.asrs_iv_appearance_packaging_good);
        asrs_iv_appearance_packaging_bad = (ImageView) findViewById(R.id.asrs_iv_appearance_packaging_bad);
        asrs_tv_edit_description = (EditText) findViewById(R.id.asrs_tv_edit_description);
        asrs_choose_picture = (IncludeAfterChooseView) findViewById(R.id.asrs_choose_picture);
        // Every request from this screen is sent with return type "2", set before any intent data
        // is read.
        saveOrderAfterModel.setReturnType("2");
    }

    private void initListener() {
        asrs_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // OnNoDoubleClickListener filters rapid repeat taps, and the button is also made
        // unclickable below until a callback or error path turns it back on.
        asrs_commit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String trim_number = item_return_number.getText().toString();
                saveOrderAfterModel.setAfterServiceNum(trim_number);

                double money;
                try {
                    // A blank or unparseable amount gets the same "must be greater than 0" toast
                    // as a zero amount.
                    money = Double.parseDouble(asrs_et_edit_money.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(mActivity, "退款金额要大于0");
                    return;
                }
                BigDecimal bd = new BigDecimal(money);
                // compareTo returns 1 only when bd is greater than zero, so both 0 and negative
                // amounts are rejected.
                if (bd.compareTo(new BigDecimal(0)) != 1) {
                    ToastUtil.showShort(mActivity, "退款金额要大于0");
                    return;
                }

                // The reason check reads the label text, so a reason prefilled from an existing
                // request passes without opening the picker.
                String trim_reason = asrs_tv_show_reason.getText().toString();
                if (trim_reason.length() == 0) {
                    ToastUtil.showShort(mActivity, "请选择退款原因");
                    return;
                } else {
                    saveOrderAfterModel.setReason(trim_reason);
                }

                String des = asrs_tv_edit_description.getText().toString();
                if (des.length() == 0) {
                    ToastUtil.showShort(mActivity, "请输入问题描述");
                    return;
                } else {
                    saveOrderAfterModel.setDescription(des);
                }
                if (saveOrderAfterModel != null) {
                    // The amount is sent as the field's raw text, not as the parsed double.
                    saveOrderAfterModel.setMoney(asrs_et_edit_money.getText().toString());
                    // 填写图片URL 到实体模型
                    saveOrderAfterModel.setImgName1("");
                    saveOrderAfterModel.setImgName2("");
                    saveOrderAfterModel.setImgName3("");
                    //先判断图片是否为空
                    ArrayList<ImageItem> images = null;
                    images = asrs_choose_picture.getSelImageList();
                    //先上传图片,然后再提交申请.如果没有图片,直接提交申请
                    for (int i = 0; i < asrs_choose_picture.getImageCount(); i++) {
                        switch (i) {
                            case 0:
                                saveOrderAfterModel.setImgName1(asrs_choose_picture.getImgNames()[i]);
                                break;

                            case 1:
                                saveOrderAfterModel.setImgName2(asrs_choose_picture.getImgNames()[i]);
                                break;
                            case 2:
                                saveOrderAfterModel.setImgName3(asrs_choose_picture.getImgNames()[i]);
                        }
                    }
                    // The loading dialog and the disabled button stay in place until a submit
                    // callback, the upload handler or an error path clears them.
                    showLoading(false);
                    asrs_commit.setClickable(false);
                    // Local picks need uploading first, so submission is left to handler; without
                    // them the request goes out at once.
                    if (images != null && images.size() > 0) {
                        new Thread(networkTask).start();
                    } else {
                        if (editMethod == 1) {
                            updateAfterServiceApply(item_return_number.getText().toString().trim());
                        } else {
                            saveOrderAfter(item_return_number.getText().toString().trim());
                        }
                    }
                }
            }
        });

        item_return_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity cannot go below 1, e.g. at 1 a press only shows a toast.
                int number = Integer.parseInt(item_return_number.getText().toString());
                if (number == 1) {
                    ToastUtil.showShort(mActivity, "已经是最小的数量,不能减少!");
                } else {
                    number -= 1;
                    item_return_number.setText(number + "");
                }
            }
        });

        item_return_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = Integer.parseInt(item_return_number.getText().toString());
                int max_number = Integer.parseInt(item_return_max_num.getText().toString());
                // The upper limit is the maximum shown in item_return_max_num, so at 3 of 3 a
                // press only shows a toast.
                if (number < max_number) {
                    number += 1;
                    item_return_number.setText(number + "");
                } else {
                    ToastUtil.showShort(mActivity, "已经是最大的数量,不能增加!");
                }
            }
        });
        asrs_rl_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until initReasonView has built the picker or when there are no
                // reasons; the list is set again on every open.
                if (StringUtils.isNotEmptyCollection(reasons) && pvOptions != null) {
                    pvOptions.setPicker(reasons);
                    pvOptions.show();
                }
            }
        });
        //退款金额输入框监听事件
        asrs_et_edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BigDecimalUtils.verifyMoney(s, asrs_et_edit_money);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and a lone "." are skipped, because Double.valueOf cannot parse them.
                if (s != null && s.toString().length() > 0) {
                    if (!s.toString().trim().substring(0).equals(".")) {
                        //当金额大于最大可退款金额显示最大可退款金额
                        if (Double.valueOf(s.toString()) > Double.valueOf(asrs_max_money.getText().toString())) {
                            ToastUtil.showShort(mActivity, "您已经超出退款的最大金额了！");
                            asrs_et_edit_money.setText(asrs_max_money.getText().toString());
                            asrs_et_edit_money.setSelection(asrs_max_money.getText().toString().length());
                        }
                    }
                }
            }
        });
        asrs_choose_picture.setRightText("上传图片格式为jpg、png格式");
        asrs_choose_picture.setOnItemClickListener(new IncludeAfterChooseView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // The picker limit is maxImgComplain minus the local images already selected and
                // the images already uploaded. For example, a limit of 3 with 1 selected allows 2 more.
                ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgComplain - asrs_choose_picture.getSelImageList().size() - asrs_choose_picture.getImageCount());
                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT);
            }

            // Shows a delete dialog only when three images are shown in total. Across the three
            // slot handlers, the first argument is the slot position less the number of empty
            // slots, the second is the slot position, and the third is the count of server images.
            @Override
            public void onPictureLeftClick() {
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 3) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(0, 0, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(0, 0, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(0, 0, 2);
                    } else if (asrs_choose_picture.getImageCount() == 3) {
                        asrs_choose_picture.showDeleteDialog(0, 0, 3);
                    }
                }
            }

            // With three images the first argument is 1; with two it is 0, because one slot is
            // empty (1 minus 1).
            @Override
            public void onPictureCenterClick() {
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 3) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(1, 1, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(1, 1, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(1, 1, 2);
                    } else if (asrs_choose_picture.getImageCount() == 3) {
                        asrs_choose_picture.showDeleteDialog(1, 1, 3);
                    }
                }
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 2) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(0, 1, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(0, 1, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(0, 1, 2);
                    }
                }
            }

            // The right slot handles totals of three, two and one, with first arguments 2, 1 and
            // 0; e.g. a total of 2 gives 2 minus 1, so 1.
            @Override
            public void onPictureRightClick() {
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 3) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(2, 2, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(2, 2, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(2, 2, 2);
                    } else if (asrs_choose_picture.getImageCount() == 3) {
                        asrs_choose_picture.showDeleteDialog(2, 2, 3);
                    }
                }
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 2) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(1, 2, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(1, 2, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(1, 2, 2);
                    }
                }
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 1) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(0, 2, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(0, 2, 1);
                    }
                }
            }
        });
    }

    /**
     * 根据数量设置钱数
     *
     * @param number
     */
    public void setMoney(int number) {
        // Amount is quantity times unit price. For an existing request it uses the first detail's
        // base price; otherwise the order's affixation is added, e.g. 2 times 10.5 plus 5 gives
        // 26.0 before getMoneyValue formats it with scale 2.
        if (afterSaleService != null) {
            double basePrice = Double.valueOf(afterSaleService.getDetailModelList()[0].getOd().getBasePrice());
            double startMoney = number * basePrice;
            asrs_et_edit_money.setText(String.valueOf(BigDecimalUtils.getMoneyValue(String.valueOf(startMoney), 2)));
        } else {
            double basePrice = Double.valueOf(orderDetailModel.getBasePrice());
            double startMoney = number * basePrice;
            String startmoney = String.valueOf(BigDecimalUtils.add(String.valueOf(startMoney), orderMainModel.getAffixation()));
            asrs_et_edit_money.setText(String.valueOf(BigDecimalUtils.getMoneyValue(startmoney, 2)));
        }
    }

    /**
     * 原因选择器
     */
    OptionsPickerView pvOptions;

    private void initReasonView() {
        // Built only once. The chosen index is applied to both the label and the request, so the
        // commit check later finds the label filled.
        if (pvOptions == null) {
            pvOptions = ReasonPicker.getInstance().showReasonPicker(mActivity, "选择取消原因", new ReasonPicker.OnReasonPickerListener() {
                @Override
                public void onSuccess(int options1, int option2, int options3, View v) {
                    asrs_tv_show_reason.setText(reasons.get(options1));
                    saveOrderAfterModel.setReason(reasons.get(options1));
                }
            });
        }
    }

    /**
     * Disables commit again because this can be reached directly from networkTask. Both outcomes
     * report back through handler, except the early returns that end loading here.
     */
    private void uploadFile(List<File> mFileList) throws Exception {
        asrs_commit.setClickable(false);
        API.upload(mFileList, new FileResponseResult() {
            @Override
            public void onSuccess(String url) {
                // The parameter is the raw response body; it is parsed into UploadImageResponse,
                // and a null parse result ends loading without submitting.
                UploadImageResponse uploadImageResponse = JSONUtil.parse(url, UploadImageResponse.class);
                if (uploadImageResponse == null) {
                    hideLoading();
                    asrs_commit.setClickable(true);
                    return;
                }
                KLog.i("uploadFile======>", uploadImageResponse.toString());
                if (uploadImageResponse.toString() != null && uploadImageResponse.toString().length() > 0) {
                    if (uploadImageResponse.getPics() != null && uploadImageResponse.getPics().length > 0) {
                        int tag = 0;
                        // Sized for server images plus uploaded pictures, e.g. 1 server image and
                        // 2 uploads give 3 slots: the kept name first, then the two new ones.
                        final String[] imgNames = new String[uploadImageResponse.getPics().length + asrs_choose_picture.getImageCount()];
                        Bundle bundle = new Bundle();
                        for (int j = 0; j < asrs_choose_picture.getImageCount(); j++) {
                            imgNames[j] = asrs_choose_picture.getImgNames()[j];
                        }
                        // tag moves forward only on a non-empty name, so an empty name leaves its
                        // slot null and the next slot reads the same picture again; the final tag
                        // then falls short of the pick count and handler will not submit.
                        for (int i = asrs_choose_picture.getImageCount();
                                i < uploadImageResponse.getPics().length + asrs_choose_picture.getImageCount(); i++) {
                            if (uploadImageResponse.getPics()[tag].getImgName() != null
                                    && uploadImageResponse.getPics()[tag].getImgName().length() > 0) {
                                imgNames[i] = uploadImageResponse.getPics()[tag].getImgName();
                                tag++;
                            }
                        }
                        // tag is the number of non-empty uploaded names that handler compares with
                        // the pick count.
                        bundle.putInt("tag", tag);
                        bundle.putStringArray("imgNames", imgNames);
                        Message msg = new Message();
                        bundle.putString("error", "0");
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        hideLoading();
                        asrs_commit.setClickable(true);
                    }
                } else {
                    hideLoading();
                    asrs_commit.setClickable(true);
                }


            }

            @Override
            public void onFailure(String message) {
                ToastUtil.showShort(mActivity, message);
                KLog.i("publish response failed =", "失败");
                // Sends error "1" so that handler shows the failure toast and makes commit
                // clickable again.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("error", "1");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The order title chooses the endpoint: "我的订单" goes to saveOrderAfterAll and any other title
     * to saveOrderAfter; both share mCommonCallback.
     */
    private void saveOrderAfter(String trim_number) {
        if ("我的订单".equals(orderTitle)) {
            API.saveOrderAfterAll(2, saveOrderAfterModel, trim_number, mCommonCallback);
        } else {
            API.saveOrderAfter(2, saveOrderAfterModel, trim_number, mCommonCallback);
        }
    }

    /**
     * Used when editMethod is 1; sends the same request model and quantity as a new request would,
     * but to the update endpoint.
     */
    private void updateAfterServiceApply(String trim_number) {
        API.updateAfterServiceApply(2, saveOrderAfterModel, trim_number, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                asrs_commit.setClickable(true);
                ToastUtil.showShort(mActivity, "申请成功！");
                toActivity();
            }

            @Override
            public void onFailure(String code, String message) {
                hideLoading();
                asrs_commit.setClickable(true);
                ToastUtil.showShort(mActivity, message + "(" + code + ")");
            }
        });
    }

    /**
     * 申请售后成功后 跳转界面
     */
    private void toActivity() {
        // A new request opens the list at the refund tab and closes this screen. An edit opens the
        // tab it came from, tabSelect, and does not call finish here.
        if (editMethod == 0) {
            // 根据editMethod 判断是从哪个界面进来.
            AfterSaleAndRefundActivity.startActionActivit(mActivity, AfterSaleAndRefundActivity.getTitlePosition("退款"));
            finish();
        } else {
            AfterSaleAndRefundActivity.startActionActivit(mActivity, tabSelect);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's result code is handled, and only for the request code sent in
        // onItemClick; other results are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // New picks are added after earlier ones, so repeated visits add up; onItemClick
                // lowers the picker limit by the images already held, which keeps the total within
                // maxImgComplain.
                asrs_choose_picture.getSelImageList().addAll(images);
                //展示选中的图片
                asrs_choose_picture.showPicture();
            }
        }
    }
}
