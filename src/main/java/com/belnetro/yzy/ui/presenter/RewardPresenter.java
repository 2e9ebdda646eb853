/*
 * Sends one request through model.requestDebutResult on the Rx io scheduler, observes on the
 * Android main thread and keeps the subscription in disposables. The response is cast to a raw
 * BaseResult and passed to view.showDebutResult together with the page argument, with no
 * result-code check. _onError messages go to showError without logging.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.DebutVideoContract;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Follows or unfollows an idol through the model and hands the BaseResult with the row position to
 * showDebutResult.
 */
public class RewardPresenter extends DebutVideoContract.Presenter {
    @Override
    public void fetchDebutVideo(HashMap<String, Object> params, final int page) {
        // page is final so the anonymous observer can capture it, and it reaches the view exactly
        // as passed.
        disposables.add(
                model.requestDebutResult(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleResult((BaseResult) o);
                            }

                            protected void handleResult(BaseResult result) {
                                view.showDebutResult(result, page);
                            }

                            @Override
                            protected void _onError(String s) {
                                view.showError(s);
                            }
                        })
        );
    }
}
