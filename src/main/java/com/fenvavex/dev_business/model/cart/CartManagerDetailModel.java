/*
 * Holds the state of one cart line in a single Serializable bean with no logic of its own.
 * Identifiers, prices, totals and 0/1 flags are all Strings, buyNum is the one int, and promotion,
 * coupon, gift, service, spec and suit data hang off it as arrays, lists or nested models. Every
 * field has a getter and setter that store or return the reference as given, so arrays and lists
 * are shared with the caller rather than copied, and no setter validates or recomputes anything.
 */
package com.fenvavex.dev_business.model.cart;

import com.fenvavex.dev_business.model.mine.GiftProductModelListModel;

import java.io.Serializable;
import java.util.List;

public class CartManagerDetailModel implements Serializable {
    /**
     * isPlus, payMoney and promotionOfferMoney are plain Strings; none is derived from the prices
     * below, so whoever updates one must update the others.
     */
    private String isPlus;
    private String payMoney;
    private String promotionOfferMoney;
    private String uuid;
    private String productUuid;//产品的uuid
    private String productName;//产品名
    private String productImg;//产品图片http路径
    private String type;//购物车类型0:非赠品、1:赠品
    private String attrAndValue;//属性和值
    /**
     * Example of the formula: buyNum 3 at nowPrice "10.00" with a plus of "2.00" gives "32.00".
     * The value is stored as given and is not recalculated when setBuyNum or setNowPrice changes
     * its inputs.
     */
    private String totalPrice;//小计:购买数量*商品单价+加价
    private String nowPrice;//商品单价
    /**
     * No setter checks this, so any text other than "0" or "1" is kept as is.
     */
    private String checked;//是否勾选：0：未勾选，1：已勾选
    private String basePrice;//基价钱
    private String opeTime;//操作时间
    private String integral;//积分
    private String marketPrice;//市场价
    /**
     * Held as text, so ordering lines by it needs numeric parsing: as Strings, "10" sorts before
     * "2".
     */
    private String position;//购物车排序
    private String skuNo;
    private String serviceDate;
    private String serviceTime;
    private String area;
    /**
     * Separate from uuid; the class keeps no link between a line's own uuid and this suit cart
     * uuid.
     */
    private String cartManagerUuid;//套装购物车uuid
    /**
     * The only primitive field, so it reads 0, not null, when never set; setBuyNum accepts any
     * int, including zero or negatives.
     */
    private int buyNum;//购买数量
    /**
     * Reference fields start as null, so every nested model, array and list here reads null until
     * its setter is called.
     */
    private BestProductPromotionModel bestProductPromotion;
    private String integralWarning;
    private String productWarning;
    private String sortType;//商品分类:0:其他，1:套装
    /**
     * Kept as one raw String; for "a,b,c" a reader must split on commas to get three ids, since
     * nothing here splits it.
     */
    private String suitSubProductUuids;//套装中的子产品ID：以逗号分隔以逗号分隔
    private String sortName;//商品分类中文名称
    private String suitSubProducts;//0:不能选择多尺码，1:能选择多尺码
    private String oper;//操作人
    private String activityUuid;
    /**
     * Set independently of nowPromotionUuid; changing one does not clear or update the other.
     */
    private String nowPromotion;//当前可参与的促销(0:自动，1：手动)
    private String nowPromotionUuid;//当前参与促销的UUID
    private CouponTypeModel[] couponTypeGiftList;//一个产品赠送多优惠券单品优惠券
    private ProductMainModel[] productGiftList;
    private PromotionInteactiveModel[] sutibleList;//可参与该产品的促销
    private ConsumerProtectionModel[] protectionList;//可参与该产品的服务
    private SpecJsonModel[] attrValues;//商品的规格
    private String delFlag;
    /**
     * A String array of ids kept apart from productGiftList, which holds ProductMainModel objects;
     * the class does not keep the two in step.
     */
    private String[] productGiftIds;
    private List<GiftProductModelListModel> giftProductModelList;
    /**
     * Same element type as giftProductModelList, so the two lists differ only in which field holds
     * them.
     */
    private List<GiftProductModelListModel> giftCouponModelList;
    private SuitListModel[] suitList;

    public String getIsPlus() {
        return isPlus;
    }

    public void setIsPlus(String isPlus) {
        this.isPlus = isPlus;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPromotionOfferMoney() {
        return promotionOfferMoney;
    }

    public void setPromotionOfferMoney(String promotionOfferMoney) {
        this.promotionOfferMoney = promotionOfferMoney;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public List<GiftProductModelListModel> getGiftCouponModelList() {
        return giftCouponModelList;
    }

    public void setGiftCouponModelList(List<GiftProductModelListModel> giftCouponModelList) {
        this.giftCouponModelList = giftCouponModelList;
    }

    public BestProductPromotionModel getBestProductPromotion() {
        return bestProductPromotion;
    }

    public void setBestProductPromotion(BestProductPromotionModel bestProductPromotion) {
        this.bestProductPromotion = bestProductPromotion;
    }

    public List<GiftProductModelListModel> getGiftProductModelList() {
        return giftProductModelList;
    }

    public void setGiftProductModelList(List<GiftProductModelListModel> giftProductModelList) {
        this.giftProductModelList = giftProductModelList;
    }

    public SuitListModel[] getSuitList() {
        return suitList;
    }

    public void setSuitList(SuitListModel[] suitList) {
        this.suitList = suitList;
    }

    public String getNowPromotionUuid() {
        return nowPromotionUuid;
    }

    public void setNowPromotionUuid(String nowPromotionUuid) {
        this.nowPromotionUuid = nowPromotionUuid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    /**
     * Returns the internal array itself, so writing into it changes this model.
     */
    public String[] getProductGiftIds() {
        return productGiftIds;
    }

    public CouponTypeModel[] getCouponTypeGiftList() {
        return couponTypeGiftList;
    }

    public void setCouponTypeGiftList(CouponTypeModel[] couponTypeGiftList) {
        this.couponTypeGiftList = couponTypeGiftList;
    }

    public PromotionInteactiveModel[] getSutibleList() {
        return sutibleList;
    }

    public void setSutibleList(PromotionInteactiveModel[] sutibleList) {
        this.sutibleList = sutibleList;
    }

    public ConsumerProtectionModel[] getProtectionList() {
        return protectionList;
    }

    public void setProtectionList(ConsumerProtectionModel[] protectionList) {
        this.protectionList = protectionList;
    }

    public SpecJsonModel[] getAttrValues() {
        return attrValues;
    }

    public void setAttrValues(SpecJsonModel[] attrValues) {
        this.attrValues = attrValues;
    }

    /**
     * Stores the caller's array without copying; later changes the caller makes to it show through
     * getProductGiftIds.
     */
    public void setProductGiftIds(String[] productGiftIds) {
        this.productGiftIds = productGiftIds;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSuitSubProducts(String suitSubProducts) {
        this.suitSubProducts = suitSubProducts;
    }

    public String getSuitSubProducts() {
        return suitSubProducts;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getOper() {
        return oper;
    }

    public void setNowPromotion(String nowPromotion) {
        this.nowPromotion = nowPromotion;
    }

    public String getNowPromotion() {
        return nowPromotion;
    }

    public void setAttrAndValue(String attrAndValue) {
        this.attrAndValue = attrAndValue;
    }

    public String getAttrAndValue() {
        return attrAndValue;
    }

    public void setCartManagerUuid(String cartManagerUuid) {
        this.cartManagerUuid = cartManagerUuid;
    }

    public String getCartManagerUuid() {
        return cartManagerUuid;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setIntegralWarning(String integralWarning) {
        this.integralWarning = integralWarning;
    }

    public String getIntegralWarning() {
        return integralWarning;
    }

    public void setProductWarning(String productWarning) {
        this.productWarning = productWarning;
    }

    public String getProductWarning() {
        return productWarning;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setSuitSubProductUuids(String suitSubProductUuids) {
        this.suitSubProductUuids = suitSubProductUuids;
    }

    public String getSuitSubProductUuids() {
        return suitSubProductUuids;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public ProductMainModel[] getProductGiftList() {
        return productGiftList;
    }

    public void setProductGiftList(ProductMainModel[] productGiftList) {
        this.productGiftList = productGiftList;
    }
}
