/*
 * Shows the signed-in account's number, phone, mail, third-party bindings and whether a password
 * is set, and opens the screens or sends the requests that change them. onResume asks the
 * presenter for the account, and showAccount keeps the reply in account and fills the rows. The
 * click handlers read account to decide what to do. Binding and unbinding go straight to
 * ApiService through request, whose reply lands in showResult; a success there loads the account
 * again, so the rows follow the change.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.AccountEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.activity.setting.CancellationAccountActivity;
import com.belnetro.yzy.ui.contract.AccountContract;
import com.belnetro.yzy.ui.presenter.AccountPresenter;
import com.belnetro.yzy.ui.remote.AccountServiceImpl;
import com.belnetro.yzy.utlis.AccountFormUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.rx.BaseObserver;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import rx.Observable;

/**
 * Account and security: the account's phone, mail and password rows (UpdateAccountActivity, or
 * BindingMobileActivity while no phone is bound), QQ/Weibo/WeChat binding (a bound platform is
 * unbound, an unbound one is bound after the platform's own sign-in), and deregistration.
 */
public class AccountActivity extends BaseActivity<AccountPresenter, AccountServiceImpl> implements AccountContract.View {
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView txtId;
    TextView txtUpdatePass;
    TextView leftTxt;
    TextView txtEmail;
    TextView txtPhone;
    TextView txtQq;
    TextView txtSina;
    TextView txtWx;
    LinearLayout linerQq;
    LinearLayout linerWb;
    LinearLayout linerWx;
    LinearLayout linerUpdatePass;
    LinearLayout linerUpdateEmail;
    LinearLayout linerUpdatePhone;
    /**
     * Null until the first successful load, so the click handlers check it before reading it.
     */
    private AccountEntity.DatasBean account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText(R.string.account_safe);
    }

    @Override
    public void initData() {
    }

    /**
     * Read again on each return, so a change made on the screens it opens shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadAccount(fields());
    }

    /**
     * Builds the user id and FKEY that each account request here carries. It makes a new map on
     * each call, so callers can add keys such as type without touching other requests.
     */
    private HashMap<String, Object> fields() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        return map;
    }

    public void onViewClicked() {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liner_qq:
                // Before the account has loaded, the bound value is null, so the row counts as
                // unbound and starts a sign-in.
                platform(SHARE_MEDIA.QQ, account == null ? null : account.getQq());
                break;
            case R.id.liner_wb:
                platform(SHARE_MEDIA.SINA, account == null ? null : account.getSina());
                break;
            case R.id.liner_wx:
                platform(SHARE_MEDIA.WEIXIN, account == null ? null : account.getWx());
                break;
            case R.id.liner_zhuxiao:
                openActivity(CancellationAccountActivity.class);
                break;
        }
    }

    public void onViewClicked1(View view) {
        // These rows need the loaded account for has_password and the phone, so taps before the
        // first load do nothing.
        if (account == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.txt_update_pass:
            case R.id.liner_update_pass:
                bundle.putInt("type", UpdateAccountActivity.TYPE_PASSWORD);
                bundle.putBoolean("hasPassword", account.isHas_password());
                break;
            case R.id.liner_update_email:
                bundle.putInt("type", UpdateAccountActivity.TYPE_EMAIL);
                break;
            case R.id.liner_update_phone:
                // With no phone bound there is nothing to change, so the binding screen opens
                // instead and the bundle is dropped.
                if (TextUtils.isEmpty(account.getPhone())) {
                    openActivity(BindingMobileActivity.class);
                    return;
                }
                bundle.putInt("type", UpdateAccountActivity.TYPE_PHONE);
                bundle.putString("phone", account.getPhone());
                break;
        }
        openActivity(UpdateAccountActivity.class, bundle);
    }

    /**
     * bound is the account's stored value for that platform. When it is empty or null, the
     * platform's sign-in runs and its result map, with the user id added, goes to
     * bindThirdAccount. Otherwise the unbind request names the platform by its enum name, for
     * example QQ, SINA or WEIXIN.
     */
    private void platform(SHARE_MEDIA platform, String bound) {
        if (TextUtils.isEmpty(bound)) {
            AccountFormUtils.authorize(this, platform, map -> {
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
                request(ApiService.getInstance().bindThirdAccount(map));
            });
        } else {
            HashMap<String, Object> map = fields();
            map.put("type", platform.name());
            request(ApiService.getInstance().unbindAccount(map));
        }
    }

    private void request(Observable<BaseResult> call) {
        // Subscribes on the io scheduler and delivers on the main thread, because showResult
        // touches views. The subscription is kept in disposables with the screen's other
        // subscriptions.
        disposables.add(call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(this) {
                    @Override
                    protected void _onNext(BaseResult result) {
                        showResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        showError(message);
                    }
                }));
    }

    /**
     * Empty or null becomes the not-bound label; any other value is shown as it is.
     */
    private static String bound(String value) {
        return TextUtils.isEmpty(value) ? "未绑定" : value;
    }

    @Override
    public void showAccount(AccountEntity entity) {
        // A result code other than 1 shows the server's message and keeps the old account and
        // rows.
        if (entity.getResultCode() != 1) {
            ToastUtils.showShortToast(entity.getMsg());
            return;
        }
        account = entity.getDatas();
        txtId.setText(account.getAccount_no());
        txtPhone.setText(bound(account.getPhone()));
        txtEmail.setText(bound(account.getEmail()));
        // The three platforms show only bound or not bound, never the stored value.
        txtQq.setText(TextUtils.isEmpty(account.getQq()) ? "未绑定" : "已绑定");
        txtSina.setText(TextUtils.isEmpty(account.getSina()) ? "未绑定" : "已绑定");
        txtWx.setText(TextUtils.isEmpty(account.getWx()) ? "未绑定" : "已绑定");
        // has_password picks the label, change password or set password, and the edit screen gets
        // the same flag as hasPassword.
        txtUpdatePass.setText(account.isHas_password() ? "修改密码" : "设置密码");
    }

    @Override
    public void showResult(BaseResult baseResult) {
        ToastUtils.showShortToast(baseResult.getMsg());
        // Only a result code of 1 reloads; the message is shown either way.
        if (baseResult.getResultCode() == 1) {
            presenter.loadAccount(fields());
        }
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
