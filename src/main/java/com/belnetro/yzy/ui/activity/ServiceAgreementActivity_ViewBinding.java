/*
 * Looks up the agreement screen's close button, title, left and right texts, right image, top bar
 * and web view inside a root view, and stores them in the activity's fields. It also routes
 * close-button taps to the activity's no-argument onViewClicked. The one-argument constructor uses
 * the window's decor view as the root, so the content view must already be set. unbind reverses
 * this and may run only once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  private ServiceAgreementActivity target;

  /**
   * Kept only so unbind can still detach the click listener after the activity's own fields are
   * nulled.
   */
  private View imageCloseView;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAgreementActivity_ViewBinding(final ServiceAgreementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception naming this field and method, so a wrong layout fails here
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAgreementActivity target = this.target;
    // Because target is cleared just below, a second unbind always stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.leftTxt = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.webView = null;

    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
