/*
 * Sets the 抽奖记录 title and pairs a TabLayout with a ViewPager of two RecyclerViewFragment pages,
 * each labelled from the titles array by position; the back control closes the screen.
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
import com.belnetro.yzy.ui.fragment.RecyclerViewFragment;
import com.obbedex.common.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 抽奖记录：参与记录与中奖记录两页
 */
public class LuckyRecordActivity extends BaseActivity {

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TabLayout tabLayout;
    ViewPager viewPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_record;
    }

    @Override
    public void initView() {
        tvTitle.setText("抽奖记录");
    }

    @Override
    public void initData() {
        String[] titles = {"参与记录", "中奖记录"};
        // Two separate instances, created without arguments, so the shown code tells the pages
        // apart only by their titles.
        List<Fragment> fragments = Arrays.asList(new RecyclerViewFragment(), new RecyclerViewFragment());
        viewPage.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager builds the tabs from the adapter's page titles, so the titles array
        // and fragment list must match in length and order.
        tabLayout.setupWithViewPager(viewPage);
    }

    public void onViewClicked() {
        finish();
    }
}
