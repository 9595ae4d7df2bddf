package com.fenvavex.dev_common.utils;

import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

/**
 * 文本样式小工具
 */
public class TextStyleUtils {

    /**
     * 粗体
     */
    public static void setBoldText(TextView logo) {
        // setFlags replaces every paint flag. Each of these methods therefore removes the style
        // set by the others, and anti-aliasing must be switched on after it.
        logo.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); // 设置粗体
        logo.getPaint().setAntiAlias(true);// 设置抗锯齿
    }

    /**
     * 中划线
     *
     * @param logo
     */
    public static void setThruText(TextView logo) {
        logo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        logo.getPaint().setAntiAlias(true);// 设置抗锯齿
    }

    /**
     * 下划线
     *
     * @param logo
     */
    public static void setUnderlineText(TextView logo) {
        logo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        logo.getPaint().setAntiAlias(true);// 设置抗锯齿
    }

    /**
     * 更改文本的前景色
     * 调用样例：
     * TextStyleUtils.setForegroundColorText(tv_description, orginalStr, split, new int[]{left[0]}, new int[]{left[1]}, colors[0]
     * , colors[1]);
     *
     * @param logo
     * @param text
     * @param split       分割个数
     * @param spanStart   开始（整型数组）
     * @param spanEnd     结束（整型数组）
     * @param ForegroundColor
     */
    public static void setForegroundColorText(TextView logo, CharSequence text, int split, int[] spanStart, int[] spanEnd, int... ForegroundColor) {
        // spanStart, spanEnd and the colors are read at indices 0 to split-1, so each needs at
        // least split entries. Every range must satisfy 0 <= start <= end <= text length, or
        // setSpan throws.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        for (int i = 0; i < split; i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(ForegroundColor[i]);
            // EXCLUSIVE_EXCLUSIVE means text inserted later at either edge of the range does not
            // take the span.
            style.setSpan(span, spanStart[i], spanEnd[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        logo.setText(style);
    }

    /**
     * 设置文本背景色
     *
     * @param logo           显示文本的logo
     * @param text            原始字符串
     * @param split           分割个数
     * @param spanStart       开始数组
     * @param spanEnd         结束数组
     * @param BackgroundColor 背景颜色整型数组
     */
    public static void setBackgroundColorText(TextView logo, CharSequence text, int split, int[] spanStart, int[] spanEnd, int... BackgroundColor) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        for (int i = 0; i < split; i++) {
            BackgroundColorSpan span = new BackgroundColorSpan(BackgroundColor[i]);
            style.setSpan(span, spanStart[i], spanEnd[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        logo.setText(style);
    }

    /**
     * 正上标文本设置
     *
     * @param logo        显示文本的logo
     * @param SpanStart   开始位置
     * @param SpanEnd     结束位置
     * @param TextSize    正上标尺寸大小
     ** */
    public static void setSuperscriptText(TextView logo, CharSequence text, int SpanStart, int SpanEnd, float TextSize) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // SuperscriptSpan only raises the baseline, so the smaller size needs a separate span over
        // the same range.
        style.setSpan(new SuperscriptSpan(), SpanStart, SpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextSize is a multiplier of the current size: 0.5f draws at half size.
        style.setSpan(new RelativeSizeSpan(TextSize), SpanStart, SpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        logo.setText(style);
    }

    /**
     * 正下标文本设置
     *
     * @param logo        显示文本的logo
     * @param SpanStart   开始位置
     * @param SpanEnd     结束位置
     * @param TextSize    正下标尺寸大小
     */
    public static void setSubscriptText(TextView logo, CharSequence text, int SpanStart, int SpanEnd, float TextSize) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new SubscriptSpan(), SpanStart, SpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new RelativeSizeSpan(TextSize), SpanStart, SpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        logo.setText(style);
    }

    /**
     * 将文本由字串加载成html网页格式
     * @param logo 显示文本的logo
     *@param text 需要转换的字符串
     */
    public static void setHtmlText(TextView logo, String text) {
        // Markup in text is interpreted, so '<' and '&' must be escaped to show literally.
        logo.setText(Html.fromHtml(text));
    }

    /**
     * 设置文本字体大小
     *
     * @param logo
     * @param text           原始字符串
     * @param Index          文本个数
     * @param spanStart      范围标号
     * @param spanEnd        范围标号
     * @param AbsoluteSpan   字体大小
     */
    public static void setAbsoluteSizeText(TextView logo, CharSequence text, int Index, int[] spanStart, int[] spanEnd, int... AbsoluteSpan) {
        SpannableStringBuilder style =  new SpannableStringBuilder(text);
        for (int i = 0; i < Index; i++) {
            // The int given to AbsoluteSizeSpan is a size in pixels, not sp.
            AbsoluteSizeSpan  span = new AbsoluteSizeSpan(AbsoluteSpan[i]);
            style.setSpan(span, spanStart[i], spanEnd[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        logo.setText(style);
    }

}
