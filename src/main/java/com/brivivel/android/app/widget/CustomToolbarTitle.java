package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The title of a screen's own toolbar.
 */
public class CustomToolbarTitle extends AppCompatTextView {

    /**
     * The only constructor takes attributes, so this view comes from layouts.
     */
    public CustomToolbarTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
