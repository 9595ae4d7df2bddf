/*
 * Holds one filter group: a display name, whether the group is selected, and an untyped objectList
 * payload that callers must cast. Because it is Serializable, whatever is stored in objectList
 * must also be serializable for the model to be written out.
 */
package com.fenvavex.mall.search.v2;

import java.io.Serializable;

public class TopScreenModel implements Serializable {
    private boolean groupSelect;   // 组是否选中
    private String groupName;      // 组名名称
    private Object objectList;   //  可能是attrModel

    public boolean isGroupSelect() {
        return groupSelect;
    }

    public void setGroupSelect(boolean groupSelect) {
        this.groupSelect = groupSelect;
    }

    public Object getObjectList() {
        return objectList;
    }

    public void setObjectList(Object objectList) {
        this.objectList = objectList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
