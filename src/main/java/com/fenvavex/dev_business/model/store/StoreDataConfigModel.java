/*
 * Serializable set of values for one configured block. It mixes display settings such as image
 * URL, colors, title and notice; store figures such as name, logo, favorite id, collect state and
 * counts; and nested content, namely a SeckillModel, hotzone and jump lists, and an untyped list.
 * Only plain getters and setters touch the fields, with no checks, conversions or links between
 * them. Unset references read null, booleans false and column 0.
 */
package com.fenvavex.dev_business.model.store;

import com.fenvavex.dev_business.model.home.SeckillModel;

import java.io.Serializable;
import java.util.List;

public class StoreDataConfigModel implements Serializable {
    private String imgUrl;
    /**
     * Colors are kept as unvalidated text; nothing here parses them or ties them to isGradient.
     */
    private String startBgColor;
    private String endBgColor;
    /**
     * The accessors are isGradient and setGradient, so JavaBeans introspection names this property
     * gradient, not isGradient, and mappers that follow bean naming read and write it under that
     * name.
     */
    private boolean isGradient;
    private SeckillModel seckill;
    /**
     * Elements have no declared type, so every read needs an instanceof check or a cast.
     */
    private List<Object> list;
    private String title;
    private String configname;
    private String parentName;
    private String bgcolor;
    private List<HotzoneModel> hotzone;
    /**
     * Both are held as text with no parsing.
     */
    private String mgbtm;
    private String mgtop;
    private String specialNotice;

    /**
     * These store fields mirror ones in StoreInfoModel, but nothing here copies values between the
     * two.
     */
    private String storeFavoriteUuid;
    /**
     * Same accessor pattern as isGradient, so the bean property is collect.
     */
    private boolean isCollect;
    private String collectNum;
    private String orderTotalNum;
    private String shopLogo;
    private String storeName;
    /**
     * Defaults to 0 when never set. A reader that lays items out in rows of column must guard that
     * case: 6 items at column 3 give 2 rows, but column 0 divides by zero.
     */
    private int column;
    private List<JumpListModel> jumpList;
    /**
     * The accessors isIsdefault and setIsdefault keep the field name, so the bean property is
     * isdefault; islive below works the same way.
     */
    private boolean isdefault;

    private boolean showTitle;
    /**
     * This is text, unlike the boolean showTitle above, so the reader must parse any true/false
     * meaning.
     */
    private String showSku;

    private String activecolor;
    private String fzcolor;
    private boolean islive;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSpecialNotice() {
        return specialNotice;
    }

    public void setSpecialNotice(String specialNotice) {
        this.specialNotice = specialNotice;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getStartBgColor() {
        return startBgColor;
    }

    public void setStartBgColor(String startBgColor) {
        this.startBgColor = startBgColor;
    }

    public String getEndBgColor() {
        return endBgColor;
    }

    public void setEndBgColor(String endBgColor) {
        this.endBgColor = endBgColor;
    }

    public boolean isGradient() {
        return isGradient;
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }

    public List<JumpListModel> getJumpList() {
        return jumpList;
    }

    public void setJumpList(List<JumpListModel> jumpList) {
        this.jumpList = jumpList;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getShowSku() {
        return showSku;
    }

    public void setShowSku(String showSku) {
        this.showSku = showSku;
    }

    public String getActivecolor() {
        return activecolor;
    }

    public void setActivecolor(String activecolor) {
        this.activecolor = activecolor;
    }

    public String getFzcolor() {
        return fzcolor;
    }

    public void setFzcolor(String fzcolor) {
        this.fzcolor = fzcolor;
    }

    public String getStoreFavoriteUuid() {
        return storeFavoriteUuid;
    }

    public void setStoreFavoriteUuid(String storeFavoriteUuid) {
        this.storeFavoriteUuid = storeFavoriteUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isIslive() {
        return islive;
    }

    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public void setIslive(boolean islive) {
        this.islive = islive;
    }

    public SeckillModel getSeckill() {
        return seckill;
    }

    public void setSeckill(SeckillModel seckill) {
        this.seckill = seckill;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getMgbtm() {
        return mgbtm;
    }

    public void setMgbtm(String mgbtm) {
        this.mgbtm = mgbtm;
    }

    public String getMgtop() {
        return mgtop;
    }

    public void setMgtop(String mgtop) {
        this.mgtop = mgtop;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(String orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConfigname() {
        return configname;
    }

    public void setConfigname(String configname) {
        this.configname = configname;
    }

    /**
     * Returns the held list itself, so changes made through it show in this object.
     */
    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public List<HotzoneModel> getHotzone() {
        return hotzone;
    }

    public void setHotzone(List<HotzoneModel> hotzone) {
        this.hotzone = hotzone;
    }
}
