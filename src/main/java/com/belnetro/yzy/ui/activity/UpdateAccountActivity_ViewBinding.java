/*
 * Looks up each widget of the account-update screen inside a root view, stores it in the matching
 * field of the activity, and wires eight of those views to the activity's click handlers. The
 * constructor does every lookup once, and unbind reverses the work and may run only once, since it
 * throws when the target is already cleared. Five clickable views call onViewClicked and the three
 * select_* images call onViewClicked2, so each handler has to tell its views apart by the clicked
 * view. A missing id or a view of the wrong class makes the constructor throw rather than leave a
 * field null.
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

public class UpdateAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private UpdateAccountActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, so unbind can still
   * detach its listener after it has already nulled the activity's fields.
   */
  private View viewImageClose;

  private View viewTxtCountry;

  private View viewTxtCode;

  private View viewSelectYPass;

  private View viewSelectNPass;

  private View viewSelectNnPass;

  private View viewTxtEmailCode;

  private View viewTxtGo;

  @UiThread
  public UpdateAccountActivity_ViewBinding(UpdateAccountActivity target) {
    // Binds against the window's decor view, so the layout must already be inflated into the
    // window or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAccountActivity_ViewBinding(final UpdateAccountActivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R is com.obbedex.common.R, so image_close and right_img resolve against that
    // module's ids. Every other id is qualified explicitly. Changing the import changes which ids
    // these two lookups use.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    // The debouncing listener ignores rapid repeated clicks, and the anonymous class captures
    // target, which is why unbind later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // left_txt, right_txt, liner_top and the rest come from this app's own R, and tv_title from
    // module_base, so each id must exist in the layout under exactly that module's constant.
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_country, "field 'txtCountry' and method 'onViewClicked'");
    target.txtCountry = Utils.castView(view, com.belnetro.yzy.R.id.txt_country, "field 'txtCountry'", TextView.class);
    viewTxtCountry = view;
    // txt_country shares onViewClicked with image_close, so that method must branch on
    // clickedView's id to know which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPhoneCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_phone_code, "field 'editPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_code, "field 'txtCode' and method 'onViewClicked'");
    target.txtCode = Utils.castView(view, com.belnetro.yzy.R.id.txt_code, "field 'txtCode'", TextView.class);
    viewTxtCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linerCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_code, "field 'linerCode'", LinearLayout.class);
    target.txtThisPhone = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_this_phone, "field 'txtThisPhone'", TextView.class);
    target.linearLayoutPhone = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.linear_layout_phone, "field 'linearLayoutPhone'", LinearLayout.class);
    target.editYPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_y_pass, "field 'editYPass'", EditText.class);
    // select_y_pass, select_n_pass and select_nn_pass go to onViewClicked2 instead, which keeps
    // these three images on a handler separate from the other five clickable views.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.select_y_pass, "field 'selectYPass' and method 'onViewClicked2'");
    target.selectYPass = Utils.castView(view, com.belnetro.yzy.R.id.select_y_pass, "field 'selectYPass'", ImageView.class);
    viewSelectYPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
    target.editNPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_n_pass, "field 'editNPass'", EditText.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.select_n_pass, "field 'selectNPass' and method 'onViewClicked2'");
    target.selectNPass = Utils.castView(view, com.belnetro.yzy.R.id.select_n_pass, "field 'selectNPass'", ImageView.class);
    viewSelectNPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
    // Each select_* image is bound right after its edit_*_pass field, pairing them in order; the
    // pairing exists only in the layout ids, not in any code here.
    target.editNnPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_nn_pass, "field 'editNnPass'", EditText.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.select_nn_pass, "field 'selectNnPass' and method 'onViewClicked2'");
    target.selectNnPass = Utils.castView(view, com.belnetro.yzy.R.id.select_nn_pass, "field 'selectNnPass'", ImageView.class);
    viewSelectNnPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked2(clickedView);
      }
    });
    target.linearLayoutPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.linear_layout_pass, "field 'linearLayoutPass'", LinearLayout.class);
    target.editEmail = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editEmailCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_email_code, "field 'editEmailCode'", EditText.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_email_code, "field 'txtEmailCode' and method 'onViewClicked'");
    target.txtEmailCode = Utils.castView(view, com.belnetro.yzy.R.id.txt_email_code, "field 'txtEmailCode'", TextView.class);
    viewTxtEmailCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearLayoutEmail = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.linear_layout_email, "field 'linearLayoutEmail'", LinearLayout.class);
    // txt_go is the fifth view routed to onViewClicked, alongside image_close, txt_country,
    // txt_code and txt_email_code.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, com.belnetro.yzy.R.id.txt_go, "field 'txtGo'", TextView.class);
    viewTxtGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linerOldPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_old_pass, "field 'linerOldPass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to these views once
    // binding ends.
    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.txtCountry = null;
    target.editPhone = null;
    target.editPhoneCode = null;
    target.txtCode = null;
    target.linerCode = null;
    target.txtThisPhone = null;
    target.linearLayoutPhone = null;
    target.editYPass = null;
    target.selectYPass = null;
    target.editNPass = null;
    target.selectNPass = null;
    target.editNnPass = null;
    target.selectNnPass = null;
    target.linearLayoutPass = null;
    target.editEmail = null;
    target.editEmailCode = null;
    target.txtEmailCode = null;
    target.linearLayoutEmail = null;
    target.txtGo = null;
    target.linerOldPass = null;

    // Removing the listeners drops each anonymous listener's reference to the activity; the
    // private view fields are used because the activity's fields were nulled just above.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewTxtCountry.setOnClickListener(null);
    viewTxtCountry = null;
    viewTxtCode.setOnClickListener(null);
    viewTxtCode = null;
    viewSelectYPass.setOnClickListener(null);
    viewSelectYPass = null;
    viewSelectNPass.setOnClickListener(null);
    viewSelectNPass = null;
    viewSelectNnPass.setOnClickListener(null);
    viewSelectNnPass = null;
    viewTxtEmailCode.setOnClickListener(null);
    viewTxtEmailCode = null;
    viewTxtGo.setOnClickListener(null);
    viewTxtGo = null;
  }
}
