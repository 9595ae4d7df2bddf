/*
 * Holds the literal strings used for tracking: event names, each under its own comment, and the
 * property keys that follow them. Analysys puts these keys into a HashMap and passes the map, with
 * one of the event names, to AnalysysUtil.track. The values are the exact strings that get
 * recorded. Renaming a constant is harmless, but changing its value changes the recorded field.
 * Many keys are shared by several events, so one change can move a field in all of them.
 */
package com.fenvavex.mall.analysys;

/**
 * @Descrip 埋点常量
 */
public class AConstants {

    //页面点击事件
    public static final String BTN_CLICK = "btn_click";

    //运营资助位点击
    public static final String RESOURCE_CLICK = "resource_click";

    //运营位曝光
    public static final String RESOURCE_EXPOSE = "resource_expose";

    /**
     * BTN_NAME is written only by Analysys.btnClick. PAGE_NAME is also written by resourceClick
     * and resourceExpose, so its value has to keep one meaning across those three events.
     */
    public static final String BTN_NAME = "btn_name"; //按钮名称
    public static final String PAGE_NAME = "page_name"; //页面名称
    /**
     * The RESOURCE_* keys are filled by both resourceClick and resourceExpose. The only difference
     * is that resourceExpose does not write RESOURCE_LOCATION.
     */
    public static final String RESOURCE_ID = "resource_id";//运营位id
    public static final String RESOURCE_NAME = "resource_name";//运营位名称
    public static final String RESOURCE_TYPE = "resource_type";//运营位类型
    public static final String RESOURCE_LOCATION = "resource_location";//运营位位置
    /**
     * Analysys passes the rank as an int, so this field is stored as an Integer, unlike the
     * String-valued resource keys around it.
     */
    public static final String RESOURCE_RANK = "resource_rank";//运营位排序
    public static final String RESOURCE_URL = "resource_url";//运营位url
    public static final String RESOURCE_PAGE_NAME = "resource_page_name";//跳转页面名称
    /**
     * ITEM_ID, ITEM_NAME and the two category keys form the common item fields reused by favour,
     * viewExposure, viewItem, viewItemDetail, shareItem and commentItem, so their values must stay
     * stable for all of them.
     */
    public static final String ITEM_ID = "item_id";//商品id
    public static final String ITEM_NAME = "item_name";//商品名称
    public static final String ITEM_TYPE = "item_type";//商品类型
    public static final String FIRST_CATEGORY = "first_category";//一级类目名称
    public static final String SECOND_CATEGORY = "second_category";//二级类目名称

    //搜索结果页面点击
    public static final String SEARCH_RESULT_CLICK = "search_result_click";

    /**
     * SEARCH_TYPE is also written by Analysys.search. The other keys in this group come only from
     * searchResultClick, which puts SEARCH_RANK as an int.
     */
    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_RANK = "search_rank";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_NAME = "product_name";
    /**
     * Analysys.searchResultClick passes both counts as Strings, so they are recorded as text
     * rather than as numbers.
     */
    public static final String COLLECTION_NUMBER = "collection_number";//收藏人数
    public static final String SALES_NUMBER = "sales_number";//销量


    //运营位推荐商品点击
    public static final String VIEW_EXPOSURE = "view_exposure";

    /**
     * PRICE always goes into the map as a double, from favour, viewExposure, viewItem and
     * shareItem.
     */
    public static final String MODULE_SOURCE = "module_source";//商品模块来源
    public static final String PRICE = "price";//商品价格

    //用户注册
    public static final String REGISTER = "register";

    /**
     * IS_SUCCESS is shared by the register and loginIn events, and in both it holds a boolean.
     */
    public static final String IS_SUCCESS = "is_success";//是否注册成功

    //商品加收藏
    public static final String FAVOUR = "favour";

    //商品加入购物车
    public static final String ADD_TO_CART = "add_to_cart";

    //搜索
    public static final String SEARCH = "search";

    /**
     * Analysys.search stores HAS_RESULT, IS_RECOMMENDED and IS_HISTORY as booleans and KEY_WORD as
     * the search text.
     */
    public static final String HAS_RESULT = "has_result";//是否有搜索结果
    public static final String IS_RECOMMENDED = "is_recommended";//是否推荐搜索
    public static final String KEY_WORD = "key_word";//关键词
    public static final String IS_HISTORY = "is_history";//搜索词类型，最近搜索

    //服务时间选择
    public static final String SERCICE_TIME = "sercice_time";
    public static final String SERVICE_DATE = "service_date";//预定日期

    //服务类型选择
    public static final String SERVICE_TYPE = "service_type";//服务类型

    //服务商品浏览
    public static final String VIEW_ITEM = "view_item";
    public static final String STORE_NAME = "store_name";
    public static final String STORE_ID = "store_id";

    //服务商品详情浏览
    public static final String VIEW_ITEM_DETAIL = "view_item_detail";
    /**
     * viewItemDetail stores these detail keys. The two price texts, the shipping cost and the
     * store score stay as Strings, while BROWSE_TIME is a double.
     */
    public static final String ITEM_PRICE_BEFORE = "item_price_before";//走马灯原价信息
    public static final String ITEM_PRICE = "item_price";//走马灯段落信息
    public static final String BRAND = "brand";//品牌
    public static final String SHIPPING_COST = "shipping_cost";//运费
    public static final String STORE_SCORE = "store_score";//店铺评分
    public static final String BROWSE_TIME = "browse_time";//浏览时长

    //优惠券点击
    public static final String PICK_UP_COUPON = "pick_up_coupon";
    public static final String COUPON_ID = "coupon_id";
    public static final String COUPON_NAME = "coupon_name";
    public static final String COUPON_TYPE = "coupon_type";

    //提交订单
    public static final String SUBMIT_ORDER = "submit_order";
    public static final String ORDER_ID = "order_id";//订单id号
    public static final String PAYMENT_METHOD = "payment_method";//支付方式
    public static final String SHIPPING_METHOD = "shipping_method";//配送方式
    public static final String ITEM_COUNT = "item_count";//商品数量
    public static final String ITEM_AMOUNT = "item_amount";//商品总金额

    //提交订单明细
    public static final String SUBMIT_ORDER_DETAIL = "submit_order_detail";

    //使用优惠券
    public static final String USE_COUPON = "use_coupon";
    public static final String ORDER_AMOUNT = "order_amount";//订单总金额
    public static final String DISCOUNT_AMOUNT = "discount_amount";//商品总折扣金额
    public static final String STORE_DISCOUNT_AMOUNT = "store_discount_amount";//店铺折扣金额
    public static final String COUPON_AMOUNT = "coupon_amount";//优惠券优惠金额

    //取消订单
    public static final String CANCEL_ORDER = "cancel_order";
    public static final String CANCEL_REASON = "cancel_reason";
    public static final String ACTUAL_PAY_AMOUNT = "actual_pay_amount";//实际支付金额

    //支付订单
    public static final String PAY_ORDER = "pay_order";

    //支付订单明细
    public static final String PAY_ORDER_DETAIL = "pay_order_detail";

    //充电支付订单
    public static final String CHARGE_PAY_ORDER = "charge_pay_order";

    //订单评论
    public static final String COMMENT_ITEM = "comment_item";
    /**
     * commentItem passes the score as a double, so a score of 4 is recorded as 4.0.
     */
    public static final String COMMENT_SCORE = "comment_score";//评论分数


    //分享商品
    public static final String SHARE_ITEM = "share_item";
    /**
     * shareItem puts SHARE_METHOD alongside the common item fields and PRICE.
     */
    public static final String SHARE_METHOD = "share_method";

    //登入行为
    public static final String LOGIN_IN = "login_in";
    /**
     * loginIn pairs LOGIN_METHOD with the shared IS_SUCCESS flag.
     */
    public static final String LOGIN_METHOD = "login_method";


}
