/*
 * Binds a list of coupon models to reusable coupon rows and reports row taps and use-button taps
 * to one registered listener. The list and the mcouponCase mode are both set from outside.
 * setCouponsModelList swaps the list reference without notifying, so the caller must refresh the
 * view itself. mcouponCase decides, once per bind and the same for all rows, which background is
 * drawn and whether the use button shows. It is also passed back unchanged in each callback.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.CouponsModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.CouponViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Only the exact string "1" selects the active look in onBindViewHolder. Any other value, null
     * included, selects the inactive background and hides the use button.
     */
    private String mcouponCase = "1"; // 1-可以使用

    private List<CouponsModel> couponsModelList = new ArrayList<>();

    public List<CouponsModel> getCouponsModelList() {
        return couponsModelList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it appear after the
     * next refresh.
     */
    public void setCouponsModelList(List<CouponsModel> couponsModelList) {
        this.couponsModelList = couponsModelList;
    }

    public void setMcouponCase(String mcouponCase) {
        this.mcouponCase = mcouponCase;
    }

    public CouponAdapter(Context mContext) {
        context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_coupon, viewGroup, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        // position indexes couponsModelList directly, so the list must still hold at least
        // position + 1 items when the row is bound.
        final CouponsModel couponModel = couponsModelList.get(position);

        if ("1".equals(mcouponCase)) {
            viewHolder.getStatusLinear().setBackground(context.getResources().getDrawable(R.mipmap.bg_mycoupon_y));
            viewHolder.getUseTv().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getStatusLinear().setBackground(context.getResources().getDrawable(R.mipmap.bg_mycoupon_n));
            viewHolder.getUseTv().setVisibility(View.GONE);
        }

        // The amount is formatted by BigDecimalUtils to two decimals and prefixed with ¥.
        viewHolder.getPriceTv().setText("¥" + BigDecimalUtils.getMoneyValue(couponModel.getMoney(), 2));
        // Shows the range as begin-end. Each formatted date has its dashes turned into dots, so
        // "a-b-c" becomes "a.b.c", and the dash joining the two dates is the only one left.
        viewHolder.getLimitTv().setText(TimeUtils.formatDateTime(couponModel.getBeginTime())
                .replace("-", ".") + "-" + TimeUtils.formatDateTime(couponModel.getEndTime())
                .replace("-", "."));

        viewHolder.getDescTv().setText(String.format("满%s可用", couponModel.getMinConsumeMoney()));

        // Category "1" is labelled as platform; any other value, null included, is labelled as
        // shop.
        viewHolder.getTypeTv().setText(String.format("【%s】", "1".equals(couponModel.getCouponCategory()) ? "平台" : "店铺"));
        viewHolder.getNoteTv().setText(String.format("%s", couponModel.getCoupontTypeStr()));

        viewHolder.getStatusLinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Position and mode are the values captured at bind time. The tap does nothing
                    // while no listener is set.
                    onItemClickListener.onItemClickListener(position, mcouponCase);
                }
            }
        });

        viewHolder.getUseTv().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    // Unlike the row tap, this callback also receives the bound model, so the
                    // listener need not look it up by position.
                    onItemClickListener.onItemUseClickListener(couponModel, position, mcouponCase);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list goes through StringUtils.isEmpty first, and zero rows are reported when that
        // check holds.
        return StringUtils.isEmpty(couponsModelList) ? 0 : couponsModelList.size();
    }

    /**
     * In both methods the String argument carries the adapter's mcouponCase, not a flag read from
     * the coupon.
     */
    public interface OnItemCouponClickListener {
        void onItemClickListener(int position, String isGet);

        void onItemUseClickListener(CouponsModel couponsModel, int position, String isGet);
    }

    private OnItemCouponClickListener onItemClickListener;

    public OnItemCouponClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemCouponClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
