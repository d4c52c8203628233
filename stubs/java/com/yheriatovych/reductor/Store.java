/*
 * Stand-in for the reductor library (com.yheriatovych:reductor), which no registry here serves.
 */
package com.yheriatovych.reductor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one state; each dispatched Action goes through the reducer, and listeners hear of every
 * new state.
 */
public class Store<State> implements Cursor<State>, Dispatcher {
    private final Reducer<State> reducer;
    private final List<StateChangeListener<State>> listeners = new CopyOnWriteArrayList<>();
    private volatile State state;
    private Dispatcher dispatcher = this::reduce;

    private Store(Reducer<State> reducer, State initialState) {
        this.reducer = reducer;
        this.state = initialState;
    }

    @SafeVarargs
    public static <S> Store<S> create(Reducer<S> reducer, S initialState, Middleware<S>... middlewares) {
        Store<S> store = new Store<>(reducer, initialState);
        for (int i = middlewares.length - 1; i >= 0; i--) {
            store.dispatcher = middlewares[i].create(store, store.dispatcher);
        }
        return store;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void dispatch(Object action) {
        dispatcher.dispatch(action);
    }

    private void reduce(Object action) {
        State newState;
        synchronized (this) {
            // A non-Action fails here with ClassCastException; reductor's Store throws
            // IllegalArgumentException instead.
            newState = reducer.reduce(state, (Action) action);
            if (newState == state) return;
            state = newState;
        }
        for (StateChangeListener<State> listener : listeners) {
            listener.onStateChanged(newState);
        }
    }

    @Override
    public Cancelable subscribe(StateChangeListener<State> listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
