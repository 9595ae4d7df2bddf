/*
 * Holds one cart group's state as a serializable bean: store identity, money amounts kept as
 * strings, coupon and promotion lists with the current choices, pickup and payment options,
 * invoice data, and the arrays of detail rows and gifts. It has no logic of its own. Each private
 * field has a getter and setter that pass the value straight through, with no checks, parsing or
 * copying. Every field is a reference type, so each getter returns null until its setter has run,
 * and no call order is required.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance walks every non-null field, so the element types held here
 * (CouponDetailsModel, PromotionInteactiveModel, CartManagerDetailModel, ProductMainModel,
 * InvoiceModel) must also be serializable, or the write throws NotSerializableException.
 */
public class CartManagerModel implements Serializable {
    /**
     * Stored as given; nothing here generates or checks it. Because equals and hashCode are not
     * overridden, two instances with the same uuid are still unequal in sets and maps.
     */
    private String uuid;//uuid
    private String customerUuid;//客户编码
    private String storeUuid;//店铺UUID
    private String storeName;//店铺名称
    /**
     * Null until a caller sets it; it is not derived from uuid or customerUuid.
     */
    private String orderId;//从x_mgs传给x_b2b的orderid,以便后续的更新操作
    private String oper;//操作人
    private String opeTime;//操作时间
    /**
     * This is a String, not a boolean, so tests must compare text. A fresh instance holds null,
     * which matches neither state, so an equals call should be made on the literal to avoid a
     * NullPointerException.
     */
    private String delFlag;//0:未删除，1：已删除
    /**
     * The amounts in this class are unparsed strings. Any sum or difference must convert them
     * first: "100.00" and "15.50" parsed with BigDecimal and subtracted give 84.50. A null or
     * non-numeric value fails at that conversion, not when it is set here.
     */
    private String totalMoney;//购物车的总计
    private String reduceMoney;//已经优惠的部分
    private String pageReduceMoney;//前台液优惠的部分，这部分要在订单完成的是，存在子单上，
    // 在拆单的时候，这个地方永远是0，和子单的优惠金额相等，所以减让子单的offlineCouponNo存实际值
    private String storeReduceMoney;//店铺优惠金额

    /**
     * Each discount kind has its own field, and none of them is added into reduceMoney here, so a
     * combined figure has to be computed by whoever fills the model.
     */
    private String couponReduceMoney;//券的优惠金额
    private String offlineCouponReduceMoney;//线下优惠券金额
    /**
     * The setter keeps the caller's list and the getter returns that same list, so adding to it
     * later changes this model too.
     */
    private List<CouponDetailsModel> availableCouponsList;//可选优惠券列表
    private List<PromotionInteactiveModel> promotions;//可选促销列表


    /**
     * The now* selection fields are independent. Choosing a coupon does not clear
     * nowPromotionUuid, so if only one may be active, the caller must clear the other.
     */
    private String nowCouponId;//当前选择的优惠券ID
    private String nowCouponDetailUuid;//当前选中的优惠券详情的UUID
    private String nowPromotionUuid;//当前选中的促销的ID

    private String nowAppointCouponNo;//当前所选的指定券券号(不为空就是已经输入，不然为空)
    private String nowAppointCouponMoney;  //如果为空就说明没有管内啊，如果不为空就是认为输入了并已经使用了
    /**
     * A fresh instance holds null here, not an empty string, so an is-entered check has to treat
     * both as not entered.
     */
    private String offlineCouponNo;//线下优惠券编号(不为空就是已经输入，不然为空)
    private String nowPromotion;//当前选择那个促销及（如果选择了优惠卷，以会友卷的优惠卷优惠为最大）
    /**
     * Neither total is computed from cartManagerDetailList or detailModelList. Each keeps the last
     * string set, so it can disagree with the rows until a caller refreshes it.
     */
    private String productTotalMoney;//商品总计
    private String orderTotalMoney;//订单总计（包括运费。。。）
    /**
     * stationUuid, declared further down, is a separate field; setting pickUpStation does not fill
     * it.
     */
    private String pickUpStation;//自提点
    private String pickUpTime;//自提时间
    /**
     * Any string is accepted. Nothing checks this against supportCod or chooseCod, so a pay choice
     * that conflicts with those flags is not rejected here.
     */
    private String payType;//支付方式（线上，线下）
    private String payMoney;//支付金额
    private String shipType;//送货类型


    private String storeNote;//备注
    private String storeLogo;//店铺LOGO
    private String suitType;//套装类型
    private String productType;//商品大类型
    private String area;//区域

    private String serviceDate;//服务日期
    private String serviceTime;//服务时间

    //    增值税所需字段
    private String invoiceCatec;//增值税普通发票(0：公司，1：个人)增值税公司字段
    /**
     * The c-suffixed invoice fields are single strings, while invoiceType, invoiceCate and
     * invoiceContent further down are arrays. The two sets are separate, and writing one does not
     * update the other.
     */
    private String invoiceTypec;//增值税普通发票(0：税金发票，1：服务费发票)增值税公司字段
    private String invoiceContentc;//发票内容，增值税公司字段
    private String invoiceTitlec;//增值税公司字段
    private String customerAddInvoiceId;//普通发票id
    private String invoiceEmailc;//电子发票邮箱

    //    银行账户
    private String bankAccount;//银行账户
    private String bank;//开户银行

    /**
     * The four orderInvoice* strings are distinct from both the c-suffixed fields and the invoice
     * arrays. selectedInvoiceModel is not kept in step with any of them.
     */
    private String orderInvoiceType;
    private String orderInvoiceCate;
    private String orderInvoiceContent;
    private String orderInvoiceTitle;
    /**
     * The array is stored and returned by reference, so writing an element through the getter
     * changes this model. Null means no array was set, which is different from an empty array.
     */
    private ProductMainModel[] productGiftList;//赠品集合
    /**
     * cartManagerDetailList and detailModelList share an element type but are separate arrays.
     * Nothing here copies selected rows from one into the other, so each must be set on its own.
     */
    private CartManagerDetailModel[] cartManagerDetailList;//购物车列表
    private CartManagerDetailModel[] detailModelList;//已选中的
    private PromotionInteactiveModel[] storePromotionsList;//店铺促销
    /**
     * Kept as text like the other amounts; nothing here adds it into orderTotalMoney.
     */
    private String affix;//运费
    /**
     * Paired with sortName; neither is validated, so an unknown field name or direction passes
     * straight through to whatever reads them.
     */
    private String sortType;//排序类型
    private String sortName;//排序字段
    private String identifyCode;//纳税人识别码
    private String registerAddress;//注册地址
    private String registerMobile;//注册电话号码
    private List<CouponDetailsModel> couponList;
    /**
     * The three invoice arrays are independent and nothing keeps their lengths equal, so code that
     * indexes them in step must check each length.
     */
    private String[] invoiceType;   //个人纸质发票
    private String[] invoiceCate;   //纸质发票
    private String[] invoiceContent;//纸质内容
    private InvoiceModel selectedInvoiceModel;

    /**
     * Nothing checks that canUseIntegral stays within totalIntegral. Compare them as numbers, not
     * text: "120" sorts before "80" as a string, but 120 is larger as a number.
     */
    private String canUseIntegral;//可用积分
    private String totalIntegral;//总积分

    /**
     * These three flags are strings, so a null value is neither yes nor no, and each caller must
     * decide how to read it.
     */
    private String supportCod;//是否支持cod
    private String supportPickUp;//是否支持自提
    private String chooseCod;//是否选择了自提货货到付款

    /**
     * Only the UUID is kept. It is not checked against storePromotionsList, so it may name a
     * promotion missing from that array.
     */
    private String storePromotionUuid;//全场促销的UUID
    private String suitSubProductUuids;//赠品uuid的集合

    private String recomSkuNo;//sku条码

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public String getRegisterMobile() {
        return registerMobile;
    }

    public void setRegisterMobile(String registerMobile) {
        this.registerMobile = registerMobile;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Declared after some accessors; field position inside a Java class does not affect access, so
     * these late fields behave like the ones above.
     */
    private String promotionOfferMoney;//可用促销优惠的总金额
    private String invoiceIdentification;//发票识别码  下单时本地输入发票识别码存储字段

    /**
     * The only constructor. It leaves every field null, so an instance is filled field by field
     * through the setters.
     */
    public CartManagerModel() {
    }

    public String getInvoiceIdentification() {
        return invoiceIdentification;
    }

    public void setInvoiceIdentification(String invoiceIdentification) {
        this.invoiceIdentification = invoiceIdentification;
    }

    public String getSupportCod() {
        return supportCod;
    }

    public void setSupportCod(String supportCod) {
        this.supportCod = supportCod;
    }

    public String getSupportPickUp() {
        return supportPickUp;
    }

    public void setSupportPickUp(String supportPickUp) {
        this.supportPickUp = supportPickUp;
    }

    public String getChooseCod() {
        return chooseCod;
    }

    public void setChooseCod(String chooseCod) {
        this.chooseCod = chooseCod;
    }

    public String getPromotionOfferMoney() {
        return promotionOfferMoney;
    }

    public void setPromotionOfferMoney(String promotionOfferMoney) {
        this.promotionOfferMoney = promotionOfferMoney;
    }

    public String getCanUseIntegral() {
        return canUseIntegral;
    }

    public void setCanUseIntegral(String canUseIntegral) {
        this.canUseIntegral = canUseIntegral;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getOrderInvoiceContent() {
        return orderInvoiceContent;
    }

    public void setOrderInvoiceContent(String orderInvoiceContent) {
        this.orderInvoiceContent = orderInvoiceContent;
    }

    public InvoiceModel getSelectedInvoiceModel() {
        return selectedInvoiceModel;
    }

    public void setSelectedInvoiceModel(InvoiceModel selectedInvoiceModel) {
        this.selectedInvoiceModel = selectedInvoiceModel;
    }

    public List<CouponDetailsModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponDetailsModel> couponList) {
        this.couponList = couponList;
    }

    public String getNowPromotionUuid() {
        return nowPromotionUuid;
    }

    public void setNowPromotionUuid(String nowPromotionUuid) {
        this.nowPromotionUuid = nowPromotionUuid;
    }

    public String getNowCouponDetailUuid() {
        return nowCouponDetailUuid;
    }

    public void setNowCouponDetailUuid(String nowCouponDetailUuid) {
        this.nowCouponDetailUuid = nowCouponDetailUuid;
    }

    public List<PromotionInteactiveModel> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionInteactiveModel> promotions) {
        this.promotions = promotions;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductType() {
        return productType;
    }

    public String getSortName() {
        return sortName;
    }

    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSuitType() {
        return suitType;
    }

    public void setSuitType(String suitType) {
        this.suitType = suitType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public String getProductTotalMoney() {
        return productTotalMoney;
    }

    public void setProductTotalMoney(String productTotalMoney) {
        this.productTotalMoney = productTotalMoney;
    }

    public CartManagerDetailModel[] getCartManagerDetailList() {
        return cartManagerDetailList;
    }

    public void setCartManagerDetailList(CartManagerDetailModel[] cartManagerDetailList) {
        this.cartManagerDetailList = cartManagerDetailList;
    }

    public String getAffix() {
        return affix;
    }

    public void setAffix(String affix) {
        this.affix = affix;
    }


    public List<CouponDetailsModel> getAvailableCouponsList() {
        return availableCouponsList;
    }


    public void setAvailableCouponsList(List<CouponDetailsModel> availableCouponsList) {
        this.availableCouponsList = availableCouponsList;
    }


    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getUuid() {

        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getPageReduceMoney() {
        return pageReduceMoney;
    }

    public void setPageReduceMoney(String pageReduceMoney) {
        this.pageReduceMoney = pageReduceMoney;
    }

    public String getCouponReduceMoney() {
        return couponReduceMoney;
    }

    public void setCouponReduceMoney(String couponReduceMoney) {
        this.couponReduceMoney = couponReduceMoney;
    }

    public String getOfflineCouponReduceMoney() {
        return offlineCouponReduceMoney;
    }

    public void setOfflineCouponReduceMoney(String offlineCouponReduceMoney) {
        this.offlineCouponReduceMoney = offlineCouponReduceMoney;
    }

    public String getNowCouponId() {
        return nowCouponId;
    }

    public void setNowCouponId(String nowCouponId) {
        this.nowCouponId = nowCouponId;
    }

    public String getNowAppointCouponNo() {
        return nowAppointCouponNo;
    }

    public void setNowAppointCouponNo(String nowAppointCouponNo) {
        this.nowAppointCouponNo = nowAppointCouponNo;
    }

    public String getOfflineCouponNo() {
        return offlineCouponNo;
    }

    public void setOfflineCouponNo(String offlineCouponNo) {
        this.offlineCouponNo = offlineCouponNo;
    }

    public String getNowPromotion() {
        return nowPromotion;
    }

    public void setNowPromotion(String nowPromotion) {
        this.nowPromotion = nowPromotion;
    }

    public String getPickUpStation() {
        return pickUpStation;
    }

    public void setPickUpStation(String pickUpStation) {
        this.pickUpStation = pickUpStation;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getStoreNote() {
        return storeNote;
    }

    public void setStoreNote(String storeNote) {
        this.storeNote = storeNote;
    }

    public ProductMainModel[] getProductGiftList() {
        return productGiftList;
    }

    public void setProductGiftList(ProductMainModel[] productGiftList) {
        this.productGiftList = productGiftList;
    }

    public String getInvoiceCatec() {
        return invoiceCatec;
    }

    public void setInvoiceCatec(String invoiceCatec) {
        this.invoiceCatec = invoiceCatec;
    }

    public String getInvoiceTypec() {
        return invoiceTypec;
    }

    public void setInvoiceTypec(String invoiceTypec) {
        this.invoiceTypec = invoiceTypec;
    }

    public String getInvoiceContentc() {
        return invoiceContentc;
    }

    public void setInvoiceContentc(String invoiceContentc) {
        this.invoiceContentc = invoiceContentc;
    }

    public String getInvoiceTitlec() {
        return invoiceTitlec;
    }

    public void setInvoiceTitlec(String invoiceTitlec) {
        this.invoiceTitlec = invoiceTitlec;
    }

    public String getCustomerAddInvoiceId() {
        return customerAddInvoiceId;
    }

    public void setCustomerAddInvoiceId(String customerAddInvoiceId) {
        this.customerAddInvoiceId = customerAddInvoiceId;
    }

    public String getOrderInvoiceType() {
        return orderInvoiceType;
    }

    public void setOrderInvoiceType(String orderInvoiceType) {
        this.orderInvoiceType = orderInvoiceType;
    }

    public String getOrderInvoiceCate() {
        return orderInvoiceCate;
    }

    public void setOrderInvoiceCate(String orderInvoiceCate) {
        this.orderInvoiceCate = orderInvoiceCate;
    }

    public String getOrderInvoiceTitle() {
        return orderInvoiceTitle;
    }

    public void setOrderInvoiceTitle(String orderInvoiceTitle) {
        this.orderInvoiceTitle = orderInvoiceTitle;
    }

    public String getInvoiceEmailc() {
        return invoiceEmailc;
    }

    public void setInvoiceEmailc(String invoiceEmailc) {
        this.invoiceEmailc = invoiceEmailc;
    }

    public String[] getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String[] invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String[] getInvoiceCate() {
        return invoiceCate;
    }

    public void setInvoiceCate(String[] invoiceCate) {
        this.invoiceCate = invoiceCate;
    }

    public String[] getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String[] invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    /**
     * Returns the raw string. A value such as "a1,b2" holds two store coupon ids, and splitting
     * it, including trimming spaces or skipping an empty trailing entry, is left to the caller.
     */
    public String getStoreCouponUuid() {
        return storeCouponUuid;
    }

    public void setStoreCouponUuid(String storeCouponUuid) {
        this.storeCouponUuid = storeCouponUuid;
    }

    private String storeCouponUuid;//如果不为空，则使用的店铺优惠券的id 是多个id用逗号分隔

    public String getStoreTotalMoney() {
        return storeTotalMoney;
    }

    public void setStoreTotalMoney(String storeTotalMoney) {
        this.storeTotalMoney = storeTotalMoney;
    }

    /**
     * Separate from totalMoney and orderTotalMoney; none of the three is derived from another
     * here.
     */
    private String storeTotalMoney;//店铺本次总购买金额

    public String getStationUuid() {
        return stationUuid;
    }

    public void setStationUuid(String stationUuid) {
        this.stationUuid = stationUuid;
    }

    private String stationUuid;//自提点UUID

    public CartManagerDetailModel[] getDetailModelList() {
        return detailModelList;
    }

    public void setDetailModelList(CartManagerDetailModel[] detailModelList) {
        this.detailModelList = detailModelList;
    }

    public String getSuitSubProductUuids() {
        return suitSubProductUuids;
    }

    public void setSuitSubProductUuids(String suitSubProductUuids) {
        this.suitSubProductUuids = suitSubProductUuids;
    }

    public PromotionInteactiveModel[] getStorePromotionsList() {
        return storePromotionsList;
    }

    public void setStorePromotionsList(PromotionInteactiveModel[] storePromotionsList) {
        this.storePromotionsList = storePromotionsList;
    }

    public String getStorePromotionUuid() {
        return storePromotionUuid;
    }

    public void setStorePromotionUuid(String storePromotionUuid) {
        this.storePromotionUuid = storePromotionUuid;
    }

    public String getRecomSkuNo() {
        return recomSkuNo;
    }

    public void setRecomSkuNo(String recomSkuNo) {
        this.recomSkuNo = recomSkuNo;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getNowAppointCouponMoney() {
        return nowAppointCouponMoney;
    }

    /**
     * Writes only the amount and leaves nowAppointCouponNo as it was. The number and the amount
     * agree only if the caller sets both, for example clearing both together.
     */
    public void setNowAppointCouponMoney(String nowAppointCouponMoney) {
        this.nowAppointCouponMoney = nowAppointCouponMoney;
    }



    public String getStoreReduceMoney() {
        return storeReduceMoney;
    }

    /**
     * Does not touch reduceMoney, so reduceMoney keeps its old value when the store discount
     * changes.
     */
    public void setStoreReduceMoney(String storeReduceMoney) {
        this.storeReduceMoney = storeReduceMoney;
    }
}
