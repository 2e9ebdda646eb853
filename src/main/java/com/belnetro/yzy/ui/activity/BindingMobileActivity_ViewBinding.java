/*
 * Binds BindingMobileActivity's view fields and click handling in the ButterKnife manner. The
 * constructor finds each required view in the source tree, casts it, and assigns it to the
 * activity's field. Four clickable views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those four are kept in fields so unbind can remove their listeners. unbind
 * nulls every bound field and may run once; a second call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class BindingMobileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a repeated call.
   */
  private BindingMobileActivity target;

  /**
   * This field and the three view fields below are kept only so unbind can detach the click
   * listeners it set.
   */
  private View imageCloseView;

  private View linerCountrycodeView;

  private View txtCodeView;

  private View loginBtnView;

  @UiThread
  public BindingMobileActivity_ViewBinding(BindingMobileActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingMobileActivity_ViewBinding(final BindingMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. castView then checks the type against ImageView.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap yields a single onViewClicked call. The enabled flag
    // is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids come from three different R classes (common, module_base and the app module). Each must
    // resolve to a view in this activity's layout, or binding fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.loginImage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.login_image, "field 'loginImage'", ImageView.class);
    target.txtCountrycode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_countrycode, "field 'txtCountrycode'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_countrycode, "field 'linerCountrycode' and method 'onViewClicked'");
    target.linerCountrycode = Utils.castView(view, com.belnetro.yzy.R.id.liner_countrycode, "field 'linerCountrycode'", LinearLayout.class);
    linerCountrycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.txtNoid = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_noid, "field 'txtNoid'", TextView.class);
    target.txtNewworkLaw = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_newwork_law, "field 'txtNewworkLaw'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the activity's
    // fields are nulled through the copy.
    BindingMobileActivity target = this.target;
    // Guards against unbinding twice: the field is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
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
    target.txtNoid = null;
    target.txtNewworkLaw = null;
    target.loginBtn = null;

    // Removing the listener before dropping the reference stops the view from keeping the
    // anonymous listener, which in turn holds the activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    linerCountrycodeView.setOnClickListener(null);
    linerCountrycodeView = null;
    txtCodeView.setOnClickListener(null);
    txtCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
