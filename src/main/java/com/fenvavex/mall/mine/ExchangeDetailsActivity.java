/*
 * Loads one after-sale service record, named by the "serviceUuid" intent extra, and fills the
 * screen from it. It shows the service's text fields, up to three evidence images, the store's
 * return address and a list of service log entries. One request in viewOrderAfter feeds all of
 * these, and the adapter for the log list is attached only when that request succeeds. Tapping an
 * evidence image, or an image inside a log entry, calls showBigPicture, which turns the matching
 * picture URLs into ImageItems and opens ShowBigPictureActivity at the tapped index.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.EvaluationPictureModel;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.OrderAfterServiceDetailModel;
import com.fenvavex.dev_business.model.mine.OrderAfterServiceLogModel;
import com.fenvavex.dev_business.model.mine.OrderAfterServiceReturnnoteModel;
import com.fenvavex.dev_business.model.mine.StoreAddressModel;
import com.fenvavex.dev_business.model.mine.ViewOrderAfterResponse;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.AutoMeasureLayoutManager;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.adapter.AfterDetailAdapter;
import com.fenvavex.mall.takePhotoView.ShowBigPictureActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailsActivity extends BaseActivity {

    /*退换货进度*/
    private TextView tvProgress;
    /*商家名称*/
    private TextView tvStoreName;
    /*头部标题栏*/
    private TitleBar title_bar_exchange_details;
    /*服务类型*/
    private TextView tvServiceType;
    /*商品数量*/
    private TextView tvGoodsNum;
    /*问题描述*/
    private TextView tvDescription;
    /*包装*/
    private TextView tvPackaging;
    /*售后单号*/
    private TextView tvAfterSalesId;
    /*申请时间*/
    private TextView tvTime;
    /*运单号*/
    private TextView tvWaybill;
    /*物流公司*/
    private TextView tvLogistics;
    /*申请原因*/
    private TextView tvExplain;
    /*顾客姓名*/
    private TextView tvCustomerName;
    /*顾客电话*/
    private TextView tvCustomerTel;
    /*顾客地址*/
    private TextView tvCustomerAddress;
    /*订单号*/
    private TextView tvOrderId;
    /*收货人姓名*/
    private TextView tvReceiverName;
    /*收货人电话*/
    private TextView tvReceiverTel;
    /*收货人地址*/
    private TextView tvReceiverAddress;
    /*记录提示*/
    private TextView tvRecordTip;
    /*凭证图片1、2、3*/
    private ImageView imgOne, imgSecond, imgThird;
    /*运单*/
    private LinearLayout lLayWaybill;
    /*物流*/
    private LinearLayout lLayLogistics;
    /*申请原因*/
    private LinearLayout lLayExplain;
    /*商家地址*/
    private RelativeLayout rLayStoreAddress;
    /*服务记录*/
    private RecyclerView rvRecord;

    /**
     * Set in initView and used for the toast and the picture-viewer intent.
     */
    private Context context;
    private AfterDetailAdapter adapter;
    /**
     * URLs of the evidence images shown in the header, in display order; the three header image
     * listeners index into it.
     */
    private ArrayList<EvaluationPictureModel> picLists = new ArrayList<>();
    /**
     * Rows for the log list, refilled from the response's log array on each successful load.
     */
    private List<OrderAfterServiceLogModel> logLists = new ArrayList<>();
    /**
     * After-sale record id from the launching intent; with no value, no request is made and the
     * layout keeps its default texts.
     */
    private String serviceUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_details);
        serviceUuid = getIntent().getStringExtra("serviceUuid");
        initView();
        initListener();
        if (!TextUtils.isEmpty(serviceUuid)) {
            viewOrderAfter(serviceUuid);
        }
    }

    @Override
    protected void initImmersionBar() {
        // Uses the base class's alternative immersion-bar setup for this screen.
        initImmersionBarOther();
    }

    private void initView() {
        context = this;
        tvProgress = (TextView) findViewById(R.id.txt_exchange_detail_progress);
        tvStoreName = (TextView) findViewById(R.id.txt_exchange_detail_store_name);
        title_bar_exchange_details = (TitleBar) findViewById(R.id.title_bar_exchange_details);
        title_bar_exchange_details.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvServiceType = (TextView) findViewById(R.id.txt_exchange_detail_store_service_type);
        tvGoodsNum = (TextView) findViewById(R.id.txt_exchange_detail_goods_number);
        tvDescription = (TextView) findViewById(R.id.txt_exchange_detail_problem);
        tvPackaging = (TextView) findViewById(R.id.txt_exchange_detail_packaging);
        tvAfterSalesId = (TextView) findViewById(R.id.txt_exchange_detail_after_sales_id);
        tvTime = (TextView) findViewById(R.id.txt_exchange_detail_time);
        tvWaybill = (TextView) findViewById(R.id.txt_exchange_detail_waybill);
        tvLogistics = (TextView) findViewById(R.id.txt_exchange_detail_logistics);
        tvExplain = (TextView) findViewById(R.id.txt_exchange_detail_explain);
        tvCustomerName = (TextView) findViewById(R.id.txt_exchange_detail_customer_name);
        tvCustomerTel = (TextView) findViewById(R.id.txt_exchange_detail_customer_phone);
        tvCustomerAddress = (TextView) findViewById(R.id.txt_exchange_detail_customer_address);
        tvOrderId = (TextView) findViewById(R.id.txt_exchange_detail_order_id);
        tvReceiverName = (TextView) findViewById(R.id.txt_exchange_detail_receiver_name);
        tvReceiverTel = (TextView) findViewById(R.id.txt_exchange_detail_receiver_phone);
        tvReceiverAddress = (TextView) findViewById(R.id.txt_exchange_detail_receiver_address);
        imgOne = (ImageView) findViewById(R.id.include_ap_iv1);
        imgSecond = (ImageView) findViewById(R.id.include_ap_iv2);
        imgThird = (ImageView) findViewById(R.id.include_ap_iv3);
        tvRecordTip = (TextView) findViewById(R.id.txt_exchange_detail_record_tip);
        lLayWaybill = (LinearLayout) findViewById(R.id.lLay_exchange_detail_waybill);
        lLayLogistics = (LinearLayout) findViewById(R.id.lLay_exchange_detail_logistics);
        lLayExplain = (LinearLayout) findViewById(R.id.lLay_exchange_detail_explain);
        rLayStoreAddress = (RelativeLayout) findViewById(R.id.rLay_exchange_detail_store_address);
        rvRecord = (RecyclerView) findViewById(R.id.rv_exchange_detail_record);
        // The adapter is created here but given to the RecyclerView only after data arrives, so
        // the list stays empty until then.
        rvRecord.setLayoutManager(new AutoMeasureLayoutManager(this));
        adapter = new AfterDetailAdapter(this);
    }

    /**
     * The indexes 0, 1 and 2 match the three header image views, and the length 3 allows all
     * collected evidence URLs through.
     */
    private void initListener() {
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(0, picLists, 3);
            }
        });
        imgSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(1, picLists, 3);
            }
        });
        imgThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(2, picLists, 3);
            }
        });

        adapter.setAfterDetailClick(new AfterDetailAdapter.AfterDetailClick() {
            @Override
            public void onImageOneClick(int position) {
                // Each log entry carries its own pictures, and its picLength caps how many of them
                // are passed to the viewer.
                showBigPicture(0, adapter.getLogLists().get(position).getPictureModels(), adapter.getLogLists().get(position).getPicLength());
            }

            @Override
            public void onImageTwoClick(int position) {
                showBigPicture(1, adapter.getLogLists().get(position).getPictureModels(), adapter.getLogLists().get(position).getPicLength());
            }

            @Override
            public void onImageThreeClick(int position) {
                showBigPicture(2, adapter.getLogLists().get(position).getPictureModels(), adapter.getLogLists().get(position).getPicLength());
            }

            // Clicks on a log row outside its images are not handled.
            @Override
            public void onClick(View child) {

            }
        });
    }

    private void viewOrderAfter(String uuid) {
        // Paired with hideLoading in both callbacks, so the loading indicator is cleared on
        // success and on failure.
        showLoading(false);
        API.viewOrderAfter(uuid, new CommonCallback<ViewOrderAfterResponse>() {
            @Override
            public void onSuccess(ViewOrderAfterResponse data) {
                hideLoading();
                OrderAfterSaleServiceMainModel afterMain = data.getAfterMain();
                // Only the first detail entry is read; a missing or empty array gives null, and
                // the goods-number view is then left untouched.
                OrderAfterServiceDetailModel detailModel = (data.getDetailList() != null && data.getDetailList().length > 0) ? (data.getDetailList())[0] : null;
                OrderAfterServiceReturnnoteModel returnModel = data.getReturnModel();
                StoreAddressModel addressModel = data.getStoreAddress();
                // Every value starts as an empty string so the TextUtils.isEmpty checks below skip
                // setText, and a view keeps its layout text when the server omits a field.
                String progress = "";//售后进度
                String serviceStore = "";//商家
                String serviceAfterNum = "";//商品数量
                String serviceProblem = "";//问题描述
                String servicePackage = "";//包装
                String serviceNum = "";//售后单号
                String serviceTime = "";//申请时间
                String serviceType = "";//服务类型
                String orderIdStr = "";//订单号
                String receiverName = "";//收货人
                String receiverTel = "";//收货人电话
                String customerName = "";//顾客
                String customerTel = "";//客户电话
                String customerAddress = "";//客户地址
                String storeAddress = "";//商家地址
                String evidenceOneUrl = "";//图片1
                String evidenceTwoUrl = "";//图片2
                String evidenceThreeUrl = "";//图片3

                if (afterMain != null) {
                    progress = afterMain.getStatusName();//退换货进度
                    serviceStore = afterMain.getStoreName();//商家名称
                    serviceProblem = afterMain.getDescription();//问题描述
                    servicePackage = afterMain.getPackageGoodOrNot();//包装
                    serviceNum = afterMain.getAfterServiceNo();//售后单号
                    serviceType = afterMain.getServiceTypeName();//服务类型
                    serviceTime = afterMain.getApplyTime();//申请时间
                    orderIdStr = afterMain.getOrderId();//订单号
                    customerName = afterMain.getCustomerName();//顾客姓名
                    customerTel = afterMain.getCustomerTel();//顾客电话
                    customerAddress = afterMain.getCustomerAddress();//顾客地址
                    evidenceOneUrl = afterMain.getEvidence1Url();//图片1
                    evidenceTwoUrl = afterMain.getEvidence2Url();//图片2
                    evidenceThreeUrl = afterMain.getEvidence3Url();//图片3

                    if (!TextUtils.isEmpty(progress)) {
                        tvProgress.setText(progress);
                    }
                    if (!TextUtils.isEmpty(serviceStore)) {
                        tvStoreName.setText(serviceStore);
                    }
                    if (!TextUtils.isEmpty(serviceType)) {
                        tvServiceType.setText(serviceType);
                    }
                    if (!TextUtils.isEmpty(serviceProblem)) {
                        tvDescription.setText(serviceProblem);
                    }
                    if (!TextUtils.isEmpty(servicePackage)) {
                        // The raw packaging value goes through CartNumUtil.getPackageGoodOrNot, so
                        // the text shown is that method's result, not the server string.
                        tvPackaging.setText(CartNumUtil.getPackageGoodOrNot(servicePackage));
                    }
                    if (!TextUtils.isEmpty(serviceNum)) {
                        tvAfterSalesId.setText(serviceNum);
                    }
                    if (!TextUtils.isEmpty(serviceTime)) {
                        tvTime.setText(serviceTime);
                    }
                    if (!TextUtils.isEmpty(orderIdStr)) {
                        tvOrderId.setText(orderIdStr);
                    }
                    if (!TextUtils.isEmpty(customerName)) {
                        tvCustomerName.setText(customerName);
                    }
                    if (!TextUtils.isEmpty(customerTel)) {
                        tvCustomerTel.setText(customerTel);
                    }
                    if (!TextUtils.isEmpty(customerAddress)) {
                        tvCustomerAddress.setText(customerAddress);
                    }
                    // The checks are nested, so an image is shown only if every image before it is
                    // present. For example, URLs "a", "" and "c" show only imgOne, leave picLists
                    // with one entry, and ignore the third URL. A missing first URL hides the
                    // whole proof block.
                    EvaluationPictureModel pictureModel = new EvaluationPictureModel();

                    if (!TextUtils.isEmpty(evidenceOneUrl)) {
                        findViewById(R.id.include_proof).setVisibility(View.VISIBLE);
                        imgOne.setVisibility(View.VISIBLE);
                        QWImageLoader.getInstance().displayPlaceImage(evidenceOneUrl,R.mipmap.def_palceholder,imgOne);
                        pictureModel.setPicUrl(evidenceOneUrl);
                        // Only URLs that are actually shown are added, so picLists indexes match
                        // the visible image views.
                        picLists.add(pictureModel);
                        if (!TextUtils.isEmpty(evidenceTwoUrl)) {
                            imgSecond.setVisibility(View.VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(evidenceTwoUrl,R.mipmap.def_palceholder,imgSecond);
                            EvaluationPictureModel pictureModel2 = new EvaluationPictureModel();
                            pictureModel2.setPicUrl(evidenceTwoUrl);
                            picLists.add(pictureModel2);
                            if (!TextUtils.isEmpty(evidenceThreeUrl)) {
                                imgThird.setVisibility(View.VISIBLE);
                                QWImageLoader.getInstance().displayPlaceImage(evidenceThreeUrl,R.mipmap.def_palceholder,imgThird);
                                EvaluationPictureModel pictureModel3 = new EvaluationPictureModel();
                                pictureModel3.setPicUrl(evidenceThreeUrl);
                                picLists.add(pictureModel3);
                            } else {
                                imgThird.setVisibility(View.GONE);
                            }
                        } else {
                            imgSecond.setVisibility(View.GONE);
                            imgThird.setVisibility(View.GONE);
                        }
                    } else {
                        findViewById(R.id.include_proof).setVisibility(View.GONE);
                        imgOne.setVisibility(View.GONE);
                        imgSecond.setVisibility(View.GONE);
                        imgThird.setVisibility(View.GONE);
                    }
                }//------ afterMain != null end-------
                if (detailModel != null) {
                    serviceAfterNum = detailModel.getAfterServiceNum();//商品数量
                    if (!TextUtils.isEmpty(serviceAfterNum)) {
                        tvGoodsNum.setText(serviceAfterNum);
                    }
                }//------ detailModel != null end-------
                if (returnModel != null) {
                    returnModel.getShipmentNote();//运单
                    returnModel.getLogisCompany();//物流公司
                    returnModel.getBackGoodReason();//申请原因
                }//------- returnModel !=null end--------
                if (addressModel != null) {
                    // The store-address block is shown only when the response has an address;
                    // otherwise it keeps its layout visibility.
                    rLayStoreAddress.setVisibility(View.VISIBLE);
                    receiverName = addressModel.getConsignee();
                    receiverTel = addressModel.getMobile();
                    // Area and address are joined with no separator between them.
                    storeAddress = addressModel.getArea() + addressModel.getAddress();

                    if (!TextUtils.isEmpty(receiverName)) {
                        tvReceiverName.setText(receiverName);
                    }
                    if (!TextUtils.isEmpty(receiverTel)) {
                        tvReceiverTel.setText(receiverTel);
                    }
                    if (!TextUtils.isEmpty(storeAddress)) {
                        tvReceiverAddress.setText(storeAddress);
                    }
                }//--------addressModel != null end-----------

                // The list is cleared before refilling, so a reload shows only the entries from
                // the latest response.
                logLists.clear();
                // With no log entries, both the list and its heading are hidden.
                if (data.getLogList() != null && data.getLogList().length > 0) {
                    rvRecord.setVisibility(View.VISIBLE);
                    tvRecordTip.setVisibility(View.VISIBLE);
                    for (int i = 0; i < data.getLogList().length; i++) {
                        logLists.add(data.getLogList()[i]);
                    }
                } else {
                    rvRecord.setVisibility(View.GONE);
                    tvRecordTip.setVisibility(View.GONE);
                }
                // Setting the rows before attaching the adapter means the RecyclerView's first
                // layout already sees the loaded entries.
                adapter.setLogLists(logLists);
                rvRecord.setAdapter(adapter);

            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                hideLoading();
                // On failure, only a toast "message(code)" is shown, and the views keep whatever
                // they had before the request.
                ToastUtil.showShort(context, errMsg + "(" + errCode + ")");
            }
        });
    }

    /**
     * Builds the viewer list from the first length entries of arrayList. For example, three
     * pictures with length 1 give one item, while two pictures with length 3 give two. position is
     * passed unchanged as the selected index.
     */
    private void showBigPicture(int position, ArrayList<EvaluationPictureModel> arrayList, int length) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();

        for (int i = 0; i < arrayList.size(); i++) {
            // Capping by length keeps entries beyond the owner's stated picture count out of the
            // viewer.
            if (i < length) {
                ImageItem item = new ImageItem();
                item.path = arrayList.get(i).getPicUrl();
                imageItems.add(item);
            }
        }

        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        // The viewer reads the items and the start index under these two extra keys.
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", position);
        startActivity(intent);
    }
}
