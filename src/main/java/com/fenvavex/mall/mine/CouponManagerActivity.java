/*
 * Hosts the user's coupon list screen: three CouponFragment pages in a ViewPager bound to a tab
 * strip, plus a title bar whose back button closes it. Each page is created with one of the public
 * tag constants, which CouponFragment maps to a state code for its request. setTabLayou narrows
 * each tab to its text width by reading a private text view field of the tab views through
 * reflection, once the tabs exist.
 */
package com.fenvavex.mall.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CouponManagerActivity extends BaseActivity {

    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Three titles in page order. getCount uses this length, so fragments must hold the same
     * number of pages.
     */
    private String[] titleTabs = {"未使用", "已使用", "已过期"};
    public final static String UNUSED_FRAGMENT = "unusedFragment";
    public final static String USED_FRAGMENT = "usedFragment";
    public final static String EXPRISE_FRAGMENT = "expriseFragment";
    private CouponFragment unusedFragment, usedFragment, expriseFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private TitleBar title_bar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_manager);
        initView();
    }

    private void initView() {
        title_bar = findViewById(R.id.title_bar);
        title_bar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        tablayout = findViewById(R.id.coupon_tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager_coupon);
        // Called before setupWithViewPager creates the tabs. The work inside is posted, so it runs
        // after initView returns, when the tabs exist.
        setTabLayou(tablayout);

        unusedFragment = CouponFragment.newInstance(UNUSED_FRAGMENT);
        usedFragment = CouponFragment.newInstance(USED_FRAGMENT);
        expriseFragment = CouponFragment.newInstance(EXPRISE_FRAGMENT);
        fragments.add(unusedFragment);
        fragments.add(usedFragment);
        fragments.add(expriseFragment);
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
        tablayout.setupWithViewPager(viewpager);
    }


    /**
     * 设置 Indicator 的宽度为 TabText 的宽度
     */

    public static void setTabLayou(final TabLayout tabLayout) {
        // post queues the resizing on the UI thread, so it runs only after the caller has finished
        // adding tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的slidingTabIndicator属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // Assumes the TabLayout's first child is the strip holding one view per tab.
                    int dp10 = AppUtils.dpToPx(10, tabLayout.getContext());

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Zero padding so the tab's width equals the text width set below.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // The width is 0 if the text has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, which gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();

                        }
                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, with text 120px wide and dp10 of 30px, each tab takes 120px
                        // plus 30px on each side, 180px of the strip.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }



                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
