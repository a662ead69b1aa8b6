/*
 * Declares an interface with no methods or constants.
 */
package com.oblevex.justinmobile.obscured;

public interface Notifier {
}
