/*
 * Shows a three-tab screen whose SegmentTabLayout tab bar and ViewPager are kept in step, plus a
 * floating button that opens ReleaseActivity for a result. initData builds the titles and three
 * child fragments, hands them to a pager adapter, and links tab selection and page changes in both
 * directions. A successful return from the release screen switches to the second tab and posts an
 * EventBus message asking it to refresh. Views are bound in onCreateView and unbound in
 * onDestroyView, so they can be used only between those two calls.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belnetro.yzy.entity.MessageEvent;
import com.belnetro.yzy.ui.activity.ReleaseActivity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.fragment.CommunityFagment;
import com.belnetro.yzy.ui.fragment.InformationFragment;
import com.belnetro.yzy.ui.fragment.StarTraceFragment;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StarFragment extends BaseFragment {
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_close)
    ImageView imageClose;
    Unbinder unbinder;
    @BindView(com.belnetro.yzy.R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(com.belnetro.yzy.R.id.star_fragment_fab)
    ImageView iv_fab;
    @BindView(com.belnetro.yzy.R.id.view_page)
    ViewPager viewPage;
    FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Child fragments in tab order; indices 0, 1 and 2 must line up with the titles array in
     * initData.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Request code for the release screen; onActivityResult matches it by the literal 10000, so
     * the two must stay equal.
     */
    private final int requestCode = 10000;
    /**
     * Written only in the tab-bar callback, so it holds the last position picked from the tab bar.
     */
    int currentTab = 0;

    @Override
    protected int getLayoutId() {
        return com.belnetro.yzy.R.layout.fragment_star;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("星 踪");
        imageClose.setVisibility(View.INVISIBLE);
        String[] titles = {"资 讯", "社 区", "星 踪"};
        tabLayout.setTabData(titles);
        // The order of these adds fixes which page each title belongs to; the second entry is the
        // page onActivityResult jumps to.
        fragments.add(InformationFragment.newInstance(titles[0], 0, true));
        fragments.add(CommunityFagment.newInstance());
        fragments.add(new StarTraceFragment());
        // The child fragment manager makes the pages belong to this fragment rather than the
        // activity.
        pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPage.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPage.setCurrentItem(position);
                currentTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping the pager moves the highlighted tab, completing the two-way sync with the tab
        // listener above.
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the release screen only when this call returns true, passing isRelease in
                // the bundle and the request code that onActivityResult checks.
                if (UserUtils.loginOrRedirect(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRelease", true);
                    openActivityForResult(ReleaseActivity.class, bundle, requestCode);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on; cancelled or other results fall to default and do nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Index 1 is the second page added in initData; the tab bar and the pager are
                    // both set directly.
                    case 10000:
                        tabLayout.setCurrentTab(1);
                        viewPage.setCurrentItem(1);
                        MessageEvent event = new MessageEvent();
                        event.setMessage_type("onRefreshCommunity");
                        // Subscribers on the default EventBus can tell this event apart by its
                        // message type string.
                        EventBus.getDefault().post(event);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept for onDestroyView; binding here assumes super returns the
        // inflated layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind runs after super; it throws if run twice, and afterwards the bound fields are
        // null.
        unbinder.unbind();
    }
}
