/*
 * Describes the sections of an event card, each with an id, a title string resource and the type
 * of content it holds. Two fixed sections exist, for location and description; feature sections
 * are made on demand. getTitle resolves the title against a Context, and createSectionItem yields
 * the header item for the section.
 */
package com.brivivel.android.app.adapters.events.card;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.card.EventCardItem.Type;
import com.brivivel.android.app.adapters.sections.AbstractSection;
import com.brivivel.android.app.adapters.sections.SectionedItem;

public class EventCardSection extends AbstractSection<EventCardItem.Type> {

    public static final EventCardSection LOCATION
            = new EventCardSection(0,
            R.string.location,
            Type.LOCATION);

    public static final EventCardSection DESCRIPTION
            = new EventCardSection(1,
            R.string.description,
            Type.DESCRIPTION);

    public static EventCardSection createFeatureSection(int id, String title, Type type) {
        // Offsets ids by 2 so feature sections come after LOCATION (0) and DESCRIPTION (1);
        // feature id 0 becomes 2, and id 3 becomes 5.
        return new EventCardSection(id + 2,
                R.string.featured_feature,
                title,
                type);
    }

    private final int titleId;
    private final String titleParam;
    private final Type contentType;

    EventCardSection(int id, @StringRes int titleId, Type type) {
        this(id, titleId, null, type);
    }

    EventCardSection(int id, @StringRes int titleId, String titleParam, Type type) {
        super(id);
        this.titleId = titleId;
        this.titleParam = titleParam;
        this.contentType = type;
    }

    public String getTitle(Context context) {
        // A null or empty titleParam gives the plain resource string. Otherwise titleParam fills
        // the resource's format argument, so a feature section's title includes the feature title
        // passed in.
        return TextUtils.isEmpty(titleParam) ?
                    context.getString(titleId) :
                    context.getString(titleId, titleParam);
    }

    public Type getContentType() {
        return contentType;
    }

    @Override
    public SectionedItem<Type> createSectionItem() {
        // The header item carries Type.SECTION and this section's id, not contentType.
        return new EventCardItem(this, Type.SECTION, getId());
    }
}
