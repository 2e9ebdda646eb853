/*
 * Shows the user's bean balance and a paged history of entries, filtered by a three-tab switch.
 * Every load goes through load(page), which records the requested page in pageNo before asking the
 * presenter. showMyBean then uses pageNo to decide whether to replace the list or add to it. A
 * failed reply moves pageNo back one step, so the next load-more asks for the same page again.
 * Switching tabs, pulling to refresh and the first load all start again from page 1 with the
 * current tab's filter.
 */
package com.belnetro.yzy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MyBeanEntity;
import com.belnetro.yzy.ui.adapter.MyBeanAdapter;
import com.belnetro.yzy.ui.contract.MyBeanContract;
import com.belnetro.yzy.ui.presenter.MyBeanPresenter;
import com.belnetro.yzy.ui.remote.MyBeanServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.util.ToastUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 我的娱豆：余额与收支明细，全部、收入、支出三页，20 条一页
 */
public class MyBeanActivity extends BaseActivity<MyBeanPresenter, MyBeanServiceImpl> implements MyBeanContract.View {

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    RecyclerView recyclerView;
    SegmentTabLayout tabLayout;
    TextView txtMyBean;
    TextView leftTxt;
    SmartRefreshLayout refreshLayout;

    /**
     * money_type sent for each tab: all, income, spending.
     */
    private static final String[] MONEY_TYPES = {"", "1", "2"};

    private MyBeanAdapter adapter;
    /**
     * The selected tab position, which load reads to pick the money_type.
     */
    private int tab;
    /**
     * The page last requested, which is set before the reply arrives and decides how showMyBean
     * applies it.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bean;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("我的娱豆");
    }

    @Override
    public void initData() {
        adapter = new MyBeanAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        // Three titles, matching the three entries of MONEY_TYPES.
        tabLayout.setTabData(new String[]{"全部", "收入", "支出"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position is stored first so the load that follows filters by the new tab,
                // and it restarts at page 1 so the old tab's rows are replaced.
                tab = position;
                load(1);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        refreshLayout.setOnRefreshListener(refresh -> load(1));
        // Asks for the page after the last one requested, for example page 3 when pageNo is 2.
        refreshLayout.setOnLoadMoreListener(refresh -> load(pageNo + 1));
        load(1);
    }

    private void load(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("money_type", MONEY_TYPES[tab]);
        map.put("pageNo", page);
        map.put("pageSize", 20);
        // pageNo is set before the request so the reply can tell a first page from a further one.
        pageNo = page;
        presenter.loadMyBean(map);
    }

    @Override
    public void showMyBean(MyBeanEntity entity) {
        // One handler serves both gestures, so both indicators are ended on every reply.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // This reply uses the int 1 for success. A failed page 3 puts pageNo back to 2, so the
        // next load-more retries page 3, while a failed page 1 stays at 1.
        if (entity.getResultCode() != 1) {
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.showToast(entity.getMsg(), 1000);
            return;
        }
        // The balance is rewritten on every successful page, not only the first.
        txtMyBean.setText(String.valueOf(entity.getMoney()));
        // Page 1 replaces the rows, which clears the previous tab's entries, and later pages are
        // added to the end.
        if (pageNo == 1) {
            adapter.setNewData(entity.getDatas());
        } else {
            adapter.addData(entity.getDatas());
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
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The same rollback as a rejected reply, so a network failure does not skip a page.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
