/*
 * Binds the views of a feedback screen into the activity's fields and forwards clicks on the close
 * icon and the right-hand text to the activity's onViewClicked. Ids come from three resource
 * classes: the imported common R, module_base's R for the title, and the app's own R for the rest.
 * Each id must therefore exist in the class it is read from. As in unbind, the two clickable views
 * are held here so their listeners can be removed, and a second unbind throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View imageCloseView;

  private View rightTxtView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the search root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View, then cast, so one reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // A repeat click on any debounced view is dropped until the main thread runs the re-enable
    // task posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title id is read from module_base's R, while the close icon above uses the imported
    // common R.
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
    // rightImg gets no click listener, so only imageClose and rightTxt reach onViewClicked.
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_content, "field 'editContent'", EditText.class);
    target.editContact = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_contact, "field 'editContact'", EditText.class);
    target.iamgeRecycler = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_recycler, "field 'iamgeRecycler'", RecyclerView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_number, "field 'txtNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // The next line nulls target, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.editContent = null;
    target.editContact = null;
    target.iamgeRecycler = null;
    target.txtNumber = null;

    // Detaching the listeners releases their reference to the activity held through the views.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
  }
}
