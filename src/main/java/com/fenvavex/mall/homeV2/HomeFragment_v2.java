/*
 * Shows either the default home page or a custom store page, and builds it from server-side page
 * configuration. The layout it inflates depends on whether the fragment arguments carry a page id.
 * getIndex fetches the configuration, hands the parsed component list to one RecyclerView adapter,
 * and styles the search bar and background image from it. Clicks reported back by the adapter
 * become analytics events and navigation to search, category, product, web or main screens. A
 * type-tab component turns on load-more paging by category; fetch results go through shared fields
 * that PageUtil callbacks then merge into the adapter's nested product list.
 */
package com.fenvavex.mall.homeV2;

import android.Manifest;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvavex.dev_business.model.UpdateVersionModel;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.home.CategoryTabModel;
import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_business.model.home.ProductByCateUuidRespone;
import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_business.model.home.TypeTabModel;
import com.fenvavex.dev_business.model.store.BannerModel;
import com.fenvavex.dev_business.model.store.HotzoneModel;
import com.fenvavex.dev_business.model.store.StoreDataConfigModel;
import com.fenvavex.dev_business.model.store.StoreDataResponse;
import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.RecyclerForScrollView;
import com.fenvavex.dev_uikit.widget.ScrollForRecyclerView;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.CutoffPix;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.analysys.AnalysysUtil;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.category.CategoryFragment;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.homeV2.adapter.HomeAdapter_v2;
import com.fenvavex.mall.search.SearchActivity;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.fenvavex.mall.storeV2.dataUtils.StoreDataParserUtils;
import com.fenvavex.mall.utils.ActionClickUtil;
import com.fenvavex.mall.utils.ActionTypeInfo;
import com.fenvavex.mall.utils.UpdateService;
import com.fenvavex.mall.utils.UpdateVersion;
import com.fenvavex.mall.utils.model.ComponentsModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.socks.library.KLog;

import java.util.List;

/**
 * All the page content is shown by one adapter inside a custom scroll view. The fields below are
 * shared between click handlers, network callbacks and PageUtil callbacks, all of which run on the
 * fragment's views.
 */
public class HomeFragment_v2 extends BaseFragment {

    private RelativeLayout viewHomeSearch;
    private FrameLayout frameSearch;
    private TextView tvSearch;

    private ImageView rootBgImg;
    private ViewGroup rootView;

    private PageUtil pageUtil;

    private StatusLayout statusLayout;
    private SmartRefreshLayout ptrLayout;
    private ScrollForRecyclerView rvHome;
    private RecyclerForScrollView mScrollView;

    /**
     * With this constructor mPageName stays null, so every analytics call below passes a null page
     * name.
     */
    public HomeFragment_v2() {
    }

    /**
     * The name stored here becomes the last argument of every Analysys.resourceClick call;
     * pageUuid still comes only from the arguments bundle.
     */
    public HomeFragment_v2(String mPageName) {
        this.mPageName = mPageName;
    }

    private LinearLayoutManager linearLayoutManager;

    private HomeAdapter_v2 homeAdapter_v2;

    /**
     * Holds the latest product-page response. It starts as an empty object so the PageUtil
     * callbacks have something to read before any fetch has returned.
     */
    private ProductByCateUuidRespone productModelV2s = new ProductByCateUuidRespone();

    /**
     * Category id used for paging. It is set by a type-tab click, or filled from the adapter's
     * default the first time getProductByCateUuid runs with it empty.
     */
    private String cateUuid;
    /**
     * Selected type-tab index, sent as the second query argument in string form, so tab 2 is sent
     * as "2".
     */
    private int cusPos = 0;
    /**
     * Becomes true once a typeTab component is found in the configuration; nothing in this class
     * sets it back to false.
     */
    private boolean isTypeTabVisibility = false;

    private String mPageName;

    /**
     * Empty means the default home page. A non-empty value selects the custom layout, changes the
     * search bar padding and colours, and is passed to getPageData.
     */
    private String pageUuid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Must run before the layout is chosen, because the choice depends on the pageUuid it
        // reads.
        getIndentData();
        Log.d("devuser","onCreateView pageUuid="+pageUuid);
        if (StringUtils.isEmpty(pageUuid)) {
            view = inflater.inflate(R.layout.fragment_home_v2, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_home_v2_diy, container, false);
        }
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void getIndentData() {
        // Without arguments pageUuid keeps its empty default; an arguments bundle lacking the key
        // makes Bundle.getString return null.
        if (getArguments() != null) {
            pageUuid = getArguments().getString(BUNDLE_KEY_PAGE_UUID);
        }

    }

    /**
     * Binds views and wires every listener, then calls getIndex last, so the adapter and callbacks
     * exist before the configuration response can arrive.
     */
    private void initView(View view) {
        viewHomeSearch = view.findViewById(R.id.home_search_view);
        frameSearch = view.findViewById(R.id.home_search);
        tvSearch = view.findViewById(R.id.home_search_tv);
        rootBgImg = view.findViewById(R.id.root_img_v2);
        rootView = view.findViewById(R.id.root_linear_v2);
        statusLayout = view.findViewById(R.id.home_status_layout_v2);
        ptrLayout = view.findViewById(R.id.home_ptr_layout_v2);
        rvHome = view.findViewById(R.id.home_rv_v2);
        mScrollView = view.findViewById(R.id.home_scroll_v2);

        // PageUtil wraps the refresh layout and tracks the current page, the page size and the
        // total page count used by the product fetch.
        pageUtil = new PageUtil(ptrLayout);

        // On the default home page the top padding adds the status bar height plus 10, so a
        // 60-pixel status bar gives 70. Custom pages use a fixed 15.
        viewHomeSearch.setPadding(20,StringUtils.isEmpty(pageUuid) ? AppUtils.getStatusBarHeight(getActivity())+10:15,20,15);

        // Retry shows loading, runs the version check again and reloads the configuration. In this
        // class initUpdate is only called from here.
        statusLayout.setRetryListener(v -> {
            statusLayout.showLoading();
            initUpdate();
            getIndex();
        });
        // Pull-to-refresh stays off. Load-more stays off until getIndex finds a typeTab component.
        ptrLayout.setEnableRefresh(false);
        ptrLayout.setEnableHeaderTranslationContent(false);
        ptrLayout.setEnableLoadMore(false);

        linearLayoutManager = new LinearLayoutManager(mActivity);
        rvHome.setLayoutManager(linearLayoutManager);
        homeAdapter_v2 = new HomeAdapter_v2(mActivity);
        rvHome.setAdapter(homeAdapter_v2);
        rvHome.setItemViewCacheSize(10);

        frameSearch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mkStartActivity(SearchActivity.class, false);
            }
        });

        // Each load-more requests the page pageUtil currently reports for the selected category.
        ptrLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getProductByCateUuid();
            }
        });

        // A pull finish replaces the nested product list and a load-more finish appends to it.
        // Both read productModelV2s, so the response must already be stored by onSuccess before
        // PageUtil fires these.
        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // The nested product adapter may not exist yet, for example before the type-tab
                // row has been built, so both paths check for null.
                if (homeAdapter_v2.getProductHomeAdapter() != null) {
                    homeAdapter_v2.getProductHomeAdapter().setProductModel(productModelV2s.getProductList());
                }
                setViewState();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                if (homeAdapter_v2.getProductHomeAdapter() != null) {
                    // Appends the new page in place and then redraws the whole nested list.
                    homeAdapter_v2.getProductHomeAdapter().getProductModelList().addAll(productModelV2s.getProductList());
                    homeAdapter_v2.getProductHomeAdapter().notifyDataSetChanged();
                }
                setViewState();
            }
        });

        homeAdapter_v2.setHomeOnItemClickListener(new HomeAdapter_v2.HomeOnItemClickListener() {
            @Override
            public void onHeaderSearchClickListener() {
                mkStartActivity(SearchActivity.class, false);
            }

            @Override
            public void onCategoryTabItemClickListener(int index, List<CategoryTabModel> list) {
                Intent intent = new Intent(getContext(), ProductListActivity_v2.class);
                intent.putExtra("search_key", list.get(index).getCategoryName());
                intent.putExtra("category_id", list.get(index).getUuid());
                intent.putExtra("categoryRight", "1");
                startActivity(intent);
            }

            @Override
            public void onCategoryTabRightClickListener() {
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("tag", CategoryFragment.TAG);
                startActivity(intent);
            }

            @Override
            public void onBannerItemClick(int position, List<BannerModel> list,String componentsNo) {
                BannerModel bannerModel = list.get(position);
                if(StringUtils.isEmpty(bannerModel.getActionType())){
                    return;
                }
                ActionTypeInfo jsonActionType = JSONUtil.parse(bannerModel.getActionType(), ActionTypeInfo.class);
                Analysys.resourceClick(mActivity, "", bannerModel.getName(), "banner",
                        "首页轮播图", position, "", AnalysysUtil.getActionNameByCode(jsonActionType.getActionCode()), AnalysysUtil.getActionId(jsonActionType), AnalysysUtil.getActionTitle(jsonActionType), "", "", mPageName);
                ActionClickUtil.onClickActionTyleComp(getActivity(), bannerModel.getActionType(), "banner");
            }
            @Override
            public void onNavItemClick(int position, List<HomeDataNavigationModel> list) {
                HomeDataNavigationModel homeDataNavigationModel = list.get(position);
                if(StringUtils.isEmpty(homeDataNavigationModel.getActionType())){
                    return;
                }
                ActionTypeInfo jsonActionType = JSONUtil.parse(homeDataNavigationModel.getActionType(), ActionTypeInfo.class);
                // When the action code matches this literal, the action title is stored on the
                // application; hot-zone clicks later pass that stored title as their source label.
                if("A_C_T_I_O_N".equals(jsonActionType.getActionCode())){
                    BaseApplication.baseApplication.setHomeSelectTitle(jsonActionType.getActionTitle());
                }
                Analysys.resourceClick(mActivity, "", jsonActionType.getActionTitle(), "icon",
                        "首页icon", position, "", "", "", "", "", jsonActionType.getActionTitle(), mPageName);
                ActionClickUtil.onClickActionTyleComp(mActivity,homeDataNavigationModel.getActionType(),"首页icon");
            }

            @Override
            public void onProductItemClick(int position, List<StoreProductModel_v2> list) {
                StoreProductModel_v2 productInfo = list.get(position);
                if(StringUtils.isEmpty(productInfo.getSkuNo())){
                    return;
                }
                Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                if (productInfo.isActivityType()) {
                    intent.putExtra("item_uid", productInfo.getSkuNo());
                    intent.putExtra("promotionId", productInfo.getActivityUuid());
                    intent.putExtra("pro_detail_type", Integer.parseInt(productInfo.getAcType()));
                    intent.putExtra("productType", "01");
                    intent.putExtra("btn_type", "2");
                    intent.putExtra("activityType", "SeckillGrouponActivity");
                } else {
                    intent.putExtra("item_uid", productInfo.getSkuNo());
                }
                Analysys.resourceClick(mActivity, "", "商品详情", "运营位",
                        "商品详情页推荐", position, productInfo.getImageUrl(), "商品详情页", productInfo.getActivityUuid(), productInfo.getProductName(), "实物", "", mPageName);
                startActivity(intent);
            }

            @Override
            public void onLiveItemClick(String link) {
                if(StringUtils.isEmpty(link)){
                    return;
                }
                Analysys.resourceClick(mActivity, "", "直播", "运营位",
                        "直播", -1, link, "直播详情", "", "", "实物", "", mPageName);
                WebViewActivity.startActionActivit(getActivity(), "直播详情", link, 1, false);
            }

            @Override
            public void onSeckillClick(int position, List<ProductListModel> list, int btnFlag) {
                ProductListModel productListModel = list.get(position);
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                if (btnFlag == 1) {
                    intent.putExtra("item_uid", productListModel.getProductNo());
                } else {
                    intent.putExtra("item_uid", productListModel.getProductNo());
                    intent.putExtra("promotionId", productListModel.getActivityUuid());
                    intent.putExtra("pro_detail_type", Integer.parseInt(productListModel.getActivityType()));
                    intent.putExtra("productType", "01");
                    intent.putExtra("btn_type", String.valueOf(btnFlag));
                    intent.putExtra("activityType", "SeckillGrouponActivity");
                }
                Analysys.resourceClick(mActivity, "", "限时秒杀", "运营位", "首页运营位", position, productListModel.getProductImg(), "商品详情页",
                        productListModel.getActivityUuid(), productListModel.getProductName(), "实物", "秒杀", mPageName);
                getActivity().startActivity(intent);
            }

            @Override
            public void onTypeTabItemClick(int position, List<TypeTabModel> list) {
                setOnTypeTabItem(position, list);
            }

            @Override
            public void onHotZoneClick(int position, List<HotzoneModel> list) {
                ActionTypeInfo actionTypeInfo = JSONUtil.parse(list.get(position).getActionType(), ActionTypeInfo.class);
                Analysys.resourceClick(mActivity, "", (actionTypeInfo == null ? "" : actionTypeInfo.getActionTitle()), "运营位", "首页运营位", position, "", "二级界面", "",
                        "", "实物", "", mPageName);
                if (StringUtils.isEmpty(list.get(position).getLink())) {
                    ActionClickUtil.onClickActionTyleComp(mActivity, list.get(position).getActionType(),
                            BaseApplication.baseApplication.getHomeSelectTitle());
                } else {
                    WebViewActivity.startActionActivit(mActivity, "详情", list.get(position).getLink(), 1, false);
                }
            }
        });
        getIndex();
    }

    /**
     * Steps for a tab switch: record the index, tell the adapter, take the tab's category, clear
     * the old products, reset paging, then fetch. Clearing and resetting first make the fetch ask
     * for the first page and keep stale items out of the new list.
     */
    private void setOnTypeTabItem(int position, List<TypeTabModel> list) {
        cusPos = position;
        homeAdapter_v2.setSelectedPos(position);
        cateUuid = list.get(position).getQueryCateUuid();
        homeAdapter_v2.getProductHomeAdapter().getProductModelList().clear();
        pageUtil.resetNowPage();
        getProductByCateUuid();
    }

    /**
     * With no products, the type-tab status view is shown in place of the product list. Any
     * refresh or load-more animation still running is then stopped.
     */
    private void setViewState() {
        if (homeAdapter_v2.getProductHomeAdapter().getProductModelList().size() <= 0) {
            homeAdapter_v2.getTypeTabViewHolder().getStatusLayout().setVisibility(View.VISIBLE);
            homeAdapter_v2.getTypeTabViewHolder().getRvTypeTabProduct().setVisibility(View.GONE);
        } else {
            homeAdapter_v2.getTypeTabViewHolder().getStatusLayout().setVisibility(View.GONE);
            homeAdapter_v2.getTypeTabViewHolder().getRvTypeTabProduct().setVisibility(View.VISIBLE);
        }

        if (ptrLayout.isRefreshing()) {
            ptrLayout.finishRefresh();
        }
        if (ptrLayout.isLoading()) {
            ptrLayout.finishLoadMore();
        }
    }

    private void getProductByCateUuid() {
        // Falls back to the adapter's default category when no tab has chosen one yet.
        if (StringUtils.isEmpty(cateUuid)) {
            cateUuid = homeAdapter_v2.getQueryCateUuid();
        }
        API.getProductByCateUuid(cateUuid, String.valueOf(cusPos), pageUtil.getNowPage(), pageUtil.getPageShow(), new CommonCallback<ProductByCateUuidRespone>() {
            @Override
            public void onSuccess(ProductByCateUuidRespone response) {
                productModelV2s = response;
                pageUtil.setTotalPage(response.getTotalPage());
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShort(getActivity(), message + "(" + code + ")");
                if (ptrLayout.isRefreshing()) {
                    ptrLayout.finishRefresh();
                }
                if (ptrLayout.isLoading()) {
                    ptrLayout.finishLoadMore();
                }
                homeAdapter_v2.getTypeTabViewHolder().getStatusLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void getIndex() {
        // Requests the page configuration with the fixed "customer" argument, an empty second
        // argument and the current pageUuid, which is empty on the default home page.
        API.getPageData("customer", "", pageUuid, new CommonCallback<StoreDataResponse>() {
            @Override
            public void onSuccess(StoreDataResponse response) {
                // A fragment that is no longer attached drops the response, since every step below
                // touches views or the activity.
                if (getContext() == null) {
                    return;
                }
                if (!StringUtils.isEmpty(response)) {
                    statusLayout.showContent();
                    // The response is parsed into a component list, and the root background colour
                    // is set, before the background image is laid out.
                    List<ComponentsModel> modelList = StoreDataParserUtils.getViewList(mActivity, response);
                    StoreDataParserUtils.setRootViewBgColor(rootView, response);
                    if (StringUtils.isEmpty(response.getData().getBgurl())) {
                        rootBgImg.setVisibility(View.GONE);
                    } else {
                        rootBgImg.setVisibility(View.VISIBLE);
                        // Without a style the picture is taken as screen-sized with ratio 1. For
                        // example, on a 1080x2160 screen: viewHeight = min(1080, 2160) = 1080 and
                        // cutoff = 2160 - 1080*2160/1080 = 0.
                        int screenWidth = AppUtils.getScreenWidth(getActivity());
                        int screenHeight = AppUtils.getScreenHeight(getActivity());
                        float picWidth = screenWidth;
                        float picHeight = screenHeight;
                        float picRatio = 1.0f;
                        if (!StringUtils.isEmpty(response.getData().getStyle())) {
                            // 计算服务器图片宽高比值
                            picWidth = Float.parseFloat(response.getData().getStyle().getWidth());
                            picHeight = Float.parseFloat(response.getData().getStyle().getHeight());
                            picRatio = picWidth / picHeight;
                        }
                        KLog.i("屏幕宽高", "screenWidth:" + screenWidth + "----screenHeight:" + screenHeight
                                + ",picWidth=" + picWidth + ",picHeight=" + picHeight);
                        // 1.计算出viewHeight
                        int viewHeight = Math.min((int) (screenWidth / picRatio), screenHeight);
                        AppUtils.setViewLayoutParams(rootBgImg, ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
                        // 2.计算出绘制图片的高度 destHeight
                        int destHeight = (int) (picRatio < 0.1 ? viewHeight : picHeight);
                        // 3.计算出剪切像素
                        int cutoff = (int) (picHeight - (picWidth * screenHeight / screenWidth));
                        KLog.i("屏幕宽高", "计算出的 viewHeight:" + viewHeight + ",destHeight=" + destHeight + ",cutoff=" + cutoff);

                        String banner = response.getData().getBgurl();

                        // CutoffPix receives the cutoff computed above. DiskCacheStrategy.RESOURCE
                        // caches the decoded image rather than the original download.
                        Glide.with(getContext()).load(banner)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transform(new CutoffPix(cutoff))
                                .into(rootBgImg);
                    }
                    // The adapter gets the list before the empty check below, so an empty
                    // configuration still reaches it.
                    homeAdapter_v2.setModelList(modelList);
                    // 设置百搭背景色
                    String color = "#f9f9f9";
                    if (StringUtils.isEmpty(response.getData().getBgcolor())) {
                        color = "#f9f9f9";
                    } else {
                        color = response.getData().getBgcolor();
                    }
                    homeAdapter_v2.setTypeTabTopBgColor(color);

                    if (StringUtils.isEmpty(modelList)) {
                        return;
                    }

                    // Every component is cast to StoreDataConfigModel before its number is
                    // checked, so each component object must be of that type. A typeTab component
                    // enables load-more, and an indexHead component styles the search bar.
                    for (int i = 0; i < modelList.size(); i++) {
                        StoreDataConfigModel model = (StoreDataConfigModel) modelList.get(i).getComponentsObj();
                        if ("typeTab".equals(modelList.get(i).getComponentsNo())) {
                            isTypeTabVisibility = true;
                            ptrLayout.setEnableLoadMore(isTypeTabVisibility);
                        }
                        if ("indexHead".equals(modelList.get(i).getComponentsNo())) {
                            //默认展示在主界面
                            viewHomeSearch.setVisibility(View.VISIBLE);
                            // mgtop is parsed with Integer.parseInt. On custom pages the list is
                            // also pushed down by margin+40, so mgtop "20" gives the list 60 and
                            // the search frame 20.
                            int margin = 0;
                            if(StringUtils.isEmpty(model.getMgtop())){
                                margin = 0;
                            }else{
                                margin = Integer.parseInt(model.getMgtop());
                            }
                            //自定义界面
                            if (!StringUtils.isEmpty(pageUuid)) {
                                AppUtils.setMargins(rvHome, getActivity(), 0, margin+40, 0, 0);
                            }
                            AppUtils.setMargins(frameSearch, getActivity(), 0, margin, 0, 0);
                            // Without a configured colour the search bar is red on the home page
                            // and fully transparent on custom pages.
                            String bgColor = "";
                            if(StringUtils.isEmpty(model.getBgcolor())){
                                if(StringUtils.isEmpty(pageUuid)) {
                                    bgColor = "#D80000";
                                }else{
                                    bgColor = "#00000000";
                                }
                            }else{
                                bgColor = model.getBgcolor();
                            }
                            StoreDataParserUtils.setRootViewBgColor(viewHomeSearch, bgColor);
                            // An empty title falls back to the default search hint text.
                            tvSearch.setText(StringUtils.isEmpty(model.getTitle()) ? "请输入您要搜索的内容" : model.getTitle());
                        }
                    }
                } else {
                    // An empty response hides the background image and shows the empty state.
                    rootBgImg.setVisibility(View.GONE);
                    statusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Failure hides the background image, and shows message(code) both as error text
                // and as a toast.
                rootBgImg.setVisibility(View.GONE);
                statusLayout.showError();
                statusLayout.setErrorText(message + "(" + code + ")");
                ToastUtil.showShort(getActivity(), message + "(" + code + ")");
            }
        });
    }

    /**
     * Arguments key under which callers pass the custom page id read by getIndentData.
     */
    private final static String BUNDLE_KEY_PAGE_UUID = "page_uuid";


    /**
     * Scales the image to screen width. The vertical scale stays equal when the scaled image is at
     * least screen height; otherwise it stretches to fill the height. For example, a 540x900 image
     * on 1080x2160 gets scale 2; 900*2 = 1800 is less than 2160, so the y scale is 2160/900 = 2.4.
     */
    Matrix getBottomCropMatrix(int imageWidth, int imageHeight) {
        Matrix matrix = new Matrix();
        int screenWidth = AppUtils.getScreenWidth(getActivity());
        int screenHeight = AppUtils.getScreenHeight(getActivity());

        final float scale;
        scale = screenWidth / (float) imageWidth;
        matrix.setScale(scale, (imageHeight * scale >= screenHeight) ? scale : screenHeight / (float) imageHeight);
        return matrix;
    }

    /**
     * Storage, phone-state and camera permission names kept as one array.
     */
    private final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};

    private void initUpdate() {
        // The current version name is sent to UpdateService. The listener hands the result to
        // UpdateVersion on the UI thread through runOnUiThread, because update works with the
        // activity. Exceptions thrown while starting the check are only printed.
        UpdateVersion updateVersion = new UpdateVersion(mActivity);
        try {
            UpdateService.updateVersion(updateVersion.getVersionName(), new UpdateService.VersionListener() {
                @Override
                public void getVersion(UpdateVersionModel version) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateVersion.update(version);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
