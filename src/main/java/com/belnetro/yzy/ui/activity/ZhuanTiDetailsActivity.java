/*
 * Holds two fragment pages in one container and switches between them by hiding and showing, so
 * each page keeps its state. initData first reuses pages the fragment manager restored under their
 * tags and creates only the missing ones. It then wires the tabs and the refresh layout to
 * whichever page is current. Pages report back through loadingFinish, which closes both spinners.
 */
package com.belnetro.yzy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.ui.fragment.ZhuanTiFragment;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 专题详情（较早的一代，FHADMINM 接口）：extra "shopcommon_id" 为专题 id；“视频”“商品”两页各是一个
 * ZhuanTiFragment（type 0 / 1），下拉刷新、上拉加载当前页。2.6.x 的专题页是 SpecialDetailsActivity。
 */
public class ZhuanTiDetailsActivity extends BaseActivity implements ZhuanTiFragment.OnLoadingFinishListener {

    ImageView imageClose;
    TextView tvTitle;
    TabLayout tabLayout;
    SmartRefreshLayout smartLayout;

    /**
     * The index equals the page type and the tab position: 0 is the first tab and 1 the second.
     */
    private final ZhuanTiFragment[] pages = new ZhuanTiFragment[2];
    /**
     * Index of the visible page; refresh and load-more act only on this page.
     */
    private int current = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuan_ti_details;
    }

    @Override
    public void initView() {
        imageClose = findViewById(R.id.image_close);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        smartLayout = findViewById(R.id.smart_layout);
        tvTitle.setText("专题详情");
        imageClose.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("shopcommon_id");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int type = 0; type < pages.length; type++) {
            // Looking up by tag first avoids adding a second copy of a page when the manager has
            // already restored it after recreation.
            ZhuanTiFragment restored = (ZhuanTiFragment) getSupportFragmentManager().findFragmentByTag("zt_page_" + type);
            if (restored != null) {
                pages[type] = restored;
            } else {
                pages[type] = ZhuanTiFragment.Companion.newInstance(type, id);
                transaction.add(R.id.zt_container, pages[type], "zt_page_" + type);
            }
            // Set on restored pages as well as new ones, so both report to this activity.
            pages[type].setListener(this);
            // Only the current page stays visible after the commit.
            if (type != current) {
                transaction.hide(pages[type]);
            } else {
                transaction.show(pages[type]);
            }
        }
        transaction.commit();
        tabLayout.addTab(tabLayout.newTab().setText("视频"));
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The hide runs before current is updated, so pages[current] still names the old
                // page at this point.
                getSupportFragmentManager().beginTransaction().hide(pages[current]).show(pages[tab.getPosition()]).commit();
                current = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        smartLayout.setOnRefreshListener(layout -> pages[current].onRefresh());
        smartLayout.setOnLoadmoreListener(layout -> pages[current].onLoadMore());
    }

    @Override
    public void loadingFinish(boolean success, int num) {
        // Both spinners close whatever the success flag or count.
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
    }
}
