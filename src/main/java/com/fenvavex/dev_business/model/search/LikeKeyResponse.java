/*
 * Wraps a base response together with a list of keyword suggestion entries, which is null until
 * setLikeKeyList is called.
 */
package com.fenvavex.dev_business.model.search;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class LikeKeyResponse extends MKBaseResponse {
    private List<LikeKeyListModel>likeKeyList;

    public List<LikeKeyListModel> getLikeKeyList() {
        return likeKeyList;
    }

    public void setLikeKeyList(List<LikeKeyListModel> likeKeyList) {
        this.likeKeyList = likeKeyList;
    }
}
