/*
 * Declares an empty public class with no fields or methods.
 */
package com.zaldevo.base.holder;

public class EmptyHolder {
}
