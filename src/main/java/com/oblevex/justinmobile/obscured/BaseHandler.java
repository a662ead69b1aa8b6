/*
 * Abstract type implementing MarkerInterface that adds no members of its own.
 */
package com.oblevex.justinmobile.obscured;

public abstract class BaseHandler implements MarkerInterface {
}
