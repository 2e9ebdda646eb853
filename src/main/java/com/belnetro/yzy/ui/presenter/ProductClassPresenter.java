/*
 * Loads product classes, adds cart items, loads the deposit and toggles a favourite. Each does
 * this by calling one method on the inherited model with the caller's map, which is never changed
 * here. Requests run on the io scheduler, results return on the Android main thread, and every
 * observer is built with false. Each success goes to its own view method.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.ProductclassEntity;
import com.belnetro.yzy.ui.contract.ProductClassContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Presenter for product classes, the cart, the favourite and the deposit. Every subscription is
 * added to disposables, and every error is logged and then shown.
 */
public class ProductClassPresenter extends ProductClassContract.ProductClassPresenter {
    /**
     * Simple class name, used as the log tag in all four error paths.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadProductClasses(HashMap<String, Object> map) {
        // The caller's map is passed to the model unchanged, and the entity reaches
        // showProductClasses as returned.
        disposables.add(model.fetchProductClasses(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductclassEntity>(getContext(), false) {
                    @Override
                    protected void _onNext(ProductclassEntity o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(ProductclassEntity productclassEntity) {
                        view.showProductClasses(productclassEntity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }

                }));
    }

    @Override
    public void addToCart(HashMap<String, Object> map) {
        // addToCart sends addCartItem and reports a BaseResult through showCartResult.
        disposables.add(model.addCartItem(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(getContext(), false) {
                    @Override
                    protected void _onNext(BaseResult o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(BaseResult baseResult) {
                        view.showCartResult(baseResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }


                }));
    }

    @Override
    public void loadDeposit(HashMap<String, Object> map) {
        // loadDeposit calls fetchDeposit and reports a DepositEntity through showDeposit.
        disposables.add(model.fetchDeposit(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DepositEntity>(getContext(), false) {

                    @Override
                    protected void _onNext(DepositEntity o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(DepositEntity deposit) {
                        view.showDeposit(deposit);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }


                }));
    }


    @Override
    public void toggleCollection(HashMap<String, Object> map) {
        // toggleCollection goes through saveCollection and reports through showResult.
        disposables.add(model.saveCollection(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(getContext(), false) {

                    @Override
                    protected void _onNext(BaseResult o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showResult(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }


                }));
    }

}
