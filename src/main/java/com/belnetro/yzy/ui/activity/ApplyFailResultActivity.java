/*
 * Shows the outcome of a failed certification application. After setup it sends the virtual user
 * id and a signature key to the presenter, which reports back through showAuthentication or
 * showError. The answer chooses an icon and a label by attestation type and fills in the returned
 * description. The right-hand title text opens SelectidActivity for a result. When that screen
 * reports isUpdate, this screen passes isUpdate on to its own caller and closes, so the screens
 * that opened it can refresh.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.AuthenticationResultEntity;
import com.belnetro.yzy.ui.contract.AuthenticationContract;
import com.belnetro.yzy.ui.presenter.AuthenticationPresenter;
import com.belnetro.yzy.ui.remote.AuthImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;

import java.util.HashMap;

/**
 * 认证申请审核失败结果显示界面
 */
public class ApplyFailResultActivity extends BaseActivity<AuthenticationPresenter, AuthImpl> implements AuthenticationContract.View2 {
    @BindView(com.obbedex.common.R.id.image_close)
    ImageView imageClose;

    @BindView(R.id.left_txt)
    TextView leftTxt;

    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.right_txt)
    TextView rightTxt;

    @BindView(com.obbedex.common.R.id.right_img)
    ImageView rightImg;

    @BindView(R.id.liner_top)
    LinearLayout linerTop;

    @BindView(R.id.iamge_fans_team)
    ImageView iamgeFansTeam;

    @BindView(R.id.txt_auth_results)
    TextView txtAuthResults;

    @BindView(R.id.txt_no_authen_msg)
    TextView txtNoAuthenMsg;

    @BindView(R.id.txt_fans_team)
    TextView txtFansTeam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_results;
    }

    /**
     * Hands this screen, as View2, and the model to the presenter. showAuthentication and
     * showError are the View2 callbacks that answer the request made in initData.
     */
    @Override
    public void initView() {
        presenter.attach(this, model);
    }

    @Override
    public void initData() {

        tvTitle.setText("申请结果");
        rightTxt.setText("重新申请");
        rightImg.setVisibility(View.GONE);
        rightTxt.setVisibility(View.VISIBLE);

        // The request carries only these two keys: the current virtual user id and the key from
        // SignUtils.
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        presenter.fetchAuthentication(map);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {

        // A failed request shows its message in a toast for 1000 and changes none of the views.
        ToastUtils.showToast(errorMsg, 1000);

    }

    @Override
    public void showAuthentication(AuthenticationResultEntity entity) {

        //code码为1时按认证类型显示 0：公司  1：粉丝团
        if (entity.getResultCode() == 1){

            // Any result code other than 1 leaves the screen unchanged. Example: code 1 with type
            // 1 shows the team icon and "我是粉丝团". Type 2, or any other type, keeps the default
            // image and label.
            if (entity.getDatas().getAttestation_type() == 0){//公司

                iamgeFansTeam.setImageResource(R.mipmap.img_certification_company_yzy);
                txtFansTeam.setText("我是第三方");

            }else if (entity.getDatas().getAttestation_type() == 1){//粉丝团

                iamgeFansTeam.setImageResource(R.mipmap.img_certification_team_yzy);
                txtFansTeam.setText("我是粉丝团");

            }else if (entity.getDatas().getAttestation_type() == 2){

            }

            // This runs for every attestation type once the code is 1, so the description is shown
            // even when the type matched no branch.
            txtNoAuthenMsg.setText(entity.getDatas().getDescription());

        }

    }

    /**
     * Both ids are routed here, and the switch tells them apart by the clicked view's id.
     */
    @OnClick({com.obbedex.common.R.id.image_close, R.id.right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.obbedex.common.R.id.image_close:
                finish();
                break;
            case R.id.right_txt:

                // The request code is sent with the launch so that onActivityResult can tell this
                // reply apart from others.
                openActivity(SelectidActivity.class, REQUEST_CODE);

                break;
            default:
                break;
        }
    }

    /**
     * Its value is 2, the same value the switch in onActivityResult compares against.
     */
    public static final int REQUEST_CODE = 0x02;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed child screen is ignored, and this screen stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    //是否更新认证数据标志
                    boolean isUpdate = data.getBooleanExtra("isUpdate", false);
                    Log.e("isUpdate", String.valueOf(isUpdate));
                    // A missing extra counts as false, so the screen only closes when the child
                    // asks for a refresh.
                    if (isUpdate) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("isUpdate", true);
                        setResult(RESULT_OK, intent1);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
