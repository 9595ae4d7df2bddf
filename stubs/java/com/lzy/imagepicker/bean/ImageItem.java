package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for ImagePicker's picked image (com.lzy.imagepicker.bean.ImageItem): the path of the
 * image file, or of an image address where the app shows remote pictures.
 */
public class ImageItem implements Serializable {

    public String path;
}
