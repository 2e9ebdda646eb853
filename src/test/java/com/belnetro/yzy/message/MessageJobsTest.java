/*
 * Robolectric tests for the message categories screen, one category's messages, sending feedback
 * with pictures and reading the reply to it, all run against the ApiServer rule. Each test signs
 * in on its own through signIn, which logs in with a blocking API call and stores the returned
 * UserEntity in SpUtils under "UserEntity" before any screen is built. waitForRows polls an
 * adapter's data until the expected number of rows has arrived. row then forces a measure and
 * layout and returns the bound row view. pick answers the image picker with file URIs packed into
 * ClipData, and fields turns alternating keys and values into a request map.
 */
package com.belnetro.yzy.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.AdviceBackMsgEntity;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.AdviceReplyActivity;
import com.belnetro.yzy.ui.activity.FeedbackActivity;
import com.belnetro.yzy.ui.activity.MessageDetalisActivity;
import com.belnetro.yzy.ui.activity.MessageListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * J82-J85: the message categories (the home bell's screen), one category's messages, feedback with
 * pictures and a feedback reply, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Each test gets its own ApiServer instance, because JUnit builds a new test object per
     * method.
     */
    @Rule
    public ApiServer server = new ApiServer();
    /**
     * Supplies empty files that are removed after each test. Only their URIs are handed to the
     * picker result.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void categoriesShowTheirNewestMessageAndAnUnreadMark() {
        signIn("13800000001", "abc12345");
        Activity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // All six categories are listed, including those that have no messages yet.
        RecyclerView rows = waitForRows(list, 6);
        assertEquals("爱豆动态", text(row(rows, 0), R.id.txt_msg_title));
        assertEquals("你关注的刘星发布了新动态", text(row(rows, 0), R.id.txt_msg_content));
        assertEquals("2020-03-02 09:00:00", text(row(rows, 0), R.id.txt_msg_time));
        // An unread category shows its mark. A read one hides it as INVISIBLE rather than GONE, so
        // its space is kept.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.red_view).getVisibility());
        assertEquals(View.INVISIBLE, row(rows, 1).findViewById(R.id.red_view).getVisibility());
        // A category without any message shows an empty content text.
        assertEquals("", text(row(rows, 2), R.id.txt_msg_content));

        row(rows, 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetalisActivity.class.getName(), detail.getComponent().getClassName());
        // The category at position 1 must open the detail screen with its type id as an int extra
        // (2) and its name as the title.
        assertEquals(2, detail.getIntExtra("message_type_id", 0));
        assertEquals("物流通知", detail.getStringExtra("title"));
    }

    @Test
    public void readingACategoryClearsItsUnreadMarkOnTheWayBack() {
        signIn("13800000001", "abc12345");
        Activity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView categories = waitForRows(list, 6);
        row(categories, 0).performClick();
        // The started intent is kept, because it is used both to build the detail activity and to
        // deliver a result back to the list.
        Intent opened = shadowOf(list).getNextStartedActivity();

        // Built from the same intent, so the detail screen reads the category's extras.
        Activity detail = Robolectric.buildActivity(MessageDetalisActivity.class, opened).setup().get();
        assertEquals("爱豆动态", text(detail.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView messages = waitForRows(detail, 2);
        assertEquals("刘星有新动态", text(row(messages, 0), R.id.txt_shop_name));
        assertEquals("应援开始", text(row(messages, 1), R.id.txt_shop_name));
        assertEquals(View.INVISIBLE, row(messages, 1).findViewById(R.id.red_view).getVisibility());
        row(messages, 0).performClick();
        // Tapping an unread message clears its mark once the request has finished.
        Ui.waitFor(() -> row(messages, 0).findViewById(R.id.red_view).getVisibility() == View.INVISIBLE, 5000);

        // The result is delivered as cancelled and with no data. The list must still reload and
        // clear the category's mark.
        shadowOf(list).receiveResult(opened, Activity.RESULT_CANCELED, null);
        Ui.waitFor(() -> row(categories, 0).findViewById(R.id.red_view).getVisibility() == View.INVISIBLE, 5000);
        // getResultCode reads the result the list activity itself set, which must be RESULT_OK
        // after coming back.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void feedbackGoesWithItsPicturesAndIsAnsweredInTheFeedbackCategory() throws IOException {
        signIn("fan@example.com", "fan12345");
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView counter = feedback.findViewById(R.id.txt_number);
        // The counter starts at zero out of a 200-character limit.
        assertEquals("0/200", counter.getText().toString());
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("希望增加夜间模式");
        // It counts characters: the eight-character text gives 8/200.
        assertEquals("8/200", counter.getText().toString());
        ((EditText) feedback.findViewById(R.id.edit_contact)).setText("fan@example.com");
        RecyclerView grid = feedback.findViewById(R.id.iamge_recycler);
        pick(feedback, grid, folder.newFile("a.jpg"));
        // The grid always ends in an add cell, so one picked picture gives 2 items: the picture
        // and the add cell.
        assertEquals(2, grid.getAdapter().getItemCount());

        feedback.findViewById(R.id.right_txt).performClick();
        // A successful submission closes the screen.
        Ui.waitFor(feedback::isFinishing, 5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The saved feedback is read back from the server with the fixed id 2. It must keep the
        // text and exactly one picture, whose path ends in the picked file's name.
        AdviceBackMsgEntity.DatasBean sent = ApiService.getInstance().getFeedbackList(fields("feedback_id", "2"))
                .toBlocking().single().getDatas();
        assertEquals("希望增加夜间模式", sent.getContent());
        assertEquals(1, sent.getPicList().size());
        assertTrue(sent.getPicList().get(0).endsWith("a.jpg"));

        // Category 6 is opened directly with its title, as the categories screen would open it.
        Activity replies = Robolectric.buildActivity(MessageDetalisActivity.class,
                new Intent().putExtra("message_type_id", 6).putExtra("title", "意见反馈")).setup().get();
        RecyclerView rows = waitForRows(replies, 1);
        // The reply row shows the description the server holds for the feedback sent above.
        assertEquals(sent.getDescription(), text(row(rows, 0), R.id.item_advice_back_tv_advice));
        row(rows, 0).performClick();
        Intent reply = shadowOf(replies).getNextStartedActivity();
        assertEquals(AdviceReplyActivity.class.getName(), reply.getComponent().getClassName());
        Activity answer = Robolectric.buildActivity(AdviceReplyActivity.class, reply).setup().get();
        TextView question = answer.findViewById(R.id.activity_advice_repley_tv_question);
        // The reply screen loads the question text asynchronously, so the test waits for it.
        Ui.waitFor(() -> "希望增加夜间模式".equals(question.getText().toString()), 5000);
        assertEquals(View.VISIBLE, answer.findViewById(R.id.activity_advice_repley_iv_many).getVisibility());
    }

    @Test
    public void feedbackNeedsTextAndTakesAtMostThreePictures() throws IOException {
        signIn("fan@example.com", "fan12345");
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("   ");
        feedback.findViewById(R.id.right_txt).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        RecyclerView grid = feedback.findViewById(R.id.iamge_recycler);
        // The first pick adds two pictures, giving 3 items: two pictures and the add cell.
        pick(feedback, grid, folder.newFile("1.jpg"), folder.newFile("2.jpg"));
        // The second pick offers two more pictures, but the grid stops at three pictures.
        pick(feedback, grid, folder.newFile("3.jpg"), folder.newFile("4.jpg"));
        assertEquals(3, grid.getAdapter().getItemCount());
        // With three pictures, the third cell hides its add view, so no fourth pick can start.
        assertEquals(View.GONE, row(grid, 2).findViewById(R.id.grid_add).getVisibility());
    }

    /** Taps the grid's add cell and answers the picker with the files. */
    private static void pick(Activity activity, RecyclerView grid, File... files) {
        // The add cell is always the last item. Asserting that it is visible makes a pick on a
        // full grid fail at once.
        View add = row(grid, grid.getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.grid_add).getVisibility());
        add.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The first file seeds the ClipData, so at least one file must be passed, or files[0]
        // throws.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // The result is matched to the picker intent the tap started. The looper is then idled so
        // the grid's update runs before the caller counts items.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void signIn(String account, String password) {
        // single() on the blocking call throws unless the login emits exactly one result.
        UserEntity user = ApiService.getInstance().loginWithPhoneEmail(fields("account_no", account, "password", password))
                .toBlocking().single();
        SpUtils.putObject("UserEntity", user);
    }

    private static RecyclerView waitForRows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Compares getData().size() rather than getItemCount(). getItemCount() can also count
        // header, footer or empty views that the adapter adds.
        Ui.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count, 5000);
        return list;
    }

    /** The row view at the position, laid out first so that the list has bound it. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The list is measured 1080 px wide and at most 5000 px tall. A position beyond that
        // height is not bound, and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Pairs alternate key and value, so an odd count throws on the last key. Every key must be a
     * String.
     */
    private static HashMap<String, Object> fields(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
