/*
 * Loads the class list: the caller's map goes to model.fetchClassList on the io scheduler, and on
 * the main thread the reply, cast to ClassEntity, reaches view.showClassList. An error is logged
 * under tag and shown with view.showError; the subscription is kept in disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.ClassEntity;
import com.belnetro.yzy.ui.contract.ClassListContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class ClassPresenter extends ClassListContract.ClassListPresenter {

    /**
     * Log tag holding the simple name of the runtime class, used by the error handler below.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadClassList(HashMap<String, Object> map) {
        disposables.add(model.fetchClassList(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes fetchClassList emits a ClassEntity; any other type
                        // throws ClassCastException.
                        onSuccess((ClassEntity) t);
                    }

                    protected void onSuccess(ClassEntity bannerBean) {
                        view.showClassList(bannerBean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }

}
