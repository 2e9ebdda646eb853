/*
 * Shows one order, fetched by the "order_num" extra, and offers the actions that fit its status.
 * load is called on every resume, on pull-to-refresh, when the payment countdown ends and after a
 * successful action. Each time, showOrderDetail rebuilds the status, address, ID card, item lines
 * and addition rows, and decides which buttons are visible. Cancel, confirm, delete and refund are
 * sent through the main presenter, using the base parameters from params(), and their replies
 * arrive in the show*Result methods. Changing the address goes through a second presenter, whose
 * reply arrives in showError(BaseResponse). The click handlers read the order field, which is only
 * set by a successful detail reply.
 */
package com.belnetro.yzy.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.belnetro.yzy.entity.ShenQingTuiKuanEntity;
import com.belnetro.yzy.ui.adapter.CommodityTagStringAdapter;
import com.belnetro.yzy.ui.adapter.MyOrderItemAdapter;
import com.belnetro.yzy.ui.adapter.MyOrderListAdapter;
import com.belnetro.yzy.ui.contract.CommitContract;
import com.belnetro.yzy.ui.contract.MyOrderDetailContract;
import com.belnetro.yzy.ui.presenter.OrderAddressPresenter;
import com.belnetro.yzy.ui.presenter.OrderDetailPresenter;
import com.belnetro.yzy.ui.remote.OrderActionServiceImpl;
import com.belnetro.yzy.ui.remote.OrderDetailServiceImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.base.BaseResponse;
import com.example.module_base.constant.ARouterPath;
import com.example.module_base.util.DateHelper;
import com.google.gson.Gson;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;

/**
 * 订单详情：状态与付款倒计时、收货信息（可改地址）、身份证、商品与附加信息，以及该状态可做的
 * 取消、付款、付尾款、提醒发货、申请退款、查看物流、确认收货、评价、删除
 * Extra: "order_num".
 */
public class MyOrderDetalisActivity extends BaseActivity<OrderDetailPresenter, OrderDetailServiceImpl>
        implements MyOrderDetailContract.View, CommitContract.View {

    /**
     * Request code for the address picker, which onActivityResult checks before changing the
     * order's address.
     */
    static final int REQUEST_ADDRESS = 1;
    /**
     * These are the choices in the refund sheet, and the chosen text is sent as "reason".
     */
    static final String[] REFUND_REASONS = {"不想要了", "信息填写错误，重新下单", "卖家缺货", "其他"};

    RelativeLayout rl_haiguan_tip;
    LinearLayout ll_msg;
    TextView tv_id_card_name;
    TextView tv_id_card;
    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView txtOrderType;
    CountdownView countdownView;
    LinearLayout linerOrderType;
    TextView txtConsignee;
    TextView txtConsigneePhone;
    TextView txtConsigneeAddress;
    LinearLayout linerAddress;
    TextView txtAddAddress;
    RelativeLayout relalayoutAddAddress;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View view;
    TextView txtCanceloder;
    TextView txtCancel;
    TextView txtPay;
    TextView txtRemind;
    TextView txtLogistics;
    TextView txtGoodreceipt;
    TextView txtGoEvaluate;
    TextView txtRetainage;
    TextView txtDeloder;
    TextView txtCloseOrder;
    LinearLayout linerOrderset;
    TextView txtEditAddress;
    TextView tv_shenqingtuikuang;
    TextView tv_dengdaituikuan;

    /**
     * A second presenter with its own service, attached in initView and detached in onDestroy. It
     * handles only the address change.
     */
    private final OrderAddressPresenter addressPresenter = new OrderAddressPresenter();
    /**
     * One adapter for all the item lines of the order, refilled on each load.
     */
    private final MyOrderItemAdapter adapter = new MyOrderItemAdapter();
    /**
     * This stays null until the first successful detail reply. The pay, tail-payment, logistics,
     * evaluate and addition-row handlers read it when they are tapped.
     */
    private MyOrderDetalisEntity.DatasBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detalis;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        // The context is set before attach, on this manually created presenter.
        addressPresenter.setContext(this);
        addressPresenter.attach(this, new OrderActionServiceImpl());
        tvTitle.setText("订单详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> load());
        // When the 30-minute payment window runs out, the detail is fetched again so the screen
        // shows whatever status the server now reports.
        countdownView.setOnCountdownEndListener(cv -> load());
        // Cancel, confirm and delete all ask first and then send only the base parameters.
        txtCanceloder.setOnClickListener(v -> confirm("确定取消该订单？", () -> presenter.cancelOrder(params())));
        // Passes the countdown's remaining milliseconds as remain_time, together with the order
        // number and the amount to pay.
        txtPay.setOnClickListener(v -> ARouter.getInstance().build(ARouterPath.MAIN_PAY_ACTIVITY)
                .withString("order_num", order.getOrder_num()).withString("pay_money", order.getPay_money())
                .withLong("remain_time", countdownView.getRemainTime()).navigation(this));
        // Tail payment reuses the order-submit screen with the first item's id and name,
        // balance_money as the price, and pay_type "balance".
        txtRetainage.setOnClickListener(v -> startActivity(new Intent(this, SubmitOrderBuyactivity.class)
                .putExtra("shopcommon_id", String.valueOf(order.getOrderItems().get(0).getShopcommon_id()))
                .putExtra("shop_name", order.getOrderItems().get(0).getShop_name()).putExtra("current_price", order.getBalance_money())
                .putExtra("pay_type", "balance").putExtra("order_num", order.getOrder_num())));
        // This only shows a toast, and no request is sent.
        txtRemind.setOnClickListener(v -> showShortToast("已提醒卖家尽快发货"));
        tv_shenqingtuikuang.setOnClickListener(v -> showRefundReasons());
        txtLogistics.setOnClickListener(v -> ARouter.getInstance().build(ARouterPath.MAIN_LOGISTICS)
                .withString("order_num", order.getOrder_num()).navigation(this));
        txtGoodreceipt.setOnClickListener(v -> confirm("确认已收到商品？", () -> presenter.confirmOrder(params())));
        // The evaluation uses the first item of the order and the first image of its first catalog
        // line.
        txtGoEvaluate.setOnClickListener(v -> {
            MyOrderDetalisEntity.DatasBean.OrderItemsBean shop = order.getOrderItems().get(0);
            startActivity(new Intent(this, CommodityEvaluationActivity.class).putExtra("order_num", order.getOrder_num())
                    .putExtra("shopcommon_id", String.valueOf(shop.getShopcommon_id())).putExtra("shop_name", shop.getShop_name())
                    .putExtra("catalog_img", shop.getCatalogItems().get(0).getCatalog_img()));
        });
        txtDeloder.setOnClickListener(v -> confirm("确定删除该订单？", () -> presenter.deleteOrder(params())));
        // Opens the address list in selection mode. The chosen address comes back in
        // onActivityResult.
        txtEditAddress.setOnClickListener(v -> startActivityForResult(new Intent(this, AddressListActivity.class)
                .putExtra("select", true), REQUEST_ADDRESS));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        // Loading here rather than in initData refreshes the order after every return, for example
        // from the pay, evaluate or remarks screens.
        super.onResume();
        load();
    }

    private void load() {
        presenter.loadOrderDetail(params());
    }

    /**
     * A new map on each call lets callers add keys such as "reason" or the address fields without
     * affecting other requests.
     */
    private HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("order_num", getIntent().getStringExtra("order_num"));
        return map;
    }

    /**
     * The action runs only on the confirm button, and cancelling just closes the dialog.
     */
    private void confirm(String message, Runnable action) {
        DialogHelper.showDualChoiceDialog(this, "提示", message, Gravity.CENTER, new DialogHelper.OnDualClickListener() {
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
                action.run();
            }
        });
    }

    private void showRefundReasons() {
        // The reason objects are built fresh each time the sheet opens, so an earlier choice is
        // not kept.
        List<ShenQingTuiKuanEntity> reasons = new ArrayList<>();
        for (String text : REFUND_REASONS) {
            ShenQingTuiKuanEntity reason = new ShenQingTuiKuanEntity();
            reason.setRefoundsReson(text);
            reasons.add(reason);
        }
        View sheet = LayoutInflater.from(this).inflate(R.layout.dialog_refund_reason, null);
        CommodityTagStringAdapter reasonAdapter = new CommodityTagStringAdapter();
        RecyclerView list = sheet.findViewById(R.id.refund_reason_recycler);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(reasonAdapter);
        reasonAdapter.setNewData(reasons);
        // Single choice, compared by reference: after tapping position 0 and then position 2, only
        // position 2 is marked.
        reasonAdapter.setOnItemChildClickListener((a, v, position) -> {
            for (ShenQingTuiKuanEntity reason : reasons) {
                reason.setClickType(reason == reasons.get(position));
            }
            reasonAdapter.notifyDataSetChanged();
        });
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(sheet);
        // The first marked reason is sent, and the sheet closes before the request. With nothing
        // marked, a toast appears and the sheet stays open.
        sheet.findViewById(R.id.refund_reason_tv_sure).setOnClickListener(v -> {
            for (ShenQingTuiKuanEntity reason : reasons) {
                if (reason.getClickType()) {
                    HashMap<String, Object> map = params();
                    map.put("reason", reason.getRefoundsReson());
                    dialog.dismiss();
                    presenter.refundOrder(map);
                    return;
                }
            }
            showShortToast("请选择退款原因");
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries data changes the address. A missing address_id is
        // sent as -1.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            HashMap<String, Object> map = params();
            map.put("address_id", data.getIntExtra("address_id", -1));
            map.put("consignee", data.getStringExtra("consignee"));
            map.put("phone", data.getStringExtra("phone"));
            // City and detail are joined into one address string by OrderAddressBlock.place.
            map.put("address", OrderAddressBlock.place(data.getStringExtra("city_name"), data.getStringExtra("detail_address")));
            addressPresenter.changeOrderAddress2(map);
        }
    }

    @Override
    public void showOrderDetail(MyOrderDetalisEntity entity) {
        // The refresh ends before the code check, so a rejected reply also stops the spinner. A
        // rejected reply leaves the old content and the old order on screen.
        refreshLayout.finishRefresh();
        if (entity.getResultCode() != 1) {
            showShortToast(entity.getMsg());
            return;
        }
        order = entity.getDatas();
        String state = order.getOrder_status();
        txtOrderType.setText(MyOrderListAdapter.stateName(state));
        // Hidden first, so only a waitingPay order can show the countdown.
        countdownView.setVisibility(View.GONE);
        if ("waitingPay".equals(state)) {
            // Uses the server's nowTime rather than the device clock. For example, created at
            // 10:00:00 with nowTime 10:12:00 gives 30 min minus 12 min, which is 1,080,000 ms
            // left. Any nowTime after 10:30:00 gives a negative value, so the countdown is hidden
            // and started at 0.
            long left = DateHelper.INSTANCE.getDataTimeOfString(order.getCreate_time()) + 30 * 60 * 1000
                    - DateHelper.INSTANCE.getDataTimeOfString(order.getNowTime());
            countdownView.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
            countdownView.start(Math.max(left, 0));
        }
        txtConsignee.setText(order.getConsignee());
        txtConsigneePhone.setText(order.getPhone());
        txtConsigneeAddress.setText(order.getAddress());
        // The order always has an address, so the address block is shown and the add-address block
        // is hidden.
        linerAddress.setVisibility(View.VISIBLE);
        relalayoutAddAddress.setVisibility(View.GONE);
        // The customs tip and the ID card row appear only when an ID number is present. The name
        // and number are written either way.
        boolean idCard = !TextUtils.isEmpty(order.getIdcard_num());
        rl_haiguan_tip.setVisibility(idCard ? View.VISIBLE : View.GONE);
        ll_msg.setVisibility(idCard ? View.VISIBLE : View.GONE);
        findViewById(R.id.submit_shenfenzheng_tip_rl_add).setVisibility(View.GONE);
        tv_id_card_name.setText(order.getIdcard_name());
        tv_id_card.setText(order.getIdcard_num());
        List<MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean> lines = new ArrayList<>();
        LinearLayout additions = findViewById(R.id.order_detail_ll_addition);
        // The old addition rows are cleared so repeated loads do not stack them.
        additions.removeAllViews();
        for (MyOrderDetalisEntity.DatasBean.OrderItemsBean shop : order.getOrderItems()) {
            // The catalog lines of every item are flattened into one list, kept in item order.
            lines.addAll(shop.getCatalogItems());
            if (shop.getAddition() != null && !shop.getAddition().isEmpty()) {
                // Only items with at least one addition get a row, and the row can be edited
                // unless the order is closed.
                additions.addView(additionRow(shop, !"closed".equals(state)));
            }
        }
        adapter.setNewData(lines);
        // The button set depends only on the status. waitingPay shows cancel, pay and edit
        // address; waitingDeliver shows remind, refund and edit address; waitingComment shows
        // logistics, evaluate and delete; a status not named here shows none of them.
        boolean unpaid = "waitingPay".equals(state) || "waitingFinalPay".equals(state);
        show(txtCanceloder, unpaid);
        show(txtPay, "waitingPay".equals(state));
        show(txtRetainage, "waitingFinalPay".equals(state));
        show(txtRemind, "waitingDeliver".equals(state));
        show(tv_shenqingtuikuang, "waitingDeliver".equals(state));
        show(tv_dengdaituikuan, "refunding".equals(state));
        show(txtLogistics, "waitingReceive".equals(state) || "waitingComment".equals(state) || "finished".equals(state));
        show(txtGoodreceipt, "waitingReceive".equals(state));
        show(txtGoEvaluate, "waitingComment".equals(state));
        show(txtDeloder, "closed".equals(state) || "finished".equals(state) || "waitingComment".equals(state));
        show(txtCloseOrder, "closed".equals(state));
        show(txtCancel, false);
        show(txtEditAddress, unpaid || "waitingDeliver".equals(state));
    }

    private static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * A product's additional fields; tapping the row edits them.
     */
    private View additionRow(MyOrderDetalisEntity.DatasBean.OrderItemsBean shop, boolean editable) {
        // Produces the shop name followed by one "field：value" line per addition, with a null
        // value written as empty, and adds "修改信息 >" last when the row can be edited.
        StringBuilder text = new StringBuilder(shop.getShop_name());
        for (MyOrderDetalisEntity.DatasBean.OrderItemsBean.AdditionBean addition : shop.getAddition()) {
            text.append("\n").append(addition.getField()).append("：").append(addition.getAddition_value() == null ? "" : addition.getAddition_value());
        }
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.order_detail_addition_item, null);
        row.setText(text.append(editable ? "\n修改信息 >" : ""));
        if (editable) {
            // Sends the additions as JSON with the order number and the item id. The reload in
            // onResume then shows any edits when the user comes back.
            row.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("addition_json", new Gson().toJson(shop.getAddition()));
                bundle.putString("order_num", order.getOrder_num());
                bundle.putString("shopcommon_id", String.valueOf(shop.getShopcommon_id()));
                openActivity(ModifyingRemarksInforActivity.class, bundle);
            });
        }
        return row;
    }

    /**
     * The server's message is shown in every case, and only code 1 reloads, so the buttons follow
     * the new status.
     */
    private void afterAction(BaseResult result) {
        showShortToast(result.getMsg());
        if (result.getResultCode() == 1) {
            load();
        }
    }

    @Override
    public void showCancelResult(BaseResult baseResult) {
        afterAction(baseResult);
    }

    @Override
    public void showRefundResult(BaseResult baseResult) {
        afterAction(baseResult);
    }

    @Override
    public void showConfirmResult(BaseResult baseResult) {
        afterAction(baseResult);
    }

    @Override
    public void showDeleteResult(BaseResult baseResult) {
        // A deleted order has nothing left to show, so success closes the screen instead of
        // reloading.
        showShortToast(baseResult.getMsg());
        if (baseResult.getResultCode() == 1) {
            finish();
        }
    }

    @Override
    public void showResult(BaseResult baseResult) {
        afterAction(baseResult);
    }

    /**
     * The reply of the address change (aidouapi: "01" is done).
     */
    @Override
    public void showError(BaseResponse baseResponse) {
        showShortToast(baseResponse.getMsg());
        if ("01".equals(baseResponse.getResultCode())) {
            load();
        }
    }

    @Override
    public void showError(String message) {
        // A failed request ends the refresh and keeps the last content shown.
        refreshLayout.finishRefresh();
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

    @Override
    protected void onDestroy() {
        // Stopping the countdown means its end listener cannot start a load after the screen is
        // gone. The address presenter was attached by hand, so it is detached here.
        countdownView.stop();
        addressPresenter.detach();
        super.onDestroy();
    }
}
