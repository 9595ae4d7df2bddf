/*
 * Binds nineteen views of ProductDetailsActivity's layout to its fields by id: the title bar with
 * two back and shape text view pairs, the tab layout, the status layout, the recycler view, the
 * bottom bar and its action text views, and the no-good panel with its text. The constructors look
 * up each view in the given root view, which defaults to the activity's decor view. unbind sets
 * the same fields back to null.
 */
package com.fenvavex.mall.home.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.AutoFitTextView;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.google.android.material.tabs.TabLayout;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Searching the whole window finds every id in the activity's content, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view isn't of the given class, so
    // removing or retyping one of these views in the layout fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'titleBar'", RelativeLayout.class);
    target.tvBack1 = Utils.findRequiredViewAsType(source, R.id.tv_back_1, "field 'tvBack1'", TextView.class);
    target.tvShape1 = Utils.findRequiredViewAsType(source, R.id.tv_shape_1, "field 'tvShape1'", TextView.class);
    target.tvBack2 = Utils.findRequiredViewAsType(source, R.id.tv_back_2, "field 'tvBack2'", TextView.class);
    target.tvShape2 = Utils.findRequiredViewAsType(source, R.id.tv_shape_2, "field 'tvShape2'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_details_layout, "field 'mTabLayout'", TabLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.details_status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mDetailNoGood = Utils.findRequiredViewAsType(source, R.id.detail_no_good, "field 'mDetailNoGood'", RelativeLayout.class);
    target.mDetailNoGoodText = Utils.findRequiredViewAsType(source, R.id.detail_no_good_text, "field 'mDetailNoGoodText'", TextView.class);
    // These three are bound as the uikit AutoFitTextView rather than a plain TextView, so the
    // layout must use that class for these ids.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", AutoFitTextView.class);
    target.tvStoreHome = Utils.findRequiredViewAsType(source, R.id.tv_store_home, "field 'tvStoreHome'", AutoFitTextView.class);
    target.tvImService = Utils.findRequiredViewAsType(source, R.id.tv_im_service, "field 'tvImService'", AutoFitTextView.class);
    target.tvCollectProduct = Utils.findRequiredViewAsType(source, R.id.tv_collect_product, "field 'tvCollectProduct'", TextView.class);
    target.tvNoBuy = Utils.findRequiredViewAsType(source, R.id.tv_no_buy, "field 'tvNoBuy'", TextView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvSellout = Utils.findRequiredViewAsType(source, R.id.tv_sellout, "field 'tvSellout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each field set in the constructor one for one, so the activity keeps no view
    // references after unbinding; any newly bound field needs a matching line here.
    target.titleBar = null;
    target.tvBack1 = null;
    target.tvShape1 = null;
    target.tvBack2 = null;
    target.tvShape2 = null;
    target.mTabLayout = null;
    target.mStatusLayout = null;
    target.mRecyclerView = null;
    target.mLlBottom = null;
    target.mDetailNoGood = null;
    target.mDetailNoGoodText = null;
    target.tvHome = null;
    target.tvStoreHome = null;
    target.tvImService = null;
    target.tvCollectProduct = null;
    target.tvNoBuy = null;
    target.tvAddCart = null;
    target.tvBuy = null;
    target.tvSellout = null;
  }
}
