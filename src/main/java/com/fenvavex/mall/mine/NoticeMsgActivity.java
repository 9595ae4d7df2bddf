/*
 * Lists pushed notice messages in a paged, pull-to-refresh RecyclerView and opens a dialog with a
 * message's title and note when an item is tapped. getMessagePush requests the page numbers that
 * PageUtil holds; its success handler stores only the list, image prefix and total page count. The
 * two PageUtil listener callbacks then move mHttpData into the adapter, replacing it after a
 * first-page pull and appending it after a load-more, and switch the status layout between empty
 * and content. mPageUtil is built in initListener and read by getMessagePush, so initListener must
 * run before initData.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.mine.GetMessagePushModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.message.adapter.NoticeMsgAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.view.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;

import java.util.List;

public class NoticeMsgActivity extends BaseMvpActivity {

    @BindView(R.id.title_notice_msg)
    TitleBar mTitleBar;
    @BindView(R.id.sl_notice_msg)
    StatusLayout mStatusLayout;
    @BindView(R.id.rv_notice_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_notice_msg)
    SmartRefreshLayout mSmartRefreshLayout;
    private PageUtil mPageUtil;
    /**
     * Latest fetched page, handed from the request callback to the PageUtil listener.
     */
    private List<GetMessagePushModel.ListDTO> mHttpData;
    private NoticeMsgAdapter mNoticeMsgAdapter;

    public static void startActionActivity(Context context) {
        context.startActivity(new Intent(context, NoticeMsgActivity.class));
    }

    @Override
    public void initListener() {
        mTitleBar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPageUtil = new PageUtil(mSmartRefreshLayout, new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                mNoticeMsgAdapter.setNewData(mHttpData);
                // An empty adapter after a replace shows the empty state rather than a blank list.
                if (StringUtils.isEmpty(mNoticeMsgAdapter.getData())) {
                    mStatusLayout.showEmpty();
                } else {
                    mStatusLayout.showContent();
                }
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                mNoticeMsgAdapter.addData(mHttpData);
                // The check covers the whole adapter, so an empty extra page keeps earlier items
                // showing.
                if (StringUtils.isEmpty(mNoticeMsgAdapter.getData())) {
                    mStatusLayout.showEmpty();
                } else {
                    mStatusLayout.showContent();
                }
            }
        });
        // Retry shows the loader and restarts from the first page, since the failed request may
        // have been a later page.
        mStatusLayout.setRetryListener(v -> {
            mStatusLayout.showLoading();
            mPageUtil.resetNowPage();
            getMessagePush();
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to the first page; load-more below leaves the page number
                // to PageUtil.
                mPageUtil.resetNowPage();
                getMessagePush();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMessagePush();
            }
        });
    }

    @Override
    public void initData() {
        initRecyclerView();
        getMessagePush();
    }

    private void initRecyclerView() {
        // Starts with no data; the first successful fetch fills it through onPagePullDataFinish.
        mNoticeMsgAdapter = new NoticeMsgAdapter(null);
        mNoticeMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetMessagePushModel.ListDTO item = mNoticeMsgAdapter.getItem(position);
            showMsgDetailDialog(item.getTitle(), item.getNote());
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 1dp light divider between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(mContext, LinearLayoutManager.HORIZONTAL, AppUtils.dpToPx(1.0, mContext), Color.parseColor("#EBECF0")));
        mRecyclerView.setAdapter(mNoticeMsgAdapter);
    }

    /**
     * A centred dialog 80% of screen width with a 0.6 dim; taps outside do not close it, only the
     * confirm view does.
     */
    public void showMsgDetailDialog(String title, String note) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_notice_msg)
                .setScreenWidthAspect(mContext, 0.8f)
                .setTag("msgDetail")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(holder -> {
                    holder.setText(R.id.tv_notice_msg_title, title);
                    holder.setText(R.id.tv_notice_msg_note, note);
                })
                .addOnClickListener(R.id.tv_notice_msg_confirm)
                .setOnViewClickListener((holder, view, tDialog) -> {
                    if (view.getId() == R.id.tv_notice_msg_confirm) {
                        tDialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void getMessagePush(){
        API.getMessagePush(mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<GetMessagePushModel>() {
            @Override
            public void onSuccess(GetMessagePushModel data) {
                // The prefix is set before the items reach the adapter, so rows built from them
                // can use it.
                mNoticeMsgAdapter.setImagePrefix(data.getImagePrefix());
                mHttpData = data.getList();
                mPageUtil.setTotalPage(data.getTotalPage());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The error state shows the message and code, and its retry listener refetches
                // from page one.
                mStatusLayout.setErrorText(errorMsg + "(" + errorCode + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notice_msg;
    }
}
