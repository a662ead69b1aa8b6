/*
 * Empty class holding no state and defining no behaviour of its own.
 */
package com.oblevex.justinmobile.obscured;

public class ReservedRecord {

}
