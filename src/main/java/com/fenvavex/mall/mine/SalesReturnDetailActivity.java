package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenvavex.dev_business.model.mine.ViewOrderAfterResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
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

/**
 * 退货退款-商家收货
 */
public class SalesReturnDetailActivity extends BaseActivity {

    /**
     * Set to this activity in initView; used as the Context for the adapter, layout manager,
     * toasts and the picture-viewer Intent.
     */
    private Activity mActivity;


    /**
     * Read once from the launching Intent's "serviceUuid" extra and sent unchanged to
     * API.viewOrderAfter, which selects the after-sale record to load.
     */
    private String serviceUuid;

    private RecyclerView asrd_rv;
    private TextView asrd_rv_tip;
    private AfterDetailAdapter adapter;
    /**
     * One list instance that is refilled on each successful load and handed to the adapter, so the
     * adapter and this activity see the same entries.
     */
    private List<OrderAfterServiceLogModel> logLists = new ArrayList<>();

    private TitleBar title_bar_exchange_details;

    private TextView asrd_tv_statusName;        // 退换状态
    private TextView asrd_tv_storeName;         // 商铺名称
    private TextView asrd_tv_serviceTypeName;   // 用户意见
    private TextView asrd_tv_afterServiceNum;   // 退货数量

    private TextView asrd_tv_money;             // 退款金额
    private TextView asrd_tv_backTypeName;      // 退款方式
    private TextView asrd_tv_reason;            // 退款原因
    private TextView asrd_tv_description;       // 问题描述

    private TextView asrd_tv_packageNote;       // 包装说明
    private TextView asrd_tv_afterServiceNo;    // 售后单号
    private TextView asrd_tv_applyTime;         // 申请时间
    private TextView txt_sales_detail_order_id;          // 订单号

    private ImageView asrd_iv_evidence1;        // 上传证据
    private ImageView asrd_iv_evidence2;
    private ImageView asrd_iv_evidence3;

    private LinearLayout asrd_ll_ecidence;
    /**
     * Evidence image URLs, in on-screen order, that back the three evidence ImageViews; index 0
     * matches asrd_iv_evidence1, and so on.
     */
    private ArrayList<EvaluationPictureModel> picLists = new ArrayList<>();

    private TextView asrd_tv_waybill;            // 服务站地址运单号
    private TextView asrd_tv_logistics;          // 第三方物流
    private TextView asrd_tv_explain;            // 退货说明


    private TextView asrd_tv_reName;             // 名称
    private TextView asrd_tv_rePhone;            // 电话
    private TextView asrd_tv_reAddress;          // 地址

    private LinearLayout asrd_ll_logistics;      // 物流信息

    /**
     * Shown together with asrd_ll_logistics only when the response carries a store address, and
     * hidden along with it otherwise.
     */
    private RelativeLayout rl_store_info;        // 服务站地址（是否无需退货）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_detail);

        // Order matters: initView must find the views and build the adapter before initListener
        // attaches click handlers to them, and the request goes last because its callback writes
        // into those views.
        initView();
        initListener();
        viewOrderAfter();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void initView() {
        mActivity = this;
        // If the caller omits the extra this is null, and that null is passed to the request
        // as-is.
        serviceUuid = getIntent().getStringExtra("serviceUuid");
        asrd_rv_tip = findViewById(R.id.asrd_rv_tip);
        asrd_rv = findViewById(R.id.asrd_rv);
        asrd_rv.setLayoutManager(new AutoMeasureLayoutManager(mActivity));
        adapter = new AfterDetailAdapter(mActivity);
        // Declares that adapter content changes do not resize the RecyclerView itself.
        asrd_rv.setHasFixedSize(true);
        asrd_rv.setAdapter(adapter);


        title_bar_exchange_details = findViewById(R.id.title_bar_exchange_details);
        // The title bar's default left button just closes this screen.
        title_bar_exchange_details.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        asrd_tv_statusName = findViewById(R.id.asrd_tv_statusName);
        asrd_tv_storeName = findViewById(R.id.asrd_tv_storeName);
        asrd_tv_serviceTypeName = findViewById(R.id.asrd_tv_serviceTypeName);
        asrd_tv_afterServiceNum = findViewById(R.id.asrd_tv_afterServiceNum);
        asrd_tv_money = findViewById(R.id.asrd_tv_money);
        asrd_tv_backTypeName = findViewById(R.id.asrd_tv_backTypeName);
        asrd_tv_reason = findViewById(R.id.asrd_tv_reason);
        asrd_tv_description = findViewById(R.id.asrd_tv_description);
        asrd_tv_packageNote = findViewById(R.id.asrd_tv_packageNote);
        asrd_tv_afterServiceNo = findViewById(R.id.asrd_tv_afterServiceNo);
        asrd_tv_applyTime = findViewById(R.id.asrd_tv_applyTime);
        rl_store_info = findViewById(R.id.rl_store_info);
        asrd_tv_reName = findViewById(R.id.asrd_tv_reName);
        asrd_tv_rePhone = findViewById(R.id.asrd_tv_rePhone);
        asrd_tv_reAddress = findViewById(R.id.asrd_tv_reAddress);


        asrd_ll_ecidence = findViewById(R.id.asrd_ll_ecidence);
        asrd_iv_evidence1 = findViewById(R.id.asrd_iv_evidence1);
        asrd_iv_evidence2 = findViewById(R.id.asrd_iv_evidence2);
        asrd_iv_evidence3 = findViewById(R.id.asrd_iv_evidence3);
        txt_sales_detail_order_id = findViewById(R.id.txt_sales_detail_order_id);

        asrd_tv_waybill = findViewById(R.id.asrd_tv_waybill);
        asrd_tv_logistics = findViewById(R.id.asrd_tv_logistics);
        asrd_tv_explain = findViewById(R.id.asrd_tv_explain);

        asrd_ll_logistics = findViewById(R.id.asrd_ll_logistics);
    }

    private void initListener() {
        asrd_iv_evidence1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps open the viewer at a fixed index over picLists; the cap of 3 only limits
                // the count, since showBigPicture also stops at the list size, so with 2 loaded
                // URLs the viewer gets 2 items.
                showBigPicture(0, picLists, 3);
            }
        });

        asrd_iv_evidence2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(1, picLists, 3);
            }
        });

        asrd_iv_evidence3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(2, picLists, 3);
            }
        });

        // Only the three image callbacks of the timeline adapter do anything; the general click is
        // ignored.
        adapter.setAfterDetailClick(new AfterDetailAdapter.AfterDetailClick() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void onImageOneClick(int position) {
                // Each log row carries its own pictures; the row's getPicLength() caps how many of
                // them reach the viewer, and the tapped slot becomes the start index.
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
        });
    }

    /**
     * 订单售后
     */
    private void viewOrderAfter() {
        // A loading indicator stays up for the whole request; both onSuccess and onFailure dismiss
        // it first.
        showLoading(false);

        API.viewOrderAfter(serviceUuid, new CommonCallback<ViewOrderAfterResponse>() {
            @Override
            public void onSuccess(ViewOrderAfterResponse response) {
                hideLoading();
                // Clearing before refilling keeps a repeated load from appending duplicates to the
                // list the adapter already holds.
                logLists.clear();
                // An absent or empty log array hides both the timeline and its heading, while the
                // adapter is still given the (now empty) list below.
                if (response.getLogList() != null && response.getLogList().length > 0) {
                    asrd_rv.setVisibility(View.VISIBLE);
                    asrd_rv_tip.setVisibility(View.VISIBLE);
                    for (int i = 0; i < response.getLogList().length; i++) {
                        logLists.add(response.getLogList()[i]);
                    }
                } else {
                    asrd_rv.setVisibility(View.GONE);
                    asrd_rv_tip.setVisibility(View.GONE);
                }
                adapter.setLogLists(logLists);
                adapter.notifyDataSetChanged();

                // Every summary field below is skipped when afterMain is null, leaving the views
                // as the layout defines them.
                OrderAfterSaleServiceMainModel afterMain = response.getAfterMain();
                if(afterMain != null) {
                    asrd_tv_storeName.setText(afterMain.getStoreName());
                    asrd_tv_applyTime.setText(afterMain.getApplyTime());
                    asrd_tv_statusName.setText(afterMain.getStatusName());
                    asrd_tv_serviceTypeName.setText(afterMain.getServiceTypeName());
                    // The amount is prefixed with the yuan sign and formatted through
                    // BigDecimalUtils with 2 as the scale argument.
                    asrd_tv_money.setText("¥" + BigDecimalUtils.getMoneyValue(afterMain.getMoney(), 2));
                    asrd_tv_backTypeName.setText(afterMain.getBackTypeName());
                    asrd_tv_reason.setText(afterMain.getReason());
                    asrd_tv_description.setText(afterMain.getDescription());
                    // The raw packageGoodOrNot value is turned into display text by CartNumUtil
                    // rather than shown directly.
                    asrd_tv_packageNote.setText(CartNumUtil.getPackageGoodOrNot(afterMain.getPackageGoodOrNot()));
                    asrd_tv_afterServiceNo.setText(afterMain.getAfterServiceNo());
                    txt_sales_detail_order_id.setText(afterMain.getOrderId());
                }

                // A new model is created for each URL added, since every entry in picLists must be
                // a separate object; reusing one would make all entries show the last URL set.
                EvaluationPictureModel pictureModel = new EvaluationPictureModel();
                if(afterMain != null) {
                    // Evidence slots are filled in order: slot 2 is checked only when slot 1 has a
                    // non-empty URL, and slot 3 only when slot 2 does, so a URL in slot 2 with
                    // slot 1 empty is never shown.
                    if (afterMain.getEvidence1Url() != null && afterMain.getEvidence1Url().length() > 0) {
                        asrd_ll_ecidence.setVisibility(View.VISIBLE);
                        asrd_iv_evidence1.setVisibility(View.VISIBLE);
                        QWImageLoader.getInstance().displayPlaceImage(afterMain.getEvidence1Url(), R.mipmap.def_palceholder, asrd_iv_evidence1);
                        pictureModel.setPicUrl(afterMain.getEvidence1Url());
                        // Each URL is added to picLists at the same moment its ImageView is made
                        // visible, so a visible slot's index always has a list entry behind it.
                        picLists.add(pictureModel);

                        if (afterMain.getEvidence2Url() != null && afterMain.getEvidence2Url().length() > 0) {
                            asrd_iv_evidence2.setVisibility(View.VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(afterMain.getEvidence2Url(), R.mipmap.def_palceholder, asrd_iv_evidence2);
                            pictureModel = new EvaluationPictureModel();
                            pictureModel.setPicUrl(afterMain.getEvidence2Url());
                            picLists.add(pictureModel);

                            if (afterMain.getEvidence3Url() != null && afterMain.getEvidence3Url().length() > 0) {
                                asrd_iv_evidence3.setVisibility(View.VISIBLE);
                                QWImageLoader.getInstance().displayPlaceImage(afterMain.getEvidence3Url(), R.mipmap.def_palceholder, asrd_iv_evidence3);
                                pictureModel = new EvaluationPictureModel();
                                pictureModel.setPicUrl(afterMain.getEvidence3Url());
                                picLists.add(pictureModel);
                            } else {
                                asrd_iv_evidence3.setVisibility(View.GONE);
                            }
                        } else {
                            asrd_iv_evidence2.setVisibility(View.GONE);
                            asrd_iv_evidence3.setVisibility(View.GONE);
                        }
                    } else {
                        // With no first evidence image the whole evidence row and all three slots
                        // are hidden.
                        asrd_ll_ecidence.setVisibility(View.GONE);
                        asrd_iv_evidence1.setVisibility(View.GONE);
                        asrd_iv_evidence2.setVisibility(View.GONE);
                        asrd_iv_evidence3.setVisibility(View.GONE);
                    }
                }

                // Only the first detail entry is read; with a null or empty detail array the
                // return-quantity view is left untouched.
                OrderAfterServiceDetailModel orderAfterServiceDetailModel = (response.getDetailList() != null && response.getDetailList().length > 0) ? response.getDetailList()[0] : null;
                if(orderAfterServiceDetailModel != null) {
                    asrd_tv_afterServiceNum.setText(orderAfterServiceDetailModel.getAfterServiceNum());
                }

                // The store address decides the whole return-logistics section: present shows the
                // recipient block and logistics row, absent hides both.
                if(response.getStoreAddress() != null) {
                    asrd_ll_logistics.setVisibility(View.VISIBLE);
                    rl_store_info.setVisibility(View.VISIBLE);
                    asrd_tv_reName.setText(response.getStoreAddress().getConsignee());
                    asrd_tv_rePhone.setText(response.getStoreAddress().getMobile());
                    // Area and street address are joined with no separator between them.
                    asrd_tv_reAddress.setText(response.getStoreAddress().getArea() + response.getStoreAddress().getAddress());

                    // Waybill, carrier and return note are filled only when a return record
                    // exists; otherwise those views keep their layout text while the section stays
                    // visible.
                    if (response.getReturnModel() != null) {
                        asrd_tv_waybill.setText(response.getReturnModel().getShipmentNote());
                        asrd_tv_logistics.setText(response.getReturnModel().getLogisCompany());
                        asrd_tv_explain.setText(response.getReturnModel().getBackGoodReason());
                    }
                } else {
                    rl_store_info.setVisibility(View.GONE);
                    asrd_ll_logistics.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoading();
                // The server message is shown with the error code in parentheses, e.g.
                // "message(code)".
                ToastUtil.showShort(mActivity, errorMessage + "(" + errorCode + ")");
            }
        });
    }

    // 展示理赔大图
    private void showBigPicture(int index, ArrayList<EvaluationPictureModel> pictureModels, int length) {
        // Converts picture models into ImageItems for the full-screen viewer, taking at most
        // length entries and never more than the list holds: with 3 models and length 2, only the
        // first 2 are sent.
        List<ImageItem> images = new ArrayList<>();
        for (int i = 0; i < pictureModels.size() && i < length; i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = pictureModels.get(i).getPicUrl();
            images.add(imageItem);
        }

        Intent intent = new Intent(mActivity, ShowBigPictureActivity.class);
        // The extra keys and the ArrayList type are what ShowBigPictureActivity reads; the cast is
        // valid because images is created as an ArrayList above.
        intent.putExtra("extra_image_items", (ArrayList<ImageItem>) images);
        // index is not checked against images.size(), so callers must pass an index that falls
        // within the items actually built.
        intent.putExtra("selected_image_position", index);
        startActivity(intent);
    }
}
