/*
 * Edits one account field chosen by the "type" extra. initData shows only the matching form
 * section and title, and submit validates that section before handing a map to AccountPresenter.
 * Phone and mail changes need a code: sendCode checks the address, asks the second presenter (on
 * PasswordServiceImpl) for a code and starts a countdown on the button. Password changes go to
 * changePassword, and phone and mail changes both go to bindPhone with account_type 0 or 1.
 * showResult closes the screen on resultCode 1, while code replies only show a toast.
 */
package com.belnetro.yzy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.AccountEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.AccountContract;
import com.belnetro.yzy.ui.contract.OperationContract;
import com.belnetro.yzy.ui.presenter.AccountPresenter;
import com.belnetro.yzy.ui.presenter.InfoPresenter;
import com.belnetro.yzy.ui.remote.AccountServiceImpl;
import com.belnetro.yzy.ui.remote.PasswordServiceImpl;
import com.belnetro.yzy.utlis.AccountFormUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.util.RegexUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Changes the account's phone number, mail address (both with a code sent to the new one) or
 * password (the old one is asked only when one is set), as the "type" extra says. The codes are
 * sent through InfoPresenter on PasswordServiceImpl.
 */
public class UpdateAccountActivity extends BaseActivity<AccountPresenter, AccountServiceImpl>
        implements AccountContract.View, OperationContract.View {
    /**
     * The TYPE values are the values of the "type" extra and also index R.array.update_titles, so
     * that array must be ordered phone, password, mail.
     */
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_PASSWORD = 1;
    public static final int TYPE_EMAIL = 2;
    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView txtCountry;
    EditText editPhone;
    EditText editPhoneCode;
    TextView txtCode;
    LinearLayout linerCode;
    TextView txtThisPhone;
    LinearLayout linearLayoutPhone;
    EditText editYPass;
    ImageView selectYPass;
    EditText editNPass;
    ImageView selectNPass;
    EditText editNnPass;
    ImageView selectNnPass;
    LinearLayout linearLayoutPass;
    EditText editEmail;
    EditText editEmailCode;
    TextView txtEmailCode;
    LinearLayout linearLayoutEmail;
    TextView txtGo;
    LinearLayout linerOldPass;
    /**
     * A second presenter with its own model, created in initView and detached in onDestroy,
     * separate from the base class's presenter.
     */
    private InfoPresenter codePresenter;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_account;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        codePresenter = new InfoPresenter();
        codePresenter.setContext(this);
        codePresenter.attach(this, new PasswordServiceImpl());
    }

    @Override
    public void initData() {
        // Without the extra the screen falls back to the phone form.
        type = getIntent().getIntExtra("type", TYPE_PHONE);
        linearLayoutPhone.setVisibility(type == TYPE_PHONE ? View.VISIBLE : View.GONE);
        linearLayoutPass.setVisibility(type == TYPE_PASSWORD ? View.VISIBLE : View.GONE);
        linearLayoutEmail.setVisibility(type == TYPE_EMAIL ? View.VISIBLE : View.GONE);
        // If the extra is missing, the old-password row is shown, and submit then requires it to
        // be filled.
        linerOldPass.setVisibility(getIntent().getBooleanExtra("hasPassword", true) ? View.VISIBLE : View.GONE);
        txtThisPhone.setText(getString(R.string.update_this_phone, getIntent().getStringExtra("phone")));
        tvTitle.setText(getResources().getStringArray(R.array.update_titles)[type]);
    }

    private void sendCode(EditText account, TextView button, boolean phone) {
        // An invalid address only shows a toast; no code is requested and no countdown starts.
        if (checkAccount(account, phone)) {
            codePresenter.sendVerificationCode(AccountFormUtils.fields(account.getText().toString().trim(), 0));
            // The countdown's subscription is kept in disposables together with the activity's
            // other subscriptions.
            disposables.add(AccountFormUtils.countdown(button));
        }
    }

    private boolean checkAccount(EditText account, boolean phone) {
        String text = account.getText().toString().trim();
        // The phone flag chooses the check: RegexUtils.isPhone for the phone field,
        // RegexUtils.isEmail for the mail field.
        if (phone ? !RegexUtils.isPhone(text) : !RegexUtils.isEmail(text)) {
            ToastUtils.showShortToast(phone ? "请输入正确的手机号" : "请输入正确的邮箱");
            return false;
        }
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.txt_country:
                AccountFormUtils.chooseCountryCode(txtCountry);
                break;
            case R.id.txt_code:
                sendCode(editPhone, txtCode, true);
                break;
            case R.id.txt_email_code:
                sendCode(editEmail, txtEmailCode, false);
                break;
            case R.id.txt_go:
                submit();
                break;
        }
    }

    /**
     * Each eye icon toggles only the password field beside it.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.select_y_pass:
                AccountFormUtils.togglePassword(selectYPass, editYPass);
                break;
            case R.id.select_n_pass:
                AccountFormUtils.togglePassword(selectNPass, editNPass);
                break;
            case R.id.select_nn_pass:
                AccountFormUtils.togglePassword(selectNnPass, editNnPass);
                break;
        }
    }

    private void submit() {
        HashMap<String, Object> map = new HashMap<>();
        // Both branches send these two identifying keys along with their own fields.
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        if (type == TYPE_PASSWORD) {
            // The old password is required only while its row is visible. When the row is hidden,
            // the empty field is sent as oldPassword.
            if (linerOldPass.getVisibility() == View.VISIBLE && editYPass.length() == 0) {
                ToastUtils.showShortToast("请输入原密码");
            } else if (editNPass.length() < 6) {
                ToastUtils.showShortToast("请输入6位以上的新密码");
            } else if (!editNPass.getText().toString().equals(editNnPass.getText().toString())) {
                ToastUtils.showShortToast("两次输入的密码不一致");
            } else {
                map.put("oldPassword", editYPass.getText().toString());
                map.put("password", editNPass.getText().toString());
                presenter.changePassword(map);
            }
            // The password type stops here whatever the outcome, so the account and code checks
            // below run only for phone and mail.
            return;
        }
        // TYPE_PHONE uses the phone pair; any other type reaching here uses the mail pair.
        EditText account = type == TYPE_PHONE ? editPhone : editEmail;
        EditText code = type == TYPE_PHONE ? editPhoneCode : editEmailCode;
        if (!checkAccount(account, type == TYPE_PHONE)) {
            return;
        }
        if (TextUtils.isEmpty(code.getText())) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        // 0 marks a phone number and 1 a mail address; both go through bindPhone.
        map.put("account_type", type == TYPE_PHONE ? 0 : 1);
        map.put("account_no", account.getText().toString().trim());
        // The code is sent untrimmed, unlike account_no.
        map.put("vfCode", code.getText().toString());
        presenter.bindPhone(map);
    }

    @Override
    public void showResult(BaseResult baseResult) {
        ToastUtils.showShortToast(baseResult.getMsg());
        // Only resultCode 1 closes the screen; any other code leaves the form filled for another
        // try.
        if (baseResult.getResultCode() == 1) {
            finish();
        }
    }

    @Override
    public void showCodeResult(BaseResult baseResult) {
        ToastUtils.showShortToast(baseResult.getMsg());
    }

    @Override
    public void showFindPasswordResult(BaseResult baseResult) {
    }

    @Override
    public void showAccount(AccountEntity dataList) {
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
        // The manually created presenter is detached before the base class tears down.
        codePresenter.detach();
        super.onDestroy();
    }
}
