/*
 * Handles login-related requests: four calls each hand the caller's map to one model stream, run
 * it on the io scheduler and deliver on the Android main thread. Three of them expect a UserEntity
 * and end in showUser. sendVerificationCode expects a BaseResult and ends in showResult. Every
 * failure is logged under tag and then passed to showError. The calls are independent, and the
 * presenter keeps no login state of its own.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.entity.UserEntity;
import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.UserContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Presenter for login. loadUser, loginThirdParty and quickLogin all report through showUser, so
 * the view gets the same callback for each way of logging in.
 */
public class UserPresenter extends UserContract.Presenter {
    /**
     * Log tag used by every _onError here, from the runtime class's simple name.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadUser(HashMap<String, Object> param) {
        // BaseObserver gets true here and in quickLogin, but false in sendVerificationCode and
        // loginThirdParty. Keep each call's flag when copying a method.
        disposables.add(model.fetchUser(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes fetchUser emits a UserEntity; any other type throws
                        // ClassCastException before showUser.
                        handleUser((UserEntity) o);
                    }

                    protected void handleUser(UserEntity result) {
                        view.showUser(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        // Logging precedes showError, so the code is recorded even if the view
                        // call throws.
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }
                }));
    }

    @Override
    public void sendVerificationCode(HashMap<String, Object> param) {
        // Requests a verification code. The map is forwarded as given and only a BaseResult comes
        // back, so the view gets showResult, not showUser.
        disposables.add(model.sendVerificationCode(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        // No field of the result is read here; showResult receives the whole
                        // BaseResult.
                        view.showResult(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                }));
    }

    @Override
    public void loginThirdParty(HashMap<String, Object> param) {

        // The cast assumes loginThirdParty emits a UserEntity, not a BaseResult as
        // sendVerificationCode does.
        disposables.add(model.loginThirdParty(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleUser((UserEntity) o);
                    }

                    protected void handleUser(UserEntity result) {
                        view.showUser(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        // Logged with the same tag as the other login paths, so the log entry
                        // doesn't say which login method failed.
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }
                }));
    }

    @Override
    public void quickLogin(HashMap<String, Object> param) {

        // Same UserEntity pipeline as loadUser, differing only in the model method it calls.
        disposables.add(model.quickLogin(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes quickLogin emits a UserEntity.
                        handleUser((UserEntity) o);
                    }

                    protected void handleUser(UserEntity result) {
                        view.showUser(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }
                }));
    }
}
