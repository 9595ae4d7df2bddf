/*
 * Pages a fixed list of views in a ViewPager. Each page position maps onto the list as position
 * modulo its size, and the same view objects are reused rather than created per page.
 */
package com.fenvavex.mall.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Banner Adapter For Circle ViewPager
 */
public class BannerAdapter extends PagerAdapter {

    private List<View> viewList;
    /** 缓存数目 */
    private final int cacheCount = 3;
    /** 实际大小*/
    private int size;

    /**
     * 构造函数
     *
     * @param viewList  list of view
     */
    public BannerAdapter(List<View> viewList) {
        this.viewList = viewList;
        // Size is read once. Later changes to the list are not seen by getCount or the modulo. The
        // list must not be empty, since every position is divided by this size.
        this.size = viewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 缓存三个
        if (viewList.size() > cacheCount){
            // Views are detached only when there are more than three. With three or fewer they
            // stay attached, and instantiateItem moves them between parents instead.
            container.removeView(viewList.get(position % size));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 先从原父布局移除再添加
        ViewGroup group = (ViewGroup) viewList.get(position % size).getParent();
        // A view can have only one parent, so it is removed from its old parent before addView,
        // which would throw otherwise.
        if (group != null){
            group.removeView(viewList.get(position % size));
        }
        container.addView(viewList.get(position % size));
        return viewList.get(position % size);
    }

    @Override
    public int getCount() {
        // 实际大小
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so identity comparison matches
        // a page to its view.
        return view == o;
    }
}
