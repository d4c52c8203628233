/*
 * Draws a filled circle in the given colour with the letters centred in it, sizing both from the
 * drawable's bounds on each draw.
 */
package com.brivivel.android.app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A person's initials in a coloured circle, where there is no photo.
 */
public class LettersAvatar extends Drawable {
    private final String letters;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LettersAvatar(String letters, int color, int textColor) {
        this.letters = letters;
        circlePaint.setColor(color);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getLetters() {
        return letters;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Radius is half the shorter side, so a non-square bound still gets a whole circle centred
        // in it.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        textPaint.setTextSize(radius * 0.8f);
        // Shifting the baseline by half of descent plus ascent centres the glyphs vertically: with
        // ascent -30 and descent 8 the baseline sits 11 px below the centre.
        canvas.drawText(letters, bounds.exactCenterX(), bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle is filtered; the letters keep their own colour.
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
