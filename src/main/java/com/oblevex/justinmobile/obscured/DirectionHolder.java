/*
 * Holds a two-value enum, LEFT and RIGHT, with no other members.
 */
package com.oblevex.justinmobile.obscured;

public class DirectionHolder {

    public enum Direction {
        LEFT,

        RIGHT
    }
}
