/*
 * Declares an empty class with no fields or behavior beyond its default constructor.
 */
package com.fenvavex.mall.mine.model;

public class WarrantyCardRespone {
}
