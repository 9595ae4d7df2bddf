/*
 * Shows a refreshable list chosen by a string flag passed in the launching Intent. initData reads
 * the flag, builds a MsgTemplateAdapter for the logistics flag and makes the first load through
 * getListData; the retry listener and pull-to-refresh call the same method. Loaded logistics
 * records replace the adapter data and switch the StatusLayout to content, while an empty result
 * or a failure shows the empty state. Tapping a record opens a logistics detail dialog for it, and
 * the notice flag sends loads to getNoticeData instead.
 */
package com.fenvavex.mall.message.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.mine.ExpressModel;
import com.fenvavex.dev_business.model.mine.LogisticsModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.diaolog.LogisticsDetailsDialog;
import com.fenvavex.mall.message.adapter.MsgTemplateAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 消息列表--显示物流/系统通知
 */
public class MsgTemplateActivity extends BaseMvpActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;


    @BindView(R.id.status_layout_logistics)
    StatusLayout mStatusLayout;

    @BindView(R.id.smart_refresh_layout_logistics)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recycler_view_logistics)
    RecyclerView mRecyclerView;
    /**
     * Holds the list the adapter is created with; each successful load assigns the response list
     * here and passes it to the adapter.
     */
    private List<ExpressModel>  mExpressModels = new ArrayList<>() ;
    private MsgTemplateAdapter mAdapter;

    /**
     * Set once in initData from the Intent extra; it picks the loader on every reload.
     */
    private String flag;


    /**
     * Stores the flag under the key msg_template_flag; only the two flag strings handled in
     * initData lead to a load.
     */
    public static void startActionActivit(Context mContext,String flag){
        Intent intent = new Intent(mContext,MsgTemplateActivity.class);
        intent.putExtra("msg_template_flag",flag);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initListener() {
        // Retry shows loading and reloads by flag, and pull-to-refresh also reloads by flag.
        mStatusLayout.setRetryListener(v -> {
            mStatusLayout.showLoading();
            getListData();
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getListData();
        });
        toolbar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("msg_template_flag");

        // A switch on a null String throws NullPointerException, so the extra must be present; any
        // value other than the logistics flag leaves mAdapter null.
        switch (flag){
            case "msg_template_flag_notice":
                break;

            case "msg_template_flag_logistics":
                // An adapter is created only for the logistics flag. The click listener below
                // is set only when mAdapter exists.
                mAdapter = new MsgTemplateAdapter<ExpressModel>(mExpressModels);
                break;
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // RecyclerView accepts a null adapter and then shows no rows.
        mRecyclerView.setAdapter(mAdapter);
        if (mAdapter != null) {
        mAdapter.setOnClickListener(mExpressModel -> {
            // Only the logistics flag opens the detail dialog, which receives the clicked record.
            if ("msg_template_flag_logistics".equals(flag)){
                LogisticsDetailsDialog.getInstance(this).showDialog(mExpressModel);
            }
        });
        }
        //默认进入获取全部数据
        getListData();
    }

    /**
     * Dispatches on the flag set in initData; an unrecognised value starts no load.
     */
    private void getListData(){
        switch (flag){
            case "msg_template_flag_notice":
                getNoticeData();
                break;

            case "msg_template_flag_logistics":
                getLogisticsData();
                break;
        }
    }

    /**
     * 获取物流信息
     */
    private void getLogisticsData(){
        // Asynchronous; both callbacks end the refresh animation first, so a pull-to-refresh stops
        // in either case.
        API.getNewLogisticsInfo(new CommonCallback<LogisticsModel>() {
            @Override
            public void onSuccess(LogisticsModel data) {
                mSmartRefreshLayout.finishRefresh();
                // The response list replaces the field; when it is null or empty, the empty view
                // is shown and the adapter keeps its earlier rows.
                mExpressModels = data.getData();
                if (mExpressModels == null || mExpressModels.size() <= 0){
                    mStatusLayout.showEmpty();
                    return;
                }
                mStatusLayout.showContent();
                // setNewData makes this list the adapter's data before the redraw.
                mAdapter.setNewData(mExpressModels);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // The error is only logged; the empty state is shown, and from there the retry
                // listener can reload.
                KLog.v("HttpCallback", "onFailure  error_code：" + error_code + "  error_message：" + error_message);
                mSmartRefreshLayout.finishRefresh();
                mStatusLayout.showEmpty();
            }
        });
    }


    /**
     * 获取系统通知
     */
    private void getNoticeData(){

    }
}
