/*
 * Shows the hub's events as the view of EventsListPresenter, with one tab per Type. The chosen tab
 * sets viewType, which the presenter reads back through getViewType. showEvents() builds a fresh
 * adapter for that type, re-attaches the presenter and reruns the current search. It runs on every
 * start and every tab change, and the presenter is detached on stop. Typing in the search field
 * and pulling to refresh go straight to the presenter.
 */
package com.brivivel.android.app.fragments.events;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.ListEventCardAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.List;

/**
 * The events hub: the hub's events by kind (a tab each), searched by name or venue. Pull to
 * reload; the attended ones can be checked out of. An event opens its card.
 */
public class EventsListFragment extends BaseAppFragment implements EventsListPresenter.View, AppStageInjectable {
    EventsListPresenter presenter;
    TabLayout tabs;
    EditText searchEditText;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView emptyText;
    private ListEventCardAdapter adapter;
    /**
     * The selected tab, starting on FEATURED; it is held only in this field.
     */
    private Type viewType = Type.FEATURED;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_events_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        searchEditText = (EditText) view.findViewById(R.id.search_edit_text);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        emptyText = (TextView) view.findViewById(R.id.empty_text);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeLayout.setOnRefreshListener(() -> presenter.refresh());
        // Labels are indexed by ordinal, so the array needs an entry for every Type, in enum
        // order, or this loop throws.
        String[] labels = getResources().getStringArray(R.array.event_tabs);
        for (Type type : Type.values()) {
            // Each tab carries its Type as a tag for the listener, and the tab matching viewType
            // starts selected. The listener is added after this loop, so setting up the tabs never
            // calls showEvents; the first load comes from onStart.
            tabs.addTab(tabs.newTab().setText(labels[type.ordinal()]).setTag(type), type == viewType);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewType = (Type) tab.getTag();
                showEvents();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, sends the full text as the new query.
                presenter.searchBy(s.toString());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start rebuilds the adapter and re-attaches the presenter, pairing with the detach
        // in onStop.
        showEvents();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    void showEvents() {
        // Detaches before swapping adapters, so attaching below always starts from a detached
        // presenter whether called from onStart or a tab change.
        presenter.detachView();
        // The adapter's flag is true only on the FEATURED tab.
        adapter = new ListEventCardAdapter(getContext(), viewType == Type.FEATURED);
        adapter.setOnItemClickListener(this::openEvent);
        if (viewType == Type.ATTENDED) {
            // Checking out is offered only on the ATTENDED tab.
            adapter.setCheckoutAction(presenter::checkoutEvent);
        }
        recyclerView.setAdapter(adapter);
        presenter.attachView(this);
        // The current search text is rerun, so the new adapter is filled for the new tab with the
        // same query.
        presenter.searchBy(searchEditText.getText().toString());
    }

    void openEvent(Event event) {
        getBaseActivity().switchContent(ContentSwitcherCompat.asFragment(EventCardParams.create(event), EventCardFragment.class));
    }

    @Override
    public Type getViewType() {
        return viewType;
    }

    @Override
    public void showEmptySearch(boolean show, String query) {
        // The text is always updated, but it shows only when show is true.
        emptyText.setText(getString(R.string.no_events_found, query));
        emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyState(boolean show) {
        // Passing false leaves the empty text as it is; hiding it happens only through
        // showEmptySearch(false).
        if (show) {
            emptyText.setText(R.string.no_events);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderEvents(List<Event> events) {
        adapter.setItems(events);
    }

    @Override
    public void setReloading(boolean reloading) {
        swipeLayout.setRefreshing(reloading);
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        tabs.setBackgroundColor(colors.background());
        tabs.setSelectedTabIndicatorColor(colors.foreground());
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        presenter = component.eventsListPresenter();
    }
}
