/*
 * Binds the search-result screen's views into fields of a SearchResultActivity, and routes clicks
 * on the search box and the right-hand text to its onViewClicked(View). The constructor looks up
 * each view once and casts it to its field's type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind clears every field and listener, and may be called only once per
 * binding.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View viewTxtSearch;

  private View viewRightTxt;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The search box is fetched as a plain View first because it is both stored in a field and
    // given a listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", EditText.class);
    viewTxtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners pass the clicked view, so onViewClicked can tell the search box and the
        // right text apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.cleartxtIamge = Utils.findRequiredViewAsType(source, R.id.cleartxt_iamge, "field 'cleartxtIamge'", ImageView.class);
    target.linerHomesearch = Utils.findRequiredViewAsType(source, R.id.liner_homesearch, "field 'linerHomesearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    viewRightTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rightIamge = Utils.findRequiredViewAsType(source, R.id.right_iamge, "field 'rightIamge'", ImageView.class);
    target.linerSearch = Utils.findRequiredViewAsType(source, R.id.liner_search, "field 'linerSearch'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtSearch = null;
    target.cleartxtIamge = null;
    target.linerHomesearch = null;
    target.rightTxt = null;
    target.rightIamge = null;
    target.linerSearch = null;
    target.tabLayout = null;
    target.viewPage = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewRightTxt.setOnClickListener(null);
    viewRightTxt = null;
  }
}
