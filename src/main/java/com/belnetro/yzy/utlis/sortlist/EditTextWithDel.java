/*
 * A text watcher adds or removes the icon as the right compound drawable after each change.
 * onTouchEvent treats a finger lifted over that drawable as a clear.
 */
package com.belnetro.yzy.utlis.sortlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A search box that shows a clear button at its right end while it holds text; a tap on the
 * button empties it.
 */
public class EditTextWithDel extends AppCompatEditText {
    private final Drawable deleteIcon;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // The icon is a square the height of the text. setCompoundDrawables draws a drawable only
        // within the bounds set here.
        deleteIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable[] drawables = getCompoundDrawables();
                // The left, top and bottom drawables are kept; only the right one follows the
                // text. Text present before the watcher was added shows no icon until the next
                // change.
                setCompoundDrawables(drawables[0], drawables[1], s.length() > 0 ? deleteIcon : null, drawables[3]);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the icon's left edge to the view's right edge, right padding
        // included. For example, with width 600, padding 20 and an icon 40 wide, taps at x 540 and
        // beyond clear the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteIcon.getBounds().width()) {
            // Emptying the text runs the watcher, which removes the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
