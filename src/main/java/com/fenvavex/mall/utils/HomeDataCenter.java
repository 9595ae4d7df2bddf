package com.fenvavex.mall.utils;

import android.content.Context;

import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_business.model.home.HomeDataNewResponse;
import com.fenvavex.dev_business.model.home.HomeDataTitleTypeModel;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.model.ViewHolderModel;
import com.fenvavex.mall.utils.model.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 首页数据中心
 */
public class HomeDataCenter {
    /**
     * Values matched against each dynamicData entry's "no" field. They must equal the server
     * strings exactly, because the switch compares them case-sensitively.
     */
    public static final String TYPE_BANNER = "banner"; //首页banner图
    public static final String TYPE_NAVIGATION = "navigation"; //首页导航
    public static final String TYPE_COPYRIGHT = "copyright"; //版权信息显示
    public static final String TYPE_LITERALTITLE = "literalTitle"; //首页标题
    public static final String TYPE_ADWINDOW = "adWindow"; //首页广告图
    public static final String TYPE_ELECTRICALMAINTENANCE = "electricalMaintenance"; //电器维修
    public static final String TYPE_ELECTRICALINSTALLATION = "electricalInstallation"; //电器安装
    public static final String TYPE_NEWPRODUCT = "newProduct"; //试用装
    public static final String TYPE_HOTSUIT = "hotSuit"; //热销套餐
    public static final String TYPE_SECONDITEMWINDOW = "secondItemWindow"; //首页A窗口
    public static final String TYPE_INDEX_ASSEMBLE = "indexAssemble"; //首页板块组合
    public static final String TYPE_WATERPURIFIER = "waterPurifier"; //净水器专区
    public static final String TYPE_WATERPURIFICATIONPARTS = "waterPurificationParts"; //净水器备件专区
    public static final String TYPE_HOTMONEY = "hotMoney"; //惠滤钱版
    public static final String TYPE_EXTENDEDSERVICE = "extendedService"; //延保服务
    public static final String TYPE_CLEANINGSUIT = "cleaningSuit"; //消杀服务
    public static final String TYPE_CLEANINGPRODUCT = "cleaningProduct"; //消杀产品

    public static List<ViewHolderModel> getViewList(Context context, HomeDataNewResponse response) {
        List<ViewHolderModel> mViewModel = new ArrayList<>();
        JSONObject js = null;
        try {
            // Reading the response as a plain JSONObject lets each section's "list" array keep its
            // own shape until a builder interprets it.
            js = new JSONObject(response.toJsonString());
            JSONObject jsonObject = js.getJSONObject("data");//获取data对象
            JSONArray arr = jsonObject.getJSONArray("dynamicData");//获取dynamicData数组
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                JSONArray jsonArr = obj.getJSONArray("list");//解析出详情的数组
                // A missing "no" field also throws JSONException and has the same effect.
                switch (obj.getString("no")){
                    case TYPE_BANNER:
                        // The banner, ad window, maintenance, installation and new-product
                        // sections pass the raw array to getHomeDataNewProductView, which decides
                        // how to read it.
                        mViewModel.add(ViewHolderUtil.getHomeDataNewProductView(TYPE_BANNER, jsonArr));
                        break;
                    case TYPE_NAVIGATION:
                        // The navigation and literal-title sections are parsed here item by item
                        // into typed models, and the whole list is stored as the row payload
                        // through setImageName.
                        List<HomeDataNavigationModel> lis1 = new ArrayList<>();
                        ViewHolderModel homeDate1 = new ViewHolderModel();
                        for (int j = 0; j < jsonArr.length(); j++) {
                            // get(j).toString() serializes each element back to JSON text so that
                            // JSONUtil can map it onto the model class.
                            lis1.add(JSONUtil.parseModel(jsonArr.get(j).toString(), HomeDataNavigationModel.class));
                        }
                        homeDate1.setItemType(TYPE_NAVIGATION);
                        homeDate1.setImageName(lis1);
                        mViewModel.add(homeDate1);

                        break;
                    case TYPE_COPYRIGHT:
                        ViewHolderModel homeDate = new ViewHolderModel();
                        homeDate.setItemType(TYPE_COPYRIGHT);
                        homeDate.setImageName(String.format(context.getString(R.string.copyright_hint_str),"" + TimeUtils.getYear()));
                        mViewModel.add(homeDate);
                        break;
                    case TYPE_LITERALTITLE:
                        List<HomeDataTitleTypeModel> lis = new ArrayList<>();
                        ViewHolderModel homeDate2 = new ViewHolderModel();
                        for (int j = 0; j < jsonArr.length(); j++) {
                            lis.add(JSONUtil.parseModel(jsonArr.get(j).toString(), HomeDataTitleTypeModel.class));
                        }
                        homeDate2.setItemType(TYPE_LITERALTITLE);
                        homeDate2.setImageName(lis);
                        mViewModel.add(homeDate2);
                        break;
                    case TYPE_ADWINDOW:
                        mViewModel.add(ViewHolderUtil.getHomeDataNewProductView(TYPE_ADWINDOW, jsonArr));
                        break;
                    case TYPE_ELECTRICALMAINTENANCE:
                        mViewModel.add(ViewHolderUtil.getHomeDataNewProductView(TYPE_ELECTRICALMAINTENANCE, jsonArr));
                        break;
                    case TYPE_ELECTRICALINSTALLATION:
                        mViewModel.add(ViewHolderUtil.getHomeDataNewProductView(TYPE_ELECTRICALINSTALLATION, jsonArr));
                        break;
                    case TYPE_NEWPRODUCT:
                        mViewModel.add(ViewHolderUtil.getHomeDataNewProductView(TYPE_NEWPRODUCT, jsonArr));
                        break;
                    case TYPE_HOTSUIT:
                        // The hot-suit, second window, water purifier, parts, hot money, extended
                        // service and both cleaning sections go to getItemWindowInfoView, which
                        // also receives the context.
                        mViewModel.add(ViewHolderUtil.getItemWindowInfoView(context, TYPE_HOTSUIT, jsonArr));
                        break;
                    case TYPE_INDEX_ASSEMBLE:
                        // The index-assemble section has its own builder for the combined block
                        // layout.
                        mViewModel.add(ViewHolderUtil.getHomeDataIndexAssembleView(TYPE_INDEX_ASSEMBLE, jsonArr));
                        break;
                    case TYPE_SECONDITEMWINDOW:
                        mViewModel.add(ViewHolderUtil.getItemWindowInfoView(context, TYPE_SECONDITEMWINDOW, jsonArr));
                        break;
                    case TYPE_WATERPURIFIER:
                        mViewModel.add(ViewHolderUtil.getItemWindowInfoView(context, TYPE_WATERPURIFIER, jsonArr));
                        break;
                    case TYPE_WATERPURIFICATIONPARTS:
                        mViewModel.add(ViewHolderUtil.getItemWindowInfoView(context, TYPE_WATERPURIFICATIONPARTS, jsonArr));
                        break;
                    case TYPE_HOTMONEY:
                        mViewModel.add(ViewHolderUtil.getItemWindowInfoView(context, TYPE_HOTMONEY, jsonArr));
                        break;
                    case TYPE_EXTENDEDSERVICE:
                        mViewModel.add(ViewHolderUtil.getItemWindowInfoView(context, TYPE_EXTENDEDSERVICE, jsonArr));
                        break;
                    case TYPE_CLEANINGSUIT:
                        mViewModel.add(ViewHolderUtil.getItemWindowInfoView(context, TYPE_CLEANINGSUIT, jsonArr));
                        break;
                    case TYPE_CLEANINGPRODUCT:
                        mViewModel.add(ViewHolderUtil.getItemWindowInfoView(context, TYPE_CLEANINGPRODUCT, jsonArr));
                        break;
                    default:
                        // An unrecognized section type is skipped without a row, so a new server
                        // type shows nothing until a case is added for it.
                        break;
                }
            }
            // This row is added after all server sections, so it is the last row whenever parsing
            // finishes without error.
            ViewHolderModel homeDate = new ViewHolderModel();
            homeDate.setItemType(TYPE_COPYRIGHT);
            homeDate.setImageName(String.format(context.getString(R.string.copyright_hint_str),"" + TimeUtils.getYear()));
            mViewModel.add(homeDate);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mViewModel;
    }
}
