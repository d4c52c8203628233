package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.events.EventsListFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The launcher: the hub's events, with a menu for log in, the profile and the settings.
 */
public class MainActivity extends BaseAppActivity {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean signedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStageComponent component = getAppStageComponent();
        subscriptions.add(component.appSettingsProvider().reload()
                .subscribe(settings -> { }, error -> timber.log.Timber.w(error, "hub settings")));
        subscriptions.add(component.profileReactiveDataset().getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    signedIn = profile != null;
                    supportInvalidateOptionsMenu();
                }, error -> timber.log.Timber.w(error, "profile")));
        if (savedInstanceState == null) {
            openFrom(getIntent());
        }
    }

    @Override
    protected BaseFragment createRootFragment() {
        return new EventsListFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openFrom(intent);
    }

    private void openFrom(Intent intent) {
        BaseFragment fragment = fragmentFrom(intent);
        if (fragment != null) {
            switchContent(fragment);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_log_in).setVisible(!signedIn);
        menu.findItem(R.id.action_settings).setVisible(signedIn);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_log_in) {
            switchContent(ContentSwitcherCompat.asFragment(SignUpParams.create(), LoginFragment.class));
            return true;
        } else if (item.getItemId() == R.id.action_profile) {
            subscriptions.add(getAppStageComponent().flowUtils().loginedAction(
                    () -> switchContent(ProfileSettingsFragment.newInstanceEditProfile()), this));
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            switchContent(AppSettingsFragment.newInstance());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
