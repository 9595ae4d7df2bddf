/*
 * Stores one hot zone as six strings, four rectangle values plus actionType and link; the
 * accessors check nothing.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

/**
 * A tappable area of a picture floor: its rectangle (x, y, width, height, in the page editor's
 * units, see ViewHotZoneClickUtils) and where it leads.
 */
public class HotzoneModel implements Serializable {

    /**
     * Coordinates and size are text, so a caller parses them before scaling; for example, a zone
     * with x "100" and width "200" spans 100 to 300 in the same units.
     */
    private String x;
    private String y;
    private String width;
    private String height;
    /**
     * Both destination fields are stored; nothing here says which one wins when both are set.
     */
    private String actionType;
    private String link;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
