package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * A screen of the app, with what its hosting activity asks of it.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * null means the screen sets no title of its own.
     */
    public String getTitle(Context context) {
        return null;
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    public boolean startInModalMode() {
        return false;
    }

    /**
     * Follows isToolbarEnabled unless a subclass overrides it.
     */
    public boolean hideSystemToolbar() {
        return !isToolbarEnabled();
    }

    /**
     * false means the press is not consumed here.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onKeyboardShown() {
    }

    public void onKeyboardHidden() {
    }
}
