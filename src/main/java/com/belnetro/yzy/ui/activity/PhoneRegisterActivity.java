/*
 * Registers an account with a phone number, a code sent to it and a password. onViewClicked reads
 * the trimmed account on every tap and routes by view: the code button sends a code and starts a
 * countdown on the button, and the login button checks the form before asking the presenter to
 * register. The presenter answers through showRegisterResult, showResult, showCodeFailed or
 * showError. A successful registration saves the user, opens the personal information choice
 * screen and closes this one.
 */
package com.belnetro.yzy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ProfileContract;
import com.belnetro.yzy.ui.presenter.UserPresenter2;
import com.belnetro.yzy.ui.remote.UserProfileServiceImpl;
import com.belnetro.yzy.utlis.AccountFormUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.RegexUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

import rx.Subscription;

/**
 * Register with a phone number, the code sent to it and a password (right_txt switches to
 * MailRegisterActivity). The new user is signed in and goes on to the onboarding.
 */
public class PhoneRegisterActivity extends BaseActivity<UserPresenter2, UserProfileServiceImpl> implements ProfileContract.View {
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ImageView loginImage;
    EditText editName;
    LinearLayout linerUser;
    EditText editCode;
    TextView txtCode;
    LinearLayout linerCode;
    EditText editPass;
    ImageView selectPass;
    LinearLayout linePassword;
    Button loginBtn;
    TextView txtNoid;
    TextView txtCountrycode;
    LinearLayout linerCountrycode;
    CheckBox cb_select;
    /**
     * Countdown running on the code button, kept so showCodeFailed can stop it; it is also added
     * to disposables.
     */
    private Subscription countdown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText(R.string.register_phone);
        rightTxt.setText(R.string.register_mail);
        editName.setHint(R.string.register_phone_hint);
    }

    @Override
    public void initData() {
    }

    /**
     * The account is a phone number here, a mail address in MailRegisterActivity.
     */
    protected boolean checkAccount(String account) {
        // Empty input and a number RegexUtils rejects get separate toasts; only a valid number
        // returns true.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        }
        if (!RegexUtils.isPhone(account)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public void onViewClicked(View view) {
        String account = editName.getText().toString().trim();
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.right_txt:
                // Switching to mail registration closes this screen instead of keeping both open.
                openActivity(MailRegisterActivity.class);
                finish();
                break;
            case R.id.liner_countrycode:
                AccountFormUtils.chooseCountryCode(txtCountrycode);
                break;
            case R.id.select_pass:
                AccountFormUtils.togglePassword(selectPass, editPass);
                break;
            case R.id.txt_code:
                if (checkAccount(account)) {
                    // The countdown starts as soon as the request is sent, not when it succeeds; a
                    // failed send is undone by showCodeFailed.
                    presenter.sendVerificationCode(AccountFormUtils.fields(account, 0));
                    disposables.add(countdown = AccountFormUtils.countdown(txtCode));
                }
                break;
            case R.id.login_btn:
                if (!checkAccount(account)) {
                    return;
                }
                // Checks run in order and stop at the first failure: code present, password of at
                // least 6 characters (5 is refused), terms accepted.
                if (editCode.length() == 0) {
                    ToastUtils.showShortToast("请输入验证码");
                } else if (editPass.length() < 6) {
                    ToastUtils.showShortToast("请输入6位以上的密码");
                } else if (!cb_select.isChecked()) {
                    ToastUtils.showShortToast("请阅读并同意用户协议");
                } else {
                    // Same account fields as the code request, plus the code and password.
                    HashMap<String, Object> map = AccountFormUtils.fields(account, 0);
                    map.put("vfCode", editCode.getText().toString());
                    map.put("password", editPass.getText().toString());
                    presenter.register(map);
                }
                break;
        }
    }

    @Override
    public void showRegisterResult(UserEntity userEntity) {
        ToastUtils.showShortToast(userEntity.getMsg());
        // The message is shown either way; only result code "01" counts as registered.
        if ("01".equals(userEntity.getResultCode())) {
            UserUtils.saveUserEntity(userEntity);
            openActivity(PersonalInformationChoiceActivity.class);
            finish();
        }
    }

    @Override
    public void showResult(BaseResult baseResult) {
        ToastUtils.showShortToast(baseResult.getMsg());
    }

    /**
     * The code could not be sent: the button may send again at once.
     */
    @Override
    public void showCodeFailed() {
        // The countdown is stopped first so it cannot rewrite the label after it is reset.
        countdown.unsubscribe();
        txtCode.setText(R.string.account_get_code);
        txtCode.setEnabled(true);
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
}
