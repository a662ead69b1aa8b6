/*
 * Declares an interface that has no members.
 */
package com.oblevex.justinmobile.obscured;

public interface MarkerInterface {

}
