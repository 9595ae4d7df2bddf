/*
 * Row-tap contract that uses the raw BaseQuickAdapter type, so implementers cast the row's data
 * themselves.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a row of a BaseQuickAdapter list: the adapter, the row's view and its position.
 */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
