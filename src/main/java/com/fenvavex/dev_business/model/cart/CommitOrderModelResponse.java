/*
 * Carries an order confirmation reply. It extends MKBaseResponse with an array of CartManagerModel
 * groups, the chosen address and invoice, platform coupon choices, bean deductions and order-level
 * totals. Its accessors pass references straight through, with no checks and no derived values.
 * Several fields are declared after their own accessors, which Java allows without any effect at
 * run time. Every field except the int needInstallFlag starts as null.
 */
package com.fenvavex.dev_business.model.cart;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceBean;

import java.util.List;

public class CommitOrderModelResponse extends MKBaseResponse {

    private List<BrandListModel> brandList;
    private List<MachineTypeListModel> machineTypeList; // 过滤后的型号列表

    /**
     * Kept as a string, so an enabled test is a text comparison, and null means it was never set.
     */
    private String goldenBeanEnable;

    private String goldenBeanAllowance;

    /**
     * Pairs with selectedPlatCouponMoney. Each setter writes only its own field, so the id and the
     * amount can disagree if only one is updated.
     */
    private String selectedPlatCouponDetailUuid;

    private String selectedPlatCouponMoney;

    public String getGoldenBeanAllowance() {
        return goldenBeanAllowance;
    }

    /**
     * 是否有需要收费安装的商品标识
     */
    private int needInstallFlag;

    /**
     * An int, so an unset flag reads 0 rather than null, and any test against a nonzero code
     * treats a missing value the same as 0.
     */
    public int getNeedInstallFlag() {
        return needInstallFlag;
    }

    public void setNeedInstallFlag(int needInstallFlag) {
        this.needInstallFlag = needInstallFlag;
    }

    public String getGoldenBeanEnable() {
        return goldenBeanEnable;
    }

    public void setGoldenBeanEnable(String goldenBeanEnable) {
        this.goldenBeanEnable = goldenBeanEnable;
    }

    public String getSelectedPlatCouponDetailUuid() {
        return selectedPlatCouponDetailUuid;
    }

    public void setSelectedPlatCouponDetailUuid(String selectedPlatCouponDetailUuid) {
        this.selectedPlatCouponDetailUuid = selectedPlatCouponDetailUuid;
    }

    public String getSelectedPlatCouponMoney() {
        return selectedPlatCouponMoney;
    }

    public void setSelectedPlatCouponMoney(String selectedPlatCouponMoney) {
        this.selectedPlatCouponMoney = selectedPlatCouponMoney;
    }

    /**
     * Stored and returned by reference; nothing checks that selectedPlatCouponDetailUuid names an
     * entry in this list.
     */
    private List<CouponDetailsModel> couponDetailsPlatList;

    /**
     * 活动优惠合计
     */
    private String preferential;

    /**
     * 自营 1：是
     */
    private String selfSupport;

    public List<CouponDetailsModel> getCouponDetailsPlatList() {
        return couponDetailsPlatList;
    }

    public void setCouponDetailsPlatList(List<CouponDetailsModel> couponDetailsPlatList) {
        this.couponDetailsPlatList = couponDetailsPlatList;
    }

    public String getPreferential() {
        return preferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    /**
     * Independent of selectedPlatCouponMoney and preferential; no amount here is derived from
     * another, so they can disagree.
     */
    public String getCouponOfferMoney() {
        return couponOfferMoney;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }

    public List<BrandListModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListModel> brandList) {
        this.brandList = brandList;
    }

    public List<MachineTypeListModel> getMachineTypeList() {
        return machineTypeList;
    }

    public void setMachineTypeList(List<MachineTypeListModel> machineTypeList) {
        this.machineTypeList = machineTypeList;
    }

    public void setCouponOfferMoney(String couponOfferMoney) {
        this.couponOfferMoney = couponOfferMoney;
    }

    private String couponOfferMoney;//平台优惠券优惠的金额

    public String getCustomerAddressUuid() {
        return customerAddressUuid;
    }

    public void setCustomerAddressUuid(String customerAddressUuid) {
        this.customerAddressUuid = customerAddressUuid;
    }

    /**
     * Held apart from choosedAddress. Setting one does not update the other, so this id may not
     * match the ConsigneeModel stored next to it.
     */
    private String customerAddressUuid;//收货地址UUID

    public ConsigneeModel getChoosedAddress() {
        return choosedAddress;
    }

    public void setChoosedAddress(ConsigneeModel choosedAddress) {
        this.choosedAddress = choosedAddress;
    }

    private ConsigneeModel choosedAddress;

    public String getTotalAffix() {
        return totalAffix;
    }

    public void setTotalAffix(String totalAffix) {
        this.totalAffix = totalAffix;
    }

    /**
     * Not summed from the affix of each CartManagerModel in cartManagerList; it holds whatever
     * value was last set.
     */
    private String totalAffix;

    public String getShowToBlance() {
        return showToBlance;
    }

    public void setShowToBlance(String showToBlance) {
        this.showToBlance = showToBlance;
    }

    private String showToBlance;

    public String getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    /**
     * Order-level total kept alongside the per-group totals in cartManagerList. Nothing here adds
     * those up, so the two levels match only if whoever sets them keeps them in step.
     */
    private String orderTotalMoney;

    public String getProductTotalMoney() {
        return productTotalMoney;
    }

    public void setProductTotalMoney(String productTotalMoney) {
        this.productTotalMoney = productTotalMoney;
    }

    private String productTotalMoney;

    public String getAppointCoupAmount() {
        return appointCoupAmount;
    }

    public void setAppointCoupAmount(String appointCoupAmount) {
        this.appointCoupAmount = appointCoupAmount;
    }

    private String appointCoupAmount;

    public CartManagerModel[] getCartManagerList() {
        return cartManagerList;
    }

    public void setCartManagerList(CartManagerModel[] cartManagerList) {
        this.cartManagerList = cartManagerList;
    }

    /**
     * Stored and returned as is. Null means none was set, while an empty array means zero groups,
     * so a loop over it must handle both.
     */
    private CartManagerModel[] cartManagerList;


    public String getExtendedType() {
        return extendedType;
    }

    public void setExtendedType(String extendedType) {
        this.extendedType = extendedType;
    }

    /**
     * Held as a string, so code checking these codes must compare text such as "1", not the number
     * 1.
     */
    private String extendedType;//1首度购置需求 2采购券提交 3组合购置需求 4平台券

    public String getAssembleUuid() {
        return assembleUuid;
    }

    public void setAssembleUuid(String assembleUuid) {
        this.assembleUuid = assembleUuid;
    }

    private String assembleUuid;//组合排班UUID

    public String getOrderAssembleUuid() {
        return orderAssembleUuid;
    }

    public void setOrderAssembleUuid(String orderAssembleUuid) {
        this.orderAssembleUuid = orderAssembleUuid;
    }

    /**
     * Separate from assembleUuid above; the two ids are stored independently, and neither is
     * derived from the other.
     */
    private String orderAssembleUuid;//订单级排班UUID
    private CustomerAddInvoiceBean invoice;


    /**
     * A string flag, so null and any other text both fail an equality test against the value that
     * means it is set.
     */
    private String work2Flag;//工装标志 1-是工装展示

    /**
     * Both deductions are text and are not subtracted from orderTotalMoney by this class.
     * Arithmetic on them needs parsing first, and a null value fails that parsing.
     */
    private String silveryBeanDeduct;//银豆抵扣

    private String goldenBeanDeduct;//金豆抵扣

    /**
     * Holds the whole AppSilveryBeanModel reference; silveryBeanDeduct is a separate string and is
     * not read from this object.
     */
    private AppSilveryBeanModel appSilveryBeanModel;//返回银豆信息

    public CustomerAddInvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(CustomerAddInvoiceBean invoice) {
        this.invoice = invoice;
    }

    public String getWork2Flag() {
        return work2Flag;
    }

    public void setWork2Flag(String work2Flag) {
        this.work2Flag = work2Flag;
    }


    public String getSilveryBeanDeduct() {
        return silveryBeanDeduct;
    }

    public void setSilveryBeanDeduct(String silveryBeanDeduct) {
        this.silveryBeanDeduct = silveryBeanDeduct;
    }

    public String getGoldenBeanDeduct() {
        return goldenBeanDeduct;
    }

    public void setGoldenBeanDeduct(String goldenBeanDeduct) {
        this.goldenBeanDeduct = goldenBeanDeduct;
    }

    public AppSilveryBeanModel getAppSilveryBeanModel() {
        return appSilveryBeanModel;
    }

    public void setAppSilveryBeanModel(AppSilveryBeanModel appSilveryBeanModel) {
        this.appSilveryBeanModel = appSilveryBeanModel;
    }
}
