/*
 * Stand-in for the reductor library (com.yheriatovych:reductor), which no registry here serves.
 */
package com.yheriatovych.reductor;

public interface StateChangeListener<State> {
    void onStateChanged(State state);
}
