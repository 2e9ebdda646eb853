/*
 * Lists one category's products in two columns, 20 per page, sorted by the selected tab. Every
 * load goes through load, which sends the category, sort and page to the presenter.
 * showCommodityCount then replaces or appends the list depending on the page passed back, and
 * pageNo tracks the last page that loaded. A tab change or pull-to-refresh asks for page 1, and a
 * pull-up asks for the page after pageNo.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.ui.adapter.EntertainmentlAdapter;
import com.belnetro.yzy.ui.contract.CommodityCountContract;
import com.belnetro.yzy.ui.presenter.CommodityListPresenter;
import com.belnetro.yzy.ui.remote.CommodityListImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 分类商品：extras "dict_id"、"name"；tab_layout 排序（综合、销量、价格，作 "sort" 0/1/2），
 * 下拉刷新、上拉加载下一页，点按打开商品详情。
 */
public class ClassSearchResultActivity extends BaseActivity<CommodityListPresenter, CommodityListImpl>
        implements CommodityCountContract.CommodityCountView {

    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    SmartRefreshLayout SmartRefreshLayout;

    private EntertainmentlAdapter adapter;
    private int dictId;
    /**
     * The selected tab's position, 0 to 2, sent as the sort string.
     */
    private int sort = 0;
    /**
     * Advanced only on a successful reply, so a failed load-more asks for the same page again.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_search_result;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        // Without the extra, the category is 0.
        dictId = getIntent().getIntExtra("dict_id", 0);
        tvTitle.setText(getIntent().getStringExtra("name"));
        for (String title : new String[]{"综合", "销量", "价格"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    @Override
    public void initData() {
        adapter = new EntertainmentlAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_base, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Uses the adapter field, not the lambda's own a parameter; the id is sent as a
            // string.
            CommodityEntity.DatasBean item = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("shop_type", item.getShop_type());
            bundle.putString("shopcommon_id", String.valueOf(item.getShopcommon_id()));
            openActivity(CommodityDetailsActivity.class, bundle);
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is the sort code itself: the price tab at position 2 sends "2",
                // and the list restarts at page 1.
                sort = tab.getPosition();
                load(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        SmartRefreshLayout.setOnRefreshListener(layout -> load(1));
        SmartRefreshLayout.setOnLoadmoreListener(layout -> load(pageNo + 1));
        // Loads the first page directly, because the listener was added after the tabs and so did
        // not fire for the first tab.
        load(1);
    }

    private void load(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dict_id", dictId);
        map.put("sort", String.valueOf(sort));
        map.put("pageNo", page);
        map.put("pageSize", "20");
        map.put("FKEY", SignUtils.getFkey());
        presenter.updateCommodityCount(map, page);
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * page is the page asked for: page 1 replaces the list, later pages append.
     */
    @Override
    public void showCommodityCount(CommodityEntity entity, int page) {
        // Both spinners stop whichever gesture started the load, and before the result check, so
        // an error reply doesn't leave one spinning.
        SmartRefreshLayout.finishRefresh();
        SmartRefreshLayout.finishLoadmore();
        if (entity.getResultCode() != 1) {
            ToastUtils.showToast(entity.getMsg(), 1000);
        } else if (page == 1) {
            pageNo = page;
            // setNewData replaces the list, which also covers a tab switch. For example, after
            // pages 1 to 3, a new sort goes back to page 1 and pageNo resets to 1.
            adapter.setNewData(entity.getDatas());
        } else {
            pageNo = page;
            adapter.addData(entity.getDatas());
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // A network error stops the spinners too and leaves pageNo and the list as they were.
        SmartRefreshLayout.finishRefresh();
        SmartRefreshLayout.finishLoadmore();
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
