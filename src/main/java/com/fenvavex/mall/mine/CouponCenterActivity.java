/*
 * Hosts the coupon center screen: a title bar whose back button closes the activity, an ad banner,
 * and a tab strip bound to a ViewPager with four CouponCenterFragment pages. Each page is created
 * with one of the public tag constants, and the fragment maps that tag to a type code for its
 * server request. The banner view is kept in a static field so fragments can call setBanner with
 * the image URL from their list response. This only works once initView has run. onDestroy stops
 * the banner's looping.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BaseActivity {
    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Tab titles in page order. Their count drives getCount, so it must match the size of
     * fragments or getItem will index past the list.
     */
    private String[] titleTabs = {"通用券", "品牌券", "分类券", "单品券"};
    /**
     * Tags passed to CouponCenterFragment.newInstance; the fragment compares its argument against
     * these to pick its coupon type code.
     */
    public final static String UNIVERSAL_FRAGMENT = "universalFragment";
    public final static String BRAND_FRAGMENT = "brandFragment";
    public final static String CATE_FRAGMENT = "cateFragment";
    public final static String SINGLE_FRAGMENT = "singleFragment";
    private CouponCenterFragment universalFragment, brandFragment, cateFragment, singleFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private TitleBar titleBar;
    /**
     * Static so fragments can reach it without an activity reference. It is reassigned on every
     * initView, so it points at the banner of the most recently created instance.
     */
    public static Banner imgAd;

    public static void startActionActivity(Context context) {
        Intent intent = new Intent(context, CouponCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        initView();
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        imgAd = findViewById(R.id.coupon_center_banner);

        tablayout = findViewById(R.id.coupon_center_tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager_coupon_center);

        universalFragment = CouponCenterFragment.newInstance(UNIVERSAL_FRAGMENT);
        brandFragment = CouponCenterFragment.newInstance(BRAND_FRAGMENT);
        cateFragment = CouponCenterFragment.newInstance(CATE_FRAGMENT);
        singleFragment = CouponCenterFragment.newInstance(SINGLE_FRAGMENT);
        // Insertion order is page order: index 0 is the first tab, matching titleTabs[0].
        fragments.add(universalFragment);
        fragments.add(brandFragment);
        fragments.add(cateFragment);
        fragments.add(singleFragment);
        // FragmentPagerAdapter asks getItem only for pages its FragmentManager does not already
        // hold, so the prebuilt fragments are handed over the first time each page is needed.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titleTabs.length;
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleTabs[position];
            }
        });
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps tab selection and
        // swiping in step.
        tablayout.setupWithViewPager(viewpager);
    }


    /**
     * Called from every fragment's list response, so the banner shows whichever page's image
     * arrived last. A URL that StringUtils.isEmpty accepts becomes a one-item list loaded with a
     * placeholder and looped every 5000 ms. Otherwise the banner is hidden.
     */
    public static void setBanner(String url) {
        if (!StringUtils.isEmpty(url)) {
            imgAd.setVisibility(View.VISIBLE);
            List<String> data = new ArrayList<>();
            data.add(url);
            imgAd.setAdapter(new BannerImageAdapter<String>(data) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            QWImageLoader.getInstance().displayPlaceImage(data, R.mipmap.def_palceholder, holder.imageView);
                        }
                    }).isAutoLoop(true).setLoopTime(5000).
                    setIndicatorGravity(1).start();
        } else {
            imgAd.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // imgAd is null only if no initView has run yet. The check keeps stop from being called on
        // null.
        if (imgAd != null) {
            imgAd.stop();
        }

    }

}
