/*
 * An Identifiable implementation with no members of its own.
 */
package com.oblevex.justinmobile.obscured;

public class DefaultIdentifiable implements Identifiable {
}
