/*
 * Connects InformationDetalisActivity's view fields to views in its layout and sends clicks on
 * five of them to the activity. Each view is found with a required lookup, which throws if the id
 * is absent, so a constructed binding has every field set. txtGoodLick and txtSend call
 * onViewClicked1, while imageClose, rightImg and iamgeAdd call onViewClicked. The five View fields
 * held here exist only so unbind can detach those listeners after it nulls the activity's fields.
 */
package com.belnetro.yzy.ui.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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

public class InformationDetalisActivity_ViewBinding implements Unbinder {
  private InformationDetalisActivity target;

  /**
   * Kept, together with the next four fields, only so unbind can remove the click listener. The
   * activity's matching field is cleared separately.
   */
  private View txtGoodLickView;

  private View imageCloseView;

  private View rightImgView;

  private View txtSendView;

  private View imageAddView;

  @UiThread
  public InformationDetalisActivity_ViewBinding(InformationDetalisActivity target) {
    // Using the window's decor view as the root lets any view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetalisActivity_ViewBinding(final InformationDetalisActivity target, View source) {
    this.target = target;

    View view;
    target.ll_big_head = Utils.findRequiredViewAsType(source, R.id.information_detail_head_ll_big, "field 'll_big_head'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSource = Utils.findRequiredViewAsType(source, R.id.txt_source, "field 'txtSource'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_guanlian = Utils.findRequiredViewAsType(source, R.id.information_detail_head_tv_guanlian, "field 'tv_guanlian'", TextView.class);
    target.head_recyclerview = Utils.findRequiredViewAsType(source, R.id.information_detail_head_recyclerview, "field 'head_recyclerview'", RecyclerView.class);
    target.txtLickCount = Utils.findRequiredViewAsType(source, R.id.txt_lick_count, "field 'txtLickCount'", TextView.class);
    // The description names both the field and the click method, so the error thrown for a missing
    // view mentions both.
    view = Utils.findRequiredView(source, R.id.txt_good_lick, "field 'txtGoodLick' and method 'onViewClicked1'");
    // castView checks that the found view really is a TextView before assigning it.
    target.txtGoodLick = Utils.castView(view, R.id.txt_good_lick, "field 'txtGoodLick'", TextView.class);
    txtGoodLickView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before it calls the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked1(clickedView);
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_zixun_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    // This id comes from the com.obbedex.common module's R, so the activity layout must contain that
    // module's view.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
    // tvTitle uses an id from com.example.module_base's R, so the layout must include that
    // module's title view.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    // rightImg shares onViewClicked with imageClose and iamgeAdd, so the handler gets the clicked
    // view to tell them apart.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    // txtSend shares onViewClicked1 with txtGoodLick, and the clicked view is passed in the same
    // way.
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onViewClicked1'");
    target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked1(clickedView);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout2, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iamge_add, "field 'iamgeAdd' and method 'onViewClicked'");
    target.iamgeAdd = Utils.castView(view, R.id.iamge_add, "field 'iamgeAdd'", ImageView.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // zhezhao_view is bound as a plain View, so no type cast or check is made.
    target.zhezhao_view = Utils.findRequiredView(source, R.id.activity_information_details_zhezhao, "field 'zhezhao_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetalisActivity target = this.target;
    // target is cleared first, so the binding no longer holds the activity and any repeat call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_big_head = null;
    target.txtTitle = null;
    target.txtSource = null;
    target.webView = null;
    target.tv_guanlian = null;
    target.head_recyclerview = null;
    target.txtLickCount = null;
    target.txtGoodLick = null;
    target.expandableListView = null;
    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.editContent = null;
    target.txtSend = null;
    target.smartLayout = null;
    target.iamgeAdd = null;
    target.zhezhao_view = null;

    // These references are non-null whenever the constructor finished, because each required
    // lookup either succeeded or threw.
    txtGoodLickView.setOnClickListener(null);
    txtGoodLickView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    txtSendView.setOnClickListener(null);
    txtSendView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
