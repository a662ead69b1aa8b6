/*
 * Declares a class that has no members of its own.
 */
package com.oblevex.justinmobile.obscured;

public class Connector {
}
