/*
 * Resets a forgotten password: the account in editName, a phone number or a mail address, gets a
 * verification code through the presenter, and that code plus a new password typed twice goes to
 * presenter.findPassword. initView must attach the presenter before any click can reach it, and
 * the presenter answers through showCodeResult, showFindPasswordResult and showError. Both
 * requests check the account through checkAccount and build their fields with
 * AccountFormUtils.fields(account, 0).
 */
package com.belnetro.yzy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.OperationContract;
import com.belnetro.yzy.ui.presenter.InfoPresenter;
import com.belnetro.yzy.ui.remote.PasswordServiceImpl;
import com.belnetro.yzy.utlis.AccountFormUtils;
import com.example.module_base.util.RegexUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Forgotten password: a code sent to the phone number or mail address sets a new password
 * (PasswordServiceImpl: findPassword, and the code through sendVerificationCode).
 */
public class RetrievalPassActivity extends BaseActivity<InfoPresenter, PasswordServiceImpl> implements OperationContract.View {
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ImageView loginImage;
    View viewIsphoneregister;
    EditText editName;
    LinearLayout linerUser;
    EditText editCode;
    TextView txtCode;
    LinearLayout linerCode;
    EditText editPass;
    LinearLayout linePassword;
    EditText editConfpass;
    LinearLayout lineConfpass;
    Button loginBtn;
    TextView leftTxt;
    ImageView selectPass;
    ImageView selectPass1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieval_pass;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText(R.string.retrieval_title);
    }

    @Override
    public void initData() {
    }

    /**
     * Both the code request and the reset pass through this check. It first refuses empty input,
     * then any text that RegexUtils accepts neither as a phone number nor as a mail address. Each
     * refusal shows a toast and returns false, so the caller sends nothing.
     */
    private boolean checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast("请输入账号");
            return false;
        }
        if (!RegexUtils.isPhone(account) && !RegexUtils.isEmail(account)) {
            ToastUtils.showShortToast("请输入正确的账号（手机号/邮箱）");
            return false;
        }
        return true;
    }

    public void onViewClicked(View view) {
        // The account is read and trimmed on every click, even for buttons that don't use it, so
        // leading or trailing spaces never reach checkAccount or a request.
        String account = editName.getText().toString().trim();
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.select_pass:
                AccountFormUtils.togglePassword(selectPass, editPass);
                break;
            case R.id.select_pass1:
                AccountFormUtils.togglePassword(selectPass1, editConfpass);
                break;
            case R.id.txt_code:
                if (checkAccount(account)) {
                    presenter.sendVerificationCode(AccountFormUtils.fields(account, 0));
                    // The countdown starts as soon as the request is sent, not when showCodeResult
                    // arrives. Its subscription is kept in disposables with the screen's other
                    // subscriptions.
                    disposables.add(AccountFormUtils.countdown(txtCode));
                }
                break;
            case R.id.login_btn:
                if (!checkAccount(account)) {
                    return;
                }
                // The checks run in order and stop at the first failure. A code must be present,
                // the password must have at least 6 characters (5 is refused, 6 passes), and both
                // password fields must be equal. Only then is the map built.
                if (editCode.length() == 0) {
                    ToastUtils.showShortToast("请输入验证码");
                } else if (editPass.length() < 6) {
                    ToastUtils.showShortToast("请输入6位以上的密码");
                } else if (!editPass.getText().toString().equals(editConfpass.getText().toString())) {
                    ToastUtils.showShortToast("两次输入的密码不一致");
                } else {
                    // The reset reuses the account fields of the code request and adds vfCode and
                    // password. The password is sent untrimmed, exactly as typed, so it is the
                    // same text that was compared with the confirmation.
                    HashMap<String, Object> map = AccountFormUtils.fields(account, 0);
                    map.put("vfCode", editCode.getText().toString());
                    map.put("password", editPass.getText().toString());
                    presenter.findPassword(map);
                }
                break;
        }
    }

    @Override
    public void showFindPasswordResult(BaseResult baseResult) {
        ToastUtils.showShortToast(baseResult.getMsg());
        // Only result code 1 closes the screen. Any other code leaves the form filled, so the user
        // can correct it after reading the message.
        if (baseResult.getResultCode() == 1) {
            finish();
        }
    }

    @Override
    public void showCodeResult(BaseResult baseResult) {
        ToastUtils.showShortToast(baseResult.getMsg());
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
