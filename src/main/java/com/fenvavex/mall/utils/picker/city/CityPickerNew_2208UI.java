/*
 * Three-level region picker like CityPickerNew, but started from an Activity and with its own
 * styling. It hides the soft keyboard, builds an OptionsPickerView_2208UI with colours taken from
 * app resources, sets one to three columns from AreaJsonData according to level, and shows it. The
 * callback reads each name once, builds the address from those names and passes the codes straight
 * to onSuccess.
 */
package com.fenvavex.mall.utils.picker.city;

import android.app.Activity;
import android.graphics.Color;

import com.fenvavex.dev_common.utils.SoftInputUtils;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView_2208UI;
import com.fenvavex.mall.R;

public class CityPickerNew_2208UI {

    public interface OnCityPickerListener {

        void onSuccess(String address, String provinceCode, String cityCode, String areaCode, String province, String city
                , String area);
    }

    public OnCityPickerListener listener;


    /**
     * 显示选择器
     */
    public static void showPickerView(Activity activity, int level, OnCityPickerListener listener) {

        SoftInputUtils.hideSoftKeyboard(activity);// 隐藏软键盘

        OptionsPickerView_2208UI pvOptions = new OptionsPickerView_2208UI.Builder(activity,
                (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String pickerViewText = AreaJsonData.getOptions1Items().get(options1).getPickerViewText();
                    String cityName = AreaJsonData.getOptions2Items().get(options1).get(options2).getCityName();
                    String areaName = AreaJsonData.getOptions3Items().get(options1).get(options2).get(options3).getAreaName();

                    // Uses the names read above instead of reading the lists again. For 香港, 澳门 and
                    // 台湾省 the city name is dropped, e.g. 香港 + 中西区 = 香港中西区; otherwise the address
                    // is province + city + area.
                    String tx = ("香港".equals(pickerViewText))
                            ? (pickerViewText
                            + areaName)
                            : (("澳门".equals(pickerViewText))
                            ? (pickerViewText
                            + areaName)
                            : (("台湾省".equals(pickerViewText))
                            ? (pickerViewText
                            + areaName)
                            : (pickerViewText
                            + cityName
                            + areaName)));
                    // Codes are looked up at the same three positions as the names and passed in
                    // province, city, area order.
                    listener.onSuccess(tx,
                            AreaJsonData.getOptions1Items().get(options1).getProvince().getProvinceCode(),
                            AreaJsonData.getOptions2Items().get(options1).get(options2).getCityCode(),
                            AreaJsonData.getOptions3Items().get(options1).get(options2).get(options3).getAreaCode()
                            , pickerViewText
                            , cityName
                            , areaName);
                })

                .setTitleText("请选择区域")
                .setTitleColor(activity.getResources().getColor(R.color.grey_color5))
                .setTitleBgColor(Color.TRANSPARENT)
                .setTextColorOut(activity.getResources().getColor(R.color.grey_color4))
                .setTextColorCenter(activity.getResources().getColor(R.color.grey_color5))
                .setDividerColor(activity.getResources().getColor(R.color.color_ebecf0))
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3)
                .setSubCalSize(18)
                .setSubmitColor(Color.WHITE)
                .build();

        // Levels 1 and 2 show one and two columns; every other value shows three.
        if (level == 1) {
            pvOptions.setPicker(AreaJsonData.getOptions1Items());
        } else if (level == 2) {
            pvOptions.setPicker(AreaJsonData.getOptions1Items(), AreaJsonData.getOptions2Items());
        } else {
            pvOptions.setPicker(AreaJsonData.getOptions1Items(), AreaJsonData.getOptions2Items(),
                    AreaJsonData.getOptions3Items());
        }
        pvOptions.show();
    }
}
