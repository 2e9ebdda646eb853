/*
 * Two requests share one shape: each map is sent through the model on the io scheduler, the reply
 * is cast on the main thread and handed to the view, and the subscription goes into disposables.
 * fetchBanners turns a requestBanners reply into a BannerEntity for view.showBanner.
 * fetchUserBanner calls model.requestUser and sends a UserEntity to view.showBannerUser.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.ui.contract.BannerContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class BannerPresenter extends BannerContract.Presenter {

    /**
     * Log tag holding the simple name of the runtime class; of the two methods, only
     * fetchUserBanner's error handler reads it.
     */
    public String tag = getClass().getSimpleName();

    /**
     * 获取Banner
     */
    @SuppressWarnings("unchecked")
    @Override
    public void fetchBanners(HashMap<String, Object> map) {
        disposables.add(model.requestBanners(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes requestBanners emits a BannerEntity; any other type
                        // throws ClassCastException.
                        onSuccess((BannerEntity) t);
                    }

                    protected void onSuccess(BannerEntity bannerBean) {
                        view.showBanner(bannerBean);
                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                }));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void fetchUserBanner(HashMap<String, Object> map) {
        // This observer is built with true as its second argument, unlike fetchBanners.
        disposables.add(model.requestUser(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {

                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // Although this sits in a banner presenter, the reply is a UserEntity from
                        // requestUser, delivered to showBannerUser rather than showBanner.
                        onSuccess((UserEntity) t);
                    }

                    protected void onSuccess(UserEntity userEntity) {
                        view.showBannerUser(userEntity);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }

}
