package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.List;

/** The transitions of a state machine. */
public class TransitionChain {
    public final List<Transition> transitions;
    public final boolean complete;

    public TransitionChain(List<Transition> transitions, boolean complete) {
        this.transitions = transitions != null ? transitions : new ArrayList<>();
        this.complete = complete;
    }

    /** The transition that the event takes from the state, or null. */
    public Transition find(EventType event, StateType from) {
        for (Transition t : transitions) {
            if (t.event == event && t.stateFrom == from) {
                return t;
            }
        }
        return null;
    }
}
