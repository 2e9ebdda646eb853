/*
 * Binds AddressListActivity to its views. The constructor looks up seven required views into the
 * activity's fields. It routes clicks on the close image and on txt_go to onViewClicked(View)
 * through debounced listeners. unbind() reverses this once: it nulls the fields and detaches both
 * listeners, and a repeated call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewImageClose;

  private View viewTxtGo;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The decor view is the root, so setContentView must already have run or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Stored both as target.imageClose and in viewImageClose, the latter for listener removal.
    // Unqualified R resolves to the common module, while other ids use the base and app modules' R
    // classes.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Like imageClose, this view is looked up once and then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, R.id.txt_go, "field 'txtGo'", TextView.class);
    viewTxtGo = view;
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
    AddressListActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.recyclerView = null;
    target.txtGo = null;

    // Detaching the listeners breaks the reference from the views back to the captured activity.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewTxtGo.setOnClickListener(null);
    viewTxtGo = null;
  }
}
