/*
 * Sends account requests through the inherited model and reports their BaseResult replies to the
 * view. Each method passes its map to the model unchanged and runs the call on the IO scheduler.
 * Each delivers on the Android main thread and records its subscription in the inherited
 * disposables. Failures of either request are logged under tag and then reported through the same
 * showError, so an error alone does not say which request failed.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.OperationContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Finding the password and sending the code. Each reports to its own view callback, so the view
 * can tell which request answered.
 */
public class InfoPresenter extends OperationContract.Presenter {

    /**
     * Log tag from the runtime class name; the error paths of both methods write under it.
     */
    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void findPassword(HashMap<String, Object> map) {
        disposables.add(model.findPassword(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes the model answers with a BaseResult; any other type
                        // throws ClassCastException.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showFindPasswordResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Logging comes before showError, so the message is recorded whatever the
                        // view does with it.
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    /**
     * Mirror of findPassword. Keep the logging and error reporting of the two in step.
     */
    @Override
    public void sendVerificationCode(HashMap<String, Object> map) {
        disposables.add(model.sendVerificationCode(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Same cast as in findPassword; only the view callback differs.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showCodeResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }
}
