/*
 * Looks up the views of the commodity detail layout and stores them in fields of a
 * CommodityDetailsActivity. Clicks on five of those views are sent back to the activity's
 * onViewClicked handlers, and unbind undoes all of it. The constructor searches a source view for
 * each id, which by default is the window's decor view. It fails with the quoted field description
 * if an id is missing or the view has the wrong type. The clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind may run once; a second call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind. unbind uses null here as its "already cleared"
   * marker.
   */
  private CommodityDetailsActivity target;

  /**
   * This field and the four below hold the clickable views only so that unbind can remove their
   * listeners later.
   */
  private View relaShaerView;

  private View txtGoView;

  private View txtAddcartView;

  private View imageCommodityGuideView;

  private View closeLayoutView;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be set.
    // Otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // This id comes from the common module's R class, not the app's, so the layout must use that
    // module's id for this view.
    target.imageClose = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    target.relaClose = Utils.findRequiredViewAsType(source, R.id.rela_close, "field 'relaClose'", RelativeLayout.class);
    target.iamgeShaer = Utils.findRequiredViewAsType(source, R.id.iamge_shaer, "field 'iamgeShaer'", ImageView.class);
    // A clickable view is looked up once without a type and then cast, so one lookup serves both
    // the field and the listener. The description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.rela_shaer, "field 'relaShaer' and method 'onViewClicked'");
    target.relaShaer = Utils.castView(view, R.id.rela_shaer, "field 'relaShaer'", RelativeLayout.class);
    relaShaerView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding the clicked view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", LinearLayout.class);
    target.txtCollectNum = Utils.findRequiredViewAsType(source, R.id.txt_collectNum, "field 'txtCollectNum'", TextView.class);
    target.linerCollection = Utils.findRequiredViewAsType(source, R.id.liner_collection, "field 'linerCollection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, R.id.txt_go, "field 'txtGo'", TextView.class);
    txtGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_addcart, "field 'txtAddcart' and method 'onViewClicked'");
    target.txtAddcart = Utils.castView(view, R.id.txt_addcart, "field 'txtAddcart'", TextView.class);
    txtAddcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerBottom = Utils.findRequiredViewAsType(source, R.id.liner_bottom, "field 'linerBottom'", LinearLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.iamgeCart = Utils.findRequiredViewAsType(source, R.id.iamge_cart, "field 'iamgeCart'", ImageView.class);
    target.relaCart = Utils.findRequiredViewAsType(source, R.id.rela_cart, "field 'relaCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_commodity_guide, "field 'imageCommodityGuide' and method 'onViewClicked'");
    target.imageCommodityGuide = Utils.castView(view, R.id.image_commodity_guide, "field 'imageCommodityGuide'", ImageView.class);
    imageCommodityGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other clickable views, this one calls the no-argument onViewClicked overload,
        // so that handler never sees which view was clicked.
        target.onViewClicked();
      }
    });
    target.ll_big_layout = Utils.findRequiredViewAsType(source, R.id.ll_commodity_big_layout, "field 'll_big_layout'", LinearLayout.class);
    target.tv_new_cart = Utils.findRequiredViewAsType(source, R.id.txt_addcart_new, "field 'tv_new_cart'", TextView.class);
    target.tv_new_go = Utils.findRequiredViewAsType(source, R.id.txt_go_new, "field 'tv_new_go'", TextView.class);
    // Only a click method is bound here and no field is set. The view is kept solely so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.activity_commodity_detail_rl_close, "method 'onViewClicked'");
    closeLayoutView = view;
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
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // reached. A repeated call finds null and throws.
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbind.
    target.tabLayout = null;
    target.imageClose = null;
    target.relaClose = null;
    target.iamgeShaer = null;
    target.relaShaer = null;
    target.topTitle = null;
    target.txtCollectNum = null;
    target.linerCollection = null;
    target.txtGo = null;
    target.txtAddcart = null;
    target.linerBottom = null;
    target.viewPage = null;
    target.iamgeCart = null;
    target.relaCart = null;
    target.imageCommodityGuide = null;
    target.ll_big_layout = null;
    target.tv_new_cart = null;
    target.tv_new_go = null;

    // Each listener captures the activity. Removing the listeners keeps a view that outlives the
    // binding from keeping the activity reachable or calling into it.
    relaShaerView.setOnClickListener(null);
    relaShaerView = null;
    txtGoView.setOnClickListener(null);
    txtGoView = null;
    txtAddcartView.setOnClickListener(null);
    txtAddcartView = null;
    imageCommodityGuideView.setOnClickListener(null);
    imageCommodityGuideView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}
