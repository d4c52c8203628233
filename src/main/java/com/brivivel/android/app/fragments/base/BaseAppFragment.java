/*
 * Base for layout-backed screens. onCreate fills FragmentArgs fields and, for AppStageInjectable
 * screens, injects from the host activity's component before the platform onCreate. onCreateView
 * inflates getLayoutResId, and onViewCreated binds views with ButterKnife. Subscriptions go into
 * one of three groups, each cleared at its own lifecycle step, and navigation helpers go through
 * the host BaseAppActivity.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.hannesdorfmann.fragmentargs.FragmentArgs;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen with a layout: it gets its FragmentArgs arguments and is injected on create, its views
 * are bound when created, and the subscriptions it adds end with the view, the screen or the
 * resumed state.
 */
public abstract class BaseAppFragment extends BaseFragment {
    /**
     * clear() unsubscribes the members but leaves each group usable, so a recreated view or a
     * later resume can add again.
     */
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CompositeSubscription resumedSubscriptions = new CompositeSubscription();
    private Unbinder unbinder;

    /**
     * The default is 0, so screens override this; onCreateView inflates it through getLayoutResId.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return getLayoutId();
    }

    public BaseAppActivity getBaseActivity() {
        return (BaseAppActivity) getActivity();
    }

    /**
     * Injection runs before super.onCreate, so subclass code after its own super call sees every
     * field set. getBaseActivity fails with a ClassCastException if the host is not a
     * BaseAppActivity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        FragmentArgs.inject(this);
        if (this instanceof AppStageInjectable) {
            ((AppStageInjectable) this).injectMembers(getBaseActivity().getAppStageComponent());
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses must call super.onViewCreated before touching bound views.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onPause() {
        // Resume-scoped work stops before the platform pause runs.
        resumedSubscriptions.clear();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        viewSubscriptions.clear();
        // The null check covers a destroy without a bound view and a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Uses the same group as unsubscribeOnDestroyView, so it is released in onDestroyView.
     */
    protected void addSubscription(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    protected void unsubscribeOnDestroyView(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    protected void unsubscribeOnDestroy(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void subscribeWhileResumed(Subscription subscription) {
        resumedSubscriptions.add(subscription);
    }

    protected ContentSwitcherCompat contentSwitcher() {
        return new ContentSwitcherCompat(this);
    }

    protected <P> P getParams(ParametrizedFragment<P> fragment) {
        return ContentSwitcherCompat.getParams(this);
    }

    protected void openModalFragment(BaseFragment fragment) {
        getBaseActivity().switchContent(fragment);
    }

    /**
     * Pops one back stack entry if any exist; otherwise it finishes the host activity.
     */
    protected void closeFragment() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getBaseActivity().finish();
        }
    }
}
