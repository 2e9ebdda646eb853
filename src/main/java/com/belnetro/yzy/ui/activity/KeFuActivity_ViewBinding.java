/*
 * Binds the two WebViews, the title text and the close image of a KeFuActivity into its fields,
 * and sets them all to null again on unbind.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class KeFuActivity_ViewBinding implements Unbinder {
  private KeFuActivity target;

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_kefu_webview, "field 'webView'", WebView.class);
    target.webView2 = Utils.findRequiredViewAsType(source, R.id.activity_kefu_webview2, "field 'webView2'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuActivity target = this.target;
    // Guards against unbinding twice; the second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webView2 = null;
    target.tvTitle = null;
    target.imageClose = null;
  }
}
