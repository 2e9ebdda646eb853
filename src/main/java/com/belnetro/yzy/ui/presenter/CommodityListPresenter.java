/*
 * Refreshes the count for one row of a commodity list: model.fetchCommodity runs on the io
 * scheduler with the caller's map, and on the main thread the CommodityEntity reply goes to
 * view.showCommodityCount together with the row position. Errors are logged under tag and shown;
 * the subscription is kept in disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.ui.contract.CommodityCountContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class CommodityListPresenter extends CommodityCountContract.CommodityCountPresenter {
    public String tag = getClass().getSimpleName();

    @Override
    public void updateCommodityCount(HashMap<String, Object> map, int position) {
        disposables.add(model.fetchCommodity(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        onSuccess((CommodityEntity) t);
                    }

                    protected void onSuccess(CommodityEntity result) {
                        // position is not sent with the request; it is captured by the observer
                        // and echoed back so the view knows which row the count belongs to.
                        CommodityListPresenter.this.view.showCommodityCount(result, position);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        CommodityListPresenter.this.view.showError(msg);
                    }
                }));
    }
}
