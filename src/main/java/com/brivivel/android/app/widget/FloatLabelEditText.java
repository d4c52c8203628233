/*
 * A TextInputLayout that builds its own TextInputEditText child from the hint, inputType and
 * imeOptions in its XML attributes, so a layout declares just this one view. getText and setText
 * go through that child, and typing into it clears any error shown on the layout.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A text field with a floating label; typing clears its error.
 */
public class FloatLabelEditText extends TextInputLayout {

    /**
     * Order matters: the ATTR_ constants below are positions in this array.
     */
    private static final int[] ATTRS = {
            android.R.attr.hint,
            android.R.attr.inputType,
            android.R.attr.imeOptions,
    };
    private static final int ATTR_HINT = 0;
    private static final int ATTR_INPUT_TYPE = 1;
    private static final int ATTR_IME_OPTIONS = 2;

    private final EditText editText;

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = createEditText(attrs);
    }

    private EditText createEditText(AttributeSet attrs) {
        CharSequence hint;
        int inputType;
        int imeOptions;
        TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
        try {
            hint = a.getText(ATTR_HINT);
            inputType = a.getInt(ATTR_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
            imeOptions = a.getInt(ATTR_IME_OPTIONS, EditorInfo.IME_NULL);
        } finally {
            a.recycle();
        }

        EditText child = new TextInputEditText(getContext());
        // The typeface is saved before setInputType and put back after it, because password input
        // types switch a TextView to monospace.
        Typeface typeface = child.getTypeface();
        child.setInputType(inputType);
        child.setTypeface(typeface);
        // IME_NULL is the default read when the attribute is absent, so only declared options
        // replace the field's own.
        if (imeOptions != EditorInfo.IME_NULL) {
            child.setImeOptions(imeOptions);
        }
        child.addTextChangedListener(new ErrorClearingWatcher());

        addView(child, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The hint goes on the layout, which floats it above the field, and is set after the child
        // is added.
        if (hint != null) {
            setHint(hint);
        }
        return child;
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    private final class ErrorClearingWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Disabling the error as well also removes the space kept for its text; nothing
            // happens when no error is shown.
            if (!TextUtils.isEmpty(getError())) {
                setError(null);
                setErrorEnabled(false);
            }
        }
    }
}
