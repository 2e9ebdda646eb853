/*
 * Drives the cart tab of MainActivity, the two order confirmation screens, the pay screen, order
 * detail and the addition form under Robolectric, against the server that the ApiServer rule
 * provides. Most tests sign in through OrderTesting first, then press views with click and find
 * them by their shown text with text. The server's state is checked in two ways: through the app's
 * own ApiService calls (cart, order) or by reading its store tables directly. Screens that load
 * asynchronously are awaited with Ui.waitFor, which polls for up to 5000 ms, so each assertion
 * runs only after the expected text or count has appeared.
 */
package com.belnetro.yzy.order;

import static com.belnetro.yzy.order.OrderTesting.cart;
import static com.belnetro.yzy.order.OrderTesting.click;
import static com.belnetro.yzy.order.OrderTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.ModifyingRemarksInforActivity;
import com.belnetro.yzy.ui.activity.MyOrderDetalisActivity;
import com.belnetro.yzy.ui.activity.PayActivity;
import com.belnetro.yzy.ui.activity.SubmitOrderBuyactivity;
import com.belnetro.yzy.ui.activity.SubmitOrderCartActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules the cart, confirmation, payment and order screens apply. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Rule
    public ApiServer server = new ApiServer();

    /**
     * Tag extra 3 opens MainActivity on the cart, and the method blocks until the cart list has
     * two groups, so row can find the blue spec's label. Every caller signs in first, because a
     * guest gets the empty cart instead.
     */
    private static MainActivity cartTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 3)).setup().get();
        ExpandableListView list = main.findViewById(R.id.expand_listview);
        Ui.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2, 5000);
        return main;
    }

    @Test
    public void aGuestOrAnEmptyCartShowsTheEmptyCart() {
        // Before any sign-in, the same intent shows the empty-cart layout and hides the cart
        // layout.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 3)).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty_shopcart).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_cart).getVisibility());

        OrderTesting.signIn();
        // cartTab builds a new activity, so the cart loads for the now signed-in user rather than
        // the guest screen built above.
        main = cartTab();
        View lines = main.findViewById(R.id.expand_listview);
        // right_txt switches to edit mode, where the checkout button's text becomes the delete
        // label; the assertion below checks that the switch happened before select-all is used.
        click(main.findViewById(R.id.right_txt));
        click(main.findViewById(R.id.select_all));
        assertEquals("删除", ((TextView) main.findViewById(R.id.txt_totalnuber)).getText().toString());
        click(main.findViewById(R.id.txt_totalnuber));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_helper_tv_confirm));
        // The deletion is checked on the server's cart, not on the view, by polling until its data
        // list is empty.
        Ui.waitFor(() -> cart().getDatas().isEmpty(), 5000);
        click(text(lines, "清空失效商品"));
        View suggested = main.findViewById(R.id.cart_suggest_recycler);
        // The suggestions load separately from the cart, so the test waits for the suggested title
        // before checking the empty layout.
        Ui.waitFor(() -> text(suggested, "预售写真集") != null, 5000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty_shopcart).getVisibility());
        // The click listener sits on the title's parent row; the started intent carries that
        // product's shopcommon_id, 102.
        click((View) text(suggested, "预售写真集").getParent());
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("shopcommon_id"));
    }

    @Test
    public void cartCountsStayWithinOneAndTheStockAndCheckoutNeedsAChoice() {
        OrderTesting.signIn();
        MainActivity main = cartTab();
        View list = main.findViewById(R.id.expand_listview);
        // The count starts at 1, and subtracting leaves it at 1, so the lower bound holds without
        // a server call failing.
        click(row(list).findViewById(R.id.cart_child_tv_sub));
        assertEquals("1", ((TextView) row(list).findViewById(R.id.cart_child_tv_count)).getText().toString());
        // Each add is awaited until the row shows the new count (2, 3, 4, 5). row is looked up
        // again on every pass because the list may rebind the row view after each update.
        for (int i = 2; i <= 5; i++) {
            click(row(list).findViewById(R.id.cart_child_tv_add));
            String count = String.valueOf(i);
            Ui.waitFor(() -> count.contentEquals(((TextView) row(list).findViewById(R.id.cart_child_tv_count)).getText()), 5000);
        }
        // A sixth add would exceed the stock of 5, so the stock-short toast appears and the
        // server's quantity stays at 5.
        click(row(list).findViewById(R.id.cart_child_tv_add));
        Ui.waitFor(() -> "该商品库存不足".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(5, cart().getDatas().get(0).getCartInfo().get(0).getQuantity_count());

        // No row is checked, so checkout shows the choose-items toast and starts no activity.
        click(main.findViewById(R.id.txt_totalnuber));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** The cart row of the banner's blue spec (5 in stock). */
    private static View row(View list) {
        // Walks up two parents from the spec label to the row view that holds the checkbox, the
        // count and the add and subtract buttons.
        return (View) text(list, "蓝色款").getParent().getParent();
    }

    /**
     * Signs in, opens the cart, enters edit mode and checks the blue row, so the favourites tests
     * only have to press txt_price.
     */
    private static MainActivity editCartWithTheBlueRowChecked() {
        OrderTesting.signIn();
        MainActivity main = cartTab();
        View list = main.findViewById(R.id.expand_listview);
        click(main.findViewById(R.id.right_txt));
        click(row(list).findViewById(R.id.cart_child_cb));
        return main;
    }

    @Test
    public void movingCheckedProductsToTheFavouritesTakesThemOutOfTheCart() {
        MainActivity main = editCartWithTheBlueRowChecked();
        // After the checked rows are moved, the cart drops from two shop groups to the one whose
        // shop name is asserted below.
        click(main.findViewById(R.id.txt_price));
        Ui.waitFor(() -> cart().getDatas().size() == 1, 5000);
        assertEquals("见面会周边", cart().getDatas().get(0).getShop_name());
        // Saving the same product again returns the already-favourited message, which shows that
        // the move wrote the favourite on the server.
        assertEquals("已收藏", ApiService.getInstance().saveCollection(OrderTesting.fields("virtualuser_id", "10001",
                "shopcommon_id", "101", "type", 1)).toBlocking().single().getMsg());
    }

    @Test
    public void aProductThatCannotBeFavouritedStaysInTheCart() {
        MainActivity main = editCartWithTheBlueRowChecked();
        List<Object> rows = ApiServer.server().store().table("shop_cart", Object.class);
        // The size of the shop_cart table is taken before the click so it can be compared after
        // the failed move.
        int before = rows.size();
        // Emptying shop_products makes the favourite call fail with the product-missing message.
        ApiServer.server().store().table("shop_products", Object.class).clear();
        click(main.findViewById(R.id.txt_price));
        Ui.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Waits until the server has been idle for 200 ms, so any late cart deletion would already
        // have arrived before the rows are counted.
        Ui.waitFor(() -> ApiServer.server().quietFor(200), 5000);
        assertEquals(before, rows.size());
    }

    @Test
    public void anOrderNeedsAnAddress() {
        OrderTesting.signIn();
        // With no addresses on the server, the confirmation screen shows the add-address layout.
        ApiServer.server().store().table("addresses", Object.class).clear();
        SubmitOrderCartActivity confirm = Robolectric.buildActivity(SubmitOrderCartActivity.class,
                new Intent().putExtra("cart_ids", "1")).setup().get();
        // Both the add-address prompt and a total containing the freight text are awaited, so
        // submission is tried only once loading has finished.
        Ui.waitFor(() -> confirm.findViewById(R.id.relalayout_add_address).getVisibility() == View.VISIBLE
                && ((TextView) confirm.findViewById(R.id.txt_allprice)).getText().toString().contains("运费"), 5000);
        click(confirm.findViewById(R.id.txt_go));
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the toast, so no order was submitted.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void theBalanceOfADepositOrderIsConfirmedFromTheOrder() {
        OrderTesting.signIn();
        MyOrderDetalisActivity detail = Robolectric.buildActivity(MyOrderDetalisActivity.class,
                new Intent().putExtra("order_num", "DJ2020030101")).setup().get();
        TextView state = detail.findViewById(R.id.txt_order_type);
        Ui.waitFor(() -> "待付尾款".equals(state.getText().toString()), 5000);
        click(detail.findViewById(R.id.txt_retainage));
        // The balance button starts the buy confirmation with pay_type balance; the test then
        // builds that screen from the same intent.
        Intent balance = shadowOf(detail).getNextStartedActivity();
        assertEquals("balance", balance.getStringExtra("pay_type"));
        SubmitOrderBuyactivity confirm = Robolectric.buildActivity(SubmitOrderBuyactivity.class, balance).setup().get();
        // A non-empty address name marks that the screen has loaded before its total and item line
        // are read.
        Ui.waitFor(() -> ((TextView) confirm.findViewById(R.id.txt_addressname)).getText().length() > 0, 5000);
        assertEquals("合计：￥158", ((TextView) confirm.findViewById(R.id.txt_allprice)).getText().toString());
        assertNotNull(text(confirm.findViewById(R.id.recyclerView), "￥158.00"));
        click(confirm.findViewById(R.id.confirmorder_activity_tv));
        Ui.waitFor(confirm::isFinishing, 5000);
        // Submitting finishes the confirmation and starts payment for 158.00, while the order's
        // status on the server stays waitingFinalPay because nothing has been paid yet.
        assertEquals("158.00", shadowOf(confirm).getNextStartedActivity().getStringExtra("pay_money"));
        assertEquals("waitingFinalPay", OrderTesting.order("DJ2020030101").getDatas().getOrder_status());
    }

    @Test
    public void payingNeedsAMethodAndWeChatEndsUnpaidHere() {
        OrderTesting.signIn();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("order_num", "DJ2020030101").putExtra("pay_money", "158.00")).setup().get();
        // Pressing pay with no method chosen only shows the choose-method toast.
        click(pay.findViewById(R.id.txt_go));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Tapping the WeChat row checks its checkbox, so pay proceeds with that method.
        click(pay.findViewById(R.id.liner_wxpay));
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.wxpay)).isChecked());
        click(pay.findViewById(R.id.txt_go));
        // Under Robolectric WeChat is not installed, so payment stops at that toast and the order
        // remains waitingFinalPay.
        Ui.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("waitingFinalPay", OrderTesting.order("DJ2020030101").getDatas().getOrder_status());
    }

    @Test
    public void aRequiredAdditionCannotBeSavedEmpty() {
        OrderTesting.signIn();
        // The form is given the first item's addition as JSON, taken from the order the server
        // returns.
        MyOrderDetalisEntity.DatasBean order = OrderTesting.order("YZY2003").getDatas();
        Intent edit = new Intent().putExtra("order_num", "YZY2003").putExtra("shopcommon_id", "101")
                .putExtra("addition_json", new Gson().toJson(order.getOrderItems().get(0).getAddition()));
        ModifyingRemarksInforActivity form = Robolectric.buildActivity(ModifyingRemarksInforActivity.class, edit).setup().get();
        // The field with empty text is the one to fill; setting and then clearing it goes through
        // the edit path instead of leaving the field untouched.
        EditText value = (EditText) text(form.findViewById(R.id.activity_modifying_remarks_infor_recyclerview), "");
        value.setText("x");
        value.setText("");
        click(form.findViewById(R.id.include_head_title_right_save));
        assertEquals("必填信息填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() {
        OrderTesting.signIn();
        MyOrderDetalisActivity detail = Robolectric.buildActivity(MyOrderDetalisActivity.class,
                new Intent().putExtra("order_num", "DJ2020030101")).setup().get();
        TextView state = detail.findViewById(R.id.txt_order_type);
        // The cancel button is pressed only after the state shows waiting-for-balance, so the
        // detail has loaded.
        Ui.waitFor(() -> "待付尾款".equals(state.getText().toString()), 5000);
        click(detail.findViewById(R.id.txt_canceloder));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_helper_tv_confirm));
        // Confirming the cancel turns the state into closed and shows the delete button.
        Ui.waitFor(() -> "已关闭".equals(state.getText().toString()), 5000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_deloder).getVisibility());
        click(detail.findViewById(R.id.txt_deloder));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_helper_tv_confirm));
        Ui.waitFor(detail::isFinishing, 5000);
        // After the delete is confirmed and the screen finishes, looking the order up again is
        // expected to return result code 0.
        assertEquals(0, OrderTesting.order("DJ2020030101").getResultCode());
    }
}
