/*
 * Fills the alert layout: the title and message views show only with text, and extra views go into
 * a container. Actions wait in a list until prepareForShow turns them into buttons. A button tap
 * closes the popup of the PopupBuilder given to setPopWindow.
 */
package com.belnetro.yzy.view.popwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert body of AlertPopupDialog: title, message, anchored views and a column of buttons.
 */
public class PopAlertView extends LinearLayout {
    /**
     * Kept in insertion order; buttons are rebuilt from it only in prepareForShow, so actions
     * added later need another call.
     */
    private final List<PopupTitle> actions = new ArrayList<>();
    private PopupBuilder popWindow;
    /**
     * On by default, so each button gets a separator above it unless setIsShowLine(false) is
     * called.
     */
    private boolean showLine = true;

    public PopAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPopWindow(PopupBuilder popWindow) {
        this.popWindow = popWindow;
    }

    public void setTitleAndMessage(CharSequence title, CharSequence message) {
        setText(R.id.pop_alert_title, title);
        setText(R.id.pop_alert_message, message);
    }

    private void setText(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        // A null or empty text hides the view with GONE, so it takes no space; a title-only alert
        // shows no gap for the message.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** True when there is anything to show: a title, a message, an anchored view or a button. */
    public boolean isContentReady() {
        return !actions.isEmpty() || ((ViewGroup) findViewById(R.id.pop_alert_custom)).getChildCount() > 0
                || findViewById(R.id.pop_alert_title).getVisibility() == VISIBLE
                || findViewById(R.id.pop_alert_message).getVisibility() == VISIBLE;
    }

    public void addCustomView(View view) {
        ((ViewGroup) findViewById(R.id.pop_alert_custom)).addView(view);
    }

    public void addAction(PopupTitle action) {
        actions.add(action);
    }

    public void setIsShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setIsShowCircleBackground(boolean show) {
        setBackgroundResource(show ? R.drawable.pop_alert_bg : 0);
    }

    /** One button per action, lines between them when lines are on; a tap runs the action and closes the popup. */
    public void prepareForShow() {
        LinearLayout buttons = findViewById(R.id.pop_alert_actions);
        // Clearing first lets prepareForShow run again without doubling the buttons.
        buttons.removeAllViews();
        // 12dp in pixels, truncated: at density 2.0 this is 24px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (PopupTitle action : actions) {
            if (showLine) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_gray));
                // 1px tall, placed above each button, the first one included.
                buttons.addView(line, LayoutParams.MATCH_PARENT, 1);
            }
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            button.setText(action.getTitle());
            button.setOnClickListener(v -> {
                action.performAction();
                // The action runs before the popup closes; popWindow must have been set by then.
                popWindow.getPopup().dismiss();
            });
            buttons.addView(button, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }
}
