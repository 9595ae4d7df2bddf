/*
 * Shows the user's favourited products as a paged list with pull-to-refresh, load-more and an edit
 * mode for removing favourites. onCreateView finds the views, wires the list, paging and retry
 * listeners, and starts the first request. Then it attaches the click handlers. getListData stores
 * each non-empty page in respones, and the PageUtil callbacks copy it into dataList, which is the
 * list the adapter shows. In edit mode a bottom bar shows a select-all checkbox and a delete
 * button. Each item's isSelected flag is the one source for the selection count and for the
 * comma-separated uuid string sent when deleting.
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

import com.fenvavex.dev_business.model.mine.Collect.CollectProductResponse;
import com.fenvavex.dev_business.model.mine.Collect.ItemModel;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mine.adapter.CollectionProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionProductFragment extends BaseFragment {
    private View mView;
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Last non-empty page returned by the server; the PageUtil callbacks read it, and only
     * getListData's success path assigns it.
     */
    private CollectProductResponse respones;
    private List<ItemModel> dataList = new ArrayList<>();
    private PageUtil mPageUtil;

    private CollectionProductAdapter mAdapter;

    private RelativeLayout fg_cp_rl;
    private CheckBox item_cp_ckb;
    private TextView item_cp_delete;

    /**
     * Select-all state, kept in step with the checkbox by setClick.
     */
    boolean isClick = false;//是否全选

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_collection_product, container, false);

        // Order matters: initData needs the views found here, and initListener needs the adapter
        // that initData creates.
        initView();
        initData();

        initListener();

        return mView;
    }

    private void initView() {
        mStatusLayout = mView.findViewById(R.id.fragment_collection_product_statuslayout);
        smartRefreshLayout = mView.findViewById(R.id.fragment_collection_product_ptr);
        recyclerView = mView.findViewById(R.id.fragment_collection_product_rv);

        fg_cp_rl = mView.findViewById(R.id.fg_cp_rl);
        item_cp_ckb = mView.findViewById(R.id.item_cp_ckb);
        item_cp_delete = mView.findViewById(R.id.item_cp_delete);

    }

    private void initData() {
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatusLayout.showLoading();
                getListData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to the first page makes the next result go through the replace path
                // rather than the append path.
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CollectionProductAdapter(mActivity, dataList);
        recyclerView.setAdapter(mAdapter);

        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // After this dataList refers to the response's own list, so a later load-more
                // appends to that list.
                dataList.clear();
                dataList = respones.getProducts();
                mAdapter.setItemModelList(dataList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                dataList.addAll(respones.getProducts());
                mAdapter.setItemModelList(dataList);
            }
        });

        // Runs after mPageUtil exists, because getListData reads the page number and page size
        // from it.
        getListData();
    }

    public void initListener() {
        item_cp_delete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                StringBuffer uuids = new StringBuffer();
                int sum = 0;
                // Joins the uuids of selected items with commas; for example, items with uuids A,
                // B, C where A and C are selected give "A,C". sum only marks that the first uuid
                // has been written.
                for (int i = 0; i < dataList.size(); i++) {
                    ItemModel productUuids = dataList.get(i);
                    if (productUuids.getIsSelected()) {
                        if (sum == 0) {
                            sum++;
                            uuids.append(productUuids.getUuid() + "");
                        } else {
                            uuids.append(",");
                            uuids.append(productUuids.getUuid() + "");
                        }
                    }
                }
                // An empty buffer means nothing is selected, so the user gets a toast and no
                // request is sent.
                if (!TextUtils.isEmpty(uuids)) {
                    deleteCollectionData(uuids.toString());
                } else {
                    ToastUtil.showShort(mActivity, "请选中要删除商品");
                }
            }
        });
        item_cp_ckb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the select-all state and applies it to every item, so the count shown is
                // either the whole list size or zero.
                isClick = !isClick;
                for (ItemModel itemModel : dataList) {
                    itemModel.setIsSelected(isClick);
                }
                mAdapter.setItemModelList(dataList);
                setClick(isClick, isClick ? dataList.size() : 0);
            }

        });
        mAdapter.setOnCollectionProductClickListener(new CollectionProductAdapter.OnCollectionProductClickListener() {
            @Override
            public void onCollectionCheckBoxClickListener(View v, int position) {
                // isSelected starts as the clicked item's new state and drops to false if any item
                // differs, so it ends true only when every item is selected. For example, with 3
                // items, 2 already selected, checking the third gives isSelected true and checkCom
                // 3.
                boolean isSelected = true;
                int checkCom = 0;
                ItemModel productUuids = dataList.get(position);
                if (productUuids.getIsSelected()) {
                    checkCom = 0;
                    productUuids.setIsSelected(false);
                } else {
                    productUuids.setIsSelected(true);
                }
                mAdapter.setItemModelList(dataList);

                isSelected = productUuids.getIsSelected();

                // With a single item the loop is skipped, and the count is simply 1 or 0.
                if (dataList.size() == 1) {
                    checkCom = isSelected ? 1 : 0;

                } else {

                    for (int i = 0; i < dataList.size(); i++) {
                        if (!productUuids.getIsSelected().equals(dataList.get(i).getIsSelected())) {
                            isSelected = false;
                        }
                        if (dataList.get(i).getIsSelected()) {
                            checkCom += 1;
                        }
                    }
                }
                setClick(isSelected, checkCom);

            }

            @Override
            public void onItemClickListener(View v, int position, ItemModel model) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                intent.putExtra("module_source","收藏夹");
                intent.putExtra("item_uid", model.getProductUuid());
                startActivity(intent);
            }
        });
    }

    /**
     * The delete button is enabled only for a positive count, and its label shows that count, so
     * setClick(false, 0) resets the whole bar.
     */
    public void setClick(boolean isClick, int count) {
        this.isClick = isClick;
        item_cp_ckb.setChecked(isClick);
        item_cp_delete.setEnabled(count > 0);
        item_cp_delete.setText(String.format("取消收藏 (%s)", count));
    }

    public void getListData() {
        // Requests the page PageUtil currently points at, using PageUtil's page size.
        API.getCollectionProductList(mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<CollectProductResponse>() {
            @Override
            public void onSuccess(CollectProductResponse response) {
                // An empty or null result ends the refresh or load-more and leaves respones
                // unchanged. On the first page it also empties the list and shows the empty state;
                // on a later page the loaded items stay shown.
                if (response != null && StringUtils.isNotEmptyCollection(response.getProducts())) {
                    mStatusLayout.showContent();//显示正文
                    respones = response;
                    mPageUtil.setTotalPage(response.getTotalPage());

                } else {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (mPageUtil.getNowPage() == PageUtil.defaultNowPage) {
                        dataList.clear();
                        mAdapter.setItemModelList(dataList);
                        mStatusLayout.showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The callback may arrive after the fragment is detached, so it updates views only
                // while the fragment is added.
                if (isAdded()) {
                    mStatusLayout.setErrorText(msg + "(" + code + ")");
                    mStatusLayout.showError();
                    ToastUtil.showShort(mActivity, msg + "(" + code + ")");
                }
            }
        });
    }

    /**
     * Switches the adapter's edit display and shows the bottom selection bar only while editing.
     */
    public void onEditMode(boolean isAdmin) {
        mAdapter.setIsEdit(isAdmin);
        if (isAdmin) {
            fg_cp_rl.setVisibility(View.VISIBLE);
        } else {
            fg_cp_rl.setVisibility(View.GONE);
        }
    }

    private void deleteCollectionData(String uuids) {
        showLoading(false);
        API.deleteProductFavorite(uuids, new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();

                ToastUtil.showShort(mActivity, "删除成功");
                // Clears the select-all state and count before reloading. autoRefresh fires the
                // refresh listener, which resets to the first page and fetches it again.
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
     * Called by the hosting activity when a product favourite is added or deleted elsewhere.
     */
    public void refreFragment() {
        smartRefreshLayout.autoRefresh();
    }
}
