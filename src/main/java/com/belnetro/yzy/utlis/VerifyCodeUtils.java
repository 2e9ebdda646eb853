package com.belnetro.yzy.utlis;

import android.widget.TextView;

import com.example.module_base.util.RegexUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The "get code" button of the account screens: the fields of FHADMINM/appRegister/sendVCode and
 * the 60 s countdown that keeps the button from sending again.
 */
public class VerifyCodeUtils {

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
}
