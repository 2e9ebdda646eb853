/*
 * Binds the views of MeFragment's layout to the fragment's fields and sends clicks on nineteen of
 * them to the fragment's onViewClicked or onViewClicked1; unbind undoes all of it. The constructor
 * looks up each view by id under source and stores it in the fragment. For each clickable view it
 * also keeps its own reference, so the listener can be removed later. The constructor binds once,
 * and unbind must then be called at most once. After unbind, every fragment field the constructor
 * assigned is null. The fragment fields and the private view fields must stay in step between the
 * two methods.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

/**
 * Holds one binding for a single MeFragment and its inflated view tree; create it once the layout
 * exists and call unbind when that view tree is torn down.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set in the constructor and cleared in unbind, where null means the
   * bindings were already released.
   */
  private MeFragment target;

  /**
   * Each View field below keeps a clickable view so unbind can detach its listener. Two of them,
   * viewLinerShenfenRenzheng and viewLinerMyorder, have no matching field on the fragment and
   * exist only for that purpose.
   */
  private View viewIamgeHead;

  private View viewTxtName;

  private View viewTxtCertification;

  private View viewLinerMyFans;

  private View viewLinerMyIdo;

  private View viewLinerAddress;

  private View viewLinerMyRelease;

  private View viewLinerMyYudu;

  private View viewLinerMySetup;

  private View viewLinerLucky;

  private View viewLlFensi;

  private View viewLinerShop;

  private View viewLinerOldMyorder;

  private View viewTxtPleaseLogin;

  private View viewLlKefu;

  private View viewLlSignIn;

  private View viewLinearMyCollection;

  private View viewLinerShenfenRenzheng;

  private View viewLinerMyorder;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // Plain fields need only a lookup and cast; the quoted text is the description the library
    // puts in the exception when the view is missing or of the wrong type.
    target.ssZoom = Utils.findRequiredViewAsType(source, R.id.ss_zoom, "field 'ssZoom'", ImageView.class);
    // For clickable views the lookup and cast are split so the same untyped view can be kept in a
    // private field and given a listener.
    view = Utils.findRequiredView(source, R.id.iamge_head, "field 'iamgeHead' and method 'onViewClicked'");
    target.iamgeHead = Utils.castView(view, R.id.iamge_head, "field 'iamgeHead'", ImageView.class);
    viewIamgeHead = view;
    // The debouncing listener ignores further clicks until a re-enable posted after the previous
    // click has run, so a rapid double tap reaches the fragment once. The anonymous class captures
    // target, which is why unbind must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tapping the name goes to onViewClicked1, not onViewClicked like the head image above; the
    // two handlers split the clickable views into two groups, so moving a view between groups
    // changes which handler sees its clicks.
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onViewClicked1'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
    viewTxtName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // Display-only views are bound as fields but get no listener, so unbind only nulls them.
    target.txtUserid = Utils.findRequiredViewAsType(source, R.id.txt_userid, "field 'txtUserid'", TextView.class);
    target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFansNumber'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    target.tvIdoNumber = Utils.findRequiredViewAsType(source, R.id.tv_ido_number, "field 'tvIdoNumber'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llActionButton = Utils.findRequiredViewAsType(source, R.id.ll_action_button, "field 'llActionButton'", LinearLayout.class);
    // The certification text shares onViewClicked with the head image, even though it sits between
    // display-only fields.
    view = Utils.findRequiredView(source, R.id.txt_certification, "field 'txtCertification' and method 'onViewClicked'");
    target.txtCertification = Utils.castView(view, R.id.txt_certification, "field 'txtCertification'", TextView.class);
    viewTxtCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iamgeGrade = Utils.findRequiredViewAsType(source, R.id.iamge_grade, "field 'iamgeGrade'", ImageView.class);
    target.linerLoginShow = Utils.findRequiredViewAsType(source, R.id.liner_login_show, "field 'linerLoginShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.liner_my_fans, "field 'linerMyFans' and method 'onViewClicked'");
    target.linerMyFans = Utils.castView(view, R.id.liner_my_fans, "field 'linerMyFans'", LinearLayout.class);
    viewLinerMyFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_ido, "field 'linerMyIdo' and method 'onViewClicked'");
    target.linerMyIdo = Utils.castView(view, R.id.liner_my_ido, "field 'linerMyIdo'", LinearLayout.class);
    viewLinerMyIdo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through liner_lucky every row routes to onViewClicked1.
    view = Utils.findRequiredView(source, R.id.liner_address, "field 'linerAddress' and method 'onViewClicked1'");
    target.linerAddress = Utils.castView(view, R.id.liner_address, "field 'linerAddress'", LinearLayout.class);
    viewLinerAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_release, "field 'linerMyRelease' and method 'onViewClicked1'");
    target.linerMyRelease = Utils.castView(view, R.id.liner_my_release, "field 'linerMyRelease'", LinearLayout.class);
    viewLinerMyRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_yudu, "field 'linerMyYudu' and method 'onViewClicked1'");
    target.linerMyYudu = Utils.castView(view, R.id.liner_my_yudu, "field 'linerMyYudu'", LinearLayout.class);
    viewLinerMyYudu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_setup, "field 'linerMySetup' and method 'onViewClicked1'");
    target.linerMySetup = Utils.castView(view, R.id.liner_my_setup, "field 'linerMySetup'", LinearLayout.class);
    viewLinerMySetup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_lucky, "field 'linerLucky' and method 'onViewClicked1'");
    target.linerLucky = Utils.castView(view, R.id.liner_lucky, "field 'linerLucky'", LinearLayout.class);
    viewLinerLucky = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.myBeannumber = Utils.findRequiredViewAsType(source, R.id.my_beannumber, "field 'myBeannumber'", TextView.class);
    // The id and the field name differ here (me_fragment_ll_my_fensi is stored in ll_fensi); the
    // quoted description names the field, so error messages mention ll_fensi.
    view = Utils.findRequiredView(source, R.id.me_fragment_ll_my_fensi, "field 'll_fensi' and method 'onViewClicked'");
    target.ll_fensi = Utils.castView(view, R.id.me_fragment_ll_my_fensi, "field 'll_fensi'", LinearLayout.class);
    viewLlFensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_follow and ll_fensi_follow are bound without listeners, so of these three rows only
    // ll_fensi reacts to taps.
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.me_fragment_ll_my_follow, "field 'll_follow'", LinearLayout.class);
    target.ll_fensi_follow = Utils.findRequiredViewAsType(source, R.id.me_fragment_ll_fensi_follwo, "field 'll_fensi_follow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.liner_shop, "field 'liner_shop' and method 'onViewClicked'");
    target.liner_shop = Utils.castView(view, R.id.liner_shop, "field 'liner_shop'", LinearLayout.class);
    viewLinerShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Routed to onViewClicked1, the same group as liner_myorder bound at the end.
    view = Utils.findRequiredView(source, R.id.liner_old_myorder, "field 'linerOldMyorder' and method 'onViewClicked1'");
    target.linerOldMyorder = Utils.castView(view, R.id.liner_old_myorder, "field 'linerOldMyorder'", LinearLayout.class);
    viewLinerOldMyorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_please_login, "field 'txtPleaseLogin' and method 'onViewClicked'");
    target.txtPleaseLogin = Utils.castView(view, R.id.txt_please_login, "field 'txtPleaseLogin'", TextView.class);
    viewTxtPleaseLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtMyFollw = Utils.findRequiredViewAsType(source, R.id.txt_my_follow, "field 'txtMyFollw'", TextView.class);
    target.tv_my_fans = Utils.findRequiredViewAsType(source, R.id.me_fragment_tv_my_fans, "field 'tv_my_fans'", TextView.class);
    target.tv_my_follow = Utils.findRequiredViewAsType(source, R.id.me_fragment_tv_my_follow, "field 'tv_my_follow'", TextView.class);
    // The id liner_my_collection is stored in linear_my_collection and viewLinearMyCollection;
    // renaming either side means changing the id, the cast and the unbind lines together.
    view = Utils.findRequiredView(source, R.id.liner_my_collection, "field 'linear_my_collection' and method 'onViewClicked'");
    target.linear_my_collection = Utils.castView(view, R.id.liner_my_collection, "field 'linear_my_collection'", LinearLayout.class);
    viewLinearMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_bg_black = Utils.findRequiredViewAsType(source, R.id.fragment_me_iv_bg_black, "field 'iv_bg_black'", ImageView.class);
    // The kefu and sign-in rows route to onViewClicked like the fans and shop rows.
    view = Utils.findRequiredView(source, R.id.liner_my_kefu, "field 'll_kefu' and method 'onViewClicked'");
    target.ll_kefu = Utils.castView(view, R.id.liner_my_kefu, "field 'll_kefu'", LinearLayout.class);
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'll_sign_in' and method 'onViewClicked'");
    target.ll_sign_in = Utils.castView(view, R.id.ll_sign_in, "field 'll_sign_in'", LinearLayout.class);
    viewLlSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click: the fragment has no field for this view, so the description names
    // just the method and unbind only removes the listener.
    view = Utils.findRequiredView(source, R.id.liner_shenfen_renzheng, "method 'onViewClicked'");
    viewLinerShenfenRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as the view above, but routed to onViewClicked1.
    view = Utils.findRequiredView(source, R.id.liner_myorder, "method 'onViewClicked1'");
    viewLinerMyorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the check above guards repeat calls; the local copy
    // keeps the fragment reachable for the rest of this method.
    this.target = null;

    // Every fragment field the constructor assigned is nulled, so the fragment stops holding the
    // old views once its view tree is gone; reading them afterwards yields null.
    target.ssZoom = null;
    target.iamgeHead = null;
    target.txtName = null;
    target.txtUserid = null;
    target.tvFansNumber = null;
    target.tvMyFans = null;
    target.tvIdoNumber = null;
    target.tvLogin = null;
    target.llActionButton = null;
    target.txtCertification = null;
    target.iamgeGrade = null;
    target.linerLoginShow = null;
    target.linerMyFans = null;
    target.linerMyIdo = null;
    target.linerAddress = null;
    target.linerMyRelease = null;
    target.linerMyYudu = null;
    target.linerMySetup = null;
    target.linerLucky = null;
    target.myBeannumber = null;
    target.ll_fensi = null;
    target.ll_follow = null;
    target.ll_fensi_follow = null;
    target.liner_shop = null;
    target.linerOldMyorder = null;
    target.txtPleaseLogin = null;
    target.txtMyFollw = null;
    target.tv_my_fans = null;
    target.tv_my_follow = null;
    target.linear_my_collection = null;
    target.iv_bg_black = null;
    target.ll_kefu = null;
    target.ll_sign_in = null;

    // Each clickable view loses its listener and then its reference. The listeners hold the
    // fragment, so leaving them attached would keep it reachable from any view that outlives it.
    // All nineteen fields are non-null here only because the constructor set each one.
    viewIamgeHead.setOnClickListener(null);
    viewIamgeHead = null;
    viewTxtName.setOnClickListener(null);
    viewTxtName = null;
    viewTxtCertification.setOnClickListener(null);
    viewTxtCertification = null;
    viewLinerMyFans.setOnClickListener(null);
    viewLinerMyFans = null;
    viewLinerMyIdo.setOnClickListener(null);
    viewLinerMyIdo = null;
    viewLinerAddress.setOnClickListener(null);
    viewLinerAddress = null;
    viewLinerMyRelease.setOnClickListener(null);
    viewLinerMyRelease = null;
    viewLinerMyYudu.setOnClickListener(null);
    viewLinerMyYudu = null;
    viewLinerMySetup.setOnClickListener(null);
    viewLinerMySetup = null;
    viewLinerLucky.setOnClickListener(null);
    viewLinerLucky = null;
    viewLlFensi.setOnClickListener(null);
    viewLlFensi = null;
    viewLinerShop.setOnClickListener(null);
    viewLinerShop = null;
    viewLinerOldMyorder.setOnClickListener(null);
    viewLinerOldMyorder = null;
    viewTxtPleaseLogin.setOnClickListener(null);
    viewTxtPleaseLogin = null;
    viewLinearMyCollection.setOnClickListener(null);
    viewLinearMyCollection = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlSignIn.setOnClickListener(null);
    viewLlSignIn = null;
    viewLinerShenfenRenzheng.setOnClickListener(null);
    viewLinerShenfenRenzheng = null;
    viewLinerMyorder.setOnClickListener(null);
    viewLinerMyorder = null;
  }
}
