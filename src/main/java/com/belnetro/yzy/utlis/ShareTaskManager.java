package com.belnetro.yzy.utlis;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.ShareIntegerEntity;
import com.example.module_base.util.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reports a finished daily task (5: a share) to the server, which answers with the points it
 * earned; points above 0 are shown. A failed report is left silent: the share itself worked.
 */
public class ShareTaskManager {
    private static final ShareTaskManager instance = new ShareTaskManager();

    public static ShareTaskManager getInstance() {
        return instance;
    }

    public void reportDailyTask(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("FKEY", SignUtils.getFkey());
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("type", type);
        ApiService.getInstance().getUserScore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showScore, error -> { });
    }

    private void showScore(ShareIntegerEntity entity) {
        if (entity.getDatas() != null && entity.getDatas().getScore() > 0) {
            ToastUtils.showToast("分享获得" + entity.getDatas().getScore() + "积分", 1000);
        }
    }
}
