package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * A coupon given with a cart line. Nothing in the app reads its fields yet.
 */
public class CouponTypeModel implements Serializable {
}
