package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdoHeadEntity;
import com.belnetro.yzy.ui.contract.IdoHeadContract;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Unlike the other presenters in this package, this one has no tag field and logs nothing. Errors
 * go straight to view.showError.
 */
public class IdoHeadPresenter extends IdoHeadContract.IdoHeadPresenter {

    @Override
    public void loadIdoHead(HashMap<String, Object> params) {
        disposables.add(
                model.fetchIdoHead(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

                        .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // fetchIdoHead must emit an IdoHeadEntity, or the cast throws.
                        showIdoHead((IdoHeadEntity) o);
                    }

                    @Override
                    protected void _onError(String error) {
                        // The message is passed on without being logged, so the view is the only
                        // place a failure shows.
                        view.showError(error);
                    }

                    protected void showIdoHead(IdoHeadEntity response) {
                        view.showIdoHead(response);
                    }
                })
        );
    }

    /**
     * A follow does not fetch the head again. Call loadIdoHead afterwards to get the changed
     * data.
     */
    @Override
    public void toggleFollow(HashMap<String, Object> params) {
        disposables.add(
                model.requestFollow(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // requestFollow must emit a BaseResult for this cast to succeed.
                        showUpdateResult((BaseResult) o);
                    }

                    @Override
                    protected void _onError(String error) {
                        view.showError(error);
                    }

                    protected void showUpdateResult(BaseResult response) {
                        view.showResult(response);
                    }
                })
        );
    }

}
