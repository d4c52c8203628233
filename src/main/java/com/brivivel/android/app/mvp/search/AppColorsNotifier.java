/*
 * Adapts a GlobalSearchPresenter view into an RxJava callback that forwards each emitted colour
 * set to the view's setAppColors.
 */
package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;

import rx.functions.Action1;

/** Gives the view the hub's colours. */
final class AppColorsNotifier implements Action1<AppearanceSettings.Colors> {
    private final GlobalSearchPresenter.View view;

    private AppColorsNotifier(GlobalSearchPresenter.View view) {
        this.view = view;
    }

    /**
     * Each call wraps the view in a new notifier, which keeps a reference to the view while the
     * action is held.
     */
    public static Action1<AppearanceSettings.Colors> forView(GlobalSearchPresenter.View view) {
        return new AppColorsNotifier(view);
    }

    @Override
    public void call(AppearanceSettings.Colors colors) {
        view.setAppColors(colors);
    }
}
