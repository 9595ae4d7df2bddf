/*
 * Plain holder of a single display title, which stays null until setTitle is called.
 */
package com.fenvavex.mall.mine.model;

/**
 * A reviewed order of the "已评价" list.
 */
public class HaveEvaluateModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
