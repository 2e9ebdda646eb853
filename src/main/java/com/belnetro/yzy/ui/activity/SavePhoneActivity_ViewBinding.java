/*
 * Binds the views of the save-phone screen into fields of a SavePhoneActivity and routes clicks on
 * four of them back to that activity. The constructor looks up each view by resource ID, casts it
 * to its field type and assigns it. It also keeps the four clickable views so that unbind can
 * detach their listeners. unbind then nulls every bound field and may be called only once per
 * instance.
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

import com.obbedex.common.R;

public class SavePhoneActivity_ViewBinding implements Unbinder {
  @UiThread
  public SavePhoneActivity_ViewBinding(SavePhoneActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavePhoneActivity_ViewBinding(final SavePhoneActivity target, View source) {
    View view2;
    View view;
    this.target = target;

    // findRequiredView throws if the ID is absent, and the description string goes into that error
    // message. A layout missing any of these views therefore fails here rather than leaving a
    // field null.
    view2 = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view2, R.id.image_close, "field 'imageClose'", ImageView.class);
    // This reference is kept only so unbind can remove the listener later; the typed field on the
    // target is cleared separately.
    this.imageCloseView = view2;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, so rapid double taps reach the activity once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        // The clicked view is passed through so that the single onViewClicked handler, shared by
        // imageClose, rightTxt and cyNumber, can tell them apart by ID.
        target.onViewClicked(param1View);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);

    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    this.rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onViewClicked(param1View);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_name, "field 'editName'", EditText.class);
    target.linerNickname = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_nickname, "field 'linerNickname'", LinearLayout.class);

    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.cy_number, "field 'cyNumber' and method 'onViewClicked'");
    target.cyNumber = Utils.castView(view, com.belnetro.yzy.R.id.cy_number, "field 'cyNumber'", TextView.class);
    this.cyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onViewClicked(param1View);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_code, "field 'editCode'", EditText.class);

    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_code, "field 'txtCode' and method 'onViewClicked1'");
    target.txtCode = Utils.castView(view, com.belnetro.yzy.R.id.txt_code, "field 'txtCode'", TextView.class);
    this.txtCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        // Unlike the other three, txtCode goes to a separate handler that receives no view
        // argument.
        target.onViewClicked1();
      }
    });
    target.linerCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_code, "field 'linerCode'", LinearLayout.class);
    target.linerPhone = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_phone, "field 'linerPhone'", LinearLayout.class);
    target.txtMsgType = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_msg_type, "field 'txtMsgType'", TextView.class);
    target.iamgeRzType = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_rz_type, "field 'iamgeRzType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then nulled before cleanup, so any later call sees null and reaches
    // the exception below.
    SavePhoneActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.imageClose = null;
      target.tvTitle = null;
      target.rightTxt = null;
      target.rightImg = null;
      target.linerTop = null;
      target.leftTxt = null;
      target.editName = null;
      target.linerNickname = null;
      target.cyNumber = null;
      target.editPhone = null;
      target.editCode = null;
      target.txtCode = null;
      target.linerCode = null;
      target.linerPhone = null;
      target.txtMsgType = null;
      target.iamgeRzType = null;
      // Listeners are removed so that these views, if they outlive the unbinding, no longer call
      // into the activity.
      this.imageCloseView.setOnClickListener(null);
      this.imageCloseView = null;
      this.rightTxtView.setOnClickListener(null);
      this.rightTxtView = null;
      this.cyNumberView.setOnClickListener(null);
      this.cyNumberView = null;
      this.txtCodeView.setOnClickListener(null);
      this.txtCodeView = null;
      return;
    }
    // A second unbind call on the same instance ends here.
    throw new IllegalStateException("Bindings already cleared.");
  }

  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private SavePhoneActivity target;

  /**
   * These four views are held only for listener removal and are nulled in unbind.
   */
  private View imageCloseView;

  private View rightTxtView;

  private View cyNumberView;

  private View txtCodeView;
}
