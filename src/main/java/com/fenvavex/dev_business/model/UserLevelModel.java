package com.fenvavex.dev_business.model;

import java.io.Serializable;

/**
 * The member level of a user. Nothing in the app reads its fields yet.
 */
public class UserLevelModel implements Serializable {
}
