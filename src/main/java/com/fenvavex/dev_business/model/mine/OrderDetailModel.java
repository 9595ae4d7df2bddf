/*
 * Holds one order line as a serializable bean: private fields, each with a plain getter and
 * setter, and no other behaviour. Nothing is computed, validated or converted. Every field except
 * suitModels, discountList, discountModel, mapCondition and cprotionList is a String, including
 * those named as prices, counts, times and states, so callers parse and compare them themselves.
 * Those five are stored and returned by reference, so a caller that changes a returned list or
 * array changes the model as well. Every field starts as null and stays null until its setter
 * runs.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, writing this object also writes every non-null object it references.
 * GiftProductModelListModel, OrderMainDiscountModel, DiscountModel, MapCondition, CprotionList and
 * the List implementations used must therefore be Serializable too, or writing throws
 * NotSerializableException. With no serialVersionUID declared, the runtime derives one from the
 * class shape, so adding or removing a field stops older serialized copies from reading back.
 */
public class OrderDetailModel implements Serializable {

	/**
	 * goldenBeanPay, silveryBeanPay, payMoney, freeMoney and the various price fields are
	 * independent strings. No code here sums them or checks one against another, so any relation
	 * among them depends on whoever fills the model.
	 */
	private String				goldenBeanPay;
	private String				silveryBeanPay;
	/**
	 * Both end times are unparsed strings, so comparing or ordering them as times needs parsing
	 * first. String order matches time order only for fixed-width formats.
	 */
	private String				notMainEndTime;
	private String				mainEndTime;
	private String				dkedNum;
	private String				detailState;
	private String				integral;
	private String				returnNum;

	/**
	 * Null until setSuitModels runs, so getSuitModels can return null rather than an empty list,
	 * and loops over it need a null guard.
	 */
	private List<GiftProductModelListModel>	suitModels;
	/**
	 * discountList and discountModel are separate fields: setting one neither fills nor clears the
	 * other, so both must be set when both are read.
	 */
	private List<OrderMainDiscountModel>	discountList;
	private DiscountModel		discountModel;

	private String				spec;
	private String				specValue;
	private String				productNo;
	private String				totalDeliveryCount;
	private String				tempPrice;	// 临时价格
	private String				detailCommentState;
	private String				sortName;
	private String				finalPrice;
	private String				productType;
	private String				specUuid;
	private String				detailTotalPrice;
	private String				freeMoney;
	private String				oper;
	private MapCondition		mapCondition;
	private String				marketPrice;
	private String				orderMainUuid;
	private String				opeTime;
	private String				buyNum;
	private String				groupBuyFlag;
	private String				promotionPrice;
	private String				productUuid;
	private String				payMoney;

	private String				sortType;
	/**
	 * An array, unlike the List fields above. The getter returns this same array, so a caller
	 * writing into an element slot changes the model.
	 */
	private CprotionList[]		cprotionList;
	private String				deliveryCount;
	private String				uuid;

	private String				productName;
	private String				showPicState;
	private String				basePrice;
	private String				delFlag;
	private String				productGroupUuid;
	private String				productMainImageUrl;
	private String				state;
	private String				suitSubProductUuids;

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

	public String getNotMainEndTime() {
		return notMainEndTime;
	}

	public void setNotMainEndTime(String notMainEndTime) {
		this.notMainEndTime = notMainEndTime;
	}

	public String getMainEndTime() {
		return mainEndTime;
	}

	public void setMainEndTime(String mainEndTime) {
		this.mainEndTime = mainEndTime;
	}

	public String getDkedNum() {
		return dkedNum;
	}

	public void setDkedNum(String dkedNum) {
		this.dkedNum = dkedNum;
	}

	public String getDetailState() {
		return detailState;
	}

	public void setDetailState(String detailState) {
		this.detailState = detailState;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getReturnNum() {
		return returnNum;
	}

	public void setReturnNum(String returnNum) {
		this.returnNum = returnNum;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<GiftProductModelListModel> getSuitModels() {
		return suitModels;
	}

	/**
	 * Keeps the caller's list reference, so later additions or removals by the caller show up here
	 * too.
	 */
	public void setSuitModels(List<GiftProductModelListModel> suitModels) {
		this.suitModels = suitModels;
	}

	public List<OrderMainDiscountModel> getDiscountList() {
		return discountList;
	}

	public void setDiscountList(List<OrderMainDiscountModel> discountList) {
		this.discountList = discountList;
	}

	public DiscountModel getDiscountModel() {
		return discountModel;
	}

	public void setDiscountModel(DiscountModel discountModel) {
		this.discountModel = discountModel;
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

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getTotalDeliveryCount() {
		return totalDeliveryCount;
	}

	public void setTotalDeliveryCount(String totalDeliveryCount) {
		this.totalDeliveryCount = totalDeliveryCount;
	}

	public String getTempPrice() {
		return tempPrice;
	}

	public void setTempPrice(String tempPrice) {
		this.tempPrice = tempPrice;
	}

	public String getDetailCommentState() {
		return detailCommentState;
	}

	public void setDetailCommentState(String detailCommentState) {
		this.detailCommentState = detailCommentState;
	}

	public String getSortName() {
		return sortName;
	}

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	public String getFinalPrice() {
		return finalPrice;
	}

	public void setFinalPrice(String finalPrice) {
		this.finalPrice = finalPrice;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getSpecUuid() {
		return specUuid;
	}

	public void setSpecUuid(String specUuid) {
		this.specUuid = specUuid;
	}

	public String getDetailTotalPrice() {
		return detailTotalPrice;
	}

	public void setDetailTotalPrice(String detailTotalPrice) {
		this.detailTotalPrice = detailTotalPrice;
	}

	public String getFreeMoney() {
		return freeMoney;
	}

	public void setFreeMoney(String freeMoney) {
		this.freeMoney = freeMoney;
	}

	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public MapCondition getMapCondition() {
		return mapCondition;
	}

	public void setMapCondition(MapCondition mapCondition) {
		this.mapCondition = mapCondition;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getOrderMainUuid() {
		return orderMainUuid;
	}

	public void setOrderMainUuid(String orderMainUuid) {
		this.orderMainUuid = orderMainUuid;
	}

	public String getOpeTime() {
		return opeTime;
	}

	public void setOpeTime(String opeTime) {
		this.opeTime = opeTime;
	}

	/**
	 * The count comes back as text. Arithmetic with it needs parsing, and a null or non-numeric
	 * value fails at that parse, not here.
	 */
	public String getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public String getGroupBuyFlag() {
		return groupBuyFlag;
	}

	public void setGroupBuyFlag(String groupBuyFlag) {
		this.groupBuyFlag = groupBuyFlag;
	}

	public String getPromotionPrice() {
		return promotionPrice;
	}

	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public String getProductUuid() {
		return productUuid;
	}

	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public CprotionList[] getCprotionList() {
		return cprotionList;
	}

	public void setCprotionList(CprotionList[] cprotionList) {
		this.cprotionList = cprotionList;
	}

	public String getDeliveryCount() {
		return deliveryCount;
	}

	public void setDeliveryCount(String deliveryCount) {
		this.deliveryCount = deliveryCount;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getShowPicState() {
		return showPicState;
	}

	public void setShowPicState(String showPicState) {
		this.showPicState = showPicState;
	}

	public String getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}

	/**
	 * No boolean conversion is done, so callers compare the returned string against whatever
	 * values the data uses.
	 */
	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getProductGroupUuid() {
		return productGroupUuid;
	}

	public void setProductGroupUuid(String productGroupUuid) {
		this.productGroupUuid = productGroupUuid;
	}

	public String getProductMainImageUrl() {
		return productMainImageUrl;
	}

	public void setProductMainImageUrl(String productMainImageUrl) {
		this.productMainImageUrl = productMainImageUrl;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * One String despite the plural name; nothing here splits or validates it.
	 */
	public String getSuitSubProductUuids() {
		return suitSubProductUuids;
	}

	public void setSuitSubProductUuids(String suitSubProductUuids) {
		this.suitSubProductUuids = suitSubProductUuids;
	}

}
