/*
 * Base RecyclerView adapter for one flat list in which String entries act as section headers and
 * every other entry is a content item. setItems replaces the list and then rebuilds three section
 * indexes from it: the header titles, the header positions and, for each position, the index of
 * the section it falls in. These indexes back the StickyHeaderSectionIndexer methods, including
 * updateHeaderView for a StickyHeaderLayout. Subclasses only create and bind content holders;
 * header holders are created and bound here. Row ids come from an IdGenerator kept for the
 * adapter's lifetime.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.widget.StickyHeaderLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSectionedItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderSectionIndexer {

    /**
     * The inflated header layout's root must itself be a TextView, because the constructor casts
     * it directly.
     */
    public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView;
        }
    }

    /**
     * A String item gets TYPE_SECTION_HEADER; any other item gets TYPE_ITEM.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION_HEADER = 1;

    // region: fields
    protected Context context;
    /**
     * Holds header Strings and T items in display order, hence the Object type; getItem returns
     * whatever is stored, so a header position yields its String.
     */
    protected List<Object> items;
    /**
     * Created once and kept across setItems calls; getItemId feeds it either an Identifiable's id
     * or the item itself.
     */
    private IdGenerator<Object> idGenerator;
    // endregion

    // region: sections
    private String[] sections;
    /**
     * Adapter position of each header, indexed by section number and parallel to sections.
     */
    private List<Integer> sectionPositions;
    @SuppressWarnings("FieldCanBeLocal")
    // This is a cache used for fast search sections for position
    private int[] itemSections;
    // endregion

    protected rx.functions.Action1<T> itemClickListener;

    /**
     * Stable ids let RecyclerView match rows by getItemId across notifyDataSetChanged calls.
     */
    protected BaseSectionedItemAdapter(Context context) {
        this.context = context;
        this.idGenerator = new IdGenerator<>();

        this.items = new ArrayList<>();

        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets a header holder.
        return viewType == TYPE_ITEM
                ? onCreateItemViewHolder(parent)
                : createSectionHeaderViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class, not the view type, so a subclass item holder must not
        // extend SectionHeaderViewHolder, or it would be bound as a header.
        if (holder instanceof SectionHeaderViewHolder) {
            bindHeaderViewHolder((SectionHeaderViewHolder) holder, position);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);
    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    // region: Public methods
    public void setItems(List<T> items) {
        // The old indexes are dropped, the new items are copied into the adapter's own list and
        // the indexes are rebuilt before notifyDataSetChanged, so binding never sees indexes from
        // another list.
        this.items.clear();
        clearSections();
        this.items.addAll(items);
        buildSections();
        notifyDataSetChanged();
    }

    public void setItems(DataUtils.SortedData<T> sortedData) {
        List<T> items = new ArrayList<>();

        // Each group name becomes a header String followed by that group's items. Example: groups
        // [A, B] with A→[a1] and B→[b1, b2] gives [A, a1, B, b1, b2]. The unchecked (T) cast does
        // not change the object, so the group stays a String and is later treated as a header.
        for (String group : sortedData.groups) {
            items.add((T) group);
            for (T data : sortedData.data.get(group)) {
                items.add(data);
            }
        }

        setItems(items);
    }

    public T getItem(int position) {
        return (T) items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the runtime type decides, so any String in the list, including a T that is a
        // String, is shown as a header.
        return items.get(position) instanceof String ? TYPE_SECTION_HEADER : TYPE_ITEM;
    }
    // endregion

    // region: Stable IDs
    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        // Identifiable items are keyed by their getId value; other items, header Strings included,
        // are keyed by the object itself.
        return item instanceof Identifiable ? idGenerator.getId(((Identifiable) item).getId()) : idGenerator.getId(item);
    }
    // endregion

    // region: Click listener
    public void setOnItemClickListener(rx.functions.Action1<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Rebinds every row, so rows bound before the change are bound again after it.
        notifyDataSetChanged();
    }
    // endregion

    // region: Sections
    protected SectionHeaderViewHolder createSectionHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so its layout params apply.
        return new SectionHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_section_header, parent, false));
    }

    @SuppressWarnings("unchecked")
    private void bindHeaderViewHolder(SectionHeaderViewHolder holder, int position) {
        // This holder type is only chosen for String items, so the cast holds.
        String title = (String) items.get(position);
        holder.titleView.setText(title);
    }

    /**
     * Until buildSections runs, getSections returns null and the two position lookups return -1.
     */
    private void clearSections() {
        this.sections = null;
        this.sectionPositions = null;
        this.itemSections = null;
    }

    /**
     * Single pass: each String adds a section and records its position, and every position stores
     * the index of the latest section so far. Example: [A, a1, a2, B, b1] gives sections [A, B],
     * sectionPositions [0, 3] and itemSections [0, 0, 0, 1, 1]. Items before the first header get
     * -1.
     */
    private void buildSections() {
        List<String> sections = new ArrayList<>();

        sectionPositions = new ArrayList<>();
        itemSections = new int[items.size()];

        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof String) {
                sections.add((String) item);
                sectionPositions.add(i);
            }
            itemSections[i] = sections.size() - 1;
        }

        this.sections = new String[sections.size()];
        sections.toArray(this.sections);
    }

    @Override
    public String[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // With sectionPositions [0, 3], section 1 gives 3, while section 2, a negative section or
        // unbuilt sections give -1.
        return section >= 0 && sectionPositions != null && section < sectionPositions.size() ? sectionPositions.get(section) : -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns -1 if no sections are built, the list is empty or the position is negative.
        if (itemSections == null || itemSections.length == 0 || position < 0) {
            return -1;
        }

        // Positions past the end are clamped, so with five items position 9 reports the section of
        // position 4.
        if (position > itemSections.length - 1) position = itemSections.length - 1;

        // Still -1 for a position before the first header.
        return itemSections[position];
    }

    @Override
    public void updateHeaderView(StickyHeaderLayout stickyHeaderLayout,
                                 int sectionIdx) {
        // The sticky layout must contain a TextView with id header_text_view, and sectionIdx must
        // be a valid index into getSections.
        TextView tv = (TextView) stickyHeaderLayout.findViewById(R.id.header_text_view);
        tv.setText(getSections()[sectionIdx]);
    }
    // endregion
}
