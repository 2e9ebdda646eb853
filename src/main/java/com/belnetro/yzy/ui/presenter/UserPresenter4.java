/*
 * Each method sends the caller's map through one model call on the io scheduler and handles the
 * reply on the Android main thread. Both subscriptions go into the shared disposables, and either
 * failure is logged under tag and then shown through view.showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ProfileContract2;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Binds the phone and updates the profile. The binding ends in view.showBindResult with a
 * UserEntity, the update in view.showProfileResult with a BaseResult.
 */
public class UserPresenter4 extends ProfileContract2.Presenter {
    /**
     * Log tag holding the simple name of the runtime class, used by both error handlers.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void bindPhone(HashMap<String, Object> map) {
        // The map goes to model.bindPhone unchanged; this presenter adds no keys of its own.
        disposables.add(model.bindPhone(map).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The reply is cast to UserEntity, so a successful binding hands the view
                        // a UserEntity rather than a BaseResult; any other type throws
                        // ClassCastException.
                        onSuccess((UserEntity) t);
                    }

                    protected void onSuccess(UserEntity userEntity) {
                        view.showBindResult(userEntity);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                })

        );
    }

    @Override
    public void updateProfile(HashMap<String, Object> map) {
        // Unlike bindPhone, this goes through requestUpdateProfile, whose reply type differs.
        disposables.add(model.requestUpdateProfile(map).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // An update returns only a BaseResult, not the new profile.
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult result) {
                        view.showProfileResult(result);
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
