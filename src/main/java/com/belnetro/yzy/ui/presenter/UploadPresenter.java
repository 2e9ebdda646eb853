/*
 * Uploads a list of multipart parts through model.requestUploadFiles and passes the String it
 * emits to showUploadUrl. The request runs on the Rx io scheduler, reports on the Android main
 * thread and is kept in disposables. It passes true to BaseObserver, where most presenters here
 * pass false. Each _onError message is logged under tag, then shown.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.ui.contract.UploadStringContract;
import com.obbedex.common.utils.LogUtils;

import java.util.List;

import org.json.JSONException;

import retrofit2.http.Part;

public class UploadPresenter extends UploadStringContract.Presenter {
    public String tag = getClass().getSimpleName();
    @Override
    public void uploadFiles(@Part List<okhttp3.MultipartBody.Part> parts) {
        disposables.add(
                model.requestUploadFiles(parts)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), true) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // The model must emit a String; any other type throws
                                // ClassCastException in this cast.
                                handleUrl((String) o);
                            }

                            protected void handleUrl(String url) {
                                view.showUploadUrl(url);
                            }

                            @Override
                            protected void _onError(String s) {
                                LogUtils.logError(tag, s);
                                view.showError(s);
                            }
                        })
        );
    }
}
