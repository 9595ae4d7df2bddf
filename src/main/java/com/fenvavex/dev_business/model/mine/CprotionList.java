/*
 * Empty serializable class with no fields or methods, so instances carry no data.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class CprotionList implements Serializable {
}
