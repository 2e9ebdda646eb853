/*
 * Connects AddIdCardAndEditMessageActivity to its layout. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. It also attaches debounced click
 * listeners to five views, and every one of them forwards to the single onViewClicked(View). That
 * method must therefore tell the sources apart by the view it receives. The clickable views are
 * also kept in this object's own fields so unbind() can detach their listeners later; unbind()
 * works once, and a second call throws because target is already null.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.example.module_base.R;

public class AddIdCardAndEditMessageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddIdCardAndEditMessageActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners. Of these five, only
   * the switch is also stored on the activity.
   */
  private View viewSwitchButton;

  private View viewImageClose;

  private View viewCommit;

  private View viewRlLeft;

  private View viewRlRight;

  @UiThread
  public AddIdCardAndEditMessageActivity_ViewBinding(AddIdCardAndEditMessageActivity target) {
    // Uses the window's decor view as the search root. This form therefore only works after the
    // activity's content view has been set; otherwise every lookup below fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIdCardAndEditMessageActivity_ViewBinding(final AddIdCardAndEditMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested type.
    // The quoted string names the field in that error. Ids come from the R classes of several
    // modules, so the layout must contain views declared in each.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_zheng = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_iv_zheng, "field 'iv_zheng'", ImageView.class);
    target.iv_fan = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_iv_fan, "field 'iv_fan'", ImageView.class);
    target.iv_zheng_qingguan = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_iv_zheng_qingguan, "field 'iv_zheng_qingguan'", ImageView.class);
    target.iv_fan_qingguan = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_iv_fan_qingguan, "field 'iv_fan_qingguan'", ImageView.class);
    // Fetched as a plain View first, so the same instance can be cast into target.switchButton and
    // also given the click listener.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_add_id_card_edit_switch_button, "field 'switchButton' and method 'onViewClicked'");
    target.switchButton = Utils.castView(view, com.belnetro.yzy.R.id.activity_add_id_card_edit_switch_button, "field 'switchButton'", SwitchView.class);
    viewSwitchButton = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_fazhengjiguan = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_edit_tv_fazhengjiguan, "field 'tv_fazhengjiguan'", TextView.class);
    target.tv_riqi = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_edit_tv_riqi, "field 'tv_riqi'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_edit_name, "field 'et_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_edit_card, "field 'et_id_card'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iv_select, "field 'iv_select'", ImageView.class);
    // This view and the three after it get listeners but no activity field. The activity only sees
    // them through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "method 'onViewClicked'");
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_add_id_card_edit_tv_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_add_id_card_rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_add_id_card_rl_right, "method 'onViewClicked'");
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIdCardAndEditMessageActivity target = this.target;
    // Guards the nulling below against running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout even while the activity object
    // stays alive.
    target.tvTitle = null;
    target.iv_zheng = null;
    target.iv_fan = null;
    target.iv_zheng_qingguan = null;
    target.iv_fan_qingguan = null;
    target.switchButton = null;
    target.tv_fazhengjiguan = null;
    target.tv_riqi = null;
    target.et_name = null;
    target.et_id_card = null;
    target.tv_address = null;
    target.iv_select = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referencing the activity.
    viewSwitchButton.setOnClickListener(null);
    viewSwitchButton = null;
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
  }
}
