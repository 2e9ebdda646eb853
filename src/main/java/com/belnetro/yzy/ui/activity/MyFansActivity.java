/*
 * Shows the user's fans in a paged list with pull-to-refresh and load-more, twenty per page.
 * initData sets the title, sends the page 1 request through the presenter and then builds the
 * adapter. onRefresh asks for page 1 again, and onLoadmore asks for the page after pageNo. Replies
 * come back in showMyFans, which only on result code 1 replaces the rows for page 1 or appends
 * later pages, and records the page number in pageNo.
 */
package com.belnetro.yzy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetro.yzy.entity.MyFansEntity;
import com.belnetro.yzy.ui.adapter.MyFansAdapter;
import com.belnetro.yzy.ui.contract.MyFansContract;
import com.belnetro.yzy.ui.presenter.MyFansPresenter;
import com.belnetro.yzy.ui.remote.MyFansServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class MyFansActivity extends BaseActivity<MyFansPresenter, MyFansServiceImpl> implements MyFansContract.View, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(com.belnetro.yzy.R.id.activity_my_fans_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.belnetro.yzy.R.id.activity_my_fans_smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;

    private MyFansAdapter adapter;
    /**
     * Last page whose reply had code 1. onRefresh resets it to 1 before sending its request, and
     * showMyFans sets it on success.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_myfans;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
    }

    @Override
    public void initData() {

        tvTitle.setText(getString(com.belnetro.yzy.R.string.my_fans));
        // Parameters for page 1 with a page size of 20. onRefresh and onLoadmore build the same
        // map, changing only pageNo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        presenter.loadMyFans(map, pageNo);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        adapter = new MyFansAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // empty_view is shown inside the list while the adapter holds no rows.
        adapter.setEmptyView(com.belnetro.yzy.R.layout.empty_view, mRecyclerView);
    }

    @OnClick(R.id.image_close)
    public void onViewClicked() {
        MyFansActivity.this.finish();
    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showMyFans(MyFansEntity object, int PageNo) {
        if (object.getResultCode() == 1) {
            pageNo = PageNo;
            // For example, a reply for page 2 with code 1 appends its rows and sets pageNo to 2. A
            // reply with any other code changes neither the rows nor pageNo.
            if (PageNo == 1) {
                adapter.setNewData(object.getDatas());
            } else {
                adapter.addData(object.getDatas());
            }
        }
        // The refresh indicator closes after 1000 ms whatever the result code; onLoadmore closes
        // the load-more indicator itself.
        smartRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void showError(String message) {
        // An error only closes the refresh indicator; no message is shown and the rows stay.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        presenter.loadMyFans(map, pageNo);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The next page is requested; pageNo only advances once its reply succeeds.
        int nextPage = pageNo + 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("pageNo", nextPage);
        map.put("pageSize", 20);
        presenter.loadMyFans(map, nextPage);
        // The load-more indicator closes after 1000 ms whether or not the reply has arrived.
        refreshLayout.finishLoadmore(1000);
    }
}
