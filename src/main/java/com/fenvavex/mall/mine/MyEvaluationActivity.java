/*
 * Shows the user's evaluations in two swipeable tabs, all and with photos, each backed by a
 * MyEvaluationFragment created with its own tag. Both fragments are built once in initView and
 * served by a FragmentPagerAdapter whose titles come from titleTabs, and the TabLayout is linked
 * to the ViewPager. setTabLayou then resizes each tab to its text width so the indicator is as
 * wide as the text.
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

/**
 * 我的评价页
 */
public class MyEvaluationActivity extends BaseActivity {
    private TitleBar title_bar;
    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Tab titles; their count sets the page count, and their order must match fragments.
     */
    private String[] titleTabs= {"全部", "晒单"};
    public static final String ALL_EVALUATIONFRAGMENT = "allEvaluationFragment";
    private MyEvaluationFragment allEvaluationFragment;
    public static final String PIC_EVALUATIONFRAGMENT ="picEvaluationFragment";
    private MyEvaluationFragment picEvaluationFragment;
    /**
     * Index-matched with titleTabs: position 0 holds all evaluations, position 1 the photo
     * evaluations.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myevluation);
        initView();
    }

    private void initView() {
        title_bar=findViewById(R.id.title_bar);
        title_bar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tablayout = findViewById(R.id.myevluation_tab_layout);
        viewpager = findViewById(R.id.viewpager_myevluation);
        // Called before setupWithViewPager, but the resize is posted, so it runs after the tabs
        // below have been created.
        setTabLayou(tablayout);

        allEvaluationFragment = MyEvaluationFragment.newInstance(ALL_EVALUATIONFRAGMENT);
        picEvaluationFragment = MyEvaluationFragment.newInstance(PIC_EVALUATIONFRAGMENT);

        fragments.add(allEvaluationFragment);
        fragments.add(picEvaluationFragment);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){
            @Override
            public int getCount() {
                return titleTabs.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleTabs[position];
            }
        });
        tablayout.setupWithViewPager(viewpager);
    }

    public static void setTabLayou(final TabLayout tabLayout) {
        // Posting to the TabLayout delays the work until the current message, including onCreate,
        // has finished, when the tab views exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // 10dp in pixels, used as each tab's left and right margin.
                    int dp10 = AppUtils.dpToPx(10,tabLayout.getContext());

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // mTextView is not public on TabView, so it is read by reflection; if the
                        // field cannot be found, the exception is caught and the remaining tabs
                        // keep their default size.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        // Before layout the width is still 0, so the text is measured with
                        // unspecified constraints via measure(0, 0) to get its natural width.
                        width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Width comes from the text and spacing from margins rather than padding,
                        // because the indicator width follows the tab view's width.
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
