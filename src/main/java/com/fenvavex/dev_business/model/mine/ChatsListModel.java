/*
 * Serializable bean for one chat entry that holds a type name, text content and a creation time as
 * strings, each with a plain getter and setter.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class ChatsListModel implements Serializable{

    private String typeName;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }

    /**
     * Declared after its accessors. Field position inside a class does not affect behaviour.
     */
    private String createOpeTime;


    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
