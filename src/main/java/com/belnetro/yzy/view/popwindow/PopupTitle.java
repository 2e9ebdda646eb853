package com.belnetro.yzy.view.popwindow;

/**
 * One button of a popup: its text and its type. A Cancel button's action also runs when the popup
 * is cancelled.
 */
public class PopupTitle {
    public enum ButtonType { Default, Cancel }

    private final CharSequence title;

    public PopupTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public ButtonType getButtonType() {
        return ButtonType.Default;
    }

    /** A button made from a title alone has nothing to run but closing the popup, which the popup does. */
    public void performAction() {
    }
}
