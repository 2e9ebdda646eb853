package com.belnetro.yzy.ui.presenter;

import com.example.module_base.entity.UserEntity;
import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.UserContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Presenter for user data. loadUser, updateUser and loadUserInfo all report through showUser, so
 * the view gets the same callback for a fetch and for an update.
 */
public class UserPresenter extends UserContract.Presenter {
    public String tag = getClass().getSimpleName();

    @Override
    public void loadUser(HashMap<String, Object> param) {
        // BaseObserver gets true here and in loadUserInfo, but false in loadUserProfile and
        // updateUser. Keep each call's flag when copying a method.
        disposables.add(model.fetchUser(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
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

    @Override
    public void loadUserProfile(HashMap<String, Object> param) {
        // Returns only a BaseResult, delivered through showResult, not a UserEntity.
        disposables.add(model.requestUpdateUser(param).subscribeOn(rx.schedulers.Schedulers.io())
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
    public void updateUser(HashMap<String, Object> param) {

        // The cast assumes fetchUserProfile emits a UserEntity, not a BaseResult as
        // loadUserProfile does.
        disposables.add(model.fetchUserProfile(param).subscribeOn(rx.schedulers.Schedulers.io())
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
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }
                }));
    }

    @Override
    public void loadUserInfo(HashMap<String, Object> param) {

        disposables.add(model.fetchUserInfo(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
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
