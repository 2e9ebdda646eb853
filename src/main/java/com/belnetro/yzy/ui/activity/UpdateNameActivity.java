/*
 * Edits the nickname. The field starts with the stored nickname, and save trims it, rejects an
 * empty value and sends it with the user's id and FKEY through UserPresenter4. showProfileResult
 * shows the reply's message; on resultCode 1 it writes the new nickname into the stored user and
 * closes the screen.
 */
package com.belnetro.yzy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ProfileContract2;
import com.belnetro.yzy.ui.presenter.UserPresenter4;
import com.belnetro.yzy.ui.remote.UserProfileImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * 修改昵称
 */
public class UpdateNameActivity extends BaseActivity<UserPresenter4, UserProfileImpl> implements ProfileContract2.View2 {

    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    EditText editName;
    LinearLayout linerNickname;

    /**
     * Set by the save click so showProfileResult can store the value that was sent. A second save
     * before the reply arrives overwrites it.
     */
    private String nickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    public void initView() {
        // Attached in initView so the presenter is ready before the first save.
        presenter.attach(this, model);
        tvTitle.setText("修改昵称");
        rightTxt.setText("保存");
    }

    @Override
    public void initData() {
        editName.setText(UserUtils.getNickName());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.right_txt:
                // Trimmed, so input made only of spaces counts as empty.
                nickName = editName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToast("昵称不能为空", 1000);
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
                map.put("FKEY", SignUtils.getFkey());
                map.put("nick_name", nickName);
                presenter.updateProfile(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProfileResult(BaseResult result) {
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            UserEntity user = UserUtils.getUserEntity();
            // The stored copy under "UserEntity" changes only after the server accepted the name.
            user.getDatas().setNick_name(nickName);
            SpUtils.putObject("UserEntity", user);
            finish();
        }
    }

    @Override
    public void showBindResult(UserEntity userEntity) {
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
