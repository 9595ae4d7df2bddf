/*
 * Shows the signed-in user's evaluations as a paged list that supports pull-to-refresh and
 * load-more. The "type" argument picks the filter: an empty filter or "1", which getIntent derives
 * before the first request. getOrderAppList sends the current page, page size and filter to the
 * server. On success it stores the response in allEvaluationResponse and switches the status
 * layout between empty and content. The PageUtil listener later reads that stored response to
 * replace the adapter's list on a pull or append to it on load-more. Tapping an item opens the
 * product detail screen.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.AllEvaluationResponse;
import com.fenvavex.dev_business.model.mine.EvaluationListModel;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mine.adapter.MyEvaluationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的全部评价
 */
public class MyEvaluationFragment extends BaseFragment {

    private RecyclerView myevluation_rv;
    private List<EvaluationListModel> modelList = new ArrayList<>();
    private MyEvaluationAdapter adapter;
    private SmartRefreshLayout myevluation_prt;
    /**
     * Holds the current page, the page size and the total page count for the refresh layout;
     * getOrderAppList reads the first two, and only a non-empty response updates the total.
     */
    private PageUtil pageUtil;
    private StatusLayout myevluation_statuslayout;

    /**
     * The latest server response; both PageUtil finish callbacks read its list, so it must be
     * assigned before either of them runs.
     */
    private AllEvaluationResponse allEvaluationResponse;

    //返回类型
    private String type;

    //获取实例化
    public static MyEvaluationFragment newInstance(String type) {
        // The argument is stored under "type" and read back with the same key in getIntent.
        Bundle bundle = new Bundle();
        MyEvaluationFragment fragment = new MyEvaluationFragment();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_myevaluation, container, false);
        // initView must run first, because getIntent calls showLoading on the status layout that
        // initView looks up.
        initView(rootview);
        getIntent();
        return rootview;
    }

    private void getIntent() {
        // The loading state stays on screen until a response switches it to empty, content or
        // error.
        myevluation_statuslayout.showLoading();
        type = getArguments().getString("type");
        // "allEvaluationFragment" maps to an empty filter and "picEvaluationFragment" to "1"; any
        // other argument leaves the loading state showing and sends no request.
        if ("allEvaluationFragment".equals(type)) {
            type = "";
            getOrderAppList();
        } else if ("picEvaluationFragment".equals(type)) {
            type = "1";
            getOrderAppList();
        }
    }

    /**
     * 初始化UI
     *
     * @param rootview
     */
    private void initView(View rootview) {
        myevluation_statuslayout = rootview.findViewById(R.id.myevluation_statuslayout);
        myevluation_statuslayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry repeats the request with the page and filter that were last in effect.
                myevluation_statuslayout.showLoading();
                getOrderAppList();
            }
        });

        myevluation_prt = rootview.findViewById(R.id.myevluation_prt);
        myevluation_rv = rootview.findViewById(R.id.myevluation_rv);

        // Ties paging to the refresh layout, so the page numbers follow that layout's pull and
        // load-more actions.
        pageUtil = new PageUtil(myevluation_prt);

        adapter = new MyEvaluationAdapter(getActivity());
        myevluation_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        myevluation_rv.setAdapter(adapter);

        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                modelList.clear();
                // On a pull the adapter's list is swapped for the newly fetched page, and the
                // filter is passed along with it.
                adapter.setType(type);
                    adapter.setListModels(allEvaluationResponse.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                adapter.setType(type);
                // On load-more the new page is appended to the adapter's existing list rather than
                // replacing it.
                adapter.getListModels().addAll(allEvaluationResponse.getList());
                adapter.notifyDataSetChanged();
            }
        });
        myevluation_prt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getOrderAppList();
            }
        });
        myevluation_prt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to the first page before fetching, while load-more below fetches
                // with whatever page PageUtil currently holds.
                pageUtil.resetNowPage();
                getOrderAppList();
            }
        });

        adapter.setOnAllEvaluateClickListener(new MyEvaluationAdapter.OnAllEvaluateClickListener() {
            @Override
            public void onItemDetailClickListener(View view, int position, EvaluationListModel model) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                // The product detail screen receives the evaluated product's UUID, taken from the
                // model's getOdm(), under the key "item_uid".
                intent.putExtra("item_uid",model.getOdm().getProductUuid());
                startActivity(intent);
            }
        });
    }

    private void getOrderAppList() {
        API.getOrderAppList(pageUtil.getNowPage(), pageUtil.getPageShow(), type, new CommonCallback<AllEvaluationResponse>() {
            @Override
            public void onSuccess(AllEvaluationResponse t) {
                allEvaluationResponse = t;
                // A null response or an empty list shows the empty view, and in that case the
                // total page count is left unchanged.
                if (StringUtils.isEmpty(t) || StringUtils.isEmpty(t.getList())) {
                    myevluation_statuslayout.showEmpty();
                } else {
                    myevluation_statuslayout.showContent();
                    pageUtil.setTotalPage(t.getWm().getPager().getTotalPage());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                myevluation_statuslayout.showError();
                // Message and code are shown together; for example, msg "busy" with code "1001"
                // appears as "busy(1001)".
                myevluation_statuslayout.setErrorText(msg + "(" + code + ")");
            }
        });
    }
}
