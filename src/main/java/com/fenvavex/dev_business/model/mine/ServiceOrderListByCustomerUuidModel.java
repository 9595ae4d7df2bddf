/*
 * Holds a list of order records plus two strings, as a tree of mutable classes that each keep
 * private fields behind public get/set pairs. The outer class extends MKBaseResponse and adds
 * imagePrefix, client_method_name and orderList, a list of OrderListBean entries. Each entry nests
 * button-flag, origin, stamp, delivery and line-item holders, and each line item nests its own
 * name/value spec pairs. Nothing is computed: every getter returns the stored field and every
 * setter overwrites it, with no copying, checks or required call order. Unset fields read as null,
 * 0, 0.0 or false.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

/**
 * Adds three properties to those inherited from MKBaseResponse. A fresh instance has all three as
 * null until their setters run, and the class keeps no link between them.
 */
public class ServiceOrderListByCustomerUuidModel extends MKBaseResponse{

    /**
     * Stored as a separate string apart from the line items' image fields. DetailListBean keeps
     * productMainImageUrl and productMainImageKey exactly as given, and nothing in these classes
     * joins this prefix to either of them.
     */
    private String imagePrefix;
    /**
     * Underscored name kept as written. Its accessors are getClient_method_name and
     * setClient_method_name, so the underscore is part of the property name they expose.
     */
    private String client_method_name;
    /**
     * Null until setOrderList runs. An empty list and a null list are both possible and are
     * different states, so code walking the orders has to handle both before iterating.
     */
    private List<OrderListBean> orderList;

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
     * Returns the stored list itself, not a copy. Adding, removing or reordering through the
     * result changes what this object holds, and the elements are the same OrderListBean
     * instances, so edits to them are shared too.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the caller's reference as is. Later changes the caller makes to that list show through
     * getOrderList, and passing null puts the property back to its unset state.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order entry. Its fields are declared in several places: a block at the top, a few
     * between accessors, and a second block after the last accessor. Java resolves field names
     * inside method bodies regardless of where they are declared, so moving a declaration changes
     * nothing at run time. Money is held partly as double and partly as String.
     */
    public static class OrderListBean {

        private String mobile;
        /**
         * Double fields like this one start at 0.0 and can never hold null. A balance that was
         * never set therefore reads exactly the same as a real zero balance.
         */
        private double accountBalance;
        private String sortName;
        private String sortType;
        /**
         * Textual state codes such as state, orderState, payState and accountState are plain
         * strings, and no fixed set of values is enforced here. Comparing them needs
         * String.equals, since == compares references, and any of them may be null.
         */
        private String state;
        private String uuid;
        /**
         * Plain int counter with no checks. It holds values up to 2147483647, and under Java int
         * arithmetic adding 1 to that maximum wraps to -2147483648.
         */
        private int version;
        private String accountState;
        private String note;
        private String oper;
        private String createOpeTime;
        private String createOper;
        private String opeTime;
        /**
         * Held as an int, so an unset flag reads 0. The class gives no meaning to particular
         * values and does not restrict the range.
         */
        private int delFlag;
        private String orderId;
        /**
         * Typed Object, so any value can be stored, for example a String, a Number or a Map. A
         * reader must test with instanceof before casting, or a wrong cast throws
         * ClassCastException.
         */
        private Object orgId;
        private String orderState;
        private String orderType;
        /**
         * A boolean property, so its getter uses the is prefix: it is read by isSplitStatus, not
         * getSplitStatus. It stays false until set.
         */
        private boolean splitStatus;
        private int presented;
        /**
         * Amounts are split across types. productMoney and totalMoney are Strings, while payMoney,
         * freight and totalPrice are doubles, so arithmetic that mixes them has to parse first.
         * For example, Double.parseDouble("12.5") + 0.5 gives 13.0. Parsing null throws
         * NullPointerException, and parsing non-numeric text throws NumberFormatException.
         */
        private String productMoney;
        private String totalMoney;
        /**
         * Stored as binary floating point, so 0.1 + 0.2 evaluates to 0.30000000000000004. Sums of
         * these amount fields may therefore differ slightly from a decimal total.
         */
        private double orderFreeMoney;
        private String payOrderId;
        private String storeUuid;
        private String storeName;
        private String customerUuid;
        private String customerName;
        /**
         * Reference to the nested flag holder, null until set. A chained read such as
         * getUcenterButton().isGoPayButton() throws NullPointerException when no holder was
         * stored.
         */
        private UcenterButtonBean ucenterButton;
        private double freeMoney;
        private double payMoney;
        private double freight;
        private String shipType;
        private String sunState;
        private int integral;
        private double integralReduceMoney;
        private double payPrice;
        private String payState;
        private String shipTypeName;
        /**
         * A String, unlike the double amount fields around it, so no numeric default applies. It
         * reads null, not 0, when unset.
         */
        private String diffAmount;
        private double totalPrice;
        private String invitationName;
        private String orderNo;
        /**
         * Name kept as spelled. The accessors getOriginalAmout and setOriginalAmout match it, so
         * renaming the field alone would break nothing, but renaming the accessors would change
         * the exposed property name.
         */
        private String originalAmout;
        /**
         * The capital NO suffix carries into its accessors, getOutOrderNO and setOutOrderNO.
         * Because of that, this property's name differs from orderNo only in case and suffix, yet
         * they are separate values.
         */
        private String outOrderNO;
        private String serviceName;
        private String userAddress;
        private String userMobile;
        private String userName;
        private String engineerName;
        private String engineerPhone;
        private String guaranteeType;
        /**
         * A String, not a boolean, even though its getter is getIsComment. It can be null or any
         * text, so a truth test has to compare its contents.
         */
        private String isComment;
        /**
         * Nested origin holder, null until set. Its own uuid and orderMainUuid are independent of
         * this order's uuid field.
         */
        private OrderFromBean orderFrom;
        private double storeFzPrice;
        private OrderStampBean orderStamp;
        private double shopFzPrice;
        /**
         * Delivery holder whose properties are all typed Object. It repeats names used on this
         * order, such as shipType and mobile, but stores them separately and with a different
         * type.
         */
        private OrderDeliveryModelBean orderDeliveryModel;
        /**
         * Two separate lists with different element types. detailList holds full DetailListBean
         * line items, while orderDetailList holds OrderDetailListBean entries that carry only a
         * $ref string. Neither list is derived from or kept in step with the other here.
         */
        private List<DetailListBean> detailList;
        private List<OrderDetailListBean> orderDetailList;
        private double totalAmountPrice;
        private String orderGroupUuid;
        private String changeState;
        /**
         * Separate from refoundState, which is declared further down. Setting one leaves the other
         * unchanged, so a reader must know which of the two was filled.
         */
        private String refundState;
        /**
         * Stored as an int with no checks, so it can hold negative values. It reads 0 when unset.
         */
        private int overdueDay;
        private int permanentDel;
        private String showPicState;
        /**
         * Read through isEdit. It is false by default, so an entry that never had the flag set
         * looks the same as one explicitly set to false.
         */
        private boolean edit;
        /**
         * Separate from UcenterButtonBean.afterSaleButton. The two flags live on different objects
         * and nothing keeps them equal.
         */
        private boolean afterSaleButton;
        private String appraiseState;

        /**
         * Returns Object, so the caller decides how to interpret the value. It is null when unset.
         */
        public Object getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(Object commentContent) {
            this.commentContent = commentContent;
        }

        public Object getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(Object commentLevel) {
            this.commentLevel = commentLevel;
        }

        /**
         * Declared after their accessors. Java allows the accessors above to refer to them because
         * field names in method bodies resolve across the whole class.
         */
        private Object commentContent;
        private Object commentLevel;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Held as a String, while orderTime, payTime and sendTime are Object. No parsing into a
         * date type happens anywhere in these classes.
         */
        private String createTime;

        public String getDiffAmount() {
            return diffAmount;
        }

        public void setDiffAmount(String diffAmount) {
            this.diffAmount = diffAmount;
        }

        public String getEngineerName() {
            return engineerName;
        }

        public void setEngineerName(String engineerName) {
            this.engineerName = engineerName;
        }

        public String getEngineerPhone() {
            return engineerPhone;
        }

        public void setEngineerPhone(String engineerPhone) {
            this.engineerPhone = engineerPhone;
        }

        public String getGuaranteeType() {
            return guaranteeType;
        }

        public void setGuaranteeType(String guaranteeType) {
            this.guaranteeType = guaranteeType;
        }

        /**
         * Returns the raw String, so null and an empty string stay distinct from any flag text.
         */
        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }


        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOriginalAmout() {
            return originalAmout;
        }

        public void setOriginalAmout(String originalAmout) {
            this.originalAmout = originalAmout;
        }

        public String getOutOrderNO() {
            return outOrderNO;
        }

        public void setOutOrderNO(String outOrderNO) {
            this.outOrderNO = outOrderNO;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        /**
         * The setter comes before its getter and stores the list reference without copying, so the
         * caller and this entry share the same list.
         */
        public void setOrderServiceLogList(List<OrderServiceLogListBean> orderServiceLogList) {
            this.orderServiceLogList = orderServiceLogList;
        }

        public List<OrderServiceLogListBean> getOrderServiceLogList() {
            return orderServiceLogList;
        }

        /**
         * List property of OrderServiceLogListBean elements, null until set.
         */
        private List<OrderServiceLogListBean> orderServiceLogList;

        public String getAccountState() {
            return accountState;
        }

        public void setAccountState(String accountState) {
            this.accountState = accountState;
        }

        /**
         * Returns the primitive double, so it can never be null. An unset value reads 0.0.
         */
        public double getAdvancePay() {
            return advancePay;
        }

        public void setAdvancePay(double advancePay) {
            this.advancePay = advancePay;
        }

        /**
         * Declared right after its accessors. It defaults to 0.0.
         */
        private double advancePay;

        public double getAffixation() {
            return affixation;
        }

        public void setAffixation(double affixation) {
            this.affixation = affixation;
        }

        /**
         * Same pattern as advancePay: a double declared after its accessors, defaulting to 0.0.
         */
        private double affixation;

        /**
         * Reads the order-level flag only. The flag of the same name inside ucenterButton needs
         * its own call.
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

        /**
         * Object-typed, so any value passes through unchanged. A cast at the read site is the
         * caller's job.
         */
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

        /**
         * Returns the stored int. 0 can mean either never set or explicitly set to 0.
         */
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

        /**
         * Returns an int that is stored as given. Nothing here derives it from the size of
         * detailList.
         */
        public int getDetailRowspan() {
            return detailRowspan;
        }

        public void setDetailRowspan(int detailRowspan) {
            this.detailRowspan = detailRowspan;
        }

        /**
         * Boolean getter with the is prefix, following the JavaBeans naming used for every boolean
         * property in these classes.
         */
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

        /**
         * Object-typed, unlike the String image fields on DetailListBean. imagePrefix is not
         * applied to it here.
         */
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
         * Returns an instance of MapConditionBean, which has no fields. The only information it
         * can carry is whether it is null.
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

        /**
         * Object-typed identifier, whereas uuid and customerUuid on this order are Strings.
         */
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
         * A String kept separately from orderId. Setting one does not touch the other.
         */
        public String getOrderIdOrg() {
            return orderIdOrg;
        }

        public void setOrderIdOrg(String orderIdOrg) {
            this.orderIdOrg = orderIdOrg;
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

        public Object getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(Object orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        /**
         * Returns Object even though createTime is a String, so the two time fields cannot be
         * compared without conversion.
         */
        public Object getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(Object orderTime) {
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

        /**
         * An int flag separate from delFlag. The two are stored and read independently.
         */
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
         * Returns the spelling variant of refundState. Each getter reads only its own field.
         */
        public String getRefoundState() {
            return refoundState;
        }

        public void setRefoundState(String refoundState) {
            this.refoundState = refoundState;
        }

        /**
         * A double amount with no link to payMoney or any other field. It reads 0.0 when unset.
         */
        public double getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(double refundMoney) {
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

        /**
         * Stored as a double and defaults to 0.0. Nothing here ties it to splitStatus.
         */
        public double getSplitPro() {
            return splitPro;
        }

        public void setSplitPro(double splitPro) {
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

        public Object getStationUuid() {
            return stationUuid;
        }

        public void setStationUuid(Object stationUuid) {
            this.stationUuid = stationUuid;
        }

        /**
         * Holder of three store-side flags, null until set. It is unrelated to ucenterButton even
         * where flag names match.
         */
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

        /**
         * A double defaulting to 0.0, separate from freight. Neither value is computed from the
         * other.
         */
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

        /**
         * Wildcard list: elements come back as Object, and the compiler rejects adding anything
         * except null through the returned reference. The setter accepts a list of any element
         * type.
         */
        public List<?> getCouponTypeGiftList() {
            return couponTypeGiftList;
        }

        public void setCouponTypeGiftList(List<?> couponTypeGiftList) {
            this.couponTypeGiftList = couponTypeGiftList;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * At order level this is a List<?>, while DetailListBean declares its own discountModel as
         * a plain Object. The two carry different shapes under the same name.
         */
        public List<?> getDiscountModel() {
            return discountModel;
        }

        public void setDiscountModel(List<?> discountModel) {
            this.discountModel = discountModel;
        }

        /**
         * Returns the stored list itself. Its entries hold only a $ref string each.
         */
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
         * Second block of field declarations, for accessors defined above. Defaults apply here as
         * everywhere: Object and String fields start null, numbers 0 or 0.0, and booleans false.
         */
        private double appointCouponAmount;
        private Object cardState;
        private String cmbOrderId;
        private String commentState;
        private int delayDays;
        private Object delayReason;
        private String deliveryOrderUuid;
        private int detailRowspan;
        private String fzDate;
        private String fzNote;
        private Object image;
        private String lastPayTime;
        /**
         * Typed as the empty MapConditionBean, so a non-null value here carries no data beyond its
         * presence.
         */
        private MapConditionBean mapCondition;
        private Object nickName;
        private Object oasUuid;
        private Object orderAddress;
        private Object orderAddressModel;
        private double orderFreePrice;
        private String orderIdOrg;
        private Object orderStatusName;
        private Object orderTime;
        private String orderTypeName;
        private String payId;
        private Object payTime;
        private Object payType;
        private Object payTypeBackCode;
        private Object payTypeId;
        private Object payTypeName;
        private Object pickUpTime;
        private Object receive;
        private Object receiveAddress;
        private Object receiveTime;
        /**
         * Independent of refundState. Both are Strings and both can be set at once with different
         * contents.
         */
        private String refoundState;
        private double refundMoney;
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
        private String shopState;
        private double splitPro;
        private Object stationUuid;
        private StoreButtonBean storeButton;
        private double tempFreight;
        private double totalFreePrice;
        /**
         * These three List<?> fields accept lists of any element type. Each is null until its
         * setter runs.
         */
        private List<?> couponTypeGiftList;
        private List<?> discountModel;
        private List<?> productGiftList;

        /**
         * Has no fields or methods, so every instance is interchangeable. In these classes it
         * appears only as the type of mapCondition.
         */
        public static class MapConditionBean {
        }

        /**
         * Twelve boolean flags, each defaulting to false. Nothing here enforces any relation among
         * them, so any combination can be set.
         */
        public static class UcenterButtonBean {

            /**
             * Shares its name with OrderListBean.afterSaleButton but is a separate field on a
             * separate object.
             */
            private boolean afterSaleButton;
            private boolean backGoodButton;
            private boolean cancelButton;
            private boolean deleteButton;
            private boolean buyAgainButton;
            private boolean commentButton;
            private boolean confirmReceiveButton;
            private boolean goPayButton;
            private boolean refundButton;
            private boolean showOrderButton;
            private boolean repairGoodButton;
            private boolean changeGoodButton;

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

            /**
             * Same accessor name as StoreButtonBean.isCancelButton, but it reads a different flag
             * on a different object.
             */
            public boolean isCancelButton() {
                return cancelButton;
            }

            public void setCancelButton(boolean cancelButton) {
                this.cancelButton = cancelButton;
            }

            public boolean isDeleteButton() {
                return deleteButton;
            }

            public void setDeleteButton(boolean deleteButton) {
                this.deleteButton = deleteButton;
            }

            public boolean isBuyAgainButton() {
                return buyAgainButton;
            }

            public void setBuyAgainButton(boolean buyAgainButton) {
                this.buyAgainButton = buyAgainButton;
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

            /**
             * A plain stored flag. Nothing here derives it from payState or any amount.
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

            public boolean isShowOrderButton() {
                return showOrderButton;
            }

            public void setShowOrderButton(boolean showOrderButton) {
                this.showOrderButton = showOrderButton;
            }

            public boolean isRepairGoodButton() {
                return repairGoodButton;
            }

            public void setRepairGoodButton(boolean repairGoodButton) {
                this.repairGoodButton = repairGoodButton;
            }

            public boolean isChangeGoodButton() {
                return changeGoodButton;
            }

            public void setChangeGoodButton(boolean changeGoodButton) {
                this.changeGoodButton = changeGoodButton;
            }
        }

        /**
         * Four String properties, all null until set. Its uuid is distinct from the enclosing
         * order's uuid and from orderMainUuid.
         */
        public static class OrderFromBean {

            private String fromType;
            private String fromTypeName;
            /**
             * The same property name appears in DetailListBean as a String and in
             * OrderDeliveryModelBean as an Object. Nothing here checks that the three values
             * match.
             */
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
         * Mostly Object-typed: uuid, orderUuid, the operator and time fields, the stamps and the
         * contents accept any value. version and delFlag are ints, sortName and sortType are
         * Strings. It holds its own MapConditionBeanX.
         */
        public static class OrderStampBean {

            /**
             * Object here, while OrderFromBean.uuid and the order's uuid are Strings. A value
             * copied across has to be cast or converted.
             */
            private Object uuid;
            /**
             * An int defaulting to 0, independent of the enclosing order's version field.
             */
            private int version;
            private Object orderUuid;
            private String sortName;
            private String sortType;
            private int delFlag;
            private Object oper;
            private Object opeTime;
            private Object createOper;
            private Object createOpeTime;
            /**
             * Typed Object, so any stamp value is stored without inspection.
             */
            private Object storeStamp;
            private Object customerStamp;
            private Object storeContent;
            private Object customerContent;
            /**
             * Typed as the empty MapConditionBeanX, distinct from MapConditionBean even though
             * neither has fields.
             */
            private MapConditionBeanX mapCondition;

            /**
             * Returns Object, so unlike OrderFromBean.getUuid its result cannot be used as a
             * String without a cast.
             */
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

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public Object getOper() {
                return oper;
            }

            public void setOper(Object oper) {
                this.oper = oper;
            }

            public Object getOpeTime() {
                return opeTime;
            }

            public void setOpeTime(Object opeTime) {
                this.opeTime = opeTime;
            }

            public Object getCreateOper() {
                return createOper;
            }

            public void setCreateOper(Object createOper) {
                this.createOper = createOper;
            }

            public Object getCreateOpeTime() {
                return createOpeTime;
            }

            public void setCreateOpeTime(Object createOpeTime) {
                this.createOpeTime = createOpeTime;
            }

            public Object getStoreStamp() {
                return storeStamp;
            }

            public void setStoreStamp(Object storeStamp) {
                this.storeStamp = storeStamp;
            }

            public Object getCustomerStamp() {
                return customerStamp;
            }

            public void setCustomerStamp(Object customerStamp) {
                this.customerStamp = customerStamp;
            }

            public Object getStoreContent() {
                return storeContent;
            }

            public void setStoreContent(Object storeContent) {
                this.storeContent = storeContent;
            }

            public Object getCustomerContent() {
                return customerContent;
            }

            public void setCustomerContent(Object customerContent) {
                this.customerContent = customerContent;
            }

            public MapConditionBeanX getMapCondition() {
                return mapCondition;
            }

            public void setMapCondition(MapConditionBeanX mapCondition) {
                this.mapCondition = mapCondition;
            }

            /**
             * Another empty class with no fields. Only its type distinguishes it from
             * MapConditionBean and MapConditionBeanXX.
             */
            public static class MapConditionBeanX {
            }
        }

        /**
         * Every one of its thirty-two properties is typed Object. shipType, mobile, orderId and
         * orderNo here are therefore independent of, and typed differently from, the same-named
         * String fields on the order.
         */
        public static class OrderDeliveryModelBean {

            private Object uuid;
            /**
             * Named logicNo, separate from deliveryNo and orderNo. The three are stored
             * independently.
             */
            private Object logicNo;
            private Object logisCompanyUuid;
            private Object logisCompany;
            private Object logisCompanyName;
            private Object logisCompanyTel;
            private Object sender;
            private Object mobile;
            private Object sendAddress;
            private Object sendTime;
            /**
             * Object-typed, unlike the order's String shipType. The two are not synchronised.
             */
            private Object shipType;
            private Object deliveryType;
            private Object deliveryState;
            private Object deliveryTime;
            private Object deliveryNo;
            private Object receiver;
            private Object tel;
            private Object receiveAddress;
            private Object receiverName;
            private Object storeUuid;
            private Object orderId;
            private Object orderNo;
            private Object deliveryDesc;
            private Object shipTypeName;
            private Object orderMainUuid;
            private Object deliveryUuid;
            private Object deliveryDetailMs;
            private Object orderTime;
            private Object logisState;
            private Object logisticsDesc;
            private Object logisTypename;
            /**
             * Typed Object and stored unchanged, with no format checks here.
             */
            private Object validateCode;

            /**
             * Returns Object. A null result means only that the value was never set or was set to
             * null.
             */
            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }

            public Object getLogicNo() {
                return logicNo;
            }

            public void setLogicNo(Object logicNo) {
                this.logicNo = logicNo;
            }

            public Object getLogisCompanyUuid() {
                return logisCompanyUuid;
            }

            public void setLogisCompanyUuid(Object logisCompanyUuid) {
                this.logisCompanyUuid = logisCompanyUuid;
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

            public Object getSender() {
                return sender;
            }

            public void setSender(Object sender) {
                this.sender = sender;
            }

            /**
             * Returns Object, whereas OrderListBean.getMobile returns a String.
             */
            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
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

            public Object getShipType() {
                return shipType;
            }

            public void setShipType(Object shipType) {
                this.shipType = shipType;
            }

            public Object getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(Object deliveryType) {
                this.deliveryType = deliveryType;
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

            public Object getDeliveryNo() {
                return deliveryNo;
            }

            public void setDeliveryNo(Object deliveryNo) {
                this.deliveryNo = deliveryNo;
            }

            public Object getReceiver() {
                return receiver;
            }

            public void setReceiver(Object receiver) {
                this.receiver = receiver;
            }

            public Object getTel() {
                return tel;
            }

            public void setTel(Object tel) {
                this.tel = tel;
            }

            public Object getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(Object receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public Object getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(Object receiverName) {
                this.receiverName = receiverName;
            }

            public Object getStoreUuid() {
                return storeUuid;
            }

            public void setStoreUuid(Object storeUuid) {
                this.storeUuid = storeUuid;
            }

            /**
             * Object-typed counterpart of the order's String orderId. It is not filled from the
             * order automatically.
             */
            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public Object getDeliveryDesc() {
                return deliveryDesc;
            }

            public void setDeliveryDesc(Object deliveryDesc) {
                this.deliveryDesc = deliveryDesc;
            }

            public Object getShipTypeName() {
                return shipTypeName;
            }

            public void setShipTypeName(Object shipTypeName) {
                this.shipTypeName = shipTypeName;
            }

            public Object getOrderMainUuid() {
                return orderMainUuid;
            }

            public void setOrderMainUuid(Object orderMainUuid) {
                this.orderMainUuid = orderMainUuid;
            }

            public Object getDeliveryUuid() {
                return deliveryUuid;
            }

            public void setDeliveryUuid(Object deliveryUuid) {
                this.deliveryUuid = deliveryUuid;
            }

            /**
             * An Object holder stored as given. Its structure is not inspected here.
             */
            public Object getDeliveryDetailMs() {
                return deliveryDetailMs;
            }

            public void setDeliveryDetailMs(Object deliveryDetailMs) {
                this.deliveryDetailMs = deliveryDetailMs;
            }

            public Object getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(Object orderTime) {
                this.orderTime = orderTime;
            }

            public Object getLogisState() {
                return logisState;
            }

            public void setLogisState(Object logisState) {
                this.logisState = logisState;
            }

            public Object getLogisticsDesc() {
                return logisticsDesc;
            }

            public void setLogisticsDesc(Object logisticsDesc) {
                this.logisticsDesc = logisticsDesc;
            }

            public Object getLogisTypename() {
                return logisTypename;
            }

            public void setLogisTypename(Object logisTypename) {
                this.logisTypename = logisTypename;
            }

            /**
             * Returns whatever Object was set, or null.
             */
            public Object getValidateCode() {
                return validateCode;
            }

            public void setValidateCode(Object validateCode) {
                this.validateCode = validateCode;
            }
        }

        /**
         * Holds a single string under the identifier $ref. Java allows $ in identifiers, and the
         * accessors get$ref and set$ref use that name.
         */
        public static class OrderDetailListBean {

            /**
             * Defaults to null. It is the only state in this class.
             */
            private String $ref;

            public String get$ref() {
                return $ref;
            }

            /**
             * Assigns without this. because the parameter is named ref and does not shadow the
             * field. If the parameter were renamed to $ref, the assignment would need this.$ref =
             * $ref.
             */
            public void set$ref(String ref) {
                $ref = ref;
            }
        }

        /**
         * Three store-side flags, each defaulting to false. cancelButton here is separate from the
         * one in UcenterButtonBean.
         */
        public static class StoreButtonBean {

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
         * One line item of an order. Prices are doubles and several fields share names with
         * order-level fields (totalPrice, freeMoney, payMoney, integral, sunState), but each
         * object stores its own values. Order-level totals are not summed from these items here.
         */
        public static class DetailListBean {

            private int version;
            private String spec;
            private String skuNo;
            private String productMainImageUrl;
            private String productMainImageKey;
            private String productUuid;
            private String productName;
            private String sortName;
            private String sortType;
            private int delFlag;
            private String oper;
            private String opeTime;
            private String createOper;
            private String createOpeTime;
            private double marketPrice;
            /**
             * An int quantity with no check for zero or negative values. Nothing here multiplies
             * it by a price: with buyNum 3 and payPrice 9.9, totalPrice still holds whatever was
             * set, not 29.7.
             */
            private int buyNum;
            private double totalPrice;
            private double totalFreePrice;
            private double freeMoney;
            private double payMoney;
            /**
             * Stored independently of buyNum. Nothing stops it from exceeding buyNum.
             */
            private int returnNum;
            private double payPrice;
            private double refundMoney;
            private String orderMainUuid;
            /**
             * Object-typed, while orderMainUuid beside it is a String. The two identifiers are set
             * separately.
             */
            private Object orderUuid;
            private String uuid;
            private String specValue;
            private String sunState;
            private Object afterServiceUuid;
            private Object afterServiceName;
            private int integral;
            /**
             * Typed as the empty MapConditionBeanXX, so a non-null value carries no data beyond
             * its presence.
             */
            private MapConditionBeanXX mapCondition;
            /**
             * A plain Object here, while OrderListBean.discountModel is a List<?>. Code that reads
             * both has to handle the two types.
             */
            private Object discountModel;
            private Object productAppraiseModels;
            private double basePrice;
            private double promotionPrice;
            private double tempPrice;
            /**
             * Name/value pairs, null until set. spec and specValue are separate Strings that are
             * not derived from this list.
             */
            private List<SpecListBean> specList;
            private String appraiseState;
            private Object note;
            private Object orderShowModel;
            private Object customerProtectionList;
            private String detailState;
            /**
             * Object-typed, whereas the order's showPicState is a String.
             */
            private Object showPicState;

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
             * Returns the primitive int, so an unset quantity reads 0.
             */
            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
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

            /**
             * Returns Object. Casting it to a List fails with ClassCastException unless a List was
             * stored.
             */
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

            public MapConditionBeanXX getMapCondition() {
                return mapCondition;
            }

            public void setMapCondition(MapConditionBeanXX mapCondition) {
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

            /**
             * Returned exactly as stored. imagePrefix from the outer class is not joined to it
             * here.
             */
            public String getProductMainImageKey() {
                return productMainImageKey;
            }

            public void setProductMainImageKey(String productMainImageKey) {
                this.productMainImageKey = productMainImageKey;
            }

            /**
             * Returned unchanged. No prefix or key is combined into it by this class.
             */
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

            /**
             * Returns Object, so comparing it with the order's String showPicState needs a cast or
             * toString.
             */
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

            /**
             * Returns the stored list itself. Changes through it alter this line item's specs.
             */
            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(List<SpecListBean> specList) {
                this.specList = specList;
            }

            /**
             * A single String kept apart from spec and specList. Updating one does not update the
             * others.
             */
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
             * Empty class used only as the type of this line item's mapCondition.
             */
            public static class MapConditionBeanXX {

            }

            /**
             * A name/value pair of Strings. Both are null until set, and duplicate names within
             * one specList are not prevented here.
             */
            public static class SpecListBean {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                /**
                 * Overwrites the name. A null argument is stored as is.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                /**
                 * Overwrites the value, with no check against name.
                 */
                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
