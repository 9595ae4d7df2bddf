/*
 * Backs a ViewPager with a prebuilt list of page views: instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, and destroyItem removes it
 * again.
 */
package com.fenvavex.mall.homeV2.navigationCom;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 导航主ViewPager适配器
 */

public class MyViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public MyViewPagerAdapter(List<View> viewList) {
        this.mViewList = viewList;
    }

    /**
     * 页面超出缓存范围时调用，将对应的View从容器中移除
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    /**
     * 将要显示的View加入到ViewGroup中，然后作为返回值返回
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check holds because instantiateItem returns the view itself as the page
        // object.
        return view == object;
    }

}
