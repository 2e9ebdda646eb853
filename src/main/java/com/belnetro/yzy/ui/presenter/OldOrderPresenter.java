/*
 * Fetches an OldOrderEntity through the model off the main thread and passes it to showOldOrder on
 * the Android main thread; on failure it logs the error under tag before calling showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.OldOrderEntity;
import com.belnetro.yzy.ui.contract.OldOrderContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OldOrderPresenter extends OldOrderContract.Presenter {
    /**
     * Simple name of the runtime class, used as the log tag in _onError.
     */
    public String tag = this.getClass().getSimpleName();

    @Override
    public void loadOldOrder(HashMap<String, Object> queryMap) {
        disposables.add(model.fetchOldOrder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // An emission that is not an OldOrderEntity throws ClassCastException here
                        // instead of reaching showOldOrder.
                        handleResult((OldOrderEntity) o);
                    }

                    protected void handleResult(OldOrderEntity o) {
                        view.showOldOrder(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

}
