/*
 * Pairs one complaint with its array of chat entries on top of the base response.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class ComplaintDetailResponse extends MKBaseResponse {

    private ComplaintModel complaint;
    private ChatsListModel[] chatsList;

    /**
     * Returns the stored array itself, not a copy, so edits by callers show up in this response.
     * It is null until set.
     */
    public ChatsListModel[] getChatsList() {
        return chatsList;
    }

    public void setChatsList(ChatsListModel[] chatsList) {
        this.chatsList = chatsList;
    }


    public ComplaintModel getComplaint() {
        return complaint;
    }

    public void setComplaint(ComplaintModel complaint) {
        this.complaint = complaint;
    }
}
