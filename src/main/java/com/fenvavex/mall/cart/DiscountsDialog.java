/*
 * Activity that lists an array of promotion models passed in the launching intent.
 * startActionActivit packs the models and a button type under fixed keys. onCreate reads them back
 * before initView builds the title bar, the button and the RecyclerView. The status layout then
 * moves from loading to empty or content depending only on whether the array has items. Both the
 * button and the title bar's left action close the screen.
 */
package com.fenvavex.mall.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.PromotionsModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.cart.adapter.PromotionsAdapter;

/**
 *
 * 优惠列表页面
 */

public class DiscountsDialog extends BaseActivity{
    private StatusLayout statusLayout;
    private TitleBar promotion_titlebar;
    private Button dialog_promotion_btn;
    private RecyclerView dialog_promotion_rv;
    private PromotionsAdapter adapter;

    /**
     * Set to this in onCreate before initView, which uses it as the context for the adapter and
     * the layout manager.
     */
    Activity mActivity;


    private PromotionsModel[] mPromotionsModels;
    private String mButtonType;

    /**
     * These extra keys must match the ones read in onCreate. A button type of "1" changes only the
     * button label.
     */
    public static void startActionActivit(Context context, PromotionsModel[] models, String ButtonType) {
        Intent intent = new Intent(context, DiscountsDialog.class);
        intent.putExtra("PromotionsModel",models);
        intent.putExtra("ButtonType",ButtonType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_promotion);

        mActivity=this;

        // Null when the caller passed no models, in which case initView shows the empty state.
        mPromotionsModels = (PromotionsModel[]) getIntent().getSerializableExtra("PromotionsModel");
        mButtonType = getIntent().getStringExtra("ButtonType");

        initView();
    }

    private void initView() {
        statusLayout = (StatusLayout) findViewById(R.id.dialog_promotion_statuslayout);
        promotion_titlebar = (TitleBar) findViewById(R.id.dialog_promotion_titlebar);

        promotion_titlebar.hideLeft();
        promotion_titlebar.setTitle("优惠");

        dialog_promotion_btn = (Button) findViewById(R.id.dialog_promotion_btn);
        dialog_promotion_rv = (RecyclerView) findViewById(R.id.dialog_promotion_rv);

        statusLayout.showLoading();

        statusLayout.isShowRetryText(false);

        if ("1".equals(mButtonType)){
            dialog_promotion_btn.setText("确定");
        }else {
            dialog_promotion_btn.setText("关闭");
        }

        adapter = new PromotionsAdapter(mActivity, mPromotionsModels,-1);
        dialog_promotion_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        dialog_promotion_rv.setAdapter(adapter);

        // Decided right after showLoading, so the loading state is replaced at once. For example,
        // an array of length 0 shows empty and one of length 3 shows the list.
        if(mPromotionsModels == null || mPromotionsModels.length == 0){
            statusLayout.showEmpty();
        }else {
            statusLayout.showContent();
        }


        promotion_titlebar.setOnLeftClickListener(() -> finish());
        dialog_promotion_btn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
