/*
 * Binds the phone registration screen's views to the fields of a PhoneRegisterActivity and routes
 * its clickable views to that activity's onViewClicked. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it on the activity. Six of the views
 * also get a click listener, and each of these listeners forwards to the same onViewClicked
 * method. unbind later clears every field and detaches those listeners, and it may be called only
 * once per binding.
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

public class PhoneRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set to null by unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private PhoneRegisterActivity target;

  /**
   * Click-target views are held here as well as on the activity, so unbind can still remove their
   * listeners after the activity fields are cleared.
   */
  private View imageCloseView;

  private View rightTxtView;

  private View loginBtnView;

  private View txtCodeView;

  private View selectPassView;

  private View linerCountrycodeView;

  @UiThread
  public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string is
    // only used to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener drops rapid repeat clicks. All six handlers call the same
    // onViewClicked, so the activity has to tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ids come from three R classes: com.obbedex.common, module_base and com.belnetro.yzy. Each one
    // still has to resolve inside this activity's view tree.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // right_img is resolved through the imported common R class, while most neighbouring ids come
    // from the app's own R.
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.loginImage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.login_image, "field 'loginImage'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_name, "field 'editName'", EditText.class);
    target.linerUser = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_user, "field 'linerUser'", LinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_code, "field 'txtCode' and method 'onViewClicked'");
    target.txtCode = Utils.castView(view, com.belnetro.yzy.R.id.txt_code, "field 'txtCode'", TextView.class);
    txtCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_code, "field 'linerCode'", LinearLayout.class);
    target.editPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_pass, "field 'editPass'", EditText.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.select_pass, "field 'selectPass' and method 'onViewClicked'");
    target.selectPass = Utils.castView(view, com.belnetro.yzy.R.id.select_pass, "field 'selectPass'", ImageView.class);
    selectPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linePassword = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.line_password, "field 'linePassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtNoid = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_noid, "field 'txtNoid'", TextView.class);
    target.txtCountrycode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_countrycode, "field 'txtCountrycode'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_countrycode, "field 'linerCountrycode' and method 'onViewClicked'");
    target.linerCountrycode = Utils.castView(view, com.belnetro.yzy.R.id.liner_countrycode, "field 'linerCountrycode'", LinearLayout.class);
    linerCountrycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cb_select = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_register_cb_select, "field 'cb_select'", CheckBox.class);
  }

  /**
   * Reads and nulls target before anything else, so a repeated call throws instead of clearing
   * views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.loginImage = null;
    target.editName = null;
    target.linerUser = null;
    target.editCode = null;
    target.txtCode = null;
    target.linerCode = null;
    target.editPass = null;
    target.selectPass = null;
    target.linePassword = null;
    target.loginBtn = null;
    target.txtNoid = null;
    target.txtCountrycode = null;
    target.linerCountrycode = null;
    target.cb_select = null;

    // Each anonymous listener captures the final target, so a view still holding its listener
    // would keep the activity reachable; clearing them releases it.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
    txtCodeView.setOnClickListener(null);
    txtCodeView = null;
    selectPassView.setOnClickListener(null);
    selectPassView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    linerCountrycodeView.setOnClickListener(null);
    linerCountrycodeView = null;
  }
}
