/*
 * Shows a two-column grid of one store's products that match a search key, with pull-to-refresh,
 * paged load-more and four sort tabs. The store id, an optional store name and the first key come
 * in as intent extras. The key and the sort choice live in one shared search condition that every
 * request reuses. Each fetch sends the condition and the page helper's page position to the store
 * search API, keeps the response in a field and sets the total page count. The page helper's
 * listener callbacks then read that field to replace or append the adapter's list and to switch
 * the status layout between content and empty.
 */
package com.fenvavex.mall.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_business.model.store.StoreAllProductsResponse;
import com.fenvavex.dev_business.model.store.StoreSearchCondition;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.store.adapter.StoreAllProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 店铺商品搜索
 */
public class StoreSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private TextView tvSynthesize;
    private TextView tvSales;
    private TextView tvNew;
    private TextView tvPrice;

    private ImageView imgSynthesize;
    private ImageView imgSales;
    private ImageView imgNew;
    private ImageView imgPrice;
    private ImageView imgArrowUp;
    private ImageView imgArrowDown;

    ///价格
    private boolean isPriceSelected = false;

    //下拉刷新、上拉加载
    private SmartRefreshLayout ptrClassicFrameLayout;
    /**
     * Holds the current page, page size and total pages for the refresh layout; pull-down, a new
     * search key and every sort tap reset it to the first page before fetching.
     */
    private PageUtil pageUtil;
    private StoreAllProductAdapter adapter;
    private CircleLoadingDialog circleLoadingDialog;
    private RecyclerView rvProduct;

    private StatusLayout statusLayout;

    private TextView search_products_cancel;
    private EditText edtSearchKey;

    private TitleBar titleBar;
    private LinearLayout topBarForSearch;

    private String searchKey;
    private String storeUuid,storeName;

    /**
     * Holds the search key and the sort field and type sent with every request, so a sort tap
     * keeps the last key and a new key keeps the current sort.
     */
    private StoreSearchCondition searchCondition = new StoreSearchCondition();

    private List<ProductsModel> productsModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);

        circleLoadingDialog = new CircleLoadingDialog(this);

        // initView must run before getIntentData, which writes into the title bar, search bar and
        // edit text that initView looks up; getIntentData must run before the first fetch so the
        // first key is already in the condition.
        initView();
        getIntentData();

        // Without a connection no request is made, and the error view shows the network message
        // instead of the loading view.
        if (NetworkUtils.isNetworkConnected(this)){
            statusLayout.showLoading();
            getSearchProducts();
        } else {
            statusLayout.setErrorText(getString(R.string.network_error));
            statusLayout.showError();
        }
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void getIntentData() {
        searchKey = getIntent().getStringExtra("search_key");
        storeUuid = getIntent().getStringExtra("store_id");
        storeName = getIntent().getStringExtra("store_name");
        // A non-empty store name swaps the editable search bar for the title bar.
        if (!StringUtils.isEmpty(storeName)){
            topBarForSearch.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(searchKey)){
            edtSearchKey.setText(searchKey);
            // Moves the cursor to the end of the filled-in text, e.g. position 4 for a
            // four-character key.
            edtSearchKey.setSelection(searchKey.length());
            searchCondition.setSearchKey(searchKey);
        }
    }

    private void initView() {

        titleBar = findViewById(R.id.title_bar_store_search);
        topBarForSearch = findViewById(R.id.top_bar_store_search);

        search_products_cancel = (TextView) findViewById(R.id.store_search_cancel);
        search_products_cancel.setOnClickListener(this);
        edtSearchKey = (EditText) findViewById(R.id.edt_store_search_key);
        edtSearchKey.setOnEditorActionListener(this);

        ptrClassicFrameLayout = findViewById(R.id.ptr_store_search_pull);
        rvProduct = findViewById(R.id.rv_store_search);
        statusLayout = findViewById(R.id.store_statusLayout);
        pageUtil = new PageUtil(ptrClassicFrameLayout);

        // Two products per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        rvProduct.setLayoutManager(layoutManager);
        adapter = new StoreAllProductAdapter(this,"1");
        rvProduct.setAdapter(adapter);

        tvSynthesize = findViewById(R.id.tv_store_search_synthesize);
        tvSales = findViewById(R.id.tv_store_search_sales);
        tvNew = findViewById(R.id.tv_store_search_new);
        tvPrice = findViewById(R.id.tv_store_search_price);

        imgSynthesize = findViewById(R.id.img_store_search_synthesize);
        imgSales = findViewById(R.id.img_store_search_sales);
        imgNew = findViewById(R.id.img_store_search_new);
        imgPrice = findViewById(R.id.img_store_search_price);
        imgArrowUp = findViewById(R.id.img_store_search_price_up);
        imgArrowDown = findViewById(R.id.img_store_search_price_down);

        tvSynthesize.setOnClickListener(this);
        tvSales.setOnClickListener(this);
        tvNew.setOnClickListener(this);
        tvPrice.setOnClickListener(this);


        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down starts over from the first page so the result replaces the list
                // instead of adding to it.
                pageUtil.resetNowPage();
                getSearchProducts();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does not reset the page, so the request uses whatever page the helper
                // holds at that moment.
                getSearchProducts();
            }
        });

        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // The new page replaces the adapter's list entirely; copying the response's
                // products into a fresh ArrayList gives the adapter a growable list that load-more
                // can append to later.
                productsModelList.clear();
                List<ProductsModel> pmList = new ArrayList<>();
                Collections.addAll(pmList,storeAllProductsResponse.getProducts());
                productsModelList = pmList;
                adapter.setProductsModelList(productsModelList);
                adapter.notifyDataSetChanged();
                refreshDataView();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                List<ProductsModel> pmList = new ArrayList<>();
                Collections.addAll(pmList,storeAllProductsResponse.getProducts());
                // Appends the next page to the list the adapter already holds, so earlier pages
                // stay in place and in order.
                adapter.getProductsModelList().addAll(pmList);
                adapter.notifyDataSetChanged();
                refreshDataView();
            }
        });

        // The right title action returns to the main screen with the cart fragment tag;
        // FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing main instance, and this
        // screen finishes itself.
        titleBar.setOnRightClickListener(()->{
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tag", CartFragmentNew.TAG);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        // Tapping a product opens its detail page with the item uid that the adapter passes back.
        adapter.setOnProductItemClickListener(itemUid -> {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("item_uid",itemUid);
            startActivity(intent);


        });
    }

    /**
     * Checks the adapter's list rather than productsModelList, so both replaced and appended pages
     * count; an empty first page shows the empty view.
     */
    private void refreshDataView() {
        if (adapter.getProductsModelList().size() > 0){
            statusLayout.showContent();
        } else {
            statusLayout.showEmpty();
        }
    }

    private StoreAllProductsResponse storeAllProductsResponse;
    private void getSearchProducts() {
        // Every request shows the loading dialog, and both callbacks dismiss it.
        circleLoadingDialog.show();
        API.storeSearch(storeUuid,searchCondition, pageUtil.getNowPage(),pageUtil.getPageShow() ,new CommonCallback<StoreAllProductsResponse>() {
            @Override
            public void onSuccess(StoreAllProductsResponse response) {
                circleLoadingDialog.dismiss();
                // The page listener callbacks read the products from this field, so it is stored
                // before the total page count is set.
                storeAllProductsResponse = response;
                pageUtil.setTotalPage(response.getWm().getPager().getTotalPage());  //总页数
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                // Joins message and code, e.g. message "failed" with code "E1" shows as
                // "failed(E1)".
                statusLayout.setErrorText(message +"(" + code + ")");
                statusLayout.showError();
            }
        });
    }


    /**
     * Marks one tab as active by showing its indicator image and switching its text to the basic
     * color; callers clear all tabs first with cancelTabBottomLine.
     */
    private void addTabBottomLine(ImageView img, TextView tv) {
        img.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.color_basic));
    }

    /**
     * Hides all four indicators, turns every tab's text grey, greys both price arrows and clears
     * the price toggle, so the next price tap starts again with sort type "1".
     */
    private void cancelTabBottomLine() {
        isPriceSelected = false;
        imgSynthesize.setVisibility(View.INVISIBLE);
        tvSynthesize.setTextColor(getResources().getColor(R.color.grey_color2));
        imgSales.setVisibility(View.INVISIBLE);
        tvSales.setTextColor(getResources().getColor(R.color.grey_color2));
        imgNew.setVisibility(View.INVISIBLE);
        tvNew.setTextColor(getResources().getColor(R.color.grey_color2));
        imgPrice.setVisibility(View.INVISIBLE);
        tvPrice.setTextColor(getResources().getColor(R.color.grey_color2));
        imgArrowUp.setImageResource(R.mipmap.arrow_solid_up_gray);
        imgArrowDown.setImageResource(R.mipmap.arrow_solid_down_gray);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Handles only the keyboard's search action; any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) edtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard closes before the input is checked, so it also closes when the key is
            // empty.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            String saveKey = edtSearchKey.getText().toString().trim();
            // Input that is only whitespace trims to empty and shows a prompt instead of
            // searching; the previous key stays in the condition.
            if (!TextUtils.isEmpty(saveKey)){
                searchCondition.setSearchKey(saveKey);
                // A new key restarts from the first page and keeps the current sort.
                pageUtil.resetNowPage();
                getSearchProducts();
                return true;
            }else {
                ToastUtil.showShort(this, "请输入搜索条件");
                return false;
            }
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        // Each sort tab resets the page, redraws the tab highlight and fetches again with its sort
        // field and type.
        switch (v.getId()){
            case R.id.store_search_cancel:
                finish();
                break;
            case R.id.tv_store_search_synthesize:   //综合
                pageUtil.resetNowPage();
                // The composite tab sends empty strings for both sort field and type.
                searchCondition.setSortBy("");
                searchCondition.setSortType("");
                cancelTabBottomLine();
                addTabBottomLine(imgSynthesize,tvSynthesize);
                getSearchProducts();
                break;
            case R.id.tv_store_search_sales:  //销量
                pageUtil.resetNowPage();
                cancelTabBottomLine();
                addTabBottomLine(imgSales,tvSales);
                // Sales sorts by "mount" and new items by "shelveTime", both with sort type "1".
                searchCondition.setSortBy("mount");
                searchCondition.setSortType("1");
                getSearchProducts();
                break;
            case R.id.tv_store_search_new:  //新品
                pageUtil.resetNowPage();
                cancelTabBottomLine();
                addTabBottomLine(imgNew,tvNew);
                searchCondition.setSortBy("shelveTime");
                searchCondition.setSortType("1");
                getSearchProducts();
                break;
            case R.id.tv_store_search_price:  //价格

                pageUtil.resetNowPage();
                // Price alternates on each tap: coming from another tab, or after a second tap, it
                // highlights price with sort type "1" and the down arrow colored; a tap while
                // selected sends type "2" with the up arrow colored and clears the flag, so a
                // third tap returns to "1".
                if (!isPriceSelected) {
                    cancelTabBottomLine();
                    isPriceSelected = true;
                    addTabBottomLine(imgPrice,tvPrice);
                    imgArrowUp.setImageResource(R.mipmap.arrow_solid_up_gray);
                    imgArrowDown.setImageResource(R.mipmap.arrow_solid_down_color);
                    searchCondition.setSortBy("price");
                    searchCondition.setSortType("1");
                    getSearchProducts();
                } else if (isPriceSelected){
                    // This branch skips cancelTabBottomLine, so the price tab keeps its highlight
                    // while only the arrows swap.
                    isPriceSelected = false;
                    imgArrowUp.setImageResource(R.mipmap.arrow_solid_up_color);
                    imgArrowDown.setImageResource(R.mipmap.arrow_solid_down_gray);
                    searchCondition.setSortBy("price");
                    searchCondition.setSortType("2");
                    getSearchProducts();
                }
                break;
            default:
                break;
        }
    }
}
