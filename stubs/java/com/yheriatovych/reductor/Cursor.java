/*
 * Stand-in for the reductor library (com.yheriatovych:reductor), which no registry here serves:
 * only the members this app calls, written from its callers.
 */
package com.yheriatovych.reductor;

/**
 * Read access to a state that changes over time.
 */
public interface Cursor<State> {
    State getState();

    Cancelable subscribe(StateChangeListener<State> listener);
}
