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
 * Presenter for product classes and deposit requests. Every subscription is added to rxManager,
 * and every error is logged and then shown.
 */
public class ProductClassPresenter extends ProductClassContract.ProductClassPresenter {
    public String tag = getClass().getSimpleName();

    @Override
    public void loadProductClasses(HashMap<String, Object> map) {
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
    public void loadDeposit(HashMap<String, Object> map) {
        // loadDeposit sends submitDepositRequest and reports a BaseResult through
        // showDepositResult.
        disposables.add(model.submitDepositRequest(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(getContext(), false) {
                    @Override
                    protected void _onNext(BaseResult o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(BaseResult baseResult) {
                        view.showDepositResult(baseResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }


                }));
    }

    @Override
    public void submitDeposit(HashMap<String, Object> map) {
        // submitDeposit calls fetchDeposit and reports a DepositEntity through showDeposit. Check
        // which of the two methods a caller actually needs.
        disposables.add(model.fetchDeposit(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DepositEntity>(getContext(), false) {

                    @Override
                    protected void _onNext(DepositEntity o) throws JSONException {
                        handleResult(o);
                    }

                    // The parameter is a DepositEntity, whatever its name says.
                    protected void handleResult(DepositEntity baseResult) {
                        view.showDeposit(baseResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }


                }));
    }


    @Override
    public void refundDeposit(HashMap<String, Object> map) {
        // refundDeposit goes through refundDepositRequest and reports through showResult.
        disposables.add(model.refundDepositRequest(map)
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
