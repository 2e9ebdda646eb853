/*
 * Issues the order requests of OrderContract (list, detail, cancel, confirm and pay), each through
 * the inherited model. Each method sends the caller's map unchanged, runs the request on the Rx io
 * scheduler, observes on the Android main thread and keeps the returned subscription in
 * disposables. Every response is cast to a raw BaseResult and handed to its own view callback,
 * with no result-code check in this class. Every _onError message is logged under tag before
 * view.showError. The methods share only the inherited view, model and disposables plus tag, and
 * need no call order.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.OrderContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class CommunityPresenter extends OrderContract.Presenter {
    /**
     * getClass() is evaluated on the runtime object, so a subclass logs under its own simple name
     * rather than "CommunityPresenter".
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void fetchOrderList(HashMap<String, Object> params) {
        // The list result goes to showOrderListResult. The observer's cast assumes
        // requestOrderList emits a BaseResult, and any other type throws ClassCastException.
        disposables.add(
                model.requestOrderList(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleResult((BaseResult) o);
                            }

                            protected void handleResult(BaseResult result) {
                                view.showOrderListResult(result);
                            }

                            @Override
                            protected void _onError(String s) {
                                // Logging comes before showError, so the message is recorded even
                                // if the view call throws.
                                LogUtils.logError(tag, s);
                                view.showError(s);
                            }
                        })
        );

    }

    @Override
    public void fetchOrderDetail(HashMap<String, Object> params) {
        // Same flow as fetchOrderList, with the response sent to showOrderDetailResult.
        disposables.add(
                model.requestOrderDetail(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleResult((BaseResult) o);
                            }

                            protected void handleResult(BaseResult result) {
                                view.showOrderDetailResult(result);
                            }

                            @Override
                            protected void _onError(String s) {
                                LogUtils.logError(tag, s);
                                view.showError(s);
                            }
                        })
        );

    }

    /**
     * A cancellation result goes to showResult.
     */
    @Override
    public void cancelOrder(HashMap<String, Object> params) {
        // Same flow as the other order calls; this is the only method in the class that reports
        // through the generic showResult.
        disposables.add(
                model.requestCancelOrder(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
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
                            protected void _onError(String s) {
                                LogUtils.logError(tag, s);
                                view.showError(s);
                            }
                        })
        );

    }

    /**
     * A confirmation result goes to its own callback, showConfirmResult.
     */
    @Override
    public void confirmOrder(HashMap<String, Object> params) {
        // Same flow as the other order calls, and the result is not checked before
        // showConfirmResult.
        disposables.add(
                model.requestConfirmOrder(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleResult((BaseResult) o);
                            }

                            protected void handleResult(BaseResult result) {
                                view.showConfirmResult(result);
                            }

                            @Override
                            protected void _onError(String s) {
                                LogUtils.logError(tag, s);
                                view.showError(s);
                            }
                        })
        );

    }

    /**
     * Payment results go to showOrderPayResult.
     */
    @Override
    public void payOrder(HashMap<String, Object> params) {
        // Same flow as the other order calls. This class does not check the result code, so any
        // BaseResult the model emits reaches showOrderPayResult, whatever its code.
        disposables.add(
                model.requestPayOrder(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleResult((BaseResult) o);
                            }

                            protected void handleResult(BaseResult result) {
                                view.showOrderPayResult(result);
                            }

                            @Override
                            protected void _onError(String s) {
                                LogUtils.logError(tag, s);
                                view.showError(s);
                            }
                        })
        );

    }
}
