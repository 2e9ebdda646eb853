/*
 * Drives the login, registration and password-reset screens under Robolectric with the ApiServer
 * rule, typing into fields and clicking views as a user would. Checks that fail before any request
 * are asserted on the latest toast right after the click; answers from the server are awaited with
 * Ui.waitFor, either on a toast or on the screen finishing. The tests rely on accounts the server
 * already knows: the preset phone account with password abc12345 as user 10001, and the preset
 * mail account as user 10002.
 */
package com.belnetro.yzy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Session;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.MailRegisterActivity;
import com.belnetro.yzy.ui.activity.PersonalInformationChoiceActivity;
import com.belnetro.yzy.ui.activity.PhoneRegisterActivity;
import com.belnetro.yzy.ui.activity.RetrievalPassActivity;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.util.SpUtils2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J4-J16: the account screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public ApiServer server = new ApiServer();

    /**
     * A null intent is allowed and is used for screens opened directly.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted, so started intents and toasts can be read right
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        // Compares only the latest toast, so an earlier equal toast would satisfy it at once;
        // typeSentCode clears toasts after its own wait.
        Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** J7: a login gate opens LoginActivity; the password logs in and the user is stored. */
    @Test
    public void loginGateLeadsToPasswordLogin() {
        MainActivity main = open(MainActivity.class, null);
        // With no user stored, the gate answers false and starts LoginActivity, whose intent opens
        // the next screen.
        assertFalse(UserUtils.loginOrRedirect(main));
        LoginActivity login = open(LoginActivity.class, shadowOf(main).getNextStartedActivity());

        type(login, R.id.edit_name, "13800000001");
        type(login, R.id.edit_pass, "wrong");
        click(login, R.id.login_btn);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // A refused login leaves no user stored.
        assertNull(UserUtils.getUserEntity());

        type(login, R.id.edit_pass, "abc12345");
        click(login, R.id.login_btn);
        Ui.waitFor(login::isFinishing, 10000);
        assertEquals("10001", UserUtils.getVirtualUserId());
        // The id is stored in both UserUtils and SpUtils2.
        assertEquals("10001", SpUtils2.INSTANCE.getVirtualUserId());
        assertTrue(UserUtils.loginOrRedirect(main));
    }

    /** J8: the code sent to the account logs in; the button counts down meanwhile. */
    @Test
    public void codeLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edit_name, "fan@example.com");
        click(login, R.id.txt_code);
        TextView send = login.findViewById(R.id.txt_code);
        // Waits for both the issued code and the button's countdown text ending in "s"; the button
        // stays disabled meanwhile.
        Ui.waitFor(() -> server.lastCode("fan@example.com") != null && send.getText().toString().endsWith("s"), 10000);
        assertFalse(send.isEnabled());

        type(login, R.id.edit_code, server.lastCode("fan@example.com"));
        click(login, R.id.login_btn);
        Ui.waitFor(login::isFinishing, 10000);
        assertEquals("10002", UserUtils.getVirtualUserId());
    }

    /** J9: QQ/WeChat/Weibo sign-in goes through Umeng, whose stand-in has no platform. */
    @Test
    public void thirdPartyLoginReportsThePlatformMissing() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.activity_login_rl_wx);
        // The failure is shown as a toast, and the screen stays open.
        assertEquals("授权失败：WEIXIN is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /**
     * Clicks, checks that the started intent targets the expected class, and returns the intent
     * for open.
     */
    static Intent next(Activity activity, int clickId, Class<?> expected) {
        click(activity, clickId);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Sends a code from the screen's send button and types it into its code field. */
    static void typeSentCode(Activity activity, int accountId, int sendId, int codeId, String account) {
        type(activity, accountId, account);
        click(activity, sendId);
        waitForToast("验证码已发送");
        ShadowToast.reset();
        // Static, so it reads the code through ApiServer.server() instead of the rule field.
        type(activity, codeId, ApiServer.server().store().lastCode(account));
    }

    /**
     * For screens that use the login layout's ids for the account field, the send button and the
     * code field.
     */
    static void typeSentCode(Activity activity, String account) {
        typeSentCode(activity, R.id.edit_name, R.id.txt_code, R.id.edit_code, account);
    }

    /** J10: Login's right_txt opens phone registration; the new user goes on to the onboarding. */
    @Test
    public void registerByPhone() {
        LoginActivity login = open(LoginActivity.class, null);
        PhoneRegisterActivity register = open(PhoneRegisterActivity.class, next(login, R.id.right_txt, PhoneRegisterActivity.class));
        typeSentCode(register, "13900000002");
        type(register, R.id.edit_pass, "pw123456");
        click(register, R.id.login_btn);
        // Without the agreement box ticked, the register click is refused at once, before any
        // request.
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.activity_register_cb_select)).setChecked(true);
        click(register, R.id.login_btn);
        Ui.waitFor(register::isFinishing, 10000);
        // A new user goes on to PersonalInformationChoiceActivity, and the account number is
        // stored.
        assertEquals(PersonalInformationChoiceActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000002", UserUtils.getAccountNo());
    }

    /** J11: phone registration's right_txt opens mail registration; a taken address is refused. */
    @Test
    public void registerByMail() {
        PhoneRegisterActivity phone = open(PhoneRegisterActivity.class, null);
        MailRegisterActivity mail = open(MailRegisterActivity.class, next(phone, R.id.right_txt, MailRegisterActivity.class));
        type(mail, R.id.edit_name, "13900000002");
        click(mail, R.id.txt_code);
        // A phone number in the mail field is refused when sending the code.
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        ((CheckBox) mail.findViewById(R.id.activity_register_cb_select)).setChecked(true);
        type(mail, R.id.edit_pass, "pw123456");
        typeSentCode(mail, "fan@example.com");
        click(mail, R.id.login_btn);
        // The mail account from codeLogin is taken; the same screen then registers a fresh
        // address, because typeSentCode overwrites the account and the code while the password
        // stays.
        waitForToast("该账号已注册");

        typeSentCode(mail, "new@example.com");
        click(mail, R.id.login_btn);
        Ui.waitFor(mail::isFinishing, 10000);
        assertEquals("new@example.com", UserUtils.getAccountNo());
    }

    /** J12: Login's txt_forgetpass opens the reset; the new password then logs in. */
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        RetrievalPassActivity reset = open(RetrievalPassActivity.class, next(login, R.id.txt_forgetpass, RetrievalPassActivity.class));
        typeSentCode(reset, "13800000001");
        type(reset, R.id.edit_pass, "new12345");
        type(reset, R.id.edit_confpass, "new12346");
        click(reset, R.id.login_btn);
        // A mismatched confirmation is refused locally, before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edit_confpass, "new12345");
        click(reset, R.id.login_btn);
        Ui.waitFor(reset::isFinishing, 10000);
        // Logging in anew with the reset password yields user 10001.
        assertEquals("10001", Session.loginAs("13800000001", "new12345").getDatas().getVirtualuser_id());
    }

    /** The checks LoginActivity makes before it asks the server, and the password eye. */
    @Test
    public void loginChecksTheFieldsFirst() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_btn);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_name, "12345");
        click(login, R.id.txt_code);
        // An account that is neither a phone number nor an email blocks code sending, so the
        // button stays enabled with no countdown.
        assertEquals("请输入正确的账号（手机号/邮箱）", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.txt_code).isEnabled());
        type(login, R.id.edit_name, "13800000001");
        click(login, R.id.login_btn);
        // A valid account with neither a password nor a code is refused.
        assertEquals("请输入密码或验证码", ShadowToast.getTextOfLatestToast());

        EditText pass = login.findViewById(R.id.edit_pass);
        pass.setText("abc");
        // The eye toggles: one click reveals the text, and a second click masks it again.
        click(login, R.id.select_pass);
        assertFalse(pass.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        click(login, R.id.select_pass);
        assertTrue(pass.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }
}
