/*
 * Runs the order list's requests through the inherited model: two fetches that emit MyOrderEntity,
 * and two actions, cancel and confirm, that emit BaseResult. Each subscribes on RxJava's IO
 * scheduler, observes on the Android main thread, and joins the inherited disposables collection.
 * Both fetches report through showOrders, and each action reports through its own result callback.
 * Failures are logged under tag, then shown through showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.belnetro.yzy.ui.contract.MyOrderContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the order list. Methods that take caseNum return that value to the view
 * unchanged with the result.
 */
public class MyOrderPresenter extends MyOrderContract.Presenter {
    /**
     * Simple name of the runtime class, used as the log tag in each _onError.
     */
    public String tag = this.getClass().getSimpleName();

    /**
     * Neither this method nor loadMoreOrders adds keys to queryMap, so any paging or filtering
     * must already be in the map the caller builds.
     */
    @Override
    public void loadOrders(HashMap<String, Object> queryMap) {
        disposables.add(model.fetchOrders(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // loadOrders and loadMoreOrders expect MyOrderEntity; the other two cast to
                        // BaseResult. A different emitted type throws ClassCastException.
                        handleResult((MyOrderEntity) o);
                    }

                    protected void handleResult(MyOrderEntity o) {
                        view.showOrders(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        // Logged before showError, so the message is recorded even if the view
                        // call throws.
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Reports through the same showOrders as loadOrders, so the view receives the same callback
     * for a first load and for a further page.
     */
    @Override
    public void loadMoreOrders(HashMap<String, Object> queryMap, final int page) {
        disposables.add(model.fetchOrders(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((MyOrderEntity) o);
                    }

                    protected void handleResult(MyOrderEntity o) {
                        view.showOrders(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * A cancel answer arrives only at showCancelResult and a confirm answer only at
     * showConfirmResult, so the view can tell the two actions apart even when both carry the same
     * caseNum.
     */
    @Override
    public void cancelOrder(HashMap<String, Object> queryMap, final int caseNum) {
        disposables.add(model.requestCancelOrder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showCancelResult(o, caseNum);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Same flow as cancelOrder, but it sends requestConfirmOrder and reports through
     * showConfirmResult.
     */
    @Override
    public void confirmOrder(HashMap<String, Object> queryMap, final int caseNum) {
        disposables.add(model.requestConfirmOrder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showConfirmResult(o, caseNum);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

}
