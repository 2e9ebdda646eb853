/*
 * Displays the shipment tracking for one order, passed in as the order_num intent extra. initData
 * builds a parameter map and asks the presenter to load the data, and the presenter answers
 * through showLogistics. showLogistics creates one tab label and one WuLiuDetailFragment per
 * shipment entry and wires them into the ViewPager and TabLayout. The request in initData depends
 * on the presenter having been attached in initView.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnetro.yzy.entity.LogisticsEntity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.fragment.WuLiuDetailFragment;
import com.belnetro.yzy.ui.contract.LogisticsContract;
import com.belnetro.yzy.ui.presenter.LogisticsPresenter;
import com.belnetro.yzy.ui.remote.LogisticsServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Other modules open this screen through the ARouter path string, so the path has to stay in step
 * with the callers.
 */
@Route(path = "/main/LogisticsEntity")
public class LogisticsActivity extends BaseActivity<LogisticsPresenter, LogisticsServiceImpl> implements LogisticsContract.View {

    @BindView(R.id.image_close)
     ImageView imageClose;
    @BindView(com.example.module_base.R.id.tv_title)
     TextView tvTitle;

    @BindView(com.belnetro.yzy.R.id.activity_logistics_tab_layout)
    TabLayout tabLayout;


    @BindView(com.belnetro.yzy.R.id.activity_logistics_viewpager)
    ViewPager viewPage;
    /**
     * Filled in showLogistics, one fragment per shipment entry, in the same order as tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Allocated in showLogistics to the exact size of the shipment list and handed to the pager
     * adapter.
     */
    private String[] tabTitles;
    private String orderNum;


    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_logistics;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(com.belnetro.yzy.R.string.logistics_msg));
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that null is put into the
        // request map as is.
        orderNum = intent.getStringExtra("order_num");
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_num", orderNum);
        map.put("FKEY", SignUtils.getFkey());
        map.put("version_type", "1");
        // Loads asynchronously; the result comes back through showLogistics, or through showError
        // on failure.
        presenter.loadLogistics(map);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {

    }

    /**
     * Only the close icon is routed here, so the method takes no view and simply finishes the
     * activity.
     */
    @OnClick({R.id.image_close})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLogistics(LogisticsEntity logisticsEntity) {
        // Only a result code of 1 builds the pager; any other code leaves the screen with just its
        // title.
        if (logisticsEntity.getResultCode() == 1) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // A null or empty list also leaves the pager without an adapter.
            if (logisticsEntity.getWuliuList() != null && logisticsEntity.getWuliuList().size() > 0) {
                tabTitles=new String[logisticsEntity.getWuliuList().size()];
                // With a single shipment the tab strip is hidden, although the tab and the
                // fragment are still created below.
                if (logisticsEntity.getWuliuList().size() == 1) {
                    tabLayout.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < logisticsEntity.getWuliuList().size(); i++) {
                    // The label is the fixed prefix plus the 1-based position, so three shipments
                    // give the prefix followed by 1, 2 and 3.
                    tabLayout.addTab(tabLayout.newTab().setText("快递单号" + (i + 1)));
                    tabTitles[i] = "快递单号" + (i + 1);
                    // Every fragment gets its own entry, the express info shared by all of them,
                    // and the total shipment count.
                    fragments.add(WuLiuDetailFragment.newInstance(logisticsEntity.getWuliuList().get(i), logisticsEntity.getExpressInfo(), logisticsEntity.getWuliuList().size()));
                }

                pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
                viewPage.setAdapter(pagerAdapter);
                // setupWithViewPager rebuilds the tab strip from the pager adapter, replacing the
                // tabs added in the loop.
                tabLayout.setupWithViewPager(viewPage);
                tabLayout.setScrollPosition(0, 0, true);
                viewPage.setCurrentItem(0);

            }

        }
    }
}
