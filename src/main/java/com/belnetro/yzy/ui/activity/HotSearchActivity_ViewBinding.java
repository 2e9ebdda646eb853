/*
 * Connects a HotSearchActivity's view fields to views found by id under a source view, and sends
 * clicks on the right_txt view to the activity's onViewClicked. Each lookup throws if the id is
 * missing or the view has the wrong type. unbind undoes this once by nulling the fields and
 * removing the listener; a second call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class HotSearchActivity_ViewBinding implements Unbinder {
  private HotSearchActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are nulled.
   */
  private View rightTxtView;

  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", EditText.class);
    target.cleartxtIamge = Utils.findRequiredViewAsType(source, R.id.cleartxt_iamge, "field 'cleartxtIamge'", ImageView.class);
    target.linerHomesearch = Utils.findRequiredViewAsType(source, R.id.liner_homesearch, "field 'linerHomesearch'", LinearLayout.class);
    // Looked up as a plain View because it is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    rightTxtView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rightIamge = Utils.findRequiredViewAsType(source, R.id.right_iamge, "field 'rightIamge'", ImageView.class);
    target.linerSearch = Utils.findRequiredViewAsType(source, R.id.liner_search, "field 'linerSearch'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchActivity target = this.target;
    // A repeated unbind fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageView = null;
    target.txtSearch = null;
    target.cleartxtIamge = null;
    target.linerHomesearch = null;
    target.rightTxt = null;
    target.rightIamge = null;
    target.linerSearch = null;
    target.tabLayout = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
  }
}
