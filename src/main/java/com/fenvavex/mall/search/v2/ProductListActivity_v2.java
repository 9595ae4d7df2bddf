/*
 * Shows a paged, two-column grid of products fetched through API.searchItems, with sort tabs, a
 * right-side filter drawer and a keyword box that all feed one shared SearchCondition. onCreate
 * binds the views, reads the launch intent into searchCondition and the header mode, wires the
 * refresh layout and PageUtil, and then sends the first request. Every later sort tap, filter
 * confirm or reset, keyword search or retry changes searchCondition, resets or keeps the page, and
 * calls getProductData again. Only the first successful response fills the filter drawer's price,
 * brand, sub-category and attribute data. Each response's items are appended to productsModelList,
 * which the PageUtil listener clears before a fresh first page.
 */
package com.fenvavex.mall.search.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.BrandModel;
import com.fenvavex.dev_business.model.search.AttrValueModel;
import com.fenvavex.dev_business.model.search.ChooseSubCateModel;
import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_business.model.search.ProductsResponse;
import com.fenvavex.dev_business.model.search.SearchCondition;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.SoftInputUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.search.adapter.ProductAttrListAdapter;
import com.fenvavex.mall.search.adapter.ProductAttrValuesAdapter;
import com.fenvavex.mall.search.adapter.ProductRvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * All click listeners registered in initView point at this activity, so the single onClick below
 * dispatches on the clicked view's id.
 */
public class ProductListActivity_v2 extends BaseActivity implements View.OnClickListener {

    public static final String CHOOSE_CATEGORY = "category";
    public static final String CHOOSE_BRAND = "brand";
    public static final String CHOOSE_PRICE = "price";

    private ImageView imgSynthesizeCondition;
    private TextView tvSynthesizeCondition;

    private ImageView imgSalesCondition;
    private TextView tvSalesCondition;

    private ImageView imgPriceCondition;
    private TextView tvPriceCondition;
    private ImageView imgPriceUp;
    private ImageView imgPriceDown;

    private TextView tvChooseCondition;

    //高佣
    private TextView tv_secRateMoney;
    private ImageView imgSecRateMoneyCondition;
    private ImageView imgSecRateMoneyUp;
    private ImageView imgSecRateMoneyDown;

    private TextView tv_secRate;
    private ImageView imgSecRateCondition;
    private ImageView imgSecRateUp;
    private ImageView imgSecRateDown;

    private ImageView imgNoData;
    private RelativeLayout rLayAttrValue;
    private ImageView imgAttrBackground;
    private RecyclerView rvAttrList;
    private RecyclerView rvAttrValue;

    private SmartRefreshLayout ptrClassicFrameLayout;
    private RecyclerView rvProductShow;
    private ProductRvAdapter productRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ProductAttrListAdapter attrListAdapter;
    private ProductAttrValuesAdapter attrValuesAdapter;
    private CircleLoadingDialog circleLoadingDialog;
    private DrawerLayout drawerLayout;
    private ProductScreenFragment productScreenFragment;
    private GridLayoutManager gridLayoutManager;
    private PageUtil pageUtil;
    private TextView search_products_cancel;
    private TextView tvSearchkey1, tvSearchkey2;

    private EditText mEtSearch;
    private View search_input_layout;

    /**
     * Stays true until the first successful response; it gates the one-time copy of filter data
     * and the one-time setScreenData on the drawer fragment.
     */
    private boolean justFirstLoad = true;

    /**
     * Toggle state of the price tab: 0 means the next tap applies sortType "1", 1 means it applies
     * sortType "2"; cancelDrawableBottom puts it back to 0.
     */
    private int pressTag = 0;
    /**
     * Column count shared by the product grid and the attribute value grid.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Accumulates the items of every page received; onSuccess appends to it and the PageUtil
     * pull-finish callback clears it and hands it to the adapter.
     */
    private List<ProductsModel> productsModelList = new ArrayList<>();//传递给adapter
    private ChooseSubCateModel[] cateModels, cateModelsItem;
    private BrandModel[] brandModels, brandModelsItem;
    private String[] prices;
    /**
     * Items of the most recent response only, overwritten on each success before they are appended
     * to productsModelList.
     */
    private ProductsModel[] productsModels;
    /**
     * The single request state sent with every search; intent extras, sort tabs, the filter
     * drawer, the attribute panel and the keyword box all write into it.
     */
    private SearchCondition searchCondition = new SearchCondition();

    /**
     * Passed to UserDataCenter.isMyStoreClick to choose between store mode and normal search mode;
     * the adapter also receives it.
     */
    private String clickMyStore;
    private String productType;
    private String categoryUuid;
    private String brandName;
    private String categoryRight;
    private TitleBar titleBar;
    private StatusLayout statuslayout;

    private boolean isCouponProduct = false;//是否为优惠券商品
    //搜索
    private String searchKey;
    private String searchUIKey;
    /**
     * Read from the intent with default 0; 1 and 2 pick the history and hot labels in the
     * analytics calls, any other value the keyword label.
     */
    private int searchType;
    private MarqueeView rv_product_hint_sellout;
    /**
     * Toggle state for the secRate tab, same 0/1 cycle as pressTag.
     */
    private int pressSecRateTag = 0;
    /**
     * Toggle state for the secRateMoney tab, same 0/1 cycle as pressTag.
     */
    private int pressSecRateMoneyTag = 0;

    //筛选值列表
    private List<AttrValueModel> mAttributeList;
    //筛选值
    private String chooseCateUuid, chooseBrand, chooseStartPrice, chooseEndPrice;
    /**
     * Keeps the brand name from the intent so onScreenReset can restore brandName after the
     * attribute panel cleared it.
     */
    private String defBrandName;
    private RelativeLayout condition_sales_rel;
    private LinearLayout titleBarWithSearch;
    private RelativeLayout secRate_rel;
    private RelativeLayout secRateMoney_rel;
    /**
     * Group models for the horizontal attribute list; each entry holds a group name, its array of
     * options and whether its panel is open.
     */
    private List<TopScreenModel> topScreenModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and the loading dialog exists
        // before any request can show it.
        setContentView(R.layout.activity_productlist_v2);
        circleLoadingDialog = new CircleLoadingDialog(this);
        initView();
        // Runs after initView because it sets visibility and titles on views that initView binds.
        getStringExtra();
        // Creates pageUtil and the adapter, which getProductData needs, so it must come before the
        // first request below.
        initRv();
        addDrawableBottom(tvSynthesizeCondition, imgSynthesizeCondition);
        initListener();

        // Offline start shows the error state without requesting; the retry listener from
        // initListener loads the list later.
        if (!NetworkUtils.isNetworkConnected(this)) {
            //网络未连接
            statuslayout.setErrorText(getString(R.string.network_error));
            statuslayout.showError();
        } else {
            // Store mode requests straight away with no sort fields set, so the first request goes
            // out without the sales sort.
            if (UserDataCenter.isMyStoreClick(clickMyStore)) {
                //我的店铺，默认不按销量排序
                statuslayout.showLoading();
                getProductData(false);
            } else {
                // Runs the sales branch of onClick: it resets the page, highlights the sales tab,
                // sets sortBy "mount" with sortType "2" and requests, replacing the synthesize
                // highlight set above.
                tvSalesCondition.performClick();
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取商品列表
     */
    private void getProductData(boolean isScreen) {
        // Shows the list and hides the no-data image and the attribute panel before the request,
        // so an earlier empty or expanded state does not linger.
        ptrClassicFrameLayout.setVisibility(View.VISIBLE);
        imgNoData.setVisibility(View.GONE);
        rLayAttrValue.setVisibility(View.GONE);

        // Sends the current page number and page size from pageUtil together with searchCondition
        // as it stands now, so every caller must finish changing the condition first.
        API.searchItems(productType, clickMyStore, isCouponProduct, pageUtil.getNowPage(), pageUtil.getPageShow(), searchCondition, new CommonCallback<ProductsResponse>() {

            @Override
            public void onSuccess(ProductsResponse data) {
                //埋点：商品列表
                analysysSeach(true);
                hideLoading();
                circleLoadingDialog.dismiss();
                // Each response replaces the array of the last page; the items are appended to the
                // running list further down.
                productsModels = data.getProducts();
                // Filter options are stored from the first successful response only, so later
                // sorted or filtered responses do not change what the drawer offers.
                if (justFirstLoad) {
                    prices = data.getCatePrices();
                    brandModels = data.getBrands();
                    cateModels = data.getSubCate();
                    mAttributeList = data.getAttributeList();
                }
                if (false) {
                    topScreenModelList.clear();
                    TopScreenModel topScreenModel = new TopScreenModel();
                    topScreenModel.setGroupName("品牌");
                    topScreenModel.setObjectList(brandModels);
                    topScreenModelList.add(topScreenModel);
                    topScreenModel = new TopScreenModel();
                    topScreenModel.setGroupName("分类");
                    topScreenModel.setObjectList(cateModels);
                    topScreenModelList.add(topScreenModel);
                }
                // The pager's total page count from each response is handed to pageUtil.
                int totalPage = data.getWm().getPager().getTotalPage();
                pageUtil.setTotalPage(totalPage);
                //添加attr值
                if (false) {
                    if (!StringUtils.isEmpty(topScreenModelList)) {
                        rvAttrList.setVisibility(View.VISIBLE);
                        initRvAttrList();
                    } else {
                        rvAttrList.setVisibility(View.GONE);
                    }
                }
                //初始化筛选器
                if (justFirstLoad) {
                    productScreenFragment.setScreenData(prices, brandModels, cateModels, mAttributeList, categoryUuid);
                    justFirstLoad = false;
                }

                // A null or empty product array adds nothing, which leaves the list as it was when
                // a page comes back empty.
                if (productsModels != null && productsModels.length > 0) {
                    for (int i = 0; i < productsModels.length; i++) {
                        productsModelList.add(productsModels[i]);
                    }
                }
                productRvAdapter.notifyDataSetChanged();
                // Content or empty is decided by the adapter's list, not by the page just
                // received.
                if (productRvAdapter.getProductsModelList().size() > 0) {
                    statuslayout.showContent();
                } else {
                    statuslayout.showEmpty();
                }
            }

            // On failure the message and code are joined into one text for the status layout and a
            // toast, for example message "timeout" with code "500" shows "timeout(500)".
            @Override
            public void onFailure(String code, String message) {
                //埋点：商品列表
                analysysSeach(false);
                hideLoading();
                circleLoadingDialog.dismiss();
                statuslayout.setErrorText(message + "(" + code + ")");
                statuslayout.showError();
                ToastUtil.showShort(ProductListActivity_v2.this, message + "(" + code + ")");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open right drawer and keeps the activity; only a second back runs
        // the default behaviour.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        super.onBackPressed();
    }

    /**
     * 埋点：商品列表
     */
    private void analysysSeach(boolean isSuccess) {
        // Nothing is recorded for plain category or brand lists; the event is sent only when a
        // search key came in the intent.
        if (!TextUtils.isEmpty(searchKey)) {
            String frontType = "关键词搜索";
            if (searchType == 1)
                frontType = "历史搜索";
            else if (searchType == 2)
                frontType = "热门搜索";
            // searchType 2 sets the third argument and searchType 1 the fifth; for example
            // searchType 1 sends the history label with flags false and true.
            Analysys.search(this, isSuccess, 2 == searchType, searchKey, 1 == searchType, frontType);
        }
    }

    /**
     * 埋点：搜索结果点击
     */
    private void searchResultClick(ProductsModel model, int position) {
        // Same key check and label mapping as analysysSeach; position is the adapter position of
        // the tapped item.
        if (!TextUtils.isEmpty(searchKey)) {
            String frontType = "关键词搜索";
            if (searchType == 1)
                frontType = "历史搜索";
            else if (searchType == 2)
                frontType = "热门搜索";
            Analysys.searchResultClick(this, searchKey, frontType, position, model.getUuid(), model.getName(), "", "", model.getStoreName(), "", model.getOrderSkuPayTotalNum());
        }
    }

    /**
     * Binds every view, registers this activity as click listener, sizes the drawer, attaches the
     * filter fragment and installs the drawer and keyboard callbacks.
     */
    private void initView() {
        //区域价
        rv_product_hint_sellout = findViewById(R.id.rv_product_hint_sellout);
        //状态提醒
        imgSecRateMoneyCondition = findViewById(R.id.img_secRateMoney_price);
        imgSecRateMoneyUp = findViewById(R.id.img_secRateMoney_up);
        imgSecRateMoneyDown = findViewById(R.id.img_secRateMoney_down);
        imgSecRateCondition = findViewById(R.id.img_secRate_price);
        imgSecRateUp = findViewById(R.id.img_secRate_up);
        imgSecRateDown = findViewById(R.id.img_secRate_down);
        //状态名称
        tv_secRateMoney = findViewById(R.id.tv_secRateMoney);
        tv_secRate = findViewById(R.id.tv_secRate);
        //排序条件布局
        secRateMoney_rel = findViewById(R.id.secRateMoney_rel);
        secRate_rel = findViewById(R.id.secRate_rel);
        condition_sales_rel = findViewById(R.id.condition_sales_rel);
        //标题栏
        titleBar = findViewById(R.id.title_bar_productlist);
        statuslayout = findViewById(R.id.statuslayout);
        titleBarWithSearch = findViewById(R.id.title_bar_with_search);
        //控制区域
        tvSynthesizeCondition = findViewById(R.id.tv_condition_synthesize);
        tvSalesCondition = findViewById(R.id.tv_condition_sales);
        tvPriceCondition = findViewById(R.id.tv_condition_price);
        tvChooseCondition = findViewById(R.id.tv_condition_choose);
        imgSynthesizeCondition = findViewById(R.id.img_condition_synthesize);
        imgSalesCondition = findViewById(R.id.img_condition_sales);
        imgPriceCondition = findViewById(R.id.img_condition_price);
        imgPriceUp = findViewById(R.id.img_condition_price_up);
        imgPriceDown = findViewById(R.id.img_condition_price_down);
        imgNoData = findViewById(R.id.img_no_data);
        //属性列表
        rLayAttrValue = findViewById(R.id.rlay_attr_value);
        imgAttrBackground = findViewById(R.id.img_attr_background);
        rvAttrList = findViewById(R.id.rv_attr_list);
        rvAttrValue = findViewById(R.id.rv_attr_values);
        attrListAdapter = new ProductAttrListAdapter(this);
        attrValuesAdapter = new ProductAttrValuesAdapter(this);
        //搜索框
        tvSearchkey1 = findViewById(R.id.search_key_textview);
        tvSearchkey2 = findViewById(R.id.tv_search_key_2);

        mEtSearch = findViewById(R.id.et_search);

        // Tapping the search text, the input layout or the cancel text finishes this screen in
        // onClick rather than editing in place.
        tvSearchkey1.setOnClickListener(this);
        tvSearchkey2.setOnClickListener(this);
        search_products_cancel = findViewById(R.id.search_products_cancel);
        search_products_cancel.setOnClickListener(this);
        search_input_layout = findViewById(R.id.search_input_layout);
        search_input_layout.setOnClickListener(this);


        tvSynthesizeCondition.setOnClickListener(this);
        tvSalesCondition.setOnClickListener(this);
        tvPriceCondition.setOnClickListener(this);
        tvChooseCondition.setOnClickListener(this);
        imgAttrBackground.setOnClickListener(this);
        tv_secRate.setOnClickListener(this);
        tv_secRateMoney.setOnClickListener(this);

        drawerLayout = findViewById(R.id.product_dl);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) findViewById(R.id.product_side).getLayoutParams();
        // The side panel takes 80 percent of the screen width, for example 864 px on a 1080 px
        // wide screen.
        params.width = (int) (AppUtils.getScreenWidth(this) * 0.8);
        findViewById(R.id.product_side).setLayoutParams(params);
        productScreenFragment = new ProductScreenFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The filter fragment is put into the side container here, while its data arrives later
        // through setScreenData after the first successful response.
        fragmentTransaction.replace(R.id.product_side, productScreenFragment);
        fragmentTransaction.commit();

        // The title bar's left button closes the screen; the no-double-click listener filters
        // rapid repeat taps.
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        //筛选的回调
        productScreenFragment.setOnScreenListener(new ProductScreenFragment.OnScreenListener() {

            @Override
            public void onScreenConfirm(BrandModel[] brandModels, ChooseSubCateModel[] cateModels, String startPrice, String endPrice, String brand, String cate, String attrValue) {
                // 筛选条件全空时“筛选”置灰，否则高亮并写入筛选条件
                // 之后关闭侧滑，重新请求列表
                if (TextUtils.isEmpty(startPrice) && TextUtils.isEmpty(endPrice) && TextUtils.isEmpty(brand) && TextUtils.isEmpty(cate)) {
                    tvChooseCondition.setTextColor(getResources().getColor(R.color.grey_color2));
                    searchCondition.setStartPrice(null);
                    searchCondition.setEndPrice(null);
                } else {
                    tvChooseCondition.setTextColor(getResources().getColor(R.color.color_basic));
                    if (!TextUtils.isEmpty(startPrice)) {
                        searchCondition.setStartPrice(startPrice);
                    } else {
                        searchCondition.setStartPrice(null);
                    }
                    if (!TextUtils.isEmpty(endPrice)) {
                        searchCondition.setEndPrice(endPrice);
                    } else {
                        searchCondition.setEndPrice(null);
                    }
                    if (!TextUtils.isEmpty(brand)) {
                        chooseBrand = brand;
                        // Brand is sent as a key=value text, for example brand "X" becomes
                        // "attributeBrand=X".
                        searchCondition.setBrand("attributeBrand=" + chooseBrand);
                        setAllAttrValues();
                    }
                    if (!TextUtils.isEmpty(cate)) {
                        searchCondition.setCategoryUuid(cate);
                    }
                }
                // The attribute value is written whether or not the other fields are empty, so an
                // empty selection in the drawer replaces the previous one.
                searchCondition.setAttrValue(attrValue);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                setAllAttrValues();
                circleLoadingDialog.show();
                // A new filter starts again from the first page before the request.
                pageUtil.resetNowPage();
                getProductData(true);
            }

            @Override
            public void onScreenReset(BrandModel[] brandModels, ChooseSubCateModel[] cateModels, String startPrice, String endPrice, String brand, String cate) {
                //品牌恢复为传入的品牌名，“筛选”置灰，关闭侧滑并重新请求
                brandName = defBrandName;
                tvChooseCondition.setTextColor(getResources().getColor(R.color.grey_color2));
                drawerLayout.closeDrawer(Gravity.RIGHT);
                chooseReset();
                // chooseReset has set the category to null, so with no chosen category this puts
                // the intent's categoryUuid back into the condition.
                setAllAttrValues();
                circleLoadingDialog.show();
                //页码要重置
                pageUtil.resetNowPage();
                getProductData(true);
            }

        });
        //搜索键盘监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action triggers a request and is consumed; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String newKey = v.getText().toString();
                    if (!TextUtils.isEmpty(newKey)) {
                        // Typed text is joined directly to the intent key, for example key "phone"
                        // plus typed "case" sends "phonecase"; with nothing typed the intent key
                        // alone is sent.
                        searchCondition.setSearchKey((searchKey == null ? "" : searchKey) + newKey);
                    } else {
                        searchCondition.setSearchKey(searchKey);
                    }
                    // A new keyword starts again from the first page.
                    pageUtil.resetNowPage();
                    getProductData(false);
                    SoftInputUtils.hideSoftInput(mEtSearch, ProductListActivity_v2.this);
                    flag = true;
                }
                return flag;
            }
        });
    }

    //筛选置空
    private void chooseReset() {
        // Clears every chosen filter and the price, category and attribute fields, then rebuilds
        // the brand condition and title from brandName.
        chooseStartPrice = null;
        chooseEndPrice = null;
        chooseBrand = null;
        chooseCateUuid = null;
        searchCondition.setStartPrice(null);
        searchCondition.setEndPrice(null);
        //筛选置空的时候，品牌是传进来的品牌名
        if (!StringUtils.isEmpty(brandName)) {
            // With a brand from the intent the list stays limited to that brand after a reset and
            // the title shows it.
            searchCondition.setBrand("attributeBrand=" + brandName);
            titleBar.setTitle(brandName);
        } else {
            //无品牌，标题是商品列表
            searchCondition.setBrand(null);
            titleBar.setTitle("商品列表");
        }
        searchCondition.setCategoryUuid(null);
        searchCondition.setAttrValue(null);
    }

    private void initListener() {
        // The title bar's right button opens MainActivity with the cart tag;
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the task,
        // and this screen finishes.
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(ProductListActivity_v2.this, MainActivity.class);
                intent.putExtra("tag", CartFragmentNew.TAG);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Retry from the error state shows loading, goes back to the first page and requests with
        // the current condition.
        statuslayout.setRetryListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retry logic
                statuslayout.showLoading();
                pageUtil.resetNowPage();
                getProductData(true);
            }
        });
    }

    /**
     * Reads the launch extras into fields and searchCondition and picks the header; later blocks
     * override the header set by earlier ones, so with both a brand and the coupon flag the coupon
     * title wins.
     */
    private void getStringExtra() {
        Intent intent = getIntent();
        isCouponProduct = intent.getBooleanExtra("coupon_product", false);
        clickMyStore = intent.getStringExtra("click_my_store");
        // Both fields start with the same intent value; brandName can later be cleared by the
        // attribute panel while defBrandName keeps it.
        brandName = defBrandName = intent.getStringExtra("brand_name");
        categoryUuid = intent.getStringExtra("category_id");
        categoryRight = intent.getStringExtra("categoryRight");
        productType = intent.getStringExtra("productType");
        String productCategoryName = intent.getStringExtra("product_category_name");
        searchKey = intent.getStringExtra("search_key");
        searchType = intent.getIntExtra("search_type", 0);
        searchUIKey = intent.getStringExtra("search_ui_key");
        searchCondition.setCouponType(intent.getStringExtra("coupon_type"));
        searchCondition.setCouponUuid(intent.getStringExtra("coupon_uuid"));
        searchCondition.setCouponCategory(intent.getStringExtra("coupon_category"));
        // Store mode hides the sales tab, shows the two rate tabs and the marquee, and uses the
        // plain title bar instead of the search bar.
        if (UserDataCenter.isMyStoreClick(clickMyStore)) {   //我的店铺
            condition_sales_rel.setVisibility(View.GONE);
            secRateMoney_rel.setVisibility(View.VISIBLE);
            secRate_rel.setVisibility(View.VISIBLE);
            //区域价说明
            rv_product_hint_sellout.setVisibility(View.VISIBLE);
            titleBarWithSearch.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitle("我的店铺");
            rv_product_hint_sellout.startWithText("商品存在区域价，实际返豆数量以实付金额计算为准");
        } else {
            condition_sales_rel.setVisibility(View.VISIBLE);
            secRateMoney_rel.setVisibility(View.GONE);
            secRate_rel.setVisibility(View.GONE);
            rv_product_hint_sellout.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            titleBarWithSearch.setVisibility(View.VISIBLE);
        }

        //按品牌跳转
        if (!TextUtils.isEmpty(brandName)) {
            searchCondition.setBrand("attributeBrand=" + brandName);
            titleBarWithSearch.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitle(brandName);
        }

        //分类id商品列表跳转
        if (!TextUtils.isEmpty(categoryUuid)) {
            searchCondition.setCategoryUuid(categoryUuid);
            titleBarWithSearch.setVisibility(View.VISIBLE);
            titleBar.setTitle(StringUtils.isEmpty(searchKey) ? "商品列表" : searchKey);
            titleBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(productCategoryName)) {
                titleBar.setTitle(productCategoryName);
            }
        }
        //优惠券商品
        if (isCouponProduct) {
            titleBarWithSearch.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitle("我的优惠券");
        }
        //categoryRight为1时只显示关键字，不按关键字搜索
        if ("1".equals(categoryRight)) {
            searchCondition.setSearchKey("");
            tvSearchkey1.setText(searchKey);
            return;
        }
        if (!TextUtils.isEmpty(searchKey)) {
            searchCondition.setSearchKey(searchKey);
            tvSearchkey1.setText(searchKey);
        }
        // searchUIKey only changes the displayed text; the condition keeps searchKey.
        if (!TextUtils.isEmpty(searchUIKey)) {
            tvSearchkey1.setText(searchUIKey);
        }
    }

    private void initRv() {
        rvProductShow = findViewById(R.id.rv_product_show);
        ptrClassicFrameLayout = findViewById(R.id.ptr_framelayout_pull);

        // PageUtil wraps the refresh layout and holds the page number and page size used by every
        // request.
        pageUtil = new PageUtil(ptrClassicFrameLayout);
        gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);

        productRvAdapter = new ProductRvAdapter(this);

        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                //根据这里返回的int值来确定是1格还是2格
                int span;
                // Positions below the adapter's item count take one of the two columns; any other
                // position spans the full width.
                if (position < productRvAdapter.getItemCount()) {
                    span = 1;
                } else {
                    span = 2;
                }
                return span;
            }

        };
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        rvProductShow.setLayoutManager(gridLayoutManager);
        rvProductShow.setAdapter(productRvAdapter);
        //smartRefreshLayout协助上拉下拉加载
        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to the first page before requesting.
                pageUtil.resetNowPage();
                getProductData(true);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not reset the page, so the request uses whatever page number
                // pageUtil holds at that moment.
                getProductData(true);
            }
        });
        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {

            @Override
            public void onPagePullDataFinish() {
                //重新获取了商品数据，清空以前的数据
                productsModelList.clear();
                productRvAdapter.setProductsModelList(productsModelList);
                productRvAdapter.setClickMyStore(clickMyStore);
                productRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
            }

        });
        // Opens product details with the item's uuid and a source label that depends on whether a
        // search key was given, then records the result click.
        productRvAdapter.setOnProductItemClickListener((product, position) -> {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("item_uid", product.getUuid());
            intent.putExtra("module_source", StringUtils.isEmpty(searchKey) ? "商品列表" : "搜索");
            startActivity(intent);
            //跳转搜索结果埋点
            searchResultClick(product, position);
        });
    }

    /**
     * Marks a sort tab as active by showing its indicator and using the basic colour;
     * cancelDrawableBottom is the matching reset.
     */
    private void addDrawableBottom(TextView textView, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.color_basic));
    }

    /**
     * Sets up the horizontal group list; tapping a group fills the value panel, and the panel
     * opens for a closed group and closes for the one already open.
     */
    private void initRvAttrList() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attrListAdapter.setTopScreenModelList(topScreenModelList);
        rvAttrList.setLayoutManager(linearLayoutManager);
        rvAttrList.setAdapter(attrListAdapter);
        attrListAdapter.setOnItemClickListener(new ProductAttrListAdapter.OnItemClickListener() {
            @Override
            public void onItemtClikListener(View view, int position, List<TopScreenModel> topScreenModelList) {
                // The value grid is filled for the tapped group before the toggle, so it is ready
                // when the panel becomes visible.
                initRvAttrValue(position, topScreenModelList.get(position).getObjectList(), topScreenModelList.get(position).getGroupName());
                if (!topScreenModelList.get(position).isGroupSelect()) {
                    // Opening one group marks all others closed, so at most one group is open at a
                    // time.
                    for (int i = 0; i < topScreenModelList.size(); i++) {
                        if (position != i) {
                            topScreenModelList.get(i).setGroupSelect(false);
                        }
                    }
                    topScreenModelList.get(position).setGroupSelect(true);
                    rLayAttrValue.setVisibility(View.VISIBLE);
                } else {
                    topScreenModelList.get(position).setGroupSelect(false);
                    rLayAttrValue.setVisibility(View.GONE);
                }
                attrListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The group name decides which array the untyped object is cast to; the brand array is
     * pre-marked with the item matching brandName.
     */
    private void initRvAttrValue(int groupPos, Object obj, String groupName) {
        if ("品牌".equals(groupName)) {
            brandModelsItem = (BrandModel[]) obj;
            if (!StringUtils.isEmpty(brandName)) {
                for (int i = 0; i < brandModelsItem.length; i++) {
                    if (brandName.equals(brandModelsItem[i].getBrandName())) {
                        brandModelsItem[i].setSelect(true);
                    }
                }
            }
        }
        if ("分类".equals(groupName)) {
            cateModelsItem = (ChooseSubCateModel[]) obj;
        }

        // Assigns a new manager to the shared field; the product grid keeps the manager it was
        // given in initRv.
        gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        rvAttrValue.setLayoutManager(gridLayoutManager);
        rvAttrValue.setAdapter(attrValuesAdapter);
        // Both arrays are passed as they currently are, and the adapter is told which group
        // position is shown.
        attrValuesAdapter.setObjectList(brandModelsItem, cateModelsItem);
        attrValuesAdapter.setGroupPos(groupPos);
        attrValuesAdapter.notifyDataSetChanged();
        attrValuesAdapter.setOnItemClickListener(new ProductAttrValuesAdapter.OnItemClickListener() {

            @Override
            public void onItemClickListener(View view, int groupPos, int childPos, BrandModel[] brandModels, ChooseSubCateModel[] cateModels) {
                // Group position 0 is the brand group: brandName is cleared so the chosen brand
                // wins in setAllAttrValues, and exactly the tapped item is selected and sent as
                // the brand condition.
                if (groupPos == 0) {
                    brandName = "";
                    for (int i = 0; i < brandModels.length; i++) {
                        if (childPos == i) {
                            brandModels[i].setSelect(true);
                            chooseBrand = brandModels[childPos].getBrandName();
                            searchCondition.setBrand("attributeBrand=" + chooseBrand);
                        } else {
                            brandModels[i].setSelect(false);
                        }
                    }
                }
                // Group position 1 is the category group: the tapped item alone is selected and
                // its uuid kept for setAllAttrValues.
                if (groupPos == 1) {
                    for (int i = 0; i < cateModels.length; i++) {
                        if (childPos == i) {
                            cateModels[i].setSelect(true);
                            chooseCateUuid = cateModels[childPos].getUuid();
                        } else {
                            cateModels[i].setSelect(false);
                        }
                    }
                }
                // After a choice every group is closed and the panel hidden before requesting from
                // the first page.
                for (int i = 0; i < topScreenModelList.size(); i++) {
                    topScreenModelList.get(i).setGroupSelect(false);
                }
                attrListAdapter.notifyDataSetChanged();
                rLayAttrValue.setVisibility(View.GONE);
                setAllAttrValues();
                circleLoadingDialog.show();
                pageUtil.resetNowPage();
                getProductData(false);
            }
        });
    }

    /**
     * 设置所有属性值
     */
    private void setAllAttrValues() {
        // Shows the chosen brand as the title, and sends the chosen category if there is one, else
        // the intent category; with neither, the condition's category is left unchanged.
        StringBuilder attrValue = new StringBuilder();
        if (!TextUtils.isEmpty(chooseBrand)) {
            attrValue.append("attributeBrand=").append(chooseBrand).append("&");
            titleBar.setTitle(chooseBrand);
        } else if (!TextUtils.isEmpty(brandName)) {
            attrValue.append("attributeBrand=").append(brandName).append("&");
        }
        if (!TextUtils.isEmpty(chooseCateUuid)) {
            searchCondition.setCategoryUuid(chooseCateUuid);
        } else if (!TextUtils.isEmpty(categoryUuid)) {
            searchCondition.setCategoryUuid(categoryUuid);
        }
    }

    /**
     * Greys every sort tab and resets all three toggle tags, so switching from price (pressTag 1)
     * to secRate and back starts price again at sortType "1".
     */
    private void cancelDrawableBottom() {
        pressTag = 0;
        pressSecRateTag = 0;
        pressSecRateMoneyTag = 0;
        imgNoData.setVisibility(View.GONE);
        //综合
        imgSynthesizeCondition.setVisibility(View.INVISIBLE);
        tvSynthesizeCondition.setTextColor(getResources().getColor(R.color.grey_color2));
        //销量
        imgSalesCondition.setVisibility(View.INVISIBLE);
        tvSalesCondition.setTextColor(getResources().getColor(R.color.grey_color2));
        //价格
        imgPriceCondition.setVisibility(View.INVISIBLE);
        tvPriceCondition.setTextColor(getResources().getColor(R.color.grey_color2));
        imgPriceUp.setImageResource(R.mipmap.arrow_solid_up_gray);
        imgPriceDown.setImageResource(R.mipmap.arrow_solid_down_gray);
        //推荐率
        imgSecRateCondition.setVisibility(View.INVISIBLE);
        tv_secRate.setTextColor(getResources().getColor(R.color.grey_color2));
        imgSecRateUp.setImageResource(R.mipmap.arrow_solid_up_gray);
        imgSecRateDown.setImageResource(R.mipmap.arrow_solid_down_gray);
        //推荐金额
        imgSecRateMoneyCondition.setVisibility(View.INVISIBLE);
        tv_secRateMoney.setTextColor(getResources().getColor(R.color.grey_color2));
        imgSecRateMoneyUp.setImageResource(R.mipmap.arrow_solid_up_gray);
        imgSecRateMoneyDown.setImageResource(R.mipmap.arrow_solid_down_gray);
    }

    /**
     * Closes the attribute value panel and marks every group closed so the group list redraws
     * without a selection.
     */
    private void hideAttrValuesLayout() {
        rLayAttrValue.setVisibility(View.GONE);
        for (int i = 0; i < topScreenModelList.size(); i++) {
            topScreenModelList.get(i).setGroupSelect(false);
        }
        attrListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same finish.
            case R.id.search_key_textview:                              //关闭当前页面
            case R.id.search_products_cancel:                               //关闭当前页面
                finish();
                break;
            case R.id.search_input_layout:                               //关闭当前页面
                finish();
                break;
            // Synthesize sorts by "score" with sortType "2" from the first page, after clearing
            // the other tabs.
            case R.id.tv_condition_synthesize:   //综合
                pageUtil.resetNowPage();
                cancelDrawableBottom();
                hideAttrValuesLayout();
                addDrawableBottom(tvSynthesizeCondition, imgSynthesizeCondition);
                //请求数据
                circleLoadingDialog.show();
                searchCondition.setSortType("2");
                searchCondition.setSortBy("score");
                getProductData(false);
                break;
            // Sales sorts by "mount" with sortType "2"; onCreate fires this branch for non-store
            // launches.
            case R.id.tv_condition_sales:   //销量
                pageUtil.resetNowPage();
                cancelDrawableBottom();
                hideAttrValuesLayout();
                addDrawableBottom(tvSalesCondition, imgSalesCondition);
                circleLoadingDialog.show();
                searchCondition.setSortBy("mount");
                searchCondition.setSortType("2");
                getProductData(false);
                break;
            case R.id.tv_condition_price:   //价格
                pageUtil.resetNowPage();
                circleLoadingDialog.show();
                hideAttrValuesLayout();
                // First tap (pressTag 0) clears the other tabs, colours the down arrow and sends
                // sortType "1"; the next tap only swaps the arrows and sends sortType "2", so taps
                // alternate "1", "2", "1".
                if (pressTag == 0) {
                    cancelDrawableBottom();
                    addDrawableBottom(tvPriceCondition, imgPriceCondition);
                    imgPriceUp.setImageResource(R.mipmap.arrow_solid_up_gray);
                    imgPriceDown.setImageResource(R.mipmap.arrow_solid_down_color);
                    pressTag = 1;
                    searchCondition.setSortBy("price");
                    searchCondition.setSortType("1");
                    getProductData(false);
                } else if (pressTag == 1) {
                    imgPriceUp.setImageResource(R.mipmap.arrow_solid_up_color);
                    imgPriceDown.setImageResource(R.mipmap.arrow_solid_down_gray);
                    pressTag = 0;
                    searchCondition.setSortBy("price");
                    searchCondition.setSortType("2");
                    getProductData(false);
                }
                break;
            case R.id.tv_condition_choose:   //筛选
                hideAttrValuesLayout();
                // Before the first successful response brandModels is null and the marking is
                // skipped; afterwards the brand from brandName is marked selected in the drawer
                // data.
                if (!StringUtils.isEmpty(brandName) && brandModels != null) {
                    for (int i = 0; i < brandModels.length; i++) {
                        if (brandName.equals(brandModels[i].getBrandName())) {
                            brandModels[i].setSelect(true);
                        }
                    }
                }
                // The drawer gets the stored first-response data again each time it opens, then
                // slides in from the right.
                productScreenFragment.setScreenData(prices, brandModels, cateModels, mAttributeList, categoryUuid);
                //只允许从右侧滑出
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.img_attr_background:  //商品列表展开属性的空白处
                hideAttrValuesLayout();
                break;
            // Same two-tap cycle as the price tab, sorting by "secRate" with sortType "1" then
            // "2".
            case R.id.tv_secRate:   //推荐率
                pageUtil.resetNowPage();
                circleLoadingDialog.show();
                hideAttrValuesLayout();
                if (pressSecRateTag == 0) {
                    cancelDrawableBottom();
                    addDrawableBottom(tv_secRate, imgSecRateCondition);
                    imgSecRateUp.setImageResource(R.mipmap.arrow_solid_up_gray);
                    imgSecRateDown.setImageResource(R.mipmap.arrow_solid_down_color);
                    pressSecRateTag = 1;
                    searchCondition.setSortBy("secRate");
                    searchCondition.setSortType("1");
                    getProductData(false);
                } else if (pressSecRateTag == 1) {
                    imgSecRateUp.setImageResource(R.mipmap.arrow_solid_up_color);
                    imgSecRateDown.setImageResource(R.mipmap.arrow_solid_down_gray);
                    pressSecRateTag = 0;
                    searchCondition.setSortBy("secRate");
                    searchCondition.setSortType("2");
                    getProductData(false);
                }
                break;
            // Same two-tap cycle as the price tab, sorting by "secRateMoney" with sortType "1"
            // then "2".
            case R.id.tv_secRateMoney:  // 推荐金额
                pageUtil.resetNowPage();
                circleLoadingDialog.show();
                hideAttrValuesLayout();
                if (pressSecRateMoneyTag == 0) {
                    cancelDrawableBottom();
                    addDrawableBottom(tv_secRateMoney, imgSecRateMoneyCondition);
                    imgSecRateMoneyUp.setImageResource(R.mipmap.arrow_solid_up_gray);
                    imgSecRateMoneyDown.setImageResource(R.mipmap.arrow_solid_down_color);
                    pressSecRateMoneyTag = 1;
                    searchCondition.setSortBy("secRateMoney");
                    searchCondition.setSortType("1");
                    getProductData(false);
                } else if (pressSecRateMoneyTag == 1) {
                    imgSecRateMoneyUp.setImageResource(R.mipmap.arrow_solid_up_color);
                    imgSecRateMoneyDown.setImageResource(R.mipmap.arrow_solid_down_gray);
                    pressSecRateMoneyTag = 0;
                    searchCondition.setSortBy("secRateMoney");
                    searchCondition.setSortType("2");
                    getProductData(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee is visible only in store mode, so it flips only there and only while the
        // screen is started.
        if (rv_product_hint_sellout.getVisibility() == View.VISIBLE) {
            rv_product_hint_sellout.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the flipping that onStart began whenever the marquee is visible.
        if (rv_product_hint_sellout.getVisibility() == View.VISIBLE) {
            rv_product_hint_sellout.stopFlipping();
        }
    }
}
