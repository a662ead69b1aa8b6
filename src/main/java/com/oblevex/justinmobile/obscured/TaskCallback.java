/*
 * Declares a generic interface with no members, parameterized by T.
 */
package com.oblevex.justinmobile.obscured;

/**
 * Implementing it needs no methods, since it declares none.
 */
public interface TaskCallback<T> {
}
