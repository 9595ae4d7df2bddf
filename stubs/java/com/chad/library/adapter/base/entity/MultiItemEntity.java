package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base.entity):
 * an item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}, which picks
 * the row layout registered under {@link #getItemType()}.
 */
public interface MultiItemEntity {

    int getItemType();
}
