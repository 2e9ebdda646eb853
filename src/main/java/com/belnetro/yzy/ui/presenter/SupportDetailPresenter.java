/*
 * Fetches a support detail through model.requestSupportDetail, running it on the Rx io scheduler
 * and observing on the Android main thread, and keeps the subscription in disposables. The
 * response is cast to SupportDetalisEntity and passed to showSupportDetail, with no result-code
 * check in this class.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.SupportDetalisEntity;
import com.belnetro.yzy.ui.contract.SupportDetailContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Loads one support detail and hands it to showSupportDetail; failures are logged, then shown.
 */
public class SupportDetailPresenter extends SupportDetailContract.Presenter {
    /**
     * getClass() gives the runtime class, so a subclass would log under its own simple name.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void fetchSupportDetail(HashMap<String, Object> params) {
        disposables.add(
                model.requestSupportDetail(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // The cast assumes the model emits a SupportDetalisEntity; any
                                // other type throws ClassCastException.
                                handleDetail((SupportDetalisEntity) o);
                            }

                            protected void handleDetail(SupportDetalisEntity supportDetalisEntity) {
                                view.showSupportDetail(supportDetalisEntity);
                            }

                            @Override
                            protected void _onError(String s) {
                                LogUtils.logError(tag, s);
                                view.showError(s);
                            }
                        })
        );

    }


}
