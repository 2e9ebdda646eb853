/*
 * Requests version update information through the inherited model. checkUpdate takes no parameters
 * and runs requestUpdateVersion on the IO scheduler. It delivers the UpdateVersionEntity to
 * showUpdateVersion on the Android main thread. A failure is logged under tag and then passed to
 * showError, and the subscription is kept in the inherited disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.UpdateVersionEntity;
import com.belnetro.yzy.ui.contract.UpdateVersionContract;
import com.obbedex.common.utils.LogUtils;

import org.json.JSONException;

public class UpdateVersionPresenter extends UpdateVersionContract.Presenter {

    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void checkUpdate() {
        disposables.add(model.requestUpdateVersion()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes the model emits an UpdateVersionEntity; any other type
                        // throws ClassCastException.
                        handleUpdate((UpdateVersionEntity) o);
                    }

                    protected void handleUpdate(UpdateVersionEntity entity) {
                        view.showUpdateVersion(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

}
