/*
 * Looks up the views of a community detail screen by id, stores them in the activity's fields, and
 * sends clicks on three of them (the close icon and two text views) to the activity's single
 * onViewClicked handler. Either constructor must run on the UI thread after the activity's layout
 * is in place, because every lookup is required and a missing or wrongly typed view throws. The
 * three clickable views are also kept in this object so that unbind can detach their listeners
 * after clearing the activity's fields. unbind can be called only once.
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

import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.CommentExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityDetalisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private CommunityDetalisActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been cleared.
   */
  private View imageCloseView;

  private View txtCommentLickView;

  private View txtGoodLickView;

  @UiThread
  public CommunityDetalisActivity_ViewBinding(CommunityDetalisActivity target) {
    // Uses the window's decor view as the search root, so this works only once the activity's
    // content view has been set; before that, each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetalisActivity_ViewBinding(final CommunityDetalisActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception quoting this field description if the id is absent or the view is not a
    // CommentExpandableListView.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_shequ_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    // Looked up as a plain View first, so that the same reference can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener ignores a second click on any debounced view until the main thread
    // has run the task posted after the first click, so a quick double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtSend = Utils.findRequiredViewAsType(source, R.id.txt_send, "field 'txtSend'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // All three clickable views share onViewClicked, which receives the clicked view; that
    // argument is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.txt_comment_lick, "field 'txtCommentLick' and method 'onViewClicked'");
    target.txtCommentLick = Utils.castView(view, R.id.txt_comment_lick, "field 'txtCommentLick'", TextView.class);
    txtCommentLickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_good_lick, "field 'txtGoodLick' and method 'onViewClicked'");
    target.txtGoodLick = Utils.castView(view, R.id.txt_good_lick, "field 'txtGoodLick'", TextView.class);
    txtGoodLickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iamgeAdd = Utils.findRequiredViewAsType(source, R.id.iamge_add, "field 'iamgeAdd'", ImageView.class);
    target.linerReleaseCommit = Utils.findRequiredViewAsType(source, R.id.liner_release_commit, "field 'linerReleaseCommit'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.zhezhao_view = Utils.findRequiredView(source, R.id.activity_community_details_zhezhao, "field 'zhezhao_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetalisActivity target = this.target;
    // Because the next line nulls target, a second unbind hits this check instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.imageClose = null;
    target.tvTitle = null;
    target.editContent = null;
    target.txtSend = null;
    target.smartLayout = null;
    target.txtCommentLick = null;
    target.txtGoodLick = null;
    target.iamgeAdd = null;
    target.linerReleaseCommit = null;
    target.zhezhao_view = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, so the views no
    // longer keep it reachable.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    txtCommentLickView.setOnClickListener(null);
    txtCommentLickView = null;
    txtGoodLickView.setOnClickListener(null);
    txtGoodLickView = null;
  }
}
