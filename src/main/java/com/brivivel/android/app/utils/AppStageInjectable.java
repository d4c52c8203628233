package com.brivivel.android.app.utils;

import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * A screen whose fields the app stage's component fills; BaseAppFragment calls it on create.
 */
public interface AppStageInjectable {
    /**
     * Implementations assign their dependencies from the given component.
     */
    void injectMembers(AppStageComponent component);
}
