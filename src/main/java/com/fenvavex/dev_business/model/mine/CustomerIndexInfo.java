/*
 * Groups customer profile values, a set of order, favorite, coupon and cart counters, and a nested
 * LevelBean, all exposed through getters and setters that only assign or return the field. Every
 * counter and balance is a String, so a caller must parse it before comparing or adding, and must
 * expect null when a value was never set. Both the outer class and LevelBean implement
 * Serializable, so an instance and the level it references can be serialized together.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class CustomerIndexInfo implements Serializable {
    private String sex;
    /**
     * walletMoney, goldBean and silverBean are stored as text, so a value such as "12.50" keeps
     * whatever formatting the setter received and is never rounded or validated here.
     */
    private String walletMoney;
    private String afterserviceOrderCount;
    private String appraiseCount;
    private String cartCount;
    private String couponCount;
    private String image;
    private String isExtendPerson;
    private String jf;
    /**
     * Holds a reference to a nested LevelBean, and the getter returns that same object. Changing
     * its fields through the returned reference therefore changes this instance's level as well.
     */
    private LevelBean level;
    private String nickName;
    private String productFavoriteCount;
    private String storeFavoriteCount;
    private String uuid;
    /**
     * The four wait-order counts and afterserviceOrderCount are separate strings with no link
     * between them. Nothing here derives a total, so a caller that needs one must parse and add
     * each value and decide how to treat null.
     */
    private String waitAppraiseOrderCount;
    private String waitPayOrderCount;
    private String waitReceiveOrderCount;
    private String waitShipOrderCount;
    private String goldBean;
    private String silverBean;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWalletMoney() {
        return walletMoney;
    }

    public void setWalletMoney(String walletMoney) {
        this.walletMoney = walletMoney;
    }

    public String getGoldBean() {
        return goldBean;
    }

    public void setGoldBean(String goldBean) {
        this.goldBean = goldBean;
    }

    public String getSilverBean() {
        return silverBean;
    }

    public void setSilverBean(String silverBean) {
        this.silverBean = silverBean;
    }

    public String getAfterserviceOrderCount() {
        return afterserviceOrderCount;
    }

    public void setAfterserviceOrderCount(String afterserviceOrderCount) {
        this.afterserviceOrderCount = afterserviceOrderCount;
    }

    public String getAppraiseCount() {
        return appraiseCount;
    }

    public void setAppraiseCount(String appraiseCount) {
        this.appraiseCount = appraiseCount;
    }

    public String getCartCount() {
        return cartCount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsExtendPerson() {
        return isExtendPerson;
    }

    public void setIsExtendPerson(String isExtendPerson) {
        this.isExtendPerson = isExtendPerson;
    }

    public String getJf() {
        return jf;
    }

    public void setJf(String jf) {
        this.jf = jf;
    }

    public LevelBean getLevel() {
        return level;
    }

    public void setLevel(LevelBean level) {
        this.level = level;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductFavoriteCount() {
        return productFavoriteCount;
    }

    public void setProductFavoriteCount(String productFavoriteCount) {
        this.productFavoriteCount = productFavoriteCount;
    }

    public String getStoreFavoriteCount() {
        return storeFavoriteCount;
    }

    public void setStoreFavoriteCount(String storeFavoriteCount) {
        this.storeFavoriteCount = storeFavoriteCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWaitAppraiseOrderCount() {
        return waitAppraiseOrderCount;
    }

    public void setWaitAppraiseOrderCount(String waitAppraiseOrderCount) {
        this.waitAppraiseOrderCount = waitAppraiseOrderCount;
    }

    public String getWaitPayOrderCount() {
        return waitPayOrderCount;
    }

    public void setWaitPayOrderCount(String waitPayOrderCount) {
        this.waitPayOrderCount = waitPayOrderCount;
    }

    public String getWaitReceiveOrderCount() {
        return waitReceiveOrderCount;
    }

    public void setWaitReceiveOrderCount(String waitReceiveOrderCount) {
        this.waitReceiveOrderCount = waitReceiveOrderCount;
    }

    public String getWaitShipOrderCount() {
        return waitShipOrderCount;
    }

    public void setWaitShipOrderCount(String waitShipOrderCount) {
        this.waitShipOrderCount = waitShipOrderCount;
    }

    /**
     * Static nested class, so it can be created without an outer CustomerIndexInfo instance and
     * holds no reference to one. idx and levelNeed are primitive ints that read as 0 until set,
     * while the four String fields read as null.
     */
    public static class LevelBean implements Serializable {
        private int idx;
        private String imgKey;
        private String imgUrl;
        private String levelName;
        /**
         * Being an int, levelNeed cannot hold a fractional value, so a number parsed from text
         * elsewhere must already be whole before it is passed to the setter.
         */
        private int levelNeed;
        private String title;

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getImgKey() {
            return imgKey;
        }

        public void setImgKey(String imgKey) {
            this.imgKey = imgKey;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getLevelNeed() {
            return levelNeed;
        }

        public void setLevelNeed(int levelNeed) {
            this.levelNeed = levelNeed;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
