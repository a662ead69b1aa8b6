package com.oblevex.justinmobile.obscured;

/** Told of each transition a state machine takes; it records the event on the task. */
public class TransitionHandler {
    public void onTransition(StatefulTask task, Transition transition) {
        task.setEvent(transition.event);
    }
}
