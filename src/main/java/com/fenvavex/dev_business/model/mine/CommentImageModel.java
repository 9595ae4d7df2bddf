package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A picture shown on the comment form. Nothing in the app reads its fields yet.
 */
public class CommentImageModel implements Serializable {
}
