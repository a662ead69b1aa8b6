/*
 * Declares a class with nothing in its body.
 */
package com.oblevex.justinmobile.obscured;

public class Session {
}
