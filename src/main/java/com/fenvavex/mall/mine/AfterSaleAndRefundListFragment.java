/*
 * Shows one paged list of after-sale records (returns, refunds or exchanges) or of complaints, and
 * lets the user act on each row. The title passed in picks a numeric type. That type decides which
 * list API is called, which adapter list is filled and which row actions apply. Pull-to-refresh,
 * load-more and retry all call the same fetch method. PageUtil tracks the page and calls back so
 * the adapter list is either replaced or extended. Confirmation dialogs share the row index saved
 * in mIndex, and each successful server action triggers a fresh refresh of the list.
 */
package com.fenvavex.mall.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.ComplaintListResponse;
import com.fenvavex.dev_business.model.mine.ComplaintsModel;
import com.fenvavex.dev_business.model.mine.OrderAfterListResponse;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mine.adapter.RefundListAdapter;
import com.fenvavex.mall.mine.ui.activity.AfterApplyActivity;
import com.fenvavex.mall.mine.ui.activity.AfterDetailsActivity;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;

public class AfterSaleAndRefundListFragment extends BaseFragment {

    private View mView;
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;
    /**
     * Holds the last non-empty after-sale list response; the PageUtil callbacks read its list, so
     * it must be set before those callbacks fire.
     */
    private OrderAfterListResponse orderAfterListResponse;
    /**
     * Backing list handed to the adapter for types 1 to 3; a full refresh swaps it for the
     * response's list, and load-more appends to whatever list is current.
     */
    private ArrayList<OrderAfterSaleServiceMainModel> afterSaleServiceMainModels = new ArrayList<>();
    private RefundListAdapter mAdapter;
    private PageUtil mPageUtil;
    private Dialog cancelRefundDialog;//取消售后
    private Dialog deleteRefundDialog;//删除投诉
    private Dialog undoRefundDialog;//撤销投诉
    /**
     * Row position saved when a cancel, delete or undo dialog opens, and read again when the user
     * confirms that dialog.
     */
    private int mIndex;
    /**
     * Holds the last non-empty complaint list response; it is read the same way as
     * orderAfterListResponse, but only when mType is 4.
     */
    private ComplaintListResponse complaintListResponse;
    private ArrayList<ComplaintsModel> complaintsModels = new ArrayList<>();
    /**
     * Fallback title used only when neither getInstance nor the arguments Bundle supplies one.
     */
    private String mTitle = "qwer";
    /**
     * Chooses between the complaint branch (4) and the after-sale branch (anything else)
     * throughout the class.
     */
    private int mType;//订单售后列表类型,1退货，2退款，3换货，4投诉

    /**
     * The title is stored in a field and in the arguments Bundle, so it is restored when the
     * system recreates the fragment.
     */
    public static AfterSaleAndRefundListFragment getInstance(String title) {
        AfterSaleAndRefundListFragment mAfterSaleAndRefundListFragment = new AfterSaleAndRefundListFragment();
        mAfterSaleAndRefundListFragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("after_sale_title", title);
        mAfterSaleAndRefundListFragment.setArguments(args);
        return mAfterSaleAndRefundListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A title saved in the arguments takes priority, so a fragment recreated by the system
        // still gets its type; the field value is only the default.
        if (getArguments() != null) {
            mTitle = getArguments().getString("after_sale_title", mTitle);
        }
        mView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // The order matters. initData needs the views found here, and initDialog writes its
        // message text from the mType set in initData. initListener attaches to the adapter that
        // initData creates.
        initView();
        initData();
        initDialog();
        initListener();
        return mView;
    }

    private void initView() {
        mStatusLayout = mView.findViewById(R.id.fragment_my_order_list_statuslayout);
        smartRefreshLayout = mView.findViewById(R.id.fragment_my_order_list_ptr);
        orderRecyclerView = mView.findViewById(R.id.fragment_my_order_list_rv);

    }

    private void initData() {
        // Maps the displayed title to a type, for example "退款" gives mType 2. A title matching no
        // case leaves mType at 0, which then goes down the after-sale branch with type 0.
        switch (mTitle) {
            case "退货":
                mType = 1;
                break;
            case "退款":
                mType = 2;
                break;
            case "换货":
                mType = 3;
                break;
            case "投诉":
                mType = 4;
                break;
        }
        //重试加载
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state and fetches again without resetting the page, so
                // it asks for the page PageUtil currently reports.
                mStatusLayout.showLoading();
                if (mType == 4) {
                    getComplaintsList();
                } else {
                    getListData();
                }
            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                mPageUtil.resetNowPage();
                // The page is reset just before the fetch, so a pull-down always asks for the
                // first page again.
                if (mType == 4) {
                    getComplaintsList();
                } else {
                    getListData();
                }

            }
        });
        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                if (mType == 4) {
                    // Load-more does not reset the page; the request uses whatever page PageUtil
                    // reports as current.
                    getComplaintsList();
                } else {
                    getListData();
                }
            }
        });


        // The adapter is built with mType, so this must come after the title switch above.
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new RefundListAdapter(mActivity, mType);
        orderRecyclerView.setAdapter(mAdapter);
        // PageUtil must exist before the first fetch at the end of this method, because both fetch
        // methods read its current page and page size.
        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // After a full refresh the adapter's list is replaced with the response's list,
                // and that list becomes the one later load-more calls append to.
                if (mType == 4) {
                    complaintsModels.clear();
                    complaintsModels = complaintListResponse.getComplaintList();
                    mAdapter.setComplaintsModels(complaintsModels);
                } else {
                    afterSaleServiceMainModels.clear();
                    afterSaleServiceMainModels = orderAfterListResponse.getAfterServiceList();
                    mAdapter.setAfterSaleServiceMainModels(afterSaleServiceMainModels);
                }

            }

            @Override
            public void onPageLoadMoreDataFinish() {
                if (mType == 4) {
                    // On load-more the new page's items are appended to the current list, and the
                    // list is passed to the adapter again.
                    complaintsModels.addAll(complaintListResponse.getComplaintList());
                    mAdapter.setComplaintsModels(complaintsModels);
                } else {
                    afterSaleServiceMainModels.addAll(orderAfterListResponse.getAfterServiceList());
                    mAdapter.setAfterSaleServiceMainModels(afterSaleServiceMainModels);
                }

            }
        });
        // Initial load when the view is created; the complaint list is used only for type 4.
        if (mType == 4) {
            getComplaintsList();
        } else {
            getListData();
        }
    }

    private void initDialog() {
        // Each dialog is built only while its field is null, so a repeat call keeps the existing
        // dialogs and their listeners.
        if (cancelRefundDialog == null) {
            //取消售后
            cancelRefundDialog = new Dialog(mActivity, R.style.dialog_loaing);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose, null);
            // The prompt names the kind of record being withdrawn, based on mType. A type outside
            // 1 to 4 leaves the layout's default label text.
            switch (mType) {
                case 1:
                    ((TextView) view.findViewById(R.id.pay_type_label)).setText("您确认要撤销这条退货信息吗？");
                    break;
                case 2:
                    ((TextView) view.findViewById(R.id.pay_type_label)).setText("您确认要撤销这条退款信息吗？");
                    break;
                case 3:
                    ((TextView) view.findViewById(R.id.pay_type_label)).setText("您确认要撤销这条换货信息吗？");
                    break;
                case 4:
                    ((TextView) view.findViewById(R.id.pay_type_label)).setText("您确认要撤销这条投诉吗？");
                    break;
            }
            cancelRefundDialog.setContentView(view);
            cancelRefundDialog.setCancelable(true);
            cancelRefundDialog.setCanceledOnTouchOutside(true);
            Button cancle = (Button) cancelRefundDialog.findViewById(R.id.method_one);
            Button sure = (Button) cancelRefundDialog.findViewById(R.id.method_two);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelRefundDialog.dismiss();
                    //取消

                }
            });
            // Confirming runs the cancel request for the row stored in mIndex; see
            // OnDialogCancelRefundListener.
            sure.setOnClickListener(new OnDialogCancelRefundListener());
        }
        // The delete and undo dialogs read the complaint list when confirmed, so they only make
        // sense for rows shown in complaint mode.
        if (deleteRefundDialog == null) {
            //删除投诉
            deleteRefundDialog = new Dialog(mActivity, R.style.dialog_loaing);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose, null);
            ((TextView) view.findViewById(R.id.pay_type_label)).setText("您确认要删除这条投诉吗？");
            deleteRefundDialog.setContentView(view);
            deleteRefundDialog.setCancelable(true);
            deleteRefundDialog.setCanceledOnTouchOutside(true);
            Button cancle = (Button) deleteRefundDialog.findViewById(R.id.method_one);
            Button sure = (Button) deleteRefundDialog.findViewById(R.id.method_two);
            cancle.setOnClickListener(new OnDialogCancelListener());
            sure.setOnClickListener(new OnDialogDeleteListener());
        }
        if (undoRefundDialog == null) {
            //撤销投诉
            undoRefundDialog = new Dialog(mActivity, R.style.dialog_loaing);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose, null);
            ((TextView) view.findViewById(R.id.pay_type_label)).setText("您确认要撤销这条投诉吗？");
            undoRefundDialog.setContentView(view);
            undoRefundDialog.setCancelable(true);
            undoRefundDialog.setCanceledOnTouchOutside(true);
            Button cancle = (Button) undoRefundDialog.findViewById(R.id.method_one);
            Button sure = (Button) undoRefundDialog.findViewById(R.id.method_two);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    undoRefundDialog.dismiss();
                    //取消

                }
            });
            sure.setOnClickListener(new OnDialogUndoRefundListener());
        }
    }

    private void initListener() {
        // Every row action gets the row position from the adapter and looks up the model in the
        // adapter's current list, not in this fragment's fields.
        mAdapter.setRefundListClick(new RefundListAdapter.RefundListClick() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void onStoreNameClick(View view, int position) {
                //跳转进店
                Intent intent = new Intent(mActivity, StoreHomeActivity_v2.class);
                // Complaint rows keep the store id on their nested getOmm() object; after-sale
                // rows keep it on the row model itself.
                if (mType == 4) {
                    intent.putExtra("store_id", mAdapter.getComplaintsModels().get(position).getOmm().getStoreUuid());
                } else {
                    intent.putExtra("store_id", mAdapter.getAfterSaleServiceMainModels().get(position).getStoreUuid());
                }
                startActivity(intent);
            }

            @Override
            public void onProductClick(View view, int position) {
                //查看详情
                enterAfterActivity(position);
            }

            @Override
            public void onDeliveryClick(View view, int position) {
                //去发货
                Intent intent = new Intent(mActivity, DeliverGoodsActivity.class);
                // The row model is passed as a Serializable extra, so the model class must be
                // serializable for the cast to succeed.
                intent.putExtra("orderAfterSaleServiceMainModel", (Serializable) mAdapter.getAfterSaleServiceMainModels().get(position));
                startActivity(intent);
            }

            @Override
            public void onCancelClick(View view, int position) {
                //取消
                if (mType == 4) {
                    // Cancelling is ignored for complaints; complaints use the undo dialog
                    // instead.
                    return;
                }
                //弹窗
                mIndex = position;
                // The position is saved here because the dialog's confirm listener has no position
                // of its own.
                cancelRefundDialog.show();
            }

            @Override
            public void onApplicationPlatformClick(View view, int position) {
                //跳转到发起维权页面
                Intent intent = new Intent(mActivity, InitiatArbitrationActivity.class);
                intent.putExtra("orderAfterSaleServiceMainModel", (Serializable) mAdapter.getAfterSaleServiceMainModels().get(position));
                intent.putExtra("refundType", mType);
                startActivity(intent);
            }

            // Opens the apply screen in edit mode, passing mType and the selected after-sale row
            // model.
            @Override
            public void onEditClick(View view, int position) {
                //跳转到编辑页面
                AfterApplyActivity.startActionActivit(getActivity(), mType, 1, null, null, 0, mAdapter.getAfterSaleServiceMainModels().get(position));

            }

            @Override
            public void onLookClick(View view, int position) {
                //查看详情
                enterAfterActivity(position);
            }

            // Looks up logistics using the row's after-service number rather than its uuid.
            @Override
            public void onLogisticsClick(View view, int position) {
                //查看物流
                ExpressActivity.startActionActivity(mActivity, mAdapter.getAfterSaleServiceMainModels().get(position).getAfterServiceNo(), true);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                //删除投诉
                mIndex = position;
                deleteRefundDialog.show();
            }

            @Override
            public void onUndoClick(View view, int position) {
                //撤销投诉
                mIndex = position;
                undoRefundDialog.show();
            }

            @Override
            public void onConfirmClick(View view, int position) {
                //确认收货
                orderAfterReceive(mAdapter.getAfterSaleServiceMainModels().get(position).getUuid());
            }
        });
    }

    /**
     * Complaint details are opened with the uuid only, while after-sale details also pass the
     * after-service number. Both lookups read the adapter list for the current mode.
     */
    private void enterAfterActivity(int position) {
        if (mType == 4) {
            //投诉
            String uuid = mAdapter.getComplaintsModels().get(position).getUuid();
            AfterDetailsActivity.startActionActivity(mActivity, mType, uuid);
        } else {
            String uuid = mAdapter.getAfterSaleServiceMainModels().get(position).getUuid();
            String afterNo = mAdapter.getAfterSaleServiceMainModels().get(position).getAfterServiceNo();
            AfterDetailsActivity.startActionActivity(mActivity, mType, uuid, afterNo);
        }
    }

    /**
     * 获取售后单列表
     */
    public void getListData() {
        // Requests the current page of after-sale records for mType, using PageUtil's current page
        // and page size.
        API.getOrderAfterList(mType, mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<OrderAfterListResponse>() {
            @Override
            public void onSuccess(OrderAfterListResponse response) {
                // Only a non-empty list is stored and sets the total page count. An empty or null
                // response shows the empty state and leaves the previous response field unchanged.
                if (response != null && StringUtils.isNotEmptyCollection(response.getAfterServiceList())) {
                    mStatusLayout.showContent();
                    orderAfterListResponse = response;
                    mPageUtil.setTotalPage(response.getWm().getPager().getTotalPage());
                } else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The fragment may already be detached when the callback arrives, so the error
                // state and toast are only shown while it is still attached.
                if (isAdded()) {
                    mStatusLayout.setErrorText(errorMsg + "(" + errorCode + ")");
                    mStatusLayout.showError();
                    ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
                }
            }
        });
    }

    /**
     * Dismisses the dialog, shows the loading indicator, then cancels the after-sale record at the
     * position saved in mIndex.
     */
    private class OnDialogCancelRefundListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            cancelRefundDialog.dismiss();
            showLoading(false);
            cancelOrderAfter(mAdapter.getAfterSaleServiceMainModels().get(mIndex).getUuid());
        }
    }

    private class OnDialogCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            deleteRefundDialog.dismiss();
        }
    }

    /**
     * Deletes the complaint at mIndex. The loading indicator shown here is hidden in
     * deleteComplaint's callbacks.
     */
    private class OnDialogDeleteListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            deleteRefundDialog.dismiss();
            showLoading(false);
            deleteComplaint(mAdapter.getComplaintsModels().get(mIndex).getUuid());
        }
    }

    /**
     * Withdraws the complaint at mIndex. The loading indicator is shown here because
     * undoComplaints does not show it itself.
     */
    private class OnDialogUndoRefundListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            undoRefundDialog.dismiss();
            showLoading(false);
            undoComplaints(mAdapter.getComplaintsModels().get(mIndex).getUuid());
        }
    }

    private void cancelOrderAfter(String uuid) {
        showLoading(false);
        API.cancelOrderAfter(uuid, "", new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(mActivity, "取消售后成功");
                // autoRefresh fires the refresh listener, which resets the page and reloads the
                // list, so the cancelled record's new state appears.
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
                if (isAdded()) {
                    ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void orderAfterReceive(String uuid) {
        // The loading indicator is hidden in both callbacks, so it closes whether the request
        // succeeds or fails.
        showLoading(false);
        API.orderAfterReceive(uuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(getContext(), "收货成功");
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
                if (isAdded()) {
                    ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
                }
            }
        });
    }

    /**
     * 获取订单投诉信息列表
     */
    private void getComplaintsList() {
        // Same flow as getListData, but without a type: complaints have their own endpoint and
        // response shape.
        API.getComplaintsList(mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<ComplaintListResponse>() {
            @Override
            public void onSuccess(ComplaintListResponse response) {
                // Only a non-empty list replaces complaintListResponse and updates the total page
                // count; otherwise the empty state is shown.
                if (response != null && StringUtils.isNotEmptyCollection(response.getComplaintList())) {
                    mStatusLayout.showContent();
                    complaintListResponse = response;
                    mPageUtil.setTotalPage(response.getWm().getPager().getTotalPage());
                } else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (isAdded()) {
                    mStatusLayout.setErrorText(errorMsg + "(" + errorCode + ")");
                    mStatusLayout.showError();
                    ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
                }
            }
        });
    }

    /**
     * 删除投诉
     */
    private void deleteComplaint(String compalintNo) {
        showLoading(false);
        API.deleteComplaint(compalintNo, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(mActivity, "删除成功");
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
                if (isAdded()) {
                    ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
                }
            }
        });
    }

    /**
     * 撤销投诉
     */
    private void undoComplaints(String copmlaintNo) {
        // Depends on the caller having shown the loading indicator; both callbacks here hide it.
        API.cancelComplaint(copmlaintNo, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(mActivity, "撤销投诉成功");
                // Reloads from the first page so the withdrawn complaint shows its updated state.
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
                if (isAdded()) {
                    ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
                }
            }
        });
    }

    /**
     * Refreshes this list, then asks the host activity to refresh neighbouring tabs, based on
     * where mTitle sits in AfterSaleAndRefundActivity.mTitles.
     */
    public void sendRefreFragment() {
        smartRefreshLayout.autoRefresh();
        // Casts the host to MyOrderActivity, so this method assumes the fragment is attached to
        // that activity.
        MyOrderActivity mMyOrderActivity = (MyOrderActivity) mActivity;
        // Example with four titles: the first title refreshes index 1, the last refreshes index 2,
        // and index 2 refreshes 1 and 3. A title not in the array refreshes only this list.
        if (mTitle.equals(AfterSaleAndRefundActivity.mTitles[0])) {
            mMyOrderActivity.refreFragment(1);
        } else if (mTitle.equals(AfterSaleAndRefundActivity.mTitles[AfterSaleAndRefundActivity.mTitles.length - 1])) {
            mMyOrderActivity.refreFragment(AfterSaleAndRefundActivity.mTitles.length - 2);
        } else {
            for (int i = 0; i < AfterSaleAndRefundActivity.mTitles.length; i++) {
                if (mTitle.equals(AfterSaleAndRefundActivity.mTitles[i])) {
                    mMyOrderActivity.refreFragment(i - 1);
                    mMyOrderActivity.refreFragment(i + 1);
                    break;
                }
            }
        }
    }

    /**
     * Reloads this list only; a pull-down refresh starts again from the first page.
     */
    public void refreFragment() {
        smartRefreshLayout.autoRefresh();
    }


}
