/*
 * Shows a store home page inside a scroll view: an auto-looping banner, a product grid and a hot
 * product grid. onCreateView only binds views and fetches nothing; content arrives through
 * setBannerModels, setProductModels and setHotProductModels. These setters must run after
 * onCreateView because they use the views found in initView. Each setter fills its section when
 * its array is non-empty and otherwise hides the banner or the section's label. Tapping an item
 * opens ProductDetailsActivity or the banner's action, the status layout follows only the hot
 * products, and onDestroyView stops the banner.
 */
package com.fenvavex.mall.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fenvavex.dev_business.model.store.StoreBannerModel;
import com.fenvavex.dev_business.model.store.StoreProductModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.AutoMeasureGridView;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.store.adapter.StoreHomeProductAdapter;
import com.fenvavex.mall.utils.ActionClickUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeFragment extends BaseFragment {

    private ScrollView mScrollView;
    private Banner imgAd;
    private View headerView;
    private StoreBannerModel[] bannerModels;

    private AutoMeasureGridView gvProductShow;
    private StoreProductModel[] productModels;

    private AutoMeasureGridView gvHotProductShow;
    private StoreProductModel[] hotProductModels;

    private LinearLayout lLayoutProductLable;
    private LinearLayout lLayoutHotLable;

    private StatusLayout statuslayout;


    //门店UUID
    private String storeUuid;

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public static StoreHomeFragment newInstance() {
        Bundle args = new Bundle();
        StoreHomeFragment fragment = new StoreHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_home, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        statuslayout = view.findViewById(R.id.statuslayout);
        statuslayout.isShowRetryText(false);
        mScrollView = view.findViewById(R.id.scrollView_store_home);
        imgAd = view.findViewById(R.id.img_store_home_ad);
        headerView = view.findViewById(R.id.header_view);
        headerView.setFocusable(true);
        headerView.setFocusableInTouchMode(true);
        headerView.requestFocus();
        gvProductShow = view.findViewById(R.id.gv_store_home_product);
        gvHotProductShow = view.findViewById(R.id.gv_store_hot_product);
        lLayoutProductLable = view.findViewById(R.id.label_nomal_product);
        lLayoutHotLable = view.findViewById(R.id.label_hot_product);
    }

    /**
     * Null or empty input hides the banner; otherwise the banner is rebuilt from this array.
     */
    public void setBannerModels(StoreBannerModel[] bannerModels) {
        this.bannerModels = bannerModels;
        if (bannerModels != null && bannerModels.length > 0) {
            imgAd.setVisibility(View.VISIBLE);
            List<String> fileList = new ArrayList<>();
            // One image URL per banner in array order, so banner position i maps back to
            // bannerModels[i] on click.
            for (int i = 0; i < bannerModels.length; i++) {
                fileList.add(bannerModels[i].getImageUrl());
            }
            imgAd.setAdapter(new BannerImageAdapter<String>(fileList) {
                @Override
                public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                    QWImageLoader.getInstance().displayPlaceImage(url, R.mipmap.def_palceholder, holder.imageView);
                }
            }).isAutoLoop(true).setLoopTime(5000).setIndicatorGravity(IndicatorConfig.Direction.CENTER).setOnBannerListener((data, position) -> {
                // bannerModels here is the method parameter, so the click reads the same array the
                // URL list was built from.
                ActionClickUtil.onClickActionTyleComp(getActivity(), bannerModels[position].getActionType(), "店铺广告图片");
            }).start();
        } else {
            imgAd.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a fresh adapter and click listener; null or empty input hides only the
     * label.
     */
    public void setProductModels(StoreProductModel[] productModels) {
        this.productModels = productModels;
        if (productModels != null && productModels.length > 0) {
            lLayoutProductLable.setVisibility(View.VISIBLE);
            StoreHomeProductAdapter productAdapter = new StoreHomeProductAdapter(getContext());
            productAdapter.setProductModels(productModels);
            gvProductShow.setAdapter(productAdapter);
            gvProductShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                    // The grid position indexes the array passed in; for example, the third cell
                    // opens productModels[2].
                    intent.putExtra("item_uid", productModels[position].getUuid());
                    startActivity(intent);
                }
            });
        } else {
            lLayoutProductLable.setVisibility(View.GONE);
        }
    }

    public void setHotProductModels(StoreProductModel[] hotProductModels) {
        this.hotProductModels = hotProductModels;
        // Loading is shown and then at once replaced by content or empty, since the data is
        // already in hand.
        statuslayout.showLoading();
        if (hotProductModels != null && hotProductModels.length > 0) {
            statuslayout.showContent();
            lLayoutHotLable.setVisibility(View.VISIBLE);
            StoreHomeProductAdapter hotProductAdapter = new StoreHomeProductAdapter(getContext());
            hotProductAdapter.setProductModels(hotProductModels);
            gvHotProductShow.setAdapter(hotProductAdapter);
            gvHotProductShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                    intent.putExtra("item_uid", hotProductModels[position].getUuid());
                    startActivity(intent);
                }
            });
        } else {
            // The empty state here depends only on hot products; the other setters never change
            // the status layout.
            statuslayout.showEmpty();
            lLayoutHotLable.setVisibility(View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        // Gives BaseFragment the scroll view that holds every section.
        return mScrollView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped if the view was never bound; stopping ends the banner's auto-loop once the view
        // is gone.
        if (imgAd != null) {
            imgAd.stop();
        }
    }
}
