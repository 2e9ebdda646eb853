/*
 * Shows the user's orders in five tabs, each a MyOrderFragment filtered by one order status.
 * TITLES and STATES are matched by index, so the tab at position i lists orders whose status is
 * STATES[i], and an empty state means all orders. The "tag" extra picks the tab shown first.
 */
package com.belnetro.yzy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.fragment.MyOrderFragment;
import com.obbedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价；Extra "tag" opens that tab.
 */
public class MyOrderListActivity extends BaseActivity {

    static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};
    /**
     * The empty first entry makes tab 0 list all orders, and the other entries are status names
     * that MyOrderFragment receives.
     */
    static final String[] STATES = {"", "waitingPay", "waitingDeliver", "waitingReceive", "waitingComment"};

    TabLayout tabLayout;
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ViewPager viewPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");
        List<Fragment> fragments = new ArrayList<>();
        for (String state : STATES) {
            fragments.add(MyOrderFragment.newInstance(state));
        }
        // The adapter supplies the page titles, which setupWithViewPager then places on the tabs.
        viewPage.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // With a limit equal to the page count, all five pages stay alive, so switching tabs does
        // not rebuild a page.
        viewPage.setOffscreenPageLimit(STATES.length);
        tabLayout.setupWithViewPager(viewPage);
        // Opens at the tab index given in "tag", for example 1 for 待付款, and at 0 (all orders) when
        // the extra is absent.
        viewPage.setCurrentItem(getIntent().getIntExtra("tag", 0));
    }

    @Override
    public void initData() {
    }

    public void onViewClicked() {
        finish();
    }
}
