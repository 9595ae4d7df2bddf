package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * Stand-in for the Sobot chat SDK's message-centre entry (com.sobot.chat.api.model.SobotMsgCenterModel):
 * one conversation, with one merchant (app_key), in the message centre. Two entries are equal when
 * they are about the same merchant. The stand-in has no chat server, so it never makes one.
 */
public class SobotMsgCenterModel implements Serializable {

    private Information info;
    private String app_key;
    private String name;
    private String face;
    private String lastMsg;
    private String lastDate;
    private int unreadCount;

    public Information getInfo() {
        return info;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getName() {
        return name;
    }

    public String getFace() {
        return face;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    /** Time of the last message, "yyyy-MM-dd HH:mm:ss" or milliseconds. */
    public String getLastDate() {
        return lastDate;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SobotMsgCenterModel)) {
            return false;
        }
        String other = ((SobotMsgCenterModel) o).app_key;
        return app_key == null ? other == null : app_key.equals(other);
    }

    @Override
    public int hashCode() {
        return app_key == null ? 0 : app_key.hashCode();
    }
}
