/*
 * Holds the header of a company page: a background image, a RelativeLayout container, and left and
 * right title texts. All four are looked up once in the constructor and exposed through getters.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CompanyPageHead extends RecyclerView.ViewHolder {
    private ImageView iv_company_page_head_bg;
    private RelativeLayout re_iv_company_page;
    private TextView  tv_company_page_head_left_title_tv,tv_company_page_head_right_title_tv;
    /**
     * Each field maps to the id of the same name in the header layout; a missing id leaves the
     * field, and its getter, null.
     */
    public CompanyPageHead(View itemView) {
        super(itemView);

        this.iv_company_page_head_bg = itemView.findViewById(R.id.iv_company_page_head_bg);
        this.re_iv_company_page = itemView.findViewById(R.id.re_iv_company_page);
        this.tv_company_page_head_left_title_tv = itemView.findViewById(R.id.tv_company_page_head_left_title_tv);
        this.tv_company_page_head_right_title_tv = itemView.findViewById(R.id.tv_company_page_head_right_title_tv);

    }

    /**
     * Returns the container rather than the image, so callers can change the layout or visibility
     * of the whole header block.
     */
    public RelativeLayout getRe_iv_company_page() {
        return re_iv_company_page;
    }

    public ImageView getIv_company_page_head_bg() {
        return iv_company_page_head_bg;
    }

    public TextView getTv_company_page_head_left_title_tv() {
        return tv_company_page_head_left_title_tv;
    }

    public TextView getTv_company_page_head_right_title_tv() {
        return tv_company_page_head_right_title_tv;
    }


}
