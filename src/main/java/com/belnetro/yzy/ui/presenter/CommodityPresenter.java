/*
 * Fetches commodity data: model.requestCommodity is subscribed on the io scheduler with the
 * caller's map, the reply is cast to CommodityEntity on the main thread and handed to
 * view.showCommodity, and an error is logged under tag and shown with view.showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.ui.contract.CommodityContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class CommodityPresenter extends CommodityContract.Presenter {
    /**
     * A fixed tag string rather than the class name, so this presenter's error logs carry that
     * constant.
     */
    public String tag = "AAAAAA";

    @Override
    public void fetchCommodity(HashMap<String, Object> map) {
        disposables.add(model.requestCommodity(map).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes requestCommodity emits a CommodityEntity; any other
                        // type throws ClassCastException.
                        onSuccess((CommodityEntity) t);
                    }

                    protected void onSuccess(CommodityEntity commodityEntity) {
                        view.showCommodity(commodityEntity);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }
}
