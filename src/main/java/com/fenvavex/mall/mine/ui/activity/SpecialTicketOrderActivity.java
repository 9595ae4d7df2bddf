/*
 * Shows a paged, pull-to-refresh list of special-invoice orders and handles the actions on each
 * row. getAuditInvoiceAttachList fetches one page using PageUtil's current page and page size.
 * Refresh, the error view's retry and an "upload_success" EventBus event each reset the page and
 * reload from the start, while load-more fetches with the current page; setData then replaces or
 * appends rows and decides whether more may load. Row callbacks open a QR download dialog for an
 * attachment, open a contract's download link in another app, or sign a contract and then refresh.
 * The EventBus registration made in initData is undone in onDestroy.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.InvoiceAttachModel;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.adapter.SpecialTicketOrderAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.QRCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>Description: 专票资质申请信息 <p>
 */
public class SpecialTicketOrderActivity extends BaseMvpActivity {
    @BindView(R.id.status_layout_special_ticket)
    StatusLayout mStatusLayout;
    @BindView(R.id.smart_refresh_layout_special_ticket)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view_special_ticket)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Holds the page number and page size for every request, so it has to be set before the first
     * load runs.
     */
    private PageUtil pageUtil;
    /**
     * Overwritten with pageUtil.getPageShow() on every non-empty load; setData compares a page's item
     * count against it to decide whether more can load.
     */
    private int PAGE_SIZE = 1;
    /**
     * Passed to the adapter when it is created; each successful non-empty load reassigns this
     * field to the latest page.
     */
    private List<InvoiceAttachModel.OrderList> orderList = new ArrayList<>();
    private SpecialTicketOrderAdapter mAdapter;
    /**
     * Shown while a contract download-link or signing request is in flight, and dismissed in both
     * callbacks.
     */
    private CircleLoadingDialog circleLoadingDialog;

    public static void startActionActivity(Context context) {
        Intent intent = new Intent(context, SpecialTicketOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_special_ticket_order;
    }

    @Override
    public void initListener() {
        pageUtil = new PageUtil(mSmartRefreshLayout);
        mStatusLayout.setRetryListener(mRetryListener);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);

        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        //注册eventbus
        initEventBus(this);
        initRecyclerView();
        getAuditInvoiceAttachList(true);
        circleLoadingDialog = new CircleLoadingDialog(this);

    }

    /**
     * Rows report back through three callbacks. download stores the row's url and opens the QR
     * dialog, and the two contract callbacks pass the signature id on to the request methods
     * below.
     */
    private void initRecyclerView() {
        mAdapter = new SpecialTicketOrderAdapter(orderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new SpecialTicketOrderAdapter.OnClickListener() {
            @Override
            public void download(String url) {
                invoiceAttachUrl = url;
                downloadDialog();
            }

            @Override
            public void contractDownload(String inovicesignId) {
                getInvoiceSignDownLoad(inovicesignId);
            }

            @Override
            public void contractSigning(String inovicesignId) {
                sendInvoiceSign(inovicesignId);
            }
        });
    }

    /***
     * 根据签章id获取合同下载地址
     * @param inovicesignId
     */
    private void getInvoiceSignDownLoad(String inovicesignId) {
        // The loading dialog stays up until one of the callbacks dismisses it. A non-empty url
        // goes to openFile; an empty one only shows a toast.
        circleLoadingDialog.show();
        API.getInvoiceSignDownLoad(inovicesignId, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                String url = response.getUrl();
                if (!StringUtils.isEmpty(url)) {
                    openFile(url);
                } else {
                    ToastUtil.showShort(SpecialTicketOrderActivity.this, "合同下载地址URL未找到,请联系官方客服");
                }

            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(SpecialTicketOrderActivity.this, message + "(" + code + ")");
            }
        });
    }

    /**
     * 合同签章接口
     */
    private void sendInvoiceSign(String inovicesignId) {
        circleLoadingDialog.show();
        API.sendInvoiceSign(inovicesignId, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                // The row is not updated directly. autoRefresh triggers onRefresh, which reloads
                // from the first page so the signed state comes from the server.
                mSmartRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(SpecialTicketOrderActivity.this, message + "(" + code + ")");
            }
        });
    }

    private void openFile(String url) {
        // Hands the url to whichever app handles ACTION_VIEW for it, typically a browser for web
        // links.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Set by the dialog's bind callback and read by its copy action, so they refer to the views of
     * the most recently shown dialog.
     */
    private TextView tvConsignee;
    private TextView tvConsigneePhone;
    private TextView tvConsigneeAddress;

    /**
     * Path appended to a fixed base address for the QR code and the open-link button. It is set
     * from the first row of each non-empty load and overwritten when a row's download is tapped.
     */
    private String invoiceAttachUrl;

    private void downloadDialog() {
        // Full-screen dialog that tapping outside does not dismiss; only the left button closes
        // it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_special_ticket_download)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 1.0f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView ivQrCode = viewHolder.getView(R.id.iv_download_code);
                        // The QR code encodes the same full address that the right button opens.
                        Bitmap qrCode = QRCode.createQRCode("https://shop.example/app" + invoiceAttachUrl);
                        ivQrCode.setImageBitmap(qrCode);

                        tvConsignee = viewHolder.getView(R.id.tv_consignee);
                        tvConsigneePhone = viewHolder.getView(R.id.tv_consignee_phone);
                        tvConsigneeAddress = viewHolder.getView(R.id.tv_consignee_address);
                    }
                })
                .addOnClickListener(R.id.tv_common_left, R.id.tv_common_right, R.id.cl_contact_msg)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_common_left:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_common_right:
                                openFile("https://shop.example/app" + invoiceAttachUrl);
                                break;
                            case R.id.cl_contact_msg:
                                // Copies the three consignee lines, joined by newlines, as one
                                // plain-text clip.
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Label",
                                        tvConsignee.getText().toString() + "\n" + tvConsigneePhone.getText().toString() + "\n" + tvConsigneeAddress.getText().toString());
                                clipboard.setPrimaryClip(clip);
                                ToastUtil.showShort(mContext, "已复制到剪贴板");
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();

    }


    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // While offline, retry only shows the network error again and sends no request.
            if (checkNet()) {
                mStatusLayout.showLoading();
                pageUtil.resetNowPage();
                getAuditInvoiceAttachList(true);
            }
        }
    };

    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh always restarts from the first page, and setData then replaces the list
            // rather than appending to it.
            pageUtil.resetNowPage();
            getAuditInvoiceAttachList(true);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more passes pageUtil's current page as it stands; this method does not change
            // it.
            getAuditInvoiceAttachList(false);
        }
    };

    /**
     * 获取待附件申请列表
     */
    private void getAuditInvoiceAttachList(boolean isRefresh) {
        // A non-empty reply makes the first row's url the default invoiceAttachUrl. An empty reply
        // shows the empty state on refresh and ends load-more otherwise.
        API.getAuditInvoiceAttachList(pageUtil.getNowPage(), pageUtil.getPageShow(), new CommonCallback<InvoiceAttachModel>() {
            @Override
            public void onSuccess(InvoiceAttachModel data) {
                orderList = data.getOrderList();
                if (orderList != null && orderList.size() > 0) {
                    invoiceAttachUrl = orderList.get(0).getInvoiceAttachUrl();
                    // The total page count and page size are updated before setData, so its end
                    // check uses the current page size.
                    pageUtil.setTotalPage(data.getTotalPage());
                    PAGE_SIZE = pageUtil.getPageShow();
                    setData(isRefresh, orderList);
                    mStatusLayout.showContent();
                } else {
                    //无数据
                    if (isRefresh) {
                        mStatusLayout.showEmpty();
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed refresh or load-more replaces the list area with the error view, whose
                // retry listener reloads from the first page.
                mSmartRefreshLayout.finishRefresh();
                mStatusLayout.setErrorText(message + "(" + code + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        });
    }

    /**
     * Refresh replaces all rows with data, while load-more appends only when data is non-empty. A
     * page shorter than PAGE_SIZE marks the end. With a page size of 10, a reply of 7 rows ends
     * loading, while exactly 10 rows leaves load-more enabled, and a later empty reply finishes it
     * through finishLoadMore.
     */
    private void setData(boolean isRefresh, List<InvoiceAttachModel.OrderList> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private boolean checkNet() {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mStatusLayout.setErrorText(getString(R.string.network_error));
            mStatusLayout.showError();
            return false;
        }
        return true;
    }

    /**
     * 刷新专票申请列表
     *
     * @param bean
     */
    @Subscribe
    public void onEventMainThread(EventBean bean) {
        // Only the "upload_success" tag reloads the list; other events reaching this subscriber
        // are ignored.
        if (bean.tag.equals("upload_success")) {
            mStatusLayout.showLoading();
            pageUtil.resetNowPage();
            getAuditInvoiceAttachList(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册eventbus
        destroyEventBus(this);
    }
}
