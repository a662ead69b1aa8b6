/*
 * Subclass of BaseHandler that adds no fields or methods of its own.
 */
package com.oblevex.justinmobile.obscured;

public class ConfigBase extends BaseHandler {

}
