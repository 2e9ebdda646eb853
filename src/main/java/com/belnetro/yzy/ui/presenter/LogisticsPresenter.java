/*
 * Fetches logistics data for the caller's map, running the request on the io scheduler and handing
 * the LogisticsEntity to showLogistics on the Android main thread. A failure is logged under tag
 * and its code passed to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.LogisticsEntity;
import com.belnetro.yzy.ui.contract.LogisticsContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class LogisticsPresenter extends LogisticsContract.Presenter {
    /**
     * Log tag from the runtime class's simple name.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadLogistics(HashMap<String, Object> param) {
        disposables.add(model.fetchLogistics(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // A non-LogisticsEntity emission would throw ClassCastException in this
                        // cast.
                        handleLogistics((LogisticsEntity) o);
                    }

                    protected void handleLogistics(LogisticsEntity result) {
                        view.showLogistics(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }
                }));
    }
}
