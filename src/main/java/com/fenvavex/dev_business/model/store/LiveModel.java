/*
 * Serializable description of a live entry with an image URL, link, name, action descriptor and
 * size style. Lombok generates a getter for each field plus equals, hashCode and toString over the
 * fields, while the setters are hand-written. Both nested types follow the same pattern.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class LiveModel implements Serializable {
    @Getter
    private String imgUrl;
    @Getter
    private String link;
    @Getter
    private String name;
    @Getter
    private ActionTypeModel actionType;
    @Getter
    private StyleModel style;

    public void setActionType(ActionTypeModel actionType) {
        this.actionType = actionType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStyle(StyleModel style) {
        this.style = style;
    }

    /**
     * Non-static inner class, so it is created as live.new StyleModel() and keeps a reference to
     * that LiveModel, which is serialized along with it.
     */
    @ToString
    @EqualsAndHashCode
    public class StyleModel implements Serializable{
        @Getter
        private String width;
        @Getter
        private String height;

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Also a non-static inner class with the same creation rule; the generated equals compares its
     * three String fields.
     */
    @ToString
    @EqualsAndHashCode
    public class ActionTypeModel implements Serializable{
        @Getter
        private String actionTitle;
        @Getter
        private String actionId;
        @Getter
        private String actionCode;

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }
    }
}
