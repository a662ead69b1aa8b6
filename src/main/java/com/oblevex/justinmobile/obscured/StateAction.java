package com.oblevex.justinmobile.obscured;

/** Runs when a state machine's task enters (or leaves) a state. */
public interface StateAction<T extends StatefulTask> {
    void execute(T task) throws Exception;
}
