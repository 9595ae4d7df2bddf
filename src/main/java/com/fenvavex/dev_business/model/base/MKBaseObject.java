/*
 * Holds the root fields of every reply. Gson, through JSONModel, fills them by field name, so each
 * field must keep the name of its JSON key, underscores and spellings included. A key missing from
 * a reply leaves its field at null, 0 or false. Going the other way, toJsonString on any subclass
 * writes all of these fields too, for example "token":null and "cartCount":0.
 */
package com.fenvavex.dev_business.model.base;

import com.fenvavex.dev_business.model.PlatConfigModel;
import com.fenvavex.dev_business.model.mine.BaseWebModel;

/**
 * The fields a reply of the server may carry at its root, whatever the operation: return_code
 * ("0" is success, see CommonCallback) with its message, the paging (totalPage, or wm with its
 * pager), and the values that several operations answer with. Each operation's own payload is
 * in the subclass, under getData or its own fields.
 */
public abstract class MKBaseObject extends JSONModel {

    /**
     * Kept as text, so success is tested by comparing with the string "0", not with a number.
     */
    private String return_code;
    private String message;
    /** Number of pages of a paged list. */
    private int totalPage;
    /** Paging of the lists that send it as an object. */
    private BaseWebModel wm;
    /** Session of the user, after log-in. */
    private String token;
    private String sessionId;
    /** Number of products in the cart, after log-in. */
    private int cartCount;
    /** Days signed in a row, and the points they gave. */
    private String signCount;
    /**
     * signCount and signTotal are text; parse them before any arithmetic.
     */
    private String signTotal;
    /** State of the thing the operation asked about (an order, a payment, an application). */
    private String state;
    private String orderNo;
    private String money;
    private String url;
    /** Hot search words, comma separated. */
    private String hotkey;
    private PlatConfigModel platConfig;
    /**
     * Spelled as the reply key, so correcting the spelling would stop the value being filled.
     */
    private String producFavoriteUuid;
    /**
     * Has a getter but no setter; Gson still fills it, because Gson writes fields directly.
     */
    private String storeFavoriteUuid;
    private String totalBuyNum;
    /**
     * Both bind flags default to false when the reply leaves them out.
     */
    private boolean weixinAccountBind;
    private boolean alipayAccountBind;

    /**
     * The payload of the reply; each subclass narrows the type.
     */
    public abstract Object getData();

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public BaseWebModel getWm() {
        return wm;
    }

    public void setWm(BaseWebModel wm) {
        this.wm = wm;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(String signTotal) {
        this.signTotal = signTotal;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHotkey() {
        return hotkey;
    }

    public void setHotkey(String hotkey) {
        this.hotkey = hotkey;
    }

    public PlatConfigModel getPlatConfig() {
        return platConfig;
    }

    public void setPlatConfig(PlatConfigModel platConfig) {
        this.platConfig = platConfig;
    }

    public String getProducFavoriteUuid() {
        return producFavoriteUuid;
    }

    public void setProducFavoriteUuid(String producFavoriteUuid) {
        this.producFavoriteUuid = producFavoriteUuid;
    }

    public String getStoreFavoriteUuid() {
        return storeFavoriteUuid;
    }

    public String getTotalBuyNum() {
        return totalBuyNum;
    }

    public void setTotalBuyNum(String totalBuyNum) {
        this.totalBuyNum = totalBuyNum;
    }

    public boolean isWeixinAccountBind() {
        return weixinAccountBind;
    }

    public void setWeixinAccountBind(boolean weixinAccountBind) {
        this.weixinAccountBind = weixinAccountBind;
    }

    public boolean isAlipayAccountBind() {
        return alipayAccountBind;
    }

    public void setAlipayAccountBind(boolean alipayAccountBind) {
        this.alipayAccountBind = alipayAccountBind;
    }
}
