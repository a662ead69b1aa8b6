/*
 * Declares a class with no fields, methods or constructors.
 */
package com.oblevex.justinmobile.obscured;

public class ScanHelper {
}
