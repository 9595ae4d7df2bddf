package com.fenvavex.dev_uikit.widget.adapter;

/**
 * Base of the items a RecyclerBaseAdapter holds.
 */
public class RecyclerBaseObject {
}
