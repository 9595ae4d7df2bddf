/*
 * Lists a product's reviews page by page, filtered by five tabs, with pull-to-refresh and
 * load-more. pageUtil is created in initListener and read by every request, so initListener has to
 * run before initData starts the first fetch. Each request goes through getCommentsData, which
 * writes the per-category counts into the tab labels and hands the page to setData; refresh-type
 * calls replace the adapter's list and load-more calls append to it. Tapping a tab, pulling to
 * refresh and retrying each reset the page before a refresh-type fetch, and tapping a review image
 * opens a preview screen.
 */
package com.fenvavex.mall.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.search.EvaluateModel;
import com.fenvavex.dev_business.model.search.EvaluateRespone;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.adapter.ProductEvaluationAdapter;
import com.fenvavex.mall.takePhotoView.ImagePreviewDelActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看全部评论
 */

public class ProductEvaluationActivity extends BaseMvpActivity {

    /**
     * Filled by the view binding from the content view; the five TextViews below are the filter
     * tabs, and their labels also carry the per-category counts.
     */
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.evaluation_status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.ptr_frame_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_evaluation)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_evaluation_all)
    TextView tvEvaluationAll;
    @BindView(R.id.tv_evaluation_good_praise)
    TextView tvEvaluationGoodPraise;
    @BindView(R.id.tv_evaluation_middle_praise)
    TextView tvEvaluationMiddlePraise;
    @BindView(R.id.tv_evaluation_poor_praise)
    TextView tvEvaluationPoorPraise;
    @BindView(R.id.tv_evaluation_has_pic)
    TextView tvEvaluationHasPic;

    private String productUuid;//产品id，依据产品id查询评论
    /**
     * Set in initData before the network check, and changed when a filter tab is tapped.
     */
    private String type;//0:查看全部评论，1:好评，2:中评，3:差评，4：晒图

    private ProductEvaluationAdapter mAdapter;
    /**
     * Starts at 1 and is overwritten by pageUtil.getPageShow() on each non-empty result. setData
     * compares the item count of a page against it. For example, 3 items against a value of 5 ends
     * paging.
     */
    private int PAGE_SIZE = 1;// 分页加载应该的条数;
    /**
     * The adapter is built around this initial empty list; each successful response later replaces
     * the reference with its own list, or with null when the list is empty.
     */
    private List<EvaluateModel> mDatas = new ArrayList<>();
    /**
     * Supplies the page number and page size of every request and receives the total page count
     * from non-empty responses; created in initListener around the refresh layout.
     */
    private PageUtil pageUtil;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_producte_valuation;
    }

    @Override
    public void initListener() {

        toolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pageUtil = new PageUtil(mSmartRefreshLayout);
        mStatusLayout.setRetryListener(mRetryListener);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);

    }

    /**
     * The adapter and the tab listeners are set up and the product id is read before the network
     * check, so a failed check still leaves the screen usable and the retry action can start the
     * first fetch.
     */
    @Override
    public void initData() {
        initAdapter();
        productUuid = getIntent().getStringExtra("item_uid");
        type = "0";
        if (!checkNet()) {
            return;
        }
        mStatusLayout.showLoading();
        getCommentsData(true);
    }

    private void initAdapter() {
        mAdapter = new ProductEvaluationAdapter(mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        tvEvaluationAll.setOnClickListener(mOnNoDoubleClickListener);
        tvEvaluationGoodPraise.setOnClickListener(mOnNoDoubleClickListener);
        tvEvaluationMiddlePraise.setOnClickListener(mOnNoDoubleClickListener);
        tvEvaluationPoorPraise.setOnClickListener(mOnNoDoubleClickListener);
        tvEvaluationHasPic.setOnClickListener(mOnNoDoubleClickListener);

        mAdapter.setOnClickListener(new ProductEvaluationAdapter.OnImgClickListener() {
            @Override
            public void onClick(List<ImageItem> images, int selectedPos) {
                // The cast throws if the adapter's list type isn't Serializable.
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", (Serializable) images);
                intent.putExtra("selected_image_position", selectedPos);
                startActivity(intent);
            }
        });
    }

    /**
     * Shared by all five filter tabs: it restyles them so only the tapped one looks selected,
     * resets paging, maps the tab id to a type code from "0" (all) to "4" (with pictures), then
     * fetches as a refresh. An unrecognised id keeps the previous type.
     */
    private OnNoDoubleClickListener mOnNoDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            setAllHeadUnSelected();
            setHeadSelected((TextView) v);
            pageUtil.resetNowPage();
            switch (v.getId()) {
                case R.id.tv_evaluation_all:
                    type = "0";
                    break;
                case R.id.tv_evaluation_good_praise:
                    type = "1";
                    break;
                case R.id.tv_evaluation_middle_praise:
                    type = "2";
                    break;
                case R.id.tv_evaluation_poor_praise:
                    type = "3";
                    break;
                case R.id.tv_evaluation_has_pic:
                    type = "4";
                    break;
                default:
                    break;
            }
            getCommentsData(true);
        }
    };

    /**
     * This colour and background pair marks the selected tab; setHeadUnSelected applies the
     * unselected pair.
     */
    private void setHeadSelected(TextView textView) {
        //设置textView选中状态
        textView.setTextColor(getResources().getColor(R.color.color_basic));
        textView.setBackground(getResources().getDrawable(R.drawable.shape_rect_f06018_hollow_10));
    }

    private void setAllHeadUnSelected() {
        //设置全部未选中状态
        setHeadUnSelected(tvEvaluationAll);
        setHeadUnSelected(tvEvaluationGoodPraise);
        setHeadUnSelected(tvEvaluationMiddlePraise);
        setHeadUnSelected(tvEvaluationPoorPraise);
        setHeadUnSelected(tvEvaluationHasPic);
    }

    private void setHeadUnSelected(TextView textView) {
        //设置textView未选中状态
        textView.setTextColor(getResources().getColor(R.color.grey_color2));
        textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_btn_cccccc_13));
    }

    /**
     * Requests one page for productUuid and the current type, using the page number and size held
     * by pageUtil. isRefresh decides two things: whether an empty result shows the empty state
     * (refresh) or only stops the load-more spinner, and whether setData replaces or appends.
     */
    private void getCommentsData(final boolean isRefresh) {
        API.getComments(productUuid, type, pageUtil.getNowPage(), pageUtil.getPageShow(), new CommonCallback<EvaluateRespone>() {

            @Override
            public void onSuccess(EvaluateRespone response) {
                tvEvaluationAll.setText("全部(" + response.getAllCount() + ")");
                tvEvaluationGoodPraise.setText("好评(" + response.getGoodCount() + ")");
                tvEvaluationMiddlePraise.setText("中评(" + response.getMiddleCount() + ")");
                tvEvaluationPoorPraise.setText("差评(" + response.getBadCount() + ")");
                tvEvaluationHasPic.setText("晒图(" + response.getPicCount() + ")");
                // Cleared first so that an empty result reaches setData as null, which setData
                // counts as zero items.
                mDatas = null;
                if (!StringUtils.isEmpty(response.getList())) {
                    mDatas = response.getList();
                    // The total page count and PAGE_SIZE are updated only when the page has items.
                    pageUtil.setTotalPage(response.getWm().getPager().getTotalPage());
                    PAGE_SIZE = pageUtil.getPageShow();
                    mStatusLayout.showContent();
                } else {
                    if (isRefresh) {
                        mStatusLayout.isShowRetryText(false);
                        mStatusLayout.showEmpty();
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }

                setData(isRefresh, mDatas);

            }

            @Override
            public void onFailure(String code, String msg) {

                // Shows the server message followed by the code in brackets; for example, message
                // "busy" and code "503" give "busy(503)".
                mStatusLayout.setErrorText(msg + "(" + code + ")");
                mStatusLayout.showError();
            }
        });

    }

    /**
     * With PAGE_SIZE 10, a page of 10 items marks load-more complete so another page can be
     * requested, while a page of 4 ends paging. A null or empty page on load-more appends nothing.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * Load-more fetches without resetting, so pageUtil's current page decides which page comes
     * next; refresh resets the page first.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getCommentsData(false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageUtil.resetNowPage();
            getCommentsData(true);
        }
    };

    /**
     * Wired to the status layout's retry action. It rechecks the network and, only when connected,
     * shows loading, resets the page and fetches as a refresh.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!checkNet()) {
                return;
            }
            mStatusLayout.showLoading();
            pageUtil.resetNowPage();
            getCommentsData(true);
        }
    };

    /**
     * When there is no connection, switches the status layout to the error state with the
     * network-error text and returns false, so callers skip the request.
     */
    private boolean checkNet() {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mStatusLayout.setErrorText(getString(R.string.network_error));
            mStatusLayout.showError();
            return false;
        }
        return true;
    }
}
