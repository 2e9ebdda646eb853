/*
 * Shows a paged two-column grid of items and opens a detail screen for the tapped one. The
 * presenter is attached in initView, and initData then requests page 1 with action 1.
 * Pull-to-refresh requests page 1 again, and load-more requests pageNo + 1, with that page number
 * sent as the action. showDuJiaShouFa is the callback that takes each result: action 1 replaces
 * the list, any other action appends to it, and the action becomes the new pageNo.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetro.yzy.entity.NewDuJiaShouFaEntity;
import com.belnetro.yzy.ui.adapter.NewDuJIaDetailAdapter;
import com.belnetro.yzy.ui.contract.DuJiaShouFaContract;
import com.belnetro.yzy.ui.presenter.NewDuJiaShouFaPresenter;
import com.belnetro.yzy.ui.remote.DuJiaShouFaServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class NewDuJiaShouFaActivity extends BaseActivity<NewDuJiaShouFaPresenter, DuJiaShouFaServiceImpl>
        implements DuJiaShouFaContract.View, OnLoadmoreListener, OnRefreshListener {
    private NewDuJIaDetailAdapter adapter;
    @BindView(R.id.image_close)
    ImageView iv_close;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.belnetro.yzy.R.id.activity_new_dujia_smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.belnetro.yzy.R.id.activity_new_dujia_recyclerView)
    RecyclerView recyclerView;
    /**
     * The last page whose result arrived. Only showDuJiaShouFa and onRefresh change it.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_new_dujiashoufa;
    }

    @Override
    public void initView() {
        // Hands this view and the model to the presenter; every later loadDuJiaShouFa call goes
        // through this presenter.
        presenter.attach(this, model);

    }

    @Override
    public void initData() {
        tvTitle.setText("独家首发");
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // Each cell uses this item layout, and the GridLayoutManager with span 2 puts two cells in
        // each row.
        adapter = new NewDuJIaDetailAdapter(com.belnetro.yzy.R.layout.new_dujia_recyclerview_item);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        //当前第1页，每页显示20条
        HashMap<String, Object> params1 = new HashMap<>();
        // pageNo is still 1 here, so this first request gets page 1. pageSize is sent as the
        // string "20", while pageNo is sent as an int.
        params1.put("pageNo", pageNo);
        params1.put("pageSize", "20");
        params1.put("FKEY", SignUtils.getFkey());
        // Action 1 makes the result replace the adapter's contents instead of being added after
        // them.
        presenter.loadDuJiaShouFa(params1, 1);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, which holds the DatasBean
                // items set or added in showDuJiaShouFa.
                NewDuJiaShouFaEntity.DatasBean datasBean = (NewDuJiaShouFaEntity.DatasBean) adapter.getData().get(position);
                Bundle mBundle = new Bundle();
                // The id is converted to a String and stored under "shopcommon_id", and the detail
                // screen receives it in this Bundle.
                mBundle.putString("shopcommon_id", String.valueOf(datasBean.getShopcommon_id()));
                openActivity(SoleFirstStartActivity.class, mBundle);
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showDuJiaShouFa(NewDuJiaShouFaEntity data, int action) {
        // Example: after pages 1 and 2 have loaded, pageNo is 2. A load-more reply with action 3
        // appends its items and sets pageNo to 3.
        pageNo = action;
        if (action == 1) {
            adapter.setNewData(data.getDatas());
        } else {
            adapter.addData(data.getDatas());
        }
    }

    // Pull to refresh: reload the first page
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // pageNo drops to 1 at once, before the reply comes back. The reply's action 1 then
        // replaces the whole list via setNewData.
        pageNo = 1;
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("pageNo", pageNo);
        params1.put("pageSize", "20");
        params1.put("FKEY", SignUtils.getFkey());
        presenter.loadDuJiaShouFa(params1, pageNo);
        // The refresh indicator closes after 2000 ms whether or not the data has arrived by then.
        refreshlayout.finishRefresh(2000);
    }

    // Load more: request the next page
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The next page is requested, so the first load-more asks for page 2. It also sends
        // action 2, which appends the results; pageNo only advances once the reply arrives.
        int nextPage = pageNo + 1;
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("pageNo", nextPage);
        params1.put("pageSize", "20");
        params1.put("FKEY", SignUtils.getFkey());
        presenter.loadDuJiaShouFa(params1, nextPage);
        // As with refresh, the load-more indicator closes on a fixed 2000 ms delay that does not
        // depend on the reply.
        refreshlayout.finishLoadmore(2000);
    }
}
