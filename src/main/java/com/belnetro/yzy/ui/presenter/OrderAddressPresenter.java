/*
 * Sends three kinds of form submission through the inherited model, and one address-change request
 * straight through the RetrofitHttp singleton. The model calls subscribe on RxJava's IO scheduler,
 * observe on the Android main thread, cast their emission to BaseResult, and log failures under
 * tag before calling showError. Every subscription, including the address change, is added to the
 * inherited disposables collection.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.api.retrofit.RetrofitHttp;
import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.CommitContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for feedback, appeal and review submissions and an address change. The three
 * submissions all report through showResult, so the view cannot tell from that callback
 * which one answered.
 */
public class OrderAddressPresenter extends CommitContract.Presenter {
    /**
     * Simple name of the runtime class, used as the log tag by the three submissions.
     */
    public String tag = this.getClass().getSimpleName();

    /**
     * queryMap is passed to requestFeedback as given; nothing is added or checked here.
     */
    @Override
    public void submitFeedback(HashMap<String, Object> queryMap) {
        disposables.add(model.requestFeedback(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // An emission that is not a BaseResult throws ClassCastException here
                        // instead of reaching showResult.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showResult(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        // Logging before showError keeps the error recorded even if the view call
                        // throws.
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Same flow as submitFeedback, with requestAppeal as the request.
     */
    @Override
    public void submitAppeal(HashMap<String, Object> queryMap) {
        disposables.add(model.requestAppeal(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showResult(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Same flow again, with requestReview as the request.
     */
    @Override
    public void submitReview(HashMap<String, Object> queryMap) {
        disposables.add(model.requestReview(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showResult(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Unlike the three submissions, this bypasses the model by calling
     * RetrofitHttp.getInstance().changeOrderAddress. It casts its emission to BaseResponse, uses
     * the one-argument BaseObserver constructor, and does not log under tag.
     */
    public void changeOrderAddress2(HashMap<String, Object> queryMap) {
        disposables.add(RetrofitHttp.getInstance().changeOrderAddress(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext()) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes changeOrderAddress emits a BaseResponse; any other type
                        // throws ClassCastException.
                        handleResult((BaseResponse) o);
                    }

                    protected void handleResult(BaseResponse o) throws JSONException {
                        view.showError(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        view.showError(o);
                    }
                }));

    }
}
