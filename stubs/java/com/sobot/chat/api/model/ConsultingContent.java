package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * Stand-in for the Sobot chat SDK's product card (com.sobot.chat.api.model.ConsultingContent): the
 * product a visitor asks about.
 */
public class ConsultingContent implements Serializable {
}
