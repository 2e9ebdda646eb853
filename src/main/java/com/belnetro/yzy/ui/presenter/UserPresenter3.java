/*
 * Sends one request through model.requestSimpleResult on the Rx io scheduler, observes on the
 * Android main thread and keeps the subscription in disposables. _onError messages are logged
 * under tag and passed to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.SimpleResultContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * One-shot request whose BaseResult goes straight to showSimpleResult without checking the result
 * code.
 */
public class UserPresenter3 extends SimpleResultContract.Presenter {
    /**
     * The tag comes from the runtime class, so a subclass logs under its own simple name.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void fetchSimpleResult(HashMap<String, Object> params) {
        // The caller's map goes to the model unchanged; nothing is added or checked here.
        disposables.add(
                model.requestSimpleResult(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // The cast assumes the model emits a BaseResult; any other type
                                // throws ClassCastException.
                                handleResult((BaseResult) o);
                            }

                            protected void handleResult(BaseResult result) {
                                view.showSimpleResult(result);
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
