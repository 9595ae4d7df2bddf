/*
 * Shows a paged list of company content items and opens the detail screen for a tapped item. The
 * "title" extra chooses the query value: COMPANY_NEW sets the screen title and becomes "3", and
 * any other value is sent unchanged. getListData stores each non-empty response in respones and
 * passes its total page count to mPageUtil. The PageUtilListener callbacks then replace or extend
 * dataList from respones. Pull-to-refresh resets the page first, while load-more requests whatever
 * page mPageUtil currently holds.
 */
package com.fenvavex.mall.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.CompanyNewModel;
import com.fenvavex.dev_business.model.home.CompanyNewRespon;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.home.adapter.ItemCompanyNewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻中心
 */
public class NewCenterActivity extends BaseActivity {

    /** 公司新闻 **/
    public static final String COMPANY_NEW = "companyNew";
    /** 公司档案 **/
    public static final String COMPANY_INFORMATION = "companyInformation";

    /**
     * Context used for the layout manager, the adapter, toasts and launching the detail screen.
     */
    private Activity mActivity;
    /**
     * Starts as the raw "title" extra and is overwritten with "3" for COMPANY_NEW; the result is
     * both the API query value and an adapter argument.
     */
    private String company;

    /**标题**/
    private TitleBar title;

    /**缺省页面**/
    private StatusLayout mStatusLayout;

    /**刷新列表**/
    private SmartRefreshLayout smartRefreshLayout;
    /**新闻列表**/
    private RecyclerView orderRecyclerView;

    /**新闻列表适配器**/
    private ItemCompanyNewAdapter mAdapter;

    /**
     * Created in initData before the first getListData call, which reads its current page and page
     * size.
     */
    private PageUtil mPageUtil;

    /** 数据源 */
    private List<CompanyNewModel> dataList = new ArrayList<>();
    /**
     * Last response that had a non-empty list; the PageUtilListener callbacks read their items
     * from it.
     */
    private CompanyNewRespon respones;

    /**
     * The one string extra does two jobs: it chooses the screen title and, in initData, becomes
     * the content type sent to the API.
     */
    public static void startActionActivit(Context activity, String title){
        Intent intent = new Intent(activity, NewCenterActivity.class);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_center);

        mActivity = this;

        // The order matters: initData uses the views found by initView, and initListener needs the
        // adapter that initData creates.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        //标题
        title = findViewById(R.id.new_center_title);
        // The no-double-click listener keeps a quick second tap from calling finish() twice.
        title.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        //缺省页面
        mStatusLayout = findViewById(R.id.new_center_statuslayout);
        //刷新列表
        smartRefreshLayout = findViewById(R.id.new_center_ptr);
        //新闻列表
        orderRecyclerView = findViewById(R.id.new_center_rv);
    }


    private void initData() {

        company = getIntent().getStringExtra("title");
        // A match sets the title and replaces company with "3". A value such as
        // COMPANY_INFORMATION leaves the title unset and is queried as the literal string.
        if(COMPANY_NEW.equals(company)){
            title.setTitle("新闻中心");
            company = "3";
        }
        // Retry keeps the current page and does not reset it first.
        mStatusLayout.setRetryListener(v -> {
            mStatusLayout.showLoading();
            getListData();
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to the first page so that onPagePullDataFinish replaces
                // the list instead of appending.
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here, so the request uses the page number mPageUtil holds at that
                // moment.
                getListData();
            }
        });

        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the same list instance as dataList at this point, plus the resolved
        // company value.
        mAdapter = new ItemCompanyNewAdapter(mActivity,dataList,company);
        orderRecyclerView.setAdapter(mAdapter);


        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // dataList is cleared and then rebound to the response's own list, so after a
                // refresh it points at respones' list and no longer at the list built in the field
                // initializer.
                dataList.clear();
                dataList = respones.getAppContentList();
                mAdapter.setInfos(dataList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // Appends the new page to the list built so far and hands the whole list back to
                // the adapter.
                dataList.addAll(respones.getAppContentList());
                mAdapter.setInfos(dataList);
            }
        });
        // The first load runs before initListener, but item clicks only need the listener set
        // before the user taps.
        getListData();
    }

    private void initListener() {
        mAdapter.setItemCompanyNewStoreClickListener(new ItemCompanyNewAdapter.OnItemCompanyNewStoreClickListener() {
            @Override
            public void onItemCompanyNewStoreClickListener(View view, CompanyNewModel item) {
                // Only the tapped item's content uuid is passed on; the detail screen fetches
                // everything else itself.
                NewDetailActivity.startActionActivit(mActivity,item.getContentUuid());
            }
       });
    }

    public void getListData() {
        // The company value and the current page and page size from mPageUtil form the request.
        API.getCompanyContentList(company,mPageUtil.getNowPage(),mPageUtil.getPageShow(),new CommonCallback<CompanyNewRespon>() {
            @Override
            public void onSuccess(CompanyNewRespon result) {
                // A null result or an empty list shows the empty page and leaves respones and the
                // total page count unchanged.
                if(result != null && StringUtils.isNotEmptyCollection(result.getAppContentList())){
                    mStatusLayout.showContent();
                    respones = result;
                    mPageUtil.setTotalPage(result.getTotalPage());
                } else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                // Message and code are joined as "message(code)", e.g. "busy" with "500" gives
                // "busy(500)", and the same text goes to the toast.
                mStatusLayout.setErrorText(errMessage+"("+errCode+")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, errMessage+"("+errCode+")");
            }
        });
    }


}
