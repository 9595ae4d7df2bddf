/*
 * Four-level version of the shared-data picker: it shows up to four columns from AreaJsonData
 * (province, city, area and street) and reports the chosen address, four codes and four names
 * through OnCityPickerListener. showPickerView builds a new OptionsPickerView4 on each call and
 * chooses the column count from level. Its callback reads each level's entry at the selected
 * positions from the same static lists.
 */
package com.fenvavex.mall.utils.picker.city;

import android.content.Context;
import android.graphics.Color;

import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView4;

public class CityPickerNew4 {

    public interface OnCityPickerListener {
        void onSuccess(String address, String provinceCode, String cityCode, String areaCode
                , String streetCode, String provinceName, String cityName, String areaName,
                       String streetName);
    }

    public OnCityPickerListener listener;

    /**
     * 显示选择器
     */
    public static void showPickerView(Context context, int level,
                                      OnCityPickerListener listener) {// 弹出选择器
        OptionsPickerView4 pvOptions = new OptionsPickerView4.Builder(context,
                (options1, options2, options3, options4, v) -> {
                    //返回的分别是四个级别的选中位置
                    String pickerViewText = AreaJsonData.getOptions1Items().get(options1).getPickerViewText();
                    String cityName = AreaJsonData.getOptions2Items().get(options1).get(options2).getCityName();
                    String areaName = AreaJsonData.getOptions3Items().get(options1).get(options2).get(options3).getAreaName();
                    // Street lists nest one level deeper than areas:
                    // getOptions4Items().get(p).get(c).get(a) is the street list of area a in city
                    // c of province p.
                    String streetName = AreaJsonData.getOptions4Items().get(options1).get(options2).get(options3).get(options4).getStreetName();
                    // For 香港, 澳门 and 台湾省 the address is province + area only, dropping both city
                    // and street. Every other province joins all four parts, e.g. 广东省 + 广州市 + 天河区
                    // + 石牌街道 = 广东省广州市天河区石牌街道.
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
                            .get(options1).get(options2).get(options3).getAreaName()
                            + AreaJsonData.getOptions4Items()
                            .get(options1).get(options2).get(options3).get(options4).getStreetName())));

                    String provinceCode = AreaJsonData.getOptions1Items().get(options1).getProvince().getProvinceCode();
                    String cityCode = AreaJsonData.getOptions2Items().get(options1).get(options2).getCityCode();
                    String areaCode = AreaJsonData.getOptions3Items().get(options1).get(options2).get(options3).getAreaCode();
                    // streetCode follows areaCode, and streetName comes last, matching the
                    // parameter order of onSuccess.
                    String streetCode = AreaJsonData.getOptions4Items().get(options1).get(options2).get(options3).get(options4).getStreetCode();
                    listener.onSuccess(tx, provinceCode, cityCode, areaCode, streetCode, pickerViewText
                            , cityName, areaName, streetName);
                })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Levels 1 to 3 show that many columns; any other value, including 0 or a negative one,
        // shows all four.
        if (level == 1) {
            pvOptions.setPicker(AreaJsonData.getOptions1Items());
        } else if (level == 2) {
            pvOptions.setPicker(AreaJsonData.getOptions1Items(), AreaJsonData.getOptions2Items());
        } else if (level == 3) {
            pvOptions.setPicker(AreaJsonData.getOptions1Items(), AreaJsonData.getOptions2Items(),
                    AreaJsonData.getOptions3Items());//三级选择器
        } else {
            pvOptions.setPicker(AreaJsonData.getOptions1Items(), AreaJsonData.getOptions2Items(),
                    AreaJsonData.getOptions3Items(), AreaJsonData.getOptions4Items());//四级选择器
        }
        pvOptions.show();
    }
}
