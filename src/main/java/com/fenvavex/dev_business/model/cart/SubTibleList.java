package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 *
 * 组合商品model
 *
 */

public class SubTibleList implements Serializable {
}
