/*
 * Carries a sponsor into its screen's arguments. ContentSwitcherCompat.open builds it with create,
 * and the sponsor details screen reads it back through sponsor().
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.features.items.Sponsor;

import java.io.Serializable;

/**
 * Opens a sponsor's screen.
 */
public class SponsorParams implements Serializable {
    private final Sponsor sponsor;

    private SponsorParams(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public static SponsorParams create(Sponsor sponsor) {
        return new SponsorParams(sponsor);
    }

    public Sponsor sponsor() {
        return sponsor;
    }
}
