/*
 * Holds one group-buy or flash-sale product row. The constructor caches the product image, title,
 * countdown timer, market and current price texts, three status images and a progress row. It then
 * styles the progress view once with a color, a corner radius and a duration. Getters hand all of
 * these views to the adapter, which decides which status image and progress state to show.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.ProgressView;

public class GrouponBuyingAndSeckillViewHodler extends RecyclerView.ViewHolder {
        private ImageView item_product_img;
        private TextView item_product_title;
        private SnapUpCountDownTimerView item_product_timerview;
        private TextView item_product_market_price;
        private TextView item_product_now_price;
        /**
         * These three status images map to the generic ids item_right_a_img, item_right_b_img and
         * item_right_c_img; only the field names tell them apart.
         */
        private ImageView jjks_img ;
        private ImageView cjtg_img ;
        private ImageView ljqg_img ;

        /**
         * The progress text, the bar and their container form one group, which binding code can
         * show or hide together through the container.
         */
        private TextView item_right_progress_tv;
        private ProgressView item_right_progress_view;
        private LinearLayout item_right_progress_ll;


        /**
         * The casts throw ClassCastException when the holder is built if a layout id points to
         * another view type, for example a TextView under item_right_progress_view.
         */
        public GrouponBuyingAndSeckillViewHodler(View itemView) {
            super(itemView);
            this.item_product_img = (ImageView) itemView.findViewById(R.id.item_product_img);
            this.item_product_title = (TextView) itemView.findViewById(R.id.item_product_title);
            this.item_product_timerview = (SnapUpCountDownTimerView) itemView.findViewById(R.id.item_product_timerview);
            this.item_product_market_price = (TextView) itemView.findViewById(R.id.item_product_market_price);
            this.item_product_now_price = (TextView) itemView.findViewById(R.id.item_product_now_price);

            this.jjks_img = (ImageView) itemView.findViewById(R.id.item_right_a_img);
            this.cjtg_img = (ImageView) itemView.findViewById(R.id.item_right_b_img);
            this.ljqg_img = (ImageView) itemView.findViewById(R.id.item_right_c_img);

            this.item_right_progress_tv = (TextView) itemView.findViewById(R.id.item_right_progress_tv);
            this.item_right_progress_view = (ProgressView) itemView.findViewById(R.id.item_right_progress_view);
            this.item_right_progress_ll = (LinearLayout) itemView.findViewById(R.id.item_right_progress_ll);

            // Styling is applied here once per holder rather than on each bind, so every row
            // shares the same color, radius and duration.
            item_right_progress_view.setColor(itemView.getContext().getResources().getColor(R.color.color_basic));
            // The radius is passed in pixels; dpToPx converts 2 dp at the device density, for
            // example 6 px at density 3.
            item_right_progress_view.setRadius( AppUtils.dpToPx(2.0,itemView.getContext()));
            // The duration is passed as a long and is set only here, so it stays the same across
            // rebinds of a recycled row.
            item_right_progress_view.setDuration(1000L);

        }

    public SnapUpCountDownTimerView getItem_product_timerview() {
        return item_product_timerview;
    }

    public ImageView getLjqg_img() {
        return ljqg_img;
    }

    public ImageView getItem_product_img() {
            return item_product_img;

        }

        public ImageView getJjks_img() {
            return jjks_img;
        }

        public ImageView getCjtg_img() {
            return cjtg_img;
        }

        public TextView getItem_product_title() {
            return item_product_title;
        }

        public TextView getItem_product_market_price() {
            return item_product_market_price;
        }

        public TextView getItem_product_now_price() {
            return item_product_now_price;
        }

    public TextView getItem_right_progress_tv() {
        return item_right_progress_tv;
    }

    public ProgressView getItem_right_progress_view() {
        return item_right_progress_view;
    }

    public LinearLayout getItem_right_progress_ll() {
        return item_right_progress_ll;
    }
}
