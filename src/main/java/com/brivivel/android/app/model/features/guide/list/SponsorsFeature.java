package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Sponsor;

import java.util.List;

public class SponsorsFeature extends Feature implements SearchableFeature<Sponsor>, BookmarkableFeature {
    public List<Sponsor> sponsors;

    public List<Sponsor> sponsors() {
        return sponsors;
    }

    @Override
    public List<Sponsor> getSearchableItems() {
        return sponsors;
    }

    @Override
    public List<Sponsor> getBookmarkableItems() {
        return getSearchableItems();
    }
}
