package com.belnetro.yzy.view.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.belnetro.yzy.R;

/**
 * Builds a popup over the current screen: an alert in the middle (PopAlert) or a sheet at the
 * bottom (PopUp), holding the given content view, or else the title's button.
 */
public class PopupBuilder implements PopContentHost.PopAttachListener, PopContentHost.PopDetachListener {

    public enum PopStyle { PopAlert, PopUp }

    private final PopContentHost popup;

    private PopupBuilder(Builder builder) {
        AlertPopupDialog dialog = new AlertPopupDialog(builder.activity, null, null, this);
        if (builder.style == PopStyle.PopUp) {
            View contain = dialog.findViewById(R.id.layout_contain);
            ((FrameLayout.LayoutParams) contain.getLayoutParams()).gravity = Gravity.BOTTOM;
        }
        if (builder.contentView != null) {
            dialog.setCustomView(builder.contentView);
        }
        if (builder.title != null) {
            dialog.setButtonConfig(builder.title);
        }
        if (builder.margins != null) {
            dialog.setContainMargins(builder.margins[0], builder.margins[1], builder.margins[2], builder.margins[3]);
        }
        popup = dialog;
    }

    public PopContentHost getPopup() {
        return popup;
    }

    /** The host reports its show and hide here; the builder keeps no state about them. */
    @Override
    public void notifyOpened(PopContentHost host) {
    }

    @Override
    public void notifyClosed(PopContentHost host) {
    }

    public static class Builder {
        private final Activity activity;
        private PopStyle style = PopStyle.PopAlert;
        private int[] margins;
        private PopupTitle title;
        private View contentView;
        private PopupBuilder built;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopStyle style) {
            this.style = style;
            return this;
        }

        /** Margins in px around the popup's content. */
        public Builder setMargins(int left, int top, int right, int bottom) {
            this.margins = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setTitle(PopupTitle title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** The popup, built on the first call; later calls return the same one. */
        public PopContentHost getPopup() {
            if (built == null) {
                built = new PopupBuilder(this);
            }
            return built.getPopup();
        }

        public void show() {
            getPopup().show();
        }
    }
}
