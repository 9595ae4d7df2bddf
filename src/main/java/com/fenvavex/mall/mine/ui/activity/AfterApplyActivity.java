/*
 * Runs the after-sale application screen for an order item: return, refund, repair, exchange or
 * complaint, either as a new application or as an edit of an existing after-sale record. initData
 * reads the launch extras, builds the adapter's form and fills either a SaveOrderAfterModel or a
 * ComplaintModel from the order or after-sale data. On submit, afterApply validates the adapter's
 * text map. If real images exist, it uploads them on a worker thread, passes the returned names
 * through the Handler, and then orderAfter sends the complaint, update or save request. mImages is
 * kept with an empty ImageItem at its end as the "add picture" slot, and the picker, preview and
 * upload code all rely on that.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.DataModel;
import com.fenvavex.dev_business.model.DataResponse;
import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.ComplaintModel;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderDetailResponse;
import com.fenvavex.dev_business.model.mine.OrderMainModel;
import com.fenvavex.dev_business.model.mine.SaveOrderAfterModel;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.login.SuccessfulActivity;
import com.fenvavex.mall.mine.AfterSaleAndRefundActivity;
import com.fenvavex.mall.mine.ConsigneeManagerActivity;
import com.fenvavex.mall.mine.adapter.AfterApplyAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.takePhotoView.ImagePreviewDelActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The form fields come from the adapter's text map, and the request models are built up across
 * several callbacks before one API call at submit time.
 */
public class AfterApplyActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    TitleBar mToolBar;
    @BindView(R.id.start_layout_after_apply)
    StatusLayout mStatusLayout;
    @BindView(R.id.btn_after_apply)
    Button mBtnAfterApply;
    @BindView(R.id.recycler_view_after_apply)
    RecyclerView mRecyclerView;
    private AfterApplyAdapter mAdapter;
    /**
     * Code read from the intent (default 2) and mapped to afterTypeStr; 1 triggers refund pricing,
     * 3 skips the money field, and 2 from "我的订单" uses the whole-order save call.
     */
    private int afterType;//当前操作类型
    private String afterTypeStr;
    /**
     * Evidence images plus one trailing ImageItem with an empty path; every path that rebuilds
     * this list puts that placeholder back at the end.
     */
    private ArrayList<ImageItem> mImages = new ArrayList<>();
    private SaveOrderAfterModel saveOrderAfterModel = new SaveOrderAfterModel();
    /**
     * Quantity sent with save and update; it starts at maxNum and is changed only through
     * changeBuyNum when afterType is 1.
     */
    private String curNum;//当前申请数量

    private OrderDetailResponse orderResponse;//订单详情实体类型
    private OrderAfterSaleServiceMainModel afterApplyModel;//商品售后申请实体类型
    private int editMethod = 0;//售后服务详情进来的
    private int orderIndex = 0;//订单详情进来

    private int itemSelect;//选择的图片item位置
    private ComplaintModel complaintModel = new ComplaintModel();
    /**
     * Static, so one value is shared by all instances and keeps whatever setAfterData last set;
     * "1" means a whole-order complaint and "2" a single product.
     */
    private static String complainType = "1";//投诉类型(商品投诉/店铺投诉)
    private CircleLoadingDialog circleLoadingDialog;//动态圆环
    /**
     * Order item id used by returnExamine to price a return.
     */
    private String orderDetailUuid;//动作订单详情UUID

    /**
     * Shared by save and update; both outcomes restore the button, and only success moves on to
     * the after-sale list.
     */
    private CommonCallback<MKBaseResponse> mCommonCallback = new CommonCallback<MKBaseResponse>() {
        @Override
        public void onSuccess(MKBaseResponse response) {
            renewBtn();
            ToastUtil.showShort(mContext, "申请成功");
            toActivity();
        }

        @Override
        public void onFailure(String code, String msg) {
            renewBtn();
            ToastUtil.showShort(mContext, msg + "(" + code + ")");
        }
    };
    /**
     * Compared with "我的订单" in saveOrderAfter to choose which save endpoint is called.
     */
    private String orderTitle;//来源标题，如“我的订单”

    @Override
    public int getLayoutResID() {
        return R.layout.activity_after_apply;
    }

    @Override
    public void initListener() {
        // initText registers the same finish listener again, so back always closes the screen.
        mToolBar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_after_apply})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_after_apply) {
            afterApply();
        }
    }

    /**
     * @param afterType   退货=》1，退款=》2，维修=》3，换货=》4，投诉=》 5，
     * @param orderType   来源标题，如“我的订单”
     * @param orderIndex  OrderDetailResponse的详情数组index
     * @param editMethod  0表示申请,1表示订单售后详情页面进来的编辑,2表示已经提供退货物流信息
     */
    public static void startActionActivit(Context context, int afterType, int editMethod, String orderType, OrderDetailResponse responseKEY, int orderIndex, OrderAfterSaleServiceMainModel responseVALUE) {
        // Extra keys must match the ones getIntentData reads; FLAG_ACTIVITY_NEW_TASK lets context
        // be a non-Activity context.
        Intent intent = new Intent(context, AfterApplyActivity.class);
        //参数
        intent.putExtra("state_after_apply", afterType);
        intent.putExtra("edit_method", editMethod);
        intent.putExtra("orderType", orderType);
        intent.putExtra("OrderDetailResponse", responseKEY);
        intent.putExtra("order_detail_index", orderIndex);
        intent.putExtra("AfterSaleDetailResponse", responseVALUE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The dialog is created first because setAfterData may call returnExamine, which shows it
        // right away.
        circleLoadingDialog = new CircleLoadingDialog(this);
        getIntentData();
        // Intent data must be read before this, since afterType is only known after getIntentData.
        afterTypeStr = Constants.getStrByAfterType(afterType);
        // The adapter and the placeholder image must exist before setAfterData, which uses
        // mAdapter and inserts evidence images ahead of the placeholder.
        initRecyclerView();
        initText();
        setAfterData();
    }

    private void initText() {
        if (editMethod == 0) {
            mToolBar.setTitle("申请" + afterTypeStr);
            mBtnAfterApply.setText("提交申请");
        } else {
            mToolBar.setTitle("售后服务编辑");
            mBtnAfterApply.setText("提   交");
        }
        mToolBar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Missing extras fall back to a refund (2), a new application (0) and item index 0; both
        // serializable extras may be null.
        afterType = intent.getIntExtra("state_after_apply", 2);
        editMethod = intent.getIntExtra("edit_method", 0);
        orderTitle = intent.getStringExtra("orderType");
        orderResponse = (OrderDetailResponse) intent.getSerializableExtra("OrderDetailResponse");
        orderIndex = intent.getIntExtra("order_detail_index", 0);
        afterApplyModel = (OrderAfterSaleServiceMainModel) intent.getSerializableExtra("AfterSaleDetailResponse");
    }

    /**
     * Prefers the order response (new application) and otherwise uses the after-sale model
     * (editing); if neither is present, only the image list and maxNum are passed to the adapter.
     */
    private void setAfterData() {
        mStatusLayout.showContent();
        mAdapter.setAfterType(afterTypeStr);
        //渲染post请求参数
        if (null != this.orderResponse && null != this.orderResponse.getOrderMain()) {
            //订单post请求参数 customerUuid 订单Uuid  订单详情Uuid  订单项Uuid
            OrderMainModel orderMainModel = this.orderResponse.getOrderMain();
            OrderDetailModel[] orderDetailModelList = this.orderResponse.getDetailList();
            //投诉
            if ("投诉".equals(afterTypeStr)) {
                complaintModel.setComplainPerson(orderMainModel.getCustomerUuid());
                complaintModel.setOrderId(orderMainModel.getOrderId());
                complaintModel.setStoreName(orderMainModel.getStoreName());
                if (orderIndex == -1) {//整个订单
                    complainType = "1";
                } else {//单个商品
                    complainType = "2";
                    // Index into the detail array without a bounds check, so a complaint needs a
                    // valid orderIndex here.
                    OrderDetailModel orderDetailModel = orderResponse.getDetailList()[this.orderIndex];
                    complaintModel.setOrderUuid(orderDetailModel.getUuid());
                    complaintModel.setProductUuid(orderDetailModel.getProductUuid());
                    complaintModel.setProductNo(orderDetailModel.getProductNo());
                }
            } else {
                //订单详情的订单项List
                if (orderDetailModelList != null && orderDetailModelList.length > 0 && orderDetailModelList.length > this.orderIndex) {
                    OrderDetailModel orderDetailModel = orderDetailModelList[this.orderIndex > 0 ? this.orderIndex : 0];
                    if (null != orderDetailModel) {
                        getAfterServiceNum(orderDetailModel.getBuyNum(), orderDetailModel.getReturnNum());
                        // The detail uuid is passed both as the record uuid and as the detail
                        // uuid; the empty after-service number leaves that field unset for a new
                        // application.
                        setSaveOrderAfterModel(orderMainModel.getCustomerUuid(), orderMainModel.getUuid(), orderDetailModel.getUuid(), orderDetailModel.getUuid(), "");
                        orderDetailUuid = orderDetailModel.getUuid();
                    }
                }
            }
            mAdapter.setOrderIndex(orderIndex);
            mAdapter.setOrderResponse(orderResponse);
        } else if (null != this.afterApplyModel) {
            // Only the first detail of an existing after-sale record supplies quantities and ids.
            OrderDetailModel orderDetailModel = this.afterApplyModel.getDetailModelList()[0].getOd();
            if (null != orderDetailModel) {
                getAfterServiceNum(orderDetailModel.getBuyNum(), orderDetailModel.getReturnNum());
                // Editing sends the after-sale record's own uuid and its after-service number, so
                // the server updates that record.
                setSaveOrderAfterModel(this.afterApplyModel.getCustomerUuid(), this.afterApplyModel.getOrderUuid(), this.afterApplyModel.getUuid(), orderDetailModel.getUuid(), this.afterApplyModel.getAfterServiceNo());
            }
            mAdapter.setAfterApplyModel(this.afterApplyModel);
            orderDetailUuid = this.afterApplyModel.getDetailModelList()[0].getOrderDetailUuid();
            //图片回显
            String evidence1 = this.afterApplyModel.getEvidence1();
            String evidence2 = this.afterApplyModel.getEvidence2();
            String evidence3 = this.afterApplyModel.getEvidence3();
            // mImages already holds the empty "add picture" item from initRecyclerView, so
            // each evidence is inserted just before that item, which keeps it last.
            if (!TextUtils.isEmpty(evidence1)) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = evidence1;
                mImages.add(0, imageItem);
            }
            if (!TextUtils.isEmpty(evidence2)) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = evidence2;
                mImages.add(mImages.size() - 1, imageItem);
            }
            if (!TextUtils.isEmpty(evidence3)) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = evidence3;
                mImages.add(mImages.size() - 1, imageItem);
            }
        }
        mAdapter.setPhotoData(mImages);
        // The requested quantity starts at the maximum allowed.
        curNum = maxNum;
        mAdapter.setMaxNum(curNum);

        if (this.afterType == 1) {//退货结算金额
            // Returns are priced at once for the full quantity; maxNum must be numeric here or
            // parseInt throws.
            returnExamine(Integer.parseInt(maxNum));
        }
    }

    /**
     * Parameters are stored as customer, order, record and detail uuids; return type is always
     * "2", and an empty customerCode leaves any earlier after-service number untouched.
     */
    private void setSaveOrderAfterModel(String accountGroup, String orderGroup, String custom, String details, String customerCode) {
        saveOrderAfterModel.setCustomerUuid(accountGroup); //客户uuid
        saveOrderAfterModel.setOrderUuid(orderGroup);//订单uuid
        saveOrderAfterModel.setUuid(custom);//订单商品id
        saveOrderAfterModel.setDetailUuid(details);//订单商品详情id
        saveOrderAfterModel.setReturnType("2");
        if (!TextUtils.isEmpty(customerCode)) {
            saveOrderAfterModel.setAfterServiceNo(customerCode);//售后单号
        }
    }

    /**
     * @param money           申请金额
     * @param afterServiceNum 申请数量
     * @param reason          申请原因
     * @param description     问题描述
     */
    public void clickSaveOrderAfterModel(String money, String afterServiceNum, String reason, String description) {
        // Repairs carry no amount, so money is left as it was.
        if (afterType != 3) {//维修没有
            saveOrderAfterModel.setMoney(money);//退款金额
        }
        saveOrderAfterModel.setAfterServiceNum(afterServiceNum);//申请数量
        saveOrderAfterModel.setReason(reason);//退换货原因
        saveOrderAfterModel.setDescription(description);//问题描述
    }

    private String maxNum;//售后操作最大数量

    /**
     * When the counts differ the result is buy minus returned, e.g. "5" and "2" give "3"; when
     * they are equal the returned count itself is used, e.g. "2" and "2" give "2". A non-numeric
     * string throws NumberFormatException.
     */
    public void getAfterServiceNum(String buyNum, String returnNum) {//订单项里面的 buyNum 购买数量  returnNum  退货数量  maxNum  售后操作最大数量
        maxNum = "0";
        if (!buyNum.equals(returnNum)) {
            maxNum = "" + (Integer.parseInt(buyNum) - Integer.parseInt(returnNum));
        } else {
            maxNum = "" + Integer.parseInt(returnNum);
        }
    }

    private void initRecyclerView() {
        //图片选择添加图片
        mImages.add(new ImageItem());
        mAdapter = new AfterApplyAdapter(DetailMultipleData.getAfterApplyData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setPhotoData(mImages);

        mAdapter.setOnAfterApplyListener(new AfterApplyAdapter.OnAfterApplyListener() {//图片、数量及售后人信息监听
            @Override
            public void selectImage(boolean gotoImageGridActivity, int item) {
                // Kept for choosePicture and for the preview screen's start position.
                itemSelect = item;
                choosePicture(gotoImageGridActivity);
            }

            @Override
            public void delPhoto(int item) {
                // Removes by adapter position, which matches the mImages index because
                // setPhotoData and setSelectPhoto are given this same list.
                mImages.remove(item);
                mAdapter.setSelectPhoto(mImages);
            }

            @Override
            public void changeBuyNum(int buyNum) {
                // Only returns re-price when the quantity changes; for other types curNum keeps
                // the starting maximum.
                if (1 == AfterApplyActivity.this.afterType) {
                    AfterApplyActivity.this.curNum = "" + buyNum;
                    returnExamine(buyNum);
                }
            }

            @Override
            public void changeAfterCustomerInfo() {
                Intent intent = new Intent(mContext, ConsigneeManagerActivity.class);
                intent.putExtra("enter_type", 1);
                // Request code 3 is matched in onActivityResult to read the chosen consignee.
                startActivityForResult(intent, 3);
            }
        });
    }

    private void afterApply() {
        // All form values come from this map by fixed keys; a missing key reads as null and fails
        // the TextUtils.isEmpty checks.
        HashMap<String, String> textSwitchers = mAdapter.getTextSwitchers();
        String complaintContent = textSwitchers.get("after_apply_instructions");
        if ("投诉".equals(afterTypeStr)) {//是否投诉
            String complaintName = textSwitchers.get("after_apply_complaint_name");
            String complaintPhone = textSwitchers.get("after_apply_complaint_phone");
            // Complaint checks run in this order and stop at the first failure: name, phone
            // present, phone format, reason.
            if (TextUtils.isEmpty(complaintName)) {
                ToastUtil.showShort(mContext, "请输入投诉人名称");
                return;
            } else if (TextUtils.isEmpty(complaintPhone)) {
                ToastUtil.showShort(mContext, "请填写手机号码");
                return;
            } else if (!VerifyUtils.isMobile(complaintPhone)) {
                ToastUtil.showShort(mContext, "请填写正确的手机号码");
                return;
            } else if (TextUtils.isEmpty(complaintContent)) {
                ToastUtil.showShort(mContext, "请输入投诉原因");
                return;
            }
            complaintModel.setPersonName(complaintName);
            complaintModel.setMobile(complaintPhone);
            complaintModel.setComplainReason(complaintContent);
        } else {
            String applyReason = textSwitchers.get("after_apply_reason");
            if (TextUtils.isEmpty(applyReason)) {
                ToastUtil.showShort(mContext, "请选择" + afterTypeStr + "原因");
                return;
            } else if (!"退款".equals(afterTypeStr)) {//是否是退款
                String tradeCondition = textSwitchers.get("after_apply_trade_dresses");
                if (TextUtils.isEmpty(tradeCondition)) {
                    ToastUtil.showShort(mContext, "请选择外观包装");
                    return;
                } else {
                    saveOrderAfterModel.setPackageGoodOrNot(textSwitchers.get("after_apply_trade_dresses_position"));
                }
            } else {
                saveOrderAfterModel.setPackageGoodOrNot("1");
            }

            if ("换货".equals(afterTypeStr)) {
                String isSelectCustomerFlag = textSwitchers.get("flag_after_apply_is_select_customer_address");
                // Exchanges need a chosen address (flag "1") unless an existing after-sale record
                // is being edited.
                if ((TextUtils.isEmpty(isSelectCustomerFlag) || !"1".equals(isSelectCustomerFlag))
                        && afterApplyModel == null) {
                    ToastUtil.showShort(mContext, "请输入售后人信息");
                    return;
                }
            }
            if (TextUtils.isEmpty(complaintContent)) {
                ToastUtil.showShort(mContext, "请输入问题描述");
                return;
            }
            // The amount comes from the adapter's "flag_after_apply_pay_monry" entry; repairs
            // ignore it in clickSaveOrderAfterModel.
            clickSaveOrderAfterModel(textSwitchers.get("flag_after_apply_pay_monry"), "" + curNum,
                    applyReason, complaintContent);
        }

        // The button stays disabled until renewBtn runs on one of the outcome paths, which stops
        // repeat submits.
        circleLoadingDialog.show();
        mBtnAfterApply.setClickable(false);
        // Cleared first so image names from an earlier attempt are not sent again.
        saveOrderAfterModel.setImgName1("");//图片
        saveOrderAfterModel.setImgName2("");
        saveOrderAfterModel.setImgName3("");

        //选择图片上传
        if (mImages != null && mImages.size() > 1) {
            chooseImages.clear();
            for (int i = 0; i < mImages.size(); i++) {//保存图片路径
                if (!TextUtils.isEmpty(mImages.get(i).path)) {
                    chooseImages.add(mImages.get(i));
                    // These are still local paths keyed by list index; the handler later replaces
                    // them with the uploaded names through setImgName.
                    if (i == 0) {
                        saveOrderAfterModel.setImgName1(mImages.get(i).path);
                    } else if (i == 1) {
                        saveOrderAfterModel.setImgName2(mImages.get(i).path);
                    } else if (i == 2) {
                        saveOrderAfterModel.setImgName3(mImages.get(i).path);
                    }
                }
            }
            // Upload is started from a new thread; the result comes back through handler, which
            // continues with orderAfter.
            new Thread(networkTask).start();
        } else {
            orderAfter();
        }
    }

    //提交投诉或售后请求
    private void orderAfter() {
        // A complaint wins over editMethod; editMethod 1 updates, and any other value (0 or 2)
        // creates a new application.
        if ("投诉".equals(afterTypeStr)) {
            orderComplaint();
        } else if (editMethod == 1) {//售后服务情况进来，编辑类型
            updateAfterServiceApply();
        } else {
            saveOrderAfter();
        }
    }

    private void saveOrderAfter() {//申请原因 售后申请
        // Refunds opened from "我的订单" use the whole-order save call; everything else uses the
        // single-item call.
        if (2 == afterType && "我的订单".equals(this.orderTitle)) {
            API.saveOrderAfterAll(afterType, saveOrderAfterModel, curNum, mCommonCallback);
        } else {
            API.saveOrderAfter(afterType, saveOrderAfterModel, curNum, mCommonCallback);
        }
    }

    private void updateAfterServiceApply() {//售后服务更新申请
        API.updateAfterServiceApply(afterType, saveOrderAfterModel, curNum, mCommonCallback);
    }

    private void orderComplaint() {//投诉
        // Success goes to the success screen and closes this one, rather than to the after-sale
        // list used by mCommonCallback.
        API.addOrderComplaint(complainType, complaintModel, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                renewBtn();
                ToastUtil.showShort(mContext, "投诉成功");
                SuccessfulActivity.startActionActivit(mContext, "投诉成功", "返回我的订单", "投诉成功!", "");
                AfterApplyActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                renewBtn();
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    /**
     * Undoes the loading state set in afterApply and returnExamine.
     */
    private void renewBtn() {
        circleLoadingDialog.dismiss();
        mBtnAfterApply.setClickable(true);
    }

    /**
     * 订单详情退款
     *
     * @param buyNum 退款数量
     */
    public void returnExamine(final int buyNum) {
        // Asks the server for return amounts for buyNum units of orderDetailUuid; the adapter
        // shows money, golden beans and real money for that quantity.
        circleLoadingDialog.show();
        API.returnExamine(orderDetailUuid, buyNum, "1", new CommonCallback<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {
                // An empty response leaves the shown amounts unchanged, but the dialog is still
                // dismissed.
                if (response != null && response.getData() != null) {
                    DataModel dataModel = response.getData();
                    mAdapter.changeAfterData(dataModel.getReturnMoney(), dataModel.getReturnGoldenBean(), dataModel.getReturnRealMoney(), buyNum);
                }
                circleLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    private void toActivity() {
        //跳转到售后和退款页面，并且显示相应的退款和退货信息列表
        AfterSaleAndRefundActivity.startActionActivit(mContext, Constants.getIndexByAfterType(afterType));
        finish();
    }


    private void choosePicture(boolean gotoImageGridActivity) {
        if (gotoImageGridActivity) {
            Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
            // 如果显示数量完整，则传入所有数据
            if (itemSelect >= 0 && itemSelect < mImages.size()) {
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImages);
            }
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, itemSelect);
            startActivityForResult(intent, Constants.REQUEST_CODE_PREVIEW);
        } else {
            // The +1 offsets the placeholder, e.g. maxImgCount 3 with one image (size 2) allows 2
            // more picks.
            ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgCount - mImages.size() + 1);
            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent1, Constants.REQUEST_CODE_SELECT);
        }

    }

    /**
     * Parses the upload reply and posts a message to handler: "error" "0" with the names and the
     * count received, or "1" on failure; a reply that does not parse, or one without pictures,
     * just restores the button.
     */
    private void uploadFile(List<File> files) throws Exception {
        API.upload(files, new FileResponseResult() {
            @Override
            public void onSuccess(String result) {
                UploadImageResponse response = JSONUtil.parse(result, UploadImageResponse.class);
                if (response == null) {
                    renewBtn();
                    return;
                }
                KLog.i("uploadFile======>", response.toString());

                if (response.toString() != null && response.toString().length() > 0) {
                    if (response.getPics() != null && response.getPics().length > 0) {
                        // Sized to the images sent; if the server returns fewer pictures, the tail
                        // slots stay null and uploadedCount shows how many were filled.
                        String[] picarr = new String[chooseImages.size()];

                        Message msg = new Message();
                        Bundle bundle = new Bundle();

                        int uploadedCount = 0;
                        for (int i = 0; i < chooseImages.size() && i < response.getPics().length; i++) {
                            picarr[i] = response.getPics()[i].getImgName();
                            uploadedCount++;
                        }
                        bundle.putInt("tag", uploadedCount);
                        bundle.putStringArray("imgNames", picarr);

                        bundle.putString("error", "0");
                        msg.setData(bundle);
                        // Handler is created at field initialisation on the activity's thread, so
                        // the message is handled there rather than on the upload callback's
                        // thread.
                        handler.sendMessage(msg);

                    } else {
                        renewBtn();
                    }
                } else {
                    renewBtn();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showShort(mContext, error);
                KLog.i("publish response failed =", "失败");
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("error", "1");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Turns each chosen image path into a File for upload; any exception restores the button.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                List<File> files = new ArrayList<File>();
                if (chooseImages != null && chooseImages.size() > 0) {
                    for (int j = 0; j < chooseImages.size(); j++) {
                        File f = new File(chooseImages.get(j).path);
                        files.add(f);
                    }
                    uploadFile(files);
                } else {
                    renewBtn();
                }
            } catch (Exception e) {
                renewBtn();
                e.printStackTrace();
            }
        }
    };


    /**
     * Copies the uploaded names into both models, so either request can use them, then continues
     * only if every chosen image got a name.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle != null && "0".equals(bundle.getString("error"))) {
                String[] imageNames = bundle.getStringArray("imgNames");
                int tag = bundle.getInt("tag");
                if (imageNames != null && imageNames.length > 0) {
                    saveOrderAfterModel.setImgName(imageNames);
                    complaintModel.setImage1(imageNames[0]);
                    // Complaint images beyond the returned count are sent as empty strings.
                    complaintModel.setImage2(imageNames.length > 1 ? imageNames[1] : "");
                    complaintModel.setImage3(imageNames.length > 2 ? imageNames[2] : "");
                }
                // For example, three chosen images and two returned names give tag 2, so
                // submission stops and the button comes back.
                if (tag >= chooseImages.size()) {
                    orderAfter();
                } else {
                    renewBtn();
                }
            } else {
                ToastUtil.showShort(mContext, "上传失败");
                renewBtn();
            }
            // Returning false also passes the message to Handler.handleMessage, which this Handler
            // does not override.
            return false;
        }
    });
    /**
     * Images with real paths collected by afterApply, then read by networkTask and the handler.
     */
    private ArrayList<ImageItem> chooseImages = new ArrayList<>();//选择的图片

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);//返回来的图片集合
                // The placeholder is taken off, the picked images are appended, and a new
                // placeholder is added so it stays last.
                mImages.remove(mImages.size() - 1);//去掉最后添加的
                mImages.addAll(images);
                mImages.add(new ImageItem());
                mAdapter.setSelectPhoto(mImages);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == Constants.REQUEST_CODE_PREVIEW) {
            // The preview hands back what is left of mImages after its deletions; the placeholder
            // is put back at the end unless it is still there.
            mImages.clear();
            mImages.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS));
            if (mImages.isEmpty() || !TextUtils.isEmpty(mImages.get(mImages.size() - 1).path)) {
                mImages.add(new ImageItem());
            }
            mAdapter.setSelectPhoto(mImages);
        } else if (resultCode != ImagePicker.RESULT_CODE_BACK) {
            // The consignee screen's answer is read under request code 3 with result code 0.
            if (requestCode == 3 && resultCode == 0) {
                if (data == null)
                    return;
                ConsigneeModel currentSaveDto = (ConsigneeModel) data
                        .getSerializableExtra("consignee");
                if (null != currentSaveDto) {
                    saveOrderAfterModel.setCustomerName(currentSaveDto.getConsignee());
                    saveOrderAfterModel.setCustomerTel(currentSaveDto.getMobile());
                    // Parts are joined with no separator, e.g. province "A", city "B", region "C"
                    // and address "D" give "ABCD".
                    saveOrderAfterModel.setCustomerAddress(currentSaveDto.getProvinceName()
                            + currentSaveDto.getCityName() + currentSaveDto.getRegionName()
                            + currentSaveDto.getAddress());
                    saveOrderAfterModel.setCustomerAddressUuid(currentSaveDto.getUuid());
                    mAdapter.setConsignee(currentSaveDto);
                }
            }
        }
    }
}
