/*
 * Models a nested order payload as a tree of plain Serializable beans. OrderModel extends
 * MKBaseResponse and carries an image prefix, a method-name string and two separate routes to the
 * order rows: its own orderList and data.orderList. Each OrderList row nests delivery, origin,
 * stamp, button-flag, discount, suit and detail beans, and DetailListBean.SpecListBean is reused
 * by SuitInfoListBean. No method computes anything: every getter returns the stored reference and
 * every setter overwrites it, so whatever fills the tree decides which fields are set, and callers
 * see lists that stay live. GrouponDataBean and DiscountModel are inner (non-static) classes, so
 * each instance is tied to an enclosing OrderModel or OrderList, while every other nested bean is
 * static.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. If MKBaseResponse is not itself Serializable, Java serialization writes only
 * the fields declared here and rebuilds the base part through the base's no-argument constructor,
 * so base fields are not carried across. No class here declares a serialVersionUID, so the runtime
 * derives one from each class's shape. Adding, removing or retyping a field changes that value,
 * and streams written before the change then fail to read back with InvalidClassException.
 */
public class OrderModel extends MKBaseResponse implements Serializable {

    /**
     * Kept exactly as supplied. Nothing in these classes prepends it to the image, key or URL
     * fields of the rows, so any joining of the two is left to callers.
     */
    private String imagePrefix;
    /**
     * Keep the field, getter and setter names in step. A mapper that reads fields uses the
     * underscore name as its key, and JavaBeans introspection derives the same property name,
     * client_method_name, from getClient_method_name, because the second letter after get is not
     * upper case.
     */
    private String client_method_name;
    /**
     * Typed as the inner GrouponDataBean, so building a value by hand needs an OrderModel to
     * attach it to. getData narrows the base accessor to this type: code holding an OrderModel
     * gets a GrouponDataBean without a cast, while code holding an MKBaseResponse sees only the
     * base method's declared type.
     */
    private GrouponDataBean data;
    /**
     * Independent of data.orderList. No accessor copies one into the other, so a reader has to
     * check whichever route the payload fills, and either may be null. For Java serialization the
     * list object and every row in it must be Serializable; a java.util.ArrayList of OrderList
     * rows meets that.
     */
    private List<OrderList> orderList;

    @Override
    public GrouponDataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given. Null removes the nested route entirely, so callers must check
     * getData() for null before calling getOrderList() on it.
     */
    public void setData(GrouponDataBean data) {
        this.data = data;
    }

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
     * Non-static inner class. Outside a reflective mapper, creating one needs an enclosing
     * OrderModel, as in model.new GrouponDataBean(), and each instance keeps a hidden reference to
     * that OrderModel. Java serialization of an instance therefore also writes the enclosing
     * OrderModel, and through it every field of the outer object, including the outer orderList.
     */
    public class GrouponDataBean implements Serializable {

        /**
         * Holds the same OrderList row type as the outer field. The two lists are still distinct
         * objects unless a caller passes one list to both setters.
         */
        private List<OrderList> orderList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this bean, and anyone else holding the same list sees the change.
         */
        public List<OrderList> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderList> orderList) {
            this.orderList = orderList;
        }

    }

    /**
     * Reads the top-level field only. It never falls back to data.orderList when this one is null
     * or empty.
     */
    public List<OrderList> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Passing null makes getOrderList return null.
     */
    public void setOrderList(List<OrderList> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order row. It is static nested, so it can be built without an OrderModel, but its own
     * DiscountModel is an inner class, so every DiscountModel is tied to some OrderList instance.
     * Money values are mostly Strings, with a few int and boolean fields. Primitives read 0 or
     * false when nothing set them; object fields read null.
     */
    public static class OrderList implements Serializable {

        /**
         * A row-level flag kept apart from UcenterButtonBean.afterSaleButton. Setting one leaves
         * the other untouched, and both read false until set.
         */
        private boolean afterSaleButton;
        private String appKey;
        private String invoiceAttachUrl;
        private boolean invoiceAuditFlag;
        private String orderAssUuid;
        private String jzOrgOrderId;
        private String assembleCusType;
        /**
         * This amount and most amounts below are held as String, so arithmetic needs parsing
         * first, and a null or empty value must be handled before parsing. The text comes back
         * exactly as stored: "12.50" keeps its trailing zero, whereas parsing to double and
         * printing gives "12.5".
         */
        private String accountBalance;
        private String advancePay;
        private String affixation;
        private String appointCouponAmount;
        private String changeState;
        private String cmbOrderId;
        private String createOpeTime;
        private String createOper;
        private String customerName;
        private String customerUuid;
        private String delFlag;
        /**
         * delayDays and overdueDay are ints, so a row where nothing set them reads 0, which cannot
         * be told apart from an explicit 0. No check here keeps either value non-negative.
         */
        private int delayDays;
        /**
         * Typed Object, so the runtime value is whatever the filler supplied, and callers must
         * test its type before casting. For Java serialization the held value must be Serializable
         * when the row is written, or writeObject throws NotSerializableException.
         */
        private Object delayReason;
        private String deliveryOrderUuid;
        private String detailRowspan;
        /**
         * A plain boolean read through isEdit, so a fresh row starts false. Nothing in these
         * classes sets it from any other field.
         */
        private boolean edit;
        private String freeMoney;
        /**
         * freight and tempFreight are ints while the other amounts are Strings. A fractional value
         * cannot be stored in them, and any sum with the String amounts needs an explicit
         * conversion on one side.
         */
        private int freight;
        private String fzDate;
        private String fzNote;
        private String goldenBeanPay;
        /**
         * hours, min, second and day are four independent ints with no normalisation. For example,
         * setSecond(75) stores 75 and leaves min unchanged. secondCount is a separate String that
         * nothing keeps in step with them.
         */
        private int hours;
        private String image;
        private String integral;
        private String integralReduceMoney;
        private String invitationName;
        private int min;
        private String mobile;
        private String nickName;
        private String note;
        private String oasUuid;
        private String opeTime;
        private String oper;
        /**
         * orderAddress and orderAddressModel are both untyped, and neither is linked to the String
         * receiveAddress. A caller reading an address must pick one and cast it, since the
         * compiler checks nothing.
         */
        private Object orderAddress;
        private Object orderAddressModel;
        /**
         * orderDeliveryModel, orderFrom, orderStamp, storeButton and ucenterButton are nested
         * beans that stay null until set. Chained reads such as getOrderStamp().getVersion() throw
         * NullPointerException unless the first call is checked.
         */
        private OrderDeliveryModelBean orderDeliveryModel;
        private String orderFreeMoney;
        private String orderFreePrice;
        private OrderFromBean orderFrom;
        private String orderGroupUuid;
        private String orderId;
        /**
         * Declared Object, not List, so even when a list is stored it comes back only as Object
         * and must be cast before its elements can be reached.
         */
        private Object orderServiceLogList;
        private OrderStampBean orderStamp;
        private String orderState;
        private String orderStatusName;
        private String orderTime;
        private String orderType;
        private String orderTypeName;
        private String orgId;
        private int overdueDay;
        private String payId;
        private String payMoney;
        private String payOrderId;
        private String payPrice;
        private String payState;
        private String payTime;
        private String payType;
        private String payTypeBackCode;
        private String payTypeId;
        private String payTypeName;
        private String goldenBeanAllowance;
        /**
         * permanentDel is an int, while delFlag here is a String and OrderStampBean.delFlag is an
         * int. The three are separate fields and none is converted into or derived from another.
         */
        private int permanentDel;
        private String pickUpTime;
        private String presented;
        private String productMoney;
        private String receive;
        private String receiveAddress;
        private String receiveTime;
        /**
         * refoundState and refundState are two separate fields with their own accessors. Nothing
         * copies one into the other, so code must read the one the payload actually fills.
         */
        private String refoundState;
        private String refundMoney;
        private String refundState;
        //支付退款方式
        private String returnMoneyPayType;
        private String returnState;
        private int second;
        private String secondCount;
        private String sendCouponState;
        private String sendPointsState;
        private String sendTime;
        private String serviceStatus;
        private String serviceStatusName;
        private String serviceType;
        private String serviceTypeName;
        private String serviceUuid;
        private String shipType;
        private String shipTypeName;
        private String shopFzPrice;
        private String shopState;
        private String showPicState;
        /**
         * sortName and sortType appear as plain Strings on OrderList, OrderStampBean,
         * DiscountModel and DetailListBean. No code in these classes sorts anything by them.
         */
        private String sortName;
        private String sortType;
        private String splitPro;
        /**
         * splitStatus is a boolean and splitPro a String. They are set independently and neither
         * is derived from the other.
         */
        private boolean splitStatus;
        private String state;
        private String stationUuid;
        /**
         * storeButton and ucenterButton are two separate flag sets that share some names, such as
         * cancelButton. Setting a flag in one never changes the other.
         */
        private StoreButtonBean storeButton;
        private String storeFzPrice;
        private String storeName;
        private String storeUuid;
        private String sunState;
        private int tempFreight;
        private String totalAmountPrice;
        private String totalFreePrice;
        private String totalMoney;
        private String totalPrice;
        private UcenterButtonBean ucenterButton;
        private String uuid;
        /**
         * This version defaults to 0. OrderStampBean and DetailListBean each carry their own
         * version int, and nothing compares or increments any of them.
         */
        private int version;
        private String warehouseName;
        /**
         * Wildcard element type: elements read as Object, and through this reference nothing but
         * null can be added. To change the contents, pass a new list through the setter.
         * productGiftList works the same way.
         */
        private List<?> couponTypeGiftList;
        /**
         * detailList carries full DetailListBean rows, while orderDetailList carries
         * OrderDetailListBean, which holds only a $ref string. The two lists are not linked, and
         * nothing keeps them the same length or order.
         */
        private List<DetailListBean> detailList;
        /**
         * A list of the inner DiscountModel type. Each element holds a hidden reference to the
         * OrderList that created it, which need not be this row. Serializing the row also writes
         * those enclosing rows.
         */
        private List<DiscountModel> discountModel;
        private MapConditionBean mapCondition;
        private List<OrderDetailListBean> orderDetailList;
        private List<?> productGiftList;
        private String silveryBeanPay;
        /**
         * Its element type SuitInfoListBean reuses DetailListBean.SpecListBean, so changing
         * SpecListBean's fields affects both suit and detail specs.
         */
        private List<SuitInfoListBean> suitInfoList;

        public String getGoldenBeanAllowance() {
            return goldenBeanAllowance;
        }

        public void setGoldenBeanAllowance(String goldenBeanAllowance) {
            this.goldenBeanAllowance = goldenBeanAllowance;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getInvoiceAttachUrl() {
            return invoiceAttachUrl;
        }

        public void setInvoiceAttachUrl(String invoiceAttachUrl) {
            this.invoiceAttachUrl = invoiceAttachUrl;
        }

        /**
         * Boolean accessors use the is- prefix, so JavaBeans introspection names this property
         * invoiceAuditFlag. The field reads false until set.
         */
        public boolean isInvoiceAuditFlag() {
            return invoiceAuditFlag;
        }

        public void setInvoiceAuditFlag(boolean invoiceAuditFlag) {
            this.invoiceAuditFlag = invoiceAuditFlag;
        }

        public String getGoldenBeanPay() {
            return goldenBeanPay;
        }

        public void setGoldenBeanPay(String goldenBeanPay) {
            this.goldenBeanPay = goldenBeanPay;
        }

        /**
         * Declared among the accessors rather than in the field block at the top. Member order has
         * no effect on how getDay and setDay reach it, so search the whole class when listing
         * fields.
         */
        private int day;

        public String getSilveryBeanPay() {
            return silveryBeanPay;
        }

        public void setSilveryBeanPay(String silveryBeanPay) {
            this.silveryBeanPay = silveryBeanPay;
        }

        public String getOrderAssUuid() {
            return orderAssUuid;
        }

        public void setOrderAssUuid(String orderAssUuid) {
            this.orderAssUuid = orderAssUuid;
        }

        public String getAssembleCusType() {
            return assembleCusType;
        }

        public void setAssembleCusType(String assembleCusType) {
            this.assembleCusType = assembleCusType;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public String getSecondCount() {
            return secondCount;
        }

        public void setSecondCount(String secondCount) {
            this.secondCount = secondCount;
        }

        public List<SuitInfoListBean> getSuitInfoList() {
            return suitInfoList;
        }

        public String getJzOrgOrderId() {
            return jzOrgOrderId;
        }

        public void setJzOrgOrderId(String jzOrgOrderId) {
            this.jzOrgOrderId = jzOrgOrderId;
        }

        public void setSuitInfoList(List<SuitInfoListBean> suitInfoList) {
            this.suitInfoList = suitInfoList;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getAccountState() {
            return accountState;
        }

        public void setAccountState(String accountState) {
            this.accountState = accountState;
        }

        /**
         * accountState, appraiseState, cardState, commentState and lastPayTime are each declared
         * just after their own accessors rather than at the top. Java resolves them the same
         * either way, so the top field block is not the complete field list.
         */
        private String accountState;

        public String getAdvancePay() {
            return advancePay;
        }

        public void setAdvancePay(String advancePay) {
            this.advancePay = advancePay;
        }

        public String getAffixation() {
            return affixation;
        }

        public void setAffixation(String affixation) {
            this.affixation = affixation;
        }

        public boolean isAfterSaleButton() {
            return afterSaleButton;
        }

        public void setAfterSaleButton(boolean afterSaleButton) {
            this.afterSaleButton = afterSaleButton;
        }

        public String getAppointCouponAmount() {
            return appointCouponAmount;
        }

        public void setAppointCouponAmount(String appointCouponAmount) {
            this.appointCouponAmount = appointCouponAmount;
        }

        /**
         * The order-level appraiseState and each DetailListBean.appraiseState are separate
         * Strings. Setting one neither cascades to the details nor is aggregated from them.
         */
        public String getAppraiseState() {
            return appraiseState;
        }

        public void setAppraiseState(String appraiseState) {
            this.appraiseState = appraiseState;
        }

        private String appraiseState;

        public String getCardState() {
            return cardState;
        }

        public void setCardState(String cardState) {
            this.cardState = cardState;
        }

        private String cardState;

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

        private String commentState;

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

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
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

        public String getDetailRowspan() {
            return detailRowspan;
        }

        public void setDetailRowspan(String detailRowspan) {
            this.detailRowspan = detailRowspan;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public String getFreeMoney() {
            return freeMoney;
        }

        public void setFreeMoney(String freeMoney) {
            this.freeMoney = freeMoney;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIntegralReduceMoney() {
            return integralReduceMoney;
        }

        public void setIntegralReduceMoney(String integralReduceMoney) {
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

        private String lastPayTime;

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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOasUuid() {
            return oasUuid;
        }

        public void setOasUuid(String oasUuid) {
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

        public String getOrderFreeMoney() {
            return orderFreeMoney;
        }

        public void setOrderFreeMoney(String orderFreeMoney) {
            this.orderFreeMoney = orderFreeMoney;
        }

        public String getOrderFreePrice() {
            return orderFreePrice;
        }

        public void setOrderFreePrice(String orderFreePrice) {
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

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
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

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTypeBackCode() {
            return payTypeBackCode;
        }

        public void setPayTypeBackCode(String payTypeBackCode) {
            this.payTypeBackCode = payTypeBackCode;
        }

        public String getPayTypeId() {
            return payTypeId;
        }

        public void setPayTypeId(String payTypeId) {
            this.payTypeId = payTypeId;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public int getPermanentDel() {
            return permanentDel;
        }

        public void setPermanentDel(int permanentDel) {
            this.permanentDel = permanentDel;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public String getPresented() {
            return presented;
        }

        public void setPresented(String presented) {
            this.presented = presented;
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

        public String getRefoundState() {
            return refoundState;
        }

        public void setRefoundState(String refoundState) {
            this.refoundState = refoundState;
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

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public String getServiceStatusName() {
            return serviceStatusName;
        }

        public void setServiceStatusName(String serviceStatusName) {
            this.serviceStatusName = serviceStatusName;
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

        public String getShopFzPrice() {
            return shopFzPrice;
        }

        public void setShopFzPrice(String shopFzPrice) {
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

        public String getSplitPro() {
            return splitPro;
        }

        public void setSplitPro(String splitPro) {
            this.splitPro = splitPro;
        }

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

        public String getStationUuid() {
            return stationUuid;
        }

        public void setStationUuid(String stationUuid) {
            this.stationUuid = stationUuid;
        }

        public StoreButtonBean getStoreButton() {
            return storeButton;
        }

        public void setStoreButton(StoreButtonBean storeButton) {
            this.storeButton = storeButton;
        }

        public String getStoreFzPrice() {
            return storeFzPrice;
        }

        public void setStoreFzPrice(String storeFzPrice) {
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

        public int getTempFreight() {
            return tempFreight;
        }

        public void setTempFreight(int tempFreight) {
            this.tempFreight = tempFreight;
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

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * Returns the List<?> as stored. A caller that needs typed elements must cast each one,
         * and a wrong cast throws ClassCastException only at run time.
         */
        public List<?> getCouponTypeGiftList() {
            return couponTypeGiftList;
        }

        /**
         * Accepts a list of any element type, so the compiler checks nothing about what the
         * elements are.
         */
        public void setCouponTypeGiftList(List<?> couponTypeGiftList) {
            this.couponTypeGiftList = couponTypeGiftList;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public List<DiscountModel> getDiscountModel() {
            return discountModel;
        }

        public void setDiscountModel(List<DiscountModel> discountModel) {
            this.discountModel = discountModel;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        public List<?> getProductGiftList() {
            return productGiftList;
        }

        public void setProductGiftList(List<?> productGiftList) {
            this.productGiftList = productGiftList;
        }

        /**
         * Has no fields or methods, so an instance carries no data. The only observable fact is
         * whether getMapCondition returns null or an instance. MapConditionBeanX and
         * MapConditionBeanXX are distinct empty types, so the three cannot be assigned to one
         * another.
         */
        public static class MapConditionBean implements Serializable {
        }

        /**
         * Every field is typed Object, so the bean imposes no type on any delivery value. Callers
         * must check and cast each one, and for Java serialization each held value must itself be
         * Serializable. Its mobile, orderId, orderTime, receiveAddress, sendTime, shipType,
         * shipTypeName, storeUuid and uuid are separate from the String fields of the same names
         * on OrderList, and nothing copies between them.
         */
        public static class OrderDeliveryModelBean implements Serializable {

            private Object deliveryDesc;
            private Object deliveryDetailMs;
            private Object deliveryNo;
            private Object deliveryState;
            private Object deliveryTime;
            private Object deliveryType;
            private Object deliveryUuid;
            private Object logicNo;
            private Object logisCompany;
            private Object logisCompanyName;
            private Object logisCompanyTel;
            private Object logisCompanyUuid;
            private Object logisState;
            private Object logisTypename;
            private Object logisticsDesc;
            private Object mobile;
            private Object orderId;
            private Object orderMainUuid;
            private Object orderNo;
            private Object orderTime;
            private Object receiveAddress;
            private Object receiver;
            private Object receiverName;
            private Object sendAddress;
            private Object sendTime;
            private Object sender;
            private Object shipType;
            private Object shipTypeName;
            private Object storeUuid;
            private Object tel;
            private Object uuid;
            private Object validateCode;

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
         * Four String fields only. Its orderMainUuid and uuid are distinct from the like-named
         * fields on the delivery, suit and detail beans, and nothing in these classes matches one
         * against another.
         */
        public static class OrderFromBean implements Serializable {

            private String fromType;
            private String fromTypeName;
            private String orderMainUuid;
            private String uuid;

            public String getFromType() {
                return fromType;
            }

            public void setFromType(String fromType) {
                this.fromType = fromType;
            }

            public String getFromTypeName() {
                return fromTypeName;
            }

            public void setFromTypeName(String fromTypeName) {
                this.fromTypeName = fromTypeName;
            }

            public String getOrderMainUuid() {
                return orderMainUuid;
            }

            public void setOrderMainUuid(String orderMainUuid) {
                this.orderMainUuid = orderMainUuid;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }

        /**
         * Mixes Object, String and int fields. The int ones, delFlag and version, read 0 until
         * set, while the Object ones read null and need casting when read.
         */
        public static class OrderStampBean implements Serializable {

            private Object createOpeTime;
            private Object createOper;
            private Object customerContent;
            private Object customerStamp;
            /**
             * An int here, whereas OrderList.delFlag, DiscountModel.delFlag and
             * DetailListBean.delFlag are Strings. Comparing them needs a conversion on one side.
             */
            private int delFlag;
            /**
             * Typed as the empty MapConditionBeanX, so it can record only presence or absence,
             * never contents.
             */
            private MapConditionBeanX mapCondition;
            private Object opeTime;
            private Object oper;
            private Object orderUuid;
            private String sortName;
            private String sortType;
            private Object storeContent;
            private Object storeStamp;
            private Object uuid;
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
             * An empty marker type nested inside OrderStampBean. It is unrelated to
             * MapConditionBean and MapConditionBeanXX despite the similar names.
             */
            public static class MapConditionBeanX implements Serializable {
            }
        }

        /**
         * Three boolean flags, each false until set. A null storeButton on a row means none of
         * them can be read, so check getStoreButton() for null before calling isCancelButton or
         * the others.
         */
        public static class StoreButtonBean implements Serializable {

            /**
             * Distinct from UcenterButtonBean.cancelButton. The two flags never influence each
             * other.
             */
            private boolean cancelButton;
            private boolean editPriceButton;
            private boolean goSendGoodsButton;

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
         * Twelve independent boolean flags, each false until set. Nothing enforces any
         * combination, so several, all or none may be true at once.
         */
        public static class UcenterButtonBean implements Serializable {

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
         * A non-static inner class of OrderList. Creating one by hand needs an enclosing row, as
         * in row.new DiscountModel(), and the instance keeps a hidden reference to that row.
         * DetailListBean also holds DiscountModel values, and those still point at whichever
         * OrderList created them, so serializing a DetailListBean writes that enclosing row as
         * well.
         */
        public class DiscountModel implements Serializable {

            private String delFlag;
            private String description;
            private String freeEntityUuid;
            private String freeMoney;
            private String freeType;
            private String giftProductUuid;
            private String note;
            private String opeTime;
            private String oper;
            private String orderDetailUuid;
            /**
             * orderFreeType and freeType are separate Strings with separate accessors. Nothing
             * derives one from the other.
             */
            private String orderFreeType;
            private String sortName;
            private String sortType;
            private String uuid;
            /**
             * giftProductModelList and giftCouponModelList share the element type
             * GiftProductModelListModel, so an element from one list can be placed in the other
             * without conversion, and the compiler will not catch a mix-up.
             */
            private List<GiftProductModelListModel> giftProductModelList;
            private List<GiftProductModelListModel> giftCouponModelList;

            public List<GiftProductModelListModel> getGiftCouponModelList() {
                return giftCouponModelList;
            }

            public void setGiftCouponModelList(List<GiftProductModelListModel> giftCouponModelList) {
                this.giftCouponModelList = giftCouponModelList;
            }

            public String getOrderFreeType() {
                return orderFreeType;
            }

            public void setOrderFreeType(String orderFreeType) {
                this.orderFreeType = orderFreeType;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public List<GiftProductModelListModel> getGiftProductModelList() {
                return giftProductModelList;
            }

            public void setGiftProductModelList(List<GiftProductModelListModel> giftProductModelList) {
                this.giftProductModelList = giftProductModelList;
            }

            public String getFreeMoney() {
                return freeMoney;
            }

            public void setFreeMoney(String freeMoney) {
                this.freeMoney = freeMoney;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getSortType() {
                return sortType;
            }

            public void setSortType(String sortType) {
                this.sortType = sortType;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getOrderDetailUuid() {
                return orderDetailUuid;
            }

            public void setOrderDetailUuid(String orderDetailUuid) {
                this.orderDetailUuid = orderDetailUuid;
            }

            public String getSortName() {
                return sortName;
            }

            public void setSortName(String sortName) {
                this.sortName = sortName;
            }

            public String getGiftProductUuid() {
                return giftProductUuid;
            }

            public void setGiftProductUuid(String giftProductUuid) {
                this.giftProductUuid = giftProductUuid;
            }

            public String getFreeEntityUuid() {
                return freeEntityUuid;
            }

            public void setFreeEntityUuid(String freeEntityUuid) {
                this.freeEntityUuid = freeEntityUuid;
            }

            public String getFreeType() {
                return freeType;
            }

            public void setFreeType(String freeType) {
                this.freeType = freeType;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }
        }

        /**
         * $ is a legal Java identifier character, so $ref is an ordinary field. Under JavaBeans
         * rules its accessors get$ref and set$ref yield the property name $ref. The bean holds one
         * String, and nothing in these classes resolves it to another object.
         */
        public static class OrderDetailListBean implements Serializable {

            private String $ref;

            public String get$ref() {
                return $ref;
            }

            public void set$ref(String $ref) {
                this.$ref = $ref;
            }
        }

        /**
         * All Strings apart from specList. num, money and price are held as text, so any totalling
         * needs parsing first, and a null or empty value must be handled before that.
         */
        public static class SuitInfoListBean implements Serializable {

            /**
             * num is a String here, while DetailListBean.buyNum is an int. Code that treats suits
             * and details alike must convert between them.
             */
            private String num;
            private String money;
            private String orderMainUuid;
            private String price;
            private String productMainImageKey;
            private String productMainImageUrl;
            private String productName;
            private String productUuid;
            private String skuNo;
            private String spec;
            /**
             * Uses DetailListBean.SpecListBean, not a type of its own, so SuitInfoListBean and
             * DetailListBean expose the same name/value spec entries.
             */
            private List<DetailListBean.SpecListBean> specList;
            private String uuid;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getOrderMainUuid() {
                return orderMainUuid;
            }

            public void setOrderMainUuid(String orderMainUuid) {
                this.orderMainUuid = orderMainUuid;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProductMainImageUrl() {
                return productMainImageUrl;
            }

            public void setProductMainImageUrl(String productMainImageUrl) {
                this.productMainImageUrl = productMainImageUrl;
            }

            public String getProductMainImageKey() {
                return productMainImageKey;
            }

            public void setProductMainImageKey(String productMainImageKey) {
                this.productMainImageKey = productMainImageKey;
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

            public String getSkuNo() {
                return skuNo;
            }

            public void setSkuNo(String skuNo) {
                this.skuNo = skuNo;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public List<DetailListBean.SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(List<DetailListBean.SpecListBean> specList) {
                this.specList = specList;
            }

        }

        /**
         * A static nested class, so it needs no enclosing instance itself. Its discountModel and
         * discountModels fields still hold the inner DiscountModel type, each element tied to some
         * OrderList. Numeric fields buyNum, integral, returnNum and version are ints that read 0
         * until set; the price fields are Strings that read null.
         */
        public static class DetailListBean implements Serializable {

            private String afterServiceStateName;
            private String afterServiceType;
            /**
             * Typed Object, while afterServiceStateName and afterServiceType beside it are
             * Strings. Reading it needs a type check before casting.
             */
            private Object afterServiceName;
            private String afterServiceUuid;
            private String appraiseState;
            /**
             * basePrice, marketPrice, promotionPrice and tempPrice are four separate price
             * Strings. Nothing here picks which one applies or orders them.
             */
            private String basePrice;
            /**
             * An int count, so a detail where nothing set it reads 0. It is independent of any
             * spec entries listed for the same detail.
             */
            private int buyNum;
            private String createOpeTime;
            private String createOper;
            private Object customerProtectionList;
            private String delFlag;
            private String detailState;
            /**
             * The single discountModel and the discountModels list are independent fields. Nothing
             * keeps the single value equal to any list element or the list non-empty when the
             * single one is set.
             */
            private DiscountModel discountModel;
            private List<DiscountModel> discountModels;
            private String freeMoney;
            /**
             * An int here, while OrderList.integral is a String. Summing details against the order
             * value needs a conversion on one side.
             */
            private int integral;
            private MapConditionBeanXX mapCondition;
            private String marketPrice;
            private String note;
            private String opeTime;
            private String oper;
            private String orderMainUuid;
            private Object orderShowModel;
            private String orderUuid;
            /**
             * payMoney and payPrice here are per-detail Strings. OrderList's payMoney and payPrice
             * are not computed from them, so a sum over detailList need not equal the row's value.
             */
            private String payMoney;
            private String payPrice;
            private Object productAppraiseModels;
            private String productMainImageKey;
            private String productMainImageUrl;
            private String productName;
            private String productUuid;
            private String promotionPrice;
            private String refundMoney;
            /**
             * returnNum and buyNum are independent ints. Nothing caps returnNum at buyNum, so a
             * detail with buyNum 2 can still hold returnNum 5.
             */
            private int returnNum;
            /**
             * Object here, while OrderList.showPicState is a String. The two are read and cast
             * differently.
             */
            private Object showPicState;
            private String skuNo;
            private String sortName;
            private String sortType;
            /**
             * spec, specList and specValue are three independent representations. Setting specList
             * does not update spec or specValue, and none is built from another.
             */
            private String spec;
            private List<SpecListBean> specList;
            private String specValue;
            private String sunState;
            private String tempPrice;
            private String totalFreePrice;
            private String totalPrice;
            private String uuid;
            private int version;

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

            public String getDetailState() {
                return detailState;
            }

            public void setDetailState(String detailState) {
                this.detailState = detailState;
            }

            public List<DiscountModel> getDiscountModels() {
                return discountModels;
            }

            public void setDiscountModels(List<DiscountModel> discountModels) {
                this.discountModels = discountModels;
            }

            public String getAfterServiceStateName() {
                return afterServiceStateName;
            }

            public void setAfterServiceStateName(String afterServiceStateName) {
                this.afterServiceStateName = afterServiceStateName;
            }

            public String getAfterServiceType() {
                return afterServiceType;
            }

            public void setAfterServiceType(String afterServiceType) {
                this.afterServiceType = afterServiceType;
            }

            public Object getAfterServiceName() {
                return afterServiceName;
            }

            public void setAfterServiceName(Object afterServiceName) {
                this.afterServiceName = afterServiceName;
            }

            public String getAfterServiceUuid() {
                return afterServiceUuid;
            }

            public void setAfterServiceUuid(String afterServiceUuid) {
                this.afterServiceUuid = afterServiceUuid;
            }

            public String getAppraiseState() {
                return appraiseState;
            }

            public void setAppraiseState(String appraiseState) {
                this.appraiseState = appraiseState;
            }

            public String getBasePrice() {
                return basePrice;
            }

            public void setBasePrice(String basePrice) {
                this.basePrice = basePrice;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public Object getCustomerProtectionList() {
                return customerProtectionList;
            }

            public void setCustomerProtectionList(Object customerProtectionList) {
                this.customerProtectionList = customerProtectionList;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public DiscountModel getDiscountModel() {
                return discountModel;
            }

            public void setDiscountModel(DiscountModel discountModel) {
                this.discountModel = discountModel;
            }

            public String getFreeMoney() {
                return freeMoney;
            }

            public void setFreeMoney(String freeMoney) {
                this.freeMoney = freeMoney;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public MapConditionBeanXX getMapCondition() {
                return mapCondition;
            }

            public void setMapCondition(MapConditionBeanXX mapCondition) {
                this.mapCondition = mapCondition;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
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

            public String getOrderUuid() {
                return orderUuid;
            }

            public void setOrderUuid(String orderUuid) {
                this.orderUuid = orderUuid;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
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

            public String getPromotionPrice() {
                return promotionPrice;
            }

            public void setPromotionPrice(String promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(String refundMoney) {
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

            public String getTempPrice() {
                return tempPrice;
            }

            public void setTempPrice(String tempPrice) {
                this.tempPrice = tempPrice;
            }

            public String getTotalFreePrice() {
                return totalFreePrice;
            }

            public void setTotalFreePrice(String totalFreePrice) {
                this.totalFreePrice = totalFreePrice;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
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

            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(List<SpecListBean> specList) {
                this.specList = specList;
            }

            /**
             * An empty marker type nested inside DetailListBean. Only its presence can be
             * observed, and it is a separate type from the other two empty map-condition classes.
             */
            public static class MapConditionBeanXX implements Serializable {
            }

            /**
             * A plain name/value pair of Strings, reused by SuitInfoListBean. A list of them keeps
             * duplicates: two entries both named "color" are kept in list order, and nothing
             * merges them.
             */
            public static class SpecListBean implements Serializable {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
