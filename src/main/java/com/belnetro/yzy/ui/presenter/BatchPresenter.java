/*
 * Sends multipart upload requests through the inherited model and reports each outcome to the
 * view. Both methods build the same chain. The model's observable runs on the RxJava IO scheduler,
 * its result is delivered on the Android main thread, and the subscription is kept in the
 * inherited disposables collection. A successful BaseResult goes to a method-specific view
 * callback, so the view can tell a first upload from a repeated one. A failure in either method
 * reaches the shared showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.PartUploadContract;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;

import retrofit2.http.Part;

public class BatchPresenter extends PartUploadContract.Presenter {

    @Override
    public void uploadParts(List<MultipartBody.Part> parts) {
        disposables.add(model.requestUploadParts(parts)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes the model emits a BaseResult; any other type throws
                        // ClassCastException here.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showUploadResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void uploadPartsAgain(@Part List<MultipartBody.Part> list) {
        disposables.add(model.requestUploadPartsAgain(list)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showUploadAgainResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }
                }));
    }
}
