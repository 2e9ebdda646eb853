/*
 * Implements the upload presenter of UploadContract2. The model's upload call runs on the RxJava
 * io scheduler, and its outcome comes back to the view on the Android main thread; errors are
 * logged under tag and also shown.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.UploadContract2;
import com.obbedex.common.utils.LogUtils;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;

/**
 * Sends a list of multipart parts in one request and reports the BaseResult through
 * showUploadResult.
 */
public class CartPresenter2 extends UploadContract2.UploadPresenter {
    /**
     * Set from the runtime class, so a subclass would log under its own simple name rather than
     * CartPresenter2.
     */
    public String tag = getClass().getSimpleName();
    @Override
    public void uploadFiles(List<MultipartBody.Part> parts) {
        disposables.add(
                model.fetchUploadStatus(parts)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // The cast throws ClassCastException if fetchUploadStatus emits
                                // anything other than a BaseResult.
                                showResult((BaseResult) o);
                            }

                            @Override
                            protected void _onError(String errorMessage) {
                                // The message is logged first, so it is recorded even if
                                // view.showError then throws.
                                LogUtils.logError(tag, errorMessage);
                                view.showError(errorMessage);
                            }

                            protected void showResult(BaseResult response) {
                                view.showUploadResult(response);
                            }
                        })
        );
    }


}
