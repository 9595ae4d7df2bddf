/*
 * Sets up a list screen for evaluated items. The base fragment inflates the layout returned by
 * getLayoutResID, and initData attaches a vertical RecyclerView to a HaveEvaluateAdapter built
 * with a null list. It then switches the status layout to its empty view. Nothing here loads data
 * or listens for refresh, so the empty state is what the user sees.
 */
package com.fenvavex.mall.mine.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.adapter.HaveEvaluateAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HaveEvaluateFragment extends BaseMvpFragment {

    @BindView(R.id.statuslayout_have_evaluate)
    StatusLayout mStatusLayout;
    @BindView(R.id.smartrefreshlayout_have_evaluate)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view_have_evaluate)
    RecyclerView mRecyclerView;

    private HaveEvaluateAdapter mAdapter;


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_have_evaluate;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts with no data; the null list is passed as is.
        mAdapter = new HaveEvaluateAdapter(null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the empty view covers a list that is wired up but
        // has no rows.
        mStatusLayout.showEmpty();
    }
}
