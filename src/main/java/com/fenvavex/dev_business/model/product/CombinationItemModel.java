/*
 * Models one item in a product combination, either the main product or an add-on, with its price,
 * stock, image, selection flags and chosen spec. getTypeContent turns the productAttrValue array
 * into a display line of name:value pairs and caches it in typeContent, which starts as a
 * placeholder prompt. setTypeContent is the way to reset that cache. selectAttrValues and
 * productAttrStock are only stored and play no part in that text.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.cart.SpecJsonModel;
import com.fenvavex.dev_business.model.search.ChoosedAttributeInValueJson;

import java.io.Serializable;

public class CombinationItemModel implements Serializable {
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean isSelected = false;
    private boolean isShowChoose = false;
    private String productUuid;//主商品uuid
    private String skuNo;//主商品skuNo
    private String shopPrice;//主商品shopPrice
    private String marketPrice;//主商品marketPrice
    private String stock;//主商品stock
    private String productName;//主商品名称
    private String canMain;//是否商品为主商品 1:为主商品 0:为搭配商品

    /**
     * getTypeContent compares against this exact placeholder text and writes it back. Changing the
     * literal in one place but not the others stops the text from being rebuilt.
     */
    private String typeContent="请选择商品规格";//商家规格类型拼接串

    private ChoosedAttributeInValueJson[] selectAttrValues; // 多选属性选项集合
    private ProductAttrStockModel productAttrStock;//当前选择的规格
    private SpecJsonModel[] productAttrValue;


    public SpecJsonModel[] getProductAttrValue() {
        return productAttrValue;
    }

    public void setProductAttrValue(SpecJsonModel[] productAttrValue) {
        this.productAttrValue = productAttrValue;
    }

    public boolean isShowChoose() {
        return isShowChoose;
    }

    public void setIsShowChoose(boolean isShowChoose) {
        this.isShowChoose = isShowChoose;
    }

    public String getTypeContent() {
        // A productAttrValue that was never set leaves the placeholder.
        // Once built, the text is cached, so later changes to productAttrValue are not reflected
        // until setTypeContent restores the placeholder. An empty array leaves the placeholder.
        if(productAttrValue!=null&&productAttrValue.length>0&&typeContent.equals("请选择商品规格")){
            // For specs Color=Red and Size=M, the loop yields "Color:Red Size:M". The first pair
            // has no leading space, and each later pair is prefixed by one. A null name or value
            // prints as "null", and a null array element throws NullPointerException.
            StringBuffer content=null;
            for (int j = 0; j < productAttrValue.length; j++) {
                SpecJsonModel tempAttr = productAttrValue[j];
                if (content==null){
                    content=new StringBuffer("");
                    content.append(tempAttr.getName()+":");
                    content.append(""+tempAttr.getValue());
                }else{
                    content.append(" "+tempAttr.getName()+":");
                    content.append(""+tempAttr.getValue());
                }
            }
            if(content!=null){
                typeContent=content.toString();
            }else{
                typeContent="请选择商品规格";
            }
        }
        return typeContent;
    }

    /**
     * Passing the placeholder text makes the next getTypeContent call rebuild the text from
     * productAttrValue, and any other value is returned as is. A null value is returned while
     * productAttrValue is null or empty, but the next read throws NullPointerException once
     * productAttrValue has entries.
     */
    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    public ChoosedAttributeInValueJson[] getSelectAttrValues() {
        return selectAttrValues;
    }

    public void setSelectAttrValues(ChoosedAttributeInValueJson[] selectAttrValues) {
        this.selectAttrValues = selectAttrValues;
    }

    public ProductAttrStockModel getProductAttrStock() {
        return productAttrStock;
    }

    public void setProductAttrStock(ProductAttrStockModel productAttrStock) {
        this.productAttrStock = productAttrStock;
    }


    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getCenterImage() {
        return centerImage;
    }

    public void setCenterImage(String centerImage) {
        this.centerImage = centerImage;
    }

    private String centerImage; //主商品图

    public String getCanMain() {
        return canMain;
    }

    public void setCanMain(String canMain) {
        this.canMain = canMain;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean getIsSelected(){
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected){
        this.isSelected=isSelected;

    }


}
