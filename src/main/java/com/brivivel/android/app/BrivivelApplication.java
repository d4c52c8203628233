package com.brivivel.android.app;

import android.app.Application;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerAppStageComponent;
import com.brivivel.android.app.dagger.modules.AppStageModule;
import com.jakewharton.threetenabp.AndroidThreeTen;

import timber.log.Timber;

/**
 * Creates the app stage's component, which holds the backend, the datasets and the stores.
 */
public class BrivivelApplication extends Application {
    private AppStageComponent appStageComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        AndroidThreeTen.init(this);
        appStageComponent = DaggerAppStageComponent.builder()
                .appStageModule(new AppStageModule(this))
                .build();
    }

    public AppStageComponent getAppStageComponent() {
        return appStageComponent;
    }
}
