package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The signed order the WeChat pay call gets. Nothing in the app reads its fields yet.
 */
public class SignOrderInfo implements Serializable {
}
