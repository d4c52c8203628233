package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * A screen of the app, with what its hosting activity asks of it.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The toolbar title; null keeps the app's name.
     */
    public String getTitle(Context context) {
        return null;
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Opened as a modal screen: the toolbar offers to close it instead of going back.
     */
    public boolean startInModalMode() {
        return false;
    }

    /**
     * True for screens with their own toolbar, or none.
     */
    public boolean hideSystemToolbar() {
        return !isToolbarEnabled();
    }

    /**
     * True when the screen handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onKeyboardShown() {
    }

    public void onKeyboardHidden() {
    }
}
