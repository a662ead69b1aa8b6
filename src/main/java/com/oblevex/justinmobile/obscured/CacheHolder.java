/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.oblevex.justinmobile.obscured;

public class CacheHolder {
}
