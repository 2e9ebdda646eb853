/*
 * Robolectric tests that drive the Me tab's list screens and the publisher page against the
 * ApiServer rule, with the user logged in before every test. The helpers statically imported from
 * MeJobsTest open the main activity on the Me tab (meTab), move on to the activity a tap started
 * (next), flush the main looper (idle) and read a TextView (text). openRow combines the first two
 * steps, and rowText lays a list out before reading one of its rows. Because the screens load
 * their data asynchronously, each test waits with Ui.waitFor (up to 5000 ms) before asserting. The
 * tests then check row text and toasts, and some read the server's store tables to confirm what
 * was saved.
 */
package com.belnetro.yzy.me;

import static com.belnetro.yzy.me.MeJobsTest.idle;
import static com.belnetro.yzy.me.MeJobsTest.layout;
import static com.belnetro.yzy.me.MeJobsTest.meTab;
import static com.belnetro.yzy.me.MeJobsTest.next;
import static com.belnetro.yzy.me.MeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Session;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.LuckyRecordActivity;
import com.belnetro.yzy.ui.activity.MyBeanActivity;
import com.belnetro.yzy.ui.activity.MyCollectionActivity;
import com.belnetro.yzy.ui.activity.MyFansActivity;
import com.belnetro.yzy.ui.activity.MyIdoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** J26-J30: the Me tab's lists (fans, follows, beans, favourites, lucky-draw records). */
@RunWith(RobolectricTestRunner.class)
public class MeListsJobsTest {

    /**
     * JUnit builds a new test object for each method, so each test gets its own ApiServer
     * instance.
     */
    @Rule
    public ApiServer server = new ApiServer();

    /**
     * Runs before each test, so every screen opened below, including those built directly with
     * Robolectric, sees a logged-in session.
     */
    @Before
    public void loggedIn() {
        Session.loginAs("13800000001", "abc12345");
    }

    /**
     * Returns the MainActivity rather than the screen the tap opened, so that callers can hand it
     * to next together with the activity class they expect.
     */
    static MainActivity openRow(int row) {
        MainActivity main = meTab();
        main.findViewById(row).performClick();
        return main;
    }

    /**
     * getChildAt counts attached child views, not adapter positions, so this only reads the right
     * row while the list is scrolled to the top and the row has been laid out. The layout call is
     * what gets that row bound.
     */
    static String rowText(RecyclerView list, int position, int id) {
        // Without a layout pass a freshly filled adapter may have no child views yet, and
        // getChildAt would return null.
        layout(list);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void myFansListsWhoFollowsMeWithTheirCounts() {
        MyFansActivity fans = next(openRow(R.id.liner_my_fans), MyFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.activity_my_fans_recyclerView);
        // The fans list fills after a network reply. Asserting straight away would see an empty
        // adapter, so the test waits until it holds exactly two rows.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals("我的粉丝", text(fans, R.id.tv_title));
        assertEquals("追光", rowText(list, 0, R.id.my_fans_recyclerview_tv_nickname));
        // A fans row shows both of that user's counts in one TextView, so the whole combined
        // string is compared.
        assertEquals("粉丝 1 关注 1", rowText(list, 0, R.id.my_fans_recyclerview_tv_fans_follows));
        assertEquals("星娱官方", rowText(list, 1, R.id.my_fans_recyclerview_tv_nickname));
    }

    @Test
    public void myFollowsUnfollowAndFollowAgainIdolsAndOfficialAccounts() {
        MyIdoActivity follows = next(openRow(R.id.liner_my_ido), MyIdoActivity.class);
        idle();
        // getFragments is read only after idle has let the pager attach its pages. Index 0 is the
        // idols page.
        Fragment idols = follows.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = idols.getView().findViewById(R.id.recyclerView);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals("刘星", rowText(list, 0, R.id.tv_nick_name));
        assertEquals("粉丝 2", rowText(list, 0, R.id.tv_fans_count));
        // The like icon toggles the follow state. The count falling from 2 to 1 after the toast
        // shows that the row is updated in place.
        list.getChildAt(0).findViewById(R.id.iamge_like).performClick();
        Ui.waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("粉丝 1", rowText(list, 0, R.id.tv_fans_count));
        // Flushes the looper so the first toggle has fully settled before the second tap
        // re-follows.
        idle();
        list.getChildAt(0).findViewById(R.id.iamge_like).performClick();
        Ui.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("粉丝 2", rowText(list, 0, R.id.tv_fans_count));

        ((ViewGroup) follows.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        idle();
        // After tab 1 is tapped and the looper idles, fragment index 1 is the official accounts
        // page.
        Fragment officials = follows.getSupportFragmentManager().getFragments().get(1);
        RecyclerView accounts = officials.getView().findViewById(R.id.recyclerView);
        Ui.waitFor(() -> accounts.getAdapter().getItemCount() == 1, 5000);
        assertEquals("星娱官方", rowText(accounts, 0, R.id.tv_nick_name));
        accounts.getChildAt(0).findViewById(R.id.iamge_like).performClick();
        Ui.waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // An official account's row puts fans and follows into the same tv_fans_count view, unlike
        // the idol rows above, where it shows only fans.
        assertEquals("粉丝 0 关注 1", rowText(accounts, 0, R.id.tv_fans_count));

        // Going back to the Me tab must show the follow total the server holds once all the taps
        // above have been applied.
        MainActivity me = meTab();
        Ui.waitFor(() -> text(me, R.id.me_fragment_tv_my_follow).equals("3"), 5000);
    }

    @Test
    public void myFollowsKeepTheirTabsWhenTheScreenIsRecreated() {
        // recreate() destroys the activity and builds it again. The test only passes if the second
        // page's fragment comes back with a view and reloads its rows.
        MyIdoActivity follows = Robolectric.buildActivity(MyIdoActivity.class).setup().recreate().get();
        idle();
        RecyclerView accounts = follows.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        Ui.waitFor(() -> accounts.getAdapter().getItemCount() > 0, 5000);
        assertEquals("星娱官方", rowText(accounts, 0, R.id.tv_nick_name));
    }

    @Test
    public void myBeansShowTheBalanceAndTheLedgerByTab() {
        MyBeanActivity beans = next(openRow(R.id.liner_my_yudu), MyBeanActivity.class);
        RecyclerView list = beans.findViewById(R.id.recyclerView);
        // The default tab lists three ledger entries. Waiting for them also means the balance
        // request has had time to finish.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000);
        assertEquals("10", text(beans, R.id.txt_my_bean));
        assertEquals("分享资讯", rowText(list, 0, R.id.txt_type));
        assertEquals("+5", rowText(list, 0, R.id.txt_price));

        ((ViewGroup) beans.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000);
        assertEquals("兑换应援道具", rowText(list, 0, R.id.txt_type));
        assertEquals("-15", rowText(list, 0, R.id.txt_price));
    }

    @Test
    public void favouritesListProductsThenIntegralGoodsAndCancelEither() {
        MyCollectionActivity favourites = next(openRow(R.id.liner_my_collection), MyCollectionActivity.class);
        RecyclerView list = favourites.findViewById(R.id.activity_my_collection_recyclerView);
        // Three favourites arrive in this order: two products (rows 0 and 1), then one points item
        // (row 2, priced in points).
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000);
        assertEquals("收藏夹", text(favourites, R.id.tv_title));
        // The leading space is part of the text the row sets, so it is kept in the expected value.
        assertEquals(" ￥29.00", rowText(list, 0, R.id.my_collection_recyclerview_tv_price));
        assertEquals("已售30件", rowText(list, 1, R.id.my_collection_recyclerview_tv_sold));
        // Only the pre-sale product shows the deposit badge.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.my_collection_recyclerview_iv_is_deposit).getVisibility());
        assertEquals("50积分", rowText(list, 2, R.id.my_collection_recyclerview_tv_price));

        // Tapping a product row must open its detail screen with the product id, 102 for row 1, as
        // a string extra.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("shopcommon_id"));

        // Cancels the points item first. The test waits for its toast and idles before cancelling
        // a product, so the two requests do not overlap.
        list.getChildAt(2).findViewById(R.id.my_collection_recyclerview_tv_collection).performClick();
        Ui.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        idle();
        list.getChildAt(0).findViewById(R.id.my_collection_recyclerview_tv_collection).performClick();
        // Checked straight after the tap: the row leaves the adapter at once, before the server's
        // delete has been confirmed.
        assertEquals(1, list.getAdapter().getItemCount());
        // The server then has to agree, keeping one of the three favourites.
        Ui.waitFor(() -> server.server().store().table("shop_collections", Object.class).size() == 1, 5000);

        MyCollectionActivity again = next(openRow(R.id.liner_my_collection), MyCollectionActivity.class);
        RecyclerView left = again.findViewById(R.id.activity_my_collection_recyclerView);
        // Reopening the screen reloads from the server. getData() counts items only, so rows added
        // to the adapter for display are not counted.
        Ui.waitFor(() -> ((BaseQuickAdapter<?, ?>) left.getAdapter()).getData().size() == 1, 5000);
        // endsWith allows for text shown before the product name in the title view.
        assertTrue(rowText(left, 0, R.id.my_collection_recyclerview_tv_title).endsWith("预售写真集"));
    }

    @Test
    public void luckyDrawRecordsShowTheirTwoTabs() {
        LuckyRecordActivity lucky = next(openRow(R.id.liner_lucky), LuckyRecordActivity.class);
        idle();
        TabLayout tabs = lucky.findViewById(R.id.tab_layout);
        // Both tabs exist even when the record lists are empty.
        assertEquals(2, tabs.getTabCount());
        assertEquals("中奖记录", tabs.getTabAt(1).getText().toString());
        // The signed-in user has no draw records, so the empty view is shown instead of a list.
        assertTrue(lucky.findViewById(R.id.empty_no_view).isShown());
    }

    @Test
    public void publisherPageListsItsTabsAndFollowsThePublisher() {
        // Opened directly with a publisher id, not from the Me tab, so the page shows another
        // publisher rather than the user's own releases.
        Intent visit = new Intent().putExtra("virtualuser_id", "20001");
        BusinessReleaseActivity page = Robolectric.buildActivity(BusinessReleaseActivity.class, visit).setup().get();
        Ui.waitFor(() -> text(page, R.id.activity_release_txt_name).equals("娱乐自营店"), 5000);
        assertEquals("TA发布", text(page, R.id.tv_title));
        assertEquals(View.GONE, page.findViewById(R.id.liner_business).getVisibility());
        // The header gives per-tab counts, and they must match the rows loaded below: four
        // products and two activities.
        assertEquals("商品 4 · 社区 0 · 活动 2", text(page, R.id.activity_release_txt_content));
        // The products page is the first fragment and must list exactly four rows.
        RecyclerView products = page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        Ui.waitFor(() -> products.getAdapter().getItemCount() == 4, 5000);
        ((ViewGroup) page.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        idle();
        ViewPager pages = page.findViewById(R.id.view_page);
        // The activities page is reached through the pager adapter once idle has let the tab
        // switch attach its view.
        RecyclerView activities = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.recyclerView);
        Ui.waitFor(() -> activities.getAdapter().getItemCount() == 2, 5000);

        page.findViewById(R.id.activity_release_iv_follow).performClick();
        // Following must raise the fans counter to 1 and add a row to shop_follows, taking it from
        // 4 to 5. Both are checked in one wait so the screen and the store agree.
        Ui.waitFor(() -> "1".equals(text(page, R.id.activity_my_release_tv_fas)) && server.server().store().table("shop_follows", Object.class).size() == 5, 5000);
        page.findViewById(R.id.activity_release_iv_follow).performClick();
        // A second tap undoes the follow, so the counter and the table go back to 0 and 4.
        Ui.waitFor(() -> "0".equals(text(page, R.id.activity_my_release_tv_fas)) && server.server().store().table("shop_follows", Object.class).size() == 4, 5000);
    }

    @Test
    public void myReleaseOpensFromTheMeTabAsTheOwnersPage() {
        BusinessReleaseActivity mine = next(openRow(R.id.liner_my_release), BusinessReleaseActivity.class);
        // For the owner's page the name is shown in txt_name rather than in
        // activity_release_txt_name, which the publisher test above reads.
        Ui.waitFor(() -> text(mine, R.id.txt_name).equals("小星"), 5000);
        assertEquals("我的发布", text(mine, R.id.tv_title));
        assertEquals(View.GONE, mine.findViewById(R.id.activity_release_rl_business).getVisibility());
        // The owner has a single community post, so tab 1 is the one that holds a row.
        assertEquals("商品 0 · 社区 1 · 活动 0", text(mine, R.id.txt_content));

        ((ViewGroup) mine.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        idle();
        ViewPager pages = mine.findViewById(R.id.view_page);
        RecyclerView posts = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        Ui.waitFor(() -> posts.getAdapter().getItemCount() == 1, 5000);
        assertEquals("新剧期待", rowText(posts, 0, R.id.txt_content));
        // Liking the post is checked on the server rather than on screen. The wait re-queries the
        // publish list on every poll until the raw JSON shows two likes and the success toast has
        // appeared.
        posts.getChildAt(0).findViewById(R.id.txt_good).performClick();
        Ui.waitFor(() -> ApiService.getInstance().getMyPublishLists(publications("10001", 1)).toBlocking().single()
                .contains("\"priseCount\":2") && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("点赞成功"), 5000);

        idle();
        // On one's own post this icon opens an options dialog, and the test expects its option to
        // read as delete.
        posts.getChildAt(0).findViewById(R.id.comment_item_iv_jubo).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals("删除", ((TextView) options.findViewById(R.id.txt_del)).getText().toString());
        options.findViewById(R.id.txt_del).performClick();
        // Deleting must both raise the toast and empty the list.
        Ui.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && posts.getAdapter().getItemCount() == 0, 5000);
    }

    /**
     * Builds the request map for getMyPublishLists from a publisher id and a publish type. The
     * like check above passes 10001 and 1.
     */
    static HashMap<String, Object> publications(String owner, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", owner);
        map.put("publish_type", type);
        return map;
    }
}
