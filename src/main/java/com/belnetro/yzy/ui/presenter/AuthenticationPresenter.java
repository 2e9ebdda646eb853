/*
 * Requests authentication with the caller's map: model.requestAuthentication runs on the io
 * scheduler, and on the main thread the reply, cast to AuthenticationResultEntity, goes to
 * view.showAuthentication, while an error is logged under tag and shown through view.showError.
 * The subscription is held in disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.AuthenticationResultEntity;
import com.belnetro.yzy.ui.contract.AuthenticationContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class AuthenticationPresenter extends AuthenticationContract.Presenter {
    public String tag = getClass().getSimpleName();

    @Override
    public void fetchAuthentication(HashMap<String, Object> map) {
        disposables.add(model.requestAuthentication(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // A reply of any type other than AuthenticationResultEntity makes this
                        // cast throw ClassCastException.
                        onSuccess((AuthenticationResultEntity) t);
                    }

                    protected void onSuccess(AuthenticationResultEntity mAuthenticationResultEntity) {
                        view.showAuthentication(mAuthenticationResultEntity);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                })
        );
    }
}
