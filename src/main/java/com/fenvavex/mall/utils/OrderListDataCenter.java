/*
 * Holds the string codes and display titles for order lists, and builds the title/state pairs used
 * as tabs. getOrderList pairs page titles with order type codes, and getOrderType maps a title
 * back to its code. The other builders return the status tabs for the normal, group-buy, virtual
 * and special-ticket lists. The request-state codes and the display-state codes are two separate
 * numberings: waiting for delivery is "2" as a request state but "4" as a display state.
 */
package com.fenvavex.mall.utils;

import com.fenvavex.dev_business.model.mine.OrderListState;

import java.util.ArrayList;
import java.util.List;

public class OrderListDataCenter {
    public static final String STRING_TITLE_MYORDER = "我的订单";
    public static final String STRING_TITLE_LEASE = "租赁订单";
    public static final String STRING_TITLE_SERVICE = "服务订单";
    public static final String STRING_TITLE_EXTENDED = "延保订单";
    public static final String STRING_TITLE_GROUPON = "我的拼团";
    public static final String STRING_TITLE_VIRTUAL = "虚拟订单";

    /**
     * Has the same value "1" as ORDER_TYPE_GROUPON, so the two cannot be told apart by value.
     */
    public static final String ORDER_TYPE_NOMALTYPE = "1"; //普通订单类型

   //订单类型
    public static final String ORDER_TYPE_GROUPON = "1";  //团购
    public static final String ORDER_TYPE_FACEPAY = "2";  //面付
    public static final String ORDER_TYPE_LPJ = "3";      //零配机
    public static final String ORDER_TYPE_YB = "4";       //延保
    public static final String ORDER_TYPE_QX = "5";       //清洗
    public static final String ORDER_TYPE_AZ = "6";       //安装
    public static final String ORDER_TYPE_WX = "7";       //维修
    public static final String ORDER_TYPE_JZ = "8";       //租赁
    public static final String ORDER_TYPE_XN = "9";       //虚拟
    public static final String ORDER_TYPE_ZJ = "10";      //增机
    public static final String ORDER_TYPE_SPECIAL_TICKET = "11";      //专票

    //订单请求state
    public static final String REQUEST_STATE_WAIT_PAY = "1";// 待付款
    public static final String REQUEST_STATE_WAIT_DELIVER = "2";// 待发货
    public static final String REQUEST_STATE_PREPARE_DELIVER = "3";// 备货中
    public static final String REQUEST_STATE_WAIT_CONFIRM = "4";// 待收货（待确认）
    public static final String REQUEST_STATE_SUCCESS = "5";// 交易完成

    public static final String REQUEST_STATE_CLOSE = "6";// 交易关闭

    //订单状态
    public static final String STATE_ALLORDER = "";// 全部
    public static final String STATE_UNPAY = "1";// 待付款
    public static final String STATE_UNSENED = "4";// 待发货
    public static final String STATE_STOCKUP = "5";// 备货中
    public static final String STATE_UNRECEIVE = "6";// 待收货
    public static final String STATE_UNCOMMENT = "7";// 待评价
    public static final String STATE_SHARE = "15";// 待分享
    public static final String STATE_CLOSE = "12";// 关闭
    //订单标题
    public static final String STRING_ALLORDER = "全部"; // 全部
    public static final String STRING_UNPAY = "待付款";// 待付款
    public static final String STRING_UNSENED = "待发货"; // 待发货
    public static final String STRING_STOCKUP = "备货中"; // 备货中
    public static final String STRING_UNRECEIVE = "待收货";// 待收货
    public static final String STRING_UNCOMMENT = "待评价"; // 待评价
    public static final String STRING_SHARE = "待分享"; // 待分享

    /**
     * Five title/type pairs. Both the "my orders" title and the group-buy title map to
     * ORDER_TYPE_GROUPON, so two entries share the code "1".
     */
    public static List<OrderListState> getOrderList() {
        List<OrderListState> list = new ArrayList<>();
        list.add(new OrderListState(STRING_TITLE_MYORDER,ORDER_TYPE_GROUPON));

        list.add(new OrderListState(STRING_TITLE_LEASE,ORDER_TYPE_JZ));
        list.add(new OrderListState(STRING_TITLE_EXTENDED,ORDER_TYPE_YB));
        list.add(new OrderListState(STRING_TITLE_VIRTUAL,ORDER_TYPE_XN));
        list.add(new OrderListState(STRING_TITLE_GROUPON,ORDER_TYPE_GROUPON));
        return list;
    }

    /**
     * Scans in list order and returns the state of the first entry whose title equals oldTitle. It
     * returns an empty string when nothing matches, and a null oldTitle never matches. For
     * example, "延保订单" looked up in getOrderList() gives "4".
     */
    public static String getOrderType(List<OrderListState> orderList, String oldTitle) {
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).getTitle().equals(oldTitle)) {
                return orderList.get(i).getState();
            }
        }
        return "";
    }

    /**
     * Five tabs in display order: all, unpaid "1", awaiting delivery "4", awaiting receipt "6" and
     * awaiting review "7".
     */
    public static List<OrderListState> getMyOrderList(){
        List<OrderListState> list = new ArrayList<>();
        list.add(new OrderListState(STRING_ALLORDER,STATE_ALLORDER));
        list.add(new OrderListState(STRING_UNPAY,STATE_UNPAY));
        list.add(new OrderListState(STRING_UNSENED,STATE_UNSENED));
        list.add(new OrderListState(STRING_UNRECEIVE,STATE_UNRECEIVE));
        list.add(new OrderListState(STRING_UNCOMMENT,STATE_UNCOMMENT));
        return list;
    }

    /**
     * Same as the normal list, with the awaiting-share tab "15" placed after unpaid, for six tabs.
     */
    public static List<OrderListState> getGrouponList(){
        List<OrderListState> list = new ArrayList<>();
        list.add(new OrderListState(STRING_ALLORDER,STATE_ALLORDER));
        list.add(new OrderListState(STRING_UNPAY,STATE_UNPAY));
        list.add(new OrderListState(STRING_SHARE,STATE_SHARE));
        list.add(new OrderListState(STRING_UNSENED,STATE_UNSENED));
        list.add(new OrderListState(STRING_UNRECEIVE,STATE_UNRECEIVE));
        list.add(new OrderListState(STRING_UNCOMMENT,STATE_UNCOMMENT));
        return list;
    }
    /**
     * Three tabs: all, unpaid and awaiting review.
     */
    public static List<OrderListState> getVirtualList(){
        List<OrderListState> list = new ArrayList<>();
        list.add(new OrderListState(STRING_ALLORDER,STATE_ALLORDER));
        list.add(new OrderListState(STRING_UNPAY, STATE_UNPAY));
        list.add(new OrderListState(STRING_UNCOMMENT, STATE_UNCOMMENT));
        return list;
    }
    /**
     * Holds the same three tabs as the virtual list, each built as a new list on every call.
     */
    public static List<OrderListState> getSpecialTicketList(){
        List<OrderListState> list = new ArrayList<>();
        list.add(new OrderListState(STRING_ALLORDER,STATE_ALLORDER));
        list.add(new OrderListState(STRING_UNPAY, STATE_UNPAY));
        list.add(new OrderListState(STRING_UNCOMMENT, STATE_UNCOMMENT));
        return list;
    }
}
