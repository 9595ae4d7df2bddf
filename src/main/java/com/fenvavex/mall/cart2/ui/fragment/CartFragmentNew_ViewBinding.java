/*
 * Finds each view the cart fragment uses inside the inflated layout and assigns it to the
 * fragment's fields, then clears those fields again on unbind. The constructor must run before any
 * of those fields is used. unbind may run only once: a second call finds the target already null
 * and throws IllegalStateException.
 */
package com.fenvavex.mall.cart2.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have been cleared.
   */
  private CartFragmentNew target;

  public CartFragmentNew_ViewBinding(CartFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type. So every id looked up below must exist in the layout passed as
    // source.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_cart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.recycler_view_cart, "field 'mExpandableListView'", ExpandableListView.class);
    target.mTvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mRlNonData = Utils.findRequiredViewAsType(source, R.id.non_cart_layout, "field 'mRlNonData'", NestedScrollView.class);
    target.mClTitleBar = Utils.findRequiredViewAsType(source, R.id.cl_title_bar_cart, "field 'mClTitleBar'", ConstraintLayout.class);
    target.mClBotton = Utils.findRequiredViewAsType(source, R.id.cl_cart_bottom, "field 'mClBotton'", ConstraintLayout.class);
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_cart_all, "field 'mCbAll'", CheckBox.class);
    target.mLlCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_cart_total_price, "field 'mLlCartTotalPrice'", LinearLayout.class);
    target.mTvTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_price_title, "field 'mTvTotalPriceTitle'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'mTvGoPay'", TextView.class);
    target.mLlCartEdit = Utils.findRequiredViewAsType(source, R.id.ll_cart_edit, "field 'mLlCartEdit'", LinearLayout.class);
    target.mTvCartEditFavorite = Utils.findRequiredViewAsType(source, R.id.tv_cart_edit_favorite, "field 'mTvCartEditFavorite'", TextView.class);
    target.mTvCartEditDelete = Utils.findRequiredViewAsType(source, R.id.tv_cart_edit_delete, "field 'mTvCartEditDelete'", TextView.class);
    target.mTvGoAddCart = Utils.findRequiredViewAsType(source, R.id.tv_go_add_cart, "field 'mTvGoAddCart'", TextView.class);
    target.mTvTitleGuesslike = Utils.findRequiredViewAsType(source, R.id.title_tv_guesslike, "field 'mTvTitleGuesslike'", TextView.class);
    target.mRvGuesslike = Utils.findRequiredViewAsType(source, R.id.guesslike_rv, "field 'mRvGuesslike'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be nulled right away while the views
    // are still cleared through the copy.
    CartFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference drops the fragment's hold on the old view hierarchy. Any read of
    // these fields before the next binding returns null.
    target.mSmartRefreshLayout = null;
    target.mExpandableListView = null;
    target.mTvManage = null;
    target.mTvTotalNum = null;
    target.mRlNonData = null;
    target.mClTitleBar = null;
    target.mClBotton = null;
    target.mCbAll = null;
    target.mLlCartTotalPrice = null;
    target.mTvTotalPriceTitle = null;
    target.mTvTotalPrice = null;
    target.mTvGoPay = null;
    target.mLlCartEdit = null;
    target.mTvCartEditFavorite = null;
    target.mTvCartEditDelete = null;
    target.mTvGoAddCart = null;
    target.mTvTitleGuesslike = null;
    target.mRvGuesslike = null;
  }
}
