/*
 * Shows the details of one after-sales service order or one complaint in a list, selected by an
 * integer type passed in the start intent. initData reads the extras, picks the title and row
 * templates with setToolBar, and builds the adapter before issuing any request, so each reply goes
 * to an adapter that already exists. Type 4 loads complaint details, any other type loads service
 * order details, and types 1 and 3 also fetch logistics by the after-service number. The status
 * layout shows loading until the main request succeeds or fails.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.mine.AfterSalesLogisticsModel;
import com.fenvavex.dev_business.model.mine.ComplaintDetailResponse;
import com.fenvavex.dev_business.model.mine.ViewOrderAfterResponse;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.adapter.AfterDetailsAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class AfterDetailsActivity extends BaseMvpActivity {


    @BindView(R.id.cl_back)
    ConstraintLayout mBtnBack;
    @BindView(R.id.recycler_view_after_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_layout_after_details)
    StatusLayout mStatusLayout;
    @BindView(R.id.toolbar_view)
    TextView mToolbar;

    /**
     * Read from the "after_type" extra. 4 means complaint, 1 and 3 add a logistics request, and a
     * missing extra falls back to 1.
     */
    private int type;
    private String serviceUuid;
    /**
     * Only the four-argument starter sets this. After the three-argument one it is null when
     * passed to the logistics request.
     */
    private String afterServiceNo;
    /**
     * Row templates chosen by setToolBar. They must be set before initRecyclerView builds the
     * adapter from them.
     */
    private List<DetailMultipleItem> detailMultipleItems;
    private AfterDetailsAdapter mAdapter;

    /**
     * Passes no afterServiceNo extra, so if type is 1 or 3 the logistics request receives null.
     */
    public static void startActionActivity(Context context, int type, String serviceUuid) {
        Intent intent = new Intent(context, AfterDetailsActivity.class);
        intent.putExtra("after_type", type);
        intent.putExtra("serviceUuid", serviceUuid);
        context.startActivity(intent);
    }

    /**
     * The extra keys written here must match the keys read in initData.
     */
    public static void startActionActivity(Context context, int type, String serviceUuid,String afterServiceNo) {
        Intent intent = new Intent(context, AfterDetailsActivity.class);
        intent.putExtra("after_type", type);
        intent.putExtra("serviceUuid", serviceUuid);
        intent.putExtra("afterServiceNo", afterServiceNo);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.cl_tool_bar)//解决状态栏和布局重叠问题
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_after_details;
    }

    @Override
    public void initListener() {
        mBtnBack.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        serviceUuid = intent.getStringExtra("serviceUuid");
        afterServiceNo = intent.getStringExtra("afterServiceNo");
        // Falls back to 1 when the extra is absent, which shows the service order rows and also
        // triggers the logistics request.
        type = intent.getIntExtra("after_type", 1);
        setToolBar(type);
        initRecyclerView();
        // The rows read the reply, so the list stays hidden until it arrives.
        mStatusLayout.showLoading();
        // Example: type 4 calls only getComplainData, type 3 calls getAfterData and
        // getAfterSalesLogistics, and type 2 calls only getAfterData.
        if (type == 4) {
            getComplainData();
         } else {
            getAfterData();
        }
        if (type == 1 || type == 3) {
            getAfterSalesLogistics();
        }
    }

    private void setToolBar(int type) {
        // Types 1 to 3 share one title and one set of rows. Any value other than 1 to 4 keeps the
        // layout's own title text and uses the service order rows.
        switch (type) {
            case 1:
                mToolbar.setText("服务单详情");
                detailMultipleItems = DetailMultipleData.getAfterDetailData();
                break;
            case 2:
                mToolbar.setText("服务单详情");
                detailMultipleItems = DetailMultipleData.getAfterDetailData();
                break;
            case 3:
                mToolbar.setText("服务单详情");
                detailMultipleItems = DetailMultipleData.getAfterDetailData();
                break;
            case 4:
                mToolbar.setText("投诉详情");
                detailMultipleItems = DetailMultipleData.getAfterComplaintData();
                break;
            default:
                detailMultipleItems = DetailMultipleData.getAfterDetailData();
                break;
        }
    }

    private void initRecyclerView() {
        // Relies on setToolBar having already filled detailMultipleItems. type is passed to the
        // adapter only after it is attached.
        mAdapter = new AfterDetailsAdapter(detailMultipleItems, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setType(type);
    }

    /**
     * Fetches the service order by serviceUuid. Success reveals the list and hands the reply to
     * the adapter. Failure shows the error state and a toast such as "timeout(500)" for message
     * "timeout" and code "500".
     */
    private void getAfterData() {
        API.viewOrderAfter(serviceUuid, new CommonCallback<ViewOrderAfterResponse>() {
            @Override
            public void onSuccess(ViewOrderAfterResponse response) {
                mStatusLayout.showContent();
                mAdapter.setAfterResponse(response);
            }

            @Override
            public void onFailure(String code, String message) {
                mStatusLayout.showError();
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        });
    }

    //售后单物流信息
    private void getAfterSalesLogistics(){
        // Logistics data reaches the adapter only when return_code equals "0", and comparing from
        // the literal avoids a NullPointerException on a null code. Other codes and failures leave
        // the adapter and the status layout unchanged.
        API.getAfterSalesLogisticsInfo(afterServiceNo, new CommonCallback<AfterSalesLogisticsModel>() {
            @Override
            public void onSuccess(AfterSalesLogisticsModel obj) {
                if ("0".equals(obj.getReturn_code())){
                    mAdapter.setAfterSalesLogistics(obj);
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        });
    }

    private void getComplainData() {
        // Follows the same flow as getAfterData, but for complaint details, also keyed by
        // serviceUuid.
        API.getComplaintsDetail(serviceUuid, new CommonCallback<ComplaintDetailResponse>() {
            @Override
            public void onSuccess(ComplaintDetailResponse response) {
                mStatusLayout.showContent();
                mAdapter.setComplaintDetailResponse(response);
            }

            @Override
            public void onFailure(String code, String message) {
                mStatusLayout.showError();
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        });
    }
}
