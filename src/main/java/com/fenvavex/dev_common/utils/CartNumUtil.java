/*
 * Reads and writes the cart count as an int under one QWStorage key, so every caller shares the
 * same stored count; the String setter parses server text before storing. A separate lookup turns
 * a packaging code into its label.
 */
package com.fenvavex.dev_common.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * The number of items in the cart, kept in QWStorage for the cart badge, and the label of an
 * after-sales packaging state.
 */
public class CartNumUtil {
    private static final String CART_NUM_KEY = "cartNum";

    public static int getCartNum(Context context) {
        return QWStorage.getIntValue(context, CART_NUM_KEY, 0);
    }

    public static void setCartNum(Context context, int cartNum) {
        QWStorage.setIntValue(context, CART_NUM_KEY, cartNum);
    }

    /**
     * The count as the server sends it; a null or empty count stores 0.
     */
    public static void setCartNum(Context context, String cartNum) {
        // Other text must trim to an integer, or Integer.parseInt throws NumberFormatException; "
        // " is not empty, so it trims to "" and throws.
        setCartNum(context, TextUtils.isEmpty(cartNum) ? 0 : Integer.parseInt(cartNum.trim()));
    }

    /**
     * "1" is 包装良好 (packaging intact), "2" is 包装有问题 (packaging damaged); any other value gives
     * "".
     */
    public static String getPackageGoodOrNot(String packageGoodOrNot) {
        if ("1".equals(packageGoodOrNot)) {
            return "包装良好";
        } else if ("2".equals(packageGoodOrNot)) {
            return "包装有问题";
        }
        return "";
    }
}
