/*
 * Drives the account screen's five server actions: loading the account, binding a phone, changing
 * the password, logging out and deleting the account. Each method hands the caller's map to one
 * model stream. The stream runs on the io scheduler and delivers on the Android main thread, so
 * the view callbacks touch the UI from the thread Android requires. The account load ends in
 * showAccount. The other four end in showResult with a BaseResult. Every failure is logged under
 * tag and then sent to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.AccountEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.AccountContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Presenter for account actions. Each method starts one request and registers the subscription
 * with disposables, so disposables owns its disposal. The view then gets either the entity or the
 * error code.
 */
public class AccountPresenter extends AccountContract.Presenter {
    /**
     * Log tag taken from the runtime class's simple name, so a subclass would log under its own
     * name; each _onError below passes it to LogUtils.logError.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadAccount(HashMap<String, Object> param) {
        // subscribeOn moves the model call off the main thread and observeOn brings _onNext and
        // _onError back to it; without observeOn the view calls would run on an io thread.
        disposables.add(model.fetchAccount(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes fetchAccount emits an AccountEntity; any other type
                        // throws ClassCastException here before the view is reached.
                        handleAccount((AccountEntity) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        // Logging comes before showError, so the code is recorded even if the view
                        // call throws.
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                    protected void handleAccount(AccountEntity result) {
                        view.showAccount(result);
                    }
                }));
    }

    @Override
    public void bindPhone(HashMap<String, Object> param) {
        // Same pipeline as loadAccount, but the emission is a BaseResult and success goes to the
        // shared showResult instead of a dedicated callback.
        disposables.add(model.requestBindPhone(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                    protected void handleResult(BaseResult result) {
                        // The view can't tell from this call which action produced the BaseResult,
                        // since changePassword, logout and deleteAccount report through the same
                        // showResult.
                        view.showResult(result);

                    }
                }));
    }

    @Override
    public void changePassword(HashMap<String, Object> param) {

        // The presenter itself reads no key from the map; it is handed to requestChangePassword as
        // given.
        disposables.add(model.requestChangePassword(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showResult(result);
                    }
                }));
    }

    @Override
    public void logout(HashMap<String, Object> param) {
        // Nothing here touches local session state; the presenter only relays the server's
        // BaseResult or error code to the view.
        disposables.add(model.requestLogout(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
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
    public void deleteAccount(HashMap<String, Object> param) {

        // Deletion follows the same shape, with the map passed to requestDeleteAccount as given.
        disposables.add(model.requestDeleteAccount(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showResult(result);
                    }
                }));
    }
}
