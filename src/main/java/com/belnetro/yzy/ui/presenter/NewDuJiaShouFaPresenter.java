/*
 * Fetches a NewDuJiaShouFaEntity through the model on RxJava's IO scheduler and hands it to
 * showDuJiaShouFa on the Android main thread, along with the caller's page number.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.NewDuJiaShouFaEntity;
import com.belnetro.yzy.ui.contract.DuJiaShouFaContract;
import com.example.module_base.rx.BaseObserver;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewDuJiaShouFaPresenter extends DuJiaShouFaContract.Presenter {

    /**
     * page is final so the anonymous observer can capture it; it only travels back to the view,
     * and queryMap is sent as the caller built it.
     */
    @Override
    public void loadDuJiaShouFa(HashMap<String, Object> queryMap, final int page) {
        disposables.add(model.fetchDuJiaShouFa(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes fetchDuJiaShouFa emits a NewDuJiaShouFaEntity; any
                        // other type throws ClassCastException.
                        handleResult((NewDuJiaShouFaEntity) o);
                    }

                    protected void handleResult(NewDuJiaShouFaEntity o) {
                        view.showDuJiaShouFa(o, page);
                    }

                    @Override
                    protected void _onError(String o) {

                    }
                }));
    }

}
