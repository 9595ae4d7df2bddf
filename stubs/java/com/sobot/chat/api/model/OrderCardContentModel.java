package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * Stand-in for the Sobot chat SDK's order card (com.sobot.chat.api.model.OrderCardContentModel):
 * the order a visitor asks about.
 */
public class OrderCardContentModel implements Serializable {
}
