/*
 * Collects the state of one comment being written for an order line: identifiers, names, a product
 * image URL, the text, a score, the picked images and the images to show. The text starts empty
 * and the score starts at "5", so a model that is never edited still carries those values. Both
 * image lists start as empty lists, and their getters return the live list so callers can add to
 * it in place. A setter replaces the list outright.
 */
package com.fenvavex.dev_business.model.mine;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class PublishCommentModel implements Serializable {
    private String productImageUrl;
    private String orderDetailUuid;
    private String customerUuid;

    public String getOrderDetailUuid() {
        return orderDetailUuid;
    }

    private String productName;
    private String customerName;

    public void setOrderDetailUuid(String orderDetailUuid) {
        this.orderDetailUuid = orderDetailUuid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    private String content="";
    private String appScore="5";
    /**
     * Passing null to setChooseImages makes getChooseImages return null instead of an empty list,
     * so callers that add to it in place would then fail.
     */
    private ArrayList<ImageItem> chooseImages = new ArrayList<>();

    public ArrayList<ImageItem> getChooseImages() {
        return chooseImages;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setChooseImages(ArrayList<ImageItem> chooseImages) {
        this.chooseImages = chooseImages;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppScore() {
        return appScore;
    }

    public void setAppScore(String appScore) {
        this.appScore = appScore;
    }
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Kept apart from chooseImages, and nothing in this class keeps the two lists in step.
     */
    private ArrayList<CommentImageModel> showPics =new ArrayList<>();

    public ArrayList<CommentImageModel> getShowPics() {
        return showPics;
    }

    public JSONObject getJsonObjectImage() {
        return jsonObjectImage;
    }

    public void setJsonObjectImage(JSONObject jsonObjectImage) {
        this.jsonObjectImage = jsonObjectImage;
    }

    /**
     * Unlike the lists, this field starts null and stays null until setJsonObjectImage is called,
     * and it is not kept when the model is serialized.
     */
    private transient JSONObject jsonObjectImage;

    public void setShowPics(ArrayList<CommentImageModel> showPics) {
        this.showPics = showPics;
    }
}
