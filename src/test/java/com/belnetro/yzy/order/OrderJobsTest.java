/*
 * Robolectric tests for the shopping flow: the cart tab, confirming cart and buy-now orders,
 * payment, the order lists by state, order details (address change, refund, extra info), shipment
 * tracking, reviews and old orders. Every test signs in first through OrderTesting.signIn.
 * OrderTesting also supplies click, fields, cart() to read the cart back, order(id) to read one
 * order back, and text(view, string) to find a view by its text, which these tests treat as null
 * when the text is not shown. Each test checks the screens and also confirms the effect by reading
 * the cart or order back from the server.
 */
package com.belnetro.yzy.order;

import static com.belnetro.yzy.order.OrderTesting.cart;
import static com.belnetro.yzy.order.OrderTesting.click;
import static com.belnetro.yzy.order.OrderTesting.fields;
import static com.belnetro.yzy.order.OrderTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.AddressListActivity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.CommodityEvaluationActivity;
import com.belnetro.yzy.ui.activity.LogisticsActivity;
import com.belnetro.yzy.ui.activity.ModifyingRemarksInforActivity;
import com.belnetro.yzy.ui.activity.MyOrderDetalisActivity;
import com.belnetro.yzy.ui.activity.MyOrderListActivity;
import com.belnetro.yzy.ui.activity.OldOrderActivity;
import com.belnetro.yzy.ui.activity.PayActivity;
import com.belnetro.yzy.ui.activity.SubmitOrderBuyactivity;
import com.belnetro.yzy.ui.activity.SubmitOrderCartActivity;
import com.belnetro.yzy.ui.activity.SuccessPayActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J67-J77: cart, order confirmation, payment, orders, logistics, reviews, old orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Each test gets its own ApiServer instance, so the cart and orders start from the same data
     * in every test.
     */
    @Rule
    public ApiServer server = new ApiServer();

    /**
     * Runs before each test so that every screen below has a signed-in user.
     */
    @Before
    public void signIn() {
        OrderTesting.signIn();
    }

    @Test
    public void cartTabCountsChangesClearsExpiredAndChecksOut() {
        // The extra tag 3 makes MainActivity start on the cart tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 3)).setup().get();
        ExpandableListView list = main.findViewById(R.id.expand_listview);
        // The cart loads asynchronously into two groups.
        Ui.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2, 5000);
        TextView price = main.findViewById(R.id.txt_price);
        TextView checkout = main.findViewById(R.id.txt_totalnuber);
        click(main.findViewById(R.id.select_all));
        // Select all ticks every item: three items for a total of 97.
        assertEquals("合计：￥97", price.getText().toString());
        assertEquals("结算(3)", checkout.getText().toString());

        // The view with the option's text sits two levels below the cart row that holds that row's
        // plus button.
        View set = (View) text(list, "套装").getParent().getParent();
        click(set.findViewById(R.id.cart_child_tv_add));
        // One more of that item raises the total from 97 to 126, so its unit price is 29. The
        // server then holds a quantity of 3 for it.
        Ui.waitFor(() -> "合计：￥126".equals(price.getText().toString()), 5000);
        assertEquals(3, cart().getDatas().get(1).getCartInfo().get(0).getQuantity_count());

        RecyclerView expired = main.findViewById(R.id.cart_invalid_recycler);
        assertEquals(1, expired.getAdapter().getItemCount());
        // Clearing expired items must empty the expired list on screen and on the server.
        click(text(list, "清空失效商品"));
        Ui.waitFor(() -> expired.getAdapter().getItemCount() == 0, 5000);
        assertEquals(0, cart().getInvalidCartsData().size());

        click(checkout);
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitOrderCartActivity.class.getName(), confirm.getComponent().getClassName());
        // Checkout passes the selected cart ids as one comma-separated string.
        assertEquals("1,2", confirm.getStringExtra("cart_ids"));
    }

    @Test
    public void confirmingACartOrderAsksForTheCustomsIdThenMakesTheOrder() {
        // Built directly with the cart ids that checkout passed in the test above.
        SubmitOrderCartActivity confirm = Robolectric.buildActivity(SubmitOrderCartActivity.class,
                new Intent().putExtra("cart_ids", "1,2")).setup().get();
        TextView total = confirm.findViewById(R.id.txt_allprice);
        TextView name = confirm.findViewById(R.id.txt_addressname);
        // Both the total with freight and the address come from separate replies, so the test
        // waits for both.
        Ui.waitFor(() -> total.getText().toString().contains("运费") && name.length() > 0, 5000);
        // With this cart, 97 for the goods plus 10 for freight gives 107.
        assertEquals("合计：￥107（含运费￥10）", total.getText().toString());
        assertEquals("小星", ((TextView) confirm.findViewById(R.id.txt_addressname)).getText().toString());
        // text returns null when the text is absent, so assertNotNull checks that each label is
        // shown.
        assertNotNull(text(confirm.findViewById(R.id.recyclerView), "商品：应援手幅"));
        assertNotNull(text(confirm.findViewById(R.id.recyclerView), "应援ID："));

        click(confirm.findViewById(R.id.txt_go));
        // Submitting without the consignee's ID details is refused with a toast.
        assertEquals("请添加收货人身份证信息", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.submit_shenfenzheng_tip_rl_add));
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        // The ID picker is opened in selection mode through the select extra.
        assertEquals(true, pick.getBooleanExtra("select", false));
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("idcard_name", "小星").putExtra("idcard_num", "110105199001011234"));
        click(confirm.findViewById(R.id.txt_go));
        // The second submission goes through and closes the screen.
        Ui.waitFor(confirm::isFinishing, 5000);
        // Ordering the cart removes those items, so the cart is empty afterwards.
        assertEquals(0, cart().getDatas().size());
        MyOrderEntity waiting = ApiService.getInstance().getOrderList(fields("order_status", "waitingPay", "virtualuser_id", "10001"))
                .toBlocking().single();
        // The new order waits for payment, with its amount formatted to two decimals.
        assertEquals("107.00", waiting.getDatas().get(0).getPay_money());
    }

    @Test
    public void buyingNowFromTheProductMakesAnOrderToPay() {
        CommodityDetailsActivity page = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtra("shopcommon_id", "202").putExtra("shop_type", "common")).setup().get();
        // Waits until the product page has loaded its title.
        Ui.waitFor(() -> text(page.findViewById(R.id.txt_title), "见面会周边") != null, 5000);
        click(page.findViewById(R.id.txt_go_new));
        // Buy-now opens a spec dialog whose options load asynchronously.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "套装") != null, 5000);
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "套装"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pop_spec_tv_sure));
        // The confirmation screen is built from the intent the spec dialog's confirm button
        // started.
        SubmitOrderBuyactivity confirm = Robolectric.buildActivity(SubmitOrderBuyactivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        TextView total = confirm.findViewById(R.id.txt_allprice);
        Ui.waitFor(() -> total.getText().toString().contains("运费") && ((TextView) confirm.findViewById(R.id.txt_addressname)).length() > 0, 5000);
        // The one option at 29 plus 10 for freight gives 39.
        assertEquals("合计：￥39（含运费￥10）", total.getText().toString());
        click(confirm.findViewById(R.id.confirmorder_activity_tv));
        assertEquals("请添加收货人身份证信息", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.submit_shenfenzheng_tip_rl_add));
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("idcard_name", "张小星").putExtra("idcard_num", "440305199501010011"));
        click(confirm.findViewById(R.id.confirmorder_activity_tv));
        Ui.waitFor(confirm::isFinishing, 5000);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The order screen closes and starts payment with the amount as a two-decimal string.
        assertEquals("39.00", pay.getStringExtra("pay_money"));
    }

    @Test
    public void payingAnOrderWithAlipayEndsUnpaid() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("order_num", "DJ2020030101").putExtra("pay_money", "158.00")).setup().get();
        // The amount extra is shown with a currency sign in front.
        assertEquals("￥158.00", ((TextView) pay.findViewById(R.id.txt_pay_price)).getText().toString());
        click(pay.findViewById(R.id.liner_alipay));
        click(pay.findViewById(R.id.txt_go));
        // The wait runs up to 20000 ms and accepts any of three toasts, none of which is a
        // success.
        Ui.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("支付失败.*|取消支付|等待支付结果确认"), 20000);
        assertFalse(pay.isFinishing());
        // Without a success, the screen stays open and the order keeps its waitingFinalPay state.
        assertEquals("waitingFinalPay", OrderTesting.order("DJ2020030101").getDatas().getOrder_status());
    }

    @Test
    public void paymentSuccessLeadsToTheOrdersOrHome() {
        WXPayEntryActivity weChat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // Feeds the payment response straight to onResp. ERR_OK must lead to the success screen.
        weChat.onResp(paid);
        assertEquals(SuccessPayActivity.class.getName(), shadowOf(weChat).getNextStartedActivity().getComponent().getClassName());

        SuccessPayActivity success = Robolectric.buildActivity(SuccessPayActivity.class).setup().get();
        assertEquals("支付成功", ((TextView) success.findViewById(R.id.tv_pay_success_title)).getText().toString());
        click(success.findViewById(R.id.txt_oder));
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // A new instance is built so that the second button is tested on a screen that has not
        // started anything yet.
        success = Robolectric.buildActivity(SuccessPayActivity.class).setup().get();
        click(success.findViewById(R.id.txt_returnindex));
        Intent home = shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home passes tag 0. The default of -1 makes a missing extra fail the assertion.
        assertEquals(0, home.getIntExtra("tag", -1));
    }

    @Test
    public void myOrdersListByStateAndConfirmReceipt() {
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.view_page);
        // Page 0 lists orders in every state, including the one waiting for its final payment.
        View all = ((FragmentTitlePagerAdapter) pager.getAdapter()).getItem(0).getView();
        Ui.waitFor(() -> text(all, "订单号：DJ2020030101") != null, 5000);
        assertNotNull(text(all, "待付尾款"));

        // Page 3 lists only orders awaiting receipt, so the order waiting for payment must not
        // show there.
        pager.setCurrentItem(3);
        View receiving = ((FragmentTitlePagerAdapter) pager.getAdapter()).getItem(3).getView();
        Ui.waitFor(() -> text(receiving, "订单号：YZY2001") != null, 5000);
        assertNull(text(receiving, "订单号：DJ2020030101"));
        click(text(receiving, "确认收货"));
        // Confirming receipt asks again in a dialog. Only the dialog's confirm button sends the
        // request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_helper_tv_confirm));
        Ui.waitFor(() -> text(receiving, "订单号：YZY2001") == null, 5000);
        // After confirming, the order leaves this page and moves on to waiting for a review.
        assertEquals("waitingComment", OrderTesting.order("YZY2001").getDatas().getOrder_status());
    }

    @Test
    public void anOrderWaitingForDeliveryTakesANewAddressAndCanBeRefunded() {
        MyOrderDetalisActivity detail = Robolectric.buildActivity(MyOrderDetalisActivity.class,
                new Intent().putExtra("order_num", "YZY2003")).setup().get();
        TextView state = detail.findViewById(R.id.txt_order_type);
        Ui.waitFor(() -> "待发货".equals(state.getText().toString()), 5000);
        assertEquals("北京市朝阳区星光路1号", ((TextView) detail.findViewById(R.id.txt_address)).getText().toString());
        // An order waiting for delivery hides the pay button.
        assertEquals(View.GONE, detail.findViewById(R.id.txt_pay).getVisibility());

        click(detail.findViewById(R.id.txt_edit_address));
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        // The address comes back as separate extras from the address list.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address_id", 2).putExtra("consignee", "小星")
                .putExtra("phone", "13800000001").putExtra("city_name", "上海市").putExtra("detail_address", "南京路2号"));
        // The server stores the address as city plus detail, joined with no separator.
        Ui.waitFor(() -> "上海市南京路2号".equals(OrderTesting.order("YZY2003").getDatas().getAddress()), 5000);

        click(detail.findViewById(R.id.txt_shenqingtuikuan));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Refunding needs a reason chosen in a dialog before the sure button is tapped.
        click(text(reasons.findViewById(R.id.refund_reason_recycler), "卖家缺货"));
        click(reasons.findViewById(R.id.refund_reason_tv_sure));
        Ui.waitFor(() -> "退款中".equals(state.getText().toString()), 5000);
        // Once the refund starts, the state text changes and a waiting notice appears, both on
        // screen and on the server.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_dengdaituikuan).getVisibility());
        assertEquals("refunding", OrderTesting.order("YZY2003").getDatas().getOrder_status());
    }

    @Test
    public void editingAnOrdersAdditionalInfoSavesIt() {
        MyOrderDetalisActivity detail = Robolectric.buildActivity(MyOrderDetalisActivity.class,
                new Intent().putExtra("order_num", "YZY2003")).setup().get();
        LinearLayout additions = detail.findViewById(R.id.order_detail_ll_addition);
        // This order carries one extra-info row, which is added to the layout after the order
        // loads.
        Ui.waitFor(() -> additions.getChildCount() == 1, 5000);
        click(additions.getChildAt(0));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        ModifyingRemarksInforActivity form = Robolectric.buildActivity(ModifyingRemarksInforActivity.class, edit).setup().get();
        assertEquals("修改信息", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        // The field to fill is found by its empty text and cast to EditText.
        EditText value = (EditText) text(form.findViewById(R.id.activity_modifying_remarks_infor_recyclerview), "");
        value.setText("星光应援团");
        click(form.findViewById(R.id.include_head_title_right_save));
        Ui.waitFor(form::isFinishing, 5000);
        // Saving closes the form and stores the value on the first item's first extra-info entry.
        assertEquals("星光应援团", OrderTesting.order("YZY2003").getDatas().getOrderItems().get(0).getAddition().get(0).getAddition_value());
    }

    @Test
    public void trackingAShipmentShowsItsWaybillAndTraces() {
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class,
                new Intent().putExtra("order_num", "YZY2001")).setup().get();
        Ui.waitFor(() -> text(logistics.findViewById(R.id.activity_logistics_viewpager), "快件已到达北京朝阳营业点") != null, 5000);
        // The tab strip is hidden for this order, so the tracking page is reached through the
        // pager alone.
        assertEquals(View.GONE, logistics.findViewById(R.id.activity_logistics_tab_layout).getVisibility());
        View page = logistics.findViewById(R.id.activity_logistics_viewpager);
        assertNotNull(text(page, "SF1234567890"));
        click(text(page, "复制"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the waybill number on the system clipboard and shows a toast.
        assertEquals("SF1234567890", clipboard.getText().toString());
    }

    @Test
    public void oldOrdersAreListed() {
        OldOrderActivity old = Robolectric.buildActivity(OldOrderActivity.class).setup().get();
        RecyclerView list = old.findViewById(R.id.recyclerView);
        // Old orders load asynchronously, so the test waits for a known order number before
        // checking the paid amount and the closed status.
        Ui.waitFor(() -> text(list, "订单号：OLD1002") != null, 5000);
        assertNotNull(text(list, "实付：￥25.00"));
        assertNotNull(text(list, "已关闭"));
    }

    @Test
    public void reviewingABoughtProductWithAPictureFinishesTheOrder() throws Exception {
        MyOrderDetalisActivity detail = Robolectric.buildActivity(MyOrderDetalisActivity.class,
                new Intent().putExtra("order_num", "YZY2004")).setup().get();
        // The address block becomes visible once the order has loaded, so it marks that the detail
        // is ready.
        Ui.waitFor(() -> detail.findViewById(R.id.liner_address).getVisibility() == View.VISIBLE, 5000);
        click(detail.findViewById(R.id.txt_waitingApprise));
        CommodityEvaluationActivity review = Robolectric.buildActivity(CommodityEvaluationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("应援手幅", ((TextView) review.findViewById(R.id.txt_shop_name)).getText().toString());
        click(review.findViewById(R.id.iamge_good));
        ((EditText) review.findViewById(R.id.edit_content)).setText("灯光很亮，发货快");
        RecyclerView grid = review.findViewById(R.id.recyclerView);
        // The add-picture label sits inside the clickable add cell, so the tap goes to its parent.
        click((View) text(grid, "+ 添加图片").getParent());
        File photo = File.createTempFile("review", ".png");
        // A single picture comes back as the result's data URI, not as ClipData.
        shadowOf(review).receiveResult(shadowOf(review).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // One picture plus the add cell gives 2 items.
        assertEquals(2, grid.getAdapter().getItemCount());

        click(review.findViewById(R.id.right_txt));
        Ui.waitFor(review::isFinishing, 5000);
        // Submitting the review closes the screen and marks the order as finished.
        assertEquals("finished", OrderTesting.order("YZY2004").getDatas().getOrder_status());
        // The review is read back from the product's comment list filtered by satisfaction 2. The
        // newest entry there must carry the submitted text.
        CommentListEntity reviews = ApiService.getInstance().getUserCommentList(fields("shopcommonId", "101", "type", "shop",
                "satisfaction", 2)).toBlocking().single();
        assertEquals("灯光很亮，发货快", reviews.getDatas().get(0).getContent());
    }
}
