/*
 * Declares no methods; implementing it only tags a type.
 */
package com.oblevex.justinmobile.obscured;

public interface MarkerInterface2 {
}
