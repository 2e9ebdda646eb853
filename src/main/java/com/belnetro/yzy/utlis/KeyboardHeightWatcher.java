/*
 * Infers soft-keyboard show and hide from changes in the window's visible display height, and
 * reports them to a listener set through watch. The first layout pass only records a baseline
 * height; each later pass compares against the last accepted height.
 */
package com.belnetro.yzy.utlis;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {

    private OnKeyboardListener listener;
    private View decorView;

    public KeyboardHeightWatcher(Activity activity){
        this.decorView= activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect=new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height=rect.height();
                // A lastHeight of 0 means no baseline yet. Shifts of 200 px or less leave
                // lastHeight unchanged, so small changes are measured against the older height;
                // for example, 1920 then 1100 reports onKeyboardShown(820).
                if(lastHeight==0){
                    lastHeight=height;
                }else if(lastHeight!=height){
                    if(lastHeight-height>200){
                        if(listener!=null){
                            listener.onKeyboardShown(lastHeight-height);
                        }
                        lastHeight=height;
                    }else if(height-lastHeight>200){
                        if(listener!=null){
                            listener.onKeyboardHidden(height-lastHeight);
                        }
                        lastHeight=height;
                    }
                }
            }
        });
    }

    private void setListener(OnKeyboardListener listener){
        this.listener=listener;
    }

    public static void watch(Activity activity, OnKeyboardListener listener){
        // No watcher is returned; the layout listener registered on the decor view keeps it
        // reachable.
        KeyboardHeightWatcher watcher=new KeyboardHeightWatcher(activity);
        watcher.setListener(listener);
    }

    int lastHeight;


    public interface OnKeyboardListener{
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }


}
