/*
 * Marker interface with no methods, implemented by Logger and ResourceImpl.
 */
package com.oblevex.justinmobile.obscured;

public interface Resource2 {
}
