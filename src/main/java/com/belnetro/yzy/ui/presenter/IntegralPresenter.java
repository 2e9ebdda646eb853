/*
 * Requests integral lists, details, redemption replies and integral goods, and reports each to the
 * view. Four methods pass their map unchanged to the inherited model. They forward page, pageSize
 * and, where present, filtered to the view callback untouched, so paging state lives with the
 * caller and the view. queryIntegralCommodity instead builds its own map and calls RetrofitHttp's
 * shared instance directly. All five run on the IO scheduler, deliver on the Android main thread
 * and add their subscription to the inherited disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.example.module_base.api.retrofit.RetrofitHttp;
import com.example.module_base.entity.CommodityIntegralEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.IntegralContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class IntegralPresenter extends IntegralContract.Presenter {

    /**
     * Log tag from the runtime class name, used by the four methods that log their errors.
     */
    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void fetchIntegralPage(HashMap<String, Object> map, int page, int pageSize) {
        disposables.add(model.requestIntegralList(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The list arrives as a raw String and is passed to the view without
                        // parsing.
                        handleList((String) o);
                    }

                    protected void handleList(String integral) {
                        view.showIntegralError(integral, page, pageSize);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void redeemIntegral(HashMap<String, Object> map, int page, int pageSize) {
        disposables.add(model.requestRedeemText(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleRedeemText((String) o);
                    }

                    protected void handleRedeemText(String result) {
                        view.showRedeemError(result, page, pageSize);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    /**
     * The filtered flag only reaches showIntegralPage; it does not change the request.
     */
    @Override
    public void fetchIntegralPageFiltered(HashMap<String, Object> map, int page, boolean filtered, int pageSize) {
        disposables.add(model.requestIntegralDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Detail and redemption-result replies are cast to BaseResult, whereas the
                        // two methods above take a String.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showIntegralPage(result, page, filtered, pageSize);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void redeemIntegralFiltered(HashMap<String, Object> map, int page, boolean filtered, int pageSize) {
        disposables.add(model.requestRedeemResult(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showRedeemResult(result, page, filtered, pageSize);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    public void queryIntegralCommodity(int idolId,  int mode, String gid) {
        // Builds the request map here instead of taking one from the caller. idolId is always
        // sent, and integralGoodsId is sent only when mode is above 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("idolId", idolId);
        // Example: mode 1 sends only idolId, while mode 2 also sends gid. With mode 2 and a null
        // gid, the key is still put with a null value, since HashMap accepts nulls.
        if (mode > 1) map.put("integralGoodsId", gid);
        // Goes through RetrofitHttp's shared instance instead of the inherited model, and uses
        // BaseObserver's one-argument constructor.
        disposables.add(RetrofitHttp.getInstance().queryIdoIntegralCommodity(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext()) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleCommodity((CommodityIntegralEntity) o);
                    }

                    protected void handleCommodity(CommodityIntegralEntity entity) throws JSONException {
                        view.showIntegralCommodity(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        // This error path reports to the view without logging, unlike the other
                        // four methods.
                        view.showError(message);
                    }
                }));
    }
}
