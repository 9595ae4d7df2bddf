/*
 * Shows one store's products in a two-column grid with pull-to-refresh and load-more, under four
 * sort tabs. Every fetch goes through getAllProducts, which sends storeUuid, searchCondition and
 * PageUtil's page, appends the results to productsModelList, and switches StatusLayout to content,
 * empty or error. The adapter shares that list once onPagePullDataFinish clears it and hands it
 * over. Tab taps and refreshes reset the page before fetching. setStoreUuid must be called before
 * the view is created, because the first fetch runs in onCreateView.
 */
package com.fenvavex.mall.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_business.model.store.StoreAllProductsResponse;
import com.fenvavex.dev_business.model.store.StoreSearchCondition;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.store.adapter.StoreAllProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//商家店铺-所有商品
public class StoreAllProductFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * Tab labels and indicator images. The price tab also has up and down arrows that show which
     * price order is active.
     */
    private TextView tvAllSynthesize, tvAllSales, tvAllNew, tvAllPrice;
    private ImageView imgAllSynthesize, imgAllSales, imgAllNew, imgAllPrice;
    private ImageView imgArrowUp, imgArrowDown;
    private StoreAllProductAdapter storeAllProductAdapter;
    /**
     * Holds only the most recent page's array; the accumulated rows live in productsModelList.
     */
    private ProductsModel[] productsModels;
    private RecyclerView rvAllProduct;
    private SmartRefreshLayout ptrClassicFrameLayout;
    /**
     * Sort settings sent with each fetch. A fresh instance carries no sort field.
     */
    private StoreSearchCondition searchCondition = new StoreSearchCondition();
    private PageUtil pageUtil;
    private String storeUuid;

    /**
     * The one list the grid displays. Pages are appended to it, and it is cleared only in
     * onPagePullDataFinish.
     */
    private List<ProductsModel> productsModelList = new ArrayList<>();
    /**
     * True after an odd number of consecutive price-tab taps. Any other tab resets it through
     * cancelTabBottomLine, so the next price tap starts over with sort type "1".
     */
    private boolean isPriceSelected = false;
    private StatusLayout statuslayout;

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    /**
     * The argument bundle stays empty; the store id is passed in through setStoreUuid instead.
     */
    public static StoreAllProductFragment newInstance() {
        Bundle args = new Bundle();
        StoreAllProductFragment fragment = new StoreAllProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_all_product, container, false);
        // The order matters. initView finds the tab views that addTabBottomLine colors, and
        // initRecyclerView creates statuslayout and pageUtil, which the loading state and the
        // first fetch both use.
        initView(root);
        addTabBottomLine(imgAllSynthesize, tvAllSynthesize);
        initRecyclerView(root);
        statuslayout.showLoading();
        getAllProducts();
        return root;
    }

    private void initView(View root) {
        tvAllSynthesize = (TextView) root.findViewById(R.id.tv_store_all_synthesize);
        tvAllSales = (TextView) root.findViewById(R.id.tv_store_all_sales);
        tvAllNew = (TextView) root.findViewById(R.id.tv_store_all_new);
        tvAllPrice = (TextView) root.findViewById(R.id.tv_store_all_price);

        imgAllSynthesize = (ImageView) root.findViewById(R.id.img_store_all_synthesize);
        imgAllSales = (ImageView) root.findViewById(R.id.img_store_all_sales);
        imgAllNew = (ImageView) root.findViewById(R.id.img_store_all_new);
        imgAllPrice = (ImageView) root.findViewById(R.id.img_store_all_price);

        imgArrowUp = (ImageView) root.findViewById(R.id.img_store_all_price_up);
        imgArrowDown = (ImageView) root.findViewById(R.id.img_store_all_price_down);

        tvAllSynthesize.setOnClickListener(this);
        tvAllSales.setOnClickListener(this);
        tvAllNew.setOnClickListener(this);
        tvAllPrice.setOnClickListener(this);
    }

    private void initRecyclerView(View root) {
        statuslayout = (StatusLayout) root.findViewById(R.id.statuslayout);
        statuslayout.isShowRetryText(false);

        ptrClassicFrameLayout = (SmartRefreshLayout) root.findViewById(R.id.ptr_store_framelayout_pull);
        rvAllProduct = root.findViewById(R.id.rv_store_all_product);
        // "0" hides the store-name row in every cell.
        storeAllProductAdapter = new StoreAllProductAdapter(getContext(), "0");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvAllProduct.setLayoutManager(gridLayoutManager);
        rvAllProduct.setAdapter(storeAllProductAdapter);

        // PageUtil is tied to the refresh layout and holds the current page, the page size and the
        // total page count that every fetch uses.
        pageUtil = new PageUtil(ptrClassicFrameLayout);
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads whatever page PageUtil currently reports, appending it to the rows already
                // shown.
                getAllProducts();
            }
        });

        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page first makes the fetch start from the beginning rather than
                // from the next page.
                pageUtil.resetNowPage();
                getAllProducts();
            }
        });
        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {

                // Clears the shared list and hands it to the adapter, so the next successful fetch
                // fills an empty grid instead of appending after stale rows.
                productsModelList.clear();
                storeAllProductAdapter.setProductsModelList(productsModelList);
                storeAllProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
            }
        });

        //商品列表条目点击事件
        storeAllProductAdapter.setOnProductItemClickListener(uuid -> {
            // The tapped product's uuid goes to the details screen under the "item_uid" extra.
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            intent.putExtra("item_uid", uuid);//商品ID
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_store_all_synthesize: {

                // Every tab resets the page before fetching, so a new sort always starts from the
                // first page.
                pageUtil.resetNowPage();
                cancelTabBottomLine();
                addTabBottomLine(imgAllSynthesize, tvAllSynthesize);
                // Replacing the condition drops any sort field set by another tab.
                searchCondition = new StoreSearchCondition();
                getAllProducts();
            }
            break;
            case R.id.tv_store_all_sales: {

                pageUtil.resetNowPage();
                cancelTabBottomLine();
                addTabBottomLine(imgAllSales, tvAllSales);
                // The sales and new tabs both use sort type "1". They change only the sort field
                // and keep the rest of the existing condition.
                searchCondition.setSortBy("mount");
                searchCondition.setSortType("1");
                getAllProducts();
            }
            break;
            case R.id.tv_store_all_new: {

                pageUtil.resetNowPage();
                cancelTabBottomLine();
                addTabBottomLine(imgAllNew, tvAllNew);
                searchCondition.setSortBy("shelveTime");
                searchCondition.setSortType("1");
                getAllProducts();
            }
            break;
            case R.id.tv_store_all_price: {

                pageUtil.resetNowPage();
                // The first tap, coming from another tab, highlights the price tab, colors the
                // down arrow and sends sort type "1". The second tap keeps the highlight, colors
                // the up arrow instead and sends "2". A third tap returns to "1", and so on.
                if (!isPriceSelected) {
                    cancelTabBottomLine();
                    isPriceSelected = true;
                    addTabBottomLine(imgAllPrice, tvAllPrice);
                    imgArrowUp.setImageResource(R.mipmap.arrow_solid_up_gray);
                    imgArrowDown.setImageResource(R.mipmap.arrow_solid_down_color);
                    searchCondition.setSortBy("price");
                    searchCondition.setSortType("1");
                } else if (isPriceSelected) {
                    isPriceSelected = false;
                    imgArrowUp.setImageResource(R.mipmap.arrow_solid_up_color);
                    imgArrowDown.setImageResource(R.mipmap.arrow_solid_down_gray);
                    searchCondition.setSortBy("price");
                    searchCondition.setSortType("2");
                }
                getAllProducts();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Marks one tab as active by showing its indicator image and giving its label the basic color.
     * It does not clear the other tabs, so callers run cancelTabBottomLine first.
     */
    private void addTabBottomLine(ImageView imgTab, TextView tvTab) {
        imgTab.setVisibility(View.VISIBLE);
        tvTab.setTextColor(getResources().getColor(R.color.color_basic));
    }

    private void cancelTabBottomLine() {
        // Clearing the flag here means that leaving the price tab and coming back restarts its
        // toggle at sort type "1".
        isPriceSelected = false;
        imgAllSynthesize.setVisibility(View.INVISIBLE);
        tvAllSynthesize.setTextColor(getResources().getColor(R.color.grey_color2));
        imgAllSales.setVisibility(View.INVISIBLE);
        tvAllSales.setTextColor(getResources().getColor(R.color.grey_color2));
        imgAllNew.setVisibility(View.INVISIBLE);
        tvAllNew.setTextColor(getResources().getColor(R.color.grey_color2));
        imgAllPrice.setVisibility(View.INVISIBLE);
        tvAllPrice.setTextColor(getResources().getColor(R.color.grey_color2));
        imgArrowUp.setImageResource(R.mipmap.arrow_solid_up_gray);
        imgArrowDown.setImageResource(R.mipmap.arrow_solid_down_gray);
    }

    //获取店铺商品数据
    private void getAllProducts() {
        // Sends the store id, the sort condition, the current page number and the page size. This
        // callback appends results and never replaces earlier pages.
        API.storeSearch(storeUuid, searchCondition, pageUtil.getNowPage(),
                pageUtil.getPageShow(),
                new CommonCallback<StoreAllProductsResponse>() {

            @Override
            public void onSuccess(StoreAllProductsResponse response) {
                // Stores the server's total page count in PageUtil before the rows are added.
                pageUtil.setTotalPage(response.getWm().getPager().getTotalPage());
                productsModels = response.getProducts();
                // A null or empty products array adds nothing, and the status shown then depends
                // on the rows already held.
                if (productsModels != null && productsModels.length > 0) {
                    for (int i = 0; i < productsModels.length; i++) {
                        productsModelList.add(productsModels[i]);
                    }
                }
                storeAllProductAdapter.notifyDataSetChanged();
                // Decides by the adapter's list, which holds all rows accumulated so far and not
                // just this page. If any rows exist it shows content, otherwise the empty state.
                if (storeAllProductAdapter.getProductsModelList().size() > 0) {
                    statuslayout.showContent();
                }else{
                    statuslayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The same text goes to the error screen and to a short toast. For example,
                // message "busy" with code "500" becomes "busy(500)".
                statuslayout.setErrorText(message + "(" + code + ")");
                statuslayout.showError();
                ToastUtil.showShort(getContext(),message + "(" + code + ")");
            }
        });
    }

    /**
     * Hands the product grid to BaseFragment as this page's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return rvAllProduct;
    }
}
