/*
 * Pays an existing order with Alipay or WeChat Pay before a countdown runs out. initView reads the
 * order number and amount from the intent and starts the countdown, whose end closes the screen.
 * The go button sends the order number and chosen method to the presenter; showPayMessage parses
 * the server's JSON reply and starts the matching payment app, while showError re-enables the
 * button. The other reply callbacks are empty.
 */
package com.belnetro.yzy.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.belnetro.yzy.ui.contract.PayBuyContract;
import com.belnetro.yzy.ui.presenter.PayPresenter;
import com.belnetro.yzy.ui.remote.PayBuyImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.constant.ARouterPath;
import com.example.module_base.pay.ali.AliPayResult;
import com.example.module_base.pay.ali.PayResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbedex.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import cn.iwgang.countdownview.CountdownView;

/**
 * 支付订单：选择支付宝或微信，在支付期限内向服务端取签名后唤起支付
 * Extras: "order_num", "pay_money", and "remain_time" (ms left to pay; 30 minutes when absent).
 */
@Route(path = "/main/PayActivity")
public class PayActivity extends BaseActivity<PayPresenter, PayBuyImpl> implements PayBuyContract.PayBuyView {

    /**
     * Default time to pay, 30 × 60 × 1000 = 1,800,000 ms, used when no remain_time extra is given.
     */
    static final long PAY_TIME = 30 * 60 * 1000;

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView txtPayPrice;
    CheckBox alipay;
    LinearLayout linerAlipay;
    CheckBox wxpay;
    LinearLayout linerWxpay;
    TextView txtGo;
    CountdownView countdownView;

    private String orderNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("支付订单");
        orderNum = getIntent().getStringExtra("order_num");
        txtPayPrice.setText("￥" + getIntent().getStringExtra("pay_money"));
        // Counts down from remain_time when given, else from PAY_TIME; at zero the order is
        // treated as expired and the screen closes.
        countdownView.start(getIntent().getLongExtra("remain_time", PAY_TIME));
        countdownView.setOnCountdownEndListener(cv -> {
            showShortToast("订单已超时，请重新下单");
            finish();
        });
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.alipay:
            case R.id.liner_alipay:
                // Each box and its row act as one choice: checking one method unchecks the other.
                alipay.setChecked(true);
                wxpay.setChecked(false);
                break;
            case R.id.wxpay:
            case R.id.liner_wxpay:
                wxpay.setChecked(true);
                alipay.setChecked(false);
                break;
            case R.id.txt_go:
                // Neither box may be checked yet, so the choice is verified before any request is
                // sent.
                if (!alipay.isChecked() && !wxpay.isChecked()) {
                    showShortToast("请选择支付方式");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
                map.put("FKEY", SignUtils.getFkey());
                map.put("order_num", orderNum);
                // pay_type is 1 for Alipay and 2 for WeChat Pay.
                map.put("pay_type", alipay.isChecked() ? 1 : 2);
                // Disabled until showPayMessage or showError answers, so one tap sends one
                // request.
                txtGo.setEnabled(false);
                presenter.loadPayPrice(map);
                break;
            default:
                break;
        }
    }

    /**
     * The signed payment from the server, handed to the chosen payment app.
     */
    @Override
    public void showPayMessage(String t) {
        // Re-enabled first so every reply, accepted or refused, lets the user try again.
        txtGo.setEnabled(true);
        JsonObject reply = new JsonParser().parse(t).getAsJsonObject();
        // Any resultCode other than 1 is a refusal whose msg is shown; datas is read only on
        // success.
        if (reply.get("resultCode").getAsInt() != 1) {
            showShortToast(reply.get("msg").getAsString());
            return;
        }
        JsonObject datas = reply.getAsJsonObject("datas");
        // The payment app is picked from the box checked when the reply arrives.
        if (alipay.isChecked()) {
            // datas.orderInfo is the signed order string passed to Alipay; its result is handled
            // on the UI thread because it shows toasts and navigates.
            AliPayResult.INSTANCE.payStart(this, datas.get("orderInfo").getAsString(), result -> runOnUiThread(() -> {
                PayResult payResult = new PayResult(result);
                // Status 9000 shows success, opens the pay-success route and closes this screen;
                // 8000 and 6001 only show their toasts; any other status is appended to the
                // failure toast.
                if ("9000".equals(payResult.getResultStatus())) {
                    showShortToast("支付成功");
                    ARouter.getInstance().build(ARouterPath.MAIN_PAY_SUCCESS).navigation(this);
                    finish();
                } else if ("8000".equals(payResult.getResultStatus())) {
                    showShortToast("等待支付结果确认");
                } else if ("6001".equals(payResult.getResultStatus())) {
                    showShortToast("取消支付");
                } else {
                    showShortToast("支付失败" + payResult.getResultStatus());
                }
            }));
        } else {
            // The WeChat request is built field by field from datas: appid, partnerid, prepayid,
            // package, noncestr, timestamp and sign.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(datas.get("appid").getAsString());
            PayReq req = new PayReq();
            req.appId = datas.get("appid").getAsString();
            req.partnerId = datas.get("partnerid").getAsString();
            req.prepayId = datas.get("prepayid").getAsString();
            req.packageValue = datas.get("package").getAsString();
            req.nonceStr = datas.get("noncestr").getAsString();
            req.timeStamp = datas.get("timestamp").getAsString();
            req.sign = datas.get("sign").getAsString();
            // sendReq returning false is reported to the user as WeChat not being installed.
            if (!api.sendReq(req)) {
                showShortToast("请先安装微信");
            }
        }
    }

    @Override
    public void showError(String message) {
        txtGo.setEnabled(true);
        showShortToast(message);
    }

    @Override
    public void showPayError(String t) {
    }

    @Override
    public void showDefaultAddress(AddressDefaultEntity addressDefaultEntity) {
    }

    @Override
    public void showPayBuy(PayBuyEntity payBuy) {
    }

    @Override
    public void showTips(TipsEntity tips) {
    }

    @Override
    public void showPayPrice(PayBuyEntity payPrice) {
    }

    @Override
    public void showPayResult(PayBuyEntity payConfirm) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initLoadMoreView() {
    }

    @Override
    protected void onDestroy() {
        // Stopped here so the countdown does not fire its end listener after the screen is gone.
        countdownView.stop();
        super.onDestroy();
    }
}
