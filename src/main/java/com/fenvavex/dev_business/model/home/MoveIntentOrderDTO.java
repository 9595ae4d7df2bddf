package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

/**
 * A moving order the user is filling in (not reached by any screen).
 */
public class MoveIntentOrderDTO implements Serializable {
}
