/*
 * Binds coupon-center entries to the same row layout used for owned coupons, always in the active
 * style, and reports taps on the row's button to a listener. The button text and the state image
 * of each row depend on the coupon's isGet flag. That flag is passed back with the tap, so the
 * listener can tell claiming apart from using. The list reference is set from outside with no
 * refresh.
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

public class CouponCenterAdapter extends RecyclerView.Adapter {
    public Context context;

    private List<CouponsModel> couponsModelList = new ArrayList<>();

    public List<CouponsModel> getCouponsModelList() {
        return couponsModelList;
    }

    public void setCouponsModelList(List<CouponsModel> couponsModelList) {
        this.couponsModelList = couponsModelList;
    }

    public CouponCenterAdapter(Context mContext) {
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
        final CouponsModel couponModel = couponsModelList.get(position);

        // Visibility and background are reset on every bind because holders are reused and all
        // rows here share one look.
        viewHolder.getUseTv().setVisibility(View.VISIBLE);
        viewHolder.getStatusLinear().setBackground(context.getResources().getDrawable(R.mipmap.bg_mycoupon_y));
        // isGet equal to "1" shows the go-use label and the state image. Any other value, null
        // included, shows the claim-now label and hides the image.
        viewHolder.getUseTv().setText("1".equals(couponModel.getIsGet()) ? "去使用" : "立即领取");
        viewHolder.getStateIv().setVisibility("1".equals(couponModel.getIsGet()) ? View.VISIBLE : View.GONE);

        // This screen reads denomination, startTime and couCondition, not the money, beginTime and
        // minConsumeMoney fields CouponAdapter uses, although both fill the same views.
        viewHolder.getPriceTv().setText("¥" + BigDecimalUtils.getMoneyValue(couponModel.getDenomination(), 2));
        // Dates get the same dash-to-dot treatment as in CouponAdapter, leaving one dash between
        // start and end.
        viewHolder.getLimitTv().setText(TimeUtils.formatDateTime(couponModel.getStartTime())
                .replace("-", ".") + "-" + TimeUtils.formatDateTime(couponModel.getEndTime())
                .replace("-", "."));

        viewHolder.getDescTv().setText(String.format("满%s可用", couponModel.getCouCondition()));

        viewHolder.getNoteTv().setText(couponModel.getCouponTypePageName());
        // The type label is fixed to platform, with no category check.
        viewHolder.getTypeTv().setText("【平台】");

        // Only the button reacts to taps. This adapter binds no row-click callback.
        viewHolder.getUseTv().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    // isGet is read from the model when the tap happens, while position is the one
                    // captured at bind.
                    onItemClickListener.onItemUseClickListener(couponModel, position, couponModel.getIsGet());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(couponsModelList) ? 0 : couponsModelList.size();
    }

    public interface OnItemCouponClickListener {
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
