/*
 * Stateless RxJava function that maps each Briefcases.State to the result of
 * FavoritesFragment.briefcases. One shared instance serves every caller, because it keeps no
 * per-instance data.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.data.reductor.meta.Briefcases;

final class BriefcaseStateMapper implements rx.functions.Func1 {
    private static final BriefcaseStateMapper instance = new BriefcaseStateMapper();

    private BriefcaseStateMapper() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object state) {
        return FavoritesFragment.briefcases((Briefcases.State) state);
    }
}
