/*
 * Shows the review outcome passed in through startActionActivit as a progress chart plus a line of
 * text. initData reads the state and content extras and picks one of three setups by state code.
 * When content is empty it falls back to default text, and any other state shows a toast and
 * closes the screen. initView must run first because initData writes into the views it finds.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.ProcessChart;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;

/**
 * 申请查询结果
 */
public class ApplyExtendSearchResultActivity extends BaseActivity {

    /**
     * These are private extra keys, and startActionActivit and initData are their only writer and
     * reader, so callers must go through that method.
     */
    private static final String STRING_STATE = "state";
    private static final String STRING_CONTENT = "content";

    /**
     * Codes compared against the state string: -1 means pending, 0 failed and 1 approved.
     */
    public static final String state_unreviewed = "-1";
    public static final String state_fail = "0";
    public static final String state_succeed = "1";

    private TitleBar titleBar;
    private ProcessChart processChart;
    private TextView tvContent;

    private Activity mActivity;
    private String state;
    private String content;

    public static void startActionActivit(Context context, String state, String content) {
        Intent intent = new Intent(context, ApplyExtendSearchResultActivity.class);
        intent.putExtra(STRING_STATE, state);
        intent.putExtra(STRING_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_extend_search_result);
        mActivity = this;
        initView();
        initData();
    }

    private void initData() {
        // With no intent nothing is set, and the screen keeps its layout defaults.
        if (getIntent() != null) {
            state = getIntent().getStringExtra(STRING_STATE);
            content = getIntent().getStringExtra(STRING_CONTENT);
            // Calling equals on the constant means a null state falls through to the final else
            // branch instead of throwing.
            if (state_unreviewed.equals(state)) {
                if (!TextUtils.isEmpty(content)) {
                    tvContent.setText(content);
                } else {
                    tvContent.setText("审核中");
                }
                processChart.setColor(getResources().getColor(R.color.color_fb8742));
                // The first argument is 2 in every branch. The second is 1 for pending and 2 for
                // failed or approved, and those two differ only in the title given to position 2.
                processChart.setProcess(2, 1);
                processChart.setTitle(1, "审核中");
                processChart.setTitle(2, "审核通过");
            } else if (state_fail.equals(state)) {
                if (!TextUtils.isEmpty(content)) {
                    tvContent.setText(content);
                } else {
                    tvContent.setText("审核失败");
                }
                processChart.setColor(getResources().getColor(R.color.color_fb8742));
                processChart.setProcess(2, 2);
                processChart.setTitle(1, "审核中");
                processChart.setTitle(2, "审核失败");
            } else if (state_succeed.equals(state)) {
                if (!TextUtils.isEmpty(content)) {
                    tvContent.setText(content);
                } else {
                    tvContent.setText("审核成功");
                }
                processChart.setColor(getResources().getColor(R.color.color_fb8742));
                processChart.setProcess(2, 2);
                processChart.setTitle(1, "审核中");
                processChart.setTitle(2, "审核成功");
            } else {
                ToastUtil.showShort(mActivity, "数据异常已返回申请查询界面");
                finish();
            }
        }
    }

    private void initView() {
        tvContent = (TextView) findViewById(R.id.tv_search_result_content);
        processChart = (ProcessChart) findViewById(R.id.search_result_process);

        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
