/*
 * Binds flash-sale or group-buy products (ProductListModel) into item_seckill_groupon rows showing
 * an image, the name, a struck-through base price, the activity price, a countdown, a status tag,
 * an action button and, while running, a sold-percentage bar. Two adapter-wide fields shape every
 * row. The first is state, where "0" means running and anything else upcoming, set by setState
 * without a redraw. The second is isCountDownTimerFinsh, set by setCountDownTimerFinsh, which
 * rebinds all rows. Every row's timer shares one finish callback that is forwarded to the
 * OnItemClickListener, which also receives item taps.
 */
package com.fenvavex.mall.home.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.ProgressView;

import java.util.List;

public class SeckillAdapter extends BaseQuickAdapter<ProductListModel, BaseViewHolder> {

    /**
     * Starts as "0", so rows render as in progress until setState changes it.
     */
    private String state = "0";

    /**
     * When true, every row shows zero time with a stopped timer, and the status code sent on tap
     * changes.
     */
    private boolean isCountDownTimerFinsh = false;

    /**
     * This one listener receives both row taps and timer-finish events; it is public and is also
     * set through setCountDownTimerFinshListener.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * A single instance is shared by all row timers, so the callback cannot tell which row
     * finished.
     */
    private SnapUpCountDownTimerView.OnCountDownTimerFinshListener mOnCountDownTimerFinshListener = new SnapUpCountDownTimerView.OnCountDownTimerFinshListener() {
        @Override
        public void onCountDownTimerFinshListener() {
            if (null != onItemClickListener) {
                onItemClickListener.onCountDownTimerFinshListener();
            }
        }
    };


    public SeckillAdapter(List<ProductListModel> data) {
        super(R.layout.item_seckill_groupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListModel item) {
        // Prefers the activity image and falls back to the product image when the activity image
        // is null or empty.
        setProductImg((ImageView) helper.getView(R.id.iv_seckill_product_info), item);
        helper.setText(R.id.tv_left_title_seckill, item.getProductName())
                .setText(R.id.tv_product_market_price, "¥" + BigDecimalUtils.getMoneyValue(item.getBasePrice(), 2))
                .setText(R.id.tv_product_now_price, "¥" + BigDecimalUtils.getMoneyValue(item.getActivityPrice(), 2));

        TextView mTextView = helper.getView(R.id.tv_product_market_price);
        // setFlags replaces the paint's existing flags with strike-through only.
        mTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中间横线

        /**
         * 1 拼团，其余为秒杀
         */
        String activityType = item.getActivityType();

        setSeckillTimerview(helper, item, activityType);

        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    //state 0 表示进行中，其余表示即将开始
                    String isSale = !"0".equals(state) && !isCountDownTimerFinsh ? "3" : "2";
                    onItemClickListener.onItemClickListener(activityType, isSale, item);
                }
            }
        });
    }

    private void setSeckillTimerview(BaseViewHolder helper, ProductListModel item, String activityType) {
        SnapUpCountDownTimerView mTimerView = helper.getView(R.id.item_product_timerview);
        TextView mTvSeckillState = helper.getView(R.id.tv_seckill_state);

        TextView mOnlyNumTv = helper.getView(R.id.tv_only_num);
        TextView mDisTv = helper.getView(R.id.tv_product_distance);
        TextView mActBtn = helper.getView(R.id.btn_seckill);
        ProgressView mProgressView = helper.getView(R.id.item_right_progress_view);
        ProgressBar mProgressBar = helper.getView(R.id.progress_bar);

        // The shared finish listener is attached on each bind, so a recycled timer reports through
        // it.
        mTimerView.setOnCountDownTimerFinshListener(mOnCountDownTimerFinshListener);

        if (!"0".equals(item.getDay()) && !StringUtils.isEmpty(item.getDay())) {
            // Days are folded into hours; for example, day "1" with hours "3" sets 27 hours.
            mTimerView.setTime("5", Integer.parseInt(BigDecimalUtils.add(String.valueOf(Integer.parseInt(item.getDay()) * 24), item.getHours())), Integer.parseInt(item.getMin()), Integer.parseInt(item.getSecond()));
        } else {
            mTimerView.setTime("5", Integer.parseInt(item.getHours()), Integer.parseInt(item.getMin()), Integer.parseInt(item.getSecond()));
        }

        // activityType "1" picks the group-buy wording and any other value the flash-sale wording;
        // any state other than "0" shows 即将开始 in both cases.
        mActBtn.setText("1".equals(activityType) ? "0".equals(state) ? "立即拼团" : "即将开始" : "0".equals(state) ? "立即秒杀" : "即将开始");
        mActBtn.setTextColor("0".equals(state) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.white));
        // A running state gets the active button shape, and any other state gets the disabled one.
        mActBtn.setBackground("0".equals(state) ? getDrawableById(R.drawable.shape_btn) : getDrawableById(R.drawable.shape_btn_disable));

        mTvSeckillState.setText("1".equals(activityType) ? "0".equals(state) ? "拼团中" : "即将开始" : "0".equals(state) ? "秒杀中" : "即将开始");

        mTvSeckillState.setBackground("0".equals(state) ? getDrawableById(R.drawable.shape_bg_hint_seckill_d80000) : getDrawableById(R.drawable.shape_bg_hint_seckill_ffa200));
        // A finished flag overrides the time just set, zeroing and stopping the timer.
        if (isCountDownTimerFinsh) {
            mTimerView.setTime("5", 0, 0, 0);
            mTimerView.stop();
        } else {
            mTimerView.start();
        }

        if ("0".equals(state)) {
            mDisTv.setText("距结束");
            // Scales productPercent to a whole percentage, truncated by the int cast; for example,
            // 0.456 becomes 45.
            int availableInventory = (int) (100.0 * item.getProductPercent());
            mOnlyNumTv.setVisibility(View.VISIBLE);
            mProgressView.setVisibility(View.VISIBLE);
            helper.getView(R.id.cl_progress_bar).setVisibility(View.VISIBLE);
            // At zero or below, the sold label is hidden and the bar is emptied.
            if (availableInventory <= 0) {
                mOnlyNumTv.setVisibility(View.GONE);
                mProgressBar.setProgress(0);
            } else if (availableInventory == 100) {
                mProgressView.setVisibility(View.GONE);
                mOnlyNumTv.setText("已售罄");
                mActBtn.setText("已抢光");
                mActBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_999999_solid_20));
                mProgressBar.setProgress(100);
            } else {
                // Covers values from 1 to 99 and anything above 100; for example, 45 fills the bar
                // to 45 and shows 已售45%.
                mProgressBar.setProgress(availableInventory);
                mOnlyNumTv.setText(String.format("已售%s", availableInventory + "%"));
            }
        } else {
            // An upcoming state hides both the progress view and its container.
            mDisTv.setText("距开始");
            mProgressView.setVisibility(View.GONE);
            helper.getView(R.id.cl_progress_bar).setVisibility(View.GONE);
        }
    }

    private Drawable getDrawableById(int id) {
        return mContext.getResources().getDrawable(id);
    }

    private void setProductImg(ImageView ivProductInfo, ProductListModel productListModel) {
        QWImageLoader.getInstance().displayPlaceImage(TextUtils.isEmpty(productListModel.getActivityImg()) ? productListModel.getProductImg() : productListModel.getActivityImg(), R.mipmap.def_palceholder, ivProductInfo);
    }

    public void setState(String state) {
        // Does not redraw, so rows already bound keep the old state until they are rebound.
        this.state = state;
    }

    public void setCountDownTimerFinsh(boolean isCountDownTimerFinsh) {
        this.isCountDownTimerFinsh = isCountDownTimerFinsh;
        // Rebinds every row so the timers zero out or restart at once.
        notifyDataSetChanged();
    }

    public void setCountDownTimerFinshListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(String activityType, String state, ProductListModel item);

        void onCountDownTimerFinshListener();
    }

}
