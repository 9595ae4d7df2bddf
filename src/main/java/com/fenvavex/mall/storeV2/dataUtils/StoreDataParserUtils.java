/*
 * Turns a store page response into lists of UI component models and adds helpers that style views
 * from color strings. getViewList and getHeardViewList each copy one part of the response data
 * (floor or common) into ComponentsModel entries keyed by component name. getTabTitle and
 * getStoreInfo then scan such a list for the one component type they need and read its config
 * object. The TYPE_ constants are the names compared against. Every color helper passes its
 * strings to Color.parseColor, so callers must supply a format it accepts.
 */
package com.fenvavex.mall.storeV2.dataUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.home.CategoryTabModel;
import com.fenvavex.dev_business.model.store.StoreDataConfigModel;
import com.fenvavex.dev_business.model.store.StoreDataModel;
import com.fenvavex.dev_business.model.store.StoreDataResponse;
import com.fenvavex.dev_business.model.store.StoreInfoModel;
import com.fenvavex.dev_business.model.store.TabTitleModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.utils.model.ComponentsModel;

import java.util.ArrayList;
import java.util.List;

public class StoreDataParserUtils {


    /**
     * Component names as they appear in each entry's name field; matching uses equals, so case
     * must agree exactly.
     */
    public static final String TYPE_INDEXHEAD = "indexHead";
    public static final String TYPE_NAVIGATION = "navigation";
    public static final String TYPE_FLATICON = "floatIcon";

    public static final String TYPE_CATEGORYTAB = "categoryTab";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_SPECIALACTIVE = "specialActive";
    public static final String TYPE_HOTNEWPRODUCT = "hotNewProduct";

    public static final String TYPE_FLOORTITLE = "floorTitle";
    public static final String TYPE_FLOORAD = "floorAd";
    public static final String TYPE_SMALLAD = "smallad";
    public static final String TYPE_PRODUCTWINDOW = "productWindow";
    public static final String TYPE_PRODUCT = "product";

    public static final String TYPE_SHOPINFO = "shopInfo";
    public static final String TYPE_ACTIVEAD = "activead";
    public static final String TYPE_TABSWITCH = "tabSwitch";
    public static final String TYPE_TYPETAB = "typeTab";


    /**
     * Builds one component per floor entry, keeping its name, uuid and config object. It returns
     * an empty list when data or the floor list is empty; the context argument is not read here.
     */
    public static List<ComponentsModel> getViewList(Context context, StoreDataResponse response) {
        List<ComponentsModel> componentsModels_v2 = new ArrayList<>();
        if (StringUtils.isEmpty(response.getData()) || StringUtils.isEmpty(response.getData().getFloor())) {
            return componentsModels_v2;
        }
        for (int i = 0; i < response.getData().getFloor().size(); i++) {
            String component = response.getData().getFloor().get(i).getName();
            ComponentsModel componentsModel = new ComponentsModel();
            componentsModel.setComponentsNo(component);
            componentsModel.setComponentsUuid(response.getData().getFloor().get(i).getUuid());
            componentsModel.setComponentsObj(response.getData().getFloor().get(i).getConfig());
            componentsModels_v2.add(componentsModel);
        }
        // This second pass reorders in place, moving a typeTab entry to the end and an indexHead
        // entry to the front. Removal shifts the next element into index i, so the indexHead check
        // in the same pass sees that element. Example: [a, typeTab, indexHead]; at i=1 typeTab
        // moves, giving [a, indexHead, typeTab], then indexHead now at i=1 moves, giving
        // [indexHead, a, typeTab].
        for (int i = 0; i < componentsModels_v2.size(); i++) {
            if (TYPE_TYPETAB.equals(componentsModels_v2.get(i).getComponentsNo())) {
                ComponentsModel m = componentsModels_v2.get(i);
                componentsModels_v2.remove(i);
                componentsModels_v2.add(componentsModels_v2.size(), m);
            }
            if (TYPE_INDEXHEAD.equals(componentsModels_v2.get(i).getComponentsNo())) {
                ComponentsModel m = componentsModels_v2.get(i);
                componentsModels_v2.remove(i);
                componentsModels_v2.add(0, m);
            }
        }
        return componentsModels_v2;
    }

    /**
     * Same mapping as getViewList but over the common list and without reordering, so entries keep
     * response order.
     */
    public static List<ComponentsModel> getHeardViewList(Context context, StoreDataResponse response) {
        List<ComponentsModel> componentsModels_v2 = new ArrayList<>();
        if (StringUtils.isEmpty(response.getData()) || StringUtils.isEmpty(response.getData().getCommon())) {
            return componentsModels_v2;
        }
        //向UI组件模型填数据
        for (int i = 0; i < response.getData().getCommon().size(); i++) {
            String component = response.getData().getCommon().get(i).getName();
            ComponentsModel componentsModel = new ComponentsModel();
            componentsModel.setComponentsNo(component);
            componentsModel.setComponentsUuid(response.getData().getCommon().get(i).getUuid());
            componentsModel.setComponentsObj(response.getData().getCommon().get(i).getConfig());
            componentsModels_v2.add(componentsModel);
        }
        return componentsModels_v2;

    }

    /**
     * Reads tab titles from the tabSwitch component's config list. Each match overwrites the
     * previous parse, so with several tabSwitch entries the last one wins. With none, or with a
     * null or empty input, the result is an empty array.
     */
    public static String[] getTabTitle(List<ComponentsModel> dataList) {
        List<TabTitleModel> tabTitleModels = new ArrayList<>();
        List<String> tabArray = new ArrayList<>();
        if (!StringUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TYPE_TABSWITCH.equals(dataList.get(i).getComponentsNo())) {
                    // The config list is serialized to JSON and parsed back as TabTitleModel
                    // items, which converts whatever element type it holds; the cast requires that
                    // component's object to be a StoreDataConfigModel.
                    tabTitleModels = JSONUtil.parseListModel(
                            JSONUtil.objectToJson(((StoreDataConfigModel) dataList.get(i).getComponentsObj()).getList()),
                            TabTitleModel.class);
                }
            }
        }

        for (int i = 0; i < tabTitleModels.size(); i++) {
            String title = tabTitleModels.get(i).getName();
            tabArray.add(title);
        }
        return tabArray.toArray(new String[tabArray.size()]);
    }

    /**
     * Copies the shopInfo config's store fields into a new model. The last shopInfo entry wins,
     * and without one the returned model keeps its default field values rather than being null.
     */
    public static StoreInfoModel getStoreInfo(List<ComponentsModel> dataList) {
        StoreInfoModel info = new StoreInfoModel();
        if (!StringUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TYPE_SHOPINFO.equals(dataList.get(i).getComponentsNo())) {
                    StoreDataConfigModel model = ((StoreDataConfigModel) dataList.get(i).getComponentsObj());
                    info.setCollect(model.isCollect());
                    info.setCollectNum(model.getCollectNum());
                    info.setOrderTotalNum(model.getOrderTotalNum());
                    info.setStoreName(model.getStoreName());
                    info.setShopLogo(model.getShopLogo());
                    info.setStoreFavoriteUuid(model.getStoreFavoriteUuid());
                }
            }
        }
        return info;
    }

    //首页
    public static List<CategoryTabModel> getCategoryTab(List<CategoryTabModel> list) {
        CategoryTabModel categoryTabModel = new CategoryTabModel();
        categoryTabModel.setCategoryName("首页");
        categoryTabModel.setTitle("首页");
        categoryTabModel.setUuid("");
        list.add(0, categoryTabModel);
        return list;
    }

    /**
     * Uses the response's background color, falling back to #f9f9f9 when data or the color is
     * empty. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public static void setRootViewBgColor(View view, StoreDataResponse response) {
        if (!StringUtils.isEmpty(response.getData())) {
            String color;
            if (!StringUtils.isEmpty(response.getData().getBgcolor()))
                color = response.getData().getBgcolor();
            else
                color = "#f9f9f9";
            view.setBackgroundColor(Color.parseColor(color));
        } else {
            view.setBackgroundColor(Color.parseColor("#f9f9f9"));

        }
    }

    /**
     * Unlike the response overload, an empty color clears the background instead of applying a
     * default.
     */
    public static void setRootViewBgColor(View view, String bgcolor) {
        if (!StringUtils.isEmpty(bgcolor)) {
            view.setBackgroundColor(Color.parseColor(bgcolor));
        } else {
            view.setBackground(null);

        }
    }

    /**
     * Draws a solid fill with rounded corners of the given radius in pixels; an empty color clears
     * the background.
     */
    public static void setRootViewBgColor(View view, String bgcolor, float radius) {
        if (!StringUtils.isEmpty(bgcolor)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(bgcolor));
            gradientDrawable.setCornerRadius(radius);
            view.setBackground(gradientDrawable);
        } else {
            view.setBackground(null);

        }
    }

    /**
     * 控件设置背景渐变色
     *
     * @param startColor 以十六进制字符串表示的起始颜色。
     * @param endColor   以十六进制字符串表示的结束颜色。
     * @param radius     界面矩形四角弧度。
     * @param view       设置背景渐变色的View
     */
    public static void setBackgroundGradientColor(
            String startColor, String endColor, float radius, View view) {
        // If either color is empty, the view keeps its current background.
        if (StringUtils.isEmpty(startColor) || StringUtils.isEmpty(endColor)) {
            return;
        }
        int[] gradientColors = new int[2];
        gradientColors[0] = Color.parseColor(startColor);
        gradientColors[1] = Color.parseColor(endColor);

        // Colors run from startColor at the left edge to endColor at the right.
        GradientDrawable.Orientation gradientOrientation =
                GradientDrawable.Orientation.LEFT_RIGHT;

        GradientDrawable gradientDrawable =
                new GradientDrawable(gradientOrientation, gradientColors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        view.setBackground(gradientDrawable);
    }
}
