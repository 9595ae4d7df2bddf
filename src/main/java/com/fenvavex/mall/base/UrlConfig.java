/*
 * Holds the app's network addresses as public static String fields and has no methods. There are
 * three kinds of value: absolute base URLs, page URL templates whose %s slots are filled by
 * position, and short action names grouped by feature under the Chinese section comments (sign-in,
 * user, coupons, cart, orders, after-sales, wallet, invoices, complaints and so on). The action
 * names have no scheme, host or slash, while BASE_URL ends in a slash. Prefixing a name with
 * BASE_URL therefore yields a complete endpoint address.
 */
package com.fenvavex.mall.base;

/**
 * The final fields are initialised with literals, so they are compile-time constants. Java copies
 * their values into each class that reads them. After editing a value here, every class that uses
 * it must be recompiled, or it keeps the old text.
 */
public class UrlConfig {
    public static final String BASE_URL = "https://mall.example/app/api/app/appCall/";
    /**
     * This host root has no trailing slash, unlike BASE_URL. Anything joined to it has to supply
     * its own leading slash.
     */
    public static final String BASE_HOST = "https://mall.example/app";
    public static final String AGREEMENT_URL = "https://mall.example/cw/cw/protocol.html?orderId=%s";
    public static final String AGREEMENT_WATER_URL = "https://mall.example/cw/cw/protocolWater.html?orderId=%s";
    /**
     * String.format fills each %s in order. If too few arguments are given, it throws
     * MissingFormatArgumentException; if too many are given, the extras are ignored. This applies
     * to every template in this class.
     */
    public static final String ENTER_PRODUCT_DETAIL = "https://mall.example/item?productUuid=%s";//从助手号跳转商品详情
    public static final String ENTER_ORDER_DETAIL = "https://mall.example/order/detail?orderUuid=%s";//从助手号跳转订单详情
    /**
     * This address already carries its query string and has no placeholder, so it can be used as
     * is without formatting.
     */
    public static final String IM_SERVICE_URL = "https://im.example/APPClient/?channel=1013";//在线客服
    /**
     * The three slots are filled in order: productUuid, then distributionUserId, then shareUserId.
     * The literal store=true sits between the first two. Swapping the two user ids would put each
     * id under the other's parameter name.
     */
    public static final String SHARE_URL = "https://mall.example/item?productUuid=%s&store=true&distributionUserId=%s&shareUserId=%s";//分销分享的路径
    /**
     * String.format inserts customerName exactly as given. Any spaces, & or non-ASCII characters
     * in the name appear raw in the query string unless the caller encodes them first.
     */
    public static final String SHARE_PRODUCT_GROUPON_URL = "https://mall.example/topt?orderId=%s&customerName=%s";//拼团分享的路径
    /**
     * This template takes five arguments, in order: productUuid, distributionUserId, awakeApp,
     * skuNo and btnType. It shares its path with SHARE_URL, but its parameters after store=true
     * are different.
     */
    public static final String SHARE_GROUPON_URL = "https://mall.example/item?productUuid=%s&store=true&distributionUserId=%s&awakeApp=%s&skuNo=%s&btnType=%s";
    public static final String SHARE_STORE_URL = "https://mall.example/shop/seach?storeUuid=%s";
    /**
     * The two slots fill typNo and then actionId. The parameter is spelled typNo in the literal,
     * and the server receives that spelling.
     */
    public static final String HOME_SHARE_URL = "https://mall.example/water?typNo=%s&actionId=%s";
    /**
     * IMAGE_URL and IMAGE_HOST differ only by the /app segment before /fileserver. Joining a file
     * name to one or the other gives two different paths. Both end in a slash, so the file name
     * must not start with one.
     */
    public static final String IMAGE_URL = "https://mall.example/fileserver/image/";
    public static final String IMAGE_HOST = "https://mall.example/app/fileserver/image/";
    /**
     * This is a full address, not an action name, so it must not be prefixed with BASE_URL. Doing
     * so would produce a URL with two schemes.
     */
    public static final String UP_LOAD =  "https://mall.example/app/api/app/upload";
    /**
     * This holds only the scheme prefix "http:". A startsWith test against it does not match https
     * addresses such as IMAGE_URL, because "https:" differs from "http:" at the fifth character.
     */
    public static final String IMAGE_IS_URL = "http:";
    //签到
    public static final String GET_SIGN_RULE = "getSignRule";//获取签到规则
    public static final String GET_SIGN = "getSign";//签到
    /**
     * SIGN and GET_SIGN are separate action names, sign and getSign. Mixing them up still produces
     * a well-formed URL, but it calls a different server action.
     */
    public static final String SIGN = "sign";
    public static final String UPDATE_SIGN = "updateSign";//更新签到内容
    public static final String GET_SIGN_DETAIL = "getSignDetail";//获取签到详情
    public static final String UNSIGN = "unsign";//补签
    public static final String GET_SIGN_DESC = "getSignDesc";//获取签到规则描述
    public static final String GET_SIGN_COUNT_BY_MONTH = "getSignCountByMonth";//按月获取签到次数


    //用户
    public static final String USER_REGISTER = "customerRegister";//注册新用户
    /**
     * Several features have a plain action and a New variant with distinct values, for example
     * customerRegister and customerRegisterNew. The same pattern appears in getMobileCode and
     * getMobileCodeNew, customerToLogin and customerToLoginNew, and getIndex and getIndexNew. Both
     * values in each pair stay in this class.
     */
    public static final String USER_REGISTER_NEW = "customerRegisterNew";//注册新用户
    public static final String USER_GET_SMS_FIND_PASSWORD = "getMobileCodeForFindPwd"; //忘记密码时获取手机验证码
    public static final String USER_LOGIN = "customerToLogin";
    public static final String WECHAT_LOGIN = "wechatLogin";//微信登录
    public static final String UP_LOAD_HEAD_IMAGE = "uploadHeadImage";//修改头像
    public static final String MINI_PAY_FLAG = "miniPayFlag";//免密支付验证
    public static final String GET_MYINTEGRAL_UPDATE_GIVING_AND_RECEIVE = "getMyIntegralupdateGivingAndReceive";//积分手动同步福粒
    public static final String USER_SEND_SMS = "getMobileCode";
    /**
     * The value is resetCustomerPwdNew, even though the field name says forget password. The
     * server sees only the value, so search logs and server routes by the string, not by the field
     * name.
     */
    public static final String USER_FORGET_PASSWORD = "resetCustomerPwdNew"; //忘记密码重置密码
    //用户验证码
    public static final String VALIDATE_CODE = "validateCode"; //重置密码的验证码
    public static final String VALIDATE_CODE_TO_LOGIN = "validateCodeToLogin";//验证码登陆
    public static final String GET_MOBILE_CODE_AT_GIVING = "getMobileCodeAtGiving";//触发上报发送验证码
    public static final String GET_MOBILE_CODE_NEW = "getMobileCodeNew";//获取验证码
    public static final String CUSTOMER_TOLOGIN_NEW = "customerToLoginNew";//新的登录


    /**
     * Here too the field name and the value differ: GET_MINE_INFO sends getCustomerInfo, and
     * GET_MINE_CENTER below sends customerCenter.
     */
    public static final String GET_MINE_INFO = "getCustomerInfo";
    public static final String UPDATE_MINE_INFO = "updateCustomerInfo";
    public static final String CHECK_MOBILE_EXIST = "checkMobileExist";
    public static final String GET_MOVE_HOUSE_LARGE = "getMoveHouseLarge";//首次进入获取大件
    public static final String GET_MOVE_HOUSE_ORDER_LIST = "getMoveHouseOrderList";//获取家政订单列表
    public static final String GET_MOVE_ORDER_DETAIL = "getMoveOrderDetail";//获取家政订单详情
    public static final String GET_MOVE_HOUSE_LARGE_ATTR = "getMoveHouseLargeAttr";//获取大件属性
    public static final String GET_COMPANY_CONTENT_LIST = "getCompanyContentList";//获取福利内容
    public static final String GET_COMPANY_CONTENT = "getCompanyContent";//获取福利详情
    public static final String GET_MINE_CENTER = "customerCenter";
    public static final String UNREGISTER = "customerCancel";//注销账号
    public static final String VERIFY_ACCOUNT = "verifyAccount";//账户验证
    public static final String GET_VIPCLUB_INTEGRAL_DETAIL = "getVipclubIntegralDetail";//vipclub积分详情
    public static final String GET_FUTURE_REWARD_TIPS = "getFutureRewardTips";//查找未领取VIPCLUB积分金额
    public static final String GET_VIRTUAL_CARDLIST= "getVirtualCardList"; //C端虚拟卡列表

    public static final String ADD_PRODUCT_FAVORITE = "addProductFavorite";
    public static final String ADD_STORE_FAVORITE = "addStoreFavorite";
    public static final String DELETE_STORE_FAVORITE = "deleteStoreFavorite";
    public static final String DELETE_PRODUCT_FAVORITE = "deleteProductFavorite";
    public static final String GET_PRODUCT_FAVORITE = "getProductFavorite";
    /**
     * Each favourite operation exists separately for products and for stores, six actions in all.
     * Choosing the wrong one of a pair targets the other kind of favourite.
     */
    public static final String GET_STORE_FAVORITE = "getStoreFavorite";//获取当前用户的店铺收藏列表
    //积分
    public static final String GET_MY_INTEGRAL = "getMyIntegral";
    //优惠券
    public static final String GET_MY_COUPON = "getMyCoupon";
    public static final String GET_COUPON_LIST = "getCouponList";
    /**
     * The field name differs from its value: VERIFY_COUPON sends checkCouponDetail. Likewise,
     * GET_COUPON_NEW sends receiveCoupon, not a name ending in New.
     */
    public static final String VERIFY_COUPON = "checkCouponDetail";
    public static final String USE_COUPON = "useCoupon";
    public static final String GET_COUPON = "getCoupon";
    public static final String GET_COUPON_NEW = "receiveCoupon";
    public static final String COUPON_SEARCH = "couponSearch";//优惠券搜索
    public static final String EXTERNAL_SERVICE_REGISTER = "externalServiceRegister";
    public static final String GET_MESSAGE_PUSH = "getMessagePush";//系统消息

    //商城
    public static final String GET_SELECT_SPESC = "selectSpec";//规格选择
    //购物车
    public static final String GET_CART = "getCart";//获取购物车列表
    /**
     * The value is batchRemoveCart, so this one action name covers removal and is not limited to a
     * single line by its name.
     */
    public static final String REMOVE_CART = "batchRemoveCart";//删除购物车
    public static final String CHANGE_CART_NUMS = "changeCartNums";
    public static final String CHANGE_CHOOSE = "changeChoose";//设置选中商品

    /**
     * The value is getProductGroup, not getProductList. Its own comment also describes it as
     * product groups.
     */
    public static final String GET_PRODUCT_LIST = "getProductGroup";//商品分组
    public static final String GET_FRONT_CATEGORYS = "getFrontCategorys";//商品分类
    public static final String GET_STORE_CATEGORY = "getStoreCategory";//店铺分类
    public static final String STORE_SEARCH = "storeSearch";//店铺搜索
    public static final String GET_PAGE_DATA = "getPageData";//页面数据
    public static final String GET_SECKILL_AND_GROUPBUYPAGE = "getSeckillAndGroupBuyPage";//商城秒杀和团购全部

    public static final String GET_STORE_INDEX = "getStoreIndex";//店铺首页
    /**
     * The value getStroeInfo differs in spelling from the field name. The literal is what reaches
     * the server, so changing its letters changes the action that is called.
     */
    public static final String GET_STORE_INFO = "getStroeInfo";//店铺信息
    public static final String GET_PAY_MEMBER_PRODUCT_LIST = "getPayMemberProductList";
    public static final String GET_PAY_MEMBER_PRODUCT_DETAIL = "getPayMemberProductDetail";
    public static final String GET_INDEX_NEW = "getIndexNew";//新的首页

    public static final String GET_ASSEMBLE_PAY_SUCC_PAGE = "getAssemblePaySuccPage";//获取拼团完成路由
    public static final String GET_ASSEMBLE_PRODUCT = "getAssembleProduct";//拼团商品列表
    public static final String GET_MORE_ASSEMBLE = "getMoreAssemble";//拼团商品列表更多
    public static final String GET_ORDER_PAY_MAIN = "getOrderPayMain";//去付款页面主数据
    public static final String GET_ORDER_ASEEMBLE_STATE = "getOrderAseembleState";//拼团立即支付
    public static final String GET_AFTER_SALES_LOGISTICS_INFO = "getAfterSalesLogisticsInfo";//物流信息
    /**
     * Two actions share the same Chinese description, logistics info. They are
     * getAfterSalesLogisticsInfo and getNewLogisticsInfo, and they are distinct server calls.
     */
    public static final String GET_NEW_LOGISTICS_INFO = "getNewLogisticsInfo";//物流信息
    public static final String GET_ASSEMBLE_ORDER_LIST = "getAssembleOrderList";//我的拼团
    public static final String GET_PRODUCT_DETAIL_PAGE = "getProductDetailPage";//商品详情
    public static final String GET_PRO_PRODUCT_DETAILPAGE = "getProProductDetailPage";//管理端商品详情

    public static final String GET_PRODUCT_RECOMMEND = "getProductRecommend";//商品推荐
    public static final String ADD_CART = "addCart";//加入购物车
    public static final String ADD_GROUP_PRODUCT_TO_CART = "addGroupProductTocart";//加入购物车--二级分类
    public static final String GET_PAGE_DATA_GUESS_LIKE = "getPageDataGuessLike";//商品猜你喜欢
    public static final String FASTBUY = "fastbuy";//直接购买
    public static final String DELETE_ORDER = "deleteOrder";//删除订单
    public static final String GET_ORDER_DETAIL = "getOrderDetail";
    public static final String GET_ORDER_CANCEL_REASON = "getOrderCancelReason";//取消原因
    public static final String CANCEL_ORDER = "cancelOrder";//取消订单
    public static final String CONFIRM_RECEIVED_ORDER = "orderConfirmReceive";//确认收货
    /**
     * The value dkOrder is kept exactly as written.
     */
    public static final String DKORDER = "dkOrder";
    public static final String ADD_ORDER_COMMENT = "addOrderComment";//添加评论
    public static final String GET_COMMENT_LIST = "getComments";//获取评论

    public static final String GET_INDEX = "getIndex";
    public static final String GET_WORK_ORDER_DETAIL = "getWorkOrderDetail";//获取工单详情

    //已售出
    public static final String GET_SERVICE_ORDER_LIST_BY_CUSTOMER_UUID = "getServiceOrderListByCustomerUuid";

    //家政
    public static final String ASSESS_PRICE = "assessPrice";
    public static final String ASSEMBLE_BUY = "assembleBuy";
    public static final String SAVE_ORDER_FOR_ASSEMBLE = "saveOrderForAssemble";
    /**
     * The order-saving actions are split by flow into four separate values: saveOrderForAssemble,
     * saveOrderForFastBuy, saveOrder and saveOrderForPLUS (further down). Each flow sends its own
     * name.
     */
    public static final String SAVE_ORDER_FOR_FASTBUY = "saveOrderForFastBuy";
    public static final String GET_CUSTOMER_ADDRESS = "getCustomerAddress";
    public static final String MODIFY_CUSTOMER_ADDRESS = "modifyCustomerAddress";
    public static final String ADD_CUSTOMER_ADDRESS = "addCustomerAddress";
    public static final String DELETE_CUSTOMER_ADDRESS = "deleteCustomerAddress";
    public static final String GET_WORK_ORDER_BY_MOBILE = "getWorkOrderByMobile";
    public static final String GET_BANK_LIST = "getBankList";
    public static final String BIND_CARD = "bindCard";//绑定银行卡

    //vip会员卡
    public static final String GET_VALID_VIRTUAL_CARD = "getValidVirtualCard";//拉取vip会员卡
    public static final String GET_ROTATION_INFO = "getRotationInfo";//拉取宣传语
    public static final String BIND_CUSTOMER = "bindCustomer";

    //授权
    public static final String AUTHORIZATION_OF_ALIPAY_URL = "authorizationOfAlipayUrl";//支付宝免密身份验证链接生成

    public static final String RETURN_OF_ALIPAY = "returnOfAlipay";//免密支付返回APP
    /**
     * The value is dahuaAppPay, in camel case, even though the field name is in upper case with
     * underscores.
     */
    public static final String DAHUA_APPPAY = "dahuaAppPay";//大化APPPAY
    //购物券
    public static final String GET_STORE_COUPONS = "getStoreCoupons";//获取购物券列表
    public static final String GET_HOME_COUPON = "getHomeCoupon";//获取首页优惠券
    public static final String VIEW_LOGISTICS = "viewLogistics";//查看物流

    //服务订单
    public static final String CANCEL_ORDER_AFTER = "cancelOrderAfter";//取消服务
    //工单
    public static final String GET_WARRANTY_CARD = "getWarrantyCard";//获取保修卡
    //云购券
    public static final String GET_XGD_LIST_BY_CUSTOMER_UUID = "getXgdListByCustomerUuid";//我的福券
    //版本更新
    public static final String CHECK_VERSION = "checkVersion";//版本更新

    //家政晒单
    public static final String ADD_STORE_AND_PRIDUCT_APP = "addStoreAndProductApp";

    // 我的收益相关 分销 +门店合作
    public static final String MY_REVENUE = "myRevenue";
    public static final String DISTRIBUTION_DETAIL = "distributionDetail";
    public static final String GET_DISTRIBUTION_LIST = "getDistributionList";


    public static final String GET_COMPANY_PAGE = "getCompanyPage";

    public static final String ADVANCE_BX = "advanceBx";
    public static final String CHECK_INVOICE = "checkInvoice";//检查发票列表

    public static final String CANCEL_COMPLAINT = "cancelComplaint";//取消投诉

    //售后

    public static final String GET_ORDER_AFTER_LIST = "getOrderAfterList";//售后列表
    public static final String ORDER_AFTER_RECEIVE = "orderAfterReceive";//物流签收
    public static final String UPDATE_AFTER_SERVICE_APPLY = "updateAfterServiceApply";//修改售后申请

    public static final String GET_COMPANY_PROFILE = "getCompanyProfile";//获取公司简介
    public static final String GET_LIKE_KEY = "getLikeKey";//根据关键字推荐

    public static final String ROB_MOVE_ORDER = "robMoveOrder";//家政-- 抢单

    //订单
    public static final String GET_PLATCONFIG = "getPlatConfig";//获取平台配置项
    public static final String GET_PLAT_COUPONLIST = "getPlatCouponList";//获取平台优惠券列表
    public static final String USE_PLAT_COUPON = "usePlatCoupon";//使用平台优惠券

    //资产(钱包)
    public static final String GET_WALLET_LIST_BY_CUSTOMER_UUID = "getWalletListByCustomerUuid";//钱包主入口信息
    /**
     * The three wallet reads share the ByCustomerUuid suffix and differ only in their prefix. The
     * first is getWalletListByCustomerUuid, the second getWalletByCustomerUuid and the third
     * getWalletDetailByCustomerUuid.
     */
    public static final String GET_WALLET_BY_CUSTOMER_UUID = "getWalletByCustomerUuid";// 流水
    public static final String GET_WALLET_DETAIL_BY_CUSTOMER_UUID = "getWalletDetailByCustomerUuid";//钱包明细列表
    /**
     * The extra space before WALLET_APPLY_WITHDRAWAL has no effect. APPLY_WITHDRAWAL further down
     * is a separate action with the value applyWithdrawal.
     */
    public static final String  WALLET_APPLY_WITHDRAWAL = "walletApplyWithdrawal";//申请提现
    public static final String WALLET_TRANS_FORM = "walletTransform";//钱包转换

    public static final String CHECK_SIGN = "checkSign";//校验券状态

    //寄送到店
    public static final String NOTICE_STORE_FH = "noticeStoreFh";

    //售后
    public static final String VIEW_ORDER_AFTER = "viewOrderAfter";//售后详情

    //券积分H5跳转
    public static final String ADD_PLAT_COUPON = "addPlatCoupon";
    public static final String ADD_BUY_POINTS = "addBuyPoints";

    /**
     * This action and GET_ORDER_APP_LIST below are separate ways to list orders, with the values
     * getOrderListByCustomerUuid and getOrderAppList.
     */
    public static final String GET_ORDER_LIST_BY_CUSTOMER_UUID = "getOrderListByCustomerUuid";

    public static final String GET_AZWXCATEGORYS = "getAzwxCategorys";

    //家政
    public static final String CON_ORDER = "conOrder";
    public static final String CONFIRM_MOVE = "confirmMove";

    public static final String GET_PRODUCT_BY_CATEUUID = "getProductByCateUuid";
    public static final String SAVE_BACK_GOODS = "saveBackgoods";
    public static final String TO_BACK_GOODS = "toBackGoods";
    public static final String SAVE_ORDER_AFTER = "saveOrderAfter";
    /**
     * The after-sales saves come as a pair, saveOrderAfter and saveOrderAfterAll. They are
     * distinct values.
     */
    public static final String SAVE_ORDER_AFTER_ALL = "saveOrderAfterAll";

    public static final String GET_ORDER_APP_LIST = "getOrderAppList";

    //钱包提现
    public static final String UPDATE_CUSTOMER_ACCOUNT = "updateCustomerAccount";

    public static final String CALCULATE_GUANGFU = "calculateGuangfu";
    public static final String APPLY_WITHDRAWAL = "applyWithdrawal";
    public static final String APPLY_WITHDRAWAL_LIST = "applyWithdrawalList";
    public static final String POPULARIZE_ORDER_LIST = "popularizeOrderList";

    public static final String POPULARIZE_CUSTOMER_LIST = "popularizeCustomerList";

    //优惠券使用范围
    public static final String GET_PRODUCTBYCOUPON = "getProductByCoupon";

    public static final String GET_CHANNEL_PAGE = "getChannelPage";
    /**
     * This pair follows the same base-plus-New pattern, with the values getChannelPage and
     * getChannelPageNew.
     */
    public static final String GET_CHANNEL_PAGE_NEW = "getChannelPageNew";
    /**
     * The value begins with a lowercase jz, as getjzOrderPlans, which is different from the JZ in
     * the field name.
     */
    public static final String GET_JZ_ORDER_PLANS = "getjzOrderPlans";
    public static final String GET_RELATED_GOODIES = "getRelatedGoodies";//相关商品
    public static final String GET_P_NAMES = "getPNames";

    //券购物车
    public static final String CART_USE_VCARD = "cartUseVCard";
    public static final String CHANGE_AREA = "changeArea";
    /**
     * The digits are part of the action string: the value is getKuaidi100.
     */
    public static final String GET_KUAIDI_100 = "getKuaidi100";
    public static String BIND_MOBILE_AND_WEIXIN = "bindMobileAndWeixin";//绑定微信
    public static final String SAVE_ORDER = "saveOrder";
    public static final String SAVE_ORDER_FOR_PLUS = "saveOrderForPLUS";
    /**
     * TO_CONFIRM_ORDER and TO_ORDER_CONFIRM hold different strings, toConfirmOrder and
     * toOrderConfirm. The two are easy to confuse.
     */
    public static final String TO_CONFIRM_ORDER = "toConfirmOrder";
    public static final String TO_ORDER_CONFIRM = "toOrderConfirm";
    public static final String APPLY_RESULT = "applyResult";
    /**
     * APPLY_RESULT and APPLY_RESULT_CODE are separate actions. The value of the second one ends in
     * Code.
     */
    public static final String APPLY_RESULT_CODE = "applyResultCode";
    public static final String ARBITRATE_SAVE = "arbitrateSave";

    //极光
    public static final String BIND_JI_GUANG = "bindJiGuang";

    //投诉管理
    public static final String GET_COMPLAINTS_LIST = "getComplaintsList";
    public static final String CHANGE_TIME = "changeTime";
    public static final String CHANGE_DATE = "changeDate";
    public static final String ADD_ORDER_COMPLAINT = "addOrderComplaint";
    /**
     * The value is checkOrderIsComplainted, which includes an extra Is compared with the field
     * name.
     */
    public static final String CHECK_ORDER_COMPLAINTED = "checkOrderIsComplainted";//订单是否已投诉
    public static final String RETURN_EXAMINE = "returnExamine";
    public static final String SEND_OAUTH_CODE = "sendOauthCode";
    public static final String EXTEND_RECEIPT = "extendReceipt";

    //发票
    public static final String DELETE_INVOICE = "deleteInvoice";
    public static final String CHANGE_INVOICE = "changeInvoice";
    public static final String GET_CUSTOMER_ADD_INVOICE = "getCustomerAddInvoice";
    public static final String CREATE_AND_BIND_CUSTOMER = "createAndBindCustomer";
    public static final String EXTEND_CUSTOMER = "extendCustomer";

    //发票签
    public static final String GET_AUDIT_INVOICE_ATTACH_LIST = "getAuditInvoiceAttachList";
    public static final String UPLOAD_INVOICE_ATTACH = "uploadInvoiceAttach";
    public static final String INVOICE_SIGN_DOWNLOAD = "invoiceSignDownLoad";
    public static final String INVOICE_SIGN = "invoiceSign";
    public static final String MYSHOP = "myShop";//我的店铺
    public static final String UPDATE_GIVING_AND_RECEIVE = "updateGivingAndReceive";
    public static final String SAVE_EXTEND = "saveExtend";
    public static final String GET_HOTKEY = "getHotKey";//获取热门搜索
    public static final String SEARCH = "search";//搜索
    /**
     * The field name and the value differ: SEARCH_FOR_STORE sends searchStore. STORE_SEARCH near
     * the top of the mall section sends storeSearch, which is a separate action.
     */
    public static final String SEARCH_FOR_STORE = "searchStore";//店内搜索

    /**
     * Two popular-search actions exist, getHotKey and getProductHotSearch.
     */
    public static final String GET_PRODUCT_HOT_SEARCH = "getProductHotSearch";//热搜词


    public static final String GET_COMPLAINTS_DETAIL = "getComplaintsDetail";//投诉详情
    /**
     * The field name reads CPMPLAINT, but its value is the correctly spelled deleteComplaint.
     * Callers reference the field name, and the server receives the value.
     */
    public static final String DELETE_CPMPLAINT = "deleteComplaint";//删除投诉

    /**
     * chooseStorePromotion is the last action name in this class. New names are written in the
     * same plain form, without a slash, so that they join cleanly onto BASE_URL.
     */
    public static final String CHOOSE_STORE_PROMOTION = "chooseStorePromotion";


}
