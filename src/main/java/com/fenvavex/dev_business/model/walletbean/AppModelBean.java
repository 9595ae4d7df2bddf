/*
 * Holds one wallet bill record: its bill number, business type and name, direction flag, amount,
 * balance, state and state name, and its audit, creation and success times, plus three identifiers
 * and a description. The class only stores values through getters and setters and has no logic of
 * its own. The block comment lists a sample record whose keys match the field names one for one.
 */
package com.fenvavex.dev_business.model.walletbean;

public class AppModelBean {

    /**
     * auditTime : 1537859424000
     * balance : 339.78
     * billNo : B1810215
     * businessName : 充值
     * businessType : 10
     * createOpeTime : 1537859424000
     * customerUuid : null
     * description : null
     * inOrOut : 2
     * opeAmount : 300.06
     * state : 20
     * stateName : 对方已收款
     * successTime : 1537859425000
     * uuid : null
     * walletUuid : null
     */

    private String auditTime;
    /**
     * Balance and the amount below are kept as Strings, not numbers, so values such as 339.78
     * reach callers as text and must be parsed before any arithmetic.
     */
    private String balance;
    private String billNo;
    private String businessName;
    /**
     * The type, direction and state are bare ints whose codes are not defined in this class;
     * businessName and stateName carry readable labels for the type and state, and an unset int
     * reads as 0.
     */
    private int businessType;
    /**
     * Times are held as String, shown in the sample as long digit strings, and no conversion to a
     * date happens here.
     */
    private String createOpeTime;
    /**
     * Fields typed Object were null in the sample, so they accept any value, and callers must
     * check for null and cast before use.
     */
    private Object customerUuid;
    private Object description;
    private int inOrOut;
    private String opeAmount;
    private int state;
    private String stateName;
    private String successTime;
    private Object uuid;
    private Object walletUuid;

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }

    public Object getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(Object customerUuid) {
        this.customerUuid = customerUuid;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public int getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(int inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getOpeAmount() {
        return opeAmount;
    }

    public void setOpeAmount(String opeAmount) {
        this.opeAmount = opeAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    public Object getUuid() {
        return uuid;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

    public Object getWalletUuid() {
        return walletUuid;
    }

    public void setWalletUuid(Object walletUuid) {
        this.walletUuid = walletUuid;
    }
}
