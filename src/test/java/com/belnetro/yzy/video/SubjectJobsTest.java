/*
 * Opens the two subject pages for seed subject 901 and checks what each lists and which page a
 * tapped product or news row opens. The older page splits videos and products into two fragments
 * behind tabs. The newer page puts its head, videos, products and news into one list. An unknown
 * subject id is expected to end in a toast. The list and click helpers come from SearchJobsTest,
 * and the rule returns the server to seed data before each test.
 */
package com.belnetro.yzy.video;

import static com.belnetro.yzy.video.SearchJobsTest.click;
import static com.belnetro.yzy.video.SearchJobsTest.opensProduct;
import static com.belnetro.yzy.video.SearchJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.SpecialDetailsActivity;
import com.belnetro.yzy.ui.activity.ZhuanTiDetailsActivity;
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J58: a subject page, the older (ZhuanTiDetailsActivity) and the 2.6.x one (SpecialDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class SubjectJobsTest {

    @Rule
    public ApiServer server = new ApiServer();

    /**
     * The same two extras the video page takes. An empty isCanTiaoZhuan matches what the app's own
     * lists pass on.
     */
    static Intent subject(String id) {
        return new Intent().putExtra("shopcommon_id", id).putExtra("isCanTiaoZhuan", "");
    }

    @Test
    public void theOlderSubjectPageListsItsVideosAndProducts() {
        ZhuanTiDetailsActivity page = Robolectric.buildActivity(ZhuanTiDetailsActivity.class, subject("901")).setup().get();
        // The first fragment's root view is the video list itself, so the cast only holds while
        // that layout has no wrapper.
        RecyclerView videos = (RecyclerView) page.getSupportFragmentManager().getFragments().get(0).getView();
        // Waits for the two seed videos to arrive from the server before reading their rows.
        Ui.waitFor(() -> videos.getAdapter().getItemCount() == 2, 5000);
        assertEquals(Arrays.asList("生日会现场", "写真拍摄花絮"), rows(videos, R.id.tv_video_name));

        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The product fragment is read only after its tab has been selected.
        RecyclerView products = (RecyclerView) page.getSupportFragmentManager().getFragments().get(1).getView();
        Ui.waitFor(() -> products.getAdapter().getItemCount() == 3, 5000);
        assertEquals(Arrays.asList("应援手幅", "预售写真集", "星光灯牌"), rows(products, R.id.tv_zt_commodity_name));
        // Only the image of the second product is tapped, not the whole row. That product is the
        // presale one, so the detail intent also carries shop_type "reserve".
        click(products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_zt_commodity_img));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("shopcommon_id"));
        assertEquals("reserve", detail.getStringExtra("shop_type"));
    }

    @Test
    public void theNewerSubjectPageShowsItsHeadVideosProductsAndNews() {
        SpecialDetailsActivity page = Robolectric.buildActivity(SpecialDetailsActivity.class, subject("901")).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Six rows are expected in the newer page's single list: the video at row 0, a product
        // with id 105 at row 4 and news with id 601 at row 5.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 6, 5000);
        assertEquals("刘星生日专题", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("生日应援、写真和新剧花絮都在这里", ((TextView) page.findViewById(R.id.special_tv_content)).getText().toString());
        // Laid out as rows() does, so that each of the six view holders exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        TextView video = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_video_name);
        assertEquals("生日会现场", video.getText().toString());

        click(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_zt_commodity_img));
        opensProduct(page, "105", "星光灯牌");

        click(list.findViewHolderForAdapterPosition(5).itemView);
        Intent news = shadowOf(page).getNextStartedActivity();
        assertEquals(InformationDetalisActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("601", news.getStringExtra("shopcommon_id"));
    }

    @Test
    public void anUnknownSubjectSaysSo() {
        Robolectric.buildActivity(SpecialDetailsActivity.class, subject("999")).setup();
        // The toast only shows after the server has answered for id 999, hence the wait instead of
        // a direct check.
        Ui.waitFor(() -> "专题不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000);
    }
}
