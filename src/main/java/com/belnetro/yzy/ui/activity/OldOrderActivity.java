/*
 * Lists the user's orders from the old version, ten per page, in a pull-to-refresh list. initView
 * wires refresh to load page 1 and load-more to the next page. load records the page in pageNo and
 * asks the presenter, whose reply comes back through showOldOrder or showError. pageNo is the
 * shared state: page 1 replaces the list, later pages append, and a failed later page is rolled
 * back so it is asked for again.
 */
package com.belnetro.yzy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.OldOrderEntity;
import com.belnetro.yzy.ui.contract.OldOrderContract;
import com.belnetro.yzy.ui.presenter.OldOrderPresenter;
import com.belnetro.yzy.ui.remote.OldOrderServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 旧订单：旧版本中的订单，按页查看
 */
public class OldOrderActivity extends BaseActivity<OldOrderPresenter, OldOrderServiceImpl> implements OldOrderContract.View {

    /**
     * Page size sent to the server; a reply with fewer rows than this turns load-more off.
     */
    static final int PAGE_SIZE = 10;

    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    RecyclerView recyclerView;
    SmartRefreshLayout smartLayout;

    /**
     * Page of the latest request, set before it is sent so the reply knows whether to replace the
     * list or append to it.
     */
    private int pageNo = 1;
    private final BaseQuickAdapter<OldOrderEntity.DatasBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<OldOrderEntity.DatasBean, BaseViewHolder>(R.layout.old_order_item) {
                @Override
                protected void convert(BaseViewHolder helper, OldOrderEntity.DatasBean item) {
                    // Each row shows the order number, status, shop, paid amount and creation
                    // time; the image is centre-cropped and falls back to default_bg when it fails
                    // to load.
                    helper.setText(R.id.old_order_tv_num, "订单号：" + item.getOrder_num())
                            .setText(R.id.old_order_tv_status, item.getOrder_status())
                            .setText(R.id.old_order_tv_name, item.getShop_name())
                            .setText(R.id.old_order_tv_total, "实付：￥" + item.getTotal_money())
                            .setText(R.id.old_order_tv_time, item.getCreate_time());
                    Glide.with(mContext).load(item.getCatalog_img()).apply(new RequestOptions().centerCrop().error(R.mipmap.default_bg))
                            .into((ImageView) helper.getView(R.id.old_order_iv_img));
                }
            };

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_order;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("旧订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_order, recyclerView);
        // Refresh always restarts at page 1; load-more asks for the page after the last one
        // requested.
        smartLayout.setOnRefreshListener(layout -> load(1));
        smartLayout.setOnLoadmoreListener(layout -> load(pageNo + 1));
    }

    @Override
    public void initData() {
        load(1);
    }

    private void load(int page) {
        pageNo = page;
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("pageNo", page);
        map.put("pageSize", PAGE_SIZE);
        presenter.loadOldOrder(map);
    }

    @Override
    public void showOldOrder(OldOrderEntity oldOrderEntity) {
        // Both are stopped because the reply does not tell whether a refresh or a load-more
        // started it.
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
        // A refused reply rolls back a later page: after asking for page 3, pageNo returns to 2,
        // so the next load-more asks for page 3 again. Page 1 is never rolled back, since refresh
        // always asks for it.
        if (oldOrderEntity.getResultCode() != 1) {
            if (pageNo > 1) pageNo--;
            showShortToast(oldOrderEntity.getMsg());
            return;
        }
        if (pageNo == 1) {
            adapter.setNewData(oldOrderEntity.getDatas());
        } else {
            adapter.addData(oldOrderEntity.getDatas());
        }
        // Load-more stays on only after a full page: 10 rows keep it on, 7 rows turn it off.
        smartLayout.setEnableLoadmore(oldOrderEntity.getDatas().size() >= PAGE_SIZE);
    }

    @Override
    public void showError(String message) {
        // Same rollback as a refused reply, so the failed page is retried by the next load-more.
        if (pageNo > 1) pageNo--;
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
        showShortToast(message);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initLoadMoreView() {
    }

    public void onViewClicked() {
        finish();
    }
}
