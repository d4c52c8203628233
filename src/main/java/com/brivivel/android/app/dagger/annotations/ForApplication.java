package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The application-wide instance (the default SharedPreferences, for one).
 */
@Qualifier
@Retention(RUNTIME)
public @interface ForApplication {
}
