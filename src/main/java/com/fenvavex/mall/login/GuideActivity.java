/*
 * Shows a three-page swipeable introduction with a row of indicator dots. From the last page it
 * records the current version name and opens the main screen on the home tab. initView inflates
 * the pages, wires the start button and the page listener, and sets the adapter. initDot then
 * builds one dot per page, so it must run after initView has filled viewArrayList and found
 * linear_dot.
 */
package com.fenvavex.mall.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.login.adpater.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    /**
     * Holds the page views in display order; its size also sets the number of dots.
     */
    private ArrayList<View> viewArrayList = new ArrayList<>();
    private ViewPager viewPager;

    private LinearLayout linear_dot;
    private List<ImageView> dots = new ArrayList<>();
    private LinearLayout.LayoutParams mDotParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
        initDot();
    }

    /**
     * 初始化底部小点
     */
    private void initDot() {
        mDotParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置小点的右边距
        mDotParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // One dot per page, each using the same selector drawable, so the selected state alone
        // changes how a dot looks.
        for (int i = 0; i < viewArrayList.size(); i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setImageResource(R.drawable.selector_guide_dot);
            imageView.setSelected(false);//设置没有选定小点的样式
            linear_dot.addView(imageView, mDotParams);
            dots.add(imageView);
        }
        // This needs at least one page; initView always adds three.
        dots.get(0).setSelected(true);//设置第一个小点为选定的样式
    }

    private void initView() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.view_guide_one, null, false);
        viewArrayList.add(view1);
        View view2 = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null, false);
        viewArrayList.add(view2);
        View view3 = LayoutInflater.from(this).inflate(R.layout.view_guide_three, null, false);
        view3.findViewById(R.id.img_start).setOnClickListener(v -> {
            // Saves the version name under "version", then opens MainActivity with the home tag
            // and finishes, so Back does not return to the guide.
            QWStorage.setStringValue(GuideActivity.this, "version", AppUtils.getVersionName(this));
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            intent.putExtra("tag", HomeFragmentNew.TAG);
            startActivity(intent);
            finish();
        });
        viewArrayList.add(view3);
        linear_dot = findViewById(R.id.linear_dot);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(viewArrayList);
        viewPager = findViewById(R.id.guide_viewpager);
        /**
         * 添加ViewPager的滑动监听
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot whose index equals the new page, e.g. position 2 marks the
                // third dot and clears the other two.
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(myPagerAdapter);
        myPagerAdapter.notifyDataSetChanged();
    }

}
