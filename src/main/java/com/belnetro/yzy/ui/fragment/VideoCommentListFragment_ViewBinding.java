/*
 * Binds the fragment's views to the inflated layout: each field is looked up by id and cast to its
 * type, and a debounced click on the send view calls the fragment's onClick. unbind sets the view
 * fields and the click listener to null, so the binding no longer holds the views; a second call
 * throws.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.CommentExpandableListView;
import com.belnetro.yzy.utlis.TextEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentListFragment_ViewBinding implements Unbinder {
  private VideoCommentListFragment target;

  private View sendView;

  @UiThread
  public VideoCommentListFragment_ViewBinding(final VideoCommentListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_comment_list_smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    target.bt_comment = Utils.findRequiredViewAsType(source, R.id.detail_page_do_comment, "field 'bt_comment'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.fragment_video_comment_list_layout_et_comment, "field 'et_comment'", TextEditTextView.class);
    target.zhezhao_view = Utils.findRequiredView(source, R.id.activity_video_comment_zhezhao, "field 'zhezhao_view'");
    // The send view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.fragment_video_comment_list_layout_tv_send, "method 'onClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentListFragment target = this.target;
    // target is null only after an earlier unbind, so each binding can be cleared just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartLayout = null;
    target.expandableListView = null;
    target.bt_comment = null;
    target.et_comment = null;
    target.zhezhao_view = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
