package com.oblevex.justinmobile.obscured;

import java.util.List;

/**
 * Builder for state machine instances.
 */
public class StateMachineBuilder<C extends StatefulTask> {

    /**
     * The given state becomes the initial state of the machine.
     */
    public StateMachineBuilder(StateType state) {
        states = new StateMachine<>(state);
    }

    public static TransitionStart startTransition(EventType event) {
        return new TransitionStart(event);
    }

    public StateMachine<C> states;

    /**
     * Attaches the given transitions to the initial state and collects all pending transitions into the state machine.
     *
     * @param transitions transitions that start from the initial state
     */
    public final <C1 extends StatefulTask> StateMachine<C1> chainTransitions(Transition... transitions) {
        // Top-level transitions always start from the initial state.
        for (Transition transition : transitions) {
            transition.stateFrom = states.initialState;
        }

        StateMachine<C> result = states;
        // Pending transitions are read from a thread-local list, so a build must finish on the
        // thread that created them. Removing the list keeps the next build on this thread from
        // inheriting them.
        List<Transition> pending = Transition.threadTransitions.get();
        Transition.threadTransitions.remove();
        result.root = new TransitionChain(pending, true);
        return (StateMachine<C1>) (StateMachine) states;
    }

    public static class TransitionStart {

        public EventType stateId;

        public TransitionStart(EventType stateId) {
            this.stateId = stateId;
        }

        /**
         * Specify the destination state of the transition.
         */
        public final Transition to(StateType destinationState) {
            return new Transition(stateId, destinationState, false);
        }
    }
}
