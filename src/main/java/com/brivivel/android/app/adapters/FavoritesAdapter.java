package com.brivivel.android.app.adapters;

import android.content.Context;

/**
 * The favorites: each feature's name over its bookmarked items, sessions under their days.
 */
public class FavoritesAdapter extends SearchAdapter {

    public FavoritesAdapter(Context context) {
        super(context, FavoritesItemFunc::create);
    }
}
