/*
 * Serves a fixed list of prebuilt views as ViewPager pages, with optional tab titles taken from
 * the array at the same index.
 */
package com.fenvavex.mall.login.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    List<View> viewList;
    private String[] titles;

    public MyPagerAdapter(List<View> viewList, String[] titles) {
        this.viewList = viewList;
        this.titles = titles;
    }

    public MyPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override public int getCount() { return viewList.size(); }

    /**
     * Each page key is the view itself, since instantiateItem returns the view it added.
     */
    @Override public boolean isViewFromObject(View view, Object o) { return view==o; }

    /**
     * The container is cast to ViewPager, and the view at this position is removed from it.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(viewList.get(position));
    }

    /**
     * The same view objects are added again when pages come back, so each view must not already be
     * attached to a parent.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    /**
     * With the one-argument constructor, titles stays null and PagerAdapter's default title is
     * returned.
     */
    @Override public CharSequence getPageTitle(int position) {
        if(titles != null) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
