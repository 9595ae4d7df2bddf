/*
 * Keeps one review's content, score and creation time as strings, read and written through plain
 * accessors.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;

/**
 * The text, score (number in text) and time of one review.
 */
public class ProductAppraiseModel implements Serializable {

    private String appContent;
    /**
     * Text, so it is parsed before a star count is drawn, e.g. "4" to 4; no range is enforced
     * here.
     */
    private String appScore;
    private String createOpeTime;

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    public String getAppScore() {
        return appScore;
    }

    public void setAppScore(String appScore) {
        this.appScore = appScore;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }
}
