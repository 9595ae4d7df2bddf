/*
 * Carries one page of order records as a response object: the inherited MKBaseResponse state, an
 * image prefix string, a client_method_name string and a list of OrderMainListBean entries. Each
 * entry holds flat order fields, two nested beans of boolean button flags and a list of
 * ExtendOrderDetailModel items. No method here computes, checks, copies or converts anything.
 * Every accessor either returns a field as stored or overwrites it, so values enter through the
 * setters and leave through the getters unchanged. Fields keep Java defaults (null for references,
 * false for booleans) until set, and no call order is required.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

/**
 * Everything MKBaseResponse declares is part of each instance as well; the three fields below add
 * page-level data beside it, and nothing in this class reads or changes the inherited state.
 */
public class PopularizeOrderListModel extends MKBaseResponse {

    /**
     * Stored apart from the order entries; no method here joins it to any value inside
     * OrderMainListBean or ExtendOrderDetailModel, so any prefixing is left to the caller that
     * reads both.
     */
    private String imagePrefix;
    /**
     * The underscored name is used as it stands; because the accessors are getClient_method_name
     * and setClient_method_name, the JavaBeans property name is client_method_name, and renaming
     * the field or either accessor changes the name that bean-style tools see.
     */
    private String client_method_name;
    /**
     * Null until set, which is a different state from an empty list; a caller that iterates it
     * must check for null first or a NullPointerException follows.
     */
    private List<OrderMainListBean> orderMainList;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getClient_method_name() {
        return client_method_name;
    }

    public void setClient_method_name(String client_method_name) {
        this.client_method_name = client_method_name;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or replacing entries through
     * the returned list changes this model directly.
     */
    public List<OrderMainListBean> getOrderMainList() {
        return orderMainList;
    }

    /**
     * Keeps the caller's list reference as given, null included; later changes the caller makes to
     * that list show through getOrderMainList, because nothing is copied here.
     */
    public void setOrderMainList(List<OrderMainListBean> orderMainList) {
        this.orderMainList = orderMainList;
    }

    /**
     * Static nested, so an instance needs no enclosing PopularizeOrderListModel and holds no
     * reference to one. Each instance is one order entry: mostly String fields, a set of Object
     * fields, one primitive boolean, two button-flag beans and a detail list. Amounts, counts and
     * day values are kept as text, so any arithmetic needs parsing first, and null or non-numeric
     * text must be handled by the caller.
     */
    public static class OrderMainListBean {

        private String accountState;
        /**
         * The only primitive in this entry, so it reads false when never set rather than null; it
         * is a separate flag from UcenterButtonBean's afterSaleButton, and nothing here keeps the
         * two equal.
         */
        private boolean afterSaleButton;
        private String appraiseState;
        private String area;
        private String areaName;
        /**
         * Declared as Object, like customerInfoDTO, delayReason, discountModel, invoiceList,
         * isSyncWorkOrder, jzOrgOrderId, operationNumber, orderAddress, orderDeliveryModel,
         * orderFrom, orderStamp, suitInfoList, suitOrderType, suitWorkOrderType, thirdOrderFrom
         * and thirdOrderId; such a field accepts any value, so a reader has to test with
         * instanceof before casting or risk a ClassCastException.
         */
        private Object cardNoList;
        private String changeState;
        private String createOpeTime;
        private String createOper;
        private Object customerInfoDTO;
        private String customerName;
        private String customerUuid;
        private String delFlag;
        /**
         * A count kept as a String; Integer.parseInt on it throws NumberFormatException for null,
         * empty or non-numeric text, so a caller converting it should guard each case.
         */
        private String delayDays;
        private Object delayReason;
        private String detailRowspan;
        private Object discountModel;
        private String extendCustomerUuid;
        /**
         * One of many money values held as text (freight, payPrice, productMoney, refundMoney, the
         * total fields and others); the class never relates them, so no sum or difference between
         * them is guaranteed to hold.
         */
        private String extendMoney;
        private String extendState;
        private String freight;
        private String goldenBeanAllowance;
        private String goldenBeanPay;
        private String integral;
        private Object invoiceList;
        private Object isSyncWorkOrder;
        private Object jzOrgOrderId;
        private String makeCollectionsPrice;
        /**
         * Typed as MapConditionBean, which declares no members, so the only information this field
         * can carry is whether it is null or holds an instance.
         */
        private MapConditionBean mapCondition;
        private String mobile;
        private String note;
        private String oneProductDiscount;
        private String opeTime;
        private String oper;
        private Object operationNumber;
        private Object orderAddress;
        private String orderCustomerType;
        private Object orderDeliveryModel;
        private String orderFreePrice;
        private Object orderFrom;
        private String orderGroupUuid;
        private String orderId;
        private Object orderStamp;
        private String orderState;
        private String orderStatusName;
        private String orderStoreType;
        private String orderType;
        private String orderTypeName;
        private String orgId;
        private String orgName;
        private String orgNo;
        /**
         * Separate from payPriceStr below; neither setter derives one from the other, so the two
         * can disagree and a reader must pick one deliberately.
         */
        private String payPrice;
        private String payPriceStr;
        private String payState;
        private String payType;
        private String payTypeName;
        private String permanentDel;
        private String productMoney;
        private String receive;
        private String receiveAddress;
        private String receiveTime;
        private String refundMoney;
        private String refundState;
        private String returnState;
        private String sendCouponState;
        private String sendPointsState;
        private String sendTime;
        private String serviceDate;
        private String serviceId;
        private String serviceOrderStatusName;
        private String serviceTime;
        private String serviceType;
        private String serviceTypeName;
        private String serviceUuid;
        private String shipType;
        private String shipTypeName;
        private String shopState;
        private String silveryBeanPay;
        private String sortName;
        private String sortType;
        /**
         * Null until set; calling a flag getter straight through getStoreButton() on an entry
         * without one throws a NullPointerException, and the same holds for ucenterButton.
         */
        private StoreButtonBean storeButton;
        private String storeDiscount;
        private String storeName;
        private String storeSplitRatio;
        private String storeUuid;
        private Object suitInfoList;
        private Object suitOrderType;
        private Object suitWorkOrderType;
        private String sunState;
        private String tallyState;
        private String tempFreight;
        private Object thirdOrderFrom;
        private Object thirdOrderId;
        /**
         * totalAmountPrice, totalFreePrice, totalMoney and totalPrice are four independent
         * strings; none is computed from the others or from orderDetailList, so each is only what
         * was last stored.
         */
        private String totalAmountPrice;
        private String totalFreePrice;
        private String totalMoney;
        private String totalPrice;
        private String type;
        private UcenterButtonBean ucenterButton;
        private String uuid;
        private String version;
        private String virtualCardMoney;
        private String virtualCardUuid;
        private String warehouseName;
        private String warehouseNo;
        private String workOrderNo;
        /**
         * Element type is ExtendOrderDetailModel; its accessors come after the nested classes at
         * the end of this entry, and like the outer list it stays null until set.
         */
        private List<ExtendOrderDetailModel> orderDetailList;

        /**
         * The accessors for goldenBeanAllowance, goldenBeanPay, silveryBeanPay and type come
         * first, out of field order; method order has no effect on behaviour or on property names.
         */
        public String getGoldenBeanAllowance() {
            return goldenBeanAllowance;
        }

        public void setGoldenBeanAllowance(String goldenBeanAllowance) {
            this.goldenBeanAllowance = goldenBeanAllowance;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAccountState() {
            return accountState;
        }

        public void setAccountState(String accountState) {
            this.accountState = accountState;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean, which makes afterSaleButton
         * the JavaBeans property name; with a boxed Boolean that prefix would not be recognised as
         * a getter.
         */
        public boolean isAfterSaleButton() {
            return afterSaleButton;
        }

        public void setAfterSaleButton(boolean afterSaleButton) {
            this.afterSaleButton = afterSaleButton;
        }

        public String getAppraiseState() {
            return appraiseState;
        }

        public void setAppraiseState(String appraiseState) {
            this.appraiseState = appraiseState;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Returns the stored Object unchanged; the caller decides what type to expect and casts
         * it.
         */
        public Object getCardNoList() {
            return cardNoList;
        }

        public void setCardNoList(Object cardNoList) {
            this.cardNoList = cardNoList;
        }

        public String getChangeState() {
            return changeState;
        }

        public void setChangeState(String changeState) {
            this.changeState = changeState;
        }

        public String getCreateOpeTime() {
            return createOpeTime;
        }

        public void setCreateOpeTime(String createOpeTime) {
            this.createOpeTime = createOpeTime;
        }

        public String getCreateOper() {
            return createOper;
        }

        public void setCreateOper(String createOper) {
            this.createOper = createOper;
        }

        public Object getCustomerInfoDTO() {
            return customerInfoDTO;
        }

        public void setCustomerInfoDTO(Object customerInfoDTO) {
            this.customerInfoDTO = customerInfoDTO;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Returns the text as stored; nothing checks that it holds digits.
         */
        public String getDelayDays() {
            return delayDays;
        }

        public void setDelayDays(String delayDays) {
            this.delayDays = delayDays;
        }

        public Object getDelayReason() {
            return delayReason;
        }

        public void setDelayReason(Object delayReason) {
            this.delayReason = delayReason;
        }

        public String getDetailRowspan() {
            return detailRowspan;
        }

        public void setDetailRowspan(String detailRowspan) {
            this.detailRowspan = detailRowspan;
        }

        public Object getDiscountModel() {
            return discountModel;
        }

        public void setDiscountModel(Object discountModel) {
            this.discountModel = discountModel;
        }

        public String getExtendCustomerUuid() {
            return extendCustomerUuid;
        }

        public void setExtendCustomerUuid(String extendCustomerUuid) {
            this.extendCustomerUuid = extendCustomerUuid;
        }

        public String getExtendMoney() {
            return extendMoney;
        }

        public void setExtendMoney(String extendMoney) {
            this.extendMoney = extendMoney;
        }

        public String getExtendState() {
            return extendState;
        }

        public void setExtendState(String extendState) {
            this.extendState = extendState;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public Object getInvoiceList() {
            return invoiceList;
        }

        public void setInvoiceList(Object invoiceList) {
            this.invoiceList = invoiceList;
        }

        public Object getIsSyncWorkOrder() {
            return isSyncWorkOrder;
        }

        public void setIsSyncWorkOrder(Object isSyncWorkOrder) {
            this.isSyncWorkOrder = isSyncWorkOrder;
        }

        public Object getJzOrgOrderId() {
            return jzOrgOrderId;
        }

        public void setJzOrgOrderId(Object jzOrgOrderId) {
            this.jzOrgOrderId = jzOrgOrderId;
        }

        public String getMakeCollectionsPrice() {
            return makeCollectionsPrice;
        }

        public void setMakeCollectionsPrice(String makeCollectionsPrice) {
            this.makeCollectionsPrice = makeCollectionsPrice;
        }

        /**
         * Yields either null or an instance with no fields, so only a null check tells anything
         * here.
         */
        public MapConditionBean getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBean mapCondition) {
            this.mapCondition = mapCondition;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOneProductDiscount() {
            return oneProductDiscount;
        }

        public void setOneProductDiscount(String oneProductDiscount) {
            this.oneProductDiscount = oneProductDiscount;
        }

        public String getOpeTime() {
            return opeTime;
        }

        public void setOpeTime(String opeTime) {
            this.opeTime = opeTime;
        }

        public String getOper() {
            return oper;
        }

        public void setOper(String oper) {
            this.oper = oper;
        }

        public Object getOperationNumber() {
            return operationNumber;
        }

        public void setOperationNumber(Object operationNumber) {
            this.operationNumber = operationNumber;
        }

        public Object getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(Object orderAddress) {
            this.orderAddress = orderAddress;
        }

        public String getOrderCustomerType() {
            return orderCustomerType;
        }

        public void setOrderCustomerType(String orderCustomerType) {
            this.orderCustomerType = orderCustomerType;
        }

        public Object getOrderDeliveryModel() {
            return orderDeliveryModel;
        }

        public void setOrderDeliveryModel(Object orderDeliveryModel) {
            this.orderDeliveryModel = orderDeliveryModel;
        }

        public String getOrderFreePrice() {
            return orderFreePrice;
        }

        public void setOrderFreePrice(String orderFreePrice) {
            this.orderFreePrice = orderFreePrice;
        }

        public Object getOrderFrom() {
            return orderFrom;
        }

        public void setOrderFrom(Object orderFrom) {
            this.orderFrom = orderFrom;
        }

        public String getOrderGroupUuid() {
            return orderGroupUuid;
        }

        public void setOrderGroupUuid(String orderGroupUuid) {
            this.orderGroupUuid = orderGroupUuid;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Object getOrderStamp() {
            return orderStamp;
        }

        public void setOrderStamp(Object orderStamp) {
            this.orderStamp = orderStamp;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getOrderStoreType() {
            return orderStoreType;
        }

        public void setOrderStoreType(String orderStoreType) {
            this.orderStoreType = orderStoreType;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        /**
         * Returns payPrice exactly as stored; it is not formatted or linked to getPayPriceStr.
         */
        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        /**
         * Returns payPriceStr as stored; nothing here builds it from payPrice, so editing one does
         * not update the other.
         */
        public String getPayPriceStr() {
            return payPriceStr;
        }

        public void setPayPriceStr(String payPriceStr) {
            this.payPriceStr = payPriceStr;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getPermanentDel() {
            return permanentDel;
        }

        public void setPermanentDel(String permanentDel) {
            this.permanentDel = permanentDel;
        }

        public String getProductMoney() {
            return productMoney;
        }

        public void setProductMoney(String productMoney) {
            this.productMoney = productMoney;
        }

        public String getReceive() {
            return receive;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getRefundState() {
            return refundState;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public String getReturnState() {
            return returnState;
        }

        public void setReturnState(String returnState) {
            this.returnState = returnState;
        }

        public String getSendCouponState() {
            return sendCouponState;
        }

        public void setSendCouponState(String sendCouponState) {
            this.sendCouponState = sendCouponState;
        }

        public String getSendPointsState() {
            return sendPointsState;
        }

        public void setSendPointsState(String sendPointsState) {
            this.sendPointsState = sendPointsState;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceOrderStatusName() {
            return serviceOrderStatusName;
        }

        public void setServiceOrderStatusName(String serviceOrderStatusName) {
            this.serviceOrderStatusName = serviceOrderStatusName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public String getServiceUuid() {
            return serviceUuid;
        }

        public void setServiceUuid(String serviceUuid) {
            this.serviceUuid = serviceUuid;
        }

        public String getShipType() {
            return shipType;
        }

        public void setShipType(String shipType) {
            this.shipType = shipType;
        }

        public String getShipTypeName() {
            return shipTypeName;
        }

        public void setShipTypeName(String shipTypeName) {
            this.shipTypeName = shipTypeName;
        }

        public String getShopState() {
            return shopState;
        }

        public void setShopState(String shopState) {
            this.shopState = shopState;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        /**
         * Returns the same StoreButtonBean instance held by this entry, so toggling a flag on the
         * result changes this entry's flags.
         */
        public StoreButtonBean getStoreButton() {
            return storeButton;
        }

        public void setStoreButton(StoreButtonBean storeButton) {
            this.storeButton = storeButton;
        }

        public String getStoreDiscount() {
            return storeDiscount;
        }

        public void setStoreDiscount(String storeDiscount) {
            this.storeDiscount = storeDiscount;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreSplitRatio() {
            return storeSplitRatio;
        }

        public void setStoreSplitRatio(String storeSplitRatio) {
            this.storeSplitRatio = storeSplitRatio;
        }

        public String getStoreUuid() {
            return storeUuid;
        }

        public void setStoreUuid(String storeUuid) {
            this.storeUuid = storeUuid;
        }

        public Object getSuitInfoList() {
            return suitInfoList;
        }

        public void setSuitInfoList(Object suitInfoList) {
            this.suitInfoList = suitInfoList;
        }

        public Object getSuitOrderType() {
            return suitOrderType;
        }

        public void setSuitOrderType(Object suitOrderType) {
            this.suitOrderType = suitOrderType;
        }

        public Object getSuitWorkOrderType() {
            return suitWorkOrderType;
        }

        public void setSuitWorkOrderType(Object suitWorkOrderType) {
            this.suitWorkOrderType = suitWorkOrderType;
        }

        public String getSunState() {
            return sunState;
        }

        public void setSunState(String sunState) {
            this.sunState = sunState;
        }

        public String getTallyState() {
            return tallyState;
        }

        public void setTallyState(String tallyState) {
            this.tallyState = tallyState;
        }

        public String getTempFreight() {
            return tempFreight;
        }

        public void setTempFreight(String tempFreight) {
            this.tempFreight = tempFreight;
        }

        public Object getThirdOrderFrom() {
            return thirdOrderFrom;
        }

        public void setThirdOrderFrom(Object thirdOrderFrom) {
            this.thirdOrderFrom = thirdOrderFrom;
        }

        public Object getThirdOrderId() {
            return thirdOrderId;
        }

        public void setThirdOrderId(Object thirdOrderId) {
            this.thirdOrderId = thirdOrderId;
        }

        public String getTotalAmountPrice() {
            return totalAmountPrice;
        }

        public void setTotalAmountPrice(String totalAmountPrice) {
            this.totalAmountPrice = totalAmountPrice;
        }

        public String getTotalFreePrice() {
            return totalFreePrice;
        }

        public void setTotalFreePrice(String totalFreePrice) {
            this.totalFreePrice = totalFreePrice;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Returns the held UcenterButtonBean instance, not a copy; changes through it are seen by
         * every other holder of this entry.
         */
        public UcenterButtonBean getUcenterButton() {
            return ucenterButton;
        }

        public void setUcenterButton(UcenterButtonBean ucenterButton) {
            this.ucenterButton = ucenterButton;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVirtualCardMoney() {
            return virtualCardMoney;
        }

        public void setVirtualCardMoney(String virtualCardMoney) {
            this.virtualCardMoney = virtualCardMoney;
        }

        public String getVirtualCardUuid() {
            return virtualCardUuid;
        }

        public void setVirtualCardUuid(String virtualCardUuid) {
            this.virtualCardUuid = virtualCardUuid;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getWarehouseNo() {
            return warehouseNo;
        }

        public void setWarehouseNo(String warehouseNo) {
            this.warehouseNo = warehouseNo;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        /**
         * Has no fields or methods, so deserializing or assigning into it keeps nothing, and two
         * instances differ only by identity.
         */
        public static class MapConditionBean {
        }

        /**
         * Three independent primitive flags that all read false on a new instance; no method
         * enforces any combination, so any mix of true and false is allowed.
         */
        public static class StoreButtonBean {

            /**
             * A separate value from UcenterButtonBean's cancelButton; setting one never affects
             * the other, so callers must read the bean they mean.
             */
            private boolean cancelButton;
            private boolean editPriceButton;
            private boolean goSendGoodsButton;

            /**
             * Plain read of the flag; on a fresh bean it returns false until setCancelButton(true)
             * is called.
             */
            public boolean isCancelButton() {
                return cancelButton;
            }

            public void setCancelButton(boolean cancelButton) {
                this.cancelButton = cancelButton;
            }

            public boolean isEditPriceButton() {
                return editPriceButton;
            }

            public void setEditPriceButton(boolean editPriceButton) {
                this.editPriceButton = editPriceButton;
            }

            public boolean isGoSendGoodsButton() {
                return goSendGoodsButton;
            }

            public void setGoSendGoodsButton(boolean goSendGoodsButton) {
                this.goSendGoodsButton = goSendGoodsButton;
            }
        }

        /**
         * Twelve independent primitive flags, all false on a new instance; no setter looks at any
         * other flag, so for example goPayButton and deleteButton can both be true at once.
         */
        public static class UcenterButtonBean {

            /**
             * Distinct from OrderMainListBean's own afterSaleButton field, which has the same name
             * but lives on the outer entry; the two are stored and set separately.
             */
            private boolean afterSaleButton;
            private boolean backGoodButton;
            private boolean buyAgainButton;
            private boolean cancelButton;
            private boolean changeGoodButton;
            private boolean commentButton;
            private boolean confirmReceiveButton;
            private boolean deleteButton;
            private boolean goPayButton;
            private boolean refundButton;
            private boolean repairGoodButton;
            private boolean showOrderButton;

            /**
             * The is prefix on a primitive boolean gives the JavaBeans property name
             * afterSaleButton inside this bean, matching the outer entry's property name but not
             * its stored value.
             */
            public boolean isAfterSaleButton() {
                return afterSaleButton;
            }

            public void setAfterSaleButton(boolean afterSaleButton) {
                this.afterSaleButton = afterSaleButton;
            }

            public boolean isBackGoodButton() {
                return backGoodButton;
            }

            public void setBackGoodButton(boolean backGoodButton) {
                this.backGoodButton = backGoodButton;
            }

            public boolean isBuyAgainButton() {
                return buyAgainButton;
            }

            public void setBuyAgainButton(boolean buyAgainButton) {
                this.buyAgainButton = buyAgainButton;
            }

            public boolean isCancelButton() {
                return cancelButton;
            }

            public void setCancelButton(boolean cancelButton) {
                this.cancelButton = cancelButton;
            }

            public boolean isChangeGoodButton() {
                return changeGoodButton;
            }

            public void setChangeGoodButton(boolean changeGoodButton) {
                this.changeGoodButton = changeGoodButton;
            }

            public boolean isCommentButton() {
                return commentButton;
            }

            public void setCommentButton(boolean commentButton) {
                this.commentButton = commentButton;
            }

            public boolean isConfirmReceiveButton() {
                return confirmReceiveButton;
            }

            public void setConfirmReceiveButton(boolean confirmReceiveButton) {
                this.confirmReceiveButton = confirmReceiveButton;
            }

            public boolean isDeleteButton() {
                return deleteButton;
            }

            public void setDeleteButton(boolean deleteButton) {
                this.deleteButton = deleteButton;
            }

            public boolean isGoPayButton() {
                return goPayButton;
            }

            public void setGoPayButton(boolean goPayButton) {
                this.goPayButton = goPayButton;
            }

            public boolean isRefundButton() {
                return refundButton;
            }

            public void setRefundButton(boolean refundButton) {
                this.refundButton = refundButton;
            }

            public boolean isRepairGoodButton() {
                return repairGoodButton;
            }

            public void setRepairGoodButton(boolean repairGoodButton) {
                this.repairGoodButton = repairGoodButton;
            }

            public boolean isShowOrderButton() {
                return showOrderButton;
            }

            public void setShowOrderButton(boolean showOrderButton) {
                this.showOrderButton = showOrderButton;
            }
        }

        /**
         * Returns the stored detail list itself, so edits through it change this entry; null comes
         * back when the list was never set.
         */
        public List<ExtendOrderDetailModel> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * Stores the caller's list reference without copying, null included; later changes to that
         * list are visible through getOrderDetailList.
         */
        public void setOrderDetailList(List<ExtendOrderDetailModel> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }
    }
}
