/*
 * Fetches support data through model.requestSupport, running the request on the Rx io scheduler
 * and observing on the Android main thread, and keeps the subscription in disposables. The
 * SupportEntity goes to showSupport unchecked. Each _onError message is logged under tag and then
 * shown with showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.SupportEntity;
import com.belnetro.yzy.ui.contract.SupportContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class SupportPresenter extends SupportContract.Presenter {
    /**
     * The tag is evaluated per instance from the runtime class, so a subclass logs under its own
     * simple name.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void fetchSupport(HashMap<String, Object> params) {
        // The caller's map is passed to the model unchanged.
        disposables.add(
                model.requestSupport(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleSupport((SupportEntity) o);
                            }

                            protected void handleSupport(SupportEntity supportEntity) {
                                view.showSupport(supportEntity);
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
