/*
 * Loads ranking data through the inherited model and shows it. loadRanking passes its map to
 * fetchRanking and runs the call on the IO scheduler. The RankingEntity reaches showRanking on the
 * Android main thread. On failure the message is logged under tag before showError is called.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.RankingEntity;
import com.belnetro.yzy.ui.contract.RankingContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class RankingPresenter extends RankingContract.Presenter {

    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void loadRanking(HashMap<String, Object> map) {
        // The subscription is kept in the inherited disposables collection, like those of the
        // other presenters.
        disposables.add(model.fetchRanking(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes fetchRanking emits a RankingEntity; any other type
                        // throws ClassCastException.
                        handleRanking((RankingEntity) o);
                    }

                    protected void handleRanking(RankingEntity entity) {
                        view.showRanking(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }
}
