package com.brivivel.android.app.utils;

import com.brivivel.android.app.widget.StickyHeaderLayout;

/**
 * A list in sections, whose current section's title a StickyHeaderLayout keeps on top.
 */
public interface StickyHeaderSectionIndexer {
    String[] getSections();

    int getPositionForSection(int section);

    /**
     * Maps a list position to its section, which picks the title shown in the header.
     */
    int getSectionForPosition(int position);

    void updateHeaderView(StickyHeaderLayout stickyHeaderLayout, int sectionIdx);
}
