/*
 * Shows the user's collected stores as a paged list with pull-to-refresh and load-more, and lets
 * them select stores and unfollow them. onCreateView runs initView, initData and initListener in
 * that order, then getListData fetches one page. A non-empty response is saved in respones, and
 * the PageUtil listener callbacks copy its stores into dataList, either replacing it or appending
 * to it. The per-item checkboxes, the select-all checkbox and setClick share dataList and the
 * isClick flag to keep the select-all box and the delete label's count in step. A successful
 * delete resets the selection and runs a fresh refresh.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.Collect.CollectStoreResponse;
import com.fenvavex.dev_business.model.mine.Collect.StoreModel;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mine.adapter.CollectionShopAdapter;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionShopFragment extends BaseFragment {

    private View mView;

    private PageUtil mPageUtil;

    private StatusLayout mStatusLayout;
    /**
     * Backing list for the adapter and the selection state. After a pull refresh it is replaced by
     * the response's own store list, so later load-more appends go into that list.
     */
    private List<StoreModel> dataList = new ArrayList<>();
    /**
     * Last response that carried at least one store. getListData sets it, and the PageUtil
     * listener callbacks read it.
     */
    private CollectStoreResponse respones;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private CollectionShopAdapter mAdapter;

    private RelativeLayout fg_cl_rl;
    private TextView item_cl_delete;
    private CheckBox item_cl_ckb;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_collection_shop, container, false);
        // initView must run first, because initData and initListener use the views it looks up.
        // initListener must follow initData, because it uses mAdapter, which initData creates.
        initView();
        initData();
        initListener();
        return mView;
    }

    private void initView() {
        mStatusLayout = (StatusLayout) mView.findViewById(R.id.fragment_collection_shop_statuslayout);
        smartRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.fragment_collection_shop_ptr);
        recyclerView = (RecyclerView) mView.findViewById(R.id.fragment_collection_shop_rv);
        fg_cl_rl = (RelativeLayout) mView.findViewById(R.id.fg_cl_rl);
        item_cl_ckb = (CheckBox) mView.findViewById(R.id.item_cl_ckb);
        item_cl_delete = (TextView) mView.findViewById(R.id.item_cl_delete);
    }

    private void initData() {

        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button shows the loading state and refetches the current page without
                // resetting it.
                mStatusLayout.showLoading();
                getListData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh resets the page counter before fetching, so the request asks for
                // the first page again.
                mPageUtil.resetNowPage();
                getListData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches with whatever page PageUtil currently reports and does not
                // change the page here.
                getListData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CollectionShopAdapter(mActivity, dataList);
        recyclerView.setAdapter(mAdapter);

        // The refresh and load-more listeners above only dereference mPageUtil when they fire, so
        // creating it here is early enough. getListData reads it, though, so the first fetch must
        // come after this line.
        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // Clearing empties the old list object before dataList is pointed at the new
                // page's stores.
                dataList.clear();
                dataList = respones.getStore();
                mAdapter.setStoreModelList(dataList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // Appends the newly fetched page to the stores already shown.
                dataList.addAll(respones.getStore());
                mAdapter.setStoreModelList(dataList);
            }
        });
        getListData();
    }

    public void initListener() {
        // Joins the uuids of the selected stores with commas; for example, with stores a, b and c
        // where a and c are selected, the result is "a,c". sum only tells the first match from
        // later ones, so no comma comes first.
        item_cl_delete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                int sum = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    StoreModel mStoreModel = dataList.get(i);
                    if (mStoreModel.getIsSelected()) {

                        if (sum == 0) {
                            stringBuffer.append("" + mStoreModel.getUuid());
                            sum += 1;
                        } else {
                            stringBuffer.append(",");
                            stringBuffer.append("" + mStoreModel.getUuid());
                        }
                    }
                }

                // If nothing is selected, the buffer is empty and the user only gets a toast, with
                // no request sent.
                if (!TextUtils.isEmpty(stringBuffer)) {
                    deleteCollectionData(stringBuffer.toString());
                } else {
                    ToastUtil.showShort(mActivity, "请选中要删除店铺");
                }
            }
        });

        item_cl_ckb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shared select-all flag, applies it to every store, and then sets the
                // label count to either the full list size or 0. For example, with 5 stores
                // toggled on, the label reads "取消关注 (5)" and delete is enabled.
                isClick = !isClick;

                for (StoreModel mStoreModel : dataList) {
                    mStoreModel.setIsSelected(isClick);
                }
                mAdapter.setStoreModelList(dataList);

                setClick(isClick, isClick ? dataList.size() : 0);
            }
        });

        mAdapter.setOnCollectionShopClickListener(new CollectionShopAdapter.OnCollectionShopClickListener() {
            @Override
            public void onCollectionCBClickListener(View mView, int position) {
                // Flips the tapped store's selection, then works out the select-all state and the
                // selected count from the whole list.
                StoreModel mStoreModel = dataList.get(position);
                boolean isSelected = mStoreModel.getIsSelected();
                if (isSelected) {
                    mStoreModel.setIsSelected(false);

                } else {
                    mStoreModel.setIsSelected(true);
                }
                mAdapter.setStoreModelList(dataList);

                // This local isClick starts as the tapped store's new state and becomes false if
                // any store differs from it. The select-all box is therefore checked only when
                // every store is selected. For example, with 3 stores where the first two are
                // selected and the third is tapped on, the result is true and 3; if the first is
                // unselected, the result is false and 2.
                boolean isClick = mStoreModel.getIsSelected();
                int sum = 0;
                if (dataList.size() == 1) {
                    sum = isClick ? 1 : 0;
                } else {
                    for (int i = 0; i < dataList.size(); i++) {
                        // getIsSelected is compared with equals, so it returns an object Boolean,
                        // not a primitive.
                        if (!mStoreModel.getIsSelected().equals(dataList.get(i).getIsSelected())) {
                            isClick = false;
                        }
                        //计算选中多少
                        if (dataList.get(i).getIsSelected()) {
                            sum += 1;
                        }
                    }
                }
                setClick(isClick, sum);
            }

            @Override
            public void onItemClickListener(View mView, int position) {

                StoreModel mStoreModel = dataList.get(position);

                Intent intent = new Intent(getContext(), StoreHomeActivity_v2.class);
                // Opens the store page using the store's storeUuid, not the uuid that deletion
                // sends.
                intent.putExtra("store_id", mStoreModel.getStoreUuid());
                startActivity(intent);
            }
        });
    }

    //记录全选状态
    boolean isClick = false;

    /**
     * Syncs the select-all checkbox with flag and stores it in the field. It enables the unfollow
     * button only when sum is positive and writes the count into its label; for example, sum 2
     * gives "取消关注 (2)".
     */
    public void setClick(boolean flag, int sum) {
        isClick = flag;
        item_cl_ckb.setChecked(isClick);
        item_cl_delete.setEnabled(sum > 0);
        item_cl_delete.setText(String.format("取消关注 (%s)", sum));
    }

    public void getListData() {
        // The page number and page size both come from PageUtil, so the caller must have set or
        // reset the page before calling.
        API.getCollectionStoreList(mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<CollectStoreResponse>() {
            @Override
            public void onSuccess(CollectStoreResponse collectStoreResponse) {

                // A null response or an empty store list ends the refresh or load-more and leaves
                // respones unchanged. On the first page it also empties the list and shows the
                // empty view; on a later page the loaded stores stay shown.
                if (collectStoreResponse == null || !StringUtils.isNotEmptyCollection(collectStoreResponse.getStore())) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (mPageUtil.getNowPage() == PageUtil.defaultNowPage) {
                        dataList.clear();
                        mAdapter.setStoreModelList(dataList);
                        mStatusLayout.showEmpty();
                    }
                } else {
                    mStatusLayout.showContent();
                    respones = collectStoreResponse;
                    mPageUtil.setTotalPage(collectStoreResponse.getTotalPage());
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                // Returns if the fragment is no longer attached, so a late failure does not touch
                // mActivity or the views.
                if (!isAdded()) {
                    return;
                }
                // The same "msg(code)" text is shown in the error view and in the toast.
                mStatusLayout.setErrorText(msg + "(" + code + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }

        });
    }


    /**
     * 是否编辑
     */
    public void onEditMode(boolean isEdit) {
        // Edit mode switches the adapter's item display and shows the fg_cl_rl bar; leaving edit
        // mode hides that bar.
        mAdapter.setIsEdit(isEdit);

        if (isEdit) {
            fg_cl_rl.setVisibility(View.VISIBLE);

        } else {
            fg_cl_rl.setVisibility(View.GONE);
        }
    }

    /**
     * 调用删除接口
     */
    private void deleteCollectionData(String stringBuffer) {
        showLoading(false);
        API.deleteStoreFavorite(stringBuffer, new CommonCallback() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                ToastUtil.showShort(mActivity, "删除成功");
                // On success the select-all state and the count are cleared, and autoRefresh then
                // reloads from the first page through the refresh listener. On failure the
                // selection is kept.
                setClick(false, 0);
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showShort(mActivity, "删除失败");
            }
        });
    }



    /**
     * Lets other code reload the list through the same refresh path.
     */
    public void refreFragment(){
        smartRefreshLayout.autoRefresh();
    }
}
