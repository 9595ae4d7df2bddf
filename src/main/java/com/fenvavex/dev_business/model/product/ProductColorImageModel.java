package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * A picture of a product in one colour. Nothing in the app reads its fields yet.
 */
public class ProductColorImageModel implements Serializable {
}
