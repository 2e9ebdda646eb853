/*
 * Links BusinessReleaseActivity's view fields to the views inside a root layout, looking each one
 * up by id and checking its type. Only image_close gets a listener, a debouncing one that calls
 * onViewClicked. unbind nulls every field it set and removes that listener, and it can run only
 * once per instance.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.obbedex.common.R;

/**
 * Keeps the activity in target until unbind, which uses it both as the field owner and as the
 * marker that binding is still active.
 */
public class BusinessReleaseActivity_ViewBinding implements Unbinder {
  private BusinessReleaseActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View imageCloseView;

  @UiThread
  public BusinessReleaseActivity_ViewBinding(BusinessReleaseActivity target) {
    // The window's decor view is the search root, so ids are looked up anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessReleaseActivity_ViewBinding(final BusinessReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing, and the given description naming the field and method
    // goes into that error.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The ids come from three R classes: tv_title from module_base, image_close and right_img from
    // the common module, and all the others from the app package.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.iamgeHead = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_head, "field 'iamgeHead'", ImageView.class);
    target.iamgeGrade = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_grade, "field 'iamgeGrade'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_content, "field 'txtContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.txtCertification = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_certification, "field 'txtCertification'", TextView.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.iamgeLike = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_like, "field 'iamgeLike'", ImageView.class);
    target.rl_his_release = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_release_rl_business, "field 'rl_his_release'", ConstraintLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_release_iamge_head, "field 'iv_avatar'", ImageView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_release_iamge_grade, "field 'iv_grade'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_release_txt_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_release_txt_content, "field 'tv_content'", TextView.class);
    target.iv_follow = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_release_iv_follow, "field 'iv_follow'", ImageView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_my_release_tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.tv_fas = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_my_release_tv_fas, "field 'tv_fas'", TextView.class);
    target.linear_business = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_business, "field 'linear_business'", LinearLayout.class);
    target.rl_close = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_release_rl_close, "field 'rl_close'", RelativeLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_release_iv_share, "field 'iv_share'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_my_release_iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessReleaseActivity target = this.target;
    // A second call throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.iamgeHead = null;
    target.iamgeGrade = null;
    target.txtName = null;
    target.txtContent = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.txtCertification = null;
    target.leftTxt = null;
    target.iamgeLike = null;
    target.rl_his_release = null;
    target.iv_avatar = null;
    target.iv_grade = null;
    target.tv_name = null;
    target.tv_content = null;
    target.iv_follow = null;
    target.tv_follow_num = null;
    target.tv_fas = null;
    target.linear_business = null;
    target.rl_close = null;
    target.iv_share = null;
    target.iv_bg = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
