/*
 * Robolectric tests that drive the news list, community feed, post pages, topic screens, star
 * trace, reports and sharing against the ApiServer rule. They check what users see: visible text,
 * the intents that get started, toasts and the newest Points record. The helpers at the top build
 * screens and walk view trees. Each UI wait polls through Ui.waitFor with a five-second limit,
 * because the screens fill from asynchronous requests. Some tests set up server state first, by
 * calling ApiService directly and blocking on the result. Screens are built only after that, so
 * their first load already sees those posts and likes.
 */
package com.belnetro.yzy.community;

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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.youth.banner.Banner;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Points;
import com.belnetro.yzy.testing.Session;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.CommunityDetalisActivity;
import com.belnetro.yzy.ui.activity.HotTopicDetailActivity;
import com.belnetro.yzy.ui.activity.InformationActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.ReleaseActivity;
import com.belnetro.yzy.ui.activity.ReportActivity;
import com.belnetro.yzy.ui.activity.SelectIdoActivity;
import com.belnetro.yzy.ui.activity.TopicActivity;
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity;
import com.belnetro.yzy.ui.activity.topic.TopicDetailsActivity;
import com.belnetro.yzy.ui.activity.topic.TopicReleaseActivity;
import com.belnetro.yzy.ui.adapter.CommunitysAdapter;
import com.belnetro.yzy.ui.fragment.CommunityFagment;
import com.belnetro.yzy.ui.fragment.home.StarFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

/** J41-J52: news, the community feed, posts, topics, star trace, reports and sharing. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own ApiServer
     * from this field.
     */
    @Rule
    public ApiServer server = new ApiServer();

    /**
     * Tests that need a signed-in user call this before building any screen, so the screens read
     * the session when they are created.
     */
    private static void loginAsStar() {
        Session.loginAs("13800000001", "abc12345");
    }

    /**
     * Tag 2 selects the star tab. The looper is idled so pending fragment transactions run before
     * the fragment list is searched. If no StarFragment is attached, the test fails with an
     * AssertionError rather than a later null.
     */
    private static StarFragment starTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StarFragment) return (StarFragment) f;
        }
        throw new AssertionError("no star tab");
    }

    /**
     * Moves the star tab's pager to the index and idles so the page can be created. It then
     * returns the adapter's item for that index: 0 is news, 1 is the community feed and 2 is star
     * trace. Callers read getView() on the result, so that item must be the fragment that is
     * actually attached.
     */
    private static Fragment page(StarFragment star, int index) {
        ViewPager pager = star.getView().findViewById(R.id.view_page);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * setClass replaces any component already on the intent, so callers pass a bare Intent that
     * carries only extras. setup() drives the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Depth-first join of every shown TextView's text, each followed by '|'. A row with two
     * visible labels A and B yields "A|B|". Hidden views are skipped, so waits see only what is on
     * screen. EditText is a TextView, so typed text is included too.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The shown TextView whose text contains the given text, or null. */
    private static TextView find(View view, String text) {
        // Matches with contains, and the first match in depth-first order wins. "全部3条" therefore
        // also finds a label reading "全部3条 >".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text, or the nearest clickable view around it. */
    private static void tap(View root, String text) {
        // Waits first, because most labels arrive from asynchronous loads.
        Ui.waitFor(() -> find(root, text) != null, 5000);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // The loop climbs while the parent is a View. If nothing on the way is clickable, the
        // topmost view of the tree gets the click.
        view.performClick();
        // Idling runs anything the click posted to the main looper, such as a dialog or a started
        // request's callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Texts are joined with '|'. A string that spans two separate views never matches, even if
     * both parts are shown.
     */
    private static void waitForText(View root, String text) {
        Ui.waitFor(() -> texts(root).contains(text), 5000);
    }

    /**
     * Only the latest toast is compared, and by equality. An earlier matching toast followed by
     * another one will not satisfy the wait.
     */
    private static void waitForToast(String text) {
        Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /**
     * Takes the most recently shown dialog, so it must be called right after the action that opens
     * the dialog the test wants.
     */
    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /**
     * Scrolling and idling make the layout manager bind a view for that position.
     * findViewByPosition gives null if the row is still not laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * setText fires the field's text watchers, the same as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits up to five seconds for the next started intent and checks its target class by name. It
     * returns the intent so callers can check its extras.
     */
    private static Intent started(Activity activity, Class<?> expected) {
        Intent next = Ui.nextStarted(activity, 5000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A post of the signed-in user, sent to the path the release screen posts to. */
    private static void publish(String content) {
        // Only "content" is sent. single() blocks, so the post exists on the server before any
        // screen loads it.
        HashMap<String, Object> post = new HashMap<>();
        post.put("content", content);
        ApiService.getInstance().postUserComment(post).toBlocking().single();
    }

    /**
     * An empty temp .jpg wrapped as a file Uri. It serves as the result data from the image
     * picker.
     */
    private static Intent pickedImage() throws Exception {
        File image = File.createTempFile("picked", ".jpg");
        return new Intent().setData(Uri.fromFile(image));
    }

    @Test
    public void newsListOpensAnArticleAndTheNewsScreenHasTwoTabs() {
        // Page 0 of the star tab is the news list.
        Fragment news = page(starTab(), 0);
        RecyclerView list = news.getView().findViewById(R.id.recycler_view);
        // Three children, and child 0 also hosts the header banner used below.
        Ui.waitFor(() -> list.getChildCount() == 3, 5000);
        assertTrue(texts(list).startsWith("Amy发布新单曲|"));
        // The third child is the article with id 601, which is passed as the "shopcommon_id"
        // extra.
        list.getChildAt(2).performClick();
        Intent article = started(news.getActivity(), InformationDetalisActivity.class);
        assertEquals("601", article.getStringExtra("shopcommon_id"));
        Banner banner = list.getChildAt(0).findViewById(R.id.header_banner);
        // The banner is given an exact 480 by 200 size and laid out, so its inner pager has page
        // views to click. Its first child is that pager, and the pager's first child is the page
        // tapped.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("601", started(news.getActivity(), InformationDetalisActivity.class).getStringExtra("shopcommon_id"));

        // Opened separately, because a started intent is only recorded under Robolectric and no
        // activity is built from it.
        InformationActivity screen = open(InformationActivity.class, new Intent());
        assertTrue(texts(screen.findViewById(R.id.activity_information_tab_layout)).contains("热 门"));
        ViewPager pager = screen.findViewById(R.id.activity_information_view_page);
        // Two pages, matching the two tabs in the tab layout.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void articleIsLikedCommentedWithAPictureAndAnswered() throws Exception {
        loginAsStar();
        // The article must be opened with the same id the news list passes.
        InformationDetalisActivity article = open(InformationDetalisActivity.class, new Intent().putExtra("shopcommon_id", "601"));
        View root = article.getWindow().getDecorView();
        View comments = article.findViewById(R.id.detail_page_zixun_lv_comment);
        // Waits for the body and then for the comment list, since the two may arrive from separate
        // loads.
        waitForText(root, "刘星新剧开机");
        waitForText(comments, "期待新剧");
        assertTrue(texts(comments).contains("我也是"));

        // Three taps toggle the like on, off and on again, which shows the count 1, then 0, then
        // 1.
        article.findViewById(R.id.txt_good_lick).performClick();
        waitForText(root, "1人点赞");
        article.findViewById(R.id.txt_good_lick).performClick();
        waitForText(root, "0人点赞");
        article.findViewById(R.id.txt_good_lick).performClick();
        waitForText(root, "1人点赞");
        // The re-like after an unlike is not counted again: the like task stays at 1 of 5 and the
        // points total at 121.
        assertEquals("点赞 +1 完成1/5 积分121", Points.newest());

        article.findViewById(R.id.txt_send).performClick();
        // An empty field only prompts with a toast, so no comment is sent before text is typed.
        waitForToast("请输入评论内容");
        type(article, R.id.edit_content, "好消息");
        article.findViewById(R.id.iamge_add).performClick();
        // Answers the intent started by the add-image tap with the temp file, as a picker
        // returning RESULT_OK would.
        shadowOf(article).receiveResult(shadowOf(article).getNextStartedActivity(), Activity.RESULT_OK, pickedImage());
        shadowOf(Looper.getMainLooper()).idle();
        article.findViewById(R.id.txt_send).performClick();
        waitForText(comments, "好消息");
        waitForToast("评论成功 获得2积分");
        // The first comment earns 2 points: 121 + 2 = 123, task 1 of 3.
        assertEquals("评论 +2 完成1/3 积分123", Points.newest());
        // Three more comments. The second and third reach the cap at 123 + 2 + 2 = 127, task 3 of
        // 3. The fourth then shows the success toast without a points text.
        for (String more : new String[]{"第二条", "第三条", "第四条"}) {
            type(article, R.id.edit_content, more);
            article.findViewById(R.id.txt_send).performClick();
            waitForText(comments, more);
        }
        waitForToast("评论成功");
        assertEquals("评论 +2 完成3/3 积分127", Points.newest());

        // Tapping an existing comment makes it the reply target, so the next send shows up as a
        // reply under it.
        tap(comments, "期待新剧");
        type(article, R.id.edit_content, "同感");
        article.findViewById(R.id.txt_send).performClick();
        waitForText(comments, "同感");
    }

    @Test
    public void communityFeedSortsLikesOpensPostsAndTopics() {
        loginAsStar();
        // Published before the feed loads, so the feed holds three posts and the default sort puts
        // this new one first.
        publish("灯牌做好了");
        CommunityFagment community = (CommunityFagment) page(starTab(), 1);
        RecyclerView list = community.getView().findViewById(R.id.recyclerView);
        CommunitysAdapter adapter = (CommunitysAdapter) list.getAdapter();
        Ui.waitFor(() -> adapter.getData().size() == 3, 5000);
        waitForText(list, "全部3条 >");
        assertEquals("灯牌做好了", adapter.getData().get(0).getContent());
        // The right tab switches the sort, after which another post comes first.
        list.findViewById(R.id.my_custom_tablayout_ll_right).performClick();
        Ui.waitFor(() -> "新剧期待".equals(adapter.getData().get(0).getContent()), 5000);

        // A topic tag in the feed opens that topic's page with topic_id 1.
        tap(list, "#舞台高光#");
        assertEquals(1, started(community.getActivity(), HotTopicDetailActivity.class).getIntExtra("topic_id", 0));
        tap(list, "全部3条");
        started(community.getActivity(), TopicActivity.class);

        // Row positions run one ahead of data indexes, so row 1 holds adapter item 0 and row 2
        // holds item 1.
        View row = row(list, 1);
        row.findViewById(R.id.txt_good).performClick();
        // A like raises item 0's count to 2 and marks it as liked, and a toast reports the point
        // earned.
        Ui.waitFor(() -> adapter.getData().get(0).getPrise_count() == 2 && adapter.getData().get(0).getIsPrised(), 5000);
        waitForToast("点赞成功 获得1积分");
        row(list, 2).findViewById(R.id.txt_good).performClick();
        Ui.waitFor(() -> adapter.getData().get(1).getIsPrised(), 5000);
        // A second like on the same post only shows the already-liked toast. Two distinct likes
        // are counted (task 2 of 5) and the repeat adds nothing.
        row.findViewById(R.id.txt_good).performClick();
        waitForToast("已经赞过了");
        assertEquals("点赞 +1 完成2/5 积分132", Points.newest());
        row.performClick();
        // In this sort, item 0 is post 302, so tapping its row opens that post's page.
        assertEquals("302", started(community.getActivity(), CommunityDetalisActivity.class).getStringExtra("comment_id"));
    }

    @Test
    public void postOptionsDeleteOwnPostsReportOthersAndShare() {
        loginAsStar();
        CommunityFagment community = (CommunityFagment) page(starTab(), 1);
        RecyclerView list = community.getView().findViewById(R.id.recyclerView);
        CommunitysAdapter adapter = (CommunitysAdapter) list.getAdapter();
        // Nothing is published in this test, so the feed holds two posts.
        Ui.waitFor(() -> adapter.getData().size() == 2, 5000);

        // Row 2 is post 301. Its options dialog offers report, share and delete, and reporting
        // passes the post id as "comment_id".
        row(list, 2).findViewById(R.id.comment_item_iv_jubo).performClick();
        tap(dialogView(), "举报");
        Intent report = started(community.getActivity(), ReportActivity.class);
        assertEquals("301", report.getStringExtra("comment_id"));

        row(list, 2).findViewById(R.id.comment_item_iv_jubo).performClick();
        tap(dialogView(), "分享");
        // The share dialog opens first, then copy link puts text ending in the post id on the
        // clipboard.
        tap(dialogView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("commentId=301"));

        row(list, 1).findViewById(R.id.comment_item_iv_jubo).performClick();
        // Row 1 is the signed-in user's own post. Deleting it leaves only post 301.
        tap(dialogView(), "删除");
        Ui.waitFor(() -> adapter.getData().size() == 1, 5000);
        assertEquals(301, adapter.getData().get(0).getComment_id());
    }

    @Test
    public void releaseNeedsLoginThenPublishesIntoTheChosenTopic() throws Exception {
        StarFragment star = starTab();
        // Not signed in, the button opens the login screen instead of the release screen.
        star.getView().findViewById(R.id.star_fragment_fab).performClick();
        started(star.getActivity(), LoginActivity.class);

        loginAsStar();
        star.getView().findViewById(R.id.star_fragment_fab).performClick();
        // Signed in, the same button starts the release screen with isRelease true.
        assertTrue(started(star.getActivity(), ReleaseActivity.class).getBooleanExtra("isRelease", false));

        ReleaseActivity release = open(ReleaseActivity.class, new Intent().putExtra("isRelease", true));
        // Publishing with no text only shows a toast.
        release.findViewById(R.id.right_txt).performClick();
        waitForToast("请输入内容");
        release.findViewById(R.id.activity_relase_rl_huati).performClick();
        // The picker is told it was opened for a release, so it returns a choice instead of
        // opening a topic.
        Intent picker = started(release, TopicActivity.class);
        assertEquals("release", picker.getStringExtra("position"));
        // Delivers the picked topic's title and id back to the release screen, which puts the
        // title at the start of the content.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("title", "#应援日常#").putExtra("topic_id", 3));
        ((EditText) release.findViewById(R.id.edit_content)).append("灯牌做好了");
        assertEquals("#应援日常#灯牌做好了", ((EditText) release.findViewById(R.id.edit_content)).getText().toString());
        // The counter covers the whole field, the tag included: 6 characters of tag plus 5 of text
        // gives 11 of 500.
        assertEquals("11/500", ((TextView) release.findViewById(R.id.txt_number)).getText().toString());
        release.findViewById(R.id.right_txt).performClick();
        // A successful publish finishes the screen with RESULT_OK.
        Ui.waitFor(release::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());

        TopicActivity topics = open(TopicActivity.class, new Intent());
        waitForText(topics.findViewById(R.id.activity_topic_recyclerView), "#应援日常#");
        // The chosen topic now lists one participant, the post just published.
        assertTrue(texts(topics.findViewById(R.id.activity_topic_recyclerView)).contains("1人参与"));
    }

    @Test
    public void postPageLikesAndTakesCommentsAndReplies() {
        loginAsStar();
        // Post 301 is opened by the same "comment_id" extra that the feed passes.
        CommunityDetalisActivity post = open(CommunityDetalisActivity.class, new Intent().putExtra("comment_id", "301"));
        View root = post.getWindow().getDecorView();
        waitForText(root, "今天的舞台太棒了");
        waitForText(root, "点赞 0");

        post.findViewById(R.id.txt_good_lick).performClick();
        waitForText(root, "已赞 1");
        // The like is also recorded in the activity's static counter, which reads 1 after one
        // like.
        assertEquals(1, CommunityDetalisActivity.getPriseChanged());

        View comments = post.findViewById(R.id.detail_page_shequ_lv_comment);
        type(post, R.id.edit_content, "确实好看");
        post.findViewById(R.id.txt_send).performClick();
        waitForText(comments, "确实好看");
        // A sent comment likewise moves the static comment counter to 1.
        assertEquals(1, CommunityDetalisActivity.getCommentChanged());

        // Tapping the new comment makes it the reply target. The reply row then also shows the
        // replying user's name.
        tap(comments, "确实好看");
        type(post, R.id.edit_content, "谢谢");
        post.findViewById(R.id.txt_send).performClick();
        waitForText(comments, "谢谢");
        assertTrue(texts(comments).contains("小星"));
    }

    @Test
    public void aCommentThatCannotBeSentSaysSo() throws Exception {
        loginAsStar();
        CommunityDetalisActivity post = open(CommunityDetalisActivity.class, new Intent().putExtra("comment_id", "301"));
        waitForText(post.getWindow().getDecorView(), "今天的舞台太棒了");
        // Going offline only after the page has loaded means just the send request fails, and its
        // failure shows the connection toast.
        server.offline();
        type(post, R.id.edit_content, "确实好看");
        post.findViewById(R.id.txt_send).performClick();
        Ui.waitFor(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void topicListOpensATopicOrReturnsTheChoice() {
        // Without a "position" extra, tapping a topic opens its detail page.
        TopicActivity topics = open(TopicActivity.class, new Intent());
        RecyclerView list = topics.findViewById(R.id.activity_topic_recyclerView);
        Ui.waitFor(() -> list.getChildCount() == 3, 5000);
        list.getChildAt(0).performClick();
        assertEquals(1, started(topics, TopicDetailsActivity.class).getIntExtra("topic_id", 0));

        // With position "release", tapping a row finishes the list with RESULT_OK and returns the
        // title of the row tapped, here row 1.
        TopicActivity picker = open(TopicActivity.class, new Intent().putExtra("position", "release"));
        RecyclerView choices = picker.findViewById(R.id.activity_topic_recyclerView);
        Ui.waitFor(() -> choices.getChildCount() == 3, 5000);
        choices.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("#新剧追更#", shadowOf(picker).getResultIntent().getStringExtra("title"));
    }

    /** The star posts "#舞台高光#返场" into topic 1, whose older post 301 gets a like, so the two sorts differ. */
    private static void postARepostAndLikeTheStagePost() {
        loginAsStar();
        publish("#舞台高光#返场");
        HashMap<String, Object> liked = new HashMap<>();
        // The like goes to post 301, the older post in topic 1. single() blocks until the server
        // has recorded it.
        liked.put("userTopicId", 301);
        ApiService.getInstance().praiseUserTopic(liked).toBlocking().single();
    }

    @Test
    public void olderTopicPageSortsItsPostsAndReleasesIntoIt() {
        postARepostAndLikeTheStagePost();
        // Topic 1 is the topic that the repost and post 301 both belong to.
        HotTopicDetailActivity topic = open(HotTopicDetailActivity.class, new Intent().putExtra("topic_id", 1));
        RecyclerView list = topic.findViewById(R.id.activity_hot_topic_detail_recyclerView);
        waitForText(list, "分享你心中的高光舞台");
        // The header shows the topic's description and view count above the posts.
        assertTrue(texts(list).contains("101人查看"));
        CommunitysAdapter adapter = (CommunitysAdapter) list.getAdapter();
        Ui.waitFor(() -> adapter.getData().size() == 2, 5000);
        // The default sort puts the newer repost first.
        assertEquals("#舞台高光#返场", adapter.getData().get(0).getContent());
        // The right tab sorts by likes, so the liked post 301 moves to the top.
        topic.findViewById(R.id.my_custom_tablayout_ll_right).performClick();
        Ui.waitFor(() -> "今天的舞台太棒了".equals(adapter.getData().get(0).getContent()), 5000);

        topic.findViewById(R.id.iv_release).performClick();
        // The release button passes the topic's title as "shareTitle".
        assertEquals("#舞台高光#", started(topic, ReleaseActivity.class).getStringExtra("shareTitle"));
    }

    @Test
    public void olderTopicPageKeepsItsSortAndTitleAfterAPostsOptionsAndAReturn() {
        postARepostAndLikeTheStagePost();
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<HotTopicDetailActivity> controller = Robolectric.buildActivity(HotTopicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotTopicDetailActivity.class).putExtra("topic_id", 1)).setup();
        HotTopicDetailActivity topic = controller.get();
        RecyclerView list = topic.findViewById(R.id.activity_hot_topic_detail_recyclerView);
        CommunitysAdapter adapter = (CommunitysAdapter) list.getAdapter();
        Ui.waitFor(() -> adapter.getData().size() == 2, 5000);
        topic.findViewById(R.id.my_custom_tablayout_ll_right).performClick();
        Ui.waitFor(() -> "今天的舞台太棒了".equals(adapter.getData().get(0).getContent()), 5000);

        // The current list object is kept, so the wait below can tell by identity when a reload
        // has replaced it.
        Object shown = adapter.getData();
        // Resuming reloads the posts. The like-based sort must still hold afterwards.
        controller.pause().resume();
        Ui.waitFor(() -> adapter.getData() != shown, 5000);
        assertEquals("今天的舞台太棒了", adapter.getData().get(0).getContent());

        // Opening a post's options and cancelling must not change which topic title the release
        // button passes.
        row(list, 1).findViewById(R.id.comment_item_iv_jubo).performClick();
        tap(dialogView(), "取消");
        topic.findViewById(R.id.iv_release).performClick();
        assertEquals("#舞台高光#", started(topic, ReleaseActivity.class).getStringExtra("shareTitle"));
    }

    @Test
    public void newerTopicPageShowsIdolsAndPostsAndTakesLikes() {
        loginAsStar();
        // Topic 2 is opened on the newer topic page, which has its own list and release screen.
        TopicDetailsActivity topic = open(TopicDetailsActivity.class, new Intent().putExtra("topic_id", 2));
        RecyclerView list = topic.findViewById(R.id.recycler_view);
        waitForText(list, "#新剧追更#");
        assertTrue(texts(list).contains("刘星"));
        // Four items: the rows above the posts followed by the posts, with the post at position 3.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 4, 5000);
        assertTrue(texts(row(list, 3)).contains("新剧期待"));
        // The praise button on the post row raises its shown count to 2.
        row(list, 3).findViewById(R.id.ll_praise).performClick();
        Ui.waitFor(() -> "2".equals(((TextView) row(list, 3).findViewById(R.id.tv_prise)).getText().toString()), 5000);

        topic.findViewById(R.id.hot_topic_detail_iv_release).performClick();
        Intent release = started(topic, TopicReleaseActivity.class);
        // The release screen receives the topic id, so the post lands in this topic.
        assertEquals(2, release.getIntExtra("topic_id", 0));
    }

    @Test
    public void returningFromAPostReloadsTheTopicWithOneIdolRow() {
        loginAsStar();
        TopicDetailsActivity topic = open(TopicDetailsActivity.class, new Intent().putExtra("topic_id", 2));
        RecyclerView list = topic.findViewById(R.id.recycler_view);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 4, 5000);
        topic.findViewById(R.id.hot_topic_detail_iv_release).performClick();
        Intent release = started(topic, TopicReleaseActivity.class);
        // headBean's view count is read before returning. A higher count afterwards shows the
        // topic was fetched again.
        long seen = topic.headBean.getNum_see();
        // Result code 10098 is what the topic release screen returns after publishing, and it
        // triggers the reload.
        shadowOf(topic).receiveResult(release, 10098, null);
        Ui.waitFor(() -> topic.headBean.getNum_see() > seen, 5000);
        // The count stays at 4 after the reload, so the idol row is not added a second time.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void topicPostNeedsAnImageAnIdolAndTextThenPublishes() throws Exception {
        loginAsStar();
        TopicReleaseActivity release = open(TopicReleaseActivity.class,
                new Intent().putExtra("isRelationIdo", false).putExtra("topic_title", "#应援日常#").putExtra("topic_id", 3));
        View publish = release.findViewById(R.id.tv_title_right);
        // Checks run in order: image first, then idol, then text. Each tap stops at the first
        // missing one.
        publish.performClick();
        waitForToast("请选择至少一张图片");

        RecyclerView images = release.findViewById(R.id.recycler_img);
        // Child 0 of the image list is the add tile. After one pick the adapter holds the picture
        // and the tile, giving 2.
        images.getChildAt(0).performClick();
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), Activity.RESULT_OK, pickedImage());
        assertEquals(2, images.getAdapter().getItemCount());
        publish.performClick();
        waitForToast("请关联爱豆");

        release.findViewById(R.id.ll_relation).performClick();
        Intent idols = started(release, SelectIdoActivity.class);
        // Idol name and id come back as SelectIdoActivity's result.
        shadowOf(release).receiveResult(idols, Activity.RESULT_OK, new Intent().putExtra("ido_name", "白雪").putExtra("ido_id", 4));
        publish.performClick();
        waitForToast("您还未评论");

        type(release, R.id.et_topic_content, "第一次应援");
        release.findViewById(R.id.iv_sync).performClick();
        publish.performClick();
        Ui.waitFor(release::isFinishing, 5000);
        // Publishing finishes with 10098, the code the topic page reloads on.
        assertEquals(10098, shadowOf(release).getResultCode());
        waitForToast("发布话题获得 10 积分");
        // The community-post task grants 10 points and is complete at 1 of 1.
        assertEquals("发布社区 +10 完成1/1 积分130", Points.newest());

        TopicDetailsActivity topic = open(TopicDetailsActivity.class, new Intent().putExtra("topic_id", 3));
        RecyclerView list = topic.findViewById(R.id.recycler_view);
        // Topic 3 now lists three items, the new post at position 2.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000);
        assertTrue(texts(row(list, 2)).contains("第一次应援"));
    }

    @Test
    public void starTraceShowsHotTopicsAndTheHotSquare() {
        // Page 2 of the star tab is star trace, which holds hot topics and the hot discussion
        // square.
        Fragment trace = page(starTab(), 2);
        RecyclerView list = trace.getView().findViewById(R.id.recycler_view);
        waitForText(list, "#舞台高光#");
        waitForText(list, "新剧期待");
        assertTrue(texts(list).contains("热门讨论"));
        tap(list, "#新剧追更#");
        // Tapping a topic opens the newer topic page with that topic's id.
        assertEquals(2, started(trace.getActivity(), TopicDetailsActivity.class).getIntExtra("topic_id", 0));
    }

    @Test
    public void reportNeedsACategoryAndIsTakenOnce() throws Exception {
        loginAsStar();
        // The extras supply the post id, its text, its author name and type 0. The header joins
        // the name and text as shown below.
        Intent intent = new Intent().putExtra("comment_id", "301").putExtra("commentReport", "今天的舞台太棒了")
                .putExtra("commentReportName", "追光").putExtra("type", 0);
        ReportActivity report = open(ReportActivity.class, intent);
        RecyclerView types = report.findViewById(R.id.recycler_report);
        // Four report categories load into the list.
        Ui.waitFor(() -> types.getChildCount() == 4, 5000);
        assertTrue(texts(report.getWindow().getDecorView()).contains("举报 追光：今天的舞台太棒了"));
        report.findViewById(R.id.txt_go).performClick();
        // Sending without a category only shows a toast.
        waitForToast("请选择举报分类");

        types.getChildAt(2).performClick();
        // Real wall-clock time passes here, not the looper's clock, so the send comes over two
        // seconds after the category choice.
        Thread.sleep(2100);
        report.findViewById(R.id.txt_go).performClick();
        Ui.waitFor(report::isFinishing, 5000);
        waitForToast("举报成功");

        // Reopening for the same post shows it as already reported and disables the send button.
        ReportActivity again = open(ReportActivity.class, intent);
        waitForText(again.findViewById(R.id.txt_go), "已举报,受理中");
        assertFalse(again.findViewById(R.id.txt_go).isEnabled());
    }

    @Test
    public void onlyTheAuthorDeletesAndALikeOrReportCountsOnce() {
        HashMap<String, Object> post = new HashMap<>();
        post.put("userTopicId", 301);
        ApiService api = ApiService.getInstance();
        // Across these calls, "01" marks an accepted request and "00" a refused one. This first
        // like is refused because no one is signed in yet.
        assertEquals("00", api.praiseUserTopic(post).toBlocking().single().getResultCode());
        loginAsStar();
        // The signed-in user is not the author of 301, so the delete is refused.
        assertEquals("00", api.deleteUserTopic(post).toBlocking().single().getResultCode());
        assertEquals("01", api.praiseUserTopic(post).toBlocking().single().getResultCode());
        // A second like on the same post is refused, so a like counts once.
        assertEquals("00", api.praiseUserTopic(post).toBlocking().single().getResultCode());
        post.put("informId", 9);
        // Category 9 is refused. Category 1 is accepted once and refused on the repeat.
        assertEquals("00", api.reportUserTopic(post).toBlocking().single().getResultCode());
        post.put("informId", 1);
        assertEquals("01", api.reportUserTopic(post).toBlocking().single().getResultCode());
        assertEquals("00", api.reportUserTopic(post).toBlocking().single().getResultCode());
        post.put("userTopicId", 302);
        // Post 302 belongs to the signed-in user, so its delete is accepted.
        assertEquals("01", api.deleteUserTopic(post).toBlocking().single().getResultCode());
    }
}
