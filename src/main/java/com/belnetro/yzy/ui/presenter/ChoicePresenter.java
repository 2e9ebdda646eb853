/*
 * Loads the list of interest choices and submits the user's picks, each through one model stream
 * run on the io scheduler and delivered on the Android main thread. Loaded choices go to
 * showChoices and submission replies go to showResult. Failures in either call go straight to
 * showError without being logged. The class keeps no state beyond what it inherits.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.InsterstChoiceEntity;
import com.belnetro.yzy.ui.contract.InterestChoiceContract;

import java.util.HashMap;

import org.json.JSONException;

public class ChoicePresenter extends InterestChoiceContract.Presenter {
    @Override
    public void loadChoices(HashMap<String, Object> param) {
        disposables.add(model.fetchChoices(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes fetchChoices emits an InsterstChoiceEntity; a different
                        // type would throw ClassCastException before showChoices is called.
                        handleChoice((InsterstChoiceEntity) o);
                    }

                    protected void handleChoice(InsterstChoiceEntity result) {
                        view.showChoices(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        view.showError(code);
                    }
                }));
    }

    @Override
    public void submitChoices(HashMap<String, Object> param) {
        // The caller's map is sent as is; the presenter reads none of its keys.
        disposables.add(model.requestSubmitChoices(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showResult(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        view.showError(code);
                    }
                }));
    }
}
