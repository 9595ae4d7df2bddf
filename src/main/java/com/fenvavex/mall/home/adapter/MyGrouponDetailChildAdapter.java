/*
 * Shows each group-buy participant (AssembleDetailDTO) with an avatar, a name, and a count of
 * people still needed, with that count highlighted in red. Every row also drives a countdown taken
 * from one shared AssembleProductDTO set through setAssembleProductDTO. If that product is never
 * set, the timers are neither started nor stopped. The row button is debounced and reports the
 * entry plus the timer's current hour, minute and second to an optional OnDetailsClickListener.
 */
package com.fenvavex.mall.home.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.product.AssembleDetailDTO;
import com.fenvavex.dev_business.model.product.AssembleProductDTO;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.R;

import java.util.List;

public class MyGrouponDetailChildAdapter extends BaseQuickAdapter<AssembleDetailDTO, BaseViewHolder> {

    private OnDetailsClickListener mListener;
    private AssembleProductDTO productDTOModel;

    public MyGrouponDetailChildAdapter(List<AssembleDetailDTO> data) {
        super(R.layout.item_my_groupon_detail_child, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, AssembleDetailDTO item) {

        // Shows def_palceholder in the head image while the customer logo loads.
        QWImageLoader.getInstance().displayPlaceImage(item.getCustomerLogo(),
                R.mipmap.def_palceholder, (ImageView) holder.getView(R.id.iv_groupon_list_head));
        // Html.fromHtml renders the font tag, so the surplus count and 人 show in #d80000 between
        // 还差 and 成功.
        holder.setText(R.id.tv_groupon_name, item.getCustomerName())
                .setText(R.id.tv_remain_num, Html.fromHtml("还差<font color=#d80000>" + item.getSurplusNum() + "人</font>成功"));
        SnapUpCountDownTimerView timerView = holder.getView(R.id.timer_view);
        TextView btnGroupon = holder.getView(R.id.tv_btn_groupon);
        // The timer values are read when the button is tapped, so the listener gets the time left
        // at that moment rather than at bind time.
        btnGroupon.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    mListener.onClick(item, timerView.getHourData(), timerView.getMinData(), timerView.getSecData());
                }
            }
        });
        // Every row reads the same product, so all rows count down from identical time values.
        if (null != productDTOModel) {
            // A compareTo result of 1 means secondCount is above zero, which starts the timer; for
            // example, secondCount 0 stops it instead.
            if (BigDecimalUtils.compareTo(productDTOModel.getSecondCount() + "", "0") == 1) {
                setTime(timerView);
            } else {
                timerView.stop();
            }
        }
    }

    private void setTime(SnapUpCountDownTimerView timerView) {
        String day = productDTOModel.getDay() + "";
        String hours = productDTOModel.getHours() + "";
        String min = productDTOModel.getMin() + "";
        String second = productDTOModel.getSecond() + "";
        // When there are no days, the hours are passed as they are; otherwise the days are folded
        // into hours in the else branch.
        if ("0".equals(day) || StringUtils.isEmpty(day)) {
            timerView.setTime("4", Integer.parseInt(hours), Integer.parseInt(min), Integer.parseInt(second));
        } else {
            // Days are converted to hours before setTime; for example, day 2 with hours 5 gives
            // 2*24+5 = 53 hours, while minutes and seconds pass through unchanged.
            timerView.setTime("4", Integer.parseInt(BigDecimalUtils.add(String.valueOf(Integer.parseInt(day) * 24), hours)), Integer.parseInt(min), Integer.parseInt(second));
        }
        // Starts only after setTime, so the countdown runs from the values just set.
        timerView.start();

    }

    public void setAssembleProductDTO(AssembleProductDTO productDTOModel) {
        // Does not refresh the rows; it affects only rows bound after this call.
        this.productDTOModel = productDTOModel;
    }

    public void setOnDetailsClickListener(OnDetailsClickListener listener) {
        mListener = listener;
    }

    /**
     * 点击监听器
     */
    public interface OnDetailsClickListener {
        /**
         * The hour, minute and second are the strings the row's timer view held when it was
         * tapped.
         */
        void onClick(AssembleDetailDTO assembleDetailDTO, String hour, String min, String sec);
    }
}
