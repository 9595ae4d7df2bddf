/*
 * Parses the upload reply into an array of name-and-path pairs, one per uploaded file.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;

/**
 * Reply of the image upload: one entry per uploaded file, in the order sent.
 */
public class UploadImageResponse extends MKBaseResponse {

    /**
     * Null when the reply has no pics key, so check it before indexing.
     */
    private UpLoadImageModel[] pics;

    public UpLoadImageModel[] getPics() {
        return pics;
    }

    public void setPics(UpLoadImageModel[] pics) {
        this.pics = pics;
    }

    /**
     * Static and Serializable, so one entry can be parsed or passed on without the outer reply.
     */
    public static class UpLoadImageModel implements Serializable {

        /** The name the other calls send back to the server. */
        private String imgName;
        /** The address to show the image from. */
        private String imgPath;

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
