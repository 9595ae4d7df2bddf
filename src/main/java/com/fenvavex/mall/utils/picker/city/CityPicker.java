/*
 * Loads province, city and area data from the city.json asset once, on a background thread, and
 * shows it in a three-column OptionsPickerView. showCity stores the context and listener and posts
 * MSG_LOAD_DATA to mHandler. The first time, the handler calls onStart and starts a thread running
 * initJsonData, which fills the three parallel option lists and posts MSG_LOAD_SUCCESS; handling
 * that calls onEnd and opens the picker. Later calls find thread already set and open the picker
 * straight from the lists built before. The selection callback turns the three chosen positions
 * into an address string, three codes and three names for onSuccess.
 */
package com.fenvavex.mall.utils.picker.city;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CityPicker {

    /**
     * Lazily created shared instance; the loaded lists and the thread field live on it, so data
     * parsed once is reused by every later showCity call made through getInstance.
     */
    public static CityPicker cityPicker;

    public static CityPicker getInstance() {
        if (cityPicker == null) {
            cityPicker = new CityPicker();
        }
        return cityPicker;
    }

    private Context context;
    private Thread thread;

    /**
     * Message codes for mHandler: start loading or reuse loaded data, data ready, and parse
     * failure.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Parallel lists indexed by selection: options2Items.get(p) holds the cities of province p,
     * and options3Items.get(p).get(c) holds the areas of city c in that province. The picker and
     * the callback both rely on these sizes matching.
     */
    private ArrayList<ProvinceJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CitiesBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreasBean>>> options3Items = new ArrayList<>();

    public interface OnCityPickerListener {
        void onStart();

        void onEnd();

        void onFailed();

        void onSuccess(String address, String provinceCode, String cityCode, String areaCode, String province, String city
                , String area);
    }

    public OnCityPickerListener listener;

    public void onDestroy() {

        // Only clears the reference, so the next MSG_LOAD_DATA sees null and starts a new parsing
        // thread.
        if (thread != null) {
            thread = null;
        }

    }

    /**
     * 显示省市数据选择器
     *
     * @param context
     */
    public void showCity(Context context, OnCityPickerListener listener) {
        this.context = context;
        this.listener = listener;
        // The fields are set before the message is posted, so the handler reads the current
        // listener and context.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Built with the no-argument constructor, so messages are handled on the thread whose Looper
     * was current when this CityPicker was created; the worker thread posts back here, so the
     * listener callbacks and the picker run on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field doubles as a loaded flag: non-null means initJsonData has
                    // already been started, so the picker is shown from the lists as they stand.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        listener.onStart();
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });

                        thread.start();
                    } else {
                        showPickerView();
                    }
                    break;

                // Posted by initJsonData once the lists are built; onEnd pairs with the onStart
                // sent when loading began.
                case MSG_LOAD_SUCCESS:
                    listener.onEnd();
                    showPickerView();
                    break;

                // Posted by parseData when the province JSON cannot be read.
                case MSG_LOAD_FAILED:
                    listener.onFailed();
                    break;
            }
        }
    };

    /**
     * 显示选择器
     */
    private void showPickerView() {// 弹出选择器
        // A new picker is built on every call, and its callback reads the option fields when a
        // selection is made. Example: positions (0, 1, 2) give tx = province 0's text + that
        // province's city 1 name + that city's area 2 name, e.g. 广东省 + 广州市 + 天河区 = 广东省广州市天河区.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context,
                (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getPickerViewText() +
                            options2Items.get(options1).get(options2).getCityName() + options3Items.get(options1).get(options2).get(options3).getAreaName();
                    String pickerViewText = options1Items.get(options1).getPickerViewText();
                    String cityName = options2Items.get(options1).get(options2).getCityName();
                    String areaName = options3Items.get(options1).get(options2).get(options3).getAreaName();
                    // The province code comes from the bean's nested province object, while the
                    // city and area codes come from the copied CitiesBean and AreasBean.
                    String provinceCode = options1Items.get(options1).getProvince().getProvinceCode();
                    String cityCode = options2Items.get(options1).get(options2).getCityCode();
                    String areaCode = options3Items.get(options1).get(options2).get(options3).getAreaCode();
                    listener.onSuccess(tx, provinceCode, cityCode, areaCode, pickerViewText
                            , cityName, areaName);
                })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Passes the three parallel lists, so each position chosen in one column indexes the lists
        // of the next.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread: reads and parses the asset, fills the option lists, then posts
     * MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetProvinceDataUtil().getJson(context, "city.json");//获取assets目录下的json文件数据

        // 使用 gson 解析省市区数据
        JsonParser parser = new JsonParser();
        // Expects a top-level JSON object whose country array holds one object per province.
        JsonObject asJsonObject = parser.parse(JsonData).getAsJsonObject();
        JsonArray asJsonArray = asJsonObject.getAsJsonArray("country");
        List<Object> datas = new ArrayList<>();
        for (int i = 0; i < asJsonArray.size(); i++) {
            datas.add(i, asJsonArray.get(i));
        }

        // ArrayList.toString joins the elements' JSON text as "[a, b]", which is itself a JSON
        // array, so parseData can read it again as one.
        String provinceInfo = datas.toString();
        ArrayList<ProvinceJsonBean> jsonBean = parseData(provinceInfo);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Copies each province's cities and areas into new beans that hold only a name and a code.
        // Each province gets one CityList and one Province_AreaList, appended in province order so
        // the outer indices match options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CitiesBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreasBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getProvince().getCities().size(); c++) {//遍历该省份的所有城市
                CitiesBean cityBean = new CitiesBean();
                String CityName = jsonBean.get(i).getProvince().getCities().get(c).getCityName();
                String cityCode = jsonBean.get(i).getProvince().getCities().get(c).getCityCode();
                cityBean.setCityName(CityName);
                cityBean.setCityCode(cityCode);
                CityList.add(cityBean);//添加城市

                ArrayList<AreasBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getProvince().getCities().get(c).getAreas() == null
                        || jsonBean.get(i).getProvince().getCities().get(c).getAreas().size() == 0) {
                    // Placeholder with an empty name and no code set; choosing it makes the
                    // address end with the city name, e.g. province + city + "".
                    AreasBean areasBean = new AreasBean();
                    areasBean.setAreaName("");
                    City_AreaList.add(areasBean);
                } else {

                    for (int d = 0; d < jsonBean.get(i).getProvince().getCities().get(c).getAreas().size(); d++) {//该城市对应地区所有数据
                        AreasBean area = new AreasBean();
                        String AreaName = jsonBean.get(i).getProvince().getCities().get(c).getAreas().get(d).getAreaName();
                        String areaCode = jsonBean.get(i).getProvince().getCities().get(c).getAreas().get(d).getAreaCode();
                        area.setAreaName(AreaName);
                        area.setAreaCode(areaCode);

                        City_AreaList.add(area);//添加该城市所有地区数据
                    }
                }
                // Added once per city, so Province_AreaList always ends up the same size as
                // CityList.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Hands control back to mHandler's thread, which calls onEnd and shows the picker.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Reads the array text with org.json and maps each element to a ProvinceJsonBean with Gson. On
     * any exception it posts MSG_LOAD_FAILED and returns the beans parsed before the error,
     * possibly none.
     */
    private ArrayList<ProvinceJsonBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; calling
                // toString on that throws, and the catch below handles it.
                ProvinceJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
