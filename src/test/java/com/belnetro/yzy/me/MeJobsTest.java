/*
 * Runs the Me tab in Robolectric along with the screens it opens: profile and counts, avatar
 * upload, nickname, settings with version check and logout, about and agreements, the
 * customer-service web pages, and the certification application. Session.loginAs sets the user
 * before meTab builds MainActivity on its Me tab. Screens are chained by helpers: next builds the
 * activity a screen just started from that same intent, pick answers an image-picker request with
 * a file, and returnResult hands a finished screen's result back to its opener. idle runs queued
 * main-looper work between steps. Several tests also check stored state through UserUtils and
 * SpUtils2, not only the views.
 */
package com.belnetro.yzy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Session;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.AboutusActivity;
import com.belnetro.yzy.ui.activity.ApplyFailResultActivity;
import com.belnetro.yzy.ui.activity.AuthenticationActivity;
import com.belnetro.yzy.ui.activity.KeFuActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.ServiceAgreementActivity;
import com.belnetro.yzy.ui.activity.SavePhoneActivity;
import com.belnetro.yzy.ui.activity.SelectidActivity;
import com.belnetro.yzy.ui.activity.ServiceXieYiActivity;
import com.belnetro.yzy.ui.activity.SettingActivity;
import com.belnetro.yzy.ui.activity.UpdateHeadActivity;
import com.belnetro.yzy.ui.activity.UpdateNameActivity;
import com.belnetro.yzy.ui.activity.UploadAuthenActivity;
import com.belnetro.yzy.ui.activity.WebActivity;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.util.SpUtils2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** J17-J20: the Me tab, avatar, nickname and settings, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * JUnit applies this rule around every test;
     * certificationApplicationNeedsContactIdCardAndTheAgreement also reads sent codes from it with
     * lastCode.
     */
    @Rule
    public ApiServer server = new ApiServer();

    static void idle() {
        // Runs every task queued on the main looper, so posted work such as delivered results or
        // dialogs settles before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Ui.nextStarted hands over the started intent, and the target is built from that same
        // intent so its extras arrive. Callers that later need the intent for returnResult first
        // keep a copy with peekNextStartedActivity.
        Intent intent = Ui.nextStarted(from, 5000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the image picker the activity just opened with a new picture file. */
    static void pick(Activity activity, String name) throws Exception {
        // Takes the picker intent off the queue, writes a small file into the app's cache dir and
        // delivers RESULT_OK with the file's Uri as data for that request. The file name becomes
        // the end of the uploaded path, as "uploads/10001/me.png" shows.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
    }

    /** Hands the finished activity's result back to the one that opened it. */
    static void returnResult(Activity from, Activity to, Intent opened) {
        // The sender must already be finishing. Its result code and intent go to the receiver
        // keyed to the original request intent, so the receiver's onActivityResult sees the
        // request code of that start.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(opened, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** The DialogHelper dialog, once it shows. */
    static Dialog helperDialog() {
        // Other dialogs don't count: the wait also needs the DialogHelper title view inside the
        // latest dialog.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_helper_tv_title) != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    static MainActivity meTab() {
        // The "tag" extra of 4 opens MainActivity on the Me tab, and idle lets the tab's first
        // work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 4)).setup().get();
        idle();
        return main;
    }

    @Test
    public void meTabAsksGuestsToLogInThenShowsTheProfileAndCounts() {
        MainActivity main = meTab();
        // As a guest the login prompt shows and the profile block is GONE, and tapping collection
        // opens LoginActivity.
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_please_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.liner_login_show).getVisibility());
        main.findViewById(R.id.liner_my_collection).performClick();
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted(main, 1000).getComponent().getClassName());

        // After logging in a new MainActivity is built. The fans count reaching "2" is the wait
        // for the profile answer, so the other fields are asserted without waiting.
        Session.loginAs("13800000001", "abc12345");
        MainActivity me = meTab();
        Ui.waitFor(() -> text(me, R.id.me_fragment_tv_my_fans).equals("2"), 5000);
        assertEquals("小星", text(me, R.id.txt_name));
        assertEquals("ID:10001", text(me, R.id.txt_userid));
        assertEquals("4", text(me, R.id.me_fragment_tv_my_follow));
        assertEquals("2", text(me, R.id.tv_ido_number));
        assertEquals(View.GONE, me.findViewById(R.id.txt_please_login).getVisibility());
    }

    @Test
    public void pickedAvatarIsUploadedAndStored() throws Exception {
        Session.loginAs("13800000001", "abc12345");
        MainActivity main = meTab();
        main.findViewById(R.id.iamge_head).performClick();
        UpdateHeadActivity head = next(main, UpdateHeadActivity.class);

        // Saving before picking an avatar gives a toast. The head tap then opens the picker, which
        // pick answers.
        head.findViewById(R.id.right_txt).performClick();
        assertEquals("请先选择头像", ShadowToast.getTextOfLatestToast());
        idle();
        head.findViewById(R.id.iamge_head).performClick();
        pick(head, "me.png");
        head.findViewById(R.id.right_txt).performClick();
        // If Ui.waitFor fails it raises an AssertionError; this rethrows with the latest toast
        // text, so the failure shows what the screen reported.
        try { Ui.waitFor(head::isFinishing, 5000); } catch (AssertionError e) { throw new AssertionError(ShadowToast.getTextOfLatestToast()); }
        assertTrue(UserUtils.getHeadImg().endsWith("uploads/10001/me.png"));
    }

    @Test
    public void nicknameMustNotBeEmptyAndIsSavedOnTheServer() {
        Session.loginAs("13800000001", "abc12345");
        MainActivity main = meTab();
        main.findViewById(R.id.txt_name).performClick();
        UpdateNameActivity name = next(main, UpdateNameActivity.class);
        assertEquals("小星", ((EditText) name.findViewById(R.id.edit_name)).getText().toString());

        ((EditText) name.findViewById(R.id.edit_name)).setText("  ");
        // A name of only spaces counts as empty: the toast shows and the screen stays open.
        name.findViewById(R.id.right_txt).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        idle();
        ((EditText) name.findViewById(R.id.edit_name)).setText("星光");
        // A valid name finishes the screen and is stored locally, and a fresh Me tab polls until
        // it shows the new name.
        name.findViewById(R.id.right_txt).performClick();
        Ui.waitFor(name::isFinishing, 5000);
        assertEquals("星光", UserUtils.getNickName());
        MainActivity again = meTab();
        Ui.waitFor(() -> text(again, R.id.txt_name).equals("星光"), 5000);
    }

    @Test
    public void settingsOfferTheNewVersionAndLogOut() {
        Session.loginAs("13800000001", "abc12345");
        MainActivity main = meTab();
        main.findViewById(R.id.liner_my_setup).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        RecyclerView rows = setting.findViewById(R.id.recyclerView);
        // Rows are laid out so that getChildAt(3), the version-check row, exists; its DialogHelper
        // dialog names the newer version.
        layout(rows);
        rows.getChildAt(3).performClick();
        assertEquals("发现新版本 v2.6.5", ((TextView) helperDialog().findViewById(R.id.dialog_helper_tv_title)).getText().toString());
        helperDialog().dismiss();

        // Logout is confirmed with pop_right in the dialog. The settings screen finishes, the
        // login flag and user key are cleared, and LoginActivity then MainActivity are started,
        // read back in that order.
        setting.findViewById(R.id.txt_go).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_right).performClick();
        Ui.waitFor(setting::isFinishing, 5000);
        assertFalse(UserUtils.isLoggedIn());
        assertEquals("", SpUtils2.INSTANCE.getUsKey());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    static void layout(RecyclerView list) {
        // Laying out at 1080 by 1920 makes rows into children; getChildAt(n) matches adapter
        // position n only while the list is unscrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensEachPlatformAgreement() {
        // Without a login the logout button is GONE, and row 4 opens About, which shows the app
        // version.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, setting.findViewById(R.id.txt_go).getVisibility());
        layout(setting.findViewById(R.id.recyclerView));
        ((RecyclerView) setting.findViewById(R.id.recyclerView)).getChildAt(4).performClick();
        AboutusActivity about = next(setting, AboutusActivity.class);
        assertEquals("v2.6.4", text(about, R.id.txt_code));
        // Tapping lin_wb copies "@yzy官方" to the system clipboard.
        about.findViewById(R.id.lin_wb).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("@yzy官方", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        idle();
        // The agreement list has 9 titles; row 5 opens ServiceAgreementActivity with its title and
        // a WebView URL that carries from=android.
        about.findViewById(R.id.linear_xieyi).performClick();
        ServiceXieYiActivity list = next(about, ServiceXieYiActivity.class);
        RecyclerView titles = list.findViewById(R.id.activity_xieyi_recyclerview);
        layout(titles);
        assertEquals(9, titles.getAdapter().getItemCount());
        titles.getChildAt(5).performClick();
        ServiceAgreementActivity agreement = next(list, ServiceAgreementActivity.class);
        assertEquals("隐私政策", text(agreement, R.id.tv_title));
        assertEquals("https://www.agreements.example/web/index.html#/pPrivacy?from=android",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void customerServiceOpensHandedLinksInItsSecondPageAndAppSchemesOutside() throws Exception {
        Session.loginAs("13800000001", "abc12345");
        MainActivity main = meTab();
        main.findViewById(R.id.liner_my_kefu).performClick();
        KeFuActivity kefu = next(main, KeFuActivity.class);
        WebView help = kefu.findViewById(R.id.activity_kefu_webview);
        WebView link = kefu.findViewById(R.id.activity_kefu_webview2);
        assertEquals("https://www.app-host.example/web/index.html#/kefu?from=android", shadowOf(help).getLastLoadedUrl());
        // The page's "clicklistner" bridge is reached by reflection, and its openBrowser(String)
        // is called as page script would call it.
        Object bridge = shadowOf(help).getJavascriptInterface("clicklistner");
        Method openBrowser = bridge.getClass().getMethod("openBrowser", String.class);
        // A javascript: link leaves the second WebView GONE, while an https link shows it and
        // loads there.
        openBrowser.invoke(bridge, "javascript:alert(1)");
        idle();
        assertEquals(View.GONE, link.getVisibility());
        openBrowser.invoke(bridge, "https://help.example/order");
        idle();
        assertEquals(View.VISIBLE, link.getVisibility());
        assertEquals("https://help.example/order", shadowOf(link).getLastLoadedUrl());
        // In the second view the WebViewClient takes over a tel: URL and starts an activity with
        // that Uri as data.
        assertTrue(shadowOf(link).getWebViewClient().shouldOverrideUrlLoading(link, "tel://4000000000"));
        assertEquals(Uri.parse("tel://4000000000"), shadowOf(kefu).getNextStartedActivity().getData());
    }

    @Test
    public void certificationApplicationNeedsContactIdCardAndTheAgreement() throws Exception {
        Session.loginAs("13800000001", "abc12345");
        MainActivity main = meTab();
        main.findViewById(R.id.txt_certification).performClick();
        // With no application on file the screen says so, and right_txt starts SelectidActivity.
        // That intent is peeked first so that returnResult can use it after next has taken it.
        ApplyFailResultActivity result = next(main, ApplyFailResultActivity.class);
        assertEquals("暂无认证申请", text(result, R.id.txt_no_authen_msg));
        result.findViewById(R.id.right_txt).performClick();
        Intent toSelect = shadowOf(result).peekNextStartedActivity();
        SelectidActivity select = next(result, SelectidActivity.class);
        assertEquals("认证须知", ((TextView) helperDialog().findViewById(R.id.dialog_helper_tv_title)).getText().toString());
        // The notice dialog must be confirmed; then the fans-team choice opens the application
        // form.
        helperDialog().findViewById(R.id.dialog_helper_tv_confirm).performClick();
        select.findViewById(R.id.iamge_fans_team).performClick();
        Intent toForm = shadowOf(select).peekNextStartedActivity();
        AuthenticationActivity form = next(select, AuthenticationActivity.class);
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        layout(rows);
        // Submitting the empty form asks for operator details first.
        form.findViewById(R.id.txt_go).performClick();
        assertEquals("请填写运营者信息", ShadowToast.getTextOfLatestToast());

        idle();
        rows.getChildAt(1).performClick();
        Intent toContact = shadowOf(form).peekNextStartedActivity();
        SavePhoneActivity contact = next(form, SavePhoneActivity.class);
        ((EditText) contact.findViewById(R.id.edit_name)).setText("林小星");
        ((EditText) contact.findViewById(R.id.edit_phone)).setText("13900000002");
        // Requesting a code makes the server record it for that phone, and the test types that
        // recorded code back in before saving the contact.
        contact.findViewById(R.id.txt_code).performClick();
        Ui.waitFor(() -> server.lastCode("13900000002") != null, 5000);
        ((EditText) contact.findViewById(R.id.edit_code)).setText(server.lastCode("13900000002"));
        contact.findViewById(R.id.right_txt).performClick();
        returnResult(contact, form, toContact);

        layout(rows);
        rows.getChildAt(3).performClick();
        Intent toIdCard = shadowOf(form).peekNextStartedActivity();
        UploadAuthenActivity idCard = next(form, UploadAuthenActivity.class);
        ((EditText) idCard.findViewById(R.id.edit_name)).setText("林小星");
        ((EditText) idCard.findViewById(R.id.edit_id)).setText("11010519900307123X");
        // With only the front photo picked, saving asks for both sides; after the back photo is
        // added, saving returns to the form, whose row 1 then shows the contact name.
        idCard.findViewById(R.id.image_onclick_z).performClick();
        pick(idCard, "front.png");
        idCard.findViewById(R.id.right_txt).performClick();
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        idle();
        idCard.findViewById(R.id.image_onclick_f).performClick();
        pick(idCard, "back.png");
        idCard.findViewById(R.id.right_txt).performClick();
        returnResult(idCard, form, toIdCard);
        layout(rows);
        assertEquals("林小星", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_kb)).getText().toString());

        // Submitting with everything filled but the agreement unticked gives a toast. The
        // agreement link opens WebActivity with its title and page.
        form.findViewById(R.id.txt_go).performClick();
        assertEquals("请先阅读并同意入驻协议", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(7).findViewById(R.id.tv_agreement).performClick();
        Intent agreement = shadowOf(form).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        assertEquals("入驻协议", text(web, R.id.tv_title));
        assertEquals("https://www.shop.example/web/index.html#/merchantEntry", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // After iv_select ticks the agreement, submit finishes the form, and results pass back
        // through the selection screen to the result screen, which reports isUpdate true.
        rows.getChildAt(7).findViewById(R.id.iv_select).performClick();
        idle();
        form.findViewById(R.id.txt_go).performClick();
        Ui.waitFor(form::isFinishing, 5000);
        returnResult(form, select, toForm);
        returnResult(select, result, toSelect);
        assertTrue(shadowOf(result).getResultIntent().getBooleanExtra("isUpdate", false));

        // A fresh result screen polls until it shows the pending-review message and the chosen
        // type.
        ApplyFailResultActivity again = Robolectric.buildActivity(ApplyFailResultActivity.class).setup().get();
        Ui.waitFor(() -> text(again, R.id.txt_no_authen_msg).equals("您的认证申请已提交，正在审核中"), 5000);
        assertEquals("我是粉丝团", text(again, R.id.txt_fans_team));
    }

    @Test
    public void refusedCertificationShowsTheReasonAndReapplyReportsTheUpdate() {
        // This user has a refused application, so the screen shows the refusal reason, the applied
        // type and the title "申请结果".
        Session.loginAs("fan@example.com", "fan12345");
        MainActivity main = meTab();
        main.findViewById(R.id.txt_certification).performClick();
        ApplyFailResultActivity result = next(main, ApplyFailResultActivity.class);
        Ui.waitFor(() -> text(result, R.id.txt_no_authen_msg).equals("身份证照片不清晰，请重新上传"), 5000);
        assertEquals("我是粉丝团", text(result, R.id.txt_fans_team));
        assertEquals("申请结果", text(result, R.id.tv_title));

        result.findViewById(R.id.right_txt).performClick();
        // right_txt starts SelectidActivity for a result. A canceled answer leaves this screen
        // open, while RESULT_OK with isUpdate true finishes it and passes isUpdate on.
        ShadowActivity.IntentForResult select = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(SelectidActivity.class.getName(), select.intent.getComponent().getClassName());
        shadowOf(result).receiveResult(select.intent, Activity.RESULT_CANCELED, null);
        assertFalse(result.isFinishing());
        shadowOf(result).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putExtra("isUpdate", true));
        assertTrue(result.isFinishing());
        assertTrue(shadowOf(result).getResultIntent().getBooleanExtra("isUpdate", false));
    }
}
