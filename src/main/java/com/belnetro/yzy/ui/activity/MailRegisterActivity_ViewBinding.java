/*
 * Binds the views of a MailRegisterActivity's layout into that activity's fields and connects four
 * clickable views to its onViewClicked method. Unbinding undoes both steps. The one-argument
 * constructor hands off to the two-argument one, using the window's decor view as the root to
 * search. The two-argument constructor looks up each id under that root through Butter Knife's
 * Utils helpers. The four clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. After construction, unbind may run once; a second call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class MailRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private MailRegisterActivity target;

  /**
   * This field and the three like it below are only kept so that unbind can remove the click
   * listener set on each view.
   */
  private View imageCloseView;

  private View txtCodeView;

  private View loginBtnView;

  private View selectPassView;

  @UiThread
  public MailRegisterActivity_ViewBinding(MailRegisterActivity target) {
    // Searches the activity's entire window hierarchy for every id bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailRegisterActivity_ViewBinding(final MailRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string is only
    // used to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released, then forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same handler and pass the clicked view, so
        // onViewClicked must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step, throwing if the view is missing
    // or is not the given class; ids here come from three different R classes.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.loginImage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.login_image, "field 'loginImage'", ImageView.class);
    target.txtCountrycode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_countrycode, "field 'txtCountrycode'", TextView.class);
    target.linerCountrycode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_countrycode, "field 'linerCountrycode'", LinearLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_name, "field 'editName'", EditText.class);
    target.linerUser = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_user, "field 'linerUser'", LinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_code, "field 'txtCode' and method 'onViewClicked'");
    target.txtCode = Utils.castView(view, com.belnetro.yzy.R.id.txt_code, "field 'txtCode'", TextView.class);
    txtCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linerCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_code, "field 'linerCode'", LinearLayout.class);
    target.editPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_pass, "field 'editPass'", EditText.class);
    target.linePassword = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.line_password, "field 'linePassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoid = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_noid, "field 'txtNoid'", TextView.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.iamgeUser = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_user, "field 'iamgeUser'", ImageView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.select_pass, "field 'selectPass' and method 'onViewClicked'");
    target.selectPass = Utils.castView(view, com.belnetro.yzy.R.id.select_pass, "field 'selectPass'", ImageView.class);
    selectPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound as a field only and gets no click listener here.
    target.cb_select = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_register_cb_select, "field 'cb_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailRegisterActivity target = this.target;
    // The guard rejects a second unbind, and because target is cleared on the next line, any later
    // call also fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to views, letting them be collected
    // even if the activity object outlives its layout.
    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.loginImage = null;
    target.txtCountrycode = null;
    target.linerCountrycode = null;
    target.editName = null;
    target.linerUser = null;
    target.editCode = null;
    target.txtCode = null;
    target.linerCode = null;
    target.editPass = null;
    target.linePassword = null;
    target.loginBtn = null;
    target.txtNoid = null;
    target.leftTxt = null;
    target.iamgeUser = null;
    target.selectPass = null;
    target.cb_select = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the captured
    // target activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    txtCodeView.setOnClickListener(null);
    txtCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    selectPassView.setOnClickListener(null);
    selectPassView = null;
  }
}
