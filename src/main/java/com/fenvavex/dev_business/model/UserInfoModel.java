/*
 * Serializable profile snapshot holding identity strings; order, cart, coupon, favorite and
 * appraise counts; and a nested UserLevelModel, all behind plain accessors with no validation. No
 * serialVersionUID is declared, so a computed one applies and any field change breaks reading
 * earlier serialized data.
 */
package com.fenvavex.dev_business.model;

import java.io.Serializable;

/**
 * 基本信息
 */
public class UserInfoModel implements Serializable{

    /**
     * customerName, nickName, birthday, uuid, sex and image are raw strings; birthday is not
     * parsed as a date here.
     */
    private String customerName;
    private String nickName;
    private String birthday;
    private String uuid;
    private String sex;
    private String image;
    private String jf;
    /**
     * Every count field is a String, not a number, so callers must parse it. A null or non-numeric
     * value passes through unchanged; for example, setCartCount("3") followed by getCartCount()
     * gives the text "3".
     */
    private String cartCount;
    private String waitAppraiseOrderCount;
    private String waitShipOrderCount;
    private String waitPayOrderCount;
    private String afterserviceOrderCount;
    private String waitReceiveOrderCount;
    private String couponCount;
    private String storeFavoriteCount;
    private String productFavoriteCount;
    private String appraiseCount;
    /**
     * This is the only non-String field. Serializing this object with a non-null level requires
     * UserLevelModel to be Serializable, or NotSerializableException is thrown.
     */
    private UserLevelModel level;


    /**
     * Setters do no trimming or checks, so an empty string and null remain distinct values for
     * callers.
     */
    public String getCartCount() {
        return cartCount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public String getWaitReceiveOrderCount() {
        return waitReceiveOrderCount;
    }

    public void setWaitReceiveOrderCount(String waitReceiveOrderCount) {
        this.waitReceiveOrderCount = waitReceiveOrderCount;
    }

    public String getWaitPayOrderCount() {
        return waitPayOrderCount;
    }

    public void setWaitPayOrderCount(String waitPayOrderCount) {
        this.waitPayOrderCount = waitPayOrderCount;
    }

    public String getStoreFavoriteCount() {
        return storeFavoriteCount;
    }

    public void setStoreFavoriteCount(String storeFavoriteCount) {
        this.storeFavoriteCount = storeFavoriteCount;
    }

    public String getAfterserviceOrderCount() {
        return afterserviceOrderCount;
    }

    public void setAfterserviceOrderCount(String afterserviceOrderCount) {
        this.afterserviceOrderCount = afterserviceOrderCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * getLevel returns the stored reference, so changes made through it also change this model's
     * level.
     */
    public UserLevelModel getLevel() {
        return level;
    }

    public void setLevel(UserLevelModel level) {
        this.level = level;
    }

    public String getJf() {
        return jf;
    }

    public void setJf(String jf) {
        this.jf = jf;
    }

    public String getWaitAppraiseOrderCount() {
        return waitAppraiseOrderCount;
    }

    public void setWaitAppraiseOrderCount(String waitAppraiseOrderCount) {
        this.waitAppraiseOrderCount = waitAppraiseOrderCount;
    }

    public String getProductFavoriteCount() {
        return productFavoriteCount;
    }

    public void setProductFavoriteCount(String productFavoriteCount) {
        this.productFavoriteCount = productFavoriteCount;
    }

    public String getWaitShipOrderCount() {
        return waitShipOrderCount;
    }

    public void setWaitShipOrderCount(String waitShipOrderCount) {
        this.waitShipOrderCount = waitShipOrderCount;
    }

    public void setBirthday(String birthday) {
         this.birthday = birthday;
     }
     public String getBirthday() {
         return birthday;
     }

    public void setCustomerName(String customerName) {
         this.customerName = customerName;
     }
     public String getCustomerName() {
         return customerName;
     }

    public void setImage(String image) {
         this.image = image;
     }
     public String getImage() {
         return image;
     }

    public void setNickName(String nickName) {
         this.nickName = nickName;
     }
     public String getNickName() {
         return nickName;
     }

    public void setSex(String sex) {
         this.sex = sex;
     }
     public String getSex() {
         return sex;
     }

    /**
     * uuid is set only by setUuid; no other method derives or changes it.
     */
    public void setUuid(String uuid) {
         this.uuid = uuid;
     }
     public String getUuid() {
         return uuid;
     }

	/**
	 * appraiseCount is separate from waitAppraiseOrderCount; setting one leaves the other as it
	 * was.
	 */
	public String getAppraiseCount() {
		return appraiseCount;
	}

	public void setAppraiseCount(String appraiseCount) {
		this.appraiseCount = appraiseCount;
	}

}
