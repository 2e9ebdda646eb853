/*
 * Walks the onboarding chain of a signed-in user. PersonalInformationChoiceActivity takes sex and
 * birthday, InterstChoiceActivity takes interests, and SelectStarActivity follows stars and leads
 * to the main screen. Each step passes its answers to the next one as the Intent extras sex,
 * birthday and interestIds, and the tests read these from the Intent each screen starts. The last
 * step is checked on the server by reading back the saved interests of the signed-in user.
 */
package com.belnetro.yzy.account;

import static com.belnetro.yzy.account.AccountJobsTest.click;
import static com.belnetro.yzy.account.AccountJobsTest.next;
import static com.belnetro.yzy.account.AccountJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.InsterstChoiceEntity;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Session;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.InterstChoiceActivity;
import com.belnetro.yzy.ui.activity.PersonalInformationChoiceActivity;
import com.belnetro.yzy.ui.activity.SelectStarActivity;

import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J4-J6: the onboarding that a first login or a registration opens. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    @Rule
    public ApiServer server = new ApiServer();

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so the list first
     * gets an exact 1080 by 1920 pass. Without it, findViewHolderForAdapterPosition would return
     * null. Idling the main looper afterwards runs the work the tap posted before the next assert.
     */
    static void tapItem(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J4 and J5: sex and birthday are required, then at least two interests. */
    @Test
    public void sexBirthdayAndInterests() {
        Session.loginAs("13800000001", "abc12345");
        PersonalInformationChoiceActivity info = open(PersonalInformationChoiceActivity.class, null);
        // Next is tapped before each choice to check the order of the checks: sex first, then
        // birthday.
        click(info, R.id.activity_per_info_ll_next);
        assertEquals("请选择你的性别", ShadowToast.getTextOfLatestToast());
        click(info, R.id.activity_per_info_rl_female);
        assertEquals(View.VISIBLE, info.findViewById(R.id.activity_per_info_iv_female_select).getVisibility());
        click(info, R.id.activity_per_info_ll_next);
        assertEquals("请选择你的生日", ShadowToast.getTextOfLatestToast());
        // The birthday row opens a DatePickerDialog. Months there count from zero, so (2000, 0,
        // 15) shows as 2000-01-15 once the positive button is pressed and the looper idles.
        click(info, R.id.activity_per_info_rl_bir);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2000-01-15", ((TextView) info.findViewById(R.id.activity_per_info_tv_bir)).getText().toString());

        Intent intent = next(info, R.id.activity_per_info_ll_next, InterstChoiceActivity.class);
        // Choosing female sends sex as "1".
        assertEquals("1", intent.getStringExtra("sex"));
        InterstChoiceActivity interests = open(InterstChoiceActivity.class, intent);
        RecyclerView list = interests.findViewById(R.id.activity_interst_choice_reyclerview);
        // The interests load asynchronously, and six are expected.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 6, 10000);
        // With one interest chosen, next is refused because at least two are needed. Tapping
        // position 5 as well makes two.
        tapItem(list, 0, R.id.insterst_choice_recyclerview_cardview);
        click(interests, R.id.activity_interst_choice_ll_next);
        assertEquals("请至少选择2个兴趣", ShadowToast.getTextOfLatestToast());
        tapItem(list, 5, R.id.insterst_choice_recyclerview_cardview);

        Intent stars = next(interests, R.id.activity_interst_choice_ll_next, SelectStarActivity.class);
        // Positions 0 and 5 carry interest ids 1 and 6, joined by a comma. Birthday and sex pass
        // through unchanged.
        assertEquals("1,6", stars.getStringExtra("interestIds"));
        assertEquals("2000-01-15", stars.getStringExtra("birthday"));
        assertEquals("1", stars.getStringExtra("sex"));
    }

    /** J6: finishing (or skipping) the star step saves the onboarding and opens the main screen. */
    @Test
    public void finishingSavesTheOnboarding() {
        Session.loginAs("fan@example.com", "fan12345");
        // The Intent is built by hand as if the interest step had sent it, with interests 2 and 3
        // chosen.
        Intent intent = new Intent().putExtra("interestIds", "2,3").putExtra("sex", "0").putExtra("birthday", "1999-09-09");
        SelectStarActivity stars = open(SelectStarActivity.class, intent);
        RecyclerView list = stars.findViewById(R.id.recyclerView);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
        // Both specs of measure(0, 0) are UNSPECIFIED, so the list sizes to its content. The 480
        // by 2000 layout then creates holders for the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Liking the second star follows it. The toast is polled because the follow is a server
        // call.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iamge_like).performClick();
        Ui.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // right_txt ends the step, which must finish the screen and start MainActivity.
        click(stars, R.id.right_txt);
        Ui.waitFor(stars::isFinishing, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(stars).getNextStartedActivity().getComponent().getClassName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", "10002");
        // Reads back the interests of 10002, the account signed in above. Of the first three
        // entries, the first is unselected and the next two are selected, which matches the ids 2
        // and 3 sent in.
        List<InsterstChoiceEntity.InterestlistBean> saved = ApiService.getInstance().getInterestList(map).toBlocking().single().getInterestlist();
        assertEquals(0, saved.get(0).getIsSelected());
        assertEquals(1, saved.get(1).getIsSelected());
        assertEquals(1, saved.get(2).getIsSelected());
    }
}
