/*
 * Collects the user's gender and birthday, then opens InterstChoiceActivity with both values.
 * Tapping the male or female row shows that row's tick image, hides the other, and sets sex to "0"
 * or "1". The birthday row opens a year-month-day picker; a choice is shown in the label and
 * stored as a yyyy-MM-dd string. The next row checks both values, showing a toast for the first
 * missing one, then passes them on in a Bundle.
 */
package com.belnetro.yzy.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belnetro.yzy.R;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PersonalInformationChoiceActivity extends BaseActivity {
    @BindView(R.id.activity_per_info_rl_male)
    RelativeLayout rl_male;
    @BindView(R.id.activity_per_info_rl_female)
    RelativeLayout rl_female;
    @BindView(R.id.activity_per_info_iv_male_select)
    ImageView iv_male;
    @BindView(R.id.activity_per_info_iv_female_select)
    ImageView iv_female;
    @BindView(R.id.activity_per_info_tv_bir)
    TextView tv_birthday;
    @BindView(R.id.activity_per_info_rl_bir)
    RelativeLayout rl_birthday;
    @BindView(R.id.activity_per_info_ll_next)
    LinearLayout ll_next;
    /**
     * Both start null; sex becomes "0" for male or "1" for female, and birthday is set only by the
     * picker callback.
     */
    private String birthday, sex;

    @Override
    public int getLayoutId() {
        // This layout must contain every id that the generated binding looks up.
        return R.layout.activity_person_information_choice_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    //click listener
    @OnClick({R.id.activity_per_info_rl_male, R.id.activity_per_info_rl_female,
            R.id.activity_per_info_rl_bir, R.id.activity_per_info_ll_next})
    public void onClickView(View view) {
        // Only the four ids listed in @OnClick reach this switch, so no default branch is needed.
        switch (view.getId()) {
            case R.id.activity_per_info_rl_male://male
                iv_male.setVisibility(View.VISIBLE);
                iv_female.setVisibility(View.GONE);
                sex="0";
                break;
            case R.id.activity_per_info_rl_female://female
                iv_male.setVisibility(View.GONE);
                iv_female.setVisibility(View.VISIBLE);
                sex="1";
                break;
            case R.id.activity_per_info_rl_bir://birthday
                showBirthdayPicker();
                break;
            case R.id.activity_per_info_ll_next://next
                // TextUtils.isEmpty treats null as empty, so an untouched choice blocks
                // navigation; sex is checked first, so only one toast is shown per tap.
                if(TextUtils.isEmpty(sex)){
                    ToastUtils.showShortToast("请选择你的性别");
                    return;
                }
                if(TextUtils.isEmpty(birthday)){
                    ToastUtils.showShortToast("请选择你的生日");
                    return;
                }
                // The values travel under the keys "birthday" and "sex".
                Bundle bundle = new Bundle();
                bundle.putString("birthday", birthday);
                bundle.putString("sex", sex);
                openActivity(InterstChoiceActivity.class, bundle);
                break;
        }
    }

    private void showBirthdayPicker() {
        // Each pattern ends in a space, which Double.parseDouble tolerates because it trims
        // surrounding whitespace; for example, "07 " parses to 7.
        Date date = new Date(System.currentTimeMillis());
        final int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        final int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        final int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));
        //时间选择器
        TimePickerView pvTime;

        // Opens the picker at the current moment.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so 0 here means January.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Converts the 1-based MM value to Calendar's 0-based month, so an MM of 3 becomes 2; the
        // range ends today, so future birthdays cannot be picked.
        endDate.set(year, month - 1, day);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Sets the label and the stored field together, so what the user sees always
                // matches what next sends.
                tv_birthday.setText(formatDate(date));
                birthday = formatDate(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.WHITE)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTextColorOut(Color.GRAY)//设置没有被选中项的颜色
                .setContentSize(21)//字体大小
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)//行间距
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();


        // The picker is rebuilt on every tap of the birthday row, so each opening starts again at
        // the current date.
        pvTime.show();
    }

    /**
     * Zero-pads month and day, so day 7 of month 3 formats as yyyy-03-07.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
