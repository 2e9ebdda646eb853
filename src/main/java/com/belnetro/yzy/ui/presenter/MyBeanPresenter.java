/*
 * Fetches a MyBeanEntity through the model on RxJava's IO scheduler and delivers it to the view's
 * showMyBean on the Android main thread; errors are logged under tag and then passed to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.MyBeanEntity;
import com.belnetro.yzy.ui.contract.MyBeanContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBeanPresenter extends MyBeanContract.Presenter {
    /**
     * Simple name of the runtime class, used as the log tag in _onError.
     */
    public String tag = this.getClass().getSimpleName();

    @Override
    public void loadMyBean(HashMap<String, Object> queryMap) {
        disposables.add(model.fetchMyBean(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // An emission that is not a MyBeanEntity throws ClassCastException here
                        // rather than reaching the view.
                        handleResult((MyBeanEntity) o);
                    }

                    protected void handleResult(MyBeanEntity o) {
                        view.showMyBean(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

}
