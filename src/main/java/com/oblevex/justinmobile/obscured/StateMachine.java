package com.oblevex.justinmobile.obscured;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Moves a task between states on events, along the transitions it was built with, and runs the
 * actions registered for the states it leaves and enters. Actions run on the executor, or at
 * once when an event is sent synchronously.
 */
public class StateMachine<C extends StatefulTask> {
    public final StateType initialState;
    public TransitionChain root = new TransitionChain(null, false);
    public Executor executor = Runnable::run;
    public TransitionHandler handler;
    public final StateHandlerRegistry handlers = new StateHandlerRegistry();
    private final Map<StateType, List<StateAction>> onEnter = new HashMap<>();
    private StateAction anyState;
    private StateAction finish;

    public StateMachine(StateType initialState) {
        this.initialState = initialState;
    }

    public synchronized void on(StateType state, StateAction action) {
        List<StateAction> actions = onEnter.get(state);
        if (actions == null) {
            actions = new ArrayList<>();
            onEnter.put(state, actions);
        }
        actions.add(action);
    }

    public synchronized void onAnyState(StateAction action) {
        this.anyState = action;
    }

    public synchronized void onFinish(StateAction action) {
        this.finish = action;
    }

    /** Binds the task to this machine; with reset, or when it has no state yet, puts it in the initial state. */
    public void start(boolean reset, C task) {
        task.setStateMachine(this);
        if (reset || task.getState() == null) {
            task.setState(initialState);
        }
    }

    /** Takes the event's transition from the task's state; throws when there is none. */
    public boolean dispatch(EventType event, boolean synchronous, StatefulTask task) throws StateException {
        final Transition transition;
        final List<StateAction> actions = new ArrayList<>();
        synchronized (this) {
            StateType from = task.getState();
            transition = root.find(event, from);
            if (transition == null) {
                throw new StateException("No transition for " + event + " from " + from);
            }
            if (!transition.internal) {
                actions.addAll(handlers.find(StateHandlerRegistry.HandlerType.STATE_LEAVE, from, event));
            }
            task.setState(transition.stateTo);
            if (handler != null) {
                handler.onTransition(task, transition);
            }
            if (!transition.internal) {
                actions.addAll(handlers.find(StateHandlerRegistry.HandlerType.STATE_ENTER, transition.stateTo, event));
                List<StateAction> enter = onEnter.get(transition.stateTo);
                if (enter != null) {
                    actions.addAll(enter);
                }
                if (anyState != null) {
                    actions.add(anyState);
                }
            }
            if (finish != null && (transition.terminal || transition.stateTo == initialState)) {
                actions.add(finish);
            }
        }
        Runnable run = () -> {
            for (StateAction action : actions) {
                try {
                    action.execute(task);
                } catch (Exception e) {
                    Log.w("StateMachine", "State action failed", e);
                }
            }
        };
        if (synchronous) {
            run.run();
        } else {
            executor.execute(run);
        }
        return true;
    }
}
