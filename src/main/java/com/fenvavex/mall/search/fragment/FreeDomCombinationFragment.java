/*
 * Shows one combination's sub-products in a vertical list and opens FreeCombinationActivity when
 * any item is tapped. The argument constructor packs the products, productId and position into the
 * fragment's arguments Bundle. initView reads them back in onActivityCreated, after onCreateView
 * has inflated the layout that getView searches. initView must run before initListener, because
 * the listener is attached to the adapter that initView creates.
 */
package com.fenvavex.mall.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.CombinationItemModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.search.FreeCombinationActivity;
import com.fenvavex.mall.search.adapter.CombinationAdapter;

public class FreeDomCombinationFragment extends BaseFragment {

    private CombinationItemModel[] subProducts;
    private RecyclerView combinationCyclerView;
    private CombinationAdapter combinationAdapter;
    /**
     * The index sent to FreeCombinationActivity as checkId; it is overwritten from the arguments
     * in initView.
     */
    private int position=0;
    private String productId;

    public FreeDomCombinationFragment(CombinationItemModel[] combinationItemModels,String productId,int position){
        Bundle args=new Bundle();
        // The array is stored as a Serializable, so its CombinationItemModel elements must be
        // serializable when the Bundle is saved and restored.
        args.putSerializable("subProducts",combinationItemModels);
        args.putString("productId",productId);
        args.putInt("position",position);
        setArguments(args);
    }

    /**
     * The framework needs this to re-create the fragment; initView reads subProducts, productId
     * and position back from the arguments the framework restores.
     */
    public FreeDomCombinationFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_freedom_combination,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    private void initView(){
        // This requires arguments to be present: the argument constructor sets them, and the
        // framework restores them when it re-creates the fragment.
        subProducts=(CombinationItemModel[]) getArguments().getSerializable("subProducts");
        productId=getArguments().getString("productId");
        position=getArguments().getInt("position");
        combinationCyclerView=getView().findViewById(R.id.combination_cycler_view);
        combinationCyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        combinationAdapter=new CombinationAdapter(getActivity(),subProducts);
        combinationCyclerView.setAdapter(combinationAdapter);
    }

    private void initListener(){
        combinationAdapter.setOnCombinationItemClickListener(new CombinationAdapter.OnCombinationItemClickListener() {
            @Override
            public void onCombinationItemClickListener(View view, int position) {
                //套餐详情
                Intent packageDetailsIntent = new Intent(getActivity(), FreeCombinationActivity.class);
                packageDetailsIntent.putExtra("item_uid", productId);
                // Uses the fragment's own position field, not the tapped row's index, so every
                // item opens the same checkId; productId is sent as item_uid.
                packageDetailsIntent.putExtra("checkId", FreeDomCombinationFragment.this.position);
                startActivity(packageDetailsIntent);
            }
        });
    }
}
