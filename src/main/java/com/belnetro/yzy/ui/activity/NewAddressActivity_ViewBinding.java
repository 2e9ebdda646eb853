/*
 * Binds the address-editing activity's views and click handlers onto its fields, and later undoes
 * that binding. The constructor looks up each required view by id inside one source view, casts it
 * to the field's type and stores it on the activity. Five clickable views also get a listener that
 * forwards to the activity's shared onViewClicked, and each is kept in a field of this class.
 * unbind must be called at most once: it clears the activity's fields, then detaches those five
 * listeners.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.obbedex.common.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private NewAddressActivity target;

  /**
   * Clickable views are held here as well as on the activity so unbind can still reach them to
   * remove listeners after the activity fields are nulled.
   */
  private View viewImageClose;

  private View viewTxtCity;

  private View viewSwitchButton;

  private View viewTxtGo;

  private View viewTvSave;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // whole window, including views pulled in by an included header layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method so that a missing id fails with an
    // error pointing at both.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before the field is assigned,
    // rather than failing later at first use.
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    // Every clickable view sends its clicks to the same onViewClicked, so that handler has to tell
    // them apart by the id of v. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ids come from three different R classes, but every lookup searches the same source view,
    // so each id only has to exist somewhere in that tree.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The city text is clickable and follows the same find, cast, remember and listen steps as the
    // close image.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_city, "field 'txtCity' and method 'onViewClicked'");
    target.txtCity = Utils.castView(view, com.belnetro.yzy.R.id.txt_city, "field 'txtCity'", TextView.class);
    viewTxtCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edDetailedaddrss = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.ed_detailedaddrss, "field 'edDetailedaddrss'", EditText.class);
    // Clicks on the switch are routed to onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.switch_button, "field 'switchButton' and method 'onViewClicked'");
    target.switchButton = Utils.castView(view, com.belnetro.yzy.R.id.switch_button, "field 'switchButton'", SwitchView.class);
    viewSwitchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerAddress = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_address, "field 'linerAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, com.belnetro.yzy.R.id.txt_go, "field 'txtGo'", TextView.class);
    viewTxtGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    // The layout id and the field name differ here; the view bound as tv_save is the
    // include_head_title_right_save view.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.include_head_title_right_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, com.belnetro.yzy.R.id.include_head_title_right_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_tip has no click handler, so only the activity field holds it and unbind has nothing else
    // to release for it.
    target.tv_tip = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_address_tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressActivity target = this.target;
    // A second unbind ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work means even a call that fails part-way still counts as
    // unbound.
    this.target = null;

    // Nulling the activity's fields stops it from holding the view tree through them once the
    // binding is released.
    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.edName = null;
    target.edPhone = null;
    target.txtCity = null;
    target.edDetailedaddrss = null;
    target.switchButton = null;
    target.linerAddress = null;
    target.txtGo = null;
    target.leftTxt = null;
    target.tv_save = null;
    target.tv_tip = null;

    // Each anonymous listener captures the activity, so removing it breaks the link from the views
    // back to the activity; the view fields are then dropped too.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewTxtCity.setOnClickListener(null);
    viewTxtCity = null;
    viewSwitchButton.setOnClickListener(null);
    viewSwitchButton = null;
    viewTxtGo.setOnClickListener(null);
    viewTxtGo = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
