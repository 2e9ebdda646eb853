/*
 * Checks out the cart rows named by cart_ids. initData reads the ids and then asks for the order
 * preview, the default address and the tips, all with the same params. showConfirmOrder sums the
 * goods, shows the lines, sets the customs part and only then requests freight, so showFreight can
 * add to a known goods total. Submitting goes through OrderAddressBlock.fill to loadPay, and a
 * successful showPay moves on to the pay screen.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.ConfirmOrderEntity;
import com.belnetro.yzy.entity.PayEntity;
import com.belnetro.yzy.entity.ReturnFreightEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.belnetro.yzy.ui.adapter.OrderConfirmAdapter;
import com.belnetro.yzy.ui.contract.ConfirmOrderContract;
import com.belnetro.yzy.ui.presenter.OrderPresenter;
import com.belnetro.yzy.ui.remote.PayImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.constant.ARouterPath;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.PriceFormatUtils;

import java.util.HashMap;

/**
 * 购物车结算：收货地址、海外直邮的身份证信息、商品清单、运费与合计、提交订单后去支付
 * Extra: "cart_ids", the checked cart rows ("1,2").
 */
public class SubmitOrderCartActivity extends BaseActivity<OrderPresenter, PayImpl> implements ConfirmOrderContract.ConfirmOrderView {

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
    TextView Consignee;
    TextView ConsigneePhone;
    TextView ConsigneeAddress;
    LinearLayout linerAddress;
    TextView txtAddAddress;
    RelativeLayout relalayoutAddAddress;
    RecyclerView recyclerView;
    TextView txtAllprice;
    TextView txtGo;

    /**
     * Read in initData before the first request, so each params call afterwards carries it.
     */
    private String cartIds;
    private OrderAddressBlock addressBlock;
    private double goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("确认订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressBlock = new OrderAddressBlock(this);
    }

    @Override
    public void initData() {
        cartIds = getIntent().getStringExtra("cart_ids");
        presenter.loadConfirmOrder(params());
        presenter.loadDefaultAddress(params());
        presenter.loadTips(params());
    }

    HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("cart_ids", cartIds);
        return map;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.txt_go:
                HashMap<String, Object> map = addressBlock.fill(params());
                // When fill returns null, nothing is sent; this page does not disable the button
                // while waiting.
                if (map != null) {
                    presenter.loadPay(map);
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

    @Override
    public void showConfirmOrder(ConfirmOrderEntity entity) {
        if (entity.getResultCode() != 1) {
            showShortToast(entity.getMsg());
            return;
        }
        // Reset before summing, so a repeated preview reply does not add to an old total.
        goods = 0;
        boolean customs = false;
        for (ConfirmOrderEntity.ShopDataBean.ShopsBean shop : entity.getDatas().getShops()) {
            for (ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean item : shop.getCartInfo()) {
                // Line totals add up, for example 10.00 × 2 plus 5.50 × 1 gives 25.5.
                goods += Double.parseDouble(item.getUnint_price()) * item.getQuantity_count();
                // The customs part is shown if any line in any shop carries the customs label.
                customs |= OrderAddressBlock.CUSTOMS_LABEL.equals(item.getShop_label());
            }
        }
        addressBlock.showCustoms(customs);
        recyclerView.setAdapter(new OrderConfirmAdapter(this, entity.getDatas().getShops()));
        txtAllprice.setText("合计：￥" + PriceFormatUtils.format(goods));
        // Freight is asked for only after goods is set, because showFreight adds the two together.
        presenter.loadFreight(params());
    }

    @Override
    public void showFreight(ReturnFreightEntity freight) {
        if (freight.getResultCode() == 1 && freight.getDatas() != null) {
            double cost = Double.parseDouble(freight.getDatas().getFreight());
            // Replaces the goods-only total with one that includes freight.
            txtAllprice.setText(OrderAddressBlock.total(goods, cost));
        }
    }

    @Override
    public void showTips(TipsEntity tips) {
        addressBlock.showTips(tips);
    }

    /**
     * The order is made; it is paid on the pay screen.
     */
    @Override
    public void showPay(PayEntity payEntity) {
        if (payEntity.getResultCode() != 1) {
            showShortToast(payEntity.getMsg());
            return;
        }
        // The pay screen gets the new order number and amount, and checkout closes so Back does
        // not resubmit.
        ARouter.getInstance().build(ARouterPath.MAIN_PAY_ACTIVITY)
                .withString("order_num", payEntity.getDatas().getOrder_num())
                .withString("pay_money", payEntity.getDatas().getPay_money())
                .navigation(this);
        finish();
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
