/*
 * Robolectric tests for the newer and classic home layouts, the entertainment tab and the
 * full-screen picture viewer, run against the ApiServer rule. Signing in calls the login API
 * directly and stores the user in both preference stores before any screen is built, so screens
 * start out signed in. Lists and banners are measured and laid out by hand at fixed sizes so their
 * rows and pages exist to be read and clicked. Started activities are checked through the shadow's
 * recorded intents. IdolJobsTest's helpers supply the server's loved-idol state for comparison.
 */
package com.belnetro.yzy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.entity.YuIdoEntity;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.BigPhotoActivity;
import com.belnetro.yzy.ui.activity.InformationActivity;
import com.belnetro.yzy.ui.activity.StarVideoActivity;
import com.belnetro.yzy.ui.activity.SupportListactivity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.IdoActivity;
import com.belnetro.yzy.ui.activity.MessageListActivity;
import com.belnetro.yzy.ui.activity.WebActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.RelationIdoActivity;
import com.belnetro.yzy.ui.activity.SelectStarListActivity;
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity;
import com.example.module_base.entity.BigPhotoEntity;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.SpUtils2;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

/** J32-J40: the home tabs, browsing and the idols' pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * A new ApiServer for each test method, since JUnit builds a new test instance per method.
     */
    @Rule
    public ApiServer server = new ApiServer();

    /** Logs in as the seed user with that account (password "abc12345" or "fan12345") and keeps the user as a login does. */
    static void logIn(String account) {
        // single() blocks, so the user is stored before the caller builds any activity.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("account_no", account);
        fields.put("password", account.contains("@") ? "fan12345" : "abc12345");
        UserEntity user = ApiService.getInstance().loginWithPhoneEmail(fields).toBlocking().single();
        SpUtils.putObject("UserEntity", user);
        SpUtils2.INSTANCE.saveUserEntity(user);
    }

    /**
     * Waits until the adapter has at least one item. measure(0, 0) passes UNSPECIFIED specs, and
     * the fixed 480 by 2000 layout then binds the rows that fit.
     */
    static RecyclerView loaded(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** A click, then the main looper idled (ButterKnife re-enables clicks through it). */
    static void click(View view) {
        // Runs anything the click posted to the main looper before the test goes on.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the row at that position, the list laid out tall enough to hold it. */
    static View row(RecyclerView list, int position, int viewId) {
        // Taller than loaded's layout, so rows further down get bound. A row still outside 4000
        // pixels has no holder, and the call chain fails on null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void theNewerHomeShowsItsSectionsBannerAndBadge() {
        // Signed in, so the unread badge and message bell have a user to load for.
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView firstRelease = main.findViewById(R.id.home_tv_first_release);
        Ui.waitFor(() -> firstRelease.getText().toString().contains("刘星独家花絮"), 5000);
        RecyclerView sections = loaded(main, R.id.home_rv_sections);
        // Four section rows. Each "more" link below opens its own list screen.
        Ui.waitFor(() -> sections.getAdapter().getItemCount() == 4, 5000);
        row(sections, 2, R.id.tv_more).performClick();
        // getNextStartedActivity is read at once, because these clicks start activities without
        // waiting on a request.
        assertEquals(SupportListactivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(loaded(main, R.id.home_rv_first_release_title), 0, R.id.tv_more).performClick();
        assertEquals(StarVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(loaded(main, R.id.home_rv_information_title), 0, R.id.tv_more).performClick();
        assertEquals(InformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        RecyclerView news = loaded(main, R.id.home_rv_information);
        assertEquals("刘星新剧开机", ((TextView) row(news, 0, R.id.txt_title)).getText().toString());
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetalisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("601", next.getStringExtra("shopcommon_id"));

        Banner banner = main.findViewById(R.id.home_banner);
        Ui.waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null, 5000);
        // The newer home's first banner page opens article 601.
        tapBanner(banner);
        Intent item = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetalisActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("601", item.getStringExtra("shopcommon_id"));

        TextView badge = main.findViewById(R.id.home_tv_unread);
        // Two unread messages at start.
        Ui.waitFor(() -> "2".equals(badge.getText().toString()), 5000);
        click(main.findViewById(R.id.home_iv_message));
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
        HashMap<String, Object> read = new HashMap<>();
        read.put("message_id", 1);
        read.put("virtualuser_id", "10001");
        // Marks message 1 read on the server for user 10001. Returning from the message list with
        // RESULT_OK then makes the home fetch the count again, which is now 1.
        ApiService.getInstance().markMessagesRead(read).toBlocking().single();
        shadowOf(main).receiveResult(messages, Activity.RESULT_OK, null);
        Ui.waitFor(() -> "1".equals(badge.getText().toString()), 5000);
    }





    /** Offline, the newer home's loading dialog closes when its banner request fails. */
    @Test
    public void offlineTheNewerHomeClosesItsLoadingDialog() throws Exception {
        // Offline before the activity is built, so every request fails from the start.
        server.offline();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Taken right after setup, so the latest dialog is the one shown while loading.
        Dialog loading = ShadowDialog.getLatestDialog();
        Ui.waitFor(() -> !loading.isShowing(), 5000);
    }

    /** Lays the banner out and taps its first page. */
    static void tapBanner(Banner banner) {
        // An exact 480 by 200 size lets the banner's pager create page views. The pager is child
        // 0, and the tap goes to its first page.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
    }

    /**
     * A default MainActivity switched to the classic layout through its toggle.
     */
    static MainActivity classicHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_tv_classic));
        return main;
    }

    @Test
    public void theClassicRecommendTabShowsItsSectionsAndBadge() {
        logIn("13800000001");
        MainActivity main = classicHome();
        // On the classic layout, the unread count shows in tv_tab.
        TextView badge = main.findViewById(R.id.tv_tab);
        Ui.waitFor(() -> "2".equals(badge.getText().toString()), 5000);
        TextView exclusive = main.findViewById(R.id.recommend_header_recyclerview_tv_dujia);
        Ui.waitFor(() -> "刘星独家花絮".equals(exclusive.getText().toString()), 5000);
        RecyclerView supports = loaded(main, R.id.recommend_header_recyclerview_support);
        assertEquals("刘星生日应援", ((TextView) row(supports, 0, R.id.recommend_header_support_item_tv_shop_name)).getText().toString());
        // A support item's avatar opens its publisher's page and passes the publisher's id 10003.
        row(supports, 0, R.id.recommend_header_support_item_iv_avatar).performClick();
        Intent publisher = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessReleaseActivity.class.getName(), publisher.getComponent().getClassName());
        assertEquals("10003", publisher.getStringExtra("virtualuser_id"));
        // One first-release item and two news items.
        assertEquals(1, loaded(main, R.id.recommend_header_recyclerview_shoufa).getAdapter().getItemCount());
        assertEquals(2, loaded(main, R.id.recommend_header_recyclerview_zixun).getAdapter().getItemCount());

        click(main.findViewById(R.id.right_iamge));
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
    }

    @Test
    public void aBannerOpensItsWebPage() {
        MainActivity main = classicHome();
        Banner banner = main.findViewById(R.id.banner1);
        Ui.waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null, 5000);
        // The classic banner's first page opens a web screen and passes title and url as extras.
        tapBanner(banner);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("活动说明", web.getStringExtra("title"));
        assertEquals("https://www.app-host.example/web/index.html#/activity", web.getStringExtra("url"));
    }

    @Test
    public void refreshingTheClassicRecommendTabKeepsOnePagePerBanner() {
        MainActivity main = classicHome();
        ViewPager pager = main.findViewById(R.id.recommend_header_vp);
        Ui.waitFor(() -> pager.getAdapter() != null, 5000);
        PagerAdapter first = pager.getAdapter();
        View layout = main.findViewById(R.id.smartLayout);
        // A 300-pixel pull triggers a refresh, which sets a new pager adapter.
        Ui.pull(layout, 300);
        Ui.waitFor(() -> pager.getAdapter() != first, 5000);
        // After the refresh the pager still has one page, so the pages are replaced rather than
        // added to the old ones.
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void theMessageBellNeedsALogin() {
        MainActivity main = classicHome();
        // With no user stored, the bell opens the login screen and the badge stays hidden.
        click(main.findViewById(R.id.right_iamge));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, main.findViewById(R.id.tv_tab).getVisibility());
    }

    @Test
    public void theEntertainmentTabShowsLovedIdolsAndProducts() {
        logIn("13800000001");
        // Tag 1 selects the entertainment tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 1)).setup().get();
        RecyclerView idols = loaded(main, R.id.entertainmentl_head_recyclerView);
        // Position 0 is an add-idol entry, so the row count is the server's loved idols plus one.
        int loved = IdolJobsTest.lovedIdols("10001").getDatas().size();
        assertEquals(loved + 1, idols.getAdapter().getItemCount());
        assertEquals("添加爱豆", ((TextView) row(idols, 0, R.id.head_aidou_recyclerview_item_tv_name)).getText().toString());
        assertEquals("Amy", ((TextView) row(idols, 1, R.id.head_aidou_recyclerview_item_tv_name)).getText().toString());
        idols.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SelectStarListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idols.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent idol = shadowOf(main).getNextStartedActivity();
        assertEquals(IdoActivity.class.getName(), idol.getComponent().getClassName());
        assertEquals(2, idol.getIntExtra("idoId", 0));

        RecyclerView products = loaded(main, R.id.yu_fargment_recyclerView);
        Ui.waitFor(() -> products.getAdapter().getItemCount() == 4, 5000);
        products.layout(0, 0, 480, 2000);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CommodityDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The follow button on a loved idol unfollows it. The toast appears, the list shrinks to
        // match the server, and the server reports the idol as not followed.
        row(idols, 1, R.id.head_aidou_recyclerview_item_ll_follow).performClick();
        Ui.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        Ui.waitFor(() -> idols.getAdapter().getItemCount() == IdolJobsTest.lovedIdols("10001").getDatas().size() + 1, 5000);
        assertFalse(IdolJobsTest.idolInfo(2, "10001").getDatas().getIsAttend());
    }

    @Test
    public void viewPicturesFullScreenAndSaveOne() {
        // The first argument is the start index, so index 1 of three pictures shows as "2/3".
        Intent intent = new Intent().putExtra("big_picture", new BigPhotoEntity(1, Arrays.asList(ApiServer.server().url() + "a.png", ApiServer.server().url() + "b.png", ApiServer.server().url() + "c.png")));
        BigPhotoActivity activity = Robolectric.buildActivity(BigPhotoActivity.class, intent).setup().get();
        TextView position = activity.findViewById(R.id.big_photo_tv_pos);
        assertEquals("2/3", position.getText().toString());
        ViewPager pager = activity.findViewById(R.id.big_photo_viewpager);
        pager.setCurrentItem(2);
        assertEquals("3/3", position.getText().toString());

        // The pager's last child is taken as the current page's PhotoView.
        uk.co.senab.photoview.PhotoView photo = (uk.co.senab.photoview.PhotoView) pager.getChildAt(pager.getChildCount() - 1);
        // A drawable is set so that a long press has an image to offer for saving.
        photo.setImageResource(R.mipmap.default_bg);
        long now = SystemClock.uptimeMillis();
        // A down event with no up: idling for one second lets the long press fire and open the
        // save dialog.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.txt_email);
        assertEquals("是否保存图片至手机？", ((TextView) popup).getText().toString());
        // Confirming saves the image. The dialog then closes after the looper runs on.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_copy).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The back area finishes the viewer.
        activity.findViewById(R.id.big_photo_rl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picturesWithAnEmptyAddressCountOnlyThePagesShown() {
        String url = ApiServer.server().url();
        // The blank entry is left out, so the list shows two pages. Start index 2 lands on page
        // index 1, shown as "2/2".
        Intent intent = new Intent().putExtra("big_picture", new BigPhotoEntity(2, Arrays.asList(url + "a.png", "", url + "c.png")));
        BigPhotoActivity activity = Robolectric.buildActivity(BigPhotoActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.big_photo_tv_pos)).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.big_photo_viewpager)).getCurrentItem());
    }

}
