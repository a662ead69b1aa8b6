package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.List;

/** Actions that run when a task enters or leaves a state (for one event, or for any when null). */
public class StateHandlerRegistry {
    public enum HandlerType {
        STATE_ENTER, STATE_LEAVE
    }

    private static final class Entry {
        final HandlerType type;
        final StateType state;
        final EventType event;
        final StateAction action;

        Entry(HandlerType type, StateType state, EventType event, StateAction action) {
            this.type = type;
            this.state = state;
            this.event = event;
            this.action = action;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public synchronized void register(HandlerType type, StateType state, EventType event, StateAction action) {
        entries.add(new Entry(type, state, event, action));
    }

    public synchronized List<StateAction> find(HandlerType type, StateType state, EventType event) {
        List<StateAction> actions = new ArrayList<>();
        for (Entry e : entries) {
            if (e.type == type && e.state == state && (e.event == null || e.event == event)) {
                actions.add(e.action);
            }
        }
        return actions;
    }
}
