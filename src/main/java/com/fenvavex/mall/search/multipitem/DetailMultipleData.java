/*
 * Builds the ordered lists of row types that drive the multi-type list screens: the product detail
 * variants, groupon result, order detail, evaluation, confirm order, after-sale, mine, category
 * and home. Each static builder returns a fresh ArrayList of DetailMultipleItem objects that carry
 * only an int type from DetailMultipleItem, and the list order is the order the rows appear. Fixed
 * screens use hard-coded sequences, while getHomeMultipleData maps each StoreDataModel name to a
 * home row type. The static isHasTypeTab flag is the only shared state in the class, and it is
 * written as a side effect of that home mapping.
 */
package com.fenvavex.mall.search.multipitem;

import com.fenvavex.dev_business.model.store.StoreDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: //详情页MultipleItem布局
 */

public class DetailMultipleData {
    //是否有typetab
    public static boolean isHasTypeTab=false;

    //获取普通的商品详情布局
    public static List<DetailMultipleItem> getCommonProLayout(){
        // A new list is built on every call, so a caller may add, remove or reorder rows without
        // affecting other screens. The common layout has thirteen rows, from the banner and price
        // rows down to the store home and web detail rows.
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_BANNER));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PPR_PRICE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_NAME));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_LED_SECURITIES));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_SALES_PROMOTION));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ALREADY_SELECT));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_SEND_ADDRESS));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_COLLOCATION));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_SERVICE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_EVALUATE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HANDPICK_HOT));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_STORE_HOME));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_DETAILS_WEB));
        return list;
    }
    //获取秒杀的商品详情布局
    public static List<DetailMultipleItem> getSeckillProLayout(){
        // Same frame as the common layout, but ITEM_PRO_SECKILL (11) takes the place of the price
        // row ITEM_PPR_PRICE (21), and the ITEM_LED_SECURITIES and ITEM_SALES_PROMOTION rows are
        // dropped, giving eleven rows.
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_BANNER));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_SECKILL));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_NAME));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ALREADY_SELECT));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_SEND_ADDRESS));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_COLLOCATION));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_SERVICE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_EVALUATE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HANDPICK_HOT));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_STORE_HOME));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_DETAILS_WEB));
        return list;
    }


    //获取团购的商品详情布局
    public static List<DetailMultipleItem> getGrouponProLayout(){
        // Groupon reuses the seckill time row ITEM_PRO_SECKILL and keeps the securities and
        // promotion rows that seckill drops. It leaves out ITEM_COLLOCATION and inserts
        // ITEM_GROUPON_LIST right after ITEM_SERVICE, for thirteen rows in all.
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_BANNER));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_SECKILL));

        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_NAME));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_LED_SECURITIES));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_SALES_PROMOTION));

        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ALREADY_SELECT));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_SEND_ADDRESS));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_SERVICE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_GROUPON_LIST));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_EVALUATE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HANDPICK_HOT));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_STORE_HOME));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_PRO_DETAILS_WEB));
        return list;
    }

    //获取团购成功或者失败的Layout
    public static List<DetailMultipleItem> getGrouponSuccData(){
        // Seven rows, from the state header down to the recommendation list. Of the two button
        // types, this list places only the single-column ITEM_GROUPON_BTN_SOLID (33).
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_GROUPON_STATE));//团购成功或者失败
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_GROUPON_CUSTOMER));//头像
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_GROUPON_BTN_SOLID));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_GROUPON_ORDER_DETAIL));//团购提交后的订单信息布局
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_GROUPON_NOTICE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_IMAGE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_GROUPON_RECOMMEND_LIST));//为你推荐
        return list;
    }

    //获取订单详情的列表
    public static List<DetailMultipleItem> getOrderDetailData(){
        // Eighteen rows in a fixed order that does not follow the numeric constants:
        // ITEM_ORDER_DETAIL_LOGISTICS_ERROR (117) sits right after the logistics info row (101).
        // Moving a row therefore means editing this sequence, not sorting by value.
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_STATUS));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_INFO));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ERROR));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ADDRESS));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_LEAVE_MSG));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_EXTENDED_WARRANTY));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_INVOICE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_MAIN_END_TIME));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_DOWNLOAD_INVOICE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_STORE_NAME));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_DISCOUNT_LIST));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_SUITINFO_LIST));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_CHILD_PRO_LIST));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_CARD_AND_CARDPWD));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_ON_SALE));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_INFO));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_PROCESSING_LOG));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_SERVICE_PHONE));

        return list;
    }


    //获取评价列表
    public static List<DetailMultipleItem> getEvaluateData(){
        // Two rows: the product info row (200) above the score row (201).
        List<DetailMultipleItem> list=new ArrayList<>();

        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_EVALUATION_PRODETA_INFO));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_EVALUATION_SCORE));
        return list;
    }

    //获取确认订单的布局样式
    public static List<DetailMultipleItem> getConfrimOrderLayout(){
        // Four rows, in this order: shipping address, product list, totals, then the silver
        // deduction row.
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_CONFIRM_ORDER_SHIPPING_ADDRESS));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_CONFIRM_ORDER_PRODUCT_LIST));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_CONFIRM_ORDER_TOTAL_INFO));
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_CONFIRM_ORDER_SILVER_DEDUCTION));
        return list;
    }

    //获取售后详情的布局样式
    public static List<DetailMultipleItem> getAfterDetailData(){
        // The last row reuses ITEM_CONFIRM_ORDER_SHIPPING_ADDRESS (300), so this screen and the
        // confirm-order screen share view type 300 for their address row. Changing how type 300 is
        // laid out therefore affects both screens.
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_STATUS));//售后详情状态
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_RECORD));//几天几时售后记录
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_CHILD_PRODUCT_LIST));//商品列表图片
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_AFTER_INFO));//售后信息
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_VOUCHER_PICTURES));//凭证图片几张
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_UESE_INFO));//卡号和卡密
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_CONFIRM_ORDER_SHIPPING_ADDRESS));
        return  list;
    }


    //售后详情的投诉协商的状态
    public static List<DetailMultipleItem> getAfterComplaintData(){
        // This is the after-sale detail list without its record, card info and address rows. The
        // remaining four rows keep the same relative order.
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_STATUS));//售后详情状态
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_CHILD_PRODUCT_LIST));//商品列表图片
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_AFTER_INFO));//售后信息
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_DETAIL_VOUCHER_PICTURES));//凭证图片几张
        return  list;
    }

    //获取申请售后页面的布局样式
    public static List<DetailMultipleItem> getAfterApplyData(){
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_APPLY_CHILD_PRODUCT_LIST));//商品列表
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_APPLY_RETURN_MONEY));//提交退款
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_AFTER_APPLY_DETAIL));//售后申请详情页
        // The address row borrows the order-detail type ITEM_ORDER_DETAIL_LOGISTICS_ADDRESS (102)
        // instead of a value from the 500 range, so it shares a view type with the order detail
        // screen.
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ADDRESS));//收货地址
        return list;
    }

    public static List<DetailMultipleItem> getMineLayout(){
        // A single-row list holding only the header type 600.
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_MINE_HEADER));//我的头部布局
        return list;
    }
    //获取分类页面的两种item布局
    public static List<DetailMultipleItem> getCategoryLayout(){
        // Two rows: the category image header (700) above the product list (701).
        List<DetailMultipleItem> list=new ArrayList<>();
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_CATEGORY_IMAGE));//顶部分类图片
        list.add(new DetailMultipleItem(DetailMultipleItem.ITEM_CATEGORY_LIST));//商品列表

        return list;
    }
    //首页数据的解析封装
    public static List<DetailMultipleItem> getHomeMultipleData(List<StoreDataModel> list){
        // Maps each StoreDataModel, in input order, to one home row type by exact, case-sensitive
        // match of getName() against the TYPE_ strings. A name with no matching case adds nothing,
        // so the result can be shorter than the input, and a repeated name gives a repeated row.
        // An empty list returns an empty list. A null list, a null entry or a null name throws
        // NullPointerException. Example: names indexHead, banner, foo, typeTab give types 1000,
        // 1002, 1008 and set isHasTypeTab to true.
        List<DetailMultipleItem> items=new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // A String switch compares with equals, and switching on a null name throws. The TYPE_
            // constants must stay compile-time constants, or they cannot be used as case labels.
            switch (list.get(i).getName()){
                case DetailMultipleItem.TYPE_BANNER://轮播图
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_BANNER));
                    break;
                case DetailMultipleItem.TYPE_BOMBRECOMMEND://大图1+2
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_BOMBRECOMMEND));
                    break;
                case DetailMultipleItem.TYPE_CATEGORYTAB://分类数据
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_CATEGORYTAB));
                    break;
                case DetailMultipleItem.TYPE_HANDPICKHOT://精选热门
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_HANDPICKHOT));
                    break;
                case DetailMultipleItem.TYPE_FLATICON://黄金，理财，困扰
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_FLATICON));
                    break;
                case DetailMultipleItem.TYPE_INDEXHEAD://公告和搜索
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_INDEXHEAD));
                    break;
                case DetailMultipleItem.TYPE_GUESSLIKE://猜你喜欢
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_GUESSLIKE));
                    break;
                case DetailMultipleItem.TYPE_ACTIVEAD://活动广告图
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_ACTIVEAD));
                    break;
                case DetailMultipleItem.TYPE_NAVIGATION://活动漂浮在顶部
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_NAVIGATION));
                    break;
                case DetailMultipleItem.TYPE_FLOORPRODUCT://3个推荐的产品
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_FLOORPRODUCT));
                    break;
                case DetailMultipleItem.TYPE_PRODUCT://产品展示
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_PRODUCT));
                    break;
                case DetailMultipleItem.TYPE_SMALLAD://下面的广告
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_SMALLAD));
                    break;
                case DetailMultipleItem.TYPE_SPECIALACTIVE://产品+大广告图
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_SPECIALACTIVE));
                    break;
                case DetailMultipleItem.TYPE_TYPETAB://typetab
                    // The flag is set before the row is added, and this class only ever sets it to
                    // true. No builder here clears it, so once a home list contains typeTab it
                    // stays true across later calls, even for lists without that entry.
                    isHasTypeTab=true;
                    items.add(new DetailMultipleItem(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_TYPETAB));
                    break;

            }
        }
        // Items hold only their type, with the row data left in the StoreDataModel list. Position
        // i in the result lines up with position i in the input only when every name matched.
        return items;
    }
}
