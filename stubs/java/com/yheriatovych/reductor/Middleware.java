/*
 * Stand-in for the reductor library (com.yheriatovych:reductor), which no registry here serves.
 */
package com.yheriatovych.reductor;

/**
 * Wraps the store's dispatcher: it sees each action and hands it on to the next dispatcher.
 */
public interface Middleware<State> {
    Dispatcher create(Store<State> store, Dispatcher nextDispatcher);
}
