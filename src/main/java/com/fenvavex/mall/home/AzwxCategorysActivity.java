/*
 * Shows one level of a category tree as a vertical list and drills down when a row is tapped. On
 * start, getAzwxCategorys loads the children of the category ids passed in the launching intent
 * and fills the adapter. A row tap sets isItemClick and runs the same request for the tapped
 * category. Its response then decides where to navigate: a "暂无分类" message opens the product list
 * for that category, and any other reply opens a new instance of this activity one level deeper.
 * Because both paths share one callback, isItemClick and categoryName must be set before the
 * request is sent.
 */
package com.fenvavex.mall.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.AzwxCategoryRespone;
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
import com.fenvavex.mall.home.adapter.AzwxCategorysAdapter;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AzwxCategorysActivity extends BaseActivity {
    private String title_str;
    private TitleBar titlebar;
    private AzwxCategorysAdapter adapter;
    private RecyclerView rv_azwx_category;
    private SmartRefreshLayout ptr_layout;
    private StatusLayout statusLayout;
    private String subFrontCategory;//上层分类id
    private String parentFrontCategory;//当前分类id
    /**
     * Once true, every later response in this activity navigates away instead of refreshing the
     * list, including responses to the retry button.
     */
    private boolean isItemClick=false ;//是否点击list item
    private String categoryName;//分类名
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azwx_category);
        initView();
        boolean networkConnected = NetworkUtils.isNetworkConnected(this);
        if (networkConnected){
            statusLayout.showLoading();
            getAzwxCategorys(subFrontCategory,parentFrontCategory);
        }else {
            ToastUtil.showShort(this,getString(R.string.network_error));
        }

    }

    /**
     * parentFrontCategory is final because the anonymous callback reads it to build the next
     * screen's intent.
     */
    private void getAzwxCategorys(String subFrontCategory,final String parentFrontCategory) {
        API.getAzwxCategorys(subFrontCategory, parentFrontCategory, new CommonCallback<AzwxCategoryRespone>() {
            @Override
            public void onSuccess(AzwxCategoryRespone azwxCategoryRespone) {
                if (isItemClick){
                    // The server message text, not an empty list, is what marks a leaf category
                    // that leads to products.
                    if ("暂无分类".equals(azwxCategoryRespone.getMessage())){
                        //跳转商品列表
                        Intent intent = new Intent(AzwxCategorysActivity.this, ProductListActivity_v2.class);
                        // categoryName was set by the row-tap listener just before this request,
                        // so it names the tapped row.
                        intent.putExtra("brand_name",categoryName);
                        intent.putExtra("category_id",parentFrontCategory);
                        startActivity(intent);
                    }else{
                        //进入下个分类页面
                        Intent intent = new Intent(AzwxCategorysActivity.this,AzwxCategorysActivity.class);
                        // The child screen keeps this screen's title and gets no subFrontCategory
                        // extra, so it reads null for that id.
                        intent.putExtra("titlebar",title_str);
                        intent.putExtra("parentFrontCategory",parentFrontCategory);
                        startActivity(intent);
                    }
                }else {
                    // A null or empty list shows the empty state instead of clearing the adapter.
                    if (!StringUtils.isEmpty(azwxCategoryRespone.getCategoryList())){
                        statusLayout.showContent();
                        adapter.setAzwxCategoryModelList(azwxCategoryRespone.getCategoryList());
                        adapter.notifyDataSetChanged();
                    }else{
                        statusLayout.showEmpty();
                    }
                }

            }

            @Override
            public void onFailure(String codeStr, String msgStr) {
                // The error text joins message and code, for example "timeout(500)".
                statusLayout.setErrorText(msgStr + "(" + codeStr + ")");
                statusLayout.showError();
            }
        });
    }

    private void initView() {
        ptr_layout = (SmartRefreshLayout) findViewById(R.id.azwx_category_ptr_layout);
        // Both pull-to-refresh and load-more are turned off, so the refresh layout only wraps the
        // list.
        ptr_layout.setEnableLoadMore(false);
        ptr_layout.setEnableRefresh(false);
        rv_azwx_category = (RecyclerView) findViewById(R.id.rv_azwx_category);
        //初始化分类列表adapter
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_azwx_category.setLayoutManager(manager);
        adapter = new AzwxCategorysAdapter(this);
        rv_azwx_category.setAdapter(adapter);
        statusLayout = (StatusLayout) findViewById(R.id.azwx_category_status_layout);
        statusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean networkConnected = NetworkUtils.isNetworkConnected(AzwxCategorysActivity.this);
                if (networkConnected){
                    statusLayout.showLoading();
                    getAzwxCategorys(subFrontCategory,parentFrontCategory);
                }else {
                    ToastUtil.showShort(AzwxCategorysActivity.this,getString(R.string.network_error));
                }
            }
        });
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        //动态设置titlebar
        title_str = getIntent().getStringExtra("titlebar");
        subFrontCategory = getIntent().getStringExtra("subFrontCategory");
        parentFrontCategory = getIntent().getStringExtra("parentFrontCategory");
        titlebar.setTitle(title_str);
        titlebar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        adapter.setOnItemclickListener(new AzwxCategorysAdapter.OnItemclickListener() {
            @Override
            public void OnItemclickListener(int pos) {
                //子分类查询事件
                isItemClick = true;
                // The name is taken from the adapter's current list at the tapped position before
                // the request replaces anything.
                categoryName = adapter.getAzwxCategoryModelList().get(pos).getCategoryName();
                // An empty string is passed as the upper id and the tapped row's uuid as the
                // current id.
                getAzwxCategorys("",adapter.getAzwxCategoryModelList().get(pos).getUuid());
            }
        });
    }
}
