package com.fenvavex.mall.analysys;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Analysys {
    /**
     * TrackEvent:按钮点击
     * @param context
     * @param btn_name 按钮名称
     * @param page_name 页面名称
     */
    public static void btnClick(Context context,
                             String btn_name,
                             String page_name) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.BTN_NAME, btn_name);
        properties.put(AConstants.PAGE_NAME, page_name);

        AnalysysUtil.track(context, AConstants.BTN_CLICK,properties);
    }


    /**
     * TrackEvent:运营资助位点击
     * @param context
     * @param resource_id 运营位id
     * @param resource_name 运营位名称
     * @param resource_type 运营位类型
     * @param resource_location 运营位位置
     * @param resource_rank 运营位排序
     * @param resource_url 运营位url
     * @param resource_page_name 跳转页面名称
     * @param item_id 商品id
     * @param item_name 商品名称
     * @param first_category 一级类目名称
     * @param second_category 二级类目名称
     * @param page_name 页面名称
     */
    public static void resourceClick(Context context,
                            String resource_id,
                            String resource_name,
                            String resource_type,
                            String resource_location,
                            int resource_rank,
                            String resource_url,
                            String resource_page_name,
                            String item_id,
                            String item_name,
                            String first_category,
                            String second_category,
                            String page_name) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.RESOURCE_ID, resource_id);
        properties.put(AConstants.RESOURCE_NAME, resource_name);
        properties.put(AConstants.RESOURCE_TYPE, resource_type);
        properties.put(AConstants.RESOURCE_LOCATION, resource_location);
        properties.put(AConstants.RESOURCE_RANK, resource_rank);
        properties.put(AConstants.RESOURCE_URL, resource_url);
        properties.put(AConstants.RESOURCE_PAGE_NAME, resource_page_name);
        properties.put(AConstants.ITEM_ID, item_id);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.SECOND_CATEGORY, second_category);
        properties.put(AConstants.PAGE_NAME, page_name);

        AnalysysUtil.track(context, AConstants.RESOURCE_CLICK,properties);

    }

    /**
     * TrackEvent:商品加收藏
     * @param context
     * @param item_id 商品id
     * @param item_name 商品名称
     * @param first_category 一级类目名称
     * @param second_category 二级类目名称
     * @param price 商品价格
     */
    public static void favour(Context context, String item_id,
                                 String item_name,
                                 String first_category,
                                 String second_category,
                                 double price) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.ITEM_ID, item_id);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.SECOND_CATEGORY, second_category);
        properties.put(AConstants.PRICE, price);

        AnalysysUtil.track(context, AConstants.FAVOUR,properties);
    }

    /**
     * TrackEvent:运营位推荐商品点击
     * @param context
     * @param module_source 商品模块来源
     * @param item_id 商品id
     * @param item_name 商品名称
     * @param first_category 一级类目名称
     * @param second_category 二级类目名称
     * @param price 商品价格
     */
    public static void viewExposure(Context context, String module_source,
                              String item_id,
                              String item_name,
                              String first_category,
                              String second_category,
                              double price) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.MODULE_SOURCE, module_source);
        properties.put(AConstants.ITEM_ID, item_id);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.SECOND_CATEGORY, second_category);
        properties.put(AConstants.PRICE, price);

        AnalysysUtil.track(context, AConstants.VIEW_EXPOSURE,properties);
    }

    /**
     * TrackEvent:用户注册
     * @param context
     * @param is_success 是否注册成功
     * @param fail_reason 失败原因
     */
    public static void register(Context context, boolean is_success, String fail_reason
    ) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.IS_SUCCESS, is_success);
        properties.put("fail_reason", fail_reason);

        AnalysysUtil.track(context, AConstants.REGISTER,properties);
    }

    /**
     * TrackEvent:搜索
     * @param context
     * @param has_result 是否有搜索结果
     * @param is_recommended 是否搜索推荐
     * @param key_word 关键字
     * @param is_history 是否最近搜索
     * @param search_type 搜索类型
     */
    public static void search(Context context, boolean has_result, boolean is_recommended,
                              String key_word,
                              boolean is_history,
                              String search_type
    ) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.HAS_RESULT, has_result);
        properties.put(AConstants.IS_RECOMMENDED, is_recommended);
        properties.put(AConstants.KEY_WORD, key_word);
        properties.put(AConstants.IS_HISTORY, is_history);
        properties.put(AConstants.SEARCH_TYPE, search_type);

        AnalysysUtil.track(context, AConstants.SEARCH,properties);
    }

    /**
     * TrackEvent:（服务）商品浏览
     * @param context
     * @param module_source 商品模块来源
     * @param item_id 商品id
     * @param second_category 二级类目名称
     * @param store_name 店铺名称
     * @param first_category 一级类目名称
     * @param store_id 店铺id
     * @param item_name 商品名称
     * @param price 商品价格
     */
    public static void viewItem(Context context, String module_source,
                              String item_id,
                              String second_category,
                              String store_name,
                              String first_category,
                              String store_id,
                              String item_name,
                              double price) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.MODULE_SOURCE, module_source);
        properties.put(AConstants.ITEM_ID, item_id);
        properties.put(AConstants.SECOND_CATEGORY, second_category);
        properties.put(AConstants.STORE_NAME, store_name);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.STORE_ID, store_id);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.PRICE, price);

        AnalysysUtil.track(context, AConstants.VIEW_ITEM,properties);
    }

    /**
     * TrackEvent:（服务）商品详情浏览
     * @param context
     * @param item_id 商品id
     * @param item_name 商品名称
     * @param item_price_before 走马灯原价信息
     * @param item_price 商品价格
     * @param brand 品牌
     * @param shipping_cost 运费
     * @param store_score 店铺评分
     * @param first_category 一级类目名称
     * @param second_category 二级类目名称
     * @param price 商品价格
     * @param store_name 店铺名称
     * @param browse_time 浏览时长
     */
    public static void viewItemDetail(Context context, String item_id,
                                String item_name,
                                String item_price_before,
                                String item_price,
                                String brand,
                                String shipping_cost,
                                String store_score,
                                String first_category,
                                String second_category,
                                double price,
                                String store_name,
                                double browse_time) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.ITEM_ID, item_id);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.ITEM_PRICE_BEFORE, item_price_before);
        properties.put(AConstants.ITEM_PRICE, item_price);
        properties.put(AConstants.BRAND, brand);
        properties.put(AConstants.SHIPPING_COST, shipping_cost);
        properties.put(AConstants.STORE_SCORE, store_score);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.SECOND_CATEGORY, second_category);
        properties.put(AConstants.PRICE, price);
        properties.put(AConstants.STORE_NAME, store_name);
        properties.put(AConstants.BROWSE_TIME, browse_time);

        AnalysysUtil.track(context, AConstants.VIEW_ITEM_DETAIL,properties);
    }

    /**
     * TrackEvent:运营位曝光
     * @param context
     * @param page_name 页面名称
     * @param resource_type 运营位类型
     * @param resource_rank 运营位排序
     * @param resource_id 运营位id
     * @param resource_name 运营位名称
     * @param resource_url 运营位url
     * @param resource_page_name 跳转页面名称
     * @param item_id 商品id
     * @param item_name 商品名称
     * @param first_category 一级类目名称
     * @param second_category 二级类目名称
     */
    public static void resourceExpose(Context context, String page_name,
                                String resource_type,
                                int resource_rank,
                                String resource_id,
                                String resource_name,
                                String resource_url,
                                String resource_page_name,
                                String item_id,
                                String item_name,
                                String first_category,
                                String second_category) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.PAGE_NAME, page_name);
        properties.put(AConstants.RESOURCE_TYPE, resource_type);
        properties.put(AConstants.RESOURCE_RANK, resource_rank);
        properties.put(AConstants.RESOURCE_ID, resource_id);
        properties.put(AConstants.RESOURCE_NAME, resource_name);
        properties.put(AConstants.RESOURCE_URL, resource_url);
        properties.put(AConstants.RESOURCE_PAGE_NAME, resource_page_name);
        properties.put(AConstants.ITEM_ID, item_id);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.SECOND_CATEGORY, second_category);

        AnalysysUtil.track(context, AConstants.RESOURCE_EXPOSE,properties);
    }

    /**
     * TrackEvent:搜索结果页面点击
     * @param context
     * @param search_keyword 搜索关键词
     * @param search_type 页面来源
     * @param search_rank 搜索页面排序
     * @param product_id 商品id
     * @param product_name 商品名称
     * @param first_category 一级类目名称
     * @param second_category 二级类目名称
     * @param item_name 商品名称
     * @param collection_number 收藏人数
     * @param sales_number 销量
     */
    public static void searchResultClick(Context context, String search_keyword,
                                String search_type,
                                int search_rank,
                                String product_id,
                                String product_name,
                                String first_category,
                                String second_category,
                                String item_name,
                                String collection_number,
                                String sales_number) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.SEARCH_KEYWORD, search_keyword);
        properties.put(AConstants.SEARCH_TYPE, search_type);
        properties.put(AConstants.SEARCH_RANK, search_rank);
        properties.put(AConstants.PRODUCT_ID, product_id);
        properties.put(AConstants.PRODUCT_NAME, product_name);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.SECOND_CATEGORY, second_category);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.COLLECTION_NUMBER, collection_number);
        properties.put(AConstants.SALES_NUMBER, sales_number);

        AnalysysUtil.track(context, AConstants.SEARCH_RESULT_CLICK,properties);
    }

    /**
     * TrackEvent:分享商品
     * @param context
     * @param item_id 商品id
     * @param item_name 商品名称
     * @param first_category 一级类目名称
     * @param second_category 二级类目名称
     * @param price 商品价格
     * @param share_method 分享方式
     */
    public static void shareItem(Context context, String item_id,
                                 String item_name,
                                 String first_category,
                                 String second_category,
                                 double price,
                                 String share_method) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.ITEM_ID, item_id);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.SECOND_CATEGORY, second_category);
        properties.put(AConstants.PRICE, price);
        properties.put(AConstants.SHARE_METHOD, share_method);

        AnalysysUtil.track(context, AConstants.SHARE_ITEM,properties);
    }

    /**
     * TrackEvent:评论商品
     * @param context
     * @param item_id 商品id
     * @param item_name 商品名称
     * @param first_category 一级类目名称
     * @param second_category 二级类目名称
     * @param comment_score 评论分数
     */
    public static void commentItem(Context context, String item_id,
                               String item_name,
                               String first_category,
                               String second_category,
                               double comment_score) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.ITEM_ID, item_id);
        properties.put(AConstants.ITEM_NAME, item_name);
        properties.put(AConstants.FIRST_CATEGORY, first_category);
        properties.put(AConstants.SECOND_CATEGORY, second_category);
        properties.put(AConstants.COMMENT_SCORE, comment_score);

        AnalysysUtil.track(context, AConstants.COMMENT_ITEM,properties);
    }
    /**
     * TrackEvent:登入行为
     * @param context
     * @param is_success 是否成功
     * @param login_method 登入方式
     */
    public static void loginIn(Context context, boolean is_success,
                               String login_method) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(AConstants.IS_SUCCESS, is_success);
        properties.put(AConstants.LOGIN_METHOD, login_method);

        AnalysysUtil.track(context, AConstants.LOGIN_IN,properties);
    }

    /**
     * 用户别名绑定，原始ID传空字符串
     * @param context
     * @param userId
     */

    public static void alias(Context context, String userId) {
        AnalysysUtil.alias(context, userId, "");
    }

}
