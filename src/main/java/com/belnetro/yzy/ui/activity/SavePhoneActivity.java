/*
 * Edits one item of the certification profile, chosen by the "type" extra, and hands it back to
 * the caller with RESULT_OK. For "contact" it collects a name, a phone number and its SMS code.
 * For every other type the phone and code rows are hidden and only the single text field is
 * returned. The code request goes through the presenter from onViewClicked1, and showResult locks
 * the code button for 60 seconds when the send succeeds.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ProfileContract;
import com.belnetro.yzy.ui.presenter.UserPresenter2;
import com.belnetro.yzy.ui.remote.UserProfileServiceImpl;
import com.belnetro.yzy.utlis.CountdownUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.RegexUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * 认证资料的一项："contact" 填运营者姓名与手机号（验证码校验），"qq"、"wechat" 填联系账号。
 * 保存后把填写的内容交回认证资料页。
 */
public class SavePhoneActivity extends BaseActivity<UserPresenter2, UserProfileServiceImpl> implements ProfileContract.View {

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView leftTxt;
    EditText editName;
    LinearLayout linerNickname;
    TextView cyNumber;
    EditText editPhone;
    EditText editCode;
    TextView txtCode;
    LinearLayout linerCode;
    LinearLayout linerPhone;
    TextView txtMsgType;
    ImageView iamgeRzType;

    /**
     * Set once in initView from the intent. It decides both which rows the form shows and which
     * keys the returned extras use. Any value other than "contact" or "qq" is shown as WeChat.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_phone;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        rightTxt.setText("保存");
        type = getIntent().getStringExtra("type");
        // attestation_type 1 shows the team image; 1 is also the default when the extra is
        // missing. Any other value shows the company image.
        iamgeRzType.setImageResource(getIntent().getIntExtra("attestation_type", 1) == 1
                ? R.mipmap.img_certification_team_yzy : R.mipmap.img_certification_company_yzy);
        if ("contact".equals(type)) {
            tvTitle.setText("运营者信息");
            txtMsgType.setText("运营者姓名");
            editName.setHint("请输入运营者真实姓名");
        } else {
            boolean qq = "qq".equals(type);
            tvTitle.setText(qq ? "QQ" : "微信");
            txtMsgType.setText(qq ? "QQ号码" : "微信号");
            editName.setHint(qq ? "请输入您的QQ号码" : "请输入您的微信号");
            linerPhone.setVisibility(View.GONE);
            linerCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.cy_number:
                ToastUtils.showToast("目前仅支持中国大陆手机号", 1000);
                break;
            case R.id.right_txt:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // The field's hint doubles as the error message, so the toast names whatever the
            // current type asks for.
            ToastUtils.showToast(editName.getHint(), 1000);
            return;
        }
        Intent result = new Intent();
        // For contact the phone format is checked first, then the presence of a code. The code is
        // only checked for being non-empty here and is returned as vfCode.
        if ("contact".equals(type)) {
            String phone = editPhone.getText().toString().trim();
            String code = editCode.getText().toString().trim();
            if (!RegexUtils.isPhone(phone)) {
                ToastUtils.showToast("请输入正确的手机号", 1000);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入验证码", 1000);
                return;
            }
            result.putExtra("name", name).putExtra("phone", phone).putExtra("vfCode", code);
        } else {
            // The value comes back under the type string as its key, for example "qq" for a QQ
            // number.
            result.putExtra(type, name);
        }
        // The result is set before finish(), so the caller receives it together with RESULT_OK.
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * 获取验证码
     */
    public void onViewClicked1() {
        String phone = editPhone.getText().toString().trim();
        if (!RegexUtils.isPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号", 1000);
            return;
        }
        // Fields of the code request: account_type 0 and sms_type 0, the phone as account_no, and
        // the FKEY from SignUtils.
        HashMap<String, Object> map = new HashMap<>();
        map.put("account_type", 0);
        map.put("account_no", phone);
        map.put("sms_type", 0);
        map.put("FKEY", SignUtils.getFkey());
        presenter.sendVerificationCode(map);
    }

    /**
     * The code was sent: the button waits 60 seconds before it sends again.
     */
    @Override
    public void showResult(BaseResult result) {
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            // The button is disabled first. Each value left above 0 is then shown as seconds, for
            // example 42 as "42s". A value of 0 restores the prompt text and enables the button
            // again. The subscription is kept in disposables.
            txtCode.setEnabled(false);
            disposables.add(CountdownUtils.countdown(60).subscribe(left -> {
                txtCode.setText(left > 0 ? left + "s" : "获取验证码");
                txtCode.setEnabled(left == 0);
            }));
        }
    }

    @Override
    public void showRegisterResult(UserEntity userEntity) {
    }

    @Override
    public void showCodeFailed() {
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
