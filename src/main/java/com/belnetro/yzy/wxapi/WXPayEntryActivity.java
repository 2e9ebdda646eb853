/*
 * Receives the result the WeChat SDK hands to this activity and toasts success, cancel or failure.
 * It opens the payment-success route on success and closes itself after any response.
 */
package com.belnetro.yzy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_base.constant.ARouterPath;
import com.example.module_base.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信支付完成后回调到此页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the launching intent and calls back onReq or onResp on this activity.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types show nothing but still end in finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showShortToast("支付成功");
                ARouter.getInstance().build(ARouterPath.MAIN_PAY_SUCCESS).navigation(this);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShortToast("取消支付");
            } else {
                // The raw code is appended, so errCode -1 reads 支付失败-1.
                ToastUtils.showShortToast("支付失败" + resp.errCode);
            }
        }
        finish();
    }
}
