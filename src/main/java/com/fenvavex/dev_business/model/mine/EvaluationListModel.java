/*
 * Holds one entry of an order evaluation list together with the paging data of the reply it came
 * from. It links an order evaluation model (odm), a product evaluation model (pam) and a list of
 * PicListModel items, alongside flat string fields for images and flags. Because it implements
 * Serializable, writing it out as a whole succeeds only if every non-null object it references is
 * serializable as well.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.search.PicListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 订单评价列表
 */

public class EvaluationListModel implements Serializable {

    private String customerImage;
    private String productPicUrl;
    /**
     * The paging counters are kept as strings. Comparing nowPage with totalPage, or using fromNum
     * as an offset, needs parsing, and nothing here checks that they are numeric.
     */
    private String nowPage;
    /**
     * The setter stores the caller's instance itself, so later changes to that object show through
     * this model.
     */
    private OrderEvalutationInfoModel odm;
    private String subPackage;
    private ProductEvaluationInfoModel pam;
    private String pageShow;
    private String totalNum;
    private String fromNum;
    /**
     * appraiseOrNo, showPicState and subPackage are free text, and this class attaches no meaning
     * to their contents.
     */
    private String appraiseOrNo;
    private String totalPage;
    private String showPicState;
    /**
     * Null until set. The setter keeps the passed list itself, so changes the caller makes to it
     * stay visible here.
     */
    private List<PicListModel> picList;

    public String getCustomerImage() {
        return customerImage;
    }

    public void setCustomerImage(String customerImage) {
        this.customerImage = customerImage;
    }

    public String getProductPicUrl() {
        return productPicUrl;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

    public String getNowPage() {
        return nowPage;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public OrderEvalutationInfoModel getOdm() {
        return odm;
    }

    public void setOdm(OrderEvalutationInfoModel odm) {
        this.odm = odm;
    }

    public String getSubPackage() {
        return subPackage;
    }

    public void setSubPackage(String subPackage) {
        this.subPackage = subPackage;
    }

    public ProductEvaluationInfoModel getPam() {
        return pam;
    }

    public void setPam(ProductEvaluationInfoModel pam) {
        this.pam = pam;
    }

    public String getPageShow() {
        return pageShow;
    }

    public void setPageShow(String pageShow) {
        this.pageShow = pageShow;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getFromNum() {
        return fromNum;
    }

    public void setFromNum(String fromNum) {
        this.fromNum = fromNum;
    }

    public String getAppraiseOrNo() {
        return appraiseOrNo;
    }

    public void setAppraiseOrNo(String appraiseOrNo) {
        this.appraiseOrNo = appraiseOrNo;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getShowPicState() {
        return showPicState;
    }

    public void setShowPicState(String showPicState) {
        this.showPicState = showPicState;
    }

    public List<PicListModel> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListModel> picList) {
        this.picList = picList;
    }
}
