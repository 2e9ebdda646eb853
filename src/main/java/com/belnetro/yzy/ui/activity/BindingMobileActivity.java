/*
 * Binds a phone to the signed-in account using two presenters: UserPresenter4 with UserProfileImpl
 * for the binding, and a second UserPresenter, made in initView, for sending the code. Both report
 * to this activity, which is why it implements both view contracts and leaves the callbacks it
 * doesn't need empty. onViewClicked reads the phone once, then either sends a code or checks the
 * form and posts the binding. showBindResult saves the returned user and closes the screen.
 */
package com.belnetro.yzy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ProfileContract2;
import com.belnetro.yzy.ui.contract.UserContract;
import com.belnetro.yzy.ui.presenter.UserPresenter;
import com.belnetro.yzy.ui.presenter.UserPresenter4;
import com.belnetro.yzy.ui.remote.UserProfileImpl;
import com.belnetro.yzy.ui.remote.UserServiceImpl;
import com.belnetro.yzy.utlis.AccountFormUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.RegexUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Binds a phone number to the signed-in account (after a QQ/WeChat/Weibo login, or from the
 * account screen while none is bound), with the code sent to it and optionally a password; the
 * reply is the signed-in user again. The code is sent through UserPresenter.
 */
public class BindingMobileActivity extends BaseActivity<UserPresenter4, UserProfileImpl>
        implements ProfileContract2.View2, UserContract.View {
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    ImageView loginImage;
    TextView txtCountrycode;
    LinearLayout linerCountrycode;
    EditText editName;
    LinearLayout linerUser;
    EditText editCode;
    TextView txtCode;
    LinearLayout linerCode;
    EditText editPass;
    LinearLayout linePassword;
    TextView txtNoid;
    TextView txtNewworkLaw;
    Button loginBtn;
    /**
     * Created and attached in initView and detached in onDestroy, separately from the presenter
     * field of the base class.
     */
    private UserPresenter codePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_mobile;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        codePresenter = new UserPresenter();
        codePresenter.setContext(this);
        codePresenter.attach(this, new UserServiceImpl());
        tvTitle.setText(R.string.binding_title);
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        // Read before the switch so the code branch and the submit branch check the same trimmed
        // number.
        String phone = editName.getText().toString().trim();
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.liner_countrycode:
                AccountFormUtils.chooseCountryCode(txtCountrycode);
                break;
            case R.id.txt_code:
                if (RegexUtils.isPhone(phone)) {
                    codePresenter.sendVerificationCode(AccountFormUtils.fields(phone, 0));
                    // The button countdown starts as soon as the request is sent, not when it
                    // succeeds, and its subscription joins disposables.
                    disposables.add(AccountFormUtils.countdown(txtCode));
                } else {
                    ToastUtils.showShortToast("请输入正确的手机号");
                }
                break;
            case R.id.login_btn:
                if (!RegexUtils.isPhone(phone)) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                } else if (editCode.length() == 0) {
                    ToastUtils.showShortToast("请输入验证码");
                } else if (editPass.length() > 0 && editPass.length() < 6) {
                    ToastUtils.showShortToast("请输入6位以上的密码");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("virtualuser_id", UserUtils.getVirtualUserId());
                    map.put("account_no", phone);
                    map.put("vfCode", editCode.getText().toString());
                    // Without a typed password the key is left out of the request entirely.
                    if (editPass.length() > 0) {
                        map.put("password", editPass.getText().toString());
                    }
                    map.put("FKEY", SignUtils.getFkey());
                    presenter.bindPhone(map);
                }
                break;
        }
    }

    @Override
    public void showBindResult(UserEntity userEntity) {
        ToastUtils.showShortToast(userEntity.getMsg());
        // This reply's code is the string "01", unlike the integer codes checked on BaseResult;
        // any other code only shows the message.
        if ("01".equals(userEntity.getResultCode())) {
            UserUtils.saveUserEntity(userEntity);
            // A first-time user goes on to PersonalInformationChoiceActivity, which is started
            // before finish so it takes this screen's place.
            if (userEntity.isFirstCome()) {
                openActivity(PersonalInformationChoiceActivity.class);
            }
            finish();
        }
    }

    @Override
    public void showProfileResult(BaseResult baseResult) {
    }

    @Override
    public void showUser(UserEntity userEntity) {
    }

    @Override
    public void showResult(BaseResult result) {
        // Result of the code request; only its message is shown.
        ToastUtils.showShortToast(result.getMsg());
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }

    @Override
    protected void onDestroy() {
        // The extra presenter is detached first, while the activity is still intact.
        codePresenter.detach();
        super.onDestroy();
    }
}
