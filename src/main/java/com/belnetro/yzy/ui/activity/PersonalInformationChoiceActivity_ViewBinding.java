/*
 * Connects PersonalInformationChoiceActivity's fields to views in its layout and sends clicks on
 * four rows to its onClickView method. The constructor finds each view by id under the source
 * view, casts it, and assigns it to the activity. It keeps the four clickable views here so unbind
 * can detach their listeners. unbind clears all bindings once; a second call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class PersonalInformationChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private PersonalInformationChoiceActivity target;

  /**
   * Held only so unbind can remove the listener; the next three fields serve the same purpose.
   */
  private View maleView;

  private View femaleView;

  private View birthdayView;

  private View nextView;

  @UiThread
  public PersonalInformationChoiceActivity_ViewBinding(PersonalInformationChoiceActivity target) {
    // Uses the window's decor view, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationChoiceActivity_ViewBinding(final PersonalInformationChoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the inflated layout; the string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.activity_per_info_rl_male, "field 'rl_male' and method 'onClickView'");
    target.rl_male = Utils.castView(view, R.id.activity_per_info_rl_male, "field 'rl_male'", RelativeLayout.class);
    maleView = view;
    // Each debounced listener drops rapid repeat taps and passes the tapped view to onClickView,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_per_info_rl_female, "field 'rl_female' and method 'onClickView'");
    target.rl_female = Utils.castView(view, R.id.activity_per_info_rl_female, "field 'rl_female'", RelativeLayout.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The tick images and the birthday label are bound without listeners.
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.activity_per_info_iv_male_select, "field 'iv_male'", ImageView.class);
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.activity_per_info_iv_female_select, "field 'iv_female'", ImageView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.activity_per_info_tv_bir, "field 'tv_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_per_info_rl_bir, "field 'rl_birthday' and method 'onClickView'");
    target.rl_birthday = Utils.castView(view, R.id.activity_per_info_rl_bir, "field 'rl_birthday'", RelativeLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_per_info_ll_next, "field 'll_next' and method 'onClickView'");
    target.ll_next = Utils.castView(view, R.id.activity_per_info_ll_next, "field 'll_next'", LinearLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationChoiceActivity target = this.target;
    // Rejects a second unbind, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.rl_male = null;
    target.rl_female = null;
    target.iv_male = null;
    target.iv_female = null;
    target.tv_birthday = null;
    target.rl_birthday = null;
    target.ll_next = null;

    // Each listener captures the activity, so it is removed before the held view is released.
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
