/*
 * Login screen whose onViewClicked routes every tap: closing, registering, password recovery,
 * country code, code request, login and the three third-party providers. Typed accounts pass
 * checkAccount before either a code request or a login. login() picks the code login or the
 * password login from which field has text. Third-party logins hand the provider's authorization
 * map to loginThirdParty. Replies arrive in showUser, which saves the user and decides where to go
 * next, or in showResult, which only shows the message.
 */
package com.belnetro.yzy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.UserContract;
import com.belnetro.yzy.ui.presenter.UserPresenter;
import com.belnetro.yzy.ui.remote.UserServiceImpl;
import com.belnetro.yzy.utlis.AccountFormUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.RegexUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * Log in with a phone number or mail address and its password, or with a code sent to it (the code
 * wins when both are given), or through QQ, WeChat or Weibo. The user is stored as "UserEntity"
 * (and its uskey/virtualuser_id in SpUtils2), which every later request reads; a first login goes
 * on to the onboarding, a third-party account without a phone to BindingMobileActivity.
 */
@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseActivity<UserPresenter, UserServiceImpl> implements UserContract.View {
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ImageView loginImage;
    View viewIsphoneregister;
    EditText editName;
    LinearLayout linerUser;
    EditText editPass;
    ImageView selectPass;
    LinearLayout linePassword;
    TextView txtForgetpass;
    Button loginBtn;
    TextView txtNoid;
    EditText editCode;
    TextView txtCode;
    LinearLayout linerCode;
    RecyclerView recyclerViewShare;
    TextView leftTxt;
    ImageView iamgeUser;
    TextView txtCountrycode;
    LinearLayout linerCountrycode;
    RelativeLayout rl_qq;
    RelativeLayout rl_wx;
    RelativeLayout rl_sina;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The presenter must be attached before any tap sends a request through it.
        presenter.attach(this, model);
        tvTitle.setText(R.string.account_login);
        rightTxt.setText(R.string.account_register);
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.right_txt:
                openActivity(PhoneRegisterActivity.class);
                break;
            case R.id.select_pass:
                AccountFormUtils.togglePassword(selectPass, editPass);
                break;
            case R.id.txt_forgetpass:
                openActivity(RetrievalPassActivity.class);
                break;
            case R.id.txt_code:
                // A code is requested only for an account that passes checkAccount; the countdown
                // starts as soon as the request is sent, not when it succeeds.
                if (checkAccount()) {
                    presenter.sendVerificationCode(AccountFormUtils.fields(account(), 0));
                    // The countdown's disposable goes into the inherited disposables collection
                    // instead of being dropped.
                    disposables.add(AccountFormUtils.countdown(txtCode));
                }
                break;
            case R.id.txt_countrycode:
                AccountFormUtils.chooseCountryCode(txtCountrycode);
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.activity_login_rl_qq:
                // Each provider's authorization result is passed straight to loginThirdParty as
                // its parameter map.
                AccountFormUtils.authorize(this, SHARE_MEDIA.QQ, map -> presenter.loginThirdParty(map));
                break;
            case R.id.activity_login_rl_wx:
                AccountFormUtils.authorize(this, SHARE_MEDIA.WEIXIN, map -> presenter.loginThirdParty(map));
                break;
            case R.id.activity_login_rl_sina:
                AccountFormUtils.authorize(this, SHARE_MEDIA.SINA, map -> presenter.loginThirdParty(map));
                break;
        }
    }

    /**
     * Re-read and trimmed on each call, so the checks and the request always use the current text.
     */
    private String account() {
        return editName.getText().toString().trim();
    }

    private boolean checkAccount() {
        // Emptiness is checked first so a blank field gets its own message rather than the format
        // one.
        if (TextUtils.isEmpty(account())) {
            ToastUtils.showShortToast("请输入账号");
            return false;
        }
        // Accepted when either pattern matches; "abc" fails both and is rejected.
        if (!RegexUtils.isPhone(account()) && !RegexUtils.isEmail(account())) {
            ToastUtils.showShortToast("请输入正确的账号（手机号/邮箱）");
            return false;
        }
        return true;
    }

    private void login() {
        if (!checkAccount()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("account_no", account());
        map.put("FKEY", SignUtils.getFkey());
        // Tests untrimmed lengths and sends both values as typed, so a code field holding a single
        // space still selects the code login.
        if (editCode.length() > 0) {
            map.put("vfCode", editCode.getText().toString());
            presenter.quickLogin(map);
        } else if (editPass.length() > 0) {
            map.put("password", editPass.getText().toString());
            presenter.loadUser(map);
        } else {
            // Reached only when both the code and the password fields are empty.
            ToastUtils.showShortToast("请输入密码或验证码");
        }
    }

    @Override
    public void showUser(UserEntity userEntity) {
        // Every reply's message is shown, whether it succeeded or not.
        ToastUtils.showShortToast(userEntity.getMsg());
        // Only the string "01" counts as success; any other code, null included, stops after the
        // toast without saving.
        if (!"01".equals(userEntity.getResultCode())) {
            return;
        }
        UserUtils.saveUserEntity(userEntity);
        // The missing-phone check runs first, so a first-time third-party user without a phone
        // goes to binding rather than onboarding. With a phone set, isFirstCome picks onboarding,
        // and otherwise no new screen opens.
        if (TextUtils.isEmpty(userEntity.getDatas().getAccount_no())) {
            openActivity(BindingMobileActivity.class);
        } else if (userEntity.isFirstCome()) {
            openActivity(PersonalInformationChoiceActivity.class);
        }
        // The login screen closes after every successful login, whichever branch ran.
        finish();
    }

    @Override
    public void showResult(BaseResult result) {
        // Used for replies that carry only a message, such as the code request; nothing else
        // changes.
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
}
