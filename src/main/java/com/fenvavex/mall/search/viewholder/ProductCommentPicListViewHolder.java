/*
 * Holds a public RoundImageView that callers assign directly, since nothing here sets it.
 */
package com.fenvavex.mall.search.viewholder;

import com.fenvavex.dev_uikit.widget.RoundImageView;

public class ProductCommentPicListViewHolder {
    public RoundImageView getItem_pic() {
        return item_pic;
    }

    public RoundImageView item_pic;
}
