/*
 * One row of a multi-type list: an entity whose only state is an int view type, plus the catalogue
 * of view-type ints and home-data name strings used by the DetailMultipleData builders. It
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapters read
 * getItemType to choose the layout for each position. Types are grouped by screen into separate
 * ranges: 1 to 3 for lists, 10 to 24 for product detail, 30 to 39 for groupon result, 100 to 117
 * for order detail, and then the 200s, 300s, 400s, 500s, 600, 700s and 1000 to 1013 for home.
 */
package com.fenvavex.mall.search.multipitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述: //详情页MultipleItem布局，包含售后详情的
 */

public class DetailMultipleItem implements MultiItemEntity {

    /**
     * The type is fixed at construction and has no setter, so a row changes kind only by being
     * replaced with a new object. Any int is accepted without a check.
     */
    public DetailMultipleItem(int mItemType) {
        this.mItemType = mItemType;
    }

    //将数据类型数据返回
    @Override
    public int getItemType() {
        // The value returned here is the key the multi-type adapter looks up for this position's
        // layout. It needs to match a type registered with that adapter.
        return mItemType;
    }

    /**
     * Written only by the constructor.
     */
    private int mItemType;
    //商品详情页面
    public static final int ITEM_BANNER=10;//商品详情顶部轮播图
    /**
     * Shared by the seckill and groupon detail layouts, which both place it second, right after
     * the banner.
     */
    public static final int ITEM_PRO_SECKILL=11;//秒杀或者团购的时间数据
    /**
     * Values in this block are not declared in numeric order (22 sits between 11 and 12). A new
     * type needs a value not used anywhere else in the class, because two rows with the same value
     * get the same layout.
     */
    public static final int ITEM_SALES_PROMOTION=22;//普通商品的销售促进
    public static final int ITEM_PRO_NAME=12;
    public static final int ITEM_LED_SECURITIES=13;
    public static final int ITEM_HANDPICK_HOT=23;//普通商品的精选热门
    public static final int ITEM_ALREADY_SELECT=14;
    public static final int ITEM_COLLOCATION=24;//商品详情"推荐搭配"的布局样式--类型:自定义item
    public static final int ITEM_SEND_ADDRESS=15;//配送地址
    public static final int ITEM_SERVICE=16;//自定义ITem
    public static final int ITEM_GROUPON_LIST=17;//团购列表
    public static final int ITEM_PPR_PRICE=21;//产品促销
    public static final int ITEM_PRO_EVALUATE=18;//普通商品的评论
    public static final int ITEM_STORE_HOME=19;//店铺首页
    public static final int ITEM_PRO_DETAILS_WEB=20;//自定义item 商品详情
    //团购成功display page
    public static final int ITEM_GROUPON_STATE=30;//团购状态
    public static final int ITEM_GROUPON_COUNT_DOWN=31;//需要 还差1人成团
    public static final int ITEM_GROUPON_DESC=32;//组头 描述
    public static final int ITEM_GROUPON_BTN_SOLID=33;//按钮 单列
    public static final int ITEM_GROUPON_BTN_HOLLOW=34;//按钮 联排列
    public static final int ITEM_GROUPON_ORDER_DETAIL=35;//订单详情
    public static final int ITEM_IMAGE=37;//单列图片
    public static final int ITEM_GROUPON_NOTICE=36;//商家公告
    public static final int ITEM_GROUPON_CUSTOMER=39;//success用户头像
    public static final int ITEM_GROUPON_RECOMMEND_LIST=38;//为你推荐 产品列表
    //我的页面
    public static final int ITEM_MINE_HEADER=600;
    //订单详情
    // ---------------订单详情页 社区    -------------------
    public static final int ITEM_ORDER_DETAIL_STATUS = 100;
    public static final int ITEM_ORDER_DETAIL_LOGISTICS_INFO = 101;//物流信息
    /**
     * This value is also used by the after-sale apply screen for its address row.
     */
    public static final int ITEM_ORDER_DETAIL_LOGISTICS_ADDRESS = 102;//物流收货地址
    public static final int ITEM_ORDER_DETAIL_LEAVE_MSG = 103;//留言
    public static final int ITEM_ORDER_DETAIL_EXTENDED_WARRANTY = 104;//延长保
    public static final int ITEM_ORDER_DETAIL_INVOICE = 105;//发票
    public static final int ITEM_ORDER_DETAIL_MAIN_END_TIME = 106;//售后保单结束
    public static final int ITEM_ORDER_DETAIL_DOWNLOAD_INVOICE = 107;//下载发票
    public static final int ITEM_ORDER_DETAIL_STORE_NAME = 108;//店铺名称
    public static final int ITEM_ORDER_DETAIL_DISCOUNT_LIST = 109;//折扣详情列表
    public static final int ITEM_ORDER_DETAIL_SUITINFO_LIST = 110;//套装信息列表
    public static final int ITEM_ORDER_DETAIL_CHILD_PRO_LIST = 111;//商品列表
    public static final int ITEM_ORDER_DETAIL_CARD_AND_CARDPWD = 112;//卡号和卡密
    public static final int ITEM_ORDER_DETAIL_ON_SALE = 113;//售后信息
    public static final int ITEM_ORDER_DETAIL_INFO = 114;//订单信息
    public static final int ITEM_ORDER_DETAIL_PROCESSING_LOG = 115;//处理记录信息
    public static final int ITEM_ORDER_DETAIL_SERVICE_PHONE = 116;//拨打客服电话
    /**
     * The highest value in the block, yet it is placed third in the order detail list, right after
     * logistics info.
     */
    public static final int ITEM_ORDER_DETAIL_LOGISTICS_ERROR = 117;//物流反馈错误显示
    //评价页
    public static final int ITEM_EVALUATION=2;//商品列表
    public static final int ITEM_DETAILS=3;//商品详情
    public static final int ITEM_EVALUATION_PRODETA_INFO=200;//评价商品信息
    public static final int ITEM_EVALUATION_SCORE=201;//评分
    //商品列表页
    public static final int ITEM_GOODS=1;//商品列表

    //确认订单
    public static final int ITEM_CONFIRM_ORDER_SHIPPING_ADDRESS=300;//配送地址
    public static final int ITEM_CONFIRM_ORDER_PRODUCT_LIST=301;//配送商品列表
    public static final int ITEM_CONFIRM_ORDER_TOTAL_INFO=302;//合计信息
    public static final int ITEM_CONFIRM_ORDER_SILVER_DEDUCTION=303;//银币抵扣

    //售后详情
    public static final int ITEM_AFTER_DETAIL_STATUS=400;//售后详情-状态
    public static final int ITEM_AFTER_DETAIL_RECORD=401;//退款和多少天退几个币，流程单子时间等
    public static final int ITEM_AFTER_DETAIL_CHILD_PRODUCT_LIST=402;//商品图片列表
    public static final int ITEM_AFTER_DETAIL_AFTER_INFO=403;//售后信息快递
    public static final int ITEM_AFTER_DETAIL_VOUCHER_PICTURES=404;//凭证图片列表
    public static final int ITEM_AFTER_DETAIL_UESE_INFO=405;//最下面的卡号信息
    //申请售后
    public static final int ITEM_AFTER_APPLY_CHILD_PRODUCT_LIST=500;//商品列表
    public static final int ITEM_AFTER_APPLY_RETURN_MONEY=501;//退余额和退款方式
    public static final int ITEM_AFTER_APPLY_DETAIL=502;//售后详情

    //分类页面
    public static final int ITEM_CATEGORY_IMAGE=700;//顶部分类图片和文字
    public static final int ITEM_CATEGORY_LIST=701;//商品列表

    //首页内容
    public static final int ITEM_HOME_TYPE_TYPE_FLOORPRODUCT=1011;//3图推荐
    /**
     * Home values are assigned here in descending order of declaration, with FLATICON and
     * GUESSLIKE added afterwards as 1012 and 1013. The builder's switch order does not depend on
     * these numbers.
     */
    public static final int ITEM_HOME_TYPE_TYPE_BOMBRECOMMEND=1010;//放大1+2图展示
    public static final int ITEM_HOME_TYPE_TYPE_HANDPICKHOT=1009;//精选热门
    public static final int ITEM_HOME_TYPE_TYPE_TYPETAB=1008;//typetab
    public static final int ITEM_HOME_TYPE_PRODUCT=1007;//产品展示
    public static final int ITEM_HOME_TYPE_SMALLAD=1006;//下面的广告
    public static final int ITEM_HOME_TYPE_SPECIALACTIVE=1005;//产品 + 大广告图
    public static final int ITEM_HOME_TYPE_NAVIGATION=1004;//活动漂浮在顶部
    public static final int ITEM_HOME_TYPE_ACTIVEAD=1003;//活动广告图
    public static final int ITEM_HOME_TYPE_BANNER=1002;//轮播图
    public static final int ITEM_HOME_TYPE_CATEGORYTAB=1001;//分类数据
    public static final int ITEM_HOME_TYPE_INDEXHEAD=1000;//公告和搜索

    public static final int ITEM_HOME_TYPE_TYPE_FLATICON =1012;//黄金，理财，困扰
    public static final int ITEM_HOME_TYPE_TYPE_GUESSLIKE =1013;//猜你喜欢

    //首页数据type值
    public static final String TYPE_BOMBRECOMMEND="bombRecommend";
    /**
     * These strings are the exact names that getHomeMultipleData matches against
     * StoreDataModel.getName(). Matching is case-sensitive, so typeTab and typetab differ.
     */
    public static final String TYPE_FLOORPRODUCT="floorProduct";
    public static final String TYPE_HANDPICKHOT="handpickHot";
    public static final String TYPE_TYPETAB="typeTab";
    public static final String TYPE_PRODUCT="product";
    public static final String TYPE_SMALLAD="smallad";
    public static final String TYPE_SPECIALACTIVE="specialActive";
    public static final String TYPE_NAVIGATION="navigation";
    public static final String TYPE_ACTIVEAD="activead";
    public static final String TYPE_BANNER="banner";//轮播图
    public static final String TYPE_CATEGORYTAB="categoryTab";//分类数据
    public static final String TYPE_INDEXHEAD="indexHead";//公告和搜索

    /**
     * The string value is floatIcon, while the constant names use FLATICON. The builder matches
     * the value, so renaming the constant changes nothing, but editing the value changes which
     * names are recognized.
     */
    public static final String TYPE_FLATICON="floatIcon";//黄金，理财，困扰
    public static final String TYPE_GUESSLIKE="guessLike";//猜你喜欢
}
