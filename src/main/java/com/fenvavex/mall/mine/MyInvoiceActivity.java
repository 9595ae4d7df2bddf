/*
 * Shows the user's VAT invoice qualification under two tabs, the user's own (type "0") and one
 * filed for a client (type "1"). The selected tab's position becomes the type that getListData
 * sends to the server. The reply carries at most one invoice, which is shown as a one-item list.
 * If there is no invoice, the empty view appears, and rules based on customer type decide whether
 * the add button is shown. Adding or editing goes through an agreement dialog that opens
 * InvoiceEditActivity with the last response. Deleting asks for confirmation, calls the server,
 * then refreshes the list. An event bus message tagged "my_type" can switch the tab from outside.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceBean;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.HTMLView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.adapter.MyInvoiceAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的发票
 */

public class MyInvoiceActivity extends BaseMvpActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_invoice_bt)
    TextView tvAddInvoice;
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    /**
     * The adapter's backing list; getListData clears it and adds the single returned invoice, so
     * it holds zero or one item.
     */
    private List<CustomerAddInvoiceBean> mDatas = new ArrayList<>();
    private MyInvoiceAdapter mAdapter;
    /**
     * The last response that contained an invoice; it is passed to the edit screen and reset to
     * null after a delete.
     */
    private CustomerAddInvoiceResponse respones;
    private CircleLoadingDialog circleLoadingDialog;
    /**
     * The agreement text from the last successful response, shown in the agreement dialog.
     */
    private String customerReg;

    /**
     * Tab position as a string, "0" or "1"; it stays null until a tab selection sets it.
     */
    private String type;

    public static void startActionActivit(Context context) {
        Intent intent = new Intent(context, MyInvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        // Registers this activity so onEventMainThread receives EventBean posts.
        initEventBus(this);
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        tvAddInvoice.setOnClickListener(mOnClickListener);
        mStatusLayout.setRetryListener(mOnRetryListener);
        mSmartRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        toolbar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        circleLoadingDialog = new CircleLoadingDialog(this);
        // The tab labels come from tabs, declared below; the tags set here are never read in this
        // class.
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[0]).setTag("seckill_killing"));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[1]).setTag("seckill_start"));
        // The adapter is created after the tabs are added, so a selection event fired while adding
        // tabs can find mAdapter null; onTabSelected guards against that.
        setRecyclerView();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_invoice;
    }

    private String[] tabs = {"增票资质", "代客增票资质"};

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyInvoiceAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnInvoiceAdapterListener(new MyInvoiceAdapter.OnInvoiceAdapterListener() {
            @Override
            public void onEditor(CustomerAddInvoiceBean bean) {
                // Editing uses the same agreement dialog as adding, with isEdit true; the tapped
                // bean is not used because the edit screen receives respones.
                showAgreementDialog(true);
            }

            @Override
            public void onDelete(CustomerAddInvoiceBean model) {
                showDelDialog(model);
            }
        });


    }

    private void showDelDialog(CustomerAddInvoiceBean model) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_common_hint)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.18f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_common_title = viewHolder.getView(R.id.tv_common_title);
                        tv_common_title.setText("确定要删除该专票吗？");
                        // Confirmation dialog: the title asks whether to delete this invoice, the
                        // description line is hidden, and the right button is labelled submit.
                        tv_common_title.setTextColor(mContext.getResources().getColor(R.color.black));
                        TextView tv_common_desc = viewHolder.getView(R.id.tv_common_desc);
                        tv_common_desc.setVisibility(View.GONE);
                        TextView tv_common_right = viewHolder.getView(R.id.tv_common_right);
                        tv_common_right.setText(mContext.getResources().getString(R.string.submit));
                    }
                })
                .addOnClickListener(R.id.tv_common_left, R.id.tv_common_right)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_common_left:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_common_right:
                                tDialog.dismiss();
                                // The dialog is dismissed before the delete request starts; the
                                // left button only dismisses.
                                deleteInvoice(model);
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab position 0 gives type "0" and position 1 gives type "1"; the old rows are
            // cleared before reloading so no stale data from the other tab shows.
            type = tab.getPosition() + "";
            if (mAdapter != null) {
                mAdapter.setType(type);
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            getListData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private OnNoDoubleClickListener mOnClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Only customers whose type is "3" may add on the client tab; everyone else gets a
            // toast and no dialog.
            if (!"3".equals(UserDataCenter.getCustomerType(mContext)) && "1".equals(type)) {
                ToastUtil.showShort(mContext, "您还不是服务商，不可以添加代客增票哦");
                return;
            }
            showAgreementDialog(false);
        }
    };

    private void showAgreementDialog(boolean isEdit) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_show_agreement)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.7f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_agreement_title = viewHolder.getView(R.id.tv_agreement_title);
                        tv_agreement_title.setText(mContext.getResources().getString(R.string.anshida_invoice_agree));
                        TextView tv_agreement_hint = viewHolder.getView(R.id.tv_agreement_hint);
                        HTMLView view = viewHolder.getView(R.id.register_html_tv);
                        // customerReg is null until the first successful load, and an empty string
                        // is shown then.
                        view.setText(customerReg == null ? "" : customerReg);
                        // The hint is built as HTML so that the invoice agreement title is
                        // coloured blue after the hint text.
                        tv_agreement_hint.setText(Html.fromHtml(getResources().getString(R.string.anshida_agree_hint)
                                + "<font color=#057dff>"
                                + getResources().getString(R.string.anshida_agree_title_invoice)
                                + "</font>"));
                    }
                })
                .addOnClickListener(R.id.tv_agreement_no, R.id.tv_agreement_yes)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_agreement_yes:
                                tDialog.dismiss();
                                // Accepting opens the edit screen with the last response, the
                                // current tab type and whether this is an edit or a new entry.
                                InvoiceEditActivity.startActionActivit(MyInvoiceActivity.this, respones, "" + type, isEdit);
                                break;
                            case R.id.tv_agreement_no:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // 拦截返回键，对话框不随返回键关闭
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                })
                .create()
                .show();
    }


    private View.OnClickListener mOnRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mStatusLayout.showLoading();
            getListData();
        }
    };

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            getListData();
        }
    };

    private void getListData() {
        // The add button is hidden during each load and shown again only when the server returns
        // no invoice.
        tvAddInvoice.setVisibility(View.GONE);
        API.getCustomerAddInvoice("" + type, new CommonCallback<CustomerAddInvoiceResponse>() {
            @Override
            public void onSuccess(CustomerAddInvoiceResponse t) {
                if (mDatas == null) {
                    return;
                }
                // The agreement text is saved whether or not an invoice came back, so the add
                // dialog can show it even on an empty result.
                customerReg = t.getInvoiceAgreement();
                if (t.getInvoice() != null) {
                    mDatas.clear();
                    mSmartRefreshLayout.finishRefresh();
                    mStatusLayout.showContent();
                    respones = t;
                    // The single invoice becomes the only row of the list.
                    mDatas.add(t.getInvoice());
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    tvAddInvoice.setVisibility(View.GONE);
                    if(!StringUtils.isEmpty(t.getInvoice().getBusinessLicense())){
                        // Splitting on the image prefix and keeping the last piece leaves exactly
                        // one prefix. For example, prefix + "a/" + prefix + "b.png" becomes prefix
                        // + "b.png", and a bare "b.png" also becomes prefix + "b.png". The
                        // rewritten value is stored on the same invoice object that the list
                        // holds.
                        String[] strArr = t.getInvoice().getBusinessLicense().split("https://files.example/fileserver/image/");
                        if(strArr != null){
                            String img = "https://files.example/fileserver/image/" + strArr[strArr.length - 1];
                            respones.getInvoice().setBusinessLicense(img);
                        }
                    }
                    if(!StringUtils.isEmpty(t.getInvoice().getPaymentOrder())){
                        // Same rewrite as the business license, applied here to the payment order
                        // image.
                        String[] strArr = t.getInvoice().getPaymentOrder().split("https://files.example/fileserver/image/");
                        if(strArr != null){
                            String img = "https://files.example/fileserver/image/" + strArr[strArr.length - 1];
                            respones.getInvoice().setPaymentOrder(img);
                        }
                    }
                } else {
                    mSmartRefreshLayout.finishRefresh();
                    mStatusLayout.showEmpty();
                    tvAddInvoice.setVisibility(View.VISIBLE);
                    // On the own-invoice tab, a type "3" customer whose response reports no
                    // external service does not get the add button, even though the list is empty.
                    if ("3".equals(UserDataCenter.getCustomerType(mContext)) && !t.getIsExternalService() && "0".equals(type)){
                        tvAddInvoice.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed load stops the refresh spinner, shows the error view and also toasts
                // the same "msg(code)" text.
                mSmartRefreshLayout.finishRefresh();
                mStatusLayout.setErrorText(msg + "(" + code + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, which is why the success callback clears
     * the field through MyInvoiceActivity.this.
     */
    private void deleteInvoice(CustomerAddInvoiceBean respones) {
        circleLoadingDialog.show();
        API.deleteInvoice(respones.getUuid(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse t) {
                circleLoadingDialog.dismiss();
                // autoRefresh starts the refresh layout's refresh, which invokes
                // mOnRefreshListener and reloads the list for the current type.
                mSmartRefreshLayout.autoRefresh();
                MyInvoiceActivity.this.respones = null;
                ToastUtil.showShort(mContext, "删除成功");
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventBean bean) {
        if ("my_type".equals(bean.tag)) {
            // This local variable shadows the field. It only chooses the tab index and the adapter
            // type; getListData still sends the field's value.
            String type = (String) bean.data;

            // The data must be the text of a tab index, "0" or "1". Selecting a tab that is not
            // already selected also fires onTabSelected, which updates the field type and loads as
            // well.
            mTabLayout.getTabAt(Integer.parseInt(type)).select();

            if (mAdapter != null) {
                mAdapter.setType(type);
                mDatas.clear();
                getListData();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
