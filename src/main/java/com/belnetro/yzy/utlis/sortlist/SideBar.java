/*
 * onDraw lays the 27 letters in equal cells down the view's height, and onTouchEvent maps the
 * finger's y to the same cells. chosen holds the touched cell, or -1 for none, and the drawing
 * shows that cell in red. A letter is reported only when the finger moves into a new cell.
 */
package com.belnetro.yzy.utlis.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belnetro.yzy.R;

/**
 * The A-Z index beside a sorted list. Touching or sliding over a letter reports it and shows it
 * large in the given TextView until the finger lifts.
 */
public class SideBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    private int chosen = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length();
        // The text takes 70% of the smaller of the cell height and the width, so the letters also
        // fit a narrow bar.
        paint.setTextSize(Math.min(cell, getWidth()) * 0.7f);
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == chosen ? R.color.main_red : R.color.text_gray));
            // Placing the baseline three quarters down the cell leaves room above it for the
            // letter's ascent.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, height 540 and y 100 give 100 / 540 * 27 = 5, the letter F. A finger far
        // enough past either end of the bar gives an index outside 0 to 26, which the check below
        // ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling clears the choice, so the next touch reports its letter even
            // if it is the same one.
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else if (index != chosen && index >= 0 && index < LETTERS.length()) {
            chosen = index;
            String letter = LETTERS.substring(index, index + 1);
            if (listener != null) {
                listener.onTouchingLetterChanged(letter);
            }
            if (textView != null) {
                textView.setText(letter);
                textView.setVisibility(VISIBLE);
            }
        }
        invalidate();
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
