/*
 * Provides an Html.ImageGetter that treats each img source in HTML text as a drawable resource id
 * and sizes the image to 30×15 dp. Also provides the dp-to-pixel conversion that the getter uses.
 */
package com.fenvavex.mall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class DrawableUtil {

    // 获取html 负责显示图片的实例
    public static Html.ImageGetter getImageGetterInstance(Context context) {
        Html.ImageGetter imgGetter = source -> {
            Drawable drawable;
            // A source that is not a decimal integer throws NumberFormatException out of the
            // getter.
            int sourceId = Integer.parseInt(source);// 取drawable里面的id
            drawable = context.getResources().getDrawable(sourceId);// 根据id获取图片
            //根据屏幕密度转换px
            drawable.setBounds(0, 0, dip2px(context, 30), dip2px(context, 15));// 设置图片大小
            return drawable;
        };
        return imgGetter;
    }

    /**
     * 根据手机分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 30 dp at density 2.75 is 82.5,
        // which becomes 83.
        return (int) (dpValue * scale + 0.5f);
    }
}
