/*
 * Marker interface with no methods, implemented by DefaultIdentifiable.
 */
package com.oblevex.justinmobile.obscured;

public interface Identifiable {
}
