/*
 * Holds one order as a Serializable bean whose fields are mostly Strings, plus nested
 * OrderAddress, OrderFrom, UcenterButton, StoreButton, MapCondition and OrderCustomerInfoModel
 * objects and lists of DiscountModel, OutListModel and suit info entries. Every method is a plain
 * getter or setter that stores or returns the reference as given. None of them parses, validates,
 * defaults or derives anything, so amounts, counts and times keep whatever text form was set. The
 * fields are independent and no call order is required. Any field never set reads as null, except
 * the boolean afterSaleButton, which reads as false.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable only works at run time if every non-null referenced object is also
 * serializable. OrderAddress, OrderFrom, UcenterButton, StoreButton, MapCondition,
 * OrderCustomerInfoModel, the list implementations and their elements must all be serializable, or
 * writing an instance throws NotSerializableException.
 */
public class OrderMainModel implements Serializable {

    private String appKey;

    /**
     * The money-like values here and below are kept as Strings: bean pays, balance, coupon amount,
     * prices, freight and totals. A caller that adds or compares them has to parse each one and
     * deal with null or non-numeric text itself; for example "12.50" and "3" must become numbers
     * before they can be summed to 15.50.
     */
    private String goldenBeanPay;
    /**
     * goldenBeanPay and silveryBeanPay are two separate amounts, and the class never combines them
     * with payMoney or totalMoney.
     */
    private String silveryBeanPay;
    private String jzOrgOrderId;
    private String delayReason;
    private String accountBalance;
    private String appointCouponAmount;
    /**
     * The getter hands back the same OrderAddress reference the setter received, not a copy, so
     * changes made through it show up in this model.
     */
    private OrderAddress orderAddress;


    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getGoldenBeanPay() {
        return goldenBeanPay;
    }

    public void setGoldenBeanPay(String goldenBeanPay) {
        this.goldenBeanPay = goldenBeanPay;
    }

    public String getSilveryBeanPay() {
        return silveryBeanPay;
    }

    public void setSilveryBeanPay(String silveryBeanPay) {
        this.silveryBeanPay = silveryBeanPay;
    }

    /**
     * Returns the stored reference directly, or null until setOrderAddress is called.
     */
    public OrderAddress getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(OrderAddress orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getJzOrgOrderId() {
        return jzOrgOrderId;
    }

    public void setJzOrgOrderId(String jzOrgOrderId) {
        this.jzOrgOrderId = jzOrgOrderId;
    }

    /**
     * Because this is a primitive, an instance that never had setAfterSaleButton called reports
     * false through isAfterSaleButton. An absent value therefore cannot be told apart from an
     * explicit false.
     */
    private boolean afterSaleButton;// false

    /**
     * dkedNum is text, not an integer, so a missing value arrives as null rather than zero.
     */
    private String dkedNum;



    /**
     * List fields are stored and returned as the same list object. Adding or removing elements
     * through a returned list changes this model's contents, and a list that was never set is null
     * and must be checked before iterating.
     */
    private List<DiscountModel> discountModel;
    /**
     * serviceDate and serviceTime are held apart; a caller that needs a single moment must join
     * and parse them itself.
     */
    private String serviceDate;
    private String serviceTime;
    /**
     * tempFreight and freight are separate values, and setting one never changes the other.
     */
    private String tempFreight;
    private String freight;
    private String serviceTypeName;
    private String serviceType;
    /**
     * The element type is the nested class OrderModel.OrderList.SuitInfoListBean, so this model
     * depends on that nesting. Moving or renaming it breaks both this field and its accessors.
     */
    private List<OrderModel.OrderList.SuitInfoListBean> suitInfoList;

    private String totalFreePrice;
    /**
     * orderState, state and orderStatusName are separate fields with separate accessors, and
     * setting one leaves the others untouched.
     */
    private String orderState;
    private String verificationCode;

    private List<OutListModel> outList;

    private String receiveTime;
    private String orderStatusName;
    private String freeMoney;

    private String orderType;
    private String sendTime;
    private String payId;
    private String payType;
    private String uuid;
    /**
     * refoundState is stored apart from returnState, and the class never keeps the two in step.
     */
    private String refoundState;
    private String delFlag;
    private String changeState;
    /**
     * orderFrom, ucenterButton and storeButton are nested objects held by reference; a null return
     * means none was set.
     */
    private OrderFrom orderFrom;
    private String state;
    private UcenterButton ucenterButton;
    private String sortName;
    private String fzDate;
    private String sunState;
    private String appraiseState;
    private String shipType;
    private String orderFreePrice;
    private String accountState;
    private StoreButton storeButton;

    /**
     * Setting payType does not update payTypeName or returnMoneyPayType; each must be set on its
     * own.
     */
    private String returnMoneyPayType;

    private String orderTypeName;
    /**
     * Several identifiers coexist with no link between them: orderId, payOrderId, cmbOrderId,
     * jzOrgOrderId, uuid and orderGroupUuid. The class does not check that any of them is set or
     * unique.
     */
    private String orderId;
    private String note;
    private String customerName;
    private String payOrderId;
    private String storeName;
    private String opeTime;
    private String storeUuid;
    /**
     * Times and dates are plain Strings with no format enforced: orderTime, opeTime, lastPayTime,
     * sendTime, receiveTime, serviceDate, serviceTime and fzDate. Ordering them or computing a
     * deadline requires the caller to parse them.
     */
    private String orderTime;
    private String cmbOrderId;

    private String lastPayTime;
    private String fzNote;
    /**
     * detailRowspan is a String, so using it as a count requires parsing it first.
     */
    private String detailRowspan;
    private String advancePay;
    private String oper;
    private String splitStatus;
    private String orderFreeMoney;
    private String commentState;
    private String orderGroupUuid;
    private MapCondition mapCondition;
    private String invitationName;

    private String payTypeName;
    private String presented;
    /**
     * overdueDay and delayDays are counts held as text. A value such as "3" must be parsed to an
     * int before arithmetic, and Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String overdueDay;

    private String shopFzPrice;
    private String affixation;
    private String productMoney;
    private String storeFzPrice;
    private String splitPro;
    private String edit;
    /**
     * payMoney, totalMoney, totalPrice, productMoney and integralReduceMoney are stored
     * independently. Nothing here keeps totals consistent with their parts, so a caller that
     * changes one amount must update any related amount itself.
     */
    private String payMoney;
    private String integralReduceMoney;
    private String totalMoney;
    private String delayDays;
    private String sortType;
    private String customerUuid;
    private String shipTypeName;
    private String returnState;
    private String showPicState;
    /**
     * The customer info object is held by reference, like the other nested types.
     */
    private OrderCustomerInfoModel orderCustomerInfo;
    /**
     * work2Flag is a String, not a boolean, so checking it means calling equals on the expected
     * text rather than doing a truth test.
     */
    private String work2Flag;
    private String totalPrice;

    /**
     * Setters assign without copying or validating, so passing null simply clears the value.
     */
    public void setTotalFreePrice(String totalFreePrice) {
        this.totalFreePrice = totalFreePrice;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * Returns the live list reference, or null if setOutList was never called.
     */
    public List<OutListModel> getOutList() {
        return outList;
    }

    public void setOutList(List<OutListModel> outList) {
        this.outList = outList;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }


    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(String freeMoney) {
        this.freeMoney = freeMoney;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setRefoundState(String refoundState) {
        this.refoundState = refoundState;
    }

    public String getRefoundState() {
        return refoundState;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    public String getChangeState() {
        return changeState;
    }

    public void setOrderFrom(OrderFrom orderFrom) {
        this.orderFrom = orderFrom;
    }

    public OrderFrom getOrderFrom() {
        return orderFrom;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setUcenterButton(UcenterButton ucenterButton) {
        this.ucenterButton = ucenterButton;
    }

    public UcenterButton getUcenterButton() {
        return ucenterButton;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setFzDate(String fzDate) {
        this.fzDate = fzDate;
    }

    public String getFzDate() {
        return fzDate;
    }

    public void setSunState(String sunState) {
        this.sunState = sunState;
    }

    public String getSunState() {
        return sunState;
    }

    public void setAppraiseState(String appraiseState) {
        this.appraiseState = appraiseState;
    }

    public String getAppraiseState() {
        return appraiseState;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getShipType() {
        return shipType;
    }

    public void setOrderFreePrice(String orderFreePrice) {
        this.orderFreePrice = orderFreePrice;
    }

    public String getOrderFreePrice() {
        return orderFreePrice;
    }

    public void setAccountState(String accountState) {
        this.accountState = accountState;
    }

    public String getAccountState() {
        return accountState;
    }

    public void setStoreButton(StoreButton storeButton) {
        this.storeButton = storeButton;
    }

    public StoreButton getStoreButton() {
        return storeButton;
    }

    public void setReturnMoneyPayType(String returnMoneyPayType) {
        this.returnMoneyPayType = returnMoneyPayType;
    }

    public String getReturnMoneyPayType() {
        return returnMoneyPayType;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setCmbOrderId(String cmbOrderId) {
        this.cmbOrderId = cmbOrderId;
    }

    public String getCmbOrderId() {
        return cmbOrderId;
    }

    public void setLastPayTime(String lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public void setFzNote(String fzNote) {
        this.fzNote = fzNote;
    }

    public String getFzNote() {
        return fzNote;
    }

    public void setDetailRowspan(String detailRowspan) {
        this.detailRowspan = detailRowspan;
    }

    public String getDetailRowspan() {
        return detailRowspan;
    }

    public void setAdvancePay(String advancePay) {
        this.advancePay = advancePay;
    }

    public String getAdvancePay() {
        return advancePay;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getOper() {
        return oper;
    }

    public void setSplitStatus(String splitStatus) {
        this.splitStatus = splitStatus;
    }

    public String getSplitStatus() {
        return splitStatus;
    }

    public void setOrderFreeMoney(String orderFreeMoney) {
        this.orderFreeMoney = orderFreeMoney;
    }

    public String getOrderFreeMoney() {
        return orderFreeMoney;
    }

    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }

    public String getCommentState() {
        return commentState;
    }

    public void setOrderGroupUuid(String orderGroupUuid) {
        this.orderGroupUuid = orderGroupUuid;
    }

    public String getOrderGroupUuid() {
        return orderGroupUuid;
    }

    public void setMapCondition(MapCondition mapCondition) {
        this.mapCondition = mapCondition;
    }

    public MapCondition getMapCondition() {
        return mapCondition;
    }

    public void setInvitationName(String invitationName) {
        this.invitationName = invitationName;
    }

    public String getInvitationName() {
        return invitationName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPresented(String presented) {
        this.presented = presented;
    }

    public String getPresented() {
        return presented;
    }

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    public String getOverdueDay() {
        return overdueDay;
    }

    /**
     * The stored text is returned unchanged, with no rounding or formatting applied.
     */
    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAppointCouponAmount(String appointCouponAmount) {
        this.appointCouponAmount = appointCouponAmount;
    }

    public String getAppointCouponAmount() {
        return appointCouponAmount;
    }

    public void setShopFzPrice(String shopFzPrice) {
        this.shopFzPrice = shopFzPrice;
    }

    public String getShopFzPrice() {
        return shopFzPrice;
    }

    public void setProductMoney(String productMoney) {
        this.productMoney = productMoney;
    }

    public String getProductMoney() {
        return productMoney;
    }

    public void setAffixation(String affixation) {
        this.affixation = affixation;
    }

    public String getAffixation() {
        return affixation;
    }

    public void setStoreFzPrice(String storeFzPrice) {
        this.storeFzPrice = storeFzPrice;
    }

    public String getStoreFzPrice() {
        return storeFzPrice;
    }

    public void setSplitPro(String splitPro) {
        this.splitPro = splitPro;
    }

    public String getSplitPro() {
        return splitPro;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getEdit() {
        return edit;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setIntegralReduceMoney(String integralReduceMoney) {
        this.integralReduceMoney = integralReduceMoney;
    }

    public String getIntegralReduceMoney() {
        return integralReduceMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * delayReason is independent of delayDays; the class does not require a reason when days are
     * set.
     */
    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }

    public String getDelayReason() {
        return delayReason;
    }

    public void setDelayDays(String delayDays) {
        this.delayDays = delayDays;
    }

    public String getDelayDays() {
        return delayDays;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setShipTypeName(String shipTypeName) {
        this.shipTypeName = shipTypeName;
    }

    public String getShipTypeName() {
        return shipTypeName;
    }

    public void setReturnState(String returnState) {
        this.returnState = returnState;
    }

    public String getReturnState() {
        return returnState;
    }

    public void setShowPicState(String showPicState) {
        this.showPicState = showPicState;
    }

    public String getShowPicState() {
        return showPicState;
    }

    public String getTotalFreePrice() {
        return totalFreePrice;
    }

    public OrderCustomerInfoModel getOrderCustomerInfo() {
        return orderCustomerInfo;
    }

    public void setOrderCustomerInfo(OrderCustomerInfoModel orderCustomerInfo) {
        this.orderCustomerInfo = orderCustomerInfo;
    }

    public String getWork2Flag() {
        return work2Flag;
    }

    public void setWork2Flag(String work2Flag) {
        this.work2Flag = work2Flag;
    }

    /**
     * This boolean accessor uses the is-prefix form, unlike the String getters, which matters to
     * any code that finds properties by accessor name.
     */
    public boolean isAfterSaleButton() {
        return afterSaleButton;
    }

    public void setAfterSaleButton(boolean afterSaleButton) {
        this.afterSaleButton = afterSaleButton;
    }

    public String getDkedNum() {
        return dkedNum;
    }

    public void setDkedNum(String dkedNum) {
        this.dkedNum = dkedNum;
    }

    /**
     * The getter's name is singular even though it returns the whole DiscountModel list; it
     * returns the stored list or null.
     */
    public List<DiscountModel> getDiscountModel() {
        return discountModel;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setDiscountModel(List<DiscountModel> discountModel) {
        this.discountModel = discountModel;
    }

    public String getTempFreight() {
        return tempFreight;
    }

    public void setTempFreight(String tempFreight) {
        this.tempFreight = tempFreight;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns the shared list, so changing it alters this model's suit info.
     */
    public List<OrderModel.OrderList.SuitInfoListBean> getSuitInfoList() {
        return suitInfoList;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list are
     * visible here.
     */
    public void setSuitInfoList(List<OrderModel.OrderList.SuitInfoListBean> suitInfoList) {
        this.suitInfoList = suitInfoList;
    }
}
