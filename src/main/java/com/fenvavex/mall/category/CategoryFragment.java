/*
 * Builds the category screen: a left list of category names and, on the right, either a
 * pull-to-refresh brand panel or a list of the selected category's content. Startup checks the
 * network and calls getCateData; on success that starts getPNames for the brand panel, fills the
 * left list with a fixed first entry followed by the server categories, and builds the right
 * adapter as if the first server category had been selected. Two StatusLayouts split the states:
 * status_all_layout covers the category load, status_layout covers the brand panel, and each retry
 * button re-runs only its own request. PageUtil wraps the SmartRefreshLayout and supplies the page
 * number for brand requests.
 */
package com.fenvavex.mall.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.BrandModel;
import com.fenvavex.dev_business.model.category.BrandResponse;
import com.fenvavex.dev_business.model.category.CateModel;
import com.fenvavex.dev_business.model.category.CateResponse;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.category.adapter.CateSubBrandAdapter;
import com.fenvavex.mall.category.adapter.CategoryLeftAdapter;
import com.fenvavex.mall.category.adapter.CategoryRightAdapter1;
import com.fenvavex.mall.search.SearchActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.utils.ActionClickUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class CategoryFragment extends BaseFragment {

    public static String TAG = "com.fenvavex.mall.category.CategoryFragment";
    private RecyclerView rcvCateRight;
    private CateSubBrandAdapter cateSubBrandAdapter;
    private GridLayoutManager gridLayoutManager;
    private CategoryLeftAdapter categoryLeftAdapter;
    private RecyclerView rcvCateLeft;
    private CategoryRightAdapter1 categoryrightadapter1;
    /**
     * Left-list labels, one longer than cateModels: index 0 is the fixed "必备热品" entry and index
     * i+1 holds the name of cateModels[i].
     */
    private String[] categoriseName;
    private CateModel[] cateModels;
    private CateModel.SubCateModel[] subCateModels;
    //下拉刷新 加载更多
    private SmartRefreshLayout smartRefreshLayout;
    private PageUtil pageUtil;
    /**
     * Last brand response that had at least one name; empty or failed responses leave it
     * unchanged.
     */
    private BrandResponse respones;
    private StatusLayout status_layout;
    private StatusLayout status_all_layout;
    private List<BrandModel> brandModelList = new ArrayList<>();
    private RecyclerView rcvBrandRight;


    /**
     * initView must run before initListener, because initListener dereferences smartRefreshLayout
     * and pageUtil, both of which are created in initView; swapping the calls would throw
     * NullPointerException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        initView(view);
        initListener();
        return view;
    }

    /**
     * Configures the status bar with dark fonts and dark navigation icons, keeps the toolbar from
     * overlapping it, and enables keyboard adjustment, once the host activity exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar) //解决状态栏和布局重叠问题
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }


    private void initListener() {
        // Pull-to-refresh resets PageUtil to its first page before refetching, while load-more
        // refetches with whatever page PageUtil currently reports.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageUtil.resetNowPage();
                getPNames();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPNames();
            }
        });
        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {

            }


            @Override
            public void onPageLoadMoreDataFinish() {

            }
        });

    }

    /**
     * Runs on every resume, not only the first, so the stored add-buy-points component code is
     * overwritten with an empty value each time this screen becomes visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserDataCenter.setAddBuyPointsComponentCode(getActivity(), "");
    }

    private void initView(View view) {

        view.findViewById(R.id.tv_category_search).setOnClickListener(view1 -> {
            mkStartActivity(SearchActivity.class, false);
        });

        status_layout = view.findViewById(R.id.status_layout);
        status_all_layout = view.findViewById(R.id.status_all_layout);
        // Retrying here reloads only the brand panel; the category list and the right adapter are
        // left as they are.
        status_layout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_layout.showLoading();
                getPNames();
            }
        });

        // Retrying the whole screen goes through getCateData, which on success also starts the
        // brand request.
        status_all_layout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_all_layout.showLoading();
                getCateData();
            }
        });

        smartRefreshLayout = view.findViewById(R.id.sub_cate_ptr_framelayout_pull);
        // PageUtil is tied to the refresh layout here; initListener registers on both, so this
        // must happen before it.
        pageUtil = new PageUtil(smartRefreshLayout);

        //加载左边item
        rcvCateLeft = (RecyclerView) view.findViewById(R.id.rcv_cate_left);
        rcvCateLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryLeftAdapter = new CategoryLeftAdapter(getActivity());
        rcvCateRight = (RecyclerView) view.findViewById(R.id.rcv_cate_right);
        // Position 0 (the fixed entry) shows the brand panel and hides the right list. Any other
        // position hides the panel and builds a fresh right adapter for that position on each
        // click. If categories have not loaded yet, the right list is made visible but its content
        // is left unchanged. notifyDataSetChanged redraws every left row so the highlight moves.
        categoryLeftAdapter.setOnLeftItemClickListener(new CategoryLeftAdapter.OnLeftItemClickListener() {
            @Override
            public void onLeftItemClickListener(int position) {
                categoryLeftAdapter.setSelectedItem(position);
                categoryLeftAdapter.notifyDataSetChanged();
                if (position==0){
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    rcvCateRight.setVisibility(View.GONE);
                }else {
                    smartRefreshLayout.setVisibility(View.GONE);
                    rcvCateRight.setVisibility(View.VISIBLE);
                    if (cateModels!=null) {
                        rcvCateRight.setLayoutManager(new LinearLayoutManager(mActivity));
                        categoryrightadapter1 = new CategoryRightAdapter1(DetailMultipleData.getCategoryLayout());
                        categoryrightadapter1.setPos(position);
                        rcvCateRight.setAdapter(categoryrightadapter1);
                        categoryrightadapter1.setCateModels(cateModels);
                        categoryrightadapter1.setItemOnClickListener(actionType ->
                                ActionClickUtil.onClickActionTyleComp(getActivity(), actionType, "分类"));
                    }
                }
            }
        });

        // When offline, no request is made and the whole-screen error is shown with its retry
        // button, which then calls getCateData.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtil.showShort(getActivity(), getString(R.string.network_error));
            status_all_layout.setErrorText(getString(R.string.network_error));
            status_all_layout.showError();
        } else {
            status_all_layout.showLoading();
            getCateData();
        }
    }


    /**
     * Both the brand panel and the right list are made visible before the request is sent. Page
     * size is fixed at 100, and the page number comes from pageUtil.
     */
    private void getPNames() {
        smartRefreshLayout.setVisibility(View.VISIBLE);
        rcvCateRight.setVisibility(View.VISIBLE);
        API.getPName(pageUtil.getNowPage(), 100, new CommonCallback<BrandResponse>() {
            @Override
            public void onSuccess(BrandResponse response) {
                // A null response or an empty name array shows the empty state. Otherwise the
                // response is kept and its total page count is passed to pageUtil.
                if (response != null && response.getpNames().length > 0) {
                    status_layout.showContent();
                    respones = response;
                    int totalPage = response.getTotalPage();
                    pageUtil.setTotalPage(totalPage);


                } else {
                    status_layout.showEmpty();
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The failure callback can arrive after the fragment has been detached, when
                // getActivity() and getString would not be usable, so the error is shown only
                // while the fragment is added. For example, msg "busy" with code "503" displays
                // "busy(503)".
                if (isAdded()) {
                    status_layout.setErrorText(msg + "(" + errorCode + ")");
                    status_layout.showError();
                    ToastUtil.showShort(getActivity(), msg + "(" + errorCode + ")");
                }
            }
        });
    }

    private void getCateData() {
        API.getFrontCategorys(new CommonCallback<CateResponse>() {
            @Override
            public void onSuccess(CateResponse response) {
                // The brand request is started first, and the brand panel is put into its loading
                // state while it runs; the whole-screen layout switches to content at once.
                if (response != null && response.getCategoryList() != null) {
                    getPNames();
                    status_layout.showLoading();
                    status_all_layout.showContent();
                    cateModels = response.getCategoryList();
                    try {
                        // With three categories, the array becomes ["必备热品", name0, name1, name2].
                        // If an element of cateModels is null, getCategoryName throws; the catch
                        // leaves the remaining slots null and still hands the array to the
                        // adapter.
                        categoriseName = new String[cateModels.length + 1];
                        categoriseName[0] = "必备热品";
                        for (int i = 0; i < cateModels.length; i++) {
                            categoriseName[i + 1] = cateModels[i].getCategoryName();

                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    categoryLeftAdapter.setCategoriesName(categoriseName);
                    // The first server category is selected at startup, and the right adapter
                    // below is built with pos 1 to match, the same way the click handler does for
                    // position 1.
                    categoryLeftAdapter.setSelectedItem(1);
                    rcvCateLeft.setAdapter(categoryLeftAdapter);
                    if (cateModels!=null) {
                        rcvCateRight.setLayoutManager(new LinearLayoutManager(mActivity));
                        categoryrightadapter1 = new CategoryRightAdapter1(DetailMultipleData.getCategoryLayout());
                        categoryrightadapter1.setPos(1);
                        rcvCateRight.setAdapter(categoryrightadapter1);
                        categoryrightadapter1.setCateModels(cateModels);
                        categoryrightadapter1.setItemOnClickListener(actionType ->
                                ActionClickUtil.onClickActionTyleComp(getActivity(), actionType, "分类"));
                    }
                } else {
                    // A null response or a null category list shows the whole-screen empty state,
                    // and the brand request is not started.
                    status_all_layout.showEmpty();
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // As with the brand request, the error is shown only while the fragment is added.
                // The message goes both into the whole-screen error view and into a toast.
                if (isAdded()) {
                    status_all_layout.setErrorText(msg + "(" + errorCode + ")");
                    status_all_layout.showError();
                    ToastUtil.showShort(getActivity(), msg + "(" + errorCode + ")");
                }
            }
        });
    }


}
