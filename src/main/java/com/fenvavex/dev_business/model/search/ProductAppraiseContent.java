package com.fenvavex.dev_business.model.search;

import java.io.Serializable;

/**
 * The review summary of a product. Nothing in the app reads its fields yet.
 */
public class ProductAppraiseContent implements Serializable {
}
