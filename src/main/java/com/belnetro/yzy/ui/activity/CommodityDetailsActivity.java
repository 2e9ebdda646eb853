/*
 * The product detail screen pages between product details and reviews under two tabs, and gives
 * the bottom bar's actions to a CommodityActions. That helper, not the activity, is attached to
 * the presenter as its view, so presenter replies go to it. The product fragment calls showDetails
 * once it has loaded. That hands the data to the helper and sets the presale stage, which decides
 * the buy button's text and whether it is enabled, and whether add to cart shows. Both bottom-bar
 * layouts are updated together, and only one is visible depending on TypeUtil.isNewType.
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
import com.belnetro.yzy.ui.fragment.CommdDetailsFragment;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.fragment.CommentFragment;
import com.belnetro.yzy.ui.presenter.ProductClassPresenter;
import com.belnetro.yzy.ui.remote.ProductClassImpl;
import com.example.module_base.api.TypeUtil;
import com.example.module_base.util.SpUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 商品详情: the product (CommdDetailsFragment) and its reviews (CommentFragment) under two tabs,
 * with favourite, share, cart, and the spec sheet for add to cart, buy now, deposit and balance.
 * Started with the extras shopcommon_id and shop_type.
 */
public class CommodityDetailsActivity extends BaseActivity<ProductClassPresenter, ProductClassImpl> {
    /** Buy button per presale stage (CommdDetailsFragment.presaleStage); only 0, 2 and 4 are enabled. */
    static final String[] BUY_TEXTS = {"立即购买", "定金未开始", "支付定金", "尾款未开始", "支付尾款", "已结束"};

    TabLayout tabLayout;
    ImageView imageClose;
    RelativeLayout relaClose;
    ImageView iamgeShaer;
    RelativeLayout relaShaer;
    LinearLayout topTitle;
    TextView txtCollectNum;
    LinearLayout linerCollection;
    TextView txtGo;
    TextView txtAddcart;
    LinearLayout linerBottom;
    ViewPager viewPage;
    ImageView iamgeCart;
    RelativeLayout relaCart;
    ImageView imageCommodityGuide;
    LinearLayout ll_big_layout;
    TextView tv_new_cart;
    TextView tv_new_go;

    String shopId;
    String shopType;
    /**
     * An index into BUY_TEXTS, set by showDetails. Until then it is 0, but the helper ignores taps
     * while its details are null.
     */
    int stage;
    CommodityActions actions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public void initView() {
        shopId = getIntent().getStringExtra("shopcommon_id");
        shopType = getIntent().getStringExtra("shop_type");
        // txtCollectNum is handed over so the helper can show the favourite count and the selected
        // state itself.
        actions = new CommodityActions(this, presenter, shopId, shopType, txtCollectNum);
        presenter.attach(actions, model);
        List<Fragment> pages = Arrays.asList(CommdDetailsFragment.newInstance(shopId, shopType), CommentFragment.newInstance(0, shopId));
        viewPage.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), pages, new String[]{"商品", "评价"}));
        tabLayout.setupWithViewPager(viewPage);
        // Only one of the two bottom bars is visible, chosen by isNewType; showDetails still
        // updates the buttons on both.
        boolean newType = TypeUtil.INSTANCE.isNewType();
        linerBottom.setVisibility(newType ? View.GONE : View.VISIBLE);
        ll_big_layout.setVisibility(newType ? View.VISIBLE : View.GONE);
        tv_new_cart.setOnClickListener(this::onViewClicked);
        tv_new_go.setOnClickListener(this::onViewClicked);
        linerCollection.setOnClickListener(v -> actions.collect());
        relaCart.setOnClickListener(v -> actions.openCart());
        // The first-use guide stays visible until its flag is stored by the no-argument
        // onViewClicked.
        imageCommodityGuide.setVisibility(SpUtils.getBoolean("CommodityGuide", false) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    /** The product page hands over what it loaded: favourite and the buy buttons follow it. */
    public void showDetails(DepositEntity.DatasBean details) {
        actions.setDetails(details);
        // The stage comes from the product fragment's own rule applied to the loaded details.
        stage = CommdDetailsFragment.presaleStage(details);
        for (TextView go : new TextView[]{txtGo, tv_new_go}) {
            go.setText(BUY_TEXTS[stage]);
            // Even stages are enabled: 0 buy now, 2 pay deposit, 4 pay balance. Odd stages 1, 3
            // and 5 show "not started" or "ended" text and are disabled.
            go.setEnabled(stage % 2 == 0);
        }
        // Add to cart appears only for a normal sale (stage 0) and is hidden during every presale
        // stage.
        txtAddcart.setVisibility(stage == 0 ? View.VISIBLE : View.GONE);
        tv_new_cart.setVisibility(stage == 0 ? View.VISIBLE : View.GONE);
    }

    /** "see_pl" on the product page: the reviews tab. */
    public void showComments() {
        viewPage.setCurrentItem(1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_shaer:
                actions.share();
                break;
            case R.id.txt_go:
            case R.id.txt_go_new:
                // The same even-stage check as showDetails guards the tap. For example, stage 2
                // opens DEPOSIT, stage 4 opens BALANCE and stage 0 opens BUY.
                if (stage % 2 == 0) {
                    actions.open(stage == 2 ? CommodityActions.DEPOSIT : stage == 4 ? CommodityActions.BALANCE : CommodityActions.BUY);
                }
                break;
            case R.id.txt_addcart:
            case R.id.txt_addcart_new:
                // The tap handler does not check the stage; showDetails hides these buttons
                // outside stage 0.
                actions.open(CommodityActions.ADD_CART);
                break;
            case R.id.activity_commodity_detail_rl_close:
                finish();
                break;
            default:
                break;
        }
    }

    /** The first-use guide: one tap hides it for good. */
    public void onViewClicked() {
        // Hides the guide now and stores the flag so initView keeps it hidden on later visits.
        imageCommodityGuide.setVisibility(View.GONE);
        SpUtils.putBoolean("CommodityGuide", true);
    }
}
