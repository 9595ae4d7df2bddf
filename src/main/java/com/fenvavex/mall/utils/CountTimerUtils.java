/*
 * Runs a countdown on a TextView used as a resend button, through the CountDownTimer callbacks.
 * Each tick writes the remaining whole seconds through a format string, makes the view
 * semi-transparent and disables clicks. The finish callback restores full opacity, sets the resend
 * text and enables clicks again. The caller starts it with CountDownTimer.start().
 */
package com.fenvavex.mall.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenvavex.mall.R;

/**
 * @Description 计时器   统一
 */
public class CountTimerUtils extends CountDownTimer {
    private TextView yzmcode_btn;
    private String mFormatStr;

    public CountTimerUtils(long millisInFuture, long countDownInterval, TextView yzmcode_btn) {
        super(millisInFuture, countDownInterval);
        this.yzmcode_btn = yzmcode_btn;
        // By default the seconds count is placed before "s重新发送". A custom formatStr receives one
        // long argument, so it may use %s or %d.
        this.mFormatStr = "%ss重新发送";
    }

    public CountTimerUtils(long millisInFuture, long countDownInterval, TextView yzmcode_btn, String formatStr) {
        super(millisInFuture, countDownInterval);
        this.yzmcode_btn = yzmcode_btn;
        this.mFormatStr = formatStr;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates the time: with 59999 ms left the text shows 59.
        yzmcode_btn.setText(String.format(mFormatStr, (millisUntilFinished / 1000)));
        // 减秒,并改变按钮颜色
        yzmcode_btn.setClickable(false); // 时间在进行中按钮设置为不可点击
        yzmcode_btn.setBackgroundResource(R.drawable.shape_rect_f06018_solid_25);
        yzmcode_btn.setAlpha(0.6f);//设置透明度0-1（不透明）
        yzmcode_btn.setTextColor(Color.parseColor("#ffffff"));
        yzmcode_btn.setTextSize(15);
    }

    @Override
    public void onFinish() {
        // 改变按钮样式
        yzmcode_btn.setBackgroundResource(R.drawable.shape_rect_f06018_solid_25);
        yzmcode_btn.setAlpha(1f);//设置透明度0-1（不透明）
        yzmcode_btn.setTextColor(Color.parseColor("#ffffff"));
        yzmcode_btn.setTextSize(15);
        yzmcode_btn.setText("重新发送");
        yzmcode_btn.setClickable(true); // 设置为可点击
    }

}
