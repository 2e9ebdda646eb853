package com.belnetro.yzy.testing;

import android.widget.EditText;

import com.belnetro.yzy.R;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.entity.UserEntity;

import org.robolectric.Robolectric;

/**
 * A logged-in user for a test (the ApiServer rule must be running): logs in through the app's
 * LoginActivity against the server stand-in, which stores "UserEntity" (SpUtils) and
 * uskey/virtualuser_id (SpUtils2) as a real login does. Seed users: 13800000001 / abc12345
 * (virtualuser_id 10001) and fan@example.com / fan12345 (10002).
 */
public final class Session {
    private Session() {
    }

    public static UserEntity loginAs(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_name)).setText(account);
        ((EditText) login.findViewById(R.id.edit_pass)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        Ui.waitFor(login::isFinishing, 10000);
        return UserUtils.getUserEntity();
    }
}
