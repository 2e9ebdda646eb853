/*
 * Drives three requests about an IDo item through the inherited model: fetching it, loading its
 * status and submitting it. Each method passes its parameter map to the model unchanged and runs
 * the call on the IO scheduler. Each returns on the Android main thread and keeps its subscription
 * in the inherited disposables. Results go to a separate view callback per request, and every
 * failure reaches the shared showError. fetchIDo and loadIDoStatus log the message under tag
 * before showError is called.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.ui.contract.IDoContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class DoEntityPresenter extends IDoContract.Presenter {

    /**
     * Log tag taken from the runtime class name and used by the error paths of fetchIDo and
     * loadIDoStatus.
     */
    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void fetchIDo(HashMap<String, Object> map) {
        disposables.add(model.requestIDo(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The model is expected to emit an IDoEntity; any other type fails this
                        // cast with ClassCastException.
                        handleIDo((IDoEntity) o);
                    }

                    protected void handleIDo(IDoEntity entity) {
                        view.showIDo(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Logged before the view is told, so the message is recorded even if
                        // showError throws.
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void loadIDoStatus(HashMap<String, Object> map) {
        disposables.add(model.requestIDoStatus(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showIDoStatus(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void submitIDo(HashMap<String, Object> map) {
        disposables.add(model.submitIDoRequest(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Status loading and submission both yield a BaseResult, so the view tells
                        // them apart only by which callback fires.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showIDoResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike the two methods above, this error path reports to the view
                        // without logging.
                        view.showError(message);
                    }
                }));
    }
}
