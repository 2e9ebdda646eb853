package com.belnetro.yzy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.BigPhotoActivity;
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity;
import com.example.module_base.entity.BigPhotoEntity;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.SpUtils2;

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

    @Rule
    public ApiServer server = new ApiServer();

    /** Logs in as the seed user with that account (password "abc12345" or "fan12345") and keeps the user as a login does. */
    static void logIn(String account) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("account_no", account);
        fields.put("password", account.contains("@") ? "fan12345" : "abc12345");
        UserEntity user = ApiService.getInstance().loginWithPhoneEmail(fields).toBlocking().single();
        SpUtils.putObject("UserEntity", user);
        SpUtils2.INSTANCE.saveUserEntity(user);
    }

    static RecyclerView loaded(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** A click, then the main looper idled (ButterKnife re-enables clicks through it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the row at that position, the list laid out tall enough to hold it. */
    static View row(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void theNewerHomeShowsItsSections() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView firstRelease = main.findViewById(R.id.home_tv_first_release);
        Ui.waitFor(() -> firstRelease.getText().toString().contains("刘星独家花絮"), 5000);
        RecyclerView sections = loaded(main, R.id.home_rv_sections);
        Ui.waitFor(() -> sections.getAdapter().getItemCount() == 3, 5000);
        RecyclerView news = loaded(main, R.id.home_rv_information);
        assertEquals("刘星新剧开机", ((TextView) row(news, 0, R.id.txt_title)).getText().toString());
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetalisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("601", next.getStringExtra("shopcommon_id"));
    }







    @Test
    public void viewPicturesFullScreenAndSaveOne() {
        Intent intent = new Intent().putExtra("big_picture", new BigPhotoEntity(1, Arrays.asList(ApiServer.server().url() + "a.png", ApiServer.server().url() + "b.png", ApiServer.server().url() + "c.png")));
        BigPhotoActivity activity = Robolectric.buildActivity(BigPhotoActivity.class, intent).setup().get();
        TextView position = activity.findViewById(R.id.big_photo_tv_pos);
        assertEquals("2/3", position.getText().toString());
        ViewPager pager = activity.findViewById(R.id.big_photo_viewpager);
        pager.setCurrentItem(2);
        assertEquals("3/3", position.getText().toString());

        uk.co.senab.photoview.PhotoView photo = (uk.co.senab.photoview.PhotoView) pager.getChildAt(pager.getChildCount() - 1);
        photo.setImageResource(R.mipmap.default_bg);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.txt_email);
        assertEquals("是否保存图片至手机？", ((TextView) popup).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_copy).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.big_photo_rl_back).performClick();
        assertTrue(activity.isFinishing());
    }

}
