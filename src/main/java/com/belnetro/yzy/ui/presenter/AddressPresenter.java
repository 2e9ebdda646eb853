/*
 * Three methods each send the caller's map through one model request, run it on the io scheduler
 * and handle the reply on the Android main thread, so every view call here runs on the main
 * thread. Each subscription is added to disposables. A failure in any of them is logged under tag
 * and then passed to view.showError. Reading casts the reply to AddressEntity, while saving and
 * deleting expect a BaseResult.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.example.module_base.entity.AddressEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.AddressContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Reads, saves and deletes addresses: the list goes to view.showAddress, a save or delete reply
 * to view.showAddressResult.
 */
public class AddressPresenter extends AddressContract.Presenter {
    /**
     * Holds the simple name of the runtime class, e.g. AddressPresenter, and is the log tag every
     * _onError below uses; a subclass would log under its own name.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void fetchAddress(HashMap<String, Object> map) {
        disposables.add(model.requestAddress(map).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes requestAddress emits an AddressEntity; a reply of any
                        // other type makes it throw ClassCastException.
                        onSuccess((AddressEntity) t);
                    }

                    protected void onSuccess(AddressEntity personBean) {
                        view.showAddress(personBean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }

    @Override
    public void saveAddress(HashMap<String, Object> map) {
        disposables.add(model.requestSaveAddress(map).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // Same cast pattern as fetchAddress, here assuming requestSaveAddress
                        // emits a BaseResult.
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult personBean) {
                        view.showAddressResult(personBean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }

    @Override
    public void deleteAddress(HashMap<String, Object> map) {
        disposables.add(model.requestDeleteAddress(map).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(getContext(), false) {
                    @Override
                    protected void _onNext(BaseResult result) {
                        view.showAddressResult(result);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }
}
