/*
 * Shows a region picker with one, two or three columns over the shared lists held by AreaJsonData,
 * and reports the selection through OnCityPickerListener. The static showPickerView builds a new
 * picker on each call and chooses the column count from level. Its callback reads the names and
 * codes at the chosen positions from the same AreaJsonData lists, so those lists must be filled
 * before the user confirms.
 */
package com.fenvavex.mall.utils.picker.city;

import android.content.Context;
import android.graphics.Color;

import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;

public class CityPickerNew {

    public interface OnCityPickerListener {
        void onSuccess(String address, String provinceCode, String cityCode, String areaCode
                , String provinceName, String cityName, String areaName);
    }

    public OnCityPickerListener listener;

    /**
     * 显示选择器
     */
    public static void showPickerView(Context context, int level,
                                      OnCityPickerListener listener) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context,
                (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String pickerViewText = AreaJsonData.getOptions1Items().get(options1).getPickerViewText();
                    String cityName = AreaJsonData.getOptions2Items().get(options1).get(options2).getCityName();
                    String areaName = AreaJsonData.getOptions3Items().get(options1).get(options2).get(options3).getAreaName();
                    // For 香港, 澳门 and 台湾省 the address leaves out the city name: province 香港 with
                    // area 中西区 gives 香港中西区, while 广东省, 广州市, 天河区 gives 广东省广州市天河区. The test compares
                    // the displayed province text, so only those exact strings take the short
                    // form.
                    String tx = ("香港".equals(AreaJsonData.getOptions1Items().get(options1).getPickerViewText()))
                            ? (AreaJsonData.getOptions1Items().get(options1).getPickerViewText()
                            + AreaJsonData.getOptions3Items().get(options1).get(options2)
                            .get(options3).getAreaName())
                            : (("澳门".equals(AreaJsonData.getOptions1Items().get(options1).getPickerViewText()))
                            ? (AreaJsonData.getOptions1Items().get(options1).getPickerViewText()
                            + AreaJsonData.getOptions3Items().get(options1).get(options2)
                            .get(options3).getAreaName())
                            : (("台湾省".equals(AreaJsonData.getOptions1Items().get(options1).getPickerViewText()))
                            ? (AreaJsonData.getOptions1Items().get(options1).getPickerViewText()
                            + AreaJsonData.getOptions3Items().get(options1).get(options2)
                            .get(options3).getAreaName())
                            : (AreaJsonData.getOptions1Items().get(options1).getPickerViewText()
                            + AreaJsonData.getOptions2Items().get(options1).get(options2)
                            .getCityName()
                            + AreaJsonData.getOptions3Items()
                            .get(options1).get(options2).get(options3).getAreaName())));

                    // Codes are read at the same positions as the names; onSuccess receives the
                    // address, then the three codes, then the three names.
                    String provinceCode = AreaJsonData.getOptions1Items().get(options1).getProvince().getProvinceCode();
                    String cityCode = AreaJsonData.getOptions2Items().get(options1).get(options2).getCityCode();
                    String areaCode = AreaJsonData.getOptions3Items().get(options1).get(options2).get(options3).getAreaCode();

                    listener.onSuccess(tx, provinceCode, cityCode, areaCode, pickerViewText
                            , cityName, areaName);
                })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Level 1 shows provinces only and 2 adds cities; any other value, including 0 or 4, shows
        // all three columns.
        if (level == 1) {
            pvOptions.setPicker(AreaJsonData.getOptions1Items());
        } else if (level == 2) {
            pvOptions.setPicker(AreaJsonData.getOptions1Items(), AreaJsonData.getOptions2Items());
        } else {
            pvOptions.setPicker(AreaJsonData.getOptions1Items(), AreaJsonData.getOptions2Items(),
                    AreaJsonData.getOptions3Items());//三级选择器
        }
        pvOptions.show();
    }
}
