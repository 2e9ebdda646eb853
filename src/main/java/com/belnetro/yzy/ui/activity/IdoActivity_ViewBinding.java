/*
 * Sets the ten annotated view fields of IdoActivity from views found under a root view, and clears
 * them again in unbind. No click listeners are set here, because IdoActivity wires its back, share
 * and follow taps itself in initData. unbind is valid once: a second call throws, because the
 * first sets target to null.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class IdoActivity_ViewBinding implements Unbinder {
  private IdoActivity target;

  @UiThread
  public IdoActivity_ViewBinding(IdoActivity target) {
    // With no root given, lookups search the activity's decor view, so every id must be somewhere
    // in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdoActivity_ViewBinding(IdoActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view. It fails when the id is missing or the view has a
    // different type, and the string names the field in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_ido_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_ido_viewpager, "field 'viewPager'", ViewPager.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.activity_ido_rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.activity_ido_rl_share, "field 'rl_share'", RelativeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.activity_ido_iv_head, "field 'iv_head'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.activity_ido_iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_ido_tv_name, "field 'tv_name'", TextView.class);
    target.iv_male_female = Utils.findRequiredViewAsType(source, R.id.activity_ido_iv_male_female, "field 'iv_male_female'", ImageView.class);
    target.tv_fansi = Utils.findRequiredViewAsType(source, R.id.activity_ido_tv_fansi, "field 'tv_fansi'", TextView.class);
    target.iv_follow = Utils.findRequiredViewAsType(source, R.id.activity_ido_iv_follow, "field 'iv_follow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbind. Any code that touches
    // these fields later gets null.
    target.tabLayout = null;
    target.viewPager = null;
    target.rl_back = null;
    target.rl_share = null;
    target.iv_head = null;
    target.iv_bg = null;
    target.tv_name = null;
    target.iv_male_female = null;
    target.tv_fansi = null;
    target.iv_follow = null;
  }
}
