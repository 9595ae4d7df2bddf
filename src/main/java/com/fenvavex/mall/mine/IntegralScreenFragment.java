/*
 * Drives a filter panel for points records, with a date range picked from a time picker, an income
 * or expenditure toggle, and a single-choice grid of point sources. onCreateView builds the source
 * list first and then wires the views, so the adapter gets a filled list. Clicks keep the current
 * filter in fields: the date TextViews' text, pointsType, and each source model's selected flag.
 * Confirm and reset both end in screenConfirm, which copies that state into one reused
 * IntegralScreenModel and hands it to the registered listener.
 */
package com.fenvavex.mall.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.IntegralScreenModel;
import com.fenvavex.dev_business.model.mine.IntegralSourceModel;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mine.adapter.IntegralSourceAdapter;
import com.fenvavex.mall.utils.picker.time.TimePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：积分筛选页面
 */
public class IntegralScreenFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvBegintime, tvEndtime, tvIncome, tvExpenditure; // 起始时间、结束时间、收入、支出控件
    private RecyclerView rvSource; // 来源布局控件
    private List<IntegralSourceModel> sourceModelList; // 积分筛选来源model
    private IntegralSourceAdapter sourceAdapter; // 积分筛选来源适配器
    /**
     * One instance is reused for every confirm, so a listener that keeps the reference sees its
     * fields overwritten on the next confirm or reset.
     */
    private IntegralScreenModel screenModel = new IntegralScreenModel(); // 积分筛选Model
    private OnScreenListener onScreenListener; // 积分筛选回调接口

    /**
     * Holds "1" after an income click, "2" after an expenditure click and "" after reset; it stays
     * null until one of these happens.
     */
    private String pointsType; // 积分类型
    private String startDate; // 起始边界
    private String endDate; // 结束边界
    private String selectedDate; // 已选时间

    /**
     * Parallel to the type array below: index i here is the display name for index i there, e.g.
     * index 2 pairs "签到" with "sign". The model loop runs over this array's length, so both arrays
     * must keep the same length and order.
     */
    private String[] IntegralSourceName = {"注册", "评论", "签到", "分享", "转赠", "接受转赠"}; // 积分来源 名称
    private String[] IntegralSourceType = {"register", "comment", "sign", "share", "giving", "receive"}; // 积分来源 类型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_screen, container, false);
        // Must run before initView, which hands sourceModelList to the adapter.
        initSourceModel();
        initView(view);
        return view;
    }

    /**
     * 功能：积分筛选 - 来源Model
     */
    private void initSourceModel() {
        sourceModelList = new ArrayList<>();
        for (int i = 0; i < IntegralSourceName.length; i++) {
            IntegralSourceModel sourceModel = new IntegralSourceModel();
            sourceModel.setIntegralSourceName(IntegralSourceName[i]);
            sourceModel.setIntegralSourceType(IntegralSourceType[i]);
            sourceModel.setSelect(false);
            sourceModelList.add(sourceModel);
        }
    }

    /**
     * 功能：初始化布局控件
     */
    private void initView(View view) {
        tvBegintime = view.findViewById(R.id.integral_screen_begintime_tv);
        tvEndtime = view.findViewById(R.id.integral_screen_endtime_tv);
        tvIncome = view.findViewById(R.id.integral_screen_income_tv);
        tvExpenditure = view.findViewById(R.id.integral_screen_expenditure_tv);
        rvSource = view.findViewById(R.id.integral_screen_source_rv);

        tvBegintime.setOnClickListener(IntegralScreenFragment.this);
        tvEndtime.setOnClickListener(IntegralScreenFragment.this);
        tvIncome.setOnClickListener(IntegralScreenFragment.this);
        tvExpenditure.setOnClickListener(IntegralScreenFragment.this);
        view.findViewById(R.id.integral_screen_reset_tv).setOnClickListener(IntegralScreenFragment.this);
        view.findViewById(R.id.integral_screen_confirm_tv).setOnClickListener(IntegralScreenFragment.this);

        sourceAdapter = new IntegralSourceAdapter(getActivity());
        // Three columns, so the six sources fill two rows.
        rvSource.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSource.setAdapter(sourceAdapter);
        sourceAdapter.setSourceModelList(sourceModelList);
        sourceAdapter.setOnClickListener(new IntegralSourceAdapter.OnClickListener() {
            @Override
            public void onItemViewClick(int position, List<IntegralSourceModel> modelList) {
                // Keeps the selection single-choice: clicking position 2 marks item 2 and clears
                // the other five. Clicking an item that is already selected leaves it selected, so
                // only reset clears every item.
                for (int i = 0; i < modelList.size(); i++) {
                    if (i == position) {
                        modelList.get(i).setSelect(true);
                    } else {
                        modelList.get(i).setSelect(false);
                    }
                }
                // The whole list is refreshed because any item's flag may have changed.
                sourceAdapter.notifyDataSetChanged();
            }
        });

        // Picker bounds run from this fixed earliest date up to the time the view was created,
        // which is also the date the picker first shows.
        startDate = "2000-01-01";
        endDate = TimeUtils.getCurrentTimeStr();
        selectedDate = TimeUtils.getCurrentTimeStr();
    }


    /**
     * 功能：点击事件监听
     */
    @Override
    public void onClick(View view) {
        // Every clickable view in the panel uses this fragment as its listener, so the view id
        // picks the action.
        switch (view.getId()) {
            case R.id.integral_screen_begintime_tv: // 起始时间
                setTimePicker(tvBegintime);
                break;
            case R.id.integral_screen_endtime_tv: // 结束时间
                setTimePicker(tvEndtime);
                break;
            case R.id.integral_screen_income_tv: // 收入
                // Highlights the chosen toggle and greys the other, so only one of income or
                // expenditure looks active.
                tvIncome.setBackgroundResource(R.drawable.shape_rect_basic_color_solid_20);
                tvIncome.setTextColor(Color.parseColor("#ffffff"));
                tvExpenditure.setBackgroundResource(R.drawable.shape_rect_f5f5f5_solid_20);
                tvExpenditure.setTextColor(Color.parseColor("#4D4D4D"));
                pointsType = "1";
                break;
            case R.id.integral_screen_expenditure_tv: // 支出
                tvIncome.setBackgroundResource(R.drawable.shape_rect_f5f5f5_solid_20);
                tvIncome.setTextColor(Color.parseColor("#4D4D4D"));
                tvExpenditure.setBackgroundResource(R.drawable.shape_rect_basic_color_solid_20);
                tvExpenditure.setTextColor(Color.parseColor("#ffffff"));
                pointsType = "2";
                break;
            case R.id.integral_screen_reset_tv: // 重置
                // Reset clears the dates, the type and every source flag, then confirms at once,
                // so the listener gets an empty filter without a separate confirm click.
                pointsType = "";
                tvBegintime.setText("");
                tvBegintime.setHint("请选择");
                tvEndtime.setText("");
                tvEndtime.setHint("请选择");
                tvIncome.setBackgroundResource(R.drawable.shape_rect_f5f5f5_solid_20);
                tvExpenditure.setBackgroundResource(R.drawable.shape_rect_f5f5f5_solid_20);
                tvIncome.setTextColor(Color.parseColor("#4D4D4D"));
                tvExpenditure.setTextColor(Color.parseColor("#4D4D4D"));
                for (int i = 0; i < sourceModelList.size(); i++) {
                    sourceModelList.get(i).setSelect(false);
                }
                sourceAdapter.notifyDataSetChanged();
                screenConfirm();
                break;
            case R.id.integral_screen_confirm_tv: // 确定
                screenConfirm();
                break;
        }
    }

    /**
     * 功能：点击确定，把筛选条件传递给回调接口
     */
    private void screenConfirm() {
        // Dates come from the TextViews' text, not their hints, so an unpicked or reset date is
        // sent as "".
        screenModel.setBeginTime(tvBegintime.getText().toString().trim());
        screenModel.setEndTime(tvEndtime.getText().toString().trim());
        // Stays "" when no source is selected; because selection is single-choice, at most one
        // item matches.
        String source = "";
        for (int i = 0; i < sourceModelList.size(); i++) {
            if (sourceModelList.get(i).isSelect()) {
                source = sourceModelList.get(i).getIntegralSourceType();
            }
        }
        // pointsType is passed as it stands, so it may still be null if neither toggle was tapped.
        screenModel.setIntegralSource(source);
        screenModel.setIntergralType(pointsType);
        // Without a listener the model is still updated, but nothing is notified.
        if (onScreenListener != null) {
            onScreenListener.onScreenConfirm(screenModel);
        }
    }

    /**
     * 功能：设置时间选择器 - TimePicker
     */
    private void setTimePicker(final TextView textView) {
        // Both date fields open the picker with the same bounds and initial date; the chosen
        // string is written straight into the TextView passed in, where screenConfirm later reads
        // it.
        TimePicker.getInstance().showTime(mActivity, false, startDate, endDate, selectedDate, new TimePicker.OnTimePickerListener() {
            @Override
            public void onSuccess(String time) {
                textView.setText(time);
            }
        });
    }

    /**
     * 功能：暴露回调接口，返回筛选结果
     */
    public interface OnScreenListener {
        /**
         * Called on each confirm and on each reset with the shared filter model.
         */
        void onScreenConfirm(IntegralScreenModel screenModel);
    }

    /**
     * Set this before the user can confirm, or the result is dropped.
     */
    public void setOnScreenListener(OnScreenListener onScreenListener) {
        this.onScreenListener = onScreenListener;
    }


}
