/*
 * Loads the user's orders through MyOrderPresenter and shows them page by page in a RecyclerView
 * inside a SmartRefreshLayout. Each resume and each pull-to-refresh asks for page 1, and load-more
 * asks for pageNo + 1. load records the requested page in loadingPage, and showOrders copies it to
 * pageNo only when the reply's result code is 1: it replaces the rows for page 1 and appends them
 * otherwise. Row buttons either go to the pay screen, or open a two-button dialog and then ask the
 * presenter to cancel or confirm the order; a successful result reloads page 1.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.belnetro.yzy.ui.activity.MyOrderDetalisActivity;
import com.belnetro.yzy.ui.adapter.MyOrderListAdapter;
import com.belnetro.yzy.ui.contract.MyOrderContract;
import com.belnetro.yzy.ui.presenter.MyOrderPresenter;
import com.belnetro.yzy.ui.remote.OrderListServiceImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.constant.ARouterPath;
import com.obbedex.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * Shows fragment_myorder: the orders in one state (tag1, all when empty), page by page, with
 * cancel, pay and confirm receipt on the rows; a row opens the order.
 */
public class MyOrderFragment extends BaseFragment<MyOrderPresenter, OrderListServiceImpl> implements MyOrderContract.View {

    /**
     * Rows asked for per request; a reply with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout refreshLayout;
    private final MyOrderListAdapter adapter = new MyOrderListAdapter();
    /**
     * Last page whose reply was shown successfully; load-more asks for the page after it.
     */
    private int pageNo = 1;
    /**
     * Page of the latest request; showOrders moves it into pageNo only on success, so a failed
     * load-more leaves pageNo unchanged.
     */
    private int loadingPage = 1;

    /**
     * The status is stored under "tag1" in the arguments and read again by load on every request.
     */
    public static MyOrderFragment newInstance(String tag1) {
        MyOrderFragment fragment = new MyOrderFragment();

        Bundle arguments = new Bundle();
        arguments.putString("tag1", tag1);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void initView() {
        // Attaches before any listener is set, because each listener ends in a presenter call.
        presenter.attach(this, model);
        refreshLayout = rootView.findViewById(R.id.smart_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Shown when the adapter has no data, including after a page-1 reply with no rows.
        adapter.setEmptyView(R.layout.empty_order, recyclerView);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        // Example: with pageNo at 2, a load-more asks for page 3.
        refreshLayout.setOnLoadmoreListener(layout -> load(pageNo + 1));
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("order_num", adapter.getData().get(position).getOrder_num());
            openActivity(MyOrderDetalisActivity.class, bundle);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MyOrderEntity.DatasBean order = adapter.getData().get(position);
            if (view.getId() == R.id.my_order_tv_pay) {
                // Pay needs no dialog; the order number and pay amount go to the pay route as
                // strings.
                ARouter.getInstance().build(ARouterPath.MAIN_PAY_ACTIVITY).withString("order_num", order.getOrder_num())
                        .withString("pay_money", order.getPay_money()).navigation(getActivity());
            } else if (view.getId() == R.id.my_order_tv_cancel) {
                // Cancel and confirm run only after the user accepts the dialog; position is
                // passed on to the result callback.
                confirm("确定取消该订单？", () -> presenter.cancelOrder(params(order), position));
            } else if (view.getId() == R.id.my_order_tv_confirm) {
                confirm("确认已收到商品？", () -> presenter.confirmOrder(params(order), position));
            }
        });
    }

    /**
     * Shows a centred two-button dialog; only the confirm button runs action, and the other button
     * does nothing.
     */
    private void confirm(String message, Runnable action) {
        DialogHelper.showDualChoiceDialog(getActivity(), "提示", message, Gravity.CENTER, new DialogHelper.OnDualClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                action.run();
            }
        });
    }

    /**
     * Builds the fields every request carries from the current user id and FKEY; load passes a
     * null order, so no order_num is added.
     */
    private HashMap<String, Object> params(MyOrderEntity.DatasBean order) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        if (order != null) {
            map.put("order_num", order.getOrder_num());
        }
        return map;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, for example after returning from the pay
        // or detail screen, so that changed order states appear.
        load(1);
    }

    private void load(int page) {
        HashMap<String, Object> map = params(null);
        // A missing or empty tag1 sends no order_status, so orders of every status are requested.
        String state = getArguments() == null ? null : getArguments().getString("tag1");
        if (!TextUtils.isEmpty(state)) {
            map.put("order_status", state);
        }
        map.put("pageNo", page);
        map.put("pageSize", PAGE_SIZE);
        // Set before the request goes out so that showOrders knows which page the reply belongs
        // to.
        loadingPage = page;
        if (page == 1) {
            presenter.loadOrders(map);
        } else {
            presenter.loadMoreOrders(map, page);
        }
    }

    @Override
    public void showOrders(MyOrderEntity orderEntity) {
        // Both indicators are stopped because this one callback serves refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // A result code other than 1 shows the server message and keeps the current rows and
        // pageNo.
        if (orderEntity.getResultCode() != 1) {
            showShortToast(orderEntity.getMsg());
            return;
        }
        pageNo = loadingPage;
        if (pageNo == 1) {
            adapter.setNewData(orderEntity.getDatas());
        } else {
            adapter.addData(orderEntity.getDatas());
        }
        // Example: a page of 10 rows keeps load-more on, while a page of 7 rows or an empty page
        // turns it off.
        refreshLayout.setEnableLoadmore(orderEntity.getDatas().size() >= PAGE_SIZE);
    }

    @Override
    public void showOrderResult(BaseResult baseResult, int position) {
        showCancelResult(baseResult, position);
    }

    @Override
    public void showCancelResult(BaseResult baseResult, int position) {
        showShortToast(baseResult.getMsg());
        if (baseResult.getResultCode() == 1) {
            // On success the list is fetched again from page 1 instead of being edited in place,
            // so the changed row shows its new state from the server.
            load(1);
        }
    }

    @Override
    public void showConfirmResult(BaseResult baseResult, int position) {
        showCancelResult(baseResult, position);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // Stops both indicators so a failed request does not leave a spinner running, then shows
        // the message.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
