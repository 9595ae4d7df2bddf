/*
 * Shows one after-sales refund request in detail. onCreate builds the views and click handlers,
 * reads the service id from the launching Intent, and fetches the record with API.viewOrderAfter.
 * On success the response is stored, updateInfo fills the text fields and up to three evidence
 * thumbnails while collecting their URLs into picLists, and the log entries are handed to
 * AfterDetailAdapter for the RecyclerView. Tapping an evidence thumbnail or a log image opens
 * ShowBigPictureActivity on the matching picture list; evidence taps read picLists, which only
 * updateInfo fills.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.EvaluationPictureModel;
import com.fenvavex.dev_business.model.mine.OrderAfterServiceLogModel;
import com.fenvavex.dev_business.model.mine.ViewOrderAfterResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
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

public class RefundMoneyDetailActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TitleBar title_bar_exchange_details;
    private TextView txt_money_detail_order_id;
    private TextView top_info_state;
    private TextView store_name;
    private TextView after_sales_type;
    private TextView apply_num;
    private TextView refund_money;
    private TextView refund_type;
    private TextView refund_reason;
    private TextView refund_desc;
    private TextView after_sales_num;
    private TextView apply_time;
    /**
     * Last successful response; updateInfo reads this field rather than a parameter, so it must be
     * assigned first.
     */
    private ViewOrderAfterResponse response;
    /**
     * Comes from the "serviceUuid" Intent extra and is passed unchanged to the request, so it may
     * be null if the extra is absent.
     */
    private String serviceUuid;
    private Context context;
    private ImageView evidence1;
    private ImageView evidence2;
    private ImageView evidence3;
    /**
     * Evidence pictures in the order 1, 2, 3, appended by updateInfo; nothing in this class clears
     * it, so each updateInfo call adds to what is already there.
     */
    private ArrayList<EvaluationPictureModel> picLists = new ArrayList<>();
    private LinearLayout ll_evidence;
    private AfterDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money_detail);
        // initView must run first because initListener attaches to its views and its adapter, and
        // getData's callback writes to that adapter.
        initView();
        initListener();


        getIntentData();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void getIntentData() {
        // Without an Intent, serviceUuid stays null and no request is made, so the layout stays
        // unfilled.
        if (getIntent() == null) return;
        serviceUuid = getIntent().getStringExtra("serviceUuid");
        getData();
    }

    private void initView() {
        context = this;
        recyclerView = findViewById(R.id.recyclerView);
        title_bar_exchange_details = findViewById(R.id.title_bar_exchange_details);
        title_bar_exchange_details.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        txt_money_detail_order_id = findViewById(R.id.txt_money_detail_order_id);
        top_info_state = findViewById(R.id.top_info_state);
        store_name = findViewById(R.id.store_name);
        after_sales_type = findViewById(R.id.after_sales_type);
        apply_num = findViewById(R.id.apply_num);
        refund_money = findViewById(R.id.refund_money);
        refund_type = findViewById(R.id.refund_type);
        refund_reason = findViewById(R.id.refund_reason);
        refund_desc = findViewById(R.id.refund_desc);
        after_sales_num = findViewById(R.id.after_sales_num);
        apply_time = findViewById(R.id.apply_time);
        ll_evidence = findViewById(R.id.ll_evidence);
        evidence1 = findViewById(R.id.evidence1);
        evidence2 = findViewById(R.id.evidence2);
        evidence3 = findViewById(R.id.evidence3);
        adapter = new AfterDetailAdapter(this);
        recyclerView.setLayoutManager(new AutoMeasureLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        // Each thumbnail opens the viewer at its own index in picLists, capped at three pictures.
        // The indices line up because updateInfo shows evidence2 only when evidence1 was added,
        // and evidence3 only when evidence2 was added.
        evidence1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(0, picLists, 3);
            }
        });

        evidence2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(1, picLists, 3);
            }
        });

        evidence3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(2, picLists, 3);
            }
        });

        // Log images are looked up by adapter row, so the viewer shows only that log entry's
        // pictures, capped at the entry's own picture count.
        adapter.setAfterDetailClick(new AfterDetailAdapter.AfterDetailClick() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void onImageOneClick(int position) {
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

    private void getData() {
        // Both callbacks below hide this indicator, so it clears whether the request succeeds or
        // fails.
        showLoading(false);
        API.viewOrderAfter(serviceUuid, new CommonCallback<ViewOrderAfterResponse>() {
            @Override
            public void onSuccess(ViewOrderAfterResponse response) {
                hideLoading();
                RefundMoneyDetailActivity.this.response = response;
                updateInfo();

                // The log list is an array and is copied into a List for the adapter; when it is
                // null or empty, the adapter keeps whatever rows it already had.
                if (RefundMoneyDetailActivity.this.response.getLogList() != null && RefundMoneyDetailActivity.this.response.getLogList().length > 0) {
                    List<OrderAfterServiceLogModel> logModelList = new ArrayList<>();
                    for (int i = 0; i < RefundMoneyDetailActivity.this.response.getLogList().length; i++) {
                        logModelList.add(RefundMoneyDetailActivity.this.response.getLogList()[i]);
                    }
                    adapter.setLogLists(logModelList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                hideLoading();
                // The code is appended in parentheses, e.g. message "timeout" with code "500"
                // shows "timeout(500)".
                ToastUtil.showShort(RefundMoneyDetailActivity.this, message + "(" + code + ")");
            }
        });
    }

    private void updateInfo() {
        store_name.setText(response.getAfterMain().getStoreName());
        top_info_state.setText(response.getAfterMain().getStatusName());
        after_sales_type.setText(response.getAfterMain().getServiceTypeName());
        // Reads the first detail entry only, so the response must carry at least one detail.
        apply_num.setText(response.getDetailList()[0].getAfterServiceNum());
        // The amount is formatted to two decimal places by BigDecimalUtils and prefixed with the
        // yuan sign.
        refund_money.setText("¥" + BigDecimalUtils.getMoneyValue(response.getAfterMain().getMoney(), 2));
        refund_reason.setText(response.getAfterMain().getReason());
        refund_type.setText(response.getAfterMain().getBackTypeName());
        refund_desc.setText(response.getAfterMain().getDescription());
        after_sales_num.setText(response.getAfterMain().getAfterServiceNo());
        apply_time.setText(response.getAfterMain().getApplyTime());
        txt_money_detail_order_id.setText(response.getAfterMain().getOrderId());
        // The first picture reuses this model; each later picture gets a new one because picLists
        // stores references and a shared model would be overwritten.
        EvaluationPictureModel pictureModel = new EvaluationPictureModel();
        // Checks are nested: evidence2 is considered only when evidence1 is non-empty, and
        // evidence3 only when evidence2 is. If evidence1 is empty but evidence2 is set, the whole
        // section is hidden and picLists stays empty.
        if (response.getAfterMain().getEvidence1Url() != null && response.getAfterMain().getEvidence1Url().length() > 0) {
            ll_evidence.setVisibility(View.VISIBLE);
            evidence1.setVisibility(View.VISIBLE);
            QWImageLoader.getInstance().displayPlaceImage(response.getAfterMain().getEvidence1Url(), R.mipmap.def_palceholder, evidence1);
            pictureModel.setPicUrl(response.getAfterMain().getEvidence1Url());
            picLists.add(pictureModel);

            if (response.getAfterMain().getEvidence2Url() != null && response.getAfterMain().getEvidence2Url().length() > 0) {
                evidence2.setVisibility(View.VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(response.getAfterMain().getEvidence2Url(), R.mipmap.def_palceholder, evidence2);
                pictureModel = new EvaluationPictureModel();
                pictureModel.setPicUrl(response.getAfterMain().getEvidence2Url());
                picLists.add(pictureModel);

                if (response.getAfterMain().getEvidence3Url() != null && response.getAfterMain().getEvidence3Url().length() > 0) {
                    evidence3.setVisibility(View.VISIBLE);
                    QWImageLoader.getInstance().displayPlaceImage(response.getAfterMain().getEvidence3Url(), R.mipmap.def_palceholder, evidence3);
                    pictureModel = new EvaluationPictureModel();
                    pictureModel.setPicUrl(response.getAfterMain().getEvidence3Url());
                    picLists.add(pictureModel);

                } else {
                    evidence3.setVisibility(View.GONE);
                }

            } else {
                // With no second picture, the third is hidden too, even if its URL is set.
                evidence2.setVisibility(View.GONE);
                evidence3.setVisibility(View.GONE);
            }

        } else {
            // No first picture hides the container and all three slots, so no evidence click can
            // reach picLists.
            ll_evidence.setVisibility(View.GONE);
            evidence1.setVisibility(View.GONE);
            evidence2.setVisibility(View.GONE);
            evidence3.setVisibility(View.GONE);
        }
    }

    // Opens the full-screen viewer with at most picSize pictures, starting at position.
    private void showBigPicture(int position, ArrayList<EvaluationPictureModel> picLists, int picSize) {
        ArrayList<ImageItem> images = new ArrayList<>();

        // Copies only the first picSize URLs into ImageItem paths, e.g. five pictures with picSize
        // 3 give three items. The start position is passed unchanged, even if it is past the end
        // of that list.
        for (int i = 0; i < picLists.size(); i++) {
            if (i < picSize) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = picLists.get(i).getPicUrl();
                images.add(imageItem);
            }
        }
        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", position);
        startActivity(intent);
    }
}
