/*
 * Loads a user's profile and their fans-and-follow data for the view, one model stream per call.
 * Both requests run on the io scheduler, deliver on the Android main thread and construct
 * BaseObserver with true as the second argument. Success goes to showUser or showFansAndFollow.
 * Each error is logged under tag and then passed to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.entity.UserEntity;
import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.FansAndFollowEntity;
import com.belnetro.yzy.ui.contract.FansContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Presenter for fans and follows. One call loads the user's profile and the other loads the
 * fans-and-follow data.
 */
public class FansPresenter extends FansContract.Presenter {
    /**
     * Simple name of the runtime class, used as the log tag in both error handlers.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadProfile(HashMap<String, Object> param) {
        // The cast assumes fetchProfile emits a UserEntity, which is shown through showUser.
        disposables.add(model.fetchProfile(param).subscribeOn(rx.schedulers.Schedulers.io())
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
    public void loadFollowList(HashMap<String, Object> param) {
        // The two calls are independent and neither waits for the other. If both are started
        // together, showFansAndFollow may arrive before or after showUser.
        disposables.add(model.fetchFansAndFollow(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes fetchFansAndFollow emits a FansAndFollowEntity.
                        handleFans((FansAndFollowEntity) o);
                    }

                    protected void handleFans(FansAndFollowEntity result) {
                        view.showFansAndFollow(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                }));
    }
}
