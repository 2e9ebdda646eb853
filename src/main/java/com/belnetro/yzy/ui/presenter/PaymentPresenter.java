/*
 * Serves service info, a pay-and-buy request and the real-name verification tip for MiscContract's
 * view. Each goes through one model stream that runs on the io scheduler and delivers on the
 * Android main thread. loadServiceInfo takes no parameters and passes the emitted String to
 * showServiceInfo. loadRealNameTip forwards its map and shows the RenZhengTipEntity through
 * showRealNameTip. Errors from those two are logged under tag and passed to showError. loadPayBuy
 * only writes the result code or the error code to the Android log.
 */
package com.belnetro.yzy.ui.presenter;

import android.util.Log;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.RenZhengTipEntity;
import com.belnetro.yzy.ui.contract.MiscContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class PaymentPresenter extends MiscContract.Presenter {
    /**
     * Log tag for LogUtils, from the runtime class's simple name.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void checkUpdate() {

    }

    @Override
    public void loadServiceInfo() {
        disposables.add(model.fetchServiceInfo().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // fetchServiceInfo is expected to emit a plain String; any other type
                        // throws ClassCastException in this cast.
                        handlePayUrl((String) o);
                    }

                    protected void handlePayUrl(String result) {
                        view.showServiceInfo(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }
                }));
    }

    @Override
    public void loadPayBuy(HashMap<String, Object> param) {
        // Unlike loadServiceInfo, this observer gets true as its second argument.
        disposables.add(model.fetchPayBuy(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The emission is cast to PayBuyEntity and only its getResultCode() is
                        // read.
                        logPayResult((PayBuyEntity) o);
                    }

                    protected void logPayResult(PayBuyEntity result) {
                        Log.e("AAAAAAA", "_onNext: =============" + result.getResultCode());
                    }

                    @Override
                    protected void _onError(String code) {
                        Log.e("AAAAAAA", "_onError:+++++++++++++++++++++++++++++++ " + code);
                    }
                }));

    }

    @Override
    public void loadRealNameTip(HashMap<String, Object> param) {
        // Same pipeline as loadServiceInfo, but with the caller's map and true passed to
        // BaseObserver.
        disposables.add(model.fetchRealNameTip(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleVerifyTip((RenZhengTipEntity) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                    protected void handleVerifyTip(RenZhengTipEntity result) {
                        view.showRealNameTip(result);
                    }
                }));
    }
}
