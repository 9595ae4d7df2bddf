/*
 * Holds the details of one service order as a tree of plain data objects: the top-level class
 * extends MKBaseResponse and carries an address, an order summary, company and invoice records,
 * line items, a discount list and a service log list. Every method here is a getter or a setter,
 * so nothing is computed, validated or copied; each getter hands back exactly the primitive or
 * reference last stored. Fields that are never set keep Java defaults: null for references, 0 for
 * int, 0.0 for double and false for boolean. No class declares a constructor, so each is built
 * with the compiler's public no-argument constructor and then filled field by field. Several field
 * names recur in different nested classes with different types, and no code links them, so
 * same-named fields never share a value.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

/**
 * Root of the tree; it adds order content to whatever MKBaseResponse already holds. The public
 * static nested classes below can be created on their own, without an instance of this class,
 * since none of them touches outer state.
 */
public class ServiceDetailsModel extends MKBaseResponse {

    /**
     * Typed as OrderAddressBean, unlike the field of the same name inside OrderMainBean, which is
     * a plain Object. Setting one does not change the other: a caller that needs the structured
     * address must read it from here, not from getOrderMain().getOrderAddress().
     */
    private OrderAddressBean orderAddress;
    /**
     * The order summary; most of the money, state and button flags for the order live in this one
     * nested object, so a null here leaves every one of those values out of reach.
     */
    private OrderMainBean orderMain;
    /**
     * Stored as given; nothing in this file joins it to the image keys or URLs held by
     * DetailListBean, so any combining happens in callers.
     */
    private String imagePrefix;
    private CompanyInfoBean companyInfo;
    private InvoiceBean invoice;
    /**
     * Kept in snake case, and its accessors keep the underscores too, so under JavaBeans naming
     * the property derived from getClient_method_name is client_method_name; renaming the field
     * without the accessors, or the reverse, splits them.
     */
    private String client_method_name;
    /**
     * Element type is DetailListBean here, while OrderMainBean has its own detailList declared as
     * List<?>; the two lists are separate references and may hold different contents.
     */
    private List<DetailListBean> detailList;
    /**
     * Declared with a wildcard, so elements read from it have static type Object and only null can
     * be added through this reference. For example, after setDiscountList with a List<String>,
     * getDiscountList().get(0) must be cast back to String before string methods can be used on
     * it.
     */
    private List<?> discountList;
    /**
     * Typed as List<ServiceLogModel>, whereas OrderMainBean.orderServiceLogList is an Object; code
     * reading service logs must pick this field to get typed elements.
     */
    private List<ServiceLogModel> orderServiceLogList;

    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(OrderAddressBean orderAddress) {
        this.orderAddress = orderAddress;
    }

    public OrderMainBean getOrderMain() {
        return orderMain;
    }

    public void setOrderMain(OrderMainBean orderMain) {
        this.orderMain = orderMain;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public String getClient_method_name() {
        return client_method_name;
    }

    public void setClient_method_name(String client_method_name) {
        this.client_method_name = client_method_name;
    }

    /**
     * Returns the same list object that was stored, not a copy, so a caller that clears or
     * reorders it through a raw or cast reference changes what every later caller of this getter
     * sees.
     */
    public List<?> getDiscountList() {
        return discountList;
    }

    /**
     * Accepts a list of any element type, including null; the previous list is simply dropped from
     * this field.
     */
    public void setDiscountList(List<?> discountList) {
        this.discountList = discountList;
    }

    /**
     * Hands out the stored reference itself; iterating it while another piece of code replaces it
     * through setDetailList still walks the old list, because the field swap does not touch the
     * list object already obtained.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Returns null until setOrderServiceLogList has been called, so callers iterating the result
     * need a null check first.
     */
    public List<ServiceLogModel> getOrderServiceLogList() {
        return orderServiceLogList;
    }

    public void setOrderServiceLogList(List<ServiceLogModel> orderServiceLogList) {
        this.orderServiceLogList = orderServiceLogList;
    }

    /**
     * A flat address record. Several values come in pairs of a String and an Object, such as city
     * and cityName, province and provinceName, region and regionName, and street and streetName,
     * and nothing here keeps the two members of a pair consistent.
     */
    public static class OrderAddressBean {

        private String address;
        private String addressState;
        private String alias;
        /**
         * Typed Object, so it can hold any value; callers should test with instanceof before
         * casting, because a cast to String on some other type throws ClassCastException.
         */
        private Object area;
        /**
         * A primitive int, so an unset count reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int changeCount;
        /**
         * Primitive double; unset reads 0.0. Amounts are held as binary floating point, so a value
         * such as 10.1 is stored as the nearest double, and display code usually formats it to a
         * fixed number of decimals.
         */
        private double changeMoney;
        /**
         * Object-typed remark; a null result means either never set or set to null, and this class
         * does not tell the two apart.
         */
        private Object changeRemark;
        private String city;
        private Object cityName;
        /**
         * Recipient-like values appear three times here, in consignee, name and receiver, each set
         * and read independently; none is derived from another.
         */
        private Object consignee;
        private String customerAddressUuid;
        private String mobile;
        private String name;
        /**
         * Holds an order id as text; no code in this file checks that it equals OrderMainBean.uuid
         * or any other identifier.
         */
        private String orderMainUuid;
        private String postCode;
        private String province;
        private Object provinceName;
        private String receiver;
        private String region;
        private Object regionName;
        /**
         * Both street and streetName are Object while city, province and region are String, so
         * code that formats a full address cannot treat all parts the same way without checking
         * their runtime types.
         */
        private Object street;
        private Object streetName;
        /**
         * Separate from mobile; both are plain strings and neither is validated or normalised on
         * set.
         */
        private String tel;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressState() {
            return addressState;
        }

        public void setAddressState(String addressState) {
            this.addressState = addressState;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        /**
         * Returns whatever object was stored for area, which may be of any runtime type or null.
         */
        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        /**
         * Primitive result: a caller can compare it with zero directly without a null check,
         * unlike the Object getters in this class.
         */
        public int getChangeCount() {
            return changeCount;
        }

        public void setChangeCount(int changeCount) {
            this.changeCount = changeCount;
        }

        public double getChangeMoney() {
            return changeMoney;
        }

        public void setChangeMoney(double changeMoney) {
            this.changeMoney = changeMoney;
        }

        public Object getChangeRemark() {
            return changeRemark;
        }

        public void setChangeRemark(Object changeRemark) {
            this.changeRemark = changeRemark;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public Object getConsignee() {
            return consignee;
        }

        public void setConsignee(Object consignee) {
            this.consignee = consignee;
        }

        public String getCustomerAddressUuid() {
            return customerAddressUuid;
        }

        public void setCustomerAddressUuid(String customerAddressUuid) {
            this.customerAddressUuid = customerAddressUuid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderMainUuid() {
            return orderMainUuid;
        }

        public void setOrderMainUuid(String orderMainUuid) {
            this.orderMainUuid = orderMainUuid;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public Object getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(Object provinceName) {
            this.provinceName = provinceName;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public Object getRegionName() {
            return regionName;
        }

        public void setRegionName(Object regionName) {
            this.regionName = regionName;
        }

        public Object getStreet() {
            return street;
        }

        public void setStreet(Object street) {
            this.street = street;
        }

        public Object getStreetName() {
            return streetName;
        }

        public void setStreetName(Object streetName) {
            this.streetName = streetName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * The order summary. It mixes doubles, strings, ints, booleans, plain Objects, wildcard lists
     * and five nested types. No method relates one field to another, so totals, states and button
     * flags must be kept coherent by whoever fills the object.
     */
    public static class OrderMainBean {

        /**
         * Monetary values in this class are mostly doubles, but productMoney and totalMoney are
         * Strings; code that adds money values must parse those two first.
         */
        private double accountBalance;
        private String accountState;
        private double advancePay;
        private double affixation;
        /**
         * A boolean flag at this level, distinct from the afterSaleButton inside
         * UcenterButtonBean; setting one leaves the other unchanged, so the two can disagree.
         */
        private boolean afterSaleButton;
        private double appointCouponAmount;
        private String appraiseState;
        /**
         * Object-typed, like many optional values here; its runtime type depends entirely on what
         * was stored.
         */
        private Object cardState;
        private String changeState;
        private String cmbOrderId;
        private String commentState;
        private String createOpeTime;
        private String createOper;
        private String customerName;
        private String customerUuid;
        /**
         * Integer flag; with no setter checks, any int, including negatives, is accepted and
         * returned unchanged.
         */
        private int delFlag;
        private int delayDays;
        private Object delayReason;
        private String deliveryOrderUuid;
        /**
         * Primitive int defaulting to 0; nothing in this class derives it from the size of
         * orderDetailList or detailList.
         */
        private int detailRowspan;
        /**
         * Its getter is isEdit, following the JavaBeans rule that boolean properties use an is
         * prefix; the property name is still edit.
         */
        private boolean edit;
        private double freeMoney;
        private double freight;
        private String fzDate;
        private String fzNote;
        private Object image;
        private int integral;
        private double integralReduceMoney;
        private String invitationName;
        private String lastPayTime;
        /**
         * The nested MapConditionBean declares no members, so an instance carries no data beyond
         * being non-null.
         */
        private MapConditionBean mapCondition;
        private Object mobile;
        private Object nickName;
        private String note;
        private Object oasUuid;
        private String opeTime;
        private String oper;
        /**
         * Object here, not OrderAddressBean; the structured address sits in the outer class field
         * instead, and no code copies between them.
         */
        private Object orderAddress;
        /**
         * A second address slot, also Object, independent of orderAddress directly above.
         */
        private Object orderAddressModel;
        private OrderDeliveryModelBean orderDeliveryModel;
        /**
         * Wildcard list, so elements come back as Object; it is a different field from detailList
         * at the end of this class and from the outer typed detailList.
         */
        private List<?> orderDetailList;
        private double orderFreeMoney;
        private double orderFreePrice;
        private OrderFromBean orderFrom;
        private String orderGroupUuid;
        private String orderId;
        /**
         * A plain Object, unlike the outer List<ServiceLogModel> of the same name; reading it as a
         * list needs an instanceof check and a cast.
         */
        private Object orderServiceLogList;
        private OrderStampBean orderStamp;
        /**
         * Paired with orderStatusName; both are free strings and nothing here maps one to the
         * other.
         */
        private String orderState;
        private String orderStatusName;
        private String orderTime;
        private String orderType;
        private String orderTypeName;
        private Object orgId;
        private int overdueDay;
        private String payId;
        private double payMoney;
        private String payOrderId;
        private double payPrice;
        private String payState;
        private Object payTime;
        private Object payType;
        private Object payTypeBackCode;
        private Object payTypeId;
        private Object payTypeName;
        private int permanentDel;
        private Object pickUpTime;
        /**
         * An int rather than a boolean; any int value can be stored and read back.
         */
        private int presented;
        private List<?> productGiftList;
        /**
         * Money kept as text. For example, Double.parseDouble("12.50") gives 12.5, while parsing
         * null throws NullPointerException and parsing non-numeric text throws
         * NumberFormatException.
         */
        private String productMoney;
        private Object receive;
        private Object receiveAddress;
        private Object receiveTime;
        /**
         * Two separate fields exist, refoundState and refundState, with their own accessors;
         * setting either one does not change the other, so readers must pick the one the data
         * source fills.
         */
        private String refoundState;
        /**
         * Primitive double for the refunded amount at order level; DetailListBean has its own
         * per-line refundMoney, and no code sums lines into this value.
         */
        private double refundMoney;
        private String refundState;
        private String returnMoneyPayType;
        private String returnState;
        private String sendCouponState;
        private String sendPointsState;
        private Object sendTime;
        private Object serviceStatus;
        private Object serviceStatusName;
        private String serviceType;
        private Object serviceTypeName;
        private Object serviceUuid;
        private String shipType;
        private String shipTypeName;
        private double shopFzPrice;
        private String shopState;
        private String showPicState;
        private String sortName;
        private String sortType;
        /**
         * Primitive double; an unset value reads 0.0.
         */
        private double splitPro;
        /**
         * Boolean read through isSplitStatus; unset means false.
         */
        private boolean splitStatus;
        private String state;
        private Object stationUuid;
        /**
         * Store-side button flags, a separate object from ucenterButton; either may be null when
         * not set.
         */
        private StoreButtonBean storeButton;
        private double storeFzPrice;
        private String storeName;
        private String storeUuid;
        private String sunState;
        private double tempFreight;
        private double totalAmountPrice;
        private double totalFreePrice;
        /**
         * Another monetary String; totalPrice further down is a double, and nothing here keeps the
         * two in step.
         */
        private String totalMoney;
        private double totalPrice;
        private UcenterButtonBean ucenterButton;
        private String uuid;
        /**
         * Primitive int, so an absent version reads 0.
         */
        private int version;
        /**
         * This and the next two lists are wildcard lists whose elements can only be read as
         * Object.
         */
        private List<?> couponTypeGiftList;
        private List<?> detailList;
        private List<?> discountModel;

        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getAccountState() {
            return accountState;
        }

        public void setAccountState(String accountState) {
            this.accountState = accountState;
        }

        public double getAdvancePay() {
            return advancePay;
        }

        public void setAdvancePay(double advancePay) {
            this.advancePay = advancePay;
        }

        public double getAffixation() {
            return affixation;
        }

        public void setAffixation(double affixation) {
            this.affixation = affixation;
        }

        /**
         * Boolean accessor with the is prefix; it returns the order-level flag, not the one in
         * UcenterButtonBean.
         */
        public boolean isAfterSaleButton() {
            return afterSaleButton;
        }

        public void setAfterSaleButton(boolean afterSaleButton) {
            this.afterSaleButton = afterSaleButton;
        }

        public double getAppointCouponAmount() {
            return appointCouponAmount;
        }

        public void setAppointCouponAmount(double appointCouponAmount) {
            this.appointCouponAmount = appointCouponAmount;
        }

        public String getAppraiseState() {
            return appraiseState;
        }

        public void setAppraiseState(String appraiseState) {
            this.appraiseState = appraiseState;
        }

        public Object getCardState() {
            return cardState;
        }

        public void setCardState(Object cardState) {
            this.cardState = cardState;
        }

        public String getChangeState() {
            return changeState;
        }

        public void setChangeState(String changeState) {
            this.changeState = changeState;
        }

        public String getCmbOrderId() {
            return cmbOrderId;
        }

        public void setCmbOrderId(String cmbOrderId) {
            this.cmbOrderId = cmbOrderId;
        }

        public String getCommentState() {
            return commentState;
        }

        public void setCommentState(String commentState) {
            this.commentState = commentState;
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

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getDelayDays() {
            return delayDays;
        }

        public void setDelayDays(int delayDays) {
            this.delayDays = delayDays;
        }

        public Object getDelayReason() {
            return delayReason;
        }

        public void setDelayReason(Object delayReason) {
            this.delayReason = delayReason;
        }

        public String getDeliveryOrderUuid() {
            return deliveryOrderUuid;
        }

        public void setDeliveryOrderUuid(String deliveryOrderUuid) {
            this.deliveryOrderUuid = deliveryOrderUuid;
        }

        public int getDetailRowspan() {
            return detailRowspan;
        }

        public void setDetailRowspan(int detailRowspan) {
            this.detailRowspan = detailRowspan;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public double getFreeMoney() {
            return freeMoney;
        }

        public void setFreeMoney(double freeMoney) {
            this.freeMoney = freeMoney;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public String getFzDate() {
            return fzDate;
        }

        public void setFzDate(String fzDate) {
            this.fzDate = fzDate;
        }

        public String getFzNote() {
            return fzNote;
        }

        public void setFzNote(String fzNote) {
            this.fzNote = fzNote;
        }

        public Object getImage() {
            return image;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public double getIntegralReduceMoney() {
            return integralReduceMoney;
        }

        public void setIntegralReduceMoney(double integralReduceMoney) {
            this.integralReduceMoney = integralReduceMoney;
        }

        public String getInvitationName() {
            return invitationName;
        }

        public void setInvitationName(String invitationName) {
            this.invitationName = invitationName;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public void setLastPayTime(String lastPayTime) {
            this.lastPayTime = lastPayTime;
        }

        /**
         * Returns null until a MapConditionBean is set, even though that type has no fields;
         * callers that only test for presence need a null check.
         */
        public MapConditionBean getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBean mapCondition) {
            this.mapCondition = mapCondition;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public Object getOasUuid() {
            return oasUuid;
        }

        public void setOasUuid(Object oasUuid) {
            this.oasUuid = oasUuid;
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

        /**
         * Result is Object; casting it to OrderAddressBean succeeds only if an OrderAddressBean
         * instance was stored here, otherwise it throws ClassCastException.
         */
        public Object getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(Object orderAddress) {
            this.orderAddress = orderAddress;
        }

        public Object getOrderAddressModel() {
            return orderAddressModel;
        }

        public void setOrderAddressModel(Object orderAddressModel) {
            this.orderAddressModel = orderAddressModel;
        }

        public OrderDeliveryModelBean getOrderDeliveryModel() {
            return orderDeliveryModel;
        }

        public void setOrderDeliveryModel(OrderDeliveryModelBean orderDeliveryModel) {
            this.orderDeliveryModel = orderDeliveryModel;
        }

        /**
         * Gives the stored wildcard list as is, possibly null.
         */
        public List<?> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<?> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        public double getOrderFreeMoney() {
            return orderFreeMoney;
        }

        public void setOrderFreeMoney(double orderFreeMoney) {
            this.orderFreeMoney = orderFreeMoney;
        }

        public double getOrderFreePrice() {
            return orderFreePrice;
        }

        public void setOrderFreePrice(double orderFreePrice) {
            this.orderFreePrice = orderFreePrice;
        }

        public OrderFromBean getOrderFrom() {
            return orderFrom;
        }

        public void setOrderFrom(OrderFromBean orderFrom) {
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

        /**
         * Returns an Object, so a caller expecting a list must check its type first; the typed log
         * list is on the outer class.
         */
        public Object getOrderServiceLogList() {
            return orderServiceLogList;
        }

        public void setOrderServiceLogList(Object orderServiceLogList) {
            this.orderServiceLogList = orderServiceLogList;
        }

        public OrderStampBean getOrderStamp() {
            return orderStamp;
        }

        public void setOrderStamp(OrderStampBean orderStamp) {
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

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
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

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public int getOverdueDay() {
            return overdueDay;
        }

        public void setOverdueDay(int overdueDay) {
            this.overdueDay = overdueDay;
        }

        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public Object getPayTypeBackCode() {
            return payTypeBackCode;
        }

        public void setPayTypeBackCode(Object payTypeBackCode) {
            this.payTypeBackCode = payTypeBackCode;
        }

        public Object getPayTypeId() {
            return payTypeId;
        }

        public void setPayTypeId(Object payTypeId) {
            this.payTypeId = payTypeId;
        }

        public Object getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(Object payTypeName) {
            this.payTypeName = payTypeName;
        }

        public int getPermanentDel() {
            return permanentDel;
        }

        public void setPermanentDel(int permanentDel) {
            this.permanentDel = permanentDel;
        }

        public Object getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(Object pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public int getPresented() {
            return presented;
        }

        public void setPresented(int presented) {
            this.presented = presented;
        }

        public List<?> getProductGiftList() {
            return productGiftList;
        }

        public void setProductGiftList(List<?> productGiftList) {
            this.productGiftList = productGiftList;
        }

        /**
         * Text form of a money value; parsing is left to callers, as no numeric accessor exists
         * for it.
         */
        public String getProductMoney() {
            return productMoney;
        }

        public void setProductMoney(String productMoney) {
            this.productMoney = productMoney;
        }

        public Object getReceive() {
            return receive;
        }

        public void setReceive(Object receive) {
            this.receive = receive;
        }

        public Object getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(Object receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public Object getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(Object receiveTime) {
            this.receiveTime = receiveTime;
        }

        /**
         * Reads refoundState only; refundState has its own getter below.
         */
        public String getRefoundState() {
            return refoundState;
        }

        public void setRefoundState(String refoundState) {
            this.refoundState = refoundState;
        }

        public double getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(double refundMoney) {
            this.refundMoney = refundMoney;
        }

        /**
         * Reads refundState, independent of getRefoundState above.
         */
        public String getRefundState() {
            return refundState;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public String getReturnMoneyPayType() {
            return returnMoneyPayType;
        }

        public void setReturnMoneyPayType(String returnMoneyPayType) {
            this.returnMoneyPayType = returnMoneyPayType;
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

        public Object getSendTime() {
            return sendTime;
        }

        public void setSendTime(Object sendTime) {
            this.sendTime = sendTime;
        }

        public Object getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(Object serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public Object getServiceStatusName() {
            return serviceStatusName;
        }

        public void setServiceStatusName(Object serviceStatusName) {
            this.serviceStatusName = serviceStatusName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public Object getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(Object serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public Object getServiceUuid() {
            return serviceUuid;
        }

        public void setServiceUuid(Object serviceUuid) {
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

        public double getShopFzPrice() {
            return shopFzPrice;
        }

        public void setShopFzPrice(double shopFzPrice) {
            this.shopFzPrice = shopFzPrice;
        }

        public String getShopState() {
            return shopState;
        }

        public void setShopState(String shopState) {
            this.shopState = shopState;
        }

        public String getShowPicState() {
            return showPicState;
        }

        public void setShowPicState(String showPicState) {
            this.showPicState = showPicState;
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

        public double getSplitPro() {
            return splitPro;
        }

        public void setSplitPro(double splitPro) {
            this.splitPro = splitPro;
        }

        /**
         * JavaBeans-style boolean getter; property name splitStatus.
         */
        public boolean isSplitStatus() {
            return splitStatus;
        }

        public void setSplitStatus(boolean splitStatus) {
            this.splitStatus = splitStatus;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getStationUuid() {
            return stationUuid;
        }

        public void setStationUuid(Object stationUuid) {
            this.stationUuid = stationUuid;
        }

        public StoreButtonBean getStoreButton() {
            return storeButton;
        }

        public void setStoreButton(StoreButtonBean storeButton) {
            this.storeButton = storeButton;
        }

        public double getStoreFzPrice() {
            return storeFzPrice;
        }

        public void setStoreFzPrice(double storeFzPrice) {
            this.storeFzPrice = storeFzPrice;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreUuid() {
            return storeUuid;
        }

        public void setStoreUuid(String storeUuid) {
            this.storeUuid = storeUuid;
        }

        public String getSunState() {
            return sunState;
        }

        public void setSunState(String sunState) {
            this.sunState = sunState;
        }

        public double getTempFreight() {
            return tempFreight;
        }

        public void setTempFreight(double tempFreight) {
            this.tempFreight = tempFreight;
        }

        public double getTotalAmountPrice() {
            return totalAmountPrice;
        }

        public void setTotalAmountPrice(double totalAmountPrice) {
            this.totalAmountPrice = totalAmountPrice;
        }

        public double getTotalFreePrice() {
            return totalFreePrice;
        }

        public void setTotalFreePrice(double totalFreePrice) {
            this.totalFreePrice = totalFreePrice;
        }

        /**
         * String result, unlike getTotalPrice, which returns a double.
         */
        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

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

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public List<?> getCouponTypeGiftList() {
            return couponTypeGiftList;
        }

        public void setCouponTypeGiftList(List<?> couponTypeGiftList) {
            this.couponTypeGiftList = couponTypeGiftList;
        }

        /**
         * Wildcard list distinct from the outer getDetailList, whose elements are typed
         * DetailListBean.
         */
        public List<?> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<?> detailList) {
            this.detailList = detailList;
        }

        public List<?> getDiscountModel() {
            return discountModel;
        }

        public void setDiscountModel(List<?> discountModel) {
            this.discountModel = discountModel;
        }

        /**
         * No members; an instance only marks presence. Its name differs from the other empty
         * MapConditionBeanX types, and since they are unrelated classes an instance of one cannot
         * be passed where another is expected.
         */
        public static class MapConditionBean {
        }

        /**
         * Delivery details. Every field in this class is an Object, so every getter returns Object
         * and callers cast after checking the runtime type. Many names repeat ones in
         * OrderMainBean, such as mobile, orderId, shipType, storeUuid and uuid, but nothing copies
         * values between the two classes.
         */
        public static class OrderDeliveryModelBean {

            private Object deliveryDesc;
            private Object deliveryDetailMs;
            /**
             * deliveryNo and logicNo are separate fields; neither is derived from or checked
             * against the other.
             */
            private Object deliveryNo;
            private Object deliveryState;
            private Object deliveryTime;
            private Object deliveryType;
            private Object deliveryUuid;
            private Object logicNo;
            /**
             * Four logistics-company values follow (name, phone, id and the company itself), each
             * set independently.
             */
            private Object logisCompany;
            private Object logisCompanyName;
            private Object logisCompanyTel;
            private Object logisCompanyUuid;
            private Object logisState;
            /**
             * The accessors keep this exact casing, getLogisTypename and setLogisTypename, so code
             * must use them as spelled.
             */
            private Object logisTypename;
            private Object logisticsDesc;
            private Object mobile;
            private Object orderId;
            private Object orderMainUuid;
            private Object orderNo;
            private Object orderTime;
            /**
             * Receiver data is spread over receiveAddress, receiver and receiverName, all Object
             * and unrelated in code.
             */
            private Object receiveAddress;
            private Object receiver;
            private Object receiverName;
            private Object sendAddress;
            private Object sendTime;
            private Object sender;
            /**
             * Object here, whereas OrderMainBean.shipType is a String, so the same-named values
             * may differ in type.
             */
            private Object shipType;
            private Object shipTypeName;
            private Object storeUuid;
            private Object tel;
            private Object uuid;
            /**
             * Stored as given and returned unchanged; this class does nothing with it.
             */
            private Object validateCode;

            /**
             * Like every getter in this class, returns Object and may return null.
             */
            public Object getDeliveryDesc() {
                return deliveryDesc;
            }

            public void setDeliveryDesc(Object deliveryDesc) {
                this.deliveryDesc = deliveryDesc;
            }

            public Object getDeliveryDetailMs() {
                return deliveryDetailMs;
            }

            public void setDeliveryDetailMs(Object deliveryDetailMs) {
                this.deliveryDetailMs = deliveryDetailMs;
            }

            public Object getDeliveryNo() {
                return deliveryNo;
            }

            public void setDeliveryNo(Object deliveryNo) {
                this.deliveryNo = deliveryNo;
            }

            public Object getDeliveryState() {
                return deliveryState;
            }

            public void setDeliveryState(Object deliveryState) {
                this.deliveryState = deliveryState;
            }

            public Object getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(Object deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public Object getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(Object deliveryType) {
                this.deliveryType = deliveryType;
            }

            public Object getDeliveryUuid() {
                return deliveryUuid;
            }

            public void setDeliveryUuid(Object deliveryUuid) {
                this.deliveryUuid = deliveryUuid;
            }

            public Object getLogicNo() {
                return logicNo;
            }

            public void setLogicNo(Object logicNo) {
                this.logicNo = logicNo;
            }

            public Object getLogisCompany() {
                return logisCompany;
            }

            public void setLogisCompany(Object logisCompany) {
                this.logisCompany = logisCompany;
            }

            public Object getLogisCompanyName() {
                return logisCompanyName;
            }

            public void setLogisCompanyName(Object logisCompanyName) {
                this.logisCompanyName = logisCompanyName;
            }

            public Object getLogisCompanyTel() {
                return logisCompanyTel;
            }

            public void setLogisCompanyTel(Object logisCompanyTel) {
                this.logisCompanyTel = logisCompanyTel;
            }

            public Object getLogisCompanyUuid() {
                return logisCompanyUuid;
            }

            public void setLogisCompanyUuid(Object logisCompanyUuid) {
                this.logisCompanyUuid = logisCompanyUuid;
            }

            public Object getLogisState() {
                return logisState;
            }

            public void setLogisState(Object logisState) {
                this.logisState = logisState;
            }

            public Object getLogisTypename() {
                return logisTypename;
            }

            public void setLogisTypename(Object logisTypename) {
                this.logisTypename = logisTypename;
            }

            public Object getLogisticsDesc() {
                return logisticsDesc;
            }

            public void setLogisticsDesc(Object logisticsDesc) {
                this.logisticsDesc = logisticsDesc;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public Object getOrderMainUuid() {
                return orderMainUuid;
            }

            public void setOrderMainUuid(Object orderMainUuid) {
                this.orderMainUuid = orderMainUuid;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public Object getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(Object orderTime) {
                this.orderTime = orderTime;
            }

            public Object getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(Object receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public Object getReceiver() {
                return receiver;
            }

            public void setReceiver(Object receiver) {
                this.receiver = receiver;
            }

            public Object getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(Object receiverName) {
                this.receiverName = receiverName;
            }

            public Object getSendAddress() {
                return sendAddress;
            }

            public void setSendAddress(Object sendAddress) {
                this.sendAddress = sendAddress;
            }

            public Object getSendTime() {
                return sendTime;
            }

            public void setSendTime(Object sendTime) {
                this.sendTime = sendTime;
            }

            public Object getSender() {
                return sender;
            }

            public void setSender(Object sender) {
                this.sender = sender;
            }

            public Object getShipType() {
                return shipType;
            }

            public void setShipType(Object shipType) {
                this.shipType = shipType;
            }

            public Object getShipTypeName() {
                return shipTypeName;
            }

            public void setShipTypeName(Object shipTypeName) {
                this.shipTypeName = shipTypeName;
            }

            public Object getStoreUuid() {
                return storeUuid;
            }

            public void setStoreUuid(Object storeUuid) {
                this.storeUuid = storeUuid;
            }

            public Object getTel() {
                return tel;
            }

            public void setTel(Object tel) {
                this.tel = tel;
            }

            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }

            public Object getValidateCode() {
                return validateCode;
            }

            public void setValidateCode(Object validateCode) {
                this.validateCode = validateCode;
            }
        }

        /**
         * Four Object fields describing where the order came from; the class has no behaviour
         * beyond storing them.
         */
        public static class OrderFromBean {

            private Object fromType;
            private Object fromTypeName;
            private Object orderMainUuid;
            private Object uuid;

            /**
             * Object result, so comparing it with a code value needs a type check or equals, not
             * ==.
             */
            public Object getFromType() {
                return fromType;
            }

            public void setFromType(Object fromType) {
                this.fromType = fromType;
            }

            public Object getFromTypeName() {
                return fromTypeName;
            }

            public void setFromTypeName(Object fromTypeName) {
                this.fromTypeName = fromTypeName;
            }

            public Object getOrderMainUuid() {
                return orderMainUuid;
            }

            public void setOrderMainUuid(Object orderMainUuid) {
                this.orderMainUuid = orderMainUuid;
            }

            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }
        }

        /**
         * Mixes Object fields with a primitive delFlag and version and two String sort fields; the
         * primitives read 0 when unset, while the Objects read null.
         */
        public static class OrderStampBean {

            private Object createOpeTime;
            private Object createOper;
            /**
             * customerContent/customerStamp and storeContent/storeStamp form two independent
             * pairs; no code ties content to stamp.
             */
            private Object customerContent;
            private Object customerStamp;
            private int delFlag;
            /**
             * Typed as the empty MapConditionBeanX nested in this class, so setMapCondition here
             * cannot take the MapConditionBean used by OrderMainBean.
             */
            private MapConditionBeanX mapCondition;
            private Object opeTime;
            private Object oper;
            private Object orderUuid;
            /**
             * Sort name and type are plain strings with no allowed values enforced.
             */
            private String sortName;
            private String sortType;
            private Object storeContent;
            private Object storeStamp;
            private Object uuid;
            /**
             * Primitive int version defaulting to 0.
             */
            private int version;

            public Object getCreateOpeTime() {
                return createOpeTime;
            }

            public void setCreateOpeTime(Object createOpeTime) {
                this.createOpeTime = createOpeTime;
            }

            public Object getCreateOper() {
                return createOper;
            }

            public void setCreateOper(Object createOper) {
                this.createOper = createOper;
            }

            public Object getCustomerContent() {
                return customerContent;
            }

            public void setCustomerContent(Object customerContent) {
                this.customerContent = customerContent;
            }

            public Object getCustomerStamp() {
                return customerStamp;
            }

            public void setCustomerStamp(Object customerStamp) {
                this.customerStamp = customerStamp;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public MapConditionBeanX getMapCondition() {
                return mapCondition;
            }

            public void setMapCondition(MapConditionBeanX mapCondition) {
                this.mapCondition = mapCondition;
            }

            public Object getOpeTime() {
                return opeTime;
            }

            public void setOpeTime(Object opeTime) {
                this.opeTime = opeTime;
            }

            public Object getOper() {
                return oper;
            }

            public void setOper(Object oper) {
                this.oper = oper;
            }

            public Object getOrderUuid() {
                return orderUuid;
            }

            public void setOrderUuid(Object orderUuid) {
                this.orderUuid = orderUuid;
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

            public Object getStoreContent() {
                return storeContent;
            }

            public void setStoreContent(Object storeContent) {
                this.storeContent = storeContent;
            }

            public Object getStoreStamp() {
                return storeStamp;
            }

            public void setStoreStamp(Object storeStamp) {
                this.storeStamp = storeStamp;
            }

            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            /**
             * Empty marker type, distinct from the other MapConditionBean classes.
             */
            public static class MapConditionBeanX {
            }
        }

        /**
         * Three store-side flags, each false until set. Nothing here makes them exclusive, so all
         * three may be true at once.
         */
        public static class StoreButtonBean {

            private boolean cancelButton;
            private boolean editPriceButton;
            private boolean goSendGoodsButton;

            /**
             * Boolean getter with the is prefix; the property name is cancelButton.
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
         * Twelve independent customer-side flags, all false by default. No rule links them: for
         * example goPayButton and refundButton can both be true, and reading them in any order
         * gives the same values.
         */
        public static class UcenterButtonBean {

            /**
             * Separate from OrderMainBean.afterSaleButton; the two flags are set and read
             * independently.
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
             * Returns this class's flag only, not the order-level one.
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

            /**
             * Reads goPayButton; false either when never set or when set to false.
             */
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
    }

    /**
     * Company record tied to the order. Text values are mostly String, while logo, logoPath,
     * addressName, operationNumber, orgId and storeName are Object, and registerMoney is a double.
     */
    public static class CompanyInfoBean {

        private Object addressName;
        private String categoryRel;
        private String city;
        private String companyAddress;
        private String companyIntroduct;
        private String companyName;
        private String contactEmail;
        private String contactFax;
        private String contactMan;
        private String contactMobile;
        private String contactTel;
        private String createOpeTime;
        private String createOper;
        private String customerService;
        private int delFlag;
        /**
         * legalIdCard1 and legalIdCard2 are two separate String slots with no format checks on
         * set.
         */
        private String legalIdCard1;
        private String legalIdCard2;
        private String legalPerson;
        /**
         * Two image-related values, both Object; nothing here joins them with the outer
         * imagePrefix.
         */
        private Object logo;
        private Object logoPath;
        private MapConditionBeanXX mapCondition;
        private String opeTime;
        private String oper;
        private Object operationNumber;
        private Object orgId;
        private String province;
        private String region;
        /**
         * Primitive double, 0.0 when unset.
         */
        private double registerMoney;
        private String sortName;
        private String sortType;
        /**
         * Object here, while OrderMainBean.storeName is a String; code showing a store name must
         * handle both types.
         */
        private Object storeName;
        private String storeUuid;
        private String uuid;
        private int version;
        /**
         * Kept as plain text; no URL parsing or checking is done on set.
         */
        private String websiteUrl;

        public Object getAddressName() {
            return addressName;
        }

        public void setAddressName(Object addressName) {
            this.addressName = addressName;
        }

        public String getCategoryRel() {
            return categoryRel;
        }

        public void setCategoryRel(String categoryRel) {
            this.categoryRel = categoryRel;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyIntroduct() {
            return companyIntroduct;
        }

        public void setCompanyIntroduct(String companyIntroduct) {
            this.companyIntroduct = companyIntroduct;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getContactFax() {
            return contactFax;
        }

        public void setContactFax(String contactFax) {
            this.contactFax = contactFax;
        }

        public String getContactMan() {
            return contactMan;
        }

        public void setContactMan(String contactMan) {
            this.contactMan = contactMan;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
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

        public String getCustomerService() {
            return customerService;
        }

        public void setCustomerService(String customerService) {
            this.customerService = customerService;
        }

        public int getDelFlag() {
            return delFlag;
        }

        /**
         * Accepts any int, with no range check.
         */
        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public String getLegalIdCard1() {
            return legalIdCard1;
        }

        public void setLegalIdCard1(String legalIdCard1) {
            this.legalIdCard1 = legalIdCard1;
        }

        public String getLegalIdCard2() {
            return legalIdCard2;
        }

        public void setLegalIdCard2(String legalIdCard2) {
            this.legalIdCard2 = legalIdCard2;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        /**
         * Returns the stored Object or null.
         */
        public Object getLogo() {
            return logo;
        }

        public void setLogo(Object logo) {
            this.logo = logo;
        }

        public Object getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(Object logoPath) {
            this.logoPath = logoPath;
        }

        public MapConditionBeanXX getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBeanXX mapCondition) {
            this.mapCondition = mapCondition;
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

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public double getRegisterMoney() {
            return registerMoney;
        }

        public void setRegisterMoney(double registerMoney) {
            this.registerMoney = registerMoney;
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

        public Object getStoreName() {
            return storeName;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public String getStoreUuid() {
            return storeUuid;
        }

        public void setStoreUuid(String storeUuid) {
            this.storeUuid = storeUuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getWebsiteUrl() {
            return websiteUrl;
        }

        public void setWebsiteUrl(String websiteUrl) {
            this.websiteUrl = websiteUrl;
        }

        /**
         * Empty marker class used only as the type of mapCondition in CompanyInfoBean.
         */
        public static class MapConditionBeanXX {
        }
    }

    /**
     * Invoice record for the order. Amounts appear in three forms: availableAmount as Object,
     * invoiceAmount as double and invoiceAmountStr as String, and no code keeps them equal.
     */
    public static class InvoiceBean {

        /**
         * Object-typed amount; callers must check its runtime type before treating it as a number.
         */
        private Object availableAmount;
        private String createOpeTime;
        private String createOper;
        /**
         * Field and accessors keep this exact spelling, customreAddInvoiceUuid, and must be called
         * as written.
         */
        private Object customreAddInvoiceUuid;
        private int delFlag;
        private String email;
        private String identifyCode;
        /**
         * Numeric amount; invoiceAmountStr below holds a text form that is set separately, so for
         * an invoiceAmount of 99.5 the string may or may not read "99.5".
         */
        private double invoiceAmount;
        private String invoiceAmountStr;
        private String invoiceCate;
        private Object invoiceCode;
        private Object invoiceCondition;
        /**
         * invoiceContent is a String and invoiceContents an Object; the similar names refer to two
         * unrelated fields.
         */
        private String invoiceContent;
        private Object invoiceContents;
        /**
         * Accessors are getInvoiceNO and setInvoiceNO; the value is an Object.
         */
        private Object invoiceNO;
        /**
         * Paired with invoiceStateStr; both are strings set independently.
         */
        private String invoiceState;
        private String invoiceStateStr;
        private Object invoiceTime;
        private String invoiceTitle;
        private String invoiceType;
        private MapConditionBeanXXX mapCondition;
        private String opeTime;
        private String oper;
        private Object operationNumber;
        /**
         * A String order id, whereas OrderDeliveryModelBean.orderId is an Object.
         */
        private String orderId;
        private Object orgId;
        private String saleType;
        private String sortName;
        private String sortType;
        private String storeUuid;
        private String uuid;
        private int version;

        public Object getAvailableAmount() {
            return availableAmount;
        }

        public void setAvailableAmount(Object availableAmount) {
            this.availableAmount = availableAmount;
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

        public Object getCustomreAddInvoiceUuid() {
            return customreAddInvoiceUuid;
        }

        public void setCustomreAddInvoiceUuid(Object customreAddInvoiceUuid) {
            this.customreAddInvoiceUuid = customreAddInvoiceUuid;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIdentifyCode() {
            return identifyCode;
        }

        public void setIdentifyCode(String identifyCode) {
            this.identifyCode = identifyCode;
        }

        /**
         * Primitive result, 0.0 when nothing was set.
         */
        public double getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(double invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getInvoiceAmountStr() {
            return invoiceAmountStr;
        }

        public void setInvoiceAmountStr(String invoiceAmountStr) {
            this.invoiceAmountStr = invoiceAmountStr;
        }

        public String getInvoiceCate() {
            return invoiceCate;
        }

        public void setInvoiceCate(String invoiceCate) {
            this.invoiceCate = invoiceCate;
        }

        public Object getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(Object invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public Object getInvoiceCondition() {
            return invoiceCondition;
        }

        public void setInvoiceCondition(Object invoiceCondition) {
            this.invoiceCondition = invoiceCondition;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public Object getInvoiceContents() {
            return invoiceContents;
        }

        public void setInvoiceContents(Object invoiceContents) {
            this.invoiceContents = invoiceContents;
        }

        public Object getInvoiceNO() {
            return invoiceNO;
        }

        public void setInvoiceNO(Object invoiceNO) {
            this.invoiceNO = invoiceNO;
        }

        public String getInvoiceState() {
            return invoiceState;
        }

        public void setInvoiceState(String invoiceState) {
            this.invoiceState = invoiceState;
        }

        public String getInvoiceStateStr() {
            return invoiceStateStr;
        }

        public void setInvoiceStateStr(String invoiceStateStr) {
            this.invoiceStateStr = invoiceStateStr;
        }

        public Object getInvoiceTime() {
            return invoiceTime;
        }

        public void setInvoiceTime(Object invoiceTime) {
            this.invoiceTime = invoiceTime;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public MapConditionBeanXXX getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBeanXXX mapCondition) {
            this.mapCondition = mapCondition;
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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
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

        public String getStoreUuid() {
            return storeUuid;
        }

        public void setStoreUuid(String storeUuid) {
            this.storeUuid = storeUuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Empty marker type used only by InvoiceBean.mapCondition.
         */
        public static class MapConditionBeanXXX {
        }
    }

    /**
     * One order line. Prices are doubles (basePrice, marketPrice, promotionPrice, tempPrice,
     * payPrice, totalPrice and others) and none is computed from another, so totalPrice is not
     * derived from a unit price and buyNum here.
     */
    public static class DetailListBean {

        private Object afterServiceName;
        private Object afterServiceUuid;
        private String appraiseState;
        /**
         * Several unit prices are stored side by side; which one a screen shows is decided outside
         * this class.
         */
        private double basePrice;
        /**
         * Quantity is a String while returnNum is an int. For example, Integer.parseInt("3") gives
         * 3, but parsing null or "3.0" throws NumberFormatException.
         */
        private String buyNum;
        private String createOpeTime;
        private String createOper;
        /**
         * Object-typed; a list stored here has to be cast back by the reader.
         */
        private Object customerProtectionList;
        private int delFlag;
        private String detailState;
        /**
         * A single Object, whereas OrderMainBean.discountModel is a List<?>; the two are
         * unrelated.
         */
        private Object discountModel;
        private double freeMoney;
        private int integral;
        private MapConditionBeanXXXX mapCondition;
        private double marketPrice;
        private Object note;
        private String opeTime;
        private String oper;
        private String orderMainUuid;
        private Object orderShowModel;
        private Object orderUuid;
        private double payMoney;
        private double payPrice;
        private Object productAppraiseModels;
        /**
         * A key and a full URL for the main image are stored separately; nothing here builds one
         * from the other or from the outer imagePrefix.
         */
        private String productMainImageKey;
        private String productMainImageUrl;
        private String productName;
        private String productUuid;
        private double promotionPrice;
        private double refundMoney;
        /**
         * Primitive int, so unset reads 0; it is not compared with buyNum anywhere here.
         */
        private int returnNum;
        private Object showPicState;
        private String skuNo;
        private String sortName;
        private String sortType;
        /**
         * spec and specValue are flat strings, while specList below holds name/value pairs; no
         * code keeps the flat and list forms in step.
         */
        private String spec;
        private String specValue;
        private String sunState;
        private double tempPrice;
        private double totalFreePrice;
        private double totalPrice;
        private String uuid;
        private int version;
        /**
         * Typed list of SpecListBean; null until set, and it may be empty.
         */
        private List<SpecListBean> specList;

        public Object getAfterServiceName() {
            return afterServiceName;
        }

        public void setAfterServiceName(Object afterServiceName) {
            this.afterServiceName = afterServiceName;
        }

        public Object getAfterServiceUuid() {
            return afterServiceUuid;
        }

        public void setAfterServiceUuid(Object afterServiceUuid) {
            this.afterServiceUuid = afterServiceUuid;
        }

        public String getAppraiseState() {
            return appraiseState;
        }

        public void setAppraiseState(String appraiseState) {
            this.appraiseState = appraiseState;
        }

        public double getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(double basePrice) {
            this.basePrice = basePrice;
        }

        /**
         * Returns the raw quantity text, possibly null.
         */
        public String getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(String buyNum) {
            this.buyNum = buyNum;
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

        public Object getCustomerProtectionList() {
            return customerProtectionList;
        }

        public void setCustomerProtectionList(Object customerProtectionList) {
            this.customerProtectionList = customerProtectionList;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public String getDetailState() {
            return detailState;
        }

        public void setDetailState(String detailState) {
            this.detailState = detailState;
        }

        public Object getDiscountModel() {
            return discountModel;
        }

        public void setDiscountModel(Object discountModel) {
            this.discountModel = discountModel;
        }

        public double getFreeMoney() {
            return freeMoney;
        }

        public void setFreeMoney(double freeMoney) {
            this.freeMoney = freeMoney;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public MapConditionBeanXXXX getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBeanXXXX mapCondition) {
            this.mapCondition = mapCondition;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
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

        public String getOrderMainUuid() {
            return orderMainUuid;
        }

        public void setOrderMainUuid(String orderMainUuid) {
            this.orderMainUuid = orderMainUuid;
        }

        public Object getOrderShowModel() {
            return orderShowModel;
        }

        public void setOrderShowModel(Object orderShowModel) {
            this.orderShowModel = orderShowModel;
        }

        public Object getOrderUuid() {
            return orderUuid;
        }

        public void setOrderUuid(Object orderUuid) {
            this.orderUuid = orderUuid;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public Object getProductAppraiseModels() {
            return productAppraiseModels;
        }

        public void setProductAppraiseModels(Object productAppraiseModels) {
            this.productAppraiseModels = productAppraiseModels;
        }

        public String getProductMainImageKey() {
            return productMainImageKey;
        }

        public void setProductMainImageKey(String productMainImageKey) {
            this.productMainImageKey = productMainImageKey;
        }

        public String getProductMainImageUrl() {
            return productMainImageUrl;
        }

        public void setProductMainImageUrl(String productMainImageUrl) {
            this.productMainImageUrl = productMainImageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductUuid() {
            return productUuid;
        }

        public void setProductUuid(String productUuid) {
            this.productUuid = productUuid;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public double getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(double refundMoney) {
            this.refundMoney = refundMoney;
        }

        public int getReturnNum() {
            return returnNum;
        }

        public void setReturnNum(int returnNum) {
            this.returnNum = returnNum;
        }

        public Object getShowPicState() {
            return showPicState;
        }

        public void setShowPicState(Object showPicState) {
            this.showPicState = showPicState;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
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

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public String getSunState() {
            return sunState;
        }

        public void setSunState(String sunState) {
            this.sunState = sunState;
        }

        public double getTempPrice() {
            return tempPrice;
        }

        public void setTempPrice(double tempPrice) {
            this.tempPrice = tempPrice;
        }

        public double getTotalFreePrice() {
            return totalFreePrice;
        }

        public void setTotalFreePrice(double totalFreePrice) {
            this.totalFreePrice = totalFreePrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Returns the stored list itself, so edits through it change this line item's specs.
         */
        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public void setSpecList(List<SpecListBean> specList) {
            this.specList = specList;
        }

        /**
         * Empty marker type used only by DetailListBean.mapCondition.
         */
        public static class MapConditionBeanXXXX {
        }

        /**
         * A single specification entry holding a name and a value, both Strings, each of which may
         * be null.
         */
        public static class SpecListBean {

            private String name;
            private String value;

            /**
             * Returns the stored name unchanged.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the stored value unchanged; nothing pairs it with the line's specValue
             * field.
             */
            public String getValue() {
                return value;
            }

            /**
             * Stores the value without checks; null is accepted.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
