package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.List;

/**
 * Transition to a state triggered by an event; every new transition is recorded in a per-thread list.
 */
public final class Transition {
  public static ThreadLocal<List<Transition>> threadTransitions = new ThreadLocal<>();

  public EventType event;
  public boolean internal;
  public StateType stateFrom;
  public StateType stateTo;

  public Transition(EventType event, StateType to, boolean internal) {
    this.event = event;
    this.stateTo = to;

    this.internal = internal;

    List<Transition> l = threadTransitions.get();

    if (l == null) {
      l = new ArrayList<>();
      threadTransitions.set(l);
    }
    l.add(this);
  }

  public final Transition chainFrom(Transition... from) {
    int s = from.length;
    for (int i = 0; i < s; i++) {
      from[i].stateFrom = stateTo;
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    Transition that = (Transition) o;

    if (!event.equals(that.event))
      return false;
    if (!stateFrom.equals(that.stateFrom))
      return false;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = event.hashCode();
    result = 31 * result + stateFrom.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "Transition{" + "event=" + event + ", stateFrom=" + stateFrom + ", stateTo=" + stateTo + '}';
  }

  /** Set by end(): the run is over once this transition has been taken. */
  public boolean terminal;

  /** Marks the transition as internal: the states' actions do not run for it. */
  public final Transition markInternal() {
    this.internal = true;
    return this;
  }

  /** Marks the transition as the end of a run: the machine's finish actions run after it. */
  public final Transition end() {
    this.terminal = true;
    return this;
  }

  /** Completes the transition; it is already registered for the builder when made. */
  public final Transition build() {
    return this;
  }
}
