/*
 * Holds one product search result: the products found plus the facets returned with them, which
 * are brands, price strings, attribute values and sub categories. Each field is set and read
 * through plain accessors with no checks. A field that is never set stays null, and the getters
 * return the stored array or list itself rather than a copy.
 */
package com.fenvavex.dev_business.model.search;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.category.BrandModel;

import java.util.List;

public class ProductsResponse extends MKBaseResponse {
    private BrandModel[] brands;
    private String[] catePrices;
    /**
     * Attribute values are held in two forms, an array and a list, which are set separately, and
     * nothing keeps the two in step.
     */
    private AttrValueModel[] jsonList;
    private List<AttrValueModel> attributeList;
    private ProductsModel[] products;
    private ChooseSubCateModel[] subCate;

    public BrandModel[] getBrands() {
        return brands;
    }

    public void setBrands(BrandModel[] brands) {
        this.brands = brands;
    }

    public String[] getCatePrices() {
        return catePrices;
    }

    public void setCatePrices(String[] catePrices) {
        this.catePrices = catePrices;
    }

    public AttrValueModel[] getJsonList() {
        return jsonList;
    }

    public void setJsonList(AttrValueModel[] jsonList) {
        this.jsonList = jsonList;
    }

    public ProductsModel[] getProducts() {
        return products;
    }

    public void setProducts(ProductsModel[] products) {
        this.products = products;
    }

    public ChooseSubCateModel[] getSubCate() {
        return subCate;
    }

    public void setSubCate(ChooseSubCateModel[] subCate) {
        this.subCate = subCate;
    }

    public List<AttrValueModel> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttrValueModel> attributeList) {
        this.attributeList = attributeList;
    }
}
