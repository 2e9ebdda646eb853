package com.belnetro.yzy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.example.module_base.util.RegexUtils;
import com.example.module_base.util.ToastUtils;

/**
 * Register with a mail address, the code sent to it and a password: PhoneRegisterActivity with a
 * mail address for the account.
 */
public class MailRegisterActivity extends PhoneRegisterActivity {
    TextView leftTxt;
    ImageView iamgeUser;

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.register_mail);
        rightTxt.setVisibility(View.GONE);
        linerCountrycode.setVisibility(View.GONE);
        editName.setHint(R.string.register_mail_hint);
    }

    @Override
    protected boolean checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast("请输入邮箱");
            return false;
        }
        if (!RegexUtils.isEmail(account)) {
            ToastUtils.showShortToast("请输入正确的邮箱");
            return false;
        }
        return true;
    }
}
