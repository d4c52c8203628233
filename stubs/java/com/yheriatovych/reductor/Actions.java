/*
 * Stand-in for the reductor library (com.yheriatovych:reductor), which no registry here serves.
 */
package com.yheriatovych.reductor;

import java.lang.reflect.Proxy;

/**
 * Makes an interface of action creators: each method returns an Action whose type is the
 * method's name and whose values are its arguments.
 */
public final class Actions {
    private Actions() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T from(Class<T> actionCreator) {
        // The type is the method name, not an @ActionCreator.Action value.
        return (T) Proxy.newProxyInstance(actionCreator.getClassLoader(), new Class<?>[]{actionCreator},
                (proxy, method, args) -> new Action(method.getName(), args == null ? new Object[0] : args));
    }
}
