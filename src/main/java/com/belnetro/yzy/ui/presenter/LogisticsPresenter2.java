/*
 * Fetches logistics details: model.requestLogistics runs with the caller's map, the reply is cast
 * to WuLiuDetailEntity and passed to view.showLogistics on the main thread, and an error is logged
 * under tag and shown through view.showError. The subscription goes into disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.WuLiuDetailEntity;
import com.belnetro.yzy.ui.contract.LogisticsContract2;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class LogisticsPresenter2 extends LogisticsContract2.Presenter {
    /**
     * A fixed log tag, the same constant CommodityPresenter uses, so error logs from the two share
     * it.
     */
    public String tag = "AAAAAA";

    @Override
    public void fetchLogistics(HashMap<String, Object> map) {
        // subscribe on the io scheduler, observe on the main thread
        disposables.add(model.requestLogistics(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes requestLogistics emits a WuLiuDetailEntity; any other
                        // type throws ClassCastException.
                        onSuccess((WuLiuDetailEntity) t);
                    }

                    protected void onSuccess(WuLiuDetailEntity wuLiuDetailEntity) {
                       view.showLogistics(wuLiuDetailEntity);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                })
        );
    }

}
