/*
 * Shows a store's component list in a vertical RecyclerView backed by StoreHomeAdapter_v2. Data
 * must be handed in through viewData before the view is created, because initView passes
 * componentsData to the adapter only once. A later viewData call just replaces the field.
 * Pull-to-refresh and load-more are both turned off, so the list is filled only through that path.
 */
package com.fenvavex.mall.storeV2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.storeV2.adapter.StoreHomeAdapter_v2;
import com.fenvavex.mall.utils.model.ComponentsModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class StoreHomeFragment_v2 extends BaseFragment{
    private StatusLayout statusLayout;
    private SmartRefreshLayout ptrLayout;
    private RecyclerView rvStore;
    private StoreHomeAdapter_v2 storeHomeAdapterV2;
    private List<ComponentsModel> componentsData ;
    private String  storeUuid;
    /**
     * Creates the fragment with an empty argument bundle; data and uuid arrive through the setters
     * instead.
     */
    public static StoreHomeFragment_v2 newInstance() {
        Bundle bundle = new Bundle();
        StoreHomeFragment_v2 fragment = new StoreHomeFragment_v2();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_home_v2, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        statusLayout = view.findViewById(R.id.status_layout_v2);
        ptrLayout = view.findViewById(R.id.ptr_layout_v2);
        rvStore = view.findViewById(R.id.rv_store_v2);
        // Shows the content state at once, since this fragment does no loading of its own.
        statusLayout.showContent();
        ptrLayout.setEnableRefresh(false);
        ptrLayout.setEnableLoadMore(false);
        // With header translation off, the list does not shift along with a refresh header.
        ptrLayout.setEnableHeaderTranslationContent(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);
        rvStore.setLayoutManager(layoutManager);
        storeHomeAdapterV2 = new StoreHomeAdapter_v2(mActivity);
        rvStore.setAdapter(storeHomeAdapterV2);
        // Keeps up to five off-screen item views so scrolling back to them needs no rebinding.
        rvStore.setItemViewCacheSize(5);
        storeHomeAdapterV2.setModelList(componentsData);
    }

    /**
     * Gives BaseFragment the list as the scrolling view; it is null until onCreateView has run.
     */
    @Override
    public View getScrollableView() {
        return rvStore;
    }

    /**
     * Only stores the list; it reaches the adapter when initView next runs.
     */
    public void viewData(List<ComponentsModel> data) {
        this.componentsData = data;
    }
    public void setStoreUuid(String storeUuid){
        this.storeUuid = storeUuid;
    }
}
