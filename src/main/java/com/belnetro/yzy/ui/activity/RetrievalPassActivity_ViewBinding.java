/*
 * Binds the text inputs, buttons and icons of a form screen into fields of the activity and routes
 * taps on five of them to one handler. The constructor looks up each view by ID in a root view,
 * casting where a field has a specific type, and throws if a view is missing or of the wrong type.
 * The five clickable views are also kept in private fields so that unbind() can later detach their
 * listeners. unbind() clears every field and may run only once.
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

public class RetrievalPassActivity_ViewBinding implements Unbinder {
  private RetrievalPassActivity target;

  /**
   * This field and the four below hold the clickable views only for unbind(). They are set once in
   * the constructor and nulled after their listener is removed.
   */
  private View viewImageClose;

  private View viewTxtCode;

  private View viewLoginBtn;

  private View viewSelectPass;

  private View viewSelectPass1;

  /**
   * Uses the window's decor view as root, so it must run after the activity's content view is set;
   * otherwise the first required lookup throws.
   */
  @UiThread
  public RetrievalPassActivity_ViewBinding(RetrievalPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievalPassActivity_ViewBinding(final RetrievalPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if no view has the ID, naming both the field
    // and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    // Taps arriving before the listener re-enables itself on the main thread are dropped, so a
    // fast double tap on any of these views fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the five listeners passes the clicked view, so a single onViewClicked(View)
        // receives taps from all of them and can tell them apart by that view.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.loginImage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.login_image, "field 'loginImage'", ImageView.class);
    // Bound as a plain View with no cast, so any view type with this ID is accepted.
    target.viewIsphoneregister = Utils.findRequiredView(source, com.belnetro.yzy.R.id.view_isphoneregister, "field 'viewIsphoneregister'");
    target.editName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_name, "field 'editName'", EditText.class);
    target.linerUser = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_user, "field 'linerUser'", LinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_code, "field 'editCode'", EditText.class);
    // The shared local is reused for each clickable view; it is stored in its own field before
    // being reassigned, or unbind() could not reach the listener.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_code, "field 'txtCode' and method 'onViewClicked'");
    target.txtCode = Utils.castView(view, com.belnetro.yzy.R.id.txt_code, "field 'txtCode'", TextView.class);
    viewTxtCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_code, "field 'linerCode'", LinearLayout.class);
    target.editPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_pass, "field 'editPass'", EditText.class);
    target.linePassword = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.line_password, "field 'linePassword'", LinearLayout.class);
    target.editConfpass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_confpass, "field 'editConfpass'", EditText.class);
    target.lineConfpass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.line_confpass, "field 'lineConfpass'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.select_pass, "field 'selectPass' and method 'onViewClicked'");
    target.selectPass = Utils.castView(view, com.belnetro.yzy.R.id.select_pass, "field 'selectPass'", ImageView.class);
    viewSelectPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.select_pass1, "field 'selectPass1' and method 'onViewClicked'");
    target.selectPass1 = Utils.castView(view, com.belnetro.yzy.R.id.select_pass1, "field 'selectPass1'", ImageView.class);
    viewSelectPass1 = view;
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
    RetrievalPassActivity target = this.target;
    // Nulling target first means a second call throws here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.loginImage = null;
    target.viewIsphoneregister = null;
    target.editName = null;
    target.linerUser = null;
    target.editCode = null;
    target.txtCode = null;
    target.linerCode = null;
    target.editPass = null;
    target.linePassword = null;
    target.editConfpass = null;
    target.lineConfpass = null;
    target.loginBtn = null;
    target.leftTxt = null;
    target.selectPass = null;
    target.selectPass1 = null;

    // Removing each listener ends the view's reference to the activity through the anonymous
    // listener; these fields are non-null because the constructor either set all five or threw.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewTxtCode.setOnClickListener(null);
    viewTxtCode = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewSelectPass.setOnClickListener(null);
    viewSelectPass = null;
    viewSelectPass1.setOnClickListener(null);
    viewSelectPass1 = null;
  }
}
