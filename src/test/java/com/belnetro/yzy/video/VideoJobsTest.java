/*
 * Covers the exclusive-first-release list, the star video list, and a video's page with its
 * detail, comments and products tabs, all against the seeded local API server. Tests that need a
 * user log in through the real login screen via Session. Points are checked through the sign-in
 * module's own API calls. The video helper opens a video page and waits for its play count. The
 * page helper selects a tab and lays out the pager so that tab's fragment view exists. Later
 * assertions read lists and toasts only after waiting for server replies on the main looper.
 */
package com.belnetro.yzy.video;

import static com.belnetro.yzy.video.SearchJobsTest.click;
import static com.belnetro.yzy.video.SearchJobsTest.opensProduct;
import static com.belnetro.yzy.video.SearchJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Points;
import com.belnetro.yzy.testing.Session;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.IdoActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.NewDuJiaShouFaActivity;
import com.belnetro.yzy.ui.activity.SoleFirstStartActivity;
import com.belnetro.yzy.ui.activity.StarVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

/** J53-J57: exclusive first releases and videos, a video's detail, comments and products. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Rule
    public ApiServer server = new ApiServer();

    /**
     * The seed phone user, whose virtualuser_id is 10001; points and likes below are booked to
     * this account.
     */
    static void logIn() {
        Session.loginAs("13800000001", "abc12345");
    }

    static SoleFirstStartActivity video(String id, String canJump) {
        // isCanTiaoZhuan decides what closing the page does: "" only finishes it, while "1" also
        // starts MainActivity, as closingAnOpenedVideoGoesHomeOnlyWhenAskedTo shows.
        Intent intent = new Intent().putExtra("shopcommon_id", id).putExtra("isCanTiaoZhuan", canJump);
        SoleFirstStartActivity page = Robolectric.buildActivity(SoleFirstStartActivity.class, intent).setup().get();
        TextView see = page.findViewById(R.id.sole_first_head_tv_see);
        // The play-count text stays empty until the video's detail has come back from the server,
        // so a non-empty text marks the page as loaded.
        Ui.waitFor(() -> see.getText().length() > 0, 5000);
        return page;
    }

    /**
     * Picks the fragment by tab index from the activity's fragments list, so that list has to stay
     * in tab order.
     */
    static View page(SoleFirstStartActivity video, int tab) {
        ((TabLayout) video.findViewById(R.id.activity_sole_fist_start_tab)).getTabAt(tab).select();
        ViewPager pager = video.findViewById(R.id.activity_sole_fist_start_vp);
        pager.measure(0, 0);
        // Without a layout the pager creates no page views, and getView on the selected fragment
        // could still be null.
        pager.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return video.fragments.get(tab).getView();
    }

    @Test
    public void firstReleasesOpenTheirVideo() {
        NewDuJiaShouFaActivity list = Robolectric.buildActivity(NewDuJiaShouFaActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.activity_new_dujia_recyclerView);
        assertEquals(Arrays.asList("刘星独家花絮", "Amy录音室直击"),
                SearchJobsTest.waitRows(grid, R.id.new_dujia_recyclerview_item_tv_title, "刘星独家花絮"));
        // Play counts of the two releases in the same order as the titles, 120 for the first and
        // 45 for the second.
        assertEquals(Arrays.asList("120", "45"), rows(grid, R.id.new_dujia_recyclerview_item_tv_see));
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SoleFirstStartActivity.class.getName(), next.getComponent().getClassName());
        // The second release in the grid opens video 802.
        assertEquals("802", next.getStringExtra("shopcommon_id"));
    }

    @Test
    public void videosAreLikedOnceForPoints() {
        logIn();
        StarVideoActivity videos = Robolectric.buildActivity(StarVideoActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("刘星独家花絮", "Amy录音室直击"), SearchJobsTest.waitRows(list, R.id.tv_title, "刘星独家花絮"));
        assertEquals(Arrays.asList("1", "0"), rows(list, R.id.tv_num));

        // A first like of the second video books one point. The newest points row is a like worth
        // +1, the like task is at 1 of 5 today, and the balance becomes 121.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_quantity));
        Ui.waitFor(() -> "点赞成功 获得1积分".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("点赞 +1 完成1/5 积分121", Points.newest());
        assertEquals(Arrays.asList("1", "1"), rows(list, R.id.tv_num));
        ImageView icon = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_quantity);
        // The like icon turns red as well as the count changing from 0 to 1.
        assertEquals(R.mipmap.icon_detail_red, shadowOf(icon.getDrawable()).getCreatedFromResId());

        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_quantity));
        // Tapping again cancels the like, and the count drops back to 0.
        Ui.waitFor(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(Arrays.asList("1", "0"), rows(list, R.id.tv_num));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_quantity));
        // Liking again shows 点赞成功 without the point, so a video pays points only for its first
        // like.
        Ui.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(Arrays.asList("1", "1"), rows(list, R.id.tv_num));

        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(videos).getNextStartedActivity();
        assertEquals(SoleFirstStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("802", next.getStringExtra("shopcommon_id"));
        // The list passes an empty isCanTiaoZhuan, so closing the opened video will not go home.
        assertEquals("", next.getStringExtra("isCanTiaoZhuan"));
    }

    @Test
    public void aGuestCannotLikeAVideo() {
        StarVideoActivity videos = Robolectric.buildActivity(StarVideoActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        SearchJobsTest.waitRows(list, R.id.tv_title, "刘星独家花絮");
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_quantity));
        // A guest gets a toast and no like; both counts stay at their seed values.
        Ui.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(Arrays.asList("1", "0"), rows(list, R.id.tv_num));
    }

    @Test
    public void aVideoShowsItsDetailAndIdols() {
        SoleFirstStartActivity video = video("801", "");
        // The play count and the release time are rendered from the detail the server returned for
        // video 801.
        assertEquals("121次播放", ((TextView) video.findViewById(R.id.sole_first_head_tv_see)).getText().toString());
        assertEquals("2026-12-03 12:00", ((TextView) video.findViewById(R.id.sole_first_head_tv_time)).getText().toString());
        TabLayout tabs = video.findViewById(R.id.activity_sole_fist_start_tab);
        assertEquals("详情", tabs.getTabAt(0).getText().toString());
        assertEquals("商品", tabs.getTabAt(2).getText().toString());

        View detail = page(video, 0);
        assertEquals("刘星独家花絮", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView idols = detail.findViewById(R.id.fragment_video_detail_recyclerview);
        assertEquals(Arrays.asList("刘星"), rows(idols, R.id.guanlian_aidou_recyclerview_item_tv_name));
        click(idols.findViewHolderForAdapterPosition(0).itemView);
        Intent idol = shadowOf(video).getNextStartedActivity();
        assertEquals(IdoActivity.class.getName(), idol.getComponent().getClassName());
        // The idol id travels as an int extra; the default of 0 would mean the extra was missing.
        assertEquals(1, idol.getIntExtra("idoId", 0));
    }

    @Test
    public void followingAVideosIdolNeedsALoginAndAFollowIsShownAndUndone() {
        SoleFirstStartActivity video = video("801", "");
        RecyclerView idols = page(video, 0).findViewById(R.id.fragment_video_detail_recyclerview);
        // Called only to lay out and bind the idol rows, so that the follow icon of row 0 exists
        // to click.
        rows(idols, R.id.guanlian_aidou_recyclerview_item_tv_name);
        click(idols.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.guanlian_aidou_recyclerview_item_iv_follow));
        // A guest's tap on follow opens the login screen instead of calling the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());

        Session.loginAs("official@example.com", "off12345");
        // The same row, on the page built before login, now follows. Login is therefore checked
        // when the tap happens, not when the page was built.
        click(idols.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.guanlian_aidou_recyclerview_item_iv_follow));
        HashMap<String, Object> idol = new HashMap<>();
        idol.put("idol_id", 1);
        idol.put("virtualuser_id", "10003");
        // Polls the idol info for virtualuser_id 10003 until the server reports a follow, because
        // the follow request answers off the main thread.
        Ui.waitFor(() -> ApiService.getInstance().getIdolInfo(idol).toBlocking().single().getDatas().getIsAttend(), 5000);

        logIn();
        // A fresh page for the first seed user, so the icons are bound from that user's follow
        // state.
        RecyclerView followed = page(video("801", ""), 0).findViewById(R.id.fragment_video_detail_recyclerview);
        assertEquals(R.mipmap.icon_attention_yzy_detail, followIcon(followed));
        click(followed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.guanlian_aidou_recyclerview_item_iv_follow));
        Ui.waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Unfollowing swaps the icon back to the add icon on the same row.
        assertEquals(R.mipmap.icon_attention_add_yzy_detail, followIcon(followed));
    }

    /** The follow icon of the first idol row, as the rows are bound now. */
    private static int followIcon(RecyclerView idols) {
        // Lays the list out again so row 0 is rebound from current data before its drawable is
        // read.
        rows(idols, R.id.guanlian_aidou_recyclerview_item_tv_name);
        ImageView icon = idols.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.guanlian_aidou_recyclerview_item_iv_follow);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void closingAnOpenedVideoGoesHomeOnlyWhenAskedTo() {
        SoleFirstStartActivity fromList = video("801", "");
        click(fromList.findViewById(R.id.image_close));
        assertTrue(fromList.isFinishing());
        // With an empty isCanTiaoZhuan, closing only finishes the page.
        assertNull(shadowOf(fromList).getNextStartedActivity());

        SoleFirstStartActivity fromOutside = video("801", "1");
        click(fromOutside.findViewById(R.id.image_close));
        assertTrue(fromOutside.isFinishing());
        // With "1", closing also starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(fromOutside).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVideosProductsOpenTheirDetail() {
        SoleFirstStartActivity video = video("801", "");
        View products = page(video, 2);
        RecyclerView list = products.findViewById(R.id.video_detail_fratment_start_recyclerView);
        // Three adapter items are awaited, and row 1 holds the first product title.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        TextView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_title);
        // The title is shown as a label, a space and the name, which is the form names() in
        // SearchJobsTest strips.
        assertEquals("娱自营 应援手幅", first.getText().toString());
        click(list.findViewHolderForAdapterPosition(2).itemView);
        // Row 2 of this tab opens product 105.
        opensProduct(video, "105", "星光灯牌");
    }

    /** The comment list with its group (comment) rows laid out. */
    static ExpandableListView comments(View page, int groups) {
        ExpandableListView list = page.findViewById(R.id.detail_page_lv_comment);
        // The wait covers both an adapter that is not set yet and a group count that has not
        // reached the expected value, so it also serves to await an empty list after a delete.
        Ui.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == groups, 5000);
        return list;
    }

    static View group(ExpandableListView list, int position) {
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    static void send(View page, String text) {
        ((EditText) page.findViewById(R.id.fragment_video_comment_list_layout_et_comment)).setText(text);
        click(page.findViewById(R.id.fragment_video_comment_list_layout_tv_send));
    }

    @Test
    public void commentsArePostedRepliedLikedAndDeleted() {
        logIn();
        SoleFirstStartActivity video = video("802", "");
        View page = page(video, 1);
        // A comment of spaces is rejected at once with a toast, before any request, so no wait is
        // needed here.
        send(page, "  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        send(page, "好听");
        ExpandableListView list = comments(page, 1);
        View first = group(list, 0);
        assertEquals("好听", ((TextView) first.findViewById(R.id.comment_item_content)).getText().toString());
        assertEquals("全部评论（1）", ((TextView) page.findViewById(R.id.comment_all_tv_num)).getText().toString());

        // Tapping the comment body makes the next send a reply to it. An empty reply gets its own
        // toast, different from the empty-comment one.
        click(first.findViewById(R.id.comment_item_layout_big_ll));
        send(page, "");
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        click(first.findViewById(R.id.comment_item_layout_big_ll));
        send(page, "同感");
        // The reply appears as child 0 under group 0 once the server has answered.
        Ui.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1, 5000);
        View reply = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("同感", ((TextView) reply.findViewById(R.id.reply_item_content)).getText().toString());

        // Liking the comment raises its count to 1. The count is read from a fresh group view on
        // each poll.
        click(first.findViewById(R.id.comment_item_ll_priced_click));
        Ui.waitFor(() -> "1".equals(((TextView) group(list, 0).findViewById(R.id.comment_item_tv_priced_num)).getText().toString()), 5000);

        // A long press opens a menu that offers 删除 for the user's own comment, and choosing it
        // empties the list.
        group(list, 0).findViewById(R.id.comment_item_layout_big_ll).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView delete = menu.findViewById(R.id.txt_report);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        comments(page, 0);
    }

    @Test
    public void aGuestIsSentToLogInToComment() {
        SoleFirstStartActivity video = video("802", "");
        // A guest's send on the comments tab opens the login screen instead of posting.
        send(page(video, 1), "好听");
        assertEquals(LoginActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }
}
