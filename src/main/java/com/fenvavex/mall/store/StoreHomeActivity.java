/*
 * Shows one store's home page: a header with logo, name, sales and favorite counts, a favorite
 * button and a banner, above four tab pages in a pager. The store id from the launching intent
 * goes to each tab fragment and is used to load the store index on create and on each resume.
 * setInfo then redraws the header from the saved response and feeds the home tab. Favorite toggles
 * call the server and post a PublicEvent, which onEvent turns into a count change or a reload. Tab
 * clicks keep the highlighted label, pager page and header scroll target on one index.
 */
package com.fenvavex.mall.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.search.ShareDataModel;
import com.fenvavex.dev_business.model.store.StoreBannerModel;
import com.fenvavex.dev_business.model.store.StoreHomeInfoResponse;
import com.fenvavex.dev_business.model.store.StoreInfoModel;
import com.fenvavex.dev_business.model.store.StoreProductModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.NoViewPager;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.search.Share.ShareDialog;
import com.fenvavex.mall.store.adapter.ContentAdapter;
import com.fenvavex.mall.store.fragment.StoreAllProductFragment;
import com.fenvavex.mall.store.fragment.StoreCategoriesFragment;
import com.fenvavex.mall.store.fragment.StoreCouponsFragment;
import com.fenvavex.mall.store.fragment.StoreHomeFragment;
import com.fenvavex.mall.utils.ActionClickUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.widget.HeaderViewPager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺首页
 */

public class StoreHomeActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private String storeUuid;
    private View titleBar;
    private TextView tvStoreName;
    private TextView tvSaleCount;
    private TextView tvStoreFavorite;
    private TextView tvAddFavorite;
    private Banner imgStoreBanner;
    private TextView tvStoreHome;
    private TextView tvStoreAllProducts;
    private TextView tvStoreCategory;
    private TextView tvStoreCoupons;
    private NoViewPager viewPager;
    public List<BaseFragment> fragments;
    private HeaderViewPager scrollableLayout;
    private ImageView imgStoreNullBanner;//广告图替代
    private ImageView imgStoreLogo;//店铺logo
    private EditText edtSearchKey;//搜索关键字
    private StoreBannerModel[] bannerModels;
    private StoreProductModel[] productModels;
    private StoreProductModel[] hotProductModels;
    private StoreBannerModel[] storeAds;
    private StoreHomeFragment storeHomeFragment;
    private StoreAllProductFragment storeAllProductFragment;
    private StoreCategoriesFragment storeCategoriesFragment;
    private StoreCouponsFragment storeCouponsFragment;
    private StoreInfoModel storeInfoModel;
    private boolean prepareForCollection = true;
    private ImageView ivShare;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_home);
        // Registered before any request, so events posted by this page's own favorite calls reach
        // onEvent; undone in onDestroy.
        initEventBus(this);
        initView();
        // Marks the home tab before initFragment selects page 0, so the highlight and the shown
        // page start on the same index.
        addDrawableBottom(tvStoreHome);
        initFragment();
        getStoreData();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well as on every return to the page, so the store data is
        // requested again each time, for example when LoginActivity closes.
        getStoreData();
    }

    private void initView() {
        // May be null when the extra is absent; initFragment then skips passing it to the
        // fragments, and search refuses to start.
        storeUuid = getIntent().getStringExtra("store_id");
        ivShare = findViewById(R.id.iv_share_view);
        scrollableLayout = (HeaderViewPager) findViewById(R.id.scrollableLayout);
        titleBar = findViewById(R.id.store_home_titleBar);
        edtSearchKey = (EditText) findViewById(R.id.edt_store_search);
        tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        tvSaleCount = (TextView) findViewById(R.id.tv_store_sale_count);
        tvStoreFavorite = (TextView) findViewById(R.id.tv_store_favorite_count);
        tvAddFavorite = (TextView) findViewById(R.id.tv_store_favorite);
        imgStoreBanner = (Banner) findViewById(R.id.img_store_banner);
        imgStoreNullBanner = findViewById(R.id.img_store_null_banner);
        imgStoreLogo = (ImageView) findViewById(R.id.img_store_logo);
        tvStoreHome = (TextView) findViewById(R.id.store_home);
        tvStoreAllProducts = (TextView) findViewById(R.id.store_all_products);
        tvStoreCategory = (TextView) findViewById(R.id.store_categroy);
        tvStoreCoupons = (TextView) findViewById(R.id.store_coupons);

        findViewById(R.id.img_store_logo).setOnClickListener(this);
        findViewById(R.id.rLay_store_home_back).setOnClickListener(this);
        edtSearchKey.setOnEditorActionListener(this);
        tvStoreHome.setOnClickListener(this);
        tvStoreAllProducts.setOnClickListener(this);
        tvStoreCategory.setOnClickListener(this);
        tvStoreCoupons.setOnClickListener(this);
        tvAddFavorite.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rLay_store_home_back://返回
                finish();
                break;
            case R.id.store_home:
                // Each tab case clears all four labels, marks the tapped one and moves both the
                // header's scroll target and the pager to the same index. The indexes 0 to 3 must
                // match the order fragments are added in initFragment.
                cancelDrawableBottom();
                addDrawableBottom(tvStoreHome);
                scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
                viewPager.setCurrentItem(0);
                break;
            case R.id.store_all_products:
                cancelDrawableBottom();
                addDrawableBottom(tvStoreAllProducts);
                scrollableLayout.setCurrentScrollableContainer(fragments.get(1));
                viewPager.setCurrentItem(1);
                break;
            case R.id.store_categroy:
                cancelDrawableBottom();
                addDrawableBottom(tvStoreCategory);
                scrollableLayout.setCurrentScrollableContainer(fragments.get(2));
                viewPager.setCurrentItem(2);
                break;
            case R.id.store_coupons:
                cancelDrawableBottom();
                addDrawableBottom(tvStoreCoupons);
                scrollableLayout.setCurrentScrollableContainer(fragments.get(3));
                viewPager.setCurrentItem(3);
                break;
            case R.id.img_store_logo:
                Intent intent = new Intent(this, StoreInfoActivity.class);
                intent.putExtra("store_id", storeUuid);
                intent.putExtra("store_model", StoreInfoActivity.STORE_MODEL);
                startActivity(intent);
                break;
            case R.id.tv_store_favorite:
                // State "0" adds a favorite and "1" deletes the one named by the stored favorite
                // uuid. A null model or any other state does nothing, which also covers taps
                // before the first load.
                if (UserDataCenter.isLogin(this)) {
                    if (storeInfoModel != null) {
                        String uuid = storeInfoModel.getStoreFavoriteUuid();
                        String state = storeInfoModel.getFavoriteState();
                        if (state != null) {
                            if ("0".equals(state)) {
                                collectStore();
                            } else if ("1".equals(state)) {
                                cancelCollection(uuid);
                            }
                        }
                    }

                } else {
                    prepareForCollection = true;
                    // A signed-out tap goes to login instead; onResume reloads the store data when
                    // the user comes back.
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_share_view:
                goShare();
                break;
            default:
                break;
        }
    }
    private void goShare() {
        ShareDataModel shareDataModel = new ShareDataModel();
        // Sharing does nothing until the store data has loaded; the share link carries storeUuid
        // as its query value.
        if (storeInfoModel != null) {
            shareDataModel.setImageUrl(storeInfoModel.getLogo());
            shareDataModel.setTitle(storeInfoModel.getStoreName());
            shareDataModel.setDesc("-");
            String webUrl = String.format("https://m.shop.example/shop/seach?storeUuid=%s", storeUuid);
            shareDataModel.setUrl(webUrl);
            showShare(shareDataModel);
        }
    }

    private void showShare(ShareDataModel shareDataModel) {
        // One dialog is created on the first share and reused afterwards.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.showWithShare(shareDataModel);
        // Applied after showing, so the dialog's navigation bar takes the white color resource.
        ImmersionBar.with(this, shareDialog)
                .navigationBarColor(R.color.white).init();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled. Returning false for anything else, or for an
        // empty store id or a blank keyword, leaves the default editor behavior in place. A
        // keyword of only spaces trims to empty and does not search, while the intent carries the
        // text untrimmed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = edtSearchKey.getText().toString().trim();
            if (!TextUtils.isEmpty(storeUuid) && !TextUtils.isEmpty(keyword)) {
                InputMethodManager imm = (InputMethodManager) edtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                Intent intent = new Intent(this, StoreSearchActivity.class);
                intent.putExtra("search_key", edtSearchKey.getText().toString());
                intent.putExtra("store_id", storeUuid);
                startActivity(intent);
                return true;
            }
        }
        return false;
    }


    /**
     * fragment初始化
     */
    private void initFragment() {
        // The list order fixes each tab's index used by onClick: 0 home, 1 all products, 2
        // categories, 3 coupons.
        fragments = new ArrayList<>();
        storeHomeFragment = StoreHomeFragment.newInstance();
        storeAllProductFragment = StoreAllProductFragment.newInstance();
        storeCategoriesFragment = StoreCategoriesFragment.newInstance();
        storeCouponsFragment = StoreCouponsFragment.newInstance();
        // Fragments get the store id only when it is present.
        if (storeUuid != null) {
            storeHomeFragment.setStoreUuid(storeUuid);
            storeAllProductFragment.setStoreUuid(storeUuid);
            storeCategoriesFragment.setStoreUuid(storeUuid);
            storeCouponsFragment.setStoreUuid(storeUuid);
        }

        fragments.add(storeHomeFragment);
        fragments.add(storeAllProductFragment);
        fragments.add(storeCategoriesFragment);
        fragments.add(storeCouponsFragment);
        viewPager = findViewById(R.id.viewPager);
        ContentAdapter adapter = new ContentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not rebuild them or drop data pushed in by setInfo.
        viewPager.setOffscreenPageLimit(fragments.size());
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        viewPager.setCurrentItem(0);
    }

    /**
     * 设置导航栏选项标记的图片
     */
    private void addDrawableBottom(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.mipmap.tab_line_selected);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the underline would have empty bounds and not show.
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, drawable);
        textView.setTextColor(getResources().getColor(R.color.color_basic));
    }

    /**
     * 取消选中状态
     */
    private void cancelDrawableBottom() {
        // Resets all four labels regardless of which was selected, so the caller only has to mark
        // the new one.
        tvStoreHome.setCompoundDrawables(null, null, null, null);
        tvStoreHome.setTextColor(getResources().getColor(R.color.grey_color2));
        tvStoreAllProducts.setCompoundDrawables(null, null, null, null);
        tvStoreAllProducts.setTextColor(getResources().getColor(R.color.grey_color2));
        tvStoreCategory.setCompoundDrawables(null, null, null, null);
        tvStoreCategory.setTextColor(getResources().getColor(R.color.grey_color2));
        tvStoreCoupons.setCompoundDrawables(null, null, null, null);
        tvStoreCoupons.setTextColor(getResources().getColor(R.color.grey_color2));
    }


    /**
     * 获取店铺首页数据
     */
    private void getStoreData() {
        API.getStoreIndex(storeUuid, new CommonCallback<StoreHomeInfoResponse>() {
            @Override
            public void onSuccess(StoreHomeInfoResponse storeHomeInfoResponse) {
                // Every response replaces these fields, even with null, and setInfo then redraws
                // from them once the pager has laid out the fragments' views it fills.
                productModels = storeHomeInfoResponse.getStore_productWindow();
                hotProductModels = storeHomeInfoResponse.getStore_hotProductWindow();
                bannerModels = storeHomeInfoResponse.getStore_banner();
                storeAds = storeHomeInfoResponse.getStore_ad();
                storeInfoModel = storeHomeInfoResponse.getStoreInfo();
                viewPager.post(StoreHomeActivity.this::setInfo);
            }

            @Override
            public void onFailure(String state, String errorMsg) {
                // A failed load shows the message followed by the state in brackets, as
                // "msg(state)", and leaves the earlier fields and views as they are.
                ToastUtil.showShort(StoreHomeActivity.this, errorMsg + "(" + state + ")");
            }
        });
    }

    private void setInfo() {
        // The header and favorite button are drawn only when both the store info and its favorite
        // state are present. State "1" shows as favorited and any other value as not.
        if (storeInfoModel != null && storeInfoModel.getFavoriteState() != null) {
            if ("1".equals(storeInfoModel.getFavoriteState())) {
                setAddStoreFavorite(true);
            } else {
                setAddStoreFavorite(false);
            }
            QWImageLoader.getInstance().displayPlaceImage(storeInfoModel.getLogo(), R.mipmap.def_palceholder, imgStoreLogo);
            tvStoreName.setText(storeInfoModel.getStoreName());
            tvSaleCount.setText("销量" + StringUtils.formatBigNum(storeInfoModel.getSaleCount()));
            tvStoreFavorite.setText(StringUtils.formatBigNum(storeInfoModel.getFavoriteCount()));
            // The unformatted count goes into the tag for modifyFavoriteCount to adjust.
            tvStoreFavorite.setTag(String.valueOf(storeInfoModel.getFavoriteCount()));
        }
        // Banner URLs are collected in bannerModels order, so the click position indexes straight
        // back into bannerModels for its action type. The banner loops every 5000 ms, that is 5
        // seconds per image.
        if (bannerModels != null && bannerModels.length > 0) {
            imgStoreBanner.setVisibility(View.VISIBLE);
            imgStoreNullBanner.setVisibility(View.GONE);
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < bannerModels.length; i++) {
                imgList.add(bannerModels[i].getImageUrl());
            }
            imgStoreBanner.setAdapter(new BannerImageAdapter<String>(imgList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    QWImageLoader.getInstance().displayPlaceImage(data, R.mipmap.def_palceholder, holder.imageView);
                }
            }).isAutoLoop(true).setLoopTime(5000).setIndicatorGravity(1).setOnBannerListener((object, position) -> ActionClickUtil.onClickActionTyleComp(StoreHomeActivity.this, bannerModels[position].getActionType(), "店铺banner")).start();
        } else {
            // With a null or empty banner list, the banner is hidden and a placeholder image is
            // shown in its place.
            imgStoreBanner.setVisibility(View.GONE);
            imgStoreNullBanner.setVisibility(View.VISIBLE);
            imgStoreNullBanner.setImageResource(R.mipmap.def_palceholder);
        }
        // The home tab is only updated with non-empty arrays; a null or empty one leaves whatever
        // it showed before.
        if (storeAds != null && storeAds.length > 0) {
            storeHomeFragment.setBannerModels(storeAds);
        }

        if (productModels != null && productModels.length > 0) {
            storeHomeFragment.setProductModels(productModels);
        }

        if (hotProductModels != null && hotProductModels.length > 0) {
            storeHomeFragment.setHotProductModels(hotProductModels);
        }

    }

    /**
     * Only the button's text, color and outline change; the count label is handled by
     * modifyFavoriteCount.
     */
    private void setAddStoreFavorite(boolean isAdd) {
        if (isAdd) {
            tvAddFavorite.setText("已收藏");
            tvAddFavorite.setTextColor(getResources().getColor(R.color.color_basic));
            tvAddFavorite.setBackgroundResource(R.drawable.shape_rect_f06018_hollow_3);
        } else {
            tvAddFavorite.setText("+收藏");
            tvAddFavorite.setTextColor(getResources().getColor(R.color.grey_color3));
            tvAddFavorite.setBackgroundResource(R.drawable.shape_rect_999999_hollow_3);
        }
    }

    /**
     * 店铺收藏
     */
    private void collectStore() {
        API.addStoreFavorite(storeUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse model) {
                // Updates only the local state, favorite record uuid and the button. The favorite
                // count changes only through onEvent.
                storeInfoModel.setStoreFavoriteUuid(model.getStoreFavoriteUuid());
                storeInfoModel.setFavoriteState("1");
                setAddStoreFavorite(true);
                ToastUtil.showShort(StoreHomeActivity.this, "店铺收藏成功");
                // The uuid is stored above before this post. In EventBus's default posting mode
                // this activity's onEvent receives the event right away, sees the matching uuid
                // and adds one to the count instead of reloading.
                EventBus.getDefault().post(new PublicEvent("add_store", model.getStoreFavoriteUuid()));
            }

            @Override
            public void onFailure(String state, String errorMsg) {
                ToastUtil.showShort(StoreHomeActivity.this, errorMsg + "(" + state + ")");
            }
        });
    }

    /**
     * 取消收藏店铺
     */
    private void cancelCollection(String storeFavoriteUuid) {
        API.deleteStoreFavorite(storeFavoriteUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse model) {
                // The favorite uuid is kept, so the event below matches it in onEvent, which then
                // lowers the count by one.
                storeInfoModel.setFavoriteState("0");
                setAddStoreFavorite(false);
                ToastUtil.showShort(StoreHomeActivity.this, "取消店铺收藏成功");
                EventBus.getDefault().post(new PublicEvent("delete_store", storeFavoriteUuid));
            }

            @Override
            public void onFailure(String state, String errorMsg) {
                ToastUtil.showShort(StoreHomeActivity.this, errorMsg + "(" + state + ")");
            }
        });
    }

    private void modifyFavoriteCount(int status) {
        // The raw count is kept in the label's tag, since the shown text may be abbreviated.
        int count = Integer.parseInt(tvStoreFavorite.getTag().toString());
        // Status 1 adds one and 0 subtracts one, while any other value leaves the count unchanged;
        // for example, a tag of "12" becomes 13 on an add. The new value is shown unformatted.
        switch (status) {
            case 0://取消收藏
                count--;
                break;
            case 1://收藏
                count++;
                break;
        }
        tvStoreFavorite.setText(String.valueOf(count));
        tvStoreFavorite.setTag(String.valueOf(count));
    }

    @Subscribe
    public void onEvent(PublicEvent event) {
        // Events arriving before storeInfoModel loads are ignored. An event for another favorite
        // record (another store's, or one made on the store info page) reloads this store's data
        // instead. Storing event.uuid lets a later cancel delete that favorite record.
        if (storeInfoModel == null) {
            return;
        }
        if (("add_store".equals(event.loginCotext) || "delete_store".equals(event.loginCotext))
                && (event.uuid == null || !event.uuid.equals(storeInfoModel.getStoreFavoriteUuid()))) {
            getStoreData();
            return;
        }
        // A matching add, for example from collectStore, records the uuid, sets state "1", raises
        // the count and redraws the button. A matching delete does the reverse without touching
        // the uuid.
        if ("add_store".equals(event.loginCotext)) {
            storeInfoModel.setStoreFavoriteUuid(event.uuid);
            storeInfoModel.setFavoriteState("1");
            modifyFavoriteCount(1);
            setAddStoreFavorite(true);
        }

        if ("delete_store".equals(event.loginCotext)) {
            storeInfoModel.setFavoriteState("0");
            modifyFavoriteCount(0);
            setAddStoreFavorite(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this finished page, and stopping the banner
        // ends its auto loop.
        destroyEventBus(this);
        if (imgStoreBanner != null)
            imgStoreBanner.stop();
    }
}
