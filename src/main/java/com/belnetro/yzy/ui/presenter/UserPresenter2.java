package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ProfileContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Presenter for registering by phone or mail and for sending the code.
 */
public class UserPresenter2 extends ProfileContract.Presenter {

    /**
     * This tag is a fixed string, unlike the other presenters, which log under their class name.
     */
    public String tag = "AAAAAA";  //TAG

    @Override
    public void register(HashMap<String, Object> map) {
        disposables.add(model.registerByPhoneEmail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleProfile((UserEntity) o);
                    }

                    protected void handleProfile(UserEntity entity) {
                        view.showRegisterResult(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    /**
     * showCodeFailed is called only from the error path below. On success the view gets
     * showResult alone, so it must treat that as the end of the sending as well.
     */
    @Override
    public void sendVerificationCode(HashMap<String, Object> map) {
        disposables.add(model.sendVerificationCode(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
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
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                        // This runs after showError, so the view sees the message before it is
                        // told the sending is over.
                        view.showCodeFailed();
                    }
                }));
    }
}
