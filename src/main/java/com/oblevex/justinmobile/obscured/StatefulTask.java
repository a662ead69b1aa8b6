/*
 * Carries one run through a StateMachine: its current state and event, a link back to the machine
 * for dispatching events, and a one-shot completion flag. Identity is a number from a static
 * counter plus the runtime class name. equals and hashCode use only that id.
 */
package com.oblevex.justinmobile.obscured;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class StatefulTask implements Serializable {
    static {
        TagNames.tagFor(StatefulTask.class);
    }

    private final String instanceId;
    private StateType state;
    private StateMachine stateMachine;
    private EventType event;
    private final AtomicBoolean completed = new AtomicBoolean(false);

    /**
     * Count of one, released by complete(); a CountDownLatch cannot be reset, so a task completes
     * only once.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    public StatefulTask() {
        // For example, the first task created gets "1:StatefulTask", and a subclass named Foo
        // created next gets "2:Foo".
        instanceId = instanceCount++ + ":" + this.getClass().getSimpleName();
    }

    private static final long serialVersionUID = 2324535129909715649L;

    public static volatile long instanceCount = 1;

    public final StateType getState() {
        return this.state;
    }


    /**
     * Needs setStateMachine first. It dispatches with false and lets StateException escape, while
     * sendEvent passes true and turns that exception into a false return.
     */
    public final void postEvent(final EventType event) throws StateException {
        this.stateMachine.dispatch(event, false, this);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check, so tasks of different classes never compare equal.
        if (getClass() != obj.getClass())
            return false;
        final StatefulTask other = (StatefulTask) obj;
        return Objects.equals(this.instanceId, other.instanceId);
    }

    public final void setState(final StateType state) {
        this.state = state;
    }


    public final boolean sendEvent(final EventType event) {
        final StateMachine stateMachine = Objects.requireNonNull(this.stateMachine);
        try {
            return stateMachine.dispatch(event, true, this);
        } catch (final StateException ignored) {
        }
        return false;
    }

    public final void complete() {
        // The flag is set before the latch is released, so a thread woken by the latch sees
        // isCompleted return true.
        this.completed.set(true);
        this.latch.countDown();
    }

    public final void setStateMachine(@NonNull final StateMachine<? extends StatefulTask> stateMachine) {
        this.stateMachine = stateMachine;
    }

    public final void setEvent(EventType eventType) {
        this.event = eventType;
    }

    public final boolean isCompleted() {
        return this.completed.get();
    }

    @Override
    public final int hashCode() {
        return this.instanceId.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return instanceId;
    }

}
