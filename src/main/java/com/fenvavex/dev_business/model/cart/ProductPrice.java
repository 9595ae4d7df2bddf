package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * The price block of a product. Nothing in the app reads its fields yet.
 */
public class ProductPrice implements Serializable {
}
