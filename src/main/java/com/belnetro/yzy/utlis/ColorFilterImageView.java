package com.belnetro.yzy.utlis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;

/**
 * An image that darkens while it is pressed, so a tap on a picture in a grid shows.
 */
public class ColorFilterImageView extends AppCompatImageView {

    public ColorFilterImageView(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
