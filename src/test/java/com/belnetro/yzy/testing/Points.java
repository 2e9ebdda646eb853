package com.belnetro.yzy.testing;

import com.example.module_base.util.SpUtils2;
import com.example.module_signin.entity.result.IntegralListEntity;
import com.example.module_signin.entity.result.TaskDailyEntity;
import com.example.module_signin.net.SignInApi;
import com.example.module_signin.net.SignInRetrofitHttp;

import java.util.HashMap;

/**
 * The signed-in user's points as the sign-in module reads them: 积分明细, the daily tasks and the
 * balance.
 */
public final class Points {
    private Points() {
    }

    /** The newest 积分明细 row, today's progress of the task it names and the balance: "评论 +2 完成1/3 积分122". */
    public static String newest() {
        SignInApi api = SignInRetrofitHttp.INSTANCE.getApi();
        IntegralListEntity.Item row = api.getIntegralList(new HashMap<>()).toBlocking().single().getDatas().getIntegralList().get(0);
        String progress = "";
        for (TaskDailyEntity.Task task : api.getTaskDaily(new HashMap<>()).toBlocking().single().getDatas()) {
            progress += task.getName().equals(row.getContent()) ? " 完成" + task.getCurrTime() + "/" + task.getTotal() : "";
        }
        int balance = api.getIntegralUser(SpUtils2.INSTANCE.getUsKey()).toBlocking().single().getDatas().getCurrentIntegral();
        return row.getContent() + " +" + row.getIntegral() + progress + " 积分" + balance;
    }
}
