package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The payment of an order. Nothing in the app reads its fields yet.
 */
public class OrderMainPayModel implements Serializable {
}
