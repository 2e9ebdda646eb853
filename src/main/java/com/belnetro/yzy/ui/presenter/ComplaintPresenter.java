/*
 * Sends a single action request through the model and reports the outcome to the view: a
 * BaseResult goes to showResult and an error string to showError, with the request on the IO
 * scheduler and callbacks on the Android main thread.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ActionContract;
import com.example.module_base.rx.BaseObserver;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintPresenter extends ActionContract.Presenter {

    @Override
    public void performAction(HashMap<String, Object> queryMap) {
        disposables.add(model.requestAction(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Casting to BaseResult assumes requestAction emits that type; anything
                        // else throws ClassCastException.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showResult(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        view.showError(o);
                    }
                }));
    }

}
