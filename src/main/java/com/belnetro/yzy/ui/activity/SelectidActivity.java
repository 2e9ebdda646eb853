/*
 * Lets the user choose which identity to certify as and passes that choice on to
 * AuthenticationActivity. initData asks the presenter for the notice of notice_type 1, and
 * showRealNameTip shows it in a dialog when the answer has result code "01" and data. When the
 * certification screen returns isUpdate true, this screen passes the same flag to its own caller
 * and closes.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.RenZhengTipEntity;
import com.belnetro.yzy.entity.UpdateVersionEntity;
import com.belnetro.yzy.ui.contract.MiscContract;
import com.belnetro.yzy.ui.presenter.PaymentPresenter;
import com.belnetro.yzy.ui.remote.AppMiscServiceImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * 选择认证身份：粉丝团或第三方，先提示认证须知。提交后把 isUpdate 交回打开它的页面。
 */
public class SelectidActivity extends BaseActivity<PaymentPresenter, AppMiscServiceImpl> implements MiscContract.View {

    /**
     * The request code checked in onActivityResult, so results of other requests are ignored.
     */
    private static final int REQUEST_APPLY = 1;

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ImageView iamgeFansTeam;
    ImageView iamgeThirdparty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectid;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("选择认证身份");
    }

    @Override
    public void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("notice_type", "1");
        presenter.loadRealNameTip(map);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.iamge_fans_team:
            case R.id.iamge_thirdparty:
                // Both images open the same screen; only attestation_type differs, depending on
                // which image was tapped.
                Bundle bundle = new Bundle();
                // 0：第三方  1：粉丝团
                bundle.putInt("attestation_type", view.getId() == R.id.iamge_fans_team ? 1 : 0);
                openActivityForResult(AuthenticationActivity.class, bundle, REQUEST_APPLY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancel, or isUpdate false, leaves this screen open so
        // another identity can be chosen.
        if (requestCode == REQUEST_APPLY && resultCode == RESULT_OK && data.getBooleanExtra("isUpdate", false)) {
            setResult(RESULT_OK, new Intent().putExtra("isUpdate", true));
            finish();
        }
    }

    @Override
    public void showRealNameTip(RenZhengTipEntity entity) {
        // This result code is compared as the string "01", unlike the numeric 1 checked by the
        // other screens. Any other code, or missing data, shows no dialog.
        if ("01".equals(entity.getResultCode()) && entity.getDatas() != null) {
            // The confirm callback is empty, so the dialog only shows the notice and starts
            // nothing.
            DialogHelper.showCustomSureDialog(this, entity.getDatas().getTitle(), entity.getDatas().getContent(), Gravity.LEFT, view -> {
            });
        }
    }

    @Override
    public void showUpdateVersion(UpdateVersionEntity entity) {
    }

    @Override
    public void showServiceInfo(String info) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
