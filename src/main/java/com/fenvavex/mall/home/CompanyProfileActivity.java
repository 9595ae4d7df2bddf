/*
 * Builds a company profile page from two concurrent requests: the company summary and a short list
 * of news items. getData fires both requests. Each callback stores its result in a field and marks
 * its slots in isNet, and refre only rebuilds the adapter once all three slots are true, then
 * resets them for the next refresh. The list callback also renders straight away, so the page can
 * appear before the summary arrives. A map view created inside the adapter is handed back through
 * a callback and then gets the activity's lifecycle events, and video playback is stopped on pause
 * and on back.
 */
package com.fenvavex.mall.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.fenvavex.dev_business.model.home.CompanyNewModel;
import com.fenvavex.dev_business.model.home.CompanyNewRespon;
import com.fenvavex.dev_business.model.home.CompanyPageDataResponse;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.home.adapter.CompanyProfileAdapter;
import com.fenvavex.mall.utils.CompanyProfileDataCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 公司简介页
 */
public class CompanyProfileActivity extends BaseActivity {
    private TitleBar titleBar;
    private StatusLayout statuslayout;
    private RecyclerView company_profile_rv;
    private SmartRefreshLayout company_profile_ptr;
    private CompanyProfileAdapter companyProfileAdapter;
    private List<CompanyNewModel> companyNew,companyVideo;
    private CompanyPageDataResponse.AppCompanyDTOBean appCompanyDTOBean;
    private Activity mActivity;
    private MapView mapView;
    /**
     * Kept so the map view, which the adapter creates after onCreate has returned, can still be
     * given the saved state.
     */
    private Bundle savedInstanceState;
    //各网络请求是否已完成
    private  boolean[] isNet=new boolean[]{false,false,false};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        mActivity=this;
        this.savedInstanceState=savedInstanceState;
        initView();
        initData();
    }
    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        if (mapView!=null){
            mapView.onResume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // 暂停时释放所有视频
        Jzvd.releaseAllVideos();
        if (mapView!=null){
            mapView.onPause();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView!=null){
            mapView.onDestroy();
        }
    }
    private void initView() {
        titleBar=findViewById(R.id.titleBar);
        statuslayout=findViewById(R.id.company_profile_statuslayout);
        company_profile_rv=findViewById(R.id.company_profile_rv);
        company_profile_ptr=findViewById(R.id.company_profile_ptr);
        company_profile_ptr.setEnableLoadMore(false);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        company_profile_ptr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no network the request is not sent and only a toast is shown.
                if (!NetworkUtils.isNetworkConnected(mActivity) ) {
                    ToastUtil.showShort(mActivity, getString(R.string.network_error));
                    return;
                }
                getData();
            }
        });
        company_profile_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        companyProfileAdapter=new CompanyProfileAdapter(mActivity);
        company_profile_rv.setAdapter(companyProfileAdapter);
        statuslayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state and refetches without checking the network first.
                statuslayout.showLoading();
                getData();
            }
        });
        companyProfileAdapter.setCompanyProfileOnItemClickListener(new CompanyProfileAdapter.CompanyProfileOnItemClickListener() {
            @Override
            public void onTitleClickListener(View v, String showType) {
                // Only the two known show types react; any other title tap does nothing.
                switch (showType){
                    case "company_note":
                        // Until the summary request has succeeded the bean is null, so tapping the
                        // title then does nothing.
                        if (appCompanyDTOBean!=null){
                            //详情
                            CompanyProfileDetailActivity.startActionActivit(mActivity,appCompanyDTOBean.getCompanyContentUuid());
                        }
                        break;
                    case "new_list":
                        //资讯列表
                        NewCenterActivity.startActionActivit(mActivity,"companyNew");
                        break;
                }
            }
            @Override
            public void onCompanyNewItemStoreClickListener(View v, CompanyNewModel model) {
                //资讯详情
                NewDetailActivity.startActionActivit(mActivity, model
                        .getContentUuid());
            }
            @Override
            public void onCompanyShowVideoItemStoreClickListener(View v, CompanyNewModel model) {
            }

            @Override
            public void onCreatMapView(MapView map) {
                mapView=map;
                mapView.onCreate(savedInstanceState);
                // A fixed coordinate gets a marker, and the camera moves there at zoom 19.
                LatLng latLng = new LatLng(22.641512, 113.920844);
                mapView.getMap().addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_order_address)));
                mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19.0f));
            }
        });
    }

    private void initData() {
        statuslayout.showLoading();
        getData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState )
        if (mapView!=null){
            mapView.onSaveInstanceState(outState);

        }
    }

    /**
     * Both requests run in parallel and may finish in either order, which is why rendering is
     * gated by isNet.
     */
    private void getData() {
        getCompanyPage();
        getListData();
    }

    /**
     * 判断页面的网络是否加载完  全部刷新
     */
    private void refre() {
        //页面的网络加载
        if (isNet[0] && isNet[1]&& isNet[2]){
            // The flags are cleared before rendering so that the next refresh waits for both
            // requests again.
            isNet[0]=false;
            isNet[1]=false;
            isNet[2]=false;
            company_profile_ptr.finishRefresh();
            // The empty state appears only when all three sources are still null; if any one has
            // data, the adapter gets the combined view list.
            if (appCompanyDTOBean==null && companyNew==null &&companyVideo==null){
                statuslayout.showEmpty();
            }else{
                statuslayout.showContent();
                companyProfileAdapter.updateData(CompanyProfileDataCenter.getViewList(appCompanyDTOBean,companyNew,companyVideo));
            }
        }
    }

    private void getCompanyPage() {
        API.getCompanyPage(new CommonCallback<CompanyPageDataResponse>() {
            @Override
            public void onSuccess(CompanyPageDataResponse companyPageDataResponse) {
                // A response without company data leaves the previous bean in place, so a refresh
                // keeps the old summary.
                if (companyPageDataResponse!=null && companyPageDataResponse.getAppCompanyDTO()!=null){
                    appCompanyDTOBean = companyPageDataResponse.getAppCompanyDTO();
                }
                isNet[0]=true;
                refre();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure still marks the slot done, so the page is not left waiting, and it
                // renders with whatever data is already held.
                isNet[0]=true;
                refre();
                ToastUtil.showShort(mActivity,msg + "(" + code + ")");
            }
        });
    }

    public void getListData() {
        API.getCompanyContentList("3", 1, 3,  new CommonCallback<CompanyNewRespon>() {
            @Override
            public void onSuccess(CompanyNewRespon companyNewRespon) {
                if (companyNewRespon!=null){
                    // An empty or missing list keeps the previously loaded news instead of
                    // clearing it.
                    if (StringUtils.isNotEmptyCollection(companyNewRespon.getAppContentList())) {
                        companyNew = companyNewRespon.getAppContentList();
                    }
                }
                // Rendering happens here without waiting for the summary. If the summary finished
                // first, refre below renders the same data again; if it has not, a later refre
                // from the summary callback renders the full page.
                company_profile_ptr.finishRefresh();
                statuslayout.showContent();
                companyProfileAdapter.updateData(CompanyProfileDataCenter.getViewList(appCompanyDTOBean,companyNew,companyVideo));
                isNet[1]=true;
                isNet[2]=true;
                refre();
            }

            @Override
            public void onFailure(String code, String msg) {
                company_profile_ptr.finishRefresh();
                statuslayout.showContent();
                companyProfileAdapter.updateData(CompanyProfileDataCenter.getViewList(appCompanyDTOBean, companyNew, companyVideo));
                // Both list slots are set because this one request stands for two of the three
                // flags.
                isNet[1]=true;
                isNet[2]=true;
                refre();
            }
        });
    }
}
