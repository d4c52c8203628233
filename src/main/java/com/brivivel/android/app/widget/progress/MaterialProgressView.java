/*
 * ProgressBar whose first setProgressValue call switches it to determinate mode; show and hide
 * switch it between visible and gone.
 */
package com.brivivel.android.app.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * A progress wheel; it spins until a progress value is given.
 */
public class MaterialProgressView extends ProgressBar {

    public MaterialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressValue(int progress) {
        setIndeterminate(false);
        setProgress(progress);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
        setVisibility(View.GONE);
    }
}
