/*
 * Lists the after-service log entries handed over in the start intent. startActionActivity puts
 * the list in as a Serializable extra, initData reads it back and gives it to a new adapter, and
 * the title bar's left button closes the screen.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.mine.OrderAfterServiceLogModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.adapter.AfterRecordAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AfterRecordActivity extends BaseMvpActivity {

    private AfterRecordAdapter mAdapter;
    @BindView(R.id.recycler_view_after_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    /**
     * The initial empty list is replaced in initData by whatever the intent holds, which is null
     * if the extra is missing.
     */
    private List<OrderAfterServiceLogModel> serviceLogModels = new ArrayList<>();

    @Override
    public void initListener() {
        toolbar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    public static void startActionActivity(Context context, List<OrderAfterServiceLogModel> serviceLogModels){
        Intent intent = new Intent(context,AfterRecordActivity.class);
        // The cast needs the list object itself to be Serializable, as ArrayList is. A list type
        // that is not Serializable fails here with a ClassCastException.
        intent.putExtra("serviceLogModels",(Serializable)serviceLogModels);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Unchecked cast: the element type of the returned list is not verified.
        serviceLogModels = (List<OrderAfterServiceLogModel>) getIntent().getSerializableExtra("serviceLogModels");
        initRecyclerView();

    }

    private void initRecyclerView() {

        mAdapter = new AfterRecordAdapter(serviceLogModels);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_after_record;
    }
}
