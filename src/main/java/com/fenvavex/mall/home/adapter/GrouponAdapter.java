/*
 * Binds group-buy items into item_seckill_groupon rows: an image, the name, a struck-through base
 * price, the group price and a countdown with state-dependent labels. Two adapter-wide values
 * drive every row. state is "0" while the event runs and anything else before it starts, and
 * isCountDownTimerFinsh marks a finished countdown. setState only stores its value, so a rebind
 * must follow before rows change, while setCountDownTimerFinsh rebinds all rows itself. Countdown
 * ends and row taps both reach the single OnItemClickListener installed through
 * setCountDownTimerFinshListener.
 */
package com.fenvavex.mall.home.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.home.GrouponRespone;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.ProgressView;

import java.util.List;

public class GrouponAdapter extends BaseQuickAdapter<GrouponRespone.DataBean, BaseViewHolder> {
    /**
     * Shared by every row, so once set, every rebound row shows a zeroed, stopped timer and taps
     * report purchase type "2".
     */
    private boolean isCountDownTimerFinsh = false;
    /**
     * Defaults to "0", so rows render as a running event until the host calls setState.
     */
    private String state = "0";
    public OnItemClickListener onItemClickListener;

    /**
     * Host callbacks: one fires when any row's countdown ends, the other on a row tap with a
     * purchase type string and the tapped item.
     */
    public interface OnItemClickListener {
        public void onCountDownTimerFinshListener();

        public void onItemClickListener(String purchaseType, GrouponRespone.DataBean item);
    }

    public GrouponAdapter(List<GrouponRespone.DataBean> data) {
        super(R.layout.item_seckill_groupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrouponRespone.DataBean item) {
        ImageView productImageView = helper.getView(R.id.iv_seckill_product_info);
        setProductImg(productImageView, item);

        // Both prices are converted with Double.valueOf and formatted to two decimals by
        // BigDecimalUtils.getMoneyValue, then prefixed with ¥.
        helper.setText(R.id.tv_left_title_seckill, item.getProductName())
                .setText(R.id.tv_product_market_price, "¥" + BigDecimalUtils.getMoneyValue(Double.valueOf(item.getBasePrice()), 2))
                .setText(R.id.tv_product_now_price, "¥" + BigDecimalUtils.getMoneyValue(Double.valueOf(item.getAssemblePrice()), 2));
        TextView tv_product_market_price = helper.getView(R.id.tv_product_market_price);
        // Paint.setFlags replaces the paint's whole flag set with the strike-through flag alone.
        tv_product_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        setGrouponTimerview(helper, item);

        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null != onItemClickListener) {
                    // The purchase type is "2" when state is "0" or the countdown has finished.
                    // Only an upcoming event whose timer is still running reports "3".
                    String purchaseType = "2";
                    if ("0".equals(state)) {
                        purchaseType = "2";
                    } else {
                        if (isCountDownTimerFinsh) purchaseType = "2";
                        else purchaseType = "3";
                    }

                    onItemClickListener.onItemClickListener(purchaseType, item);
                }
            }
        });
    }

    /**
     * Sets the countdown, the button and badge text and backgrounds, and the sale progress for one
     * row.
     */
    private void setGrouponTimerview(BaseViewHolder helper, GrouponRespone.DataBean item) {
        SnapUpCountDownTimerView countDownTimerView = helper.getView(R.id.item_product_timerview);
        TextView tv_seckill_state = helper.getView(R.id.tv_seckill_state);
        TextView tv_product_distance = helper.getView(R.id.tv_product_distance);
        TextView btn_seckill = helper.getView(R.id.btn_seckill);

        ProgressView item_right_progress_view = helper.getView(R.id.item_right_progress_view);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);

        // Every row's timer reports its end through the one shared listener field, which forwards
        // to onItemClickListener.
        countDownTimerView.setOnCountDownTimerFinshListener(mOnCountDownTimerFinshListener);

        //拼团开始倒计时
        if ("0".equals(item.getDay()) || StringUtils.isEmpty(item.getDay())) {
            // Without a day count the parts go straight in. The "" + prefix lets parseInt take the
            // getter's value whatever its type, and a null becomes "null" and throws
            // NumberFormatException.
            countDownTimerView.setTime("3", Integer.parseInt("" + item.getHours()),
                    Integer.parseInt("" + item.getMin())
                    , Integer.parseInt("" + item.getSecond()));
        } else {
            // Days are folded into hours. Day "2" with hours "5" passes "48" and "5" to
            // BigDecimalUtils.add, and the result is parsed as the timer's hour count.
            String hours = BigDecimalUtils.add(String.valueOf(Integer.parseInt("" + item.getDay()) * 24), "" + item.getHours());
            countDownTimerView.setTime("3", Integer.parseInt(hours)
                    , Integer.parseInt("" + item.getMin())
                    , Integer.parseInt("" + item.getSecond()));
        }

        // One running/upcoming flag picks the button text, text colour and background, plus the
        // badge text and background.
        boolean isBeing = "0".equals(state);
        Log.d(TAG, "isBeing=" + isBeing);
        btn_seckill.setText(isBeing ? "立即拼团" : "即将开始");
        btn_seckill.setTextColor(isBeing ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_cfaf49));
        btn_seckill.setBackground(isBeing ? getDrawableById(R.drawable.shape_btn) : getDrawableById(R.drawable.shape_rect_c3c3c3_solid_20));
        tv_seckill_state.setText(isBeing ? "拼团中" : "即将开始");
        tv_seckill_state.setBackground(isBeing ? getDrawableById(R.drawable.shape_bg_hint_seckill_d80000) : getDrawableById(R.drawable.shape_bg_hint_seckill_ffa200));

        // Runs after setTime above. A finished countdown is forced to 0:00:00 and stopped;
        // otherwise the freshly set time starts counting.
        if (isCountDownTimerFinsh) {
            countDownTimerView.setTime("3", 0, 0, 0);
            countDownTimerView.stop();
        } else {
            countDownTimerView.start();
        }

        if (isBeing) {
            tv_product_distance.setText("距结束");

            // Checked after the labels above, so a sold-out running item overrides the button text
            // and background that isBeing chose.
            if (item.getSaleProportion() == 100) {  //已开始且已卖完
                item_right_progress_view.setVisibility(View.GONE);
                btn_seckill.setText("已抢光");
                btn_seckill.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_999999_solid_20));
                progressBar.setProgress(0);

            } else {    //已开始未卖完
                // The percentage is scaled onto a 60 dp bar in integer math before pixel
                // conversion. For example, 50 gives 50*60/100 = 30 dp, and 33 gives 1980/100 = 19
                // dp.
                progressBar.setProgress(AppUtils.dpToPx(item.getSaleProportion() * 60 / 100, mContext));
                // item_right_progress_view is hidden in every branch; only progressBar carries the
                // sale level.
                item_right_progress_view.setVisibility(View.GONE);
            }
        } else {
            tv_product_distance.setText("距开始");
            item_right_progress_view.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves a drawable through the adapter's context for the ternaries above.
     */
    private Drawable getDrawableById(int id) {
        return mContext.getResources().getDrawable(id);
    }

    private void setProductImg(ImageView view, GrouponRespone.DataBean item) {
        QWImageLoader.getInstance().displayPlaceImage(item.getProductImage(), R.mipmap.def_palceholder, view);
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountDownTimerFinsh(boolean countDownTimerFinsh) {
        // Stores the flag and then rebinds all rows, so every visible timer picks up the finished
        // or running display at once.
        isCountDownTimerFinsh = countDownTimerFinsh;
        notifyDataSetChanged();
    }

    /**
     * A single instance is attached to every row's timer. The null check allows the host to leave
     * the listener unset.
     */
    private SnapUpCountDownTimerView.OnCountDownTimerFinshListener mOnCountDownTimerFinshListener = new SnapUpCountDownTimerView.OnCountDownTimerFinshListener() {
        @Override
        public void onCountDownTimerFinshListener() {
            if (null != onItemClickListener) {
                onItemClickListener.onCountDownTimerFinshListener();
            }
        }
    };


    /**
     * Despite its name, this sets the listener for both countdown ends and row taps.
     */
    public void setCountDownTimerFinshListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
