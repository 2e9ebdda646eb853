/*
 * Stand-in for ielse SwitchView (not served in a support-library form): an on/off switch drawn as
 * a track with a knob. A tap flips it before the click listener runs, so the listener reads the
 * new state; setOpened sets it directly.
 */
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        paint.setColor(opened ? Color.rgb(0x4C, 0xD9, 0x64) : Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawRoundRect(0, 0, getWidth(), h, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(opened ? getWidth() - radius : radius, radius, radius * 0.85f, paint);
    }
}
