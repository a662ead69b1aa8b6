/*
 * Declares a class with no members of its own.
 */
package com.oblevex.justinmobile.obscured;

public class SessionHolder {
}
