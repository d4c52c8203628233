package com.brivivel.android.app.activities.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.utils.PermissionsHelper;

/**
 * Hosts the app's screens under its toolbar. switchContent opens a screen in an activity of its
 * own; switchInnerFragment replaces the screen in this one, back undoing it.
 */
public class BaseAppActivity extends AppCompatActivity {
    static final String EXTRA_FRAGMENT = "fragment";
    static final String EXTRA_ARGUMENTS = "arguments";

    private Toolbar toolbar;
    private boolean keyboardShown;

    public static Intent intent(Context context, BaseFragment fragment) {
        return intent(context, BaseAppActivity.class, fragment);
    }

    public static Intent intent(Context context, Class<? extends BaseAppActivity> activity, BaseFragment fragment) {
        Intent intent = new Intent(context, activity);
        if (fragment != null) {
            intent.putExtra(EXTRA_FRAGMENT, fragment.getClass().getName());
            intent.putExtra(EXTRA_ARGUMENTS, fragment.getArguments());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        View content = findViewById(R.id.content_frame);
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> onContentLayout(content));
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment fragment = getContentFragment();
            if (fragment instanceof BaseFragment) {
                setupTitle((BaseFragment) fragment);
            }
        });

        Fragment current = getContentFragment();
        if (current instanceof BaseFragment) {
            setupTitle((BaseFragment) current);
        } else if (savedInstanceState == null) {
            BaseFragment fragment = createRootFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commitNow();
                setupTitle(fragment);
            }
        }
    }

    protected BaseFragment createRootFragment() {
        return fragmentFrom(getIntent());
    }

    protected BaseFragment fragmentFrom(Intent intent) {
        String name = intent.getStringExtra(EXTRA_FRAGMENT);
        if (name == null) {
            return null;
        }
        return (BaseFragment) Fragment.instantiate(this, name, intent.getBundleExtra(EXTRA_ARGUMENTS));
    }

    public Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public AppStageComponent getAppStageComponent() {
        return ((BrivivelApplication) getApplication()).getAppStageComponent();
    }

    public KeenHelper getKeenHelper() {
        return getAppStageComponent().keenHelper();
    }

    public void switchContent(BaseFragment fragment) {
        startActivity(intent(this, fragment));
    }

    public void switchInnerFragment(BaseFragment fragment, int enter, int exit, int popEnter, int popExit) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .replace(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void setupTitle(BaseFragment fragment) {
        String title = fragment.getTitle(this);
        setTitle(title != null ? title : getString(R.string.app_name));
        toolbar.setVisibility(fragment.hideSystemToolbar() ? View.GONE : View.VISIBLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!isTaskRoot());
            if (fragment.startInModalMode()) {
                actionBar.setHomeAsUpIndicator(R.drawable.abc_ic_clear_material);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getContentFragment();
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    private void onContentLayout(View content) {
        View root = content.getRootView();
        boolean shown = root.getHeight() - content.getHeight()
                > 200 * getResources().getDisplayMetrics().density;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        Fragment fragment = getContentFragment();
        if (fragment instanceof BaseFragment) {
            if (shown) {
                ((BaseFragment) fragment).onKeyboardShown();
            } else {
                ((BaseFragment) fragment).onKeyboardHidden();
            }
        }
    }
}
