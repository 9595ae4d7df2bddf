/*
 * Lets the user step an integer quantity up or down between a minimum and a maximum with two
 * buttons, showing the number in a text view between them. The value starts at 1 with bounds 1 to
 * 5 and step 1, and XML attributes, when present, replace the value and bounds. The value field
 * and the text are kept in step by setValue and onClick, while getValue reads the number back from
 * the text. Successful steps and blocked increments are reported through OnButtonClickListenter; a
 * blocked decrement only shows a toast.
 */
package com.fenvavex.mall.utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;

import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.mall.R;

/**
 * @描述：加减按钮
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {

    private Button btn_add;
    private Button btn_sub;
    private TextView tv_num;
    /**
     * Mirrors the number shown in tv_num; onClick steps this field directly rather than reparsing
     * the text.
     */
    private int value = 1;
    private int minValue = 1;
    private int maxValue = 5;
    private int stepValue = 1;//步长
    private OnButtonClickListenter onButtonClickListenter;

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberAddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // 初始化视图
        initView(context);

        // Attributes are read only when the view comes from XML; instances created in code keep
        // the field defaults.
        if (null != attrs) {
            /**获取自定义属性*/
            TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.NumberAddSubView, defStyleAttr, 0);
            // 当前值
            int value = tintTypedArray.getInt(5, 0);
            // A missing attribute reads as 0, so an XML instance that sets none of these ends up
            // with value, maxValue and minValue all 0 instead of the field defaults.
            setValue(value);
            // 最大值
            int maxValue = tintTypedArray.getInt(2, 0);
            // The setters store the bounds without clamping the value already set, so calling them
            // after setValue does not change it.
            setMaxValue(maxValue);
            // 最小值
            int minValue = tintTypedArray.getInt(3, 0);
            setMinValue(minValue);

            // Each drawable is applied only when supplied, otherwise the background from the
            // layout stays.
            Drawable normalDrawableSub = tintTypedArray.getDrawable(1);
            if (normalDrawableSub != null) {
                btn_sub.setBackground(normalDrawableSub);
            }
            Drawable normalDrawableAdd = tintTypedArray.getDrawable(0);
            if (normalDrawableAdd != null) {
                btn_add.setBackground(normalDrawableAdd);
            }
            Drawable normalDrawable = tintTypedArray.getDrawable(4);
            if (normalDrawable != null) {
                tv_num.setBackground(normalDrawable);
            }
            // 释放资源
            tintTypedArray.recycle();
        }

    }


    /**
     * 将自定义控件加到容器中
     *
     * @param context
     */
    private void initView(Context context) {
        // Inflates into this LinearLayout itself, so the buttons and text become its children;
        // this must run before any setter because setValue writes to tv_num.
        View view = View.inflate(context, R.layout.number_add_sub_view, this);
        btn_sub = (Button) view.findViewById(R.id.btn_sub);
        btn_add = (Button) view.findViewById(R.id.btn_add);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        // 点击事件
        btn_sub.setOnClickListener(this);
        btn_add.setOnClickListener(this);
    }

    /**
     * 获取当前值
     *
     * @return
     */
    public int getValue() {
        // Reads the text so a number placed on tv_num is picked up; empty text returns the last
        // stored value, and non-numeric text makes Integer.parseInt throw NumberFormatException.
        String valueStr = tv_num.getText().toString();
        if (!TextUtils.isEmpty(valueStr)) {
            // 转成int类型
            value = Integer.parseInt(valueStr);
        }
        return value;
    }

    /**
     * 设置当前值
     */
    public void setValue(int value) {
        // No check against minValue or maxValue is made here, and the listener is not notified.
        this.value = value;
        tv_num.setText(value + "");
    }

    /**
     * 获取最小值
     */
    public int getMinValue() {
        return minValue;
    }

    /**
     * 设置最小值
     */
    public void setMinValue(int minValue) {
        // Stored as given; the current value is not rechecked against the new bound.
        this.minValue = minValue;
    }

    /**
     * 获取最大值
     */
    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 设置最大值
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 设置步长
     */
    public void setStepValue(int stepValue) {
        // Applies to both buttons in onClick.
        this.stepValue = stepValue;
    }

    /**
     * Touches on either button no longer reach onClick after this call.
     */
    public void setDoNotClick() {
        btn_sub.setClickable(false);
        btn_add.setClickable(false);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sub) {
            // Both tests matter when the step exceeds 1: with minValue 1, stepValue 2 and value 2,
            // the first passes but 2-2=0 is below 1, so the value stays and the toast is shown.
            if (this.value > minValue && this.value - stepValue >= minValue) {
                //当前值大于最小值并且当前值减去步长不小于最小值的时候
                //当前值减去步长
                this.value = this.value - stepValue;
                //展示当前值到控件上
                tv_num.setText(this.value + "");
                if (onButtonClickListenter != null) {
                    onButtonClickListenter.onBtnChange(v, this.value);
                }
            } else {
                // A blocked decrement is not reported to the listener.
                ToastUtil.showShort(getContext(),"不能再减了");
            }
        } else if (v.getId() == R.id.btn_add) {
            // With maxValue 5, stepValue 2 and value 4, 4+2=6 exceeds 5, so the value stays at 4
            // and onMaxOverflow fires instead.
            if (this.value < maxValue && this.value + stepValue <= maxValue){
                //当前值小于最大值并且当前值加上步长不大于最大值的时候
                //当前值加上步长
                this.value = this.value + stepValue;
                //展示当前值到控件上
                tv_num.setText(this.value + "");
                if (onButtonClickListenter != null) {
                    onButtonClickListenter.onBtnChange(v, this.value);
                }
            }else {
                if (onButtonClickListenter != null) {
                    onButtonClickListenter.onMaxOverflow();
                }
            }

        }
    }

    /**
     * Steps down by 1 regardless of stepValue and calls no listener; the prefix decrement both
     * changes and reassigns value.
     */
    private void subNum() {
        //判断当前值是不是已经是最小值了
        if (value > minValue) {
            //当前值减一
            value = --value;
            tv_num.setText(value + "");
        }
    }

    /**
     * Counterpart of subNum capped at maxValue, also stepping by 1 without a listener call.
     */
    private void addNum() {
        //判断当前值是不是已经是最大值了
        if (value < maxValue) {
            //当前值加一
            value = ++value;
            tv_num.setText(value + "");
        }

    }

    /**
     * onBtnChange receives the clicked button and the new value after each successful step;
     * onMaxOverflow fires when an increment would pass maxValue.
     */
    public interface OnButtonClickListenter {
        void onBtnChange(View view, int value);
        void onMaxOverflow();
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the callbacks.
     */
    public void setOnButtonClickListenter(OnButtonClickListenter onButtonClickListenter) {
        this.onButtonClickListenter = onButtonClickListenter;
    }

}
