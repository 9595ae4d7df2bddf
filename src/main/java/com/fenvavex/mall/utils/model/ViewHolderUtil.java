/*
 * Turns home-page JSON arrays into list rows. Each typed builder goes through listRow with its
 * item class, while getObjectView and getTitleView fill a row directly. Every call returns a new
 * ViewHolderModel.
 */
package com.fenvavex.mall.utils.model;

import android.content.Context;

import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.home.GrouponRespone;
import com.fenvavex.dev_business.model.home.HomeDataNewProductModel;
import com.fenvavex.dev_business.model.home.ItemWindowInfo;

import org.json.JSONArray;

/**
 * Builds the rows of the data centres' lists. A row's itemType is the key its adapter switches on;
 * a list row carries its items in imageName.
 */
public class ViewHolderUtil {

    /**
     * Writes the array back to JSON text and lets JSONUtil.parseListModel build the items of
     * itemClass, which are stored in imageName. A null array throws at toString. The other fields
     * stay null.
     */
    private static ViewHolderModel listRow(String itemType, JSONArray jsonArr, Class<?> itemClass) {
        ViewHolderModel model = new ViewHolderModel();
        model.setItemType(itemType);
        model.setImageName(JSONUtil.parseListModel(jsonArr.toString(), itemClass));
        return model;
    }

    /**
     * A picture row (banner, ad window, new products, repair and installation entries): the
     * entries as a List of HomeDataNewProductModel.
     */
    public static ViewHolderModel getHomeDataNewProductView(String itemType, JSONArray jsonArr) {
        return listRow(itemType, jsonArr, HomeDataNewProductModel.class);
    }

    /**
     * A product window row: the entries as a List of ItemWindowInfo.
     */
    public static ViewHolderModel getItemWindowInfoView(Context context, String itemType, JSONArray jsonArr) {
        return listRow(itemType, jsonArr, ItemWindowInfo.class);
    }

    /**
     * The group-buy row: the entries as a List of GrouponRespone.DataBean.
     */
    public static ViewHolderModel getHomeDataIndexAssembleView(String itemType, JSONArray jsonArr) {
        return listRow(itemType, jsonArr, GrouponRespone.DataBean.class);
    }

    /**
     * A row of the given type carrying obj (a list, or "" for a row with fixed content).
     */
    public static ViewHolderModel getObjectView(String itemType, Object obj) {
        // Stores obj as given, with no copy or check.
        ViewHolderModel model = new ViewHolderModel();
        model.setItemType(itemType);
        model.setImageName(obj);
        return model;
    }

    /**
     * A section title row (type "title") with its left title and right text (empty: no "more"
     * link); subItemType names the section it heads, which a tap on the title reports.
     */
    public static ViewHolderModel getTitleView(String sectionType, String title, String subTitle) {
        ViewHolderModel model = new ViewHolderModel();
        // Every title row shares the type "title"; only subItemType tells the sections apart.
        model.setItemType("title");
        model.setSubItemType(sectionType);
        model.setTitle(title);
        model.setSubTitle(subTitle);
        return model;
    }
}
