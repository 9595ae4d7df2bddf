/*
 * Bundles what is held for one group-buy product: activity identity and description, product name,
 * image and UUID, group price against base price, the number of people needed, several time
 * strings, a countdown split into days, hours, minutes and seconds plus a total, and the open
 * groups as AssembleDetailDTO entries. It only stores values. None of the countdown parts are
 * computed from the time strings or from each other, so whoever fills the object must keep them
 * consistent. Unlike the AssembleDetailDTO entries it holds, the class does not implement
 * Serializable.
 */
package com.fenvavex.dev_business.model.product;

import java.util.List;

/**
 * 拼团商品DTO信息
 */
public class AssembleProductDTO {

    /**
     * 活动详情
     */
    private String  activityDesc;
    /**
     * 活动状态编号
     */
    private String activityNo;
    /**
     * 活动Uuid
     */
    private String activityUuid;
    /**
     * Group start and end times are kept as raw strings, separate from beginTime and endTime. No
     * format is parsed or checked here.
     */
    private String assembleBeginTime;
    private String assembleEndTime;
    /**
     * 我要开团的数量
     */
    private int assembleNum;
    /**
     * 商品拼团价
     */
    private double assemblePrice;
    /**
     * 拼团类型 团长团员、自由组团
     */
    private Object assembleType;
    /**
     * 商品基准价
     */
    private double basePrice;
    /**
     * 活动开始时间
     */
    private String beginTime;

    /**
     * 天数
     */
    private Long day;
    /**
     * 活动结束时间
     */
    private String endTime;
    /**
     * 小时
     */
    private Long hours;
    /**
     * 分钟
     */
    private Long min;
    /**
     * 成团要求人数
     */
    private Long  personNum;
    /**
     * 商品图片
     */
    private String productImage;
    /**
     *商品名称
     */
    private String productName;
    /**
     * 商品UUID
     */
    private String productUuid;

    /**
     * stopTime is another unparsed time string, and this class enforces no relation between it and
     * the other time fields.
     */
    private String stopTime;
    /**
     * 参团率
     */
    private int saleProportion;
    /**
     * 秒钟
     */
    private int second;
    /**
     * 倒计时
     */
    private long secondCount;
    /**
     * 商品NO
     */
    private String skuNo;

    /**
     * Each element describes one group that customers can join. The list is null until set and is
     * exposed by reference rather than copied.
     */
    private List<AssembleDetailDTO> assembleDetailDTOList;

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public String getAssembleBeginTime() {
        return assembleBeginTime;
    }

    public void setAssembleBeginTime(String assembleBeginTime) {
        this.assembleBeginTime = assembleBeginTime;
    }

    public String getAssembleEndTime() {
        return assembleEndTime;
    }

    public void setAssembleEndTime(String assembleEndTime) {
        this.assembleEndTime = assembleEndTime;
    }

    public int getAssembleNum() {
        return assembleNum;
    }

    public void setAssembleNum(int assembleNum) {
        this.assembleNum = assembleNum;
    }

    /**
     * Prices are doubles, so arithmetic on them is binary-approximate; for example 0.1 + 0.2
     * yields 0.30000000000000004, and results need rounding before display.
     */
    public double getAssemblePrice() {
        return assemblePrice;
    }

    public void setAssemblePrice(double assemblePrice) {
        this.assemblePrice = assemblePrice;
    }

    /**
     * assembleType is typed as Object, so its runtime type is whatever the code or deserializer
     * that set it supplied. Callers must check or cast it before use.
     */
    public Object getAssembleType() {
        return assembleType;
    }

    public void setAssembleType(Object assembleType) {
        this.assembleType = assembleType;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * day, hours, min and personNum are boxed Long and read null when never set, so unboxing them
     * into a long throws NullPointerException. second and secondCount are primitives and read 0
     * instead.
     */
    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getHours() {
        return hours;
    }

    public void setHours(Long hours) {
        this.hours = hours;
    }

    public Long getMin() {
        return min;
    }

    public void setMin(Long min) {
        this.min = min;
    }

    public Long getPersonNum() {
        return personNum;
    }

    public void setPersonNum(Long personNum) {
        this.personNum = personNum;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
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

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public int getSaleProportion() {
        return saleProportion;
    }

    public void setSaleProportion(int saleProportion) {
        this.saleProportion = saleProportion;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Nothing here derives secondCount from, or checks it against, the separate day, hours, min
     * and second fields.
     */
    public long getSecondCount() {
        return secondCount;
    }

    public void setSecondCount(long secondCount) {
        this.secondCount = secondCount;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public List<AssembleDetailDTO> getAssembleDetailDTOList() {
        return assembleDetailDTOList;
    }

    public void setAssembleDetailDTOList(List<AssembleDetailDTO> assembleDetailDTOList) {
        this.assembleDetailDTOList = assembleDetailDTOList;
    }
}
