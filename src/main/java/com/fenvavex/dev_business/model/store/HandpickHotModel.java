/*
 * Serializable record of one product entry holding activity, product, SKU and store identifiers
 * next to display text, an image URL, two prices and a sales figure. Every field is a String moved
 * in and out by plain accessors with no checks or conversion. Unset fields read null, and any
 * numeric use of prices or sales needs parsing by the caller.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

public class HandpickHotModel implements Serializable {
  private String activityUuid;
  private String productUuid;
  private String storeName;
  private String skuNo;
  private String productName;
  private String skuSpecValue;
  /**
   * Prices stay text, so comparing lowestPrice with activityPrice needs parsing first: as strings
   * "9.9" sorts after "10".
   */
  private String lowestPrice;
  /**
   * This is a String here, while StoreProductModel_v2 declares activityType as boolean, so values
   * can't be copied between the two directly.
   */
  private String activityType;

  private String activityPrice;
  private String title;
  private String imageUrl;
  private String sales;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getSkuSpecValue() {
    return skuSpecValue;
  }

  public void setSkuSpecValue(String skuSpecValue) {
    this.skuSpecValue = skuSpecValue;
  }

  public String getLowestPrice() {
    return lowestPrice;
  }

  public void setLowestPrice(String lowestPrice) {
    this.lowestPrice = lowestPrice;
  }

  public String getProductUuid() {
    return productUuid;
  }

  public void setProductUuid(String productUuid) {
    this.productUuid = productUuid;
  }

  public String getStoreName() {
    return storeName;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public String getSkuNo() {
    return skuNo;
  }

  public void setSkuNo(String skuNo) {
    this.skuNo = skuNo;
  }

  public String getActivityType() {
    return activityType;
  }

  public void setActivityType(String activityType) {
    this.activityType = activityType;
  }

  public String getActivityUuid() {
    return activityUuid;
  }

  public void setActivityUuid(String activityUuid) {
    this.activityUuid = activityUuid;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getActivityPrice() {
    return activityPrice;
  }

  public void setActivityPrice(String activityPrice) {
    this.activityPrice = activityPrice;
  }

  public String getSales() {
    return sales;
  }

  public void setSales(String sales) {
    this.sales = sales;
  }
}
