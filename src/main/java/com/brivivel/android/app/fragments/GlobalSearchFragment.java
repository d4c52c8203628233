/*
 * Shows live search results for the typed query through GlobalSearchPresenter. onViewCreated sets
 * up the list, attaches this view and asks the presenter to build a search engine. Text changes
 * are handed over only in onSearchEngineCreated, so query updates start once the engine exists.
 * Results, empty outcomes and errors all end in onSearchResult, which stops the spinner and swaps
 * the adapter's rows.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.SearchAdapter;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.utils.SearchEngine;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Collections;
import java.util.List;

/** Searches the open event's attendees and guide as the user types. */
public class GlobalSearchFragment extends BaseAppFragment implements GlobalSearchPresenter.View {
    private GlobalSearchPresenter presenter;
    private TextView queryView;
    private SwipeRefreshLayout progressView;
    private SearchAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_events_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reuses the events list layout: its tabs are hidden, and the swipe layout serves only as
        // a progress spinner, with pull-to-refresh disabled.
        view.findViewById(R.id.tabs).setVisibility(View.GONE);
        queryView = (TextView) view.findViewById(R.id.search_edit_text);
        queryView.setHint(R.string.search);
        progressView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        progressView.setEnabled(false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter = new SearchAdapter(getContext()));
        adapter.setOnItemClickListener(contentSwitcher()::open);
        presenter = getBaseActivity().getAppStageComponent().globalSearchPresenter();
        presenter.attachView(this);
        presenter.createSearchEngine(getBaseActivity());
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onSearchEngineCreated(SearchEngine engine) {
        presenter.observeQueryUpdates(RxTextView.textChanges(queryView).map(CharSequence::toString));
    }

    @Override
    public void showProgress() {
        progressView.setRefreshing(true);
    }

    @Override
    public void onSearchResult(List<Object> result) {
        progressView.setRefreshing(false);
        adapter.swap(result);
    }

    @Override
    public void onSearchEmpty(String query) {
        // An empty query clears the list. Any other query shows one message row; for example,
        // "bob" yields the nothing_found text built with "bob".
        onSearchResult(query.isEmpty() ? Collections.emptyList() : Collections.singletonList(getString(R.string.nothing_found, query)));
    }

    @Override
    public void onSearchError(Throwable error) {
        // The error itself is not displayed; the list is replaced by a single generic error row.
        onSearchResult(Collections.singletonList(getString(R.string.unknown_error)));
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        // Only the background colour tints the spinner.
        progressView.setColorSchemeColors(colors.background());
    }
}
