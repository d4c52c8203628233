package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * True when the app is made for a single event rather than a hub of events.
 */
@Qualifier
@Retention(RUNTIME)
public @interface IsSingle {
}
