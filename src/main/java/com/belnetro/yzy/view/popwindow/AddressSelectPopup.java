/*
 * Shows a small drop-down with two choices under an anchor view while dimming the rest of the
 * screen. The dimming is a separate full-screen window added through the WindowManager with the
 * anchor's window token, and the popup itself is given a sub-panel type so it sits above that
 * overlay. showAtAnchor adds the overlay before showing the popup, and the dismiss override
 * removes it before closing, so every close that goes through dismiss() also clears the dim. Taps
 * on the two rows report index 0 or 1 to the listener supplied at construction.
 */
package com.belnetro.yzy.view.popwindow;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belnetro.yzy.R;

public class AddressSelectPopup extends PopupWindow {
    private final WindowManager wm;
    private Context context;
    private OnAddressSelectListener listener;
    //添加一个全屏半透明遮罩窗口
    private View overlayView;
    public AddressSelectPopup(Context context,OnAddressSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        useOverlayLayoutType();
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background lets PopupWindow treat outside touches as a dismiss, which goes
        // through the dismiss override below.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View v = LayoutInflater.from(context).inflate(R.layout.pop_address_select, null, false);
        // Index 0 is the tv_chain row and 1 is tv_other; the listener receives only this number.
        v.findViewById(R.id.tv_chain).setOnClickListener(v1 -> listener.onSelect(0));
        v.findViewById(R.id.tv_other).setOnClickListener(v1 -> listener.onSelect(1));
        setContentView(v);
    }



    public void showAtAnchor(View anchor) {
        addOverlay(anchor.getWindowToken());
        showAsDropDown(anchor, 0, 10);
    }

    private void addOverlay(IBinder windowToken) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // A panel type needs the token of an existing window; using the anchor's token ties the
        // overlay to the anchor's window.
        params.token = windowToken;
        params.windowAnimations = android.R.style.Animation_Toast;
        overlayView = new View(context);
        // ARGB with alpha 0x7F, about half-opaque black.
        overlayView.setBackgroundColor(0x7F000000);
        overlayView.setFitsSystemWindows(false);
        overlayView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeOverlay();
                    return true;
                }
                return false;
            }
        });
        //  添加全屏遮罩
        wm.addView(overlayView, params);
    }

    private void removeOverlay() {
        // The null check lets dismiss run more than once without removing the view twice.
        if (overlayView != null) {
            wm.removeViewImmediate(overlayView);
            overlayView = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void useOverlayLayoutType() {
        // setWindowLayoutType is an API 23 method; the sub-panel type layers the popup above the
        // panel-type overlay that shares the same parent window.
        setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
    }

    @Override
    public void dismiss() {
        removeOverlay();
        super.dismiss();
    }
    public interface  OnAddressSelectListener {
        void onSelect(int index);
    }
}
