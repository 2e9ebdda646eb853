/*
 * Loads one order's detail and sends the actions available on it (cancel, refund, confirm, delete
 * and comment), all through the inherited model. Each request subscribes on RxJava's IO scheduler,
 * delivers on the Android main thread, and joins the inherited disposables collection. The detail
 * load casts to MyOrderDetalisEntity and every action casts to BaseResult. Each action has its own
 * view callback except commentOrder, which reports through the generic showResult. Failures are
 * logged under tag and then passed to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;
import com.belnetro.yzy.ui.contract.MyOrderDetailContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter extends MyOrderDetailContract.Presenter {
    /**
     * Simple name of the runtime class, used as the log tag in every _onError here.
     */
    public String tag = this.getClass().getSimpleName();

    @Override
    public void loadOrderDetail(HashMap<String, Object> queryMap) {
        disposables.add(model.fetchOrderDetail(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // An emission that is not a MyOrderDetalisEntity throws ClassCastException
                        // here and never reaches showOrderDetail.
                        handleResult((MyOrderDetalisEntity) o);
                    }

                    protected void handleResult(MyOrderDetalisEntity o) {
                        view.showOrderDetail(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Unlike the list presenter's cancelOrder, this one takes no caseNum, so showCancelResult
     * receives only the BaseResult.
     */
    @Override
    public void cancelOrder(HashMap<String, Object> queryMap) {
        disposables.add(model.requestCancelOrder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showCancelResult(o);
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
     * Reported only through showRefundResult, so the view can tell a refund answer from the other
     * actions' BaseResults.
     */
    @Override
    public void refundOrder(HashMap<String, Object> queryMap) {
        disposables.add(model.requestRefundOrder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showRefundResult(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Same flow as cancelOrder, with requestConfirmOrder and showConfirmResult.
     */
    @Override
    public void confirmOrder(HashMap<String, Object> queryMap) {
        disposables.add(model.requestConfirmOrder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showConfirmResult(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Delete answers go to showDeleteResult with only the BaseResult; any change to what is on
     * screen after a delete is left to the view.
     */
    @Override
    public void deleteOrder(HashMap<String, Object> queryMap) {
        disposables.add(model.requestDeleteOrder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showDeleteResult(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * In this presenter, only commentOrder calls showResult, so a showResult callback from this
     * class always carries a comment answer.
     */
    @Override
    public void commentOrder(HashMap<String, Object> queryMap) {
        disposables.add(model.requestCommentOrder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes requestCommentOrder emits a BaseResult; anything else
                        // throws ClassCastException.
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
}
