/*
 * Lets a buyer file a new return-goods after-sale request, or resubmit an earlier one, and sends
 * it to the server. startActionActivit packs the models into the intent, and onCreate binds the
 * views. initData then fills saveOrderAfterModel either from a previous after-sale record or from
 * an order plus its line item, and asks returnExamine for the refundable amount. The listeners
 * keep that shared model in step with the quantity, reason, packaging state, description and
 * photos. On commit, any newly picked photos are uploaded first on a worker thread, and the upload
 * result returns to the main thread through handler before saveOrderAfter or
 * updateAfterServiceApply runs and toActivity navigates on.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.app.Dialog;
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

import com.fenvavex.dev_business.model.DataResponse;
import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderMainModel;
import com.fenvavex.dev_business.model.mine.SaveOrderAfterModel;
import com.fenvavex.dev_business.model.mine.ViewOrderAfterResponse;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：退货售后服务申请
 */
public class SalesReturnServiceEditActivity extends BaseActivity {

    private LinearLayout asrs_back;// 返回

    /**
     * Tapping this row opens the reason picker built in initReasonView.
     */
    private RelativeLayout asrs_rl_reason;// 修改原因
    /**
     * Commit reads this label, not the model, so a reason counts as chosen only once this text is
     * non-empty.
     */
    private TextView asrs_tv_show_reason;// 显示原因
    /**
     * Holds the cap that the money watcher clamps the amount field to, so it must be written
     * before the amount field whenever both change.
     */
    private TextView asrs_max_money;//最大金额
    /**
     * Disabled in initView, so its text only ever comes from code: setMoney or returnExamine.
     */
    private EditText asrs_et_edit_money;//编辑金额
    private TextView asrs_commit;// 提交

    /**
     * Tracks two sets of images: ones already on the server, counted by getImageCount with names
     * in getImgNames, and newly picked local items in getSelImageList that still need uploading.
     */
    private IncludeAfterChooseView asrs_choose_picture;// 选择图片

    private ImageView item_return_minus;// 减少
    private ImageView item_return_plus;// 增加
    /**
     * Holds the current return quantity. The minus and plus buttons keep it between 1 and the
     * value shown in item_return_max_num.
     */
    private TextView item_return_number;// 数量
    /**
     * Upper bound for the plus button, set in initData from bought minus already-returned units.
     */
    private TextView item_return_max_num;// 最大数量

    private RelativeLayout asrs_rl_appearance_packaging_good;// 完好
    private ImageView asrs_iv_appearance_packaging_good;
    private RelativeLayout asrs_rl_appearance_packaging_bad;// 破损
    private ImageView asrs_iv_appearance_packaging_bad;

    private EditText asrs_tv_edit_description;// 问题描述

    private Activity mActivity;
    /**
     * The single request body for this screen. initData fills it, the listeners update it, the
     * upload handler adds image names, and both submit calls send it.
     */
    private SaveOrderAfterModel saveOrderAfterModel = new SaveOrderAfterModel();
    /**
     * Read from the intent only when a previous after-sale record is passed in; otherwise it stays
     * 0. It chooses between save and update on commit and picks the navigation target in
     * toActivity.
     */
    private int editMethod = 0; // 0新建退款退货  1重新申请退款退货

    private String orderTitle;
    /**
     * Carried through unchanged and handed back to the list screens that toActivity opens.
     */
    private int tabSelect;
    private OrderMainModel orderMainModel;// 订单
    private OrderDetailModel orderDetailModel;// 商品
    /**
     * When non-null, the screen is working on an existing request, and its first detail entry
     * supplies the line-item data.
     */
    private OrderAfterSaleServiceMainModel afterSaleService;// 重新申请售后服务

    /**
     * Used only around viewOrderAfter and returnExamine; the submit flow uses the base class
     * showLoading and hideLoading instead.
     */
    private CircleLoadingDialog circleLoadingDialog;

    /**
     * Callers pass either afterSaleService, or orderMainModel with orderDetailModel; the unused
     * side may be null. The extra keys here must match the ones initData reads, and "orderType"
     * carries orderTitle.
     */
    public static void startActionActivit(Context activity, int editMethod, String orderTitle, int tabSelect, OrderMainModel orderMainModel,
                                          OrderDetailModel orderDetailModel, OrderAfterSaleServiceMainModel afterSaleService) {
        Intent intent = new Intent(activity, SalesReturnServiceEditActivity.class);
        intent.putExtra("edit_method", editMethod);
        intent.putExtra("orderType", orderTitle);
        intent.putExtra("tabSelect", tabSelect);
        intent.putExtra("orderMainModel", orderMainModel);
        intent.putExtra("orderModel", orderDetailModel);
        intent.putExtra("orderAfterSaleServiceMainModel", afterSaleService);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView has to run before initData and initListener, because both of them write to or
        // attach to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_service_edit);
        circleLoadingDialog = new CircleLoadingDialog(this);
        mActivity = this;

        initView();
        initData();// 初始化数据
        initListener();// 点击事件
        initReasonView();
    }

    /**
     * Binds every view field. Nothing else sets these fields, so any method touching a view
     * assumes this has already run.
     */
    private void initView() {
        asrs_back = (LinearLayout) findViewById(R.id.asrs_back);
        item_return_max_num = (TextView) findViewById(R.id.item_return_max_num);
        item_return_minus = (ImageView) findViewById(R.id.item_return_minus);
        item_return_plus = (ImageView) findViewById(R.id.item_return_plus);
        item_return_number = (TextView) findViewById(R.id.item_return_number);
        asrs_max_money = (TextView) findViewById(R.id.asrs_max_money);
        asrs_et_edit_money = (EditText) findViewById(R.id.asrs_et_edit_money);
        asrs_rl_reason = (RelativeLayout) findViewById(R.id.asrs_rl_reason);
        asrs_tv_show_reason = (TextView) findViewById(R.id.asrs_tv_show_reason);

        asrs_commit = (TextView) findViewById(R.id.asrs_commit);

        asrs_rl_appearance_packaging_good = (RelativeLayout) findViewById(R.id.asrs_rl_appearance_packaging_good);
        asrs_iv_appearance_packaging_good = (ImageView) findViewById(R.id.asrs_iv_appearance_packaging_good);

        asrs_rl_appearance_packaging_bad = (RelativeLayout) findViewById(R.id.asrs_rl_appearance_packaging_bad);
        asrs_iv_appearance_packaging_bad = (ImageView) findViewById(R.id.asrs_iv_appearance_packaging_bad);

        asrs_tv_edit_description = (EditText) findViewById(R.id.asrs_tv_edit_description);
        asrs_choose_picture = (IncludeAfterChooseView) findViewById(R.id.asrs_choose_picture);

        // With editing, focus and key input all turned off, the amount cannot be typed in; its
        // watcher still fires on each programmatic setText.
        asrs_et_edit_money.setEnabled(false);
        asrs_et_edit_money.setFocusable(false);
        asrs_et_edit_money.setKeyListener(null);
    }

    /**
     * Shows the loading dialog and dismisses it on either outcome. On failure it toasts the
     * message with the code in parentheses; the success result is not read.
     */
    private void viewOrderAfter(String detailUuid) {
        circleLoadingDialog.show();
        API.viewOrderAfter(detailUuid, new CommonCallback<ViewOrderAfterResponse>() {
            @Override
            public void onSuccess(ViewOrderAfterResponse result) {
                circleLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(SalesReturnServiceEditActivity.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * Fetches the refundable amount for one order detail. Every caller here passes the return
     * quantity as the second argument.
     */
    private void returnExamine(String detailUuid, int price) {
        circleLoadingDialog.show();
        API.returnExamine(detailUuid, price, "1", new CommonCallback<DataResponse>() {
            @Override
            public void onSuccess(DataResponse result) {
                circleLoadingDialog.dismiss();
                if (result.getData() != null) {
                    // The cap label is written before the amount field so that the money watcher
                    // compares the new amount with the new cap. In the other order, a drop in
                    // amount could be clamped to the stale cap.
                    asrs_max_money.setText(String.valueOf(BigDecimalUtils.getMoneyValue(result.getData().getReturnMoney(), 2)));
                    asrs_et_edit_money.setText(String.valueOf(BigDecimalUtils.getMoneyValue(result.getData().getReturnMoney(), 2)));

                    // Only the resubmission path copies the fetched amount into the model here; on
                    // every path, commit later overwrites the model money with the amount field's
                    // text.
                    if (afterSaleService != null) {
                        saveOrderAfterModel.setMoney(String.valueOf(BigDecimalUtils.getMoneyValue(result.getData().getReturnMoney(), 2)));
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                // A failure whose code is "72" only dismisses the dialog; any other code is shown
                // as a toast.
                if (!"72".equals(code)) {
                    ToastUtil.showShort(SalesReturnServiceEditActivity.this, msg + "(" + code + ")");
                }
            }
        });
    }

    /**
     * Reads the launch extras and prefills both the views and saveOrderAfterModel. If the intent
     * carries all three models, both branches run and the order branch overwrites the shared
     * fields.
     */
    private void initData() {
        // Built before the intent check so the reason picker has options even without extras.
        // string_reasons is a field initializer, so it is already set when onCreate runs.
        reasons = Arrays.asList(string_reasons);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        orderTitle = intent.getStringExtra("orderType");
        tabSelect = intent.getIntExtra("tabSelect", 0);
        orderMainModel = (OrderMainModel) intent.getSerializableExtra("orderMainModel");
        orderDetailModel = (OrderDetailModel) intent.getSerializableExtra("orderModel");
        afterSaleService = (OrderAfterSaleServiceMainModel) intent.getSerializableExtra("orderAfterSaleServiceMainModel");

        // Resubmission branch, which relies on a previous after-sale record.
        if (afterSaleService != null) {
            editMethod = intent.getIntExtra("edit_method", 0);

            saveOrderAfterModel.setUuid(afterSaleService.getUuid());
            saveOrderAfterModel.setAfterServiceNo(afterSaleService.getAfterServiceNo());
            // Only the first entry of the detail list is used, so the record must carry at least
            // one detail.
            saveOrderAfterModel.setDetailUuid(afterSaleService.getDetailModelList()[0].getDetailUuid());
            saveOrderAfterModel.setOrderUuid(afterSaleService.getOrderUuid());
            saveOrderAfterModel.setPackageGoodOrNot(afterSaleService.getPackageGoodOrNot());
            saveOrderAfterModel.setAfterServiceNum(afterSaleService.getDetailModelList()[0].getAfterServiceNum());
            saveOrderAfterModel.setCustomerUuid(afterSaleService.getCustomerUuid());
            saveOrderAfterModel.setReason(afterSaleService.getReason());

            asrs_tv_show_reason.setText(afterSaleService.getReason());

            asrs_tv_edit_description.setText(afterSaleService.getDescription());
            saveOrderAfterModel.setDescription(afterSaleService.getDescription());

            String buyNum = afterSaleService.getDetailModelList()[0].getOd().getBuyNum();
            String returnNum = afterSaleService.getDetailModelList()[0].getOd().getReturnNum();
            // Remaining quantity is bought minus already returned; for example, "5" and "2" give
            // 3. Integer.parseInt throws on a null or non-numeric count.
            int buys = Integer.parseInt(buyNum) - Integer.parseInt(returnNum);

            // When nothing remains, 1 is shown for both max and current, so the counter still
            // starts at the minus button's lower bound.
            if (buys == 0) {
                item_return_max_num.setText("1");
                item_return_number.setText("1");
            } else {
                item_return_max_num.setText("" + buys);
                item_return_number.setText("" + buys);
            }

            // Written before setMoney so the money watcher clamps the computed amount to this pay
            // money.
            asrs_max_money.setText(afterSaleService.getDetailModelList()[0].getOd().getPayMoney());
            // Computes quantity times base price for the count just displayed.
            setMoney(Integer.valueOf(item_return_number.getText().toString().trim()));

            saveOrderAfterModel.setMoney(afterSaleService.getDetailModelList()[0].getOd().getPayMoney());

            // "2" is the value the damaged-packaging button stores; any other value, including
            // null, shows the intact checkmark.
            if (afterSaleService.getPackageGoodOrNot() != null && afterSaleService.getPackageGoodOrNot().equals("2")) {
                asrs_iv_appearance_packaging_bad.setVisibility(View.VISIBLE);
                asrs_iv_appearance_packaging_good.setVisibility(View.GONE);
            } else {
                asrs_iv_appearance_packaging_bad.setVisibility(View.GONE);
                asrs_iv_appearance_packaging_good.setVisibility(View.VISIBLE);
            }

            // A non-empty count is parsed as an integer, so a non-numeric value throws here.
            if (afterSaleService.getImageCount() != null && afterSaleService.getImageCount().length() > 0) {
                asrs_choose_picture.setImageCount(Integer.parseInt(afterSaleService.getImageCount()));
            }

            // The slots are filled in order: the second URL is read only if the first is present,
            // and the third only if the second is.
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

            // Redraws the picture strip after the image count and URLs above have been set.
            asrs_choose_picture.showPicture();

            // Only editMethod 1 asks the server for the amount. It uses getOrderDetailUuid, a
            // different field from the getDetailUuid stored in the model above.
            if (editMethod == 1) {
                returnExamine(afterSaleService.getDetailModelList()[0].getOrderDetailUuid(), buys);
            }
        }

        // New-request branch, which needs both the order and its line item.
        if (orderMainModel != null && orderDetailModel != null) {
            String buyNum = orderDetailModel.getBuyNum();
            String returnNum = orderDetailModel.getReturnNum();
            // Unlike the resubmission branch, nothing left falls back to the full bought count;
            // for example, "4" bought and "4" returned shows 4.
            int buys = Integer.parseInt(buyNum) - Integer.parseInt(returnNum);

            if (buys == 0) {
                item_return_max_num.setText("" + buyNum);
                item_return_number.setText("" + buyNum);
            } else {
                item_return_max_num.setText("" + buys);
                item_return_number.setText("" + buys);
            }
            // The cap is set before setMoney(1) for the same clamping reason as in the branch
            // above.
            asrs_max_money.setText("" + BigDecimalUtils.getMoneyValue(orderDetailModel.getPayMoney(), 2));
            saveOrderAfterModel.setMoney("" + BigDecimalUtils.getMoneyValue(orderDetailModel.getPayMoney(), 2));
            // Fills the field for a single unit while the counter shows the maximum; the
            // returnExamine call below replaces it when it succeeds.
            setMoney(1);

            String orderUuid = orderMainModel.getUuid();
            String detailUuid = orderDetailModel.getUuid();
            String customerUuid = orderMainModel.getCustomerUuid();

            // In this branch the model uuid is the order's uuid.
            saveOrderAfterModel.setUuid(orderMainModel.getUuid());
            // The model starts with the displayed count. The plus and
            // minus buttons overwrite it when tapped.
            saveOrderAfterModel.setAfterServiceNum(item_return_number.getText().toString().trim());
            saveOrderAfterModel.setDetailUuid(orderDetailModel.getUuid());
            saveOrderAfterModel.setOrderUuid(orderMainModel.getUuid());
            saveOrderAfterModel.setPackageGoodOrNot("1");
            saveOrderAfterModel.setCustomerUuid(orderMainModel.getCustomerUuid());
            // Seeds the model with a default reason but leaves the reason label empty, so commit
            // still makes the user pick one, and that pick overwrites this value.
            saveOrderAfterModel.setReason("多买了，错买了！");

            if (!TextUtils.isEmpty(orderUuid)) {
                saveOrderAfterModel.setOrderUuid(orderUuid);
            }

            if (!TextUtils.isEmpty(detailUuid)) {
                saveOrderAfterModel.setDetailUuid(detailUuid);
            }

            if (!TextUtils.isEmpty(customerUuid)) {
                saveOrderAfterModel.setCustomerUuid(customerUuid);
            }

            // Requests the amount for the quantity just displayed, keyed by the line item's uuid.
            returnExamine(orderDetailModel.getUuid(), Integer.parseInt(item_return_number.getText().toString().trim()));
        }
    }

    private void initListener() {
        asrs_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        asrs_choose_picture.setRightText("上传图片格式为jpg、png格式");
        asrs_choose_picture.setOnItemClickListener(new IncludeAfterChooseView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // The picker limit is the application maximum minus images already picked and
                // images already on the server, so all three together never go over that maximum.
                ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgComplain - asrs_choose_picture.getSelImageList().size() - asrs_choose_picture.getImageCount());
                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT);
            }

            @Override
            public void onPictureLeftClick() {
                // Reacts only when three images are shown. The first argument passed is the tapped
                // slot minus the number of empty slots, the second is the slot index, and the
                // third is the count of images already on the server.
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

            @Override
            public void onPictureCenterClick() {
                // For the centre slot (index 1), three images shown give a first argument of 1,
                // and two shown give 0, following the slot-minus-empty-slots pattern.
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

            @Override
            public void onPictureRightClick() {
                // For the right slot (index 2), totals of 3, 2 and 1 give first arguments of 2, 1
                // and 0.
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

        // Lower bound is 1. Each decrement updates the model count and asks for a new amount; if
        // both models are present, two requests go out and whichever answers last sets the field.
        item_return_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.parseInt(item_return_number.getText().toString());
                if (number == 1) {
                    ToastUtil.showShort(mActivity, "已经是最小的数量,不能减少!");
                } else {
                    number--;
                    item_return_number.setText("" + number);
                    saveOrderAfterModel.setAfterServiceNum(String.valueOf(number));

                    if (orderDetailModel != null) {
                        returnExamine(orderDetailModel.getUuid(), number);
                    }

                    if (afterSaleService != null) {
                        returnExamine(afterSaleService.getDetailModelList()[0].getOrderDetailUuid(), number);
                    }
                }
            }
        });

        // Upper bound is the max label. A successful increment updates the model and asks for a
        // new amount, as the minus button does.
        item_return_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.parseInt(item_return_number.getText().toString());
                int maxNumber = Integer.parseInt(item_return_max_num.getText().toString());
                if (number < maxNumber) {
                    number++;
                    item_return_number.setText("" + number);
                    saveOrderAfterModel.setAfterServiceNum(String.valueOf(number));

                    if (orderDetailModel != null) {
                        returnExamine(orderDetailModel.getUuid(), number);
                    }

                    if (afterSaleService != null) {
                        returnExamine(afterSaleService.getDetailModelList()[0].getOrderDetailUuid(), number);
                    }
                } else {
                    ToastUtil.showShort(mActivity, "已经是最大的数量,不能增加!");
                }
            }
        });

        asrs_rl_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only when there are options and initReasonView has already built the
                // picker.
                if (StringUtils.isNotEmptyCollection(reasons) && pvOptions != null) {
                    pvOptions.setPicker(reasons);
                    pvOptions.show();
                }
            }
        });

        asrs_rl_appearance_packaging_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" marks intact packaging and "2" marks damaged, matching the values initData
                // reads back.
                saveOrderAfterModel.setPackageGoodOrNot("1");
                asrs_iv_appearance_packaging_bad.setVisibility(View.GONE);
                asrs_iv_appearance_packaging_good.setVisibility(View.VISIBLE);
            }
        });

        asrs_rl_appearance_packaging_bad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrderAfterModel.setPackageGoodOrNot("2");
                asrs_iv_appearance_packaging_bad.setVisibility(View.VISIBLE);
                asrs_iv_appearance_packaging_good.setVisibility(View.GONE);
            }
        });

        asrs_tv_edit_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the description into the model and stores "" for empty text, so the
                // model never holds a stale description.
                if (s != null && s.toString().length() > 0) {
                    saveOrderAfterModel.setDescription(s.toString());
                } else {
                    saveOrderAfterModel.setDescription("");
                }
            }
        });

        asrs_et_edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including programmatic ones, is passed to
                // BigDecimalUtils.verifyMoney together with the field.
                BigDecimalUtils.verifyMoney(s, asrs_et_edit_money);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips empty text and a lone "." (substring(0) returns the whole string). Other
                // text is parsed with Double.valueOf, which throws if it is not a number.
                if (s != null && s.toString().length() > 0 && !".".equals(s.toString().trim().substring(0))) {
                    // Amounts above the cap are reset to the cap and the cursor moves to the end;
                    // for example, with a cap of "20.00", 25 becomes "20.00". Setting the cap
                    // fires the watcher again, but the value no longer exceeds the cap, so it does
                    // not loop.
                    if (Double.valueOf(s.toString()) > Double.valueOf(asrs_max_money.getText().toString())) {
                        ToastUtil.showShort(mActivity, "您已经超出退款的最大金额了！");
                        asrs_et_edit_money.setText(asrs_max_money.getText().toString());
                        asrs_et_edit_money.setSelection(asrs_max_money.getText().toString().length());
                    }
                }
            }
        });

        asrs_commit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both checks read the views rather than the model, and they stop before anything
                // is sent.
                if (asrs_tv_show_reason.getText().toString().length() == 0) {
                    ToastUtil.showShort(mActivity, "请选择退货原因");
                    return;
                }
                if (asrs_tv_edit_description.getText().toString().length() == 0) {
                    ToastUtil.showShort(mActivity, "请输入问题描述");
                    return;
                }

                if (saveOrderAfterModel != null) {
                    ArrayList<ImageItem> imageItems = asrs_choose_picture.getSelImageList();

                    // Clears the three names, then refills them from the images already on the
                    // server; any index past 2 is ignored.
                    saveOrderAfterModel.setImgName1("");
                    saveOrderAfterModel.setImgName2("");
                    saveOrderAfterModel.setImgName3("");
                    // The amount sent is whatever the field currently shows, as computed or
                    // clamped above.
                    saveOrderAfterModel.setMoney(asrs_et_edit_money.getText().toString());
                    for (int i = 0; i < asrs_choose_picture.getImageCount(); i++) {
                        if (i == 0) {
                            saveOrderAfterModel.setImgName1(asrs_choose_picture.getImgNames()[i]);
                        } else if (i == 1) {
                            saveOrderAfterModel.setImgName2(asrs_choose_picture.getImgNames()[i]);
                        } else if (i == 2) {
                            saveOrderAfterModel.setImgName3(asrs_choose_picture.getImgNames()[i]);
                        }
                    }

                    // The commit button stays disabled until one of the upload, save or update
                    // callbacks turns it back on.
                    showLoading(false);
                    asrs_commit.setClickable(false);

                    // With new local images, uploading comes first on a background thread and the
                    // handler triggers the save; otherwise the request is sent at once. In both
                    // cases the quantity text is passed as the price argument.
                    if (imageItems != null && imageItems.size() > 0) {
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
    }

    /**
     * Computes the amount as quantity times the unit base price. When there is no previous record,
     * orderMainModel must be non-null. For example, 2 × "9.5" gives the string "19.0", which is
     * then passed to getMoneyValue with two decimals.
     */
    public void setMoney(int number) {
        if (afterSaleService != null) {
            asrs_et_edit_money.setText(String.valueOf(BigDecimalUtils.getMoneyValue(String.valueOf(number *
                    Double.valueOf(afterSaleService.getDetailModelList()[0].getOd().getBasePrice())), 2)));
        } else {
            // For an order in state "2", the order's affixation is added to the product before
            // formatting.
            if (TextUtils.equals("2", orderMainModel.getOrderState())) {
                asrs_et_edit_money.setText(String.valueOf(BigDecimalUtils.getMoneyValue(BigDecimalUtils.add(String.valueOf(number *
                        Double.valueOf(orderDetailModel.getBasePrice())), orderMainModel.getAffixation()), 2)));
            } else {
                asrs_et_edit_money.setText(String.valueOf(BigDecimalUtils.getMoneyValue(String.valueOf(number *
                        Double.valueOf(orderDetailModel.getBasePrice())), 2)));
            }
        }

    }

    /**
     * Runs on the thread started by commit. It turns each picked item's path into a File and hands
     * the list to uploadFile. If there is nothing to upload, or anything throws, it re-enables
     * commit.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                List files = new ArrayList<>();

                ArrayList<ImageItem> items = asrs_choose_picture.getSelImageList();
                if (items != null && items.size() > 0) {
                    for (int x = 0; x < items.size(); x++) {
                        items = asrs_choose_picture.getSelImageList();
                        files.add(new File(items.get(x).path));
                    }

                    uploadFile(files);
                } else {
                    hideLoading();
                    asrs_commit.setClickable(true);
                }
            } catch (Exception e) {
                hideLoading();
                asrs_commit.setClickable(true);
                e.printStackTrace();
            }
        }
    };

    /**
     * Built once by initReasonView; null until then, which the reason row checks for.
     */
    OptionsPickerView pvOptions;// 原因
    /**
     * The picker's first option index maps directly into this list, after initData copies it into
     * reasons.
     */
    private String[] string_reasons = {"产品瑕疵", "多买了,错买了", "质量问题", "配送慢", "客服态度不好"};
    private List<String> reasons = new ArrayList<>();
    private Dialog reasonDialog;// 选择退货原因的对话框

    /**
     * Creates the picker only if it does not exist yet. A selection writes the same reason text to
     * the label and to the model, keeping the two in step for commit.
     */
    private void initReasonView() {
        if (pvOptions == null) {
            pvOptions = ReasonPicker.getInstance().showReasonPicker(this, "选择取消原因",
                    new ReasonPicker.OnReasonPickerListener() {
                        @Override
                        public void onSuccess(int option1, int option2, int option3, View v) {
                            asrs_tv_show_reason.setText(reasons.get(option1));
                            saveOrderAfterModel.setReason(reasons.get(option1));
                        }
                    });
        }
    }

    //
    //******************************上传服务******************************
    //

    Handler handler = new Handler(new Handler.Callback() {
        // The handler is created when the activity is constructed, so it uses the main thread's
        // looper. Upload callbacks send messages here so that the save or update call and the view
        // changes happen on that thread.
        @Override
        public boolean handleMessage(Message message) {
            Bundle bundle = message.getData();
            // An "error" of "0" means uploadFile built a name array; anything else, including a
            // message with no bundle data, is treated as a failed upload.
            if (bundle != null && "0".equals(bundle.getString("error"))) {
                String[] rest = bundle.getStringArray("imgNames");
                int tag = bundle.getInt("tag");

                if (rest != null && rest.length > 0) {
                    // Replaces the model's image names with the combined array: names already on
                    // the server first, then the new uploads.
                    saveOrderAfterModel.setImgName(rest);
                }

                // tag counts only the uploaded pictures that came back with a non-empty name. For
                // example, two picked images with two returned names give tag 2, and the request
                // is sent; if one name is blank, tag is 1, nothing is sent, and commit is
                // re-enabled.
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
     * 上传服务
     */
    private void uploadFile(List<File> files) throws Exception {
        // Posts the local files. Both outcomes end by re-enabling commit or by sending a message
        // to handler, which continues the flow.
        API.upload(files, new FileResponseResult() {
            @Override
            public void onSuccess(String data) {
                // If the body cannot be parsed into a response, the flow stops and commit is
                // re-enabled.
                UploadImageResponse response = JSONUtil.parse(data, UploadImageResponse.class);
                if (response == null) {
                    hideLoading();
                    asrs_commit.setClickable(true);
                    return;
                }
                KLog.i("uploadFile======>", response.toString());

                if (response.toString() != null && response.toString().length() > 0) {
                    // 成功的代码
                    if (response.getPics() != null && response.getPics().length > 0) {
                        int tag = 0;
                        // Sized for the names already on the server plus one slot per returned
                        // picture.
                        String[] rest = new String[response.getPics().length + asrs_choose_picture.getImageCount()];
                        Bundle bundle = new Bundle();

                        // Names already on the server keep their positions at the front; for
                        // example, one existing and two new pictures give slots 0, 1 and 2.
                        for (int i = 0; i < asrs_choose_picture.getImageCount(); i++) {
                            rest[i] = asrs_choose_picture.getImgNames()[i];
                        }

                        // tag only advances past a picture with a non-empty name. On a blank name,
                        // the same picture is checked again next pass and that slot stays null,
                        // which leaves tag below the picked count for the handler's check.
                        for (int i = asrs_choose_picture.getImageCount(); i < response.getPics().length + asrs_choose_picture.getImageCount(); i++) {
                            if (response.getPics()[tag].getImgName() != null && response.getPics()[tag].getImgName().length() > 0) {
                                rest[i] = response.getPics()[tag].getImgName();
                                tag++;
                            }
                        }

                        bundle.putInt("tag", tag);
                        bundle.putStringArray("imgNames", rest);
                        // The result is passed on as a message instead of submitting here, so the
                        // save request starts from the handler's thread.
                        Message message = new Message();
                        bundle.putString("error", "0");
                        message.setData(bundle);
                        handler.sendMessage(message);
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
            public void onFailure(String errMsg) {
                ToastUtil.showShort(mActivity, errMsg);
                KLog.i("publish response failed =", "失败");

                // An "error" of "1" sends the handler down its failure branch, which toasts, hides
                // loading and re-enables commit.
                Message msg = new Message();
                Bundle b = new Bundle();// 存放数据
                b.putString("error", "1");
                msg.setData(b);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Creates a new after-sale request from the model. The price parameter receives the quantity
     * text from both callers, and the leading 1 is passed unchanged.
     */
    private void saveOrderAfter(String price) {
        API.saveOrderAfter(1, saveOrderAfterModel, price, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse result) {
                hideLoading();
                asrs_commit.setClickable(true);
                ToastUtil.showShort(mActivity, "提交成功！");

                // Commit was re-enabled just above; this activity stays open underneath the
                // screens that toActivity starts.
                toActivity();
            }

            @Override
            public void onFailure(String code, String msg) {
                asrs_commit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * Same flow as saveOrderAfter, but updates the existing request; it is chosen when editMethod
     * is 1.
     */
    private void updateAfterServiceApply(String price) {
        API.updateAfterServiceApply(1, saveOrderAfterModel, price, new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                asrs_commit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(mActivity, "提交成功！");

                toActivity();
            }

            @Override
            public void onFailure(String code, String msg) {
                asrs_commit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * For a new request, opens the order list on the saved title and tab, then the after-sale list
     * at the position that getTitlePosition returns for "退货". For a resubmission, opens only the
     * after-sale list on tabSelect.
     */
    private void toActivity() {
        if (editMethod == 0) {
            MyOrderActivity.startActionActivit(mActivity, orderTitle, tabSelect);
            AfterSaleAndRefundActivity.startActionActivit(mActivity, AfterSaleAndRefundActivity.getTitlePosition("退货"));
        } else {
            AfterSaleAndRefundActivity.startActionActivit(mActivity, tabSelect);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only an image-picker result for the select request code; any other result is
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Adds the new picks to the widget's existing list instead of replacing it, so
                // repeated picks accumulate up to the limit set before opening the picker.
                asrs_choose_picture.getSelImageList().addAll(images);
                asrs_choose_picture.showPicture();
            }
        }
    }
}
