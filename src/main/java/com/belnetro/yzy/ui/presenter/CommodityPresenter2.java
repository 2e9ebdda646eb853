/*
 * Fetches commodities, banner detail and YuIdo data, and sends a follow request, each through its
 * own model call and view callback. Every method builds the same chain: the request runs on the
 * RxJava io scheduler, observeOn moves the result to the Android main thread, and an anonymous
 * BaseObserver casts the emitted object to the expected entity before handing it to the view. The
 * four requests share only the inherited model, view and disposables, so they can be called in any
 * order and may overlap. Banner and follow failures are logged and shown, while commodity and
 * YuIdo failures are dropped.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.YuIdoEntity;
import com.belnetro.yzy.ui.contract.BannerContract2;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class CommodityPresenter2 extends BannerContract2.BannerPresenter {
    /**
     * Set from the runtime class, so a subclass logs under its own simple name. Only the banner
     * and follow error handlers read it.
     */
    public String tag = getClass().getSimpleName();
    @Override
    public void loadCommodities(HashMap<String, Object> params2) {
        // The subscription is added to disposables, which is the only reference to this request
        // that the presenter keeps.
        disposables.add(
                model.fetchCommodities(params2)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            // Failures here reach neither the log nor the view, so showCommodity
                            // is simply never called.
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // The cast throws ClassCastException if fetchCommodities emits
                                // anything other than a CommodityEntity.
                                showCommodities((CommodityEntity) o);
                            }

                            @Override
                            protected void _onError(String errorMessage) {
                                // errors are not reported for this request
                            }

                            protected void showCommodities(CommodityEntity response) {
                                view.showCommodity(response);
                            }
                        })
        );
    }

    /**
     * position is captured by this observer and handed back unchanged. Each response therefore
     * reaches showBanner with the index of the call that started it, even when several
     * requests overlap.
     */
    @Override
    public void loadBannerDetail(HashMap<String, Object> params, int position) {
        disposables.add(
                model.fetchBanners(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // fetchBanners must emit a BannerEntity, and the cast fails on any
                                // other type.
                                showBannerDetail((BannerEntity) o);
                            }

                            @Override
                            protected void _onError(String errorMessage) {
                                // Logged under tag first, then passed unchanged to view.showError.
                                LogUtils.logError(tag, errorMessage);
                                view.showError(errorMessage);
                            }

                            protected void showBannerDetail(BannerEntity response) {
                                // position is the value given to this call of loadBannerDetail.
                                // For example, calls with 0 and then 2 yield
                                // showBanner(firstResponse, 0) and showBanner(secondResponse, 2),
                                // whichever answer arrives first.
                                view.showBanner(response, position);
                            }
                        })
        );
    }


    /**
     * This requests fetchYuIdo and reports through showYuIdo. Its failures are silent, like
     * loadCommodities.
     */
    @Override
    public void loadYuIdo(HashMap<String, Object> params2) {
        disposables.add(
                model.fetchYuIdo(params2)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // A YuIdoEntity is expected here, and any other emitted type makes
                                // the cast throw.
                                showYuIdo((YuIdoEntity) o);
                            }

                            @Override
                            protected void _onError(String errorMessage) {
                                // errors are not reported for this request
                            }

                            protected void showYuIdo(YuIdoEntity response) {
                                view.showYuIdo(response);
                            }
                        })
        );
    }

    /**
     * This requests requestFollow and reports the BaseResult through showResult. Its errors are
     * logged and reported.
     */
    @Override
    public void followYuIdo(HashMap<String, Object> params) {
        disposables.add(
                model.requestFollow(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // A follow only reports its BaseResult. YuIdo and commodity data
                                // are not reloaded, so callers that need fresh data must request
                                // them again.
                                showResult((BaseResult) o);
                            }

                            @Override
                            protected void _onError(String errorMessage) {
                                LogUtils.logError(tag, errorMessage);
                                view.showError(errorMessage);
                            }

                            protected void showResult(BaseResult response) {
                                // The BaseResult is passed on as received, and judging success
                                // from its contents is left to the view.
                                view.showResult(response);
                            }
                        })
        );
    }


}
