/*
 * Runs the idol screens in Robolectric: the idol page (IdoActivity) with its head, follow button
 * and tabs, the related-idol picker (RelationIdoActivity) and the loved-star list
 * (SelectStarListActivity). Rows are reached through the row, loaded and click helpers taken from
 * HomeJobsTest. idolPage opens a page and waits for its head, and tabList waits until a tab's list
 * has rows and lays it out. idolInfo and lovedIdols call ApiService directly and block for the
 * answer, so tests can check the state a tap changed on the server as well as on screen. Tests
 * that need a user call logIn first, and those that skip it check the guest path.
 */
package com.belnetro.yzy.home;

import static com.belnetro.yzy.home.HomeJobsTest.click;
import static com.belnetro.yzy.home.HomeJobsTest.loaded;
import static com.belnetro.yzy.home.HomeJobsTest.logIn;
import static com.belnetro.yzy.home.HomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.entity.IdoHeadEntity;
import com.belnetro.yzy.entity.YuIdoEntity;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.IdoActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.RelationIdoActivity;
import com.belnetro.yzy.ui.activity.SelectStarListActivity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** J36, J38-J40: picking idols, the loved idols, an idol's page and its circle. */
@RunWith(RobolectricTestRunner.class)
public class IdolJobsTest {

    /**
     * JUnit applies this rule around every test, so each test gets its own ApiServer.
     */
    @Rule
    public ApiServer server = new ApiServer();

    /** The idol page's tab at that index, once its list has rows. */
    static RecyclerView tabList(IdoActivity activity, int tab, int listId) {
        // Goes from the pager's FragmentTitlePagerAdapter to the fragment at index tab. That
        // fragment must already have a view, or getView returns null and the next line throws.
        Fragment page = ((FragmentTitlePagerAdapter) ((ViewPager) activity.findViewById(R.id.activity_ido_viewpager)).getAdapter()).getItem(tab);
        RecyclerView list = page.getView().findViewById(listId);
        // Has two ways to decide a list has rows: for a BaseQuickAdapter its data list must be
        // non-empty, and for any other adapter it needs at least one item; a missing adapter keeps
        // the wait going.
        Ui.waitFor(() -> list.getAdapter() instanceof BaseQuickAdapter ? !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                : list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        // Measuring and laying out at 480 by 2000 makes the RecyclerView create child views;
        // without it row lookups and findViewHolderForAdapterPosition find no children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static IdoActivity idolPage(int idolId) {
        // Passes the idol id under the "idoId" extra, then treats a non-empty fans text as the
        // sign that the head request has answered.
        IdoActivity activity = Robolectric.buildActivity(IdoActivity.class, new Intent().putExtra("idoId", idolId)).setup().get();
        TextView fans = activity.findViewById(R.id.activity_ido_tv_fansi);
        Ui.waitFor(() -> fans.getText().length() > 0, 5000);
        return activity;
    }

    @Test
    public void anIdolsPageShowsItsHeadAndTabsAndFollows() {
        // Logged in, the follow tap sends a request; as a guest it opens LoginActivity instead
        // (see followingFromAnIdolsPageNeedsALogin).
        logIn("fan@example.com");
        IdoActivity activity = idolPage(2);
        assertEquals("Amy", ((TextView) activity.findViewById(R.id.activity_ido_tv_name)).getText().toString());
        TextView fans = activity.findViewById(R.id.activity_ido_tv_fansi);
        assertEquals("粉丝：1", fans.getText().toString());
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.activity_ido_tablayout)).getTabCount());

        // The same button toggles: the first tap raises the fans text from 1 to 2 and sets
        // isAttend on the server for user "10002", and the second brings the count back to 1 and
        // clears isAttend.
        activity.findViewById(R.id.activity_ido_iv_follow).performClick();
        Ui.waitFor(() -> "粉丝：2".equals(fans.getText().toString()), 5000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(idolInfo(2, "10002").getDatas().getIsAttend());
        activity.findViewById(R.id.activity_ido_iv_follow).performClick();
        Ui.waitFor(() -> "粉丝：1".equals(fans.getText().toString()), 5000);
        assertFalse(idolInfo(2, "10002").getDatas().getIsAttend());

        // Tab 0 holds products; tapping the first row starts CommodityDetailsActivity, with the
        // product id passed as the String "513" under "shopcommon_id".
        RecyclerView products = tabList(activity, 0, R.id.recyclerView);
        assertEquals("Amy同款帽子", ((TextView) row(products, 0, R.id.txt_title)).getText().toString().trim());
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("513", next.getExtras().getString("shopcommon_id"));
    }

    @Test
    public void anIdolsOfficialsIntroductionAndIntegralGoods() {
        logIn("fan@example.com");
        IdoActivity activity = idolPage(1);
        // Tab 4 lists officials; liking the first row shows the follow toast and updates that
        // row's fans text in place to "粉丝 2 关注 1".
        RecyclerView officials = tabList(activity, 4, R.id.recyclerView);
        assertEquals("星娱官方", ((TextView) row(officials, 0, R.id.tv_nick_name)).getText().toString());
        row(officials, 0, R.id.iamge_like).performClick();
        Ui.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("粉丝 2 关注 1", ((TextView) row(officials, 0, R.id.tv_fans_count)).getText().toString());

        RecyclerView products = tabList(activity, 0, R.id.recyclerView);
        // tabList returns as soon as any row is present, so this waits for all three products and
        // lays the list out again so that position 2 has a view.
        Ui.waitFor(() -> products.getAdapter().getItemCount() == 3, 5000);
        products.layout(0, 0, 480, 2000);
        assertTrue(((TextView) row(products, 2, R.id.txt_title)).getText().toString().endsWith("应援灯牌"));

        FragmentTitlePagerAdapter tabs = (FragmentTitlePagerAdapter) ((ViewPager) activity.findViewById(R.id.activity_ido_viewpager)).getAdapter();
        // Tab 5 shows the alias, filled from its own request, so the text is polled rather than
        // read once.
        TextView alias = tabs.getItem(5).getView().findViewById(R.id.fragment_search_result_tv_other_name);
        Ui.waitFor(() -> "星星".equals(alias.getText().toString()), 5000);
    }

    @Test
    public void anIdolsCircleTakesPraiseAndTheAuthorsDelete() {
        // This user is taken to be the author of the first circle post; its delete control is
        // clickable, while the second post's is GONE.
        logIn("13800000001");
        IdoActivity activity = idolPage(1);
        RecyclerView posts = tabList(activity, 2, R.id.rl_view);
        Ui.waitFor(() -> posts.getAdapter().getItemCount() == 2, 5000);
        assertEquals("新剧期待", ((TextView) row(posts, 0, R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, row(posts, 1, R.id.tv_delete).getVisibility());
        // Deleting post 0 drops the count from 2 to 1, and the remaining post moves up to position
        // 0, where praise is then tapped and its count becomes "1".
        row(posts, 0, R.id.tv_delete).performClick();
        Ui.waitFor(() -> posts.getAdapter().getItemCount() == 1, 5000);
        assertEquals("今天的舞台太棒了", ((TextView) row(posts, 0, R.id.tv_content)).getText().toString());
        row(posts, 0, R.id.ll_praise).performClick();
        Ui.waitFor(() -> "1".equals(((TextView) row(posts, 0, R.id.tv_prise)).getText().toString()), 5000);
    }

    @Test
    public void followingFromAnIdolsPageNeedsALogin() {
        // With no logIn call the follow tap goes straight to LoginActivity, and no toast is
        // checked.
        IdoActivity activity = idolPage(1);
        activity.findViewById(R.id.activity_ido_iv_follow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void pickRelatedIdolsAndSaveThem() {
        // The picker loads four idols without a login; the first row shows the letter header "A"
        // above its name.
        RelationIdoActivity activity = Robolectric.buildActivity(RelationIdoActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.activity_relation_ido_lv_contact);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Amy", ((TextView) row(list, 0, R.id.tv_city_name)).getText().toString());
        assertEquals("A", ((TextView) row(list, 0, R.id.tv_catagory)).getText().toString());

        // Saving with nothing linked shows a toast and keeps the picker open.
        click(activity.findViewById(R.id.activity_relation_ido_rl_save));
        assertEquals("请先关联爱豆", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Liking row 3 adds that idol to the header list, giving 1 item. Saving then sets
        // RESULT_OK, and the "idolsbiglist" extra holds a JSON array of DatasBean, read back here
        // with Gson.
        click(row(list, 3, R.id.iamge_like));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.activity_relation_ido_recyclerview)).getAdapter().getItemCount());
        activity.findViewById(R.id.activity_relation_ido_rl_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        IDoEntity.DatasBean[] picked = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("idolsbiglist"), IDoEntity.DatasBean[].class);
        assertEquals("张晨", picked[0].getIdo_name());
    }
    @Test
    public void filterTheIdolsByNameOrPinyin() {
        RelationIdoActivity activity = Robolectric.buildActivity(RelationIdoActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.activity_relation_ido_lv_contact);
        ((TextView) activity.findViewById(R.id.activity_relation_ido_filter_edit)).setText("liu");
        // A pinyin query ("liu") and a single Chinese character each narrow the four idols to one,
        // and clearing the filter brings back all 4.
        assertEquals(1, list.getAdapter().getItemCount());
        ((TextView) activity.findViewById(R.id.activity_relation_ido_filter_edit)).setText("雪");
        assertEquals(1, list.getAdapter().getItemCount());
        ((TextView) activity.findViewById(R.id.activity_relation_ido_filter_edit)).setText("");
        assertEquals(4, list.getAdapter().getItemCount());
    }
    @Test
    public void anIdolLinkedWhileFilteredStaysLinkedAndUnlinksFromTheHeader() {
        RelationIdoActivity activity = Robolectric.buildActivity(RelationIdoActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.activity_relation_ido_lv_contact);
        TextView filter = activity.findViewById(R.id.activity_relation_ido_filter_edit);
        // While filtered the idol is row 0; after clearing it is row 2 of the full list and still
        // linked. That shows the link flag sits on the data bean and not on the filtered position.
        filter.setText("liu");
        click(row(list, 0, R.id.iamge_like));
        filter.setText("");
        assertEquals("刘星", ((TextView) row(list, 2, R.id.tv_city_name)).getText().toString());
        assertTrue(((IDoEntity.DatasBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(2)).isGuanLian());

        RecyclerView head = activity.findViewById(R.id.activity_relation_ido_recyclerview);
        // Tapping the mark on the header item unlinks it: the header list empties and no bean in
        // the full list stays linked.
        click(row(head, 0, R.id.item_head_contact_rl_biaozhi));
        assertTrue(((BaseQuickAdapter<?, ?>) head.getAdapter()).getData().isEmpty());
        for (Object idol : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            assertFalse(((IDoEntity.DatasBean) idol).isGuanLian());
        }
    }
    @Test
    public void followALovedIdolFromTheStarList() {
        logIn("13800000001");
        SelectStarListActivity activity = Robolectric.buildActivity(SelectStarListActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.lv_contact);
        assertEquals("白雪", ((TextView) row(list, 1, R.id.tv_city_name)).getText().toString());
        // The server's loved-idol count is taken first, so the test only asserts a change of +1
        // and then back, whatever the starting size.
        int loved = lovedIdols("10001").getDatas().size();
        row(list, 1, R.id.iamge_like).performClick();
        Ui.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("粉丝：1", ((TextView) row(list, 1, R.id.tv_item_fans_num)).getText().toString());
        assertEquals(loved + 1, lovedIdols("10001").getDatas().size());

        row(list, 1, R.id.iamge_like).performClick();
        // A second tap cancels the follow, with its own toast, and the server count returns to the
        // snapshot.
        Ui.waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(loved, lovedIdols("10001").getDatas().size());
    }
    @Test
    public void theFollowAnswerReachesTheTappedIdolAfterTheListIsFiltered() {
        logIn("13800000001");
        SelectStarListActivity activity = Robolectric.buildActivity(SelectStarListActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.lv_contact);
        assertEquals("白雪", ((TextView) row(list, 1, R.id.tv_city_name)).getText().toString());
        // The filter changes before the follow answer arrives. After clearing, row 1 shows "粉丝：1",
        // so the answer updated the idol that was tapped and not whatever row sat at that position
        // in the filtered list.
        row(list, 1, R.id.iamge_like).performClick();
        ((TextView) activity.findViewById(R.id.filter_edit)).setText("liu");
        Ui.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        ((TextView) activity.findViewById(R.id.filter_edit)).setText("");
        assertEquals("粉丝：1", ((TextView) row(list, 1, R.id.tv_item_fans_num)).getText().toString());
    }
    @Test
    public void followingAnIdolNeedsALogin() {
        SelectStarListActivity activity = Robolectric.buildActivity(SelectStarListActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.lv_contact);
        // As a guest, tapping like opens LoginActivity.
        row(list, 0, R.id.iamge_like).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Calls cancelAttentionStar directly without a session; the server answers with the
        // message "未登录".
        HashMap<String, Object> map = new HashMap<>();
        map.put("idol_id", 2);
        map.put("attention_type", 0);
        assertEquals("未登录", ApiService.getInstance().cancelAttentionStar(map).toBlocking().single().getMsg());
    }

    /**
     * Sends the idol_id and virtualuser_id, then blocks on the RxJava Observable with
     * toBlocking().single(), which throws unless exactly one item is emitted.
     */
    static IdoHeadEntity idolInfo(int idolId, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("idol_id", idolId);
        map.put("virtualuser_id", userId);
        return ApiService.getInstance().getIdolInfo(map).toBlocking().single();
    }

    /**
     * Same blocking pattern as idolInfo; getDatas on the answer lists the idols this user follows.
     */
    static YuIdoEntity lovedIdols(String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", userId);
        return ApiService.getInstance().getMyLoveStarList(map).toBlocking().single();
    }
}
