/*
 * Fetches a token string and sends a token submission, both through the model. Each is subscribed
 * on RxJava's IO scheduler, observed on the Android main thread, and added to the inherited
 * disposables collection. loadToken hands the emitted String to showToken, and on failure logs
 * under tag before calling showError. submitToken casts its emission to BaseResult and writes a
 * fixed line to the Android error log under tag; it makes no view call.
 */
package com.belnetro.yzy.ui.presenter;

import android.util.Log;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.TokenContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharePresenter extends TokenContract.Presenter {
    /**
     * Simple name of the runtime class, used as the log tag in both methods.
     */
    public String tag = this.getClass().getSimpleName();

    @Override
    public void loadToken(HashMap<String, Object> queryMap) {
        disposables.add(model.fetchToken(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The emission is cast to String, so fetchToken must emit the token itself
                        // rather than a wrapper entity; otherwise ClassCastException is thrown.
                        handleResult((String) o);
                    }

                    protected void handleResult(String o) {
                        view.showToken(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    @Override
    public void submitToken(HashMap<String, Object> queryMap) {
        disposables.add(model.requestSubmitToken(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes requestSubmitToken emits a BaseResult; anything else
                        // throws ClassCastException before the log line is written.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) throws JSONException {
                        Log.e(tag, "_onNext: " );
                    }

                    @Override
                    protected void _onError(String o) {
                    }
                }));
    }

}
