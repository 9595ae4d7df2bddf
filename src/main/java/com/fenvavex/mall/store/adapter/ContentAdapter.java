/*
 * FragmentPagerAdapter over a list owned by the caller. getItem indexes the list directly and
 * getCount measures it, so the page count follows whatever list reference was passed in.
 */
package com.fenvavex.mall.store.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvavex.mall.base.BaseFragment;

import java.util.List;

/**
 * Pages of the store home: one tab fragment per page, in list order. The caller builds the
 * fragments up front, so a page position always maps to the same fragment instance.
 */
public class ContentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public ContentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for this only when it first creates a page, and later reuses
        // the attached fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return fragments != null ? fragments.size() : 0;
    }
}
