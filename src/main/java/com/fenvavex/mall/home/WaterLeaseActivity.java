/*
 * Shows a channel page of home-style sections for the channel named by the "key" extra, and lets
 * the user share it when "actionId" is one of five known ids. onCreate reads both extras and runs
 * initView, which wires the title bar, pull-to-refresh, retry and item clicks. It then starts
 * getChannelPage, which turns the response into the adapter's list through
 * HomeDataCenter.getViewList or shows an error state. The initial load, refresh, retry and share
 * URL all use the same key and actionId fields. An event bus subscription, registered in onCreate
 * and released in onDestroy, closes the screen on an "exit_water_lease" tag.
 */
package com.fenvavex.mall.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.GrouponRespone;
import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_business.model.home.HomeDataNewProductModel;
import com.fenvavex.dev_business.model.home.HomeDataNewResponse;
import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.dev_business.model.search.ShareDataModel;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.home.adapter.HomeAdapter_v2;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.search.Share.ShareDialog;
import com.fenvavex.mall.utils.ActionClickUtil;
import com.fenvavex.mall.utils.HomeDataCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import org.greenrobot.eventbus.Subscribe;

/**
 * 净水租赁
 */
public class WaterLeaseActivity extends BaseActivity {
    /**
     * Holds this activity so the anonymous listeners below can pass it as a Context.
     */
    private Activity mActivity;

    private TitleBar title_bar;
    private StatusLayout status_layout;

    private SmartRefreshLayout ptr_layout;
    private RecyclerView rv_waterlease;

    private HomeAdapter_v2 waterLeaseAdapter;

    private LinearLayoutManager layoutManager;
    private ShareDialog shareDialog;
    /**
     * Selects the title and adapter mode in initView, which calls key.equals, so the Intent must
     * carry a "key" extra.
     */
    private String key;
    private String actionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_waterlease);
        // Registers this screen for onEventMainThread; destroyEventBus in onDestroy undoes it.
        initEventBus(this);
        mActivity = this;
        key = getIntent().getStringExtra("key");
        actionId = getIntent().getStringExtra("actionId");

        // Must run before the network check, because the else branch uses status_layout, which
        // initView looks up.
        initView();

        // When offline, only a toast is shown and nothing is fetched; a pull to refresh checks the
        // network again.
        if (!com.fenvavex.dev_common.utils.NetworkUtils.isNetworkConnected(this)) {
            ToastUtil.showShort(this, getString(R.string.network_error));
        } else {
            status_layout.showLoading();
            getChannelPage(key, actionId);
        }

    }

    private void initView() {
        title_bar = findViewById(R.id.title_bar);
        status_layout = findViewById(R.id.waterlease_status_layout);
        ptr_layout = findViewById(R.id.waterlease_ptr_layout);
        rv_waterlease = findViewById(R.id.rv_waterlease);
        ptr_layout.setEnableLoadMore(false);//禁止加载更多

        // A refresh fetches the page again with the same key and actionId; when offline it only
        // shows a toast.
        ptr_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkConnected(WaterLeaseActivity.this)) {
                    ToastUtil.showShort(WaterLeaseActivity.this, getString(R.string.network_error));
                } else {
                    getChannelPage(key, actionId);
                }
            }
        });

        title_bar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        //分享点击
        title_bar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                goToShare();
            }
        });

        // The share button is visible only for these five ids, which match the cases in goToShare;
        // calling equals on the literal also copes with a null actionId.
        if ("apollo01".equals(actionId) || "apollo02".equals(actionId) || "apollo03".equals(actionId) ||
                "apollo04".equals(actionId) || "apollo05".equals(actionId)) {
            title_bar.showRight();
        } else {
            title_bar.hideRight();
        }

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_waterlease.setLayoutManager(layoutManager);
        //title设置
        if (key.equals("J_S_Z_L")) {
            title_bar.setTitle("净水租赁");
            waterLeaseAdapter = new HomeAdapter_v2(this, 1);
        } else if (key.equals("Q_X_F_W")) {
            title_bar.setTitle("清洗服务");
            waterLeaseAdapter = new HomeAdapter_v2(this, 2);
        } else if (key.equals("Y_B_F_W")) {
            title_bar.setTitle("延保服务");
            waterLeaseAdapter = new HomeAdapter_v2(this, 3);
        } else if (key.equals("A_Z_F_W")) {
            title_bar.setTitle("安装维修");
            waterLeaseAdapter = new HomeAdapter_v2(this, 4);
        } else {
            waterLeaseAdapter = new HomeAdapter_v2(this, 4);
        }
        rv_waterlease.setAdapter(waterLeaseAdapter);
        //错误重试
        status_layout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_layout.showLoading();
                getChannelPage(key, actionId);
            }
        });


        // Each handler skips the action when StringUtils.isEmpty reports the model empty, and
        // otherwise sends an analytics event before it navigates.
        waterLeaseAdapter.setHomeOnItemClickListener(new HomeAdapter_v2.HomeOnItemClickListener() {
            @Override
            public void OnHeaderBannerItemClickListener(HomeDataNewProductModel productModel , int position) {
                if (!StringUtils.isEmpty(productModel)) {
                    analysysResourceClick("" , productModel.getNavName() , "banner" , "首页banner" , position , "" , "");
                    ActionClickUtil.onClickActionTyleComp(mActivity, productModel.getActionType(), "首页banner");
                }
            }

            @Override
            public void OnCateGridItemClickListener(HomeDataNavigationModel cateGridModel ,int position) {
                if (!StringUtils.isEmpty(cateGridModel)) {
                    // Icon and product clicks report site -1; only banner clicks pass their real
                    // position.
                    analysysResourceClick("" , cateGridModel.getNavName() , "icon" , "顶部icon" , -1 , "" , "");
                    ActionClickUtil.onClickActionTyleComp(mActivity, cateGridModel.getActionType(), "顶部icon");
                }
            }

            @Override
            public void OnAppliancesItemStoreClickListener(ItemWindowInfo itemWindowInfo) {
                if (!StringUtils.isEmpty(itemWindowInfo)) {
                    analysysResourceClick("" , itemWindowInfo.getName() , "" , "具体商品" , -1 , itemWindowInfo.getUuid() , itemWindowInfo.getName());
                    // A product click opens ProductDetailsActivity directly with the item uuid
                    // under "item_uid", instead of going through ActionClickUtil.
                    Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                    intent.putExtra("item_uid", itemWindowInfo.getUuid());
                    mActivity.startActivity(intent);
                }
            }

            // Groupon clicks do nothing on this screen.
            @Override
            public void onGrouponClickListener(GrouponRespone.DataBean response) {

            }
        });
    }

    /**
     * Fills the unused analytics fields with empty strings, sends ssName twice, and adds the
     * current title, which may be the server's page title.
     */
    private void analysysResourceClick(String href , String ssName , String ssType , String position , int site, String productUuid , String productName){
        Analysys.resourceClick(this,href,ssName,ssType,position,site,"","",productUuid,productName,"",ssName, title_bar.getTitle());
    }

    /**
     * 跳分享
     */
    private void goToShare() {
        ShareDataModel shareDataModel = new ShareDataModel();
        //分享页url
        String url = String.format("https://m.mall.example/water?typNo=%s&actionId=%s", key, actionId);
        KLog.i("share", url);
        shareDataModel.setUrl(url);
        // Each known id sets its own title, description and image; any other id leaves only the
        // URL on the model.
        switch (actionId) {
            case "apollo01":
                shareDataModel.setTitle("一份好物必买清单送给你,请查收");
                shareDataModel.setDesc("按着清单买,好的生活,没那么贵.");
                shareDataModel.setImageIntUrl(R.mipmap.icon_share_a);
                shareDataModel.setUrl(url);
                break;
            case "apollo02":
                shareDataModel.setTitle("优选好物,尽在示例商城!");
                shareDataModel.setDesc("海量精选品牌,商品更好,价格更优!");
                shareDataModel.setImageIntUrl(R.mipmap.icon_share_b);
                shareDataModel.setUrl(url);
                break;
            case "apollo03":
                shareDataModel.setTitle("上新啦上新啦!示例商城又上架了家电新品!");
                shareDataModel.setDesc("示例商城新品推荐,正品服务有保障");
                shareDataModel.setImageIntUrl(R.mipmap.icon_share_c);
                shareDataModel.setUrl(url);
                break;
            case "apollo04":
                shareDataModel.setTitle("热门活动,家电特惠!");
                shareDataModel.setDesc("好物配好券,越逛越省钱!");
                shareDataModel.setImageIntUrl(R.mipmap.icon_share_d);
                shareDataModel.setUrl(url);
                break;
            case "apollo05":
                shareDataModel.setTitle("今日大牌!品牌家电优惠特卖专区!");
                shareDataModel.setDesc("品牌限时特惠,海量品牌天天上新,你想要的都在这里!");
                shareDataModel.setImageIntUrl(R.mipmap.icon_share_e);
                shareDataModel.setUrl(url);
                break;
            default:
                break;
        }

        // The dialog is created on the first share and reused for later ones.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mActivity, 1);
        }

        shareDialog.showWithShare(shareDataModel);
    }

    /**
     * 净水租赁 、延保服务、安装维修、清洗服务
     */
    private void getChannelPage(String key, String actionId) {
        API.getChannelPageNew(key, actionId, new CommonCallback<HomeDataNewResponse>() {
            @Override
            public void onSuccess(final HomeDataNewResponse response) {
                // The refresh indicator is stopped on both the success and the failure path, so a
                // pull never stays spinning after a reply.
                ptr_layout.finishRefresh();
                if (response != null) {
                    status_layout.showContent();
                    // A non-empty server page title replaces the title chosen from key in
                    // initView; this line reads getData() from any non-null response.
                    if (!StringUtils.isEmpty(response.getData().getPageTitle())) {
                        title_bar.setTitle(response.getData().getPageTitle());
                    }
                    // Replaces the adapter's content with the view list built from the whole
                    // response.
                    waterLeaseAdapter.updateData(HomeDataCenter.getViewList(WaterLeaseActivity.this, response));
                } else {
                    status_layout.showEmpty();
                }
            }

            @Override
            public void onFailure( String code, String msg) {
                // Shows the message with its code in brackets, for example msg "timeout" and code
                // "500" give "timeout(500)".
                status_layout.setErrorText(msg + "(" + code + ")");
                status_layout.showError();
                ptr_layout.finishRefresh();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        // Any sender can close this screen by posting an EventBean tagged "exit_water_lease"; the
        // tag is read with equals, so it must not be null.
        if (eventBean.tag.equals("exit_water_lease")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that onCreate registered, so later events no longer reach a
        // finished activity.
        destroyEventBus(this);
    }
}
