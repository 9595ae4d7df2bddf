package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * Why and when an order was closed. Nothing in the app reads its fields yet.
 */
public class OrderCloseModel implements Serializable {
}
