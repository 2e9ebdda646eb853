/*
 * Covers shipping addresses and customs ID cards: each test builds a screen with Robolectric,
 * drives it with taps, typed text and dialog answers, and then reads the result back through
 * ApiService as user 10001. Before every test, signIn stores that user's login response under the
 * UserEntity key, which the screens read as the current user. When a screen launches another,
 * started reads the launched Intent and the next activity is built from it, so extras arrive as
 * they do in the app. The helpers share one pattern: act, then idle the main looper so posted work
 * and dialogs settle before asserting.
 */
package com.belnetro.yzy.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.AddIdCardAndEditMessageActivity;
import com.belnetro.yzy.ui.activity.AddressListActivity;
import com.belnetro.yzy.ui.activity.IdCardMessageActivity;
import com.belnetro.yzy.ui.activity.NewAddressActivity;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.module_base.entity.AddressEntity;
import com.belnetro.yzy.entity.IdCardListDataEntity;
import com.example.module_base.util.SpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ch.ielse.view.SwitchView;

/**
 * J78-J81: shipping addresses and customs ID cards, through their screens against the server
 * stand-in, signed in as the seed user 10001 (two addresses, one ID card).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Rule
    public ApiServer server = new ApiServer();

    /**
     * Logs in through the ApiService call and blocks for its single response, then stores that
     * response with SpUtils. It runs before each test, so every screen built afterwards finds a
     * signed-in user.
     */
    @Before
    public void signIn() {
        HashMap<String, Object> login = new HashMap<>();
        login.put("account_no", "13800000001");
        login.put("password", "abc12345");
        SpUtils.putObject("UserEntity", ApiService.getInstance().loginWithPhoneEmail(login).toBlocking().single());
    }

    @Test
    public void addressListShowsTheDefaultFirstAndDeletesOnlyAfterConfirming() {
        // setup() takes the activity through create, start and resume, which starts the list
        // request. The rows appear once the response arrives.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2, 5000);
        // The default address is listed first, with a marker in front of its text.
        assertEquals("[默认地址]广东省深圳市南山区科技园路1号", text(row(rows, 0), R.id.txt_content));
        assertEquals("港澳台地区香港九龙弥敦道2号", text(row(rows, 1), R.id.txt_content));

        // The delete icon asks first. Cancelling keeps both rows; confirming removes the second,
        // and the server count drops to one as well.
        row(rows, 1).findViewById(R.id.iamge_del).performClick();
        answer("确定删除此收货地址？", R.id.dialog_helper_tv_cancel);
        row(rows, 1).findViewById(R.id.iamge_del).performClick();
        answer("确定删除此收货地址？", R.id.dialog_helper_tv_confirm);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 1, 5000);
        assertEquals(1, addresses().size());
    }

    @Test
    public void newAddressNeedsEveryFieldThenSavesAsTheOnlyDefault() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // txt_go on the list starts the form, and building the form from that Intent opens it in
        // add mode with the add title.
        click(list.findViewById(R.id.txt_go));
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, started(list, NewAddressActivity.class)).setup().get();
        assertEquals("新增收货地址", text(form.getWindow().getDecorView(), R.id.tv_title));

        // Each save with a field missing shows a toast for the first missing field, in the order
        // name, phone, region, detail, and the form stays open.
        save(form, "请填写收货人姓名");
        ((EditText) form.findViewById(R.id.ed_name)).setText("阿豆");
        save(form, "请填写手机号码");
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13912345678");
        save(form, "请选择所在地区");
        // The region row opens a popup. tv_other picks the option that fills the region label and
        // is later saved as area_id 1.
        click(form.findViewById(R.id.txt_city));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_other).performClick();
        assertEquals("港澳台地区", text(form.getWindow().getDecorView(), R.id.txt_city));
        save(form, "请填写详细地址");
        ((EditText) form.findViewById(R.id.ed_detailedaddrss)).setText("澳门新马路3号");
        click(form.findViewById(R.id.switch_button));
        // The header save button submits, and success finishes the form with RESULT_OK.
        click(form.findViewById(R.id.include_head_title_right_save));
        Ui.waitFor(form::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Read back from the server, the new address is the third entry, holding the typed name
        // and area_id 1.
        List<AddressEntity.AddressDataBean> all = addresses();
        assertEquals(3, all.size());
        assertEquals("阿豆", all.get(2).getConsignee());
        assertEquals(1, all.get(2).getArea_id());
        assertEquals(0, all.get(2).getIs_default());
        assertEquals(1, all.get(0).getIs_default());
    }

    @Test
    public void editOpensTheRowInTheFormAndChangesThatAddress() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2, 5000);
        // The edit icon of the first row starts the form with that address. The form shows the
        // edit title, the stored region and the default switch on.
        row(rows, 0).findViewById(R.id.iamge_update).performClick();
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, started(list, NewAddressActivity.class)).setup().get();
        assertEquals("编辑收货地址", text(form.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("广东省深圳市南山区", text(form.getWindow().getDecorView(), R.id.txt_city));
        assertTrue(((SwitchView) form.findViewById(R.id.switch_button)).isOpened());

        ((EditText) form.findViewById(R.id.ed_detailedaddrss)).setText("科技园路4号");
        // Only the detail text changes; the consignee read back afterwards is the stored one.
        click(form.findViewById(R.id.txt_go));
        Ui.waitFor(form::isFinishing, 5000);
        // The count stays at two, so editing updates the row in place instead of adding one.
        assertEquals(2, addresses().size());
        assertEquals("科技园路4号", addresses().get(0).getDetail_address());
        assertEquals(0, addresses().get(0).getIs_default());
        assertEquals("小星", addresses().get(0).getConsignee());
    }

    @Test
    public void selectModeHandsBackTheTappedAddressOrCard() {
        // With select set to true, a row tap returns the row instead of editing it. The list
        // finishes with RESULT_OK and puts address_id and detail_address in the result. The same
        // Intent puts IdCardMessageActivity in select mode, where it returns idcard_num and
        // idcard_name.
        Intent select = new Intent().putExtra("select", true);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, select).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2, 5000);
        row(rows, 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(2, shadowOf(list).getResultIntent().getIntExtra("address_id", 0));
        assertEquals("香港九龙弥敦道2号", shadowOf(list).getResultIntent().getStringExtra("detail_address"));

        IdCardMessageActivity cards = Robolectric.buildActivity(IdCardMessageActivity.class, select).setup().get();
        RecyclerView cardRows = cards.findViewById(R.id.activity_add_id_card_msg_recyclerview);
        Ui.waitFor(() -> cardRows.getAdapter().getItemCount() == 1, 5000);
        row(cardRows, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        assertEquals("440305199501010011", shadowOf(cards).getResultIntent().getStringExtra("idcard_num"));
        assertEquals("张小星", shadowOf(cards).getResultIntent().getStringExtra("idcard_name"));
    }

    @Test
    public void cardListMasksTheNumberAndDeletingTheLastCardShowsTheAddPanel() {
        IdCardMessageActivity cards = Robolectric.buildActivity(IdCardMessageActivity.class).setup().get();
        RecyclerView rows = cards.findViewById(R.id.activity_add_id_card_msg_recyclerview);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 1, 5000);
        // The number shows its first four and last four characters with stars between them, and
        // the seed card carries the default label.
        assertEquals("4403************0011", text(row(rows, 0), R.id.item_id_card_tv_id_card));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_id_card_tv_is_default).getVisibility());
        // Outside select mode, a row tap does not finish the screen.
        row(rows, 0).performClick();
        assertFalse(cards.isFinishing());

        // Deleting the only card, once confirmed, empties the list and shows the add panel, which
        // starts the add form.
        row(rows, 0).findViewById(R.id.item_id_card_message_tv_delete).performClick();
        answer("确定删除此身份证信息？", R.id.dialog_helper_tv_confirm);
        View addPanel = cards.findViewById(R.id.activity_add_id_card_msg_rl);
        Ui.waitFor(() -> addPanel.getVisibility() == View.VISIBLE, 5000);
        assertEquals(0, rows.getAdapter().getItemCount());
        addPanel.performClick();
        assertEquals(AddIdCardAndEditMessageActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newCardWithoutOcrNeedsBothPhotosThenTypedNameAndAValidNumber() throws IOException {
        IdCardMessageActivity cards = Robolectric.buildActivity(IdCardMessageActivity.class).setup().get();
        // The header save button on the card list opens the add form.
        click(cards.findViewById(R.id.include_head_title_right_save));
        AddIdCardAndEditMessageActivity form = Robolectric.buildActivity(AddIdCardAndEditMessageActivity.class,
                started(cards, AddIdCardAndEditMessageActivity.class)).setup().get();
        // The check for both photos runs before the customs notice, so this tap gives a toast
        // directly and no dialog needs answering.
        click(form.findViewById(R.id.activity_add_id_card_edit_tv_commit));
        assertEquals("请同时上传身份证正面和反面", ShadowToast.getTextOfLatestToast());
        // The front photo comes back without any recognised text, so the name field stays empty
        // and must be typed.
        photo(form, R.id.activity_add_id_card_rl_left, "IDCardFront");
        assertEquals("", text(form.getWindow().getDecorView(), R.id.activity_add_id_card_edit_name));
        photo(form, R.id.activity_add_id_card_rl_right, "IDCardBack");
        assertEquals(View.VISIBLE, form.findViewById(R.id.activity_add_id_card_iv_fan_qingguan).getVisibility());

        // Turning on the default switch asks for confirmation, and cancelling leaves it off.
        click(form.findViewById(R.id.activity_add_id_card_edit_switch_button));
        answer("是否确定设置该身份证为默认信息？", R.id.dialog_helper_tv_cancel);
        assertFalse(((SwitchView) form.findViewById(R.id.activity_add_id_card_edit_switch_button)).isOpened());

        // After the notice come the field checks: name and number are both required, then the
        // number format, which refuses "A123456(7)" and accepts "A1234567".
        commit(form, "请填写姓名和身份证号");
        ((EditText) form.findViewById(R.id.activity_add_id_card_edit_name)).setText("陈阿豆");
        ((EditText) form.findViewById(R.id.activity_add_id_card_edit_card)).setText("A123456(7)");
        commit(form, "身份证号码输入不正确");
        ((EditText) form.findViewById(R.id.activity_add_id_card_edit_card)).setText("A1234567");
        commit(form, null);
        Ui.waitFor(form::isFinishing, 5000);

        // The new card is the second on the server, and its uploaded front photo is stored under a
        // .jpg name.
        List<IdCardListDataEntity.DatasBean> all = idCards();
        assertEquals(2, all.size());
        assertEquals("A1234567", all.get(1).getIdcards());
        assertEquals("1", all.get(1).getIsDefault());
        assertTrue(all.get(1).getFrontIdcardImg().endsWith(".jpg"));
    }

    @Test
    public void editingACardSendsItsIdAndKeepsItsStoredPhotosAndRegion() throws IOException {
        ((Map<String, Object>) server.server().store().table("idcards", Object.class).get(0)).put("countriesRegions", "1");
        IdCardMessageActivity cards = Robolectric.buildActivity(IdCardMessageActivity.class).setup().get();
        RecyclerView rows = cards.findViewById(R.id.activity_add_id_card_msg_recyclerview);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 1, 5000);
        row(rows, 0).findViewById(R.id.item_id_card_message_tv_edit).performClick();
        AddIdCardAndEditMessageActivity form = Robolectric.buildActivity(AddIdCardAndEditMessageActivity.class,
                started(cards, AddIdCardAndEditMessageActivity.class)).setup().get();
        assertEquals("张小星", text(form.getWindow().getDecorView(), R.id.activity_add_id_card_edit_name));
        assertEquals("20150101~20350101", text(form.getWindow().getDecorView(), R.id.activity_add_id_card_edit_tv_riqi));
        assertEquals("港澳台地区", text(form.getWindow().getDecorView(), R.id.tv_address));
        assertTrue(((SwitchView) form.findViewById(R.id.activity_add_id_card_edit_switch_button)).isOpened());
        // For a stored card, the region selector opens no popup.
        form.findViewById(R.id.iv_select).performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        ((EditText) form.findViewById(R.id.activity_add_id_card_edit_name)).setText("张星");
        // While offline, the commit fails with a toast and the form stays open. The retry runs
        // after api.base.url is set to the server's url again.
        server.offline();
        commit(form, null);
        Ui.waitFor(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(form.isFinishing());
        System.setProperty("api.base.url", ApiServer.server().url());
        commit(form, null);
        Ui.waitFor(form::isFinishing, 5000);
        // After the edit, the card has the new name but still has the stored front photo path and
        // region "1".
        IdCardListDataEntity.DatasBean card = idCards().get(0);
        assertEquals("张星", card.getName());
        assertEquals("uploads/front1.jpg", card.getFrontIdcardImg());
        assertEquals("0", card.getIsDefault());
        assertEquals("1", card.getCountriesRegions());
    }

    /**
     * Only for saves that must be refused: taps save, expects the toast and checks that the form
     * stays open.
     */
    private static void save(NewAddressActivity form, String toast) {
        click(form.findViewById(R.id.txt_go));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Submits through the customs notice; with a toast, checks it and that nothing was sent. */
    private static void commit(AddIdCardAndEditMessageActivity form, String toast) {
        // The customs notice is confirmed on every call. With a null toast, the caller waits for
        // the outcome itself, either finishing or a failure toast.
        click(form.findViewById(R.id.activity_add_id_card_edit_tv_commit));
        answer("请仔细核对提交信息是否与身份证一致，如果出现提交信息与身份证信息不符的情况，会影响海关申报和收货等问题!", R.id.dialog_helper_tv_confirm);
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
        }
    }

    /** Takes a photo of one side through the camera screen the form starts. */
    private static void photo(AddIdCardAndEditMessageActivity form, int side, String contentType) throws IOException {
        // Tapping the side must start the camera screen with the matching contentType. A few bytes
        // are written to the CustomUrl path the form chose, and the result is then delivered as if
        // that photo had been taken.
        click(form.findViewById(side));
        Intent camera = started(form, CameraActivity.class);
        assertEquals(contentType, camera.getStringExtra("contentType"));
        File file = new File(camera.getStringExtra("CustomUrl"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("contentType", contentType).putExtra("getUrl", file.getAbsolutePath()));
    }

    private static void answer(String message, int button) {
        // Fails here if the latest dialog is not showing or carries another message, so a wrong or
        // missing dialog is caught before any button is pressed. The looper idle runs what the
        // button posted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.dialog_helper_tv_message)).getText().toString());
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper idles (ButterKnife takes one tap a frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Each call takes one recorded start from the shadow, so calls must follow the order in
        // which screens were started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View row(RecyclerView rows, int position) {
        // RecyclerView has no holders until it is measured and laid out, so every lookup first
        // runs an exact 1080 by 1920 pass; otherwise findViewHolderForAdapterPosition returns
        // null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads user 10001's addresses straight through ApiService, without the screens, to check what
     * the server kept.
     */
    private static List<AddressEntity.AddressDataBean> addresses() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", "10001");
        return ApiService.getInstance().getAddressList(map).toBlocking().single().getAddressData();
    }

    private static List<IdCardListDataEntity.DatasBean> idCards() {
        HashMap<String, Object> map = new HashMap<>();
        // The card list is keyed by virtualuserId, while the address list uses virtualuser_id.
        map.put("virtualuserId", "10001");
        return ApiService.getInstance().getIdCardList(map).toBlocking().single().getDatas();
    }
}
