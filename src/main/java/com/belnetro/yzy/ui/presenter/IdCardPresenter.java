/*
 * Loads a list of ID-card entries and deletes entries through the model. Each request runs on the
 * RxJava io scheduler, and its cast result reaches the view on the Android main thread. The two
 * methods share only the inherited model, view and disposables, so neither depends on the other
 * having run. Neither request logs or reports a failure, and the class keeps no tag field.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdCardListDataEntity;
import com.belnetro.yzy.ui.contract.IdCardContract;

import java.util.HashMap;

import org.json.JSONException;

public class IdCardPresenter extends IdCardContract.IdCardPresenter {
    @Override
    public void loadIdCardList(HashMap<String, Object> map) {
        disposables.add(
                model.fetchIdCardList(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // A response that is not an IdCardListDataEntity makes this cast throw
                        // ClassCastException.
                        showIdCardList((IdCardListDataEntity) o);
                    }

                    @Override
                    protected void _onError(String errorMessage) {
                        // errors are not reported for this request
                    }

                    protected void showIdCardList(IdCardListDataEntity response) {
                        view.showIdCardList(response);
                    }
                })
        );
    }

    /**
     * Only showResult is called after a delete. The list is not reloaded here, so a caller who
     * wants fresh data must call loadIdCardList again.
     */
    @Override
    public void deleteIdCard(HashMap<String, Object> map) {
        disposables.add(
                model.fetchDeleteResult(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        showDeleteResult((BaseResult) o);
                    }

                    // A failed delete also makes no view call, so the view gets nothing to tell a
                    // failure apart from a request still in flight.
                    @Override
                    protected void _onError(String errorMessage) {
                        // errors are not reported for this request
                    }

                    protected void showDeleteResult(BaseResult response) {
                        // The delete outcome uses the generic showResult callback rather than one
                        // specific to deleting.
                        view.showResult(response);
                    }
                })
        );
    }
}
