/*
 * Ends a payment with three choices: the order list, the home page or sharing. Each navigation
 * choice closes this page. The share dialog gets the pay title text and the fixed SHARE_URL. Any
 * other clicked view, such as the close icon, also just closes the page.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.belnetro.yzy.entity.UmShareEntity;
import com.obbedex.common.base.BaseActivity;

/**
 * 支付成功：查看订单、返回首页、分享
 */
@Route(path = "/main/SuccessPayActivity")
public class SuccessPayActivity extends BaseActivity {

    static final String SHARE_URL = "https://www.app-share.example/web/index.html";

    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView txtOder;
    TextView txtReturnindex;
    TextView txtShare;
    TextView tvPayTitle;
    TextView tvPayContent;

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_success_pay;
    }

    @Override
    public void initView() {
        tvTitle.setText("支付成功");
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belnetro.yzy.R.id.txt_oder:
                openActivity(MyOrderListActivity.class);
                finish();
                break;
            case com.belnetro.yzy.R.id.txt_returnindex:
                // CLEAR_TOP removes any screens above an existing MainActivity in the task. The
                // tag extra is passed as 0.
                startActivity(new Intent(this, MainActivity.class).putExtra("tag", 0).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case com.belnetro.yzy.R.id.txt_share:
                // The share title is whatever the pay title view shows at the moment of the click.
                ShareDialogUtils.showShareDialog(this, new UmShareEntity(null, tvPayTitle.getText().toString(), null, SHARE_URL, 0, null));
                break;
            default:
                finish();
                break;
        }
    }
}
