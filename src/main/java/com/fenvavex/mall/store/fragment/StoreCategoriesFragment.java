/*
 * Shows a store's product categories as a horizontal strip above a two-column product grid, with
 * pull-to-refresh and load-more paging. onCreateView builds both lists, then getCategroies loads
 * the categories for storeUuid. On success the first category is selected and getStoreCateProducts
 * fetches its products. Tapping a category or pulling to refresh resets the PageUtil page before
 * fetching again, while load-more fetches whatever page PageUtil currently holds. The shared
 * searchCondition carries the selected category uuid into every product request, and fetched
 * products accumulate in productsModelList.
 */
package com.fenvavex.mall.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_business.model.store.CategroyModel;
import com.fenvavex.dev_business.model.store.StoreAllProductsResponse;
import com.fenvavex.dev_business.model.store.StoreCategroyResponse;
import com.fenvavex.dev_business.model.store.StoreSearchCondition;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.store.adapter.StoreAllProductAdapter;
import com.fenvavex.mall.store.adapter.StoreCategoryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoriesFragment extends BaseFragment {

    private RecyclerView rvCategoryShow;
    private RecyclerView rvProductShow;
    private SmartRefreshLayout ptrClassicFrameLayout;
    private StoreCategoryAdapter storeCategoryAdapter;
    private StoreAllProductAdapter productAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    /**
     * Categories from the last successful category load; positions here match the category
     * adapter's positions, so a tapped position looks up its uuid in this array.
     */
    private CategroyModel[] categroyModels;
    /**
     * Products from the most recent response only; their elements are copied into
     * productsModelList.
     */
    private ProductsModel[] productsModels;
    /**
     * Products accumulated across pages; the adapter is given this same list object in the
     * pull-finish listener, where it is also cleared.
     */
    private List<ProductsModel> productsModelList = new ArrayList<>();

    //门店UUID
    private String storeUuid;
    private StatusLayout statusLayout;

    private PageUtil pageUtil;

    /**
     * Reused by every product search; in this class only its category uuid is set, on the first
     * category load and on each category tap.
     */
    private StoreSearchCondition searchCondition = new StoreSearchCondition();

    /**
     * Must be called before onCreateView, because the category request sent there reads this uuid.
     */
    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public static StoreCategoriesFragment newInstance() {
        Bundle args = new Bundle();
        StoreCategoriesFragment fragment = new StoreCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_categorise, container, false);
        // Views must exist before getCategroies runs, since it calls statusLayout.showLoading at
        // once and its callback uses both adapters.
        initView(view);
        getCategroies();
        return view;
    }

    private void initView(View view) {
        initRvCategoryShow(view);
        initRvProductShow(view);
    }

    private void initRvProductShow(View view) {
        statusLayout = view.findViewById(R.id.rv_store_category_statuslayout);
        statusLayout.isShowRetryText(false);
        ptrClassicFrameLayout = view.findViewById(R.id.ptr_store_framelayout_pull);
        // PageUtil wraps the refresh layout and supplies the current page, page size and total
        // page count used by getStoreCateProducts.
        pageUtil = new PageUtil(ptrClassicFrameLayout);
        rvProductShow = view.findViewById(R.id.rv_store_category_product_show);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvProductShow.setLayoutManager(gridLayoutManager);
        //adapter
        productAdapter = new StoreAllProductAdapter(getContext(), "0");
        rvProductShow.setAdapter(productAdapter);
        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the page counter before fetching, so paging starts over
                // instead of continuing from the last loaded page.
                pageUtil.resetNowPage();
                getStoreCateProducts();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves the page counter alone here and requests the page PageUtil
                // holds now.
                getStoreCateProducts();
            }
        });
        //页签刷新监听
        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // The only place the adapter is handed productsModelList; later appends in
                // onSuccess go into this same list, so they reach the adapter through it.
                productsModelList.clear();
                productAdapter.setProductsModelList(productsModelList);
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageLoadMoreDataFinish() {

            }
        });
        statusLayout.setRetryListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retry reloads categories rather than products, which restarts the whole chain
                // from category to product fetch.
                getCategroies();
            }
        });

        //设置点击事件
        productAdapter.setOnProductItemClickListener((productUid) -> {
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            // The product id travels under the item_uid key.
            intent.putExtra("item_uid", productUid);
            startActivity(intent);
        });
    }

    private void initRvCategoryShow(View view) {
        rvCategoryShow = view.findViewById(R.id.rv_store_category_show);
        storeCategoryAdapter = new StoreCategoryAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategoryShow.setLayoutManager(linearLayoutManager);
        storeCategoryAdapter.setOnItemClickListener(new StoreCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Record the tapped position in the adapter and redraw every item so the strip
                // reflects the new selection.
                storeCategoryAdapter.setCurrentPosition(position);
                storeCategoryAdapter.notifyDataSetChanged();
                // Switch the search to the tapped category and restart paging before fetching; for
                // example, tapping position 2 sends categroyModels[2]'s uuid together with the
                // reset page.
                searchCondition.setCategoryUuid(categroyModels[position].getUuid());
                pageUtil.resetNowPage();
                getStoreCateProducts();
            }
        });
    }


    private void getStoreCateProducts() {
        // Sends the store uuid, current condition, current page and page size; results are
        // appended to productsModelList, never replaced here.
        API.storeSearch(storeUuid, searchCondition, pageUtil.getNowPage(), pageUtil.getPageShow(), new CommonCallback<StoreAllProductsResponse>() {
            @Override
            public void onSuccess(StoreAllProductsResponse response) {
                pageUtil.setTotalPage(response.getWm().getPager().getTotalPage());
                productsModels = response.getProducts();
                if (productsModels != null && productsModels.length > 0) {
                    for (int i = 0; i < productsModels.length; i++) {
                        productsModelList.add(productsModels[i]);
                    }
                }
                productAdapter.notifyDataSetChanged();
                // Empty or content is decided by the adapter's whole list, i.e. everything shown
                // so far, not just this response, so an empty later page still shows content.
                if (productAdapter.getProductsModelList().size() > 0) {
                    statusLayout.showContent();
                } else {
                    statusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                // Error text joins message and code; for example, error "Network error" with code
                // "500" gives "Network error(500)".
                statusLayout.setErrorText(error + "(" + code + ")");
                statusLayout.showError();
                ToastUtil.showShort(getContext(), error + "(" + code + ")");
            }
        });
    }

    private void getCategroies() {
        // Loading covers the category request and stays until the product callback, or this
        // request's own callbacks, switch the state.
        statusLayout.showLoading();
        API.getStoreCategory(storeUuid, new CommonCallback<StoreCategroyResponse>() {
            @Override
            public void onSuccess(StoreCategroyResponse response) {
                categroyModels = response.getCategorys();
                // A null or empty category array shows the empty state, and no product request is
                // made.
                if (null != categroyModels && categroyModels.length > 0) {
                    rvCategoryShow.setVisibility(View.VISIBLE);
                    storeCategoryAdapter.setCategroyModels(categroyModels);
                    // The adapter is attached to the strip only once categories exist.
                    rvCategoryShow.setAdapter(storeCategoryAdapter);
                    // The search starts with the first category's products.
                    searchCondition.setCategoryUuid(categroyModels[0].getUuid());
                    getStoreCateProducts();
                } else {
                    statusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                statusLayout.setErrorText(error + "(" + code + ")");
                statusLayout.showError();
                ToastUtil.showShort(getContext(), error + "(" + code + ")");
            }
        });
    }

    @Override
    public View getScrollableView() {
        return rvProductShow;
    }
}
