/*
 * Lets an option item choose the text its picker wheel shows.
 */
package com.fenvavex.dev_uikit.widget.pickerview;

/**
 * An option item that gives the pickers its own display text. Items that do not implement it
 * show their toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
