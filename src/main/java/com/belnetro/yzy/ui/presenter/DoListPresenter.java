/*
 * Loads task data through the inherited model and reports it to the view, logging each failure
 * under tag before calling showError. fetchTask hands an IDoEntity to showTask. fetchTaskPage
 * calls requestTaskStatus with the map alone and passes page and refresh straight to
 * showTaskResult, so the view decides how to use them. Both calls run on the IO scheduler, deliver
 * on the Android main thread and keep their subscription in the inherited disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.ui.contract.TaskContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class DoListPresenter extends TaskContract.Presenter {

    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void fetchTask(HashMap<String, Object> map) {
        disposables.add(model.requestTask(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleTask((IDoEntity) o);
                    }

                    protected void handleTask(IDoEntity entity) {
                        view.showTask(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    /**
     * page and refresh do not reach the request; a caller that wants a different page has to put
     * that into the map itself.
     */
    @Override
    public void fetchTaskPage(HashMap<String, Object> map, int page, boolean refresh) {
        disposables.add(model.requestTaskStatus(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult entity) {
                        // Uses the page and refresh values captured when this call was made. For
                        // example, page 2 with refresh false reaches the view as exactly those
                        // values, even if a later call has started in the meantime.
                        view.showTaskResult(entity, page, refresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }
}
