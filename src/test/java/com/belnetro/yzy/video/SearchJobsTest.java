/*
 * Drives the search and category screens under Robolectric against the local API server, which the
 * rule returns to its seed data before every test, so the words, names and ids asserted here come
 * from that seed. Each test builds one activity, waits on the main looper until server data has
 * filled it, then reads the intent it started and builds the next screen from that intent. The
 * list helpers lay a RecyclerView out tall enough to bind every row and read one TextView per row.
 * The static helpers are imported by the subject and video tests as well.
 */
package com.belnetro.yzy.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.ClassSearchResultActivity;
import com.belnetro.yzy.ui.activity.ClassificationActivity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.HotSearchActivity;
import com.belnetro.yzy.ui.activity.SearchResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J59-J60: search with hot words and history; categories and their products. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Each test in this class relies on this rule for a freshly seeded server and for api.base.url
     * pointing at it.
     */
    @Rule
    public ApiServer server = new ApiServer();

    /**
     * Idling after the click runs whatever the click posted to the main looper, so a started
     * activity or a toast is in place before the caller asserts on it.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of one view in each row of the list (null for a row without it). */
    static List<String> rows(RecyclerView list, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = list.findViewHolderForAdapterPosition(i).itemView.findViewById(viewId);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    static List<String> waitRows(RecyclerView list, int viewId, String first) {
        // The check lays the list out again on every poll. String.valueOf turns a missing first
        // text into "null" instead of throwing. contains rather than equals is used because
        // product titles carry a label before the name.
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0 && String.valueOf(rows(list, viewId).get(0)).contains(first), 5000);
        // The rows are read once more after the wait, so the result matches the list as it is when
        // the condition holds.
        return rows(list, viewId);
    }

    /** The product page that the screen opened: the product asked for, once its name shows. */
    static void opensProduct(Activity from, String id, String name) {
        // getNextStartedActivity hands out each started intent once, so a caller that read it
        // earlier would make this read a later one.
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("shopcommon_id"));
        // The page is built from the very intent the list sent, so it loads the product whose id
        // was just checked.
        CommodityDetailsActivity page = Robolectric.buildActivity(CommodityDetailsActivity.class, detail).setup().get();
        // The title only equals the name after the page has fetched the product from the server.
        Ui.waitFor(() -> name.equals(((TextView) page.findViewById(R.id.txt_title)).getText().toString()), 5000);
    }

    static HotSearchActivity hotSearch() {
        HotSearchActivity search = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        TabLayout hot = search.findViewById(R.id.tab_layout);
        // Three hot-word tabs is the count in the seed data, and the wait covers their arrival
        // from the server.
        Ui.waitFor(() -> hot.getTabCount() == 3, 5000);
        return search;
    }

    static Intent search(HotSearchActivity search, String word) {
        ((EditText) search.findViewById(R.id.txt_search)).setText(word);
        TextView right = search.findViewById(R.id.right_txt);
        // The right-hand button reads 搜索 only when the box holds text; a blank box shows 取消
        // instead, as anEmptySearchCancels checks.
        assertEquals("搜索", right.getText().toString());
        click(right);
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void searchShowsHotWordsThenFindsProductsByName() {
        HotSearchActivity search = hotSearch();
        TabLayout hot = search.findViewById(R.id.tab_layout);
        assertEquals("手幅", hot.getTabAt(0).getText().toString());
        // Selecting a hot-word tab starts a search for that word at once, without using the search
        // box. In the seed data, index 2 is 灯牌.
        hot.getTabAt(2).select();
        assertEquals("灯牌", shadowOf(search).getNextStartedActivity().getStringExtra("search_name"));

        Intent result = search(search, "灯牌");
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("灯牌", result.getStringExtra("search_name"));

        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        assertEquals("商品", ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        ViewPager pager = page.findViewById(R.id.view_page);
        // The pager has to be laid out before it has any page views. Its first child is taken to
        // be the product list behind the 商品 tab.
        pager.measure(0, 0);
        pager.layout(0, 0, 480, 800);
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        // Only one seed product matches 灯牌, and names drops the label in front of its title.
        assertEquals(Arrays.asList("星光灯牌"), names(waitRows(list, R.id.txt_title, "星光灯牌")));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        opensProduct(page, "105", "星光灯牌");
    }

    @Test
    public void historyIsKeptNewestFirstAndDeletedRowByRow() {
        HotSearchActivity first = hotSearch();
        // Three searches with a repeat. The history keeps each word once, newest first, so 手幅, 灯牌,
        // 手幅 becomes [手幅, 灯牌].
        search(first, "手幅");
        search(first, "灯牌");
        search(first, "手幅");

        // A new activity reads the history again, which shows that it is stored beyond the
        // activity that wrote it.
        HotSearchActivity later = hotSearch();
        RecyclerView history = later.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("手幅", "灯牌"), rows(history, R.id.txt_search_name));
        // The delete icon removes only its own row and leaves the rest of the history in place.
        click(history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iamge_del));
        assertEquals(Arrays.asList("灯牌"), rows(history, R.id.txt_search_name));
        click(history.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("灯牌", shadowOf(later).getNextStartedActivity().getStringExtra("search_name"));

        // A third activity still lacks the deleted word, so the deletion was stored and not only
        // removed from the on-screen list.
        RecyclerView kept = hotSearch().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("灯牌"), rows(kept, R.id.txt_search_name));
    }

    @Test
    public void anEmptySearchCancels() {
        HotSearchActivity search = hotSearch();
        ((EditText) search.findViewById(R.id.txt_search)).setText("  ");
        TextView right = search.findViewById(R.id.right_txt);
        assertEquals("取消", right.getText().toString());
        click(right);
        assertTrue(search.isFinishing());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void categoriesOpenTheirProductsSortedByTheChosenTab() {
        HotSearchActivity search = hotSearch();
        // The icon at the right opens the category screen.
        click(search.findViewById(R.id.right_iamge));
        Intent classes = shadowOf(search).getNextStartedActivity();
        assertEquals(ClassificationActivity.class.getName(), classes.getComponent().getClassName());

        ClassificationActivity classification = Robolectric.buildActivity(ClassificationActivity.class, classes).setup().get();
        RecyclerView categories = classification.findViewById(R.id.recyclerView);
        // The three seed categories, in the order the server lists them.
        assertEquals(Arrays.asList("应援物", "写真专辑", "服饰"), waitRows(categories, R.id.txt_class_name, "应援物"));
        click(categories.findViewHolderForAdapterPosition(0).itemView);
        Intent products = shadowOf(classification).getNextStartedActivity();
        assertEquals(ClassSearchResultActivity.class.getName(), products.getComponent().getClassName());

        ClassSearchResultActivity result = Robolectric.buildActivity(ClassSearchResultActivity.class, products).setup().get();
        assertEquals("应援物", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = result.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("应援手幅", "见面会周边", "星光灯牌"), names(waitRows(list, R.id.txt_title, "应援手幅")));
        TabLayout sorts = result.findViewById(R.id.tab_layout);
        // Each tab reorders the same three products. Each wait names the expected new first row
        // because the reordered list is not there at once after select.
        sorts.getTabAt(1).select();
        assertEquals(Arrays.asList("星光灯牌", "应援手幅", "见面会周边"), names(waitRows(list, R.id.txt_title, "星光灯牌")));
        sorts.getTabAt(2).select();
        assertEquals(Arrays.asList("见面会周边", "应援手幅", "星光灯牌"), names(waitRows(list, R.id.txt_title, "见面会周边")));

        // Under the third tab's order, position 2 is 星光灯牌, whose seed id is 105.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        opensProduct(result, "105", "星光灯牌");
    }

    /** The product names out of the styled titles ("label name"). */
    static List<String> names(List<String> titles) {
        List<String> names = new ArrayList<>();
        for (String title : titles) {
            // Takes everything after the first space, for example "娱自营 应援手幅" gives "应援手幅". A title
            // without a space has indexOf -1, so substring(0) keeps the whole title.
            names.add(title.substring(title.indexOf(' ') + 1));
        }
        return names;
    }
}
