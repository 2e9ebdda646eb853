package com.belnetro.yzy.view.popwindow;

import android.view.View;

/**
 * What PopupBuilder needs of the window that shows a popup's content.
 */
public interface PopContentHost {
    void show();

    void cancel();

    void dismiss();

    /** Shows this view instead of the title, message and buttons. */
    void setCustomView(View v);

    /** Adds this view below the message. */
    void showAnchoredView(View anchoredView);

    /** Adds a button. */
    void setButtonConfig(PopupTitle config);

    void setShowLine(boolean showLine);

    void setCircleBackground(boolean show);

    void setContainMargins(int left, int top, int right, int bottom);

    interface PopAttachListener {
        void notifyOpened(PopContentHost host);
    }

    interface PopDetachListener {
        void notifyClosed(PopContentHost host);
    }
}
