/*
 * Stand-in for the reductor library (com.yheriatovych:reductor), which no registry here serves.
 */
package com.yheriatovych.reductor;

/**
 * An action: a type and the values it carries.
 */
public class Action {
    public final String type;
    public final Object[] values;

    public Action(String type, Object... values) {
        this.type = type;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(int index) {
        return (T) values[index];
    }
}
