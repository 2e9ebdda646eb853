/*
 * Shows a news screen with two pages, "最 新" and "热 门". Each page is an InformationFragment,
 * created with its title, a type number (1 and 2) and false. A SegmentTabLayout and a ViewPager
 * are kept in step both ways: a tab tap moves the pager, and a swipe moves the selected tab. The
 * many TopicView, refresh and load-more callbacks have empty bodies, so all content comes from the
 * fragments.
 */
package com.belnetro.yzy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.InformationEntity;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicDetailEntity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.contract.TopicContract2;
import com.belnetro.yzy.ui.fragment.InformationFragment;
import com.belnetro.yzy.ui.presenter.TopicPresenter;
import com.belnetro.yzy.ui.remote.TopicRemoteSource;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class InformationActivity extends BaseActivity<TopicPresenter, TopicRemoteSource>
        implements TopicContract2.TopicView, OnLoadmoreListener, OnRefreshListener {
    @BindView(com.belnetro.yzy.R.id.activity_information_tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(com.belnetro.yzy.R.id.activity_information_view_page)
    ViewPager viewPage;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_close)
    ImageView imageClose;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Set only by tab taps. A swipe moves the tab through onPageSelected but does not update this
     * field.
     */
    int selectedTab = 0;

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showBanners(BannerEntity bannerEntity) {

    }

    @Override
    public void showInformation(InformationEntity informationEntity, int type) {

    }

    @Override
    public void showComment(CommentEntity commentEntity, int pageNo) {

    }

    @Override
    public void showRateResult(BaseResult baseResult, int position, int rate) {

    }

    @Override
    public void showResult(BaseResult baseResult) {

    }

    @Override
    public void showHotTopic(ReMenTopicEntity reMenTopicEntity, int type) {

    }

    @Override
    public void showTopicDetail(TopicDetailEntity topicDetailEntity) {

    }

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_information;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("资讯");
        imageClose.setVisibility(View.VISIBLE);
        // The same array is given to the tab bar and to the pager adapter, so tab i and page i
        // share a title.
        String[] titles = new String[]{"最 新", "热 门"};
        tabLayout.setTabData(titles);
        fragments.add(InformationFragment.newInstance(titles[0], 1, false));
        fragments.add(InformationFragment.newInstance(titles[1], 2, false));
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPage.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page here starts onPageSelected, which sets the tab that is already
                // current, so the two listeners do not keep calling each other.
                viewPage.setCurrentItem(position);
                selectedTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the tab bar matching the page after a swipe. Without it, swiping
                // would leave the old tab highlighted.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The close button is made visible in initData, and this listener finishes the screen.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initLoadMoreView() {
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
