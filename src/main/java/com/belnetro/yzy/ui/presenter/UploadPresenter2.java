/*
 * Uploads files: the given multipart parts go to model.requestFileUpload on the io scheduler, and
 * on the main thread the reply, cast to BaseResult, reaches view.showFileUploadResult. A failure
 * hides loading and shows the message. The subscription is kept in disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.FileUploadContract;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;

public class UploadPresenter2 extends FileUploadContract.Presenter {
    public String tag = getClass().getSimpleName();

    @Override
    public void uploadFile(List<MultipartBody.Part> parts) {
        // Unlike the map-based presenters, the request body here is a list of MultipartBody.Part
        // built by the caller, passed straight to the model.
        disposables.add(model.requestFileUpload(parts)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes requestFileUpload emits a BaseResult; any other type
                        // throws ClassCastException.
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult obj) {
                        view.showFileUploadResult(obj);
                    }

                    @Override
                    protected void _onError(String msg) {
                        // Loading is hidden only on failure here; on success, showFileUploadResult has to end
                        // the loading state.
                        view.hideLoading();
                        view.showError(msg);
                    }
                })
        );
    }
}
