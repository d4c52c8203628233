/*
 * Supplies the fast scroller's views for the guide lists: a slim rounded blue handle and a blue
 * bubble whose white text is the current section. The bubble is built on demand and kept, so the
 * same view serves as both the bubble and its text. setBubbleVisibility can turn the bubble off
 * before or after it exists.
 */
package com.brivivel.android.app.adapters.scrollviewprovider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.ScrollerViewProvider;

/**
 * Fast scroller look for the guide lists: a slim rounded blue handle and a round blue bubble with
 * the white section title. The bubble can be switched off, e.g. for an ungrouped list.
 */
public class CustomScrollerViewProvider extends ScrollerViewProvider {
    /**
     * An opaque blue in ARGB, shared by the handle and the bubble.
     */
    private static final int BLUE = 0xFF1E6FB8;

    private TextView bubble;
    /**
     * Starts true, and isBubbleEnabled reports it to the scroller library.
     */
    private boolean bubbleVisible = true;

    public CustomScrollerViewProvider() {
    }

    /**
     * Before the bubble exists, only the flag is stored; afterwards, turning it off also hides the
     * existing view. Turning it back on does not make the view visible here.
     */
    public void setBubbleVisibility(boolean visible) {
        bubbleVisible = visible;
        if (!visible && bubble != null) {
            bubble.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isBubbleEnabled() {
        return bubbleVisible;
    }

    @Override
    public View provideHandleView(ViewGroup container) {
        Context context = container.getContext();
        View handle = new View(context);
        // The handle is 8 by 48 dp with a 4 dp corner radius and 4 dp margins on each side.
        handle.setBackground(rounded(dp(context, 4)));
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(dp(context, 8), dp(context, 48));
        params.setMargins(dp(context, 4), 0, dp(context, 4), 0);
        handle.setLayoutParams(params);
        return handle;
    }

    @Override
    public View provideBubbleView(ViewGroup container) {
        Context context = container.getContext();
        bubble = new TextView(context);
        // A 24 dp radius on a view at least 48 dp square makes the bubble a circle for short text
        // such as one letter, and a pill shape for wider text.
        bubble.setBackground(rounded(dp(context, 24)));
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        bubble.setGravity(Gravity.CENTER);
        bubble.setSingleLine(true);
        bubble.setMinWidth(dp(context, 48));
        bubble.setMinHeight(dp(context, 48));
        int padding = dp(context, 12);
        bubble.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8 dp right margin keeps the bubble clear of the handle.
        params.setMargins(0, 0, dp(context, 8), 0);
        bubble.setLayoutParams(params);
        return bubble;
    }

    @Override
    public TextView provideBubbleTextView() {
        // The bubble is itself the text view; this returns null until provideBubbleView has run.
        return bubble;
    }

    private static GradientDrawable rounded(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(BLUE);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static int dp(Context context, float dp) {
        // Rounds dp to whole pixels: 4 dp at density 1.5 gives 6 px, and at density 2 gives 8 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
