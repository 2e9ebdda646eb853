/*
 * Shows a support activity as two tabbed pages, the detail page first and reviews second, with
 * buy, cart, favourite and share handled by one CommodityActions. The actions object, not the
 * activity, is attached as the presenter's view, so presenter replies go to it. Every button only
 * forwards to actions. Once the detail page calls showDetails, actions holds the details and the
 * buy and cart buttons are switched on or off.
 */
package com.belnetro.yzy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.fragment.CommentFragment;
import com.belnetro.yzy.ui.fragment.SupportFragment;
import com.belnetro.yzy.ui.presenter.ProductClassPresenter;
import com.belnetro.yzy.ui.remote.ProductClassImpl;
import com.obbedex.common.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 应援详情: a support activity (SupportFragment) and its reviews (CommentFragment) under two tabs;
 * taking part buys one of its specs. Favourite, share, cart and the spec sheet as on the product
 * page. Started with the extras shopcommon_id and shop_type.
 */
public class SupportDetalisactivity extends BaseActivity<ProductClassPresenter, ProductClassImpl> {
    ViewPager viewPage;
    ImageView imageClose;
    RelativeLayout relaClose;
    TabLayout tabLayout;
    ImageView iamgeCart;
    RelativeLayout relaCart;
    ImageView iamgeShaer;
    RelativeLayout relaShaer;
    LinearLayout topTitle;
    TextView txtCollectNum;
    LinearLayout linerCollection;
    LinearLayout linerBottom;
    LinearLayout ll_big_layout;
    TextView tv_go_new;
    TextView tv_card_new;

    CommodityActions actions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_support_detalis;
    }

    @Override
    public void initView() {
        String shopId = getIntent().getStringExtra("shopcommon_id");
        String shopType = getIntent().getStringExtra("shop_type");
        // Built before attach, because attach takes it as the view that receives replies.
        actions = new CommodityActions(this, presenter, shopId, shopType, txtCollectNum);
        presenter.attach(actions, model);
        // The page order must match the title order given to the adapter: details first, then
        // reviews.
        List<Fragment> pages = Arrays.asList(SupportFragment.newInstance(shopId, shopType), CommentFragment.newInstance(0, shopId));
        viewPage.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), pages, new String[]{"详情", "评价"}));
        tabLayout.setupWithViewPager(viewPage);
        relaShaer.setOnClickListener(v -> actions.share());
        linerCollection.setOnClickListener(v -> actions.collect());
        relaCart.setOnClickListener(v -> actions.openCart());
        tv_go_new.setOnClickListener(v -> actions.open(CommodityActions.BUY));
        tv_card_new.setOnClickListener(v -> actions.open(CommodityActions.ADD_CART));
    }

    @Override
    public void initData() {
    }

    /** The detail tab hands over what it loaded; taking part ends with the activity. */
    public void showDetails(DepositEntity.DatasBean details, boolean open) {
        actions.setDetails(details);
        // A closed activity disables both buttons, so neither can open the spec sheet.
        tv_go_new.setText(open ? "立即参与" : "已结束");
        tv_go_new.setEnabled(open);
        tv_card_new.setEnabled(open);
    }

    /**
     * Finishes whichever view calls it.
     */
    public void onViewClicked() {
        finish();
    }
}
