/*
 * Serializable record of one after-sale log step with a type name, a time, a description, three
 * evidence URL fields and a list of picture models. The constructor starts the list empty, so
 * getPictureModels returns a list rather than null until setPictureModels replaces it.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderAfterServiceLogModel implements Serializable {

    private String operTypeName;
    private String dealTime;
    private String description;
    /**
     * The three evidence URLs are independent of pictureModels; filling one adds no entry to the
     * list.
     */
    private String evidence1Url;
    private String evidence2Url;
    private String evidence3Url;
    private ArrayList<EvaluationPictureModel> pictureModels;
    /**
     * Set on its own and not computed from pictureModels.size() or the evidence URLs, so it
     * defaults to 0 and can disagree with them unless the caller keeps it in step.
     */
    private int picLength;

    public OrderAfterServiceLogModel() {
        this.pictureModels = new ArrayList<>();
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEvidence1Url() {
        return evidence1Url;
    }

    public void setEvidence1Url(String evidence1Url) {
        this.evidence1Url = evidence1Url;
    }

    public String getEvidence2Url() {
        return evidence2Url;
    }

    public void setEvidence2Url(String evidence2Url) {
        this.evidence2Url = evidence2Url;
    }

    public String getEvidence3Url() {
        return evidence3Url;
    }

    public void setEvidence3Url(String evidence3Url) {
        this.evidence3Url = evidence3Url;
    }

    public ArrayList<EvaluationPictureModel> getPictureModels() {
        return pictureModels;
    }

    public void setPictureModels(ArrayList<EvaluationPictureModel> pictureModels) {
        this.pictureModels = pictureModels;
    }

    public int getPicLength() {
        return picLength;
    }

    public void setPicLength(int picLength) {
        this.picLength = picLength;
    }
}
