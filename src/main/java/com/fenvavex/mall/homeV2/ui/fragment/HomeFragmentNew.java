/*
 * Builds a store-style home screen from a server-defined page template and routes taps on its
 * parts to analytics and navigation. Layout choice, status-bar styling, search-bar padding and
 * default colours all depend on whether a page_uuid argument was passed, so getLayoutResID must
 * read it before the other setup methods run. initData calls getIndex and getHotKey. getIndex
 * fills HomeHeaderAdapter, whose callbacks in mHomeOnItemClickListener open detail, web or action
 * targets. A typeTab component makes the adapter call showTypeTab, which builds the tab strip and
 * a paged two-column product grid. That grid shares cateUuid, typeTabIndex, productList and
 * pageUtil with getProductByCateUuid, which appends each further page.
 */
package com.fenvavex.mall.homeV2.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_business.model.home.ProductByCateUuidRespone;
import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_business.model.home.TypeTabModel;
import com.fenvavex.dev_business.model.store.BannerModel;
import com.fenvavex.dev_business.model.store.FloatActionModel;
import com.fenvavex.dev_business.model.store.HandpickHotModel;
import com.fenvavex.dev_business.model.store.HotzoneModel;
import com.fenvavex.dev_business.model.store.JumpListModel;
import com.fenvavex.dev_business.model.store.LiveModel;
import com.fenvavex.dev_business.model.store.StoreDataConfigModel;
import com.fenvavex.dev_business.model.store.StoreDataResponse;
import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.DragViewGroup;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.OnViewDragListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.analysys.AnalysysUtil;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.homeV2.adapter.HomeHeaderAdapter;
import com.fenvavex.mall.homeV2.adapter.ProductHomeAdapter;
import com.fenvavex.mall.homeV2.adapter.TypeTabTopAdapter;
import com.fenvavex.mall.mine.MessageActivity;
import com.fenvavex.mall.mvp.base.BaseMvpFragment;
import com.fenvavex.mall.search.SearchActivity_2;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.fenvavex.mall.storeV2.dataUtils.StoreDataParserUtils;
import com.fenvavex.mall.utils.ActionClickUtil;
import com.fenvavex.mall.utils.ActionTypeInfo;
import com.fenvavex.mall.utils.model.ComponentsModel;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc:   首页
 *
 */
public class HomeFragmentNew extends BaseMvpFragment {
    /**
     * Used as the log tag when the pinned toolbar is resized in initData.
     */
    public static String TAG = "com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew";
    private final String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    /**
     * Bound by ButterKnife. initView uses it with no null check, so both home layouts must contain
     * this id.
     */
    @BindView(R.id.status_layout_home)
    StatusLayout mStatusLayout;

    private TitleBar mToolbar;
    private Toolbar mPinedToolbar;
    private NestedScrollView mNestedScrollView;

    private RecyclerView mRecyclerViewFooter;
    private RecyclerView mRecyclerViewCenter;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Tracks the current page and total pages for load-more. It is created in initListener only
     * when the refresh layout exists, and both initRecyclerViewFooter and getProductByCateUuid
     * dereference it.
     */
    private PageUtil pageUtil;
    /**
     * Category uuid of the selected tab. It is sent with every product page request and lets a tap
     * on the already selected tab be ignored.
     */
    private String cateUuid;
    /**
     * Position of the selected tab as a string. It is set to "0" when the grid is first built and
     * sent with product page requests.
     */
    private String typeTabIndex;
    private ProductHomeAdapter productHomeAdapter;

    /**
     * Empty means the default home page. A value read from the arguments selects the diy layout,
     * skips the immersive status-bar setup and changes search-bar padding and background defaults.
     */
    private String pageUuid = "";//页面uuid
    /**
     * Replaced as a whole in getIndex, and the new list is handed to the header adapter.
     */
    private List<DetailMultipleItem> homeMultipleData = new ArrayList<>();
    /**
     * Product list shown in the footer grid. A tab switch clears it and refills it with the tab's
     * first page. Each load-more success appends the next page, and the adapter is given the same
     * list again.
     */
    private List<StoreProductModel_v2> productList = new ArrayList<>();
    private View mTitleBg;
    ImageView mIvRootBg;
    /**
     * Set to true once getIndex finds a typeTab component. Nothing here sets it back, and while it
     * is false after parsing, the app bar is unwrapped.
     */
    private boolean isTypeTabVisibility = false;
    RecyclerView mRecyclerViewHeader;

    private HomeHeaderAdapter mHomeHeaderAdapter;
    /**
     * Currently selected tab. onProductClick reads its title and description for analytics, and it
     * stays null until showTypeTab runs.
     */
    private TypeTabModel mTypeTabModel;

    RelativeLayout viewHomeSearch;
    TextView tvSearch;
    FrameLayout frameSearch;
    MarqueeView tvNote;
    MarqueeView tvSearchNote;
    CoordinatorLayout coordinator_layout;
    private DragViewGroup dragfViewGroup;

    /**
     * Jump targets of the floating icon. Only the first entry's action is used when the icon is
     * tapped.
     */
    private List<JumpListModel> jumpListModel = new ArrayList<>();

    /**
     * mPageName stays null with this constructor, so analytics calls pass null as the page source.
     */
    public HomeFragmentNew() {
    }

    /**
     * 页面来源 埋点
     */
    private String mPageName;

    /**
     * The page name is the last argument of every Analysys.resourceClick call in this class.
     */
    public HomeFragmentNew(String pageName) {
        mPageName = pageName;
    }

    @Override
    public int getLayoutResID() {
        // Reads page_uuid before choosing the layout. An empty value picks the default home layout
        // and any other value the diy layout. Later methods read pageUuid expecting it to be set
        // here.
        getIndentData();
        if (TextUtils.isEmpty(pageUuid)) {
            return R.layout.fragment_home_new;
        }
        return R.layout.fragment_home_new_diy;

    }

    @Override
    public void initListener() {
        // Views are looked up for both layouts. Ids missing from a layout leave their fields
        // null, which is why the blocks below check for null.
        initView();

        // Pulling up loads the next page of the selected tab. PageUtil is tied to the same refresh
        // layout so it can drive its paging state.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                getProductByCateUuid();
            });
            pageUtil = new PageUtil(mSmartRefreshLayout);
        }

        if (frameSearch != null) {
            frameSearch.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // Passes the hot key shown at that moment as the search hint. When the marquee has
                // no notices, the bundle stays empty.
                if (!StringUtils.isEmpty(tvSearchNote.getNotices())) {
                    bundle.putString("hintText", tvSearchNote.getNotices().get(tvSearchNote.getPosition()).toString());
                }
                mkStartActivity(SearchActivity_2.class, false, bundle);
            });
        }

        if (tvSearchNote != null) {
            // Tapping one scrolling hot key passes that key's trimmed text instead of the current
            // marquee position.
            tvSearchNote.setOnItemClickListener((position, textView) -> {
                Bundle bundle = new Bundle();
                bundle.putString("hintText", textView.getText().toString().trim());
                mkStartActivity(SearchActivity_2.class, false, bundle);
            });
        }
    }

    /**
     * Looks up every view id used by either layout. $ is expected to give null for ids the
     * inflated layout lacks.
     */
    private void initView() {
        mToolbar = $(R.id.title_bar_home);
        mPinedToolbar = $(R.id.pined_toolbar);
        mNestedScrollView = $(R.id.nested_scrollview);
        mSmartRefreshLayout = $(R.id.smart_refresh_layout_home_footer);
        mRecyclerViewFooter = $(R.id.recycler_view_home_footer);
        mRecyclerViewCenter = $(R.id.recycler_view_home_center);
        mTitleBg = $(R.id.home_title_bg);
        mIvRootBg = $(R.id.iv_root_bg);
        mRecyclerViewHeader = $(R.id.recycler_view_home_header);
        viewHomeSearch = $(R.id.home_search_view);
        tvSearch = $(R.id.home_search_tv);
        frameSearch = $(R.id.home_search);
        tvNote = $(R.id.home_logo_note_tv);
        tvSearchNote = $(R.id.home_search_note_tv);
        coordinator_layout = $(R.id.coordinator_layout);
        dragfViewGroup = $(R.id.dragfViewGroup);
        // Retry re-requests both the template and the hot keys. The product grid is not reloaded
        // here, because it is rebuilt when the template arrives again.
        mStatusLayout.setRetryListener(view -> {
            mStatusLayout.showLoading();
            getIndex();
            getHotKey();
        });
    }


    @Override
    public void onResume() {
        // Clears the stored component code each time the screen resumes. The click handlers below
        // store a code just before they open product details, so it applies only to the next
        // detail page.
        UserDataCenter.setAddBuyPointsComponentCode(getActivity(), "");
        // Transparent navigation bar with dark status-bar and navigation icons, applied only on
        // the default home page.
        if (TextUtils.isEmpty(pageUuid)) {
            ImmersionBar.with(getActivity())
                    .navigationBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
        }
        super.onResume();
    }

    @Override
    public void initData() {
        initMsg();
        // The default page pads the search bar by status-bar height plus 10 px so it sits below
        // the status bar. For example, a 24 px status bar gives 34 px. Diy pages use a fixed 15
        // px.
        int top = 15;
        if (StringUtils.isEmpty(pageUuid)) {
            top = AppUtils.getStatusBarHeight(getActivity()) + 10;
        }
        // Left and right padding is 10 dp converted to pixels, and bottom padding is a raw 15 px.
        viewHomeSearch.setPadding(AppUtils.dpToPx(10, getActivity()), top, AppUtils.dpToPx(10, getActivity()), 15);
        // The header adapter must exist before getIndex succeeds, because its success path calls
        // setNewData on it.
        initHeaderRecyclerView();
        getIndex();
        getHotKey();

        //顶部tab
        if (mPinedToolbar == null) return;
        ViewTreeObserver vto = viewHomeSearch.getViewTreeObserver();
        // Makes the pinned toolbar as tall as the search bar. A height of 0 means the bar is not
        // laid out yet, so the listener waits for the next pass. It removes itself after the first
        // non-zero height, so it runs only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int mLayerWidth = viewHomeSearch.getWidth();
                int mLayerHeight = viewHomeSearch.getHeight();
                if (mLayerHeight == 0) return;
                if (mPinedToolbar != null) {
                    Log.d(TAG, "initData viewHomeSearch height =" + mLayerHeight + ",mLayerWidth=" + mLayerWidth);
                    AppUtils.setViewLayoutParams(mPinedToolbar, LinearLayout.LayoutParams.MATCH_PARENT, mLayerHeight);
                }
                viewHomeSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 初始化首页数据
     */
    private void initHeaderRecyclerView() {
        // Starts on the empty list. getIndex later gives it the parsed floors and component
        // models.
        mHomeHeaderAdapter = new HomeHeaderAdapter(homeMultipleData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerViewHeader.setLayoutManager(linearLayoutManager);
        mRecyclerViewHeader.setAdapter(mHomeHeaderAdapter);
        mHomeHeaderAdapter.setHomeOnItemClickListener(mHomeOnItemClickListener);
    }

    /**
     * 首页组件点击回调
     */
    private HomeHeaderAdapter.HomeOnItemClickListener mHomeOnItemClickListener = new HomeHeaderAdapter.HomeOnItemClickListener() {

        // 运营位 直播
        @Override
        public void onLiveItemClick(int position, List<LiveModel> items) {
            // Live items with no action are ignored. The action fields feed the analytics call,
            // and the action is then passed on as JSON for ActionClickUtil to route.
            LiveModel liveModel = items.get(position);
            if (StringUtils.isEmpty(liveModel.getActionType())) {
                return;
            }
            ActionTypeInfo actionTypeInfo = new ActionTypeInfo(liveModel.getActionType().getActionCode(), liveModel.getActionType().getActionId(), liveModel.getActionType().getActionTitle());
            //    页面。点击位置名称，来源 二级界面
            Analysys.resourceClick(mActivity, "", liveModel.getName(), "运营位", "直播", position, "", AnalysysUtil.getActionNameByCode(actionTypeInfo.getActionCode()), AnalysysUtil.getActionId(actionTypeInfo), AnalysysUtil.getActionTitle(actionTypeInfo), "", "", mPageName);
            ActionClickUtil.onClickActionTyleComp(getActivity(), JSONUtil.objectToJson(liveModel.getActionType()), "直播");
        }

        @Override
        public void onLiveItemClick(String url) {
            // This variant opens the URL in a web view directly. Analytics gets -1 as the position
            // because no list index applies.
            if (StringUtils.isEmpty(url)) {
                return;
            }
            //    页面。点击位置名称，来源 二级界面
            Analysys.resourceClick(mActivity, "", "直播", "运营位", "直播", -1, "", "", "", "", "", "", mPageName);
            WebViewActivity.startActionActivit(getActivity(), "直播详情", url, 1, false);
        }

        // 运营位
        @Override
        public void onNavItemClick(HomeDataNavigationModel homeDataNavigationModel, int position, String componentsNo) {
            if (StringUtils.isEmpty(homeDataNavigationModel.getActionType())) {
                return;
            }
            KLog.e("onNavItemClick", homeDataNavigationModel.getActionType());
            // Here the action type arrives as a JSON string and is parsed only to read its code
            // and title.
            ActionTypeInfo actionTypeInfo = JSONUtil.parse(homeDataNavigationModel.getActionType(), ActionTypeInfo.class);

            // When the code matches this constant, the title is stored app-wide. onHotZoneClick
            // and onProductClick later read it back as the source module.
            if ("A_C_T_I_O_N".equals(actionTypeInfo.getActionCode())) {
                BaseApplication.baseApplication.setHomeSelectTitle(actionTypeInfo.getActionTitle());
            }
            //    页面。点击位置名称，来源 二级界面
            Analysys.resourceClick(mActivity, "", actionTypeInfo.getActionTitle(), "icon", "首页icon", position, "", "", "", "", "", actionTypeInfo.getActionTitle(), mPageName);

            ActionClickUtil.onClickActionTyleComp(mActivity, homeDataNavigationModel.getActionType(), "首页icon", componentsNo);
        }

        // 限时秒杀 详情
        @Override
        public void onSeckillClick(int position, List<ProductListModel> productListModels, int btType) {
            // btType 1 opens a plain detail page by product number. Any other value adds promotion
            // extras, and getActivityType must then be a numeric string because it goes through
            // Integer.parseInt.
            ProductListModel seckillModel = productListModels.get(position);
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            if (btType == 1) {
                intent.putExtra("item_uid", seckillModel.getProductNo());
            } else {
                intent.putExtra("item_uid", seckillModel.getProductNo());
                intent.putExtra("promotionId", seckillModel.getActivityUuid());
                intent.putExtra("pro_detail_type", Integer.parseInt(seckillModel.getActivityType()));
                intent.putExtra("productType", "01");
                intent.putExtra("btn_type", String.valueOf(btType));
                intent.putExtra("activityType", "SeckillGrouponActivity");
            }
            //    页面。点击位置名称，来源 二级界面
            Analysys.resourceClick(mActivity, "", "限时秒杀", "秒杀", "", position, "", "", seckillModel.getActivityUuid(), seckillModel.getProductName(), "", "", mPageName);
            intent.putExtra("module_source", "限时秒杀");
            getActivity().startActivity(intent);
        }

        @Override
        public void onProductItemClick(StoreProductModel_v2 model, int position, String componentsNo) {
            onProductClick(model, position, componentsNo);
        }

        //类型tab tab 点击事件
        @Override
        public void showTypeTab(List<TypeTabModel> typeTabModels) {
            // Builds a grid with one column per tab so every tab shares a single row; four tabs
            // give a span count of 4. The first tab is selected at first, and its preloaded
            // products fill the footer grid.
            if (StringUtils.isEmpty(typeTabModels)) return;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, typeTabModels.size());
            TypeTabTopAdapter typeTabTopAdapter = new TypeTabTopAdapter(mActivity);
            typeTabTopAdapter.setTypeTabModels(typeTabModels);
            mRecyclerViewCenter.setLayoutManager(gridLayoutManager);
            mRecyclerViewCenter.setAdapter(typeTabTopAdapter);
            initRecyclerViewFooter(typeTabModels.get(0));
            mTypeTabModel = typeTabModels.get(0);

            typeTabTopAdapter.setOnTypeTabTopClickListener(new TypeTabTopAdapter.OnTypeTabTopClickListener() {
                @Override
                public void onTypeTabItemClick(int position, List<TypeTabModel> mTypeTabModels) {
                    // A tap on the tab whose category is already loaded does nothing, so the list
                    // and paging are not reset for no reason.
                    if (!TextUtils.isEmpty(cateUuid) && cateUuid.equals(mTypeTabModels.get(position).getQueryCateUuid())) {
                        return;
                    }
                    mTypeTabModel = typeTabModels.get(position);
                    // Switching tabs resets paging: the page counter restarts, the no-more-data
                    // flag is cleared, and the list is refilled with the tab's preloaded first
                    // page.
                    pageUtil.resetNowPage();
                    mSmartRefreshLayout.setNoMoreData(false);
                    productList.clear();
                    // Total pages default to 1 when the tab has no preloaded products; otherwise
                    // the server's totalPage is used.
                    int maxPage = 1;
                    if (mTypeTabModels.get(position).getProduct() != null && mTypeTabModels.get(position).getProduct().getProductList() != null) {
                        productList.addAll(mTypeTabModels.get(position).getProduct().getProductList());
                        maxPage = mTypeTabModels.get(position).getProduct().getTotalPage();
                    }
                    typeTabIndex = String.valueOf(position);
                    cateUuid = mTypeTabModels.get(position).getQueryCateUuid();
                    // Scrolls the outer page back to the top so the new tab's list starts in view.
                    mNestedScrollView.scrollTo(0, 0);
                    productHomeAdapter.setProductModel(productList);
                    pageUtil.setTotalPage(maxPage);
                    typeTabTopAdapter.setSelectedPos(position);
                }
            });
        }

        //banner
        @Override
        public void onBannerItemClick(int position, List<BannerModel> items, String componentsNo) {
            BannerModel data = items.get(position);
            // Banners without an action are ignored before any analytics call.
            if (StringUtils.isEmpty(data.getActionType())) return;
            KLog.e("onBannerItemClick", data.getActionType());
            ActionTypeInfo actionTypeInfo = JSONUtil.parse(data.getActionType(), ActionTypeInfo.class);
            Analysys.resourceClick(mActivity, "", data.getName(), "banner", "首页轮播图", position, "",
                    AnalysysUtil.getActionNameByCode(actionTypeInfo.getActionCode()), AnalysysUtil.getActionId(actionTypeInfo),
                    AnalysysUtil.getActionTitle(actionTypeInfo), "", "", mPageName);
            ActionClickUtil.onClickActionTyleComp(getActivity(), data.getActionType(), "banner", componentsNo);
        }

        @Override
        public void onHotZoneClick(int position, List<HotzoneModel> items, String componentsNo) {
            HotzoneModel data = items.get(position);
            KLog.e("onHotZoneClick", data.getActionType());
            // Hot zones have no empty-action guard, so the action type is parsed before the
            // analytics call.
            ActionTypeInfo actionTypeInfo = JSONUtil.parse(data.getActionType(), ActionTypeInfo.class);
            Analysys.resourceClick(mActivity, "", actionTypeInfo.getActionTitle(), "推荐位", "首页推荐位", position, "", "二级界面", AnalysysUtil.getActionId(actionTypeInfo), AnalysysUtil.getActionTitle(actionTypeInfo), "", "", mPageName);

            // With no link, the action is routed with the app-wide home select title as source,
            // first updating that title for the special action code. With a link, a web view opens
            // instead.
            if (StringUtils.isEmpty(items.get(position).getLink())) {
                if ("A_C_T_I_O_N".equals(actionTypeInfo.getActionCode())) {
                    BaseApplication.baseApplication.setHomeSelectTitle(actionTypeInfo.getActionTitle());
                }
                ActionClickUtil.onClickActionTyleComp(mActivity, items.get(position).getActionType(), BaseApplication.baseApplication.getHomeSelectTitle(), componentsNo);
            } else
                WebViewActivity.startActionActivit(mActivity, "详情", items.get(position).getLink(), 1, false);
        }

        // 新爆品
        @Override
        public void onBombClick(List<HandpickHotModel> items, int pos, String code) {
            // This handler and the next three store the component code first so the detail page
            // opened by SKU can use it.
            UserDataCenter.setAddBuyPointsComponentCode(mActivity, code);
            Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
            intent.putExtra("item_uid", items.get(pos).getSkuNo());
            mActivity.startActivity(intent);
        }

        // 更多
        @Override
        public void onMoreClick(JumpListModel.ActionTypeModel actionTypeModel, String componentCode) {
            // An empty action model means there is no target, so nothing happens.
            if (StringUtils.isEmpty(actionTypeModel)) return;
            ActionClickUtil.onClickActionTyleComp(mActivity, JSONUtil.objectToJson(actionTypeModel), "", componentCode);
        }

        //严选推荐banner
        @Override
        public void onHandpickHotBannerClick(List<HandpickHotModel> handpickHotModels, int position, String componentsNo) {
            UserDataCenter.setAddBuyPointsComponentCode(mActivity, componentsNo);
            Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
            intent.putExtra("item_uid", handpickHotModels.get(position).getSkuNo());
            mActivity.startActivity(intent);
        }

        //严选推荐 商品
        @Override
        public void onFloorProductClick(List<HandpickHotModel> bottomProductModels, int position, String componentsNo) {
            UserDataCenter.setAddBuyPointsComponentCode(mActivity, componentsNo);
            Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
            intent.putExtra("item_uid", bottomProductModels.get(position).getSkuNo());
            mActivity.startActivity(intent);
        }

        //猜你喜欢
        @Override
        public void onGuessLikeClick(List<HandpickHotModel> productListBean, int position, String componentsNo) {
            UserDataCenter.setAddBuyPointsComponentCode(mActivity, componentsNo);
            Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
            intent.putExtra("item_uid", productListBean.get(position).getSkuNo());
            mActivity.startActivity(intent);
        }
    };

    /**
     * 获取传递的参数
     */
    private void getIndentData() {
        if (getArguments() != null) {
            pageUuid = getArguments().getString("page_uuid");
        }
    }


    /**
     * 获取模板内容
     */
    private void getIndex() {
        // Requests the "customer" template for pageUuid. On success it shows content, starts the
        // advertising marquee, schedules the background, hands floors and component models to the
        // header adapter, then scans the components for special types.
        API.getPageData("customer", "", pageUuid, new CommonCallback<StoreDataResponse>() {
            @Override
            public void onSuccess(StoreDataResponse storeDataResponse) {
                // An empty response shows the empty state and leaves the rest of the page
                // untouched.
                if (StringUtils.isEmpty(storeDataResponse)) {
                    mStatusLayout.showEmpty();
                    return;
                }
                mStatusLayout.showContent();

                if (!StringUtils.isEmpty(storeDataResponse.getAdvertising())) {
                    // The advertising text is split on semicolons into marquee lines; for example,
                    // "a;b" gives two scrolling lines.
                    List<String> list = Arrays.asList(storeDataResponse.getAdvertising().split(";"));
                    tvNote.startWithList(list);
                }

                // The background image is applied after a short delay in setIndexData, not inline
                // here.
                setIndexData(storeDataResponse);



                List<ComponentsModel> componentsModels = StoreDataParserUtils.getViewList(mActivity, storeDataResponse);
                homeMultipleData = DetailMultipleData.getHomeMultipleData(storeDataResponse.getData().getFloor());
                mHomeHeaderAdapter.setNewData(homeMultipleData);
                mHomeHeaderAdapter.setStoreDataResponse(componentsModels);
                // The page background colour goes to the adapter for its items and to the status
                // layout behind them.
                if (!StringUtils.isEmpty(storeDataResponse.getData().getBgcolor())) {
                    mHomeHeaderAdapter.setBgColor(storeDataResponse.getData().getBgcolor());
                    StoreDataParserUtils.setRootViewBgColor(mStatusLayout, storeDataResponse.getData().getBgcolor());
                }

                if (!StringUtils.isEmpty(componentsModels)) {
                    for (int j = 0; j < componentsModels.size(); j++) {
                        // Every component object is cast to StoreDataConfigModel, so the parser
                        // must produce that type for all components.
                        StoreDataConfigModel homeDataInfoModel = (StoreDataConfigModel) componentsModels.get(j).getComponentsObj();
                        // A typeTab component turns on load-more and shows the refresh layout. The
                        // tab strip itself is built when the adapter calls showTypeTab.
                        if ("typeTab".equals(componentsModels.get(j).getComponentsNo())) {
                            isTypeTabVisibility = true;
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mSmartRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // The floating icon shows only when its list parses to at least one entry
                        // and the user has not closed it before. Its image comes from the first
                        // entry.
                        if ("floatIcon".equals(componentsModels.get(j).getComponentsNo()) && !StringUtils.isEmpty(homeDataInfoModel.getList())) {
                            List<FloatActionModel> floatActionModels = JSONUtil.parseListModel(JSONUtil.objectToJson(homeDataInfoModel.getList()), FloatActionModel.class);
                            jumpListModel = homeDataInfoModel.getJumpList();
                            if (!StringUtils.isEmpty(floatActionModels)) {
                                if (!UserDataCenter.getFloatIconCloseFlag(getActivity())) {
                                    dragfViewGroup.setVisibility(View.VISIBLE);
                                    dragfViewGroup.setImgUrl(floatActionModels.get(0).getImgUrl());
                                    dragfViewGroup.setOnViewDragListener(new OnViewDragListener() {
                                        @Override
                                        public void onImgClick(View view) {
                                            if (StringUtils.isEmpty(jumpListModel))
                                                return;
                                            JumpListModel.ActionTypeModel actionTypeModel = jumpListModel.get(0).getActionType();
                                            if (StringUtils.isEmpty(actionTypeModel))
                                                return;
                                            ActionClickUtil.onClickActionTyleComp(mActivity, JSONUtil.objectToJson(actionTypeModel), "浮标组件", "floatIcon");
                                        }

                                        @Override
                                        public void onCloseImg(View view) {
                                            // Persists the close choice, so later template loads
                                            // skip the floating icon.
                                            UserDataCenter.setFloatIconCloseFlag(getActivity(), "close");
                                            dragfViewGroup.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        }

                        // indexHead shows the search bar and sets its top margin from mgtop, a
                        // numeric string where an empty value means 0. An image URL, if any, is
                        // loaded onto it.
                        if ("indexHead".equals(componentsModels.get(j).getComponentsNo())) {
                            viewHomeSearch.setVisibility(View.VISIBLE);
                            AppUtils.setMargins(frameSearch, getActivity(), 0, StringUtils.isEmpty(homeDataInfoModel.getMgtop()) ? 0 : Integer.parseInt(homeDataInfoModel.getMgtop()), 0, 0);
                            // With no configured colour, the default home page gets a red search
                            // bar and a diy page a fully transparent one.
                            String searchBgColor = StringUtils.isEmpty(homeDataInfoModel.getBgcolor()) ? (StringUtils.isEmpty(pageUuid) ? "#DC1D1D" : "#00000000") : homeDataInfoModel.getBgcolor();
                            KLog.e("searchBgColor==>", searchBgColor);
                            StoreDataParserUtils.setRootViewBgColor(viewHomeSearch, searchBgColor);

                            if (!StringUtils.isEmpty(homeDataInfoModel.getImgUrl())) {
                                QWImageLoader.getInstance().displayView(homeDataInfoModel.getImgUrl(), viewHomeSearch);
                            }
                        }

                    }
                }

                // Without a tab strip, the app bar's children are moved into a plain
                // RelativeLayout that takes the coordinator's layout params. The app bar is
                // replaced by that RelativeLayout inside the coordinator.
                if (!isTypeTabVisibility) {
                    RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                    ViewGroup.LayoutParams lp = coordinator_layout.getLayoutParams();
                    relativeLayout.setLayoutParams(lp);

                    AppBarLayout appBarLayout = getActivity().findViewById(R.id.tabLay);
                    // Always takes child 0, because each removal shifts the remaining children
                    // down until none are left.
                    while (appBarLayout.getChildCount() > 0) {
                        View view = appBarLayout.getChildAt(0);
                        appBarLayout.removeView(view);
                        relativeLayout.addView(view);
                    }

                    coordinator_layout.removeView(appBarLayout);
                    coordinator_layout.addView(relativeLayout);
                }

                // When the search bar is hidden, the status layout gets a 20 top margin so the
                // content does not touch the top edge.
                if (viewHomeSearch.getVisibility() == View.VISIBLE) {
                    AppUtils.setMargins(mStatusLayout, getActivity(), 0, 0, 0, 0);
                } else {
                    AppUtils.setMargins(mStatusLayout, getActivity(), 0, 20, 0, 0);

                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Shows the error state with message and code; for example, "timeout" and "500"
                // display as "timeout(500)".
                mStatusLayout.showError();
                mStatusLayout.setErrorText(errMsg + "(" + errCode + ")");
                ToastUtil.showShort(getActivity(), errMsg + "(" + errCode + ")");
            }
        });
    }

    /**
     * 推荐搜索
     */
    private void getHotKey() {
        API.getHotKey(
                new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse mkBaseResponse) {
                        // Hot keys arrive as one comma-separated string and each becomes a marquee
                        // line. The static text is cleared so the marquee replaces it.
                        if (mkBaseResponse.getHotkey() != null) {
                            List<String> hotKey = Arrays.asList(mkBaseResponse.getHotkey().split(","));
                            tvSearch.setText("");
                            tvSearchNote.setVisibility(View.VISIBLE);
                            tvSearchNote.startWithList(hotKey);

                        } else {
                            // With no hot keys, or when the request fails, the fixed placeholder
                            // text is shown and the marquee hidden.
                            tvSearch.setText("请输入您要搜索的内容");
                            tvSearchNote.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        tvSearch.setText("请输入您要搜索的内容");
                        tvSearchNote.setVisibility(View.GONE);
                    }
                }
        );
    }


    private void getProductByCateUuid() {
        // Requests one page of the selected category using the current page and page size from
        // pageUtil. It depends on cateUuid and typeTabIndex set by initRecyclerViewFooter or a tab
        // tap.
        API.getProductByCateUuid(cateUuid, typeTabIndex, pageUtil.getNowPage(), pageUtil.getPageShow(), new CommonCallback<ProductByCateUuidRespone>() {
            @Override
            public void onSuccess(ProductByCateUuidRespone productByCateUuidRespone) {
                // Each success updates the total page count and appends the page, so the grid
                // keeps every page loaded so far for this tab.
                pageUtil.setTotalPage(productByCateUuidRespone.getTotalPage());
                productList.addAll(productByCateUuidRespone.getProductList());

                productHomeAdapter.setProductModel(productList);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtil.showShort(getActivity(), errMsg + "(" + errCode + ")");
                // Ends any running refresh or load-more animation so the list does not stay in a
                // loading state after a failure.
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                }
                if (mSmartRefreshLayout.isLoading()) {
                    mSmartRefreshLayout.finishLoadMore();
                }
                mStatusLayout.setErrorText(errMsg + "(" + errCode + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, errMsg + "(" + errCode + ")");
            }
        });
    }

    /**
     * 延迟设置页面背景
     *
     * @param storeDataResponse 页面数据
     */
    private void setIndexData(StoreDataResponse storeDataResponse) {
        // Posts the background setup 100 ms later on a Handler bound to the calling thread's
        // looper. The data object is captured as final for the Runnable.
        final StoreDataResponse.StoreData indexDataModel = storeDataResponse.getData();
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        setRootBg(indexDataModel.getBgurl(), indexDataModel.getStyle());
                    }
                },
                100);

    }


    private void setRootBg(String rallImgUrl, StoreDataResponse.StoreData.StyleModel styleModel) {
        // With no background URL, the image is hidden. The toolbar is made transparent either way.
        if (StringUtils.isEmpty(rallImgUrl)) {
            mIvRootBg.setVisibility(View.GONE);
            if (mToolbar != null) {
                mToolbar.setBackgroundResource(R.color.transparent);
            }
        } else {
            if (mToolbar != null) {
                mToolbar.setBackgroundResource(R.color.transparent);
            }
            mIvRootBg.setVisibility(View.VISIBLE);
            // Height is screen width divided by the configured width/height ratio. For example, a
            // 1080 px screen and a 750x500 style give 1080 / 1.5 = 720. With no style the ratio is
            // 1 and the image is square, and the int cast drops any fraction.
            int height = (int) (AppUtils.getScreenWidth(getActivity()) / (StringUtils.isEmpty(styleModel) ? 1 : (Float.parseFloat(styleModel.getWidth()) / Float.parseFloat(styleModel.getHeight()))));
            AppUtils.setViewLayoutParams(mIvRootBg, LinearLayout.LayoutParams.MATCH_PARENT, height);
            QWImageLoader.getInstance().displayImage(rallImgUrl, mIvRootBg);
        }
    }


    private void onProductClick(StoreProductModel_v2 model, int position, String componentsNo) {
        // Products without a SKU cannot open a detail page, so the tap is ignored.
        if (StringUtils.isEmpty(model.getSkuNo())) return;

        UserDataCenter.setAddBuyPointsComponentCode(mActivity, componentsNo);
        Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
        // Activity products open with promotion extras and btn_type "2", and getAcType must be
        // numeric for Integer.parseInt. Other products pass only the SKU.
        if (model.isActivityType()) {
            intent.putExtra("item_uid", model.getSkuNo());
            intent.putExtra("promotionId", model.getActivityUuid());
            intent.putExtra("pro_detail_type", Integer.parseInt(model.getAcType()));
            intent.putExtra("productType", "01");
            intent.putExtra("btn_type", "2");
            intent.putExtra("activityType", "SeckillGrouponActivity");
        } else {
            intent.putExtra("item_uid", model.getSkuNo());
        }
        // Tab title and description serve as analytics labels and fall back to empty strings
        // before any tab is shown.
        Analysys.resourceClick(mActivity, "",
                mTypeTabModel != null ? mTypeTabModel.getTitle() : "",
                mTypeTabModel != null ? mTypeTabModel.getDesc() : "",
                "",
                position, "",
                "", model.getActivityUuid(),
                model.getProductName(),
                "", "", mPageName);

        // The source module is the app-wide home select title set by earlier action taps, or a
        // fixed default label when that title is empty.
        intent.putExtra("module_source", TextUtils.isEmpty(BaseApplication.baseApplication.getHomeSelectTitle()) ? "首页商品推荐" : BaseApplication.baseApplication.getHomeSelectTitle());
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        QWStorage.getBooleanValue(mActivity, "Permission", false);
    }

    //初始化列表底部
    private void initRecyclerViewFooter(TypeTabModel mTypeTabModel) {
        // Creates a new adapter on a two-column grid each time it is called. Category and index
        // are set to the first tab so load-more requests that tab.
        productHomeAdapter = new ProductHomeAdapter(mActivity);
        mRecyclerViewFooter.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyclerViewFooter.setAdapter(productHomeAdapter);
        typeTabIndex = "0";
        cateUuid = mTypeTabModel.getQueryCateUuid();
        int maxPage = 1;
        // The tab's preloaded products are appended to productList, and the total page count is
        // taken from them or defaults to 1.
        if (mTypeTabModel.getProduct() != null && mTypeTabModel.getProduct().getProductList() != null) {
            productList.addAll(mTypeTabModel.getProduct().getProductList());
            maxPage = mTypeTabModel.getProduct().getTotalPage();
        }
        productHomeAdapter.setProductModel(productList);
        productHomeAdapter.setOnProductListener((position, data) -> {
            // Taps in this grid record "typeTab" as the component code.
            onProductClick(data.get(position), position, "typeTab");
        });

        pageUtil.setTotalPage(maxPage);
    }

    private void initMsg() {
        // The message entry exists only in layouts that declare it. When present, taps need a
        // logged-in user and the badge starts from MainActivity.msgCount.
        FrameLayout frameLayout = (FrameLayout) ($(R.id.home_msg_frame));
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (!UserDataCenter.isLogin(getContext())) {
                        ToastUtil.showShort(getContext(), R.string.hint_login_str);
                        return;
                    }
                    MessageActivity.startActionActivit(getContext());
                }
            });
            setMsgNumBadge(MainActivity.msgCount);
        }
    }

    /**
     * Public so the unread count can be refreshed from outside. Counts above 99 show "99+"; for
     * example, 150 shows "99+" and 5 shows "5". 0 hides the badge, while any other value,
     * including a negative one, is shown as is.
     */
    public void setMsgNumBadge(int number) {
        String mNumberStr;
        if (number > 99) {
            mNumberStr = "99+";
        } else {
            mNumberStr = number + "";
        }
        // Looked up on every call and used without a null check, so any layout whose message badge
        // this method updates must contain this id.
        TextView textView = $(R.id.home_top_msg_num_tv);

        if (StringUtils.isEmpty(mNumberStr) || "0".equals(mNumberStr)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mNumberStr);
        }
    }



}
