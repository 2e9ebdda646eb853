/*
 * Binds the advertisement activity's five view fields to views found by id in its layout, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view. Each binding instance can be unbound only
 * once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the id is absent under source or the view
    // has another type.
    target.txtAdvertisement = Utils.findRequiredViewAsType(source, R.id.txt_advertisement, "field 'txtAdvertisement'", TextView.class);
    target.iamgeAdvertisement = Utils.findRequiredViewAsType(source, R.id.iamge_advertisement, "field 'iamgeAdvertisement'", ImageView.class);
    target.relaLayout = Utils.findRequiredViewAsType(source, R.id.rela_layout, "field 'relaLayout'", RelativeLayout.class);
    target.txtLogoname = Utils.findRequiredViewAsType(source, R.id.txt_logoname, "field 'txtLogoname'", TextView.class);
    target.txtLogojs = Utils.findRequiredViewAsType(source, R.id.txt_logojs, "field 'txtLogojs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAdvertisement = null;
    target.iamgeAdvertisement = null;
    target.relaLayout = null;
    target.txtLogoname = null;
    target.txtLogojs = null;
  }
}
