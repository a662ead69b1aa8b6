package com.oblevex.justinmobile.obscured;

/** A state of a state machine (an enum constant). */
public interface StateType {
    String name();
}
