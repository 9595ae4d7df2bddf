/*
 * Holds the app-wide constants: string and int codes for business types, after-sale types, order,
 * withdrawal and groupon states, and verification-code types, plus many string values named as
 * flags or keys and a few int flags and request codes. The after-sale part ties three encodings
 * together: the int STATE_* type codes, the Chinese labels, and the positions in mTitles.
 * getStrByAfterType turns a code into a label, getTitlePosition turns a label into a position, and
 * getIndexByAfterType chains the two. Several groups reuse the same literals, such as "1" or "00",
 * so a value only has meaning together with the group it was taken from.
 */
package com.fenvavex.mall.constants;

/**
 * Every member is static, so everything is reached through the class itself and no instance is
 * needed.
 */
public class Constants {
    /**
     * 全部
     */
    public static final String BUSINESS_TYPES_ALL = "00";
    /**
     * 佣金收入
     */
    public static final String BUSINESS_TYPES_COMMISSIONS_EARNED = "1";
    /**
     * 米布兑换
     */
    public static final String BUSINESS_TYPES_METER_PRIZE_BOOKS = "2";
    /**
     * 提现银行卡
     */
    public static final String BUSINESS_TYPES_WITHDRAW_MONEY_BANK_CARD = "3";
    /**
     * 提现退款
     */
    public static final String BUSINESS_TYPES_WITHDRAWAL_BANK_REFUND = "4";
    /**
     * 转金豆
     */
    public static final String BUSINESS_TYPES_TURN_GOLD_BEANS = "5";

    /**
     * 退款
     */
    public static final int STATE_MONEY_RETURN = 2;
    /**
     * 退货
     */
    public static final int STATE_PRODUCTRETURN = 1;
    /**
     * 换货
     */
    public static final int STATE_EXCHANGE_PRODUCT = 3;
    /**
     * 投诉
     */
    public static final int STATE_COMPLAINTS = 4;
    /**
     * 退款
     */
    public static final String STRING_MONEY_RETURN = "退款";
    /**
     * 退货
     */
    public static final String STRING_PRODUCTRETURN = "退货";
    /**
     * 换货
     */
    public static final String STRING_EXCHANGE_PRODUCT = "换货";
    /**
     * 投诉
     */
    public static final String STRING_COMPLAINTS = "投诉";
    /**
     * 订单传递的信息模块
     */
    public final static String MODULE_SOURCE = "module_source";
    /**
     * 开启订单页面
     */
    public final static int FLAG_ORDER_PLACER = 1100;
    /**
     * 品牌
     */
    public final static int FLAG_YB_BRAND = 1014;
    /**
     * 出厂日期
     */
    public final static int FLAG_YB_FACTORY_DATE = 1016;
    /**
     * 联系方式
     */
    public final static int FLAG_YB_CACHE_CONTACT = 1002;
    /**
     * 手机号码
     */
    public final static int FLAG_YB_CACHE_PHONE_NUM = 1003;
    /**
     * 购买机器日期-----日期
     */
    public final static int FLAG_YB_BUY_MACHINE_DATE = 1015;
    /**
     * 购买机器发票
     */
    public final static int FLAG_YB_CACHE_BUY_MACHIN_INVOICE = 1005;
    /**
     * 身份证信息
     */
    public final static int FLAG_YB_CACHE_ID_CARD = 1004;
    /**
     * 身份证号码
     */
    public final static int FLAG_YB_CACHE_ID_CARD_NUM = 1007;
    /**
     * 机器类型
     */
    public final static int FLAG_YB_CACHE_MACHINE_TYPE = 1006;
    /**
     * 投诉
     */
    public static final String FLAG_AFTER_APPLY_COMPLAINT_PHONE = "after_apply_complaint_phone";
    /**
     * 投诉
     */
    public static final String FLAG_AFTER_APPLY_COMPLAINT_NAME = "after_apply_complaint_name";
    /**
     * 填写申请售后页面跳入到选择售后类型/原因页面显示的标题集合
     */
    public static final String FLAG_AFTER_APPLY_REASON = "after_apply_reason";
    /**
     * 填写申请售后页面跳入到选择售后类型/原因页面显示的布局样式信息
     */
    public static final String FLAG_AFTER_APPLY_TRADE_DRESSES = "after_apply_trade_dresses";
    /**
     * 填写申请售后页面跳入到选择售后类型/原因页面当前显示哪个标题
     */
    public static final String FLAG_AFTER_APPLY_TRADE_DRESSES_POSITION = "after_apply_trade_dresses_position";
    /**
     * 选择售后点击说明按钮获取到的详情描述
     */
    public static final String FLAG_AFTER_APPLY_INSTRUCTIONS = "after_apply_instructions";

    /**
     * 街道地址
     */
    public final static int FLAG_YB_CACHE_STREET_ADDRESS = 1001;
    /**
     * 省市地址
     */
    public final static int FLAG_YB_CACHE_PROVINCE_ADDRESS = 1000;
    /**
     * 购买机器价格
     */
    public final static int FLAG_YB_BUY_MACHINE_PRICE = 1011;
    /**
     * 身份证图片墙
     */
    public final static int FLAG_YB_CACHE_PHOTO_WALL = 1008;
    /**
     * 机器型号
     */
    public final static int FLAG_YB_MACHINE_MODEL = 1009;
    /**
     * 机器编码
     */
    public final static int FLAG_YB_MACHINE_CODE = 1010;
    /**
     * 机器尺寸
     */
    public final static int FLAG_YB_MACHINE_SIZE = 1012;
    /**
     * 机器类型编码
     */
    public final static int FLAG_YB_MACHINE_TYPE_CODE = 1013;
    /**
     * 备注
     */
    public final static int FLAG_NOTE = 1016;
    /**
     * 服务时间
     */
    public final static int FLAG_SERVICE_DATA = 1200;
    /**
     * 期望上门时间
     */
    public final static int FLAG_SERVICE_TIME = 1201;
    /**
     * 购买机器
     */
    public final static int FLAG_IMG_BUY_MACHINE_INVOICE = 0;
    /**
     * 机器型号
     */
    public final static int FLAG_IMG_MACHINE_MODEL = 1;
    /**
     * 身份证
     */
    public final static int FLAG_IMG_ID_CARD = 2;
    /**
     * 图片墙
     */
    public final static int FLAG_IMG_PHOTO_WALL = 3;
    /**
     * The value is camelCase, like UNION_ID, OPEN_ID and the "...Uuid" values further down, while
     * most other string values here are snake_case, so the literal must be matched exactly as
     * written. The ORDER_STATE_* codes that follow and those further down ("20" to "23", then
     * "10", "6", "1", "12", "11", "4", "5") are all distinct within that group.
     */
    public static final String ORDER_ID = "orderId";
    //20待提货
    public static final String ORDER_STATE_FOR_THE = "20";
    //21可提货
    public static final String ORDER_STATE_CAN_CARRY = "21";

    //23申请退款
    public static final String ORDER_STATE_HAVE_WITHDRAWAL = "23";

    //22退款中
    public static final String ORDER_STATE_WITHDRAWAL_OF = "22";

    /**
     * 待审核
     */
    public static final String STATE_TO_AUDIT = "1";
    /**
     * 通过
     */
    public static final String STATE_APPROVED = "2";
    /**
     * 未通过
     */
    public static final String STATE_APPROVED_FAIL = "3";
    /**
     * 全部
     */
    public static final String STATE_ALL = "00";
    public static final String CUSTOMER_REG = "customer_reg";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String STATE_AFTER_APPLY = "state_after_apply";
    /**
     * The three wallet values do not share one prefix: the withdraw one has no "flag_" prefix, so
     * its literal cannot be derived from the other two.
     */
    public final static String FLAG_WALLET = "flag_wallet";
    public final static String FLAG_WALLET_TURN_BEANS = "flag_wallet_turn_beans";
    public final static String FLAG_WALLET_WITHDRAW_DEPOSIT = "wallet_withdraw_deposit";
    /**
     * The two request codes have distinct values, 110 and 101, so a handler that compares them can
     * tell the two requests apart. IMAGE_ITEM_ADD between them is a separate int, -1, and not a
     * third request code.
     */
    public static final int REQUEST_CODE_SELECT = 110;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * young贝
     */
    public final static String FLAG_PEAS_WALLET = "flag_peas_wallet";
    /**
     * 白银豆
     */
    public final static String FLAG_PEAS_SILVER = "flag_peas_silver";
    /**
     * 积分
     */
    public final static String FLAG_PEAS = "flag_peas";
    /**
     * 黄金豆
     */
    public final static String FLAG_PEAS_GOLD = "flag_peas_gold";
    /**
     * 钱包可用余额
     */
    public final static String FLAG_AFTER_APPLY_PAY_MONRY = "flag_after_apply_pay_monry";
    /**
     * 是否选择收货信息
     */
    public final static String FLAG_AFTER_APPLY_IS_SELECT_CUSTOMER_ADDRESS = "flag_after_apply_is_select_customer_address";
    /**
     * 说明
     */
    public final static String INSTRUCTION = "instruction";
    /**
     * 选择地址戳转标记
     */
    public static final String ASSEMBLE_CUSTYPE = "assemble_custype";
    /**
     * The value is a type-like name rather than a snake_case word, in the same style as
     * ORDER_DETAIL_RESPONSE further down.
     */
    public static final String AFTER_SALE_DETAIL_MODEL = "AfterSaleDetailResponse";
    public static final String LOGIN_CONTEXT = "loginContext";
    public static final String UNION_ID = "unionId";
    public static final String OPEN_ID = "openId";
    public static final String UUID = "uuid";
    public static final String MONEY_FREEZE = "money_freeze";
    /**
     * 用户余额
     */
    public static final String MONEY_BALANCE = "money_balance";
    /**
     * 拼团结果状态(1:拼团中,2:拼团成功,3:拼团失败)
     */
    public static final String GROUPON_RESULT_STATE = "groupon_res_state";
    /**
     * 拼团结果状态：拼团失败
     */
    public static final String GROUPON_RESULT_FAILURE = "3";
    /**
     * 拼团结果状态：正在拼团
     */
    public static final String GROUPON_RESULT_GOING = "1";
    /**
     * 带拼团数据
     */
    public static final String GROUPON_LIST_DATA = "groupon_list_data";
    /**
     * 拼团结果状态：拼团成功
     */
    public static final String GROUPON_RESULT_SUCCESS = "2";
    public static final String CLOSS_ALL = "closs_all";
    public static final String ORDER_DETAIL_INDEX = "order_detail_index";
//"0":普通商品,"1":拼团,"2":秒杀
    public final static String PRO_DETAIL_TYPE = "pro_detail_type";
    /**
     * These are the int forms of the product detail type codes listed in the comment above: common
     * 0, groupon 1, seckill 2. PRO_DETAIL_TYPE itself is only the string "pro_detail_type" and is
     * not one of the codes.
     */
    public final static int PRO_DETAIL_TYPE_SECKILL = 2;
    public final static int PRO_DETAIL_TYPE_GROUPON = 1;
    public final static int PRO_DETAIL_TYPE_COMMON = 0;
    /**
     * 活动类型---秒杀
     */
    public final static String PROMOTION_TYPE_SECKILL = "2";
    /**
     * This is the String counterpart of PRO_DETAIL_TYPE_GROUPON, and the seckill one above it is
     * "2". These values are Strings while the PRO_DETAIL_TYPE_* codes are ints, so comparing one
     * with the other needs a conversion; for example Integer.parseInt("1") ==
     * PRO_DETAIL_TYPE_GROUPON holds.
     */
    public final static String PROMOTION_TYPE_GROUPON = "1";
    /**
     * 立即购买
     */
    public static final int NOW_BUY_ACTION = 1;
    /**
     * 加入购物车
     */
    public static final int ADD_CART_ACTION = 0;
    /**
     * The ACTIVITY_FLAG_* constants further down hold plain words such as "seckill" or
     * "fast_login", without this "activity_flag" text in them.
     */
    public static final String ACTIVITY_FLAG = "activity_flag";
    /**
     * 全部订单
     */
    public static final String ORDER_STATE_ALLORDER = "10";
    /**
     * 关闭订单
     */
    public static final String ORDER_STATE_CLOSE = "6";
    /**
     * 待支付
     */
    public static final String ORDER_STATE_UNPAY = "1";
    /**
     * 待发货
     */
    public static final String ORDER_STATE_UNSENED = "12";
    /**
     * 已退款
     */
    public static final String ORDER_STATE_REFUNDED = "11";
    /**
     * 待收货
     */
    public static final String ORDER_STATE_UNRECEIVE = "4";
    /**
     * 交易成功
     */
    public static final String ORDER_STATE_SUCCEED = "5";
    /**
     * ****************************活动类型
     */
    public static final String ACTIVITY_2 = "activity-2";
    /**
     * These values are hyphenated, unlike the underscore style used elsewhere, and ACTIVITY_2 to
     * ACTIVITY_4 differ only by the trailing digit.
     */
    public static final String ACTIVITY_3 = "activity-3";
    public static final String ACTIVITY_4 = "activity-4";
    public static final String ACTIVITY_UUID = "activityUuid";
    public static final String ACTIVITY_FLAG_BIND_PHONE_NO = "bind_phone_no";
    public static final String ACTIVITY_FLAG_NEW_USER_REGISTER = "new_user_register";
    public static final String ACTIVITY_FLAG_FORGET_PSW = "forget_psw";
    /**
     * ****************************快捷登录
     */
    public static final String ACTIVITY_FLAG_FAST_LOGIN = "fast_login";
    public static final String ACTIVITY_FLAG_SECKILL = "seckill";
    public static final String ACTIVITY_FLAG_GROUP = "group";
    public static final String TAG_SECKILL_KILLING = "seckill_killing";
    public static final String TAG_SECKILL_START = "seckill_start";
    public static final String ORDER_ASSEMBLE_UUID = "orderAssembleUuid";
    /**
     * The code type values run "1" to "6" in order, then come "11" for binding a phone and "10"
     * for login, declared in that order; "7" to "9" are not used here. The same digits appear in
     * other groups, such as "1" for ORDER_STATE_UNPAY and STATE_TO_AUDIT, so compare a value only
     * against this group.
     */
    public static final String TYPE_REGISTER_CODE = "1";
    public static final String TYPE_FORGET_PSW_CODE = "2";
    public static final String TYPE_CHANGE_PAY_PSW_CODE = "3";
    public static final String TYPE_CHANGE_LOGIN_PSW_CODE_CODE = "4";
    public static final String TYPE_CHANGE_BIND_PHONE_OLD_CODE = "5";
    public static final String TYPE_CHANGE_BIND_PHONE_NEW_CODE = "6";
    public static final String TYPE_BIND_PHONE_NO_CODE = "11";
    public static final String TYPE_LOGIN_CODE = "10";
    public static final String ORDER_DETAIL_RESPONSE = "OrderDetailResponse";
    public static final String MOBILE_PHONE_YZM = "mobile_phone_yzm";
    public static final String MOBILE_PHONE_NO = "mobile_phone_no";
    public static final String MSG_TEMPLATE_FLAG_NOTICE = "msg_template_flag_notice";
    public static final String MSG_TEMPLATE_FLAG_LOGISTICS = "msg_template_flag_logistics";
    public static final String MSG_TEMPLATE_FLAG = "msg_template_flag";
    /**
     * 提现成功
     */
    public static final String STATE_WITHDRAWAL_SUCCESS = "4";
    /**
     * 提现失败
     */
    public static final String STATE_WITHDRAWAL_FAILURE = "5";
    /**
     * 转金豆成功
     */
    public static final String STATE_TURN_BEAN_SUCCESS = "6";
    /**
     * 转金豆失败
     */
    public static final String STATE_TURN_BEAN_FAILURE = "7";
    /**
     * 提现退款
     */
    public static final String STATE_CASH_REFUND = "8";

    /**
     * The titles sit at index 0 退款, 1 退货, 2 换货 and 3 投诉, the same texts as the STRING_* constants.
     * This order differs from the int STATE_* codes, where 退款 is 2 and 退货 is 1, so a type code
     * cannot be used as an index directly; getIndexByAfterType does the mapping.
     */
    public static final String[] mTitles = {
            "退款", "退货", "换货", "投诉"
    };

    /**
     * Maps an after-sale type code to its mTitles index by way of the label. For example, 2 gives
     * 退款 and then 0, and 3 gives 换货 and then 2. A code outside 1 to 4 falls back to 退款 and so also
     * gives 0. With mTitles as declared, the result is always in 0 to 3.
     */
    public static int getIndexByAfterType(int afterType) {
        String str = Constants.getStrByAfterType(afterType);
        return getTitlePosition(str);
    }

    /**
     * Runs a linear search that returns the first position whose title equals str, or -1 when none
     * does. str must not be null, because equals is called on it.
     */
    public static int getTitlePosition(String str) {
        for (int position = 0; position < mTitles.length; position++) {
            if (str.equals(mTitles[position])) {
                return position;
            }
        }
        return -1;
    }

    /**
     * str starts as 退款 before the switch, so any code without a case, such as 0 or 5, still yields
     * a label. STATE_MONEY_RETURN is 2 and STATE_PRODUCTRETURN is 1, so the case order does not
     * follow the numeric order.
     */
    public static String getStrByAfterType(int afterType) {
        String str = "退款";
        switch (afterType) {
            // The literals in these cases match the STRING_* constants and mTitles. Changing one
            // of them without the others makes getTitlePosition return -1 for that type.
            case STATE_MONEY_RETURN:
                str = "退款";
                break;
            case STATE_PRODUCTRETURN:
                str = "退货";
                break;
            case STATE_EXCHANGE_PRODUCT:
                str = "换货";
                break;
            case STATE_COMPLAINTS:
                str = "投诉";
                break;
        }
        return str;
    }
}
