/*
 * Shows one store's home screen for the store_id intent extra: a fading header with logo, name,
 * sales and follower count above a tab bar of four fragment pages. onCreate binds the views and
 * listeners, then initView builds the fragments, gives each the store id and requests the page
 * data. Only when that response arrives does getPageData fill the header, read the tab titles and
 * attach the pager adapter. The follow button adds or removes the store favorite through the API,
 * keeps storeInfoModelLocal, collectNum and the button text in step, and posts an EventBus event.
 * The keyboard search action opens the store search screen.
 */
package com.fenvavex.mall.storeV2;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.store.StoreDataResponse;
import com.fenvavex.dev_business.model.store.StoreInfoModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.NoViewPager;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.store.StoreSearchActivity;
import com.fenvavex.mall.store.adapter.ContentAdapter;
import com.fenvavex.mall.store.fragment.StoreAllProductFragment;
import com.fenvavex.mall.store.fragment.StoreCategoriesFragment;
import com.fenvavex.mall.store.fragment.StoreCouponsFragment;
import com.fenvavex.mall.storeV2.dataUtils.StoreDataParserUtils;
import com.fenvavex.mall.storeV2.fragment.StoreHomeFragment_v2;
import com.fenvavex.mall.utils.model.ComponentsModel;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.widget.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreHomeActivity_v2 extends BaseActivity implements TextView.OnEditorActionListener {

    private RelativeLayout relBack;
    private RelativeLayout relRoot;
    private RelativeLayout relHeaderRoot;
    private ImageView ivTopHeader;
    private NoViewPager viewPager;
    private SlidingTabLayout slidingTabLayout;
    /**
     * List order is the tab order: 0 home, 1 all products, 2 categories, 3 coupons. setTabCurrent
     * uses a tab position directly as an index into this list.
     */
    public List<BaseFragment> fragments;
    private HeaderViewPager scrollableLayout;
    private StoreHomeFragment_v2 storeHomeFragment;
    private StoreAllProductFragment storeAllProductFragment;
    private StoreCategoriesFragment storeCategoriesFragment;
    private StoreCouponsFragment storeCouponsFragment;
    /**
     * Filled only from the page-data response, so it stays null until that arrives.
     */
    private String[] tabTitle;

    private ImageView ivStoreLogo;
    private TextView tvStoreName;
    private TextView tvStoreSaleCount;
    private TextView tvStoreFavoriteCount;
    private TextView tvStoreFavorite;
    private EditText edtSearchKey;
    /**
     * Comes from the store_id extra and may be null. In that case the fragments get no id and
     * search returns early.
     */
    private String storeUuid;
    /**
     * Follower count behind the label. setHeardInfo sets it from the server value, and each
     * successful follow or unfollow then moves it by one locally without fetching again.
     */
    private int collectNum;


    private CircleLoadingDialog circleLoadingDialog;

    /**
     * Store info from the latest page-data response. It is null until the response arrives, and
     * while it is null a tap on the follow button does nothing.
     */
    private StoreInfoModel storeInfoModelLocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_home_v2);
        relBack = findViewById(R.id.rLay_store_home_back);
        relRoot = findViewById(R.id.root_rel);
        relHeaderRoot = findViewById(R.id.header);
        ivTopHeader = findViewById(R.id.header_top_img);
        viewPager = findViewById(R.id.viewPager);
        slidingTabLayout = findViewById(R.id.store_home_tab);
        scrollableLayout = findViewById(R.id.scrollableLayout);
        ivStoreLogo = findViewById(R.id.img_store_logo);
        tvStoreName = findViewById(R.id.tv_store_name);
        tvStoreSaleCount = findViewById(R.id.tv_store_sale_count);
        tvStoreFavoriteCount = findViewById(R.id.tv_store_favorite_count);
        tvStoreFavorite = findViewById(R.id.tv_store_favorite);
        edtSearchKey = findViewById(R.id.edt_store_search);
        // The activity itself receives the keyboard actions of the search box; see onEditorAction.
        edtSearchKey.setOnEditorActionListener(this);
        storeUuid = getIntent().getStringExtra("store_id");
        circleLoadingDialog = new CircleLoadingDialog(this);

        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int y, int maxY) {
                // The header fades as the content scrolls, with alpha = 1 - y/maxY. At y = 0 the
                // header is fully shown, at half of maxY its alpha is 0.5, and at maxY it is
                // transparent.
                relHeaderRoot.setAlpha((float) 1 - ((float) y / (float) maxY));
            }
        });
        relBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        /**
         * 关注/取消关注门店
         */
        tvStoreFavorite.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A logged-out user is sent to the login screen. Nothing here resumes the follow
                // afterwards, so the user must tap again.
                if (UserDataCenter.isLogin(StoreHomeActivity_v2.this)) {
                    if (storeInfoModelLocal != null) {
                        String favoriteUuid = storeInfoModelLocal.getStoreFavoriteUuid();
                        // The current isCollect flag decides the direction. A followed store is
                        // unfollowed by its favorite record id, and any other store is followed by
                        // store id.
                        if (storeInfoModelLocal.isCollect()) {
                            cancelCollection(favoriteUuid);
                        } else {
                            collectStore();
                        }
                    }
                } else {
                    Intent login = new Intent(StoreHomeActivity_v2.this, LoginActivity.class);
                    startActivity(login);
                }
            }
        });
        initView();
    }

    // 收藏
    private void collectStore() {
        // The loading dialog is shown for the request and is dismissed in both callbacks.
        circleLoadingDialog.show();
        API.addStoreFavorite(storeUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse rsp) {
                circleLoadingDialog.dismiss();
                storeInfoModelLocal.setCollect(true);
                // The favorite id returned by the server is saved so a later unfollow deletes this
                // record. The same id goes out with the add_store event.
                storeInfoModelLocal.setStoreFavoriteUuid(rsp.getStoreFavoriteUuid());
                EventBus.getDefault().post(new PublicEvent("add_store", rsp.getStoreFavoriteUuid()));
                setAddStoreFavorite(true);
                // The count is adjusted locally: 12 followers becomes 13, and the label reads
                // 13人关注.
                collectNum++;
                tvStoreFavoriteCount.setText(String.format("%s人关注", collectNum));
                ToastUtil.showShort(StoreHomeActivity_v2.this, "已关注");
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(StoreHomeActivity_v2.this, msg + "(" + code + ")");
            }
        });
    }

    // 取消关注
    private void cancelCollection(String favoriteUuid) {
        circleLoadingDialog.show();
        // Deletes by favorite record id, not by store id.
        API.deleteStoreFavorite(favoriteUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse rsp) {
                circleLoadingDialog.dismiss();
                storeInfoModelLocal.setCollect(false);
                setAddStoreFavorite(false);
                collectNum--;
                tvStoreFavoriteCount.setText(String.format("%s人关注", collectNum));
                ToastUtil.showShort(StoreHomeActivity_v2.this, "已取消关注");
                // The event carries the deleted favorite id, matching the id that was posted with
                // add_store when following.
                EventBus.getDefault().post(new PublicEvent("delete_store", favoriteUuid));
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(StoreHomeActivity_v2.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * Changes only the button text. The followed flag itself is kept in storeInfoModelLocal.
     */
    private void setAddStoreFavorite(boolean collect) {
        if (collect) {
            tvStoreFavorite.setText("已关注");
        } else {
            tvStoreFavorite.setText("加入关注");
        }
    }

    /**
     * 加载页面视图
     */
    private void getPageData() {
        // Requests the page of type store for this store id, with an empty third argument. The
        // response drives both the header and the tab pages.
        API.getPageData("store", storeUuid, "", new CommonCallback<StoreDataResponse>() {
            @Override
            public void onSuccess(StoreDataResponse rsp) {
                // Two lists are parsed from the same response: body components for the home tab,
                // and header components for the store info and the tab titles.
                List<ComponentsModel> viewData = StoreDataParserUtils.getViewList(StoreHomeActivity_v2.this, rsp);
                List<ComponentsModel> headerViewData = StoreDataParserUtils.getHeardViewList(StoreHomeActivity_v2.this, rsp);
                // 设置头部信息
                setHeardInfo(headerViewData);
                // 获取tab名字
                tabTitle = StoreDataParserUtils.getTabTitle(headerViewData);
                // root view 背景颜色设置
                StoreDataParserUtils.setRootViewBgColor(relRoot, rsp);
                // 设置头部背景
                if (StringUtils.isEmpty(rsp.getData().getBgurl())) {
                    // With no background URL a bundled image is used. Otherwise that same image is
                    // the placeholder while the URL loads.
                    ivTopHeader.setImageResource(R.mipmap.bg_my_wallet);
                } else {
                    QWImageLoader.getInstance().displayPlaceImage(rsp.getData().getBgurl(), R.mipmap.bg_my_wallet, ivTopHeader);
                }
                // 设置店铺首页视图
                if (viewData != null && viewData.size() > 0)
                    storeHomeFragment.viewData(viewData);
                // 设置内容的视图初始化
                viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager(), fragments));
                // The adapter and the tabs are set only here, after data arrives, so until then
                // the pager has no pages. The tab titles come from the response.
                slidingTabLayout.setViewPager(viewPager, tabTitle);
                // Opens on the home tab and points the header scroller at it.
                setTabCurrent(0);
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure no adapter is set, so the pages and the header stay unfilled.
                ToastUtil.showShort(StoreHomeActivity_v2.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * Creates the four pages in tab order and passes the store id to each when there is one. It
     * then starts the page-data request, which fills the header and attaches the pager when it
     * returns.
     */
    private void initView() {
        fragments = new ArrayList<>();
        storeHomeFragment = StoreHomeFragment_v2.newInstance();
        storeAllProductFragment = StoreAllProductFragment.newInstance();
        storeCategoriesFragment = StoreCategoriesFragment.newInstance();
        storeCouponsFragment = StoreCouponsFragment.newInstance();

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

        getPageData();

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabCurrent(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting a tab repeats the same call, pointing the header scroller at that
                // page again.
                setTabCurrent(position);
            }
        });
    }

    /**
     * Derives the store info from the header components, keeps it for the follow button and fills
     * the header. Empty sales or follower values are shown as 0. collectNum is parsed from the
     * same string, so "25" gives 25 and the label 25人关注.
     */
    private void setHeardInfo(List<ComponentsModel> headerViewData) {
        StoreInfoModel model = StoreDataParserUtils.getStoreInfo(headerViewData);
        storeInfoModelLocal = model;
        QWImageLoader.getInstance().displayRoundedPlaceImage(model.getShopLogo(), R.mipmap.def_palceholder, ivStoreLogo, 10);
        tvStoreName.setText(model.getStoreName());
        tvStoreSaleCount.setText(String.format("销量:%s", StringUtils.isEmpty(model.getOrderTotalNum()) ? "0" : model.getOrderTotalNum()));
        tvStoreFavoriteCount.setText(String.format("%s人关注", !StringUtils.isEmpty(model.getCollectNum()) ? model.getCollectNum() : "0"));
        collectNum = !StringUtils.isEmpty(model.getCollectNum()) ? Integer.parseInt(model.getCollectNum()) : 0;
        setAddStoreFavorite(model.isCollect());
    }

    private void setTabCurrent(int position) {
        // Tells HeaderViewPager which fragment holds the current scrollable content, so the header
        // scroll follows that page, then switches the pager to it.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
        viewPager.setCurrentItem(position);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Other actions return false, leaving them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = edtSearchKey.getText().toString().trim();
            // With no store id, or a key that is blank after trimming, nothing happens and false
            // is returned.
            if (TextUtils.isEmpty(storeUuid) || TextUtils.isEmpty(key))
                return false;

            ((InputMethodManager) edtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


            Intent searchActivity = new Intent(StoreHomeActivity_v2.this, StoreSearchActivity.class);
            // search_key gets the untrimmed text, so any surrounding spaces are passed to the
            // search screen.
            searchActivity.putExtra("search_key", edtSearchKey.getText().toString());
            searchActivity.putExtra("store_id", storeUuid);
            startActivity(searchActivity);

            // Returning true marks the search action as consumed.
            return true;
        }
        return false;
    }
}
