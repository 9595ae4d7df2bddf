package com.lzy.imagepicker.view;

/**
 * Stand-in for ImagePicker's crop view (com.lzy.imagepicker.view.CropImageView). The app only
 * names the shape of its crop frame; the stand-in picker keeps the setting and does not crop (see
 * ImagePicker).
 */
public class CropImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE
    }

    private CropImageView() {
    }
}
