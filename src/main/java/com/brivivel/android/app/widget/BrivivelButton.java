package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's button. A plain {@link AppCompatButton}, kept as its own type so screens and layouts
 * can refer to one button class.
 */
public class BrivivelButton extends AppCompatButton {

    public BrivivelButton(Context context) {
        super(context);
    }

    public BrivivelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three constructors pass straight through, so inflation with or without a default style
     * behaves as in AppCompatButton.
     */
    public BrivivelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
