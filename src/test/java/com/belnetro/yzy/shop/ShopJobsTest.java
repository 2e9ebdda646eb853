/*
 * Drives CommodityDetailsActivity, its spec sheet dialog, the reviews fragment, the ranking
 * dialog, the support list and detail screens and SeckillActivity under Robolectric, against the
 * server that the ApiServer rule provides. Pages open through open, which puts the shopcommon_id
 * and shop_type extras. Asynchronous loads are awaited with Ui.waitFor or waitForText, which poll
 * for up to 5000 ms. Rows of the sheet and of the lists are reached through row, which lays out
 * the RecyclerView so their holders exist. A purchase passes the intent that the sheet started
 * into confirmAndPay, which builds the confirmation screen, submits it and returns the pay_money
 * the pay screen is started with.
 */
package com.belnetro.yzy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Points;
import com.belnetro.yzy.testing.Session;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.SeckillActivity;
import com.belnetro.yzy.ui.activity.SubmitOrderBuyactivity;
import com.belnetro.yzy.ui.activity.SupportDetalisactivity;
import com.belnetro.yzy.ui.activity.SupportListactivity;
import com.belnetro.yzy.ui.adapter.SupportAdapter;
import com.belnetro.yzy.ui.fragment.CommentFragment;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * J61-J66: a product page as the home tabs, idol page, favourites and search open it (extras
 * shopcommon_id, shop_type), its spec sheet, reviews and ranking, the support activities and the
 * flash sale, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void productPageShowsTheProductItsMerchantAndNewestReview() {
        Activity page = open(CommodityDetailsActivity.class, "101", "common");
        // The title is awaited first, so the price, sold count and merchant asserted next come
        // from the same loaded product.
        waitForText(page, R.id.txt_title, "应援手幅");
        assertEquals("￥39.00-59.00", text(page, R.id.txt_pricerange));
        assertEquals("已售120件", text(page, R.id.txt_sold));
        assertEquals("娱乐自营店", text(page, R.id.detail_activity_tv_business_name));
        // The review summary loads separately from the product, so it gets its own wait before the
        // newest review's text is read.
        waitForText(page, R.id.txt_comment, "评价(13)");
        assertEquals("颜色不对", text(page, R.id.txt_pl_context));
        // A common-type product hides the deposit row and shows the buy-now label.
        assertEquals(View.GONE, page.findViewById(R.id.liner_deposit).getVisibility());
        assertEquals("立即购买", text(page, R.id.txt_go_new));

        page.findViewById(R.id.see_pl).performClick();
        // see_pl switches the view pager to page 1, the reviews page.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_page)).getCurrentItem());

        // The looper is idled before the guide is tapped, so posted work that shows the guide has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.image_commodity_guide).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.image_commodity_guide).getVisibility());
        Activity later = open(CommodityDetailsActivity.class, "101", "common");
        // A new page for the same product opens with the guide already hidden, so dismissing it is
        // remembered beyond the activity.
        assertEquals(View.GONE, later.findViewById(R.id.image_commodity_guide).getVisibility());
    }

    @Test
    public void aRecreatedProductPageStillShowsTheProductAndItsReviews() {
        Intent intent = new Intent().putExtra("shopcommon_id", "101").putExtra("shop_type", "common");
        ActivityController<CommodityDetailsActivity> controller = Robolectric.buildActivity(CommodityDetailsActivity.class, intent).setup();
        waitForText(controller.get(), R.id.txt_title, "应援手幅");
        // recreate rebuilds the activity, and the title and a first page of 10 reviews must load
        // again on the new instance.
        Activity page = controller.recreate().get();
        waitForText(page, R.id.txt_title, "应援手幅");
        RecyclerView reviews = page.findViewById(R.id.comment_recyclerView);
        Ui.waitFor(() -> reviews.getAdapter().getItemCount() == 10, 5000);
    }

    @Test
    public void aChosenSpecGoesToTheCartWithinItsStock() {
        signIn();
        Activity page = open(CommodityDetailsActivity.class, "101", "common");
        waitForText(page, R.id.txt_title, "应援手幅");
        page.findViewById(R.id.txt_addcart_new).performClick();
        Dialog sheet = waitForSheet();

        // Confirming with no spec chosen only shows the choose-spec toast.
        sheet.findViewById(R.id.pop_spec_tv_sure).performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // Selecting spec row 1 gives the stock-short toast.
        specRow(sheet, 1).findViewById(R.id.select_item).performClick();
        assertEquals("该商品库存不足", ShadowToast.getTextOfLatestToast());
        View limited = specRow(sheet, 2);
        limited.findViewById(R.id.select_item).performClick();
        // Row 2 is looked up again after each click so that the test works on the view the list
        // has currently bound.
        limited = specRow(sheet, 2);
        limited.findViewById(R.id.button_add).performClick();
        specRow(sheet, 2).findViewById(R.id.button_add).performClick();
        // The first add raises row 2 to 2; the second exceeds its stock, so the toast shows and
        // the count stays 2.
        assertEquals("该商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) specRow(sheet, 2).findViewById(R.id.text_count)).getText().toString());
        sheet.findViewById(R.id.pop_spec_tv_sure).performClick();
        Ui.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        HashMap<String, Object> more = fields("virtualuser_id", "10001", "shopcommon_id", "101", "ssc_id", 1013, "shop_count", 1);
        // Adding one more of spec 1013 through the client is refused with the same stock message,
        // so the server enforces the limit that the sheet showed.
        assertEquals("该商品库存不足", ApiService.getInstance().addCartItem(more).toBlocking().single().getMsg());
    }

    @Test
    public void buyNowNeedsASignInThenOpensTheOrderWithTheChosenSpec() {
        Activity page = open(CommodityDetailsActivity.class, "101", "common");
        waitForText(page, R.id.txt_title, "应援手幅");
        page.findViewById(R.id.txt_go_new).performClick();
        // As a guest, buy-now starts LoginActivity instead of opening the sheet.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        signIn();
        page.findViewById(R.id.txt_go_new).performClick();
        Dialog sheet = waitForSheet();
        // Three adds followed by three subtracts bring row 0 back to 1.
        for (int id : new int[]{R.id.button_add, R.id.button_add, R.id.button_add, R.id.button_sub, R.id.button_sub, R.id.button_sub}) {
            specRow(sheet, 0).findViewById(id).performClick();
        }
        assertEquals("1", ((TextView) specRow(sheet, 0).findViewById(R.id.text_count)).getText().toString());
        specRow(sheet, 0).findViewById(R.id.button_add).performClick();
        sheet.findViewById(R.id.pop_spec_tv_sure).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(SubmitOrderBuyactivity.class.getName(), order.getComponent().getClassName());
        assertEquals("buy", order.getStringExtra("pay_type"));
        // The final add makes the count 2, and the order intent carries spec 1011 from row 0,
        // count 2, product 101 and pay_type buy.
        assertEquals(1011, order.getIntExtra("ssc_id", 0));
        assertEquals(2, order.getIntExtra("shop_count", 0));
        assertEquals("101", order.getStringExtra("shopcommon_id"));
    }

    @Test
    public void presaleShowsItsStageAndPaysTheDepositOrTheBalance() {
        signIn();
        Activity deposit = open(CommodityDetailsActivity.class, "102", "reserve");
        // A reserve-type product shows the deposit stage, the deposit amount and a countdown, and
        // hides add-to-cart.
        waitForText(deposit, R.id.txt_shopstate, "定金支付中");
        assertEquals("定金￥50.00", text(deposit, R.id.txt_deposit));
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.countdownView).getVisibility());
        assertEquals(View.GONE, deposit.findViewById(R.id.txt_addcart_new).getVisibility());
        deposit.findViewById(R.id.txt_go_new).performClick();
        // The sheet is found through waitForSheet once; the next steps read the same dialog
        // through getLatestDialog.
        specRow(waitForSheet(), 0).findViewById(R.id.select_item).performClick();
        specRow(ShadowDialog.getLatestDialog(), 0).findViewById(R.id.button_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_spec_tv_sure).performClick();
        // Two items at a deposit of 50.00 give a line of "￥50.00 x2", a total of 100 and a payment
        // of 100.00.
        assertEquals("100.00", confirmAndPay(shadowOf(deposit).getNextStartedActivity(), "￥50.00 x2", "合计：￥100（含运费￥0）"));

        Activity balance = open(CommodityDetailsActivity.class, "103", "reserve2");
        // For the reserve2 product the buy button reads as the pay-balance action, and the sheet
        // lists orders instead of specs.
        waitForText(balance, R.id.txt_go_new, "支付尾款");
        balance.findViewById(R.id.txt_go_new).performClick();
        Dialog sheet = waitForSheet();
        sheet.findViewById(R.id.pop_spec_tv_sure).performClick();
        // Confirming before an order is checked only shows the choose-order toast.
        assertEquals("请选择要支付尾款的订单", ShadowToast.getTextOfLatestToast());
        View order = specRow(sheet, 0);
        assertEquals("共2/2件", ((TextView) order.findViewById(R.id.tail_money_recyclerview_item_tv_num)).getText().toString());
        order.findViewById(R.id.tail_money_recyclerview_item_rl_cb).performClick();
        sheet.findViewById(R.id.pop_spec_tv_sure).performClick();
        // Checking the listed order (2 of 2 items) and confirming leads to a single balance line
        // of 158 and a payment of 158.00.
        assertEquals("158.00", confirmAndPay(shadowOf(balance).getNextStartedActivity(), "￥158 x1", "合计：￥158"));
    }

    @Test
    public void favouriteAndFollowToggle() {
        signIn();
        Activity page = open(CommodityDetailsActivity.class, "101", "common");
        waitForText(page, R.id.txt_title, "应援手幅");
        // The favourite count starts at 0, goes to 1 with the view selected, and returns to 0 on
        // the second press.
        assertEquals("0", text(page, R.id.txt_collectNum));
        page.findViewById(R.id.liner_collection).performClick();
        waitForText(page, R.id.txt_collectNum, "1");
        assertTrue(page.findViewById(R.id.txt_collectNum).isSelected());
        page.findViewById(R.id.liner_collection).performClick();
        waitForText(page, R.id.txt_collectNum, "0");

        View follow = page.findViewById(R.id.detail_activity_iv_follow);
        follow.performClick();
        Ui.waitFor(follow::isSelected, 5000);
        Activity again = open(CommodityDetailsActivity.class, "101", "common");
        // A new page for the same product loads the follow button as selected, so the follow state
        // comes back from the server.
        Ui.waitFor(() -> again.findViewById(R.id.detail_activity_iv_follow).isSelected(), 5000);
    }

    @Test
    public void reviewsPageByCursorFilterByRatingAndTakeLikes() {
        signIn();
        Activity page = open(CommodityDetailsActivity.class, "101", "common");
        CommentFragment reviews = null;
        // Scans all fragments and keeps the last CommentFragment found.
        for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            reviews = fragment instanceof CommentFragment ? (CommentFragment) fragment : reviews;
        }
        RecyclerView list = reviews.getView().findViewById(R.id.comment_recyclerView);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 10, 5000);
        // onLoadmore is called directly with the refresh layout; the next page grows the list from
        // 10 to 13, the count the page shows.
        reviews.onLoadmore(reviews.getView().findViewById(R.id.smart_layout));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 13, 5000);

        ViewGroup tags = reviews.getView().findViewById(R.id.flowlayout);
        // The fourth tag is the bad-review filter with one review; tapping it narrows the list to
        // that row.
        assertEquals("差评(1)", ((TextView) tags.getChildAt(3)).getText().toString());
        tags.getChildAt(3).performClick();
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000);
        View row = row(list, 0);
        row.findViewById(R.id.txt_good_lick).performClick();
        // Liking that review raises its like count to 2.
        Ui.waitFor(() -> "2".equals(((TextView) row(list, 0).findViewById(R.id.txt_good_lick)).getText().toString()), 5000);
    }

    @Test
    public void rankingListsTheBuyersByAmount() {
        Activity page = open(CommodityDetailsActivity.class, "101", "common");
        waitForText(page, R.id.txt_ranking, "购买排行榜");
        page.findViewById(R.id.see_phb).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.pop_ranking_recyclerview);
        // The ranking dialog's list is awaited until it has 4 rows.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 4, 5000);
        assertEquals("星河", ((TextView) row(list, 0).findViewById(R.id.txt_name)).getText().toString());
        // The first row shows the buyer asserted here, and the fourth row's rank text is 4.
        assertEquals("4", ((TextView) row(list, 3).findViewById(R.id.tv_rank)).getText().toString());
    }

    @Test
    public void supportListOpensSupportAndActivityPages() {
        SupportListactivity list = Robolectric.buildActivity(SupportListactivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is awaited through the adapter's data, because rows only exist once laid out.
        Ui.waitFor(() -> ((SupportAdapter) rows.getAdapter()).getData().size() == 1, 5000);
        row(rows, 0).performClick();
        Intent support = shadowOf(list).getNextStartedActivity();
        assertEquals(SupportDetalisactivity.class.getName(), support.getComponent().getClassName());
        // A support row opens SupportDetalisactivity for product 201.
        assertEquals("201", support.getStringExtra("shopcommon_id"));

        ((ViewGroup) list.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // The second tab refills the same RecyclerView, and its rows open
        // CommodityDetailsActivity.
        Ui.waitFor(() -> "见面会周边".equals(((TextView) row(rows, 0).findViewById(R.id.support_list_item_tv_shop_name)).getText().toString()), 5000);
        row(rows, 0).performClick();
        assertEquals(CommodityDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supportPageShowsTheAmountRaisedAndTakingPartBuys() {
        // Signs in through Session instead of signIn.
        Session.loginAs("13800000001", "abc12345");
        Activity page = open(SupportDetalisactivity.class, "201", "support");
        waitForText(page, R.id.txt_shop_name, "生日应援");
        // The progress bar shows 30 and the raised amount 3000.00.
        assertEquals(30, ((ProgressBar) page.findViewById(R.id.progressbar)).getProgress());
        assertEquals("已筹 ￥3000.00", text(page, R.id.txt_ycje));
        assertEquals("立即参与", text(page, R.id.txt_support_go_new));
        page.findViewById(R.id.txt_support_go_new).performClick();
        specRow(waitForSheet(), 1).findViewById(R.id.select_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_spec_tv_sure).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(SubmitOrderBuyactivity.class.getName(), order.getComponent().getClassName());
        // Selecting spec row 1 puts spec 2012 on the order intent.
        assertEquals(2012, order.getIntExtra("ssc_id", 0));
        assertEquals("100.00", confirmAndPay(order, "￥100.00 x1", "合计：￥100（含运费￥0）"));
        assertEquals("参与活动应援 +10 完成1/1 积分130", Points.newest());
        // Paying a second time with the same intent leaves the newest points entry unchanged, so
        // the task counts as done once (1/1).
        confirmAndPay(order, "￥100.00 x1", "合计：￥100（含运费￥0）");
        assertEquals("参与活动应援 +10 完成1/1 积分130", Points.newest());
    }

    @Test
    public void flashSaleShowsItsEmptyState() {
        Activity seckill = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        // With nothing on the server, the flash sale shows its no-data text, and the close button
        // finishes the activity.
        assertEquals("暂无秒杀活动", text(seckill, R.id.txt_no_data));
        seckill.findViewById(R.id.image_close).performClick();
        assertTrue(seckill.isFinishing());
    }

    @Test
    public void anUnknownProductShowsTheServersMessage() {
        Activity page = open(CommodityDetailsActivity.class, "999", "common");
        Ui.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        page.findViewById(R.id.txt_go_new).performClick();
        // After the product-missing toast, buy-now opens no sheet; the check passes whether no
        // dialog exists or the latest one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private static Activity open(Class<? extends Activity> screen, String id, String type) {
        // Every page here reads its product from these two extras.
        Intent intent = new Intent().putExtra("shopcommon_id", id).putExtra("shop_type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void signIn() {
        UserEntity user = ApiService.getInstance().loginWithPhoneEmail(fields("account_no", "13800000001", "password", "abc12345"))
                .toBlocking().single();
        // Unlike OrderTesting.signIn, this stores the user through SpUtils only.
        SpUtils.putObject("UserEntity", user);
    }

    /** The order screen the sheet opened: its line and total, then the amount the pay screen asks once it is submitted. */
    private static String confirmAndPay(Intent order, String line, String total) {
        SubmitOrderBuyactivity confirm = Robolectric.buildActivity(SubmitOrderBuyactivity.class, order).setup().get();
        // The wait covers both the expected total and a loaded address, so the item line and
        // submission happen on a fully loaded screen.
        Ui.waitFor(() -> total.equals(text(confirm, R.id.txt_allprice)) && text(confirm, R.id.txt_addressname).length() > 0, 5000);
        View row = row(confirm.findViewById(R.id.recyclerView), 0);
        // The line joins the discounted price and the buy count with one space, for example
        // "￥50.00" and "x2" give "￥50.00 x2".
        assertEquals(line, ((TextView) row.findViewById(R.id.txt_discount_price)).getText() + " " + ((TextView) row.findViewById(R.id.txt_buy_number)).getText());
        confirm.findViewById(R.id.confirmorder_activity_tv).performClick();
        Ui.waitFor(confirm::isFinishing, 5000);
        // Submitting finishes the screen, and the pay screen's started intent carries the amount
        // as text, such as "100.00".
        return shadowOf(confirm).getNextStartedActivity().getStringExtra("pay_money");
    }

    private static Dialog waitForSheet() {
        // Requiring the spec list inside the dialog tells the spec sheet apart from any other
        // dialog that is showing.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pop_spec_recyclerview) != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    private static View specRow(Dialog sheet, int position) {
        return row(sheet.findViewById(R.id.pop_spec_recyclerview), position);
    }

    /** The row view at the position, laid out first so that the list has bound it. */
    private static View row(RecyclerView list, int position) {
        // The looper is idled and the list is measured 1080 wide and up to 5000 high, then laid
        // out, so the adapter binds the rows before a holder is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position that has not been bound fails with a message naming it instead of a
        // NullPointerException.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(Activity activity, int id) {
        // The text is returned as a String so it can be compared with equals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForText(Activity activity, int id, String expected) {
        Ui.waitFor(() -> expected.equals(text(activity, id)), 5000);
    }

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException, and a
     * key that is not a String throws ClassCastException.
     */
    private static HashMap<String, Object> fields(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
