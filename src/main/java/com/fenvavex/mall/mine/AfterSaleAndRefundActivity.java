/*
 * Shows a four-tab after-sale list screen where a tab strip and a ViewPager stay in sync, with
 * each page holding an AfterSaleAndRefundListFragment built from one entry of mTitles. Every
 * onResume rebuilds the views, fragments, tab data and adapter, then selects a page. On the first
 * pass that page comes from the intent's tabSelect extra, and afterwards it is the page last
 * recorded by the pager listener in tabSelect_finsh. The static helpers map titles to tab indexes
 * and order type codes to display labels for other screens.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.model.TabEntityModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class AfterSaleAndRefundActivity extends BaseActivity {
    public static final String STRING_MONEY_RETURN = "退款";
    public static final String STRING_COMPLAINTS = "投诉";
    public static final String STRING_PRODUCTRETURN = "退货";
    public static final String STRING_EXCHANGE_PRODUCT = "换货";

    private TitleBar tb_my_order_activity;
    private CommonTabLayout ct_my_order_activity;
    private ViewPager vp_my_order_activity;
    /**
     * The order here fixes the tab indexes: refund is 0, return 1, exchange 2 and complaint 3.
     * Both getTitlePosition and the tabSelect extra of startActionActivit rely on this order.
     */
    public static final String[] mTitles = { STRING_MONEY_RETURN, STRING_PRODUCTRETURN,STRING_EXCHANGE_PRODUCT,STRING_COMPLAINTS};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<AfterSaleAndRefundListFragment> mFragments = new ArrayList<>();
    private int tabSelect;
    private int tabSelect_finsh=-1;//-1：尚未切换过页面；否则为最后选中的页面索引

    /**
     * tabSelect is a page index into mTitles, and initData reads it only while tabSelect_finsh is
     * still -1.
     */
    public static void startActionActivit(Context context, int tabSelect) {
        Intent intent = new Intent(context, AfterSaleAndRefundActivity.class);
        intent.putExtra("tabSelect", tabSelect);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
    }

    /**
     * Because views and data are built here rather than in onCreate, each return to this screen
     * recreates the fragments and the adapter. tabSelect_finsh carries the selected page across
     * those rebuilds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        initData();
    }

    private void initView() {
        tb_my_order_activity = (TitleBar) findViewById(R.id.tb_my_order_activity);
        ct_my_order_activity = (CommonTabLayout) findViewById(R.id.ct_my_order_activity);
        vp_my_order_activity = (ViewPager) findViewById(R.id.vp_my_order_activity);
        tb_my_order_activity.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Both lists are cleared first because initData runs on every resume; without this they
        // would grow by four entries each time and no longer line up with mTitles.
        mFragments.clear();
        mTabEntities.clear();
        Intent intent = getIntent();
        if (intent != null) {
            // Example: the screen opens with tabSelect 2, the user swipes to page 1, leaves and
            // comes back. onPageSelected stored 1, so page 1 is shown instead of 2.
            if(-1==tabSelect_finsh){
                tabSelect = intent.getIntExtra("tabSelect", 0);
            }else{
                tabSelect=tabSelect_finsh;
            }
            for (String mTitle : mTitles) {
                mFragments.add(AfterSaleAndRefundListFragment.getInstance(mTitle));
            }
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntityModel(mTitles[i], 0, 0));
            }
            // A new adapter is set on every pass so that getCount and getItem read the freshly
            // rebuilt mFragments.
            vp_my_order_activity.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
            ct_my_order_activity.setTabData(mTabEntities);
            // Tab taps move the pager, and the page listener below moves the tab strip back, so
            // both show the same index.
            ct_my_order_activity.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    vp_my_order_activity.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            vp_my_order_activity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ct_my_order_activity.setCurrentTab(position);
                    // Recorded so that the next initData restores this page.
                    tabSelect_finsh=position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            vp_my_order_activity.setCurrentItem(tabSelect);
        } else {
            // Without an intent there is nothing to select, so the screen closes.
            finish();
        }
    }
    //刷新指定页的列表
    public void refreFragment(int tabSelect_finsh){
        mFragments.get(tabSelect_finsh).refreFragment();
    }

    //得到索引位置
    public static int getTitlePosition(String title) {
        for (int i = 0; i < mTitles.length; i++) {
            if (title.equals(mTitles[i])) {
                return i;
            }
        }
        return -1;
    }
    //得到售后类型
    public static String getAfterSalesType(String type){
        String afterSalesType="未知";
        if(type.equals("1")){
            afterSalesType="退货申请";
        }else if(type.equals("2")){
            afterSalesType="退款申请";
        }else if(type.equals("3")){
            afterSalesType="换货申请";
        }
        return afterSalesType;
    }
    //得到退货类型
    public static String getReturnType(String type){
        String afterSalesType="未知";
        if(type.equals("1")){
            afterSalesType="原路返回";
        }
        return afterSalesType;
    }
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may hand back an existing instance, so keep mFragments pointing at it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, (AfterSaleAndRefundListFragment) fragment);
            return fragment;
        }
    }
}
