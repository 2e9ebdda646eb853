/*
 * Drives the account and security screens of a signed-in user with Robolectric against the
 * ApiServer rule. Each test first signs in through Session.loginAs and then opens AccountActivity
 * through accountPage. To move between screens, a test passes the account page, a row id and the
 * expected screen class to next, then hands the Intent it returns to open, so the next screen gets
 * the extras the account page set. Results are checked on screen through toasts and text. They are
 * also checked by logging in again with the changed credentials and comparing the returned virtual
 * user id.
 */
package com.belnetro.yzy.account;

import static com.belnetro.yzy.account.AccountJobsTest.click;
import static com.belnetro.yzy.account.AccountJobsTest.next;
import static com.belnetro.yzy.account.AccountJobsTest.open;
import static com.belnetro.yzy.account.AccountJobsTest.type;
import static com.belnetro.yzy.account.AccountJobsTest.typeSentCode;
import static com.belnetro.yzy.account.AccountJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Session;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.AccountActivity;
import com.belnetro.yzy.ui.activity.BindingMobileActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.UpdateAccountActivity;
import com.belnetro.yzy.ui.activity.setting.CancellationAccountActivity;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.LogoutPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J9 (binding a phone), J14-J16: the account and security screens of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyJobsTest {

    /**
     * JUnit builds a new test instance, and so a new rule instance, for each test method.
     */
    @Rule
    public ApiServer server = new ApiServer();

    /**
     * Opens AccountActivity with no Intent and waits up to 10 s until txt_id holds text, which
     * marks the account data as loaded. Without this wait, the later text reads could run before
     * the fields are filled.
     */
    static AccountActivity accountPage() {
        AccountActivity page = open(AccountActivity.class, null);
        Ui.waitFor(() -> ((TextView) page.findViewById(R.id.txt_id)).length() > 0, 10000);
        return page;
    }

    /**
     * Every id passed here must be a TextView, or the cast fails.
     */
    static String text(AccountActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** J15: the account page shows what is bound; a bound platform unbinds, binding needs Umeng. */
    @Test
    public void accountSecurityShowsAndUnbindsPlatforms() {
        // The asserts below expect this account to have a phone, no mail and a bound wx row.
        Session.loginAs("13800000601", "wx123456");
        AccountActivity page = accountPage();
        assertEquals("13800000601", text(page, R.id.txt_phone));
        assertEquals("未绑定", text(page, R.id.txt_email));
        assertEquals("修改密码", text(page, R.id.txt_update_pass));
        assertEquals("已绑定", text(page, R.id.txt_wx));

        // Tapping the bound wx row unbinds it. The label is polled rather than asserted, because
        // it changes only after the unbind call returns.
        click(page, R.id.liner_wx);
        waitForToast("解绑成功");
        Ui.waitFor(() -> "未绑定".equals(text(page, R.id.txt_wx)), 10000);
        // The unbound qq row tries to authorise instead, and that fails before the click returns,
        // so the toast is read without waiting.
        click(page, R.id.liner_qq);
        assertEquals("授权失败：QQ is not available", ShadowToast.getTextOfLatestToast());
    }

    /** J16: the password row changes the password, asking for the old one. */
    @Test
    public void changePassword() {
        Session.loginAs("13800000001", "abc12345");
        // In the password mode of UpdateAccountActivity, opened from this row, the phone block is
        // hidden.
        Intent intent = next(accountPage(), R.id.liner_update_pass, UpdateAccountActivity.class);
        UpdateAccountActivity update = open(UpdateAccountActivity.class, intent);
        assertEquals(View.GONE, update.findViewById(R.id.linear_layout_phone).getVisibility());
        // A wrong old password with matching new ones tests only the old-password check: it is
        // refused with a toast and the screen stays open.
        type(update, R.id.edit_y_pass, "wrong");
        type(update, R.id.edit_n_pass, "new12345");
        type(update, R.id.edit_nn_pass, "new12345");
        click(update, R.id.txt_go);
        waitForToast("原密码错误");
        // Only the old-password field is retyped; the two new-password fields keep their earlier
        // text.
        type(update, R.id.edit_y_pass, "abc12345");
        click(update, R.id.txt_go);
        Ui.waitFor(update::isFinishing, 10000);
        // Logging in with the new password must succeed and return the same user, 10001, which
        // shows the change reached the server.
        assertEquals("10001", Session.loginAs("13800000001", "new12345").getDatas().getVirtualuser_id());
    }

    /** J16: the phone and mail rows change them with a code sent to the new one. */
    @Test
    public void changePhoneAndBindMail() {
        Session.loginAs("13800000001", "abc12345");
        UpdateAccountActivity phone = open(UpdateAccountActivity.class,
                next(accountPage(), R.id.liner_update_phone, UpdateAccountActivity.class));
        // In phone mode, the header shows the number of the signed-in account.
        assertEquals("当前手机号：13800000001", ((TextView) phone.findViewById(R.id.txt_this_phone)).getText().toString());
        // typeSentCode is given the field for the new number, the send button and the code field,
        // so the code is sent to the new number and not the old one.
        typeSentCode(phone, R.id.edit_phone, R.id.txt_code, R.id.edit_phone_code, "13900000003");
        click(phone, R.id.txt_go);
        Ui.waitFor(phone::isFinishing, 10000);

        // A fresh account page is opened for the mail row, because the phone screen has finished.
        UpdateAccountActivity mail = open(UpdateAccountActivity.class,
                next(accountPage(), R.id.liner_update_email, UpdateAccountActivity.class));
        typeSentCode(mail, R.id.edit_email, R.id.txt_email_code, R.id.edit_email_code, "star@example.com");
        click(mail, R.id.txt_go);
        Ui.waitFor(mail::isFinishing, 10000);

        // A third page load shows both changes coming back from the server. Logging in by mail
        // with the unchanged password shows the mail now signs in user 10001.
        AccountActivity page = accountPage();
        assertEquals("13900000003", text(page, R.id.txt_phone));
        assertEquals("star@example.com", text(page, R.id.txt_email));
        assertEquals("10001", Session.loginAs("star@example.com", "abc12345").getDatas().getVirtualuser_id());
    }

    /** J9: an account without a phone binds one (BindingMobileActivity); a taken one is refused. */
    @Test
    public void bindPhone() {
        // This account has no phone, so the phone row starts BindingMobileActivity instead of
        // UpdateAccountActivity.
        Session.loginAs("fan@example.com", "fan12345");
        BindingMobileActivity bind = open(BindingMobileActivity.class,
                next(accountPage(), R.id.liner_update_phone, BindingMobileActivity.class));
        // The first number already belongs to user 10001, so binding it is refused with a toast
        // and the screen stays open.
        typeSentCode(bind, "13800000001");
        click(bind, R.id.login_btn);
        waitForToast("该手机号已被绑定");
        typeSentCode(bind, "13900000004");
        click(bind, R.id.login_btn);
        Ui.waitFor(bind::isFinishing, 10000);
        assertEquals("13900000004", text(accountPage(), R.id.txt_phone));
        // The newly bound phone now signs in the same user, 10002, with the account's existing
        // password.
        assertEquals("10002", Session.loginAs("13900000004", "fan12345").getDatas().getVirtualuser_id());
    }

    /** J14: deregistering needs the code sent to the account and a confirmation; then login opens. */
    @Test
    public void deleteAccount() {
        Session.loginAs("13800000001", "abc12345");
        CancellationAccountActivity cancel = open(CancellationAccountActivity.class,
                next(accountPage(), R.id.liner_zhuxiao, CancellationAccountActivity.class));
        // Validation runs in this order: an empty account, then a value that is neither a full
        // phone number nor a mail, then submitting before any code was requested.
        click(cancel, R.id.tv_sms);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.et_account, "1380000");
        click(cancel, R.id.tv_sms);
        assertEquals("请输入正确的账号（手机号/邮箱）", ShadowToast.getTextOfLatestToast());
        click(cancel, R.id.txt_go);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        // After a successful send, the button no longer shows its idle label.
        typeSentCode(cancel, R.id.et_account, R.id.tv_sms, R.id.et_code, "13800000001");
        TextView send = cancel.findViewById(R.id.tv_sms);
        assertFalse("获取验证码".equals(send.getText().toString()));
        click(cancel, R.id.txt_go);
        // Submitting opens the LogoutPopup singleton, and its right button confirms the deletion.
        LogoutPopup.getInstance().dialog.findViewById(R.id.pop_right).performClick();
        Ui.waitFor(cancel::isFinishing, 10000);
        // Two screens are started, LoginActivity and then MainActivity. Each
        // getNextStartedActivity call takes one start, so these two asserts must keep this order.
        assertEquals(LoginActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        // The stored user entity is cleared once the account is deleted.
        assertNull(UserUtils.getUserEntity());
        waitForToast("账号已注销");
    }
}
