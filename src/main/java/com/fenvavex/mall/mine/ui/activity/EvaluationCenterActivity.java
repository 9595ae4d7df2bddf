/*
 * Runs the evaluation center screen, which has two tabs over a ViewPager: a pending list built by
 * MyOrderListFragment and a list of orders already evaluated built by HaveEvaluateFragment.
 * initData wires the pager, the tabs and the back button, and keeps the first tab so it can be
 * relabeled later. initListener registers the activity on the event bus, where an "OrderListSize"
 * event appends a count to the first tab's label. It also adds a tab listener that moves the pager
 * to the chosen tab.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.MyOrderListFragment;
import com.fenvavex.mall.mine.ui.fragment.HaveEvaluateFragment;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * 评价中心页面
 */

public class EvaluationCenterActivity extends BaseMvpActivity {

    /**
     * tabAtOne holds the pager's first tab once initData has run, so onEventMainThread can change
     * its text without looking it up again.
     */
    private TabLayout.Tab tabAtOne, tabAttwo;

    @BindView(R.id.tab_layout_evaluation_center)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_evaluation_center)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    TitleBar toolbar;

    /**
     * Sets both the page count (getCount) and the tab labels (getPageTitle), so index 0 is the
     * pending page and index 1 is the evaluated page.
     */
    private String[] title = new String[]{"待评价", "已评价/追评"};

    private static final int TO_EVALUATE = 0;

    private static final int HAVE_EVALUATE = 1;

    /**
     * Starts the screen with no extras, because it reads no input from its Intent.
     */
    public static void startActionActivit(Context context) {
        Intent intent = new Intent(context, EvaluationCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        // Registers this activity for the @Subscribe handler below. Without it, count events never
        // reach the first tab.
        initEventBus(this);
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
    }

    @Override
    public void initData() {
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // Must come after setAdapter, because the tabs are built from the adapter's count and page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
        //我的订单
        myOrderListFragment = MyOrderListFragment.getInstance("我的订单", "7");
        // Only valid after setupWithViewPager has created the tabs. Before that, getTabAt(0) has
        // no tab to return.
        tabAtOne = mTabLayout.getTabAt(0);
        toolbar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 always returns the single instance made in initData. Any other position
            // builds a new HaveEvaluateFragment each time the adapter asks for it.
            if (position == 0) {
                return myOrderListFragment;
            }
            return new HaveEvaluateFragment();
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    @Subscribe
    public void onEventMainThread(EventBean event) {
        // Only the matching tag changes the label. For example, data 3 gives "待评价·3". Other tags
        // are ignored.
        if ("OrderListSize".equals(event.getTag())) {
            //待评价
            tabAtOne.setText("待评价·" + event.getData());
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_evaluation_center;
    }

    private MyOrderListFragment myOrderListFragment;

    /**
     * Compares the selected tab by identity with each tab from 0 to title.length-1 and moves the
     * pager to the index that matches.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            for (int i = 0; i < title.length; i++) {
                if (tab == mTabLayout.getTabAt(i)) {
                    mViewPager.setCurrentItem(i);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

}
