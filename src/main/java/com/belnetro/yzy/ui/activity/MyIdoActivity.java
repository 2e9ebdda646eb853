/*
 * Shows the user's followed artists and followed public accounts as two MyFollowFragment pages,
 * chosen through a segment tab. The tab and the pager are kept in step in both directions: tapping
 * a tab moves the pager, and swiping the pager moves the tab. The one titles array names both the
 * pager pages and the tab segments, so the two always have the same order.
 */
package com.belnetro.yzy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.fragment.MyFollowFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obbedex.common.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 我的关注：艺人与公众号两页
 */
public class MyIdoActivity extends BaseActivity {

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    SegmentTabLayout tabLayout;
    ViewPager viewPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ido;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的关注");
    }

    @Override
    public void initData() {
        String[] titles = {"艺人", "公众号"};
        // The order must match titles: artists are position 0 and public accounts are position 1.
        List<Fragment> fragments = Arrays.asList(MyFollowFragment.newInstance(MyFollowFragment.TYPE_IDO),
                MyFollowFragment.newInstance(MyFollowFragment.TYPE_OFFICIAL));
        viewPage.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to the same position.
                viewPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab, so the segment shown always matches the page.
                tabLayout.setCurrentTab(position);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
