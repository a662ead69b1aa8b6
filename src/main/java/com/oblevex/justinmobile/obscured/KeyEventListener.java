/*
 * Interface that extends BaseListener and declares no methods of its own.
 */
package com.oblevex.justinmobile.obscured;

public interface KeyEventListener extends BaseListener {
}
