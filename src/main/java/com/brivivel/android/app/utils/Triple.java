/*
 * Holds three values in public final fields, made only through the static create so the type
 * arguments are inferred from the call.
 */
package com.brivivel.android.app.utils;

/**
 * Three values together.
 */
public class Triple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    private Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triple<A, B, C> create(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }
}
