/*
 * Fetches what an order-confirmation step shows (confirm-order details, tips, the default address
 * and freight) and starts a payment request, each through its own model call. Every method
 * subscribes on the RxJava io scheduler and observes on the Android main thread. It then casts the
 * single emitted object to its entity type and forwards it to the matching view method. The
 * requests are independent and share only the inherited model, view and disposables, so they may
 * run in any order or at once. All but loadTips log failures under tag and also pass them to
 * view.showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.ConfirmOrderEntity;
import com.belnetro.yzy.entity.PayEntity;
import com.belnetro.yzy.entity.ReturnFreightEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.belnetro.yzy.ui.contract.ConfirmOrderContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class OrderPresenter extends ConfirmOrderContract.ConfirmOrderPresenter {
    /**
     * Simple name of the runtime class, used as the log tag by all five error handlers, including
     * the tips handler that does nothing else.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadConfirmOrder(HashMap<String, Object> map) {
        // Each subscription joins the shared disposables, so several order requests can be in
        // flight together without interfering.
        disposables.add(
                model.fetchConfirmOrder(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // fetchConfirmOrder must emit a ConfirmOrderEntity, or the cast throws. A
                        // null result reaches showConfirmOrder as null.
                        showConfirmOrder((ConfirmOrderEntity) o);
                    }

                    @Override
                    protected void _onError(String error) {
                        // Logging comes before showError, so the log entry exists even if the view
                        // call throws.
                        LogUtils.logError(tag, error);
                        view.showError(error);
                    }

                    protected void showConfirmOrder(ConfirmOrderEntity entity) {
                        view.showConfirmOrder(entity);
                    }
                })
        );
    }


    @Override
    public void loadTips(HashMap<String, Object> map) {
        disposables.add(
                model.fetchTips(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), true) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // fetchTips must emit a TipsEntity, or this cast throws
                        // ClassCastException.
                        showTips((TipsEntity) o);
                    }

                    @Override
                    protected void _onError(String error) {
                        // The error is logged only, and view.showError is not called.
                        LogUtils.logError(tag, error);
                    }

                    protected void showTips(TipsEntity entity) {
                        view.showTips(entity);
                    }
                })
        );
    }

    @Override
    public void loadDefaultAddress(HashMap<String, Object> map) {
        disposables.add(
                model.fetchDefaultAddress(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast requires fetchDefaultAddress to emit an AddressDefaultEntity.
                        showDefaultAddress((AddressDefaultEntity) o);
                    }

                    @Override
                    protected void _onError(String error) {
                        LogUtils.logError(tag, error);
                        view.showError(error);
                    }

                    protected void showDefaultAddress(AddressDefaultEntity entity) {
                        view.showDefaultAddress(entity);
                    }
                })
        );
    }

    @Override
    public void loadFreight(HashMap<String, Object> map) {
        disposables.add(
                model.fetchFreight(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Freight arrives as a ReturnFreightEntity, and any other type makes the
                        // cast throw.
                        showFreight((ReturnFreightEntity) o);
                    }


                    @Override
                    protected void _onError(String error) {
                        // Same failure path as the confirm-order and address loads: log under tag,
                        // then show the message unchanged.
                        LogUtils.logError(tag, error);
                        view.showError(error);
                    }



                    protected void showFreight(ReturnFreightEntity entity) {
                        view.showFreight(entity);
                    }
                })
        );
    }

    @Override
    public void loadPay(HashMap<String, Object> map) {
        // Starting a payment only fetches a PayEntity and forwards it; nothing here acts on the
        // payment itself.
        disposables.add(
                model.fetchPay(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // fetchPay must emit a PayEntity, and the result goes to showPay unchanged.
                        showPay((PayEntity) o);
                    }

                    @Override
                    protected void _onError(String error) {
                        // A payment failure gets no extra handling here beyond the log and
                        // showError used by the other loads.
                        LogUtils.logError(tag, error);
                        view.showError(error);
                    }

                    protected void showPay(PayEntity entity) {
                        view.showPay(entity);
                    }
                })
        );
    }
}
