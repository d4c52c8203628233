/*
 * Receives a row position as an untyped RxJava value and tells the captured FavoritesAdapter that
 * the row at that position changed, so RecyclerView rebinds it.
 */
package com.brivivel.android.app.adapters;

final class FavoritesItemChangedAction implements rx.functions.Action1 {
    private final FavoritesAdapter adapter;

    private FavoritesItemChangedAction(FavoritesAdapter adapter) {

        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(FavoritesAdapter adapter) {
        return new FavoritesItemChangedAction(adapter);
    }

    @Override
    public void call(Object position) {
        // The argument must be an Integer; null would throw NullPointerException when unboxed.
        adapter.notifyItemChanged((int) position);
    }
}
