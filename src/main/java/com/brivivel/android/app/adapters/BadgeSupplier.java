package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.profile.Badge;

/**
 * Gives the badge name only when asked, from the badge captured at creation.
 */
final class BadgeSupplier implements rx.functions.Func0 {
    private final Badge badge;

    private BadgeSupplier(Badge badge) {
        this.badge = badge;
    }

    public static rx.functions.Func0 create(Badge badge) {
        return new BadgeSupplier(badge);
    }

    @Override
    public Object call() {
        return NotificationsAdapter.badgeName(badge);
    }
}
