/*
 * Binds each order line of an after-sale application with its name, unit price, bought quantity
 * and image. For every type except complaints, the line also shows the maximum quantity that can
 * be applied for. For returns and exchanges, it shows a quantity stepper capped at and preset to
 * maxNum, and passes each button change to the registered listener. The type and maxNum setters
 * affect only rows bound after they are called.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.view.NumberAddSubView;

import java.util.List;

public class AfterApplyProductChildAdapter extends BaseQuickAdapter<OrderDetailModel, BaseViewHolder> {
    private OnAfterApplyProductChildListener mListener;
    private String afterTypeStr;//售后类型
    private String maxNum;//最大数量

    public AfterApplyProductChildAdapter(List<OrderDetailModel> data) {
        super(R.layout.item_after_apply_product_child, data);
    }

    public void setAfterTypeStr(String afterTypeStr) {
        this.afterTypeStr = afterTypeStr;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel item) {

        // Example: a unit price of 10 and a buy count of 2 give "单价：" plus the formatted price,
        // followed by "  购买数量：2".
        String desc = "单价：" + BigDecimalUtils.getPrice(item.getBasePrice()) + "  购买数量：" + item.getBuyNum();
        helper.setText(R.id.tv_after_apply_product_name, item.getProductName())
                .setText(R.id.tv_after_apply_product_desc, desc + ("投诉".equals(afterTypeStr) ? "" : "  申请最大数量：" + maxNum));


        QWImageLoader.getInstance().displayPlaceImage(item.getProductMainImageUrl(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.iv_after_apply_product_icon));

        //购买数量模块
        ConstraintLayout clBuyNum = helper.getView(R.id.cl_buy_num);

        // Only "退货" and "换货" let the user change the quantity; other types hide the stepper.
        if ("退货".equals(afterTypeStr) || "换货".equals(afterTypeStr)) {
            clBuyNum.setVisibility(View.VISIBLE);

            NumberAddSubView nsvAfter = helper.getView(R.id.nb_addsub_view);
            // maxNum must be a whole number, because Integer.parseInt throws otherwise. The
            // stepper starts at that maximum, and an empty maxNum leaves the stepper's own limits
            // in place.
            if (!TextUtils.isEmpty(maxNum)) {
                nsvAfter.setMaxValue(Integer.parseInt(maxNum));
                nsvAfter.setValue(Integer.parseInt(maxNum));
            }
            nsvAfter.setOnButtonClickListenter(new NumberAddSubView.OnButtonClickListenter() {
                @Override
                public void onBtnChange(View view, int number) {
                    // Each plus or minus press reports the stepper's new value.
                    if (mListener != null) {
                        mListener.changeBuyNum(number);
                    }
                }

                @Override
                public void onMaxOverflow() {

                }

            });


        } else {
            clBuyNum.setVisibility(View.GONE);
        }
    }

    public void setOnAfterApplyProductChildListener(OnAfterApplyProductChildListener listener) {
        mListener = listener;
    }


    public interface OnAfterApplyProductChildListener {
        /**
         * 改变数量
         *
         * @param newNum
         */
        void changeBuyNum(int newNum);
    }

}
