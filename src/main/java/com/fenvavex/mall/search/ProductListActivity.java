/*
 * Declares an empty screen that adds nothing to BaseActivity.
 */
package com.fenvavex.mall.search;

import com.fenvavex.mall.base.BaseActivity;

public class ProductListActivity extends BaseActivity {

}
