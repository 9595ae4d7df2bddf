/*
 * Builds the data for the "mine" page and provides two small lookups. getMineViewHolderDate
 * returns a flat list of ViewHolderModel rows: a header, separator lines, section titles and grid
 * rows, each grid row carrying its own entries in extObj. Order badges and the optional promotion
 * entry come from CustomerIndexInfo and the stored customer type, and a null info leaves both out.
 * checkExpressState turns a delivery status code into a label and icon, and getHeadDefImg picks a
 * default avatar by sex code.
 */
package com.fenvavex.mall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fenvavex.dev_business.model.mine.CustomerIndexInfo;
import com.fenvavex.dev_business.model.mine.ExpressStateModel;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.model.ViewHolderModel;

import java.util.ArrayList;
import java.util.List;

public class MineDataCenter {

    /**
     * Item types tell the list which row layout to use. A sub type only identifies an entry
     * together with its item type, because the groups below reuse the same values (TITLE_TYPE_0
     * and ORDER_TYPE0_0 are both "0").
     */
    public static final String LINE_TYPE = "-1";
    public static final String TOP_TYPE = "0";
    public static final String TITLE_TYPE = "1";
    public static final String ORDER_TYPE0 = "2";
    public static final String ORDER_TYPE1 = "3";
    public static final String Assistant_TYPE = "4";
    public static final String ORDER_NEW_TYPE = "5";
    public static final String ORDER_TYPE2 = "6";

    public static final String TITLE_TYPE_0 = "0";
    public static final String TITLE_TYPE_1 = "1";
    public static final String TITLE_TYPE_2 = "2";
    public static final String TITLE_TYPE_3 = "3";

    /**
     * Sub types for the five entries of the order-status grid, in the order they are added.
     */
    public static final String ORDER_TYPE0_0 = "0";
    public static final String ORDER_TYPE0_1 = "1";
    public static final String ORDER_TYPE0_2 = "2";
    public static final String ORDER_TYPE0_3 = "3";
    public static final String ORDER_TYPE0_4 = "4";

    /**
     * Sub types shared by the service-center grid (item type ORDER_TYPE1) and the tool-center grid
     * (item type ORDER_TYPE2); only some of these values are used in getMineViewHolderDate.
     */
    public static final String ORDER_TYPE1_0 = "0";
    public static final String ORDER_TYPE1_1 = "1";
    public static final String ORDER_TYPE1_2 = "2";
    public static final String ORDER_TYPE1_3 = "3";
    public static final String ORDER_TYPE1_4 = "4";
    public static final String ORDER_TYPE1_5 = "5";
    public static final String ORDER_TYPE1_6 = "6";
    public static final String ORDER_TYPE1_7 = "7";
    public static final String ORDER_TYPE1_8 = "8";
    public static final String ORDER_TYPE1_9 = "9";
    public static final String ORDER_TYPE1_10 = "10";
    public static final String ORDER_TYPE1_11 = "11";
    public static final String ORDER_TYPE1_12 = "12";
    public static final String ORDER_TYPE1_13 = "13";
    public static final String ORDER_TYPE1_14 = "14";
    public static final String ORDER_TYPE1_15 = "15";
    public static final String ORDER_TYPE1_16 = "16";
    public static final String ORDER_TYPE1_17 = "17";
    public static final String ORDER_TYPE1_18 = "18";
    public static final String ORDER_TYPE1_19 = "19";
    public static final String ORDER_TYPE1_20 = "20";
    public static final String ORDER_TYPE1_21 = "21";
    public static final String ORDER_TYPE1_22 = "22";
    public static final String ORDER_TYPE1_23 = "23";

    /**
     * Rows are added in this order: header, line, order title, order grid, new-order module, line,
     * service title, service grid, line, tool title, tool grid, for eleven rows in all. Any
     * adapter that maps rows by index depends on this order.
     */
    public static List<ViewHolderModel> getMineViewHolderDate(Context context, CustomerIndexInfo info) {
        List<ViewHolderModel> list = new ArrayList<>();

        // This single instance is added three times as the separator, so any change made to it
        // shows on every separator row.
        ViewHolderModel lineViewModel = new ViewHolderModel();
        lineViewModel.setItemType(LINE_TYPE);

        //0.顶部
        ViewHolderModel topViewModel = new ViewHolderModel();
        topViewModel.setTitle("头部");
        topViewModel.setItemType(TOP_TYPE);
        list.add(topViewModel);
        list.add(lineViewModel);

        //1.1.我的订单标题
        ViewHolderModel orderTitleViewModel = new ViewHolderModel();
        orderTitleViewModel.setTitle("我的订单");
        orderTitleViewModel.setSubTitle("查看全部");
        orderTitleViewModel.setItemType(TITLE_TYPE);
        orderTitleViewModel.setSubItemType(TITLE_TYPE_0);
        list.add(orderTitleViewModel);

        //1.1.1 订单0
        ViewHolderModel orderType0Model = new ViewHolderModel();

        // The grid row itself only holds ORDER_TYPE0 and the list in extObj. Each entry also
        // carries ORDER_TYPE0 plus its own sub type so that a click on it can be told apart.
        List<ViewHolderModel> subList0 = new ArrayList<>();
        ViewHolderModel subModel00 = new ViewHolderModel();
        subModel00.setTitle("待付款");
        subModel00.setItemType(ORDER_TYPE0);
        subModel00.setSubItemType(ORDER_TYPE0_0);
        subModel00.setImageName(R.mipmap.icon_order_unpay_1);
        // With no info every badge is set to an empty string; otherwise the count string from info
        // is used exactly as it is.
        String unPayBadger = info==null ? "" : info.getWaitPayOrderCount();
        subModel00.setBadgeValue(unPayBadger);
        subList0.add(subModel00);

        ViewHolderModel subModel02 = new ViewHolderModel();
        subModel02.setTitle("待发货");
        subModel02.setItemType(ORDER_TYPE0);
        subModel02.setSubItemType(ORDER_TYPE0_1);
        subModel02.setImageName(R.mipmap.icon_order_unsend_1);
        String unSendBadger = info==null ? "" : info.getWaitShipOrderCount();
        subModel02.setBadgeValue(unSendBadger);
        subList0.add(subModel02);

        ViewHolderModel subModel03 = new ViewHolderModel();
        subModel03.setTitle("待收货");
        subModel03.setItemType(ORDER_TYPE0);
        subModel03.setSubItemType(ORDER_TYPE0_2);
        subModel03.setImageName(R.mipmap.icon_order_unreceived_1);
        String unReceiverIV = info==null ? "" : info.getWaitReceiveOrderCount();
        subModel03.setBadgeValue(unReceiverIV);
        subList0.add(subModel03);

        ViewHolderModel subModel04 = new ViewHolderModel();
        subModel04.setTitle("待评价");
        subModel04.setItemType(ORDER_TYPE0);
        subModel04.setSubItemType(ORDER_TYPE0_3);
        subModel04.setImageName(R.mipmap.icon_order_unevaluation_1);
        String unEvaluationBadger = info==null ? "" : info.getWaitAppraiseOrderCount();
        subModel04.setBadgeValue(unEvaluationBadger);
        subList0.add(subModel04);

        // The after-sales entry never gets a badge value, even when info is present.
        ViewHolderModel subModel05 = new ViewHolderModel();
        subModel05.setTitle("退换/售后");
        subModel05.setItemType(ORDER_TYPE0);
        subModel05.setSubItemType(ORDER_TYPE0_4);
        subModel05.setImageName(R.mipmap.icon_order_aftersales_1);
        subList0.add(subModel05);

        orderType0Model.setItemType(ORDER_TYPE0);
        orderType0Model.setExtObj(subList0);

        list.add(orderType0Model);

        //1.1.2 新订单模块
        ViewHolderModel orderNewModel = new ViewHolderModel();
        orderNewModel.setItemType(ORDER_NEW_TYPE);
        list.add(orderNewModel);

        list.add(lineViewModel);

        //1.2.服务中心标题
        ViewHolderModel orderTitleViewModel0_2 = new ViewHolderModel();
        orderTitleViewModel0_2.setTitle("服务中心");
        orderTitleViewModel0_2.setItemType(TITLE_TYPE);
        orderTitleViewModel0_2.setSubItemType(TITLE_TYPE_1);
        list.add(orderTitleViewModel0_2);

        //1.2.1 订单2
        ViewHolderModel orderType1_2 = new ViewHolderModel();

        // Service entries use the sub types 0, 2, 22, an optional 15, and then 23. The sub type,
        // not the position, identifies an entry, since the position shifts when the promotion
        // entry is left out.
        List<ViewHolderModel> subList2 = new ArrayList<>();
        ViewHolderModel subModel10 = new ViewHolderModel();
        subModel10.setTitle("清洗订单");
        subModel10.setItemType(ORDER_TYPE1);
        subModel10.setSubItemType(ORDER_TYPE1_0);
        subModel10.setImageName(R.mipmap.icon_mine_c_1);
        subList2.add(subModel10);

        ViewHolderModel subModel12 = new ViewHolderModel();
        subModel12.setTitle("延保订单");
        subModel12.setItemType(ORDER_TYPE1);
        subModel12.setSubItemType(ORDER_TYPE1_2);
        subModel12.setImageName(R.mipmap.icon_mine_b_1);
        subList2.add(subModel12);
        ViewHolderModel subModel15 = new ViewHolderModel();
        subModel15.setTitle("专票订单");
        subModel15.setItemType(ORDER_TYPE1);
        subModel15.setSubItemType(ORDER_TYPE1_22);
        subModel15.setImageName(R.mipmap.icon_special_ticket_1);
        subList2.add(subModel15);


        // The promotion entry is added only when info is present, isExtendPerson is "1" and the
        // stored customer type is "3" or "4". Otherwise the grid has four entries, and with it
        // five. Adding it here keeps customer service as the last entry.
        if (info != null && "1".equals(info.getIsExtendPerson())) {
            if ("3".equals(UserDataCenter.getCustomerType(context)) || "4".equals(UserDataCenter.getCustomerType(context))) {
                ViewHolderModel subModel13 = new ViewHolderModel();
                subModel13.setTitle("推广订单");
                subModel13.setItemType(ORDER_TYPE1);
                subModel13.setSubItemType(ORDER_TYPE1_15);
                subModel13.setImageName(R.mipmap.icon_mine_tg_1);
                subList2.add(subModel13);
            }
        }

        ViewHolderModel subModel15_ = new ViewHolderModel();
        subModel15_.setTitle("官方客服");
        subModel15_.setItemType(ORDER_TYPE1);
        subModel15_.setSubItemType(ORDER_TYPE1_23);
        subModel15_.setImageName(R.mipmap.icon_mine_kf_1);
        subList2.add(subModel15_);

        orderType1_2.setItemType(ORDER_TYPE1);
        orderType1_2.setExtObj(subList2);
        list.add(orderType1_2);

        list.add(lineViewModel);


        //1.3.工具中心标题
        ViewHolderModel orderTitleViewModel0_3 = new ViewHolderModel();
        orderTitleViewModel0_3.setTitle("工具中心");
        orderTitleViewModel0_3.setItemType(TITLE_TYPE);
        orderTitleViewModel0_3.setSubItemType(TITLE_TYPE_2);
        list.add(orderTitleViewModel0_3);

        //1.3.1 订单20
        ViewHolderModel OrderType2_0 = new ViewHolderModel();
        // Tool entries use ORDER_TYPE2 as their item type but take their sub types from the
        // ORDER_TYPE1_ group, in the order 9, 7, 21, 4, 6, 13, for six entries.
        List<ViewHolderModel> subList20 = new ArrayList<>();
        ViewHolderModel subModel20 = new ViewHolderModel();
        subModel20.setTitle("收货地址");
        subModel20.setItemType(ORDER_TYPE2);
        subModel20.setSubItemType(ORDER_TYPE1_9);
        subModel20.setImageName(R.mipmap.icon_mine_g_1);
        subList20.add(subModel20);

        ViewHolderModel subModel22 = new ViewHolderModel();
        subModel22.setTitle("增票资质");
        subModel22.setItemType(ORDER_TYPE2);
        subModel22.setSubItemType(ORDER_TYPE1_7);
        subModel22.setImageName(R.mipmap.icon_mine_wdfp_1);
        subList20.add(subModel22);

        ViewHolderModel subModel28 = new ViewHolderModel();
        subModel28.setTitle("领券中心");
        subModel28.setItemType(ORDER_TYPE2);
        subModel28.setSubItemType(ORDER_TYPE1_21);
        subModel28.setImageName(R.mipmap.icon_mine_tgcx_1);
        subList20.add(subModel28);

        ViewHolderModel subModel24 = new ViewHolderModel();
        subModel24.setTitle("我的评价");
        subModel24.setItemType(ORDER_TYPE2);
        subModel24.setSubItemType(ORDER_TYPE1_4);
        subModel24.setImageName(R.mipmap.icon_mine_h_1);
        subList20.add(subModel24);

        ViewHolderModel subModel25 = new ViewHolderModel();
        subModel25.setTitle("优惠券");
        subModel25.setItemType(ORDER_TYPE2);
        subModel25.setSubItemType(ORDER_TYPE1_6);
        subModel25.setImageName(R.mipmap.icon_mine_coupons_1);
        subList20.add(subModel25);

        ViewHolderModel subModel27 = new ViewHolderModel();
        subModel27.setTitle("小哥金豆");
        subModel27.setItemType(ORDER_TYPE2);
        subModel27.setSubItemType(ORDER_TYPE1_13);
        subModel27.setImageName(R.mipmap.icon_mine_wdxnk_1);
        subList20.add(subModel27);

        OrderType2_0.setItemType(ORDER_TYPE2);
        OrderType2_0.setExtObj(subList20);
        list.add(OrderType2_0);

        return list;

    }

    /**
     * A null or empty type, or any code outside "0" to "6", gives the unknown-state label. Only
     * codes 0, 1, 3 and 5 get their own icon; 2, 4, 6 and unknown codes keep the grey dot. For
     * example "3" gives the signed label with the signed icon, and "4" gives the refused label
     * with the grey dot.
     */
    public  static ExpressStateModel checkExpressState(String type) {
        String state = "";
        int icon = R.drawable.shape_grey_dot;
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("0")) {
                state = "运输中";
                icon = R.drawable.icon_express_info_step_transport;
            } else if (type.equals("1")) {
                state = "揽收中";
                icon = R.drawable.icon_express_info_step_lanjian;
            } else if (type.equals("2")) {
                state = "疑难";
            } else if (type.equals("3")) {
                state = "已签收";
                icon = R.drawable.icon_express_info_step_signed;
            } else if (type.equals("4")) {
                state = "拒绝签收";
            } else if (type.equals("5")) {
                state = "正在派件";
                icon = R.drawable.icon_express_info_step_pie;
            } else if (type.equals("6")) {
                state = "退回";
            } else {
                state = "未知状态";
            }
        } else {
            state = "未知状态";
        }
        ExpressStateModel model = new ExpressStateModel();
        model.setIcon(icon);
        model.setState(state);
        return model;
    }

    /**
     * Only the exact string "1" picks the male placeholder; null, an empty string or any other
     * value picks the female one.
     */
    public static int getHeadDefImg(String sex){
        // 1男，其他女
        return "1".equals(sex)?R.mipmap.def_palceholder_head_man:R.mipmap.def_palceholder_head_woman;
    }
}
