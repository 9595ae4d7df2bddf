package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * The specification and stock of the chosen SKU.
 */
public class ProductAttrStockModel implements Serializable {
}
