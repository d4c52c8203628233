/*
 * Shows a feature's searchable items, filtered by a text query. onCreate reads the feature id from
 * the fragment's parameters. onViewCreated subscribes to the config store, resolves the feature
 * once a config exists and sets the title from it. Both a config update and every edit of the
 * search field rerun showItems, which keeps the items Utils.match accepts and hands them to the
 * subclass's bindList. setupList wires a subclass's RecyclerView so that the sticky section header
 * follows scrolling and data changes.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * A guide feature's items in a list, searched as the user types. Its parameter is the feature's
 * id; the feature comes from the opened event's configuration, and bindList shows its items that
 * match the search.
 */
public abstract class SearchableFeatureFragment<T extends SearchableItem, F extends Feature & SearchableFeature<T>>
        extends BaseAppFragment implements ParametrizedFragment<String> {
    @Inject
    protected Cursor<AppConfigs.State> configCursor;

    /**
     * Assigned in onViewCreated and null before it; the scroll listener and the data observer both
     * use it.
     */
    protected StickyHeaderLayout mStickyHeaderLayout;
    protected String featureId;
    /**
     * Null until a config arrives, and set back to null whenever the config has no feature with
     * featureId.
     */
    private F feature;
    /**
     * Starts empty and is replaced by the whole field text on every edit.
     */
    private String query = "";

    /**
     * Called on the main thread each time the config or the query changes, always with a new list;
     * the list can be empty when nothing matches.
     */
    public abstract void bindList(List<T> list, F feature);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feature_favoritable;
    }

    /**
     * Zero means no extra layout; any other id is inflated into list_container by onCreateView.
     */
    protected int getScrollLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the id is already set when onViewCreated subscribes to the config.
        featureId = getParams(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getScrollLayoutResId() != 0) {
            // attachToRoot is true, so the inflated layout is added straight into list_container.
            inflater.inflate(getScrollLayoutResId(), (ViewGroup) view.findViewById(R.id.list_container), true);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStickyHeaderLayout = (StickyHeaderLayout) view.findViewById(R.id.sticky_header_layout);
        // Fills the sticky header's content area with the same layout the list uses for section
        // headers.
        LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_section_header,
                (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content), true);
        ((EditText) view.findViewById(R.id.search_edit_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                query = s.toString();
                showItems();
            }
        });
        // States with no app config yet are dropped, so getFeature is only called on a loaded
        // config.
        addSubscription(RxStore.asObservable(configCursor)
                .filter(state -> state.appConfig() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // getFeature can give null for an id the config lacks; in that case the title
                    // and list are left unchanged, and later edits of the search field do nothing.
                    feature = (F) state.appConfig().data.getFeature(featureId);
                    if (feature != null) {
                        getActivity().setTitle(feature.name());
                        showItems();
                    }
                }));
    }

    private void showItems() {
        // Typing before the feature is known does nothing; the first config emission shows the
        // list with the current query.
        if (feature == null) {
            return;
        }
        List<T> matching = new ArrayList<>();
        for (T item : feature.getSearchableItems()) {
            if (Utils.match(query, item)) {
                matching.add(item);
            }
        }
        bindList(matching, feature);
    }

    /**
     * The default is a vertical list; subclasses can return another manager, and they receive the
     * adapter for that purpose.
     */
    protected RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    /**
     * The adapter must also be a StickyHeaderSectionIndexer, as the cast requires. The header
     * update is posted to the RecyclerView, so it runs after the changed data has been laid out
     * rather than on stale positions.
     */
    protected RecyclerView.AdapterDataObserver createDataObserver(RecyclerView.Adapter adapter) {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
                recyclerView.post(() -> mStickyHeaderLayout.doTheStickyThing(recyclerView, (StickyHeaderSectionIndexer) adapter));
            }
        };
    }

    /**
     * The observer and the scroll listener are registered before setAdapter, so the header is
     * updated for the first data change as well.
     */
    protected void setupList(RecyclerView recyclerView, BaseSectionedItemAdapter<T> adapter) {
        recyclerView.setLayoutManager(createLayoutManager(recyclerView, adapter));
        adapter.registerAdapterDataObserver(createDataObserver(adapter));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                mStickyHeaderLayout.doTheStickyThing(view, adapter);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
