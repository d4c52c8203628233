/*
 * Keeps its own copy of the checked-change listener so setChecked(checked, false) can detach it,
 * change the state and attach it again.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A {@link SwitchCompat} whose checked state can be set without calling its listener.
 */
public class SwitchCompatFix extends SwitchCompat {

    /**
     * CompoundButton has no public getter for its listener, so it is stored here.
     */
    private CompoundButton.OnCheckedChangeListener listener;

    public SwitchCompatFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean checked, boolean notify) {
        if (notify) {
            setChecked(checked);
            return;
        }
        super.setOnCheckedChangeListener(null);
        try {
            setChecked(checked);
        } finally {
            // finally puts the listener back even if setChecked throws.
            super.setOnCheckedChangeListener(listener);
        }
    }
}
