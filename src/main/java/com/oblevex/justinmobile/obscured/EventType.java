package com.oblevex.justinmobile.obscured;

/** An event that moves a state machine (an enum constant). */
public interface EventType {
    String name();
}
