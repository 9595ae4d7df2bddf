/*
 * Shows one product's detail page in one of three modes (plain, group-buy or flash sale), chosen
 * from the launching intent or a deep link. initData reads the intent and builds the list adapter
 * with a row layout that fits the mode. It then sets the delivery region and requests the product
 * detail, the first comment and related products. The detail callback keeps the response in
 * mDatas, loads collocations, coupons and favorite state, and configures the bottom bar; most
 * later taps (share, store, buy, collect) read mDatas, so they depend on that load having
 * succeeded. The SKU dialog is created once and reused until the region changes, and EventBus
 * events bring login results and countdown ends back into this screen.
 */
package com.fenvavex.mall.home.ui.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.fenvavex.dev_business.model.History.DataHelper;
import com.fenvavex.dev_business.model.History.ProductHistoryInfo;
import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.product.AssembleDetailDTO;
import com.fenvavex.dev_business.model.product.CustomerList;
import com.fenvavex.dev_business.model.product.GetProductRecommendResponse;
import com.fenvavex.dev_business.model.product.GrouponDataRespone;
import com.fenvavex.dev_business.model.product.ProductDetailInfoModel;
import com.fenvavex.dev_business.model.product.ProductDetailRespone;
import com.fenvavex.dev_business.model.product.ProductDetailShowDTOModel;
import com.fenvavex.dev_business.model.product.ProductGroupResponse;
import com.fenvavex.dev_business.model.search.EvaluateRespone;
import com.fenvavex.dev_business.model.search.ProductsResponse;
import com.fenvavex.dev_business.model.search.ShareDataModel;
import com.fenvavex.dev_business.model.store.StoreCouponResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.AutoFitTextView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.home.adapter.DetailAdapter;
import com.fenvavex.mall.home.adapter.MyGrouponDetailChildAdapter;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.ProductEvaluationActivity;
import com.fenvavex.mall.search.Share.ShareDialog;
import com.fenvavex.mall.search.fragment.SkuCollocationFragment;
import com.fenvavex.mall.search.fragment.SkuFragment;
import com.fenvavex.mall.search.fragment.StoreCouponFragment;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.fenvavex.mall.store.StoreSearchActivity;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.fenvavex.mall.utils.ActManager;
import com.fenvavex.mall.utils.ZCSobotUtil;
import com.fenvavex.mall.utils.picker.city.CityPickerNew;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.socks.library.KLog;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductDetailsActivity extends BaseMvpActivity {

    @BindView(R.id.rv_details)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_shape_1)
    TextView tvShape1;
    @BindView(R.id.tv_back_1)
    TextView tvBack1;
    @BindView(R.id.tv_shape_2)
    TextView tvShape2;
    @BindView(R.id.tv_back_2)
    TextView tvBack2;
    @BindView(R.id.tab_details_layout)
    TabLayout mTabLayout;
    @BindView(R.id.details_status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.tv_home)
    AutoFitTextView tvHome;
    @BindView(R.id.tv_im_service)
    AutoFitTextView tvImService;
    @BindView(R.id.tv_collect_product)
    TextView tvCollectProduct;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sellout)
    TextView tvSellout;
    @BindView(R.id.detail_no_good)
    RelativeLayout mDetailNoGood;
    @BindView(R.id.detail_no_good_text)
    TextView mDetailNoGoodText;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_no_buy)
    TextView tvNoBuy;
    @BindView(R.id.rl_title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_store_home)
    AutoFitTextView tvStoreHome;

    private DetailAdapter mDetailAdapter;

    /**
     * Tab labels. Each tab's index is also its tag and the adapter position scrolled to when it is
     * chosen, so this order must match the first rows of the detail layout.
     */
    private String[] titleTabs = {"商品", "评价", "详情"};
    private String productUuid;
    private SkuFragment skuFragment;
    private SkuCollocationFragment mSkuCollocationFragment;
    private String selectedNum;//购买的数量
    private String regionCode;//选择的区域id
    private String promotionId;//秒杀活动id
    private String mSkuNo;//商品skuNo
    private ProductDetailRespone mDatas;
    private String activityType;
    /**
     * Decides which request, row layout, share link and SKU dialog constructor are used;
     * getIntentData must set it before initRecyclerView and init read it.
     */
    private int proDetailType = 0; //0:普通，1：拼团，2：秒杀
    private String btnType;
    private String zl_suit;//是否为赠品
    private String isSuit;//活动
    public String jsState;
    private LinearLayoutManager manager;
    /**
     * Set only by setupView in flash-sale mode, from the begin flag and the remaining seconds;
     * dealWithSelected and setBottomLayoutVisible read it before allowing a purchase.
     */
    public boolean isBtnClick = true;//立即购买按钮是否可以点击  true可以  false 不可以
    private ShareDialog shareDialog;
    /**
     * mDistance sums every vertical scroll delta and is divided by maxDistance to get the title
     * bar alpha, so 255 px of scrolling reaches full opacity.
     */
    private int mDistance = 0, maxDistance = 255;
    /**
     * Favorite record id returned by the last successful add; when removing, it is preferred over
     * the id in the detail response, whose copy was fetched before that add.
     */
    private String producFavoriteUuid;
    /**
     * Stays null until the coupon request succeeds; while null, the coupon row shows a toast
     * instead of the coupon sheet.
     */
    private StoreCouponResponse storeCouponResponse;//优惠卷信息
    /**
     * Filled by getDataProductGroup as "productUuid_skuNo" of the SKU being viewed, and passed to
     * both the SKU dialog and the collocation sheet.
     */
    private String mDefCollocationSkuNo;//第一次进商品详情套餐商品信息
    private String mCollocationSkuNo;//套餐商品信息
    /**
     * Passed to view analytics; it starts empty but is overwritten by the intent or URI value,
     * which may be null.
     */
    private String moduleSource = "";

    /**
     * Launches the plain detail page with only a product uuid, so getIntentData leaves the other
     * fields unset and proDetailType at 0.
     */
    public static void startActionActivity(Context context, String itemUid) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("item_uid", itemUid);
        context.startActivity(intent);
    }

    /**
     * Every clickable view shares one debounced listener that dispatches on the view id; the
     * status layout's retry button gets its own listener.
     */
    @Override
    public void initListener() {
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);

        tvShape1.setOnClickListener(mOnNoDoubleClickListener);
        tvBack1.setOnClickListener(mOnNoDoubleClickListener);
        tvShape2.setOnClickListener(mOnNoDoubleClickListener);
        tvBack2.setOnClickListener(mOnNoDoubleClickListener);
        tvHome.setOnClickListener(mOnNoDoubleClickListener);
        tvStoreHome.setOnClickListener(mOnNoDoubleClickListener);
        tvImService.setOnClickListener(mOnNoDoubleClickListener);
        tvCollectProduct.setOnClickListener(mOnNoDoubleClickListener);
        tvAddCart.setOnClickListener(mOnNoDoubleClickListener);
        tvBuy.setOnClickListener(mOnNoDoubleClickListener);
        mStatusLayout.setRetryListener(mRetryListener);
    }

    @Override
    public void initData() {
        BaseApplication.baseApplication.setHomeSelectTitle("");

        // The bottom bar and both top buttons stay hidden until the detail response arrives, so
        // actions that read mDatas cannot be tapped before it is loaded.
        tvShape1.setVisibility(GONE);
        tvShape2.setVisibility(GONE);
        mLlBottom.setVisibility(GONE);
        initEventBus(this);//注册eventbus

        // Order matters: getIntentData sets proDetailType before initRecyclerView picks the row
        // layout, and init hands that type to the adapter and sets regionCode for getData.
        initTablayout();
        getIntentData();
        initRecyclerView();

        init();

        // Offline, checkNet shows the error layout and none of the three requests is sent; the
        // retry listener checks the network again before loading.
        if (checkNet()) {
            getData();

            getCommentsData();//商品评论数据

            getRelatedGoodies();//相关商品
        }
    }

    /**
     * Also called on retry, after a region change and after login, so it hides the bottom views
     * and shows loading again each time. Group-buy sends the SKU number and product uuid with type
     * "1", flash sale calls the promotion endpoint with promotionId, and any other mode sends the
     * product uuid with type "2"; all three answer into mCommonCallback.
     */
    private void getData() {
        mLlBottom.setVisibility(GONE);
        tvShape1.setVisibility(GONE);
        tvShape2.setVisibility(GONE);
        mStatusLayout.showLoading();
        if (proDetailType == 1) {//拼团
            getProductDetailPage(mSkuNo, productUuid, regionCode, "1");
        } else if (proDetailType == 2) {//秒杀
            getProProductDetailPage(productUuid, promotionId, regionCode);
        } else {
            getProductDetailPage(productUuid, null, regionCode, "2");
        }
    }

    /**
     * 初始化tab
     */
    private void initTablayout() {
        for (int i = 0; i < titleTabs.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(i);
            tab.setText(titleTabs[i]);
            mTabLayout.addTab(tab);
        }
    }


    private void initRecyclerView() {
        mDetailAdapter = new DetailAdapter(getDetailMultiple());
        manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mDetailAdapter);
        mDetailAdapter.setOnDetailsClickListener(mOnDetailsClickListener);

        // dy is positive when scrolling down and negative when scrolling up, so the sum follows
        // the current offset; for example, 51 px down gives alpha 51 / 255 = 0.2.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistance += dy;
                float alpha = mDistance * 1f / maxDistance;
                setSystemBarAlpha(alpha);
            }
        });

    }

    /**
     * Picks a preset row list for the mode; each branch replaces the empty list created first.
     */
    private List<DetailMultipleItem> getDetailMultiple() {
        List<DetailMultipleItem> detailMultipleItems = new ArrayList<>();

        if (proDetailType == 2) {
            detailMultipleItems = DetailMultipleData.getSeckillProLayout();
        } else if (proDetailType == 1) {
            detailMultipleItems = DetailMultipleData.getGrouponProLayout();
        } else {
            detailMultipleItems = DetailMultipleData.getCommonProLayout();
        }
        return detailMultipleItems;
    }

    /**
     * Caps alpha at 1 so the title bar stays fully opaque once scrolling passes maxDistance.
     */
    private void setSystemBarAlpha(float alpha) {
        if (alpha >= 1) {
            alpha = 1f;
        }
        if (alpha <= 0) {
            mTabLayout.setVisibility(GONE);
        } else {
            mTabLayout.setVisibility(GONE);
        }
        titleBar.setAlpha(alpha);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The deep-link branch runs only for a VIEW action that has a URI and no item_uid extra;
     * otherwise every field is read from intent extras.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String action = intent.getAction();

        productUuid = intent.getStringExtra("item_uid");
        if (Intent.ACTION_VIEW.equals(action) && uri != null && StringUtils.isEmpty(productUuid)) {
            Log.d("ProductDetailsActivity", "uri is " + uri.toString());
            activityType = uri.getQueryParameter("activityType");
            // Deep links accept productUuid or item_uid, and btnType or btn_type; the second key
            // is read only when the first is empty.
            productUuid = uri.getQueryParameter("productUuid");
            if (StringUtils.isEmpty(productUuid))
                productUuid = uri.getQueryParameter("item_uid");
            promotionId = uri.getQueryParameter("promotionId");
            mSkuNo = uri.getQueryParameter("skuNo");
            String pro_detail_type = uri.getQueryParameter("pro_detail_type");
            // A non-numeric pro_detail_type makes Integer.parseInt throw NumberFormatException;
            // when the key is absent, the mode stays 0.
            if (!StringUtils.isEmpty(pro_detail_type))
                proDetailType = Integer.parseInt(pro_detail_type);
            btnType = uri.getQueryParameter("btnType");
            if (StringUtils.isEmpty(btnType))
                btnType = uri.getQueryParameter("btn_type");
            zl_suit = uri.getQueryParameter("zl_suit");
            moduleSource = uri.getQueryParameter("module_source");
        } else {
            activityType = intent.getStringExtra("activityType");
            promotionId = intent.getStringExtra("promotionId");
            mSkuNo = intent.getStringExtra("skuNo");
            proDetailType = intent.getIntExtra("pro_detail_type", 0);
            btnType = intent.getStringExtra("btn_type");
            zl_suit = intent.getStringExtra("zl_suit");
            moduleSource = intent.getStringExtra("module_source");
        }
    }

    /**
     * Uses the stored region and address when one exists. Otherwise it writes a fixed default
     * region code and address to storage, so later launches and the address picker start from
     * them.
     */
    private void init() {
        mDetailAdapter.setProDetailType(proDetailType);
        regionCode = QWStorage.getStringValue(mContext, "chooseRegion", "");
        if (!TextUtils.isEmpty(regionCode)) {
            mDetailAdapter.setAddressStr(QWStorage.getStringValue(mContext, "address", ""));
        } else {
            regionCode = "440300";
            mDetailAdapter.setAddressStr("广东深圳罗湖区");
            QWStorage.setStringValue(mContext, "chooseRegion", "440300");
            QWStorage.setStringValue(mContext, "address", "广东深圳罗湖区");
        }
    }


    /**
     * 商品详情
     *
     * @param productUuid 商品编码
     * @param promotionId 促销id
     * @param regionCode  区域code
     * @param detailType  详情页业务类型
     */
    private void getProductDetailPage(String productUuid, String promotionId, String regionCode, String detailType) {
        API.getProductDetailPage(productUuid, promotionId, regionCode, detailType, mCommonCallback);
    }

    /**
     * 秒杀商品详情接口
     *
     * @param productUuid   商品编码
     * @param promotionCode 促销id
     * @param regionCode    区域code
     */
    private void getProProductDetailPage(String productUuid, String promotionCode, String regionCode) {
        API.getProProductDetailPage(productUuid, promotionCode, regionCode, "", "", mCommonCallback);
    }

    /**
     * 商品详情数据回调
     */
    public CommonCallback<ProductDetailRespone> mCommonCallback = new CommonCallback<ProductDetailRespone>() {
        @Override
        public void onSuccess(ProductDetailRespone respone) {
            hideLoading();
            mLlBottom.setVisibility(VISIBLE);
            tvShape1.setVisibility(VISIBLE);
            tvShape2.setVisibility(VISIBLE);
            // StringUtils.isEmpty is applied to the whole response object; an empty response hides
            // the bottom bar again, and the content view is left unchanged.
            if (!StringUtils.isEmpty(respone)) {
                String storeFavoriteCount;
                String suit;
                // Flash-sale data comes from the show DTO with the activity price; the other modes
                // read the product detail info and the shop price.
                if (proDetailType == 2) {
                    ProductDetailShowDTOModel productDetailShowDTO = respone.getProductDetailShowDTO();
                    // mSkuNo is replaced from the response before getDataProductGroup, which looks
                    // up collocations by mSkuNo; passing false keeps any collocation already
                    // chosen.
                    mSkuNo = productDetailShowDTO.getSkuNo();
                    analysysViewItem(productDetailShowDTO.getSkuNo(), productDetailShowDTO.getProductName(),
                            productDetailShowDTO.getStoreName(), productDetailShowDTO.getStoreUuid(),
                            respone.getActivityInfo().getActivtyPrice(), productDetailShowDTO.getProductType(),
                            productDetailShowDTO.getProductType());
                    getDataProductGroup(false);
                    storeFavoriteCount = productDetailShowDTO.getStoreFavoriteCount();
                    suit = productDetailShowDTO.getIssuit();
                } else {
                    ProductDetailInfoModel productDetailInfo = respone.getProductDetailInfo();
                    mSkuNo = productDetailInfo.getSkuNo();
                    analysysViewItem(productDetailInfo.getSkuNo(), productDetailInfo.getProductName(),
                            productDetailInfo.getStoreName(), productDetailInfo.getStoreUuid(),
                            productDetailInfo.getShopPrice(), productDetailInfo.getProductType(),
                            productDetailInfo.getProductType());
                    getDataProductGroup(false);
                    storeFavoriteCount = productDetailInfo.getStoreFavoriteCount();
                    suit = productDetailInfo.getIsSuit();
                    // Group-buy price labels are set here; setupView, which runs later, may still
                    // relabel the buy button as ended.
                    if (proDetailType == 1)
                        setGrouponBtn(respone);
                }
                // mDatas must be assigned before setupView, because setBottomLayoutVisible reads
                // its work2Flag, specialType and donationFlag, and every click handler reads it
                // too.
                mDatas = respone;
                mStatusLayout.showContent();
                mDetailAdapter.setSeckillBtnType(btnType);
                mDetailAdapter.setDetailData(respone);
                mDetailAdapter.setStoreFavoriteCount(storeFavoriteCount);
                isSuit = suit;
                // Without product detail info, no coupon request is sent, so storeCouponResponse
                // stays null and the favorite icon keeps its default state.
                if (respone.getProductDetailInfo() != null) {
                    getStoreCoupons(respone.getProductDetailInfo().getProductUuid(),
                            respone.getProductDetailInfo().getStoreUuid());
                    String hasFavorite = mDatas.getProductDetailInfo().getHasFavorite();
                    setProductCollectState("1".equals(hasFavorite));
                }
                setupView(respone);
            } else {
                mLlBottom.setVisibility(GONE);
            }
        }

        @Override
        public void onFailure(String code, String message) {
            hideLoading();
            mStatusLayout.setErrorText(message + "(" + code + ")");
            mStatusLayout.showError();
            mLlBottom.setVisibility(GONE);
        }
    };

    /**
     * 设置拼团相关
     *
     * @param respone
     */
    private void setGrouponBtn(ProductDetailRespone respone) {
        double basePrice = respone.getAssembleProductDTO().getBasePrice();
        double assemblePrice = respone.getAssembleProductDTO().getAssemblePrice();
        String stopTime = respone.getAssembleProductDTO().getStopTime();
        tvAddCart.setTextSize(12);
        tvAddCart.setText(BigDecimalUtils.getPrice(basePrice + "") + "\n" + getResources().getString(R.string.single_purchase));
        tvBuy.setTextSize(12);
        if ("0".equals(stopTime))
            tvBuy.setText(BigDecimalUtils.getPrice(assemblePrice + "") + "\n" + getResources().getString(R.string.initiate_groupon));
    }

    /**
     * 浏览商品数据埋点
     */
    public void analysysViewItem(String skuNo, String productName, String storeName, String storeUuid, String price, String productType, String productTypeCode) {
        // The price text goes through Double.parseDouble, so a null price throws
        // NullPointerException and a non-numeric one throws NumberFormatException; the product
        // type is passed as both type and type code.
        Analysys.viewItem(mContext, moduleSource, skuNo, productTypeCode, storeName, productType, storeUuid, productName, Double.parseDouble(price));
    }

    /**
     * 获取商品评价数据
     */
    private void getCommentsData() {
        // Asks for page 1 with one comment and filter "0", and shows only that comment plus the
        // total count; on an empty list or a failure, the evaluation row is left as it was.
        API.getComments(productUuid, "0", 1, 1, new CommonCallback<EvaluateRespone>() {
            @Override
            public void onSuccess(EvaluateRespone respone) {
                if (respone != null && respone.getList() != null && respone.getList().size() > 0) {
                    mDetailAdapter.setEvaluationData(respone.getList().get(0), respone.getAllCount());
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * 智齿客服
     */
    private void startCustomerService() {

        // Reads the product detail info from mDatas, so it needs a loaded response that has it.
        // The chat info is built from that info's app key and store name, product details are
        // attached as consulting content, and the SDK's artificial-intelligence option is turned
        // off.
        ProductDetailInfoModel productDetailInfo = mDatas.getProductDetailInfo();
        Information convenientInfo = ZCSobotUtil.getInformation(mContext, productDetailInfo.getAppKey(), productDetailInfo.getStoreName());
        convenientInfo.setConsultingContent(ZCSobotUtil.getConsultingContent(productDetailInfo));//访客该页面需要携带的商品信息
        convenientInfo.setArtificialIntelligence(false);
        ZCSobotApi.openZCChat(mContext, convenientInfo);
    }

    /**
     * The loginContext string matches the tags that onEvent(PublicEvent) handles to reopen the SKU
     * dialog.
     */
    private void enterLoginActivity(String loginContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("loginContext", loginContext);
        startActivity(intent);
    }

    /**
     * On success the cached favorite flag becomes "1", the icon switches, and the returned
     * favorite id is kept for a later removal.
     */
    private void collectAddProduct(final String skuNo) {
        API.addProductFavorite(skuNo, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                ToastUtil.showShort(mContext, "商品收藏成功");
                mDatas.getProductDetailInfo().setHasFavorite("1");
                setProductCollectState(true);
                producFavoriteUuid = response.getProducFavoriteUuid();
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        });
    }

    /**
     * On success the cached flag becomes "0"; producFavoriteUuid is left unchanged.
     */
    private void collectDeleteProduct(String favoriteUuid) {
        API.deleteProductFavorite(favoriteUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                ToastUtil.showShort(mContext, "商品取消收藏成功");
                mDatas.getProductDetailInfo().setHasFavorite("0");
                setProductCollectState(false);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        });
    }

    /**
     * setBounds is required because setCompoundDrawables draws using the drawable's own bounds;
     * without it the icon would have zero size.
     */
    private void setProductCollectState(boolean hasFavorite) {
        tvCollectProduct.setText(hasFavorite ? "已收藏" : "收藏");
        Drawable drawable = getResources().getDrawable(hasFavorite ? R.drawable.ic_like_select : R.drawable.ic_like);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollectProduct.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 显示团详细
     */
    private void grouponDialog(AssembleDetailDTO model, String hour, String min, String sec) {
        // Dialog takes 85% of screen width and 70% of its height, dims the page behind it, and
        // cannot be dismissed by tapping outside.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_groupon)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.7f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder holder) {
                        TextView tvGrouponTitle = holder.getView(R.id.tv_groupon_title);
                        TextView tvGrouponDesc = holder.getView(R.id.tv_groupon_desc);
                        RoundImageView ivGrouponHead1 = holder.getView(R.id.iv_groupon_head1);
                        RoundImageView ivGrouponHead2 = holder.getView(R.id.iv_groupon_head2);
                        RoundImageView ivGrouponHead3 = holder.getView(R.id.iv_groupon_head3);
                        RoundImageView ivGrouponHead4 = holder.getView(R.id.iv_groupon_head4);
                        ConstraintLayout clGrouponHead2 = holder.getView(R.id.cl_groupon_head2);
                        ConstraintLayout clGrouponHead3 = holder.getView(R.id.cl_groupon_head3);
                        ConstraintLayout clGrouponHead4 = holder.getView(R.id.cl_groupon_head4);
                        SnapUpCountDownTimerView timer = holder.getView(R.id.timerview_product_seckill);
                        // Title uses the initiator's name; the description highlights, in red, how
                        // many more people the group still needs.
                        tvGrouponTitle.setText("参与" + model.getCustomerName() + "的拼单");
                        tvGrouponDesc.setText(Html.fromHtml("还差<font color=#d80000>" + model.getSurplusNum() + "人</font>拼团成功,"));
                        // The countdown runs only when the product's secondCount compares greater
                        // than 0; a count of 0 stops the timer instead.
                        if (BigDecimalUtils.compareTo(mDatas.getAssembleProductDTO().getSecondCount() + "", "0") == 1)
                            setTime(timer, hour, min, sec);
                        else
                            timer.stop();

                        String customerLogo = model.getCustomerLogo();
                        // Slot 1 always shows the initiator; up to three joined customers fill
                        // slots 2 to 4 in list order. For example, two customers show slots 2 and
                        // 3, and slot 4 keeps its layout visibility.
                        QWImageLoader.getInstance().displayPlaceImage(customerLogo, R.mipmap.def_palceholder, ivGrouponHead1);
                        List<CustomerList> customerList = model.getCustomerList();
                        if (customerList != null && customerList.size() > 0) {
                            if (customerList.size() >= 1) {
                                clGrouponHead2.setVisibility(VISIBLE);
                                String customerLogo1 = customerList.get(0).getCustomerLogo();
                                QWImageLoader.getInstance().displayPlaceImage(customerLogo1, R.mipmap.def_palceholder, ivGrouponHead2);
                            }
                            if (customerList.size() >= 2) {
                                clGrouponHead3.setVisibility(VISIBLE);
                                String customerLogo2 = customerList.get(1).getCustomerLogo();
                                QWImageLoader.getInstance().displayPlaceImage(customerLogo2, R.mipmap.def_palceholder, ivGrouponHead3);
                            }
                            if (customerList.size() >= 3) {
                                clGrouponHead4.setVisibility(VISIBLE);
                                String customerLogo3 = customerList.get(2).getCustomerLogo();
                                QWImageLoader.getInstance().displayPlaceImage(customerLogo3, R.mipmap.def_palceholder, ivGrouponHead4);
                            }
                        }
                    }
                })
                .addOnClickListener(R.id.tv_back, R.id.tv_btn_groupon)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_back:
                                tDialog.dismiss();
                                break;
                            // The dialog is dismissed first. A logged-out user goes to login;
                            // otherwise the model is handed to any cached SKU dialog, because
                            // getSkuFragment uses the group model only when it first creates the
                            // fragment.
                            case R.id.tv_btn_groupon:
                                tDialog.dismiss();
                                if (!UserDataCenter.isLogin(mContext)) {
                                    enterLoginActivity("detail-buy");
                                    return;
                                }

                                if (skuFragment != null)
                                    skuFragment.setAssembleDetailDTOModel(model);

                                getSkuFragment(mDatas, selectedNum, model).show(getSupportFragmentManager(), "activity-4");
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    private void setTime(SnapUpCountDownTimerView timer, String hour, String min, String sec) {
        // Each part is parsed with Integer.parseInt, so a non-numeric hour, minute or second
        // throws NumberFormatException.
        timer.setTime("4", Integer.parseInt(hour), Integer.parseInt(min), Integer.parseInt(sec));
        timer.start();
    }

    /**
     * 查看全部评价
     */
    private void intoAllEvaluation() {
        Intent intent = new Intent(mContext, ProductEvaluationActivity.class);
        intent.putExtra("item_uid", productUuid);
        startActivity(intent);
    }

    /**
     * 进入店铺
     */
    private void intoStore(String storeUuid) {
        Intent intent = new Intent(mContext, StoreHomeActivity_v2.class);
        intent.putExtra("store_id", storeUuid);
        startActivity(intent);
    }

    /**
     * Builds the share payload for the current mode. Flash sale prefers the activity image over
     * the big image and takes its price from the activity product; the other modes use the center
     * image and shop price.
     */
    private void goToShare(ProductDetailRespone respone) {
        ShareDataModel dataModel = new ShareDataModel();
        if (proDetailType == 2) {
            dataModel.setTitle(respone.getProductDetailShowDTO().getProductName());
            dataModel.setDesc(respone.getProductDetailShowDTO().getAdviceNote());
            if(TextUtils.isEmpty(respone.getActivityProduct().getActivityImg())){
                dataModel.setImageUrl(respone.getProductDetailShowDTO().getBigImageKey());
            }else {
                //-----判断活动图片不为空使用活动图片
                dataModel.setImageUrl(respone.getActivityProduct().getActivityImg());
            }
            dataModel.setPrice(respone.getActivityProduct().getActivityPrice());
            // The flash-sale link embeds the SKU number and uses the current user's uuid as both
            // distribution and share user.
            String format = String.format("https://m.mall.example/item?productUuid=%s&store=true&distributionUserId=%s&shareUserId=%s", respone.getProductDetailShowDTO().getSkuNo(), UserDataCenter.getUserUuid(mContext), UserDataCenter.getUserUuid(mContext));
            KLog.i("share", format);
            dataModel.setUrl(format);
        } else {
            dataModel.setTitle(respone.getProductDetailInfo().getProductName());
            dataModel.setDesc(respone.getProductDetailInfo().getAdviceNote());
            dataModel.setImageUrl(respone.getProductDetailInfo().getCenterImageUrl());
            dataModel.setPrice(respone.getProductDetailInfo().getShopPrice());
            String format;
            // The group-buy link adds an awake flag of 0, the current SKU number and btnType in
            // place of the share user.
            if (proDetailType == 1)
                format = String.format("https://m.mall.example/item?productUuid=%s&store=true&distributionUserId=%s&awakeApp=%s&skuNo=%s&btnType=%s", respone.getProductDetailInfo().getSkuNo(), UserDataCenter.getUserUuid(mContext), 0, mSkuNo, btnType);
            else
                format = String.format("https://m.mall.example/item?productUuid=%s&store=true&distributionUserId=%s&shareUserId=%s", respone.getProductDetailInfo().getSkuNo(), UserDataCenter.getUserUuid(mContext), UserDataCenter.getUserUuid(mContext));
            KLog.i("share", format);
            dataModel.setUrl(format);
        }
        showShare(dataModel, respone);
    }

    /**
     * The dialog is created once and reused. The share listener is replaced on each call, so share
     * analytics use the response passed this time; ImmersionBar then colors the navigation bar
     * white while the dialog shows.
     */
    public void showShare(ShareDataModel dataModel, ProductDetailRespone mDatas) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.showWithShare(dataModel);
        shareDialog.setOnShapeListener(new ShareDialog.OnShapeListener() {
            @Override
            public void shape(String shapeType) {
                //分享成功的统计
                analysysShapeItem(mDatas, shapeType);
            }
        });
        ImmersionBar.with(this, shareDialog).navigationBarColor(R.color.white).init();
    }

    /**
     * 分享商品统计
     */
    private void analysysShapeItem(ProductDetailRespone mDatas, String shapeType) {
        // The logged price is the sale price for flash sales and the shop price otherwise, parsed
        // as a double, so non-numeric text throws NumberFormatException.
        if (proDetailType == 2) {
            ProductDetailShowDTOModel productDetailShowDTO = mDatas.getProductDetailShowDTO();
            Analysys.shareItem(mContext, productDetailShowDTO.getSkuNo(), productDetailShowDTO.getProductName(), productDetailShowDTO.getProductType(), productDetailShowDTO.getProductType(), Double.parseDouble(productDetailShowDTO.getSalePrice()), shapeType);
        } else {
            ProductDetailInfoModel productDetailInfo = mDatas.getProductDetailInfo();
            Analysys.shareItem(mContext, productDetailInfo.getSkuNo(), productDetailInfo.getProductName(), productDetailInfo.getProductType(), productDetailInfo.getProductType(), Double.parseDouble(productDetailInfo.getShopPrice()), shapeType);
        }
    }

    /**
     * 店铺及平台优惠券
     */
    private void getStoreCoupons(String productUuid, String storeUuid) {
        // Requests page 1 with up to 50 coupons for this product and store; on failure the field
        // keeps its earlier value.
        API.getStoreCoupons(productUuid, storeUuid, 1, 50, new CommonCallback<StoreCouponResponse>() {
            @Override
            public void onSuccess(StoreCouponResponse response) {
                storeCouponResponse = response;
                // Tags each platform coupon with category "1" and appends it to the store coupons,
                // so the coupon sheet gets one combined list; for example, 2 store coupons and 3
                // platform coupons give 5 entries, 3 of them tagged.
                if (!StringUtils.isEmpty(storeCouponResponse.getPlatCoupons())) {
                    //平台券标记后并入店铺券列表
                    for (int i = 0; i < storeCouponResponse.getPlatCoupons().size(); i++) {
                        storeCouponResponse.getPlatCoupons().get(i).setCouponCategory("1");
                    }
                    storeCouponResponse.getCoupons().addAll(storeCouponResponse.getPlatCoupons());
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * listener
     */
    private OnNoDoubleClickListener mOnNoDoubleClickListener = new OnNoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View view) {
            // Dispatches on view id; the base listener filters rapid repeat taps before this runs.
            switch (view.getId()) {
                // The first top button falls through to the customer-service case, so both open
                // the chat, and each needs the user to be logged in.
                case R.id.tv_shape_1:
                case R.id.tv_im_service:
                    if (!UserDataCenter.isLogin(mContext)) {
                        ToastUtil.showShort(mContext, R.string.hint_login_str);
                        return;
                    }
                    startCustomerService();
                    break;
                case R.id.tv_back_1:
                case R.id.tv_back_2:
                    finish();
                    break;
                case R.id.tv_shape_2:
                    goToShare(mDatas);
                    break;
                case R.id.tv_home:
                    //返回到首页
                    ActManager.Instance().backToActivity(MainActivity.class);
                    break;
                case R.id.tv_store_home:
                    String storeUuid = "";
                    // Flash-sale data keeps the store uuid in the show DTO; the other modes keep
                    // it in the product detail info.
                    if (proDetailType == 2) {
                        storeUuid = mDatas.getProductDetailShowDTO().getStoreUuid();
                    } else {
                        storeUuid = mDatas.getProductDetailInfo().getStoreUuid();
                    }
                    intoStore(storeUuid);
                    break;
                case R.id.tv_collect_product:
                    if (!UserDataCenter.isLogin(mContext)) {
                        ToastUtil.showShort(mContext, R.string.hint_login_str);
                        return;
                    }
                    // Only plain mode toggles favorites; group-buy shows a cannot-collect toast,
                    // and flash sale does nothing after the login check. Adding logs analytics
                    // with the market price, parsed as a double.
                    if (proDetailType == 0) {
                        if (mDatas != null && mDatas.getProductDetailInfo() != null) {
                            if ("1".equals(mDatas.getProductDetailInfo().getHasFavorite())) {
                                collectDeleteProduct(StringUtils.isEmpty(producFavoriteUuid) ? mDatas.getProductDetailInfo().getProductFavoriteUuid() : producFavoriteUuid);
                            } else {
                                ProductDetailInfoModel productDetailInfo = mDatas.getProductDetailInfo();
                                Analysys.favour(mContext, productDetailInfo.getProductUuid(), productDetailInfo.getProductName(), productDetailInfo.getProductType(), productDetailInfo.getProductType(), Double.parseDouble(productDetailInfo.getMarketPrice()));
                                collectAddProduct(productDetailInfo.getSkuNo());
                            }
                        }
                    } else if (proDetailType == 1) {
                        ToastUtil.showShort(mContext, R.string.connot_collect);
                    }
                    break;
                case R.id.tv_add_cart:
                    if (!UserDataCenter.isLogin(mContext)) {
                        enterLoginActivity("detail-addcart");
                        return;
                    }
                    // The SKU dialog is opened with tag "activity-3" for group-buy and
                    // "activity-0" otherwise; both pass the default and chosen collocation SKU
                    // keys.
                    if (proDetailType == 1) {
                        getSkuFragment(mDatas, selectedNum)
                                .setCollocationSkuNo(mDefCollocationSkuNo, mCollocationSkuNo)
                                .show(getSupportFragmentManager(), "activity-3");
                    } else {
                        getSkuFragment(mDatas, selectedNum)
                                .setCollocationSkuNo(mDefCollocationSkuNo, mCollocationSkuNo)
                                .show(getSupportFragmentManager(), "activity-0");
                    }
                    break;
                case R.id.tv_buy:
                    if (!UserDataCenter.isLogin(mContext)) {//判断登录
                        enterLoginActivity("detail-buy");
                        return;
                    }
                    // Buying opens the same cached SKU dialog with tag "activity-2" for group-buy
                    // and "activity-1" otherwise, without collocation keys.
                    if (proDetailType == 1) {
                        getSkuFragment(mDatas, selectedNum).show(getSupportFragmentManager(), "activity-2");
                    } else
                        getSkuFragment(mDatas, selectedNum).show(getSupportFragmentManager(), "activity-1");
                    break;
            }
        }
    };

    /**
     * tab点击监听
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Scrolls so that the adapter row whose index equals the tab position sits at the top.
            if (manager != null)
                manager.scrollToPositionWithOffset(tab.getPosition(), 0);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    //网络loading
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing while offline, since checkNet has already shown the error text;
            // otherwise it reloads only the detail, not comments or related goods.
            if (!checkNet())
                return;

            mStatusLayout.showLoading();
            getData();
        }
    };

    /**
     * 商品详情点击事件
     */
    private DetailAdapter.OnDetailsClickListener mOnDetailsClickListener = new DetailAdapter.OnDetailsClickListener() {
        @Override
        public void onAddressStrListener() {
            showAddressDialog();
        }

        @Override
        public void onSelectedLinstener(ProductDetailRespone mDatas, String selectedNum) {
            dealWithSelected(mDatas, selectedNum);
        }

        @Override
        public void onCollocationListener() {
            // Flash sale passes promotionId and the show DTO; the other modes pass the detail
            // info. Both pass the default collocation key and the group the adapter currently
            // holds.
            if (proDetailType == 2) {
                getSkuCollocationFragment().setData(mDefCollocationSkuNo, promotionId, mDatas.getProductDetailShowDTO(),
                        mDetailAdapter.getCollocation()).show(getSupportFragmentManager(), "SkuCollocationFragment-seckill");
            } else {
                getSkuCollocationFragment().setData(mDefCollocationSkuNo, mDatas.getProductDetailInfo(),
                        mDetailAdapter.getCollocation()).show(getSupportFragmentManager(), "SkuCollocationFragment");
            }
        }

        @Override
        public void onStoreCollectListener(ProductDetailRespone mDatas, String storeUuid, String hasStoreFavorite) {
            if (!UserDataCenter.isLogin(mContext)) {
                ToastUtil.showShort(mContext, R.string.hint_login_str);
                return;
            }

            // A flag of "0" means the store is not yet saved, so it is added; any other value,
            // including null, cancels the favorite.
            if ("0".equals(hasStoreFavorite))
                addToCollectionForStore(mDatas, storeUuid);
            else
                cancelCollectForStore(mDatas, storeUuid);
        }

        @Override
        public void onLedSecuritiesListener() {
            if (!UserDataCenter.isLogin(mContext)) {
                ToastUtil.showShort(mContext, R.string.hint_login_str);
                return;
            }

            // Opens the merged coupon list with source "3" once coupons have loaded; before that,
            // or when no coupon request was made, only a toast appears.
            if (storeCouponResponse != null) {
                new StoreCouponFragment(storeCouponResponse.getCoupons(), "3")
                        .show(getSupportFragmentManager(), "storeCouponFragment");
            } else {
                ToastUtil.showShort(mContext, "没有可领的优惠券");
            }


        }

        @Override
        public void onDetailsShapeListener(ProductDetailRespone mDatas) {
            goToShare(mDatas);
        }

        @Override
        public void onAllProductListener(String storeUuid, String storeName) {
            Intent intent = new Intent(mContext, StoreSearchActivity.class);
            intent.putExtra("store_name", storeName);
            intent.putExtra("store_id", storeUuid);
            startActivity(intent);
        }

        @Override
        public void onIntoStoreListener(String storeUuid) {
            intoStore(storeUuid);
        }

        @Override
        public void setOnAllEvaluationListener() {
            intoAllEvaluation();
        }

        @Override
        public void onCountDownTimerFinshListener(String type) {
            // Type "3" and type "2" post events that this activity receives in
            // onEvent(PublicEvent): the first re-enables the buy button, the second shows the
            // removed overlay; other types post nothing.
            if ("3".equals(type))
                EventBus.getDefault().post(new PublicEvent("activityProduct_start_finsh"));
            else if ("2".equals(type))
                EventBus.getDefault().post(new PublicEvent("activityProduct_finsh"));
        }

        @Override
        public void clickGroupon(AssembleDetailDTO model, String hour, String min, String sec) {
            // Same login tag as the buy button, so a returning login event reopens the SKU dialog
            // rather than the group dialog.
            if (!UserDataCenter.isLogin(mContext)) {//判断登录
                enterLoginActivity("detail-buy");
                return;
            }
            grouponDialog(model, hour, min, sec);
        }

        @Override
        public void onGoodsBannerListener(int position) {

        }

        @Override
        public void onGetMoreGrouponData() {
            getGrouponData();
        }
    };

    /**
     * 收藏店铺
     *
     * @param mDatas
     * @param storeUuid
     */
    private void addToCollectionForStore(ProductDetailRespone mDatas, String storeUuid) {
        // On success the cached store flag and count are updated; on failure the error is shown as
        // "message(code)".
        API.addStoreFavorite(storeUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                chageStateCollectForStore(mDatas, true);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        });
    }

    /**
     * 取消收藏店铺
     *
     * @param mDatas
     * @param storeUuid
     */
    private void cancelCollectForStore(ProductDetailRespone mDatas, String storeUuid) {
        API.deleteStoreFavorite(storeUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                chageStateCollectForStore(mDatas, false);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        });
    }

    /**
     * Updates the favorite flag and count on mDatas for the current mode. The count is parsed as
     * an int and moved by one, for example "12" becomes "13" on add or "11" on cancel; a
     * non-numeric count throws NumberFormatException.
     */
    private void chageStateCollectForStore(ProductDetailRespone respone, boolean hasFavorite) {
        ToastUtil.showShort(mContext, hasFavorite ? "店铺收藏成功" : "店铺取消收藏成功");
        String storeFavoriteCount;

        if (proDetailType == 2) {
            mDatas.getProductDetailShowDTO().setHasStoreFavorite(hasFavorite ? "1" : "0");
            int favoriteCount = Integer.parseInt(mDatas.getProductDetailShowDTO().getStoreFavoriteCount());
            favoriteCount = hasFavorite ? ++favoriteCount : --favoriteCount;
            mDatas.getProductDetailShowDTO().setStoreFavoriteCount("" + favoriteCount);
            storeFavoriteCount = favoriteCount + "";
        } else {
            mDatas.getProductDetailInfo().setHasStoreFavorite(hasFavorite ? "1" : "0");
            int favoriteCount = Integer.parseInt(mDatas.getProductDetailInfo().getStoreFavoriteCount());
            favoriteCount = hasFavorite ? ++favoriteCount : --favoriteCount;
            mDatas.getProductDetailInfo().setStoreFavoriteCount("" + favoriteCount);
            storeFavoriteCount = favoriteCount + "";
        }
        mDetailAdapter.setStoreFavoriteCount(storeFavoriteCount);
    }

    private void showAddressDialog() {
        // Opens the three-level picker. The chosen city id becomes both the stored region and
        // regionCode, and clearing skuFragment makes the next getSkuFragment build from the
        // reloaded response.
        CityPickerNew.showPickerView(this, 3, new CityPickerNew.OnCityPickerListener() {
            @Override
            public void onSuccess(String address, String optionsProCity, String optionsProId, String optionsCityId, String optionsCountyCity, String optionsTownCountyId, String optionsTownId) {
                mDetailAdapter.setAddressStr(address);
                QWStorage.setStringValue(mContext, "chooseRegion", optionsCityId);
                QWStorage.setStringValue(mContext, "address", address);
                regionCode = optionsCityId;
                //收货地址变化,重新加载sku和即时pdp数据
                skuFragment = null;
                getData();
            }
        });
    }

    private void dealWithSelected(ProductDetailRespone mDatas, String selectedNum) {
        // selectedNum is stored before the checks, so later button taps open the SKU dialog with
        // it even when this selection is blocked.
        this.selectedNum = selectedNum;

        if (!isBtnClick)
            return;

        //如果是赠品，赠品不给购买
        //isSuit==2为加装商品，不予选择购买，应到购物车领取
        if (UserDataCenter.isZlClickBuy(zl_suit) || "2".equals(isSuit) || "3".equals(btnType)) {
            return;
        }
        // Group-buy uses tag "activity-3" and other modes "fragment-0"; the tag only names the
        // fragment transaction.
        if (proDetailType == 1) {
            getSkuFragment(mDatas, selectedNum).show(getSupportFragmentManager(), "activity-3");
        } else
            getSkuFragment(mDatas, selectedNum).show(getSupportFragmentManager(), "fragment-0");
    }

    public SkuFragment getSkuFragment(ProductDetailRespone mDatas, String selectedNum) {
        return getSkuFragment(mDatas, selectedNum, null);
    }

    /**
     * Creates the dialog only when none is cached; later calls return the same instance and ignore
     * the new response, quantity and group model. Flash sale builds it with the promotion and
     * activity uuid; other modes use the product uuid and any group model.
     */
    public SkuFragment getSkuFragment(ProductDetailRespone mDatas, String selectedNum, AssembleDetailDTO groupDetailModel) {
        if (skuFragment == null) {
            if (proDetailType == 2) {
                skuFragment = new SkuFragment(mContext, mDatas, mDatas.getProductDetailShowDTO().getProductType(),
                        mDatas.getProductDetailShowDTO().getSuitType(),
                        mDatas.getProductDetailShowDTO(), promotionId, selectedNum,
                        activityType, mDatas.getActivityProduct().getActivityUuid(), proDetailType);
            } else {
                skuFragment = new SkuFragment(mContext, mDatas, groupDetailModel, mDatas.getProductDetailInfo().getSuitType(), mDatas.getProductDetailInfo(), productUuid, selectedNum, activityType, proDetailType);
            }
            skuFragment.setOnSkuFinshListener(new SkuFragment.OnSkuFinshListener() {
                @Override
                public void onSkuFinshListener(String productMsg, String mActualPrice, String itemCount, String suitType, String activityUuid, String skuNo) {
                    String newPrice = mActualPrice;//套餐返回数据售价有¥符号
                    if (mActualPrice.contains("\u00a5"))
                        newPrice = mActualPrice.replace("\u00a5", "");
                    skuFinsh(productMsg, newPrice, itemCount, suitType, activityUuid);
                    // mSkuNo takes the selected SKU, and collocations are reloaded with reset so
                    // choices made for the previous SKU are not kept.
                    mSkuNo = skuNo;
                    getDataProductGroup(true);
                }

                @Override
                public void showCannableBuy(boolean b, String msg) {
                    // The dialog reports availability; true enables both buttons, false greys them
                    // and shows the message in the sold-out banner.
                    if (b) {
                        showCanBuy();
                    } else {
                        showCannotBuy(msg);
                    }
                }
            });
        }
        return skuFragment;
    }

    public void skuFinsh(String productMsg, String mActualPrice, String itemCount, String suitType, String activityUuid) {
        mDetailAdapter.setSelectedContentAndNum(productMsg, mActualPrice, itemCount, suitType, activityUuid);
    }

    /**
     * 商品相关套餐
     *
     * @return
     */
    public SkuCollocationFragment getSkuCollocationFragment() {
        // Built once with the mode current at that time. Its callback stores the chosen
        // collocation SKU, which the add-to-cart button passes to the SKU dialog.
        if (mSkuCollocationFragment == null)
            mSkuCollocationFragment = new SkuCollocationFragment(proDetailType, mCollocationSkuNo -> {
                this.mCollocationSkuNo = mCollocationSkuNo;
            });
        return mSkuCollocationFragment;
    }

    /**
     * 智能推荐商品的数据
     */
    private void getProductRecommend() {
        API.getProductRecommend(mSkuNo, regionCode, new CommonCallback<GetProductRecommendResponse>() {
            @Override
            public void onSuccess(GetProductRecommendResponse response) {
                StringUtils.isEmpty(response);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * 商品相关套餐数据
     */
    private void getDataProductGroup(boolean clearData) {
        // With true, the sheet's selection is cleared before the new collocation data arrives.
        if (clearData)
            getSkuCollocationFragment().resetSelect();//清除套餐商品选择
        API.getProductGroup(regionCode, mSkuNo, new CommonCallback<ProductGroupResponse>() {
            @Override
            public void onSuccess(ProductGroupResponse response) {
                // Uses only the first product group, and only when it has more than one
                // sub-product. The entry matching mSkuNo is removed and remembered as the default
                // key; for example, sub-products A, B, C viewed as B leave A and C with key
                // "uuidB_B".
                if (!StringUtils.isEmpty(response))
                    if (!StringUtils.isEmpty(response.getProductGroups()))
                        if (!StringUtils.isEmpty(response.getProductGroups()[0].getSubProducts()))
                            if (response.getProductGroups()[0].getSubProducts().size() > 1) {
                                response.getProductGroups()[0].getSubProducts().removeIf(subProductsModel -> {
                                    if (subProductsModel.getSkuNo().equals(mSkuNo)) {
                                        mDefCollocationSkuNo = subProductsModel.getProductUuid() + "_" + subProductsModel.getSkuNo();
                                        return true;
                                    }
                                    return false;
                                });
                                mDetailAdapter.setCollocation(response.getProductGroups()[0]);
                            }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public void setNetErrorBottomLayoutVisible() {
        // Hides the sold-out banner and the whole bottom bar.
        tvSellout.setVisibility(GONE);
        mLlBottom.setVisibility(GONE);
    }

    /**
     * 设置底部布局
     */
    private void setupView(ProductDetailRespone includeRespone) {
        if (proDetailType == 2) {
            ProductDetailShowDTOModel proDetailRespone = includeRespone.getProductDetailShowDTO();
            jsState = proDetailRespone.getJsState();
            // Not begun with time left (for example 3600 seconds) blocks buying, begun with no
            // time left blocks it, and every other case allows it; the remaining seconds are
            // compared as decimals.
            if (!includeRespone.isBegin() && BigDecimalUtils.compareTo(includeRespone.getSecondCount(), "0") == 1) {//活动未开始
                isBtnClick = false;
            } else if (includeRespone.isBegin() && BigDecimalUtils.compareTo(includeRespone.getSecondCount(), "0") != 1) {//已结束
                isBtnClick = false;
            } else {
                isBtnClick = true;
            }
            setBottomLayoutVisible(proDetailRespone.getProductType());
        } else {
            ProductDetailInfoModel proDetailRespone = includeRespone.getProductDetailInfo();
            // The bottom layout is configured first. Its closing showCanBuy or showCannotBuy is
            // then overridden by the stock and sale-area checks below.
            setBottomLayoutVisible(proDetailRespone.getProductType());
            // The browsing-history entry is written before the off-shelf check, so removed
            // products are still recorded.
            ProductHistoryInfo productHistoryInfo = new ProductHistoryInfo();
            productHistoryInfo.setProductId(proDetailRespone.getSkuNo());
            productHistoryInfo.setSaleNum(proDetailRespone.getSaleCount());
            productHistoryInfo.setPrice(proDetailRespone.getShopPrice());
            productHistoryInfo.setProductName(proDetailRespone.getProductName());
            productHistoryInfo.setImageUrl(proDetailRespone.getCenterImageUrl());
            productHistoryInfo.setPrivilegeTypes(proDetailRespone.getPrivilegeTypes());//商品优惠
            DataHelper.updateOrInsertItemDetail(mContext, productHistoryInfo);
            // State "2" with delFlag "0" shows the removed overlay and returns, skipping the stock
            // and group checks; the buttons keep the state setBottomLayoutVisible gave them.
            if ("2".equals(proDetailRespone.getState()) &&
                    !StringUtils.isEmpty(proDetailRespone.getDelFlag()) && "0".equals(proDetailRespone.getDelFlag())) {
                showNoProductByDelete("商品已下架");
                return;
            } else {
                // Stock "0" is checked before sale area "0", so an out-of-stock product shows the
                // sold-out text even when the area is also not served.
                if ("0".equals(proDetailRespone.getStock()))
                    showCannotBuy(getString(R.string.sellout_hint_str));
                else if ("0".equals(proDetailRespone.getSaleAreaState()))
                    showCannotBuy(getString(R.string.sellout_sale_hint_str));//如果没有配送区域，直接显示售罄
                else
                    showCanBuy();
            }
            // Runs after the stock checks, so an ended group-buy greys and disables the buy button
            // even when showCanBuy has just enabled it.
            if (proDetailType == 1 && !"0".equals(includeRespone.getAssembleProductDTO().getStopTime())) {//已结束
                tvBuy.setBackgroundResource(R.drawable.shape_solid_c2c2c2_21);
                tvBuy.setText("拼团已结束");
                tvBuy.setClickable(false);
                tvBuy.setEnabled(false);
            }
        }
    }

    public void showNoProductByDelete(String hint) {
        mDetailNoGood.setVisibility(VISIBLE);
        mDetailNoGoodText.setText(hint);
    }

    /**
     * Greys and disables both buttons and shows the sold-out banner. A null hint keeps the
     * banner's earlier text; an empty hint, as setBottomLayoutVisible passes, shows it blank.
     */
    public void showCannotBuy(String hint) {
        tvAddCart.setBackgroundResource(R.drawable.shape_solid_c2c2c2_21);
        tvAddCart.setClickable(false);
        tvAddCart.setEnabled(false);
        tvAddCart.setTextColor(Color.WHITE);
        tvBuy.setBackgroundResource(R.drawable.shape_solid_c2c2c2_21);
        tvBuy.setClickable(false);
        tvBuy.setEnabled(false);
        tvBuy.setTextColor(Color.WHITE);
        tvSellout.setVisibility(VISIBLE);
        if (hint != null)
            tvSellout.setText(hint);
    }

    /**
     * Enables both buttons with their gradients and hides the sold-out banner.
     */
    public void showCanBuy() {
        tvAddCart.setBackgroundResource(R.drawable.shape_gradient_f78925_ff5200_21);
        tvAddCart.setClickable(true);
        tvAddCart.setEnabled(true);
        tvAddCart.setTextColor(Color.WHITE);
        setTvBuy();
        tvSellout.setVisibility(GONE);
    }

    /**
     * Also called alone when a flash-sale start countdown ends, which enables only the buy button.
     */
    private void setTvBuy() {
        tvBuy.setBackgroundResource(R.drawable.shape_gradient_e7604b_fa2c19_21);
        tvBuy.setClickable(true);
        tvBuy.setEnabled(true);
        tvBuy.setTextColor(Color.WHITE);
    }

    /**
     * 设置底部布局显隐
     */
    public void setBottomLayoutVisible(String productType) {
        if (mDatas != null && mDatas.getProductDetailInfo() != null && "1".equals(mDatas.getProductDetailInfo().getWork2Flag())) {
            tvBuy.setText("立即购买");
        } else {
            switch (proDetailType) {
                case 0:
                    if (!UserDataCenter.isShowPriceLayout(productType)) {
                        tvBuy.setText("立即预约");
                    } else {
                        tvBuy.setText("立即购买");
                    }
                    break;
                case 1:
                    break;
                default:
                    tvBuy.setText("立即购买");
                    break;
            }
        }

        // Checked in priority order: a special type other than "00", then a donation flag, then
        // gift, add-on or jsState "0". Only after these does the mode decide; setLeft(true) hides
        // the favorite button.
        if (mDatas.getProductDetailInfo() != null && !TextUtils.isEmpty(mDatas.getProductDetailInfo().getSpecialType()) && !"00".equals(mDatas.getProductDetailInfo().getSpecialType())) {
            setLeft(false);
            tvNoBuy.setVisibility(GONE);
            tvAddCart.setVisibility(GONE);
            tvBuy.setVisibility(VISIBLE);
        } else if (mDatas.getProductDetailInfo() != null && "1".equals(mDatas.getProductDetailInfo().getDonationFlag())) {
            setLeft(true);
            tvNoBuy.setVisibility(GONE);
            tvAddCart.setVisibility(GONE);
            tvBuy.setVisibility(VISIBLE);
        } else {
            if (UserDataCenter.isZlClickBuy(zl_suit) ||
                    "2".equals(isSuit) || /*加装*/
                    "0".equals(jsState)) {
                setLeft(false);
                tvAddCart.setVisibility(GONE);
                tvBuy.setVisibility(GONE);
                tvNoBuy.setVisibility(VISIBLE);
            } else {
                if (proDetailType == 2) {
                    setLeft(true);
                    tvNoBuy.setVisibility(GONE);
                    tvAddCart.setVisibility(GONE);
                    tvBuy.setVisibility(VISIBLE);
                } else if (proDetailType == 1) {//拼团
                    setLeft(false);
                    tvNoBuy.setVisibility(GONE);
                    tvAddCart.setVisibility(VISIBLE);
                    tvBuy.setVisibility(VISIBLE);
                } else {
                    // In plain mode, types "03", "05", "06", "07", "09" and "11" show only the buy
                    // button; "04" and any other type show both cart and buy.
                    if ("04".equals(productType)) {
                        setLeft(false);
                        tvNoBuy.setVisibility(GONE);
                        tvAddCart.setVisibility(VISIBLE);
                        tvBuy.setVisibility(VISIBLE);
                    } else if ("05".equals(productType)) {
                        setLeft(false);
                        tvNoBuy.setVisibility(GONE);
                        tvAddCart.setVisibility(GONE);
                        tvBuy.setVisibility(VISIBLE);
                    } else if ("07".equals(productType)) {
                        setLeft(false);
                        tvNoBuy.setVisibility(GONE);
                        tvAddCart.setVisibility(GONE);
                        tvBuy.setVisibility(VISIBLE);
                    } else if ("03".equals(productType)) {
                        setLeft(false);
                        tvNoBuy.setVisibility(GONE);
                        tvAddCart.setVisibility(GONE);
                        tvBuy.setVisibility(VISIBLE);
                    } else if ("06".equals(productType)) {
                        setLeft(false);
                        tvNoBuy.setVisibility(GONE);
                        tvAddCart.setVisibility(GONE);
                        tvBuy.setVisibility(VISIBLE);
                    } else if ("09".equals(productType)) {
                        setLeft(false);
                        tvNoBuy.setVisibility(GONE);
                        tvAddCart.setVisibility(GONE);
                        tvBuy.setVisibility(VISIBLE);
                    } else if ("11".equals(productType)) {
                        setLeft(false);
                        tvNoBuy.setVisibility(GONE);
                        tvAddCart.setVisibility(GONE);
                        tvBuy.setVisibility(VISIBLE);
                    } else {
                        setLeft(false);
                        tvNoBuy.setVisibility(GONE);
                        tvAddCart.setVisibility(VISIBLE);
                        tvBuy.setVisibility(VISIBLE);
                    }
                }
            }
        }
        // The final enable step: btnType "3" or a blocked flash sale disables both buttons with a
        // blank banner. This file changes isBtnClick only for flash sales, so other modes reach
        // showCanBuy unless btnType is "3".
        if ("3".equals(btnType) || !isBtnClick)
            showCannotBuy("");
        else
            showCanBuy();
    }

    /**
     * true hides the favorite button, false shows it.
     */
    private void setLeft(boolean isVisible) {
        tvCollectProduct.setVisibility(isVisible ? GONE : VISIBLE);
    }

    private boolean checkNet() {
        // On no connection, shows the network error in the status layout and returns false so
        // callers skip their requests.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mStatusLayout.setErrorText((getString(R.string.network_error)));
            mStatusLayout.showError();
            return false;
        }
        return true;
    }

    @Subscribe
    public void onEvent(PublicEvent publicEvent) {
        // Dispatches on loginCotext. "collect_product" redraws the icon from the cached flag, and
        // the add-cart and buy tags reopen the cached SKU dialog with the same tags the buttons
        // use.
        if ("collect_product".equals(publicEvent.loginCotext)) {
            setProductCollectState("1".equals(mDatas.getProductDetailInfo().getHasFavorite()));
        } else if ("activityProduct_finsh".equals(publicEvent.loginCotext)) {
            showNoProductByDelete("活动结束,商品已下架");
        } else if ("detail-addcart".equals(publicEvent.loginCotext)) {
            getSkuFragment(mDatas, selectedNum).show(getSupportFragmentManager(), "activity-0");
        } else if ("detail-buy".equals(publicEvent.loginCotext)) {
            getSkuFragment(mDatas, selectedNum).show(getSupportFragmentManager(), "activity-1");
        } else if ("activityProduct_start_finsh".equals(publicEvent.loginCotext)) {
            setTvBuy();
        }
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // A "detail-buy" event reloads the detail and comments when online; related goods are not
        // reloaded.
        if ("detail-buy".equals(eventBean.tag) && checkNet()) {
            getData();
            getCommentsData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with initEventBus in initData, so this screen stops receiving events once
        // destroyed.
        destroyEventBus(this);
    }

    /**
     * 拼团详情
     */
    private void getGrouponData() {
        // Requests page 1 with up to 10 open groups for the current SKU and opens the list only
        // when the group DTO is non-empty; failures are ignored.
        API.getMoreAssemble(1, 10, mSkuNo, new CommonCallback<GrouponDataRespone>() {
            @Override
            public void onSuccess(GrouponDataRespone groupDetailModel) {
                if (!StringUtils.isEmpty(groupDetailModel))
                    if (!StringUtils.isEmpty(groupDetailModel.getAssembleProductDTO())) {
                        showMoreGrouponDialog(groupDetailModel);
                    }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * 相关商品
     */
    private void getRelatedGoodies() {
        // Requests page 1 with 18 related products; the returned array is wrapped as a list for
        // the adapter.
        API.getRelatedGoodies(1, 18, new CommonCallback<ProductsResponse>() {
            @Override
            public void onSuccess(ProductsResponse response) {
                if (!StringUtils.isEmpty(response))
                    if (!StringUtils.isEmpty(response.getProducts()))
                        mDetailAdapter.setHandpickHot(Arrays.asList(response.getProducts()));
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * 更多拼团
     *
     * @param groupDetailModel
     */
    private void showMoreGrouponDialog(GrouponDataRespone groupDetailModel) {
        // Full-screen list of open groups. Tapping a row clicks the back button to dismiss this
        // dialog, then opens the single-group dialog with that row's countdown parts.
        List<AssembleDetailDTO> data = groupDetailModel.getAssembleProductDTO().getAssembleDetailDTOList();
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_more_groupon)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 1.0f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder holder) {
                        RecyclerView recyclerView = holder.getView(R.id.recyclerview_more_groupon);
                        MyGrouponDetailChildAdapter myGrouponDetailChildAdapter = new MyGrouponDetailChildAdapter(data);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(myGrouponDetailChildAdapter);
                        myGrouponDetailChildAdapter.setAssembleProductDTO(groupDetailModel.getAssembleProductDTO());
                        myGrouponDetailChildAdapter.setOnDetailsClickListener(new MyGrouponDetailChildAdapter.OnDetailsClickListener() {
                            @Override
                            public void onClick(AssembleDetailDTO model, String hour, String min, String sec) {
                                holder.getView(R.id.tv_back).performClick();
                                grouponDialog(model, hour, min, sec);
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.tv_back)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_back:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // The video player handles back first, for example to leave full screen; only when it does
        // not consume the press does the activity go back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the page leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_product_detail;
    }

}
