/*
 * Binds ProductListModel items into viewholder_groupon_and_seckill rows, as group-buy or
 * flash-sale items depending on activityType. The host supplies listModels, state ("0" running,
 * otherwise upcoming) and activityType through setters that do not refresh the list.
 * setCountDownTimerFinsh stores a shared finished flag and rebinds every row. onBindViewHolder
 * fills the image, title and prices, then hands off to setGrouponBuyingTimerviewLayout or
 * setSeckillTimerviewLayout. Those set the countdown, badge images, the optional sold-percentage
 * bar and a tap handler that reports a purchase type. Countdown ends and taps go to one
 * OnItemClickListener.
 */
package com.fenvavex.mall.home.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.GrouponBuyingAndSeckillViewHodler;

import java.util.List;

public class GrouponBuyingAndSeckillAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all rows: once true, every rebound row shows a zeroed, stopped timer whatever its
     * own remaining time.
     */
    private boolean isCountDownTimerFinsh = false;

    public boolean isCountDownTimerFinsh() {
        return isCountDownTimerFinsh;
    }

    public void setCountDownTimerFinsh(boolean countDownTimerFinsh) {
        // Stores the flag and rebinds every row, so all timers and badges switch together.
        isCountDownTimerFinsh = countDownTimerFinsh;
        notifyDataSetChanged();
    }

    /**
     * Null until setListModels; getItemCount treats null as empty. The setter does not notify, so
     * the host must refresh after replacing the list.
     */
    private List<ProductListModel> listModels;
    private String state;
    private String activityType;
    private Context context;

    public List<ProductListModel> getListModels() {
        return listModels;
    }

    public void setListModels(List<ProductListModel> listModels) {
        this.listModels = listModels;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public GrouponBuyingAndSeckillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's XML size
        // params without adding the view yet; RecyclerView attaches it later.
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_groupon_and_seckill, parent, false);
        return new GrouponBuyingAndSeckillViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GrouponBuyingAndSeckillViewHodler hodler = (GrouponBuyingAndSeckillViewHodler) holder;
        // Indexes listModels directly; binding only happens for positions below getItemCount, so
        // the list is non-null here.
        ProductListModel dataBean = listModels.get(position);
        // The activity image is preferred, and the product image is used only when the activity
        // image is null or empty.
        if (TextUtils.isEmpty(dataBean.getActivityImg())){
            QWImageLoader.getInstance().displayPlaceImage(dataBean.getProductImg(), R.mipmap.def_palceholder, hodler.getItem_product_img());
        }else {
            QWImageLoader.getInstance().displayPlaceImage(dataBean.getActivityImg(), R.mipmap.def_palceholder, hodler.getItem_product_img());
        }
        hodler.getItem_product_title().setText(dataBean.getProductName());

        hodler.getItem_product_market_price().setText("¥" + BigDecimalUtils.getMoneyValue(dataBean.getBasePrice(), 2));
        // setFlags replaces all paint flags with strike-through alone.
        hodler.getItem_product_market_price().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        hodler.getItem_product_now_price().setText("¥" + BigDecimalUtils.getMoneyValue(dataBean.getActivityPrice(), 2));

        // Only the exact string "GrouponBuyingActivity" selects the group-buy layout; any other
        // value, including null, gives the flash-sale layout.
        if ("GrouponBuyingActivity".equals(activityType)) {//拼团
            setGrouponBuyingTimerviewLayout(hodler, dataBean, position);
        } else {//秒杀
            setSeckillTimerviewLayout(hodler, dataBean, position);
        }
        // The listener reads onItemClickListener when the countdown ends, not at bind, so a
        // listener set later still receives it.
        hodler.getItem_product_timerview().setOnCountDownTimerFinshListener(new SnapUpCountDownTimerView.OnCountDownTimerFinshListener() {
            @Override
            public void onCountDownTimerFinshListener() {
                if (null != onItemClickListener) {
                    onItemClickListener.onCountDownTimerFinshListener();
                }
            }
        });
    }

    //设置团购布局
    public void setGrouponBuyingTimerviewLayout(GrouponBuyingAndSeckillViewHodler hodler, ProductListModel dataBean, int position) {
        //秒杀结束时间
        if ("0".equals(dataBean.getDay()) || StringUtils.isEmpty(dataBean.getDay())) {
            // Group-buy layout. The remaining time folds days into hours: day "1" with hours "3"
            // passes "24" and "3" to BigDecimalUtils.add, and the result is parsed. Null or
            // non-numeric parts throw NumberFormatException.
            hodler.getItem_product_timerview().setTime("1", Integer.parseInt(dataBean.getHours())
                    , Integer.parseInt(dataBean.getMin())
                    , Integer.parseInt(dataBean.getSecond()));
        } else {
            String hours = BigDecimalUtils.add(String.valueOf(Integer.parseInt(dataBean.getDay()) * 24), dataBean.getHours());
            hodler.getItem_product_timerview().setTime("1", Integer.parseInt(hours)
                    , Integer.parseInt(dataBean.getMin())
                    , Integer.parseInt(dataBean.getSecond()));
        }
        // Every branch sets each badge's visibility because holders are recycled and may carry
        // another row's badges. jjks_img shows only for an upcoming, unfinished event; cjtg_img
        // shows in every other case.
        if ("0".equals(state)) {  //秒杀进行中 0  //即将开始 1
            if (isCountDownTimerFinsh) {//秒杀已结束
                //即将开始
                hodler.getJjks_img().setVisibility(View.GONE);
                //拼团成功
                hodler.getCjtg_img().setVisibility(View.VISIBLE);
                //降时间
                hodler.getItem_product_timerview().setVisibility(View.VISIBLE);
                // A finished countdown overrides the time set above with zero and stops the timer.
                hodler.getItem_product_timerview().setTime("1", 0, 0, 0);
                hodler.getItem_product_timerview().stop();
            } else {//秒杀进行中
                //即将开始
                hodler.getJjks_img().setVisibility(View.GONE);
                //拼团成功
                hodler.getCjtg_img().setVisibility(View.VISIBLE);
                //降时间
                hodler.getItem_product_timerview().setVisibility(View.VISIBLE);
                hodler.getItem_product_timerview().start();
            }
        } else {
            if (isCountDownTimerFinsh) {//秒杀已结束
                //即将开始
                hodler.getJjks_img().setVisibility(View.GONE);
                //拼团成功
                hodler.getCjtg_img().setVisibility(View.VISIBLE);
                //降时间
                hodler.getItem_product_timerview().setVisibility(View.VISIBLE);
                hodler.getItem_product_timerview().setTime("1", 0, 0, 0);
                hodler.getItem_product_timerview().stop();
            } else {
                // Upcoming and not finished: the timer counts down the time set above.
                hodler.getItem_product_timerview().start();
                //即将开始
                hodler.getJjks_img().setVisibility(View.VISIBLE);
                //拼团成功
                hodler.getCjtg_img().setVisibility(View.GONE);
                //降时间
                hodler.getItem_product_timerview().setVisibility(View.VISIBLE);
            }
        }
        // ljqg_img never shows in group-buy rows, and the flash-sale layout likewise hides
        // cjtg_img, so a reused holder drops the other type's badge.
        hodler.getLjqg_img().setVisibility(View.GONE);
        // Reports "1" while running or after the countdown ends, and "3" for an upcoming event
        // still counting. The position is captured at bind time.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    if ("0".equals(state)) {
                        onItemClickListener.onCjtgAndLjqgItemClick("1", position, dataBean);
                    } else {
                        if (isCountDownTimerFinsh) {
                            onItemClickListener.onCjtgAndLjqgItemClick("1", position, dataBean);
                        } else {
                            onItemClickListener.onCjtgAndLjqgItemClick("3", position, dataBean);
                        }
                    }
                }
            }
        });
    }

    //设置秒杀布局
    public void setSeckillTimerviewLayout(GrouponBuyingAndSeckillViewHodler hodler, ProductListModel dataBean, int position) {
        //秒杀结束时间
        if ("0".equals(dataBean.getDay()) || StringUtils.isEmpty(dataBean.getDay())) {
            // Flash-sale layout; the time folding and parse failures are the same as in the
            // group-buy layout.
            hodler.getItem_product_timerview().setTime("1", Integer.parseInt(dataBean.getHours())
                    , Integer.parseInt(dataBean.getMin())
                    , Integer.parseInt(dataBean.getSecond()));
        } else {
            String hours = BigDecimalUtils.add(String.valueOf(Integer.parseInt(dataBean.getDay()) * 24), dataBean.getHours());
            hodler.getItem_product_timerview().setTime("1", Integer.parseInt(hours)
                    , Integer.parseInt(dataBean.getMin())
                    , Integer.parseInt(dataBean.getSecond()));
        }
        // Hidden before branching and re-shown only for a running, unfinished sale, so a recycled
        // holder never keeps a stale bar.
        hodler.getItem_right_progress_ll().setVisibility(View.GONE);
        if ("0".equals(state)) {  //秒杀进行中 0  //即将开始 1
            if (isCountDownTimerFinsh) {//秒杀已结束
                //即将开始
                hodler.getJjks_img().setVisibility(View.GONE);
                //立即抢购
                hodler.getLjqg_img().setVisibility(View.VISIBLE);
                //降时间
                hodler.getItem_product_timerview().setVisibility(View.VISIBLE);
                hodler.getItem_product_timerview().setTime("1", 0, 0, 0);
                hodler.getItem_product_timerview().stop();
            } else {//秒杀进行中
                // Running and not finished: the timer starts, and the badge and bar are shown.
                hodler.getItem_product_timerview().start();

                //即将开始
                hodler.getJjks_img().setVisibility(View.GONE);
                //立即抢购
                hodler.getLjqg_img().setVisibility(View.VISIBLE);
                //降时间
                hodler.getItem_product_timerview().setVisibility(View.VISIBLE);
                hodler.getItem_product_timerview().start();

                hodler.getItem_right_progress_ll().setVisibility(View.VISIBLE);
                // getProductPercent is treated as a fraction. For example, 0.25 shows "25%" after
                // truncation by the int cast, and fills 0.25*60 = 15 dp of the bar.
                hodler.getItem_right_progress_tv().setText(String.format("已售%s", ((int) (dataBean.getProductPercent() * 100)) + "%"));
                hodler.getItem_right_progress_view().setProgress(AppUtils.dpToPx(dataBean.getProductPercent() * 60, context));
                // The animator listener is attached after startAnim, to the animator that
                // getAnimator returns.
                hodler.getItem_right_progress_view().startAnim();

                hodler.getItem_right_progress_view().getAnimator().addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else {
            // Upcoming event: finished timers are zeroed, otherwise jjks_img replaces ljqg_img.
            if (isCountDownTimerFinsh) {//秒杀已结束
                //即将开始
                hodler.getJjks_img().setVisibility(View.GONE);
                //立即抢购
                hodler.getLjqg_img().setVisibility(View.VISIBLE);
                //降时间
                hodler.getItem_product_timerview().setVisibility(View.VISIBLE);
                hodler.getItem_product_timerview().setTime("1", 0, 0, 0);
                hodler.getItem_product_timerview().stop();
            } else {
                hodler.getItem_product_timerview().start();
                //即将开始
                hodler.getJjks_img().setVisibility(View.VISIBLE);
                //立即抢购
                hodler.getLjqg_img().setVisibility(View.GONE);
                //降时间
                hodler.getItem_product_timerview().setVisibility(View.VISIBLE);
                hodler.getItem_product_timerview().start();
            }
        }
        // cjtg_img never shows in flash-sale rows.
        hodler.getCjtg_img().setVisibility(View.GONE);
        // Reports "2" while running or after the countdown ends, and "3" for an upcoming event
        // still counting.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    if ("0".equals(state)) {
                        onItemClickListener.onCjtgAndLjqgItemClick("2", position, dataBean);
                    } else {
                        if (isCountDownTimerFinsh) {
                            onItemClickListener.onCjtgAndLjqgItemClick("2", position, dataBean);
                        } else {
                            onItemClickListener.onCjtgAndLjqgItemClick("3", position, dataBean);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before setListModels.
        return listModels == null ? 0 : listModels.size();
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Host callbacks: one fires when any row's countdown ends, the other on a row tap with the
     * purchase type ("1", "2" or "3"), the position and the item.
     */
    public interface OnItemClickListener {
        public void onCountDownTimerFinshListener();//倒计时完结

        public void onCjtgAndLjqgItemClick(String purchaseType, int position, ProductListModel dataBean);//item点击事件
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
