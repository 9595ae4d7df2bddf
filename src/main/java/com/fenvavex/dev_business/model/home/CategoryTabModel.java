/*
 * Holds one tab as three texts. Both categoryName and title are carried, and which one a tab strip
 * shows is not decided here.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

/**
 * A category tab of the home page; the app adds a first tab "首页" with an empty uuid.
 */
public class CategoryTabModel implements Serializable {

    /**
     * Identifies the category the tab loads; the other two fields are only labels.
     */
    private String uuid;
    private String categoryName;
    private String title;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
