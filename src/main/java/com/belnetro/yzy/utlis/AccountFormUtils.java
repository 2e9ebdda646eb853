package com.belnetro.yzy.utlis;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.example.module_base.util.RegexUtils;
import com.example.module_base.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The parts the account screens share: the fields of FHADMINM/appRegister/sendVCode, the 60 s
 * countdown that keeps the "get code" button from sending again, the password eye, the country
 * code choice and the QQ/WeChat/Weibo sign-in.
 */
public class AccountFormUtils {

    /**
     * account_type is 0 for a phone number and 1 for a mail address.
     */
    public static HashMap<String, Object> fields(String account, int smsType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account_type", RegexUtils.isPhone(account) ? 0 : 1);
        map.put("account_no", account);
        map.put("sms_type", smsType);
        map.put("FKEY", SignUtils.getFkey());
        return map;
    }

    /**
     * Shows the seconds left on the button, which takes no click until the count ends.
     */
    public static Subscription countdown(final TextView button) {
        final CharSequence text = button.getText();
        button.setEnabled(false);
        return CountdownUtils.countdown(60).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer left) {
                button.setText(left > 0 ? left + "s" : text);
                button.setEnabled(left == 0);
            }
        });
    }

    /**
     * The eye shows the password while it is selected.
     */
    public static void togglePassword(ImageView eye, EditText password) {
        eye.setSelected(!eye.isSelected());
        password.setTransformationMethod(eye.isSelected()
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        password.setSelection(password.length());
    }

    public static void chooseCountryCode(final TextView code) {
        final String[] codes = code.getResources().getStringArray(R.array.country_codes);
        new AlertDialog.Builder(code.getContext()).setItems(codes, (dialog, which) -> code.setText(codes[which])).show();
    }

    /**
     * Signs in with the platform through Umeng; on success, signedIn gets the fields that name the
     * platform account (type, openid, nick_name, head_img, FKEY).
     */
    public static void authorize(Activity activity, SHARE_MEDIA platform, final Action1<HashMap<String, Object>> signedIn) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", media.name());
                map.put("openid", data.get("uid"));
                map.put("nick_name", data.get("name"));
                map.put("head_img", data.get("iconurl"));
                map.put("FKEY", SignUtils.getFkey());
                signedIn.call(map);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                ToastUtils.showShortToast("授权失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastUtils.showShortToast("授权已取消");
            }
        });
    }
}
