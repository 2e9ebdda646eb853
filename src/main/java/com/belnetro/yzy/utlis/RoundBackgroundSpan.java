/*
 * getSize reserves the text width plus padding on both sides and leaves the font metrics alone, so
 * the line height stays the text's own. draw then fills a pill centred on the glyphs and writes
 * the text over it.
 */
package com.belnetro.yzy.utlis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in textColor on a rounded chip of bgColor, padded left and right by padding px
 * and at least textSize px high.
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;
    private final int padding;
    private final int textSize;

    public RoundBackgroundSpan(int bgColor, int textColor, int padding, int textSize) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.padding = padding;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * padding;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this is the middle of the glyphs, above the baseline y. With
        // ascent -30 and descent 8, the centre is y - 11; with textSize 40, the chip spans y - 31
        // to y + 9.
        float centre = y + (metrics.ascent + metrics.descent) / 2;
        float half = Math.max(metrics.descent - metrics.ascent, textSize) / 2;
        RectF rect = new RectF(x, centre - half, x + width, centre + half);
        paint.setColor(bgColor);
        // A radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The paint is shared with the rest of the line, so its colour is put back.
        paint.setColor(color);
    }
}
