/*
 * Shows a paged list in two tabs. The selected tab's index picks the shop_type sent from
 * TAB_TYPES, and pageNo and pageSize page each request. Switching tabs and pull-to-refresh reset
 * pageNo to 1 and reload, while load-more raises pageNo first. The presenter answers through
 * showSupport, which replaces the adapter's rows on page 1 and appends them otherwise. showError
 * steps pageNo back after a failed later page, so the next load-more asks for that page again.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.SupportEntity;
import com.belnetro.yzy.ui.adapter.SupportAdapter;
import com.belnetro.yzy.ui.contract.SupportContract;
import com.belnetro.yzy.ui.presenter.SupportPresenter;
import com.belnetro.yzy.ui.remote.SupportServiceImpl;
import com.example.module_base.util.ToastUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/**
 * 活动应援: the support activities and the other activity products, one tab each, paged by pageNo.
 * A support activity opens SupportDetalisactivity, any other product CommodityDetailsActivity.
 */
@Route(path = "/main/SupportListactivity")
public class SupportListactivity extends BaseActivity<SupportPresenter, SupportServiceImpl> implements SupportContract.View2, OnRefreshListener, OnLoadmoreListener {
    /**
     * Indexed by tab position, so its order must match the tab titles set in initView: position 0
     * sends "support" and position 1 sends "activity".
     */
    static final String[] TAB_TYPES = {"support", "activity"};

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    RecyclerView recyclerView;
    SegmentTabLayout tabLayout;
    TextView leftTxt;
    SmartRefreshLayout refreshLayout;

    SupportAdapter adapter = new SupportAdapter();
    /**
     * Current tab position, 0 or 1, which load() uses as the index into TAB_TYPES.
     */
    int tab;
    /**
     * 1-based page number. showSupport reads it to choose between replacing and appending, so it
     * must still hold the requested page when the reply arrives.
     */
    int pageNo = 1;
    int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_support_list;
    }

    @Override
    public void initView() {
        // Attached before any request, because initData's load() calls the presenter.
        presenter.attach(this, model);
        tvTitle.setText("活动应援");
        rightTxt.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
        tabLayout.setTabData(new String[]{"应援", "活动"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tab = position;
                // Goes through the refresh path, so the new tab starts at page 1 and its first
                // page replaces the old tab's rows.
                onRefresh(refreshLayout);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Shown by the adapter while its data is empty, for example when a tab has no entries.
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            SupportEntity.DatasBean item = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("shopcommon_id", String.valueOf(item.getShopcommon_id()));
            bundle.putString("shop_type", item.getShop_type());
            // Both screens get the id and shop_type. Only an exact "support" shop_type opens
            // SupportDetalisactivity; every other value opens CommodityDetailsActivity.
            openActivity("support".equals(item.getShop_type()) ? SupportDetalisactivity.class : CommodityDetailsActivity.class, bundle);
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void initData() {
        load();
    }

    void load() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shop_type", TAB_TYPES[tab]);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        presenter.fetchSupport(params);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        load();
        // The spinner closes after a fixed 1000 ms, however long the reply takes.
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request. For example, with page 2 shown this asks for page 3, and if
        // that fails showError drops pageNo back to 2.
        pageNo++;
        load();
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void showSupport(SupportEntity supportEntity) {
        // Any resultCode other than 1 goes to showError, which also rolls back pageNo.
        if (supportEntity.getResultCode() != 1) {
            showError(supportEntity.getMsg());
        } else if (pageNo == 1) {
            adapter.setNewData(supportEntity.getDatas());
        } else {
            adapter.addData(supportEntity.getDatas());
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // The check keeps pageNo at 1 or above. For example, a load-more for page 4 fails, pageNo
        // returns to 3, and the next pull-up asks for page 4 again.
        if (pageNo > 1) pageNo--;
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
