/*
 * Shows a package's logistics trail as a vertical timeline, one row per LogisticsDataBean. convert
 * picks each row's connector lines and dot icon from the row's place in the list. It then splits
 * the entry's time into a date part and a clock part, and shows the entry text with clickable
 * spans. The state string from the constructor or setNewState chooses only the first row's icon.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.LogisticsDataBean;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_common.utils.UrlUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.MineDataCenter;

import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<LogisticsDataBean, BaseViewHolder> {

    /**
     * Passed to MineDataCenter.checkExpressState to pick the icon of row 0, and only when the list
     * has more than one row.
     */
    private String newState;

    public ExpressAdapter(List<LogisticsDataBean> data, String newState) {
        super(R.layout.item_express, data);
        this.newState = newState;
    }


    /**
     * Each position reports its own view type, so RecyclerView reuses a row's holder only for that
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDataBean item) {
        TextView topLineView = helper.getView(R.id.tvTopLine);

        // With two or more rows, the first row hides its top line and turns grey, the last hides
        // its bottom line, and rows in between show both lines and a grey dot. A single row hides
        // both lines and uses the signed icon.
        if (getData().size() > 1) {
            if (helper.getAdapterPosition() == 0) {
                topLineView.setVisibility(View.INVISIBLE);


                helper.setTextColor(R.id.tv_month, mContext.getResources().getColor(R.color.grey_color1))
                        .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.grey_color1));
                helper.setImageResource(R.id.ivDot, MineDataCenter.checkExpressState(newState).getIcon());
            } else if (helper.getAdapterPosition() == getData().size() - 1) {
                helper.setGone(R.id.tvBottomLine, false);
                helper.setImageResource(R.id.ivDot, R.drawable.icon_express_info_step_shipped);
            } else {
                helper.setGone(R.id.tvBottomLine, true);
                topLineView.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivDot, R.drawable.shape_grey_dot);
            }
        } else {
            topLineView.setVisibility(View.INVISIBLE);
            helper.setGone(R.id.tvBottomLine, false);
            helper.setImageResource(R.id.ivDot, R.drawable.icon_express_info_step_signed);
        }


        // The raw time is parsed as yyyy-MM-dd HH:mm:ss into a timestamp string, which is
        // formatted twice: MM-dd goes to tv_month and HH:mm:ss goes to tv_day.
        String timeDate = TimeUtils.date2TimeStamp(item.getTime(), "yyyy-MM-dd HH:mm:ss");
        String month = TimeUtils.timeStamp2Date(timeDate, "MM-dd");
        String day = TimeUtils.timeStamp2Date(timeDate, "HH:mm:ss");


        helper.setText(R.id.tv_title, UrlUtils.formatUrlString(item.getContext(), mContext.getResources().getColor(R.color.color_basic)))
                .setText(R.id.tv_month, month)
                .setText(R.id.tv_day, day);

        TextView tvTitle = helper.getView(R.id.tv_title);
        // Without LinkMovementMethod, link spans in the formatted title would not react to taps.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * Changes the first row's icon only when that row is next bound; nothing is refreshed here.
     */
    public void setNewState(String newState) {
        this.newState = newState;
    }

}
