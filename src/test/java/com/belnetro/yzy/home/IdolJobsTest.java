package com.belnetro.yzy.home;

import static com.belnetro.yzy.home.HomeJobsTest.click;
import static com.belnetro.yzy.home.HomeJobsTest.loaded;
import static com.belnetro.yzy.home.HomeJobsTest.logIn;
import static com.belnetro.yzy.home.HomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.entity.YuIdoEntity;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.RelationIdoActivity;
import com.belnetro.yzy.ui.activity.SelectStarListActivity;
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

    @Rule
    public ApiServer server = new ApiServer();



    @Test
    public void pickRelatedIdolsAndSaveThem() {
        RelationIdoActivity activity = Robolectric.buildActivity(RelationIdoActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.activity_relation_ido_lv_contact);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Amy", ((TextView) row(list, 0, R.id.tv_city_name)).getText().toString());
        assertEquals("A", ((TextView) row(list, 0, R.id.tv_catagory)).getText().toString());

        click(activity.findViewById(R.id.activity_relation_ido_rl_save));
        assertEquals("请先关联爱豆", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        click(row(list, 6, R.id.iamge_like));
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
        ((TextView) activity.findViewById(R.id.activity_relation_ido_filter_edit)).setText("lin");
        assertEquals(1, list.getAdapter().getItemCount());
        ((TextView) activity.findViewById(R.id.activity_relation_ido_filter_edit)).setText("羽");
        assertEquals(1, list.getAdapter().getItemCount());
        ((TextView) activity.findViewById(R.id.activity_relation_ido_filter_edit)).setText("");
        assertEquals(7, list.getAdapter().getItemCount());
    }
    @Test
    public void followALovedIdolFromTheStarList() {
        logIn("13800000001");
        SelectStarListActivity activity = Robolectric.buildActivity(SelectStarListActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.lv_contact);
        assertEquals("白雪", ((TextView) row(list, 2, R.id.tv_city_name)).getText().toString());
        int loved = lovedIdols("10001").getDatas().size();
        row(list, 2, R.id.iamge_like).performClick();
        Ui.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("粉丝：1", ((TextView) row(list, 2, R.id.tv_item_fans_num)).getText().toString());
        assertEquals(loved + 1, lovedIdols("10001").getDatas().size());

        row(list, 2, R.id.iamge_like).performClick();
        Ui.waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(loved, lovedIdols("10001").getDatas().size());
    }
    @Test
    public void followingAnIdolNeedsALogin() {
        SelectStarListActivity activity = Robolectric.buildActivity(SelectStarListActivity.class).setup().get();
        RecyclerView list = loaded(activity, R.id.lv_contact);
        row(list, 0, R.id.iamge_like).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        HashMap<String, Object> map = new HashMap<>();
        map.put("idol_id", 2);
        map.put("attention_type", 0);
        assertEquals("未登录", ApiService.getInstance().cancelAttentionStar(map).toBlocking().single().getMsg());
    }


    static YuIdoEntity lovedIdols(String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", userId);
        return ApiService.getInstance().getMyLoveStarList(map).toBlocking().single();
    }
}
