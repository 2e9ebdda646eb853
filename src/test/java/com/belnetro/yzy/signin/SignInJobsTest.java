/*
 * Drives the sign-in module's screens and its points API under Robolectric against the ApiServer
 * rule: daily sign-in and make-up days, daily tasks, the points history, the points shop,
 * favourites, orders and freight payment. Each test starts signed in through the real login call,
 * with the server clock and the app's DateHelper pinned to the same day, and the After method
 * undoes both clocks and the stored user. UI checks build each screen from the Intent the app
 * started and then poll with Ui.waitFor, because responses arrive off the main thread. Rule checks
 * call the API directly through small helpers that return the server's message.
 */
package com.belnetro.yzy.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.utlis.ShareTaskManager;
import com.example.module_base.base.BaseAdapterKotlin;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.DateHelper;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.SpUtils2;
import com.example.module_signin.entity.CalendarItemBean;
import com.example.module_signin.entity.result.IntegralExRecordsEntity;
import com.example.module_signin.mvp.view.activity.IntegralCommodityDetailsActivity;
import com.example.module_signin.mvp.view.activity.IntegralDetailsActivity;
import com.example.module_signin.mvp.view.activity.IntegralExchangeRecordsActivity;
import com.example.module_signin.mvp.view.activity.IntegralPayActivity;
import com.example.module_signin.mvp.view.activity.OrderConfirmActivity;
import com.example.module_signin.mvp.view.activity.SignInActivity;
import com.example.module_signin.net.SignInApi;
import com.example.module_signin.net.SignInRetrofitHttp;
import com.example.module_signin.utils.SignInView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;

import apiserver.IntegralEndpoints;

/**
 * J86-J93: sign-in, daily tasks, points and the points shop, through the module's screens against
 * the server stand-in, signed in as the seed user 10001 (120 points) on 2024-03-14.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * JUnit wraps the Before method inside this rule, so the server is already answering when
     * signInAs logs in there.
     */
    @Rule
    public ApiServer server = new ApiServer();

    /**
     * The server's clock and the app's date must name the same day; otherwise the strip's "today",
     * the make-up window (only earlier days) and the daily-task counts would disagree.
     */
    @Before
    public void signInOnTheFourteenth() {
        // Fixed at 10:00 local time, with the same zone used to build the instant and to read it
        // back, so the server's local date is the fourteenth whatever zone the machine is in.
        IntegralEndpoints.clock = Clock.fixed(LocalDateTime.of(2024, 3, 14, 10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        // The app side takes its date as a plain string, separate from the server clock.
        DateHelper.INSTANCE.setTimeSystem("2024-03-14");
        // This seed account starts at 120 points, which every balance below is computed from.
        signInAs("13800000001", "abc12345");
    }

    /** The clocks, and the stored sign-in, which SpUtils and SpUtils2 keep past a test. */
    @After
    public void backToNowSignedOut() {
        // Puts the server back on real time so a later test class is not left on a pinned day.
        IntegralEndpoints.clock = Clock.systemDefaultZone();
        // Clears the app-side date set in signInOnTheFourteenth.
        DateHelper.INSTANCE.setTimeSystem("");
        // signInAs writes the user to both stores, so both are cleared here.
        SpUtils.clearPreferences();
        SpUtils2.INSTANCE.clear();
    }

    @Test
    public void signInOnceADayThenMakeUpAMissedDay() {
        // The head shows three make-ups left, because no make-up has been used this month.
        SignInActivity screen = signInScreen("本月剩余3次补签机会");
        View head = row(screen.findViewById(R.id.rv_sign_in_body), 0);
        assertEquals("本月剩余3次补签机会", text(head, R.id.tv_is_sign_in));
        assertEquals("3月", text(head, R.id.tv_time_m));
        // The 12th is before today and not signed, so its cell offers a make-up instead of a
        // points figure.
        assertEquals("补签", text(day(head, 12), R.id.tv_sign_in_integral));

        // Today's sign-in earns 2 points: 120 + 2 = 122.
        click(head.findViewById(R.id.tv_immediately_sign_in));
        Ui.waitFor(() -> "签到成功，积分+2".equals(ShadowToast.getTextOfLatestToast()), 5000);
        Ui.waitFor(() -> "122".equals(text(screen.getWindow().getDecorView(), R.id.tv_integral_num)), 5000);
        RecyclerView body = screen.findViewById(R.id.rv_sign_in_body);
        Ui.waitFor(() -> "已签到".equals(text(row(body, 0), R.id.tv_immediately_sign_in)), 5000);
        head = row(body, 0);
        // State 2 is what a signed day's marker shows; the head row is fetched again because the
        // adapter rebinds after the refresh.
        assertEquals(2, ((SignInView) day(head, 14).findViewById(R.id.sv_sign_in)).getState());

        // Tapping a past unsigned day opens a confirmation popup, and pop_left confirms it.
        click(day(head, 12));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(confirm.getContentView().findViewById(R.id.pop_left));
        Ui.waitFor(() -> "补签成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A make-up costs 10 points: 122 - 10 = 112.
        Ui.waitFor(() -> "112".equals(text(screen.getWindow().getDecorView(), R.id.tv_integral_num)), 5000);
        // Each make-up lowers the monthly count by one, from 3 to 2.
        Ui.waitFor(() -> "本月剩余2次补签机会".equals(text(row(body, 0), R.id.tv_is_sign_in)), 5000);
        View after = row(body, 0);
        assertEquals(2, ((SignInView) day(after, 12).findViewById(R.id.sv_sign_in)).getState());

        // The month label opens the calendar popup.
        click(after.findViewById(R.id.ll_time));
        RecyclerView calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_calendar);
        assertEquals("2024年3月", text(calendar.getRootView(), R.id.tv_calendar_time));
        // Signed days so far are the 14th and the made-up 12th, so the total is 2.
        assertEquals("已累计签到2天", text(calendar.getRootView(), R.id.tv_sign_in_day));
        // The calendar grid puts one blank cell before the 1st for each weekday column before it,
        // so a month starting in the fifth column has four blanks.
        int blanks = DateHelper.INSTANCE.getFirstDayInWeek() - 1;
        // Seven weekday header cells, then the blanks, then 31 days; with four blanks that is 42
        // items.
        assertEquals(7 + blanks + 31, calendar.getAdapter().getItemCount());
        // The 12th is day index 11 after the header and blanks, and the made-up day is expected to
        // carry type 3.
        assertEquals(3, ((CalendarItemBean) ((BaseAdapterKotlin) calendar.getAdapter()).getDate().get(7 + blanks + 11)).getType());
    }

    @Test
    public void signInRules() {
        // The second call on the same day is refused, so sign-in counts once per day.
        assertEquals("签到成功，积分+2", api().signIn(new HashMap<>()).toBlocking().single().getMsg());
        assertEquals("今天已签到", api().signIn(new HashMap<>()).toBlocking().single().getMsg());
        // Today itself cannot be made up; only earlier days of this month can.
        assertEquals("只能补签本月今天以前的日子", makeUp(14));
        assertEquals("补签成功", makeUp(1));
        // A day already made up is refused without using a chance, since days 2 and 3 still
        // succeed after it.
        assertEquals("这一天已签到", makeUp(1));
        assertEquals("补签成功", makeUp(2));
        assertEquals("补签成功", makeUp(3));
        // Days 1, 2 and 3 used all three chances, so day 4 is refused. Points never run short
        // here: 120 + 2 - 30 = 92.
        assertEquals("剩余签到次数不足", makeUp(4));
        assertEquals(0, api().getSignInList(new HashMap<>()).toBlocking().single().getDatas().getSignInNumRemaining());

        // The second account has no points, so the points check stops a make-up even with chances
        // left.
        signInAs("fan@example.com", "fan12345");
        assertEquals("当前积分不足，请先签到", makeUp(4));
        SignInActivity screen = signInScreen("本月剩余3次补签机会");
        // On the screen the same refusal shows as a toast and no confirmation popup opens.
        click(day(row(screen.findViewById(R.id.rv_sign_in_body), 0), 4));
        assertEquals("当前积分不足，请先签到", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void dailyTasksShowTodaysProgressAndLeadToTheirPages() {
        // Type 5 is the share task; reporting it once grants 5 points and shows a toast.
        ShareTaskManager.getInstance().reportDailyTask(5);
        Ui.waitFor(() -> "分享获得5积分".equals(ShadowToast.getTextOfLatestToast()), 5000);
        SignInActivity screen = signInScreen("本月剩余3次补签机会");
        RecyclerView body = screen.findViewById(R.id.rv_sign_in_body);
        // Body rows are the head at 0, tasks at 1 to 5 and goods at 6 to 9, so the share task is
        // at 5.
        View shareRow = row(body, 5);
        assertEquals("分享", text(shareRow, R.id.tv_task_title));
        assertEquals("积分+5", text(shareRow, R.id.tv_task_integral));
        // The share task counts up to three completions a day.
        assertEquals("完成1/3", text(shareRow, R.id.tv_task_progress));
        assertEquals("去分享", text(shareRow, R.id.tv_task_go));
        // 120 + 5 = 125 after the first share.
        Ui.waitFor(() -> "125".equals(text(screen.getWindow().getDecorView(), R.id.tv_integral_num)), 5000);

        // The task in row 4 sends the user to the main screen with tab tag 1.
        click(row(body, 4).findViewById(R.id.tv_task_go));
        Intent main = Ui.nextStartedByApp(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("tag", -1));

        HashMap<String, Object> share = new HashMap<>();
        share.put("type", 5);
        // The second and third shares each grant 5 and fill the task to 3/3, so the fourth grants
        // 0.
        assertEquals(5, ApiService.getInstance().getUserScore(share).toBlocking().single().getDatas().getScore());
        assertEquals(5, ApiService.getInstance().getUserScore(share).toBlocking().single().getDatas().getScore());
        assertEquals(0, ApiService.getInstance().getUserScore(share).toBlocking().single().getDatas().getScore());
        // Pulling the refresh layout down reloads the tasks and the balance.
        Ui.pull(screen.findViewById(R.id.smart_layout), 300);
        Ui.waitFor(() -> "已完成".equals(text(row(body, 5), R.id.tv_task_go)), 5000);
        assertEquals("完成3/3", text(row(body, 5), R.id.tv_task_progress));
        // Only the shares that granted points count: 125 + 5 + 5 = 135.
        Ui.waitFor(() -> "135".equals(text(screen.getWindow().getDecorView(), R.id.tv_integral_num)), 5000);
    }

    @Test
    public void aTasksBarShowsOnceARefreshBringsItsFirstProgress() {
        SignInActivity screen = signInScreen("本月剩余3次补签机会");
        RecyclerView body = screen.findViewById(R.id.rv_sign_in_body);
        // With no progress yet, the task's progress bar is hidden.
        assertEquals(View.GONE, row(body, 5).findViewById(R.id.view_task_progress).getVisibility());

        // The task is reported after the screen loaded, so only the refresh brings the new
        // progress, and with it the bar.
        ShareTaskManager.getInstance().reportDailyTask(5);
        Ui.waitFor(() -> "分享获得5积分".equals(ShadowToast.getTextOfLatestToast()), 5000);
        Ui.pull(screen.findViewById(R.id.smart_layout), 300);
        Ui.waitFor(() -> "完成1/3".equals(text(row(body, 5), R.id.tv_task_progress)), 5000);
        assertEquals(View.VISIBLE, row(body, 5).findViewById(R.id.view_task_progress).getVisibility());
    }

    @Test
    public void pointsHistoryPagesByTheLastRowShownAndAddsUpToTheBalance() {
        SignInActivity screen = signInScreen("本月剩余3次补签机会");
        // The balance area starts the points history, which the test builds from the started
        // Intent.
        click(screen.findViewById(R.id.ll_integral));
        IntegralDetailsActivity details = Robolectric.buildActivity(IntegralDetailsActivity.class, started(screen, IntegralDetailsActivity.class)).setup().get();
        RecyclerView rows = details.findViewById(R.id.rv_integral_details);
        // The first page holds ten rows.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 10, 5000);
        assertEquals("积分明细", text(details.getWindow().getDecorView(), R.id.tv_title_center));
        Ui.waitFor(() -> "120".equals(text(details.getWindow().getDecorView(), R.id.tv_integral_num)), 5000);
        assertEquals("兑换应援灯牌", text(row(rows, 0), R.id.tv_integral_content));
        // Rows are newest first, and spending shows as a negative number.
        assertEquals("-100", text(row(rows, 0), R.id.tv_integral_num));

        // Pulling up loads the next page, which continues after the last row shown, so 10 + 3 = 13
        // rows with no repeats.
        Ui.pull(details.findViewById(R.id.smart_layout), -300);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 13, 5000);
        // The oldest entry, the registration reward, ends the list.
        assertEquals("注册奖励", text(row(rows, 12), R.id.tv_integral_content));
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            // parseInt takes the leading sign, so the signed amounts add up directly.
            sum += Integer.parseInt(text(row(rows, i), R.id.tv_integral_num));
        }
        // The whole history adds up to the 120-point balance.
        assertEquals(120, sum);
    }

    @Test
    public void pointsShopListsTheGoodsOnTheShelfAndOpensOne() {
        SignInActivity screen = signInScreen("本月剩余3次补签机会");
        RecyclerView body = screen.findViewById(R.id.rv_sign_in_body);
        // Goods follow the tasks, the first at row 6 and the fourth at row 9.
        assertEquals("应援灯牌", text(row(body, 6), R.id.tv_commodity_name));
        assertEquals("100积分", text(row(body, 6), R.id.tv_commodity_integral));
        assertEquals("年度台历", text(row(body, 9), R.id.tv_commodity_name));

        click(row(body, 6));
        Intent started = Ui.nextStartedByApp(5000);
        assertEquals(IntegralCommodityDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Tapping a good opens its detail page with the goods id in the extras.
        assertEquals(301, started.getIntExtra("integralGoodsId", -1));
    }

    @Test
    public void integralItemShowsItsGoodAndTogglesTheFavourite() {
        IntegralCommodityDetailsActivity item = details(301);
        View page = item.getWindow().getDecorView();
        assertEquals("积分兑换应援灯牌", text(page, R.id.tv_commodity_name));
        assertEquals("100积分", text(page, R.id.tv_commodity_integral));
        // The detail page shows how many people have redeemed the good.
        assertEquals("已兑换12人", text(page, R.id.tv_exchange_people));
        assertEquals("刘星", text(row(item.findViewById(R.id.rv_relation_ido), 0), R.id.tv_ido_name));

        click(page.findViewById(R.id.iv_collection));
        // One tap favourites the good (3 to 4); the next removes it (4 back to 3).
        Ui.waitFor(() -> "4".equals(text(page, R.id.tv_collection_num)), 5000);
        click(page.findViewById(R.id.iv_collection));
        Ui.waitFor(() -> "3".equals(text(page, R.id.tv_collection_num)), 5000);

        // The title's right icon opens a dialog.
        click(page.findViewById(R.id.iv_title_right));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void integralItemRules() {
        // With no goods id in the Intent the page shows an error toast.
        Robolectric.buildActivity(IntegralCommodityDetailsActivity.class).setup();
        assertEquals("缺少商品id", ShadowToast.getTextOfLatestToast());
        // Goods 303, 304 and 305 are sold out, not yet open and off the shelf, and the exchange
        // button says so.
        assertEquals("已售罄", text(details(303).getWindow().getDecorView(), R.id.tv_exchange));
        assertEquals("未开始", text(details(304).getWindow().getDecorView(), R.id.tv_exchange));
        assertEquals("已下架", text(details(305).getWindow().getDecorView(), R.id.tv_exchange));
        // collectionType 0 adds a favourite and 1 removes it; repeating either gives a message
        // that nothing changed.
        assertEquals("收藏成功", collect(301, 0));
        assertEquals("已收藏", collect(301, 0));
        assertEquals("已取消收藏", collect(301, 1));
        assertEquals("未收藏", collect(301, 1));
    }

    @Test
    public void anItemSoldOutWhileItsConfirmWasOpenNoLongerOpensIt() {
        // Good 302 has two in stock.
        IntegralCommodityDetailsActivity item = details(302);
        click(item.findViewById(R.id.tv_exchange));
        // The confirm screen is started for a result, so the detail page hears when it closes.
        Intent toConfirm = shadowOf(item).getNextStartedActivityForResult().intent;
        // Two orders placed meanwhile use up the stock.
        assertEquals("下单成功", placeOrder(2, 302));
        assertEquals("下单成功", placeOrder(2, 302));

        // Result code 1 makes the detail page reload the good, which is now sold out.
        shadowOf(item).receiveResult(toConfirm, 1, null);
        Ui.waitFor(() -> "已售罄".equals(text(item.getWindow().getDecorView(), R.id.tv_exchange)), 5000);
        click(item.findViewById(R.id.tv_exchange));
        // A sold-out good no longer starts the confirm screen.
        assertNull(shadowOf(item).getNextStartedActivityForResult());
    }

    @Test
    public void redeemAFreeShippingItemIntoTheExchangeRecords() {
        IntegralCommodityDetailsActivity item = details(302);
        click(item.findViewById(R.id.tv_exchange));
        Intent toConfirm = shadowOf(item).getNextStartedActivityForResult().intent;
        assertEquals(302, toConfirm.getIntExtra("commodityId", -1));
        // Good 302 costs 50 points and is passed on with its id.
        assertEquals(50, toConfirm.getIntExtra("commodityIntegral", -1));
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, toConfirm).setup().get();
        View page = confirm.getWindow().getDecorView();
        // A good with no freight shows as free shipping; the consignee and address load with it.
        Ui.waitFor(() -> "包邮".equals(text(page, R.id.tv_freight)), 5000);
        assertEquals("小星  13800000001", text(page, R.id.tv_consignee));
        assertEquals("广东省深圳市南山区科技园路1号", text(page, R.id.tv_address));
        assertEquals("签名海报", text(page, R.id.tv_commodity_name));

        click(page.findViewById(R.id.tv_submit));
        // Submitting a free-shipping order redeems it at once and closes the screen.
        Ui.waitFor(confirm::isFinishing, 5000);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Result code 1 is what the detail page reacts to with a reload.
        assertEquals(1, shadowOf(confirm).getResultCode());
        IntegralExchangeRecordsActivity records = Robolectric.buildActivity(IntegralExchangeRecordsActivity.class, Ui.nextStartedByApp(5000)).setup().get();
        RecyclerView rows = records.findViewById(R.id.rv_records);
        // The records list shows the two seed orders plus this one, newest first.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 3, 5000);
        assertEquals("签名海报", text(row(rows, 0), R.id.tv_commodity_name));
        assertEquals("待发货", text(row(rows, 0), R.id.tv_order_status));
        // 120 - 50 = 70 points left.
        assertEquals(70, api().getIntegralUser(SpUtils2.INSTANCE.getUsKey()).toBlocking().single().getDatas().getCurrentIntegral());

        shadowOf(item).receiveResult(toConfirm, 1, null);
        // Passing the result back makes the detail page reload and show one more redeemer, 31 in
        // all.
        Ui.waitFor(() -> "已兑换31人".equals(text(item.getWindow().getDecorView(), R.id.tv_exchange_people)), 5000);
    }

    @Test
    public void redemptionRules() {
        // Address 9 is not one of this user's addresses.
        assertEquals("请选择收货地址", placeOrder(9, 302));
        assertEquals("库存不足", placeOrder(1, 303));
        assertEquals("兑换未开始", placeOrder(1, 304));
        assertEquals("商品已下架", placeOrder(1, 305));
        // Good 302's stock is two, so the third order is refused.
        assertEquals("下单成功", placeOrder(2, 302));
        assertEquals("下单成功", placeOrder(2, 302));
        assertEquals("库存不足", placeOrder(2, 302));
        // After two 50-point orders the balance is 20, below good 301's 100.
        assertEquals("积分不足", placeOrder(2, 301));

        // The second account has no address, so the confirm screen refuses on submit.
        signInAs("fan@example.com", "fan12345");
        Intent toConfirm = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("commodityId", 302);
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, toConfirm).setup().get();
        click(confirm.findViewById(R.id.tv_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payTheFreightOfAPointsOrderEndsUnpaid() {
        IntegralCommodityDetailsActivity item = details(301);
        click(item.findViewById(R.id.tv_exchange));
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, shadowOf(item).getNextStartedActivityForResult().intent).setup().get();
        // Good 301 carries freight of 10.0, so submitting leads to payment instead of redeeming at
        // once.
        Ui.waitFor(() -> "￥10.0".equals(text(confirm.getWindow().getDecorView(), R.id.tv_freight)), 5000);
        click(confirm.findViewById(R.id.tv_submit));
        Intent toPay = started(confirm, IntegralPayActivity.class);
        assertEquals(10.0, toPay.getDoubleExtra("orderPrice", -1), 0);
        assertEquals(1, toPay.getIntExtra("addressId", -1));
        // The confirm screen closes as it starts payment, handing on the price and address 1.
        assertTrue(confirm.isFinishing());

        IntegralPayActivity pay = Robolectric.buildActivity(IntegralPayActivity.class, toPay).setup().get();
        View page = pay.getWindow().getDecorView();
        assertEquals("￥10.0", text(page, R.id.tv_order_price));
        click(page.findViewById(R.id.tv_pay));
        // Paying with no method ticked is refused.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        ((CheckBox) page.findViewById(R.id.cb_wx)).setChecked(true);
        click(page.findViewById(R.id.tv_pay));
        Ui.waitFor(() -> "唤起微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
        IntegralExRecordsEntity.Data order = api().getOrderRecords(records()).toBlocking().single().getDatas().get(0);
        // After the WeChat start the order stays unpaid (status "0"), but its points are already
        // taken: 120 - 100 = 20.
        assertEquals("0", order.getOrderStatus());
        assertEquals(20, api().getIntegralUser(SpUtils2.INSTANCE.getUsKey()).toBlocking().single().getDatas().getCurrentIntegral());

        ((CheckBox) page.findViewById(R.id.cb_ali)).setChecked(true);
        // The two payment boxes exclude each other.
        assertFalse(((CheckBox) page.findViewById(R.id.cb_wx)).isChecked());
        click(page.findViewById(R.id.tv_pay));
        // The Alipay attempt ends in a failure toast; the long wait allows for its slower path.
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("支付失败"), 20000);
        assertEquals("0", api().getOrderRecords(records()).toBlocking().single().getDatas().get(0).getOrderStatus());
        // A failed payment neither pays the order nor adds another: still three records.
        assertEquals(3, api().getOrderRecords(records()).toBlocking().single().getDatas().size());
    }

    @Test
    public void payNeedsTheOrderPrice() {
        IntegralPayActivity pay = Robolectric.buildActivity(IntegralPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralPayActivity.class).putExtra("orderNum", "")).setup().get();
        // Without an orderPrice extra the pay screen shows a toast and closes.
        assertEquals("缺少订单金额", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void exchangeRecordsConfirmReceiptAndPayAnUnpaidOrder() {
        // The title's right button opens the exchange records.
        click(signInScreen("本月剩余3次补签机会").findViewById(R.id.tv_title_right));
        IntegralExchangeRecordsActivity records = Robolectric.buildActivity(IntegralExchangeRecordsActivity.class, Ui.nextStartedByApp(5000)).setup().get();
        RecyclerView rows = records.findViewById(R.id.rv_records);
        // The seed user has two orders, the unpaid one first.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2, 5000);
        assertEquals("兑换记录", text(records.getWindow().getDecorView(), R.id.tv_title_center));
        assertEquals("待支付", text(row(rows, 0), R.id.tv_order_status));
        assertEquals("待收货", text(row(rows, 1), R.id.tv_order_status));

        click(row(rows, 1).findViewById(R.id.tv_order_action));
        // Confirming receipt completes the order and hides its action button.
        Ui.waitFor(() -> "已完成".equals(text(row(rows, 1), R.id.tv_order_status)), 5000);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tv_order_action).getVisibility());
        HashMap<String, Object> again = new HashMap<>();
        again.put("orderNum", "JF202402270001");
        // Confirming the same order again is refused by the server.
        assertEquals("订单未发货，不能确认收货", api().confirmReceipt(again).toBlocking().single().getMsg());

        // The unpaid order's action opens payment with its order number and its 10.0 freight.
        click(row(rows, 0).findViewById(R.id.tv_order_action));
        Intent toPay = started(records, IntegralPayActivity.class);
        assertEquals("JF202403040002", toPay.getStringExtra("orderNum"));
        assertEquals(10.0, toPay.getDoubleExtra("orderPrice", -1), 0);
    }

    /**
     * The module's own API, used to check rules and state without the screens.
     */
    private static SignInApi api() {
        return SignInRetrofitHttp.INSTANCE.getApi();
    }

    /**
     * Logs in through the app's API and stores the returned user in both stores the app reads,
     * making it the current user.
     */
    private static void signInAs(String account, String password) {
        HashMap<String, Object> login = new HashMap<>();
        login.put("account_no", account);
        login.put("password", password);
        UserEntity user = ApiService.getInstance().loginWithPhoneEmail(login).toBlocking().single();
        SpUtils.putObject("UserEntity", user);
        SpUtils2.INSTANCE.saveUserEntity(user);
    }

    /**
     * Makes up the given day of the current month and returns the server's message.
     */
    private static String makeUp(int day) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("day", day);
        return api().signInRemain(params).toBlocking().single().getMsg();
    }

    /**
     * collectionType 0 adds the favourite and 1 removes it; returns the server's message.
     */
    private static String collect(int goods, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("integralGoodsId", goods);
        params.put("collectionType", type);
        return api().collectIntegralCommodity(params).toBlocking().single().getMsg();
    }

    /**
     * Orders a single unit of a good to the given address and returns the message.
     */
    private static String placeOrder(int address, int goods) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("addressId", address);
        params.put("integralGoodsId", goods);
        params.put("productCount", 1);
        return api().placeOrder(params).toBlocking().single().getMsg();
    }

    /**
     * The filter map the pay test passes when it lists orders.
     */
    private static HashMap<String, Object> records() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", "");
        params.put("orderStatus", "");
        return params;
    }

    /**
     * Waits until the exchange button has text, which is set once the good has loaded.
     */
    private static IntegralCommodityDetailsActivity details(int goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralCommodityDetailsActivity.class).putExtra("integralGoodsId", goods);
        IntegralCommodityDetailsActivity item = Robolectric.buildActivity(IntegralCommodityDetailsActivity.class, intent).setup().get();
        Ui.waitFor(() -> !text(item.getWindow().getDecorView(), R.id.tv_exchange).isEmpty(), 5000);
        return item;
    }

    /** The sign-in screen as the Me tab opens it, once its tasks, goods and month have come. */
    private static SignInActivity signInScreen(String makeUps) {
        // ARouter's navigation is recorded as a started Intent, and the test builds the screen
        // from it.
        ARouter.getInstance().build("/integral/SignInActivity").navigation();
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, Ui.nextStartedByApp(5000)).setup().get();
        RecyclerView body = screen.findViewById(R.id.rv_sign_in_body);
        // Ready means one head row, five tasks and four goods, and the head showing the expected
        // make-up count, which also proves the month has loaded.
        Ui.waitFor(() -> body.getAdapter().getItemCount() == 1 + 5 + 4 && makeUps.equals(text(row(body, 0), R.id.tv_is_sign_in)), 5000);
        return screen;
    }

    /** The cell of a day in the head's strip (a day and a gap per day). */
    private static View day(View head, int day) {
        RecyclerView strip = head.findViewById(R.id.rv_sign_in);
        // A 6000-pixel-wide layout fits every day of the strip, so each cell has a view holder.
        strip.measure(View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 6000, 200);
        // Scrolling to the start and laying out again undoes any scroll, so positions match from
        // day 1.
        strip.scrollToPosition(0);
        strip.layout(0, 0, 6000, 200);
        // Each day is followed by a gap item, so day 12 sits at position 22.
        return strip.findViewHolderForAdapterPosition((day - 1) * 2).itemView;
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Fails if the next started screen is another one, and returns its Intent for building
        // that screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void click(View view) {
        view.performClick();
        // Running the main looper's pending work makes the click's effects happen before the next
        // step; network replies still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView rows, int position) {
        // A 4000-pixel-tall layout lets rows down to the last good get a view holder; a row
        // outside it has none and the call fails.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // The view under id must be a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
