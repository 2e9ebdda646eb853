/*
 * Hosts popup content in a full-height dialog and runs entry and exit animations around the real
 * show and dismiss. Content is either the built-in alert view, filled with title, message and
 * action buttons, or a caller's custom view placed in the center layout, which hides the alert
 * view. Opening reports to the builder and then animates root and content; dismiss() only starts
 * the root hide animation, whose start reports closing and animates the content out, and the end
 * of that content animation posts the real Dialog dismiss. The pendingShow flag alternates between
 * these two sequences so each runs once per show.
 */
package com.belnetro.yzy.view.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belnetro.yzy.R;

public class AlertPopupDialog extends Dialog implements DialogInterface.OnShowListener,
        View.OnClickListener,PopContentHost,PopContentHost.PopAttachListener, PopContentHost.PopDetachListener {

    private FrameLayout rootLayout;
    private LinearLayout centerLayout;
    private FrameLayout containLayout;
    private PopAlertView alertView;
    private Animation showRootAnim,hideRootAnim;
    private Animation showContentAnim,hideContentAnim;
    /**
     * True while the dialog is not showing or is hiding; onShow clears it and startHide sets it,
     * so repeated show callbacks or dismiss calls are ignored.
     */
    private boolean pendingShow=true;
    private View customView;
    private PopupBuilder callback;
    /**
     * Calls Dialog.dismiss directly, bypassing the animated override, to close the window once the
     * exit animation ends.
     */
    private Runnable dismissAction=new Runnable() {
        @Override
        public void run() {
            AlertPopupDialog.super.dismiss();
        }
    };
    private PopupTitle cancelListener;

    public AlertPopupDialog(Activity activity,CharSequence title, CharSequence content, PopupBuilder builder) {
        super(activity, R.style.PopWindowStyle);
        setContentView(R.layout.tan_chuang_san);//弹窗布局
        getWindow().setWindowAnimations(R.style.PopWindowAnimation);

        // Example: a 2340-pixel screen with an 80-pixel status bar gives a 2260-pixel window
        // height.
        int height = getScreenHeight(activity) - getStatusBarHeight(activity);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        setOnShowListener(this);// 设置显示监听
        setCancelable(true);//返回键事件
        setCanceledOnTouchOutside(true);//触摸外边缘事件
        this.callback=builder;
        bindRootLayout();//设置背景控件
        bindAlertView(title,content);//设置弹窗内容
        initAnimations();//设置动画
    }


    public AlertPopupDialog(Activity activity,int title, int content, PopupBuilder builder) {
        // A resource id of 0 means no text and becomes null.
        this(activity,title==0?null:activity.getString(title), content==0?null:activity.getString(content),builder);
    }

    private void bindRootLayout() {
        rootLayout = findViewById(R.id.layout_root);
        rootLayout.setOnClickListener(this);
    }

    private void bindAlertView(CharSequence title, CharSequence content) {
        alertView = findViewById(R.id.popAlertView);
        // The builder must be assigned before bindAlertView runs, since the alert view receives it
        // here.
        alertView.setPopWindow(callback);
        alertView.setTitleAndMessage(title, content);
        centerLayout = findViewById(R.id.layout_center);
        containLayout = findViewById(R.id.layout_contain);
    }



    private void initAnimations() {
        showContentAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tanchuangwu);
        hideContentAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tanchuangliu);
        hideContentAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (customView != null) {
                    // Posting runs the real dismiss after the animation callback returns, on
                    // whichever view ran the content animation.
                    centerLayout.post(dismissAction);
                } else {
                    alertView.post(dismissAction);
                }
            }
        });
        showRootAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tanchuangqi);
        hideRootAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tanchuangba);
        hideRootAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The exit sequence reports through notifyClosed, and the content hide starts
                // together with the root hide.
                notifyClosed(AlertPopupDialog.this);
                if (customView != null) {
                    centerLayout.startAnimation(hideContentAnim);
                } else {
                    alertView.startAnimation(hideContentAnim);
                }
            }
        });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (pendingShow) {
            pendingShow = false;//弹窗出现正常,pendingShow为false
            // Showing reports through notifyOpened, before the animations start.
            notifyOpened(AlertPopupDialog.this);
            rootLayout.startAnimation(showRootAnim);//开启动画

            if (customView != null){
                centerLayout.startAnimation(showContentAnim);
            }else {
                // In alert mode the alert view must report its content ready before the first
                // show, or showing fails with a RuntimeException.
                if(!alertView.isContentReady()){//弹窗本身的显示
                    throw new RuntimeException("fw");
                }
                alertView.prepareForShow();
                alertView.startAnimation(showContentAnim);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the backdrop behaves like Back, which for a cancelable dialog goes through
        // cancel and so through the animated dismiss.
        if (v.getId() == R.id.layout_root) {
            onBackPressed();
        }
    }

    @Override
    public void cancel() {
        // Dialog.cancel calls dismiss, so the hide animation starts before the cancel-type
        // button's action runs.
        super.cancel();
        if (cancelListener != null) {
            cancelListener.performAction();
        }
    }

    @Override
    public void dismiss() {
        startHide();
    }

    private void startHide() {
        // Only the first dismiss after a show starts the animation; later calls while hiding or
        // before showing do nothing.
        if (!pendingShow) {
            pendingShow = true;
            rootLayout.startAnimation(hideRootAnim);
        }
    }

    @Override
    public void setCustomView(View v) {
        // Clickable content consumes taps so they do not reach the root layout's backdrop click
        // handler.
        v.setClickable(true);
        customView = v;
        centerLayout.setVisibility(View.VISIBLE);
        alertView.setVisibility(View.GONE);
        centerLayout.addView(customView);
    }

    @Override
    public void showAnchoredView(View anchoredView) {
        anchoredView.setClickable(true);
        alertView.addCustomView(anchoredView);
    }

    @Override
    public void setButtonConfig(PopupTitle c) {
        // Buttons apply only in alert mode; after setCustomView they are ignored. A Cancel-type
        // button becomes the action run on cancel, and a later one replaces an earlier one.
        if (customView == null) {
            centerLayout.setVisibility(View.GONE);
            alertView.setVisibility(View.VISIBLE);
            alertView.addAction(c);
            if (c.getButtonType() == PopupTitle.ButtonType.Cancel) {//取消
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                cancelListener = c;
            }
        }
    }

    @Override
    public void setShowLine(boolean showLine) {
        alertView.setIsShowLine(showLine);
    }

    @Override
    public void setCircleBackground(boolean show) {
        alertView.setIsShowCircleBackground(show);
        if (!show) {
            alertView.setBackgroundColor(getContext().getResources().getColor(R.color.pop_bg_content));
        }
    }
    @Override
    public void setContainMargins(int left, int top, int right, int bottom) {
        // The cast assumes the contain layout sits in a FrameLayout; setLayoutParams is needed so
        // the new margins trigger a relayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containLayout.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        containLayout.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name and returns it in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = resources.getDimensionPixelSize(resourceId);
        return result;
    }
    public static int getScreenHeight(Context context)
    {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display's metrics; heightPixels is its height in pixels.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    @Override
    public void notifyOpened(PopContentHost host) {
        // Both notifications are forwarded to the builder passed to the constructor.
        callback.notifyOpened(host);
    }

    @Override
    public void notifyClosed(PopContentHost host) {
        callback.notifyClosed(host);
    }

}
