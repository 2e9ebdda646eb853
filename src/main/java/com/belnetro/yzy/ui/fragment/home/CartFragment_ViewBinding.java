/*
 * Connects CartFragment's view fields to the views of an inflated layout and sends taps on three
 * of those views to the fragment's onViewClicked. The constructor looks up each view by id and
 * keeps the three clickable views in fields of its own. unbind later clears both the fragment's
 * fields and those three listeners, and it may run only once per binding.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw.
   */
  private CartFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the listener after it has
   * nulled target.rightTxt.
   */
  private View rightTxtView;

  private View selectAllView;

  private View totalNumberView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the id is missing from
    // source or the view has another type. A layout change therefore fails here at bind time, not
    // later as a null.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'imageClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is fetched once as a plain View, then cast for the fragment field and
    // reused for the listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    rightTxtView = view;
    // The listener is debounced, so a repeat tap that arrives before the first tap is dispatched
    // is dropped. All three clickable views call the same onViewClicked, which must tell them
    // apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", CheckBox.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_totalnuber, "field 'txtTotalnuber' and method 'onViewClicked'");
    target.txtTotalnuber = Utils.castView(view, R.id.txt_totalnuber, "field 'txtTotalnuber'", TextView.class);
    totalNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.layout_empty_shopcart, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // target is set to null just below, so a repeat unbind throws here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.expandListview = null;
    target.selectAll = null;
    target.txtPrice = null;
    target.txtTotalnuber = null;
    target.smartLayout = null;
    target.llCart = null;
    target.empty = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture
    // target.
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    totalNumberView.setOnClickListener(null);
    totalNumberView = null;
  }
}
