/*
 * Declares an empty public class with no fields or methods.
 */
package com.oblevex.justinmobile.obscured;

public class BleStub {
}
