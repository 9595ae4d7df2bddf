package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

/**
 * One good of a moving order (not reached by any screen).
 */
public class MoveOrderDetailModel implements Serializable {
}
