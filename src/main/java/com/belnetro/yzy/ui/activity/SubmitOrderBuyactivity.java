/*
 * Confirms a single-item order, either a purchase, a deposit or a balance payment, using only what
 * the intent carries. initView builds one order line from the extras, shows the goods total and
 * lets OrderAddressBlock decide on the customs part. initData asks for the default address and
 * tips, and for non-balance orders also calls loadPayBuy. Submitting merges the address into
 * params and calls confirmPayBuy for a balance or submitPayBuy otherwise. Either reply goes
 * through showPayBuy to the pay screen.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.ConfirmOrderEntity;
import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.ReturnFreightEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.belnetro.yzy.ui.adapter.ConfirmOrderItemAdapter;
import com.belnetro.yzy.ui.contract.PayBuyContract;
import com.belnetro.yzy.ui.presenter.PayPresenter;
import com.belnetro.yzy.ui.remote.PayBuyImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.constant.ARouterPath;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.JsonUtils;
import com.obbedex.common.utils.PriceFormatUtils;

import java.util.Collections;
import java.util.HashMap;

/**
 * 立即购买、支付定金或支付尾款的确认订单页
 * Extras: "shopcommon_id", "shop_type", "shop_name", "pay_type" ("buy", "deposit" or "balance");
 * to buy or pay a deposit "ssc_id", "shop_count", "catalog_title", "catalog_img", "current_price"
 * (the unit price or the deposit; and "shop_label" when known); for the balance "order_num" (the
 * deposit orders, "a,b") and "current_price" (their balance).
 */
public class SubmitOrderBuyactivity extends BaseActivity<PayPresenter, PayBuyImpl> implements PayBuyContract.PayBuyView {

    RelativeLayout rl_haiguan_tip;
    LinearLayout ll_msg;
    RelativeLayout rl_add;
    TextView tv_id_card_name;
    TextView tv_id_card;
    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    RecyclerView recyclerView;
    TextView txtAllprice;
    TextView txtGo;
    TextView Consignee;
    TextView ConsigneePhone;
    TextView ConsigneeAddress;
    LinearLayout linerAddress;
    TextView txtAddAddress;
    RelativeLayout relalayoutAddAddress;

    private OrderAddressBlock addressBlock;
    /**
     * True only when pay_type is exactly "balance". It decides which keys params sends, whether
     * loadPayBuy runs and which submit call is used.
     */
    private boolean balance;
    /**
     * Goods total before freight, kept so that a freight reply can be added to it later.
     */
    private double goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order_buy;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("确认订单");
        addressBlock = new OrderAddressBlock(this);
        balance = "balance".equals(getIntent().getStringExtra("pay_type"));
        ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean line = new ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean();
        line.setShop_name(getIntent().getStringExtra("shop_name"));
        line.setShop_label(getIntent().getStringExtra("shop_label"));
        line.setUnint_price(getIntent().getStringExtra("current_price"));
        // A missing shop_count counts as 1, so a balance line's total is just current_price.
        line.setQuantity_count(getIntent().getIntExtra("shop_count", 1));
        if (balance) {
            line.setCatalog_title("尾款订单：" + getIntent().getStringExtra("order_num"));
        } else {
            line.setCatalog_title(getIntent().getStringExtra("catalog_title"));
            line.setCaralog_img(getIntent().getStringExtra("catalog_img"));
        }
        // A missing or non-numeric current_price makes parseDouble throw here. For example,
        // "59.90" with a count of 2 gives 119.8.
        goods = Double.parseDouble(line.getUnint_price()) * line.getQuantity_count();
        txtAllprice.setText("合计：￥" + PriceFormatUtils.format(goods));
        // equals on the constant is false for a null label, so a line without shop_label hides the
        // customs part.
        addressBlock.showCustoms(OrderAddressBlock.CUSTOMS_LABEL.equals(line.getShop_label()));
        ConfirmOrderItemAdapter adapter = new ConfirmOrderItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter gets an immutable one-element list holding the single line.
        adapter.setNewData(Collections.singletonList(line));
    }

    @Override
    public void initData() {
        presenter.loadDefaultAddress(params());
        presenter.loadTips(params());
        if (!balance) {
            presenter.loadPayBuy(params());
        }
    }

    /**
     * Rebuilt from the extras on every call, so every request and the submit carry the same order
     * fields. A missing ssc_id is sent as 0.
     */
    private HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("shopcommon_id", getIntent().getStringExtra("shopcommon_id"));
        map.put("shop_type", getIntent().getStringExtra("shop_type"));
        map.put("pay_type", getIntent().getStringExtra("pay_type"));
        if (balance) {
            map.put("order_num", getIntent().getStringExtra("order_num"));
        } else {
            map.put("ssc_id", getIntent().getIntExtra("ssc_id", 0));
            map.put("count", getIntent().getIntExtra("shop_count", 1));
        }
        // Entries whose extra was absent are dropped, so no key is sent with a null value.
        map.values().removeIf(value -> value == null);
        return map;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.confirmorder_activity_tv:
                HashMap<String, Object> map = addressBlock.fill(params());
                // When fill returns null, nothing is sent and the button stays enabled.
                if (map == null) {
                    return;
                }
                // Disabled to block a second submit; showPayBuy and showPayError enable it again.
                txtGo.setEnabled(false);
                if (balance) {
                    presenter.confirmPayBuy(map);
                } else {
                    presenter.submitPayBuy(map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (addressBlock.onResult(requestCode, resultCode, data)) {
            // After an address change on the address screen, the default address is fetched again.
            presenter.loadDefaultAddress(params());
        }
    }

    @Override
    public void showDefaultAddress(AddressDefaultEntity entity) {
        addressBlock.show(entity);
    }

    /**
     * The freight of the purchase (computeFreight), as the reply's text.
     */
    @Override
    public void showPayMessage(String t) {
        ReturnFreightEntity freight = (ReturnFreightEntity) JsonUtils.fromJson(t, ReturnFreightEntity.class);
        // The text is parsed here, and the total changes only for a parsed reply with code 1 and a
        // non-empty freight.
        if (freight != null && freight.getResultCode() == 1 && !TextUtils.isEmpty(freight.getDatas().getFreight())) {
            double cost = Double.parseDouble(freight.getDatas().getFreight());
            // Replaces the goods-only total with one that includes freight.
            txtAllprice.setText(OrderAddressBlock.total(goods, cost));
        }
    }

    /**
     * The order is made (buy now or deposit); it is paid on the pay screen.
     */
    @Override
    public void showPayBuy(PayBuyEntity payBuy) {
        // Enabled again before checking the code, so a refused order can be resubmitted.
        txtGo.setEnabled(true);
        if (payBuy.getResultCode() != 1) {
            showShortToast(payBuy.getMsg());
            return;
        }
        // The pay screen gets the new order number and amount, and this page closes so Back does
        // not resubmit.
        ARouter.getInstance().build(ARouterPath.MAIN_PAY_ACTIVITY)
                .withString("order_num", payBuy.getDatas().getOrder_num())
                .withString("pay_money", payBuy.getDatas().getPay_money())
                .navigation(this);
        finish();
    }

    /**
     * The balance to pay for the deposit orders.
     */
    @Override
    public void showPayResult(PayBuyEntity payConfirm) {
        showPayBuy(payConfirm);
    }

    @Override
    public void showPayPrice(PayBuyEntity payPrice) {
    }

    @Override
    public void showPayError(String t) {
        // Only the button is restored; no message is shown here.
        txtGo.setEnabled(true);
    }

    @Override
    public void showTips(TipsEntity tips) {
        addressBlock.showTips(tips);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
