/*
 * Empty serializable marker class with no fields or behavior of its own.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class MapCondition implements Serializable {
}
